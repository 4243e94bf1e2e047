/**
 * Randomized consistency checks on the AG maps, each throwing ProofException when a mismatch
 * exceeds 1e-8. testMaps picks a random reduced m/n and lattice point. It checks that p2kAffine
 * inverts k2pAffine, that mu is an integer at the image, and that Psi there agrees with AGMap.PSI.
 * testBaseCase compares reduce((q+1, q-1, q-1, a)) with reduce(omega(PHI(a, 0.5, 0.5))) for q =
 * (1+a)/2. run repeats testBaseCase until HALT becomes true.
 */
public class DebugAGTransforms implements Runnable {
  
  boolean HALT;
  
  public DebugAGTransforms() {
    HALT = true;
  }
  
  public void run() {
    HALT = false;
    while(HALT == false) {
      testBaseCase();
    }
  }
  
  public static void testMaps() {
    int[] mn = random();
    Complex Z = randomLattice();
    int m = mn[0];
    int n = mn[1];
    int tau = MathRational.tune(m,n,1);
    int omega = m + n;
    double a = 1.0*m/n;
    System.out.println("--------------------------------");
    System.out.println("parameter "+m+" "+n+" "+a);
    System.out.println("widehat tau "+tau);
    System.out.println("omega "+omega);
    System.out.println("point in graph plane (Z^2 point)");
    Z.print();
    System.out.println("transformed point in plaid plane");
    Complex W = AGTransforms.k2pAffine(m,n,Z);
    W.print();
    System.out.println("inverse applied to plaid point");
    Complex V = AGTransforms.p2kAffine(m,n,W);
    V.print();
    if (Complex.dist(V,Z) > 0.00000001) {
      throw new ProofException("inverse fail");
    }
    double mu = mu(m,n,W.x,W.y);
    System.out.println("mu value "+mu);
    if (Math.abs(mu - Math.floor(mu + 0.5)) > 0.00000001) {
      throw new ProofException("mu not integer");
    }
    Vector4 psi = Psi(m,n,W);
    Vector4 psi100 = AGMap.PSI(m,n,Z.x,Z.y);
    double dist = Vector4.dist2(psi,psi100);
    System.out.println("Psi");
    psi.print();
    System.out.println("Psi'' compose T^{-1}");
    psi100.print();
    if (dist > 0.00000001) {
      throw new ProofException("maps don't agree");
    }
  }
  
  public static void testBaseCase() {
    int[] mn = random();
    Complex Z = randomLattice();
    int m = mn[0];
    int n = mn[1];
    double a = 1.0*m/n;
    System.out.println("----------------");
    Vector4 W = PlaidClassifyingMap.PHI(a,0.50,0.50);
    W.print();
    double mu = mu(m,n,0.500*(1+a),0.500*(1-a));
    double q = 0.5*(1 + a);
    Vector4 W1, W2;
    W1 = new Vector4(q+1,q-1,q-1,a);
    W2 = PlaidToGraph.omega(W);
    W1 = AGMap.reduce(W1);
    W2 = AGMap.reduce(W2);
    W1.print();
    W2.print();
    double gap = Vector4.dist2(W1,W2);
    if (gap > 0.00000001) {
      throw new ProofException("identity fails");
    }
    
  }
  
  
  public static double mu(int m, int n, double x, double y) {
    double a = 1.0*m/n;
    // For m/n = 1/3 at (1,1): 1 + (-2/3 + 4/3)/(4/3) = 1.5.
    return 1.00 + (x*(a - 1) + y*(a + 1))/(1.00+a);
  }
  
  public static int[] random() {
    int found = 0;
    int[] B = {};
    int R = 100;
    int M = 2;
    int gap = 2;
    while (found == 0) {
      int r1 = 1 + (int) (R*Math.random());
      // r0 runs from 1 to r1+1. The pair is kept only after reduction, when its numerator is at
      // least 2, its denominator exceeds the numerator by at least 2, and their product is even.
      int r0 = 1 + (int) (Math.min(r1,R*Math.random()));
      int[] r = MathRational.reduce(r0,r1);
      B = r;
      if ((r[0] >= M) && (r[1] - r[0] >= gap)) {
        if (((r[0]*r[1]) % 2 == 0)) {
          found = 1;
        }
      }
    }
    return B;
  }
  
  public static Complex randomLattice() {
    int x, y;
    // Truncating 50 - 100r for r in [0,1) gives integers from -49 to 50.
    x = (int) (50 - 100*Math.random());
    y = (int) (50 - 100*Math.random());
    return new Complex(x,y);
  }
  
  public static Vector4 Psi(int m, int n, Complex W) {
    double a = 1.0*m/n;
    double q = mu(m,n,W.x,W.y);
    double z = W.x;
    // Builds (z+q, z-q, z-q, a) from W.x and mu at W, then reduces it.
    return AGMap.reduce(new Vector4(z+q,z-q,z-q,a));
  }

}
