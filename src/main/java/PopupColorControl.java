/**
 * Shows a ColorControl in a popup titled Color Control, widened to 200 pixels; resized forwards
 * each new size.
 */
public class PopupColorControl extends PopupPanel
{
ColorControl B=new ColorControl();

public PopupColorControl()
	{
	super("Color Control",100,400);
	B.setSize(100*2,400);
	add(B);
	setVisible(true);
	F.setSize(100*2,400);
	}
public void resized(int w, int h)
      {
      try	{	B.setSize(w,h);	}
      catch (Exception e)	{	}
      }
}
