import java.util.Arrays;

public class PlaidModel {
  
  /**
   * Collects the walls whose light-point count is odd, in wall order; with more than two, the
   * last one takes the second slot. When fewer than two walls are odd, the unused slots keep
   * their initial 0, so {0,0} can also mean no odd wall.
   */
  public static int[] typeOrientedCheap (Tile tile) {
    // returns the indices of the walls whose
    // count of light points is odd.
    int[] ans = {0,0};
    Complex[] ZZ = getPoints(tile);
    int[] C = getCount(tile,ZZ);
    int I = 0;
    for (int k=0; k<4; k++) {
      if (C[k]==1) {
        ans[I] = k;
        if (I<1) { I++; }}}
    return ans;}
  
  /**
   * Each C entry is a parity (0 or 1), so a product of 1 means both walls are odd. Later tests
   * overwrite earlier ones: with more than two odd walls the last matching pair in this order
   * decides, and with none the type stays 0.
   */
  public static int typeUnoriented 
    (Tile tile) {
    int type = 0;
    int[] C = getCount(tile,getPoints(tile));
    if (C[0]*C[1]==1) {type = 1;}
    if (C[1]*C[2]==1) {type = 2;}
    if (C[2]*C[3]==1) {type = 3;}
    if (C[3]*C[0]==1) {type = 4;}
    if (C[0]*C[2]==1) {type = 5;}
    if (C[1]*C[3]==1) {type = 6;}
    return type;
  }
  
  public static int[][] typeRaw(Tile tile) {
    return getCountRaw(tile,getPoints(tile));
  }
  
  public static int[][][] typeRawSigned(Tile tile) {
    return getCountRawSigned(tile,getPoints(tile));
  }
  
  /**
   * Slots 0-3 hold the points from getQuad0 and slots 4-7 their reflection from getQuad1. Both
   * always return exactly four points, as the loop requires.
   */
  public static Complex[] getPoints(Tile tile) {
    Complex[] A = getQuad0(tile);
    Complex[] B = getQuad1(tile);
    Complex[] ZZ = new Complex[8];
    for (int k=0; k<4; k++) {
      ZZ[k+0] = new Complex(A[k]);
      ZZ[k+4] = new Complex(B[k]);}
    return ZZ;}
  
  /**
   * U is sized for all eight points, and only the first N light ones are copied out, so the result
   * is empty when none are light. A result of -1 from isLight counts as not light.
   */
  public static Complex[] getLightPoints(Tile tile) {
    Complex[] ZZ = getPoints(tile);
    Complex[] U = new Complex[8];
    int N = 0;
    for (int k=0; k<8; k++) {
      if (isLight(tile.p,tile.q,ZZ[k]) == 1) {
        U[N] = new Complex(ZZ[k]); N++;}}
    Complex[] LightPoints = new Complex[N];
    for (int k=0; k<N; k++) {
      LightPoints[k] = new Complex(U[k]);}
    return LightPoints;}
  
  // Returns the two entries of xList(p,q) for the
  // given tile, shifted by the tile's period offset.
  public static double[] xList(Tile tile) {
    double[] List = xList(tile.p,tile.q);
    int period = tile.p+tile.q;
    // Worked example: p=1, q=2 gives period 3. tile.i=7 then gives amod=1 and off=6, so the result
    // is 6+List[2] and 6+List[3].
    int amod = tile.i % period;
    int off = tile.i - amod;
    return new double[] {
      off + List[2*amod],
      off + List[2*amod+1]};}
  
  // Returns the two entries of xLabels(p,q) for the given tile.
  public static int[] xLabels(Tile tile) {
    int[] labels = xLabels(tile.p,tile.q);
    int period = tile.p+tile.q;
    // Reads the same slots 2*amod as xList(tile), so each label belongs to the x value at that
    // position.
    int amod = tile.i % period;
    return new int[] {labels[2*amod],labels[2*amod+1]};}
  
