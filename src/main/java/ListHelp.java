/**
 * Array helpers: joining lists, cutting them to length and looking entries up.
 */
public class ListHelp
{
	public static Complex[][] mergeList(Complex[][] A, Complex[][] B)
	{
		Complex[][] C = new Complex[A.length + B.length][];
		for (int i = 0; i < A.length; i++) C[i] = A[i];
		for (int i = 0; i < B.length; i++) C[A.length + i] = B[i];
		return C;
	}

	public static Complex[] mergeList(Complex[] A, Complex[] B)
	{
		Complex[] C = new Complex[A.length + B.length];
		for (int i = 0; i < A.length; i++) C[i] = A[i];
		for (int i = 0; i < B.length; i++) C[A.length + i] = B[i];
		return C;
	}

	/**
	 * The first n entries.
	 */
	public static Complex[] trimList(Complex[] A, int n)
	{
		Complex[] C = new Complex[n];
		for (int i = 0; i < n; i++) C[i] = A[i];
		return C;
	}

	public static Vector4Long[] trim(Vector4Long[] A, int n)
	{
		Vector4Long[] C = new Vector4Long[n];
		for (int i = 0; i < n; i++) C[i] = A[i];
		return C;
	}

	/**
	 * True when one of L[0..n) is parallel to N, so that both give the same hyperplanes.
	 */
	public static boolean onListWide(Vector4Long N, Vector4Long[] L, int n)
	{
		for (int i = 0; i < n; i++)
		{
			boolean parallel = true;
			for (int a = 0; a < 4; a++)
				for (int b = a + 1; b < 4; b++)
					if (N.x[a]*L[i].x[b] != N.x[b]*L[i].x[a]) parallel = false;
			if (parallel) return true;
		}
		return false;
	}

	/**
	 * True when one of L[0..n) holds exactly the vertices of VV, in any order.
	 */
	public static boolean onListNarrow(Vector4Long[] VV, Vector4Long[][] L, int n)
	{
		for (int i = 0; i < n; i++)
		{
			if (L[i].length != VV.length) continue;
			boolean same = true;
			for (int a = 0; a < VV.length; a++)
			{
				boolean found = false;
				for (int b = 0; b < L[i].length; b++)
					if (Vector4Long.dist2(VV[a], L[i][b]) == 0) found = true;
				if (!found) same = false;
			}
			if (same) return true;
		}
		return false;
	}
}
