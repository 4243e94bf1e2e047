import java.awt.geom.AffineTransform;
import java.awt.geom.Path2D;
import java.awt.geom.Rectangle2D;

/**
 * Drawing helpers shared by the canvases.
 */
public class GraphicsHelp
{
	/**
	 * The integer box {minX, minY, maxX, maxY} around the path.
	 */
	public static int[] getLimits(Path2D.Double path)
	{
		Rectangle2D R = path.getBounds2D();
		return new int[] {(int) Math.floor(R.getMinX()), (int) Math.floor(R.getMinY()),
			(int) Math.ceil(R.getMaxX()), (int) Math.ceil(R.getMaxY())};
	}

	/**
	 * A dot at Z, a segment of length zero that a wide stroke draws.
	 */
	public static Path2D.Double makeDot(Complex Z)
	{
		Path2D.Double dot = new Path2D.Double();
		dot.moveTo(Z.x, Z.y);
		dot.lineTo(Z.x, Z.y);
		return dot;
	}

	/**
	 * The transform, with y pointing up, that fits the path into the pixel box at (x0, y0)
	 * of size w by h, centred. An empty path has no scale and throws.
	 */
	public static AffineTransform preFit(Path2D.Double path, int x0, int y0, int w, int h)
	{
		Rectangle2D R = path.getBounds2D();
		double s = Math.min(w/R.getWidth(), h/R.getHeight());
		if (Double.isNaN(s) || Double.isInfinite(s) || s <= 0) throw new IllegalArgumentException("nothing to fit");
		double cx = x0 + w/2.0 - s*R.getCenterX();
		double cy = y0 + h/2.0 + s*R.getCenterY();
		return new AffineTransform(s, 0, 0, -s, cx, cy);
	}

	/**
	 * The part of the segment seg inside the box lo..hi, or null when none is.
	 */
	public static Complex[] trim(Complex lo, Complex hi, Complex[] seg)
	{
		double t0 = 0, t1 = 1;
		double dx = seg[1].x - seg[0].x, dy = seg[1].y - seg[0].y;
		double[] p = {-dx, dx, -dy, dy};
		double[] q = {seg[0].x - lo.x, hi.x - seg[0].x, seg[0].y - lo.y, hi.y - seg[0].y};
		for (int i = 0; i < 4; i++)
		{
			if (p[i] == 0)
			{
				if (q[i] < 0) return null;
				continue;
			}
			double t = q[i]/p[i];
			if (p[i] < 0) t0 = Math.max(t0, t);
			else t1 = Math.min(t1, t);
		}
		if (t0 > t1) return null;
		Complex A = new Complex(seg[0]), B = new Complex(seg[0]);
		A.x += t0*dx; A.y += t0*dy;
		B.x += t1*dx; B.y += t1*dy;
		return new Complex[] {A, B};
	}

	/**
	 * The lines that are not null and not a single point.
	 */
	public static Complex[][] weedOut(Complex[][] lines)
	{
		Complex[][] kept = new Complex[lines.length][];
		int n = 0;
		for (int i = 0; i < lines.length; i++)
			if (lines[i] != null && Complex.dist(lines[i][0], lines[i][1]) > 0.0000001) kept[n++] = lines[i];
		Complex[][] C = new Complex[n][];
		for (int i = 0; i < n; i++) C[i] = kept[i];
		return C;
	}
}
