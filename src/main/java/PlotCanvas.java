import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.Path2D;
import java.util.ArrayList;
import java.util.List;

/**
 * The main plot: the plaid model plane around SOURCE, one block of width p+q at a time. It
 * draws the plaid tiles and curves, the BASIC layers, the AGPlot overlays that AG switches
 * on, the ControlGrid layers, and what the computations hand it: orbits and first-return
 * blocks of the arithmetic graph (lattice coordinates, drawn through k2pAffine), boxes and
 * cross points.
 */
public class PlotCanvas extends ScaleCanvas implements MouseListener, MouseMotionListener, KeyListener
{
	Manager M;
	Point JX;
	int JUMP = 1;
	List<Object[]> ORBITS = new ArrayList<Object[]>();
	List<Path2D.Double> BLOCKS = new ArrayList<Path2D.Double>();
	List<BoxModel> BOXES = new ArrayList<BoxModel>();
	List<Complex> CROSSES = new ArrayList<Complex>();
	int[] PQ = {0, 0};

	public PlotCanvas()
	{
		addMouseListener(this);
		addMouseMotionListener(this);
		addKeyListener(this);
		setScales(20, 350, 25);
	}

	public int getBlockNumber()
	{
		return M.C.SCALE.S.val;
	}

	/**
	 * The x-range {b(p+q), (b+1)(p+q)} of the current block b.
	 */
	public int[] getLimits()
	{
		int n = M.p() + M.q();
		int b = getBlockNumber();
		return new int[] {b*n, (b + 1)*n};
	}

	/**
	 * The period box of the current block: its x-range by [-(p+q), p+q].
	 */
	public Path2D.Double getFrame()
	{
		int[] L = getLimits();
		int n = L[1] - L[0];
		return rectangle(L[0], -n, L[1], n);
	}

	/**
	 * The square of 2c tiles a side around the tile that holds SOURCE.
	 */
	public Path2D.Double getLittleFrame(int c)
	{
		double x = Math.floor(SOURCE.x), y = Math.floor(SOURCE.y);
		return rectangle(x - c + 1, y - c + 1, x + c, y + c);
	}

	public static Path2D.Double rectangle(double x0, double y0, double x1, double y1)
	{
		Path2D.Double R = new Path2D.Double();
		R.moveTo(x0, y0);
		R.lineTo(x1, y0);
		R.lineTo(x1, y1);
		R.lineTo(x0, y1);
		R.closePath();
		return R;
	}

	/**
	 * The map from the lattice of the arithmetic graph of p/q to the plaid plane.
	 */
	public static AffineTransform k2p(int p, int q)
	{
		Complex O = AGTransforms.k2pAffine(p, q, new Complex(0, 0));
		Complex U = Complex.minus(AGTransforms.k2pAffine(p, q, new Complex(1, 0)), O);
		Complex V = Complex.minus(AGTransforms.k2pAffine(p, q, new Complex(0, 1)), O);
		return new AffineTransform(U.x, U.y, V.x, V.y, O.x, O.y);
	}

	public void nextOrbit(GeneralPath gp, int style, int p, int q, int P, int Q)
	{
		synchronized (this)
		{
			ORBITS.add(new Object[] {new Path2D.Double(gp, k2p(p, q)), style, M.C.CS.C});
		}
	}

	public void nextBlock(GeneralPath gp, int P, int Q)
	{
		synchronized (this)
		{
			BLOCKS.add(new Path2D.Double(gp, k2p(P, Q)));
		}
	}

	public synchronized void nextBox(BoxModel B)
	{
		BOXES.add(B);
	}

	public synchronized void nextCross(Complex Z)
	{
		CROSSES.add(Z);
	}

	/**
	 * Empties the orbits, blocks, boxes and cross points when p/q is no longer the one they
	 * were computed for.
	 */
	public synchronized void follow(int p, int q)
	{
		if (PQ[0] == p && PQ[1] == q) return;
		PQ = new int[] {p, q};
		ORBITS.clear();
		BLOCKS.clear();
		BOXES.clear();
		CROSSES.clear();
	}

