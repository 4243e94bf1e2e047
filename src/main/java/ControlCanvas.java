/*
 * Draws and drives the control window. paint fills the background, draws the controls shown on
 * every page, then only the block for the current PAGE.mode (0 to 4). process hands a click first
 * to those shared controls and run buttons, then only to the current page's controls, and ends
 * with M.repaint(). Long jobs run on threads of their own through start, and halt sets stop flags
 * on the last job of each kind. M is used on every click and key, so it must be set before any
 * input arrives.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * The control window's canvas. The shape entry (SES, also read as PAR and SES1), the current
 * colour CS, the page switch, the run buttons and PROGRESS are always shown; PAGE chooses the
 * other controls: the graph and plaid models, the grid, and the views.
 */
public class ControlCanvas extends java.awt.Canvas implements KeyListener
{
	Manager M;
	/**
	 * All three names hold one object (see the constructor), so a change made through any of them
	 * shows in the others.
	 */
	ShapeEntryBasic SES, PAR, SES1;
	ListenSquare CS;
	ControlPanel PAGE, CUBE, ACTION, TILE, DIRECTION, PLAID, SANITY;
	WallConsole WAL;
	ControlMain GRAPH;
	ControlGrid GRID;
	ScaleConsole SCALE;
	BoxConsole BOX;
	ControlPanelColor AG, MODEL, SPACETIME, COLOR3;
	SelectInteger CAPACITY2, FRAME, ORBIT;
	/**
	 * Written by a worker thread in start when a check fails, and drawn by paint at the foot of
	 * the window.
	 */
	String PROGRESS = "";
	ListenSquare PLAY, HALT, CROSSES, MAPS, COINCIDENCE, COMPUTE, PET, PLAIDPET;
	/**
	 * Index i pairs with VIEWS[i] for the label and with the i-th show call in process.
	 */
	ListenSquare[] VIEW = new ListenSquare[5];
	String[] VIEWS = {"spacetime", "truchet", "cube", "subdivision", "colors"};
	/**
	 * The last started job of each kind, kept so halt and a fresh start can reach it; null until
	 * that job is first started.
	 */
	AGCompute AGC;
	BoxCompute BOXC;
	DebugAGTransforms MAPC;
	DebugCoincidence COINC;

	public ControlCanvas()
	{
		SES = new ShapeEntryBasic(5, 5);
		PAR = SES;
		SES1 = SES;
		CS = new ListenSquare(5, 145, 80, 18, new Color(0, 120, 255));
		Color[] c = {new Color(0, 180, 180), Color.white, Color.white, Color.black, new Color(150, 150, 150)};
		// The sixth label is the title (ControlPanel draws labels[n] as the title), and the
		// starting mode 0 is the graph page.
		PAGE = new ControlPanel(c, new String[] {"graph", "grid", "views", "PET", "plaid PET", "page"}, new int[] {1, 0, 0, 0, 0}, 5);
		PLAY = new ListenSquare(5, 175, 80, 16);
		HALT = new ListenSquare(5, 195, 80, 16);
		CROSSES = new ListenSquare(5, 215, 80, 16);
		MAPS = new ListenSquare(5, 235, 80, 16);
		COINCIDENCE = new ListenSquare(5, 255, 80, 16);
		GRAPH = new ControlMain(95, 50);
		GRID = new ControlGrid(180, 130);
		SCALE = new ScaleConsole(-35, -50);
		BOX = new BoxConsole(300, 250);
		// Seven labels for six switches: the last one, "graph layers", is the title; the six
		// colours are the starting swatches.
		AG = new ControlPanelColor(c, new String[] {"polygons", "first orbit", "lattice", "orbits", "boxes", "nearest", "graph layers"},
			new int[] {0, 0, 0, 1, 1, 0}, 6, new Color[] {new Color(0, 200, 255, 120), Color.yellow, new Color(0, 120, 0),
			new Color(255, 120, 0), new Color(255, 0, 255), Color.red});
		MODEL = new ControlPanelColor(c, new String[] {"curves", "light points", "pixels", "plaid layers"},
			new int[] {1, 0, 0}, 3, new Color[] {new Color(255, 100, 0), Color.white, new Color(0, 120, 255)});
		SPACETIME = new ControlPanelColor(c, new String[] {"background", "grid", "lines", "pixels H", "pixels V", "frame",
			"marker", "low capacity", "spacetime"}, new int[] {1, 1, 1, 1, 1, 1, 1, 0}, 8, new Color[] {new Color(0, 0, 60),
			new Color(80, 80, 80), new Color(0, 160, 255), Color.red, Color.green, Color.white, Color.yellow, Color.magenta});
		CUBE = new ControlPanel(c, new String[] {"edges", "white", "faces", "cube fill"}, new int[] {1, 0, 0}, 3);
		CAPACITY2 = new SelectInteger(300, 65, 50, 18, 1, 0, 200, 1);
		FRAME = new SelectInteger(300, 105, 50, 18, 0, -200, 200, 1);
		// VIEW[0] shares its rectangle with COMPUTE and PLAIDPET, and ORBIT shares CAPACITY2's
		// place; the PAGE.mode checks in process stop one click from firing controls on two pages.
		for (int i = 0; i < VIEW.length; i++) VIEW[i] = new ListenSquare(380, 50 + 20*i, 90, 16);
		ACTION = new ControlPanel(c, new String[] {"graph", "one tile", "orbit tiles", "compute"}, new int[] {1, 0, 0}, 3);
		ORBIT = new SelectInteger(300, 65, 60, 18, 10, 1, 20, 1);
		COLOR3 = new ControlPanelColor(c, new String[] {"background", "axes", "by address", "PET colors"}, new int[] {1, 1, 0}, 3,
			new Color[] {new Color(0, 0, 60), Color.white, new Color(0, 150, 255)});
		TILE = new ControlPanel(c, new String[] {"small", "medium", "large", "partition"}, new int[] {1, 0, 0}, 3);
		DIRECTION = new ControlPanel(c, new String[] {"X1", "X2", "direction"}, new int[] {1, 0}, 2);
		COMPUTE = new ListenSquare(380, 50, 90, 16);
		PET = new ListenSquare(380, 70, 90, 16);
		PLAID = new ControlPanel(c, new String[] {"partition", "clean", "Z piece 0", "Z piece 1", "Z piece 2", "Z piece 3",
			"Z tiling", "hit set", "hit set hi", "hit set lo", "reminder", "plaid PET layers"}, new int[] {1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1}, 11);
		SANITY = new ControlPanel(c, new String[] {"class map", "walls", "vertical", "horizontal", "hit check", "sanity"},
			new int[] {0, 0, 0, 0, 0}, 5);
		WAL = new WallConsole(205, 50);
		PLAIDPET = new ListenSquare(380, 50, 90, 16);
		addKeyListener(this);
		addMouseListener(new MouseAdapter()
			{
			public void mousePressed(MouseEvent e)
				{
				process(e);
				}
			public void mouseEntered(MouseEvent e)
				{
				requestFocus();
				}
			});
	}

