/**
 * Represents a five-dimensional parallelotope as the vectors v whose image under M lies
 * componentwise between the bounds V[0] and V[1]. X1 and X2 build boxes with every bound from -0.5
 * to 0.5 for the matrices Torus.X1(A) and Torus.X2(A).
 */
public class Parallelotope {

	Matrix M;
	Vector[] V = new Vector[2];

	int size;

	public Parallelotope() {

	}

	public Parallelotope(Parallelotope P) {
		M = new Matrix(P.M);
		V[0] = new Vector(P.V[0]);
		V[1] = new Vector(P.V[1]);
		size = P.size;
	}

	public void print() {
		M.print();
		V[0].print();
		V[1].print();
	}

	public static Parallelotope X1(double A) {

		Parallelotope X = new Parallelotope();
		X.M = Torus.X1(A);

		Vector v = new Vector();
		v.size = 5;
		for (int i = 0; i < 5; i++)
			v.x[i] = -.5;

		X.V[0] = new Vector(v);

		for (int i = 0; i < 5; i++)
			v.x[i] = .5;

		X.V[1] = new Vector(v);

		return X;
	}

	public static Parallelotope X2(double A) {

		Parallelotope X = new Parallelotope();
		X.M = Torus.X2(A);

		Vector v = new Vector();
		v.size = 5;
		for (int i = 0; i < 5; i++)
			v.x[i] = -.5;

		X.V[0] = new Vector(v);

		for (int i = 0; i < 5; i++)
			v.x[i] = .5;

		X.V[1] = new Vector(v);

		return X;
	}

	public static Vector locate1(double A, Vector v) {
		return Matrix.act(Torus.X1(A), v);
	}

	public static Vector locate2(double A, Vector v) {
		return Matrix.act(Torus.X2(A), v);
	}

	/**
	 * Both bounds are inclusive, so a coordinate equal to V[0] or V[1] still counts as inside.
	 */
	public boolean contains(Vector v) {
		Vector v1 = Matrix.act(M, v);
		for (int i = 0; i < 5; i++)
			if (v1.x[i] < V[0].x[i])
				return false;
			else if (v1.x[i] > V[1].x[i])
				return false;
		return true;
	}

	public Parallelotope translateBy(Vector v) {
		Parallelotope P = new Parallelotope(this);
		// The bounds live in M's image coordinates, so the shift is mapped through M first and
		// both bounds move by M·v.
		Vector v1 = Matrix.act(M, v);
		P.V[0] = Vector.plus(P.V[0], v1);
		P.V[1] = Vector.plus(P.V[1], v1);
		return P;
	}

}
