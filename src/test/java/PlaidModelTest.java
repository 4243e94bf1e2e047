import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

public class PlaidModelTest
{
	/**
	 * Over a block of tiles of 2/5 and 3/8: the light points are those counted, each tile has an
	 * even number of odd walls, a wall's parity agrees from both its tiles, and the classifying
	 * point gives the model's type.
	 */
	@Test
	void plaidCurvesCloseAndTheClassifyingPointGivesTheType()
	{
		for (int[] r : new int[][] {{2, 5}, {3, 8}})
		{
			int p = r[0], q = r[1], w = p + q, lights = 0;
			for (int i = 0; i < w*w; i++)
				for (int j = -w; j < w; j++)
				{
					Tile t = new Tile(p, q, i, j), e = new Tile(p, q, i + 1, j), n = new Tile(p, q, i, j + 1);
					int[] c = PlaidModel.getCount(t, PlaidModel.getPoints(t));
					int k = 0;
					for (int[] W : PlaidModel.typeRaw(t)) k += W[0] + W[1];
					assertEquals(k, PlaidModel.getLightPoints(t).length);
					lights += k;
					assertEquals(0, (c[0] + c[1] + c[2] + c[3]) % 2, p + "/" + q + " tile " + i + "," + j);
					assertEquals(c[3], PlaidModel.getCount(e, PlaidModel.getPoints(e))[1]);
					assertEquals(c[2], PlaidModel.getCount(n, PlaidModel.getPoints(n))[0]);
					assertArrayEquals(PlaidModel.typeOrientedCheap(t),
						PlaidClassifyFast.plaidType(PlaidClassifyingMap.PHI(1.0*p/q, i + 0.5, j + 0.5)));
				}
			assertTrue(lights > w*w);
		}
	}

	/**
	 * Capacities are even in units of 1/w and vanish on the lines 0 mod w, masses on their lines
	 * are odd, FP + FQ = FH + FV, and the intercepts are those of the lines through the point.
	 */
	@Test
	void massesAndCapacitiesBelongToTheirLines()
	{
		int p = 3, q = 8, w = 11;
		double P = PlaidFunctions.P(p, q), Q = PlaidFunctions.Q(p, q), x = 0.37;
		for (int k = -30; k < 30; k++)
		{
			int C = PlaidFunctions.capacity(p, q, k);
			assertEquals(C, w*PlaidFunctions.FH(p, q, x, k), 1e-9);
			assertEquals(C, w*PlaidFunctions.FV(p, q, k, x), 1e-9);
			assertEquals(k % w == 0, C == 0);
			assertEquals(0, Math.floorMod(C, 2));
			assertEquals(1, Math.floorMod(Math.round(w*PlaidFunctions.FP(p, q, x, k - P*x)), 2));
			assertEquals(1, Math.floorMod(Math.round(w*PlaidFunctions.FQ(p, q, x, k - Q*x)), 2));
			double y = 0.61*k;
			double s = PlaidFunctions.FP(p, q, x, y) + PlaidFunctions.FQ(p, q, x, y)
				- PlaidFunctions.FH(p, q, x, y) - PlaidFunctions.FV(p, q, x, y);
			assertEquals(0, PlaidFunctions.red(s), 1e-9);
			assertEquals(PlaidFunctions.red(PlaidFunctions.FQ(p, q, x, y) - PlaidFunctions.FV(p, q, x, y)),
				PlaidFunctions.FPP(p, q, x, y), 1e-9);
			Complex Z = new Complex(x, k - Q*x);
			Z.type = 2;
			assertEquals(k, PlaidFunctions.yInterceptNegative(p, q, Z));
			Z.y = k + Q*x;
			assertEquals(k, PlaidFunctions.yInterceptPositive(p, q, Z));
		}
	}

	/**
	 * omega of PHI is PSI at the linked grid point for every tile SanityCheck2 checks; PHI has the
	 * periods (w^2,0) and (0,2w) of the graph but not (0,w); the base case and the maps hold for
	 * random rationals.
	 */
	@Test
	void omegaOfPhiIsPsiAtTheLinkedGridPoint()
	{
		for (int[] r : new int[][] {{2, 5}, {3, 8}})
		{
			int p = r[0], q = r[1], w = p + q;
			double A = 1.0*p/q;
			for (int i = 0; i < 2*w*w; i++)
				for (int j = 0; j < 2*w; j++)
				{
					if (!AGLattice.goodPoint(p, q, i + 0.5, j + 0.5)) continue;
					Complex K = AGTransforms.p2kAffine(p, q, AGLattice.nearestGrid(p, q, i + 0.5, j + 0.5));
					Vector4 v = AGMap.PSI(p, q, (int) Math.floor(K.x + 0.5), (int) Math.floor(K.y + 0.5));
					assertEquals(0, Vector4.dist2(v, PlaidToGraph.omega(PlaidClassifyingMap.PHI(A, i + 0.5, j + 0.5))), 1e-7);
				}
			Vector4 v = PlaidClassifyingMap.PHI(A, 1.5, 2.5);
			assertEquals(0, gap(v, PlaidClassifyingMap.PHI(A, 1.5 + w*w, 2.5 - 2*w)), 1e-9);
			assertTrue(gap(v, PlaidClassifyingMap.PHI(A, 1.5, 2.5 + w)) > 0.5);
		}
		for (int k = 0; k < 30; k++)
		{
			DebugAGTransforms.testBaseCase();
			DebugAGTransforms.testMaps();
		}
	}

	static double gap(Vector4 a, Vector4 b)
	{
		double s = 0;
		for (int k = 0; k < 4; k++) s += Math.abs(PlaidFunctions.red(a.x[k] - b.x[k]));
		return s;
	}
}
