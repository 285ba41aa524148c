package jive.awt2D.UI;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

import jive.awt.JvCastleLayout;
import jive.awt.JvComponent;
import jive.awt.JvPanel;
import jive.awt.JvScrollBar;
import jive.awt.JvSystemColor;
import jive.awt.JvViewport;
import jive.awt.event.JvChangeEvent;
import jive.awt.event.JvChangeListener;
import jive.awt2D.JvDimension2D;
import jive.awt2D.event.JvContentChangeEvent2D;
import jive.awt2D.event.iJvContentListener2D;
import jive.awt2D.iJvChild2D;
import jive.awt2D.iJvContent2D;
import jive.awt2D.iJvOwner2D;
import jive.awt2D.iJvScaleManager2D;

/**
 * JvHome2D places the owner in a pane inside a viewport, with axisX to the north, axisY to the
 * west and scrollbars to the south and east. It listens to the scrollbars, to content changes and
 * to mouse motion over the owner.
 */
public class JvHome2D extends JvComponent
	implements
		JvChangeListener,
		AdjustmentListener,
		iJvContentListener2D,
		MouseMotionListener
{
	// referenz zum OWNER
	private iJvOwner2D fieldOwner = null;

	// referenz zum Content des OWNER
	private iJvContent2D content = null;

	// referenz zum ownerpane
	private JvOwnerPane ownerPane;

	// referenz zum viewport
	private JvViewport viewPort;

	// refernz zum axisx
	private JvAxis2D axisX;

	// referenz zum axisy
	private JvAxis2D axisY;

	// Layoutmanager
	private JvCastleLayout layout = new JvCastleLayout();

	// Flag zum Darstellen
	private boolean fieldShowAxis = true;

	// scrollbar x
	private JvScrollBar scrollX;

	// scrollbar y
	private JvScrollBar scrollY;

	// Konstruktor intern
	private JvHome2D()
		{
		}

	// konstruktor (owner)
	public JvHome2D( iJvOwner2D AOwner )
		{
		// lege Referenz auf OWNER fest
		setOwner( AOwner );

		// erzeuge viewport
		viewPort = new JvViewport();

		// setze Darstellung im Hintergrund
		viewPort.setBackground( JvSystemColor.control );

		// gleiches fuer axis x
		axisX = new JvAxis2D( JvAxis2D.HOR );

		// gleiches fuer axis y
		axisY = new JvAxis2D( JvAxis2D.VERT );

		// lege Layoutverfahren fest
		setLayout( new JvCastleLayout() );

		// erzeuge pane fuer Objekte
		ownerPane = new JvOwnerPane( fieldOwner );

		// setze Darstellung im Hintergrund
		ownerPane.setBackground( JvSystemColor.control );

		// Layoutmanager loeschen
		ownerPane.setLayout( null );

		// setze Groesse
		ownerPane.setSize( 1000, 1000 );

		// haenge panel ins viewport
		viewPort.add( ownerPane );

		// haenge Objekt ins panel ein
		ownerPane.add(( Component ) ( AOwner ) );

		// haenge listener ein
		viewPort.addChangeListener( this );

		// content fuer achse
		axisX.setContent( AOwner.getContent() );

		// setze content fuer y achse
		axisY.setContent( AOwner.getContent() );

		// doublebuffering fuer x
		axisX.setDoubleBuffering( true );

		// doublebuffering fuer Y
		axisY.setDoubleBuffering( true );

		// erzeuge panel
		Container pp = new JvPanel();

		// lege Layoutmanager fest
		pp.setLayout( new JvCastleLayout() );

		// panel in die mitte
		add( "Center", pp );

		// add viewport
		pp.add( "Center", viewPort );
		// The axes sit in the inner panel next to the viewport. The scrollbars are added to this
		// outer container, outside that panel.
		pp.add( "West", axisY );
		pp.add( "North", axisX );

		// scrollbar initialisieren (0 = horizontal)
		scrollX = new JvScrollBar( 0 );

		// setze Viewport
		scrollX.setViewport( viewPort );

		// adjustmentlistener einhaengen
		scrollX.addAdjustmentListener( this );
 
		// scrollbar initialisieren (1 = vertikal)
		scrollY = new JvScrollBar( 1 );

		// setze Viewport
		scrollY.setViewport( viewPort );

		// adjustmentlistener einhaengen
		scrollY.addAdjustmentListener( this );
 
		// haenge scrollbar ein
		add( "South", scrollX );
		add( "East", scrollY );
		}

	// Prozedur Komponente zu dr vorbereiten
	public void addNotify()
		{
		// rufe Prozedur der Basis auf wg super
		super.addNotify();

		// passe owner an
		adjustOwner();
		}

	// Prozedur scrollbar geaendert: viewport verschieben
	public  final void adjustmentValueChanged( AdjustmentEvent AEvent )
		{
		// nur wenn source scrollbar
		if( AEvent.getSource() instanceof JvScrollBar )
	 		{
			// Only JvScrollBar sources reach here. scrollX and scrollY each change just their own
			// coordinate of the view position.
			JvScrollBar pp = ( JvScrollBar ) AEvent.getSource();

			// wenn source horizontal axis
			if( pp.equals( scrollX ))
				{
				// hole aktuelle  viewportposition
				Point ppp = viewPort.getViewPosition();
				// The y part of the view position stays as it is.
				ppp.x = AEvent.getValue();
				viewPort.setViewPosition( ppp );
	    		}

			// wenn source vertical axis
			if( pp.equals( scrollY ))
				{
				// hole aktuelle  viewportposition
				Point ppp = viewPort.getViewPosition();
				// The x part of the view position stays as it is.
				ppp.y = AEvent.getValue();
				viewPort.setViewPosition( ppp );
                }

			// viewrect abfragen
			viewPort.getViewRect();

			// passe owner an
			adjustOwner();
	 	  	}
	  	}

	// Prozedur owner anpassen
  	private void adjustOwner()
		{
    	// rand links des OWNER im pane
		int ii = 50;

		// rand oben des OWNER im pane
		int iii = 50;

		// hole Zeichnungsinfo vom content
		iJvScaleManager2D pp = content.getScale();
		// content must be non-null here. setOwner leaves it null when the owner has no content,
		// and this method runs from addNotify and doLayout.
		JvDimension2D ppp = content.getSize();
		int nWidth = pp.translateCut( ppp.width );
		int nHeight = pp.translateCut( ppp.height );
		// The owner rectangle in pane coordinates has its top-left at the 50-pixel margin, and its
		// size is the content size turned into pixels. The axis pixelStart values below are taken
		// from it minus the view position. For example, with the owner at y 50, view y 0 and
		// height 300, axisY starts at 350.
		Rectangle pf = new Rectangle( ii, iii, nWidth, nHeight );

		// groesse des pane: owner plus rand auf beiden seiten
		int nPaneWidth = nWidth + ii * 2;
		// The pane adds the margin on both sides but is never smaller than the view. For example,
		// an owner 400 wide gives 500, but a view 600 wide makes it 600.
		int nPaneHeight = nHeight + iii * 2;
    
		// Position des Viewports
		Rectangle pfp = getViewRect();

		// Weite mindestens viewport
		if( nPaneWidth < pfp.width )
			nPaneWidth = pfp.width;
		
		// Hoehe pruefen
		if( nPaneHeight < pfp.height )
			nPaneHeight = pfp.height;

		// setze neue Groessenparameter
		ownerPane.setSize( nPaneWidth, nPaneHeight );
 
		// setze Groessenparameter des OWNER
		fieldOwner.setBounds( pf );
 
		// setze PIXEL Parameters der Achsen
		axisX.setPixelStart( pf.x - pfp.x );
 
		// y achse beginnt an der unterkante des OWNER
		axisY.setPixelStart( pf.y - pfp.y + pf.height );
		}

	// CONTENT LISTENER...
	// Prozedur wenn content sich aendert
	public void contentChanged( JvContentChangeEvent2D AEvent  )
		{
		// behandle aktuelle anforderung
		switch( AEvent.getID())
			{
			// IDs 1 and 2 only refresh the axes and the pane layout. Any ID not listed here is
			// ignored.
			case 1:
			case 2:
			    // repaint
				axisX.repaint();
				axisY.repaint();

				// inhalt anpassen
				adjustOwner();
				break;

			// IDs 3 and 5 also redraw the owner. The cast requires content to implement
			// iJvChild2D, otherwise a ClassCastException follows.
			case 3:
			case 5:
				axisX.repaint();
	 			axisY.repaint();

				// inhalt anpassen
				adjustOwner();

				// owner neu zeichnen
				( ( iJvChild2D ) content ).getOwner().redraw();
				break;
			}
		}

	// Prozedur der Komponente layout vorbereiten
	public void doLayout()
		{
		// rufe Prozedur der Basis auf wg super
		super.doLayout();

		// passe owner an
		adjustOwner();
		}

	// Getter: Achsen anzeigen
	public boolean getShowAxis()
		{
		// Flag 
		return fieldShowAxis;
		}

	// hole viewrect
	public Rectangle getViewRect()
		{
		// rueckgabe
		return viewPort.getViewRect();
		}

	// Prozedur wenn mouse mit knopf bewegt 
  	public void mouseDragged( MouseEvent AEvent )
		{
		}

	// Prozedur wenn mouse bewegt
  	public void mouseMoved( MouseEvent AEvent )
		{
    	// nur bewegungen ueber dem owner
		if( AEvent.getSource().equals( fieldOwner ))
	 		{
			// mausposition im owner
			Point pp = AEvent.getPoint();

			// bounds des OWNER
			Rectangle pf = fieldOwner.getBounds();

			// hole viewrect
			Rectangle pfp = getViewRect();

			// versatz des OWNER im viewport
			Point ppp_ = new Point();

			// versatz x
		 	ppp_.x = pf.x - pfp.x;

			// versatz y
            ppp_.y = pf.y - pfp.y;

			// Box fuer X AXIS
			axisX.getBounds();

			// Box for Y AXIS
			axisY.getBounds();

			// Punkt der Aktualposition
			Point ppp = new Point();

			// x im viewport
			ppp.x = pp.x + ppp_.x;
                  
			// y im viewport
			ppp.y = pp.y + ppp_.y;

			// posisitioniere axis X
			axisX.setMarkPoint( ppp );

			// posisitioniere axis Y
			axisY.setMarkPoint( ppp );
			}
		}

	// viewport auf ursprung zuruecksetzen
	public void resetViewport()
		{
		// setze viewposition auf 0
		viewPort.setViewPosition( new Point ( 0, 0));
		}

	// Prozedur ... bildlauf horizontal
  	protected void scrollHor( double ADiff )
    	{
		// position des viewports
		Point pp = viewPort.getViewPosition();
      
		// verschiebung in pixel
    	int ii = ( fieldOwner.getContent().getScale().translate( ADiff, 0).x );

		// neue Position
	    pp.x += ii;

		// position des viewports
		viewPort.setViewPosition( pp );
	  	}

	// Prozedur ... bildlauf vertikal
	protected void scrollVert( double ADiff )
		{
		// position des viewports
		Point pp = viewPort.getViewPosition();

		// verschiebung in pixel
		int ii = ( fieldOwner.getContent().getScale().translate( 0, ADiff ).y );

		// neue Position
		pp.y += ii;

		// position des viewports
		viewPort.setViewPosition( pp );
	    }

	// Setzen des Besitzers
  	public void setOwner( iJvOwner2D AOwner )
		{
		// mousemotion listener beim alten owner entfernen
 		if( fieldOwner != null )
			fieldOwner.removeMouseMotionListener( this );

		// content listener beim alten content entfernen
		if( content != null )
			content.removeContentListener( this );

		// referenz Besitzer setzen
		fieldOwner = AOwner;

	    // wenn Feld immer noch Null
		if( fieldOwner == null )
	 		{
	    	// protocol to console
	    	System.err.println( "ERROR - " + toString() + " : constructor or setOwner()  failed - OWNER is null" );

	    	// exit method
	    	return;
	 		}

		// referenz content holen
		content = fieldOwner.getContent();

		// wenn referenz auf content init
		if( content != null )
	    	{
			// als content listener anmelden
		    content.addContentListener( this );
		    }
		else
			{
	    	// protocol to console
	    	System.err.println( "ERROR - " + toString() + " : constructor failed - CONTENT OF OWNER is null" );
	  		}

		// mousemotion listener beim owner anmelden
		fieldOwner.addMouseMotionListener( this );
    	}

	// Setter: Achsen anzeigen oder verbergen
	public void setShowAxis( boolean AValue )
		{
    	// setze Feld
		fieldShowAxis = AValue;

		// setze achsen
		axisX.setVisible( fieldShowAxis );
		// Each setVisible also lays out that axis's parent panel. The doLayout below then reruns
		// adjustOwner against the changed view size.
		axisY.setVisible( fieldShowAxis );

		// layoutmanager aktivieren
	    doLayout();
		}

	// Prozedur wenn zustand im viewport geaendert wurde
	public void stateChanged( JvChangeEvent AEvent )
		{
		}
}
