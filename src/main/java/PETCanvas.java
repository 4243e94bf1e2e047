/*
 * Draws a two-dimensional slice of a five-dimensional tiling and lets the mouse and the keys call
 * scaleUp at the pointer. Each paint fills the background and draws the partition tiles picked by
 * the tile mode and direction. It then overlays the stored polytope pairs, and finally the
 * optional axes, the source and the count. Each tile is the convex overlap of two plane slices of
 * parallelotopes, one taken at a lattice translate mapped through Torus.L(A). All settings,
 * colours, the plane and A are read from M while drawing, so M must be set before the first paint.
 */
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
import java.awt.geom.Path2D;

public class PETCanvas extends ScaleCanvas implements KeyListener,
		MouseListener, MouseMotionListener {

	PolygonWrapper P1;
	PolygonWrapper P2;

	/**
	 * Parallel arrays: entry i of X1, X2 and COLOR together describe one stored region, and
	 * drawPolytopes draws only indices below COUNT.
	 */
	Parallelotope X1[] = new Parallelotope[10000];
	Parallelotope X2[] = new Parallelotope[10000];
	Color COLOR[] = new Color[10000];
	int COUNT = 0;

	ComputePolytope CP;

	Manager M;

	/**
	 * Set only by mouseMoved and passed to scaleUp by keyboard shortcuts; it is null until the
	 * pointer first moves over the canvas.
	 */
	Point KEY;

	public PETCanvas() {
		this.addKeyListener(this);
		this.addMouseListener(this);
		this.addMouseMotionListener(this);
		setScales(200, 200, 150);
		CP = new ComputePolytope();
	}

	public void paint(Graphics g) {

		Graphics2D g2d = (Graphics2D) g;
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON);

		drawBG(g2d);
		drawTiles(g2d);
		if (M.C.COLOR3.L[1].on == 1)
			drawAxes(g2d);

		drawSource(g2d);
		drawStats(g2d);

	}

	public void drawBG(Graphics2D g2d) {

		g2d.setColor(M.C.COLOR3.M[0].C);
		g2d.fillRect(0, 0, getWidth(), getHeight());
	}

	public void drawStats(Graphics2D g2d) {

		g2d.setColor(Color.white);
		g2d.drawString(Integer.toString(COUNT), 15, 15);
	}

	public void drawTiles(Graphics2D g2d) {
		drawPartition(g2d);
		drawPolytopes(g2d);
	}

	public void drawPolytopes(Graphics2D g2d) {

		PolygonWrapper P1, P2, P3;

		Plane PLANE = M.S.SLICE.getPlane(M);

		double A = M.C.SES1.getParameter();

		PLANE.V[0] = Torus.toDomain1(A, PLANE.V[0]);

		java.awt.geom.Path2D.Double psd = new Path2D.Double();

		for (int i = 0; i < COUNT; i++) {
			// Reset each pass so that, if an intersection below throws, psd is an empty path and
			// nothing is drawn for that entry.
			psd.reset();
			try {
				P1 = Plane.intersect(PLANE, X1[i]);
				P2 = Plane.intersect(PLANE, X2[i]);
				P3 = ConvexIntersect.intersect(P1, P2);

				psd = P3.toPath();
				psd = transform(psd);
			} catch (Exception ex) {
			}

			g2d.setColor(COLOR[i]);
			g2d.fill(psd);

			g2d.setColor(Color.white);
			g2d.draw(psd);
		}

	}

	public void drawAxes(Graphics2D g2d) {

		java.awt.geom.Path2D.Double psd = new Path2D.Double();

		psd.moveTo(-1, 0);
		psd.lineTo(1, 0);
		psd.moveTo(0, 1);
		psd.lineTo(0, -1);

		psd = transform(psd);

		g2d.setColor(M.C.COLOR3.M[1].C);
		g2d.draw(psd);

	}

	public void drawPartition(Graphics2D g2d) {

		int mode = M.C.TILE.mode;
		int dir = M.C.DIRECTION.mode;

		// At most one branch runs, and tile mode 0 ignores the direction; the shifts drawn number
		// 1, 3, 9, 24 or 81 for small, medium forward, medium backward, large forward and large
		// backward.
		if (mode == 0)
			drawPartitionSmall(g2d);
		if ((dir == 0) && (mode == 1))
			drawPartitionMediumForeward(g2d);
		if ((dir == 1) && (mode == 1))
			drawPartitionMediumBackward(g2d);
		if ((dir == 0) && (mode == 2))
			drawPartitionLargeForeward(g2d);
		if ((dir == 1) && (mode == 2))
			drawPartitionLargeBackward(g2d);

	}

	public void drawPartitionSmall(Graphics2D g2d) {

		Plane plane = M.S.SLICE.getPlane(M);
		Vector v = new Vector(0, 0, 0, 0, 0);

		drawPartition(g2d, plane, v);

	}

	public void drawPartitionMediumForeward(Graphics2D g2d) {

		Plane plane = M.S.SLICE.getPlane(M);

		for (int i = -1; i <= 1; i++) {
			Vector v = new Vector(0, 0, 0, i, 0);

			drawPartition(g2d, plane, v);
		}

	}

	public void drawPartitionMediumBackward(Graphics2D g2d) {

		Plane plane = M.S.SLICE.getPlane(M);

		for (int i = -1; i <= 1; i++) {
			for (int j = -1; j <= 1; j++) {

				Vector v = new Vector(i, j, 0, 0, 0);

				drawPartition(g2d, plane, v);
			}
		}

	}

	public void drawPartitionLargeForeward(Graphics2D g2d) {
		Plane plane = M.S.SLICE.getPlane(M);

		// The first three coordinates take 0 and 1 while the fourth takes -1, 0 and 1, giving
		// 2·2·2·3 = 24 shifts.
		for (int i = 0; i <= 1; i++)
			for (int j = 0; j <= 1; j++)
				for (int k = 0; k <= 1; k++)
					for (int l = -1; l <= 1; l++) {
						Vector v = new Vector(i, j, k, l, 0);
						drawPartition(g2d, plane, v);
					}

	}

	public void drawPartitionLargeBackward(Graphics2D g2d) {

		Plane plane = M.S.SLICE.getPlane(M);

		for (int i = -1; i <= 1; i++)
			for (int j = -1; j <= 1; j++)
				for (int k = -1; k <= 1; k++)
					for (int l = -1; l <= 1; l++) {
						Vector v = new Vector(i, j, k, l, 0);
						drawPartition(g2d, plane, v);
					}

	}

	/**
	 * Slices X shifted by shift, then overlaps that slice with each of 81 lattice translates of the
	 * other parallelotope. Direction 1 swaps which of X1 and X2 plays each role.
	 */
	public void drawPartition(Graphics2D g2d, Plane plane, Vector shift) {

		double A = M.C.SES1.getParameter();
		int mode = M.C.DIRECTION.mode;

		Parallelotope X;
		X = Parallelotope.X1(A);
		if (mode == 1)
			X = Parallelotope.X2(A);
		PolygonWrapper P1;
		int i, j, k, m;
		PolygonWrapper P = null;
		PolygonWrapper PN;

		P1 = Plane.intersect(plane.translateBy(shift), X);

		Parallelotope other = Parallelotope.X2(A);
		if (mode == 1) other = Parallelotope.X1(A);
		
		Plane TR;

		for (i = -1; i <= 1; i++)
			for (j = -1; j <= 1; j++)
				for (k = -1; k <= 1; k++)
					for (m = -1; m <= 1; m++)
						{
						// calculate location of X for tile
						int XN[] = { i, j, k, m, 0 };
						Vector XV = new Vector(XN);
						// The integer index is mapped through Torus.L(A) to a lattice translation,
						// and the plane is moved by both shift and this vector before slicing
						// other.
						Vector TRV = Matrix.act(Torus.L(A), XV);

						TR = new Plane(plane).translateBy(shift)
								.translateBy(TRV);
						P = Plane.intersect(TR, other);
						
						PN = ConvexIntersect.intersect(P1, P);

						
						// Only translates with |j + k + m| below 2 are drawn, and i never affects
						// the test: j=1, k=-1, m=1 gives 1 and is drawn, while j=1, k=1, m=0 gives
						// 2 and is skipped. A null PN is skipped too.
						int criteria = j + k + m;
						if (criteria < 0)
							criteria = -criteria;
						
						if ((criteria<2) && (PN != null)) {
							java.awt.geom.Path2D.Double PSD = PN.toPath();
							PSD = transform(PSD);

							// When COLOR3's L[2] flag is 1, this key picks the colours; otherwise
							// every tile is filled with COLOR3's M[2] colour and outlined in grey.
							int a[] = { -j - k - m, -k };
							Color C1, C2;

							int CW = M.C.COLOR3.L[2].on;

							C1 = M.C.COLOR3.M[2].C;
							C2 = new Color(100,100,100);

							Color[] color = { C1, C2 };

							if (CW == 1)
								color = ControlColor.getColor(a);

							g2d.setColor(color[0]);
							g2d.fill(PSD);
							g2d.setColor(color[1]);
							g2d.draw(PSD);

						}

					}

	}

	/**
	 * True only when Torus.fp of each of the five coordinates is within 1e-7 of zero; returns
	 * false at the first coordinate that is not.
	 */
	public boolean testInteger(Vector v) {

		for (int i = 0; i < 5; i++) {
			if (Math.abs(Torus.fp(v.x[i])) > 0.0000001)
				return false;
		}
		return true;

	}

	@Override
	public void mousePressed(MouseEvent me) {

	}

	@Override
	public void mouseClicked(MouseEvent me) {

		MouseData MP = MouseData.process(me);

		// Mode 1 passes 0 and mode 3 passes 1 to scaleUp at the clicked point; any other mode only
		// repaints.
		if (MP.mode == 1)
			scaleUp(MP.X, 0);
		if (MP.mode == 3)
			scaleUp(MP.X, 1);

		repaint();

	}
	
	public void doMouseClick(int mode) {

		if (mode == 1)
			scaleUp(KEY, 0);
		if (mode == 3)
			scaleUp(KEY, 1);

		repaint();

	}

	@Override
	public void mouseReleased(MouseEvent me) {

	}

	@Override
	public void mouseEntered(MouseEvent me) {

		requestFocus();

	}

	@Override
	public void mouseExited(MouseEvent me) {

	}

	@Override
	public void mouseMoved(MouseEvent me) {
		KEY = MouseData.process(me).X;

	}

	@Override
	public void mouseDragged(MouseEvent me) {

	}

	@Override
	public void keyReleased(KeyEvent ke) {

	}

	@Override
	public void keyPressed(KeyEvent ke) {

	}

	@Override
	public void keyTyped(KeyEvent ke) {
		// z gives mode 1 and c gives mode 3, as the mouse modes do; x gives mode 2, which
		// doMouseClick matches with no branch, so it only repaints.
		int mode = 0;
		char keyChar = ke.getKeyChar();
		if (keyChar == 'z')
			mode = 1;
		if (keyChar == 'x')
			mode = 2;
		if (keyChar == 'c')
			mode = 3;
		if (mode > 0)
			doMouseClick(mode);

		repaint();

	}

}
