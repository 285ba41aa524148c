package jive.awt2D;

import java.io.Serializable;

/**
 * A class which encapsulates the width and height of a rectangular area. 
 * 
 */
public class JvDimension2D implements Serializable {
	
	/** Version identifier for persistence */
	static final long serialVersionUID = 9101525041476042557L;
/**
* The width of the dimension.
*/
public double width;

/**
* The height of the dimension.
*/
public double height;

/**
 * JvDimension2D.
 *
 */
public JvDimension2D () {
	this (0.0, 0.0);
}
/**
 * JvDimension2D.
 *
 * @param pd JvDimension2D
 */
public JvDimension2D (JvDimension2D pd) {
	// pd must be non-null.
	this (pd.width, pd.height);
}
/**
 * JvDimension2D.
 *
 * @param pw the width
 * @param ph the height
 */
public JvDimension2D(double pw, double ph) {
	width = pw;
	height = ph;
}
/**
 * equals.
 *
 * @param obj object to compare
 * @return true if this is equal to obj
 */
public boolean equals(Object obj) {
	// null and foreign types give false. Subclasses are accepted.
	if (obj instanceof JvDimension2D) {
		JvDimension2D dim = (JvDimension2D) obj;
		// This is an exact double comparison with no tolerance. NaN never matches, and -0.0 equals
		// 0.0.
		if ((width == dim.width) && (height == dim.height)) {
			return true;
		} 
			else {
			return false;
			}
	} 
		else {
			return false;
		}
}
/**
 * getSize.
 *
 * @return Dimenstion2D
 *
 */
public JvDimension2D getSize() {
	// This returns a new object, so changes made by the caller do not reach this one.
	return new JvDimension2D(width, height);
}
/**
* Set the size of the dimension object.
* @param pw the width
* @param ph the height
*/
public void setSize(double pw, double ph) {
	width  = pw;
	height = ph;
}
/**
 * setSize.
 *
 * @param dim dimension
 *
 */
public void setSize(JvDimension2D dim) {
	// dim must be non-null.
	setSize(dim.width,dim.height);
}
/**
 * returns a String representation of the Dimension2D.
 *
 * @return String representation
 *
 */
public String toString() {
	StringBuffer b = new StringBuffer();
	b.append("[width=").append(width).append(",height=").append(height).append("]");
	return b.toString();
	}
}