	public void paint(Graphics g0)
	{
		Graphics2D g = (Graphics2D) g0;
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g.setColor(new Color(20, 20, 60));
		g.fillRect(0, 0, getWidth(), getHeight());
		SES.render(g);
		PAGE.render(g, 5, 50, 80);
		// The square is drawn in its own colour CS.C, the current colour that process passes to
		// the colour panels.
		CS.render(g, CS.C);
		String[] run = {"play", "halt", "crosses", "check maps", "coincidence"};
		ListenSquare[] L = {PLAY, HALT, CROSSES, MAPS, COINCIDENCE};
		for (int i = 0; i < L.length; i++) button(g, L[i], run[i]);
		g.setColor(Color.white);
		g.drawString("color", 10, 158);
		g.drawString(PROGRESS, 5, 290);
		// ControlPanel.render places the switches where they are drawn, so controls of a hidden
		// page keep their last positions; the mode checks in process keep clicks off them.
		if (PAGE.mode == 0)
		{
			GRAPH.render(g);
			SCALE.render(g);
			AG.render(g, 95, 250, 100);
			MODEL.render(g, 200, 250, 95);
			BOX.render(g);
		}
		if (PAGE.mode == 1) GRID.render(g);
		if (PAGE.mode == 2)
		{
			SPACETIME.render(g, 95, 50, 110);
			CUBE.render(g, 95, 195, 90);
			CAPACITY2.render(g, Color.blue, Color.white, Color.white);
			FRAME.render(g, Color.blue, Color.white, Color.white);
			g.setColor(Color.white);
			g.drawString("low capacity", 290, 60);
			g.drawString("frame", 290, 100);
			for (int i = 0; i < VIEW.length; i++) button(g, VIEW[i], VIEWS[i]);
		}
		if (PAGE.mode == 3)
		{
			ACTION.render(g, 95, 50, 90);
			COLOR3.render(g, 95, 125, 110);
			TILE.render(g, 210, 125, 80);
			DIRECTION.render(g, 210, 200, 80);
			ORBIT.render2(g, Color.blue, Color.white, Color.white);
			g.drawString("orbit length", 290, 60);
			button(g, COMPUTE, "compute");
			button(g, PET, "PET window");
		}
		if (PAGE.mode == 4)
		{
			PLAID.render(g, 95, 50, 100);
			SANITY.render(g, 95, 235, 100);
			WAL.render(g);
			button(g, PLAIDPET, "plaid PET");
		}
	}

