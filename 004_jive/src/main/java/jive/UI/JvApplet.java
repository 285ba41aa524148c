/*
 * Provides a base applet that turns AWT focus, key and mouse events into overridable on* hooks,
 * tracking mouse-down and drag state so a drag is reported as begin, move and end. Painting goes
 * through onPaint, either directly or into an off-screen image when double buffering is on, where
 * update redraws the buffer and paint copies it to the screen. setBounds caches Left, Top, Width
 * and Height and calls onResize, and size getters honour explicit preferred, minimum and maximum
 * overrides. The constructor enables mouse events, applies system colours and registers the
 * instance with JvSystem.setApplet.
 */
package jive.UI;

import java.applet.Applet;
import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import jive.awt.JvGraphics;
import jive.awt.JvSystemColor;
import jive.awt.event.JvEventListenerList;
import jive.lang.JvSystem;

/**
 * User components should extend this class when deriving from
 * Applet.
 */
public abstract class JvApplet extends Applet
    implements ActionListener, Serializable
{
    // size overrides
    private transient Dimension preferredSize = null;
    /**
     * A null override means the superclass size is returned; the same holds for maximumSize and
     * preferredSize.
     */
    private transient Dimension minimumSize = null;
    private transient Dimension maximumSize = null;

    // graphics helpers
    private transient Image offScreen = null;
    /**
     * Size the off-screen image was created for; update compares it with the current size to
     * decide when to rebuild the buffer.
     */
    private transient Dimension offScreenSize = null;

    /**
     * Updated by setBounds, and Width and Height also by update whenever the off-screen buffer is
     * rebuilt.
     */
    protected transient int Width, Height, Top, Left;

    private transient Graphics offGraphics = null;

    /**
     * Refreshed from the off-screen graphics on every double-buffered update, so they stay null
     * until the first buffered paint.
     */
    protected transient FontMetrics fontMetrics = null;
    protected transient Font font = null;

    // mouse event flags for drag events
    private transient boolean isMouseDragging = false, isMouseDown = false;

    // the viewport hint
    private transient String fieldHint = "";

    // event listeners
    protected transient JvEventListenerList listenerList = new JvEventListenerList();

    // doublebuffering helper
    private transient boolean doubleBuff = false;

    public JvApplet()
    {
        // initialise component
        super();

        // handle mouse events
        this.enableMouseEvents();

        // apply system colors
        this.setBackground(JvSystemColor.control);
        this.setForeground(JvSystemColor.text);

        // set the application to the applet
        JvSystem.setApplet(this);

        // initial repaint
        this.repaint();
    }

    /**
     * Returns a new Dimension of the current size, ignoring any preferred-size override.
     */
    public Dimension _getPreferredSize() {
        return new Dimension(this.getSize());
    }

    /**
     * Sealed so subclasses handle actions through onAction.
     */
    public final void actionPerformed( ActionEvent e ) {
        onAction(e);
    }

    /**
     * Calls onAddToContainer only after the superclass has created the peer, so the hook can use
     * native resources.
     */
    public synchronized void addNotify()
    {
        // reimplement for paint hooks
        super.addNotify();

        // fire onAddToContainer
        onAddToContainer();
    }

    /**
     * Focus and key events reach processFocusEvent and processKeyEvent only once these masks are
     * enabled or a matching listener is registered; the constructor enables only the mouse masks.
     */
    protected void enableFocusEvents() {
        this.enableEvents(AWTEvent.FOCUS_EVENT_MASK);
    }

    protected void enableKeyEvents() {
        this.enableEvents(AWTEvent.KEY_EVENT_MASK);
    }

    protected void enableMouseEvents() {
        this.enableEvents(AWTEvent.MOUSE_EVENT_MASK);
        this.enableEvents(AWTEvent.MOUSE_MOTION_EVENT_MASK);
    }

    public boolean getDoubleBuffering() {
        return this.doubleBuff;
    }

    /**
     * Walks up the container chain and returns the nearest enclosing Frame, or null when the
     * applet has no Frame ancestor.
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

    /**
     * getHeight, getWidth, getX and getY all read a fresh bounds rectangle instead of the cached
     * Width, Height, Left and Top fields.
     */
    public int getHeight() {
        return this.getBounds().height;
    }

    public String getHint() {
        return this.fieldHint;
    }

    public boolean getIsMouseDragging() {
        return this.isMouseDragging;
    }

    public JvGraphics getJvGraphics() {
        return new JvGraphics(this.getGraphics());
    }

    public Dimension getMaximumSize()
    {
        if(this.maximumSize != null) return this.maximumSize;
        else return super.getMaximumSize();
    }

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

    public int getWidth() {
        return this.getBounds().width;
    }

    public int getX() {
        return this.getBounds().x;
    }

    public int getY() {
        return this.getBounds().y;
    }

    protected void goFocus() {
        this.requestFocus();
    }

    protected void onAction( ActionEvent e ) {
    }

    protected void onAddToContainer() {
    }

    protected void onBeginMouseDrag( MouseEvent e ) {

    }

    protected void onEndMouseDrag( MouseEvent e ) {
    }

    protected void onFocusGained( FocusEvent e ) {
    }

    protected void onFocusLost( FocusEvent e ) {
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

    protected void onResize(int x, int y, int w, int h) {

    }

    /**
     * Paint is sealed for doublebuferring. This must be the final drawing hook available
     * to user components.
     */
    public final synchronized void paint(Graphics g)
    {
        // On the first buffered paint the buffer does not exist yet, so update builds and fills
        // it; update's own nested paint call then finds offScreen set and copies the image instead
        // of recursing further.
        if(doubleBuff)
        {
            if(offScreen == null) this.update(g);
            g.drawImage(offScreen, 0, 0, null);
        }
        else this.onPaint(new JvGraphics(g));
    }

    /**
     * The hook runs before super so onFocusGained and onFocusLost see the event before registered
     * FocusListeners.
     */
    protected final void processFocusEvent(FocusEvent e) {
        switch( e.getID() ) {
            case FocusEvent.FOCUS_GAINED:
                this.onFocusGained(e);
                break;
            case FocusEvent.FOCUS_LOST:
                this.onFocusLost(e);
                break;
        }
        super.processFocusEvent( e );
    }

    protected final void processKeyEvent(KeyEvent e) {
        // Returning true from onKey suppresses onKeyPress and onKeyRelease, but super still
        // delivers the event to KeyListeners; KEY_TYPED never reaches a specific hook.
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
        // Listeners are served first; the popup trigger and the focus request on press run even
        // when onMouse later claims the event.
        super.processMouseEvent(e);
        if( e.isPopupTrigger() ) this.onPopup(e);
        if( e.getID() == MouseEvent.MOUSE_PRESSED ) this.goFocus();
        // When onMouse returns true the specific hooks and the isMouseDown and drag bookkeeping
        // are skipped for that event.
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
                    // A release after dragging fires onEndMouseDrag before onMouseRelease and
                    // clears the drag flag so the next drag starts fresh.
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
                    // The first drag event of a gesture fires only onBeginMouseDrag; later ones
                    // fire onMouseDrag until a release clears the flag.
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

    private void readObject(ObjectInputStream _s) throws ClassNotFoundException, IOException {
        // Transient fields come back at their type defaults (null, false, 0) rather than their
        // initializers, so listenerList and fieldHint are restored here after deserialization.
        _s.defaultReadObject();
        listenerList = new JvEventListenerList();
        fieldHint = "";
    }

    /**
     * onResize receives the requested x and y but the width and height read back from getBounds.
     */
    public final void setBounds(int x, int y, int width, int height)
    {
        super.setBounds(x, y, width, height);
        Rectangle r = getBounds();
        Left = r.x;
        Top = r.y;
        Width = r.width;
        Height = r.height;
        onResize( x, y, Width, Height );
        this.repaint();
    }

    /**
     * Only switching from on to off releases the buffer; switching on leaves creation to the next
     * update, which sees offScreen is null.
     */
    public void setDoubleBuffering( boolean value ) {
        boolean temp = doubleBuff;
        this.doubleBuff = value;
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

    public void setMaximumSize(Dimension d) {
        this.maximumSize = d;
    }

    public void setMinimumSize(Dimension d) {
        this.minimumSize = d;
    }

    public void setPreferredSize(Dimension d) {
        this.preferredSize = d;
    }

    public final synchronized void update(Graphics g)
    {
        if( !this.doubleBuff ) {
            paint(g);
            return;
        } else {
            Dimension size = this.getSize();
            // The buffer is rebuilt when missing or when either dimension changes, for example
            // going from 100x50 to 120x50, and its font is reset to the component font.
            if((offScreen == null) || (size.width != offScreenSize.width) || (size.height != offScreenSize.height))
            {
                if( offGraphics != null ) offGraphics.dispose();
                offScreen = this.createImage( size.width, size.height );
                offScreenSize = size;
                offGraphics = offScreen.getGraphics();
                offGraphics.setFont( this.getFont() );
                Width   = offScreenSize.width;
                Height  = offScreenSize.height;
            }

            fontMetrics = offGraphics.getFontMetrics();
            font = offGraphics.getFont();

            // The persistent buffer still holds the previous frame, so it is cleared to the
            // background before onPaint draws.
            offGraphics.setColor(this.getBackground());
            offGraphics.fillRect(0, 0, size.width, size.height);

            this.onPaint( new JvGraphics(offGraphics) );
            this.paint( g );
        }
    }

    /**
     * Writes only the non-transient state; all graphics, size-override and listener fields are
     * transient and are skipped.
     */
    private void writeObject(ObjectOutputStream _s) throws IOException {
        _s.defaultWriteObject();
    }
}
