package jive.awt2D.UI;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;

import jive.awt.JvComponent;
import jive.awt.JvGraphics;
import jive.awt.JvSystemColor;
import jive.awt2D.iJvContent2D;
import jive.awt2D.iJvScaleManager2D;
import jive.util.JvPrint;

/** JvAxis2D: Achsenlineal der 2D-Ansicht mit Teilstrichen und Beschriftung,
	horizontal (HOR) oder vertikal (VERT) ausgerichtet
*/
class JvAxis2D extends JvComponent
{
	// orientation
	public static final int VERT = 0;
	/**
	 * Only VERT and HOR are handled. With any other orientation, onPaint and drawMark draw
	 * nothing.
	 */
	public static final int HOR  = 1;

	// ..Orientation: VERT / HOR
	protected int fieldOrientation = HOR;

	// content
	protected iJvContent2D fieldContent = null;

	// font
	protected Font fieldFont = new Font( "dialog", Font.PLAIN, 9 );

	// step size in Content-Einheiten, wird in tuneStep aus scale bestimmt
	protected double fieldStep = 50;

	// anzahl teilstriche zwischen zwei beschriftungen
	protected int textStep = 2;

	// start in pixel
	protected int pixelStart = 0;

	// pixel bei step
	protected int pixelStep;

	// Zahlendarstellung, aus Genauigkeit abgeleitet
	protected String formatString = "%.3f";

	// Punktanzeige
	protected Point markPoint = null;

	// Konstruktor mit Default-Orientierung Horizontal
	JvAxis2D()
		{
		// A default axis is horizontal and has no content, so it paints only its background until
		// setContent is called.
		this( HOR );
		}

	// Konstruktor
	JvAxis2D( int AOrientation )
		{
		// Orientierungsfeld initialisieren
		fieldOrientation = AOrientation;
		}

	// prozedur wenn modus HOR gesetzt
	protected  void drawHor( JvGraphics AGraphics )
		{
                // nur wenn Content gesetzt
                if( fieldContent == null )
			return;

		// Font und Settings setzen
		AGraphics.setFont( fieldFont );
		// The tuneStep call below picks the step as the smallest power of ten, starting at
		// 0.00001, whose translateCut length is at least 5 pixels. It drops one decimal place per
		// power. For example, if 0.1 maps to under 5 pixels and 1 maps to 8, then fieldStep is 1,
		// formatString is "%.1f" and textStep is 5 because 8 < 20.
		AGraphics.setColor( JvSystemColor.text );

		// tunestep->format, textStep, fieldStep, pixelStep
		tuneStep( AGraphics,  fieldContent.getScale());

		// Clientbereich als Dimension
		Dimension dim = getSize();

		// Arbeitsvariablen
		int nX = 0;   // x Pixel
		// The label value is kept in content units and printed through formatString, so the number
		// of decimals follows the step size.
		double nY = 0;   // Achsenwert

		// grundlinie bei height - 1 wg breite der Linie
		AGraphics.drawLine( 0, dim.height - 1, dim.width, dim.height - 1 );

		// initialisiere nX und nY
		nX = pixelStart;
		// Value 0 belongs to the tick at pixelStart. The label counter starts at textStep, so this
		// first tick is labeled and then every textStep-th tick after it.
		nY = 0;

		// top at height /2
		int ii = ( dim.height / 2);

		// oberkante der kurzen teilstriche
		int iii = ii + ( dim.height / 3);

		// textstep
		int iiii = textStep;

		// schleife alle schritte
		while( nX < dim.width )
			{
			// erhoehe textstep iiii
			iiii++;

			// beschrifteter teilstrich
			if( iiii >= textStep )
				{
				// reset counter
				iiii = 0;

				// zeichne vertical lines bis unterkante
				AGraphics.drawLine( nX, ii, nX, dim.height );

				// zweite linie
				AGraphics.drawLine( nX + 1, ii, nX + 1, dim.height );

				// printroutine erzeugen
				JvPrint pp = new JvPrint( formatString );

				// beschriftung ueber dem teilstrich
				AGraphics.drawString( pp.format( nY ), nX, ii );
				}
			else
				{
				// kurzer teilstrich
				AGraphics.drawLine( nX, iii, nX, dim.height );
				}
			//erhoehe schritt in pixel fuer translateresult
			nX += pixelStep;

			// erhoehe achsenwert um schrittweite
			nY += fieldStep;
			}
		}

	// mark
	private void drawMark( JvGraphics AGraphics )
		{
		// nur wenn setMark benutzt
		if( markPoint != null )
			{
			// size der komponente
			Dimension dim = getSize();

			// brighther
			AGraphics.setColor( getBackground().brighter() );

			// pruefe orientierung: Linie zeichnen
			switch( fieldOrientation )
				{
				// The vertical axis marks the mouse row with a horizontal line across its full
				// width. onPaint draws the mark before the scale, so ticks and labels cover it.
				case VERT:
					AGraphics.drawLine( 0, markPoint.y, dim.width, markPoint.y );
					break;
				// The horizontal axis marks the mouse column with a line from top to bottom.
				case HOR:
					AGraphics.drawLine( markPoint.x, 0, markPoint.x, dim.height );
					break;
				}
	   		}
	  	}

