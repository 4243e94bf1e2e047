/*
 * Drawing routines for the AffineGeometry view. Each builds a Path2D in lattice or p-model
 * coordinates, converts it to screen space with M.P.transform, and draws it in a colour taken from
 * M.C. blockPlot draws forward-map steps whose ends lie in a period box. firstPolygon follows the
 * forward map from the origin. drawAGLattice draws grid segments, nearestGrid marks the grid point
 * near SOURCE, and drawPixelFail shades cells that have a linked grid point.
 */
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;

//  AGPlot - drawing routines for the AffineGeometry view.

public class AGPlot {
    	
    public static void blockPlot(Manager M, Graphics2D g) {
    		int P = M.p();
    		int R = M.q();
    		Path2D.Double path = new Path2D.Double();
    		   		
    						
    		// make the period box
    			
    		int[] BOX = M.P.getLimits();
    		int BOXLIMIT = BOX[0]; 
    		// Integer division: with BOX = {10,30}, n is 10/20 = 0. Equal limits throw
    		// ArithmeticException.
    		Path2D.Double lattice = AGPlot.periodBox(P,R,BOXLIMIT/(BOX[1]-BOX[0]));
    		int[] LIMITS=GraphicsHelp.getLimits(lattice);
    		Path2D.Double temp = new Path2D.Double();
    		int I,J;
    		int[] delta;
    		Complex from;
    		Complex to;
    		// Scans the box's bounding limits widened by 4 on each side. A step is kept only when
    		// both its start and its end lie in the period box.
    		for (I=LIMITS[0]-4; I<LIMITS[2]+4; I++) {
    			for (J=LIMITS[1]-4; J<LIMITS[3]+4; J++) {
    				// The pair from forwardMap is used directly as the integer step from (I,J).
    				delta = AGMap.forwardMap(P,R,I,J);
    				int I1 = I+delta[0];
    				int J1 = J+delta[1];
    				if(!lattice.contains(I,J)) continue;
    				if(!lattice.contains(I1,J1)) continue;
    				from = AGTransforms.k2pAffine(P,R,new Complex(1.0*I,1.0*J));
    				to   = AGTransforms.k2pAffine(P,R,new Complex(1.0*I1,1.0*J1));
    				temp.moveTo(from.x,from.y);
    				temp.lineTo(to.x,to.y);
    			}
    		}
    		path = M.P.transform(temp);
    		g.setColor(M.C.AG.M[0].C);
    		g.setStroke(new BasicStroke(2.0f));
    		g.fill(path);
    		g.draw(path);
    		g.setStroke(new BasicStroke(1.0f));
    } 
        
	/**
	 * Quadrilateral with corners (n,-1), (n,1), (n+1,1), (n+1,-1), padded outward by D and scaled
	 * by P+Q, then mapped to lattice coordinates. For P=1, Q=2, n=0 the corners are about (0,-3)
	 * to (3,3) before mapping.
	 */
	public static Path2D.Double periodBox(int P, int Q, int n) {
		Path2D.Double A = new Path2D.Double();
		Complex temp;
		int r = P+Q;
		double D = 0.00001;
		double[][] poly = {{n-D,-1.0-D},{n-D,1.0+D},{1.0*n+1.0+D,1.0+D},{n+1.0+D,-1.0-D}};
		for (int i=0; i<4; i++) {
			temp = AGTransforms.p2kAffine(P,Q,new Complex(r*poly[i][0],r*poly[i][1]));
			if (i==0) A.moveTo(temp.x,temp.y);
			if (i != 0) A.lineTo(temp.x,temp.y);
    			}
    		A.closePath();
		return A;
	}
	
	public static void firstPolygon(Manager M, Graphics2D g, boolean pShow) {
    		Path2D.Double path = new Path2D.Double();
		int P = M.p();
		int R = M.q();
		// Caps the walk at 50000 steps, so an orbit that never returns to the origin still ends.
		double testMax = 50000.0;
		boolean done = false;
		int testCount = 0;
		int[] pq = new int[2];
			pq[0] = 0;
			pq[1] = 0;
			path.moveTo(0,0);
			Complex nearPoint = AGTransforms.k2pAffine(P,R, new Complex(pq[0],pq[1]));
			// This second moveTo replaces the start; with pShow the whole path is in p-model
			// coordinates, otherwise in lattice coordinates.
			if (pShow) path.moveTo(nearPoint.x,nearPoint.y);
			while(!done && testCount<testMax) {
				int[] PQ = AGMap.forwardMap(P,R,pq[0],pq[1]);
				pq[0] += PQ[0];
				pq[1] += PQ[1];
				nearPoint = AGTransforms.k2pAffine(P,R,new Complex(pq[0],pq[1]));
				if (!pShow)path.lineTo(1.0*pq[0],1.0*pq[1]);
				if (pShow)path.lineTo(nearPoint.x, nearPoint.y);
				if (pq[0]==0 && pq[1]==0) done = true;
				testCount = testCount+1;
			} // END of testCountLoop!
		Path2D.Double poly = M.P.transform(path);
    		g.setColor(M.C.AG.M[1].C);
    		g.setStroke(new BasicStroke(2.0f));
    		g.draw(poly);
    		g.setStroke(new BasicStroke(1.0f));
	}
	
