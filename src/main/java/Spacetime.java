/*
 * Draws a zoomable diagram for the p and q held by the Manager M: a grid of (p+q) by 2(p+q) unit
 * cells, optional low-capacity columns, traces for either a row or a column chosen from the point
 * Z, a pixellation of cells into segments, a frame and a marker. paint reads layer switches
 * M.C.SPACETIME.L[k].on and colours M.C.SPACETIME.M[k].C to decide what to draw. Trace lines come
 * from getPointsH/getPointsV, which collect points from PlaidModel tiles; getLinesH/getLinesV
 * extend them into slanted segments trimmed to the grid box. The pixellation counts how often
 * those lines cross each cell side and joins side midpoints. Mouse and key handlers zoom, set
 * SOURCE or shift the frame, then repaint through M, which the constructor leaves null, so it must
 * be assigned before any painting or event.
 */
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.geom.Path2D;

public class Spacetime extends ScaleCanvas implements MouseListener,MouseMotionListener,KeyListener
{
/**
 * Last mouse position in screen coordinates, set by mouseMoved and used by doMouseClick as the
 * zoom centre and the source point.
 */
Point JX;
Manager M;
Color[] COLOR;
Output OUT;
/**
 * Point in diagram coordinates whose rounded components pick the traced row or column and place
 * the marker.
 */
Complex Z;

public Spacetime()
{
COLOR = new Color[7];

addMouseListener(this);
addMouseMotionListener(this);
addKeyListener(this);

setScales(10,390,34.5);

Z = new Complex();

}

public void paint(Graphics g)
{
Graphics2D g2d= (Graphics2D) g;
g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
int j;

drawBG(g2d);
if (M.C.SPACETIME.L[7].on == 1) {drawLowCapacity(g2d);}
// Only one orientation's traces and pixellation are drawn per paint, chosen by which component of
// Z is nearer an integer.
j = horizontalOrVertical(Z);
if(j == 0)
	{
	if(M.C.SPACETIME.L[2].on == 1) {drawHorizontal1(g2d);}
	if(M.C.SPACETIME.L[2].on == 1) {drawHorizontal2(g2d);}
	if(M.C.SPACETIME.L[3].on == 1) {drawPixellation(g2d,0);}
	}
if(j == 1)
	{
	if(M.C.SPACETIME.L[2].on == 1) {drawVertical1(g2d);}
	if(M.C.SPACETIME.L[2].on == 1) {drawVertical2(g2d);}
	if(M.C.SPACETIME.L[4].on == 1) {drawPixellation(g2d,1);}
	}
if(M.C.SPACETIME.L[5].on == 1) {drawFrame(g2d);}
if(M.C.SPACETIME.L[6].on == 1) {drawMarker(g2d);}



}

/**
 * Gives (-2·j·p) mod (p+q), where j is the block from whichBlockRaw; adding 2·i³, a multiple of i,
 * keeps alpha non-negative while j·p ≤ i³, so Java's % lands in 0..i-1. Example p=2, q=3, n=12:
 * i=5, j=2, alpha=-8+250=242, result 2.
 */
public static int whichBlock(int p, int q, int n)
{
int j;
int i;
int alpha;

j = whichBlockRaw(p,q,n);
i = p+q;

alpha = (-2*j*p) + (2*(i*i*i));
return alpha%i;
}

/**
 * Integer division by p+q, truncating toward zero, so negative n in the first block below zero
 * also gives 0.
 */
public static int whichBlockRaw(int p, int q, int n)
{
return n/(p+q);
}

/**
 * Returns 0 when y is strictly closer to an integer than x, otherwise 1, ties included. Example
 * (2.4, 3.1): alpha 0.4, beta 0.1, so 0.
 */
public static int horizontalOrVertical(Complex X)
{
double alpha, beta;

alpha = Math.abs(X.x - (Math.floor(X.x + 0.5)));
beta = Math.abs(X.y - (Math.floor(X.y + 0.5)));

if(beta < alpha)
	{return 0;}

return 1;
}

/**
 * The rounded coordinate is passed as the index without reducing it to one block.
 */
public int capacity()
{
int p = M.p();
int q = M.q();
int direction=horizontalOrVertical(Z);
int index = 0;

if(direction == 0) {index = (int)(Math.floor(Z.y + 0.5));}
if(direction == 1) {index = (int)(Math.floor(Z.x + 0.5));}

return PlaidFunctions.capacity(p,q,index);
}

/**
 * The background fill is always painted; the grid is drawn only when layer 1 is on.
 */
public void drawBG(Graphics2D g)
{	
g.setColor(M.C.SPACETIME.M[0].C);
g.fillRect(0,0,getWidth(),getHeight());

int n = M.p()+M.q();

Path2D.Double h = new Path2D.Double();
int x;

// Each pass adds horizontal lines at heights x and x+n across width n plus one vertical line of
// height 2n, giving n by 2n unit cells in diagram units before transform.
for(x=0;x<=n;x++)
	{
	h.moveTo(0,x);
	h.lineTo(n,x);
	h.moveTo(0,x+n);
	h.lineTo(n,x+n);
	h.moveTo(x,0);
	h.lineTo(x,2*n);
	}
h = transform(h);

g.setColor(M.C.SPACETIME.M[1].C);
if(M.C.SPACETIME.L[1].on == 1) {g.draw(h);}

}

public void drawLowCapacity(Graphics2D g)
{
int p = M.p();
int q = M.q();
int i = p + q;
int j = M.C.CAPACITY2.val;

Path2D.Double h = new Path2D.Double();

int k=0;

// Each column k from 0 to p+q inclusive whose capacity is at most CAPACITY2.val gets a full-height
// line.
for(k=0;k<=i;k++)
	{
	if(PlaidFunctions.capacity(p,q,k) <= j)
		{
		h.moveTo(k,0);
		h.lineTo(k,2*i);
		}
	}

h = transform(h);
g.setColor(M.C.SPACETIME.M[7].C);

if(M.C.SPACETIME.L[7].on == 1) {g.draw(h);}
}

public void drawFrame(Graphics2D g)
{
Path2D.Double h = transform(getFrame());
g.setColor(M.C.SPACETIME.M[5].C);
// The frame shows only when both L[5] (checked in paint) and M[5].on are 1.
if(M.C.SPACETIME.M[5].on == 1) {g.draw(h);}

}

/**
 * Square of side p+q whose bottom sits at FRAME.val; keys 'a' and 's' move it by one, and rescale
 * fits the view to it.
 */
public Path2D.Double getFrame()
{
int n = M.p()+M.q();
int o = M.C.FRAME.val;
Path2D.Double h = new Path2D.Double();

h.moveTo(0,o);
h.lineTo(n,o);
h.lineTo(n,n+o);
h.lineTo(0,n+o);
h.closePath();

return h;
}

public void drawMarker(Graphics2D g)
{
int h,i,j,p,q,k,x,y,whichpix,whichblock;
Path2D.Double A = new Path2D.Double();

p = M.p();
q = M.q();
i = p+q;
h = horizontalOrVertical(Z);
	
j = (int)(Math.floor(Z.y));
k = (int)(Math.floor(Z.x));

// whichpix is k reduced into its block, 0..i-1 for non-negative k. Example p=2, q=3, Z=(12.4,
// 4.1): h=0, k=12, whichpix=2, whichblock=2.
whichpix = k-(i*whichBlockRaw(p,q,k));
whichblock = whichBlock(p,q,k);

x=0;
y=0;

if(h == 0)
	{
	x=whichpix;
	y=whichblock;
	}
if(h == 1)
	{
	x=j;
	y=whichblock;
	}

// Four copies of the unit box are drawn, offset in x by -2i, -i, 0 and i.
for(k=-2;k<2;k++)
	{	
	A.reset();
	A.moveTo(x+(k*i),y);
	A.lineTo(x+1+(k*i),y);
	A.lineTo(x+1+(k*i),y+1);
	A.lineTo(x+(k*i),y+1);
	A.closePath();

	A = transform(A);
	
	g.setColor(M.C.SPACETIME.M[6].C);
	if(M.C.SPACETIME.M[6].on == 1) {g.draw(A);}
	}
}

public void drawHorizontal1(Graphics2D g)
{
Tile TT;
int[][] box;
int j;
int x,y;
int p,q,k,m,h;


j = (int)(Math.floor(Z.y+0.5));
p = M.p();
q = M.q();
h = p+q;

k=MathRational.tune(p,q,h-1);


for(x=0;x<h;x++)
	{
	for(y=0;y<=2*h;y++)
		{
		// The % binds only to y·k·h, so m = x + (y·k·h mod h²); for non-negative products that
		// remainder is a multiple of h, keeping m within 0..h²-1.
		m = (x+(((y*k)*h))%(h*h));
		
		TT = new Tile(p,q,m,j);
		box = PlaidModel.getCountRaw(TT,PlaidModel.getPoints(TT));
		// A white dot marks each column and row where both entries of the first count row are 1.
		if((box[0][1] == 1) && (box[0][0] == 1))
			{
			drawPoint(g,x+0.5,y,Color.white);
			}
		}
	}

// Restores the width-1 stroke that drawPoint left at 5.
g.setStroke(new BasicStroke(1));

}

public void drawVertical1(Graphics2D g)
{
Tile TT;
int[][] box;
int j;
int x,y;
int p,q,k,m,h;

p = M.p();
q = M.q();
h = p+q;

j = (int)(Math.floor(Z.x+0.5));
// Reduces the rounded Z.x into 0..h-1 for non-negative values, as the tile index offset.
j = j-(h*whichBlockRaw(p,q,j));

k=MathRational.tune(p,q,h-1);


for(x=0;x<h;x++)
	{
	for(y=0;y<=2*h;y++)
		{
		// Same tile index as drawHorizontal1 with j in place of x, while the loop's x becomes the
		// tile's second argument and box row 1 is tested.
		m = (j+(((y*k)*h))%(h*h));
		TT = new Tile(p,q,m,x);
		
		box = PlaidModel.getCountRaw(TT,PlaidModel.getPoints(TT));
		
		if((box[1][1] == 1) && (box[1][0] == 1))
			{
			drawPoint(g,x+0.5,y,Color.white);
			}
		}
	}

g.setStroke(new BasicStroke(1));

}

public void drawHorizontal2(Graphics2D g)
{
Path2D.Double H = new Path2D.Double();
Complex[][] lines;
int i;

lines = getLinesH(M.p(),M.q(),(int)(Math.floor(Z.y+0.5)));

for(i=0;i<lines.length;i++)
	{
	H.reset();
	H.moveTo(lines[i][0].x,lines[i][0].y);
	H.lineTo(lines[i][1].x,lines[i][1].y);
	H = transform(H);
	g.setColor(M.C.SPACETIME.M[2].C);
	// Segments with dir 1 are drawn yellow instead of the layer colour.
	if(lines[i][0].dir == 1) {g.setColor(Color.yellow);}
	g.draw(H);
	}
}

public void drawVertical2(Graphics2D g)
{
Path2D.Double H = new Path2D.Double();
Complex[][] lines;
int i;

lines = getLinesV(M.p(),M.q(),(int)(Math.floor(Z.x+0.5)));

for(i=0;i<lines.length;i++)
	{
	H.reset();
	H.moveTo(lines[i][0].x,lines[i][0].y);
	H.lineTo(lines[i][1].x,lines[i][1].y);
	H = transform(H);
	g.setColor(M.C.SPACETIME.M[2].C);
	if(lines[i][0].dir == 1) {g.setColor(Color.yellow);}
	
	g.draw(H);
	}
}
/**
 * COR 0 pixellates against horizontal lines and COR 1 against vertical ones; any other value
 * leaves lines empty and draws empty paths.
 */
public void drawPixellation(Graphics2D g, int COR)
{
g.setStroke(new BasicStroke(2));
Path2D.Double h = new Path2D.Double();

Complex[][] lines;
int x,y;
int p,q,i;
int j,k;

p = M.p();
q = M.q();

j = (int)(Math.floor(Z.y+0.5));
k = (int)(Math.floor(Z.x+0.5));

lines = new Complex[0][0];

if(COR == 0)
	{
	lines = getLinesH(p,q,j);
	}
if(COR == 1)
	{
	lines = getLinesV(p,q,k);
	}
i = p+q;

for(x=0;x<i;x++)
	{
	for(y=0;y<2*i;y++)
		{
		if(COR == 0)
			{
			h = tileHPath(p,q,lines,x,y);
			}
		if(COR == 1)
			{
			h = tileVPath(p,q,lines,x,y);
			}
		// Layer colour index is 3 for horizontal and 4 for vertical.
		g.setColor(M.C.SPACETIME.M[3+COR].C);
		h = transform(h);
		g.draw(h);
		}
	}

g.setStroke(new BasicStroke(1));
}

public static Path2D.Double tileHPath(int p, int q, Complex[][] lines, int x, int y)
{
Path2D.Double A = new Path2D.Double();
Complex[] B = tileHRaw(p,q,lines,x,y);

// A cell with fewer than two odd-crossed sides contributes an empty path.
if(B == null) {return A;}

A.moveTo(B[0].x,B[0].y);
A.lineTo(B[1].x,B[1].y);

return A;
}

public static Path2D.Double tileVPath(int p, int q, Complex[][] lines, int x, int y)
{
Path2D.Double A = new Path2D.Double();
Complex[] B = tileVRaw(p,q,lines,x,y);
int k;

if(B == null) {return A;}

// B holds two or four points, drawn as separate segments taken in pairs.
for(k=0;k<B.length/2;k++)
	{
	A.moveTo(B[(2*k)+0].x,B[(2*k)+0].y);
	A.lineTo(B[(2*k)+1].x,B[(2*k)+1].y);
	}

return A;
}

/**
 * Side 0 lies on y, side 1 on x, side 2 on y+1 and side 3 on x+1; tileHNums, tileVNums and
 * tileVRaw rely on this numbering.
 */
public static Complex[][] sides(int x, int y)
{
Complex A = new Complex(x+1,y+0);
Complex B = new Complex(x,y+0);
Complex C = new Complex(x+0,y+1);
Complex D = new Complex(x+1,y+1);

Complex[] side0 = {A,B};
Complex[] side1 = {B,C};
Complex[] side2 = {C,D};
Complex[] side3 = {D,A};

Complex[][] SIDES = {side0,side1,side2,side3};

return SIDES;
}

public static Complex[] sideCenters(int x, int y)
{
int k;
Complex[] centers = new Complex[4];

Complex[][] S = sides(x,y);

for(k=0;k<4;k++)
	{
	centers[k] = Complex.plus(S[k][0],S[k][1]);
	centers[k] = Complex.times(centers[k],new Complex(0.5,0));
	}

return centers;

}

/**
 * Joins the midpoints of the first pair of odd-crossed sides in index order, so with all four odd
 * only sides 0 and 1 are linked.
 */
public static Complex[] tileHRaw(int p, int q, Complex[][] lines, int x, int y)
{
Complex[] centers = sideCenters(x,y);
int[] NUM;
int i;
Complex[] newSide = new Complex[0];

NUM = tileHNums(p,q,lines,x,y);

for(i=0;i<4;i++)
	{
	for(int j=i+1;j<4;j++)
		{
		if((NUM[i] == 1) && (NUM[j] == 1))
			{
			newSide = new Complex[2];
			newSide[0] = centers[i];
			newSide[1] = centers[j];
			return newSide;
			}
		}
	}

return null;
}

public static int[] tileHNums(int p, int q, Complex[][] lines, int x, int y)
{
Complex[][] sides = sides(x,y);
int i;

int[] NUM = new int[4];

for(i=0;i<4;i++)
	{
	NUM[i] = crossingNumber(lines,sides[i]);
	}


// At the left column the outer side 1 is ignored and counts above 1 on sides 0 (except in row 0)
// and 2 lose one. Example: 2 crossings on side 2 become 1, odd, so that side is used instead of
// cancelling.
if(x == 0)
	{
	NUM[1] = 0;
	if(y != 0)
		{
		if(NUM[0] > 1) {NUM[0]--;}
		}
	if(NUM[2] > 1) {NUM[2]--;}
	}
// The right column mirrors this, ignoring outer side 3; when p+q is 1 both adjustments apply to
// the same cell.
if(x == p+q-1)
	{
	NUM[3] = 0;
	if(NUM[2] > 1) {NUM[2]--;}
	if(y != 0)
		{
		if(NUM[0] > 1) {NUM[0]--;}
		}
	}

for(i=0;i<4;i++)
	{
	NUM[i] = NUM[i]%2;
	}

return NUM;
}

/**
 * Sum 0 gives null, sum 2 joins the one odd pair; otherwise NUM[0]==1 pairs sides 0–1 and 2–3,
 * NUM[0]==3 pairs 0–3 and 1–2, and anything else gives null.
 */
public static Complex[] tileVRaw(int p, int q, Complex[][] lines, int x, int y)
{
Complex[] centers = sideCenters(x,y);
int h,i;

int[] NUM = tileVNums(p,q,lines,x,y);
Complex[] newSide = new Complex[0];
h = NUM[0] + NUM[1] + NUM[2] + NUM[3];

if(h == 0) {return null;}
if(h == 2)
	{
	for(i=0;i<4;i++)
		{
		for(int j=i+1;j<4;j++)
			{
			if((NUM[i] == 1) && (NUM[j] == 1))
				{
				newSide = new Complex[2];
				newSide[0] = centers[i];
				newSide[1] = centers[j];
				return newSide;
				}
			}
		}
	}
if(NUM[0] == 1)
	{
	newSide = new Complex[4];
	newSide[0] = centers[0];
	newSide[1] = centers[1];
	newSide[2] = centers[2];
	newSide[3] = centers[3];
	return newSide;
	}
if(NUM[0] == 3)
	{
	newSide = new Complex[4];
	newSide[0] = centers[0];
	newSide[1] = centers[3];
	newSide[2] = centers[1];
	newSide[3] = centers[2];
	return newSide;
	}
return null;
}

public static int[] tileVNums(int p, int q, Complex[][] lines, int x, int y)
{
Complex[][] sides = sides(x,y);
int i;

int[] NUM = new int[4];


for(i=0;i<4;i++)
	{
	NUM[i] = crossingNumber(lines,sides[i]);
	NUM[i] = NUM[i]%2;
	}

if((NUM[0]+NUM[1]+NUM[2]+NUM[3]) < 4) {return NUM;}

// all four sides are crossed: mark the pairing by the type of the line crossing side 0
if(specialType(lines,sides[0]) == 2)
	{
	NUM[0] = 3;
	}

return NUM;
}

/**
 * Returns the type of the first line in list order that crosses the side, or 0 if none does.
 */
public static int specialType(Complex[][] lines, Complex[] side)
{
int i;

for(i=0;i<lines.length;i++)
	{
	if(crosses(lines[i],side))
		{
		return lines[i][0].type;
		}
	}

return 0;
}

public static int crossingNumber(Complex[][] lines, Complex[] side)
{
int i,a;

a=0;
for(i=0;i<lines.length;i++)
	{
	if(crosses(lines[i],side)) {a++;}
	}

return a;
}

/**
 * onSegment is applied only to the side, so any limit on L1 comes from findCross.
 */
public static boolean crosses(Complex[] L1, Complex[] L2)
{
Complex currentPoint = Complex.findCross(L1[0],L1[1],L2[0],L2[1]);

return Complex.onSegment(currentPoint,L2[0],L2[1]);
}

public static Complex[][] getLinesH(int p, int q, int y)
{
Complex[] pointsH;
int i;
int j;
int count;
int k;
Complex[][] lines2;

// Reduces the row y into its block before collecting points, so rows a multiple of p+q apart give
// the same lines.
j = whichBlockRaw(p,q,y);
i = (p+q);
k = y - (j*i);

pointsH = getPointsH(p,q,k);
lines2 = new Complex[pointsH.length][2];

Complex origin = new Complex(0,0);
Complex bound = new Complex(i,2*i);

for(count=0;count<pointsH.length;count++)
	{
	Complex A1 = new Complex(pointsH[count]);
	Complex A2 = new Complex(A1);

	// Type 1 points run up by (i, 2p) and type 2 down by (i, -2q). Example p=2, q=3: (i, 4) and
	// (i, -6).
	if(A1.type == 1)
		{
		A2 = Complex.plus(A1,new Complex(i,2*p));
		}
	if(A1.type == 2)
		{
		A2 = Complex.plus(A1,new Complex(i,-2*q));
		}
	lines2[count][0] = new Complex(A1);
	lines2[count][1] = new Complex(A2);

	// Segments are clipped to the box from (0,0) to (i,2i); exceptions while copying type and dir
	// are discarded and the array then passes through weedOut.
	lines2[count] = GraphicsHelp.trim(origin,bound,lines2[count]);

	try{
	lines2[count][0].type = pointsH[count].type;
	lines2[count][1].type = pointsH[count].type;
	lines2[count][0].dir = pointsH[count].dir;
	lines2[count][1].dir = pointsH[count].dir;
	
	} catch(Exception bb) {}
	}

return GraphicsHelp.weedOut(lines2);
}

public static Complex[][] getLinesV(int p, int q, int x)
{
Complex[] pointsV;
int i;
int j;
int count;
int k;
Complex[][] lines2;

j = whichBlockRaw(p,q,x);
i = (p+q);
k = x - (j*i);

pointsV = getPointsV(p,q,k);
lines2 = new Complex[pointsV.length][2];

Complex origin = new Complex(0,0);
Complex bound = new Complex(i,2*i);

for(count=0;count<pointsV.length;count++)
	{
	Complex A1 = new Complex(pointsV[count]);
	Complex A2 = new Complex(A1);

	// Vertical traces use slopes of exactly +1 and -1 over a width of i.
	if(A1.type == 1)
		{
		A2 = Complex.plus(A1,new Complex(i,i));
		}
	if(A1.type == 2)
		{
		A2 = Complex.plus(A1,new Complex(i,-i));
		}
	lines2[count][0] = new Complex(A1);
	lines2[count][1] = new Complex(A2);

	lines2[count] = GraphicsHelp.trim(origin,bound,lines2[count]);

	try{
	lines2[count][0].type = pointsV[count].type;
	lines2[count][1].type = pointsV[count].type;
	lines2[count][0].dir = pointsV[count].dir;
	lines2[count][1].dir = pointsV[count].dir;
	
	} catch(Exception bb) {}
	}

return GraphicsHelp.weedOut(lines2);
}

public static Complex[] getPointsH(int p, int q, int y)
{
int h;
int i;
int j;
int k;
int m,n;
int x;
Tile TT = new Tile();
Complex[] points;
Complex[] BIGLIST = new Complex[0];
Complex[] LIST;
int count;

h = whichBlockRaw(p,q,y);
i = p+q;
j = y - (h*i);

BIGLIST = new Complex[4*i*i];

k = 0;
count = 0;
m = MathRational.tune(p,q,i-1);

for(h=0;h<i;h++)
	{
	for(x=0;x<=2*i;x++)
		{
		// Tile index as in drawHorizontal1: column h plus (x·m·i mod i²).
		n = (h+(((x*m)*i))%(i*i));
		
		TT = new Tile(p,q,n,j);
		points = PlaidModel.getPoints(TT);
		for(k=0;k<8;k++)
			{
			// Keeps tile points with wall 0 that isLight reports as 1, shifts x into column h's
			// frame and sets y to the row x; dir flips on odd rows.
			if((points[k].wall == 0) && (PlaidModel.isLight(p,q,points[k]) == 1))
				{
				BIGLIST[count] = new Complex(points[k]);
				BIGLIST[count].x = BIGLIST[count].x - n + h; 
				BIGLIST[count].y = x; 
				if(x%2 == 1)
					{
					BIGLIST[count].dir = -BIGLIST[count].dir;
					}
				count++;
				}
			}
		}
	}

// Copies the used entries into an array of exact length count.
LIST = new Complex[count];
for(x=0;x<count;x++)
	{
	LIST[x] = new Complex(BIGLIST[x]);
	}

return LIST;
}

public static Complex[] getPointsV(int p, int q, int y)
{
int h;
int i;
int j;
int k;
int m,n;
int x;
Tile TT = new Tile();
Complex[] points;
Complex[] BIGLIST = new Complex[0];
Complex[] LIST;
int count;

h = whichBlockRaw(p,q,y);

i = p+q;
j = y - (h*i);

BIGLIST = new Complex[4*i*i]; 

k = 0;
count = 0;
m = MathRational.tune(p,q,i-1);

for(h=0;h<i;h++)
	{
	for(x=0;x<=2*i;x++)
		{
		n = (j+(((x*m)*i))%(i*i));
		
		TT = new Tile(p,q,n,h);
		points = PlaidModel.getPoints(TT);
		for(k=0;k<8;k++)
			{
			// Keeps wall-1 points that isLight reports as 1, moving the point's y into x and the
			// row x into y.
			if((points[k].wall == 1) && (PlaidModel.isLight(p,q,points[k]) == 1))
				{
				BIGLIST[count] = new Complex(points[k]);
				BIGLIST[count].x = BIGLIST[count].y; 
				BIGLIST[count].y = x; 
				if(x%2 == 1)
					{
					BIGLIST[count].dir = -BIGLIST[count].dir;
					}
				count++;
				}
			}
		}
	}

LIST = new Complex[count];
for(x=0;x<count;x++)
	{
	LIST[x] = new Complex(BIGLIST[x]);
	}

return LIST;
}

public void drawPoint(Graphics2D g, double x, double y,Color color)
{
Path2D.Double A = new Path2D.Double();
A.moveTo(x,y);
A.lineTo(x,y);

A = transform(A);
// The zero-length path shows as a dot only through the 5-wide stroke; callers reset the stroke
// afterwards.
g.setStroke(new BasicStroke(5));
g.setColor(color);
g.fill(A);
g.draw(A);
}

public void rescale()
{
// Fits the frame path from getFrame through GraphicsHelp.preFit with offsets 2 and 10 and size
// width-4 by height-20.
A = GraphicsHelp.preFit(getFrame(),2,10,getWidth() - 4, getHeight()-20);
}

public void mousePressed (MouseEvent e) {}
public void mouseClicked(MouseEvent e)
	{
	// This local M is mouse data and shadows the Manager field within this method.
	MouseData M = MouseData.process(e);
	
	doMouseClick(M.mode);
	}

/**
 * Mode 1 calls scaleUp around JX with 0, mode 3 with 1, and mode 2 stores the diagram coordinates
 * of JX in SOURCE.
 */
public void doMouseClick(int number)
	{
	if(number == 1) {scaleUp(JX,0);}

	if(number == 3){scaleUp(JX,1);}

	if(number == 2)
		{
		SOURCE = unTransform(JX);
		}

	M.repaint();
	}

public void mouseReleased (MouseEvent e) {}
/**
 * Taking focus when the pointer enters lets keyTyped receive keys.
 */
public void mouseEntered  (MouseEvent e) {requestFocus();}
public void mouseExited   (MouseEvent e) {}

public void mouseMoved(MouseEvent e) 
	{
	MouseData M = MouseData.process(e);
	JX = M.X;
	}

public void mouseDragged  (MouseEvent e) {}

public void keyTyped(KeyEvent e)
	{
	char key = e.getKeyChar();

	int mode = 0;

	// Keys z, x and c repeat mouse modes 1, 2 and 3 at the last pointer position, and every key
	// triggers a repaint.
	if(key == 'z') {mode = 1;}
	if(key == 'x') {mode = 2;}
	if(key == 'c') {mode = 3;}
	if(key == 'r') {rescale();}
	if(key == 'a') {M.C.FRAME.val++; rescale();}
	if(key == 's') {M.C.FRAME.val--; rescale();}

	if(mode > 0)
		{
		doMouseClick(mode);
		}

	M.repaint();
	}

public void keyPressed(KeyEvent e)
	{}

public void keyReleased(KeyEvent e)
	{}
}
