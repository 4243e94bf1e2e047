/////////////////////////////////////////////////////////////////////////////////
//
//		basic polytope definition, but with longs
//
/////////////////////////////////////////////////////////////////////////////////


public class PolytopeLong {

/**
 * The number of used slots in V; V holds at most 200 vertices, so count must stay at or below
 * that.
 */
int count;
Vector4Long V[]=new Vector4Long[200];
/**
 * The copy constructor and shift carry over only entries 0 to 2, so entry 3 stays 0 in copies.
 */
int type[]=new int[4];
int  code[]=new int[6];
int zone;

	
public PolytopeLong()	{}
/**
 * Deep-copies the vertices, the first three type entries and all six code entries; zone is not
 * copied.
 */
public PolytopeLong(PolytopeLong P)
	{
	count=P.count;
	for (int i=0;i<P.count;i++)
		V[i]=new Vector4Long(P.V[i]);
	
	for (int i=0;i<3;i++)
		type[i]=P.type[i];
	
	for (int i=0;i<6;i++)
		code[i]=P.code[i];
	
	}
/**
 * count comes from the array length, so S must hold at most 200 vectors.
 */
public PolytopeLong(Vector4Long S[])
	{
	count=S.length;
	for (int i=0;i<S.length;i++)
		V[i]=new Vector4Long(S[i]);
	}

/**
 * Returns a new polytope translated by Z; code and zone keep their defaults in the result.
 */
public PolytopeLong shift(Vector4Long Z)
{
PolytopeLong POL=new PolytopeLong();
for(int i=0;i<count;i++)
	{
	POL.V[i]=Vector4Long.plus(V[i],Z);	
	}
POL.count=count;
POL.type[0]=type[0];	
POL.type[1]=type[1];	
POL.type[2]=type[2];	
return POL;
}
public void print()
	{
	System.out.println("PolytopeLong");
	for (int i=0;i<count;i++)
		V[i].print();
	System.out.println(type[1]+" "+type[2]);
	}
public void printRational()
	{
	System.out.println("PolytopeLong");
	for (int i=0;i<count;i++)
		V[i].printRational();
	System.out.println(type[1]+" "+type[2]);
	}

/////////////////////////////////////////////////////////////  
// containment
public boolean contains(PolytopeLong P)
	{
	for (int i=0;i<P.count;i++)
		if (!contains(P.V[i]))
			return false;
	return true;
	}
/**
 * V is inside when no candidate normal puts V strictly beyond the whole range of vertex dot
 * products, so points on the boundary count as contained.
 */
public boolean contains(Vector4Long V)
	{
	Vector4Long N[]=normals();

	for (int i=0;i<N.length;i++)
		if (isExtreme(N[i],V)) return false;
	return true;
	}


/////////////////////////////////////		
// normals
public Vector4Long normal(int p1,int p2,int p3, int p4)
	{
	Vector4Long W[]=new Vector4Long[3];
	W[0]=Vector4Long.minus(V[p2],V[p1]);
	W[1]=Vector4Long.minus(V[p3],V[p1]);
	W[2]=Vector4Long.minus(V[p4],V[p1]);
	return Vector4Long.perp(W);
	}
/**
 * Each 4-subset of vertices gives a candidate normal; zero normals from degenerate subsets are
 * skipped, and duplicates found by onListWide are stored once.
 */
public Vector4Long[] normals()
	{
	int c=count;
	Vector4Long M[]=new Vector4Long[c*c*c];
	int n=0;
	
	for (int i=0;i<c;i++)
	for (int j=i+1;j<c;j++)
	for (int k=j+1;k<c;k++)
	for (int l=k+1;l<c;l++)
	{
	Vector4Long N=normal(i,j,k,l);
	if (!N.isZero() && !ListHelp.onListWide(N,M,n))
				{
				M[n]=new Vector4Long(N);
				n++;
				}
	}
	return ListHelp.trim(M,n);
	}

/////////////////////////////////////////////////  
// isExtreme
public boolean isExtreme(Vector4Long normal, Vector4Long V)
	{
	// Starting lower above a and upper below a means the result is true only when a is strictly
	// below every vertex value or strictly above every one; for vertex values {2,5}, a=7 gives
	// true while a=5 gives false.
	long a=Vector4Long.dot(normal,V);
	long lower=a+1;
	long upper=a-1;
	for (int i=0;i<count;i++)
		{
		long b=Vector4Long.dot(normal,this.V[i]);
		if (lower>b) lower=b;
		if (upper<b) upper=b;
		}
	if (a<lower) return true; 
	if (a>upper) return true;
	return false;
	}
//////////////////////////////////////
// disjoint or not (just try a bunch of normals)
// no little piece of space between them
public boolean isDisjoint(PolytopeLong P)
	{	
	// The box of integer directions with components from -5 to 5 is symmetric, so -N is tried
	// along with N and either polytope may be the one on the high side.
	for (int i=-5;i<=5;i++)
	for (int j=-5;j<=5;j++)	
	for (int k=-5;k<=5;k++)	
	for (int l=-5;l<=5;l++)	
		{
		Vector4Long N=new Vector4Long(i,j,k,l);
		boolean b=separates(N,P);
		// The zero vector would give 0<=0 and report a false separation, so it is rejected.
		if (N.isZero()) b=false;
		if (b) return true;
		}
	return false;
	}
public boolean separates(Vector4Long N,PolytopeLong P)
	{
	long a=max(N);
	long b=P.min(N);
	// Equality counts as separation, so polytopes that only touch are reported as disjoint.
	if (a<=b) return true;
	return false;
	}
/**
 * Reads V[0] before looping, so max and min need count of at least 1.
 */
public long max(Vector4Long N)
	{
	long u=Vector4Long.dot(N,V[0]);
	for (int i=1;i<count;i++)
		{
		long v=Vector4Long.dot(N,V[i]);
		if (u<v) u=v;
		}
	return u;
	}
public long min(Vector4Long N)
	{
	long u=Vector4Long.dot(N,V[0]);
	for (int i=1;i<count;i++)
		{
		long v=Vector4Long.dot(N,V[i]);
		if (u>v) u=v;
		}
	return u;
	}
/**
 * Passes only if every vertex is the unique maximizer for some small integer direction.
 */
public boolean isTightConvex()
	{
	for (int i=0;i<count;i++)
		if (!strictExtreme(i)) 
			{
			System.out.println("not extreme "+i);
			return false;
			}
	return true;
	}

public boolean strictExtreme(int ext)
	{
	for (int i=-5;i<=5;i++)
	for (int j=-5;j<=5;j++)	
	for (int k=-5;k<=5;k++)	
	for (int l=-5;l<=5;l++)	
		{
		  Vector4Long N=new Vector4Long(i,j,k,l);
		if (strictExtreme(N,ext)) return true;
		}
	return false;
	}

public boolean strictExtreme(Vector4Long N, int ext)
	{
	long a=Vector4Long.dot(N,V[ext]);
	for (int n=0;n<count;n++)
		{
		long b=Vector4Long.dot(N,V[n]);
		// Any other vertex that ties or exceeds vertex ext rejects N, so the zero direction always
		// fails when count > 1.
		if (n!=ext && b>=a) return false;
		}
	return true;
	}


}
