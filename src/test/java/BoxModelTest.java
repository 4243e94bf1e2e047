/*
 * Checks the box model for p/q = 2/3, where p+q = 5, in column 7. Side grids and octave grids must
 * lie inside block 1 and carry the expected mass, index, side and charge tags. The segment
 * direction of each octave grid must agree with BoxCombinatorics.interact. Generated boxes must
 * tile the block, and DFS subdivision must cover its box. Once every child is marked complete,
 * expose and compress fold the children back into the parent.
 */
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

public class BoxModelTest
{
	// p/q = 2/3: column 7 lies in block 1, the odd block [5,10] x [-5,0].
	static boolean inBlock(Complex z)
	{
		// The 1e-9 tolerance counts points on the block's edges as inside. The block spans x from
		// 5 to 10 and y from -5 to 0.
		return z.x > 5-1e-9 && z.x < 10+1e-9 && z.y > -5-1e-9 && z.y < 1e-9;
	}

	@Test
	void gridsAndOctavesLieInTheirBlockAndPointToTheSidesTheyCross()
	{
		for (int i = 0; i < 4; i++)
		{
			// i runs over the four sides. i/2 and i%2 are passed as the two side arguments, and
			// the tags expected back are ARI = i and SIDE = i%2.
			Complex[][] G = GridAri.gridList(7, i/2, i%2, 2, 2, 3);
			assertEquals(2, G.length);
			for (int j = 0; j < 2; j++)
			{
				assertTrue(inBlock(G[j][0]) && inBlock(G[j][1]));
				assertEquals(j+1, G[j][0].MASS);
				assertEquals(i, G[j][0].ARI);
				assertEquals(i%2, G[j][0].SIDE);
				assertEquals(i < 2, G[j][0].x == G[j][1].x, "sides 0, 1 are vertical, 2, 3 horizontal");
			}
		}
		// For side 0, the first grid segment of 2/3 in column 7 is expected at x = 6.
		assertEquals(6, GridAri.gridList(7, 0, 0, 2, 2, 3)[0][0].x, 0);
		for (int o = 0; o < 8; o++)
		{
			Complex[][] O = GridOct.gridList(7, 1, o/2, o%2, 2, 2, 3);
			assertEquals(2, O.length);
			for (int m = 0; m < 2; m++)
			{
				Complex u = O[m][0], v = O[m][1];
				assertTrue(inBlock(u) && inBlock(v));
				assertEquals(m, u.MASS);
				assertEquals(o, u.OCT);
				// The charge is 0 for octaves 1, 2, 4 and 7, and 1 for the rest.
				assertEquals(o == 1 || o == 2 || o == 4 || o == 7 ? 0 : 1, u.CHARGE);
				// The four entries say whether v lies left of, right of, below or above u, one per
				// box index. Each must equal interact(box, o).
				boolean[] toward = {v.x < u.x, v.x > u.x, v.y < u.y, v.y > u.y};
				for (int box = 0; box < 4; box++) assertEquals(toward[box], BoxCombinatorics.interact(box, o));
			}
		}
		Complex[][] O = GridOct.gridList(7, 2, 0, 0, 3, 2, 3);
		assertEquals(2, O[1][0].MASS, "jump 2 keeps masses 0 and 2");
	}

	@Test
	void boxesTileTheBlockAndTheLocalOnesSurroundTheSourceBox()
	{
		BoxModel[] A = BoxGenerate.getBoxModels(7, 1, 2, 3);
		double area = 0;
		for (BoxModel B : A) area += (B.x1-B.x0)*(B.y1-B.y0);
		assertEquals(9, A.length);
		// Nine boxes whose areas add up to 25, the area of the 5 by 5 block, so they cover it
		// without overlap.
		assertEquals(25, area, 1e-9);
		assertEquals(25, BoxGenerate.getBoxModels(7, 2, 2, 3).length, "the unit tiles at depth (p+q-1)/2");
		assertEquals(0, BoxGenerate.getBoxModels(7, 3, 2, 3).length);
		BoxModel corner = A[0];
		// containsWeak counts the boundary: the corner (6, -4) is inside but (6.1, -4) is not.
		assertTrue(corner.containsWeak(new Complex(6, -4)) && !corner.containsWeak(new Complex(6.1, -4)));
		assertEquals(4, BoxGenerate.getBoxModels(2, corner).length);
	}

	@Test
	void subdivisionCoversItsBoxAndTheStackFoldsBack()
	{
		BoxModel X = new BoxModel(2, 3, 0, 1, new int[] {0, 0}, 0, 0, 1, 1);
		BoxModel B = new BoxModel(2, 3, 0, 1, new int[] {1, 0}, 1, 0, 4, 1);
		// Subdivision type 1 splits B in two. B runs from x = 1 to 4, its longer side, so the cut
		// falls at 2.5.
		BoxModel[] L = BoxSubdivision.subdivideDFS(1, new BoxModel[] {X, B});
		assertEquals(3, L.length);
		assertEquals(2.5, L[1].x1, 0, "type 1 halves the longer side");
		// chop is expected to leave L[1] in place, as the same object.
		assertSame(L[1], BoxSubdivision.chop(L)[1]);
		L = BoxSubdivision.subdivideDFS(0, new BoxModel[] {X, B});
		// Type 0 splits B into four children above X. Their areas add up to 3, B's own 3 by 1
		// area.
		assertEquals(5, L.length);
		assertSame(X, L[0]);
		double area = 0;
		for (int k = 1; k < 5; k++)
		{
			assertEquals(1, L[k].AGE);
			assertTrue(B.containsWeak(new Complex(L[k].x0, L[k].y0)) && B.containsWeak(new Complex(L[k].x1, L[k].y1)));
			area += (L[k].x1-L[k].x0)*(L[k].y1-L[k].y0);
		}
		assertEquals(3, area, 0);
		L[4].COMPLETE = L[3].COMPLETE = L[1].COMPLETE = true;
		// With one child still open, the stack keeps all five entries and the open child is moved
		// to the top.
		L = BoxMerge.compress(BoxSubdivision.expose(L));
		assertEquals(5, L.length, "one child is open");
		assertFalse(L[4].COMPLETE, "the open child comes on top");
		L[4].COMPLETE = true;
		L = BoxMerge.compress(BoxSubdivision.expose(L));
		// When all four children are complete they fold away, leaving B (now complete) and X.
		assertArrayEquals(new BoxModel[] {B, X}, L);
		assertTrue(B.COMPLETE);
	}
}
