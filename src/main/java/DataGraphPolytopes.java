/**
 * Stand-in for the research table of the 28 graph polytopes, which cannot be had: 28 convex
 * lattice pieces that tile the fundamental domain {0<=x0<=2, -1<=x1<=e, 0<=x2<=1+e, 0<=e<=1} of
 * the graph classifying space (AGMap.reduceLattice). Each unit cube (x0, x1, x2 corner, times e
 * in [0,1]) is cut into the pieces of the coordinate orders of x1, x2, e, and those inside the
 * domain are kept (e >= x1 when x1 >= 0, e >= x2 - 1 when x2 >= 1). The types {s,T} are the unit
 * steps in turn; type(-1), no piece, is {0,0}.
 */
public class DataGraphPolytopes {

  static final int[][] STEP = {{1,0},{0,1},{-1,0},{0,-1},{1,1},{-1,-1},{1,-1},{-1,1}};

  public static int[][] data(int K) {
    for (int c=0; c<8; c++) {
      for (int[] o : DataPlaidPolytopes.ORDER) {
        int e = 0, x1 = 0, x2 = 0;
        for (int k=0; k<3; k++) {
          if (o[k] == 2) {e = k;}
          if (o[k] == 0) {x1 = k;}
          if (o[k] == 1) {x2 = k;}}
        if ((c>>1&1) == 1 && e > x1 || (c>>2&1) == 1 && e > x2) {continue;}
        if (K-- == 0) {
          return DataPlaidPolytopes.corners(new int[] {c&1,(c>>1&1)-1,c>>2&1,0},new int[] {1,1,1,1},
            new int[][] {{o[0]+1,o[1]+1},{o[1]+1,o[2]+1}});}}}
    return null;}

  public static int[] type(int K) {
    return (K < 0) ? new int[] {0,0} : STEP[K%8];}
}
