/**
 * Stand-in for the research table of the clean plaid partition, which cannot be had: 95 boxes in
 * units of 1/60 that tile the half x0 >= 0 of the plaid fundamental domain, x0 and A in [0,60],
 * x1 cut into 5 slabs and x2 into 19 (the involution I gives the other half). Each type is the
 * pair PlaidClassifyFast gives near the box's centre (DataPlaidPolytopes.typeNear), then a code
 * {0,0}.
 */
public class DataCleanPartition {

  public static int[][] data(int N) {
    int a = N/19, b = N%19, y = -60+120*b/19;
    return DataPlaidPolytopes.corners(new int[] {0,-60+24*a,y,0},new int[] {60,24,-60+120*(b+1)/19-y,60},new int[0][]);}

  public static int[] type(int N) {
    int[] t = DataPlaidPolytopes.typeNear(data(N),60);
    return new int[] {t[0],t[1],0,0};}
}
