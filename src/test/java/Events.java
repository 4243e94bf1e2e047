import java.awt.Canvas;
import java.awt.Component;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

/**
 * Mouse and key events as AWT sends them to the listeners.
 */
public class Events
{
	static final Component SOURCE = new Canvas();

	static MouseEvent click(int x, int y, int button)
	{
		return new MouseEvent(SOURCE, MouseEvent.MOUSE_CLICKED, 0, 0, x, y, 1, false, button);
	}

	static MouseEvent click(int x, int y)
	{
		return click(x, y, MouseEvent.BUTTON1);
	}

	static KeyEvent key(char c)
	{
		return new KeyEvent(SOURCE, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, c);
	}
}
