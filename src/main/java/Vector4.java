/**
 * Holds a vector in four dimensions as a double array and gives component-wise sum, difference,
 * scaling, dot product and squared distance; the arithmetic methods build a new Vector4 rather
 * than changing their arguments.
 */
public class Vector4
{
	double[] x = new double [4];

	public Vector4() {};
	
	public Vector4(double x0, double x1, double x2, double x3)
	{
		this.x[0] = x0;
		this.x[1] = x1;
		this.x[2] = x2;
		this.x[3] = x3;
	}
	
	public Vector4(Vector4 V)
	{
		for (int k=0; k<4; k++)
			this.x[k] = V.x[k];
	}
	
	/**
	 * Squared Euclidean distance with no square root: for A=(1,0,0,0) and B=(0,2,0,0) it gives
	 * 1+4=5.
	 */
	public static double dist2(Vector4 A, Vector4 B)
	{
		Vector4 C = Vector4.minus(A,B);
		return Vector4.dot(C,C);
	}
	
	public static Vector4 plus(Vector4 A, Vector4 B)
	{
		Vector4 C = new Vector4();
		for (int k=0; k<4; k++)
			C.x[k] =A.x[k] + B.x[k];
		return C;
	}
	
	public static Vector4 minus(Vector4 A, Vector4 B)
	{
		Vector4 C = new Vector4();
		for (int k=0; k<4; k++)
			C.x[k] =A.x[k] - B.x[k];
		return C;
	}
	
	public Vector4 scale(double r)
	{
		Vector4 P = new Vector4();
		for (int k=0; k<4; k++)
			P.x[k] = r * this.x[k];
		return P;
	}
	
	public static double dot(Vector4 A, Vector4 B)
	{
		double res = 0.0;
		for (int k=0; k<4; k++)
			res += A.x[k] * B.x[k];
		return res;
	}
	
	public void print()
	{
		System.out.println(this.x[0] + " " + this.x[1] +" " + this.x[2] + " " + this.x[3]);
	}
	
}
