/*
 * Checks point assignment at depth 1 for 2/3. The centre box gets four crossing points that form a
 * cross, so it stays incomplete. Each of its four quarters then gets one point and completes. A
 * box with two points on the same side is not a cross.
 */
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

public class BoxProcessTest
{
	@Test
	void theCentreBoxHoldsACrossAndItsQuartersSettle()
	{
		// At depth 1 the + octaves from the block's corners cross each side of the inset square once.
		BoxModel[] L = {BoxGenerate.getBoxModels(0, 1, 2, 3)[4]};
		BoxProcess.assignPoints(L[0]);
		assertEquals(4, L[0].POINTS);
		assertFalse(L[0].COMPLETE);
		assertEquals(1, BoxProcess.isCross(L[0]));
		L = BoxSubdivision.subdivideDFS(0, L);
		for (BoxModel B : L)
		{
			BoxProcess.assignPoints(B);
			assertEquals(1, B.POINTS);
			assertTrue(B.COMPLETE);
		}
		BoxModel N = new BoxModel(2, 3, 0, 1, new int[] {0, 0}, 0, 0, 1, 1);
		N.POINTS = 4;
		N.CROSSES = new Complex[] {new Complex(0, .2), new Complex(0, .7), new Complex(1, .5), new Complex(.5, 1)};
		assertEquals(0, BoxProcess.isCross(N), "two points on one side");
	}
}
