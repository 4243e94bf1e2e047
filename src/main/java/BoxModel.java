import java.awt.geom.Path2D;
import java.awt.geom.Rectangle2D;

/**
 * A box of the box model: the rectangle [x0,x1] x [y0,y1] in the block of column LEVEL for p/q,
 * cut by the grids of depth up to DEPTH (see BoxGenerate), with the cross points it holds.
 * AGE counts the subdivisions that made it (0 for a generated box, whose PARENT is null).
 */
public class BoxModel {
	boolean COMPLETE;
	int AGE, POINTS;
	int[] INDEX; // column and row in the block, then the child numbers of each subdivision
	int p, q, LEVEL, DEPTH;
	double x0, y0, x1, y1;
	Complex[] CROSSES = new Complex[0]; // set by BoxProcess.assignPoints
	BoxModel PARENT;

	public BoxModel(int p, int q, int LEVEL, int DEPTH, int[] INDEX, double x0, double y0, double x1, double y1) {
		this.p = p;
		this.q = q;
		this.LEVEL = LEVEL;
		this.DEPTH = DEPTH;
		this.INDEX = INDEX;
		this.x0 = x0;
		this.y0 = y0;
		this.x1 = x1;
		this.y1 = y1;
	}

	/** z lies in the box or on its boundary (up to rounding). */
	public boolean containsWeak(Complex z) {
		double e = 1e-9;
		return z.x > x0-e && z.x < x1+e && z.y > y0-e && z.y < y1+e;
	}

	public Path2D.Double getPath() {
		return new Path2D.Double(new Rectangle2D.Double(x0, y0, x1-x0, y1-y0));
	}
}
