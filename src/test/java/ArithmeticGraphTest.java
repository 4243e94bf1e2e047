/*
 * Checks pinwheel dynamics for 2/5 and 3/8: first-return orbits from 0 must move by unit steps and
 * come back to 0, and the local types at 0.4 must match. It also checks that the affine transforms
 * are inverses, the link from a tile centre to its nearest grid point, and that DebugCoincidence
 * reports no coincidence for small or unreduced fractions.
 */
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

public class ArithmeticGraphTest
{
	/** The pinwheel first return moves by unit steps and the orbit of 0 closes. */
	@Test
	void firstReturnOrbitClosesByUnitSteps()
	{
		int[][] rationals = {{2, 5}, {3, 8}};
		for (int[] r : rationals)
		{
			// The ratio p/q as a double, for example 2/5 gives 0.4.
			double ratio = 1.0*r[0]/r[1];
			AGPoint A = new AGPoint(0, 0, -1);
			int n = 0;
			do
			{
				AGPoint B = AGLocal.firstReturn(A, ratio, 0);
				assertTrue(Math.abs(B.u - A.u) <= 1 && Math.abs(B.v - A.v) <= 1 && (B.u != A.u || B.v != A.v));
				A = B;
				n++;
			}
			while (n < 1000 && (A.u != 0 || A.v != 0));
			// The loop stops after 1000 steps, so reaching the cap means the orbit of 0 never came
			// back.
			assertTrue(n < 1000, "orbit of " + r[0] + "/" + r[1] + " closes");
		}
		AGLocal L = AGLocal.doLocal(0, 0, 0.4);
		L.toType();
		assertEquals(2, L.types[0]);
		assertEquals(4, L.types[1]);
	}

	/** p2kAffine undoes k2pAffine, and the tile centre (1/2, 1/2) links to ((1+a)/2, (1-a)/2). */
	@Test
	void transformsInvertAndNearestGridLinks()
	{
		Complex Z = new Complex(3, -2);
		assertEquals(0, Complex.dist(Z, AGTransforms.p2kAffine(3, 8, AGTransforms.k2pAffine(3, 8, Z))), 1e-9);
		Complex G = AGLattice.nearestGrid(2, 5, 0.5, 0.5);
		// With a = 2/5 = 0.4, ((1+a)/2, (1-a)/2) gives (0.7, 0.3).
		assertEquals(0.7, G.x, 1e-9);
		assertEquals(0.3, G.y, 1e-9);
	}

	@Test
	void noCoincidenceForSmallRationals()
	{
		DebugCoincidence D = new DebugCoincidence();
		assertFalse(D.testCoincidence(2, 5));
		assertFalse(D.testCoincidence(3, 8));
		assertFalse(D.testCoincidence(2, 4), "not in lowest terms: skipped");
	}
}
