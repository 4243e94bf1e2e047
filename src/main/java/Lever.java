import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;

/**
 * A row of max+1 notches at (x, y); a click on notch i sets val to i.
 */
public class Lever
{
	static final int NOTCH = 8;
	int x, y, val, max;

	public Lever(int x, int y, int initial, int max)
	{
		this.x = x; this.y = y;
		val = initial;
		this.max = max;
	}

	public void process(Point p)
	{
		if (p.y < y || p.y > y + NOTCH + 4 || p.x < x || p.x >= x + NOTCH*(max + 1)) return;
		val = (p.x - x)/NOTCH;
	}

	public void render2(Graphics2D g, String label, Color color)
	{
		for (int i = 0; i <= max; i++)
		{
			g.setColor(i == val ? color : Color.black);
			g.fillRect(x + NOTCH*i, y, NOTCH, NOTCH + 4);
			g.setColor(Color.white);
			g.drawRect(x + NOTCH*i, y, NOTCH, NOTCH + 4);
		}
		g.drawString(label, x, y - 2);
	}
}
