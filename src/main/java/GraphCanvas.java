import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.Path2D;

/**
 * The graph store of the PET window: the paths TILE[0..COUNT) that ComputePolytope's graph
 * plot leaves, in their colours. A new path is fitted to the canvas; clicks and the keys
 * z, x, c zoom as in the other canvases.
 */
public class GraphCanvas extends ScaleCanvas
{
	int COUNT;
	Path2D.Double[] TILE = new Path2D.Double[100];
	Color[] COLOR = new Color[100];
	Path2D.Double FITTED;
	Point JX;

	public GraphCanvas()
	{
		setScales(200, 200, 20);
		addMouseListener(new MouseAdapter()
			{
			public void mouseClicked(MouseEvent e)
				{
				zoom(MouseData.process(e).mode);
				}
			public void mouseEntered(MouseEvent e)
				{
				requestFocus();
				}
			});
		addMouseMotionListener(new MouseAdapter()
			{
			public void mouseMoved(MouseEvent e)
				{
				JX = e.getPoint();
				}
			});
		addKeyListener(new KeyAdapter()
			{
			public void keyTyped(KeyEvent k)
				{
				zoom("zxc".indexOf(k.getKeyChar()) + 1);
				}
			});
	}

	public void zoom(int mode)
	{
		if (mode == 1) scaleUp(JX, 0);
		if (mode == 3) scaleUp(JX, 1);
		repaint();
	}

	public void paint(Graphics g0)
	{
		Graphics2D g = (Graphics2D) g0;
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g.setColor(Color.black);
		g.fillRect(0, 0, getWidth(), getHeight());
		if (COUNT > 0 && TILE[0] != FITTED)
		{
			FITTED = TILE[0];
			try
			{
				A = GraphicsHelp.preFit(FITTED, 10, 10, getWidth() - 20, getHeight() - 20);
			}
			catch (Exception e) {}
		}
		for (int i = 0; i < COUNT; i++)
		{
			g.setColor(COLOR[i]);
			g.draw(transform(TILE[i]));
		}
	}
}
