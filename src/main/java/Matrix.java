/**
 * A square matrix acting on Vector.
 */
public class Matrix
{
	double[][] x;

	public Matrix(double[][] a)
	{
		x = new double[a.length][];
		// Each row is cloned, so later changes to the caller's array do not reach this matrix.
		for (int i = 0; i < a.length; i++) x[i] = a[i].clone();
	}

	public Matrix(Matrix M)
	{
		this(M.x);
	}

	/**
	 * M times v.
	 */
	public static Vector act(Matrix M, Vector v)
	{
		Vector w = new Vector(v);
		for (int i = 0; i < M.x.length; i++)
		{
			w.x[i] = 0;
			// Entry i is summed from v, not w, so earlier writes to w do not disturb the product.
			for (int j = 0; j < M.x[i].length; j++) w.x[i] += M.x[i][j]*v.x[j];
		}
		return w;
	}

	/**
	 * M times N.
	 */
	public static Matrix times(Matrix M, Matrix N)
	{
		double[][] x = new double[M.x.length][N.x[0].length];
		for (int i = 0; i < x.length; i++)
			for (int j = 0; j < x[i].length; j++)
				for (int k = 0; k < N.x.length; k++) x[i][j] += M.x[i][k]*N.x[k][j];
		return new Matrix(x);
	}

	public void print()
	{
		for (int i = 0; i < x.length; i++) new Vector(x[i]).print();
	}
}
