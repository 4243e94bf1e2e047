/**
 * A 2-plane of R^5: the points V[0] + s·V[1] + t·V[2].
 */
public class Plane
{
	Vector[] V = new Vector[3];
	int size = 5;

	public Plane() {}

	public Plane(Plane P)
	{
		for (int i = 0; i < 3; i++) V[i] = new Vector(P.V[i]);
		size = P.size;
	}

	public Plane translateBy(Vector v)
	{
		Plane P = new Plane(this);
		P.V[0] = Vector.plus(V[0], v);
		return P;
	}

	/**
	 * The (s,t) whose point lies in X, counter-clockwise, or null: the hull of the crossings of
	 * two of the 2·size lines X.M·(V[0]+s·V[1]+t·V[2]) = X.V[0] or X.V[1] that meet every bound.
	 */
	public static PolygonWrapper intersect(Plane P, Parallelotope X)
	{
		Vector a = Matrix.act(X.M, P.V[0]), b = Matrix.act(X.M, P.V[1]), c = Matrix.act(X.M, P.V[2]);
		PolygonWrapper W = new PolygonWrapper();
		for (int i = 0; i < 2*P.size; i++)
			for (int j = i + 1; j < 2*P.size; j++)
			{
				int m = i/2, n = j/2;
				double d = b.x[m]*c.x[n] - c.x[m]*b.x[n];
				if (Math.abs(d) < 1e-12) continue;
				double e = X.V[i%2].x[m] - a.x[m], f = X.V[j%2].x[n] - a.x[n];
				double s = (e*c.x[n] - c.x[m]*f)/d, t = (b.x[m]*f - e*b.x[n])/d;
				boolean in = true;
				for (int k = 0; k < P.size; k++)
				{
					double y = a.x[k] + s*b.x[k] + t*c.x[k];
					if (y < X.V[0].x[k] - 1e-9 || y > X.V[1].x[k] + 1e-9) in = false;
				}
				if (in) W.z[W.count++] = new Complex(s, t);
			}
		return ConvexHull.convexHull(W);
	}
}
