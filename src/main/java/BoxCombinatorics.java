/**********************************************************************
 * This class has methods aiding the partner function. 
 * The partner function pairs up edges or intervals assigned to them 
 * in a Box model. For example the partner of an edge in a box might
 * be another edge in the same box or the same edge just in a different
 * box or a different edge in a different box.
 */
public class BoxCombinatorics {

	/** 
	 * Whether the given box interacts in the given direction. 
	 *  
	 * @param box
	 * @param dir
	 */

	static public boolean interact(int box, int dir) {
		if(interactionMatrix(box, dir) == 0) return false;
		else return true;
	}
	
	static public int interactionMatrix(int box, int dir) {
		// Direction -1 is rejected by a deliberate division by zero, which throws
		// ArithmeticException. Otherwise box must be 0..3 and dir 0..7, or the lookup throws.
		if(dir == -1) return 1/0;
		
		// Rows 0 and 1 are complements, as are rows 2 and 3; each box interacts in exactly four
		// directions.
		int[][] interactMatrix = { 
				{0,1,0,1,1,0,1,0},//box0
				{1,0,1,0,0,1,0,1},//box1
				{1,0,1,0,1,0,1,0},//box2
				{0,1,0,1,0,1,0,1}};//box3
		
		return interactMatrix[box][dir];
	}

static public int partner(boolean standard, int box, int dir) {
	
	// standard == false selects partner0, the one documented as standard.
	if(standard==false){
		return partner0(box, dir); 
	}
	else {
		return partner1(box, dir);
	}
}
//------------------------------------------------------------------------
 

/**
 * The standard partner.
 * @param B
 * @param IN
 */
static public int partner0(int B, int IN) {
	
	if(IN == -1) return 1/0;
	
	// Both tables are involutions: 0-6, 1-7, 2-4, 3-5 for boxes below 2, and 0-5, 1-4, 2-7, 3-6
	// otherwise. Negative boxes use the first table.
	if(B< 2) {
		int[] confrontation = {6,7,4,5,2,3,0,1}; 
		return confrontation[IN];
	} 
	if(B > 1) {
		int[] confrontation = {5,4,7,6,1,0,3,2}; 
		return confrontation[IN];
	} 
	// Never reached, since B<2 or B>1 always holds.
	return 1/0; 
}

/**
 *  The special partner. 
 *    
 * @param B
 * @param IN
 */
static public int partner1(int B, int IN) {  
	// --- The first two prism pairs.  
	if (B == 0) {
		// Each box pairs exactly the four directions where interactionMatrix is 1, and each pair
		// is symmetric; any other box or direction throws ArithmeticException.
		if (IN == 1) return 6; 
		if (IN == 6) return 1; 
		if (IN == 3) return 4; 
		if (IN == 4) return 3;
	}
	if (B == 1) {
		if (IN == 2) return 5; 
		if (IN == 5) return 2; 
		if (IN == 0) return 7; 
		if (IN == 7) return 0;
	} 
	// --- The second two prism pairs. 
	if (B == 2) {
		if (IN == 0) return 4; 
		if (IN == 4) return 0; 
		if (IN == 2) return 6; 
		if (IN == 6) return 2;
	}
	if (B == 3) {
		if (IN == 1) return 5; 
		if (IN == 5) return 1; 
		if (IN == 3) return 7; 
		if (IN == 7) return 3;
	}
	return 1/0;
  }
}
