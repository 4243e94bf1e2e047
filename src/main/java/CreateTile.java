import java.awt.geom.Path2D;

//Builds a tile from 16 lines given by eight functionals and the offsets in A.
public class CreateTile{

//uses the same parameter for both components
public static double[] functional(double x, int i){
return functional(x,x,i);}

//i is the index of the functional; returns its x and y coefficients
public static double[] functional(double x, double y, int i){
double[] Fi = new double[2];
Fi[0] = 0;
Fi[1] = 0;
// x = 1 or y = 1 divides by zero. y = 0 makes q = 1 and r infinite, and only functional 4 uses r.
// With x = y = 0.5: p = q = 3 and r = 1.125, so functional 4 is (0.375, 1.125).
double p = (1 + x)/(1 - x);
double q = (1 + y)/(1 - y);

double r = p*p/(q*q - 1);
// Any i outside 0 to 7 leaves {0, 0}.
if (i == 0){Fi[0] = 1; Fi[1] = 0;}
if (i == 1){Fi[0] = 0; Fi[1] = 1;}
if (i == 2){Fi[0] = q; Fi[1] = 1;}
if (i == 3){Fi[0] = -1; Fi[1] = 0;}

if (i == 4){Fi[0] = r/p; Fi[1] = q*r/p;}
if (i == 5){Fi[0] = -q/p; Fi[1] = -1/p;}
if (i == 6){Fi[0] = 0; Fi[1] = p;}
if (i == 7){Fi[0] = -1/p; Fi[1] = -q/p;}

return Fi;}

//Input: two lines, each given as {a, b, c} for a*x + b*y + c = 0
//Output: the intersection of those two lines
public static Complex getIntersect(double[] L1, double[] L2){
//the determinant
double d = L1[0]*L2[1] - L1[1]*L2[0];
if (d == 0) return null;
// This is Cramer's rule for a*x + b*y = -c. For example x - 1 = 0 and y - 2 = 0 give d = 1 and the
// point (1, 2). Only an exactly zero determinant returns null.
double x = (L1[1]*L2[2] - L1[2]*L2[1])/d;
double y = (L1[2]*L2[0] - L1[0]*L2[2])/d;
return new Complex(x,y);}

//builds the 16 lines, each as {a, b, c} for a*x + b*y + c = 0, from the functionals and the offsets in A
public static double[][] lineSet(double a, double b, double[][] A){
double[][] F = new double[8][2];
for (int i = 0; i < 8; i++) F[i] = functional(a, b, i);
double[][] L = new double[16][3];
// For the pair F[2k], F[2k+1] and row A[k] the lines are F[2k]·z = A[k][0], F[2k+1]·z = -A[k][1],
// F[2k]·z = -A[k][2] and F[2k+1]·z = A[k][3]. These are the bounds isEssential tests, so A needs 4
// rows of 4.
L[0][0] = F[0][0]; L[0][1] = F[0][1]; L[0][2] = -1*A[0][0];
L[1][0] = F[1][0]; L[1][1] = F[1][1]; L[1][2] = A[0][1];
L[2][0] = F[0][0]; L[2][1] = F[0][1]; L[2][2] = A[0][2];
L[3][0] = F[1][0]; L[3][1] = F[1][1]; L[3][2] = -1*A[0][3];

L[4][0] = F[2][0]; L[4][1] = F[2][1]; L[4][2] = -1*A[1][0];
L[5][0] = F[3][0]; L[5][1] = F[3][1]; L[5][2] = A[1][1];
L[6][0] = F[2][0]; L[6][1] = F[2][1]; L[6][2] = A[1][2];
L[7][0] = F[3][0]; L[7][1] = F[3][1]; L[7][2] = -1*A[1][3];

L[8][0] = F[4][0]; L[8][1] = F[4][1]; L[8][2] = -1*A[2][0];
L[9][0] = F[5][0]; L[9][1] = F[5][1]; L[9][2] = A[2][1];
L[10][0] = F[4][0]; L[10][1] = F[4][1]; L[10][2] = A[2][2];
L[11][0] = F[5][0]; L[11][1] = F[5][1]; L[11][2] = -1*A[2][3];

L[12][0] = F[6][0]; L[12][1] = F[6][1]; L[12][2] = -1*A[3][0];
L[13][0] = F[7][0]; L[13][1] = F[7][1]; L[13][2] = A[3][1];
L[14][0] = F[6][0]; L[14][1] = F[6][1]; L[14][2] = A[3][2];
L[15][0] = F[7][0]; L[15][1] = F[7][1]; L[15][2] = -1*A[3][3];
return L;}

//creates the tile points, translates them by P0 and returns the path of their convex hull
public static Path2D.Double tile(double a, double[][] A, Complex P0){
return tile(a,a,A,P0);
}

//creates the tile points, translates them by P0 and returns the path of their convex hull
public static Path2D.Double tile(double a, double b, double[][] A, Complex P0){
Complex[] P = pointSetRaw(a,b,A);
for (int i = 0; i < P.length; i++) P[i] = Complex.plus(P0,P[i]);  //translate by P0
PolygonWrapper W = new PolygonWrapper(P.length,P);                //convex hull algorithm is written for the PolygonWrapper class
W = ConvexHull.convexHull(W);                                  //take the convex hull
return W.toPath();}                                            //this gives us a path

//intersects every pair of lines and keeps the intersections that pass isEssential
public static Complex[] pointSetRaw(double a, double b, double[][] A){
double[][] F = new double[8][2];
for (int i = 0; i < 8; i++) F[i] = functional(a,b,i);                         //create the functionals we need to define the lines
double[][] L = lineSet(a,b,A);                                                //Create the lines we need for this calculation 
// The 16 lines give 120 pairs, but at most 96 intersections may pass isEssential or P0 overflows.
Complex[] P0 = new Complex[96];                                               //Some number bigger than the expected number of points in the tile 
int count = 0;
for (int i = 0; i < 16; i++)              
for (int j = i+1; j < 16; j++){
Complex intersectL1L2 = getIntersect(L[i],L[j]);                              //intersect the i'th line with the j'th line
if (intersectL1L2 != null && isEssential(A,F,intersectL1L2)){                 //check if the intersection satisfies the bounds of the functionals
P0[count] = new Complex(intersectL1L2);  
count++;}}
Complex[] P = new Complex[count];
for (int i = 0; i < count; i++) P[i] = new Complex(P0[i]);                    //copy into an array of the exact size
return P;}

//checks that z lies within the bounds given by the eight functionals
public static boolean isEssential(double[][] A, double[][] F, Complex z){
// The tolerance lets intersection points that lie on a bound, computed with rounding, still pass.
double eps = 0.000001;
double zfunc;
for (int i = 0; i < 4; i++){
zfunc = F[2*i + 0][0]*z.x + F[2*i + 0][1]*z.y;
if (zfunc > A[i][0] + eps) return false;
if (-1*zfunc > A[i][2] + eps) return false;
zfunc = F[2*i + 1][0]*z.x + F[2*i + 1][1]*z.y;
if (-1*zfunc > A[i][1] + eps) return false;
if (zfunc > A[i][3] + eps) return false;}
return true;}
}
