import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.geom.Path2D;

// Draws a Truchet tiling of a square, together with the Truchet
// numerator/denominator of the current rational.
// The strip along the top is kept for the label; clicks inside it are ignored.

public class Truchet extends ScaleCanvas implements MouseListener, MouseMotionListener, KeyListener
{
	Manager M;
	Output OUT;
	Point JX; // last mouse position
	ListenSquare TOP;

	public Truchet()
	{
		this.addMouseListener(this);
		this.addMouseMotionListener(this);
		this.addKeyListener(this);
		
		setScales(5.0, 440.0, 380.0);
		// Covers the label, drawn with a 45-point font at baseline 40.
		TOP = new ListenSquare(0,0,1000,50);
	}

	public void paint( Graphics g )
	{
		Graphics2D g2 = (Graphics2D) g;
		g2.setRenderingHint ( RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON );
		
		drawBG(g2);
		drawRational(g2);
		drawMain(g2);
	}
	
	public void drawBG(Graphics2D g)
	{
		g.setColor(new Color(180,0,80));
		g.fillRect(0,0, getWidth(), getHeight());
		
		TOP.render(g,Color.black);
	}

	public void drawRational(Graphics2D g)
	{
		// Same pair that drawMain tiles, so the label matches the drawing.
		int[] K = MathRational.getTruchet(M.p(), M.q());
		g.setFont(new Font("Helvetica",Font.PLAIN,45));
		g.drawString(K[0]+"/"+K[1],5,40);
	}


	public void drawMain(Graphics2D g)
	{
		int[] X = this.sequence(MathRational.getTruchet(M.p(), M.q()));

		// Starts at 1 because index 0 of X holds no bit; row 0 and column 0 are left for the axis
		// squares.
		for (int c=1; c<X.length; c++)
		{
			for (int d=1; d<X.length; d++)
				drawTile(g,X,c,d);
		}
		
		// Axis squares sit at (c,0) and (0,c), so they never cover a tile.
		for (int c=1; c<X.length; c++)
		{
			this.drawSquare(0,g,X,c); // x axis
			this.drawSquare(1,g,X,c); // y axis
		}

		// Drawn last so the translucent triangles lie over the tiles.
		drawShield(g,X.length);
			
	} // drawMain


	/**
	 * Turns R = {m, n} into one bit per index 1..n; index 0 is never written and stays 0. Example:
	 * m=1, n=2 gives X=0.5, y=0.25 and 0.75, so RES = {0, 1, 0}. With n=0 the array has length 1
	 * and no bits.
	 */
	public int[] sequence(int[] R)
	{
		double m = 1.0 * R[0]; double n = 1.0 * R[1];
		
		double X = m/n;

		int[] RES = new int[(int) n + 1];
		for (int k=1; k<= (int) n; k++)
		{
			double y = k * X - (X/2.0); // can get non positive
			// Math.floor keeps frac in [0,1) even when y is negative.
			double frac = y - Math.floor(y);
			// A frac of exactly 0.5 matches neither test and keeps the default 0.
			if (frac < 0.5)
				RES[k] = 1;
			if (frac > 0.5)
				RES[k] = 0;
		}
		return RES;
	}

	/**
	 * AXIS 0 places square c along row 0, AXIS 1 along column 0. A 1 bit gives a black square with
	 * a white outline, a 0 bit the reverse.
	 */
	public void drawSquare(int AXIS, Graphics2D g, int[] S, int c)
	{
		Path2D.Double SQ = new Path2D.Double();

		double x = 1.0 * c / S.length;
		double y = 0.0;
		double W = 1.0 / S.length;

		if (AXIS == 1) // up the y axis
		{
			y = x;
			x = 0.0;
		}

		SQ.moveTo(x,y);
		SQ.lineTo(x+W,y);
		SQ.lineTo(x+W,y+W);
		SQ.lineTo(x,y+W);
		SQ.closePath();

		SQ = this.transform(SQ);

		Color fill = Color.white;
		Color draw = Color.black;
		if (S[c] == 1)
		{
			fill = Color.black;
			draw = Color.white;
		}

		g.setColor(fill);
		g.fill(SQ);

		g.setColor(draw);
		g.draw(SQ);

	}

