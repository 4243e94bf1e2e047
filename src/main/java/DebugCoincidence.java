/**
 * Searches fractions m/n in the order 1/2, 1/3, 2/3, 1/4 and onward, skipping those that are not
 * coprime or have odd mn. For each, nearestGrid is applied at the cell centers (a+0.5, b+0.5),
 * with a below (m+n)² and b below m+n. A result lying within 1/(4n²) of an integer in x or y makes
 * run throw.
 */
public class DebugCoincidence implements Runnable {
  boolean HALT = true;
  
  public void run() {
    HALT = false;
    int m = 1;
    int n = 2;
    while (HALT == false) {
      if (testCoincidence(m,n)) {
        throw new ProofException("coincidence");
      }
      m++;
      if (m == n) {
        n++;
        m = 1;
      }
    }
  }
  
  public boolean testCoincidence(int m, int n) {
    if (MathRational.GCD(m,n) != 1) {
      return false;
    }
    if (((m*n) % 2 == 1)) {
      return false;
    }
    System.out.print("coincidence test "+m+"/"+n+"  ");
    int omega = m + n;
    Complex gZ;
    double eps = 1.00/(4*n*n);
    for (int a = 0; a < omega*omega; a++) {
      for (int b = 0; b < omega; b++) {
        gZ = AGLattice.nearestGrid(m,n,a + 0.50,b + 0.50);
        if (gZ != null) {
          double u = gZ.x - Math.floor(gZ.x);
          double v = gZ.y - Math.floor(gZ.y);
          if (Math.abs(u) < eps) {
            return true;
          }
          if (Math.abs(v) < eps) {
            return true;
          }
          if (Math.abs(1 - u) < eps) {
            return true;
          }
          if (Math.abs(1 - v) < eps) {
            return true;
          }
        }
      }
    }
    System.out.println("done");
    return false;
  }
  
}
