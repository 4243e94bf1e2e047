/*
 * Runs the program headless and drives it as a user would. A Manager is built for each test,
 * clicks and keys go to the control canvas, and canvases are painted onto images whose pixels are
 * then counted or compared. The tests cover entering a rational, the plaid view and its mouse and
 * zoom, block stepping, pinwheel orbits and blocks, the box and crossing models, graph polytope
 * layers, the side views and the run-until-halted checks. Background computations are awaited by
 * polling their state.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The program's jobs as a user runs them: the Manager built headless, clicks and keys sent to
 * the control canvas, the canvases painted on images.
 */
public class ProgramTest
{
	Manager M;

	@BeforeEach
	void build()
	{
		M = new Manager(new ControlCanvas());
		M.C.setSize(505, 400);
		M.P.setSize(600, 600);
		M.C.SCALE.rescale0();
	}

	/**
	 * Every canvas must have a size before painting. BufferedImage rejects a zero width or height
	 * with IllegalArgumentException.
	 */
	static BufferedImage paint(Canvas c)
	{
		BufferedImage I = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
		c.paint(I.createGraphics());
		return I;
	}

	/**
	 * Counts only pixels that exactly match the given colour.
	 */
	static int count(BufferedImage I, Color c)
	{
		int n = 0;
		for (int x = 0; x < I.getWidth(); x++)
			for (int y = 0; y < I.getHeight(); y++)
				if (I.getRGB(x, y) == c.getRGB()) n++;
		return n;
	}

	/** A click on the control canvas as the user sees it, painted. */
	static void click(Manager M, int x, int y)
	{
		paint(M.C);
		M.C.process(Events.click(x, y));
	}

	void click(int x, int y)
	{
		click(M, x, y);
	}

	void type(String keys)
	{
		// Sends one KEY_TYPED event per character.
		for (char c : keys.toCharArray()) M.C.keyTyped(Events.key(c));
	}

	/** Types p/q into the shape entry. */
	void rational(int p, int q)
	{
		click(10, 8);
		// Three backspaces clear up to three digits before the new value is typed.
		type("\b\b\b" + p);
		click(10, 26);
		type("\b\b\b" + q);
	}

	static void await(BooleanSupplier done)
	{
		// Polls every 50 ms for up to 600 rounds, about 30 seconds. The final assertion makes a
		// timeout fail the test.
		for (int i = 0; i < 600 && !done.getAsBoolean(); i++)
			try { Thread.sleep(50); } catch (InterruptedException e) {}
		assertTrue(done.getAsBoolean());
	}

	@Test
	void startFollowsTheTypedRational()
	{
		rational(3, 8);
		assertEquals(3, M.p());
		assertEquals(8, M.q());
		assertSame(M, M.P.M);
		assertTrue(count(paint(M.C), Color.white) > 0);
		// For 3/8 the limits run from 0 to 11, which is p+q.
		assertArrayEquals(new int[] {0, 11}, M.P.getLimits());
	}

	@Test
	void plaidViewDrawsCurvesAndFollowsTheMouse()
	{
		rational(2, 5);
		assertTrue(count(paint(M.P), M.C.MODEL.M[0].C) > 100);
		M.P.mouseMoved(new MouseEvent(M.P, MouseEvent.MOUSE_MOVED, 0, 0, 300, 200, 0, false));
		M.P.mouseClicked(new MouseEvent(M.P, MouseEvent.MOUSE_CLICKED, 0, 0, 300, 200, 1, false, MouseEvent.BUTTON2));
		assertEquals(0, Complex.dist(M.P.SOURCE, M.P.unTransform(new Point(300, 200))), 1e-9);
		double scale = M.P.A.getScaleX();
		M.P.keyTyped(Events.key('z'));
		assertEquals(2*scale, M.P.A.getScaleX(), 1e-9);
	}

	@Test
	void scaleConsoleStepsBlocksAndResets()
	{
		rational(2, 5);
		// One block step forward for 2/5: block 1 has its source at (7.5, -6.5) and limits 7 to
		// 14, with p+q = 7.
		click(420, 90);
		assertEquals(1, M.P.getBlockNumber());
		assertEquals(7.5, M.P.SOURCE.x, 1e-9);
		assertEquals(-6.5, M.P.SOURCE.y, 1e-9, "odd blocks lie below the axis");
		assertArrayEquals(new int[] {7, 14}, M.P.getLimits());
		click(390, 55);
		assertEquals(0, M.P.getBlockNumber());
		assertEquals(0.5, M.P.SOURCE.x, 1e-9);
	}

	@Test
	void pinwheelGraphTracesOrbitsAndBlocks()
	{
		rational(2, 5);
		click(100, 67);
		click(185, 82);
		click(10, 180);
		// Waits until at least one orbit exists and the graph computation's halt flag is back to
		// 0.
		await(() -> M.P.ORBITS.size() > 0 && M.C.AGC.halt == 0);
		rational(3, 8);
		// Entering a new rational clears the old orbits.
		assertTrue(M.P.ORBITS.isEmpty(), "the 2/5 orbits go with 2/5");
		click(10, 180);
		await(() -> M.P.ORBITS.size() == 3 && M.C.AGC.halt == 0);
		click(185, 97);
		click(10, 180);
		await(() -> M.P.ORBITS.size() == 4 && M.C.AGC.halt == 0);
		click(185, 112);
		click(10, 180);
		await(() -> M.P.BLOCKS.size() > 10 && M.C.AGC.halt == 0);
		assertTrue(count(paint(M.P), M.C.AG.M[3].C) > 0);
	}

