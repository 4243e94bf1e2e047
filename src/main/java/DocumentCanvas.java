import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GraphicsEnvironment;

/**
 * The Plaid Model Documentation popup's canvas: one page of text, a title and its lines,
 * that DocumentControl chooses.
 */
public class DocumentCanvas extends Canvas
{
	Manager M;
	String[] PAGE = {"Documentation", "Click an info square or a panel title."};

	/**
	 * Shows the page, here if this canvas is on screen, else in a new popup, whose canvas then
	 * stands as the manager's D.
	 */
	public void open(String[] page)
	{
		PAGE = page;
		if (isShowing()) repaint();
		else if (!GraphicsEnvironment.isHeadless())
		{
			DocumentCanvas D = new PopupDocumentCanvas().D;
			D.PAGE = page;
			D.M = M;
			M.D = D;
		}
	}

	public void paint(Graphics g)
	{
		g.setColor(new Color(250, 245, 230));
		g.fillRect(0, 0, getWidth(), getHeight());
		g.setColor(new Color(100, 0, 100));
		g.setFont(new Font("Helvetica", Font.BOLD, 16));
		g.drawString(PAGE[0], 15, 30);
		g.setColor(Color.black);
		g.setFont(new Font("Helvetica", Font.PLAIN, 12));
		for (int i = 1; i < PAGE.length; i++) g.drawString(PAGE[i], 15, 40 + 18*i);
	}
}
