import java.awt.Point;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

/**
 * The position X of a mouse event and its mode, the button: 1 left (zoom in), 2 middle
 * (move the source), 3 right (zoom out); the keys z, x, c give the same codes.
 */
public class MouseData
{
	Point X;
	int mode;

	public static MouseData process(MouseEvent e)
	{
		MouseData M = new MouseData();
		M.X = e.getPoint();
		M.mode = e.getButton();
		int down = e.getModifiersEx();
		if (M.mode == MouseEvent.NOBUTTON)
		{
			if ((down & InputEvent.BUTTON1_DOWN_MASK) != 0) M.mode = MouseEvent.BUTTON1;
			if ((down & InputEvent.BUTTON2_DOWN_MASK) != 0) M.mode = MouseEvent.BUTTON2;
			if ((down & InputEvent.BUTTON3_DOWN_MASK) != 0) M.mode = MouseEvent.BUTTON3;
		}
		return M;
	}
}
