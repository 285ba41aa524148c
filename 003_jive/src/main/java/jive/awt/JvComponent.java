package jive.awt;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.LayoutManager;
import java.awt.MediaTracker;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.net.URL;

import jive.awt.event.JvEventListenerList;

/**
 * Lightweight base of the jive components: the hooks, double buffering and hint of
 * jive.UI.JvApplet on a java.awt.Container. The layout is null unless one is given.
 */
public class JvComponent extends Container implements ActionListener
{
    // size overrides
    private transient Dimension preferredSize = null;
    private transient Dimension minimumSize = null;

    // graphics helpers, also used by subclasses that buffer on their own
    protected transient Image offScreen = null;
    protected transient Dimension offScreenSize = null;
    protected transient Graphics offGraphics = null;

    /**
     * Width and Height are refreshed by setBounds and by update when the back buffer is rebuilt.
     */
    protected transient int Width, Height;

    protected transient FontMetrics fontMetrics = null;
    protected transient Font font = null;

    // mouse event flags for drag events
    private transient boolean isMouseDragging = false, isMouseDown = false;

    // the viewport hint
    private transient String fieldHint = "";

    // event listeners
    protected transient JvEventListenerList listenerList = new JvEventListenerList();

    // doublebuffering helper
    protected transient boolean doubleBuff = false;

    // a buffered repaint is waiting on the event queue
    private transient boolean updatePending = false;

    /**
     * Mouse events are enabled here so the mouse hooks run without any listener; the key hooks
     * need enableKeyEvents first. Nothing a subclass overrides is
     * called here, since subclass fields are not set yet.
     */
    public JvComponent()
    {
        super();
        enableEvents(AWTEvent.MOUSE_EVENT_MASK | AWTEvent.MOUSE_MOTION_EVENT_MASK);
        // apply system colors
        super.setBackground(JvSystemColor.control);
        super.setForeground(JvSystemColor.text);
    }

    public JvComponent(LayoutManager layout)
    {
        this();
        setLayout(layout);
    }

    public void actionPerformed( ActionEvent e ) {
        onAction(e);
    }

    public void addNotify()
    {
        super.addNotify();
        onAddToContainer();
    }

    public void enableFocusEvents() {
        this.enableEvents(AWTEvent.FOCUS_EVENT_MASK);
    }

    public void enableKeyEvents() {
        this.enableEvents(AWTEvent.KEY_EVENT_MASK);
    }

    public void enableMouseEvents() {
        this.enableEvents(AWTEvent.MOUSE_EVENT_MASK);
        this.enableEvents(AWTEvent.MOUSE_MOTION_EVENT_MASK);
    }

    /**
     * Paints at once on the screen, without waiting for the event queue.
     */
    public void fastRepaint()
    {
        if( !isShowing() ) return;
        Graphics g = getGraphics();
        if( g == null ) return;
        update( g );
        g.dispose();
        getToolkit().sync();
    }

