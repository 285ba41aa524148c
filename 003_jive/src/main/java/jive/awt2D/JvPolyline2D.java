/*
 * Keeps an ordered list of points that form a closed outline, with a bounding box that is computed
 * lazily. It tests whether a point lies inside by counting how often the outline crosses a
 * horizontal ray. The box cache stays null until first needed. After that, addPoint grows it,
 * translate shifts it, and remove, removeAll, setBounds and update rebuild it from every point.
 * mult and rotate return new polylines, while translate and setBounds move the stored points in
 * place. getPointAt and getPoints hand out the stored point objects themselves, so editing one
 * directly leaves the box stale until update is called.
 */
package jive.awt2D;

import java.io.Serializable;
import java.util.Vector;

import jive.lang.JvMath;

public class JvPolyline2D implements Serializable {
	static final long serialVersionUID = -5105663944852188690L;

	/**
	 * JvPoint2D elements in insertion order; duplicates are allowed and the order defines the
	 * edges.
	 */
	private Vector points;
	/**
	 * Cached box; null means it has not been computed yet.
	 */
	private JvRectangle2D bounds;

	public JvPolyline2D() {
		points = new Vector();
		bounds = null;
	}

	/**
	 * count must not exceed the length of either array, or indexing fails.
	 */
	public JvPolyline2D(double points_x[], double points_y[], int count) {
		this();
		for (int i = 0; i < count; i++)
			points.addElement(new JvPoint2D(points_x[i], points_y[i]));
	}

	/**
	 * Builds a fresh JvPoint2D for each source point through addPoint(double, double), so the two
	 * polylines share no point objects; a null source gives an empty polyline.
	 */
	public JvPolyline2D(JvPolyline2D b) {
		this();
		if (b != null)
			for (int i = 0; i < b.getPointCount(); i++)
				addPoint(b.getPointAt(i));

	}

	/**
	 * The first point goes at the origin, and each later one sits 10 units right and up from the
	 * last; a last point of (5, 7) gives (15, 17).
	 */
	public void addPoint() {
		int count = getPointCount();
		double x = 0.0D;
		double y = 0.0D;
		if (count > 0) {
			JvPoint2D p = getPointAt(count - 1);
			x = p.x + 10D;
			y = p.y + 10D;
		}
		addPoint(x, y);
	}

	public void addPoint(double x, double y) {
		JvPoint2D point = new JvPoint2D(x, y);
		points.addElement(point);
		// Only an existing box is widened; while it is null, the first getBounds or contains
		// computes it from all points.
		if (bounds != null)
			updateBounds(x, y);
	}

	public void addPoint(JvPoint2D point) {
		addPoint(point.x, point.y);
	}

	/**
	 * With no points the minimums stay at MAX_VALUE and the maximums at -MAX_VALUE, so width and
	 * height come out as negative infinity.
	 */
	private void calculateBounds() {
		double x1 = Double.MAX_VALUE;
		double y1 = Double.MAX_VALUE;
		double x2 = -Double.MAX_VALUE;
		double y2 = -Double.MAX_VALUE;
		int count = getPointCount();
		for (int i = 0; i < count; i++) {
			JvPoint2D temp = getPointAt(i);
			double px = temp.x;
			x1 = Math.min(x1, px);
			x2 = Math.max(x2, px);
			px = temp.y;
			y1 = Math.min(y1, px);
			y2 = Math.max(y2, px);
		}

		bounds = new JvRectangle2D(x1, y1, x2 - x1, y2 - y1);
	}

	public boolean contains(double x, double y) {
		return inside(x, y);
	}

	public boolean contains(JvPoint2D point) {
		return contains(point.x, point.y);
	}

	private JvRectangle2D getBoundingBox() {
		if (bounds == null)
			calculateBounds();
		return bounds;
	}

	public JvRectangle2D getBounds() {
		return getBoundingBox();
	}

	/**
	 * An index out of range returns null instead of throwing.
	 */
	public JvPoint2D getPointAt(int i) {
		return i < 0 || i >= getPointCount() ? null : (JvPoint2D) points
				.elementAt(i);
	}

	public int getPointCount() {
		return points.size();
	}

	public JvPoint2D[] getPoints() {
		JvPoint2D list[] = null;
		int count = getPointCount();
		list = new JvPoint2D[count];
		for (int i = 0; i < count; i++)
			list[i] = getPointAt(i);

		return list;
	}

	private boolean inside(double x, double y) {
		// The box test rejects far-away points before any edge is examined.
		if (getBoundingBox().contains(x, y)) {
			int wind = 0;
			double prevY = 0.0D;
			int count = getPointCount();
			int i = 0;
			JvPoint2D p1 = getPointAt(i);
			// Moves the start past vertices lying exactly at height y, so the walk does not begin
			// on the ray.
			while (i < count && p1.y == y)
				p1 = getPointAt(++i);
			// Visits each edge once, with k wrapping from the last point back to the first, which
			// closes the outline.
			for (int j = 0; j < count; j++) {
				int k = (i + 1) % count;
				p1 = getPointAt(i);
				JvPoint2D p2 = getPointAt(k);
				double dX = p2.x - p1.x;
				double dY = p2.y - p1.y;
				// A horizontal edge never crosses a horizontal ray, so it is skipped.
				if (dY == 0.0D) {
					i = k;
				} else {
					double oX = x - p1.x;
					double oY = y - p1.y;
					// a vertex on the ray is counted by both of its edges;
					// one count is taken back when the outline crosses there
					if (p2.y == y && p2.x >= x)
						prevY = p1.y;
					if (p1.y == y && p1.x >= x && prevY > y != p2.y > y)
						wind--;
					// t is where along the edge its height equals y, and the crossing is counted
					// when it falls within the edge and at or right of x. Edge (0,0)-(4,4) with
					// point (1,2): t = 2/4 = 0.5, and t*dX = 2 >= oX = 1, so it counts.
					double t = oY / dY;
					if (t >= 0.0D && t <= 1.0D && t * dX >= oX)
						wind++;
					i = k;
				}
			}

			// An odd number of crossings means the point is inside.
			return wind % 2 != 0;
		} else {
			return false;
		}
	}

