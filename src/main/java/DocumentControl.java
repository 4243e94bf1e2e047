/**
 * The documentation pages: each opens D on the page that explains one control.
 */
public class DocumentControl
{
	/**
	 * The slicer's page: the first string of the array is its heading and the rest are its text
	 * lines, the same shape every page in this class passes to open.
	 */
	public static void navigator(DocumentCanvas D)
	{
		// The array is built anew on each call, so a page's text depends on no other state.
		D.open(new String[] {"The slicer",
			"The upper sliders set the two directions of the slicing",
			"plane in the 5-torus, the lower ones its base point.",
			"The presets: kite (the foliation of the kite),",
			"rectangle (rectangle coordinates) and X slice match",
			"(the slice that compares the two partitions).",
			"The long slider moves the X slice: its left half",
			"compares to the (+) partition, its right half to the (-).",
			"Editing a direction leaves the preset."});
	}

	/**
	 * The slope page names the two wall choices, ver and hor, that the point type page then splits
	 * into four kinds each.
	 */
	public static void particleSlice(DocumentCanvas D)
	{
		D.open(new String[] {"Slope",
			"ver: particles on the vertical walls of the tiles,",
			"hor: particles on the horizontal walls.",
			"The point type panel below offers the four kinds",
			"of particles of the chosen walls."});
	}

	public static void particleOffset(DocumentCanvas D)
	{
		D.open(new String[] {"Offset",
			"square: each tile is classified at its centre,",
			"edge: at the midpoint of its wall (the vertical or",
			"horizontal one, as the slope chooses)."});
	}

	/**
	 * The plot choice page contrasts marking all near tiles with marking only the tiles on the
	 * period's symmetry lines.
	 */
	public static void particlePlot(DocumentCanvas D)
	{
		D.open(new String[] {"Plot choice",
			"all: every tile of a period whose classifying point",
			"lies near the slice is marked.",
			"symmetric: only the tiles along the symmetry lines",
			"(rows or columns) of the period are marked."});
	}

	/**
	 * The point type page sorts a wall's points by line and direction, and tells how a swatch
	 * takes the current colour.
	 */
	public static void particleType(DocumentCanvas D)
	{
		D.open(new String[] {"Point type",
			"The light points of a wall are sorted by their line",
			"(P or Q) and by the direction they travel",
			"(north/south or east/west). A tile is marked in a",
			"type's colour when its wall carries such a point.",
			"A click on a swatch gives it the current colour."});
	}
}
