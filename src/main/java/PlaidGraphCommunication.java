/**
 * Between the plaid PET window and the graph side. getPointPlaid is the point of the plaid
 * classifying space that a point Z of the slice stands for; sendPoint moves the main plot's
 * source to the tile centre of one period whose classifying point lies nearest to it, and
 * shows in the polytope info the graph piece that holds the graph point of that tile (the
 * lattice point linked to it, AGLattice.nearestGrid), with the graph partition of its
 * parity (as AGCompute.orbitPlot picks the plane) and the step of the piece as its label.
 */
public class PlaidGraphCommunication
{
	public static Vector4 getPointPlaid(Manager M, Complex Z)
	{
		int mode = M.QS.DIRECTION.mode;
		double[] v = {0, 0, 0, M.QS.getParameter()};
		v[mode] = M.QS.getSlice();
		v[mode == 0 ? 1 : 0] = Z.x;
		v[mode == 2 ? 1 : 2] = Z.y;
		return new Vector4(v[0], v[1], v[2], v[3]);
	}

	public static void sendPoint(Manager M, Complex Z)
	{
		int p = M.p(), q = M.q(), w = p + q;
		double ratio = 1.0*p/q, best = 100;
		Vector4 v = getPointPlaid(M, Z);
		for (int i = 0; i < w*w; i++)
			for (int j = 0; j < 2*w; j++)
			{
				Vector4 d = PlaidClassifyingMap.reduce(Vector4.minus(PlaidClassifyingMap.PHI(ratio, i + 0.5, j + 0.5), v));
				if (Vector4.dot(d, d) < best)
				{
					best = Vector4.dot(d, d);
					M.P.SOURCE = new Complex(i + 0.5, j + 0.5);
				}
			}
		Complex g = AGLattice.nearestGrid(p, q, M.P.SOURCE);
		if (g == null) return;
		Complex K = AGTransforms.p2kAffine(p, q, g);
		int u = (int) Math.floor(K.x + 0.5), t = (int) Math.floor(K.y + 0.5);
		Vector4 G = AGMap.PSI(p, q, u, t);
		int n = AGMap.graphIndex(G);
		if (n < 0) return;
		int[] type = AGMap.graphType(G);
		M.I.POLY[0] = n;
		M.I.DATA = new int[] {0, 0, 0, Math.floorMod(u + t, 2), type[0], type[1]};
		M.I.LIST = new int[] {0};
	}
}
