/*
 * Provides a fraction-entry panel with two keyboard-editable integer fields for the numerator and
 * denominator, "reduce" and "random" buttons, and a grid-depth selector. A mouse click chooses
 * which field receives typed keys and may reduce the fraction, draw a random one, or adjust the
 * grid. getRandom always finishes by calling reduce. getParameter turns the current fraction into
 * a value in [0,1) for the caller.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

public class ShapeEntryBasic 
	{
	/**
	 * Index 0 holds the numerator and index 1 the denominator; every method reads them by these
	 * fixed indices.
	 */
	SelectIntegerKeyboard I[]  = new SelectIntegerKeyboard[2];
	ListenSquare REDUCE,RANDOM;
	ListenSquare INFO[] = new ListenSquare[10];
	SelectInteger GRID; // grid depth
	int X,Y;
	 
	//======================================================
         
public ShapeEntryBasic(int X_,int Y_) 
	{
	X = X_; Y = Y_;
	// The numerator starts at 2 and the denominator at 9.
	I[0] = new SelectIntegerKeyboard(X_+3,Y_+3,48,13,2,9999999);
	I[1] = new SelectIntegerKeyboard(X_+3,Y_+21,48,13,9,9999999);
	REDUCE      = new ListenSquare(X_+63,Y_,50,15,Color.white); REDUCE.on=1;
	RANDOM      = new ListenSquare(X_+64,Y_+22,48,15,Color.white);  RANDOM.on=1;
	GRID        = new SelectInteger(X_+118,Y_+22,36,15,1,1,200,1);
	}
//=====================================================
public void render(Graphics2D g) 
	{
	drawFractionsBasic(g);
	drawButtonsBasic(g);
	}
	
//===================================================
public void drawButtonsBasic(Graphics2D g)
	{
	REDUCE.render(g,new Color(150,0,150)); g.drawString("reduce",X+70,Y+11);
	RANDOM.render(g,new Color(150,0,150)); g.drawString("random",X+70,Y+33);
	GRID.render(g,new Color(150,0,150),Color.white,Color.white); g.drawString("grid",X+124,Y+17);
	}
//==================================================
public void drawFractionsBasic(Graphics2D g)
	{
	g.setFont(new Font("Helvetica",Font.PLAIN,10));
	g.setColor(new Color(160,0,160));
	g.fillRect(X,Y,55,37);
	g.setColor(Color.white);
	g.drawRect(X,Y,55,37);
	for(int i=0;i<=1;i++) 
		I[i].render(g,new Color(255,140,255),Color.blue,Color.yellow,Color.black);
	}
//===========================================
public void getRandom()
	{
	// The numerator is a random share of a random denominator below 100, for example RAN=0.5 and
	// RAN1=40.3 give 20/40, which reduce turns into 1/2.
	double RAN = Math.random(); double RAN1 = 100*Math.random();
	int n = (int) (RAN*RAN1);
	int d = (int) RAN1;
	// A zero numerator becomes 1/2, and n equals d only when RAN is near 1 (for example 0.99·5.2
	// gives 5/5, which becomes 4/5), so the result stays a proper fraction.
	if(n<=0) {n=1; d=2;}
	if(n==d) n=d-1;
	I[0].val = n;
	I[1].val = d;
	reduce();
	}
//=======================================         
public void reduce()
	{
	// The product is taken as a long so large values cannot overflow, and a zero or a sign
	// mismatch skips reduction.
	if(((long)I[0].val*I[1].val)<=0) return;
	int m = MathRational.GCD(I[0].val,I[1].val);
	I[0].val = I[0].val/m;
	I[1].val = I[1].val/m;
	}
         
public int getNumerator()
	{
	return I[0].val;
	}
public int getDenominator()
	{
	return I[1].val;
	}
//===========================
public void increment(Point p)
	{
	}
	
//======================================
public double getParameter()
	{
	// 5/12 is kept when the denominator is zero or negative.
	double RETURN = (double) 5/12;
	if(I[1].val>0) RETURN = ((double) I[0].val)/((double) I[1].val);
	// Only the fractional part is kept, for example 7/3 gives 0.333 and -1/4 gives 0.75.
	RETURN = RETURN - Math.floor(RETURN);
	return RETURN;
	}
//===========================
public int processMouse(MouseEvent m)
	{
	MouseData mouse = MouseData.process(m);
	// Each click clears both fields, so at most the field under the pointer takes keys in
	// processKey.
	for(int i=0;i<=1;i++)
		{
		I[i].on = 0;
		if(I[i].inside(mouse.X)==1) I[i].on = 1;
		}
	increment(mouse.X);
	if(REDUCE.inside(mouse.X)==1) reduce();
	if(RANDOM.inside(mouse.X)==1) getRandom();
	GRID.modify(mouse.X);
	return 0;
	}

//===================================================

public void processKey(KeyEvent k)
	{
	if(I[0].on==1) I[0].modifySign(k);
	if(I[1].on==1) I[1].modifySign(k);
	}
		
}