	public synchronized void paint(Graphics g0)
	{
		Graphics2D g = (Graphics2D) g0;
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g.setColor(new Color(10, 10, 40));
		g.fillRect(0, 0, getWidth(), getHeight());
		ControlPanelColor B = M.C.GRAPH.BASIC, MO = M.C.MODEL, AG = M.C.AG;
		if (MO.L[2].on == 1) AGPlot.drawPixelFail(M, g);
		if (B.L[2].on == 1) drawGrid(g, B.M[2].C);
		if (B.L[1].on == 1) fill(g, getFrame(), B.M[1].C);
		if (MO.L[0].on == 1 || MO.L[1].on == 1) drawTiles(g);
		if (AG.L[0].on == 1) AGPlot.blockPlot(M, g);
		if (AG.L[1].on == 1) AGPlot.firstPolygon(M, g, true);
		if (AG.L[2].on == 1) AGPlot.drawAGLattice(M, g);
		if (AG.L[3].on == 1) drawOrbits(g);
		if (AG.L[4].on == 1) for (BoxModel X : BOXES) draw(g, X.getPath(), AG.M[4].C);
		if (AG.L[5].on == 1) AGPlot.nearestGrid(M, g);
		drawGridLayers(g);
		if (B.L[0].on == 1) dot(g, SOURCE, B.M[0].C, 8);
	}

	public void draw(Graphics2D g, Path2D.Double path, Color c)
	{
		g.setColor(c);
		g.draw(transform(path));
	}

	public void fill(Graphics2D g, Path2D.Double path, Color c)
	{
		g.setColor(c);
		g.fill(transform(path));
	}

