/*
 * Draws a perspective view of the cube [-1,1]^3 with a tile pattern traced on its faces, using m =
 * M.p(), n = M.q() and the cell at floor(Z). tilePoints gives each of the six faces a row saying
 * which of its four edge midpoints are joined. generateCycles follows those joins from face to
 * face into closed loops. drawTile projects each loop from EYE, fills it as a fan of triangles
 * around its center and strokes each segment in its face's color. Mouse drags, clicks and the keys
 * z, x and c move the eye's x and y or rescale about the last pointer position, then repaint.
 */
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.geom.Path2D;

public class Cube extends ScaleCanvas
    implements MouseListener, MouseMotionListener, KeyListener {

  /**
   * Supplies p() and q(), used as m and n for the tile, and C.CUBE.mode, which picks the fill
   * style in drawTile.
   */
  Manager M;
  Color[] COLOR = new Color[7];
  Output OUT;
  /**
   * Last pointer position recorded by mouseMoved; clicks and the z, x and c keys act at this
   * point, not at their own event position.
   */
  Point JX;
  /**
   * Its floors give the x and y of the tile that is drawn.
   */
  Complex Z;
  /**
   * Viewpoint for project. After the constructor only the x and y parts change, so z stays 4 and
   * no cube point (z in [-1,1]) hits project's zero denominator.
   */
  double[] EYE = new double[3];
  
  //--------------------------------------------
  
  public Cube() {
    this.addMouseListener(this);
    this.addMouseMotionListener(this);
    this.addKeyListener(this);
    this.setScales(200,200,100);
    Z = new Complex();
    EYE[0] = 0.2;
    EYE[1] = 0.3;
    EYE[2] = 4.000;
  }
  
  public void paint(Graphics g1) {
    Graphics2D g2 = (Graphics2D)g1;
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    drawBG(g2);
    drawTiles(g2);
  }
  
  public void drawBG(Graphics2D g2) {
    g2.setColor(new Color(150,150,150));
    g2.fillRect(0,0,getWidth(),getHeight());
  }

  public void drawTiles(Graphics2D g2) {
    // The dark cube is painted first so the tile lines land on top of it.
    drawCube(g2);
    
    drawTile(g2,M.p(),M.q(),(int)Math.floor(Z.x),(int)Math.floor(Z.y));
  } 

  public void drawTile(Graphics2D g2, int m, int n, int x, int y) {
    // Row f holds face f's joins as two index pairs (entries 0-1 and 2-3), which generateCycles
    // turns into loops of (face, index) labels.
    int[][] pointList = tilePoints(g2,m,n,x,y);
    g2.setStroke(new BasicStroke(3));
    Color cWhite = new Color(255,255,255);
    Color cOrange = new Color(255,100,000);
    Color cBlue  = new Color(70,130,255);
    Color cWhite2  = new Color(255,255,255,80);
    Color cOrange2 = new Color(255,180,000,80);
    Color cBlue2   = new Color(70,130,255,80);
    // Indexed by face number: faces 0 and 1 (z = -1, 1) are white, 2 and 3 (y = -1, 1) orange, and
    // 4 and 5 (x = -1, 1) blue.
    Color[] lineColorList = {cWhite,cWhite,cOrange,cOrange,cBlue,cBlue};
    Color[] fillColorList = {cWhite2,cWhite2,cOrange2,cOrange2,cBlue2,cBlue2};
    
    int[][][] cycleList = generateCycles(pointList);
    
    Path2D.Double path = new Path2D.Double();
    Path2D.Double quad;
    for (int i = 0; i < cycleList.length; i++) {
      double[] cCycle = center(cycleList[i]);
      // Each loop is filled as triangles from the projection of its 3D centroid to each projected
      // segment.
      Complex CENTER = project(EYE,cCycle);
      for (int j = 0; j < cycleList[i].length; j++) {
        int J0 = j;
        int J1 = (j + 1) % cycleList[i].length;
        path.reset();
        
        Complex P0 = project(EYE,pointd(cycleList[i][J0][0],cycleList[i][J0][1]));
        Complex P1 = project(EYE,pointd(cycleList[i][J1][0],cycleList[i][J1][1]));
        
        path.moveTo(CENTER.x,CENTER.y);
        path.lineTo(P0.x,P0.y);
        path.lineTo(P1.x,P1.y);
        path.closePath();
        
        // Mode 0 fills with a fully transparent color, so only the segment strokes show.
        if (M.C.CUBE.mode == 0) {
          g2.setColor(new Color(0,0,0,0));
        }
        if (M.C.CUBE.mode == 1) {
          g2.setColor(new Color(255,255,255,80));
        }
        if (M.C.CUBE.mode == 2) {
          g2.setColor(fillColorList[cycleList[i][J0][0]]);
        }
        
        // quad takes the screen copy of the triangle. After filling, it is emptied and reused for
        // the segment, and that segment's transformed copy becomes path, which the next step
        // resets.
        quad = transform(path);
        g2.fill(quad);
        quad.reset();
        
        // The segment P0 to P1 lies on face J0, because P1 is the other face's label for the
        // midpoint that face J0 joins to P0.
        g2.setColor(lineColorList[cycleList[i][J0][0]]);
        quad.moveTo(P0.x,P0.y);
        quad.lineTo(P1.x,P1.y);
        path = transform(quad);
        g2.draw(path);
      }
    }
    g2.setStroke(new BasicStroke(1));
  }
  
  public static int[][] tilePoints(Graphics2D g2, int m, int n, int x, int y) {
    // Faces 0 and 1 come from PlaidModel counts at x and x + (m+n)·tune. Faces 2 to 5 come from
    // getTile: direction 0 at rows y and y+1, and direction 1 at columns x and x+1.
    int period = m + n;
    int tune = MathRational.tune(m,n,m+n-1);
    int[] x0 = {x             ,x+period*tune,x      ,x    ,x    ,x+1};
    int[] y0 = {y             ,y            ,y      ,y+1  ,y    ,y};
    int[] dir0 = {-1          ,-1           ,0      ,0    ,1    ,1};
    int[][] A = new int[6][4]; 
    Tile T;
    
    for (int i = 0; i < 6; i++) {
      if (i < 2) {
        T = new Tile(m,n,x0[i],y0[i]);
        A[i] = PlaidModel.getCount(T,PlaidModel.getPoints(T));
      }
      if (i > 1) {
        A[i] = getTile(m,n,x0[i],y0[i],dir0[i]);
      }
    }
    for (int i = 0; i < 6; i++) {
      A[i] = recode(A[i]);
    }
    return A;
  }
 
  public static double[] center(int[][] cycle) {
    double[] A = {0,0,0};
    int[] B;
    for (int i = 0; i < cycle.length; i++) {
      B = point(cycle[i][0],cycle[i][1]);
      for (int j = 0; j < 3; j++) {
        A[j] += (1.00*B[j])/cycle.length;
      }
    }
    return A;
  }
  
  // Codes 0,1,2,3 correspond to points 00,10,01,11
  
  public static int[] recode(int[] count) {
    // Turns four per-corner counts into two index pairs. Sum 2 pairs the first two corners whose
    // count is 1, doubled; for example {0,1,0,1} gives {1,3,1,3}. Sum 4 joins 0-1 and 2-3, and sum
    // 6 joins 0-3 and 1-2. Anything else, including a sum of 2 without two ones, gives -1s, which
    // next0 never matches, so that face has no joins.
    int sum = count[0] + count[1] + count[2] + count[3];
    if (sum == 2) {
      for (int i = 0; i < 4; i++) {
        for (int j = i+1; j < 4; j++) {
          if ((count[i] == 1) && (count[j] == 1)) {
            return new int[] {i,j,i,j};
          }
        }
      }
    }
    if (sum == 4) {
      return new int[] {0,1,2,3};
    }
    if (sum == 6) {
      return new int[] {0,3,1,2};
    }
    return new int[] {-1,-1,-1,-1};
  }
  
  public static void printCycle(int[][] cycle) {
    for (int i = 0; i < cycle.length; i++) {
      // Prints each label as face then index, so face 0 index 3 shows as 03.
      System.out.print(cycle[i][0]+""+cycle[i][1]+" ");
    }
    System.out.println("");
  }
  
  public static int[][][] generateCycles(int[][] pointList) {
    // Tries every one of the 24 (face, index) starts, keeps only new closed loops and trims the
    // result to count entries.
    int[][][] A = new int[24][12][2]; // at most 24 cycles
    int[][] B;
    int count = 0;
    for (int i = 0; i < 6;  i++) {
      for (int j = 0; j < 4;  j++) {
        B = cycle(pointList,new int[] {i,j});
        if (onCycleList(B,A,count) == false) {
          A[count] = B;
          count++;
        }
      }
    }
    int[][][] C = new int[count][12][2];
    for (int i = 0; i < count; i++) {
      C[i] = A[i];
    }
    return C;
  }
  
  public static boolean onCycleList(int[][] cycle, int[][][] cycleList, int count) {
    // A start that produced no loop counts as already listed, so null is never stored.
    if (cycle == null) {
      return true;
    }
    for (int i = 0; i < count; i++) {
      if (cycleEqual(cycle,cycleList[i])) {
        return true;
      }
    }
    return false;
  }
  
  /**
   * Two loops are treated as the same when they have equal length and share any 3D point.
   */
  public static boolean cycleEqual(int[][] A, int[][] B) {
    if (A == null) {return false;}
    if (B == null) {return false;}
    if (A.length != B.length) {
      return false;
    }
    int n = A.length;
    for (int a = 0; a < n; a++) {
      for (int b = 0; b < n; b++) {
        if (equal(point(A[a][0],A[a][1]),point(B[b][0],B[b][1]))) {
          return true;
        }
      }
    }
    return false;
  }
  
  
  public static int[][] cycle(int[][] pointList, int[] p) {
    int[][] A = new int[13][2];
    int count;
    boolean last = false;
    int[] start = p;
    
    int[] n1 = next1(p);
    // A point has two labels, one per face. A walk starts only from the label on the
    // lower-numbered face, and only where that face has a join.
    if (p[0] > n1[0]) {return null;}
    if (equal(p,next(pointList,p))) {return null;};
    
    A[0] = p;
    count = 0;
    // Each step joins within a face and then crosses to the neighbouring face. The walk stops when
    // it comes back to the start label.
    while ((count < 12) && (last == false)) {
      count++;
      A[count] = next(pointList,A[count-1]);
      last = equal(A[count],start);
    }
    // A walk that has not closed within 11 steps, including one closing exactly on step 12, yields
    // null. Otherwise B keeps the labels without the repeated start.
    if (count == 12) {return null;}
    int[][] B = new int[count][2];
    for (int i = 0; i < count; i++) {
      B[i] = A[i];
    }
    return B;
  }
  
  public static int[] next(int[][] pointList, int[] p) {
    // Follows p's join within its face and then switches to the other face's label for the reached
    // point. If p has no join, p is returned unchanged.
    int[] q0 = next0(pointList,p);
    if (equal(q0,p)) {
      return p;
    }
    return next1(q0);
  }
  
  // Use pointList to determine edges from a given point
  public static int[] next0(int[][] pointList, int[] p) {
    // Finds p[1] among the row's four entries and returns its partner in the same pair. For the
    // row {1,3,1,3} and index 3, that partner is index 1. If nothing matches, p is returned.
    int[] keys = {0,1,2,3};
    int[] keys2 = {1,0,3,2};
    // On keys:  00,10,01,11
    // On value: 10,00,11,01
    for (int i = 0; i < 4; i++) {
      if (pointList[p[0]][keys[i]] == p[1]) {
        return new int[] {p[0],pointList[p[0]][keys2[i]]};
      }
    }
    return p;
  }
  
  // Use point list to determine other points in 3D which coincide with a point (if any)
  public static int[] next1(int[] p) {
    // Scans faces 0 to 5 in order and returns the first label on a different face whose 3D point
    // equals p's. For example, (0,-1,-1) is face 0 index 0 and also face 2 index 0.
    int[] p1, p2;
    p1 = point(p[0],p[1]);
    for (int a = 0; a < 6; a++) {
      for (int b = 0; b < 4; b++) {
        p2 = point(a,b);
        if (a != p[0]) {
          if (equal(p1,p2)) {
            return new int[] {a,b};
          }
        }
      }
    }
    return p;
  }
  
  
  public static boolean equal(int[] A, int[] B) {
    // Compares only A's length, so B must be at least as long.
    for (int i = 0; i < A.length; i++) {
      if (A[i] != B[i]) {
        return false;
      }
    }
    return true;
  }
  
  public static int[] getTile(int m, int n, int x, int y, int dir) {
    Complex[][] lines = new Complex[0][0];
    int blockRaw = Spacetime.whichBlockRaw(m,n,x);
    int block    = Spacetime.whichBlock(m,n,x);
    // pos is x's offset inside its raw block of width m+n. Horizontal tiles index by pos and
    // vertical ones by y.
    int pos = x - blockRaw*(m + n);
    int k;
    
    if (dir == 0) {
      lines = Spacetime.getLinesH(m,n,y);
    }
    if (dir == 1) {
      lines = Spacetime.getLinesV(m,n,pos);
    }
    k = 0;
    int b = block;
    if (dir == 0) {k = pos;}
    if (dir == 1) {k = y;}
    // k is wrapped once: with m+n = 3, k = -1 becomes 2, while k = 3 stays 3.
    if (k > m+n) {
      k = k - m - n;
    }
    if (k < 0) {
      k = k + m + n;
    }
    if (dir == 0){
      return Spacetime.tileHNums(m,n,lines,k,b);
    }
    if (dir == 1) {
      return Spacetime.tileVNums(m,n,lines,k,b);
    }
    
    return null;
  }
  
  
  
  public static Complex[] list(double[] eye, int v) {
    int[][] intList =  vectorList(v);
    double[][] coord = new double[4][3];
    for (int k = 0; k < 4; k++) {
      for (int j = 0; j < 3; j++) {
        coord[k][j] = 1.0*intList[k][j];
      }
    }
    return project(eye,coord);
  }
  
  public static int[] point(int v, int n) {
    int[][] A = vectorList(v);
    return A[n];
  }
  
  public static double[] pointd(int v, int n) {
    int[] A = vectorList(v)[n];
    return (new double[] {A[0],A[1],A[2]});
  }
  
  /**
   * Maps a face number to its four edge midpoints: faces 0 and 1 at z = -1 and 1, 2 and 3 at y =
   * -1 and 1, 4 and 5 at x = -1 and 1. Any other n gives null.
   */
  public static int[][] vectorList(int n) {
    if (n == 0) {
      return list0();
    }
    if (n == 1) {
      return list1();
    }
    if (n == 2) {
      return list2();
    }
    if (n == 3) {
      return list3();
    }
    if (n == 4) {
      return list4();
    }
    if (n == 5) {
      return list5();
    }
    return null;
  }
  
  public static int[][] list0() {
    int[][] A = {{0,-1,-1},
                 {-1 ,0,-1},
                 {0 , 1,-1},
                 {1 , 0,-1}};
    return A;
  }
  
  public static int[][] list1() {
    int[][] A = {{0,-1,1},
                 {-1,0,1},
                 {0 , 1,1},
                 {1 , 0,1}};
    return A;
  }
  
  public static int[][] list2() {
    int[][] A = {{0,-1,-1},
                 {-1,-1 ,0},
                 {0,-1 , 1},
                 {1,-1 , 0}};
    return A;
  }
  
  public static int[][] list3() {
    int[][] A = {{0, 1,-1},
                 {-1, 1 ,0},
                 {0, 1 , 1},
                 {1, 1 , 0}};
    return A;
  }
  
  public static int[][] list4() {
    int[][] A = {{-1,0,-1},
                 {-1,-1 ,0},
                 {-1,0 , 1},
                 {-1,1 , 0}};
    return A;
  }
  
  public static int[][] list5() {
    int[][] A = {{1,0,-1},
                 {1,-1 ,0},
                 {1,0 , 1},
                 {1,1 , 0}};
    return A;
  }
  
  public void drawCube(Graphics2D g2) {
    Path2D.Double path = new Path2D.Double();
    // The z = 1 and z = -1 squares. Rotating their coordinates yields all six faces, which are
    // filled in a fixed order with no depth sorting before the 12 edges are stroked.
    double[][][] C = {{{-1,-1, 1},
                       { 1,-1, 1},
                       { 1, 1, 1},
                       {-1, 1, 1}      },
                      {{-1,-1,-1},
                       { 1,-1,-1},
                       { 1, 1,-1},
                       {-1, 1,-1}      }};
    Color[] color = {new Color(50,50,50),new Color(50,20,20),new Color(20,20,50)};
    for (int c = 0; c < 3; c++) {
      for (int s = 0; s < 2; s++) {
        path.reset();
        
        Complex[] J = new Complex[4];
        for (int k = 0; k < 4; k++) {
          // cycle shifts the coordinates by c, so the same two squares serve each axis pair, with
          // a color per pair.
          J[k] = project(EYE,cycle(C[s][k],c));
          if (k == 0) {path.moveTo(J[0].x,J[0].y);}
          if (k != 0) {path.lineTo(J[k].x,J[k].y);}
        }
        
        path = transform(path);
        g2.setColor(color[c]);
        g2.fill(path);
      }
    }
    
    g2.setColor(new Color(100,100,100));
    for (int c = 0; c < 3; c++) {
      // For each axis, the four edges run from -1 to 1 at the corners (±1, ±1).
      for (int k = -1; k <= 1; k=k+2) {
        for (int j = -1; j <= 1; j=j+2) {
          path.reset();
          double[] P0 = {k, j,-1};
          double[] P1 = {k, j, 1};
          double[] P00 = cycle(P0,c);
          double[] P10 = cycle(P1,c);
          Complex Q0 = project(EYE,P00);
          Complex Q1 = project(EYE,P10);
          path.moveTo(Q0.x,Q0.y);
          path.lineTo(Q1.x,Q1.y);
          path = transform(path);
          g2.draw(path);
        }
      }
    }
  }
  
  public double[] cycle(double[] p, int x) {
    // Rotates the coordinates left by x. For x = 1, (a,b,c) becomes (b,c,a).
    return new double[] {p[x%3],p[(x+1)%3],p[(x+2)%3]};
  }
  
  public static Complex project(double[] EYE, double[] P) {
    // Intersects the line from EYE through P with the plane z = 0. With EYE = (0.2,0.3,4) and P =
    // (1,1,1), x = (4 - 0.2)/3 ≈ 1.267 and y = (4 - 0.3)/3 ≈ 1.233. Points with z = 0 map to
    // themselves.
    double x, y;
    x = (EYE[2]*P[0] - EYE[0]*P[2])/(EYE[2] - P[2]);
    y = (EYE[2]*P[1] - EYE[1]*P[2])/(EYE[2] - P[2]);
    return new Complex(x,y);
  }
  
  public static Complex[] project(double[] EYE, double[][] P) {
    Complex[] A = new Complex[P.length];
    // Projects only rows 0 to 3; any further entries of A stay null.
    for (int k = 0; k < 4; k++) {
      A[k] = project(EYE,P[k]);
    }
    return A;
  }
  
  //-------------------------------------------
  
  public void mousePressed(MouseEvent e) {
    
  }

  public void mouseClicked(MouseEvent e) {
    MouseData MD = MouseData.process(e);
    doMouseClick(MD.mode);
  }
  
  public void doMouseClick(int i) {
    // Modes 1 and 3 rescale about JX with the second argument 0 or 1. Mode 2 sets the eye's x and
    // y to the negated model coordinates of JX.
    if (i == 1) {
      scaleUp(JX,0);
    }
    if (i == 3) {
      scaleUp(JX,1);
    }
    if (i == 2) {
      SOURCE = unTransform(JX);
      EYE[0] = -(SOURCE.x);
      EYE[1] = -(SOURCE.y);
    }
    repaint();
  }

  public void mouseReleased(MouseEvent e) {}
  public void mouseEntered(MouseEvent e) {
    // Focus is taken on entry so that typed keys reach keyTyped.
    this.requestFocus();
  }
  public void mouseExited(MouseEvent e) {}

  // MOTION LISTENER FUNCTIONS ----------------------------------------

  public void mouseMoved(MouseEvent e) {
    MouseData MD = MouseData.process(e);
    JX = MD.X;
  }
  
  public void mouseDragged(MouseEvent e) {
    MouseData MD = MouseData.process(e);
    // Same eye update as click mode 2, but taken from the drag point itself, so the view follows
    // the drag.
    SOURCE = unTransform(MD.X);
    EYE[0] = -(SOURCE.x);
    EYE[1] = -(SOURCE.y);
    this.repaint();
  } 

  // KEY LISTENER FUNCTIONS -------------------------------------------

  public void keyTyped  (KeyEvent e) {
    char c = e.getKeyChar();
    // The keys z, x and c stand for click modes 1, 2 and 3, acting at JX. Other keys only repaint.
    int i = 0;
    if (c == 'z') {i = 1;}
    if (c == 'x') {i = 2;}
    if (c == 'c') {i = 3;}
    if (i > 0) {
      doMouseClick(i);
    }
    this.repaint(); 
  }
  public void keyPressed(KeyEvent e) {} 
  public void keyReleased(KeyEvent e) {}
    
    
}
