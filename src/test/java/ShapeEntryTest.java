/*
 * Checks the basic shape entry. Typed fields hold the raw numerator and denominator until the
 * reduce click brings them to lowest terms, and the parameter is their quotient. After a click
 * elsewhere, typed keys reach no field. The random button must always give a reduced fraction n/d
 * with 0 ≤ n < d.
 */
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

public class ShapeEntryTest
{
	static void type(ShapeEntryBasic S, String keys)
	{
		for (char c : keys.toCharArray()) S.processKey(Events.key(c));
	}

	@Test
	void typedFractionReducesAndGivesItsParameter()
	{
		ShapeEntryBasic S = new ShapeEntryBasic(0, 0);
		S.processMouse(Events.click(10, 8));
		type(S, "\b6");
		S.processMouse(Events.click(10, 26));
		type(S, "\b8");
		assertEquals(6, S.getNumerator());
		// The click at (80, 5) reduces 6/8 to 3/4, giving parameter 0.75.
		S.processMouse(Events.click(80, 5));
		assertEquals(3, S.getNumerator());
		assertEquals(4, S.getDenominator());
		assertEquals(0.75, S.getParameter(), 1e-12);
		type(S, "-");
		assertEquals(4, S.getDenominator(), "no field has the keys after the click on reduce");
		S.processMouse(Events.click(10, 26));
		type(S, "\b0");
		assertEquals(5.0/12, S.getParameter(), 1e-12);
	}

	@Test
	void randomGivesAReducedProperFraction()
	{
		ShapeEntryBasic S = new ShapeEntryBasic(0, 0);
		for (int i = 0; i < 50; i++)
		{
			// Each click at (80, 28) draws a new random fraction, checked fifty times.
			S.processMouse(Events.click(80, 28));
			int n = S.getNumerator(), d = S.getDenominator();
			assertTrue(0 <= n && n < d, n + "/" + d);
			assertEquals(1, MathRational.GCD(n, d));
		}
	}
}
