/**
 * Wraps a DocumentCanvas in a 400-by-435 popup; resized passes new sizes to it and drops any
 * exception.
 */
public class PopupDocumentCanvas extends PopupPanel
{

DocumentCanvas D=new DocumentCanvas();

public PopupDocumentCanvas()
	{
	super("Plaid Model Documentation",400,435);
	D.setSize(400,435);
	add(D);
	setVisible(true);
	F.setSize(400,435);
	}
public void resized(int w, int h)
      {
      try	{	D.setSize(w,h);	}
      catch (Exception e)	{	}
      }
}
