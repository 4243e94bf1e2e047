import java.awt.geom.Path2D;

/**
 * A polygon: its first count points of z, in order.
 */
public class PolygonWrapper
{
	int count;
	Complex[] z = new Complex[200];

	public PolygonWrapper() {}

	public PolygonWrapper(int n, Complex[] points)
	{
		if (n > z.length) z = new Complex[n];
		for (int i = 0; i < n; i++) z[i] = new Complex(points[i]);
		count = n;
	}

	/**
	 * The closed polygon; empty when there are no points.
	 */
	public Path2D.Double toPath()
	{
		Path2D.Double path = new Path2D.Double();
		for (int i = 0; i < count; i++)
		{
			if (i == 0) path.moveTo(z[i].x, z[i].y);
			else path.lineTo(z[i].x, z[i].y);
		}
		if (count > 0) path.closePath();
		return path;
	}

	public Path2D.Double toPath2D()
	{
		return toPath();
	}
}
