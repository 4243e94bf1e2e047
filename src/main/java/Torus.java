/**
 * The polytope exchange of the 5-torus, inferred from its callers (PETCanvas, ComputePolytope,
 * Navigator). Coordinates 0..3 are taken modulo the lattice L(A)(Z^4 x 0) = Z^4 x 0; coordinate 4
 * is the parameter s in [-1/2,1/2] and is never moved. Domain 1 is X1 = {v : B·v in [-1/2,1/2]^5},
 * the rows of B being v0, v1+v2+v3, v2, v2+v3 and s: v2 and v1+v2+v3 are what graphPlot reads, so
 * each step moves the graph by at most one, and PETCanvas's pieces (|j+k+m| < 2) fill X1.
 * L(A) adds s·W to coordinates 0..3, W = 1/QTCKite.getR(A,A) = (1,1,A,-A), and X2 = L^-1·X1.
 * The exchange map2 sends the point of X1 in X2 - n to L·(v+n) in X1: on each slice s it is the
 * translation by s·W modulo Z^4.
 */
public class Torus
{
	static final double[][] B = {{1,0,0,0,0}, {0,1,1,1,0}, {0,0,1,0,0}, {0,0,1,1,0}, {0,0,0,0,1}};
	static final double[][] BI = {{1,0,0,0,0}, {0,1,0,-1,0}, {0,0,1,0,0}, {0,0,-1,1,0}, {0,0,0,0,1}};

	public static Matrix X1(double A)
	{
		return new Matrix(B);
	}

	public static Matrix X2(double A)
	{
		return Matrix.times(X1(A), L(A));
	}

	public static Matrix L(double A)
	{
		double[] R = QTCKite.getR(A, A);
		double[][] l = new double[5][5];
		for (int i = 0; i < 5; i++) l[i][i] = 1;
		for (int i = 0; i < 4; i++) l[i][4] = 1/R[i];
		return new Matrix(l);
	}

	/**
	 * The point of X1 that differs from v by an integer vector.
	 */
	public static Vector toDomain1(double A, Vector v)
	{
		Vector u = Matrix.act(X1(A), v);
		for (int i = 0; i < 4; i++) u.x[i] = fp(u.x[i]);
		return Matrix.act(new Matrix(BI), u);
	}

	public static Vector map2(double A, Vector v)
	{
		return toDomain1(A, Matrix.act(L(A), v));
	}

	/**
	 * Coordinate i takes A·x+y where domain[i] is 1 and x-y where it is 0, as AGMap.PSI combines
	 * them; the parameter coordinate is fp(A), as Navigator.fromSpecial wraps its slider.
	 */
	public static Vector psiDomain(int[] domain, double A, Complex Z)
	{
		Vector v = new Vector(0, 0, 0, 0, fp(A));
		for (int i = 0; i < 4; i++) v.x[i] = (domain[i] == 1) ? A*Z.x + Z.y : Z.x - Z.y;
		return toDomain1(A, v);
	}

	/**
	 * The centred fractional part, in [-1/2,1/2).
	 */
	public static double fp(double x)
	{
		return x - Math.floor(x + .5);
	}
}
