import java.awt.Color;
import java.awt.geom.GeneralPath;

//  AGCompute.  Does the AFFINE GEOMETRY computations.
//  It calculates maps and first return parameters and gives
//  the output to the manager's plane.
//

public class AGCompute implements Runnable {

	Manager manager;
	Complex SOURCE;
	int LEVEL;
	int halt;
	double ratio;
	int CLOSED = 0; // 1 if the last orbit closed up.

	public AGCompute() {
	}

	public AGCompute(Complex Z, Manager M) {
		SOURCE = AGTransforms.map(M.p(),M.q(),Z);
		// LEVEL is the floor of the unmapped Z.x. blockPlot uses it to pick which period box to
		// scan.
		LEVEL = (int) Math.floor(Z.x);
		manager = M;
	}


	/**
	 * Only modes 0 to 3 draw anything. A positive odd P*Q forces mode -1, so nothing is plotted.
	 */
	public void run() {
		int mode = manager.C.GRAPH.AG.mode;
		int P = manager.p();
		int Q = manager.q();
		if((P*Q)%2==1) { System.out.println("odd rational: nothing plotted");
		mode = -1; };
		if (mode == 0) fundamental();
		if (mode == 1) modularPlot();
		if (mode == 2) orbitPlot(0);
		if (mode == 3) blockPlot(P,Q);
	}

	public void sendMessage(int count) {
		// Progress is reported every 100 steps, never at step 0.
		if (count>0 && count%100 == 0) {
			manager.C.PROGRESS=Integer.toString(count);
			manager.C.repaint();
		}
	}

// Start at the lattice point closest to SOURCE.

	public void orbitPlot(int parity) {
		// Adding 0.5 and flooring rounds to the nearest lattice point, with halves rounding up.
		int U = (int) Math.floor(SOURCE.x + 0.5);
		int V = (int) Math.floor(SOURCE.y + 0.5);
		// The 100000 keeps the sum non-negative so that %2 gives 0 or 1. For example, parity 0
		// with U=-3, V=0 gives (99997)%2 = 1.
		periodPlot(manager.p(),manager.q(),U,V,(parity+U+V+100000)%2,0);
	}
// starts at (U,V) and looks for first return map
// with the given parity (either 0 or 1).
// does just one orbit, then OPENS FOR NEXT ORBIT

	public GeneralPath periodPlot(int P, int Q, int U, int V, int parity0, int style) {
		GeneralPath GP = new GeneralPath();
		ratio = 1.0*P/Q;
		AGPoint A = new AGPoint(U,V,-1);
		AGPoint B = new AGPoint(U,V,-1);
		double limit = manager.C.GRAPH.getLimit();
		int count = 0;
		int orbitComplete = 0;
		int STYLE = 0;
		int p = manager.p();
		int q = manager.q();
		halt = 1;

        // MOVE TO START POINT

                GP.moveTo(A.u,A.v);

// MAIN LOOP
		while (halt==1 && count < limit) {
		    // The loop stops when the orbit closes or when count reaches the graph limit.
		    B = AGLocal.firstReturn(A,ratio,parity0);

		    GP.lineTo(B.u,B.v);
                    if (B.u == U && B.v == V) orbitComplete = 1;
                    // In style 1 the orbit also counts as closed when it comes back displaced by
                    // exactly (Q,-P) or (-Q,P).
                    if (style == 1 && B.u-U == Q && B.v-V==-P) orbitComplete = 1;
                    if (style == 1 && B.u-U==-Q && B.v-V==P) orbitComplete = 1;
                    if (orbitComplete == 1) halt = 0;
                    A = new AGPoint(B);
                    sendMessage(count);
                    count = count+1;
		} // end of while loop
                halt = 0;
                CLOSED = orbitComplete;
                STYLE = manager.C.GRAPH.STYLE.mode;
                // An orbit that did not close is always drawn with style 0, whatever style the
                // graph selects.
                if (CLOSED == 0) STYLE = 0;
                manager.P.nextOrbit(GP,STYLE,p,q,P,Q);
		manager.P.repaint();
		return GP;
	}

        public void fundamental() {
        	int P = manager.p();
        	int Q = manager.q();
        	if ((P*Q)%2==1) return;
        	periodPlot(P,Q,0,0,0,1);
        }

        public void modularPlot() {
        	int P = manager.p();
        	int Q = manager.q();
        	Color[] COLORS = { new Color(0,0,255), new Color(200,0,100),
          		new Color(0,200,0) };
        	int index = 0;
        	int oddCase = (P*Q)%2;

        	manager.C.CS.C = COLORS[0];
        	// When P*Q is odd, the colour is set but nothing is drawn.
        	if (oddCase==0) {
        	   	while (Q>1) {
        	   		manager.C.CS.C = COLORS[index];
        	   		periodPlot(P,Q,0,0,0,1);
        	   		int[] pq = MathRational.evenPredecessor(P,Q);
        	   		P = pq[0];
        	   		Q = pq[1];
        	   		// Successive even predecessors cycle through the three colours.
        	   		index=(index+1)%3;
        	   	}
        	}
        }

// plots the local first return regions of the lattice points
// inside the period box around SOURCE

	public void blockPlot(int P, int Q) {
		double R = 1.0*manager.p()/manager.q();
		int U = (int) Math.floor(SOURCE.x+0.5);
		int V = (int) Math.floor(SOURCE.y+0.5);
		GeneralPath GP = new GeneralPath();
		int WL = manager.C.GRAPH.getWidthLimit();
		int HL = manager.C.GRAPH.getHeightLimit();
		int H = -HL;
		int W = -WL;
		halt = 1;
		GeneralPath PW = AGTransforms.map(P,Q,Displays.periodBox(LEVEL));

		while (H<HL && halt==1) {
		   if (PW.contains(W+U,H+V)) {
		   AGLocal local = AGLocal.doLocal(W+U,H+V,R);
		   manager.P.nextBlock(local.gp,P,Q);
		   }
		   // W runs from -WL to WL-1. W = WL is never tested, because the row ends and resets
		   // first. H covers -HL to HL-1.
		   if (W < WL) W++;
		   if (W==WL) {
			manager.C.PROGRESS=Integer.toString(H);
			manager.C.repaint();
			H++;
			W = -WL;
		   }
		}

		halt = 0;
		manager.P.repaint();
	}
}
