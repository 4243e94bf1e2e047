import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * The hub of the program. It holds the control canvas C, the main plot canvas P and the other
 * views, sets their back-references M, and repaints them together. main() builds it on the
 * control window's canvas and shows the main window; the views open from the controls.
 */
public class Manager
{
	ControlCanvas C;
	PlotCanvas P;
	Cube CU;
	Spacetime ST;
	Truchet TR;
	ClusterCanvas CL;
	ColorControl CC;
	PETCanvas N;
	SlicerCanvas S;
	GraphCanvas G;
	DocumentCanvas D;
	Frame PETWINDOW, PLAIDWINDOW;
	PlaidPETCanvas Q;
	SliceConsole QS;
	PolytopeInfo I;

	public Manager(ControlCanvas C)
	{
		this.C = C;
		C.M = this;
		C.SCALE.M = this;
		C.WAL.M = this;
		P = new PlotCanvas();
		P.M = this;
		N = new PETCanvas();
		N.M = this;
		N.CP.M = this;
		S = new SlicerCanvas();
		S.M = this;
		G = new GraphCanvas();
		D = new DocumentCanvas();
		D.M = this;
		ST = new Spacetime();
		ST.M = this;
		TR = new Truchet();
		TR.M = this;
		Q = new PlaidPETCanvas();
		Q.M = this;
		QS = new SliceConsole();
		QS.M = this;
		I = new PolytopeInfo();
		I.M = this;
	}

	public static void main(String[] args)
	{
		EventQueue.invokeLater(() -> new Manager(new PopupControlCanvas().C).show());
	}

	public void show()
	{
		window("Plaid Model", P, 700, 700).addWindowListener(new WindowAdapter()
			{
			public void windowClosing(WindowEvent e)
				{
				System.exit(0);
				}
			});
		C.SCALE.rescale0();
	}

	/**
	 * Shows c in a window of its own that hides when closed.
	 */
	public static Frame window(String title, Component c, int w, int h)
	{
		Frame F = new Frame(title);
		F.add(c);
		F.setSize(w, h);
		F.addWindowListener(new WindowAdapter()
			{
			public void windowClosing(WindowEvent e)
				{
				F.setVisible(false);
				}
			});
		F.setVisible(true);
		return F;
	}

	public int p()
	{
		return C.SES.getNumerator();
	}

	public int q()
	{
		return C.SES.getDenominator();
	}

	public void showCube()
	{
		if (CU != null && CU.isShowing()) return;
		CU = new PopupCube().CU;
		CU.M = this;
		CU.Z = P.SOURCE;
	}

	public void showCluster()
	{
		if (CL != null && CL.isShowing()) return;
		CL = new PopupClusterCanvas().S;
		CL.M = this;
	}

	public void showColors()
	{
		if (CC != null && CC.isShowing()) return;
		CC = new PopupColorControl().B;
		CC.M = this;
	}

	public void showSpacetime()
	{
		if (!ST.isDisplayable()) window("Spacetime Diagram", ST, 420, 460);
		ST.getParent().setVisible(true);
	}

	public void showTruchet()
	{
		if (!TR.isDisplayable()) window("Truchet Tiling", TR, 400, 480);
		TR.getParent().setVisible(true);
	}

	/**
	 * The PET window: the PET canvas and the graph above the slicer.
	 */
	public void showPET()
	{
		if (PETWINDOW == null) PETWINDOW = window("Polytope Exchange", N, G, S, 300, 700, 720);
		PETWINDOW.setVisible(true);
	}

	/**
	 * The plaid PET window: the plaid PET canvas and the polytope info above the slice console.
	 */
	public void showPlaidPET()
	{
		if (PLAIDWINDOW == null) PLAIDWINDOW = window("Plaid Polytope Exchange", Q, I, QS, 90, 820, 520);
		PLAIDWINDOW.setVisible(true);
	}

	/**
	 * A window of the views a and b side by side above a console of the given height.
	 */
	public static Frame window(String title, Component a, Component b, Component console, int height, int w, int h)
	{
		Panel top = new Panel(new GridLayout(1, 2));
		top.add(a);
		top.add(b);
		Panel all = new Panel(new BorderLayout());
		all.add(top, BorderLayout.CENTER);
		console.setPreferredSize(new Dimension(w, height));
		all.add(console, BorderLayout.SOUTH);
		return window(title, all, w, h);
	}

	/**
	 * Repaints every view, and hands p/q and the main plot's source on to the views that follow them.
	 */
	public void repaint()
	{
		P.follow(p(), q());
		C.repaint();
		P.repaint();
		Component[] views = {CU, ST, TR, CL, CC, N, S, G, Q, QS, I};
		if (CU != null) CU.Z = P.SOURCE;
		if (ST != null) ST.Z = P.SOURCE;
		for (Component v : views)
			if (v != null) v.repaint();
	}
}
