/*
 * Builds the titled frame around the map view and a popup menu of fixed zoom levels, then turns a
 * chosen zoom command into a zoom percentage on the content of the owning JvApplet2D.
 * JvApplet2D.init creates the panel and then calls setBrowserApplet, which must happen before any
 * zoom command arrives.
 */
package jive.applet2D;

import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

import jive.awt.JvBorderPanel;

public class JvMapFramePanel2D extends JvBorderPanel {

    private static final String MA_EXIT  = "ma.exit";

    private static final String MA_LOAD  = "ma.load";

    private static final String MA_200   = "ma.200";

    private static final String MA_175   = "ma.175";

    private static final String MA_150   = "ma.150";

    private static final String MA_125   = "ma.125";

    private static final String MA_100   = "ma.100";

    private static final String MA_75    = "ma.75";

    private static final String MA_50    = "ma.50";

    private static final String MA_25    = "ma.25";

    private static final String MA_DEBUG = "ma.debug";

    /**
     * Zoom menu built in addNotify; each addNotify call builds a fresh menu and replaces the
     * previous one.
     */
    PopupMenu pop;

    /**
     * Внешний апплет - браузер
     *
     */

    JvApplet2D browserApplet;

    /**
     * Конструктор
     *
     */

    public JvMapFramePanel2D() {

        // Placeholder caption; JvApplet2D.showPage replaces it with "[ title ]" after each
        // successful page load.
        super( "[..]" );

    }

    /**
     * Действие по добавлению компонента к иерархии:
     * создание попап-меню масштабирования.
     *
     */

    public void addNotify() {

        MenuItem m;

        // The superclass step runs first, so the menu is only built once the panel has joined a
        // container hierarchy.
        super.addNotify();

        pop = new PopupMenu( "MapPop" );

        // Each item's action command matches one constant tested in onAction, and this panel is
        // each item's listener.
        m = new MenuItem( "200%" );
        m.setActionCommand( MA_200 );
        m.addActionListener( this );
        pop.add( m );

        m = new MenuItem( "175%" );
        m.setActionCommand( MA_175 );
        m.addActionListener( this );
        pop.add( m );

        m = new MenuItem( "150%" );
        m.setActionCommand( MA_150 );
        m.addActionListener( this );
        pop.add( m );

        m = new MenuItem( "125%" );
        m.setActionCommand( MA_125 );
        m.addActionListener( this );
        pop.add( m );

        m = new MenuItem( "100%" );
        m.setActionCommand( MA_100 );
        m.addActionListener( this );
        pop.add( m );

        m = new MenuItem( "75%" );
        m.setActionCommand( MA_75 );
        m.addActionListener( this );
        pop.add( m );

        m = new MenuItem( "50%" );
        m.setActionCommand( MA_50 );
        m.addActionListener( this );
        pop.add( m );

        m = new MenuItem( "25%" );
        m.setActionCommand( MA_25 );
        m.addActionListener( this );
        pop.add( m );

    }

    /**
     * Обработчик команд меню масштабирования
     *
     */

    protected void onAction( ActionEvent e ) {

        // Compares the command against each zoom constant in turn; for example "ma.175" calls
        // setZoomPercent(175.0). Unknown commands do nothing. This needs browserApplet to be set
        // and the applet to have an owner, because getContent() returns null when it has none.
        if ( MA_200.equals( e.getActionCommand() ) ) {

            browserApplet.getContent().setZoomPercent( 200.0 );

        }

        if ( MA_175.equals( e.getActionCommand() ) ) {

            browserApplet.getContent().setZoomPercent( 175.0 );

        }

        if ( MA_150.equals( e.getActionCommand() ) ) {

            browserApplet.getContent().setZoomPercent( 150.0 );

        }

        if ( MA_125.equals( e.getActionCommand() ) ) {

            browserApplet.getContent().setZoomPercent( 125.0 );

        }

        if ( MA_100.equals( e.getActionCommand() ) ) {

            browserApplet.getContent().setZoomPercent( 100.0 );

        }

        if ( MA_75.equals( e.getActionCommand() ) ) {

            browserApplet.getContent().setZoomPercent( 75.0 );

        }

        if ( MA_50.equals( e.getActionCommand() ) ) {

            browserApplet.getContent().setZoomPercent( 50.0 );

         }

        if ( MA_25.equals( e.getActionCommand() ) ) {

            browserApplet.getContent().setZoomPercent( 25.0 );

        }

    }

    /**
     * Обработчик вызова попап-меню; ничего не делает
     *
     */

    protected void onPopup( MouseEvent e ) {}

    /**
     * Links the panel to the applet whose content the zoom commands change.
     */
    void setBrowserApplet( JvApplet2D applet ) {

        browserApplet = applet;

    }

}
