/*
 * Builds five on-screen control panels (slope, offset, symmetry and two point-type panels) and
 * uses their current modes to paint coloured squares for tiles on a canvas. render draws the
 * panels, showing only the point-type panel that matches SLOPE.mode, and process passes a click to
 * the panels and calls a DocumentControl action on M.D whenever a panel returns 20. The draw
 * methods read the modes through getOffset, plotType and plotColor, map tile coordinates through
 * PlaidClassifyingMap.PHI and fill squares built by makeSquare. M is not set by the constructor,
 * so it must be assigned before process is called.
 */
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.geom.Path2D;

public class WallConsole
{ Manager M;
  int wall;
  int[] offset=new int[2];
  ControlPanel SLOPE, OFFSET, SYMM;
  ControlPanelColor HOR, VER;
  int X, Y;
  
  /**
   * X and Y are the top-left corner of the whole panel group, and the panels are built at once so
   * render and process can use them immediately.
   */
  public WallConsole(int x, int y)
  { X=x; Y=y;
    setPanels();  
  }
  
  public void setPanels()
  { // setup slope control panel
    Color[] colors={new Color(0,0,200),Color.white,Color.white,Color.white,Color.red};
    // These four colours are the colours of the four point-type entries in HOR and VER.
    Color[] colors1={new Color(200,0,0),new Color(255,100 ,0),new Color(0,0,200),new Color(0,100,255)};
    String[] labels={"ver","hor","slice"};
    int[] configuration={1,0};
    SLOPE = new ControlPanel(colors,labels,configuration,2);
    SLOPE.mode=0;
    
    // setup symmetry control panel
    String[] labels1={"all","symmetric","plot choice"};
    int[] config1={1,0};
    SYMM=new ControlPanel(colors,labels1,config1,2);
    SYMM.mode=0;
    
    // setup offset control panel
    String[] labels2={"square", "edge", "offset"};
    int[] config2={1,0};
    OFFSET = new ControlPanel(colors,labels2,config2,2);
    OFFSET.mode=0;
    
    // set up point type control panels
    String[] labels3={"P north","P south","Q north","Q south","point type"};
    int[] config3={1,0,0,0};
    HOR=new ControlPanelColor(colors,labels3,config3,4,colors1);
    HOR.mode=0;
    
    String[] labels4={"P east","P west","Q east","Q west","point type"};
    int[] config4={1,0,0,0};
    VER=new ControlPanelColor(colors,labels4,config4,4,colors1);
    VER.mode=0;
  }
  
  public void render(Graphics2D g)
  { int d=50; // height 
    int d1=60;
   	SLOPE.render(g,X,Y,d);
   	OFFSET.render(g,X+d+5,Y,d1);
   	SYMM.render(g,X,Y+d+90,115);
   	if (SLOPE.mode == 0) VER.render(g,X, Y+d+5,115); 	// +5 places panel just under by 5 pixels
   	if (SLOPE.mode == 1) HOR.render(g,X, Y+d+5,115);  	    	
  }
  
  public void process(Point point, Color color)
  { if (SLOPE.switchMode(point)==20) DocumentControl.particleSlice(M.D);
    if (OFFSET.switchMode(point)==20) DocumentControl.particleOffset(M.D);
    if (SYMM.switchMode(point)==20) DocumentControl.particlePlot(M.D);
    // Only the point-type panel shown for the current slope mode gets the click, so the hidden
    // panel keeps its settings.
    if (SLOPE.mode==0)
    { if (VER.process(point,color)==20) DocumentControl.particleType(M.D);
    }
    if (SLOPE.mode==1)
    { if (HOR.process(point,color)==20) DocumentControl.particleType(M.D);
    }
  }  
  /**
   * For example, OFFSET.mode 1 with SLOPE.mode 0 gives {0,.5}, which shifts tiles to a vertical
   * edge rather than the square centre.
   */
  public double[] getOffset() // square centres for mode 0, edges for mode 1, otherwise null
  { if (OFFSET.mode==0)
    { double[] offset={.5,.5};
      return offset;
    } else if (OFFSET.mode==1 && SLOPE.mode==0)
    { double[] offset={0,.5};
      return offset;
    } else if (OFFSET.mode==1 && SLOPE.mode==1)
    { double[] offset={.5,0};
      return offset;
    } else
    { return null;
    }
  }
  
  /**
   * The loop only acts when k equals index, so the result is a[index] if that entry is switched on
   * in the active panel. For example, index 2 gives {1,0}. The result is null if the entry is off
   * or index is outside 0 to 3.
   */
  public int[] plotType(int index)
  { int a[][]={{0,0},{0,1},{1,0},{1,1}};
    for (int k=0; k<4; k++)
    { if (SLOPE.mode==0 && k==index && VER.L[index].on==1)
      { return a[index];
      }
      if (SLOPE.mode==1 && k==index && HOR.L[index].on==1)
      { return a[index];
      }
    }
    return null;      
  }
  
  /**
   * Gives the colour of the same entry that plotType selects, or null under the same conditions.
   */
  public Color plotColor(int index)
  { for (int k=0; k<4; k++)
    { if (SLOPE.mode==0 && k==index && VER.L[index].on==1)
      { return VER.M[index].C;
      }
      if (SLOPE.mode==1 && k==index && HOR.L[index].on==1)
      { return HOR.M[index].C;
      }
    }
    return null;      
  }
  
