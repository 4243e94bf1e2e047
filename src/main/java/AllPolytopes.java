/**
 * Here we list everything. Graphs, blocks and more.
 *
 */
public class AllPolytopes {
	
	
	static public Polytope graph(int K) {
		int[][] coord = DataGraphPolytopes.data(K);
		Polytope p = new Polytope();
		// V must already have at least coord.length slots; count tells callers how many of them
		// hold vertices.
		p.count = coord.length;
		for (int k = 0; k < coord.length; k++) 
			p.V[k] = new Vector4(coord[k][0], coord[k][1], coord[k][2],coord[k][3]); 
		int[] tp = DataGraphPolytopes.type(K);
		// Only type entries 1 and 2 are set here.
		p.type[1] = tp[0];
		p.type[2] = tp[1];
		return p;
	}
	
	static public Polytope plaid(int K) {
		int[][] coord = DataPlaidPolytopes.data(K);
		Polytope p = new Polytope();
		p.count = coord.length;
		for (int k = 0; k < coord.length; k++)
			p.V[k] = new Vector4(coord[k][0], coord[k][1], coord[k][2], coord[k][3]) ; 
		int[] tp = DataPlaidPolytopes.type(K);
		p.type[1] = tp[0];
		p.type[2] = tp[1];
		return p;
	}
	
	static public Polytope inCleanPartition(int K) {
		// Indices from 95 up reuse the data of K mod 95 (K = 100 loads entry 5), and the result is
		// then passed through PlaidPolytopeMoves.I.
		int N = K%95;
		int[][] coord = DataCleanPartition.data(N);
		Polytope p = new Polytope();
		p.count = coord.length;
		double S = 1.0/60.0;
		for (int k = 0; k < coord.length; k++)  {
			p.V[k] = new Vector4(coord[k][0], coord[k][1], coord[k][2], coord[k][3]);
			// The integer coordinates are scaled by 1/60.
			p.V[k] = p.V[k].scale(S); 
			}
		int[] tp = DataCleanPartition.type(N);
		p.type[1] = tp[0];
		p.type[2] = tp[1];
		
		// code keeps all four type values, while type keeps only the first two.
		p.code[0] = tp[0];
		p.code[1] = tp[1];
		p.code[2] = tp[2];
		p.code[3] = tp[3];
		if(K >= 95) return PlaidPolytopeMoves.I(p);
		else
		return p; 
	}
	
	static public Polytope ZPiece(int K) {
		int[][] coord = DataZPartition.data(K);
		Polytope p = new Polytope();
		p.count = coord.length;
		for (int k = 0; k < coord.length; k++) 
			p.V[k] = new Vector4(coord[k][0], coord[k][1], coord[k][2], coord[k][3]); 
		return p;
	}
	
	static public Polytope ZPlus(){
		return ZPiece(0);
	}
	
}
