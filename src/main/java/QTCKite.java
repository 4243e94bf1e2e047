/**
 * The four numbers R of the kite preset, inferred from its callers: getR(a,b) = (1, 1, 1/a, -1/b).
 * Navigator slices along 1/getR(l,l) and the parameter direction; Torus.L(A) shears along
 * 1/getR(A,A), so that preset is a plane the exchange keeps.
 */
public class QTCKite
{
	public static double[] getR(double a, double b)
	{
		return new double[] {1, 1, 1/a, -1/b};
	}
}
