/*
 * Checks the PET window as a user runs it. The controls are switched to the PET page and slicer
 * presses are sent straight to the slicer's listeners. The slicer presets must set the slice state
 * and plane. Every tile and direction choice must draw. Computing must store orbit tiles and draw
 * the graph, and the slicer's info spot must open its help page.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The PET window as a user runs it: the slicer, the PET canvas and the graph canvas of a
 * headless Manager, with the PET page of the controls.
 */
public class PETWindowTest
{
	Manager M;

	@BeforeEach
	void build()
	{
		M = new Manager(new ControlCanvas());
		M.N.setSize(400, 400);
		M.S.setSize(680, 300);
		M.G.setSize(260, 400);
		M.C.setSize(505, 400);
		// Opens the PET page of the controls before each test.
		click(30, 117);
	}

	void click(int x, int y)
	{
		ProgramTest.click(M, x, y);
	}

	void slicer(int x, int y)
	{
		// One event goes to both mousePressed and mouseClicked, matching what AWT sends for a
		// single click.
		MouseEvent e = new MouseEvent(M.S, MouseEvent.MOUSE_PRESSED, 0, 0, x, y, 1, false, MouseEvent.BUTTON1);
		M.S.mousePressed(e);
		M.S.mouseClicked(e);
	}

	/**
	 * Counts the pixels that differ from the background colour.
	 */
	static int lit(BufferedImage I, Color background)
	{
		int n = 0;
		for (int x = 0; x < I.getWidth(); x++)
			for (int y = 0; y < I.getHeight(); y++)
				if (I.getRGB(x, y) != background.getRGB()) n++;
		return n;
	}

	@Test
	void presetsMoveTheSliceAndEachPartitionDraws()
	{
		slicer(340, 15);
		assertEquals(1, M.S.SLICE.STATE);
		Plane kite = M.S.SLICE.getPlane(M);
		// The kite preset's plane direction has third component 0.5 divided by the kite r[2] for
		// 2/9, within 0.01.
		assertEquals(0.5/QTCKite.getR(2.0/9, 2.0/9)[2], kite.V[1].x[2], 1e-2);
		slicer(400, 15);
		assertEquals(2, M.S.SLICE.STATE);
		for (int tile = 0; tile < 3; tile++)
			for (int dir = 0; dir < 2; dir++)
			{
				M.C.TILE.mode = tile;
				M.C.DIRECTION.mode = dir;
				// Each of the three tiles in each of the two directions must paint more than 1000
				// pixels that are not the first colour.
				assertTrue(lit(ProgramTest.paint(M.N), M.C.COLOR3.M[0].C) > 1000, tile + " " + dir);
			}
		slicer(100, 40);
		assertEquals(0, M.S.SLICE.STATE, "editing a direction leaves the preset");
	}

	@Test
	void computeStoresTheOrbitTilesAndDrawsItsGraph()
	{
		click(100, 102);
		click(400, 57);
		// Waits until the computation has halted, the graph holds one entry and the PET canvas
		// more than one.
		ProgramTest.await(() -> M.N.CP.halt == 0 && M.G.COUNT == 1 && M.N.COUNT > 1);
		assertTrue(lit(ProgramTest.paint(M.G), Color.black) > 0);
		assertTrue(lit(ProgramTest.paint(M.N), M.C.COLOR3.M[0].C) > 0);
	}

	@Test
	void infoOpensTheSlicerPage()
	{
		slicer(10, 10);
		assertEquals("The slicer", M.D.PAGE[0]);
	}
}
