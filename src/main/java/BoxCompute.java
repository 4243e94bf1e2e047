/*******************************************************************************
 * This is the main entry point of Box logic also called BOX MODE. 
 * It runs the box strategies for the current source point.
 */
public class BoxCompute implements Runnable {
	
	/**
	 * Loops continue only while halt is 1; any other value ends them after the current box.
	 */
	int halt;
	Manager M;
	int LEVEL; 
	
	public BoxCompute(){
		
	}
	
	public BoxCompute(Complex z,Manager m){ 
		// run() reads its depth from DEPTH1, not from this field.
		this.LEVEL = (int)Math.floor(z.x);
		this.M = m;
	}
	
	/**
	 * Method run() is launched whenever some Box Logic strategy is initiated. 
	 * Every strategy is a different method. 
	 * All Box's relate to the source point which they contain.
	 * The two important variables are p and q. The other are just modes that 
	 * specify the style by which the simulation is performed. 
	 */
	@Override
	public void run() {

		int p = M.p();
		int q = M.q();
		
		// Only odd p+q proceeds; even p+q prints a message and stops.
		if((p+q) % 2 == 0) {
			System.out.println("odd rational");
			return;
		}
		
		// get mode setups to always have the right 
		// mode when pressing play
		int MODE = M.C.GRAPH.ACTION.mode;
		int DEPTH = M.C.GRID.DEPTH1.val;
		
		// Exact because p+q is odd: p=2, q=3 gives Cy=2.
		int Cy = (p+q-1)/2;
		
		// Modes outside 0..4 do nothing.
		if(MODE == 0) basic(DEPTH);
		if(MODE == 1) plaid(DEPTH);
		if(MODE == 2) recursive(DEPTH);
		if(MODE == 3) recurAndHide(DEPTH);
		if(MODE == 4) basic(Cy); // branch into central box
	}
	

	/**
	 * Assigns points to every box at depth DEPTH and shows them one by one.
	 * @param DEPTH - the initial depth
	 */
	public void basic(int DEPTH){
		
		int local = M.C.GRAPH.LOCAL.mode;
		
		// If LOCAL is neither 0 nor 1, the list stays empty and nothing is shown.
		BoxModel[] BOXES = new BoxModel[0];
		
		// get boxes. 
		if(local == 0) BOXES = getModels(DEPTH);
		if(local == 1) BOXES = getModelsNew(DEPTH);
		
		halt=1; 
		for(int k=0;halt==1 && k<BOXES.length;k++) {
			
			BoxProcess.assignPoints(BOXES[k]);
			
			M.P.nextBox(BOXES[k]);
			M.P.repaint(); 
			M.C.repaint(); 
		}
		halt=0;
		M.C.repaint(); 
	}
	
	/**
	 * Subdivides all boxes at depth (DEPTH) until all are COMPLETE. 
	 * @param DEPTH
	 */
	public void recursive(int DEPTH) { 
		halt = 1;
		int local = M.C.GRAPH.LOCAL.mode;
		int type = M.C.BOX.SUB.mode;
		BoxModel[] MODELS = new BoxModel[0];
		if(local == 0) MODELS = getModels(DEPTH); // depth
		if(local == 1) MODELS = getModelsNew(DEPTH); 
		
		// Ends only when the array empties or halt changes.
		while(halt == 1 && MODELS.length>0) { 
			
			// Each pass works on the last entry, so the array acts as a stack: a complete box is
			// shown and chopped, otherwise it is subdivided.
			int LAST = MODELS.length-1;
			BoxProcess.assignPoints(MODELS[LAST]);
			
			if(MODELS[LAST].COMPLETE == true) {
				M.P.nextBox(MODELS[LAST]);
				M.P.repaint(); 
				MODELS = BoxSubdivision.chop(MODELS);
				continue;
			}
			else {
				MODELS = BoxSubdivision.subdivideDFS(type, MODELS); 
			}
		}
		halt=0;
		M.C.repaint();
	}
	
