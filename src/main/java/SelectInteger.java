import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Point;

/**
 * A counter in the box (x, y, w, h): a click on its right half adds step, on its left half
 * takes step away, within min..max.
 */
public class SelectInteger
{
	int x, y, w, h;
	int val, min, max, step;

	public SelectInteger(int x, int y, int w, int h, int initial, int min, int max, int step)
	{
		this.x = x; this.y = y; this.w = w; this.h = h;
		val = initial;
		this.min = min; this.max = max; this.step = step;
	}

	/**
	 * +1 for the right half, -1 for the left half, 0 outside.
	 */
	public int upOrDown(Point p)
	{
		if (p.y < y || p.y > y + h || p.x < x || p.x > x + w) return 0;
		if (p.x >= x + w/2) return 1;
		return -1;
	}

	public void modify(Point p)
	{
		val = Math.max(min, Math.min(max, val + step*upOrDown(p)));
	}

	/**
	 * fill, then text and frame, then the arrows.
	 */
	public void render(Graphics2D g, Color fill, Color text, Color arrows)
	{
		render(g, fill, text, arrows, "" + val);
	}

	/**
	 * As render, with the value shown as the power of two it stands for.
	 */
	public void render2(Graphics2D g, Color fill, Color text, Color arrows)
	{
		render(g, fill, text, arrows, "2^" + val);
	}

	public void render(Graphics2D g, Color fill, Color text, Color arrows, String label)
	{
		g.setColor(fill);
		g.fillRect(x, y, w, h);
		g.setColor(text);
		g.drawRect(x, y, w, h);
		g.setFont(new Font("Helvetica", Font.PLAIN, Math.max(9, h - 4)));
		g.drawString(label, x + w/2 - 3*label.length(), y + h - 3);
		g.setColor(arrows);
		int m = y + h/2;
		g.fillPolygon(new int[] {x + 2, x + 6, x + 6}, new int[] {m, m - 3, m + 3}, 3);
		g.fillPolygon(new int[] {x + w - 2, x + w - 6, x + w - 6}, new int[] {m, m - 3, m + 3}, 3);
	}
}