	public void dot(Graphics2D g, Complex Z, Color c, float size)
	{
		g.setStroke(new BasicStroke(size, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
		draw(g, GraphicsHelp.makeDot(Z), c);
		g.setStroke(new BasicStroke(1));
	}

	/**
	 * The visible part of the plane, {xmin, ymin, xmax, ymax}, in tiles.
	 */
	public int[] visible()
	{
		Complex a = unTransform(new Point(0, getHeight())), b = unTransform(new Point(getWidth(), 0));
		return new int[] {(int) Math.floor(a.x), (int) Math.floor(a.y), (int) Math.ceil(b.x), (int) Math.ceil(b.y)};
	}

	public void drawGrid(Graphics2D g, Color c)
	{
		int[] V = visible();
		if ((V[2] - V[0]) + (V[3] - V[1]) > 2000) return;
		Path2D.Double G = new Path2D.Double();
		for (int x = V[0]; x <= V[2]; x++) { G.moveTo(x, V[1]); G.lineTo(x, V[3]); }
		for (int y = V[1]; y <= V[3]; y++) { G.moveTo(V[0], y); G.lineTo(V[2], y); }
		draw(g, G, c);
	}

	/**
	 * The plaid curves join the midpoints of the walls of each visible tile (x >= 0, where the
	 * plaid model is defined) with an odd count of light points (a tile with four joins S to W
	 * and N to E); the light points are dots.
	 */
	public void drawTiles(Graphics2D g)
	{
		int[] V = visible();
		if (1L*(V[2] - V[0])*(V[3] - V[1]) > 20000) return;
		double[][] mid = {{0.5, 0}, {0, 0.5}, {0.5, 1}, {1, 0.5}};
		Path2D.Double curves = new Path2D.Double();
		for (int i = Math.max(0, V[0]); i < V[2]; i++)
			for (int j = V[1]; j < V[3]; j++)
			{
				Tile T = new Tile(M.p(), M.q(), i, j);
				Complex[] Z = PlaidModel.getPoints(T);
				int[] C = PlaidModel.getCount(T, Z);
				int n = 0;
				for (int k = 0; k < 4; k++)
					if (C[k] == 1)
					{
						if (n % 2 == 0) curves.moveTo(i + mid[k][0], j + mid[k][1]);
						else curves.lineTo(i + mid[k][0], j + mid[k][1]);
						n++;
					}
				if (M.C.MODEL.L[1].on == 1)
					for (Complex L : PlaidModel.getLightPoints(T)) dot(g, L, M.C.MODEL.M[1].C, 4);
			}
		g.setStroke(new BasicStroke(2));
		if (M.C.MODEL.L[0].on == 1) draw(g, curves, M.C.MODEL.M[0].C);
		g.setStroke(new BasicStroke(1));
	}

	public void drawOrbits(Graphics2D g)
	{
		for (Object[] O : ORBITS)
		{
			Path2D.Double path = (Path2D.Double) O[0];
			if ((Integer) O[1] == 1) fill(g, path, (Color) O[2]);
			draw(g, path, (Color) O[2]);
		}
		for (Path2D.Double path : BLOCKS) draw(g, path, M.C.AG.M[3].C);
	}

	/**
	 * The layers that ControlGrid's MAIN panel switches on: octa(+) and octa(-), the octave
	 * segments of the chosen octants (to the cross grid depth) by their charge; dot(+) and
	 * dot(-), the cross points by their CROSS parity, as dots or as segments along their grid
	 * (the CROSS style); the square trace, the grid segments of the chosen quadrants in their
	 * colours, and the cross trace, the octaves CrossingModel crosses them with.
	 */
	public void drawGridLayers(Graphics2D g)
	{
		ControlGrid G = M.C.GRID;
		ControlPanelColor C = G.MAIN;
		int x = (int) Math.floor(SOURCE.x), p = M.p(), q = M.q();
		for (int i = 0; i < 8; i++)
			if (G.oct[i] == 1)
				for (Complex[] S : GridOct.gridList(x, JUMP, i/2, i%2, G.DEPTH3.val, p, q))
					if (C.L[S[0].CHARGE].on == 1) draw(g, segment(S), C.M[S[0].CHARGE].C);
		if (C.L[4].on == 1)
			for (int i = 0; i < 4; i++)
				if (G.ari[i] == 1)
					for (Complex[] S : GridAri.gridList(x, i/2, i%2, G.DEPTH1.val, p, q)) draw(g, segment(S), G.A[i]);
		if (C.L[5].on == 1)
			for (Complex[] S : CrossingModel.getOct(x, JUMP, G.DEPTH1.val, p, q)) draw(g, segment(S), C.M[5].C);
		for (Complex Z : CROSSES)
		{
			int k = 2 + Z.CROSS;
			if (C.L[k].on == 0) continue;
			double h = (Z.ARI < 2) ? 0 : 0.2, v = 0.2 - h;
			if (G.CROSS.mode == 0) dot(g, Z, C.M[k].C, 6);
			else draw(g, segment(new Complex[] {new Complex(Z.x - h, Z.y - v), new Complex(Z.x + h, Z.y + v)}), C.M[k].C);
		}
	}

	public static Path2D.Double segment(Complex[] S)
	{
		Path2D.Double P = new Path2D.Double();
		P.moveTo(S[0].x, S[0].y);
		P.lineTo(S[1].x, S[1].y);
		return P;
	}

	public void doMouseClick(int mode)
	{
		if (mode == 1) scaleUp(JX, 0);
		if (mode == 3) scaleUp(JX, 1);
		if (mode == 2) SOURCE = unTransform(JX);
		M.repaint();
	}

	public void mouseClicked(MouseEvent e)
	{
		MouseData MD = MouseData.process(e);
		JX = MD.X;
		doMouseClick(MD.mode);
	}

	public void mouseMoved(MouseEvent e)
	{
		JX = MouseData.process(e).X;
	}

	public void mouseEntered(MouseEvent e)
	{
		requestFocus();
	}

	public void keyTyped(KeyEvent k)
	{
		char c = k.getKeyChar();
		if (c == 'z') doMouseClick(1);
		if (c == 'x') doMouseClick(2);
		if (c == 'c') doMouseClick(3);
	}

	public void mousePressed(MouseEvent e) {}
	public void mouseReleased(MouseEvent e) {}
	public void mouseExited(MouseEvent e) {}
	public void mouseDragged(MouseEvent e) {}
	public void keyPressed(KeyEvent k) {}
	public void keyReleased(KeyEvent k) {}
}
