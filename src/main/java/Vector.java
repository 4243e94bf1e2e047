/**
 * A vector of up to five coordinates; size tells how many are used. Vector(Complex) is
 * the homogeneous vector (x, y, 1).
 */
public class Vector
{
	/**
	 * The coordinates, in an array of at least five slots. size says how many of them print()
	 * shows. plus, scale, max, min and dist loop over the whole array length, so slots past size
	 * still take part in the arithmetic.
	 */
	double[] x = new double[5];
	int size = 5;

	public Vector() {}

	public Vector(Complex Z)
	{
		x[0] = Z.x; x[1] = Z.y; x[2] = 1;
		size = 3;
	}

	public Vector(Vector V)
	{
		// The array is cloned, so changing the copy does not change V.
		x = V.x.clone();
		size = V.size;
	}

	public Vector(double[] d)
	{
		// The array has at least five slots, so five-slot code can index it even for short input.
		// For example, d = {1, 2} gives x = {1, 2, 0, 0, 0} with size 2.
		x = new double[Math.max(5, d.length)];
		for (int i = 0; i < d.length; i++) x[i] = d[i];
		size = d.length;
	}

	public Vector(int[] d)
	{
		x = new double[Math.max(5, d.length)];
		for (int i = 0; i < d.length; i++) x[i] = d[i];
		size = d.length;
	}

	public Vector(double x0, double x1, double x2, double x3, double x4)
	{
		this(new double[] {x0, x1, x2, x3, x4});
	}

	/**
	 * The cross product of the first three coordinates.
	 */
	public static Vector cross(Vector A, Vector B)
	{
		Vector C = new Vector();
		// Only slots 0 to 2 are set. Slots 3 and 4 keep the zeros of the new five-slot array.
		C.size = 3;
		C.x[0] = A.x[1]*B.x[2] - A.x[2]*B.x[1];
		C.x[1] = A.x[2]*B.x[0] - A.x[0]*B.x[2];
		C.x[2] = A.x[0]*B.x[1] - A.x[1]*B.x[0];
		return C;
	}

	public static Vector plus(Vector A, Vector B)
	{
		Vector C = new Vector(A);
		// The loop runs to the length of A's array, so B's array must be at least as long. The
		// result takes size from A.
		for (int i = 0; i < C.x.length; i++) C.x[i] += B.x[i];
		return C;
	}

	public static Vector minus(Vector A, Vector B)
	{
		// Subtraction is done as A + (-1)·B, so the result's size and array length follow A.
		return plus(A, scale(-1, B));
	}

	public static Vector scale(double r, Vector A)
	{
		Vector C = new Vector(A);
		for (int i = 0; i < C.x.length; i++) C.x[i] *= r;
		return C;
	}

	public static Vector max(Vector A, Vector B)
	{
		Vector C = new Vector(A);
		for (int i = 0; i < C.x.length; i++) C.x[i] = Math.max(A.x[i], B.x[i]);
		return C;
	}

	public static Vector min(Vector A, Vector B)
	{
		Vector C = new Vector(A);
		for (int i = 0; i < C.x.length; i++) C.x[i] = Math.min(A.x[i], B.x[i]);
		return C;
	}

	public static double dist(Vector A, Vector B)
	{
		Vector C = minus(A, B);
		double s = 0;
		// The squared differences of every array slot are summed, including slots past size.
		for (int i = 0; i < C.x.length; i++) s += C.x[i]*C.x[i];
		return Math.sqrt(s);
	}

	/**
	 * The intersection of the line a0a1 with the line b0b1.
	 */
	public static Complex findCross(Complex a0, Complex a1, Complex b0, Complex b1)
	{
		return ConvexIntersect.intersectRaw(a0, a1, b0, b1);
	}

	public void print()
	{
		String s = "";
		// Only the first size entries are printed, each followed by a space.
		for (int i = 0; i < size; i++) s = s + x[i] + " ";
		System.out.println(s);
	}
}
