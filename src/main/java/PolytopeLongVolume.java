/////////////////////////////////////////////////////////////////////////////////////
//
// volume of a PolytopeLong, computed exactly with longs
//
/////////////////////////////////////////////////////////////////////////////////////


public class PolytopeLongVolume {

/////////////////////////////////////////////////////////		
public static long volume(PolytopeLong P)
{
// Cones from P.V[0] over each 3-face, cones each 3-face from its first vertex over its 2-faces,
// and splits each 2-face into triangles; simplices through P.V[0] come out flat and add 0. Each
// 2-face is covered twice and vol24 is 24 times a simplex volume, so the exact total is 48 times
// the 4-volume.
long answer=0;
Vector4Long point=new Vector4Long(P.V[0]);
Vector4Long[][] L1=faceList1(P);
for (int i=0;i<L1.length;i++)				// n faces
  { 
  PolytopeLong FL=new PolytopeLong(L1[i]);   // actual face vertices
  Vector4Long center2=new Vector4Long(FL.V[0]);	
  Vector4Long[][] L2=faceList2(FL);
  for (int j=0;j<L2.length;j++)			// n subdiv
    {
    Vector4Long[][] Tris=extractTriangles(new PolytopeLong(L2[j]));  
    for (int k=0;k<Tris.length;k++)		// n subsubdiv
      {
      Vector4Long[] vec={point,center2,Tris[k][0],Tris[k][1],Tris[k][2]};
      PolytopeLong N=new PolytopeLong(vec);
      answer=answer+vol24(N);			// add little piece's volume
      }
    }
  }
return answer;
}
/////////////////////////////////////////////////////////		
public static long vol24(PolytopeLong P)
{
// The edge vectors run from P.V[4] to the other four vertices; perp of the edges dotted with the
// last edge gives their determinant, which is 24 times the 4-simplex volume, and the absolute
// value drops orientation.
Vector4Long[] W=new Vector4Long[4];
for (int i=0;i<4;i++)
	W[i]=Vector4Long.minus(P.V[i],P.V[4]);
long vol=Vector4Long.dot(Vector4Long.perp(W),W[3]);
if (vol<0) vol=-vol;
return vol;
}
/////////////////////////////////////////////////////////		
public static Vector4Long[][] extractTriangles(PolytopeLong P)
{
// Only triangles and quadrilaterals are accepted; any other vertex count is a ProofException.
if (P.count<3) throw new ProofException("extract triangles: too few vertices");
if (P.count>4) throw new ProofException("extract triangles: too many vertices");

if (P.count==3) 
	{
	Vector4Long[] a={P.V[0],P.V[1],P.V[2]};
	// The triangle is repeated so it is counted twice, matching the four triangles of a
	// quadrilateral, which together cover a convex quadrilateral twice.
	Vector4Long[][] L={a,a};				// fill a triple if only 3 vertices
	return L;
	}
// A non-null normal means the four points span three dimensions, so they are not a planar
// quadrilateral.
if (getNormal(P)!=null) throw new ProofException("extract triangles: not coplanar");
Vector4Long[] a1={P.V[1],P.V[2],P.V[3]};
Vector4Long[] a2={P.V[2],P.V[3],P.V[0]};
Vector4Long[] a3={P.V[3],P.V[0],P.V[1]};
Vector4Long[] a4={P.V[0],P.V[1],P.V[2]};
Vector4Long[][] LL={a1,a2,a3,a4};
return LL;
}
///////////////////////////////////////////////////////////////////////////////////////
//
//	face list
//
public static Vector4Long[][] faceList1(PolytopeLong P)
{
// Every candidate normal is taken with both signs, so facets on both sides of each hyperplane are
// found.
Vector4Long PM[]=normalsPM(P);
Vector4Long L[][]=new Vector4Long[PM.length][10];		// list of faces, each face up to 10 vertices
int n=0;
for (int i=0; i<PM.length; i++)
	{	
	Vector4Long N=new Vector4Long(PM[i]);
	Vector4Long[] VV=extremeList(N,P);	
	// Vertex sets that are flat or have fewer than 4 points are not facets and are skipped.
	if (realPolyhedron(VV))	   // plane or inside face, don't include
		if (!ListHelp.onListNarrow(VV,L,n)) 		// not already on list
			{
			L[n]=VV;
			n++;
			}
	}
Vector4Long[][] LL=new Vector4Long[n][10];
for (int i=0;i<LL.length;i++)
	LL[i]=ListHelp.trim(L[i],L[i].length);
return LL;
}

/**
 * True when there are at least 4 vertices and some quadruple gives a nonzero normal; a flat
 * quadrilateral gives false.
 */
public static boolean realPolyhedron(Vector4Long[] VV)
{
if (VV.length<4) return false;
if (getNormal(new PolytopeLong(VV))==null) return false;

return true;
}

/////////////////////////////////////////////////////////////////////////////////////////////////
//
// return the smaller face lists -- triangles and parallelograms, for integrating right away
//
public static Vector4Long[][] faceList2(PolytopeLong V)
{
// The normals are taken inside the face's own hyperplane, so the extreme vertex sets are 2-faces
// of that 3-face.
Vector4Long PM[]=faceNormalsPM(V);
Vector4Long L[][]=new Vector4Long[PM.length][10];		// list of faces, each face up to 10 vertices
int n=0;
for (int i=0; i<PM.length; i++){
	Vector4Long N=new Vector4Long(PM[i]);
	Vector4Long VV[]=extremeList(N,V);	
	int s=VV.length;
	// A set with every face vertex would be the whole face, not one of its 2-faces, so it is
	// excluded.
	if (s>=3 && s<V.count)						// triangle, parallelogram or more
		if (!ListHelp.onListNarrow(VV,L,n))
			{
			L[n]=VV;											
			n++;
			}
	}
Vector4Long LL[][]=new Vector4Long[n][10];
for (int i=0;i<LL.length;i++)
	LL[i]=ListHelp.trim(L[i],L[i].length);
return LL;
}



///////////////////////////////////////////////////////////////////////////////////////////
//
//	extreme parts of a normal
//
public static  Vector4Long[] extremeList(Vector4Long N, PolytopeLong P)
{
// Collects copies of every vertex that reaches the maximum dot product with N; ties give
// multi-vertex faces.
int n=0;
Vector4Long M[]=new Vector4Long[P.count];
long va=extremeValue(N,P);
for (int i=0;i<P.count;i++)
	if (Vector4Long.dot(N,P.V[i])==va)
		{ 
		M[n]=new Vector4Long(P.V[i]);				// no need to touch up here
		n++;
		}
return ListHelp.trim(M,n);
}

public static long extremeValue(Vector4Long N, PolytopeLong P)
{
// Starts from V[0] and rechecks it, which does no harm, but count must be at least 1.
long a=Vector4Long.dot(N,P.V[0]);
for (int i=0;i<P.count;i++)
	{
	long b=Vector4Long.dot(N,P.V[i]);
	if (a<b) a=b;
	}
return a;
}

////////////////////////////////////////////////////////////////////////////////
//
//	normals PM
//
public static Vector4Long[] normalsPM(PolytopeLong V)
{
Vector4Long N[]=normals(V);
Vector4Long M[]=new Vector4Long[2*N.length];
for (int i=0;i<N.length;i++)  
  {
  M[2*i+0]=new Vector4Long(N[i]);
  // The negation is built as zero minus N, since extremeList only looks for maxima.
  M[2*i+1]=Vector4Long.minus(new Vector4Long(0,0,0,0),N[i]);
  }
return M;
}
public static Vector4Long normal(PolytopeLong V,int p1, int p2, int p3, int p4)
{
Vector4Long W[]=new Vector4Long[3];
W[0]=Vector4Long.minus(V.V[p2],V.V[p1]);
W[1]=Vector4Long.minus(V.V[p3],V.V[p1]);
W[2]=Vector4Long.minus(V.V[p4],V.V[p1]);
return Vector4Long.perp(W);
}
public static Vector4Long[] normals(PolytopeLong V)
{
int n=0;
Vector4Long L[]=new Vector4Long[V.count*V.count*V.count];
for (int i=0;i<V.count;i++)
	for (int j=i+1;j<V.count;j++)
		for (int k=j+1;k<V.count;k++)
			for (int q=k+1;q<V.count;q++)
				{
				Vector4Long N=normal(V,i,j,k,q);
				if (!N.isZero() && ! ListHelp.onListWide(N,L,n))
					{
					L[n]=new Vector4Long(N);
					n++;
					}
				}
return ListHelp.trim(L,n);
}
/////////////////////////////////////////////////////////////////////////
//
// Face Normals 
//
public static Vector4Long getNormal(PolytopeLong V)							// get any normal
{
// Tries every ordered quadruple, repeats included, and returns the first nonzero perp; null means
// all vertices lie in one plane or less.
for (int i=0;i<V.count;i++)
	for (int j=0;j<V.count;j++)
		for (int k=0;k<V.count;k++)
			for (int q=0;q<V.count;q++)
				{
				Vector4Long A[]=new Vector4Long[3];
				A[0]=Vector4Long.minus(V.V[i],V.V[q]);
				A[1]=Vector4Long.minus(V.V[j],V.V[q]);
				A[2]=Vector4Long.minus(V.V[k],V.V[q]);
				Vector4Long N=Vector4Long.perp(A);
				if (!N.isZero()) return N;						// looking for a normal for the system
				}
return null;
}

public static  Vector4Long[] faceNormalsPM(PolytopeLong V)
{
return normalsPM(V,getNormal(V));
}
public static Vector4Long[] normalsPM(PolytopeLong V,Vector4Long TT)
{
Vector4Long N[]=normals(V,TT);
Vector4Long M[]=new Vector4Long[2*N.length];
for (int i=0;i<N.length;i++)  
  {
  M[2*i+0]=new Vector4Long(N[i]);
  M[2*i+1]=Vector4Long.minus(new Vector4Long(0,0,0,0),N[i]);
  }
return M;
}
public static  Vector4Long normal(PolytopeLong V,Vector4Long TT, int p1,int p2,int k)
{
Vector4Long A[]=new Vector4Long[3];
A[0]=Vector4Long.minus(V.V[p2],V.V[p1]);
A[1]=Vector4Long.minus(V.V[k],V.V[p1]);
// Putting the face normal TT in as the third vector keeps the result inside the face's hyperplane
// while it stays normal to the plane through the three vertices.
A[2]=new Vector4Long(TT);
return Vector4Long.perp(A);
}
public static Vector4Long[] normals(PolytopeLong V,Vector4Long TT)
{
int n=0;
// Only triples are needed here, because TT stands in for the fourth direction.
Vector4Long L[]=new Vector4Long[V.count*V.count*V.count];
for (int i=0;i<V.count;i++)
	for (int j=i+1;j<V.count;j++)
		for (int k=j+1;k<V.count;k++)
			{
			Vector4Long N=normal(V,TT,i,j,k);
			if (!N.isZero() && ! ListHelp.onListWide(N,L,n))
				{
				L[n]=new Vector4Long(N);
				n++;
				}
			}
return ListHelp.trim(L,n);
}

}
