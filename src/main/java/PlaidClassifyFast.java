/**
 * The type of a plaid tile read off its classifying point v = PHI(A, tile centre): the walls
 * (0: S, 1: W, 2: N, 3: E) with an odd number of light points, in increasing order, {0,0} when
 * none. It repeats PlaidModel's candidate points relative to the tile, where a = frac(Pi) fixes
 * them: on the vertical walls a Q-point at height a (left) or frac(P+a) (right) and a P-point
 * opposite it; on the horizontal walls a Q-point at a/Q and, when a >= 1-P, a P-point at
 * (1-a)/P, else a second Q-point at (1+a)/Q. Masses and capacities follow from those at the
 * centre (PlaidClassifyingMap).
 */
public class PlaidClassifyFast {

  public static int[] plaidType(Vector4 v) {
    double A = v.x[3], P = 2*A/(1+A), Q = 2-P;
    double FV = 2*v.x[0]-1, FH = 2*v.x[1], FP = 2*v.x[2]+1;
    double[] F = {FP,FH+FV-FP}, S = {P,Q};
    double a = v.x[0]-0.5-P/2;
    a = a-Math.floor(a);
    if (a > 1-1e-9) a = 0;
    boolean hasP = a > 1-P-1e-9;
    double b = P+a-(hasP ? 1 : 0);
    // {x, y, type} relative to the corner; walls follow from x and y
    double[][] Z = {{0,a,2},{0,1-a,1},{1,b,2},{1,1-b,1},
      {a/Q,0,2},{a/Q,1,2},{hasP ? (1-a)/P : (1+a)/Q,0,hasP ? 1 : 2},{hasP ? (1-a)/P : (1+a)/Q,1,hasP ? 1 : 2}};
    int[] count = new int[4];
    for (int k=0; k<8; k++) {
      double dx = Z[k][0]-0.5, dy = Z[k][1]-0.5;
      int t = (int) Z[k][2]-1, wall = (k < 4) ? 1+2*(int) Z[k][0] : 2*(int) Z[k][1];
      double M = PlaidFunctions.red(F[t]+P*(dy+S[t]*dx));
      double C = PlaidFunctions.red((k < 4) ? FV+2*P*dx : FH+2*P*dy);
      if (Math.abs(C) > 1e-9 && M*C > 0 && Math.abs(M) < Math.abs(C)) {count[wall] = 1-count[wall];}}
    int[] ans = {0,0};
    int I = 0;
    for (int k=0; k<4 && I<2; k++) {
      if (count[k] == 1) {ans[I] = k; I++;}}
    return ans;}
}