	/**
	 * Tile (c,d) spans c/len to (c+1)/len. The parity of S[c]+S[d] picks which pair of edge
	 * midpoints each blue segment joins.
	 */
	public void drawTile(Graphics2D g, int[] S, int c, int d)
	{
		Path2D.Double SQ = new Path2D.Double();
		Path2D.Double DIV = new Path2D.Double();

		double x = 1.0 * c / S.length;
		double y = 1.0 * d / S.length;
		double W = 1.0 / S.length; // side of one tile

		SQ.moveTo(x,y);
		SQ.lineTo(x+W,y);
		SQ.lineTo(x+W,y+W);
		SQ.lineTo(x,y+W);
		SQ.closePath();
		
		SQ = this.transform(SQ);
		
		int oe = (S[c]+S[d]) % 2;
		
		double h = W/2; // half a side

		if (oe == 1) // odd sum
		{
			DIV.moveTo(x+0,y+h); // from left to bottom
			DIV.lineTo(x+h,y+W);
			DIV.moveTo(x+W,y+h); // from right to top
			DIV.lineTo(x+h, y+0.0);
		}
		if (oe == 0) // even sum
		{
			DIV.moveTo(x+W,y+h);// from right to bottom
			DIV.lineTo(x+h,y+W);
			DIV.moveTo(x+0,y+h); // from left to top
			DIV.lineTo(x+h,y+0);
		}

		DIV = this.transform(DIV);
		
		Color fill = new Color(255,150,50);
		Color draw = Color.black;		

		g.setColor(fill);
		g.fill(SQ);

		g.setColor(draw);
		g.draw(SQ);
		
		g.setColor(new Color(0,0,200));
		g.setStroke(new BasicStroke((float) 3.0));
		g.draw(DIV);
		// The Graphics2D is shared with later drawing, so the thin stroke is put back.
		g.setStroke(new BasicStroke(1));
	}


	/**
	 * Four corner triangles of the square [K,1], each leg running to the edge midpoint (1+K)/2.
	 * With n=5, K=0.2, h=0.1, the legs end at 0.6.
	 */
	public void drawShield(Graphics2D g, int n)
	{
		double K = 1.0/n; // length of unit square (= tile in sequence above)
		Path2D.Double SQ = new Path2D.Double();
		double h = K/2; // half a side
		SQ.moveTo(K,K);
		SQ.lineTo(K,0.5+h);
		SQ.lineTo(0.5+h,K);
		SQ.closePath();
		
		SQ.moveTo(1.0,1.0);
		SQ.lineTo(1.0,0.5+h);
		SQ.lineTo(0.5+h,1.0);
		SQ.closePath();
		
		SQ.moveTo(K,1.0);
		SQ.lineTo(K,0.5+h);
		SQ.lineTo(0.5+h,1.0);
		SQ.closePath();
		
		SQ.moveTo(1.0,K);
		SQ.lineTo(0.5+h,K);
		SQ.lineTo(1.0,0.5+h);
		SQ.closePath();
		
		SQ = this.transform(SQ);
		
		// Alpha 40 of 255 keeps the tiles visible underneath.
		Color fill = new Color(0,0,0,40);
		
		g.setColor(fill);
		g.fill(SQ);
		
	}


	public void mouseClicked(MouseEvent e)
	{
		MouseData P = MouseData.process(e);
		this.doMouseClick(P.mode);
	}

	public void mousePressed(MouseEvent e)
	{
	}

	public void doMouseClick(int judgement)
	{
		// Clicks on the label strip do nothing.
		if (TOP.inside(JX) == 1) return;

		// Codes 1, 2 and 3 are shared with the z, x and c keys.
		if (judgement == 1) // zoom in centered at mouse
			this.scaleUp(JX,0);
		if (judgement == 3) // out
			this.scaleUp(JX,1);
		if (judgement == 2) // replace source
			SOURCE = this.unTransform(JX);

		repaint();
	}

	public void mouseReleased(MouseEvent e)
	{
	}

	public void mouseEntered(MouseEvent e)
	{
		// Takes focus so key events reach keyTyped.
		requestFocus();
	}
	public void mouseExited(MouseEvent e)
	{

	}
	public void mouseMoved(MouseEvent e)
	{
		MouseData P = MouseData.process(e);
		JX = P.X;
	}
	public void mouseDragged(MouseEvent e)
	{

	}



	/**
	 * Keys act at the last mouse position, as a click there would.
	 */
	public void keyTyped(KeyEvent e)
	{
		char c = e.getKeyChar();
		int judge = 0;

		if (c == 'z')
			judge = 1;
		if (c == 'x') // replace
			judge = 2;
		if (c == 'c') // zoom out
			judge = 3;

		if (judge > 0)
			doMouseClick(judge);
		repaint();
	}
	public void keyPressed(KeyEvent e)
	{

	}
	public void keyReleased(KeyEvent e)
	{

	}


} // class