  /**
   * A label of 1 selects getQuad01 on that entry, and if both labels are 1, index 1 wins. Every
   * point then gets its direction with sign -1.
   */
  public static Complex[] getQuad0(Tile tile) {
    int[] labels = xLabels(tile);
    Complex[] ZZ = new Complex[0];
    if (labels[0]==1) {ZZ = getQuad01(0,tile);}
    if (labels[1]==1) {ZZ = getQuad01(1,tile);}
    if ((labels[0]!=1)&&(labels[1]!=1)) 
      {ZZ = getQuad02(tile);}
    for (int i=0; i<ZZ.length; i++) {
      ZZ[i].dir = direction(tile.p,tile.q,-1,ZZ[i]);
    }
    return ZZ;}
  
  public static Complex[] getQuad1(Tile tile) {
    // Reflection of getQuad0 in the tile's
    // horizontal midline, relabelled.
    Complex[] ZZ = getQuad0(tile);
    // getQuad0 builds fresh points on every call, so editing them here leaves the set getPoints
    // took from its own getQuad0 call untouched. The map y -> 2j+1-y swaps the rows y=j and y=j+1.
    for (int k=0; k<4; k++) {
      ZZ[k].y = 2*tile.j+1-ZZ[k].y;}
    int[] S1 = {1,2,2,1};
    int[] S2 = {2,1,1,2};
    // Only ZZ[0].type is read. It is 1 for the getQuad01 shape and 2 for getQuad02, and it picks
    // the relabelling.
    int t = ZZ[0].type;
    if (t == 1) { for (int i=0; i<4; i++) {ZZ[i].type = S1[i];}}
    if (t == 2) { for (int i=0; i<4; i++) {ZZ[i].type = S2[i];}}
    for (int i=0; i<4; i++) {
      int W = ZZ[i].wall;
      // 0->2, 1->1, 2->0, 3->3
      if (W%2==0) {ZZ[i].wall = 2-W;}}
    // Directions must be recomputed after the y coordinates change.
    for (int i=0; i<ZZ.length; i++) {
      ZZ[i].dir = direction(tile.p,tile.q,-1,ZZ[i]);}
    return ZZ;}
  
  // Four boundary points of the tile, starting
  // from the k-th entry of the tile's xList.
  public static Complex[] getQuad01
    (int k, Tile tile) {
    double[] X = xList(tile);
    double P = PlaidFunctions.P(tile.p,tile.q);
    double Q = PlaidFunctions.Q(tile.p,tile.q);
    Complex[] ZZ = new Complex[4];
    for (int i=0; i<4; i++) {ZZ[i] = new Complex();}
    int off = 0;
    // Walls: 0 is y=j, 1 is x=i, 2 is y=j+1 and 3 is x=i+1.
    ZZ[0+off].x = X[k];
    ZZ[0+off].y = tile.j;
    ZZ[1+off].x = tile.i;
    ZZ[1+off].y = tile.j + P*(X[k]-tile.i);
    // Point 2 is found from point 1's y, so point 1 must be set first.
    ZZ[2+off].x = tile.i + (tile.j + 1 -
      ZZ[1+off].y)/Q;
    ZZ[2+off].y = tile.j + 1;
    ZZ[3+off].x = tile.i + 1;
    ZZ[3+off].y = 
      tile.j + P*(tile.i+1-X[k]);
    // assign types
    int[] ST = {1,1,2,2};
    int[] SW = {0,1,2,3};
    for (int i=0; i<4; i++) {
      ZZ[i].type = ST[i];
      ZZ[i].wall = SW[i];}
    return ZZ;}
  
  public static Complex[] getQuad02(Tile tile) {
    double[] X = xList(tile);
    double P = PlaidFunctions.P(tile.p,tile.q);
    double Q = PlaidFunctions.Q(tile.p,tile.q);
    int off = 0;
    Complex[] ZZ = new Complex[4];
    for (int i=0; i<4; i++) {ZZ[i] = new Complex();}
    ZZ[0+off].x = X[0];
    ZZ[0+off].y = tile.j;
    ZZ[1+off].x = tile.i;
    ZZ[1+off].y = tile.j + Q*(X[0]-tile.i);
    ZZ[2+off].x = tile.i + 1;
    ZZ[2+off].y = tile.j +1- Q*(tile.i+1-X[1]);
    ZZ[3+off].x = X[1];
    ZZ[3+off].y = tile.j + 1;
    // assign types
    int[] ST = {2,2,2,2};
    // Point 2 lies on x=i+1 (wall 3) and point 3 on y=j+1 (wall 2), hence this wall order.
    int[] SW = {0,1,3,2};
    for (int i=0; i<4; i++) {
      ZZ[i].type = ST[i];
      ZZ[i].wall = SW[i];}
    return ZZ;}
  
