import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;

/**
 * A convex polytope of a 4-dimensional classifying space: the hull of its first count vertices,
 * with a type pair in type[1], type[2] and, for clean pieces, a code.
 */
public class Polytope {
  int count;
  Vector4[] V = new Vector4[200];
  int[] type = new int[4];
  int[] code = new int[6];

  public Polytope() {}

  /** The polytope with each vertex moved by f, type and code kept. */
  Polytope move(UnaryOperator<Vector4> f) {
    Polytope R = new Polytope();
    R.count = count;
    for (int k=0; k<count; k++) {R.V[k] = f.apply(V[k]);}
    R.type = type.clone();
    R.code = code.clone();
    return R;}

  /** Boundary points count as contained. */
  public boolean contains(Vector4 X) {
    for (double[] H : halfSpaces()) {
      double d = Vector4.dot(new Vector4(H[0],H[1],H[2],H[3]),X);
      if (d < H[4]-1e-9 || d > H[5]+1e-9) {return false;}}
    return true;}

  /**
   * {n, min, max} for the normal n of every four vertices that span a hyperplane, min and max
   * of n over the vertices: the polytope is the set where each n lies between them.
   */
  double[][] halfSpaces() {
    List<double[]> L = new ArrayList<>();
    for (int i=0; i<count; i++)
    for (int j=i+1; j<count; j++)
    for (int k=j+1; k<count; k++)
    for (int l=k+1; l<count; l++) {
      double[][] W = {Vector4.minus(V[j],V[i]).x,Vector4.minus(V[k],V[i]).x,Vector4.minus(V[l],V[i]).x};
      double[] H = new double[6];
      double size = 0;
      for (int c=0; c<4; c++) {
        int[] m = new int[3];
        for (int r=0, n=0; r<4; r++) {if (r != c) {m[n++] = r;}}
        H[c] = ((c%2 == 0) ? 1 : -1)*(W[0][m[0]]*(W[1][m[1]]*W[2][m[2]]-W[1][m[2]]*W[2][m[1]])
          -W[0][m[1]]*(W[1][m[0]]*W[2][m[2]]-W[1][m[2]]*W[2][m[0]])
          +W[0][m[2]]*(W[1][m[0]]*W[2][m[1]]-W[1][m[1]]*W[2][m[0]]));
        size += H[c]*H[c];}
      if (size < 1e-18) {continue;}
      H[4] = Double.MAX_VALUE; H[5] = -Double.MAX_VALUE;
      for (int v=0; v<count; v++) {
        double d = Vector4.dot(new Vector4(H[0],H[1],H[2],H[3]),V[v]);
        H[4] = Math.min(H[4],d); H[5] = Math.max(H[5],d);}
      L.add(H);}
    return L.toArray(new double[0][]);}

  /**
   * The slice x[mode] = s, x[3] = A, a polygon in the other two coordinates in order (null when
   * empty): the box of the vertices in those coordinates, clipped by every half-space. (The hull
   * of the points where the plane meets the vertex triangles would pass ConvexHull's 98 points
   * for a box.)
   */
  public PolygonWrapper slice(int mode, double s, double A) {
    int a = (mode == 0) ? 1 : 0, b = (mode == 2) ? 1 : 2;
    double[] lo = {1e9,1e9,1e9,1e9}, hi = {-1e9,-1e9,-1e9,-1e9};
    for (int v=0; v<count; v++) {
      for (int c=0; c<4; c++) {lo[c] = Math.min(lo[c],V[v].x[c]); hi[c] = Math.max(hi[c],V[v].x[c]);}}
    if (s < lo[mode] || s > hi[mode] || A < lo[3] || A > hi[3]) {return null;}
    List<Complex> poly = new ArrayList<>();
    poly.add(new Complex(lo[a],lo[b])); poly.add(new Complex(hi[a],lo[b]));
    poly.add(new Complex(hi[a],hi[b])); poly.add(new Complex(lo[a],hi[b]));
    for (double[] H : halfSpaces()) {
      double c = H[mode]*s+H[3]*A;
      poly = clip(poly,H[a],H[b],H[5]-c);
      poly = clip(poly,-H[a],-H[b],c-H[4]);}
    if (poly.size() < 3) {return null;}
    return new PolygonWrapper(poly.size(),poly.toArray(new Complex[0]));}

  /** The part of the polygon where u*x + v*y <= m. */
  static List<Complex> clip(List<Complex> poly, double u, double v, double m) {
    List<Complex> R = new ArrayList<>();
    for (int k=0; k<poly.size(); k++) {
      Complex A = poly.get(k), B = poly.get((k+1)%poly.size());
      double fa = u*A.x+v*A.y-m, fb = u*B.x+v*B.y-m;
      if (fa <= 1e-12) {R.add(A);}
      if ((fa < -1e-12 && fb > 1e-12) || (fa > 1e-12 && fb < -1e-12)) {
        R.add(Complex.plus(A,Complex.minus(B,A).scale(fa/(fa-fb))));}}
    return R;}
}
