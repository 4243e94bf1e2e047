import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * A panel in its own titled window F. The window tells resized its new inner size, and
 * hides when closed.
 */
public abstract class PopupPanel extends Panel
{
	Frame F;

	public PopupPanel(String title, int w, int h)
	{
		setLayout(new BorderLayout());
		F = new Frame(title);
		F.add(this);
		F.setSize(w, h);
		F.addComponentListener(new ComponentAdapter()
			{
			public void componentResized(ComponentEvent e)
				{
				resized(getWidth(), getHeight());
				}
			});
		F.addWindowListener(new WindowAdapter()
			{
			public void windowClosing(WindowEvent e)
				{
				F.setVisible(false);
				}
			});
	}

	public void setVisible(boolean b)
	{
		super.setVisible(b);
		F.setVisible(b);
	}

	public abstract void resized(int w, int h);
}
