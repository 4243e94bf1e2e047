public class ConvexHull{

//INPUT: a set of points.
//OUTPUT: the convex hull of that set of points.
//The algorithm is pretty simple:
//(0) get rid of degenerate cases
//(1) find the bottom point (guaranteed to be on the hull)
//(2) record a new hull point
//(3) rotate the points so that the last hull edge points in the positive x direction
//(4) find the next hull point, until you're done.
public static PolygonWrapper convexHull(PolygonWrapper X){
//(0)
if (X == null) return null;
if (X.count == 0) return null;
PolygonWrapper Y = weedOut(X);
if (Y.count == 1) return null;
//(1)
PolygonWrapper Z = new PolygonWrapper();
// The loop writes at most B[Y.count+1], so Y.count must stay below 99.
int[] B = new int[100];
for (int i = 0; i < Y.count; i++) Z.z[i] = new Complex(Y.z[i]);
Z.count = Y.count;
B[0] = bottom(Z);

boolean DONE = false;                               // test to see if we're done
int s = 0;                                      // B[s] is the current point

while (!DONE){
//(2)
B[s+1] = nextPoint(Z,B[s]);
Complex nextPointG = Y.z[B[s+1]];
//stop when we are back at the start, have taken too many steps, or found no next point
if (B[s+1] == B[0]) DONE = true;
if (s >= Y.count) DONE = true;
if (B[s+1] == -1) DONE = true;
//(3)
Z = roll(Z,B[s],B[s+1]);
s++;
}

// Hull points are B[0] to B[s-1]. On a normal finish B[s] repeats B[0] and is left out.
// Coordinates come from Y, because Z has been rotated.
for (int i = 0; i < s; i++) Z.z[i] = Y.z[B[i]];
Z.count = s;
return Z;
}

// returns a polygon without the points that nearly coincide with an earlier point
public static PolygonWrapper weedOut(PolygonWrapper X){
int count = 0;
PolygonWrapper Y = new PolygonWrapper();
Y.z[1] = new Complex(X.z[0]);
for (int i = 0; i < X.count; i++){
Complex z = new Complex(X.z[i]);
boolean isClose = false;                                       //is the point we're about to add already in the polygon?
 for (int j = 0; j < count; j++) if (Complex.dist(z,Y.z[j]) < 0.00000000001) isClose = true;
if (!isClose){
Y.z[count] = new Complex(z);
count++;}}
Y.count = count;
return Y;
}

//picks the point whose direction from X.z[n] is closest to the positive x direction
public static int nextPoint(PolygonWrapper X, int n){
Complex rightPoint = new Complex(1,0);                   //we're always cuting in a positive x direction
int which = -1;                                             //index of the best point found so far
double which_dist = 10000000;
for (int i = 0; i < X.count; i++) if (i != n){
Complex v = Complex.minus(X.z[i],X.z[n]);
if (v.norm() > 0.0000000001){
Complex w = Complex.unit(v);
// For a unit w, dist(w,(1,0)) grows with the angle from +x: 90 degrees gives about 1.414 and 180
// gives 2, so any candidate beats the start value 10000000.
double d = Complex.dist(w,rightPoint);
if (d < which_dist){ which_dist = d; which = i;}}}
return which;}

//rotate so that the direction from X.z[n] to X.z[which] points along rightPoint
public static PolygonWrapper roll(PolygonWrapper X, int n, int which){
PolygonWrapper Y = new PolygonWrapper();
Complex v = Complex.unit(Complex.minus(X.z[which],X.z[n]));
for (int i = 0; i < X.count; i++) Y.z[i] = Complex.divide(X.z[i],v);
Y.count = X.count;
return Y;}

//find the point with the least y coordinate
public static int bottom(PolygonWrapper X){
int index = -1;
double min_y = 10000;
for (int i = 0; i < X.count; i++) if (X.z[i].y < min_y){ min_y = X.z[i].y; index = i;}
return index;}

}
