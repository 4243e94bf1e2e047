/**
 * Wraps a Cube display in a 400-by-400 popup and forwards each resize, ignoring exceptions.
 */
public class PopupCube extends PopupPanel
{
Cube CU=new Cube();

public PopupCube()
	{
	super("Cube Display",400,400);
	CU.setSize(400,400);
	add(CU);
	setVisible(true);
	F.setSize(400,400);
	}
public void resized(int w, int h)
      {
      try	{	CU.setSize(w,h);	}
      catch (Exception e)	{	}
      }
}
