/*
 * Converts points and paths between coordinate frames that depend on a rational p/q. Kite and
 * plaid coordinates are related by linear maps whose columns come from vectorV1/V2 or vectorW1/W2
 * at r = p/q; each map is then shifted by an offset point from kiteZero or plaidZero. Separately,
 * map and directMap send the unit square onto a period box with edges (q,-p) and twice vectorW,
 * anchored at periodBoxCorner. inverseMap undoes that box map, and reflect chains three further
 * affine maps.
 */
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;

/** 
 * This class contains functions related to the Plaid Model, especially
 * the mapping from the unit square to the plaid model and back.
 */
public class AGTransforms {
	
	
	/**
	 * Return the kite zero 
	 * @param p
	 * @param q
	 * @return The kite zero 
	 */
	static public Complex kiteZero(int p, int q) {
		
		// The parity of n, from MathRational.tune, decides below whether the offset point is
		// shifted.
		int n = MathRational.tune(p,q,1);
		
		double x = ((-1.0 - 2.0*q*n)/(2*p + 2*q));
		double y = ((-1.0 + 2.0*p*n)/(2*p + 2*q));
 
		// For even n the point moves by (-q, p), the same lattice step that periodBoxCorner uses.
		if(n%2 == 0) {
			x = x - q;
			y = y + p; 
		} 
		
		return new Complex(x, y);
	}
	
	/**
	 * Return the plaid zero  
	 * @param p
	 * @param q
	 * @return The plaid zero. 
	 */
	static public Complex plaidZero(int p, int q) {
		
		int n = MathRational.tune(p,q,1);
		
		double x = 1.0/(2*q); 
		double y = -1.0/(2*q) + (1.0/(p+q)) + n; 
	 
		// For even n, y rises by p+q.
		if(n%2 == 0) {
			y = y + (p + q); 
		} 
		
		return new Complex(x, y);
	}
	
	// Plaid Model to Kite Model mapping. 
	//--------------------------------------------------------------
	
	static public Complex p2kLinear(double r, Complex z) {
		
		double[] v2 = vectorV2(r);
		double[] v1 = vectorV1(r);
		
		// z.x scales V1 and z.y scales V2, so this applies the matrix with columns V1 and V2 to
		// (z.x, z.y).
		double x = z.y*v2[0] + z.x*v1[0]; 
		double y = z.y*v2[1] + z.x*v1[1];
		
		return new Complex(x,y);
	}
	
	static public Complex p2kAffine(int p, int q, Complex z) {
		
		// The 1.0 factor makes r = p/q a double instead of an integer quotient.
		Complex F = p2kLinear(1.0*p/q,z);
		F = Complex.plus(F, kiteZero(p, q));
		
		return F;
	}
	
	// Kite Model to Plaid Model mapping. 
	//-------------------------------------------------------------
	
	static public Complex k2pLinear(double r, Complex z) { 
		
		double[] w1 = vectorW1(r);
		double[] w2 = vectorW2(r);
		
		double x = z.y*w2[0] + z.x*w1[0]; 
		double y = z.y*w2[1] + z.x*w1[1];
		
		return new Complex(x,y);
	} 
	
	static public Complex k2pAffine(int p, int q, Complex z) {
		Complex F = k2pLinear(1.0*p/q,z);
		F = Complex.plus(F,plaidZero(p, q));
		return F; 
	}
	
	//--------------------------------------------------------------
	
	static public double[] vectorV1(double r) {
		double[] v1 = new double[2];
		// For r = 1: v1[0] = 2/4 = 0.5, and v1[1] = 0.5 + 0 = 0.5.
		v1[0] =  (2.0*r)/((1 + r)*(1 + r));
		v1[1] = (v1[0] + (1.0-r)/(1.0+r) );
		return v1;
	}
	
	static public double[] vectorV2(double r) {
		// For r = 1: t = 1, so v2 = (0.5, -0.5).
		double t = (2.0*r)/(1.0+r);
		double[] v2 = new double[2];
		v2[0] = 1.0  - t/2.0;
		v2[1] = -t/2.0;
		return v2; 
	}
	
	static public double[] vectorW1(double r) { 
		double[] w1 = new double[2];
		w1[0] = r;
		// For r = 1: w1 = (1, 2/2) = (1, 1).
		w1[1] = (-r*r + 2.0*r +1)/(1.0+r);
		return w1;
	} 
	
	static public double[] vectorW2(double r) { 
		double[] w2 = new double[2];
		w2[0] = 1.0;
		// For r = 1: w2 = (1, -1).
		w2[1] = -2.0*r/(1+r);
		return w2;
	}
	
//------------------------------------------------------------------	

 //boolean on/off switch
 static public boolean ON = false; 
 //global variables for the current ratio of p over q
 static public int P;
 static public int Q;
 
 // The map taking the unit square to the plaid periodic box
	public static double[] map(int p, int q, double[] vertex0) { 

		double[] relativeO = periodBoxCorner(p, q); 
		double[] vectorV = vectorV(p, q); 
		double[] vectorW = vectorW(p, q); 
		
		// vectorW returns a new array, so doubling it in place affects no other caller.
		vectorW[0] = 2.0*vectorW[0];
		vectorW[1] = 2.0*vectorW[1]; 
		
		// vertex0[1] scales the (q,-p) edge and vertex0[0] the doubled W edge, so the square's
		// corner (0,0) lands on the box corner.
		double x = relativeO[0] + vertex0[1]*vectorV[0] + vertex0[0]*vectorW[0];
		double y = relativeO[1] + vertex0[1]*vectorV[1] + vertex0[0]*vectorW[1];

		double[] pointInPlaid = new double[2];
		pointInPlaid[0] = x;
		pointInPlaid[1] = y;
		return pointInPlaid;
	}
	
