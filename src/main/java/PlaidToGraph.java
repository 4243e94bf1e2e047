/**
 * The map omega from the plaid classifying space to the graph one, inferred from
 * DebugAGTransforms and SanityCheck2, which require omega(PHI(p/q, c)) = AGMap.PSI at the grid
 * point linked to the tile centre c (AGLattice.nearestGrid). The grid point moves with the tile
 * in no way the reduced point alone carries, so omega reads p/q off the last coordinate, finds a
 * tile centre c with PHI(p/q, c) = v (one period of PHI, i < w^2, j < 2w) and returns PSI there.
 */
public class PlaidToGraph {

  public static Vector4 omega(Vector4 v) {
    double A = v.x[3];
    int q = 1;
    while (Math.abs(Math.rint(A*q)/q-A) > 1e-12) {q++;}
    int p = (int) Math.rint(A*q), w = p+q;
    double P = 2*A/(1+A);
    for (int j=0; j<2*w; j++) {
      if (Math.abs(PlaidFunctions.red(P*(j+0.5)-v.x[1])) > 1e-7) {continue;}
      for (int i=0; i<w*w; i++) {
        Vector4 u = Vector4.minus(PlaidClassifyingMap.PHI(A,i+0.5,j+0.5),v);
        if (Math.abs(PlaidFunctions.red(u.x[0]))+Math.abs(PlaidFunctions.red(u.x[2])) > 1e-7) {continue;}
        Complex g = AGLattice.nearestGrid(p,q,i+0.5,j+0.5);
        if (g == null) {g = new Complex(i+0.5,j+0.5);}
        Complex K = AGTransforms.p2kAffine(p,q,g);
        return AGMap.PSI(p,q,Math.floor(K.x+0.5),Math.floor(K.y+0.5));}}
    return null;}
}
