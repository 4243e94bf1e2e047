//Creates lists of cross points of grids and octaves and draws them.
public class CrossingModel{

//this does all of the drawing:
//find the remaining cross points, draw each one and pass it to M.P, then repaint.
public static void drawCrosses(Manager M){
int B = M.C.SES.getNumerator();
int Q = M.C.SES.getDenominator();
//get the cross points from the grids and octaves
Complex[] crosses = getCrosses(M);
//start drawing
for(int i = 0; i < crosses.length; i++){
if (M.C.BOX.BIN.mode == 1) crosses[i] = discretize(crosses[i],B + Q);
M.P.nextCross(crosses[i]);                          //pass the new point on
}
M.P.repaint();}

public static Complex[] getCrosses(Manager M){
int B = M.C.SES.getNumerator();
int Q = M.C.SES.getDenominator();
int j0 = M.C.GRID.DEPTH1.val;
int x = (int) Math.floor(M.P.SOURCE.x);
int jump = M.P.JUMP;
//find the cross points
return getCross(getAri(x,j0,B,Q,M.C.GRID.ari),getOct(x,jump,j0,B,Q),B,Q);}

//this finds the cross points for all the grids which are visible
public static Complex[][] getAri(int x, int j0, int B, int Q, int[] ari){
Complex[][] C = new Complex[0][0];
// i/2 and i%2 split i into two indices: 0 to (0,0), 1 to (0,1), 2 to (1,0), 3 to (1,1). ari needs
// 4 entries.
for(int i = 0; i < 4; i++)
if (ari[i] == 1) C = ListHelp.mergeList(C,GridAri.gridList(x,i/2,i%2,j0,B,Q));
return C;}

//this finds the cross points for all the grids - does not check if the quadrant is invisible
public static Complex[][] getAri(int x, int j0, int B, int Q){
Complex[][] C = new Complex[0][0];
for(int i = 0; i < 4; i++) C = ListHelp.mergeList(C,GridAri.gridList(x,i/2,i%2,j0,B,Q));
return C;}

//this finds the cross points for the octaves 1, 2, 4 and 7
public static Complex[][] getOct(int x, int jump, int j0, int B, int Q){
Complex[][] C = new Complex[0][0];
// Octaves 1, 2, 4 and 7 become (0,1), (1,0), (2,0) and (3,1).
int[] Z = {1,2,4,7};
for(int i = 0; i < 4; i++)
C = ListHelp.mergeList(C,GridOct.gridList(x,jump,Z[i]/2,Z[i]%2,j0,B,Q));
return C;}

//this finds the cross points for the octaves switched on in the control panel
public static Complex[][] getOct(int x, int jump, int j0, int B, int Q, ControlPanel CP){
Complex[][] C = new Complex[0][0];
for(int i = 0; i < 8; i++)
if (CP.L[i].on == 1) C = ListHelp.mergeList(C,GridOct.gridList(x,jump,i/2,i%2,j0,B,Q));
return C;}

//this finds the cross points for both grids and octaves
public static Complex[] getCross(Complex[][] ari, Complex[][] oct, int B, int Q){
return getCross(ari, oct, B, Q, true);}

//this finds the cross points for both grids and octaves
//controlPanelActive also lets points with different charges cancel each other in clean()
public static Complex[] getCross(Complex[][] ari, Complex[][] oct, int B, int Q, boolean controlPanelActive){
Complex[] KeptPoints = new Complex[0];
// clean runs on each grid's list separately, so points from different grids never cancel.
for(int a = 0; a < ari.length; a++)
KeptPoints = ListHelp.mergeList(KeptPoints,clean(getCross(ari[a],oct,B,Q),B + Q,controlPanelActive));
return KeptPoints;}

//this finds the cross points for a given grid and octave
public static Complex[] getCross(Complex[] P, Complex[][] Q, int B, int D){
Complex[] C = new Complex[Q.length];
int count = 0;
for(int i = 0; i < Q.length; i++){
// setup, and limits on cross intersections
boolean doOrNot = interact(P,Q[i]);
// Octave segments shorter than a quarter step are skipped; with B + D = 8 that is 0.03125.
if (Complex.dist(Q[i][0],Q[i][1]) < 0.25/(B + D)) doOrNot = false;

// The cross point is then checked only against the grid segment P, not against the octave segment.
if (doOrNot){
//find the cross point
Complex Z = Vector.findCross(P[0],P[1],Q[i][0],Q[i][1]);
//now we have to check that the point actually lies on the segment
if (Complex.onSegment(Z,P[0],P[1])){
C[count] = new Complex(Z); 
C[count].CHARGE = Q[i][0].CHARGE;  //charge of the octave
C[count].MASS = P[0].MASS;
C[count].ARI = P[0].ARI;
C[count].OCT = Q[i][0].OCT;        //octave
C[count].SIDE = P[0].SIDE;         //side
// CROSS is the parity of CHARGE + ARI; for example CHARGE 1 and ARI 2 give 1.
C[count].CROSS = (C[count].CHARGE+C[count].ARI)%2;                
count++;}}}
return ListHelp.trimList(C,count);}

//the octave must have a smaller mass than the grid, and the two must interact in BoxCombinatorics
public static boolean interact(Complex[] P, Complex[] Q){
if (Q[0].MASS >= P[0].MASS) return false;
return BoxCombinatorics.interact(P[0].ARI,Q[0].OCT);}

//given a list of points, remove points that cancel against others on top of them
public static Complex[] clean(Complex[] P, int DM){
return clean(P,DM,true);}

public static Complex[] clean(Complex[] Q, int DM, boolean controlPanelActive){
int N = Q.length;
Complex[] R = new Complex[N];                        //the points we keep
int keptCount = 0;                              //the number of points we keep
for(int i = 0; i < N; i++){
boolean remove = false;
for(int j = 0; j < N; j++){
boolean potentialCancellation = false;               //do we even need to try cancelling these two points
// Opposite charges are compared in both orders, so two coinciding opposite-charge points are both
// removed. Same charges are compared only for i < j, so in a cancelling same-charge group only the
// last index survives. Without controlPanelActive only same-charge points cancel.
if ( controlPanelActive & (i!=j) ){
if (Q[i].CHARGE != Q[j].CHARGE)
potentialCancellation = true;}
if (i < j)
if (Q[i].CHARGE == Q[j].CHARGE)
potentialCancellation = true;
//should we bother checking whether these are actually cancel points or not
if (potentialCancellation)
potentialCancellation = cancel(Q[i],Q[j],DM);
if (potentialCancellation) remove = true;}

if (!remove){
R[keptCount] = new Complex(Q[i]);
keptCount++;}}

return ListHelp.trimList(R,keptCount);}

//given two points, cancel them if they have the same mass and ari and discretize to nearly the same point
public static boolean cancel(Complex P, Complex Q, int DM){
if(P.MASS != Q.MASS) return false;
if(P.ARI != Q.ARI) return false;
// 0.9999/DM is just under one grid step, so points snapped to neighbouring steps do not cancel.
if( Complex.dist( discretize(P,DM) , discretize(Q,DM) ) > 0.9999/DM) return false;
return true;}

//discretize x when P.ARI > 1, otherwise y
public static Complex discretize(Complex P, int DM){
Complex Q = new Complex(P);
// For integer ARI exactly one coordinate is snapped: x for ARI 2 and 3, y for ARI 0 and 1.
if (P.ARI > 1) Q.x = discretize(P.x, DM);
if (P.ARI < 2) Q.y = discretize(P.y, DM);
return Q;}

//rounds x to a multiple of 1/DM if it is very close to one, otherwise to the middle between two such multiples
public static double discretize(double x, int DM){
// Example DM = 4: 0.5 gives y = 2 and stays 0.5; 0.3 gives y = 1.2 and moves to 1.5/4 = 0.375;
// -0.3 moves to -0.375.
double y = DM*x;
double A = Math.floor(y + 0.5);
if ( Math.abs(y - A) < 0.00000001)                  //if y is very close to an integer, round to int
    return A/DM;
//otherwise move y to the middle of its unit interval
y = Math.floor(y) + 0.5;           
return y/DM;}



}
