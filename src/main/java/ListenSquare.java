import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Point;

/**
 * A rectangular button at (x, y) of size w by h, with a state on and a colour C.
 */
public class ListenSquare
{
	double x, y, w, h;
	int on;
	Color C;

	public ListenSquare(int x, int y, int w, int h)
	{
		this(x, y, w, h, Color.white);
	}

	public ListenSquare(int x, int y, int w, int h, Color C)
	{
		this.x = x; this.y = y; this.w = w; this.h = h;
		this.C = C;
	}

	public void render(Graphics2D g, Color fill)
	{
		g.setColor(fill);
		g.fillRect((int) x, (int) y, (int) w, (int) h);
		g.setColor(Color.white);
		g.drawRect((int) x, (int) y, (int) w, (int) h);
	}

	/**
	 * The info button: a white "i" on blue.
	 */
	public void infoRender(Graphics2D g)
	{
		render(g, new Color(0, 0, 200));
		g.setFont(new Font("Helvetica", Font.BOLD, (int) h));
		g.drawString("i", (int) (x + w/2 - 2), (int) (y + h - 1));
	}

	public int inside(Point p)
	{
		if (p.x >= x && p.x < x + w && p.y >= y && p.y < y + h) return 1;
		return 0;
	}
}