    	public static void drawAGLattice(Manager M, Graphics2D g) {
    		Path2D.Double A = new Path2D.Double();
    		Path2D.Double path = new Path2D.Double();
    		int P = M.p();
    		int R = M.q();
    		int[] limits = M.P.getLimits();
    		int I,J;
    	for (int mode=0; mode<4; mode++) {
  		// Each of the four grid directions is drawn only when its flag is 1.
  		if (M.C.GRID.ari[mode] == 1) {
         		for (I=-limits[0]-1; I<limits[1]+1; I++) {
    				for (J=-1; J<limits[1]-limits[0]+1; J++) {
    					A = AGLattice.grid(mode,P,R,I,J);
    					path = M.P.transform(A);
    					g.setColor(M.C.AG.M[2].C);
    					g.draw(path);
    					}
    			}
    		}
    	}
    	} 
    
	public static void nearestGrid(Manager M, Graphics2D g) {
		Path2D.Double A = new Path2D.Double();
		Path2D.Double path = new Path2D.Double();
		Point2D.Double PT = new Point2D.Double();
    		int P = M.p();
    		int R = M.q();
    		Complex center = AGLattice.nearestGrid(P,R,M.P.SOURCE);
    		if (center == null) return;
    		int Z = AGparity(P,R,center);
    		double di = 0.15;
    		int n=100;
    		// A circle of radius 0.15 drawn as a 100-point polygon. It is filled only when
    		// AGparity is 0.
    		for (int k=0; k<n; k++) {
    			PT.x = center.x+di*Math.cos(2.0*Math.PI*k/n);
    			PT.y = center.y+di*Math.sin(2.0*Math.PI*k/n);
    			if (k==0) A.moveTo(PT.x,PT.y);
    			if (k != 0) A.lineTo(PT.x,PT.y);
    		} // end for loop
    		A.closePath();
				path = M.P.transform(A);
    				g.setColor(M.C.AG.M[5].C);
    				if (Z==0) g.fill(path);
    				g.draw(path);
    	} // end of nearestGrid
    
	/**
	 * Rounds Z's lattice x to U and takes the integer part of 10000 + (P/Q+1)*U + 0.5/Q mod 2. The
	 * cast binds before %. For P=1, Q=2 and U=1, TEMP = 10001.75, so parity is 1.
	 */
	public static int AGparity(int P, int Q, Complex Z) {
					   	// new parity rule
					double BIG = 10000.0;
					double SHIFT = 0.5/Q;
					double slope = 1.0*P/Q+1.0;      			
					Complex A = AGTransforms.p2kAffine(P,Q,Z);
					int U = (int) Math.floor(A.x+0.5);
					double TEMP = BIG+slope*U+SHIFT;
					int parity = (int) TEMP%2;
					// Prints TEMP and the parity on every call.
					System.out.println(TEMP+" "+parity);
    				return parity;
	}
		
	public static void drawPixelFail(Manager M, Graphics2D g) {
    		Path2D.Double path = new Path2D.Double();
    		Path2D.Double A = new Path2D.Double();
    		Tile TL;
    		
    		int P = M.p();
    		int R = M.q();
    		int[] limits = M.P.getLimits();
    		
    		
    		
		for (int I=limits[0]; I<limits[1]; I++) {
			for (int J=0; J<limits[1]-limits[0]; J++) {
				// Tests the cell centre (I+0.5, J+0.5); cells with no linked grid point get no
				// tile.
				if (!AGLattice.goodPoint(P,R,0.5+I,0.5+J)) continue;
					TL = new Tile(P,R,I,J);
					A = TL.getSquare();
					path = M.P.transform(A);
    				g.setColor(new Color(30,40,50));
    				g.fill(path);
    				g.setColor(M.C.MODEL.M[2].C);
    				g.draw(path);
    				}
    			}
    	}
 }
