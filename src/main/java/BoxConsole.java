import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;

/**
 * The box model's switches: BIN (mode 1 bins each cross point to the 1/(p+q) grid) and SUB
 * (the subdivision type).
 */
public class BoxConsole
{
	ControlPanel BIN, SUB;
	int X, Y;

	public BoxConsole(int x, int y)
	{
		X = x; Y = y;
		Color[] C = {new Color(255, 140, 0), Color.white, Color.white, Color.white, new Color(150, 60, 0)};
		BIN = new ControlPanel(C, new String[] {"exact", "binned", "cross points"}, new int[] {1, 0}, 2);
		SUB = new ControlPanel(C, new String[] {"quarter", "halve", "subdivide"}, new int[] {1, 0}, 2);
	}

	public void render(Graphics2D g)
	{
		BIN.render(g, X, Y, 90);
		SUB.render(g, X, Y + 50, 90);
	}

	public void process(Point p)
	{
		BIN.switchMode(p);
		SUB.switchMode(p);
	}
}
