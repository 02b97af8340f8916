// Stand-in for toxiclibs' Vec2D, which no registry reachable here serves: only the members this
// project calls, written from its callers.
package toxi.geom;

public class Vec2D {
	public float x, y;

	public Vec2D() {
	}

	public Vec2D(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public Vec2D set(float x, float y) {
		this.x = x;
		this.y = y;
		return this;
	}

	public Vec2D set(Vec2D v) {
		return set(v.x, v.y);
	}

	public Vec2D scale(float f) {
		return new Vec2D(x * f, y * f);
	}

	/** A new vector turned by theta radians. */
	public Vec2D getRotated(float theta) {
		float cos = (float) Math.cos(theta), sin = (float) Math.sin(theta);
		return new Vec2D(x * cos - y * sin, x * sin + y * cos);
	}

	/** A new vector of length 1 in this direction; the zero vector stays zero. */
	public Vec2D getNormalized() {
		float length = (float) Math.hypot(x, y);
		return length == 0 ? new Vec2D() : scale(1 / length);
	}

	/** The angle in radians between this and v, both of length 1. */
	public float angleBetween(Vec2D v) {
		return (float) Math.acos(Math.max(-1, Math.min(1, x * v.x + y * v.y)));
	}

	public float distanceTo(Vec2D v) {
		return (float) Math.hypot(x - v.x, y - v.y);
	}
}
