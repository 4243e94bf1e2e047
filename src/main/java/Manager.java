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
	Frame PETWINDOW;

	public Manager(ControlCanvas C)
	{
		this.C = C;
		C.M = this;
		C.SCALE.M = this;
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
		if (PETWINDOW == null)
		{
			Panel top = new Panel(new GridLayout(1, 2));
			top.add(N);
			top.add(G);
			Panel all = new Panel(new BorderLayout());
			all.add(top, BorderLayout.CENTER);
			S.setPreferredSize(new Dimension(680, 300));
			all.add(S, BorderLayout.SOUTH);
			PETWINDOW = window("Polytope Exchange", all, 700, 720);
		}
		PETWINDOW.setVisible(true);
	}

	/**
	 * Repaints every view, and hands the main plot's source on to the views that follow it.
	 */
	public void repaint()
	{
		C.repaint();
		P.repaint();
		Component[] views = {CU, ST, TR, CL, CC, N, S, G};
		if (CU != null) CU.Z = P.SOURCE;
		if (ST != null) ST.Z = P.SOURCE;
		for (Component v : views)
			if (v != null) v.repaint();
	}
}
