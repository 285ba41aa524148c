package jive.image;

import java.awt.image.ColorModel;
import java.awt.image.DirectColorModel;

/**
* This filter lightens an image by the percentage set: each colour channel closes that share of
* its distance to 255.
*/
public class JvLightenFilter extends JvDarkenFilter {

	public JvLightenFilter ( double percent ) {
		super ( percent );
	}

	public int filterRGB ( int x, int y, int rgb ) {
		DirectColorModel	model = ( DirectColorModel ) ColorModel.getRGBdefault ();
		// Alpha is kept unchanged, so only the colour channels lighten.
		int					alpha = model.getAlpha ( rgb );
		int					red = model.getRed ( rgb );
		int					green = model.getGreen ( rgb );
		int					blue = model.getBlue ( rgb );

		return 	( alpha << 24 ) |
				( ( red + ( int ) ( ( 255 - red ) * percent ) ) << 16 ) |
				( ( green + ( int ) ( ( 255 - green ) * percent ) ) << 8 ) |
				( blue + ( int ) ( ( 255 - blue ) * percent ) );
	}
}
