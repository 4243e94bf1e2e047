/**
 * Moves of plaid polytopes: the shifts by the lattice (2Z)^3 of the plaid classifying space
 * (PlaidClassifyingMap), and the involution I, v -> (-v0,-v1,-v2,A), the image of the half-turn
 * (x,y) -> (-x,-y) of the plaid plane, which takes each wall to the opposite one (w -> w+2 mod 4).
 */
public class PlaidPolytopeMoves {

  public static Polytope shift(int x, int y, int z, Polytope P) {
    return P.move(v -> Vector4.plus(v,new Vector4(2*x,2*y,2*z,0)));}

  public static Polytope I(Polytope P) {
    Polytope R = P.move(v -> new Vector4(-v.x[0],-v.x[1],-v.x[2],v.x[3]));
    turn(R.type);
    return R;}

  /** Variant 0 of the slice console is the identity, 1 the involution I. */
  public static Polytope map(int variant, Polytope P) {
    return (variant == 1) ? I(P) : P;}

  /** Turns the type pair in type[1], type[2] by a half-turn, kept in increasing order; an empty pair stays. */
  static void turn(int[] type) {
    if (type[1] == type[2]) {return;}
    int a = (type[1]+2)%4, b = (type[2]+2)%4;
    type[1] = Math.min(a,b);
    type[2] = Math.max(a,b);}
}
