/*
 * Holds the plot-mode controls: a colour-keyed BASIC panel, a CHOICE panel whose mode picks which
 * sub-panels are shown and clickable, and three integer selectors whose values become power-of-two
 * limits. render and process branch on CHOICE.mode in the same way: 0 shows AG and STYLE, 1 shows
 * LOCAL and ACTION, 2 shows RANGE and SURVEY, and 3 shows CLUSTER. BASIC, CHOICE and the three
 * limit selectors are drawn and updated in every mode.
 */
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

public class ControlMain
	{
	ControlPanelColor BASIC;
	SelectInteger WIDTH, HEIGHT, LIMIT;
	ControlPanel CHOICE, SCALE, STYLE, AG, SURVEY, RANGE, CLUSTER, ACTION, LOCAL;
	int x, y;

	public ControlMain(int x, int y)
		{
			this.x = x; this.y = y;
			// All positions are offsets from the panel origin (x, y); the three selectors share a
			// column at x+245.
			LIMIT = new SelectInteger(245 + this.x, 180 + this.y, 36, 15, 16, 1, 22, 1);
			WIDTH = new SelectInteger(245 + this.x, 123 + this.y, 36, 15, 5, 1, 15, 1);
			HEIGHT = new SelectInteger(245 + this.x, 143 + this.y, 36, 15, 5, 1, 15, 1);
			setPanels();
		}

	public void setPanels()
		{
			Color c[] = new Color[] { new Color(0, 180, 180), Color.white, Color.white, Color.black, new Color(150, 150, 150) };
			String S[] = new String[] { "marker", "domain", "fine grid", "displays" };
			Color R[] = new Color[] { new Color(255, 255, 0), new Color(255, 255, 255, 100), new Color(255, 255, 255, 50) };
			int[] M = new int[] { 1, 1, 0 };
			BASIC = new ControlPanelColor(c, S, M, 3, R);

			S = new String[] { "graph", "plaid", "survey", "cluster", "plot mode" };
			M = new int[] { 0, 1, 0, 0 };
			CHOICE = new ControlPanel(c, S, M, 4);
			// CHOICE starts in mode 1, so LOCAL and ACTION are the first sub-panels shown.
			CHOICE.mode = 1;

			S = new String[] { "basic", "modular", "trace(as)", "block(df)", "graph mode" };
			M = new int[] { 1, 0, 0, 0 };
			AG = new ControlPanel(c, S, M, 4);
			AG.mode = 0;

			S = new String[] { "draw", "fill", "style" };
			M = new int[] { 1, 0 };
			STYLE = new ControlPanel(c, S, M, 2);
			STYLE.mode = 0;

			S = new String[] { "<1/3", ">1/3", "survey" };
			M = new int[] { 1, 0 };
			SURVEY = new ControlPanel(c, S, M, 2);
			SURVEY.mode = 0;

			S = new String[] { "all", "level 0", "empty", "range" };
			M = new int[] { 1, 0, 0 };
			RANGE = new ControlPanel(c, S, M, 3);
			RANGE.mode = 0;

			S = new String[] { "end", "mismatch", "under", "over", "halt" };
			M = new int[] { 1, 1, 0, 0 };
			CLUSTER = new ControlPanel(c, S, M, 4);
			CLUSTER.mode = 0;

			S = new String[] { "basic", "plaid", "recursive", "recur+hide", "perfect", "plot method" };
			M = new int[] { 1, 0,  0, 0,  0 };
			ACTION = new ControlPanel(c, S, M, 5);
			ACTION.mode = 0;

			S = new String[] { "global", "local", "plot domain" };
			M = new int[] { 1, 0 };
			LOCAL = new ControlPanel(c, S, M, 2);
			LOCAL.mode = 0;
		}

	public int getLimit()
		{
			// Each limit is 2 raised to its selector's value, cast to int; a value of 16 gives
			// 65536, and 5 gives 32.
			return (int)Math.pow(2, LIMIT.val);
		}

	public int getWidthLimit()
		{
			return (int)Math.pow(2, WIDTH.val);
		}

	public int getHeightLimit()
		{
			return (int)Math.pow(2, HEIGHT.val);
		}


	/**
	 * render calls this after its mode branches, so all three limit selectors are drawn in every
	 * plot mode.
	 */
	public void renderLimits(Graphics2D g)
		{
			renderBasic(g);
			renderBlock(g);
		}

	public void renderBasic(Graphics2D g)
		{
			LIMIT.render2(g, new Color(255,0,0), Color.white, Color.white);
		}

	public void renderBlock(Graphics2D g)
		{
			WIDTH.render2(g, new Color(255,0,0), Color.white, Color.white);
			HEIGHT.render2(g, new Color(255,0,0), Color.white, Color.white);
		}

	public int getOption()
		{
			return CHOICE.mode;
		}

	public void render(Graphics2D g)
		{
			// BASIC sits 85 pixels below CHOICE, and each sub-panel is drawn 84 pixels to the
			// right of them.
			BASIC.render(g, x, y + 85, 80);
			CHOICE.render(g, x, y, 80);

			if (CHOICE.mode == 0)
				{
					AG.render(g, x + 84, y, 77);
					STYLE.render(g, x + 84, y + 85, 76);
				}
			if (CHOICE.mode == 1)
				{
					LOCAL.render(g, x + 84, y, 77);
					ACTION.render(g, x + 84, y + 55, 76);
				}
			if (CHOICE.mode == 2)
				{
					RANGE.render(g, x + 84, y, 77);
					SURVEY.render(g, x + 84, y + 70, 77);
				}
			if (CHOICE.mode == 3)
				CLUSTER.render(g, x + 84, y, 77);
			g.setColor(Color.white);
			renderLimits(g);
		}

	public void process(MouseEvent e, Color C, Manager MAN)
		{
			MouseData M = MouseData.process(e);
			BASIC.process(M.X, C);
			// CHOICE is updated first, so a click that changes the plot mode is passed in the same
			// event to the sub-panels of the new mode, not the old one.
			CHOICE.switchMode(M.X);

			if (CHOICE.mode == 0)
				{
					STYLE.switchMode(M.X);
					AG.switchMode(M.X);
				}
			if (CHOICE.mode == 1)
				{
					LOCAL.switchMode(M.X);
					ACTION.switchMode(M.X);
				}
			if (CHOICE.mode == 2)
				{
					SURVEY.switchMode(M.X);
					RANGE.switchMode(M.X);
				}
			if (CHOICE.mode == 3)
				CLUSTER.toggle(M.X);

			// The limit selectors take every click whatever the mode, matching render.
			LIMIT.modify(M.X);
			WIDTH.modify(M.X);
			HEIGHT.modify(M.X);
		}

	public void processKey(KeyEvent e)
		{
		}

	}
