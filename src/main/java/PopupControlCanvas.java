////////////////////////////////////////////////////////
//  Popup Control Canvas
//
////////////////////////////////////////////////////////
public class PopupControlCanvas extends PopupPanel
{
/**
 * Sized 505 wide, matching the width given to the popup.
 */
ControlCanvas C=new ControlCanvas();

public PopupControlCanvas()
	{
	super("Billiard King Controls",400+100+5,400);
	C.setSize(400+100+5,400);
	add(C);
	setVisible(true);
	F.setSize(400+100+5,400);
	}
/**
 * Exceptions from setSize are dropped, so a failed resize keeps the previous size.
 */
public void resized(int w, int h)
      {
      try	{	C.setSize(w,h);	}
      catch (Exception e)	{	}
      }
}
