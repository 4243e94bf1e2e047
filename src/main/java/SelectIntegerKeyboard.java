import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.KeyEvent;

/**
 * A number field in the box (x, y, w, h) that takes digits, a minus sign and backspace
 * from the keyboard while on is 1; its size stays at most max.
 */
public class SelectIntegerKeyboard
{
	int x, y, w, h;
	int val, max, on;

	public SelectIntegerKeyboard(int x, int y, int w, int h, int initial, int max)
	{
		this.x = x; this.y = y; this.w = w; this.h = h;
		val = initial;
		this.max = max;
	}

	public int inside(Point p)
	{
		if (p.x >= x && p.x <= x + w && p.y >= y && p.y <= y + h) return 1;
		return 0;
	}

	public void modifySign(KeyEvent k)
	{
		char c = k.getKeyChar();
		if (c == '-') val = -val;
		if (c == '\b') val = val/10;
		if (c >= '0' && c <= '9')
		{
			long v = 10L*Math.abs(val) + (c - '0');
			if (v <= max) val = (val < 0) ? (int) -v : (int) v;
		}
	}

	/**
	 * fill, focused fill, frame, text.
	 */
	public void render(Graphics2D g, Color fill, Color focus, Color frame, Color text)
	{
		g.setColor(on == 1 ? focus : fill);
		g.fillRect(x, y, w, h);
		g.setColor(frame);
		g.drawRect(x, y, w, h);
		g.setColor(on == 1 ? Color.white : text);
		g.setFont(new Font("Helvetica", Font.PLAIN, 11));
		g.drawString("" + val, x + 3, y + h - 2);
	}
}
