/**
 * Shows a ClusterCanvas in a 500-by-500 popup; resized passes new sizes to it and ignores any
 * exception.
 */
public class PopupClusterCanvas extends PopupPanel
{
ClusterCanvas S=new ClusterCanvas();

public PopupClusterCanvas()
	{
	super("Subdivision Study",500,500);
	S.setSize(500-60,500);
	add(S);
	setVisible(true);
	F.setSize(500-60,500);
	}
public void resized(int w, int h)
      {
      try	{	S.setSize(w,h);	}
      catch (Exception e)	{	}
      }
}
