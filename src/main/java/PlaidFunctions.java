/**
 * The functions of the plaid model for the parameter p/q, inferred from PlaidModel, Spacetime
 * and the light-point rule. With w = p+q, P = 2p/w and Q = 2q/w, the P-lines y = m - Px and the
 * Q-lines y = n - Qx (m, n integers) cross the grid lines x = k and y = k. Read mod 2 in [-1,1):
 * FH = 2Py and FV = 2Px are the capacities of the grid lines through (x,y), even multiples of
 * 1/w; FP = P(y+Px)+1 and FQ = P(y+Qx)+1 are the masses of the P- and Q-line through it, odd
 * multiples. So FP+FQ = FH+FV, FPP = FH-FP = FQ-FV and FQP = FH-FQ = FP-FV, and a point is light
 * when the mass has the capacity's sign and is smaller. The lines x = 0 and y = 0 (mod w) have
 * capacity 0 and so no light points.
 */
public class PlaidFunctions {

  public static double P(int p, int q) {
    return 2.0*p/(p+q);}

  public static double Q(int p, int q) {
    return 2.0*q/(p+q);}

  /** x mod 2, in [-1,1). */
  public static double red(double x) {
    return x-2*Math.floor((x+1)/2);}

  /** u/w mod 2, where u is w times a value that is a whole multiple of 1/w on the lines it is read on. */
  static double unit(int p, int q, double u) {
    double r = Math.rint(u);
    return red((Math.abs(u-r) < 1e-7 ? r : u)/(p+q));}

  public static double FH(int p, int q, double x, double y) {
    return unit(p,q,4*p*y);}

  public static double FV(int p, int q, double x, double y) {
    return unit(p,q,4*p*x);}

  public static double FP(int p, int q, double x, double y) {
    return unit(p,q,2*p*(y+P(p,q)*x)+p+q);}

  public static double FQ(int p, int q, double x, double y) {
    return unit(p,q,2*p*(y+Q(p,q)*x)+p+q);}

  public static double FPP(int p, int q, double x, double y) {
    return red(FH(p,q,x,y)-FP(p,q,x,y));}

  public static double FQP(int p, int q, double x, double y) {
    return red(FH(p,q,x,y)-FQ(p,q,x,y));}

  /** The capacity of the grid line x = index (or y = index) in units of 1/w: 4p*index mod 2w in [-w,w). */
  public static int capacity(int p, int q, int index) {
    int w = p+q;
    int c = (int) (((4L*p*index) % (2*w) + 2*w) % (2*w));
    return (c >= w) ? c-2*w : c;}

  /** The integer y-intercept of the line of slope -P (type 1 points) or -Q (type 2) through Z. */
  public static int yInterceptNegative(int p, int q, Complex Z) {
    return (int) Math.round(Z.y+slope(p,q,Z)*Z.x);}

  /** The y-intercept of the line of slope +P or +Q through Z. */
  public static int yInterceptPositive(int p, int q, Complex Z) {
    return (int) Math.round(Z.y-slope(p,q,Z)*Z.x);}

  static double slope(int p, int q, Complex Z) {
    return (Z.type == 2) ? Q(p,q) : P(p,q);}
}