  /**
   * Any SYMM or SLOPE mode other than 0 or 1 draws nothing.
   */
  public void draw(Graphics2D g, PlaidPETCanvas canvas)
  { if (SYMM.mode==0) drawAll(g,canvas);
    if (SYMM.mode==1) 
    { if (SLOPE.mode==0) drawSymmVertical(g,canvas);
      if (SLOPE.mode==1) drawSymmHorizontal(g,canvas);
    } 
  }
    
  public void drawAll(Graphics2D g,PlaidPETCanvas canvas)
  { Path2D.Double p=new Path2D.Double();
    int a=canvas.M.C.PAR.getNumerator(), b=canvas.M.C.PAR.getDenominator();
    double abratio=1.0*a/b;
    // For example, a=1 and b=2 give d=3, so the loop tries t1 from 0 to 8 and t2 from 0 to 5.
    int d = (a+b);  // number of tiles
    double[] offset=getOffset();
    // slice2 equals slice1 plus 2/(a+b), so the window is centred on the slice. For example, a+b=4
    // and slice 0.5 give the window (0.25, 0.75).
    double slice=canvas.M.QS.getSlice(),slice1=slice-1d/(a+b),slice2=slice1+(2d)/(a+b);
    int startColor=SLOPE.mode;
    
    for(int t1 = 0; t1<d*d; t1++) // draw squares for tiles whose image lies near the slice
    for(int t2=0; t2<2*d; t2++)
    { Vector4 v=PlaidClassifyingMap.PHI(abratio,t1+offset[0],t2+offset[1]);
      if (v.x[0]>slice1 && v.x[0]<slice2) 
      { Tile ts=new Tile(a,b,t1,t2);
        ts.type();
        for (int k=0; k<4; k++)
        { int[] kType=plotType(k);
          Color kColor=plotColor(k);
          if (kType!=null)
          { if (ts.rawSigned[1-startColor][kType[0]][kType[1]]!=0)
            { p=makeSquare(a,b,v.x[1],v.x[2]);
              g.setColor(kColor);
              g.fill(canvas.transform(p));
            }
          }
        }
      }
    }
  }
  
  public void drawSymmVertical(Graphics2D g,PlaidPETCanvas canvas)
  { Path2D.Double p=new Path2D.Double();
    int a=canvas.M.C.PAR.getNumerator(),b=canvas.M.C.PAR.getDenominator();
    double abratio=1d*a/b;
    int d = (a+b);  // number of tiles
    double[] offset=getOffset();
    double slice=canvas.M.QS.getSlice(), slice1=slice-1d/(a+b),slice2=slice+2d/(a+b);
    int startColor=SLOPE.mode;
    
    // These are the two rows of the symmetry lines. For example, d=5 gives rows {2,-3} and d=4
    // gives rows {1,-2}.
    int[] lines = {(d-1)/2,-(d-1)/2-1};
    for(int t1 = 0; t1<d*d; t1++) // draw squares along the two symmetry lines
    for(int t2=0; t2<2; t2++)
    { Vector4 v=PlaidClassifyingMap.PHI(abratio,t1+offset[0],lines[t2]+offset[1]);
      { Tile ts=new Tile(a,b,t1,lines[t2]);
        ts.type();
        for (int k=0; k<4; k++)
        { int[] kType=plotType(k);
          Color kColor=plotColor(k);
          if (kType!=null)
          { if (ts.rawSigned[1-startColor][kType[0]][kType[1]]!=0)
            { p=makeSquare(a,b,v.x[0],v.x[1]);
              g.setColor(kColor);
              g.fill(canvas.transform(p));
            }
          }
        }
      }
    }
  }
  
  public void drawSymmHorizontal(Graphics2D g,PlaidPETCanvas canvas)
  { Path2D.Double p=new Path2D.Double();
    int a=canvas.M.C.PAR.getNumerator(),b=canvas.M.C.PAR.getDenominator();
    double abratio=1d*a/b;
    int d = (a+b);  // number of tiles
    double[] offset=getOffset();
    double slice=canvas.M.QS.getSlice(), slice1=slice-1d/(a+b),slice2=slice+2d/(a+b);
    int startColor=SLOPE.mode;
    
    for(int t1 = 0; t1<d; t1++) // draw squares along the symmetric columns
    for(int t2=-d; t2<d; t2++)
    { int xt=(d-1)/2+d*t1;
      Vector4 v=PlaidClassifyingMap.PHI(abratio,xt+offset[0],t2+offset[1]);
      { Tile ts=new Tile(a,b,xt,t2);
        ts.type();
        for (int k=0; k<4; k++)
        { int[] kType=plotType(k);
          Color kColor=plotColor(k);
          if (kType!=null)
          { if (ts.rawSigned[1-startColor][kType[0]][kType[1]]!=0)
            { p=makeSquare(a,b,v.x[1],v.x[2]);
              g.setColor(kColor);
              // Squares whose first PHI component is below -0.5 are painted white, so they stand
              // apart from the point-type colour.
              if (v.x[0]<-.5) g.setColor(Color.white);
              g.fill(canvas.transform(p));
            }
          }
        }  
      }
    }
  }
  
  /**
   * The square has half-side r=1/(a+b) and is centred on (x,y), in the coordinates that
   * canvas.transform maps. For example, a+b=4 puts the corners at x±0.25 and y±0.25.
   */
  public Path2D.Double makeSquare(int a,int b, double x, double y)
  { Path2D.Double out=new Path2D.Double();
    double r=1d/(a+b);
    out.moveTo(x-r, y-r);
    out.lineTo(x+r, y-r);
    out.lineTo(x+r, y+r);
    out.lineTo(x-r, y+r);
    out.closePath();
    return out;
  }
}
