import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Path2D;

/**
 * Checks the plaid model against the arithmetic graph map.
 */
public class SanityCheck2 {

	/**
	 * Draws a small square for each good lattice point whose plaid image lies in the
	 * current slice: blue where PSI agrees with omega of PHI, red where it does not.
	 */
	public static void plotHitset(Graphics2D graphics, Manager manager) {
		// Cell centres (i + 0.5, j + 0.5) are sampled on a 2·sum² by 2·sum grid; for p=1, q=2 that
		// is i < 18 and j < 6.
		int p = manager.p();
		int q = manager.q();

		double 	ratio = 1.0*p/q;
		int sum = p + q;
		
		for (int i=0; i < 2 * sum * sum; i++) {
			for (int j=0; j < 2 * sum; j++) {
				
				if (AGLattice.goodPoint(p, q, i + 0.5, j + 0.5)) {
					Complex NG = AGLattice.nearestGrid(p, q, i + 0.5, j + 0.5);
					Complex KG = AGTransforms.p2kAffine(p, q, NG);
					
					// Adding 0.5 before flooring rounds KG to the nearest integer point.
					Vector4 v = AGMap.PSI(p, q, (int) Math.floor(KG.x + 0.5), (int) Math.floor(KG.y + 0.5));
					
					Vector4 z = PlaidClassifyingMap.PHI(ratio, (i + 0.5), (j + 0.5));
					
					double dist = Vector4.dist2(v, PlaidToGraph.omega(z));
					// A distance up to 1e-7 counts as agreement, absorbing rounding error.
					int success = (dist > 0.0000001) ? 0 : 1;
					
					double THICKNESS = 2.0 / (p + q);
					
					double GA = 1.0/(p + q);
					
					double z2 = z.x[2];
					// The band runs from slice − 1/(p+q) to slice + 1/(p+q), both ends open; for
					// p=1, q=2 that is slice ± 1/3.
					double S = (manager.QS.getSlice() - GA);
					if (z2 > S && z2 < S + THICKNESS) {
						Path2D.Double P = makeSquare(p, q, z.x[0], z.x[1]);
						P = manager.Q.transform(P);
						graphics.setColor(Color.red);
						if (success == 1) { graphics.setColor(Color.blue);  }
						graphics.fill(P);
					}
						
				}
			}
		}
		
	}
	
	public static Path2D.Double makeSquare(int p, int q, double x, double y) {
		Path2D.Double H = new Path2D.Double();

		// Half-width 1/(p+q), so each square spans 2/(p+q).
		double THICKNESS = 1.0 / (p + q);
		
		H.moveTo(x - THICKNESS, y - THICKNESS);
		H.lineTo(x + THICKNESS, y - THICKNESS);
		H.lineTo(x + THICKNESS, y + THICKNESS);
		H.lineTo(x - THICKNESS, y + THICKNESS);
		H.closePath();
		return H;
	}
	
}
