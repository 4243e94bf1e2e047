import java.awt.geom.Path2D;

/**
 * The unit square [i,i+1]x[j,j+1] of the plaid model for p/q. rawSigned holds the light points
 * per wall, type and direction (PlaidModel.typeRawSigned) once type() has run.
 */
public class Tile {
  int p, q, i, j;
  int[][][] rawSigned;

  public Tile() {}

  public Tile(int p, int q, int i, int j) {
    this.p = p; this.q = q; this.i = i; this.j = j;}

  public void type() {
    rawSigned = PlaidModel.typeRawSigned(this);}

  public Path2D.Double getSquare() {
    Path2D.Double S = new Path2D.Double();
    S.moveTo(i,j); S.lineTo(i+1,j); S.lineTo(i+1,j+1); S.lineTo(i,j+1);
    S.closePath();
    return S;}

  /**
   * A thin wedge from the midpoint of wall t0 to that of wall t1 of the unit square at (x,y)
   * (walls 0: y, 1: x, 2: y+1, 3: x+1), so that it can be filled.
   */
  public static Path2D.Double getEdgeDirected(int t0, int t1, int x, int y) {
    double[][] M = {{.5,0},{0,.5},{.5,1},{1,.5}};
    double[] a = M[t0], b = M[t1];
    double dx = b[0]-a[0], dy = b[1]-a[1], r = 0.1/Math.hypot(dx,dy);
    Path2D.Double E = new Path2D.Double();
    E.moveTo(x+a[0]-r*dy,y+a[1]+r*dx);
    E.lineTo(x+b[0],y+b[1]);
    E.lineTo(x+a[0]+r*dy,y+a[1]-r*dx);
    E.closePath();
    return E;}
}
