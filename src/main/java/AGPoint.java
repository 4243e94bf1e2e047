/**
 * Integer lattice point (u,v) together with a real value t used as first-return state.
 */
public class AGPoint {
    	int u;
    	int v;
    	double t;
    	
    	public AGPoint() {
    		
    	}
    	
    	public AGPoint(AGPoint Q) {
    		u=Q.u;
    		v=Q.v;
    		t=Q.t;
    	}
    	
    	public AGPoint(int U, int V, double T) {
    		u=U;
    		v=V;
    		t=T;
    	}
    }
