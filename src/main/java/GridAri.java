/**
 * The square grids of the crossing model (the side shapes of ControlGrid), inferred from their
 * callers. The block of column x is the square of side w = B+Q at x0 = w*floor(x/w), over
 * y in [0,w] for even blocks and [-w,0] for odd ones (as ScaleConsole places the source). The grid
 * of depth j is that square inset by j; quadrant 2a+b is its left (0), right (1), lower (2) or
 * upper (3) side: a = 0 vertical, a = 1 horizontal, b = 0 the low side, b = 1 the high one.
 */
public class GridAri {

	/** The lower left corner of the block of column x, for blocks of width w. */
	static Complex corner(int x, int w) {
		int b = Math.floorDiv(x, w);
		return new Complex(b*w, b%2 == 0 ? 0 : -w);
	}

	/** The sides of quadrant 2a+b at depths 1..j0; [0] carries MASS (the depth), ARI and SIDE (b). */
	public static Complex[][] gridList(int x, int a, int b, int j0, int B, int Q) {
		int w = B+Q;
		Complex O = corner(x, w);
		Complex[][] L = new Complex[j0][];
		for (int j = 1; j <= j0; j++) {
			double c = b == 0 ? j : w-j;
			Complex u = a == 0 ? new Complex(O.x+c, O.y+j) : new Complex(O.x+j, O.y+c);
			Complex v = a == 0 ? new Complex(O.x+c, O.y+w-j) : new Complex(O.x+w-j, O.y+c);
			u.MASS = j;
			u.ARI = 2*a+b;
			u.SIDE = b;
			L[j-1] = new Complex[] {u, v};
		}
		return L;
	}
}
