import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

/**
 * The Subdivision Study popup: the box of depth GRID.DEPTH1 that holds the source, subdivided
 * by BOX.SUB as BoxCompute's recursive mode does until every box is complete. Each box visited
 * is drawn in the colour of its kind, the kinds that ControlMain's CLUSTER switches show: end
 * (a complete box), mismatch (4 points that do not form a cross), under (fewer than 4 points),
 * over (more than 4); the cross points are dots.
 */
public class ClusterCanvas extends ScaleCanvas
{
	static final Color[] KIND = {Color.green, Color.red, new Color(80, 140, 255), Color.orange};
	Manager M;

	public void paint(Graphics g0)
	{
		Graphics2D g = (Graphics2D) g0;
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g.setColor(Color.black);
		g.fillRect(0, 0, getWidth(), getHeight());
		BoxModel[] L = {};
		SOURCE = M.P.SOURCE;
		for (BoxModel B : BoxGenerate.getBoxModels((int) Math.floor(SOURCE.x), M.C.GRID.DEPTH1.val, M.p(), M.q()))
			if (B.containsWeak(SOURCE)) L = new BoxModel[] {B};
		g.setColor(Color.white);
		if (L.length == 0)
		{
			g.drawString("the source lies in no box of this depth", 20, 20);
			return;
		}
		A = GraphicsHelp.preFit(L[0].getPath(), 20, 20, getWidth() - 40, getHeight() - 40);
		ControlPanel CLUSTER = M.C.GRAPH.CLUSTER;
		for (int n = 0; L.length > 0 && n < 10000; n++)
		{
			BoxModel B = L[L.length - 1];
			BoxProcess.assignPoints(B);
			int kind = B.COMPLETE ? 0 : B.POINTS > 4 ? 3 : B.POINTS < 4 ? 2 : BoxProcess.isCross(B) != 1 ? 1 : -1;
			if (kind >= 0 && CLUSTER.L[kind].on == 1)
			{
				g.setColor(KIND[kind]);
				g.draw(transform(B.getPath()));
			}
			if (B.COMPLETE) L = BoxSubdivision.chop(L);
			else L = BoxSubdivision.subdivideDFS(M.C.BOX.SUB.mode, L);
		}
		g.setStroke(new BasicStroke(6, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
		g.setColor(Color.white);
		for (Complex Z : BoxProcess.ALL) g.draw(transform(GraphicsHelp.makeDot(Z)));
	}
}
