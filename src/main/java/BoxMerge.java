import java.util.Arrays;

/**
 * Folds a subdivision back, inferred from BoxCompute.recurAndHide: where all children of a box are
 * in the list and complete, they give way to their parent, now complete, so that only boxes of
 * age 0 are shown and the subdivision stays hidden.
 */
public class BoxMerge {

	public static BoxModel[] compress(BoxModel[] L) {
		for (BoxModel B : L) {
			BoxModel X = B.PARENT;
			if (X == null) continue;
			double area = 0;
			boolean done = true;
			for (BoxModel C : L)
				if (C.PARENT == X) {
					area += (C.x1-C.x0)*(C.y1-C.y0);
					done &= C.COMPLETE;
				}
			if (!done || area < (X.x1-X.x0)*(X.y1-X.y0)*(1-1e-9)) continue;
			X.COMPLETE = true;
			BoxModel[] R = new BoxModel[L.length];
			int n = 0;
			for (BoxModel C : L) {
				if (C == B) R[n++] = X;
				if (C.PARENT != X) R[n++] = C;
			}
			return compress(Arrays.copyOf(R, n));
		}
		return L;
	}
}
