/**
 * Arithmetic of the rational parameter p/q. tune, evenPredecessor, RPLUS and getTruchet
 * are inferred from their callers (see each method).
 */
public class MathRational
{
	public static int GCD(int a, int b)
	{
		a = Math.abs(a); b = Math.abs(b);
		while (b != 0)
		{
			int t = a % b;
			a = b;
			b = t;
		}
		return a;
	}

	public static int[] reduce(int m, int n)
	{
		int g = GCD(m, n);
		return new int[] {m/g, n/g};
	}

	/**
	 * The m in 0..p+q-1 with 2p*m = k mod p+q, the column step of the spacetime rows; 0
	 * when there is none (p+q even and k odd).
	 */
	public static int tune(int p, int q, int k)
	{
		int n = p + q;
		for (int m = 0; m < n; m++)
			if (((2L*p*m - k) % n + n) % n == 0) return m;
		return 0;
	}

	/**
	 * The two Farey parents a/b < p/q < c/d of p/q (a+c = p, b+d = q, qa - pb = -1), as
	 * {a, b, c, d}.
	 */
	public static int[] parents(int p, int q)
	{
		for (int b = 1; b <= q; b++)
			if ((1L*p*b - 1) % q == 0)
			{
				int a = (int) ((1L*p*b - 1)/q);
				return new int[] {a, b, p - a, q - b};
			}
		return new int[] {p - 1, 1, 1, 0};
	}

	/**
	 * The Farey parent a/b of p/q with a*b even (the left one when both are).
	 */
	public static int[] evenPredecessor(int p, int q)
	{
		int[] F = parents(p, q);
		if ((F[0]*F[1]) % 2 == 0) return new int[] {F[0], F[1]};
		return new int[] {F[2], F[3]};
	}

	/**
	 * The right Farey parent c/d of p/q.
	 */
	public static int[] RPLUS(int p, int q)
	{
		int[] F = parents(p, q);
		return new int[] {F[2], F[3]};
	}

	/**
	 * The Truchet fraction p/(p+q): its sequence bit k is the parity of the number of plaid
	 * lines i/P, P = 2p/(p+q), below k - 1/2.
	 */
	public static int[] getTruchet(int p, int q)
	{
		return reduce(p, p + q);
	}
}
