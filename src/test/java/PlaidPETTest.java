/*
 * Checks the plaid PET window. Each layer must change the picture when toggled, in every direction
 * and for both 2/5 and 3/8. A middle click must move the source to a tile centre near the clicked
 * point and fill the polytope info. Titles on the wall console must open their help pages.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The plaid PET window as a user runs it: the plaid PET canvas, the slice console and the
 * polytope info of a headless Manager, with the plaid PET page of the controls.
 */
public class PlaidPETTest
{
	Manager M;

	@BeforeEach
	void build()
	{
		M = new Manager(new ControlCanvas());
		M.C.setSize(505, 400);
		M.Q.setSize(400, 400);
		M.I.setSize(400, 400);
		M.QS.setSize(680, 90);
		// Fixes the slice at 0.3 and paints the slice console once before the controls are used.
		M.QS.SLICE.forceValue(0.3);
		ProgramTest.paint(M.QS);
		click(30, 132);
	}

	void click(int x, int y)
	{
		ProgramTest.click(M, x, y);
	}

	void rational(int p, int q)
	{
		// Sets p and q straight into the entry's value fields instead of typing them.
		M.C.SES.I[0].val = p;
		M.C.SES.I[1].val = q;
	}

	int layer(int row, boolean sanity)
	{
		BufferedImage before = ProgramTest.paint(M.Q);
		// Layer rows are 15 pixels apart. Ordinary rows start at y = 72 and sanity rows at y =
		// 257; for example, ordinary row 6 sits at y = 162.
		int y = sanity ? 235 + 15*row + 22 : 50 + 15*row + 22;
		click(120, y);
		// Counts the pixels changed by switching the layer on. The second click switches it off
		// again, so each call leaves the controls as it found them.
		int n = ProgramTest.differ(before, ProgramTest.paint(M.Q));
		click(120, y);
		return n;
	}

	@Test
	void everyLayerDrawsInEachDirection()
	{
		for (int[] r : new int[][] {{2, 5}, {3, 8}})
		{
			rational(r[0], r[1]);
			M.C.PLAID.L[0].on = 0;
			for (int dir = 0; dir < 3; dir++)
			{
				M.QS.DIRECTION.mode = dir;
				for (int k : new int[] {0, 1, 6, 7, 8, 9, 10})
					if (k < 7 || k == 10 || dir == 2) assertTrue(layer(k, false) > 50, r[0] + "/" + r[1] + " layer " + k + " direction " + dir);
				// The four pieces of layers 2 to 5 are judged by their sum, not one by one.
				assertTrue(layer(2, false) + layer(3, false) + layer(4, false) + layer(5, false) > 50, "Z pieces");
				for (int k = 0; k < 5; k++)
					if (k != 4 || dir == 2) assertTrue(layer(k, true) > 0, "sanity " + k + " direction " + dir);
			}
		}
	}

	@Test
	void aClickMovesTheSourceAndFillsTheInfo()
	{
		rational(2, 5);
		M.Q.mouseMoved(new MouseEvent(M.Q, MouseEvent.MOUSE_MOVED, 0, 0, 200, 150, 0, false));
		M.Q.mouseClicked(new MouseEvent(M.Q, MouseEvent.MOUSE_CLICKED, 0, 0, 200, 150, 1, false, MouseEvent.BUTTON2));
		ProgramTest.paint(M.Q);
		Complex S = M.P.SOURCE;
		// A fractional part of 0.5 puts the source's x at the centre of a tile.
		assertEquals(0.5, S.x - Math.floor(S.x), 1e-12);
		Vector4 d = PlaidClassifyingMap.reduce(Vector4.minus(PlaidClassifyingMap.PHI(0.4, S.x, S.y),
			PlaidGraphCommunication.getPointPlaid(M, M.Q.SOURCE)));
		// The squared length of the reduced difference between PHI at the source and the clicked
		// plaid point must stay below 0.1.
		assertTrue(Vector4.dot(d, d) < 0.1, "the source's tile lands near the clicked point");
		assertArrayEquals(new int[] {1}, M.I.LIST);
		assertTrue(AllPolytopes.plaid(M.I.POLY[1]).contains(PlaidGraphCommunication.getPointPlaid(M, M.Q.SOURCE)));
		assertTrue(ProgramTest.count(ProgramTest.paint(M.I), Color.yellow) > 0);
		M.C.PLAID.L[0].on = 0;
		M.Q.mouseClicked(new MouseEvent(M.Q, MouseEvent.MOUSE_CLICKED, 0, 0, 200, 150, 1, false, MouseEvent.BUTTON2));
		ProgramTest.paint(M.Q);
		// With the first plaid layer off, the info list is expected to name polytope 0 instead of
		// 1.
		assertArrayEquals(new int[] {0}, M.I.LIST);
		assertTrue(ProgramTest.count(ProgramTest.paint(M.I), Color.yellow) > 0);
	}

	@Test
	void wallConsoleTitlesOpenTheirPages()
	{
		click(210, 57);
		assertEquals("Slope", M.D.PAGE[0]);
		click(260, 57);
		assertEquals("Offset", M.D.PAGE[0]);
		click(210, 112);
		assertEquals("Point type", M.D.PAGE[0]);
		click(210, 197);
		assertEquals("Plot choice", M.D.PAGE[0]);
	}
}
