// AGMap - acts as an interface for the manager to
// calculate dynamics of AffineGeometry map.


public class AGMap {


	public static Vector4 graphDynamics(Vector4 P) {
		Vector4 N = reduce(P);
		int[] type = graphType(N);
		int s = type[0];
		int T = type[1];
		double e = N.x[3];
		// The kick is (s*e+2T-s, s*e+s, s*e+s, 0). Its last entry is zero, so e is unchanged.
		Vector4 kick = new Vector4(s*e+T+(T-s),s*e+T-(T-s),s*e+T-(T-s),0.0);
		return reduce(Vector4.plus(N,kick));
		}


	public static int[] forwardMap(int P, int Q, double x, double y) {
	return graphType(PSI(P,Q,x,y));
	}


// 	returns the type pair {s,T} of the polytope containing V.

	public static int[] graphType(Vector4 V) {
		return DataGraphPolytopes.type(graphIndex(V));
	}

// graphIndex returns an integer giving the appropriate polytope
// and returns -1 if the map vector is not actually allowable
// as a polytope point.

	public static int graphIndex(Vector4 P) {
	    // The first of the 28 polytopes that contains P wins. If none does, -1 is passed on to the
	    // type lookup.
	    for (int N=0; N<28; N++) {
		if (AllPolytopes.graph(N).contains(P)) return N;
		}
         return -1;
	}

 	public static Vector4 PSI(int P, int Q, double x, double y) {
 	    double ratio = 1.0*P/Q;
 	    // roughX = P*x/Q + y + 1/(2Q). For example, P=1, Q=2, x=1, y=0 gives 0.75 and the vector
 	    // (1.75,-0.25,-0.25,0.5).
 	    double roughX = 1.0*P*x/Q+y+(0.5)/Q;
 	    double subtraction = x-y;
 	    double e = ratio;
 	    Vector4 ANS = new Vector4(roughX+subtraction,roughX-subtraction,roughX-subtraction,e);
            return reduce(ANS);
 	}

// reduces the first three coordinates modulo the lattice; the last one (e) is kept.

	public static Vector4 reduce(Vector4 P) {
	  	double e = P.x[3];
	  	double[] w1= reduceLattice(e,P.x[0],P.x[1],P.x[2]);
	  	return new Vector4(w1[0],w1[1],w1[2],e);

    }

    public static double[] reduceLattice(double e, double u, double v, double w) {
      	double type1 = reduceVector(-2,2,w,u);
      	double type2 = reduceVector(-2,2,v,u);
      	double PRE_POINT = reduceVector(1-e,1+e,type1,type2);
      	double type3 = fractionalPart(1+e,PRE_POINT);
      	double type4 = fractionalPart(1+e,type2);
      	double[] type5 = {fractionalPart(2,u),type4,type3};
      	// A second coordinate above e is shifted down by 1+e, with the third shifted by e-1. A
      	// negative third coordinate is then wrapped up by 1+e.
      	if (type5[1] > e) {type5[1] = type5[1]-1-e;
                           type5[2] = type5[2]-1+e;}
      	if (type5[2] < 0) {type5[2] = type5[2]+1+e;}
      	return type5;

    }


    public static double reduceVector(double small, double large, double v, double i) {
      	// Subtracts small times floor(i/large). For example, reduceVector(-2,2,w,5) returns w+4.
      	double temp = Math.floor(i/large);
      	return v-small*temp;
    }

    public static double fractionalPart(double x) {
        return x-Math.floor(x);
    }

    /**
     * For a positive interval the result lies in [0,interval). For example, fractionalPart(2,3.5)
     * = 1.5.
     */
    public static double fractionalPart(double interval, double u) {
        return interval*fractionalPart(u/interval);
    }

}
