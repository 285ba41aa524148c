package jive.awt2D;

import java.io.Serializable;

/**
 * Scale manager for centimeters.
 * 
 */
public class JvCentimeterScale extends JvScaleManager implements Serializable {
	
	/** Version identifier for persistence */
	static final long serialVersionUID = 3835504802579000006L;
	
	public JvCentimeterScale() {
		// The default origin scale is 1.0.
		this(1.0);
	}
	/**
	 * JvCentimeterScale.
	 *
	 * @param os origin scale
	 */
	public JvCentimeterScale(double os) {
		super(os);
	}
	/**
	 * Return the pixel value by centimeter. (1cm = 37.8 pixels).
	 *
	 * @return the pixel value by centimeter.
	 */
	public double getPixelsPerUnit() {
		// This matches 96 pixels per inch (96 / 2.54 ≈ 37.8). For example, 2 cm gives 75.6 pixels.
		return 37.8;                 
	}
	/**
	 * Return 'centimeter'
	 *
	 * @return String.
	 */
	public String getUnitName() {
		return "centimeter";
	}
	/**
	 * Return 'cm'
	 *
	 * @return String.
	 */
	public String getUnitSign() {
		return "cm";
	}
}
