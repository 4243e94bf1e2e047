import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;

/**
 * Shapes for the views: periodBox(level) is the unit square [level,level+1] x [0,1] in the
 * coordinates AGTransforms.map takes to the period box (AGCompute).
 */
public class Displays {

	public static GeneralPath periodBox(int level) {
		return new GeneralPath(new Rectangle2D.Double(level, 0, 1, 1));
	}
}
