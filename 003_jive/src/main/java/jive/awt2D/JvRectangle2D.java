package jive.awt2D;

import java.io.Serializable;

/**
 * A rectangular area of a 2D screen or a 2D embedded object. (x,y) is the lower left corner, the y axis
 * grows upward: x+width is the right edge and y+height the top edge.
 */
public class JvRectangle2D implements Serializable {

    static final long serialVersionUID = 4785237417532917353L;
    /**
     * The x coordinate of the lower left corner.
     */
    public double x;
    /**
     * The y coordinate of the lower left corner.
     */
    public double y;
    /**
     * The width of the rectangle.
     */
    public double width;
    /**
     * The height of the rectangle.
     */
    public double height;

    /**
     * Constructor that assigns the given values to the rectangle.
     *
     * @param x      x of the lower left corner
     * @param y      y of the lower left corner
     * @param width  the width
     * @param height the height
     */
    public JvRectangle2D(double x, double y, double width, double height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /**
     * Constructs a rectangle with the same location and size as the specified JvRectangle2D object.
     */
    public JvRectangle2D(JvRectangle2D r) {
        this(r.x, r.y, r.width, r.height);
    }

    /**
     * Checks whether the point lies inside the rectangle, edges included.
     *
     * @param px x coordinate of the point
     * @param py y coordinate of the point
     * @return true if the point is inside
     */
    public boolean contains(double px, double py) {
        return px >= x && px <= x + width && py >= y && py <= y + height;
    }

    /**
     * Checks whether the point lies inside the rectangle, edges included.
     *
     * @param p the point
     * @return true if the point is inside
     */
    public boolean contains(JvPoint2D p) {
        return contains(p.x, p.y);
    }

    /**
     * Checks whether the whole rectangle r lies inside this rectangle.
     *
     * @param r the rectangle
     * @return true if both corners of r are inside
     */
    public boolean contains(JvRectangle2D r) {
        return contains(r.x, r.y) && contains(r.x + r.width, r.y + r.height);
    }

    /**
     * Computes the smallest rectangle enclosing this rectangle and r. This rectangle is unchanged.
     *
     * @param r the other rectangle
     * @return a new rectangle holding both
     */
    public JvRectangle2D union(JvRectangle2D r) {
        double x1 = Math.min(x, r.x);
        double y1 = Math.min(y, r.y);
        double x2 = Math.max(x + width, r.x + r.width);
        double y2 = Math.max(y + height, r.y + r.height);
        return new JvRectangle2D(x1, y1, x2 - x1, y2 - y1);
    }

    /**
     * Moves the lower left corner to (x,y), keeping the size.
     */
    public void setLocation(double x, double y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Shifts the rectangle by dx and dy, keeping the size.
     */
    public void translate(double dx, double dy) {
        this.x += dx;
        this.y += dy;
    }

    /**
     * Returns a string representation of the JvRectangle2D object.
     */
    public String toString() {
        return "[x=" + x + ",y=" + y + ",width=" + width + ",height=" + height + "]";
    }
}
