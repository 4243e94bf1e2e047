/*
 * Checks plane and 4D geometry. Overlapping squares must intersect in a unit square and disjoint
 * ones in null. The convex hull must drop an inner point. A tile must have its expected bounds.
 * Integer polytope volume must come out as 48 times the true volume. Box-direction partners must
 * pair up, and onSegment and findCross must behave at ends and for parallel lines.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.geom.Rectangle2D;

import org.junit.jupiter.api.Test;

public class GeometryTest
{
	/**
	 * A square with lower-left corner (x, y) and side s, corners listed counter-clockwise.
	 */
	static PolygonWrapper square(double x, double y, double s)
	{
		return new PolygonWrapper(4, new Complex[] {new Complex(x, y), new Complex(x + s, y),
			new Complex(x + s, y + s), new Complex(x, y + s)});
	}

	@Test
	void hullAndIntersectionOfSquares()
	{
		PolygonWrapper C = ConvexIntersect.intersect(square(0, 0, 2), square(1, 1, 2));
		assertEquals(4, C.count);
		// [0,2]² and [1,3]² overlap in the unit square with corner (1, 1).
		assertEquals(new Rectangle2D.Double(1, 1, 1, 1), C.toPath().getBounds2D());
		PolygonWrapper H = ConvexHull.convexHull(new PolygonWrapper(5, new Complex[] {new Complex(0, 0),
			new Complex(2, 0), new Complex(1, 1), new Complex(2, 2), new Complex(0, 2)}));
		assertEquals(4, H.count, "the inner point is dropped");
		assertNull(ConvexIntersect.intersect(square(0, 0, 1), square(5, 5, 1)));
	}

	@Test
	void createTileIsTheConvexHullOfItsCorners()
	{
		double[][] A = {{1, 1, 1, 1}, {1, 1, 1, 1}, {1, 1, 1, 1}, {1, 1, 1, 1}};
		Rectangle2D R = CreateTile.tile(0.5, A, new Complex(10, 0)).getBounds2D();
		// With all entries 1 and parameter 0.5, the tile's x range is 10 ± 4/9, giving width 8/9.
		assertEquals(10 - 4.0/9, R.getMinX(), 1e-9);
		assertEquals(8.0/9, R.getWidth(), 1e-9);
		assertEquals(2.0/3, R.getHeight(), 1e-9, "functional 6 bounds y by 1/3");
	}

	@Test
	void volumeIs48TimesTheTrueVolume()
	{
		Vector4Long[] simplex = {new Vector4Long(0, 0, 0, 0), new Vector4Long(1, 0, 0, 0),
			new Vector4Long(0, 1, 0, 0), new Vector4Long(0, 0, 1, 0), new Vector4Long(0, 0, 0, 1)};
		// The unit 4-simplex has volume 1/24, and 48 · 1/24 = 2. The unit tesseract has volume 1,
		// giving 48.
		assertEquals(2, PolytopeLongVolume.volume(new PolytopeLong(simplex)));
		Vector4Long[] cube = new Vector4Long[16];
		// The four low bits of i give the coordinates of the 16 corners.
		for (int i = 0; i < 16; i++) cube[i] = new Vector4Long(i & 1, (i >> 1) & 1, (i >> 2) & 1, (i >> 3) & 1);
		assertEquals(48, PolytopeLongVolume.volume(new PolytopeLong(cube)));
	}

	@Test
	void partnersArePairings()
	{
		for (int box = 0; box < 4; box++)
			for (int dir = 0; dir < 8; dir++)
			{
				int p = BoxCombinatorics.partner(false, box, dir);
				// Applying partner(false, box, ·) twice gives back dir.
				assertEquals(dir, BoxCombinatorics.partner(false, box, p));
				if (BoxCombinatorics.interact(box, dir))
					assertEquals(dir, BoxCombinatorics.partner(true, box, BoxCombinatorics.partner(true, box, dir)));
			}
		// Box 0 with direction 0 is expected to throw ArithmeticException when partner is called
		// with true.
		assertThrows(ArithmeticException.class, () -> BoxCombinatorics.partner(true, 0, 0));
	}

	/** onSegment counts the ends, refuses points beyond them, and the NaN point of parallel lines. */
	@Test
	void onSegmentAndFindCrossAtTheirEdges()
	{
		Complex a = new Complex(0, 0), b = new Complex(2, 0);
		assertTrue(Complex.onSegment(new Complex(2, 0), a, b));
		assertFalse(Complex.onSegment(new Complex(2.001, 0), a, b));
		assertFalse(Complex.onSegment(new Complex(1, 0.001), a, b));
		Complex X = Complex.findCross(a, b, new Complex(1, -1), new Complex(1, 5));
		assertEquals(1, X.x, 1e-12);
		assertEquals(0, X.y, 1e-12);
		Complex parallel = Complex.findCross(a, b, new Complex(0, 1), new Complex(2, 1));
		// Parallel lines give a point that onSegment rejects.
		assertFalse(Complex.onSegment(parallel, a, b));
	}
}
