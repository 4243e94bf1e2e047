public class AllPolytopesLong {
	
	
	/**
	 * Load a graph polytope with given index, scaled by 60. 
	 * @param K (Index)
	 * @return (A polytope with given index)
	 */
	static public PolytopeLong graph(int K) {
		int[][] coord = DataGraphPolytopes.data(K);
		PolytopeLong p = new PolytopeLong();
		p.count = coord.length; 
		for (int k = 0; k < coord.length; k++) {
			// 60*coord is an int product, so entries must stay below Integer.MAX_VALUE/60. Scaling
			// by 60 puts graph polytopes in the same 1/60 units the clean data use unscaled.
			p.V[k] = new Vector4Long(60*coord[k][0], 60*coord[k][1], 60*coord[k][2], 60*coord[k][3]) ;
			}
		int[] tp = DataGraphPolytopes.type(K);
		p.type[1] = tp[0];
		p.type[2] = tp[1];
		return p;
	}
	
	/**
	 * Load a plaid polytope with given index, scaled by 60. 
	 * @param K (Index)
	 * @return (A polytope with given index)
	 */
	static public PolytopeLong plaid(int K) {
		int[][] coord = DataPlaidPolytopes.data(K);
		PolytopeLong p = new PolytopeLong();
		p.count = coord.length;
		for (int k = 0; k < coord.length; k++)
			p.V[k] = new Vector4Long(60*coord[k][0], 60*coord[k][1], 60*coord[k][2], 60*coord[k][3]) ;
		int[] tp = DataPlaidPolytopes.type(K);
		p.type[1] = tp[0];
		p.type[2] = tp[1];
		return p; 
	} 
	
	
	/**
	 * Load a polytope of the clean partition with given index. 
	 * @param K (Index)
	 * @return (A polytope with given index)
	 */
	static public PolytopeLong clean(int K) { 
		
		// indices from 95 on are the images of the first 95 under I
		int N = K%95;
		
		int[][] coord = DataCleanPartition.data(N);
		PolytopeLong p = new PolytopeLong(); 
		p.count = coord.length;
		for (int k = 0; k < coord.length; k++)  {
			// Clean data are already in 1/60 units, so no factor is applied.
			p.V[k] = new Vector4Long(coord[k][0], coord[k][1], coord[k][2], coord[k][3]);
			}
		
		int[] tp = DataCleanPartition.type(N);
		p.type[1] = tp[0];
		p.type[2] = tp[1];
		
		// type(N) must hold at least four entries.
		for(int i=0;i<4;++i) p.code[i] = tp[i];
		
		if(K >= 95) return DynamicsPlaid.I(p);
		else
		return p;  
	}
	
	/**
	 * Load a Z piece with given index, not scaled. 
	 * @param K (Index)
	 * @return (A polytope with given index)
	 */
	static public PolytopeLong ZnotScaled(int K) {
		int[][] coord = DataZPartition.data(K);
		PolytopeLong p = new PolytopeLong(); 
		p.count = coord.length;
		for (int k = 0; k < coord.length; k++)  {
			p.V[k] = new Vector4Long(coord[k][0], coord[k][1], coord[k][2], coord[k][3]);
			}
		return p; 
	}
	
	/**
	 * Load a Z piece from the file, the third coordinate scaled by 6 
	 * and the others by 60. 
	 * @param K
	 */
	static public PolytopeLong Zsmall(int K) { 
		PolytopeLong p = ZnotScaled(K);
		for(int z=0;z<p.count;++z)
		for(int i=0;i<4;++i) {
			// Coordinates 0, 1 and 3 scale by 60 and coordinate 2 by 6, a tenth as much; the L
			// suffix keeps the product in long.
			if(i!=2) p.V[z].x[i] = p.V[z].x[i]*60L;
			if(i==2) p.V[z].x[i] = p.V[z].x[i]*6L;
		}
		return p;
	} 
	
	/**
	 * Load a Z piece from the file scaled by a factor of 60 
	 * @param K
	 */
	static public PolytopeLong Zbig(int K) { 
		// ZnotScaled returns a new polytope each call, so scaling it in place touches no shared
		// data.
		PolytopeLong p = ZnotScaled(K);
		for(int z=0;z<p.count;++z)
		for(int i=0;i<4;++i) { 
				p.V[z].x[i] = p.V[z].x[i]*60L; 
		} 
		return p;
	}
	
}
