package jive.awt2D;

import java.io.Serializable;

/**
 * Instances of this class represent a precisely positioned point on a 2D screen or a 2D embedded object.
 */
public class JvPoint2D implements Serializable {

    static final long serialVersionUID = -6906759587293573070L;
    /**
     * The x coordinate of the point.
     */
    public double x;
    /**
     * The y coordinate of the point.
     */
    public double y;

    /**
     * Default constructor. You can use the returned object to write the point's x
     * and y attributes manually.
     * <p>
     * However it's better to use the methods of the class to assign values to the
     * point because subclasses of the class can override some methods and handle
     * changes of attribute valued so managing pairs of points can be slightly
     * improved.
     * </p>
     */
    public JvPoint2D() {
        this(0, 0);
    }

    /**
     * Constructor that assigns the given values to the point.
     *
     * @param x
     * @param y
     */
    public JvPoint2D(double x, double y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Constructs and initializes a point with the same location as the
     * specified JvPoint2D object.
     */
    public JvPoint2D(JvPoint2D p) {
        // p must not be null; its coordinates are copied, so later changes to p do not affect this
        // point.
        this(p.x, p.y);
    }

    /**
     * Compares two JvPoint2D objects. The result is true if and only if the x and y coordinates of the objects are equal to the x and y coordinates of this Object.
     *
     * @param obj  an object to be compared with this JvPoint2D
     * @return true if the object to be compared is an instance
     * of JvPoint2D and has the same values; false otherwise.
     */
    public boolean equals(Object obj) {
        if (obj instanceof JvPoint2D) {
            JvPoint2D p = (JvPoint2D) obj;
            // Exact double comparison means NaN coordinates never compare equal, while 0.0 and
            // -0.0 do.
            return x == p.x && y == p.y;
        }
        return false;
    }

    /**
     * Returns a JvPoint2D object that represents the current location, i.e. the values of x end y attributes.
     *
     * @return a point that represents the current location.
     */
    public JvPoint2D getLocation() {
        // Returns a new copy, so changing the result leaves this point unchanged.
        return new JvPoint2D(x, y);
    }

    /**
     * Returns an integer that represents the current point. The result is x ^ (3131 * y), using the integer parts of x and y.
     *
     * @return a hash code for the point.
     */
    public int hashCode() {
        // Uses only the integer parts, so points that are equal under equals always share a hash.
        // For example, (2.7, 1.2) and (2.1, 1.9) both give 2 ^ 3131 = 3129.
        return (int) x ^ (3131 * (int) y);
    }

    /**
     * Sets the location of the point to specified point. The default implementation simply sets @link setLocation(JvPoint2D) and @link setLocation(double, double) to the same method.
     *
     * @param x   new x location of the point.
     * @param y   new y location of the point.
     */
    public void move(double x, double y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Sets the location of the point to specified point. The default implementation simply sets @link #setLocation(JvPoint2D) and @link #setLocation(double, double) to the same method, {@link #move(double, double)}.
     *
     * @param x  new x location of the point.
     * @param y  new y location of the point.
     */
    public void setLocation(double x, double y) {
        // Both setLocation forms route through move, so a subclass that overrides move sees every
        // location change made through them.
        move(x, y);
    }

    /**
     * Sets the location of the point to specified point. The default implementation simply sets @link #setLocation(JvPoint2D) and @link #setLocation(double, double) to the same method.
     *
     * @param p the point to set the location to.
     */
    public void setLocation(JvPoint2D p) {
        setLocation(p.x, p.y);
    }

    /**
     * Returns a string representation of the JvPoint2D object.
     *
     * @return a string representation of the JvPoint2D object.
     */
    public String toString() {
        return "[x=" + x + ",y=" + y + "]";
    }

    /**
     * Changes the location of the point by the specified parameters, i.e. dx and dy are added to the current x and y attributes values. The default
     * implementation simply adds dx and dy to x and y attributes using the normal addition operation.
     *
     * @param dx the distance in the x direction.
     * @param dy the distance in the y direction.
     */
    public void translate(double dx, double dy) {
        // Writes the fields directly without calling move, so an override of move is not told
        // about translations.
        this.x += dx;
        this.y += dy;
    }
}