  // The 2p+2q points i/P and j/Q, sorted.
  public static double[] xList(int p, int q) {
    double P = PlaidFunctions.P(p,q);
    double Q = PlaidFunctions.Q(p,q);
    int n = 0;
    double[] X = new double[2*p+2*q];
    // The 2p+2q slots are filled exactly. After sorting, the origin of each value (i/P or j/Q) is
    // lost, and xLabels(p,q) supplies it in the same order.
    for (int i=1; i<=2*p; i++) 
      {X[n] = i/P; n++;}
    for (int j=0; j<2*q; j++) 
      {X[n] = j/Q; n++;}
    Arrays.sort(X);
    return X;}
  
  // Labels (1 or 2) of the points, in sorted order.
  public static int[] xLabels(int p, int q) {
    int n = 0;
    int[] XLabels = new int[2*p+2*q];
    // Keys 10*q*i+1 and 10*p*j+2 sort by q*i and p*j and carry the label in the last digit, so on
    // a tie label 1 comes first. This lines up with xList only while that order agrees with
    // comparing i/P against j/Q.
    for (int i=1; i<=2*p; i++) {
      XLabels[n] = 10*q*i+1; n++;}
    for (int j=0; j<2*q; j++) {
      XLabels[n] = 10*p*j+2; n++;}
    // n is the number of points.
    Arrays.sort(XLabels);
    // Worked example: p=1, q=2 gives keys 21, 41 and 2, 12, 22, 32. Sorted they are 2, 12, 21, 22,
    // 32, 41, so the labels are 2,2,1,2,2,1.
    for (int i=0; i<n; i++) {
      XLabels[i] = XLabels[i]%10;}
    return XLabels;}
  
  /**
   * Return the direction of a point.
   */
  public static int direction(int p, int q,
                              int sign, Complex Z) {
    int b = 0;
    if (sign == -1) {
      b = PlaidFunctions.yInterceptNegative(p,q,Z);}
    if (sign == +1) {
      b = PlaidFunctions.yInterceptPositive(p,q,Z);}
    // A sign other than -1 or +1 leaves b at 0. 20n^3 is a multiple of 2n, so it leaves the
    // residue unchanged and keeps the dividend non-negative while (q-p)*b > -20n^3; m is then in
    // 0..2n-1.
    int n = (p+q);
    int m = ((20*n*n*n)+(q-p)*b)%(2*n);
    // m in 1..n, m==n included, gives -1, and n+1..2n-1 gives +1. Example: p=1, q=2, b=4 gives
    // (540+4)%6 = 4 > 3, so +1.
    if (m==0) {return 0;}
    if (m>n) {return 0+1;}
    else {return 0-1;}}
  
  // Debugging stub; always false.
  public static boolean recognizeDebug(int p, Complex Z) {
    return false;
  }
  
  public static int[] getCount(Tile tile,Complex[] ZZ) {
    // Parity of the light points on each wall.
    int[] count = new int[4];
    // Toggling keeps each entry a parity (0 or 1), never a count. Walls must lie in 0..3.
    for (int k=0; k<8; k++) {
      int W = ZZ[k].wall;
      if (isLight(tile.p,tile.q,ZZ[k]) == 1) {
        count[W] = 1 - count[W];}}
    return count;}
  
  public static int[][] getCountRaw(Tile tile,Complex[] ZZ) {
    // Number of light points per wall and type.
    int[][] count = new int[4][2];
    for (int k=0; k<8; k++) {
      int W = ZZ[k].wall;
      if (isLight(tile.p,tile.q,ZZ[k]) == 1) {
        // Type must be 1 or 2 to index the second dimension.
        count[W][ZZ[k].type-1]++;}}
    return count;}
  
