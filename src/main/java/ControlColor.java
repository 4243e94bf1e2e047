import java.awt.Color;

/**
 * Colours {fill, outline} of the PET pieces by lattice address a = {-j-k-m, -k} (PETCanvas):
 * one hue for each address in {-1,0,1}^2.
 */
public class ControlColor
{
	public static Color[] getColor(int[] a)
	{
		Color C = Color.getHSBColor((3*a[0] + a[1] + 4)/9f, .6f, .9f);
		return new Color[] {C, C.darker()};
	}
}
