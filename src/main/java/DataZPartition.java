/**
 * Stand-in for the research table of the Z partition, which cannot be had: the 4 boxes
 * [c0,c0+1] x [c1,c1+1] x [-1,1] x [0,1], c0, c1 in {-1,0}, that tile the plaid fundamental
 * domain.
 */
public class DataZPartition {

  public static int[][] data(int K) {
    return DataPlaidPolytopes.corners(new int[] {(K&1)-1,(K>>1&1)-1,-1,0},new int[] {1,1,2,1},new int[0][]);}
}
