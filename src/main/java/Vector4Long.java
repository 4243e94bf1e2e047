/**
 * Holds an integer four-vector, which can be read as a rational over a shared denominator, and
 * offers exact long arithmetic. perp builds a vector orthogonal to three given ones by cofactor
 * expansion: toMatrix drops one coordinate column to leave a 3x3 matrix, det evaluates it, and the
 * signs alternate by column.
 */
public class Vector4Long
{
	long[] x = new long [4];
	long denominator; // when it's a rational

	public Vector4Long() {};

	public Vector4Long(long x0, long x1, long x2, long x3)
	{
		this.x[0] = x0;
		this.x[1] = x1;
		this.x[2] = x2;
		this.x[3] = x3;
	}

	public Vector4Long(Vector4Long V)
	{
		for (int k=0; k<4; k++)
			this.x[k] = V.x[k];
	}

	public static long dist2(Vector4Long A, Vector4Long B)
	{
		Vector4Long C = Vector4Long.minus(A,B);
		return Vector4Long.dot(C,C);
	}

	public static Vector4Long plus(Vector4Long A, Vector4Long B)
	{
		Vector4Long C = new Vector4Long();
		for (int k=0; k<4; k++)
			C.x[k] =A.x[k] + B.x[k];
		return C;
	}

	public static Vector4Long minus(Vector4Long A, Vector4Long B)
	{
		Vector4Long C = new Vector4Long();
		for (int k=0; k<4; k++)
			C.x[k] =A.x[k] - B.x[k];
		return C;
	}

	public Vector4Long scale(long r)
	{
		Vector4Long P = new Vector4Long();
		for (int k=0; k<4; k++)
			P.x[k] = r * this.x[k];
		return P;
	}

	public static long dot(Vector4Long A, Vector4Long B)
	{
		long res = 0;
		for (int k=0; k<4; k++)
			res += A.x[k] * B.x[k];
		return res;
	}
	
	public boolean isZero()
	{
		// A sum of squares is zero only when every coordinate is zero.
		if (dot(this,this) == 0)
			return true;
		return false;
	}

	public void print()
	{
		System.out.println(this.x[0] + " " + this.x[1] +" " + this.x[2] + " " + this.x[3]);				
	}

	public void printRational()
	{
		System.out.println(this.x[0] + " " + this.x[1] +" " + this.x[2] + " " + this.x[3] + "  /  " + this.denominator);		
	}

	public static long det(long[][] M)
	{
		// Rule of Sarrus: the three forward diagonal products minus the three backward ones.
		return 0 + M[0][0]*M[1][1]*M[2][2] + M[0][1]*M[1][2]*M[2][0] +
		M[0][2]*M[1][0]*M[2][1] - M[0][1]*M[1][0]*M[2][2] - 
		M[0][2]*M[2][0]*M[1][1] - M[1][2]*M[2][1]*M[0][0];
	}

	public static long[][] toMatrix(Vector4Long[] V, int k)
	{
		// Reads only V[0] to V[2], so V must hold at least three vectors.
		long[][] MAT = new long [3][3];
		int jx = 0;
		for (int y=0; y<3; y++)
		{
			jx = 0;
			for (int x=0; x<4; x++)
			{
				// Skipping column k packs the other three coordinates to the left; for k=1, row y
				// becomes (x0, x2, x3).
				if (x == k) continue;
				MAT[y][jx] = V[y].x[x];
				jx++;
			}
		}
		return MAT;
	}

	public static Vector4Long perp(Vector4Long[] V)
	{
		Vector4Long PROD = new Vector4Long();

		for (int k=0; k<4; k++)
		{
			PROD.x[k] = det(toMatrix(V,k));
			// Signs +,-,+,- match expanding a 4x4 determinant whose top row is the basis, so the
			// result dots to zero with each of V[0], V[1] and V[2].
			if (k%2 == 1) // alternating
				PROD.x[k] = 	-PROD.x[k];	
		}

		return PROD;
	}

	public static Vector4Long random()
	{
		Vector4Long VR = new Vector4Long();
		for (int k=0; k<4; k++)
			VR.x[k] = (long) (20.0 - (40.0 * Math.random()));
		return VR;
	}

	public Vector4Long legalSimplify()
	{
		Vector4Long result = new Vector4Long(this);
		for (int k=0; k<4; k++)
			result.x[k] = legalDivide(this.x[k], this.denominator);
		return result;
	}

	public static long legalDivide(long i, long j)
	{
		long I = i;
		long J = j;
		if (i < 0) I = -i;
		if (j < 0) J = -j;
		// Divisibility is tested on absolute values, so legalDivide(-6,3) gives -2 and
		// legalDivide(7,2) gives -999999; a zero divisor throws ArithmeticException.
		if (I%J != 0) return -999999; // not an exact division
		
		return i/j;
	}


}