	/**
	 * Method plaid() is very similar to recursive(), but a box of age 0 is 
	 * also taken as complete when it has more than 4 points, or exactly 4 
	 * points that do not form a cross. 
	 */
	public void plaid(int DEPTH) { 
		
		halt = 1;
		int local = M.C.GRAPH.LOCAL.mode;
		int type = M.C.BOX.SUB.mode;
		BoxModel[] MODELS = new BoxModel[0];
		if(local == 0) MODELS = getModels(DEPTH); // depth
		if(local == 1) MODELS = getModelsNew(DEPTH);
		
		while(halt == 1 && MODELS.length>0) { 
			
			int LAST = MODELS.length-1;
			
			BoxProcess.assignPoints(MODELS[LAST]); 
			
			boolean COMPLETE = false;
			if(MODELS[LAST].COMPLETE == true) COMPLETE = true; 
			
			// the initial complex test
			if(MODELS[LAST].AGE == 0) { 
				// Only age-0 boxes get this shortcut; subdivided boxes rely on COMPLETE alone.
				if(MODELS[LAST].POINTS > 4) COMPLETE = true;
				if(MODELS[LAST].POINTS == 4 && BoxProcess.isCross(MODELS[LAST]) != 1) COMPLETE = true;
			} 
			
			// the extinction event
			if(COMPLETE == true) {
				M.P.nextBox(MODELS[LAST]);
				M.P.repaint(); 
				MODELS = BoxSubdivision.chop(MODELS); 
				continue;
			}
			else {
				MODELS = BoxSubdivision.subdivideDFS(type, MODELS);
			}
		}
		halt=0;
		M.C.repaint();
	}
	public void recurAndHide(int DEPTH) {
		
		halt = 1;
		int local = M.C.GRAPH.LOCAL.mode;
		BoxModel[] MODELS = new BoxModel[0];
		if(local == 0) MODELS = getModels(DEPTH); // depth
		if(local == 1) MODELS = getModelsNew(DEPTH); 
		
		while(halt == 1 && MODELS.length>0) { 
			
			// increase age and compress entire array:
			MODELS = BoxMerge.compress(BoxSubdivision.expose(MODELS));
			
			// LAST is read after expose and compress, so it indexes the compressed array.
			// Subdivision here always uses type 0, whatever the SUB mode.
			int LAST = MODELS.length-1;
			
			// 1) Kill only already assigned boxes.
			if(MODELS[LAST].COMPLETE && MODELS[LAST].AGE==0){
				// A box already complete at age 0 is shown and chopped without assigning points
				// again.
				M.P.nextBox(MODELS[LAST]);
				M.P.repaint();               
				MODELS = BoxSubdivision.chop(MODELS); 
				continue;
			}
			
			// 2) Some cases already have some conclusions when AGE==0
			BoxProcess.assignPoints(MODELS[LAST]); 
			
			// 3) Do stuff:  
			if(MODELS[LAST].COMPLETE==false)
			MODELS = BoxSubdivision.subdivideDFS(0, MODELS);
		}
		halt=0;
		M.P.repaint();
		M.C.repaint();
	}
	
	public BoxModel[] getModels(int DEPTH) {
		
		// The level comes from the source point's x, while DEPTH sets the box depth; no boxes are
		// returned when 2*DEPTH exceeds p+q.
		int LEVEL = (int)Math.floor(M.P.SOURCE.x);
		int p = M.p();
		int q = M.q();
		
		// no boxes when the depth is too large for p+q.
		if(2*DEPTH > p+q) return new BoxModel[0];
		
		BoxModel[] models; 
		models = BoxGenerate.getBoxModels(LEVEL, DEPTH, p, q);
		
		// Every box starts incomplete, whatever the generator set.
		for(int k=0;k<models.length;k++) models[k].COMPLETE = false;
		return models; 
	}
	
	/**
	 * Get models using the new method. 
	 * @param DEPTH
	 * @return BoxModels.
	 */
	public BoxModel[] getModelsNew(int DEPTH){ 
		
		BoxModel LOCAL_0 = getLocalNew();
		if (LOCAL_0 == null) return new BoxModel[0];
		System.out.println(LOCAL_0.INDEX[0]+" "+LOCAL_0.INDEX[1]);
		return BoxGenerate.getBoxModels(DEPTH, LOCAL_0);
	}
	
	public BoxModel getLocalNew() { 
		// Uses the DEPTH1 setting, not the depth passed to getModelsNew; the first box weakly
		// containing SOURCE wins, and null means none does.
		int DEPTH = M.C.GRID.DEPTH1.val;
		Complex SOURCE = M.P.SOURCE;
		BoxModel[] LOCALS = getModels(DEPTH);
		for(int k=0;k< LOCALS.length;k++) {
			if(LOCALS[k].containsWeak(SOURCE)) {
				return LOCALS[k];
			}
		}
		return null; 
	}
}
