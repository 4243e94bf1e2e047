import java.awt.geom.Path2D;

// AGLattice - draw and access AffineGeometry kLattice.

public class AGLattice {

//
// draws one grid segment through the lattice point near (U,V), in the p model
//

	public static Path2D.Double grid(int mode, int P, int Q, int U, int V) {
		Path2D.Double path = new Path2D.Double();
        	Complex base;
        	Complex A,B,C,D,E;
        	Complex basePlus, baseRight, baseUp, baseEast, baseLeft;
        	int x,y;
        	// The casts truncate toward zero, so negative k coordinates round up rather than down.
        	base = AGTransforms.p2kAffine(P,Q,new Complex(U,V));
        	x = (int) base.x;
        	y = (int) base.y;

        	A = new Complex(x,y);
        	E = new Complex(x,y+1);
        	C = new Complex(x+1,y+1);
        	D = new Complex(x+1,y);
        	B = new Complex(x-1,y+1);

        	basePlus = AGTransforms.k2pAffine(P,Q,A);
        	baseUp   = AGTransforms.k2pAffine(P,Q,E);
        	baseEast = AGTransforms.k2pAffine(P,Q,C);
        	baseRight= AGTransforms.k2pAffine(P,Q,D);
        	baseLeft = AGTransforms.k2pAffine(P,Q,B);

        	Complex first = new Complex(0,0);
        	if (mode == 0) first = baseRight;
        	if (mode == 1) first = baseUp;
        	if (mode == 2) first = baseEast;
        	if (mode == 3) first = baseLeft;
        	// second = 2*basePlus - first reflects first through basePlus, so the segment is
        	// centred on the lattice point. For example, first (1,0) with basePlus (0,0) gives
        	// (-1,0).
        	Complex second = Complex.plus(first.scale(-1.0),basePlus.scale(2.0));
        	path.moveTo(first.x,first.y);
        	path.lineTo(second.x,second.y);

		return path;
	}

// 	nearestGrid -
// 	first approximates nearest p kPoint as double(x,y).
// 	Then it looks at some candidate points, and gives
//      the first AffineGeometry kPoint linked to (x,y), or null.

	public static Complex nearestGrid(int P, int Q, double x, double y) {
		return nearestGrid(P,Q,new Complex(x,y));
	}

	/**
	 * Returns the first linked point in u-then-v order among the 5x5 block of k points around the
	 * rounded image, or null.
	 */
	public static Complex nearestGrid(int P, int Q, Complex Z) {
		Complex W = AGTransforms.p2kAffine(P,Q,Z);
		int U = (int) Math.floor(W.x+0.5);
		int V = (int) Math.floor(W.y+0.5);
		Complex temp;
		for (int u = U-2; u<=U+2; u++) {
			for (int v = V-2; v<=V+2; v++) {
				temp = AGTransforms.k2pAffine(P,Q,new Complex(u,v));
			if (linked(Z,temp)) return temp;
			}
		}
		return null;
	}

// how long to walk between AffineGeometry lattice neighbors in the p model.

	public static Complex shortVector(int P, int Q, int u, int v) {
		Complex W = new Complex(u,v);

		Complex A = new Complex(0.0,0.0);
		Complex B = AGTransforms.k2pAffine(P,Q,A);
		Complex C = AGTransforms.k2pAffine(P,Q,W);
		// Subtracting the origin's image cancels any constant offset the map adds.
		return Complex.minus(C,B);
		}

	/**
	 * Both coordinate gaps must be at most 0.499999.
	 */
	public static boolean linked(Complex A, Complex B) {
		if (Math.abs(A.x-B.x)>0.499999) return false;
		if (Math.abs(A.y-B.y)>0.499999) return false;
		return true;
	}

	/**
	 * True exactly when nearestGrid finds a linked k point.
	 */
	public static boolean goodPoint(int P, int Q, double x, double y) {
		if(nearestGrid(P,Q,x,y) == null) return false;
		return true;
	}


}
