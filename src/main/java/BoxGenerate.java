import java.util.Arrays;

/**
 * The boxes of the box model, inferred from BoxCompute. In the block of column LEVEL (side w = p+q,
 * see GridAri) the lines at distance 0..DEPTH from each edge cut 2*DEPTH+1 columns and rows, so
 * every grid of depth up to DEPTH lies on box walls; at the largest depth (w-1)/2 the boxes are
 * the unit tiles. INDEX is {column, row}.
 */
public class BoxGenerate {

	/** The boxes of depth DEPTH in the block of column LEVEL; none when 2*DEPTH > p+q. */
	public static BoxModel[] getBoxModels(int LEVEL, int DEPTH, int p, int q) {
		int w = p+q, n = 2*DEPTH+1;
		if (2*DEPTH > w) return new BoxModel[0];
		Complex O = GridAri.corner(LEVEL, w);
		BoxModel[] R = new BoxModel[n*n];
		for (int i = 0; i < n; i++)
			for (int j = 0; j < n; j++)
				R[n*i+j] = new BoxModel(p, q, LEVEL, DEPTH, new int[] {i, j},
					O.x+cut(i, DEPTH, w), O.y+cut(j, DEPTH, w), O.x+cut(i+1, DEPTH, w), O.y+cut(j+1, DEPTH, w));
		return R;
	}

	/** The boxes of depth DEPTH that meet the local box (its boundary counted). */
	public static BoxModel[] getBoxModels(int DEPTH, BoxModel local) {
		BoxModel[] A = getBoxModels(local.LEVEL, DEPTH, local.p, local.q);
		BoxModel[] R = new BoxModel[A.length];
		int n = 0;
		for (BoxModel B : A)
			if (B.x0 <= local.x1 && B.x1 >= local.x0 && B.y0 <= local.y1 && B.y1 >= local.y0) R[n++] = B;
		return Arrays.copyOf(R, n);
	}

	/** The k-th cut from the block's edge: k for k <= D, then w-D .. w. */
	static int cut(int k, int D, int w) {
		return k <= D ? k : w-2*D-1+k;
	}
}
