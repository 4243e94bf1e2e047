import java.util.Arrays;

/**
 * The cross points of a box, inferred from BoxCompute: those of CrossingModel (all grids and the
 * default octaves of the box's block, to the box's depth) that lie in the box, boundary counted.
 * The box is COMPLETE when at most 2 points settle it (none, or one curve through it), or when it
 * is smaller than the crossing model's step 1/(p+q). The crosses are kept for the last block.
 */
public class BoxProcess {
	static int[] KEY = {};
	static Complex[] ALL;

	public static void assignPoints(BoxModel B) {
		int[] key = {B.p, B.q, Math.floorDiv(B.LEVEL, B.p+B.q), B.DEPTH};
		if (!Arrays.equals(key, KEY)) {
			ALL = CrossingModel.getCross(CrossingModel.getAri(B.LEVEL, B.DEPTH, B.p, B.q),
				CrossingModel.getOct(B.LEVEL, 1, B.DEPTH, B.p, B.q), B.p, B.q);
			KEY = key;
		}
		Complex[] C = new Complex[ALL.length];
		int n = 0;
		for (Complex z : ALL) if (B.containsWeak(z)) C[n++] = z;
		B.CROSSES = Arrays.copyOf(C, n);
		B.POINTS = n;
		B.COMPLETE = n <= 2 || Math.max(B.x1-B.x0, B.y1-B.y0) < 1.0/(B.p+B.q);
	}

	/** 1 when the box holds 4 points, one on each of its sides. */
	public static int isCross(BoxModel B) {
		if (B.POINTS != 4) return 0;
		int seen = 0;
		double e = 1e-9;
		for (Complex z : B.CROSSES)
			seen |= 1 << (Math.abs(z.x-B.x0) < e ? 0 : Math.abs(z.x-B.x1) < e ? 1
				: Math.abs(z.y-B.y0) < e ? 2 : Math.abs(z.y-B.y1) < e ? 3 : 4);
		return seen == 15 ? 1 : 0;
	}
}
