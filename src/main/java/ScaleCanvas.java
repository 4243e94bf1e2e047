import java.awt.BasicStroke;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.geom.AffineTransform;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;

/**
 * A canvas with a model plane: A takes model (x, y) to the screen point (x0 + s*x, y0 - s*y).
 * SOURCE is the canvas's marked point, in model coordinates.
 */
public class ScaleCanvas extends Canvas
{
	Complex SOURCE = new Complex(0.5, 0.5);
	AffineTransform A = new AffineTransform();

	public void setScales(double x0, double y0, double s)
	{
		A = new AffineTransform(s, 0, 0, -s, x0, y0);
	}

	public Path2D.Double transform(Path2D.Double path)
	{
		return new Path2D.Double(path, A);
	}

	public Complex unTransform(Point p)
	{
		try
		{
			Point2D Q = A.inverseTransform(new Point2D.Double(p.x, p.y), null);
			return new Complex(Q.getX(), Q.getY());
		}
		catch (NoninvertibleTransformException e)
		{
			return new Complex(SOURCE);
		}
	}

	/**
	 * Zooms by 2 about p: in for dir 0, out for dir 1. A null p zooms about the centre.
	 */
	public void scaleUp(Point p, int dir)
	{
		if (p == null) p = new Point(getWidth()/2, getHeight()/2);
		double f = (dir == 0) ? 2.0 : 0.5;
		AffineTransform Z = AffineTransform.getTranslateInstance(p.x, p.y);
		Z.scale(f, f);
		Z.translate(-p.x, -p.y);
		Z.concatenate(A);
		A = Z;
	}

	/**
	 * A white dot with a black centre at SOURCE.
	 */
	public void drawSource(Graphics2D g)
	{
		Path2D.Double img = transform(GraphicsHelp.makeDot(SOURCE));
		g.setColor(Color.white);
		g.setStroke(new BasicStroke(6f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
		g.draw(img);
		g.setColor(Color.black);
		g.setStroke(new BasicStroke(3f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
		g.draw(img);
		g.setStroke(new BasicStroke(1f));
	}
}
