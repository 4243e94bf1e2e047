/*
 * Checks MathRational over small reduced fractions. tune(p, q, k) must return m in [0, p+q) with
 * 2pm ≡ k mod p+q when p+q is odd. evenPredecessor must return a Farey neighbour a/b with 0 < b <
 * q and ab even when pq is even.
 */
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

public class MathRationalTest
{
	@Test
	void tuneSolvesItsCongruence()
	{
		for (int q = 2; q < 30; q++)
			for (int p = 1; p < q; p++)
			{
				if (MathRational.GCD(p, q) != 1 || (p + q) % 2 == 0) continue;
				for (int k : new int[] {1, p + q - 1})
				{
					int m = MathRational.tune(p, q, k);
					assertTrue(0 <= m && m < p + q);
					// Adding p+q and taking % again keeps the remainder non-negative, since Java's
					// % can return a negative value.
					assertEquals(0, ((2*p*m - k) % (p + q) + (p + q)) % (p + q), p + "/" + q + " k=" + k);
				}
			}
	}

	@Test
	void evenPredecessorIsAFareyParentWithEvenProduct()
	{
		for (int q = 2; q < 40; q++)
			for (int p = 1; p < q; p++)
			{
				if (MathRational.GCD(p, q) != 1 || (p*q) % 2 == 1) continue;
				int[] e = MathRational.evenPredecessor(p, q);
				assertEquals(1, Math.abs(p*e[1] - q*e[0]), p + "/" + q);
				assertTrue(e[1] < q && e[1] > 0);
				assertEquals(0, (e[0]*e[1]) % 2);
			}
		assertArrayEquals(new int[] {0, 1}, MathRational.evenPredecessor(1, 2));
		assertArrayEquals(new int[] {1, 2}, MathRational.evenPredecessor(2, 5));
	}
}
