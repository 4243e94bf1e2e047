import java.util.Arrays;

/**
 * The box list of BoxCompute as a stack whose last entry is the box at work. subdivideDFS cuts it
 * into halves of each side (type 0, quarters) or of its longer side only (type 1), one AGE older.
 * Inferred from its callers.
 */
public class BoxSubdivision {

	/** Pops the last box. */
	public static BoxModel[] chop(BoxModel[] L) {
		return Arrays.copyOf(L, L.length-1);
	}

	/** Replaces the last box by its children. */
	public static BoxModel[] subdivideDFS(int type, BoxModel[] L) {
		BoxModel B = L[L.length-1];
		boolean wide = B.x1-B.x0 >= B.y1-B.y0;
		int nx = type == 1 && !wide ? 1 : 2, ny = type == 1 && wide ? 1 : 2;
		BoxModel[] R = Arrays.copyOf(L, L.length-1+nx*ny);
		for (int i = 0; i < nx; i++)
			for (int j = 0; j < ny; j++) {
				int[] I = Arrays.copyOf(B.INDEX, B.INDEX.length+1);
				I[B.INDEX.length] = ny*i+j;
				BoxModel C = new BoxModel(B.p, B.q, B.LEVEL, B.DEPTH, I, cut(B.x0, B.x1, i, nx),
					cut(B.y0, B.y1, j, ny), cut(B.x0, B.x1, i+1, nx), cut(B.y0, B.y1, j+1, ny));
				C.AGE = B.AGE+1;
				C.PARENT = B;
				R[L.length-1+ny*i+j] = C;
			}
		return R;
	}

	/** Cut k of n (1 or 2) of [a,b]: the ends stay exact, so the children cover the box. */
	static double cut(double a, double b, int k, int n) {
		return k == 0 ? a : k == n ? b : (a+b)/2;
	}

	/**
	 * Moves the complete children (AGE > 0) below the rest, keeping their order, so that the box
	 * left to settle is on top; BoxMerge.compress folds them back into their parents.
	 */
	public static BoxModel[] expose(BoxModel[] L) {
		BoxModel[] R = new BoxModel[L.length];
		int n = 0;
		for (BoxModel B : L) if (B.COMPLETE && B.AGE > 0) R[n++] = B;
		for (BoxModel B : L) if (!(B.COMPLETE && B.AGE > 0)) R[n++] = B;
		return R;
	}
}
