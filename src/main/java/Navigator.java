/*
 * Keeps a plane in five-dimensional space as three vectors, an origin (FRAME[0]) and two spanning
 * directions (FRAME[1], FRAME[2]), and shows each coordinate on its own slider. Mouse input is
 * handled in two phases: preProcess decides which sliders are grabbed, then process moves them,
 * applies any clicked preset and copies the slider values back into the frame. Presets and
 * copyPlane write the frame directly and push it to the sliders through toSlider, so the frame and
 * the sliders stay in step. STATE picks which preset button is highlighted, and moving a LEFT or
 * RIGHT slider resets it to 0.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;

public class Navigator
   {Manager M;

    Vector[]FRAME = new Vector[3];  // coords of translation and real-projective-plane
    int x,y;                        // plane.

    ListenSquare KITE1;		    // selects pre-baked proper foliation.
    ListenSquare KITE2;		    // selects pre-baked rectangles.
    ListenSquare KITE3;		    // selects pre-baked comparisons.

    /**
     * One slider per coordinate: POS[j] drives FRAME[0].x[j], LEFT[j] drives FRAME[1].x[j] and
     * RIGHT[j] drives FRAME[2].x[j].
     */
    HSlider[]POS = new HSlider[5];
    HSlider[]LEFT = new HSlider[5];
    HSlider[]RIGHT = new HSlider[5];
    
    HSlider SLICE;                  // X-slice picture.

    ListenSquare INFO;              // provides extra info.

    int STATE;			    // 0 - user specified
                                    // 1 - proper foliation
                                    // 2 - rectangle coordinates
			            // 3 - X-cylinder matches.
    public Navigator(int x1, int y1)
      {x = x1;
       y = y1;
       // Starts at the origin spanned by the first two axes, and the sliders are set to match, so
       // the first process call keeps this frame.
       FRAME[0]=new Vector(new double[]{  0,0,0,0,0});
       FRAME[1]=new Vector(new double[]{1,0,0,0,0});
       FRAME[2]=new Vector(new double[]{0,1,0,0,0});
       makeControls();
       toSlider();
       STATE = 0;
      }
    public void copyPlane(Plane C0)
      {FRAME[0] = new Vector(C0.V[0]);
       FRAME[1] = new Vector(C0.V[1]);
       FRAME[2] = new Vector(C0.V[2]);
       toSlider(); 
      }
    public void makeControls()
      {KITE1 = new ListenSquare(x+350,y+5,35,20,null);
       KITE1.on = 1;
       KITE2 = new ListenSquare(x+390,y+5,65,20,null);
       KITE2.on = 1;
       KITE3 = new ListenSquare(x+460,y+5,85,20,null);
       KITE3.on = 1;
       INFO= new ListenSquare(5,5,12,12);
       
       Color c1 = new Color(100,0,180);
       Color c2 = Color.blue;
       Color c3 = Color.white;
       Color c4 = Color.white;
       Color[]C1 = new Color[]{c1,c2,c3,c4};

       c1 = new Color(200,0,200);
       c2 = Color.blue;
       c3 = Color.white;
       c4 = Color.white;
       Color[]C2 = new Color[]{c1,c2,c3,c4};

       c1 = new Color(0,180,0);
       c2 = Color.blue;
       c3 = Color.white;
       c4 = Color.white;
       Color[]C3 = new Color[]{c1,c2,c3,c4};
       String S = "";
       for(int j=0;j<5;j++)
         {POS[j] = new HSlider(10,150+23*j,630,20, 320,C1,S);
          LEFT[j] = new HSlider(10,30+23*j,310,20, 160,C3,S);
          RIGHT[j] = new HSlider(330,30+23*j,310,20, 480,C3,S);
         }
       SLICE = new HSlider(10,270,630,20, 320,C2,S); 
      }
    public void render(Graphics g)
      {Graphics2D g2 = (Graphics2D)g;
       g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
       drawBG(g2);
       drawControls(g2);
      }
    public void drawControls(Graphics2D g2)
      {// titles.
       g2.setColor(Color.yellow);
       g2.setFont(new Font("Helvetica",Font.PLAIN,12));
       g2.drawString("preset slices: ",x+260,y+20);

       // color matches.
       Color c1 = new Color(50,0,100);
       Color c2 = new Color(50,100,255);
       Color[]c = new Color[]{c1,c1,c1,c1};
       // With STATE 0 the highlight lands on c[0], which no button uses, so user-specified mode
       // shows no button lit.
       c[STATE] = c2;       
   
       // preset buttons, the active one highlighted.
       KITE1.render(g2,c[1]);
       KITE2.render(g2,c[2]);
       KITE3.render(g2,c[3]);
       INFO.infoRender(g2);
       g2.setColor(Color.white);
       g2.drawString("kite",x+355,y+20);
       g2.drawString("rectangle",x+395,y+20);
       g2.drawString("X slice match",x+465,y+20);
      
       for(int j=0;j<5;j++)
         POS[j].render(g2);
       for(int j=0;j<5;j++)
         LEFT[j].render(g2);
       for(int j=0;j<5;j++)
         RIGHT[j].render(g2);
       SLICE.render(g2);          

       g2.setColor(new Color(255,190,255));
       // Marks the middle of SLICE, between the two comparison labels; fromSpecial switches
       // formula at slider value 0.5.
       g2.fillRect(320,270,1,20);
       g2.setFont(new Font("Helvetica",Font.PLAIN,12));
       g2.drawString("compare to (+) partition",20,285);
       g2.drawString("compare to (-) partition",340,285);

      }
    public void drawBG(Graphics2D g2)
      {g2.setColor(new Color(0,0,100));
       g2.fillRect(x+20,y,660,y+390);
       g2.setColor(Color.white);
       g2.drawRect(x+20,y,660,y+390); 
      }
    public Plane getPlane(Manager M1)
      {Plane C = new Plane();
       C.size = 5;
       for(int j=0;j<3;j++)
         {C.V[j] = new Vector(FRAME[j]);
         }

       return C;
      }
    public void forceQTCFoliation(Manager M1)
      {STATE = 1;
       double l = M1.C.SES1.getParameter();
       int[]domain = new int[]{1,1,0,1};
       double[]VEC = QTCKite.getR(l,l);
       // The first direction takes the reciprocals of the first four kite components with a zero
       // fifth entry, and the second direction is the fifth axis.
       double[]r0 = new double[]{1.0/VEC[0],1.0/VEC[1],1.0/VEC[2],1.0/VEC[3],0.0};
       double[]s0 = new double[]{0,0,0,0,1};
       // Halving keeps the coordinates inside [-1,1], the range the sliders can show (toSlider
       // maps x to 0.5x+0.5); the 1 in s0 becomes 0.5, which puts the slider at 0.75.
       for(int j=0;j<5;j++)
         {r0[j] = 0.5*r0[j];
          s0[j] = 0.5*s0[j];
         }
       FRAME[0] = Torus.psiDomain(domain,l,M1.P.SOURCE);

       FRAME[1] = new Vector(r0);
       FRAME[2] = new Vector(s0);
       toSlider(); 
      }
    public void forceRectanglePicture(Manager M1)
      {STATE = 2;
       double l = M1.C.SES1.getParameter();
       int[]domain = new int[]{1,1,0,1};
 
       // With l = 1 the third entry is -2/2 = -1, which is halved to -0.5 and puts the slider at
       // 0.25.
       double[]r0 = new double[]{0,1,-2.0/(1+l),1,0};
       double[]s0 = new double[]{1,-1,0,-1,1}; 
       for(int j=0;j<5;j++)
         {r0[j] = 0.5*r0[j];
          s0[j] = 0.5*s0[j];
         }
       FRAME[0] = Torus.psiDomain(domain,l,M1.P.SOURCE);
       FRAME[1] = new Vector(r0);
       FRAME[2] = new Vector(s0); 
       toSlider();
      }
    public void forceXMatch(Manager M1)
      {STATE = 3;
       double l = M1.C.SES1.getParameter();

       // With l = 3 the third entry is (3-1)/(3+1) = 0.5, which is halved to 0.25 and puts the
       // slider at 0.625.
       double[]q0 = new double[]{0,1,(l-1)/(1+l),1,0};
       double[]p0 = new double[]{0,0,1,0 ,0};

       for(int j=0;j<5;j++)
         {q0[j] = 0.5*q0[j];
          p0[j] = 0.5*p0[j];
         }

       int[]domain = new int[]{1,1,0,1};
       FRAME[0] = Torus.psiDomain(domain,l,M1.P.SOURCE);

       FRAME[1] = new Vector(q0);
       FRAME[2] = new Vector(p0);
       toSlider();
      }
    public void forceKiteNeutral(Manager M1)
      {double l = M1.C.SES1.getParameter();
       int[]domain = new int[]{1,1,0,1}; 
       FRAME[0] = Torus.psiDomain(domain,l,M1.P.SOURCE);
       toSlider();
      }
    public void tryKite(Point p, Manager M1)
      {// set as a QTC kite.
       // Each check is independent, so if a point fell inside several squares each preset would
       // run in turn and the last one would win.
       if (KITE1.inside(p) == 1)
         {forceQTCFoliation(M1);              
         }
       if (KITE2.inside(p) == 1)
         {forceRectanglePicture(M1);    
         }
       if (KITE3.inside(p) == 1)
         {forceXMatch(M1);
         }       
      }
    public void preProcess(MouseEvent ME, Manager M1)
      {MouseData MD = MouseData.process(ME);

       // toggles slider controls.
       for(int j=0;j<5;j++)
         {POS[j].ON = false;
          POS[j].activate(MD.X);

          LEFT[j].ON = false;
          LEFT[j].activate(MD.X);
          if (LEFT[j].ON == true)
            {STATE = 0;
            }
          RIGHT[j].ON = false;
          RIGHT[j].activate(MD.X);
          if (RIGHT[j].ON == true)
            {STATE = 0;
            }
         }
       SLICE.ON = false;
       SLICE.activate(MD.X);       
      }
    public void process(MouseEvent ME, Manager M1)
      {MouseData MD = MouseData.process(ME);

       // apply a preset if one was clicked.
       tryKite(MD.X,M1);
          
        for(int j=0;j<5;j++)
          {if (POS[j].ON == true)
            {POS[j].modify(MD.X);
            }
           if (LEFT[j].ON == true)
             {LEFT[j].modify(MD.X);
             }
           if (RIGHT[j].ON == true)
            {RIGHT[j].modify(MD.X);
            }
          }
        if (SLICE.ON == true)
          {SLICE.modify(MD.X);

           // fromSpecial pushes its new origin to the sliders before fromSlider below reads them
           // back; without that, the old POS values would overwrite the slice.
           fromSpecial(M1);
          } 
       // Rebuilds the frame from all sliders. After a preset or a slice this returns the values
       // just forced, as long as each slider gives back the value forced on it.
       fromSlider(); 
       if (INFO.inside(MD.X)==1)
          {DocumentControl.navigator(M1.D);
          }
      }
    public void fromSpecial(Manager M1)
      {
        // X slice.
       double l0 = SLICE.getValue();
       // Only the origin changes and x[2] is left alone. At 0.3, l1 = -0.2 and the origin becomes
       // (-0.2, 0.2, _, 0.2, 0.3); at 0.8, l1 = 0.3 and x[4] = -0.2, so x[4] jumps by 1 as the
       // slider crosses 0.5.
       double l1 = l0-0.5;
       FRAME[0].x[0] = l1;
       FRAME[0].x[1] = -l1;
       FRAME[0].x[3] = -l1;
       FRAME[0].x[4] = 0.5+l1;
       if (l1 >= 0)
         {FRAME[0].x[4] = -0.5+l1;
         }
       toSlider();
      }

    public void fromSlider()
      {for(int j=0;j<5;j++)
        {double l0 = POS[j].getValue();
         // Maps a slider value in [0,1] to a coordinate in [-1,1]; 0.75 gives 0.5.
         double l1 = 2*(l0-0.5);
         FRAME[0].x[j] = l1;
       
         double l2 = LEFT[j].getValue();
         double l3 = 2*(l2-0.5);
         FRAME[1].x[j] = l3;
         
         double l4 = RIGHT[j].getValue();
         double l5 = 2*(l4-0.5);
         FRAME[2].x[j] = l5;
        }
      }
    public void toSlider()
      {for(int j=0;j<5;j++)
        {double l = FRAME[0].x[j];
         // Inverse of the map in fromSlider: -1 goes to 0, 0 to 0.5 and 1 to 1.
         double l1 = 0.5*l+0.5;
         POS[j].forceValue(l1);
       
         double l2 = FRAME[1].x[j];
         double l3 = 0.5*l2+0.5;
         LEFT[j].forceValue(l3);
         
         double l4 = FRAME[2].x[j];
         double l5 = 0.5*l4+0.5;
         RIGHT[j].forceValue(l5);  
        }
      }
   }
