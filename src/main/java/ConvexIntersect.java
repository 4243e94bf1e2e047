/**
 * Computes the overlap of two convex polygons from edge crossings of A with B, plus vertices of
 * either polygon inside the other, and returns the convex hull of those points. The segment
 * intersect first handles endpoints lying on the other segment, then calls intersectRaw and
 * rejects points beyond either segment.
 */
public class ConvexIntersect{

//the convex hull is a convex set, so we only need to compute intersections of edges.
//we'll check every pair of edges;
public static PolygonWrapper intersect(PolygonWrapper A, PolygonWrapper B){
if (A == null) return null;
if (B == null) return null;
PolygonWrapper C = new PolygonWrapper();
C.count = 0;
for (int i = 0; i < A.count; i++)
for (int j = 0; j < B.count; j++){
int a0 = i;
// Wraps around so the last edge joins the final vertex to the first.
int a1 = (i+1)%A.count;
int b0 = j;
int b1 = (j+1)%B.count;
Complex itc = intersect(A.z[a0], A.z[a1], B.z[b0], B.z[b1]);
// Parallel edges can give NaN or infinite coordinates here, so these points are skipped.
if (itc != null && !badNumber(itc)){
C.z[C.count] = new Complex(itc);
C.count++;}}
//intersections can also be vertices of A or B
for (int i = 0; i < A.count; i++) if (contains(B,A.z[i])){
C.z[C.count] = new Complex(A.z[i]);
C.count++;}
for (int i = 0; i < B.count; i++) if (contains(A,B.z[i])){
C.z[C.count] = new Complex(B.z[i]);
C.count++;}
// Fewer than two distinct points give null, as does any exception from the hull.
try{ return ConvexHull.convexHull(C);}
catch (Exception e) { return null;}}

public static boolean badNumber(Complex z){
if (badNumber(z.x)) return true;
if (badNumber(z.y)) return true;
return false;}

public static boolean badNumber(double d){
Double y = d;   //wrap d in a Double
if (y.isNaN()) return true;
if (y.isInfinite()) return true;
return false;}

public static boolean contains(PolygonWrapper A, Complex z){
for (int i = 0; i < A.count; i++){
int a0 = i;
int a1 = (i+1)%A.count;
Complex p0 = A.z[a0];
Complex p1 = A.z[a1];
if (Complex.dist(z,p0) < 0.0000000001) return true;
// A point counts as inside only if it is within 1e-10 of a vertex or positively oriented to every
// edge.
if (!Complex.isPositivelyOriented(z,p0,p1)) return false;}
return true;}

public static boolean checkSegment(Complex z, Complex a, Complex b){
// z lies on segment ab when its distances to both ends add up to the segment length.
if ( Math.abs( Complex.dist(z,a) + Complex.dist(z,b) - Complex.dist(a,b) ) < 0.0000000001) return true;
return false;}

public static Complex intersect(Complex a0, Complex a1, Complex b0, Complex b1){
if (checkSegment(a0,b0,b1)) return a0;
if (checkSegment(a1,b0,b1)) return a1;
if (checkSegment(b0,a0,a1)) return b0;
if (checkSegment(b1,a0,a1)) return b1;
Complex itc = intersectRaw(a0,a1,b0,b1);
// A point on the line is within the segment only if it is no farther from either end than the
// segment length.
if ((Math.max(Complex.dist(itc,a0),Complex.dist(itc,a1))) > Complex.dist(a0,a1)) return null;
if ((Math.max(Complex.dist(itc,b0),Complex.dist(itc,b1))) > Complex.dist(b0,b1)) return null;
return itc;}


public static Complex intersectRaw(Complex a0, Complex a1, Complex b0, Complex b1){
Vector[] A = new Vector[7];
A[0] = new Vector(a0);
A[1] = new Vector(a1);
A[2] = new Vector(b0);
A[3] = new Vector(b1);
A[4] = Vector.cross(A[0],A[1]);
A[5] = Vector.cross(A[2],A[3]);
A[6] = Vector.cross(A[4],A[5]);
// The third component is divided out to turn the cross product into plane coordinates.
return new Complex(A[6].x[0]/A[6].x[2], A[6].x[1]/A[6].x[2]);}
}
