import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * The Color Control popup: a palette of swatches, hues across and brightness down; a click
 * makes the swatch the current colour C.CS.C, which new orbits, tiles and recoloured
 * switches take.
 */
public class ColorControl extends Canvas
{
	static final int COLS = 8, ROWS = 12;
	Manager M;

	public ColorControl()
	{
		addMouseListener(new MouseAdapter()
			{
			public void mousePressed(MouseEvent e)
				{
				int i = e.getX()*COLS/getWidth(), j = e.getY()*ROWS/getHeight();
				M.C.CS.C = swatch(i, j);
				M.repaint();
				}
			});
	}

	/**
	 * Column i is a hue; down the upper rows its saturation grows, down the lower rows its
	 * brightness falls; the last row is grey.
	 */
	public static Color swatch(int i, int j)
	{
		if (j == ROWS - 1) return Color.getHSBColor(0, 0, 1f*i/(COLS - 1));
		if (j < ROWS/2) return Color.getHSBColor(1f*i/COLS, (j + 1f)/(ROWS/2), 1);
		return Color.getHSBColor(1f*i/COLS, 1, 1 - (j + 1f - ROWS/2)/(ROWS/2));
	}

	public void paint(Graphics g)
	{
		int w = getWidth()/COLS, h = getHeight()/ROWS;
		for (int i = 0; i < COLS; i++)
			for (int j = 0; j < ROWS; j++)
			{
				g.setColor(swatch(i, j));
				g.fillRect(i*w, j*h, w, h);
				if (swatch(i, j).equals(M.C.CS.C))
				{
					g.setColor(Color.white);
					g.drawRect(i*w + 1, j*h + 1, w - 3, h - 3);
				}
			}
	}
}
