/**
 * The plaid classifying map, inferred from its callers and PlaidFunctions. With P = 2A/(1+A),
 * PHI(A,x,y) = (Px+y, Py, (P/2)(Px+y), A), read mod 2 into [-1,1) in the first three
 * coordinates. At a tile centre the plaid functions are FV = 2v0-1, FH = 2v1 and FP = 2v2+1
 * (mod 2), so the point decides the tile (PlaidClassifyFast); two tiles of p/q share it exactly
 * when they differ by a multiple of (w^2,0) and (0,2w), w = p+q, the periods of the arithmetic
 * graph too.
 */
public class PlaidClassifyingMap {

  public static Vector4 PHI(double ratio, double x, double y) {
    return reduce(lift(ratio,x,y));}

  /** PHI before it is reduced. */
  static Vector4 lift(double ratio, double x, double y) {
    double P = 2*ratio/(1+ratio);
    return new Vector4(P*x+y,P*y,P*(P*x+y)/2,ratio);}

  /** Reduction by the lattice (2Z)^3 of the first three coordinates. */
  public static Vector4 reduce(Vector4 v) {
    return new Vector4(PlaidFunctions.red(v.x[0]),PlaidFunctions.red(v.x[1]),PlaidFunctions.red(v.x[2]),v.x[3]);}
}
