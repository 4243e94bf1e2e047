import static org.junit.jupiter.api.Assertions.*;

import java.util.Random;

import org.junit.jupiter.api.Test;

public class TorusTest
{
	static final double A = 0.4;

	/** A point of X1 off every face, from a seeded generator. */
	static Vector sample(Random r)
	{
		// The first four coordinates spread over [0, 7), several units, while the fifth is centred
		// in [-0.5, 0.5).
		Vector v = new Vector(7*r.nextDouble(), 7*r.nextDouble(), 7*r.nextDouble(), 7*r.nextDouble(), r.nextDouble() - .5);
		return Torus.toDomain1(A, v);
	}

	@Test
	void x1IsCutByTheLatticeTranslatesOfX2IntoPETCanvasPieces()
	{
		Parallelotope X1 = Parallelotope.X1(A), X2 = Parallelotope.X2(A);
		Random r = new Random(1);
		for (int N = 0; N < 200; N++)
		{
			Vector v = sample(r);
			assertTrue(X1.contains(v));
			Vector e = new Vector(0, 0, 1, 0, 0);
			assertFalse(X1.contains(Vector.plus(v, e)), "X1 is a fundamental domain");
			assertTrue(X1.translateBy(e).contains(Vector.plus(v, e)));
			int pieces = 0;
			for (int n = 0; n < 81; n++)
			{
				// The base-3 digits of n give each offset in {-1, 0, 1}^4 once, e.g. n = 0 is
				// (-1,-1,-1,-1) and n = 80 is (1,1,1,1); the fifth offset stays 0.
				int[] XN = {n%3 - 1, n/3%3 - 1, n/9%3 - 1, n/27 - 1, 0};
				Vector TRV = Matrix.act(Torus.L(A), new Vector(XN));
				// Only offsets with |XN[1]+XN[2]+XN[3]| at most 1 count, the same bound the map2
				// test checks on its offsets.
				if (Math.abs(XN[1] + XN[2] + XN[3]) < 2 && X2.translateBy(Vector.scale(-1, TRV)).contains(v)) pieces++;
			}
			assertEquals(1, pieces, "one drawn piece of X1 holds each point");
		}
	}

	@Test
	void aPlaneCutsX1InACounterClockwisePolygonOrMissesIt()
	{
		Plane P = new Plane();
		P.V[0] = new Vector(0, 0, 0, 0, 0);
		P.V[1] = new Vector(0, 1, 0, 0, 0);
		P.V[2] = new Vector(0, 0, 0, 1, 0);
		// |s+t| <= 1/2 and |t| <= 1/2: a parallelogram of area 1
		PolygonWrapper W = Plane.intersect(P, Parallelotope.X1(A));
		assertEquals(4, W.count);
		double area = 0;
		for (int i = 0; i < W.count; i++)
		{
			Complex a = W.z[i], b = W.z[(i + 1)%W.count];
			// A shoelace sum of +1 means the vertices run counter-clockwise.
			area += (a.x*b.y - b.x*a.y)/2;
		}
		assertEquals(1, area, 1e-9);
		// (0.9, -0.45) gives s+t = 0.45 and t = -0.45, inside; (0.9, 0.45) gives s+t = 1.35,
		// outside.
		assertTrue(ConvexIntersect.contains(W, new Complex(0.9, -0.45)));
		assertFalse(ConvexIntersect.contains(W, new Complex(0.9, 0.45)));
		Parallelotope X = Parallelotope.X1(A).translateBy(new Vector(0, 0.25, 0, 0, 0));
		// Shifting X1 by 0.25 along V[1] moves the bound to |s+t-0.25| <= 1/2, so (0.3, 0.4), with
		// s+t = 0.7, fails for W but passes at 0.45 for the shifted cut.
		assertFalse(ConvexIntersect.contains(W, new Complex(0.3, 0.4)));
		assertTrue(ConvexIntersect.contains(Plane.intersect(P, X), new Complex(0.3, 0.4)));
		// A plane moved 2 along the fifth axis misses X1, and intersect then returns null rather
		// than an empty polygon.
		assertNull(Plane.intersect(P.translateBy(new Vector(0, 0, 0, 0, 2)), Parallelotope.X1(A)));
	}

	@Test
	void map2KeepsX1IsOneToOneAndClosesRationalOrbits()
	{
		Parallelotope X1 = Parallelotope.X1(A);
		Random r = new Random(2);
		Vector[] image = new Vector[300];
		for (int N = 0; N < image.length; N++)
		{
			Vector v = sample(r);
			image[N] = Torus.map2(A, v);
			assertTrue(X1.contains(image[N]));
			Vector offset = Vector.minus(Matrix.act(Torus.L(A), v), image[N]);
			for (int i = 0; i < 5; i++) assertEquals(0, Torus.fp(offset.x[i]), 1e-9, "an integer offset");
			assertTrue(Math.abs(offset.x[2]) <= 1 && Math.abs(offset.x[1] + offset.x[2] + offset.x[3]) <= 1);
			// Comparing each image with all earlier ones shows no two samples share an image.
			for (int M = 0; M < N; M++) assertTrue(Vector.dist(image[M], image[N]) > 1e-9);
		}
		Vector q0 = Torus.psiDomain(new int[] {1, 1, 0, 1}, A, new Complex(0.5, 0.5));
		Vector q = Torus.map2(A, q0);
		int period = 1;
		// 10e-10 is 1e-9; the cap of 1024 steps ends an orbit that never closes.
		while (Vector.dist(q, q0) >= 10e-10 && period < 1024)
		{
			q = Torus.map2(A, q);
			period++;
		}
		// 0.4n is an integer only when 5 divides n, and 0.16n = 4n/25 only when 25 divides n, so
		// both first hold at n = 25.
		assertEquals(25, period, "the translation by 0.4·(1,1,0.4,-0.4) modulo Z^4");
	}
}