	@Test
	void boxModelShowsTheBoxesOfTheDepth() throws InterruptedException
	{
		rational(2, 5);
		click(10, 180);
		// Depth 1 for 2/5 is expected to give nine boxes, each with as many crosses as points.
		await(() -> M.P.BOXES.size() == 9);
		for (BoxModel B : M.P.BOXES) assertEquals(B.POINTS, B.CROSSES.length);
		assertTrue(count(paint(M.P), M.C.AG.M[4].C) > 0);
		rational(9, 10);
		click(60, 87);
		click(310, 105);
		click(60, 72);
		rational(2, 5);
		click(100, 97);
		click(100, 82);
		click(185, 157);
		assertEquals(2, M.C.GRAPH.ACTION.mode);
		assertEquals(0, M.C.GRAPH.SURVEY.mode, "the hidden survey panel keeps its mode");
		click(10, 180);
		Thread.sleep(300);
		// After a short pause the box run must have ended with halt 0, having produced no boxes.
		assertEquals(0, M.C.BOXC.halt, "depth 9 is too deep for 2/5: no boxes, and the run ends");
	}

	@Test
	void crossingModelFindsBinnedCrossesOfTheVisibleGrids()
	{
		rational(2, 5);
		click(60, 87);
		click(128, 130);
		click(232, 130);
		assertArrayEquals(new int[] {1, 1, 0, 0}, M.C.GRID.ari);
		click(60, 72);
		click(320, 287);
		click(10, 220);
		await(() -> M.P.CROSSES.size() > 0);
		// Z.y · 14 must be a whole number, so each y is a multiple of 1/14, half of 1/7.
		for (Complex Z : M.P.CROSSES) assertEquals(Z.y*14, Math.round(Z.y*14), 1e-9, "binned to the half steps of 1/7");
	}

	/**
	 * Counts pixels that differ between the two images. B must be at least as large as A.
	 */
	static int differ(BufferedImage A, BufferedImage B)
	{
		int n = 0;
		for (int x = 0; x < A.getWidth(); x++)
			for (int y = 0; y < A.getHeight(); y++)
				if (A.getRGB(x, y) != B.getRGB(x, y)) n++;
		return n;
	}

	@Test
	void graphPolytopeLayersDrawOverThePlaid()
	{
		rational(2, 5);
		click(60, 87);
		click(128, 130);
		click(60, 72);
		BufferedImage plaid = paint(M.P);
		for (int[] at : new int[][] {{100, 272}, {100, 287}, {100, 302}, {100, 347}, {205, 302}})
		{
			click(at[0], at[1]);
			// Each position is clicked twice, once to switch its layer on and once to switch it
			// off, so the next layer is compared against the bare plaid.
			assertTrue(differ(plaid, paint(M.P)) > 20, "layer at " + at[1]);
			click(at[0], at[1]);
		}
	}

	@Test
	void viewsDrawTheTilesOfTheSource()
	{
		rational(2, 5);
		M.P.SOURCE = new Complex(4.5, 1.5);
		M.repaint();
		// Setting SOURCE and repainting gives the spacetime view the very same Complex object.
		assertSame(M.P.SOURCE, M.ST.Z);
		M.ST.setSize(420, 460);
		assertTrue(count(paint(M.ST), Color.white) > 10, "spacetime");
		M.ST.keyTyped(Events.key('a'));
		assertEquals(1, M.C.FRAME.val);
		M.TR.setSize(400, 480);
		assertTrue(count(paint(M.TR), new Color(255, 150, 50)) > 1000, "truchet");
		Cube CU = new Cube();
		CU.M = M;
		CU.Z = M.P.SOURCE;
		CU.setSize(400, 400);
		assertTrue(count(paint(CU), new Color(255, 100, 0)) + count(paint(CU), Color.white) > 0, "cube");
		ClusterCanvas CL = new ClusterCanvas();
		CL.M = M;
		CL.setSize(440, 500);
		assertTrue(count(paint(CL), Color.green) > 100, "subdivision");
		ColorControl CC = new ColorControl();
		CC.M = M;
		CC.setSize(200, 400);
		// A press near the bottom-right corner picks the last swatch, which becomes the selected
		// colour.
		CC.getMouseListeners()[0].mousePressed(Events.click(190, 390));
		assertEquals(ColorControl.swatch(ColorControl.COLS - 1, ColorControl.ROWS - 1), M.C.CS.C);
	}

	@Test
	void checksRunUntilHalted() throws InterruptedException
	{
		click(10, 240);
		click(10, 260);
		Thread.sleep(300);
		click(10, 200);
		// The click at (10, 200) must halt both running checks and clear the progress text.
		assertTrue(M.C.MAPC.HALT && M.C.COINC.HALT);
		assertEquals("", M.C.PROGRESS);
	}
}
