import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;

/**
 * A ControlPanel of switches that each flip on their own, with a colour swatch M[i] at the
 * right end of each row; a click on a swatch gives it the current colour.
 */
public class ControlPanelColor extends ControlPanel
{
	ListenSquare[] M;

	public ControlPanelColor(Color[] colors, String[] labels, int[] initialOn, int n, Color[] swatch)
	{
		super(colors, labels, initialOn, n);
		M = new ListenSquare[n];
		for (int i = 0; i < n; i++)
		{
			M[i] = new ListenSquare(0, 0, 0, 0, swatch[i]);
			M[i].on = 1;
		}
	}

	public void render(Graphics2D g, int x, int y, int width)
	{
		super.render(g, x, y, width);
		for (int i = 0; i < n; i++)
		{
			M[i].x = x + width - ROW + 2; M[i].y = L[i].y + 2; M[i].w = ROW - 4; M[i].h = ROW - 4;
			M[i].render(g, M[i].C);
		}
	}

	/**
	 * Recolours a clicked swatch with current, else flips a clicked switch; 20 for a click
	 * on the title.
	 */
	public int process(Point p, Color current)
	{
		if (TITLE.inside(p) == 1) return 20;
		for (int i = 0; i < n; i++)
		{
			if (M[i].inside(p) == 1) M[i].C = current;
			else if (L[i].inside(p) == 1) L[i].on = 1 - L[i].on;
		}
		return 0;
	}
}
