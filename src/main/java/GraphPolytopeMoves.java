/**
 * Shifts of graph polytopes by the lattice of the graph classifying space (AGMap.reduceLattice):
 * x(2,-2,-2) + y(0,1+e,1-e) + z(0,0,1+e), e the fourth coordinate of each vertex.
 */
public class GraphPolytopeMoves {

  public static Polytope shift(int x, int y, int z, Polytope P) {
    return P.move(v -> {
      double e = v.x[3];
      return Vector4.plus(v,new Vector4(2*x,-2*x+y*(1+e),-2*x+y*(1-e)+z*(1+e),0));});}
}