    public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
        super.firePropertyChange(propertyName, oldValue, newValue);
    }

    /**
     * Returns the nearest enclosing Frame, or null when no ancestor is a Frame.
     */
    public Frame getFrame() {
        Component comp = this.getParent();
        while(comp != null)
        {
            if (comp instanceof Frame) return (Frame)comp;
            comp = comp.getParent();
        }
        return null;
    }

    public String getHint() {
        return this.fieldHint;
    }

    /**
     * A size set through the matching setter wins; null falls back to the AWT default.
     */
    public Dimension getMinimumSize()
    {
        if(this.minimumSize != null) return this.minimumSize;
        else return super.getMinimumSize();
    }

    public Dimension getPreferredSize()
    {
        if(this.preferredSize != null) return this.preferredSize;
        else return super.getPreferredSize();
    }

    protected void goFocus() {
        this.requestFocus();
    }

    /**
     * Loads a class-path image (absolute path) through this object's class and waits for it.
     * Returns null for a null or missing path.
     */
    public Image loadImageResource(String absResourcePath)
    {
        if( absResourcePath == null ) return null;
        URL url = getClass().getResource(absResourcePath);
        if( url == null ) return null;
        Image img = getToolkit().createImage(url);
        MediaTracker tracker = new MediaTracker(this);
        tracker.addImage(img, 0);
        try {
            tracker.waitForAll();
        } catch(InterruptedException ie) {
        }
        return img;
    }

    protected void onAction( ActionEvent e ) {
    }

    protected void onAddToContainer() {
    }

    protected void onBeginMouseDrag( MouseEvent e ) {
    }

    protected void onEndMouseDrag( MouseEvent e ) {
    }

    protected boolean onKey( KeyEvent e ) {
        return false;
    }

    protected void onKeyPress( KeyEvent e ) {
    }

    protected void onKeyRelease( KeyEvent e ) {
    }

    protected boolean onMouse( MouseEvent e ) {
        return false;
    }

    protected void onMouseClick( MouseEvent e ) {
    }

    protected void onMouseDrag( MouseEvent e ) {
    }

    protected void onMouseEnter( MouseEvent e ) {
    }

    protected void onMouseExit( MouseEvent e ) {
    }

    protected void onMouseMove( MouseEvent e ) {
    }

    protected void onMousePress( MouseEvent e ) {
    }

    protected void onMouseRelease( MouseEvent e ) {
    }

    protected void onPaint( JvGraphics g ) {
    }

    protected void onPopup( MouseEvent e ) {
    }

    /**
     * Draws the own content, then the lightweight children. A lightweight has no native
     * background, so without double buffering the background is filled here first.
     */
    public synchronized void paint(Graphics g)
    {
        // With double buffering on, the first paint builds the buffer through update, which
        // paints again.
        if(doubleBuff)
        {
            if(offScreen == null) {
                this.update(g);
                return;
            }
            g.drawImage(offScreen, 0, 0, null);
        }
        else
        {
            Dimension size = this.getSize();
            g.setColor(this.getBackground());
            g.fillRect(0, 0, size.width, size.height);
            g.setColor(this.getForeground());
            this.onPaint(new JvGraphics(g));
        }
        super.paint(g);
    }

    protected final void processKeyEvent(KeyEvent e) {
        // If onKey returns true the press and release hooks are skipped; listeners still get the
        // event through super.
        boolean handled = this.onKey(e);
        if( !handled ) {
            switch( e.getID() ) {
                case KeyEvent.KEY_PRESSED:
                    this.onKeyPress( e );
                    break;
                case KeyEvent.KEY_RELEASED:
                    this.onKeyRelease( e );
                    break;
            }
        }
        super.processKeyEvent(e);
    }

    protected final void processMouseEvent(MouseEvent e) {
        // Listeners see the event before the hooks. A press requests focus even when onMouse
        // consumes it.
        super.processMouseEvent(e);
        if( e.isPopupTrigger() ) this.onPopup(e);
        if( e.getID() == MouseEvent.MOUSE_PRESSED ) this.goFocus();
        if( !this.onMouse(e) )
        {
            switch( e.getID() ) {
                case MouseEvent.MOUSE_CLICKED:
                    this.onMouseClick( e );
                    break;
                case MouseEvent.MOUSE_ENTERED:
                    this.onMouseEnter( e );
                    break;
                case MouseEvent.MOUSE_EXITED:
                    this.onMouseExit( e );
                    break;
                case MouseEvent.MOUSE_PRESSED:
                    isMouseDown = true;
                    this.onMousePress( e );
                    break;
                case MouseEvent.MOUSE_RELEASED:
                    isMouseDown = false;
                    if( isMouseDragging ) {
                        isMouseDragging = false;
                        this.onEndMouseDrag( e );
                    }
                    this.onMouseRelease( e );
                    break;
            }
        }
    }

    protected final void processMouseMotionEvent(MouseEvent e) {
        super.processMouseMotionEvent(e);
        if( e.isPopupTrigger() ) this.onPopup( e );
        if( !this.onMouse(e) )
        {
            switch( e.getID() ) {
                case MouseEvent.MOUSE_DRAGGED:
                    // The first drag event only fires onBeginMouseDrag; onMouseDrag starts with
                    // the second. The drag ends on the next release.
                    if( !isMouseDragging ) {
                        isMouseDragging = true;
                        this.onBeginMouseDrag( e );
                    } else this.onMouseDrag( e );
                    break;
                case MouseEvent.MOUSE_MOVED:
                    this.onMouseMove( e );
                    break;
            }
        }
    }

    /**
     * AWT never calls update on a lightweight, so a double-buffered component routes its repaints
     * to update itself (the whole component, from the event queue). A hidden one drops its buffer
     * so that the next paint rebuilds it.
     */
    public void repaint(long tm, int x, int y, int width, int height)
    {
        if( !doubleBuff ) {
            super.repaint(tm, x, y, width, height);
            return;
        }
        if( !isShowing() ) {
            offScreen = null;
            return;
        }
        if( updatePending ) return;
        updatePending = true;
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                updatePending = false;
                fastRepaint();
            }
        });
    }

    public void setBounds(int x, int y, int width, int height)
    {
        Rectangle old = getBounds();
        super.setBounds(x, y, width, height);
        // Caches the bounds AWT actually applied.
        Rectangle r = getBounds();
        Width = r.width;
        Height = r.height;
        // Only a change repaints: a lightweight's repaint repaints its parent, and components
        // that lay out their children while painting would otherwise repaint without end.
        if( !r.equals(old) ) this.repaint();
    }

    public void setDoubleBuffering( boolean value ) {
        boolean temp = doubleBuff;
        this.doubleBuff = value;
        // Only switching off drops the buffer; switching on builds it lazily at the next paint or
        // update.
        if( temp == true && doubleBuff == false ) {
            if( this.offGraphics != null ) this.offGraphics.dispose();
            this.offGraphics = null;
            this.offScreen = null;
            this.repaint();
        }
    }

    public void setHint( String value ) {
        this.fieldHint = value;
    }

    public void setMinimumSize(Dimension d) {
        this.minimumSize = d;
    }

    public void setPreferredSize(Dimension d) {
        this.preferredSize = d;
    }

    public synchronized void update(Graphics g)
    {
        // Without double buffering, update skips the background clear AWT normally does and paints
        // directly.
        if( !this.doubleBuff ) {
            paint(g);
            return;
        }
        Dimension size = this.getSize();
        // Nothing to buffer while the component has no area or no screen.
        if( size.width <= 0 || size.height <= 0 ) return;
        // The buffer is rebuilt only when missing or when the size changed.
        if((offScreen == null) || (size.width != offScreenSize.width) || (size.height != offScreenSize.height))
        {
            offScreen = this.createImage( size.width, size.height );
            if( offScreen == null ) return;
            offScreenSize = size;
            if( offGraphics != null ) offGraphics.dispose();
            offGraphics = offScreen.getGraphics();
            offGraphics.setFont( this.getFont() );
            Width   = offScreenSize.width;
            Height  = offScreenSize.height;
        }

        fontMetrics = offGraphics.getFontMetrics();
        font = offGraphics.getFont();

        // The buffer is cleared with the background each time because onPaint would otherwise
        // draw over the previous image.
        offGraphics.setColor(this.getBackground());
        offGraphics.fillRect(0, 0, size.width, size.height);
        offGraphics.setColor(this.getForeground());

        this.onPaint( new JvGraphics(offGraphics) );
        // paint then copies the finished buffer to the screen.
        this.paint( g );
    }
}
