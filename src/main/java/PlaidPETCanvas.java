/*
 * A canvas that draws two-dimensional slices of polytopes, with overlays, and lets the user place
 * a point. paint fills the background black, then draws each layer switched on in M.C.PLAID and
 * M.C.SANITY in a fixed order, so later layers cover earlier ones. Slice mode, slice value and
 * parameter are read from M.QS, and shapes go to the screen through the inherited transform. Mouse
 * and key input set the inherited SOURCE point, send it through PlaidGraphCommunication and
 * repaint M; during partition drawing, polyInfo writes data about the piece under SOURCE into M.I.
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
import java.awt.geom.AffineTransform;
import java.awt.geom.Path2D;

public class PlaidPETCanvas extends ScaleCanvas 
  implements MouseListener, MouseMotionListener,
KeyListener {

  Manager M;
  Color[] COLOR = new Color[7];
  /**
   * Last hovered mouse position, set by mouseMoved; doMouseClick uses it as the zoom centre and as
   * the picked point, so it is null until the mouse has moved over the canvas.
   */
  Point JX;
  ControlPanel SLOPE;
  int INDEX;
  
  public PlaidPETCanvas() {
    addMouseListener(this);
    addMouseMotionListener(this);
    addKeyListener(this);
    setScales(200,200,180);
    INDEX = -1;}
  public void paint (Graphics GP) {
    Graphics2D G = (Graphics2D)GP;
    G.setRenderingHint(
      RenderingHints.KEY_ANTIALIASING,
      RenderingHints.VALUE_ANTIALIAS_ON);
    drawBG(G); 
    // The point marker is drawn after the partition so the filled pieces do not hide it.
    if (M.C.PLAID.L[0].on==1) {
    drawPartition(M.QS.getDynamics(),G);
    drawImage(G);}
    if (M.C.PLAID.L[1].on == 1) { 
      cleanPartition(G);
      drawImage(G);}
    if (M.C.PLAID.L[2].on == 1) { ZPiece(0,G); }
    if (M.C.PLAID.L[3].on == 1) { ZPiece(1,G); }
    if (M.C.PLAID.L[4].on == 1) { ZPiece(2,G); }
    if (M.C.PLAID.L[5].on == 1) { ZPiece(3,G); }
    if (M.C.PLAID.L[6].on == 1) { 
      ZTiling(G,0); ZTiling(G,1); }
    if (M.C.PLAID.L[7].on == 1) { hitset(0,G); }
    if (M.C.PLAID.L[8].on == 1) { hitset(1,G); }
    if (M.C.PLAID.L[9].on == 1) { hitset(2,G); }
    if (M.C.PLAID.L[10].on == 1) { drawReminder(G); }
    if (M.C.SANITY.L[0].on == 1) 
      { SanityCheck1.drawClassMap(G,M); }
    if (M.C.SANITY.L[1].on == 1) 
      { M.C.WAL.draw(G,this);}
    if (M.C.SANITY.L[2].on == 1) 
      { Particle.drawVerticalParticle(G,M); }
    if (M.C.SANITY.L[3].on == 1) 
      { Particle.drawHorizontalParticle(G,M); }
    if (M.C.SANITY.L[4].on == 1) 
      { SanityCheck2.plotHitset(G,M);}
  }
  
  public void drawBG(Graphics2D G) {
    G.setColor(new Color(0,0,0));
    G.fillRect(0,0,getWidth(),getHeight());}
  
  /**
   * Only in dynamics mode 0: classifies the point at SOURCE and fills a 50x50 box at the top left
   * with that type pair's colour; when the two types differ, the tile edge is scaled by (50,-50)
   * and moved down 50, so the unit square fills the box with y pointing up.
   */
  public void drawReminder(Graphics2D G) {
    if (M.QS.DYNAMICS.mode != 0) {return;}
    int[] type =
    PlaidClassifyFast.plaidType(PlaidClassifyingMap.reduce(
      PlaidGraphCommunication.getPointPlaid(M,SOURCE)));
    G.setColor(PlaidPETColors.getColor(
      type[0],type[1]));
    G.fillRect(0,0,50,50);
    G.setColor(Color.white);
    G.drawRect(0,0,50,50);
    if (type[0] == type[1]) {return;}
    AffineTransform SCALE = 
    AffineTransform.getScaleInstance(50,-50);
    AffineTransform TRANSL = 
    AffineTransform.getTranslateInstance(0,50);
    Path2D.Double E = 
    Tile.getEdgeDirected(type[0],type[1],0,0);
    E.transform(SCALE); 
    E.transform(TRANSL);
    G.setColor(Color.white); 
    G.fill(E);
  }
  
  /**
   * A one-point path drawn with a 6px white stroke and then a 3px black stroke gives a ringed dot;
   * the stroke is reset to 1px so later layers are not drawn thick.
   */
  public void drawImage(Graphics2D G) {
    Path2D.Double img = new Path2D.Double();
    img.moveTo(SOURCE.x,SOURCE.y);
    img.lineTo(SOURCE.x,SOURCE.y);
    img = transform(img);
    G.setColor(Color.white);
    G.setStroke(new BasicStroke(6f));
    G.fill(img); G.draw(img);
    G.setColor(Color.black);
    G.setStroke(new BasicStroke(3f));
    G.fill(img); G.draw(img);
    G.setStroke(new BasicStroke(1f));
  }
  
  public void fillPoly(Graphics2D G, 
    Path2D.Double poly, Color color) {
    poly = transform(poly);
    G.setColor(color);
    G.fill(poly);
    G.setColor(Color.white);
    G.draw(poly);}
  
  /**
   * Runs only when SOURCE lies inside poly; each later piece that contains it overwrites M.I, and
   * any exception from the lookup leaves M.I as it was.
   */
  public void polyInfo
    (Path2D.Double poly,int x, int y, int z,
     int polyType) {
    if (poly.contains(SOURCE.x,SOURCE.y)) {
      try {
      int[] info = DataPlaidPolytopes.type(polyType);
      // Adding 10 keeps the remainder positive for x down to -10, since Java's % keeps the sign:
      // x=-3 gives 7%2=1, so the two type entries are swapped, while -3%2 would give -1 and no
      // swap.
      if ((x+10)%2 == 1) {
      int t = info[1];
      info[1] = info[0];
      info[0] = t; }
      int[] data = {x,y,z,info[0],info[1]};
      int[] list = {1};
      M.I.LIST = list;
      M.I.POLY[1] = polyType;
      M.I.DATA = data;
      } catch (Exception c) {}
    }
  }
  
  /**
   * If reading M.QS throws, the defaults are used: tiles -2..2, mode 0, slice 0. The slice is
   * offset by 0.000001 from the value the other layers use. With TILE=2, each paint slices 26
   * pieces times 5^3 shifts, so 3250 polytopes.
   */
  public void drawPartition (int variant,Graphics2D G) {
    int min = -2, max = 2;
    int mode = 0;
    double slice = 0, A = 0.0;
    try {
      min = -M.QS.TILE.val;
      max = +M.QS.TILE.val;
      mode = M.QS.DIRECTION.mode;
      slice = M.QS.getSlice()+0.000001;
      A = M.QS.getParameter();
    } catch (Exception c) {}
    for (int k=0; k<26; k++) {
      Polytope P = AllPolytopes.plaid(k);
      for (int x=min; x<=max; x++) {
      for (int y=min; y<=max; y++) {
      for (int z=min; z<=max; z++) {
        Polytope Q = PlaidPolytopeMoves.shift(x,y,z,P);
        Q = PlaidPolytopeMoves.map(variant,Q);
        PolygonWrapper poly = 
          Q.slice(mode,slice,A);
        if (poly != null) {
          Path2D.Double D = poly.toPath2D();
          fillPoly(G,D,PlaidPETColors.getColor(
            Q.type[1],Q.type[2]));
          polyInfo(D,x,y,z,k); } } } } }
    
  }
  
  /**
   * Slices 190 fixed pieces without shifting; unlike the other layers there is no try block, so an
   * exception from M.QS propagates out of paint.
   */
  public void cleanPartition(Graphics2D G) {
    int mode = M.QS.DIRECTION.mode;
    double slice = M.QS.getSlice();
    double A = M.QS.getParameter();
    for (int i=0; i<190; i++) {
      Polytope P = AllPolytopes.inCleanPartition(i);
      PolygonWrapper poly = P.slice(mode,slice,A);
      if (poly != null) {
        Path2D.Double D = poly.toPath2D();
        fillPoly(G,D,PlaidPETColors.getColor(
          P.type[1],P.type[2]));}}
  }
  
  /**
   * Draws only the outline of one piece, 4px white, and then restores the 1px stroke.
   */
  public void ZPiece(int id,Graphics2D G) {
    int mode = 0;
    double slice = 0, A = 0;
    try {
      mode = M.QS.DIRECTION.mode;
      slice = M.QS.getSlice();
      A = M.QS.getParameter();
    } catch (Exception c) {}
    Polytope Q = AllPolytopes.ZPiece(id);
    PolygonWrapper poly = Q.slice(mode,slice,A);
    if (poly != null) {
      Path2D.Double D = poly.toPath2D();
      D = transform(D);
      G.setStroke(new BasicStroke(4f));
      G.setColor(Color.white); G.draw(D);
      G.setStroke(new BasicStroke(1f));
    }
  }
  
  /**
   * Draws 7^3 = 343 shifted copies; id 0 uses ZPlus, id 1 uses ZPiece(2), and any other id slices
   * an empty Polytope.
   */
  public void ZTiling(Graphics2D G,int id) {
    int mode = 0;
    double slice = 0, A = 0;
    try {
      mode = M.QS.DIRECTION.mode;
      slice = M.QS.getSlice();
      A = M.QS.getParameter();
    } catch (Exception c) {}
    for (int x=-3; x<=3; x++) {
    for (int y=-3; y<=3; y++) {
    for (int z=-3; z<=3; z++) {
    Polytope Q = new Polytope();
    if (id == 0) {    Q = 
      AllPolytopes.ZPlus(); }
    if (id == 1) {    Q = 
      AllPolytopes.ZPiece(2); }
    Q = PlaidPolytopeMoves.shift(x,y,z,Q);
    PolygonWrapper poly = Q.slice(mode,slice,A);
    if (poly != null) {
      Path2D.Double D = poly.toPath2D();
      D = transform(D);
      G.setStroke(new BasicStroke(2f));
      G.setColor(Color.white); G.draw(D);
      G.setStroke(new BasicStroke(1f));
    }
    } } }
  }
  
  /**
   * Draws only in slice mode 2, over a (2·TILE+1)^2 grid; the fill colours have alpha 100, so
   * overlapping hit sets stay visible through each other.
   */
  public void hitset(int id,Graphics2D G) {
    int mode = M.QS.DIRECTION.mode;
    double A = M.QS.getParameter();
    if (mode != 2) {return; }
    int max = 0;
    try {
      max = M.QS.TILE.val;
    } catch (Exception c) {}
    for (int x=-max; x<=max; x++) {
    for (int y=-max; y<=max; y++) {
    PolygonWrapper P = new PolygonWrapper();
    if (id == 0) { P = Hitset.hitset(A,x,y); }
    if (id == 1) { P = Hitset.hitsetHi(A,x,y); }
    if (id == 2) { P = Hitset.hitsetLo(A,x,y); }
    Color C = new Color(150,150,150,100);
    if (id == 1) { C = new Color(100,0,100,100); }
    if (id == 2) { C = new Color(0,0,200,100); }
    fillPoly(G,P.toPath2D(),C);
    }}}
  
  public void mousePressed(MouseEvent c) {
    
  }
  
  public void mouseClicked(MouseEvent c) {
    MouseData MD = MouseData.process(c);
    doMouseClick(MD.mode);}
  /**
   * Modes 1 and 3 call scaleUp around JX with flag 0 or 1; mode 2 moves SOURCE to the model point
   * under JX and sends it on.
   */
  public void doMouseClick(int mode) {
    if (mode==1) {scaleUp(JX,0);}
    if (mode==3) {scaleUp(JX,1);}
    if (mode==2) {SOURCE = unTransform(JX);
      PlaidGraphCommunication.sendPoint(M,SOURCE);
    }
    M.repaint();}
  public void mouseReleased(MouseEvent c) { }
  /**
   * Takes focus on entry so that keyTyped receives the z/x/c keys.
   */
  public void mouseEntered(MouseEvent c) {
    this.requestFocus();}
  public void mouseExited(MouseEvent c) { }
  public void mouseMoved(MouseEvent c) {
    MouseData MD = MouseData.process(c);
    JX = MD.X;
  }
  /**
   * Only mode 2 moves the point while dragging, but every drag event repaints.
   */
  public void mouseDragged(MouseEvent c) {
    MouseData MD = MouseData.process(c);
    if (MD.mode == 2) { 
      SOURCE = unTransform(MD.X);
      PlaidGraphCommunication.sendPoint(M,SOURCE);
    }
    M.repaint();}
  /**
   * Maps z, x and c to click modes 1, 2 and 3, which act at the last hovered position.
   */
  public void keyTyped(KeyEvent c) {
    char a = c.getKeyChar();
    int m = 0;
    if (a == 'z') {m = 1;}
    if (a == 'x') {m = 2;}
    if (a == 'c') {m = 3;}
    if (m>0) {doMouseClick(m); }
  }
  public void keyPressed(KeyEvent c) {
    
  }
  public void keyReleased(KeyEvent c) {
    
  }
  
}
