/*
 * Computes, on a worker thread, the orbit of a starting point under Torus.map2 at the current
 * parameter and turns it into drawings stored on the Manager. run copies the action toggles,
 * optionally builds a pair of parallelotope tiles by intersecting per-point constraints along the
 * orbit and stores translated copies in M.N, then always builds a lattice-walk path in M.G; both
 * paths end with M.repaint. The field halt is 1 while run is working and 0 afterwards. Each orbit
 * loop stops when the point comes back within 1e-9 of its start, or after 2^ORBIT.val steps.
 */
import java.awt.geom.Path2D;

public class ComputePolytope implements Runnable {
    int halt;
    Manager M;

    public ComputePolytope(){}
    public ComputePolytope(Manager M){
        this.M=M;
    }
    public void run(){
        halt=1;
        // Only the first three toggles are copied; toggle 1 draws the tile pair once and toggle 2
        // draws it along the whole orbit.
        int[] ACTION_ON=new int[4];
        for(int i=0;i<3;i++){
            ACTION_ON[i]=M.C.ACTION.L[i].on;
        }
        if(ACTION_ON[1]==1){
           tilePlot(false);
        }
        if(ACTION_ON[2]==1){
            tilePlot(true);
        }
        graphPlot();
        halt=0;
    }
    public double getParameter(){
        return M.C.SES1.getParameter();
    }
    public void tilePlot(boolean wholeOrbit){
        // Iteration cap grows as a power of two, e.g. ORBIT.val 10 allows 1024 steps.
        int maxit=(int)(Math.pow(2.0,M.C.ORBIT.val));
        double parameter=getParameter(); //t=parameter
        Vector q0=getFromQTC(); //starting point
        Vector q=new Vector(q0); //point moved along the orbit
            Vector[] constraints=initialConstraints(); //U V S T

            int i=0;
            boolean closed=false;
            while(i<maxit&&closed==false){
                // shrinkWrap raises the U and S bounds by componentwise max and lowers V and T by
                // min, so the box only narrows as the orbit advances.
                constraints=shrinkWrap(constraints,getConstraints(parameter,q));
                q=Torus.map2(parameter,q);
                // The threshold 10e-10 equals 1e-9.
                if(Vector.dist(q,q0)<10e-10){
                    closed=true;
                }
                i++;
            }
            if(closed==false){
                System.out.println("too big");
            }
        // On closure maxit becomes the orbit period i, so the whole-orbit case draws one tile pair
        // per distinct orbit point.
        if(closed==true){
            maxit=i;
            Parallelotope Tile1=Parallelotope.X1(parameter);
            Parallelotope Tile2=Parallelotope.X2(parameter);
            //replacing vectors:
            Tile1.V[0]=constraints[0];
            Tile1.V[1]=constraints[1];
            Tile2.V[0]=constraints[2];
            Tile2.V[1]=constraints[3];
            if(wholeOrbit==false){
                maxit=1;
            }
            sendTile(Tile1,Tile2,maxit,q0);
        }
    }
    public void sendTile(Parallelotope t1, Parallelotope t2, int maxit,Vector q0){
        // Writes maxit translated copies of the tile pair into M.N starting at index COUNT, all in
        // the current colour, advancing the point along the orbit after each copy.
        Vector q=new Vector(q0);
        double parameter=getParameter();
        //give up when no tile store is attached
        try {
            int count=M.N.COUNT;
        }
        catch(Exception e){return;}
        for (int i = 0; i < maxit; i++) {
            Parallelotope T1 = t1.translateBy(q);
            Parallelotope T2 = t2.translateBy(q);
            M.N.X1[M.N.COUNT] = new Parallelotope(T1);
            M.N.X2[M.N.COUNT] = new Parallelotope(T2);
            M.N.COLOR[M.N.COUNT] = M.C.CS.C;
            M.N.COUNT++;
            q=Torus.map2(parameter,q);
        }
        M.repaint();
    }
    public Vector getFromQTC(){
        double parameter=getParameter();
        int from[]=
            {1,1,0,1};
        return Torus.psiDomain(from,parameter,M.P.SOURCE);
    }
    public void graphPlot(){
        double parameter=getParameter();
        int maxit=(int)(Math.pow(2,M.C.ORBIT.val));
        Vector q0=getFromQTC();
        Vector q=new Vector(q0);
        Path2D.Double path=new Path2D.Double();
        //one slot more than the iteration limit: v[i] is written for i up to maxit
        Vector[] v=new Vector[maxit+1];
        boolean closed=false;
        v[0]=new Vector(0.0,0.0,0.0,0.0,0.0);
        int i = 0;
        // Each step adds the lattice offset from getLocation to the running sum, so v holds the
        // cumulative walk.
        while(i<maxit&&closed==false) {
            i++;
            Vector address = getLocation(parameter, q);
            v[i] = Vector.plus(v[i - 1], address);
            q=Torus.map2(parameter,q);
            if(Vector.dist(q0,q)<10e-10){
                closed=true;
            }
        }
        double x=0;
        double y=0;
        // The loop stops before v[i], so the last sum is not drawn; for v[k] with components
        // (0,1,1,0,…), x=1 and y=2.
        for(int k=0;k<i;k++) {
            x=v[k].x[2];
            y=v[k].x[1]+v[k].x[2]+v[k].x[3];
            if(k==0){
                path.moveTo(x,y);
            }
            if(k!=0){
                path.lineTo(x,y);
            }
        }
        // The path is closed only if its last drawn point lies within radius 2 of the origin.
        if(x*x+y*y<4) {
            path.closePath();
        }
        try {
            // Resetting COUNT keeps just the newest path; any exception here, such as a missing
            // M.G, is swallowed and repaint still runs.
            M.G.COUNT=0;
            M.G.TILE[M.G.COUNT] = path;
            M.G.COLOR[M.G.COUNT] = M.C.CS.C;
            M.G.COUNT++;
        }catch(Exception e){}
        M.repaint();
    }
    public Vector[] initialConstraints(){ //U V S T
        // Starting box is componentwise [-1,1]: U and S become all -1, V and T stay all +1.
        double[]d={1,1,1,1,1};
        Vector[] v=new Vector[4];
        for(int i=0;i<4;i++){
            v[i]=new Vector(d);
        }
        v[0]=Vector.scale(-1.0,v[0]); //U
        v[2]=Vector.scale(-1.0,v[2]); //S
        return v;
    }
    public Vector[] shrinkWrap(Vector[] c0, Vector[] c1){
        Vector[] c2=new Vector[4];
        c2[0]=Vector.max(c0[0],c1[0]);
        c2[1]=Vector.min(c0[1],c1[1]);
        c2[2]=Vector.max(c0[2],c1[2]);
        c2[3]=Vector.min(c0[3],c1[3]);
        return c2;
    }
    public Vector[] getConstraints(double parameter, Vector q){ //U V S T
        Matrix L=Torus.L(parameter);
        Vector q1=Matrix.act(L,q);
        Vector q2=Torus.toDomain1(parameter,q1);
        Vector q3=Vector.minus(q1,q2);
        Vector q4=Matrix.act(L,q3);
        Vector[] tangentspaceconstraints={
                q1,
                q2,
                q3,
                q4
        };

        Parallelotope T1=Parallelotope.X1(parameter);
        Parallelotope T2=Parallelotope.X2(parameter);

        //somehow we need to model q - gamma(q) in tangent space between constraint V and T,
        //but then to translate this bit back to the original position so that we can
        //attach it together with the left at the correct place
        //when we are done.

        Parallelotope T1trans=T1.translateBy(Vector.scale(-1,q));
        // The result holds the first two V vectors of X1 translated by -q and of X2 translated by
        // q4 - q, where q4 is L applied to that offset.
        Parallelotope T2trans=T2.translateBy(Vector.minus(tangentspaceconstraints[3],q));
        tangentspaceconstraints[0]=T1trans.V[0];
        tangentspaceconstraints[1]=T1trans.V[1];
        tangentspaceconstraints[2]=T2trans.V[0];
        tangentspaceconstraints[3]=T2trans.V[1];

        return tangentspaceconstraints;
    }
    public static Vector getLocation(double parameter, Vector q){
        Matrix L=Torus.L(parameter);
        Vector q1=Matrix.act(L,q);
        Vector q2=Torus.toDomain1(parameter,q1);
        return Vector.minus(q1,q2);
    }
    public static int[] getLocationInt(double parameter, Vector q){
        Matrix L=Torus.L(parameter);
        Vector q1=Matrix.act(L,q);
        Vector q2=Torus.toDomain1(parameter,q1);
        Vector q3=Vector.minus(q1,q2);
        for(int i=0;i<4;i++){
            // Rounds half up: 2.5 becomes 3 and -2.5 becomes -2; only the first four components
            // are used.
            q3.x[i]=Math.floor(0.5+q3.x[i]);
        }
        return new int[]{(int)q3.x[0],(int)q3.x[1],(int)q3.x[2],(int)q3.x[3]};
    }
}
