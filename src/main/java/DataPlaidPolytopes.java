/**
 * Stand-in for the research table of the 26 plaid polytopes, which cannot be had: 26 convex
 * lattice pieces that tile the fundamental domain [-1,1]^3 x [0,1] of the plaid classifying
 * space (PlaidClassifyingMap). Of its eight unit cubes (x corner c = 0..7, times A in [0,1]) the
 * first three are cut into the six pieces of a coordinate order of x0,x1,x2, the next three into
 * the halves x0 >= x1 and x1 >= x0, the last two are whole. Each type is the pair
 * PlaidClassifyFast gives near the piece's centre (typeNear).
 */
public class DataPlaidPolytopes {

  static final int[][] ORDER = {{0,1,2},{0,2,1},{1,0,2},{1,2,0},{2,0,1},{2,1,0}};

  public static int[][] data(int K) {
    int c = (K < 18) ? K/6 : (K < 24) ? 3+(K-18)/2 : K-18;
    int[] o = ORDER[K%6];
    int[][] ge = (K < 18) ? new int[][] {{o[0],o[1]},{o[1],o[2]}} : (K < 24) ? new int[][] {{K%2,1-K%2}} : new int[0][];
    return corners(new int[] {(c&1)-1,(c>>1&1)-1,(c>>2&1)-1,0},new int[] {1,1,1,1},ge);}

  public static int[] type(int K) {
    return typeNear(data(K),1);}

  /**
   * The corners o + u*size (u in {0,1}^4, entrywise product) with u[a] >= u[b] for each {a,b}
   * of ge: the vertices of the part of the box where those coordinates are so ordered.
   */
  static int[][] corners(int[] o, int[] size, int[][] ge) {
    int[][] R = new int[16][];
    int n = 0;
    for (int u=0; u<16; u++) {
      boolean keep = true;
      for (int[] g : ge) {keep &= (u>>g[0]&1) >= (u>>g[1]&1);}
      if (keep) {
        R[n] = new int[4];
        for (int c=0; c<4; c++) {R[n][c] = o[c]+(u>>c&1)*size[c];}
        n++;}}
    return java.util.Arrays.copyOf(R,n);}

  /**
   * PlaidClassifyFast's pair at the point a hundredth of the way from the centre of the
   * vertices (divided by unit) to the first one, off the boundaries that the centre can meet.
   */
  static int[] typeNear(int[][] V, double unit) {
    Vector4 C = new Vector4(V[0][0],V[0][1],V[0][2],V[0][3]).scale(0.01*V.length);
    for (int[] v : V) {C = Vector4.plus(C,new Vector4(v[0],v[1],v[2],v[3]).scale(0.99));}
    return PlaidClassifyFast.plaidType(C.scale(1/(unit*V.length)));}
}
