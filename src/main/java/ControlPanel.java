import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Point;

/**
 * A column of n switches under a title. switchMode makes the clicked switch the only one on
 * (its index is mode); toggle flips it alone. Colours: on, frame, labels, title text, title.
 */
public class ControlPanel
{
	static final int ROW = 15;
	Color[] colors;
	String[] labels;
	ListenSquare[] L;
	ListenSquare TITLE = new ListenSquare(0, 0, 0, 0);
	int mode, n;

	public ControlPanel(Color[] colors, String[] labels, int[] initialOn, int n)
	{
		this.colors = colors;
		this.labels = labels;
		this.n = n;
		L = new ListenSquare[n];
		for (int i = n - 1; i >= 0; i--)
		{
			L[i] = new ListenSquare(0, 0, 0, 0);
			L[i].on = initialOn[i];
			if (initialOn[i] == 1) mode = i;
		}
	}

	/**
	 * Draws the title and the switches from (x, y) down, width wide, and places them there.
	 */
	public void render(Graphics2D g, int x, int y, int width)
	{
		TITLE = new ListenSquare(x, y, width, ROW);
		TITLE.render(g, colors[4]);
		g.setFont(new Font("Helvetica", Font.PLAIN, 11));
		g.setColor(colors[3]);
		g.drawString(labels[n], x + 3, y + ROW - 3);
		for (int i = 0; i < n; i++)
		{
			L[i].x = x; L[i].y = y + ROW*(i + 1); L[i].w = width; L[i].h = ROW;
			g.setColor(Color.black);
			g.fillRect(x, (int) L[i].y, width, ROW);
			g.setColor(L[i].on == 1 ? colors[0] : colors[0].darker().darker().darker());
			g.fillRect(x + 3, (int) L[i].y + 3, ROW - 6, ROW - 6);
			g.setColor(colors[1]);
			g.drawRect(x, (int) L[i].y, width, ROW);
			g.setColor(colors[2]);
			g.drawString(labels[i], x + ROW, (int) L[i].y + ROW - 3);
		}
	}

	/**
	 * 20 for a click on the title, 1 when it selects a switch, else 0.
	 */
	public int switchMode(Point p)
	{
		if (TITLE.inside(p) == 1) return 20;
		for (int i = 0; i < n; i++)
			if (L[i].inside(p) == 1)
			{
				mode = i;
				for (int j = 0; j < n; j++) L[j].on = (j == i) ? 1 : 0;
				return 1;
			}
		return 0;
	}

	public void toggle(Point p)
	{
		for (int i = 0; i < n; i++)
			if (L[i].inside(p) == 1) L[i].on = 1 - L[i].on;
	}
}
