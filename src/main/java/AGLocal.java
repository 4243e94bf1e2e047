/*
 * Computes first returns of lattice points with AGPinwheel. toComplex turns a point into the
 * pinwheel's start value, and firstReturn adds the pinwheel's integer displacement to (u,v).
 * doLocal runs both parities from (U,V) with t = -1. It stores the two displacements in diff, the
 * three points in points, and two segments in gp. toType then classifies diff into types, so diff
 * must be filled first.
 */
import java.awt.geom.GeneralPath;

// AGLocal - the two first return steps from a lattice point, in terms of AGPoint.


public class AGLocal
{
  	GeneralPath gp;
  	int[] diff = new int[4];
  	int[] types = new int[2];
  	Complex[] points = new Complex[3];

        /**
         * Returns 1 when the two type pairs are equal as unordered pairs, else 0.
         */
        public int match(AGLocal Other) {
                if (types[0] == Other.types[0] && types[1] == Other.types[1])  return 1;
                if (types[0] == Other.types[1] && types[1] == Other.types[0]) return 1;
                return 0;
        }


	/**
	 * Numbers the eight unit neighbour steps counter-clockwise from (1,0) as 1 to 8, so (-1,1)
	 * gives 4. Any other step, including (0,0), gives 0.
	 */
	public int recognizeType(int u, int v) {
           if (u==1 && v==0) return 1;
           if (u==1 && v==1) return 2;
           if (u==0 && v==1) return 3;
           if (u==-1 && v==1) return 4;
           if (u==-1 && v==0) return 5;
           if (u==-1 && v==-1) return 6;
           if (u==0 && v==-1) return 7;
           if (u==1 && v==-1) return 8;
           return 0;
        }

	public void toType() {
		int[] input = { recognizeType(diff[0],diff[1]), recognizeType(diff[2],diff[3]) };
		types[0] = Math.min(input[0],input[1]);
		types[1] = Math.max(input[0],input[1]);
	}


// maps a lattice point to the point the pinwheel starts from.

   public static Complex toComplex(AGPoint A, double ratio) {
	double COEF = 2.0;
	double TOL = 0.00000001;
	// Real part is 2*ratio*u + 2*v plus TOL, and the imaginary part is t. For example, ratio 0.5,
	// u 2, v 1 gives X = 2 + 2 + TOL.
	double X = COEF*ratio*A.u+COEF*A.v+TOL;
        return new Complex(X,A.t);
   }

   public static AGPoint firstReturn(AGPoint A, double ratio, int flip) {
	AGPinwheel pinwheel = new AGPinwheel(ratio);
	AGPoint B = new AGPoint(A);
	// With flip 1 the pinwheel runs on negated t, and the result's t is negated back, so ANS.t is
	// in the caller's sign convention.
	if (flip == 1) B.t = -A.t;
	int[] delta = pinwheel.doReturnIntegral(toComplex(B,ratio));
	AGPoint ANS = new AGPoint(A.u+delta[0],A.v+delta[1],delta[2]);
	if (flip==1) ANS.t=-ANS.t;
	return ANS;
   }


   public static AGLocal doLocal(int U, int V, double ratio) {
	AGLocal TEMP = new AGLocal();
	AGPoint A = new AGPoint(U,V,-1);
	AGPoint B = firstReturn(A,ratio,0);
	AGPoint C1 = firstReturn(A,ratio,1);
	TEMP.diff[0] = B.u-A.u;
	TEMP.diff[1] = B.v-A.v;
	TEMP.diff[2] = C1.u-A.u;
	TEMP.diff[3] = C1.v-A.v;
	TEMP.points[0] = new Complex(A.u,A.v);
	TEMP.points[1] = new Complex(B.u,B.v);
	TEMP.points[2] = new Complex(C1.u,C1.v);
	TEMP.gp = new GeneralPath();
	TEMP.gp.moveTo(A.u,A.v);
	TEMP.gp.lineTo(B.u,B.v);
	TEMP.gp.moveTo(A.u,A.v);
	TEMP.gp.lineTo(C1.u,C1.v);
	TEMP.gp.closePath();
	return TEMP;
   }

}
