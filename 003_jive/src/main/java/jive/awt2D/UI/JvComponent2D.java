package jive.awt2D.UI;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.LayoutManager;
import java.awt.Rectangle;
import java.awt.Shape;

import jive.awt.JvComponent;
import jive.awt.JvGraphics;
import jive.awt.JvSystemColor;

// Hauptklasse
public abstract class JvComponent2D extends JvComponent
{
	// interner Clipbereich
	private transient int clipX = 0;
	/**
	 * clipX and clipY hold the origin of the last clip. update sets them each time, and paint
	 * draws the buffer image at this point.
	 */
	private transient int clipY = 0;
	/**
	 * clipW and clipH hold the size of the last painted area, capped to the component size. A
	 * change in them rebuilds the buffer.
	 */
	private transient int clipW = 0;
	private transient int clipH = 0;

	// Konstruktor
	public JvComponent2D()
		{
		// call constructor with NULL layout
		this( ( LayoutManager ) null );

		// Mouse events
		enableMouseEvents();

		// setze Darstellung im Hintergrund
		setBackground( JvSystemColor.control );

		// setze Darstellung im Vordergrund
		setForeground( JvSystemColor.text );

		// default FontInstanz
		setFont( new Font( "Dialog", Font.PLAIN, 11 ) );

		// refresh screen
		repaint();
		}

	// interner Konstruktor mit Layoutmanager
	protected JvComponent2D( LayoutManager ALayoutManager  )
		{
		// rufe Konstruktor der Superklasse auf super
		super( ALayoutManager );
		}


	// Prozedur Bildaufbau
	public synchronized  void paint( Graphics ag )
		{
		// nur bei doublebuff aus dem buffer zeichnen
		if( doubleBuff )
			{
			// wenn kein Buffer-Screen vorhanden, updaten eines erzeugen
			if( offScreen == null )
				update( ag );

			// zeichne wesentlichen ausschnitt
			ag.drawImage ( offScreen, clipX, clipY, null );
			}
		else
			{
			// onpaint falls nicht doubelb
			onPaint( new JvGraphics( ag ) );
			}
		}

	// updateprozedur: buffer neu zeichnen und ausgeben
	public synchronized   void update( Graphics ag )
		{
		// Without a Graphics, or with zero width or height, there is nothing to draw into and no
		// buffer is made.
		if(( ag == null ) || ( getWidth() == 0 ) || ( getHeight() == 0 ))
	 		return;

		// nur bei doublebuff
		if( !doubleBuff )
			{
			// Unlike the default AWT update, the background is not cleared here. paint hands ag
			// straight to onPaint.
			paint( ag );
			return;
			}

 		// arbeitsvar Weite clipDimension
		int clipW1 = clipW;
 
		// arbeitsvar Hoehe clipDimension
		int clipH1 = clipH;

		// arbeitsvar Position clipX 
		int clipX1 = clipX;
 
		// arbeitsvar Position clipY 
		int clipY1 = clipY;

		// ein ausschnitt
		Shape clip = ag.getClip();

		// Bereich mit der Schnittlinie
		Rectangle pp;

		// Bereich Wert
		if( clip != null )
	    	{
			// Positionen der Bereichbegrenzungen
			pp  = clip.getBounds();
			// Only the clip origin and the clip size are kept. The buffer covers the clip area,
			// not the whole component.
			clipX  = pp.x;
			clipY = pp.y;
		 	}
		else
	    	{
		    // ursprung
			clipY  = clipX = 0;
		
	 		// Bereich mit der Schnittlinie
			pp = getBounds();
	    	}
		
		// Weite / Hoehe Info
		clipW = pp.width;
		// The clip bounds give the size, or the full bounds when ag has no clip.
		clipH = pp.height;

		// auf komponentengroesse begrenzen
		if( clipW > getWidth())
	    	clipW = getWidth();
		// Capping keeps the buffer no larger than the component even when the clip reaches past
		// it.
		if( clipH > getHeight())
		    clipH = getHeight();
		
		// bb is true when the buffer must be made anew: on the first call, or when the size
		// differs, e.g. going from 200x100 to 200x120. With the same size, the image and its
		// Graphics are reused.
		boolean bb = false;

		// Dimensionsobjekt erzeugen
		Dimension pf = new Dimension( clipW, clipH );

		// Screendefinition
		if( offScreen == null )
	    	bb = true;
		else if( pf.width != offScreenSize.width || pf.height != offScreenSize.height )
	      	bb = true;

		// erzeuge neuinstanz, nur wenn nicht vorhanden oder groesse geaendert
	  	if( bb)
	    	{
		    // erzeuge screen
			offScreen = createImage( pf.width, pf.height );

			// offscreensize
			offScreenSize = pf;

			// offGraphics
			if( offGraphics != null )
				offGraphics.dispose();
			offGraphics = offScreen.getGraphics();

 	 		// Font
			offGraphics.setFont( getFont());

			// size
			Width = offScreenSize.width;

			// size
			Height = offScreenSize.height ;
			}

		// setze Hintergrundfarbe
		offGraphics.setColor( getBackground());

		// fill rectangle
   		offGraphics.fillRect( 0, 0, pf.width, pf.height );

		// in den buffer zeichnen
		offGraphics.translate( -clipX, -clipY );
		onPaint( new JvGraphics( offGraphics ) );
		offGraphics.translate( clipX, clipY );

		// buffer ausgeben
		paint( ag );
		}

}	// end of Component
