import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * The slice console of the plaid PET window. The plaid classifying space is [-1,1)^3 by the
 * parameter A = p/q; DIRECTION picks the coordinate that the slice fixes, the SLICE slider its
 * value, TILE how far the partition is shifted by the lattice, and DYNAMICS the variant of
 * PlaidPolytopeMoves.map (0 plain, 1 the involution).
 */
public class SliceConsole extends Canvas
{
	Manager M;
	ControlPanel DYNAMICS, DIRECTION;
	SelectInteger TILE;
	HSlider SLICE;

	public SliceConsole()
	{
		Color[] c = {new Color(0, 180, 180), Color.white, Color.white, Color.black, new Color(150, 150, 150)};
		DYNAMICS = new ControlPanel(c, new String[] {"plain", "involution", "dynamics"}, new int[] {1, 0}, 2);
		DIRECTION = new ControlPanel(c, new String[] {"x0", "x1", "x2", "direction"}, new int[] {0, 0, 1}, 3);
		TILE = new SelectInteger(200, 25, 40, 18, 1, 0, 3, 1);
		SLICE = new HSlider(260, 25, 400, 20, 460, new Color[] {new Color(100, 0, 180), Color.white, Color.white, Color.white}, "");
		addMouseListener(new MouseAdapter()
			{
			public void mousePressed(MouseEvent e)
				{
				SLICE.ON = false;
				SLICE.activate(e.getPoint());
				process(e);
				}
			});
		addMouseMotionListener(new MouseAdapter()
			{
			public void mouseDragged(MouseEvent e)
				{
				process(e);
				}
			});
	}

	public void process(MouseEvent e)
	{
		DYNAMICS.switchMode(e.getPoint());
		DIRECTION.switchMode(e.getPoint());
		TILE.modify(e.getPoint());
		if (SLICE.ON) SLICE.modify(e.getPoint());
		M.repaint();
	}

	public int getDynamics()
	{
		return DYNAMICS.mode;
	}

	public double getSlice()
	{
		return 2*SLICE.getValue() - 1;
	}

	public double getParameter()
	{
		return 1.0*M.p()/M.q();
	}

	public void paint(Graphics g0)
	{
		Graphics2D g = (Graphics2D) g0;
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g.setColor(new Color(20, 20, 60));
		g.fillRect(0, 0, getWidth(), getHeight());
		DYNAMICS.render(g, 5, 5, 80);
		DIRECTION.render(g, 95, 5, 80);
		TILE.render(g, Color.blue, Color.white, Color.white);
		SLICE.render(g);
		g.setColor(Color.white);
		g.drawString("shifts", 200, 20);
		g.drawString("slice " + String.format("%.3f", getSlice()) + "   A = " + M.p() + "/" + M.q(), 260, 20);
	}
}
