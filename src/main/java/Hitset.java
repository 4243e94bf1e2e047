/**
 * Hit sets of the direction-2 slice, whose plane holds the coordinates x0, x1 of the plaid
 * classifying space; inferred from their names and SanityCheck2.plotHitset, which marks where
 * the tile centres land. hitset(A,x,y) is where the tile [x,x+1]x[y,y+1] lands under those two
 * coordinates of PlaidClassifyingMap.PHI before reduction: a parallelogram whose centre,
 * reduced, is the point SanityCheck2 marks for the tile. hitsetHi and hitsetLo are where its
 * upper and lower halves land.
 */
public class Hitset {

  public static PolygonWrapper hitset(double A, int x, int y) {
    return image(A,x,y,0,1);}

  public static PolygonWrapper hitsetHi(double A, int x, int y) {
    return image(A,x,y,0.5,1);}

  public static PolygonWrapper hitsetLo(double A, int x, int y) {
    return image(A,x,y,0,0.5);}

  static PolygonWrapper image(double A, int x, int y, double y0, double y1) {
    double[][] C = {{x,y+y0},{x+1,y+y0},{x+1,y+y1},{x,y+y1}};
    Complex[] Z = new Complex[4];
    for (int k=0; k<4; k++) {
      Vector4 v = PlaidClassifyingMap.lift(A,C[k][0],C[k][1]);
      Z[k] = new Complex(v.x[0],v.x[1]);}
    return new PolygonWrapper(4,Z);}
}
