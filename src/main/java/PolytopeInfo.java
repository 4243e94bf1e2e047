/*
 * Paints a text panel on a dark background that describes polytopes: paint walks LIST and, for
 * each entry, dispatches to a routine that prints a polytope index from POLY, the shift and label
 * values from DATA, and the vertex coordinates of the polytope beside those of its shifted copy.
 * Only the background is drawn while LIST is null. The graph panel also reads p and q from M to
 * draw a direction segment, so M must be set before that panel is painted. The mouse listeners are
 * registered, but every handler is empty.
 */
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.geom.Path2D;

public class PolytopeInfo extends ScaleCanvas implements MouseListener, MouseMotionListener {

Manager M;

int[] LIST;   // list drawn, with value for the choice indicating which info to print
/**
 * Slot 0 holds the graph polytope index and slot 1 the plaid polytope index; the other slots are
 * not read here.
 */
int[] POLY= new int[10];
/**
 * Slots 0 to 2 are the shift amounts; slots 3 to 5 hold the partition sign and the label for the
 * graph panel, or two label indices for the plaid panel.
 */
int[] DATA= new int[6];

public PolytopeInfo()
	{
	addMouseListener(this);
	addMouseMotionListener(this);
	LIST=null;
	}
public void paint(Graphics g)
	{
	Graphics2D g2 = (Graphics2D) g;
	g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
	drawBG(g2);
	if (LIST==null) return;	
	// Each panel draws at fixed coordinates, so several LIST entries paint on top of one another.
	for (int i=0;i<LIST.length;i++) printInfo(g2,LIST[i]);
	}
public void drawBG(Graphics2D g)
	{
	g.setColor(new Color(60,80,100));	
	g.fillRect(0,0,getWidth(),getHeight());
	}
public void printInfo(Graphics2D g, int choice)
{
System.out.println("choice "+ choice);
// Choice 2 draws nothing, and any value outside 0 to 2 is ignored.
if (choice==0) graphSingleInfo(g);
if (choice==1) plaidSingleInfo(g);
if (choice==2) plaidCleanInfo(g);
}

/**
 * Prints the first four coordinates of each vertex, cut to int, one row per vertex 30 pixels apart
 * and one column per coordinate 40 pixels apart; vertex 2, coordinate 3 lands at (x+120, y+60).
 */
public void printPoly(Graphics2D g, Polytope poly, int x, int y)
{
for (int i=0;i<poly.count;i++)
	{
	for (int j=0;j<4;j++)  		
  		{
  		g.drawString((new Integer((int)poly.V[i].x[j])).toString(),x+40*j,y+30*i);
  		}		
	}
}

public void graphSingleInfo(Graphics2D g)
{
g.setFont(new Font("Helvetica",Font.PLAIN,18));
g.setColor(Color.yellow);
g.drawString("graph single",10,20);
g.drawString("shifted polytope", 205,20);
g.drawString((new Integer(POLY[0])).toString(),10,50);	// the graph poly
// A DATA[3] value other than 0 or 1 prints no partition text.
if (DATA[3]==0) g.drawString("+ partition",45,50);
if (DATA[3]==1) g.drawString("- partition",45,50);
g.drawString("label   "+DATA[4] ,10,80);	// all labels
g.drawString((new Integer(DATA[5])).toString(),85,80);

for (int i=0;i<3;i++)
	g.drawString((new Integer(DATA[i])).toString(),205+40*i,50);
g.setColor(Color.white);

Polytope poly=AllPolytopes.graph(POLY[0]);		// main polytope
printPoly(g,poly,10,140);

// The shifted copy goes in the right column at x=205, lined up with the unshifted vertices on the
// left.
printPoly(g,GraphPolytopeMoves.shift(DATA[0],DATA[1],DATA[2],poly),205,140);

Complex ker=new Complex(DATA[4],DATA[5]);
// The label pair becomes a complex number that is mapped with the ratio p/q and drawn as a segment
// from (140,75), scaled by 30 pixels per unit, with y flipped for screen coordinates.
Complex kk=AGTransforms.k2pLinear(1.0*M.p()/M.q(),ker);
Path2D.Double path=new Path2D.Double();
path.moveTo(140,140-65);
path.lineTo(140+30*kk.x,140-65-30*kk.y);
g.setStroke(new BasicStroke(3));
g.draw(path);
// A zero-length path stroked 12 pixels wide is drawn at the segment's start point.
g.setStroke(new BasicStroke(12));
path.reset();
path.moveTo(140,140-65);
path.lineTo(140,140-65);
g.draw(path);
g.setStroke(new BasicStroke(1));		// for letters
}
public void plaidSingleInfo(Graphics2D g)
{
String[] s={"S","W","N","E"};
g.setFont(new Font("Helvetica",Font.PLAIN,18));
g.setColor(Color.yellow);
g.drawString("plaid single",10,20);
g.drawString("shifted polytope", 205,20);
g.drawString(new Integer(POLY[1]).toString() ,10,50);	// the plaid poly
// Equal label indices print "label (null)"; otherwise both index the four-letter array and must
// lie in 0 to 3.
if (DATA[3]!=DATA[4])
	{
	g.drawString("label   "+s[DATA[3]],10,80);	
	g.drawString(s[DATA[4]],80,80);	
	}
else
	g.drawString("label (null)",10,80);	
for (int i=0;i<3;i++)	g.drawString(new Integer(DATA[i]).toString() ,205+40*i,50);

g.setColor(Color.white);

// Uses the same layout as the graph panel, but with the plaid polytope and the plaid shift.
Polytope poly=AllPolytopes.plaid(POLY[1]);		// main polytope
printPoly(g,poly,10,140);

printPoly(g,PlaidPolytopeMoves.shift(DATA[0],DATA[1],DATA[2],poly),205,140);
}
public void plaidCleanInfo(Graphics2D g)
{}

public void mouseClicked(MouseEvent e) {}

public void mouseDragged(MouseEvent e) {}
public void mousePressed(MouseEvent e) {}
public void mouseReleased(MouseEvent e) {}

public void mouseEntered(MouseEvent e) {}
public void mouseExited(MouseEvent e) {}
public void mouseMoved(MouseEvent e) {}

}
