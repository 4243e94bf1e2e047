/*
 * Fills a canvas with a blue background and draws a Navigator on it. Presses, clicks and drags go
 * to the Navigator together with the Manager M, and M is then repainted. M is never assigned in
 * this class, so it must be set before any of these mouse events arrive.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

public class SlicerCanvas extends ScaleCanvas implements KeyListener, MouseListener, MouseMotionListener
	{
	Manager M;
	Navigator SLICE;
	public SlicerCanvas()
		{
		addKeyListener(this);
		addMouseListener(this);
		addMouseMotionListener(this);
		// The Navigator is positioned at (-20,0).
		SLICE = new Navigator(-20,0);
		}

	public void paint(Graphics g1)
		{
		Graphics2D g = (Graphics2D) g1;
                g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
		// Filling the whole area clears the previous frame before the Navigator is drawn.
		g.setColor(new Color(0,0,180)); g.fillRect(0,0,getWidth(),getHeight());
		SLICE.render(g);
		}
	public void mouseClicked(MouseEvent mouse)
		{
		SLICE.process(mouse,M);
		M.repaint();
		}
		
	public void mousePressed(MouseEvent mouse)
		{
		// A press goes to preProcess, while clicks and drags go to process.
		SLICE.preProcess(mouse,M);
		M.repaint();
		}
	public void mouseReleased(MouseEvent mouse)
		{
		}

	public void mouseEntered(MouseEvent mouse)
		{
			// Taking focus when the pointer enters lets key events reach this canvas without a
			// click first.
			requestFocus();
			repaint();
		}

	public void mouseExited(MouseEvent mouse)
		{
		}

	public void mouseMoved(MouseEvent mouse)
	{
	}

	public void mouseDragged(MouseEvent mouse)
		{
		SLICE.process(mouse,M);
		M.repaint();
		}
	 
	public void keyTyped (KeyEvent k)
		{
		}
	public void keyPressed(KeyEvent k)
		{
		}
	public void keyReleased(KeyEvent k)
		{
		}
	}
