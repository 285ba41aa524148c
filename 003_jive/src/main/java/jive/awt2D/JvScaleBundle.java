/*
 * Maps unit names to the class names of scale implementations through a resource bundle, so a
 * scale can be looked up by unit key. The values are class names stored as strings, not loaded
 * classes.
 */
package jive.awt2D;

import java.util.ListResourceBundle;

public class JvScaleBundle extends ListResourceBundle {
	static final Object contents[][] = {
			{
				"millimetres", "jive.awt2D.JvMillimeterScale"
			}, {
				"centimetres", "jive.awt2D.JvCentimeterScale"
			}, {
				"metres", "jive.awt2D.JvMeterScale"
			}, {
				"inches", "jive.awt2D.JvInchScale"
			}, {
				"feets", "jive.awt2D.JvFeetScale"
			}, {
				"yards", "jive.awt2D.JvYardScale"
			}, {
				"miles", "jive.awt2D.JvMileScale"
			}, {
				"pixels", "jive.awt2D.JvPixelScale"
			}
	};

	public JvScaleBundle() {
	}

	public Object[][] getContents() {
		return contents;
	}

}