	/**
	 * Reports overlap only when some vertex of one polyline lies inside the other.
	 */
	public boolean intersects(JvPolyline2D b) {
		boolean inters = false;
		int count = getPointCount();
		for (int i = 0; i < count; i++) {
			JvPoint2D temp = getPointAt(i);
			if (b.contains(temp.x, temp.y))
				return true;
		}

		count = b.getPointCount();
		for (int i = 0; i < count; i++) {
			JvPoint2D temp = b.getPointAt(i);
			if (contains(temp.x, temp.y))
				return true;
		}

		return inters;
	}

	/**
	 * Also true for zero or one point.
	 */
	public boolean isLinedByX() {
		boolean lined = true;
		if (getPointCount() > 1) {
			double x = getPointAt(0).x;
			for (int i = 1; i < getPointCount(); i++)
				if (getPointAt(i).x != x)
					return false;

		}
		return lined;
	}

	public boolean isLinedByY() {
		boolean lined = true;
		if (getPointCount() > 1) {
			double y = getPointAt(0).y;
			for (int i = 1; i < getPointCount(); i++)
				if (getPointAt(i).y != y)
					return false;

		}
		return lined;
	}

	/**
	 * Scales x and y about the origin by separate factors into a new polyline; this one is
	 * unchanged.
	 */
	public JvPolyline2D mult(JvPoint2D factor) {
		JvPolyline2D temp = new JvPolyline2D();
		for (int i = 0; i < getPointCount(); i++) {
			JvPoint2D p = getPointAt(i);
			temp.addPoint(p.x * factor.x, p.y * factor.y);
		}

		return temp;
	}

	public void remove(JvPoint2D p) {
		for (int i = 0; i < points.size(); i++)
			if (((JvPoint2D) points.elementAt(i)).equals(p)) {
				points.removeElementAt(i);
				update();
				return;
			}

	}

	public void removeAll() {
		points.removeAllElements();
		update();
	}

	/**
	 * angle is in degrees, turning counterclockwise about the given centre; 90 degrees about (0,0)
	 * maps (1,0) to about (0,1).
	 */
	public JvPolyline2D rotate(JvPoint2D rotate, double angle) {
		double PI = 3.141592653589793D;
		angle = (PI * angle) / 180D;
		JvPolyline2D temp = new JvPolyline2D();
		for (int i = 0; i < getPointCount(); i++) {
			JvPoint2D p = getPointAt(i);
			double rz_x = ((p.x - rotate.x) * Math.cos(angle)
					- (p.y - rotate.y) * Math.sin(angle) + rotate.x);
			double rz_y = ((p.x - rotate.x) * Math.sin(angle) + (p.y - rotate.y)
					* Math.cos(angle)) + rotate.y;
			temp.addPoint(rz_x, rz_y);
		}

		return temp;
	}

	/**
	 * Needs at least two points. Each coordinate goes through JvMath.shiftCutPoint with the old
	 * span ends and the old far edge moved by the size change, then shifts by the offset between
	 * the box origins. The box is rebuilt afterwards because the points change in place.
	 */
	public void setBounds(JvRectangle2D aim) {
		int count = getPointCount();
		if (count > 1) {
			JvRectangle2D box = getBounds();
			double dx = aim.x - box.x;
			double dy = aim.y - box.y;
			double dw = aim.width - box.width;
			double dh = aim.height - box.height;
			double x1 = box.x;
			double y1 = box.y;
			double x2 = x1 + box.width;
			double y2 = y1 + box.height;
			double x3 = x2 + dw;
			double y3 = y2 + dh;
			for (int i = 0; i < count; i++) {
				JvPoint2D test = getPointAt(i);
				double ax = JvMath.shiftCutPoint(test.x, x1, x2, x3) + dx;
				double ay = JvMath.shiftCutPoint(test.y, y1, y2, y3) + dy;
				test.x = ax;
				test.y = ay;
			}

			update();
		}
	}

	/**
	 * Shifts the cached box by the same amount instead of recomputing it.
	 */
	public void translate(double dx, double dy) {
		int count = getPointCount();
		for (int i = 0; i < count; i++) {
			JvPoint2D p = getPointAt(i);
			p.x += dx;
			p.y += dy;
		}

		if (bounds != null)
			bounds.translate(dx, dy);
	}

	public void update() {
		calculateBounds();
	}

	/**
	 * right and top are read before x and y change, because they depend on the old origin.
	 */
	private void updateBounds(double x, double y) {
		double right = Math.max(bounds.x + bounds.width, x);
		double top = Math.max(bounds.y + bounds.height, y);
		bounds.x = Math.min(bounds.x, x);
		bounds.width = right - bounds.x;
		bounds.y = Math.min(bounds.y, y);
		bounds.height = top - bounds.y;
	}
}
