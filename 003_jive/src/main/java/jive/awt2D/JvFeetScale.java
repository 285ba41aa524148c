package jive.awt2D;

import java.io.Serializable;

/**
 * Scale manager for feet.
 * 
 */
public class JvFeetScale extends JvScaleManager implements Serializable {
	
	/** Version identifier for persistence */
	static final long serialVersionUID = 3835504802579000008L;
	
	public JvFeetScale() {
		// The default origin scale is 1.0.
		this(1.0);
	}
	/**
	 * JvFeetScale.
	 *
	 * @param os origin scale
	 */
	public JvFeetScale(double os) {
		super(os);
	}
	/**
	 * Return the pixel value by foot.
	 *
	 * @return the pixel value by foot.
	 */
	public double getPixelsPerUnit() {
		// This constant is used as is. For example, 2 ft gives about 2304.29 pixels.
		return 1152.1440000046084;                 
	}
	/**
	 * Return 'feet'
	 *
	 * @return String.
	 */
	public String getUnitName() {
		return "feet";
	}
	/**
	 * Return 'ft'
	 *
	 * @return String.
	 */
	public String getUnitSign() {
		return "ft";
	}
}
