import java.awt.Color;

/**
 * The colour of a plaid type pair (the two walls a tile joins), the same for both orders;
 * dark grey for an empty tile (equal entries).
 */
public class PlaidPETColors {

  static final Color[][] C = {
    {new Color(60,60,60),new Color(220,60,60),new Color(240,180,40),new Color(60,170,70)},
    {null,new Color(60,60,60),new Color(60,110,230),new Color(170,70,200)},
    {null,null,new Color(60,60,60),new Color(40,190,200)},
    {null,null,null,new Color(60,60,60)}};

  public static Color getColor(int a, int b) {
    return C[Math.min(a,b)][Math.max(a,b)];}
}