  public static int[][][] getCountRawSigned
    (Tile tile,Complex[] ZZ) {
    // Number of light points per wall, type and direction.
    int[][][] count = new int[4][2][2];
    for (int k=0; k<8; k++) {
      int W = ZZ[k].wall;
      if (isLight(tile.p,tile.q,ZZ[k]) == 1) {
        // Light points with direction 0 are counted in neither slot.
        if (ZZ[k].dir == -1) 
          {count[W][ZZ[k].type-1][0]++;}
        if (ZZ[k].dir == +1) 
          {count[W][ZZ[k].type-1][1]++;}}}
    return count;}
  
  /**
   * Returns whether a point with given type
   * (1 or 2) and on a particular part of the
   * boundary (0,1,2,3) is light.
   */
  public static int isLight
    (int p, int q, Complex Z) {
    // The wall is reduced mod 2, so the horizontal walls 0 and 2 share one rule and the vertical
    // walls 1 and 3 the other.
    return isLight(Z.type,Z.wall % 2,p,q,Z);}
  
  public static int isLight
    (int type, int wall, int p, int q, Complex Z) {
    double FP = PlaidFunctions.FP(p,q,Z.x,Z.y);
    double FPP= PlaidFunctions.FPP(p,q,Z.x,Z.y);
    double FQ = PlaidFunctions.FQ(p,q,Z.x,Z.y);
    double FQP= PlaidFunctions.FQP(p,q,Z.x,Z.y);
    double FH = PlaidFunctions.FH(p,q,Z.x,Z.y);
    double FV = PlaidFunctions.FV(p,q,Z.x,Z.y);
    double[] xx = {FP,FPP,FQ,FQP,FH,FV};
    int[] sign = new int[6];
    // Indices into sign: 0 FP, 1 FPP, 2 FQ, 3 FQP, 4 FH, 5 FV. A value of exactly zero has sign 0
    // and matches only another zero.
    for (int i=0; i<6; i++) {
      sign[i] = sign(xx[i]);}
    if ((type==1) && (wall==0)) {
      if ((sign[0] == sign[4]) 
            && (sign[1] == sign[4])) {
        return 1;}
      else {return 0;}}
    if ((type==2) && (wall==0)) {
      if ((sign[2] == sign[4]) 
            && (sign[3] == sign[4])) {
        return 1;}
      else {return 0;}}
    if ((type==1) && (wall==1)) {
      if ((sign[0] == sign[5]) 
            && (sign[3] != sign[5])) {
        return 1;}
      else {return 0;}}
    if ((type==2) && (wall==1)) {
      if ((sign[2] == sign[5]) 
            && (sign[1] != sign[5])) {
        return 1;}
      else {return 0;}}
    // Any type other than 1 or 2, or a wall other than 0 or 1, gives -1. Callers test for 1, so
    // this counts as not light.
    return -1;}
  
  public static int sign(double x) {
    // return -1, 0, or 1.
    if (x>0.0) {return 1;}
    if (x<0.0) {return -1;}
    // NaN fails both tests and returns 0.
    return 0;}
  
  public static int on(double x, double C) {
    // 1 if x has the sign of C and |x| <= |C|.
    if ((x*C) < 0)              {
      return 0;}
    // With C=0 only x=0 passes, since x*C is then 0 and any other x has x*x > 0.
    if (x*x > C*C) {return 0;}
    return 1;}
  
  public static int onCritical 
    (int p, int q, Complex Z) {
    double F=0;
    double FW=0;
    if (Z.type == 1) {
      F = PlaidFunctions.FP(p,q,Z.x,Z.y);}
    if (Z.type == 2) {
      F = PlaidFunctions.FQ(p,q,Z.x,Z.y);}
    if (Z.wall % 2 == 0) {
      FW = PlaidFunctions.FH(p,q,Z.x,Z.y);}
    if (Z.wall % 2 == 1) {
      FW = PlaidFunctions.FV(p,q,Z.x,Z.y);}
    // The result is 1 only for -4.5 < X < 0. An unknown type leaves F at 0.
    double X=(p+q)*(F-FW);
    if ((X<0) && (X>-4.5)) {return 1;}
    return 0;}
  
}
