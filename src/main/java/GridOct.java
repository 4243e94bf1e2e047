/**
 * The octaves of the crossing model (the octant shapes of ControlGrid), inferred from their
 * callers. Octave 2a+b points NW or SE (a < 2), NE or SW (a > 1), down or up as b is 0 or 1.
 * ControlGrid draws 1, 2, 4, 7 (CrossingModel's default set, one per direction) in the outer band
 * and 0, 3, 5, 6 in the inner one: read as the charges + (CHARGE 0) and - (CHARGE 1). The octave of
 * mass m starts at the corner of the square inset by m (see GridAri) from which it points inward
 * and ends where it leaves that square; its slope is P = 2B/(B+Q) (the plaid slope) or 1/P, so
 * that the + octaves are quarter turns of one another about the block's centre and the - octaves
 * their mirror images. BoxCombinatorics.interact lets it cross only the sides it points to.
 * The masses are 0, jump, 2*jump, ... below j0: jump (>= 1) thins the pattern.
 */
public class GridOct {

	public static Complex[][] gridList(int x, int jump, int a, int b, int j0, int B, int Q) {
		int w = B+Q, oct = 2*a+b;
		int sy = 2*b-1, sx = a < 2 ? -sy : sy;
		int charge = (Integer.bitCount(oct)+1)%2;
		double P = 2.0*B/w, dx = b == a%2 ? sx : sx*P, dy = b == a%2 ? sy*P : sy;
		Complex O = GridAri.corner(x, w);
		Complex[][] L = new Complex[(j0+jump-1)/jump][];
		for (int m = 0; m < j0; m += jump) {
			double t = (w-2*m)/Math.max(1, P);
			Complex u = new Complex(O.x+(sx > 0 ? m : w-m), O.y+(sy > 0 ? m : w-m));
			u.CHARGE = charge;
			u.MASS = m;
			u.OCT = oct;
			L[m/jump] = new Complex[] {u, new Complex(u.x+dx*t, u.y+dy*t)};
		}
		return L;
	}
}
