// AGPinwheel. Four maps; map n translates by a multiple of vec[n],
// the multiple given by the linear function coef[n].
//

public class AGPinwheel {
        double[][] coef = new double[5][3];
	Complex[] vec = new Complex[10];
        double ratio;

   public AGPinwheel(double P) {
        ratio = P;
   	vec[1] = new Complex(0.0,4.0);
   	vec[2] = new Complex(-2.0,2.0);
   	vec[3] = new Complex(-2.0-2.0*P,0.0);
   	vec[0] = new Complex(-2.0,-2.0);
   	coef[1][0] = -1.0;
   	coef[1][1] = 1.0;
   	coef[1][2] = 3.0;
   	// These rows divide by 1+P, so P must not be -1.
   	coef[2][0] = -2/(1+P);
   	coef[2][1] = 2*P/(1+P);
   	coef[2][2] = 2*P/(1+P);
   	coef[3][0] = -2/(1+P);
   	coef[3][1] = -2*P/(1+P);
   	coef[3][2] = 2*P/(1+P);
   	coef[0][0] = -1.0;
	coef[0][1] = -1.0;
	coef[0][2] = 3.0;
	// Only rows 0 to 3 are scaled by 1/4. Row 4 stays zero.
	for (int k=0; k<4; k++) {
		for (int j=0; j<3; j++) {
			coef[k][j] = 0.25*coef[k][j];
			}
		}
	}

        public double evaluate(int n, Complex Z) {
	   	return coef[n][0]*Z.x+coef[n][1]*Z.y+coef[n][2];
	}

	public int getDepth(int n, Complex Z) {
		// depth = -floor(value). For example, 1.3 gives -1 and -0.2 gives 1.
		return -(int) Math.floor(evaluate(n,Z));
    }

    public Complex doMap(int n, Complex Z) {
			int depth = getDepth(n,Z);
			return Complex.plus(new Complex(depth*vec[n].x,depth*vec[n].y),Z);
	}

// applies the maps 1,2,3,0,1,2,3,0 in turn and
// stores their depths in depth[1] .. depth[8].
   public int[] mapSpectrum(Complex Z) {
	int[] depth = new int[10];
	Complex newZ = new Complex(Z);
		for (int N=1; N<=8; N++) {
			// N%4 runs 1,2,3,0,1,2,3,0, and each map acts on the previous map's result.
			depth[N] = getDepth(N%4,newZ);
			newZ = doMap(N%4,newZ);
			}
		return depth;
}

// output is the integer displacement of the first return,
// and a sign (plus or minus 1) telling which plane it lands in.

   public int[] doReturnIntegral(Complex Z) {

	int[] depth = mapSpectrum(Z);
	int[] point = new int[3];

	int[] A = new int[5];
	// depth[1] and depth[5] do not enter the displacement.
	A[2] = -depth[3]-depth[7];
	A[0] = -depth[2]-depth[3]-depth[4]-depth[6]-
				depth[7]-depth[8];

	   int delta0 = Math.floorMod(A[0]+A[2],2);
	   point[0] = A[2];
	   point[1] = A[0];
	   point[2] = 1;
	   // The sign starts from the half-plane of Z.y and flips when delta0 is 1.
	   if (Z.y<0) point[2] = -1;
	   if (delta0 == 1) point[2] = -point[2];

   	return point;

    }

}
