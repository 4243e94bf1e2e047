/*
 * Draws a circular selector centred at (X, Y) and handles its clicks. The ring, from radius 35 to
 * 70 pixels, is split into four sectors (ARI) and eight smaller pieces (OCT), each switched on or
 * off. Around it sit two colour-keyed panels and several integer selectors for depths and choices.
 * The constructor builds the shapes with setShapes, which must run before render or process
 * because both walk OCT and ARI. process passes one mouse event to the shapes, the panels and
 * setChoices, which clamps the depth and choice values against a bound computed from the manager's
 * p() and q(); render reads the same oct, ari and A state to colour each shape.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;

public class ControlGrid
	{
	int X, Y;
	/**
	 * OCT holds eight pieces and ARI four sectors, all in screen coordinates already scaled and
	 * translated by setShapes.
	 */
	GeneralPath OCT[] = new GeneralPath[8], ARI[] = new GeneralPath[4];
	ControlPanelColor MAIN;
	ControlPanel CROSS;
	/**
	 * Per-shape on/off flags; in this class they only ever hold 0 or 1, since process flips them
	 * with 1 - value and ON/OFF set every oct flag at once.
	 */
	int oct[] = new int[8], ari[] = new int[4];
	/**
	 * Fill colour for each ARI sector while its flag is on; process can replace an entry with the
	 * caller's colour.
	 */
	Color A[] = new Color[4];
	ListenSquare ON, OFF;

	SelectInteger DEPTH1, DEPTH2, DEPTH3, DEPTH4;
	SelectInteger OCT_CHOICE, ARI_CHOICE;
	ListenSquare SYNC1, SYNC2;

	public ControlGrid(int x, int y)
		{
			X = x;
			Y = y;
			// DEPTH1 and DEPTH3 hold the two grid depths; DEPTH2 and DEPTH4, placed beside them,
			// are only asked by setChoices for an up or down step that moves their partner by 10.
			DEPTH1 = new SelectInteger(X + 78 + 2, Y - 52 - 1, 42, 21, 1, 1, 200, 1);
			DEPTH2 = new SelectInteger(X + 80 + 20, Y - 52 + 22, 36, 18, 1, 1, 200, 1);
			DEPTH3 = new SelectInteger(X + 78 + 2, Y + 26 + 1, 42, 21, 1, 1, 200, 1);
			DEPTH4 = new SelectInteger(X + 80 + 20, Y + 26 + 24, 36, 18, 1, 1, 200, 1);
			SYNC1 = new ListenSquare(X + 78 + 2, Y - 52 + 22, 15, 15);
			SYNC2 = new ListenSquare(X + 78 + 2, Y + 26 + 24, 15, 15);
			OCT_CHOICE = new SelectInteger(X + 30, Y + 26 + 143 + 1, 28, 15, 0, 0, 100, 1);
			ARI_CHOICE = new SelectInteger(X + 30, Y + 26 + 126 + 1, 28, 15, 1, 1, 100, 1);
			// Opposite sectors share a colour: entries 0 and 2 are green, 1 and 3 violet.
			A[0] = new Color(0, 150, 100);
			A[1] = new Color(100, 0, 255);
			A[2] = new Color(0, 150, 100);
			A[3] = new Color(100, 0, 255);
			// OFF and ON are stacked squares just left of the centre; a click on them clears or
			// sets all eight oct flags.
			OFF = new ListenSquare(X - 9, Y - 20, 20, 20);
			ON = new ListenSquare(X - 9, Y, 20, 20);
			// The shapes depend on X and Y, so they are built only after those are assigned.
			setShapes();
			setPanels();
		}

	public void setPanels()
		{
			Color C[] = new Color[] { new Color(50, 100, 255), Color.white, Color.white, Color.white, Color.red };
			String S[] = new String[] { "octa(+)", "octa(-)", "dot(+)", "dot(-)", "\u2610 trace", "\u2573 trace", "display" };
			Color R[] = new Color[] { new Color(0, 0, 200), new Color(150, 0, 0), new Color(80, 130, 255), new Color(255, 100, 50), Color.black, Color.black };
			int M[] = new int[] { 1, 1, 1, 1,   0, 0 };
			MAIN = new ControlPanelColor(C, S, M, 6, R);

			S = new String[] { "dot", "segment", "cross style" };
			M = new int[] { 1, 0 };
			CROSS = new ControlPanel(C, S, M, 2);
		}

	public void render(Graphics2D g)
		{
			g.setColor(new Color(0, 0, 150));
			// The backdrop spans x from X-78 to X+157 and y from Y-78 to Y+195, so the ring sits
			// in its upper part and the panels below it.
			g.fillRect(X - 78, Y - 80 + 2, 235, 273);
			g.setColor(Color.white);
			g.drawRect(X - 78, Y - 80 + 2, 235, 273);

			for (int i = 0; i < 8; i++)
				{
					g.setColor(new Color(0, 0, 100));
					if (oct[i] != 0) g.setColor(new Color(255, 0, 255));
					g.fill(OCT[i]);
					g.setColor(Color.white);
					g.draw(OCT[i]);
				}

				for (int i = 0; i < 4; i++)
				{
					g.setColor(Color.black);
					if (ari[i] != 0) g.setColor(A[i]);
					g.fill(ARI[i]);
					g.setColor(Color.white);
					g.draw(ARI[i]);
				}

				ON.render(g, new Color(255, 0, 255));
				OFF.render(g, new Color(0, 0, 100));

			// Fully transparent colour, passed as the third colour for the two step selectors.
			Color c0 = new Color(0, 0, 0, 0);
			Color C[] = new Color[] { new Color(50, 100, 255), Color.white, Color.white, Color.white };
			MAIN.render(g, X - 78 + 4, Y + 26 + 54, 80);
			CROSS.render(g, X - 78 + 90, Y + 26 + 54, 75);

			DEPTH1.render(g, C[0], C[1], C[2]);
			DEPTH2.render(g, C[0], C[1], c0);
			DEPTH3.render(g, C[0], C[1], C[2]);
			DEPTH4.render(g, C[0], C[1], c0);
			ARI_CHOICE.render(g, C[0], C[1], C[2]);
			OCT_CHOICE.render(g, C[0], C[1], C[2]);
			SYNC1.render(g, C[0]);
			SYNC2.render(g, C[0]);

			g.setFont(new Font("Helvetica", Font.PLAIN, 12));
			g.setColor(Color.white);
				g.drawString("\u2610 grid depth", X + 76, Y - 60);
				g.drawString("\u2573 grid depth", X + 76, Y + 20);

			g.setFont(new Font("Helvetica", Font.PLAIN, 16));
			// Large digits label the four ARI sectors by index: 1 right, 0 left, 2 below and 3
			// above, about 50 pixels from the centre.
			g.drawString("0", X+28-78, Y + 83 - 78);
			g.drawString("1", X+123-78, Y + 83 - 78);
			g.drawString("2", X+73-78, Y + 128 - 78);
			g.drawString("3", X+73-78, Y + 33 - 78);

			g.setFont(new Font("Helvetica", Font.PLAIN, 12));
			// Small digits label the eight OCT pieces; for example, 2 at (X+39, Y+43) lies in the
			// outer band of the lower-right wedge, and 0 at (X+27, Y+31) lies in its inner band.
			g.drawString("7" ,X + 114-78, Y + 42-78);
			g.drawString("5" ,X + 103-78, Y + 53-78);
			g.drawString("4" ,X + 34-78, Y + 122-78);
			g.drawString("6" ,X + 46-78, Y + 110-78);
			g.drawString("1" ,X + 37-78, Y + 41-78);
			g.drawString("3" ,X + 48-78, Y + 52-78);
			g.drawString("2" ,X + 117-78, Y + 121-78);
			g.drawString("0" ,X + 105-78, Y + 109-78);
		}

	public void setShapes()
		{
			// Shapes are built on a unit circle, scaled by 70 and then translated to (X, Y);
			// applying rr1 before rr0 keeps the translation from being multiplied by 70.
			AffineTransform rr0 = AffineTransform.getTranslateInstance(X,Y);
			AffineTransform rr1 = AffineTransform.getScaleInstance(70,70);

			// The local array A hides the Color field A here, so the sector colours are left
			// untouched.
			GeneralPath O[] = new GeneralPath[8], A[] = new GeneralPath[4];
			for (int i = 0; i < 4; i ++)
				{
					// Wedge i spans the angles 2π(4i+1)/16 to 2π(4i+3)/16, a 45-degree slice
					// centred on i*90+45 degrees; for i = 0 that is 22.5 to 67.5 degrees, which
					// with y pointing down is the lower-right diagonal.
					double t0 = 2 * Math.PI * (4*i+0+1) / 16;
			     double t1 = 2 * Math.PI * (4*i+2+1) / 16;

		     	double x0 = Math.cos(t0); double y0 = Math.sin(t0);
		     	double x1 = Math.cos(t1); double y1 = Math.sin(t1);

		     	// Even build slots get the outer band of the wedge, radius 0.75 to 1 (52.5 to 70
		     	// pixels).
		     	O[2*i+0] = new GeneralPath();
		     	O[2*i+0].moveTo((float)x0,(float)y0);
		     	O[2*i+0].lineTo((float)x1,(float)y1);
		     	O[2*i+0].lineTo((float)(0.75*x1), (float)(0.75*y1));
		     	O[2*i+0].lineTo((float)(0.75*x0), (float)(0.75*y0));
		     	O[2*i+0].closePath();
		     	O[2*i+0].transform(rr1);
		     	O[2*i+0].transform(rr0);

		     	// Odd build slots get the inner band, radius 0.5 to 0.75 (35 to 52.5 pixels).
		     	O[2*i+1] = new GeneralPath();
		     	O[2*i+1].moveTo((float)(0.5*x0),(float)(0.5*y0));
		     	O[2*i+1].lineTo((float)(0.5*x1),(float)(0.5*y1));
		     	O[2*i+1].lineTo((float)(0.75*x1), (float)(0.75*y1));
		     	O[2*i+1].lineTo((float)(0.75*x0), (float)(0.75*y0));
		     	O[2*i+1].closePath();
		     	O[2*i+1].transform(rr1);
		     	O[2*i+1].transform(rr0);
				}

			// map each built path to its octant index
			int z[] = {2,0,4,6,1,3,7,5};

			// Build slot 0, the outer lower-right band, becomes OCT[2], and slot 1, its inner
			// band, becomes OCT[0], which matches the small labels drawn in render.
			for (int i = 0; i < 8; i++) OCT[z[i]] = new GeneralPath(O[i]);

			for (int i = 0; i < 4; i++)
				{
					// Sector i spans 2π(4i-1)/16 to 2π(4i+1)/16, 45 degrees centred on i*90
					// degrees over radius 0.5 to 1, so sectors and OCT wedges alternate and
					// together tile the ring.
					double t0 = 2 * Math.PI * (4*i-1) / 16;
					double t1 = 2 * Math.PI * (4*i+1) / 16;
					double x0 = Math.cos(t0); double y0 = Math.sin(t0);
					double x1 = Math.cos(t1); double y1 = Math.sin(t1);

					A[i] = new GeneralPath();
					A[i].moveTo((float)x0,(float)y0);
					A[i].lineTo((float)x1,(float)y1);
					A[i].lineTo((float)(0.5*x1),(float)(0.5*y1));
					A[i].lineTo((float)(0.5*x0),(float)(0.5*y0));
					A[i].closePath();
					A[i].transform(rr1);
					A[i].transform(rr0);
				}

				// The sectors are reordered so that ARI[0] lies left of the centre, ARI[1] right,
				// ARI[2] below and ARI[3] above.
				ARI[0] = new GeneralPath(A[2]);
				ARI[1] = new GeneralPath(A[0]);
				ARI[2] = new GeneralPath(A[1]);
				ARI[3] = new GeneralPath(A[3]);

				// Only the ari flags are cleared here; the oct flags keep their values if
				// setShapes runs again.
				for (int i = 0; i < 4; i++) ari[i] = 0;
		}

		public void process(MouseEvent e, Color C, Manager MAN)
		{
			// Because the shapes tile the ring without overlapping, a click away from shared edges
			// hits at most one piece or sector.
			MouseData M = MouseData.process(e);
			double x = M.X.x, y = M.X.y;

			for (int i = 0; i < 8; i++)
				if (OCT[i].contains(x,y))
					{
						oct[i] = 1 - oct[i];
						System.out.println(i);
					}

			for (int i = 0; i < 4; i++)
				if (ARI[i].contains(x,y))
					{
						// In mouse mode 2 a click paints the sector with the caller's colour C
						// instead of flipping its flag.
						if (M.mode != 2) ari[i] = 1 - ari[i];
						if (M.mode == 2) A [i] = C;
					}

			MAIN.process(M.X, C);
			CROSS.switchMode(M.X);
				// setChoices runs before the sync buttons are checked, so depths copied by SYNC1
				// or SYNC2 are not clamped until the next event.
				setChoices(M.X, MAN);
			if (SYNC1.inside(M.X) == 1)
				{
					DEPTH1.val = MAN.C.SES.GRID.val;
					DEPTH3.val = MAN.C.SES.GRID.val;
				}
			if (SYNC2.inside(M.X) == 1) DEPTH3.val = DEPTH1.val;
			if (ON.inside(M.X) == 1) for (int i = 0; i < 8; i++) oct[i] = 1;
			if (OFF.inside(M.X) ==  1) for (int i = 0; i < 8; i++) oct[i] = 0;
		}

	public void setChoices(Point M, Manager MAN)
		{
			// The bound is (p + q - 1) / 2 with integer division; for p = 5 and q = 4 that is 8 /
			// 2 = 4, which gives DEPTH1 the range 1 to 4 and DEPTH3 the range 1 to 5.
			int maxDepth = MAN.p() + MAN.q() - 1;
			maxDepth /= 2;
			DEPTH1.modify(M); DEPTH3.modify(M);

			// Each step selector moves its partner by 10 before the clamps run; with maxDepth 4
			// and DEPTH1 at 3, an up step gives 13, which is cut back to 4.
			if (DEPTH2.upOrDown(M) == 1) DEPTH1.val += 10;
			if (DEPTH2.upOrDown(M) == -1) DEPTH1.val -= 10;
			if (DEPTH4.upOrDown(M) == 1) DEPTH3.val += 10;
			if (DEPTH4.upOrDown(M) == -1) DEPTH3.val -= 10;

			// The upper clamp runs before the lower one. If maxDepth is 0, DEPTH1 becomes 1, not 0.
			if (DEPTH1.val > maxDepth) DEPTH1.val = maxDepth;
			if (DEPTH1.val < 1) DEPTH1.val = 1;
			if (DEPTH3.val > maxDepth + 1) DEPTH3.val = maxDepth + 1;
			if (DEPTH3.val < 1) DEPTH3.val = 1;

			ARI_CHOICE.modify(M);
			OCT_CHOICE.modify(M);

			// The choices are capped only from above, by the clamped DEPTH1: with DEPTH1 at 3,
			// ARI_CHOICE can reach 3 and OCT_CHOICE can reach 2.
			int limit = DEPTH1.val;

			if (ARI_CHOICE.val > limit) ARI_CHOICE.val = limit;
			if (OCT_CHOICE.val > limit - 1) OCT_CHOICE.val = limit - 1;
		}
	}
