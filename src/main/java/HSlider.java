import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;

/**
 * A horizontal slider in the box (x, y, w, h) with its knob at knobX. Colours: track, knob,
 * frame, label. ON marks the slider that the last press caught.
 */
public class HSlider
{
	int x, y, w, h, knobX;
	Color[] colors;
	String label;
	boolean ON;

	public HSlider(int x, int y, int w, int h, int knobX, Color[] colors, String label)
	{
		this.x = x; this.y = y; this.w = w; this.h = h;
		this.knobX = knobX;
		this.colors = colors;
		this.label = label;
	}

	public void activate(Point p)
	{
		if (p.x >= x && p.x <= x + w && p.y >= y && p.y <= y + h) ON = true;
	}

	public void modify(Point p)
	{
		knobX = Math.max(x, Math.min(x + w, p.x));
	}

	public double getValue()
	{
		return 1.0*(knobX - x)/w;
	}

	public void forceValue(double v)
	{
		knobX = x + (int) Math.round(Math.max(0, Math.min(1, v))*w);
	}

	public void render(Graphics2D g)
	{
		g.setColor(colors[0]);
		g.fillRect(x, y, w, h);
		g.setColor(colors[2]);
		g.drawRect(x, y, w, h);
		g.setColor(colors[1]);
		g.fillRect(knobX - 3, y, 6, h);
		g.setColor(colors[3]);
		g.drawString(label, x + 3, y + h - 4);
	}
}
