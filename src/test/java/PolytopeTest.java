import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

public class PolytopeTest
{
	static double area(PolygonWrapper W)
	{
		double s = 0;
		for (int i = 0; W != null && i < W.count; i++)
			s += W.z[i].x*W.z[(i + 1)%W.count].y - W.z[i].y*W.z[(i + 1)%W.count].x;
		return Math.abs(s)/2;
	}

	/** A graph type is a unit step, and graphDynamics takes PSI of a point to PSI one step on. */
	@Test
	void graphDynamicsTakesTheStepOfTheType()
	{
		for (int x = -4; x <= 4; x++)
			for (int y = -4; y <= 4; y++)
			{
				int[] st = AGMap.forwardMap(2, 5, x, y);
				assertTrue(Math.abs(st[0]) <= 1 && Math.abs(st[1]) <= 1 && (st[0] != 0 || st[1] != 0));
				Vector4 N = AGMap.graphDynamics(AGMap.PSI(2, 5, x, y));
				assertEquals(0, Vector4.dist2(N, AGMap.PSI(2, 5, x + st[0], y + st[1])), 1e-9);
			}
		assertArrayEquals(new int[] {0, 0}, AGMap.graphType(new Vector4(9, 9, 9, 0.4)), "no piece holds it");
	}

	/**
	 * The pieces tile their domains: volumes add up, and the slices in each direction cover the
	 * square [-1,1]^2 once; a piece shifted and turned by I is sliced where it went.
	 */
	@Test
	void piecesTileTheirDomainsInVolumeAndSlices()
	{
		long plaid = 0, clean = 0, graph = 0, unit = 48L*60*60*60*60;
		for (int k = 0; k < 26; k++) plaid += PolytopeLongVolume.volume(AllPolytopesLong.plaid(k));
		for (int k = 0; k < 190; k++) clean += PolytopeLongVolume.volume(AllPolytopesLong.clean(k));
		for (int k = 0; k < 28; k++) graph += PolytopeLongVolume.volume(AllPolytopesLong.graph(k));
		assertEquals(8*unit, plaid);
		assertEquals(8*unit, clean);
		assertEquals(14*unit/3, graph);
		for (int mode = 0; mode < 3; mode++)
		{
			double a = 0, c = 0;
			for (int k = 0; k < 26; k++) a += area(AllPolytopes.plaid(k).slice(mode, 0.3, 0.4));
			for (int k = 0; k < 190; k++) c += area(AllPolytopes.inCleanPartition(k).slice(mode, 0.3, 0.4));
			assertEquals(4, a, 1e-9);
			assertEquals(4, c, 1e-9);
		}
		Polytope P = PlaidPolytopeMoves.map(1, PlaidPolytopeMoves.shift(1, 0, 0, AllPolytopes.plaid(25)));
		assertEquals(new java.awt.geom.Rectangle2D.Double(-3, -1, 1, 1), P.slice(2, -0.5, 0.4).toPath().getBounds2D());
		assertNull(P.slice(2, 0.5, 0.4));
		assertTrue(P.contains(new Vector4(-2.5, -0.5, -0.5, 0.4)));
		assertFalse(P.contains(new Vector4(-2.5, -0.5, 0.5, 0.4)));
	}
}
