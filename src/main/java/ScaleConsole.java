import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.geom.Path2D;

/**
 * The console that manages graphics scaling.
 */
public class ScaleConsole {
	Manager M;
	int X; // The x-coordinate of the origin
	int Y; // The y-coordinate of the origin
	
	SelectInteger S; // The slider that lets the user seek through the blocks
	ListenSquare RESCALE; // The button that resets the scale to the default
	ListenSquare INFO; // The info button
	Lever AUTO; // The lever that selects the small units for rescaling
	
	
	/**
	 * The constructor for the ScaleConsole.
	 * @param X The x-coordinate of the origin
	 * @param Y The y-coordinate of the origin
	 */
	public ScaleConsole(int X, int Y) {
		this.X = X;
		this.Y = Y;
		S = new SelectInteger(418 + X, 130 + Y, 50, 24, 0, 0, 200, 1);
		RESCALE = new ListenSquare(418 + X, 100 + Y, 40, 20);
		
		INFO = new ListenSquare(512 + X, 148 + Y, 12, 12);
		AUTO = new Lever(469 + X, 100 + Y, 0, 5);
	}
	
	/**
	 * This method draws the console on the screen.
	 * @param graphics The graphics object that is used for drawing.
	 */
	public void render(Graphics2D graphics) {
		
		// Filling up the boundaries
		graphics.setColor(new Color(100, 0, 200));
		int WIDTH = 106;
		int HEIGHT = 60;
		// Anchored at RESCALE's corner (418, 100), the 106 by 60 box reaches (524, 160), the far
		// corner of INFO.
		graphics.fillRect((int) RESCALE.x, (int) RESCALE.y, WIDTH, HEIGHT);
		graphics.setColor(Color.white);
		graphics.drawRect((int) RESCALE.x, (int) RESCALE.y, WIDTH, HEIGHT);
		
		S.render(graphics, Color.red, Color.white, Color.white);
		RESCALE.render(graphics, new Color(0, 140, 0));
		INFO.infoRender(graphics);
		AUTO.render2(graphics, "", new Color(0, 140, 0));
		graphics.setFont(new Font("Helvetica", Font.PLAIN, 13));
		graphics.drawString("reset", (int) (RESCALE.x + 5), (int) (RESCALE.y + 15));
		graphics.drawString("zoom", (int) (RESCALE.x + 62), (int) (RESCALE.y + 25));
		
	}
	
	
	
	/**
	 * This method tries to activate the slider and, if the block number changes,
	 * shifts the source and rescales.
	 */
	public void switchBlocks(Point point) {
		int bN = 0;
		int aN = 0;
		// If the first read throws, both numbers stay 0 and no shift or rescale follows.
		try {
			bN = M.P.getBlockNumber();
			S.modify(point);
			aN = M.P.getBlockNumber();
		}
		catch (Exception ex) {}
		AUTO.process(point);
		
		if (bN != aN) {
			int p = M.p();
			int q = M.q();
			int sum = p + q;
			// Each block step moves the source by sum along x.
			M.P.SOURCE.x += sum * (aN - bN);
			// Adding 2·sum² keeps the dividend non-negative for y above −2·sum², so the result
			// lies in [0, sum); for sum=3 and y=−1, 17 % 3 = 2.
			double yy =(M.P.SOURCE.y + 2*sum*sum) % sum;
			// Odd slider values place y in [−sum, 0) instead.
			if (S.val % 2 == 1) {
				yy -= sum;
			}
			
			M.P.SOURCE.y = yy;
			
			
			if (AUTO.val == 0) {
				rescale0();
			}
			if (AUTO.val != 0) {
				rescale1(AUTO.val);
			}
		}
		
	}
	
	public void rescale0() {
		try {
			int height = M.P.getHeight();
			int width = M.P.getWidth();
			// A is replaced only if preFit returns; any exception keeps the previous fit.
			M.P.A = GraphicsHelp.preFit(M.P.getFrame(), 2, 5, width - 4, height - 15);
		}
		catch (Exception ex) {}
		
	}
	
	public void rescale1(int c) {
		try {
			int height = M.P.getHeight();
			int width = M.P.getWidth();
			M.P.A = GraphicsHelp.preFit(M.P.getLittleFrame(c), 2, 5, width - 4, height - 15);
		}
		catch (Exception ex) {}
	}
	
	
	
	/**
	 * This method handles a click on the console.
	 */
	public void process(Point point) {
		AUTO.process(point);
		switchBlocks(point);
		
		int size = 3;
		for (int i=0; i < size; i++) {
			if (AUTO.val == 0) {
				if (M.C.PAR.RANDOM.inside(point) == 1) {
					rescale0();
				}
				if (RESCALE.inside(point) == 1) {
					rescale0();
				}
			}
			// Reset refits the whole frame whatever the lever shows.
			if (RESCALE.inside(point) == 1) {
				M.P.SOURCE.x = 0.5;
				M.P.SOURCE.y = 0.5;
				S.val = 0;
				rescale0();
			}
		}
	}
	
}
