package jive.image;

import java.awt.image.ColorModel;
import java.awt.image.DirectColorModel;
import java.awt.image.RGBImageFilter;
import java.util.ResourceBundle;

import jive.util.JvUtils;

/**
* This filter darkens an image by the percentage set.
*/
public class JvDarkenFilter extends RGBImageFilter {
	
	/**
	* The percentage this filter darkens the image
	*/
	protected		double	percent;
	
	/**
	* Error messages
	*/
	protected transient	ResourceBundle	errors;
	
	/**
	* Construct an image filter that will darken an image by 50 percent
	*/
	public JvDarkenFilter () {
		this ( 0.50 );
	}
	
	/**
	* Construct an image filter that will darken an image by the given percentage
	*/
	public JvDarkenFilter ( double percent ) {
		super ();

		// Each palette entry can be filtered once instead of each pixel, because filterRGB never
		// uses x or y.
		canFilterIndexColorModel = true;
		
		try {
			setPercent ( percent );
		} catch ( IllegalArgumentException iae ) {
			Object				arg[] = { new Double ( percent ) };

			if ( errors != null ) {
				System.err.println ( "DarkenFilter: " + errors.getString ( "InvalidPercent1" ) );
				System.err.println ( "     " + errors.getString ( "InvalidPercent2" ) );
				System.err.println ( "     " + errors.getString ( "InvalidPercent3" ) );
			}
			
			try {
				// An invalid percent falls back to the 50 percent default rather than leaving the
				// filter unset.
				setPercent ( 0.5 );
			} catch ( IllegalArgumentException iae2 ) {}
		}
	}
	
	/**
	* Modifies the RGB pixel data to darken it by the percentage requested.
	*
	* @param - x - the x position of the pixel 
	* @param - y - the y position of the pixel
	* @param - rgb - the color data for the pixel
	*
	* @return <code>int</code> - transformed pixel data
	*/
	public int filterRGB ( int x, int y, int rgb ) {
		// extract the pixel data
		DirectColorModel	model = ( DirectColorModel ) ColorModel.getRGBdefault ();
		// Alpha is kept unchanged, so only the colour channels darken.
		int					alpha = model.getAlpha ( rgb );
		int					red = model.getRed ( rgb );
		int					green = model.getGreen ( rgb );
		int					blue = model.getBlue ( rgb );
		
		// recombine the alpha with the darkened rgb information
		return 	( alpha << 24 ) |
				( Math.max ( ( int ) ( red * ( 1.0 - percent ) ), 0 ) << 16 ) |
				( Math.max ( ( int ) ( green * ( 1.0 - percent) ), 0 ) << 8 ) |
				Math.max ( ( int ) ( blue * ( 1.0 - percent ) ), 0 );
	}

	/**
	* Return darken percentage
	*/
	public double getPercent () {
		return percent;
	}

	/**
	* Sets the darken percentage
	*
	* @param p - the percentage to darken an image
	*/
	public void setPercent ( double p ) throws IllegalArgumentException {
		// check for valid percent
		JvUtils.checkValidPercent ( p );

		// Assigned only after the check passes, so a rejected value leaves the old percent in
		// place.
		percent = p;
	}
}