	public static Complex map(int p, int q, Complex z) { 
		
		double[] v = new double[2];
		v[0] = z.x; 
		v[1] = z.y;
		
		v = map(p,q,v);
		
		return new Complex(v[0],v[1]);
	}
	
	public static GeneralPath inverseMap(int p, int q, GeneralPath g) {  
		AffineTransform TX = inverseMap(p,q);
		// Only a copy is transformed, so the caller's path is unchanged.
		GeneralPath copy = new GeneralPath(g);
		copy.transform(TX); 
		return copy;
	}

	public static AffineTransform directMap(int p, int q) { 
		double[] relativeO = periodBoxCorner(p, q); 
		double[] vectorV = vectorV(p, q); 
		double[] vectorW = vectorW(p, q);
		
		vectorW[0] = 2.0*vectorW[0];
		vectorW[1] = 2.0*vectorW[1]; 

		float a = (float)vectorV[0];
		float b = (float)vectorV[1];
		float c = (float)vectorW[0];
		float d = (float)vectorW[1]; 
		
		float e = (float)relativeO[0];
		float f = (float)relativeO[1]; 
		
		// AffineTransform takes the matrix column by column (m00, m10, m01, m11, m02, m12), so x
		// goes along doubled W and y along V, as in map, but with entries rounded to float.
		return new AffineTransform(c,d,a,b,e,f);
	} 
	public static GeneralPath map(int p, int q, GeneralPath g) {  
		AffineTransform TX = AGTransforms.directMap(p,q);
		GeneralPath copy = new GeneralPath(g);
		copy.transform(TX); 
		return copy;
	}
	
	
	public static AffineTransform inverseMap(int p, int q) { 

		AffineTransform A = directMap(p, q);
		try {
			A = A.createInverse();
		} catch (Exception e) {
		} 
		
		return A;
 	}
	
	public static double[] periodBoxCorner(int p, int q) {

		int[] predEvenP = MathRational.evenPredecessor(p, q);

		double sign = 1;
		// When the even predecessor exceeds p/q, the corner offset is negated.
		double predVal = 1.0 * predEvenP[0] / predEvenP[1];
		double rVal = 1.0 * p / q;
		
		// assign relativeO and sign depending on what interval r is in
		if (predVal > rVal) {
			sign = -1.0;
		}

		// Example: q = 5, p = 2, predecessor denominator 3, sign 1: lx = 1 and ly = -0.4. The step
		// below then gives (-4, 1.6).
		double lx = (q - predEvenP[1]) / 2.0;
		double ly = -lx * p / q;
		lx = sign * lx;
		ly = sign * ly;

		double[] relativeO = new double[2];
		relativeO[0] = lx;
		relativeO[1] = ly;

		// +- (q,-p) will map to the same point
		// only those objects not the same may overlap
		// and need to be checked
		if(lx > 0) {
			lx = lx - q;
			ly = ly + p;
			relativeO[0] = lx;
			relativeO[1] = ly;
		}
		
		return relativeO;
	}
	
	static public GeneralPath reflect(int p, int q,GeneralPath g) {  
		GeneralPath h = new GeneralPath(g);
		// Applied in order AFF2, AFF1, AFF3. The first two send the point a·(-V) + b·W to a·V +
		// b·W, which flips its V component; the translation follows.
		h.transform(AGTransforms.AFF2(p, q));
		h.transform(AGTransforms.AFF1(p, q));
		h.transform(AGTransforms.AFF3(p, q));
		return h;
	}
	
	static public double[] vectorV(int p, int q) {
		double[] v = new double[2];
		v[0] = 1.0 * q;
		v[1] = -1.0 * p;
		return v;
	}

	static public double[] vectorW(int p, int q) {
		double[] w = new double[2];
		// For p = 1, q = 2: w[0] = 2/3 and w[1] = 2/3 + 0.5 = 7/6.
		w[0] = 1.0 * (p*q) / (p + q);
		w[1] = w[0] + (q - p) / 2.0;
		return w;
	}
	
	static public AffineTransform AFF1(int p, int q) {
		double[] v = AGTransforms.vectorV(p, q);
		double[] w = AGTransforms.vectorW(p, q);
		return new AffineTransform(v[0], v[1], w[0], w[1], 0, 0);
	}

	static public AffineTransform AFF2(int p, int q) {
		double[] v = AGTransforms.vectorV(p, q);
		double[] w = AGTransforms.vectorW(p, q);
		AffineTransform F = new AffineTransform(-v[0], -v[1], w[0], w[1], 0, 0);
		try {
			F = F.createInverse();
		} catch (Exception e) {
		}
		return F;
	}

	static public AffineTransform AFF3(int p, int q) {
		int[] rightParent = MathRational.RPLUS(p, q);
		// Only the second entry of RPLUS is used; the shift (r, -r·p/q) equals r/q times (q, -p).
		double r = 1.0 * rightParent[1];
		double tx = r;
		double ty = r * p / q;
		ty = -ty;
		return AffineTransform.getTranslateInstance(tx, ty);
	}
}