	// prozedur für grafische Darstellung wenn modus VERT gesetzt
	protected void drawVert( JvGraphics AGraphics )
		{
		// nur wenn Content gesetzt
		if( fieldContent == null )
			return;
 
		// Font und Settings setzen
		AGraphics.setFont( fieldFont );
		AGraphics.setColor( JvSystemColor.text );

		// tunestep->format, textStep, fieldStep, pixelStep
		tuneStep( AGraphics,  fieldContent.getScale());
                                                  
		// Clientbereich als Dimension
		Dimension dim = getSize();
 
		// Arbeitsvariable deklarieren
		int nY = 0;   // y Pixel
		// Here the roles are swapped: nY is the pixel row and nX is the axis value, because the
		// values run along y.
		double nX = 0;   // Achsenwert

		// grundlinie bei width - 1 wg breite der Linie
		AGraphics.drawLine( dim.width - 1, 0, dim.width - 1, dim.height );

		// initialisiere nX und nY
		nY = pixelStart;
		// Counting starts at pixelStart, the lower edge of the owner, and moves upward while the
		// row is at least 0. Values therefore grow toward the top.
		nX = 0;

		// height
		int ii = dim.height;

		// left at width / 2
		int iii = ( dim.width / 2);

		// grenzlinieleft auf drittel width
		int iiii = iii + ( dim.width / 3);

		// textstep
		int  nTextStep = textStep;

		// schleife alle schritte
		while( nY >= 0 )
			{
			// erhoehe textstep counter
			nTextStep++;

			// beschrifteter teilstrich
			if( nTextStep >= textStep )
				{
				// reset Textstep
				nTextStep = 0;
  
				// zeichne horizontale linie bis rechte kante
				AGraphics.drawLine( iii, nY, dim.width, nY );
    
				// zweite linie
				AGraphics.drawLine( iii, nY + 1, dim.width, nY + 1 );

				// printroutine erzeugen
				JvPrint pp = new JvPrint( formatString );

				// beschriftung am linken rand
				AGraphics.drawString( pp.format( nX ), 1, nY );
				}
			else
				{
				// kurzer teilstrich ab iiii
				AGraphics.drawLine( iiii, nY, dim.width, nY );
				}
		
			// decrease schritt in pixel fuer translateresult
			nY -= pixelStep;

			// erhoehe achsenwert um schrittweite
			nX += fieldStep;
			}
		}

	// Getter: Größe der Komponente
	public Dimension getPreferredSize()
		{
		// Dimension 40 mal 40
		return new Dimension ( 40, 40 );
		}

	// prozedur fuer paint-objektdarstellung
	protected void onPaint( JvGraphics AGraphics )
		{
		// bounds der komponente
		Rectangle rr = getBounds();

		// setze left to 0
		rr.x = 0;

		// setze top to 0
		rr.y = 0;

		// markierungslinie zeichnen
		drawMark( AGraphics );

		// starte richtige prozedur abhaengig  von Orientierung
		switch( fieldOrientation )
			{
			// wenn orientiert auf vertikal
			case VERT:
				drawVert( AGraphics );
				break;

			// wenn orientiert auf horizontal
			case HOR:
				drawHor( AGraphics );
				break;
			}
		}

	// (wird von Home verwendet)
	// Setzen des contents objekts
	void setContent( iJvContent2D AContent )
		{
		// referenz setzen
		fieldContent = AContent;
		}

	// MARK
	// Setter: Markierungspunkt in pixel, je nach ORIENTIERUNG x oder y verwendet
	void setMarkPoint( Point APoint )
		{
		// punkt setzen
		markPoint = APoint;

		// repaint
		repaint();
		}

	// Setzen Pixelstart
	void setPixelStart( int AStart)
		{
		// pixelStart is the pixel inside this axis where value 0 lies. JvHome2D sets it from the
		// owner position minus the scroll offset.
		pixelStart = AStart;
		// Every tick position depends on pixelStart, so the whole axis must be redrawn.
		repaint();
		}

	// sichtbarkeit setzen
  	public void setVisible( boolean AValue )
		{
		// The axis must already have a parent, otherwise getParent() is null. The parent is laid
		// out again so its layout follows the shown or hidden axis.
		super.setVisible( AValue );

		// parent neu layouten
		getParent().doLayout();
		}

	// intern
	// bestimmt fieldStep, pixelStep, formatString und textStep aus dem scale
	private  void tuneStep( JvGraphics AGraphics, iJvScaleManager2D AScaleManager )
		{
		// nachkommastellen
		int ii = 6;

		// parameter fuer translate
		double dd = 0.00001;

		// translate length
		int iii = AScaleManager.translateCut( dd );

		// erhoehe zehnerpotenz bis schritt mindestens 5 pixel
		while( iii < 5 )
	   		{
			// naechste zehnerpotenz
			dd *= 10;

			// pixel fuer diesen schritt
			iii = AScaleManager.translateCut( dd );

			// eine nachkommastelle weniger
			ii--;
	   		}

      	// format
		formatString = "%." + String.valueOf( Math.max( ii, 0 ) ) + "f";

    	// schrittweite
		fieldStep = dd;

		// pixelstep result
		pixelStep = AScaleManager.translateCut( fieldStep );

    	// textstep abhaengig von 20 pixel 
		if( pixelStep < 20 )
	 		textStep = 5;
		else 
	 		textStep = 2;
		}
	}
