import java.awt.Graphics2D;

/**
 * The particles of the plaid PET view: the light points of one period of tiles, on their
 * vertical walls (x = i) or horizontal walls (y = j), marked where their own classifying
 * points lie when near the slice (SanityCheck1.mark), in the colour that the wall console
 * gives their line (P or Q) and direction.
 */
public class Particle
{
	public static void drawVerticalParticle(Graphics2D g, Manager M)
	{
		draw(g, M, 1, M.C.WAL.VER);
	}

	public static void drawHorizontalParticle(Graphics2D g, Manager M)
	{
		draw(g, M, 0, M.C.WAL.HOR);
	}

	static void draw(Graphics2D g, Manager M, int wall, ControlPanelColor colors)
	{
		int p = M.p(), q = M.q(), w = p + q;
		for (int i = 0; i < w*w; i++)
			for (int j = 0; j < 2*w; j++)
				for (Complex Z : PlaidModel.getLightPoints(new Tile(p, q, i, j)))
					if (Z.wall == wall && Z.dir != 0)
						SanityCheck1.mark(g, M, PlaidClassifyingMap.PHI(1.0*p/q, Z.x, Z.y),
							colors.M[2*(Z.type - 1) + (Z.dir + 1)/2].C);
	}
}
