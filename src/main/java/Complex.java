/**
 * A point of the plane, or a complex number, with the integer tags that the plaid,
 * crossing and spacetime models attach to their points. The copy constructor copies
 * every tag.
 */
public class Complex
{
	double x, y;
	int CHARGE, MASS, ARI, OCT, SIDE, CROSS; // crossing model tags
	int type, wall, dir;                     // plaid model tags

	public Complex() {}

	public Complex(double x, double y)
	{
		this.x = x;
		this.y = y;
	}

	public Complex(Complex Z)
	{
		x = Z.x; y = Z.y;
		CHARGE = Z.CHARGE; MASS = Z.MASS; ARI = Z.ARI; OCT = Z.OCT; SIDE = Z.SIDE; CROSS = Z.CROSS;
		type = Z.type; wall = Z.wall; dir = Z.dir;
	}

	public static double dist(Complex A, Complex B)
	{
		return Math.hypot(A.x - B.x, A.y - B.y);
	}

	public static Complex plus(Complex A, Complex B)
	{
		return new Complex(A.x + B.x, A.y + B.y);
	}

	public static Complex minus(Complex A, Complex B)
	{
		return new Complex(A.x - B.x, A.y - B.y);
	}

	public static Complex times(Complex A, Complex B)
	{
		return new Complex(A.x*B.x - A.y*B.y, A.x*B.y + A.y*B.x);
	}

	public static Complex divide(Complex A, Complex B)
	{
		double d = B.x*B.x + B.y*B.y;
		return new Complex((A.x*B.x + A.y*B.y)/d, (A.y*B.x - A.x*B.y)/d);
	}

	public static Complex unit(Complex Z)
	{
		return Z.scale(1.0/Z.norm());
	}

	/**
	 * True when z, p0, p1 turn counter-clockwise or lie on one line, so z lies on the
	 * inner side of every edge of a counter-clockwise convex polygon that holds it.
	 */
	public static boolean isPositivelyOriented(Complex z, Complex p0, Complex p1)
	{
		double det = (p0.x - z.x)*(p1.y - z.y) - (p0.y - z.y)*(p1.x - z.x);
		return det >= -0.0000000001;
	}

	/**
	 * True when Z lies on the segment ab. A point with a NaN or infinite coordinate, as
	 * findCross gives for parallel lines, is on no segment.
	 */
	public static boolean onSegment(Complex Z, Complex a, Complex b)
	{
		return Math.abs(dist(Z,a) + dist(Z,b) - dist(a,b)) < 0.0000001;
	}

	/**
	 * The intersection of the line a0a1 with the line b0b1.
	 */
	public static Complex findCross(Complex a0, Complex a1, Complex b0, Complex b1)
	{
		return ConvexIntersect.intersectRaw(a0, a1, b0, b1);
	}

	public double norm()
	{
		return Math.hypot(x, y);
	}

	public Complex scale(double r)
	{
		return new Complex(r*x, r*y);
	}

	public void print()
	{
		System.out.println(x + " " + y);
	}
}
