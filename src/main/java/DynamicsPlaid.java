/**
 * The involution I of the plaid classifying space (PlaidPolytopeMoves.I) on a PolytopeLong in
 * units of 1/60: v -> (-v0,-v1,-v2,A), each wall taken to the opposite one.
 */
public class DynamicsPlaid {

  public static PolytopeLong I(PolytopeLong P) {
    PolytopeLong R = new PolytopeLong(P);
    for (int k=0; k<R.count; k++) {
      for (int c=0; c<3; c++) {R.V[k].x[c] = -R.V[k].x[c];}}
    PlaidPolytopeMoves.turn(R.type);
    return R;}
}