	public void button(Graphics2D g, ListenSquare L, String label)
	{
		L.render(g, new Color(0, 100, 0));
		g.setFont(new Font("Helvetica", Font.PLAIN, 11));
		// The label sits 4 pixels in from the button's left edge and 4 above its bottom edge.
		g.drawString(label, (int) L.x + 4, (int) (L.y + L.h - 4));
	}

	public void process(MouseEvent e)
	{
		Point p = e.getPoint();
		SES.processMouse(e);
		// The page is switched before the blocks below read PAGE.mode, so the rest of this click
		// is routed by the new page.
		PAGE.switchMode(p);
		if (CS.inside(p) == 1) M.showColors();
		if (PLAY.inside(p) == 1) play();
		if (HALT.inside(p) == 1) halt();
		if (CROSSES.inside(p) == 1) start(() -> CrossingModel.drawCrosses(M));
		// The previous job is told to stop before MAPC is replaced, since halt could not reach it
		// afterwards; COINC works the same way below.
		if (MAPS.inside(p) == 1 && MAPC != null) MAPC.HALT = true;
		if (MAPS.inside(p) == 1) start(MAPC = new DebugAGTransforms());
		if (COINCIDENCE.inside(p) == 1 && COINC != null) COINC.HALT = true;
		if (COINCIDENCE.inside(p) == 1) start(COINC = new DebugCoincidence());
		if (PAGE.mode == 0)
		{
			GRAPH.process(e, CS.C, M);
			SCALE.process(p);
			AG.process(p, CS.C);
			MODEL.process(p, CS.C);
			BOX.process(p);
		}
		if (PAGE.mode == 1) GRID.process(e, CS.C, M);
		if (PAGE.mode == 2)
		{
			SPACETIME.process(p, CS.C);
			CUBE.switchMode(p);
			CAPACITY2.modify(p);
			FRAME.modify(p);
			// Only a click that moves FRAME (upOrDown nonzero) rescales the spacetime view, and
			// only while that window is displayable.
			if (FRAME.upOrDown(p) != 0 && M.ST.isDisplayable()) M.ST.rescale();
			if (VIEW[0].inside(p) == 1) M.showSpacetime();
			if (VIEW[1].inside(p) == 1) M.showTruchet();
			if (VIEW[2].inside(p) == 1) M.showCube();
			if (VIEW[3].inside(p) == 1) M.showCluster();
			if (VIEW[4].inside(p) == 1) M.showColors();
		}
		if (PAGE.mode == 3)
		{
			ACTION.toggle(p);
			COLOR3.process(p, CS.C);
			TILE.switchMode(p);
			DIRECTION.switchMode(p);
			ORBIT.modify(p);
			if (COMPUTE.inside(p) == 1) start(M.N.CP);
			if (PET.inside(p) == 1) M.showPET();
		}
		if (PAGE.mode == 4)
		{
			PLAID.toggle(p);
			SANITY.toggle(p);
			WAL.process(p, CS.C);
			if (PLAIDPET.inside(p) == 1) M.showPlaidPET();
		}
		M.repaint();
	}

	/**
	 * Starts the computation of the chosen model at the main plot's source: the arithmetic
	 * graph for CHOICE graph, the box model for CHOICE plaid. The source is handed on in
	 * period-box units, one block of the plaid model to a unit.
	 */
	public void play()
	{
		// One block of side p+q becomes one unit: for p=3, q=2 a source at (7.5, 2.5) is passed on
		// as (1.5, 0.5).
		Complex Z = M.P.SOURCE.scale(1.0/(M.p() + M.q()));
		// A CHOICE mode other than 0 or 1 starts nothing.
		if (GRAPH.CHOICE.mode == 0) start(AGC = new AGCompute(Z, M));
		if (GRAPH.CHOICE.mode == 1) start(BOXC = new BoxCompute(Z, M));
	}

	public void halt()
	{
		// Only flags are set here; the threads are not waited for or joined.
		if (AGC != null) AGC.halt = 0;
		if (BOXC != null) BOXC.halt = 0;
		if (MAPC != null) MAPC.HALT = true;
		if (COINC != null) COINC.HALT = true;
	}

	/**
	 * Runs R on a thread of its own; a failed check shows in PROGRESS.
	 */
	public void start(Runnable R)
	{
		// Only ProofException is caught; any other exception ends the thread without touching
		// PROGRESS.
		new Thread(() ->
			{
			try
				{
				R.run();
				}
			catch (ProofException ex)
				{
				// PROGRESS is set from the worker thread, and repaint asks for a redraw so the
				// message appears.
				PROGRESS = "fails: " + ex.getMessage();
				repaint();
				}
			}).start();
	}

	/**
	 * Only typed characters reach the shape entry; keyPressed and keyReleased are empty but the
	 * KeyListener interface requires them.
	 */
	public void keyTyped(KeyEvent k)
	{
		SES.processKey(k);
		M.repaint();
	}

	public void keyPressed(KeyEvent k) {}

	public void keyReleased(KeyEvent k) {}
}
