import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Path2D;
import java.awt.geom.Rectangle2D;

/**
 * The class map of the plaid PET view: each tile of one period (w^2 by 2w tiles, w = p+q)
 * whose classifying point lies within 1/w of the slice is marked where that point lies, in the
 * colour of the tile's type as PlaidModel finds it, so that it can be checked against the
 * colour of the partition piece beneath.
 */
public class SanityCheck1
{
	public static void drawClassMap(Graphics2D g, Manager M)
	{
		int p = M.p(), q = M.q(), w = p + q;
		for (int i = 0; i < w*w; i++)
			for (int j = 0; j < 2*w; j++)
			{
				int[] type = PlaidModel.typeOrientedCheap(new Tile(p, q, i, j));
				mark(g, M, PlaidClassifyingMap.PHI(1.0*p/q, i + 0.5, j + 0.5), PlaidPETColors.getColor(type[0], type[1]));
			}
	}

	/**
	 * A square of side 2/w at the point v of the plaid classifying space, drawn on the plaid
	 * PET canvas when v lies within 1/w of the slice.
	 */
	public static void mark(Graphics2D g, Manager M, Vector4 v, Color c)
	{
		int mode = M.QS.DIRECTION.mode, w = M.p() + M.q();
		if (Math.abs(PlaidFunctions.red(v.x[mode] - M.QS.getSlice())) >= 1.0/w) return;
		double x = v.x[mode == 0 ? 1 : 0], y = v.x[mode == 2 ? 1 : 2], r = 1.0/w;
		Path2D.Double S = new Path2D.Double(new Rectangle2D.Double(x - r, y - r, 2*r, 2*r));
		g.setColor(c);
		g.fill(M.Q.transform(S));
	}
}
