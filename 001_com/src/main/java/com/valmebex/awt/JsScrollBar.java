/*
 * A scroll bar component that lays out its own two arrow buttons, a track and a thumb whose length
 * is proportional to extent over range, and turns mouse input into value changes. The constructor
 * runs installUI, which makes the bar its own layout manager, adds the buttons and wires a track
 * listener, an arrow listener and a repeating timer driving a ScrollListener. Pressing the thumb
 * starts a drag handled by TrackListener. Pressing the track or an arrow steps once and then lets
 * the timer repeat block or unit steps until release or an end of the range. The listeners share
 * the bar's isDragging, trackHighlight, thumb and track rectangles and scrollTimer, and each step
 * is reported to registered AdjustmentListeners.
 */
package com.valmebex.awt;

import com.valmebex.sys.JsTimer;

import java.awt.Adjustable;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.io.Serializable;

public class JsScrollBar extends JsComponent implements LayoutManager, Adjustable
{
    /**
     * When set, getMaximum takes the size of the viewport's view instead of fieldMaximum.
     */
    protected JsViewport        fieldViewport     = null;
    private static Color        thumbHighlightColor;
    private static Color        thumbLightShadowColor;
    private static Color        thumbDarkShadowColor;
    private static Color        thumbShadowColor;
    private static Color        thumbColor;
    private static Color        trackColor;
    private static Color        trackHighlightColor;
    /**
     * The seven colors are static, so the first instance to install fills them in for every later
     * bar.
     */
    private static boolean      scrollBarColorsInitialized = false;
    public static final int     HOR             = Adjustable.HORIZONTAL;
    public static final int     VERT            = Adjustable.VERTICAL;
    protected int               fieldOrientation    = HOR;
    private static final Dimension  minimumThumbSize = new Dimension( 8, 8 );
    private static final Dimension  maximumThumbSize = new Dimension( 4096, 4096 );
    protected JsScrollBarButton     incrButton;
    protected JsScrollBarButton     decrButton;
    /**
     * While true, layoutContainer leaves the thumb alone, so setValue calls made during a drag do
     * not pull the thumb back from the mouse position.
     */
    protected boolean           isDragging;
    protected int               fieldMinimum         = 0;
    protected int               fieldMaximum         = 100;
    protected int               fieldValue           = 0;
    /**
     * With the default extent equal to the default maximum, the thumb fills the whole track and
     * layout hides it until these values change.
     */
    protected int               fieldExtent          = 100;
    protected int               fieldUnitIncrement   = 4;
    protected int               fieldBlockIncrement  = 20;
    /**
     * Holds NO_HIGHLIGHT, DECREASE_HIGHLIGHT or INCREASE_HIGHLIGHT; scrollByBlock sets it and a
     * track release resets it to NO_HIGHLIGHT.
     */
    protected int               trackHighlight;
    protected static final int  NO_HIGHLIGHT         = 0;
    protected static final int  DECREASE_HIGHLIGHT   = 1;
    protected static final int  INCREASE_HIGHLIGHT   = 2;
    protected ScrollListener        scrollListener;
    protected TrackListener         trackListener;
    protected ArrowButtonListener   buttonListener;
    /**
     * Shared by the track and arrow listeners; each press stops it, switches the ScrollListener's
     * mode and direction, and starts it again.
     */
    protected JsTimer               scrollTimer;
    /**
     * Both rectangles are created once in installUI and then updated in place, so callers of
     * getThumbBounds and getTrackBounds see later layouts through the same object.
     */
    private Rectangle           thumbRect;
    private Rectangle           trackRect;
    /**
     * Starts true; a track press sets it true, and a track or arrow release sets it false.
     */
    private boolean             fieldValueIsAdjusting = true;

    private JsScrollBar(){}

    /**
     * The orientation must be HOR or VERT before installUI runs, since it picks the button
     * arguments and which layout routine is used.
     */
    public JsScrollBar( int orientation )
    {
        this.fieldOrientation = orientation;
        installUI();
    }

    public void addAdjustmentListener( AdjustmentListener l )
    {
        this.listenerList.add( AdjustmentListener.class, l );
    }

    public void addLayoutComponent( String name, Component c )
    {
    }

    protected void configureScrollBarColors(){
        if( !scrollBarColorsInitialized ) {
            thumbHighlightColor   = JsSystemColor.control.brighter();
            thumbLightShadowColor = JsSystemColor.control.darker();
            thumbDarkShadowColor  = JsSystemColor.control.darker().darker();
            thumbColor            = JsSystemColor.control;
            trackColor            = JsSystemColor.control.brighter();
            trackHighlightColor   = JsSystemColor.control.brighter();
            thumbShadowColor      = JsSystemColor.control.darker();
            scrollBarColorsInitialized = true;
        }
    }

    protected JsScrollBarButton createDecreaseButton( int orientation )
    {
        return new JsScrollBarButton( orientation );
    }

    protected JsScrollBarButton createIncreaseButton( int orientation )
    {
        return new JsScrollBarButton( orientation );
    }

    /**
     * Listeners are visited from the end of the array backwards. One event object is created
     * lazily and shared by all of them, so nothing is allocated when no AdjustmentListener is
     * registered.
     */
    protected void fireAdjustmentValueChanged( int id, int type, int value )
    {
        Object[] listeners = this.listenerList.getListenerList();
        AdjustmentEvent e = null;
        // the list holds (class, listener) pairs
        for( int i = listeners.length - 2; i >= 0; i -= 2 ) {
            if( listeners[i] == AdjustmentListener.class ) {
                if( e == null )
                    e = new AdjustmentEvent( this, id, type, value );
                ( (AdjustmentListener) listeners[ ( i + 1 ) ] ).adjustmentValueChanged( e );
            }
        }
    }

    public int getBlockIncrement(){
        return fieldBlockIncrement;
    }

    /**
     * The direction is ignored, so both directions use the same block increment;
     * getUnitIncrement(int) does the same for units.
     */
    public int getBlockIncrement( int direction ){
        return fieldBlockIncrement;
    }

    public int getExtent(){
        return fieldExtent;
    }

    public Insets getInsets(){
        return new Insets( 3, 3, 3, 3 );
    }

    public int getMaximum(){
        // with a viewport the maximum follows the size of its view
        if( fieldViewport != null ) {
            Component comp = fieldViewport.getView();
            if( comp != null ) {
                Dimension dim = comp.getSize();
                switch( getOrientation() ) {
                    case HOR:
                        return dim.width;
                    case VERT:
                        return dim.height;
                }
            }
        }
        // Reached without a viewport, with a null view, or for an orientation other than HOR or
        // VERT.
        return fieldMaximum;
    }

    /**
     * Only the length along the scroll axis grows, to 32767; the cross size stays at the preferred
     * 20.
     */
    public Dimension getMaximumSize()
    {
        Dimension size = getPreferredSize();
        if( getOrientation() == VERT ) {
            return new Dimension( size.width, 32767 );
        }
        return new Dimension( 32767, size.height );
    }

    protected Dimension getMaximumThumbSize()
    {
        return maximumThumbSize;
    }

    public int getMinimum()
    {
        return fieldMinimum;
    }

    /**
     * Along the axis the minimum is 5 pixels; across it, the size matches the preferred 20.
     */
    public Dimension getMinimumSize()
    {
        Dimension size = getPreferredSize();
        if( getOrientation() == VERT ) {
            return new Dimension( size.width, 5 );
        }
        return new Dimension( 5, size.height );
    }

    protected Dimension getMinimumThumbSize()
    {
        return minimumThumbSize;
    }

    public int getOrientation()
    {
        return fieldOrientation;
    }

    public Dimension getPreferredSize()
    {
        Dimension dimension = new Dimension( 20, 20 );
        switch( getOrientation() ) {
        case HOR:
            dimension.height = 20;
            break;
        case VERT:
            dimension.width = 20;
        }
        return dimension;
    }

    protected Rectangle getThumbBounds()
    {
        return this.thumbRect;
    }

    protected Rectangle getTrackBounds()
    {
        return this.trackRect;
    }

    public int getUnitIncrement()
    {
        return fieldUnitIncrement;
    }

    public int getUnitIncrement( int direction )
    {
        return fieldUnitIncrement;
    }

    public int getValue()
    {
        return fieldValue;
    }

    public boolean getValueIsAdjusting()
    {
        return this.fieldValueIsAdjusting;
    }

    public int getVisibleAmount()
    {
        return getExtent();
    }

    /**
     * The rectangles are created first because layout and painting read them. The buttons are made
     * before they are added as children and given the arrow listener.
     */
    private void installUI()
    {
        this.thumbRect = new Rectangle( 0, 0, 0, 0 );
        this.trackRect = new Rectangle( 0, 0, 0, 0 );
        this.trackHighlight = 0;
        switch( getOrientation() ) {
        case HOR:
            // The numeric arguments are passed to JsScrollBarButton as they stand.
            this.incrButton = createIncreaseButton( 4 );
            this.decrButton = createDecreaseButton( 3 );
            break;
        case VERT:
            this.incrButton = createIncreaseButton( 2 );
            this.decrButton = createDecreaseButton( 0 );
        }

        // The bar is its own LayoutManager, so layoutContainer positions the buttons, track and
        // thumb whenever the bar is laid out.
        setLayout( this );
        add( this.incrButton );
        add( this.decrButton );

        this.trackListener = new TrackListener( this );
        this.buttonListener = new ArrowButtonListener( this );
        addMouseListener( this.trackListener );
        addMouseMotionListener( this.trackListener );
        if( this.incrButton != null ) {
            this.incrButton.addMouseListener( this.buttonListener );
        }
        if( this.decrButton != null ) {
            this.decrButton.addMouseListener( this.buttonListener );
        }

        this.scrollListener = new ScrollListener();
        // The timer is built with 50, then given a delay of 100 and set to repeat, so each tick of
        // a held press performs one more step; a failure here is only printed to standard error.
        this.scrollTimer = new JsTimer( 50 );
        this.scrollTimer.addActionListener( this.scrollListener );

        try
        {
            this.scrollTimer.setDelay( 100 );
            this.scrollTimer.setRepeat(true);
        }
        catch( Exception localException ) {
            System.err.println(localException.toString());
        }
        configureScrollBarColors();
    }

    /**
     * The argument is ignored; the bar always lays out itself.
     */
    public void layoutContainer( Container cont )
    {
        // the thumb is positioned by the drag itself
        if( this.isDragging )
        {
            return;
        }
        switch( getOrientation() )
        {
        case HOR:
            layoutHScrollbar();
            break;
        case VERT:
            layoutVScrollbar();
        }
    }

    /**
     * Mirrors layoutVScrollbar along the x axis. Here the names ending in H hold x positions:
     * decrButtonH is the left button's x, incrButtonH the right button's x, and thumbH the thumb's
     * x.
     */
    protected void layoutHScrollbar()
    {
        Dimension sbSize = getSize();
        Insets sbInsets = getInsets();

        // itemW is the cross size (height minus top and bottom insets) and itemX the top edge,
        // whatever the names suggest.
        int itemW = sbSize.height - ( sbInsets.top + sbInsets.bottom );
        int itemX = sbInsets.top;

        int decrButtonW = this.decrButton.getPreferredSize().width;
        int decrButtonH = sbInsets.left;
        int incrButtonW = this.incrButton.getPreferredSize().width;
        int incrButtonH = sbSize.width - ( sbInsets.right + incrButtonW );

        int sbInsetsW = sbInsets.left + sbInsets.right;
        int sbButtonsW = decrButtonW + incrButtonW;
        float trackWidth = sbSize.width - ( sbInsetsW + sbButtonsW );

        float min = getMinimum();
        float max = getVisibleAmount();
        float totalW = getMaximum() - min;
        float currentW = getValue();

        // thumb length is proportional to the visible part of the range
        int thumbW = totalW <= 0.0F ? getMaximumThumbSize().width : (int)( trackWidth * ( max / totalW ) );
        // Clamped between 8 and 4096. When the range is zero or negative, the 4096 size makes the
        // thumb at least as long as the track, so it is hidden below.
        thumbW = Math.min( Math.max( thumbW, getMinimumThumbSize().width ), getMaximumThumbSize().width );
        // The default position puts the thumb flush against the right button; it is kept when the
        // value has reached maximum minus extent.
        int thumbH = incrButtonH - thumbW;
        if( getValue() < getMaximum() - getVisibleAmount() )
        {
            float valueRange = trackWidth - thumbW;
            // The value's share of the movable range (minimum to maximum minus extent) scales the
            // free track length, rounded to the nearest pixel, and the offset past the left inset
            // and button is then added.
            thumbH = (int)( 0.5F + valueRange * ( ( currentW - min ) / ( totalW - max ) ) );
            thumbH += ( decrButtonW + decrButtonH );
        }

        // shrink the buttons if there is not enough room for both
        int middle = sbSize.width - sbInsetsW;
        if( middle < sbButtonsW ) {
            incrButtonW = decrButtonW = middle / 2;
            incrButtonH = sbSize.width - ( sbInsets.right + incrButtonW );
        }

        this.decrButton.setBounds( decrButtonH, itemX, decrButtonW, itemW );
        this.incrButton.setBounds( incrButtonH, itemX, incrButtonW, itemW );

        int x = decrButtonH + decrButtonW;
        this.trackRect.setBounds( x, itemX, incrButtonH - x, itemW );

        // A thumb as long as the track is not drawn; its bounds become empty, which paintThumb and
        // the track listener treat as having no thumb.
        if( thumbW >= (int)trackWidth ) {
            setThumbBounds( 0, 0, 0, 0 );
        }
        else {
            // These clamps keep the thumb between the buttons; the lower one places it one pixel
            // past the left button.
            if( thumbH + thumbW > incrButtonH ) {
                thumbH = incrButtonH - thumbW;
            }
            if( thumbH < decrButtonH + decrButtonW ) {
                thumbH = decrButtonH + decrButtonW + 1;
            }
            setThumbBounds( thumbH, itemX, thumbW, itemW );
        }
    }

    /**
     * For a 20 by 200 bar with 3-pixel insets and buttons preferring height 14, the track is 200 -
     * 6 - 28 = 166. With minimum 0, maximum 100, extent 20 and value 40, the thumb is (int)(166 ×
     * 20/100) = 33 high. Its y is (int)(0.5 + 133 × 40/80) + 3 + 14 = 84.
     */
    protected void layoutVScrollbar()
    {
        Dimension sbSize = getSize();
        Insets sbInsets = getInsets();

        int itemW = sbSize.width - ( sbInsets.left + sbInsets.right );
        int itemX = sbInsets.left;

        int decrButtonH = this.decrButton.getPreferredSize().height;
        int decrButtonY = sbInsets.top;
        int incrButtonH = this.incrButton.getPreferredSize().height;
        int incrButtonY = sbSize.height - ( sbInsets.bottom + incrButtonH );

        int sbInsetsH = sbInsets.top + sbInsets.bottom;
        int sbButtonsH = decrButtonH + incrButtonH;
        float trackHeight = sbSize.height - ( sbInsetsH + sbButtonsH );

        float min = getMinimum();
        float extent = getVisibleAmount();
        float range = getMaximum() - min;
        float value = getValue();

        // thumb length is proportional to the visible part of the range
        int thumbH = range <= 0.0F ? getMaximumThumbSize().height : (int)( trackHeight * ( extent / range ) );
        thumbH = Math.min( Math.max( thumbH, getMinimumThumbSize().height ), getMaximumThumbSize().height );
        // Starting position flush against the increase button, used as is when the value is at or
        // beyond maximum minus extent.
        int thumbY = incrButtonY - thumbH;

        if( getValue() < getMaximum() - getVisibleAmount() )
        {
            float valueRange = trackHeight - thumbH;
            thumbY = (int)( 0.5F + valueRange * ( ( value - min ) / ( range - extent ) ) );
            thumbY += ( decrButtonY + decrButtonH );
        }

        // shrink the buttons if there is not enough room for both
        int middle = sbSize.height - sbInsetsH;
        if( middle < sbButtonsH ) {
            // For a bar 20 pixels long, the middle is 14; with buttons preferring 14 each, both
            // become 7 and the increase button moves to 20 - 3 - 7 = 10. The thumb size was
            // computed before this step.
            incrButtonH = decrButtonH = middle / 2;
            incrButtonY = sbSize.height - ( sbInsets.bottom + incrButtonH );
        }

        this.decrButton.setBounds( itemX, decrButtonY, itemW, decrButtonH );
        this.incrButton.setBounds( itemX, incrButtonY, itemW, incrButtonH );

        int y = decrButtonY + decrButtonH;
        // The track spans from the bottom of the decrease button to the top of the increase
        // button.
        this.trackRect.setBounds( itemX, y, itemW, incrButtonY - y );

        if( thumbH >= (int)trackHeight )
            setThumbBounds( 0, 0, 0, 0 );
        else {
            if( thumbY + thumbH > incrButtonY ) {
                thumbY = incrButtonY - thumbH;
            }
            // The lower clamp puts the thumb one pixel below the decrease button.
            if( thumbY < decrButtonY + decrButtonH ) {
                thumbY = decrButtonY + decrButtonH + 1;
            }
            setThumbBounds( itemX, thumbY, itemW, thumbH );
        }
    }

    public Dimension minimumLayoutSize( Container c )
    {
        return getMinimumSize();
    }

    protected void onAction( ActionEvent e )
    {
        e.getSource().equals( scrollTimer );
    }

    /**
     * Layout is redone before each paint so the thumb matches the current value. The border, track
     * and thumb are then drawn in that order, so the thumb lies on top of the track.
     */
    protected void onPaint( JsGraphics g )
    {
        doLayout();
        Dimension bounds = getSize();
        g.jvDraw3DBorder( new Rectangle( 0, 0, bounds.width, bounds.height ), getBackground(), true );
        paintTrack(g, getTrackBounds() );
        paintThumb(g, getThumbBounds() );
    }

    /**
     * Fills the track between the end of the decrease button and the start of the thumb with the
     * highlight color; paintIncreaseHighlight does the same between the thumb's end and the
     * increase button.
     */
    protected void paintDecreaseHighlight( JsGraphics g )
    {
        Insets insets = getInsets();
        Rectangle thumbR = getThumbBounds();
        g.setColor( trackHighlightColor );
        if( getOrientation() == VERT )
        {
            int currentY = this.decrButton.getY() + this.decrButton.getHeight();
            g.fillRect( insets.left, currentY, getWidth() - ( insets.left + insets.right ), thumbR.y - currentY );
        }
        else
        {
            int currentX = this.decrButton.getX() + this.decrButton.getWidth();
            g.fillRect( currentX, insets.top, thumbR.x - currentX, getHeight() - ( insets.top + insets.bottom ) );
        }
    }

    protected void paintIncreaseHighlight( JsGraphics g )
    {
        Insets insets = getInsets();
        Rectangle thumbR = getThumbBounds();
        g.setColor( trackHighlightColor );
        if( getOrientation() == VERT )
        {
            int thumbY = thumbR.y + thumbR.height;
            g.fillRect( insets.left, thumbY, getWidth() - ( insets.left + insets.right ), this.incrButton.getY() - thumbY );
        }
        else
        {
            int thumbX = thumbR.x + thumbR.width;
            g.fillRect( thumbX, insets.top, this.incrButton.getX() - thumbX, getHeight() - ( insets.top + insets.bottom ) );
        }
    }

    /**
     * Nothing is drawn for an empty thumb or a disabled bar. Drawing happens in thumb-local
     * coordinates after the translate, and the translate back restores the caller's origin. The
     * fill stops one pixel short, so the highlight lines on the top and left and the shadow lines
     * on the bottom and right frame it.
     */
    public void paintThumb( JsGraphics g, Rectangle thumbBounds )
    {
        if( ( thumbBounds.isEmpty() ) || ( !isEnabled() ) ) {
            return;
        }
        int w = thumbBounds.width;
        int h = thumbBounds.height;

        g.translate( thumbBounds.x, thumbBounds.y );

        g.setColor( thumbColor );
        g.fillRect( 0, 0, w - 1, h - 1 );

        g.setColor( thumbHighlightColor );
        g.drawLine( 0, 0, 0, h - 1 );
        g.drawLine( 1, 0, w - 1, 0 );

        g.setColor( thumbShadowColor );
        g.drawLine( 1, h - 1, w - 1, h - 1 );
        g.drawLine( w - 1, 1, w - 1, h - 2 );

        g.translate( -thumbBounds.x, -thumbBounds.y );
    }

    public void paintTrack( JsGraphics g, Rectangle trackBounds )
    {
        g.setColor( trackColor );
        g.fillRect( trackBounds.x, trackBounds.y, trackBounds.width, trackBounds.height );
    }

    public Dimension preferredLayoutSize( Container c )
    {
        return getPreferredSize();
    }

    public void removeAdjustmentListener( AdjustmentListener l )
    {
        this.listenerList.remove( AdjustmentListener.class, l );
    }

    public void removeLayoutComponent( Component c )
    {
    }

    /**
     * For example, value 70, block 20, maximum 100 and extent 20 give min(80, 90) = 80. If maximum
     * minus extent is below minimum, the outer max wins and the value becomes the minimum. A
     * BLOCK_INCREMENT or BLOCK_DECREMENT event is fired with the resulting value, even when the
     * clamp left it unchanged.
     */
    protected void scrollByBlock( int direction )
    {
        Rectangle r;
        synchronized ( this ) {
            // The step stops at either end of the range. Any positive direction increases; zero or
            // negative decreases.
            setValue( Math.max( getMinimum(), Math.min( getMaximum() - getExtent(),
                      getValue() + getBlockIncrement( direction ) * ( direction > 0 ? +1 : -1 ) ) ) );
            // Recorded for highlighting; only the track area is repainted, not the whole bar.
            this.trackHighlight = ( direction > 0 ? INCREASE_HIGHLIGHT : DECREASE_HIGHLIGHT );
            r = getTrackBounds();
            repaint( r.x, r.y, r.width, r.height );
            if( direction > 0 ) {
                fireAdjustmentValueChanged( AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, AdjustmentEvent.BLOCK_INCREMENT, getValue() );
            }
            else {
                fireAdjustmentValueChanged( AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, AdjustmentEvent.BLOCK_DECREMENT, getValue() );
            }
        }
    }

    /**
     * Uses the same clamp to [minimum, maximum - extent] as scrollByBlock but with the unit
     * increment. A zero or negative direction subtracts, and the event type is UNIT_INCREMENT or
     * UNIT_DECREMENT to match.
     */
    protected void scrollByUnit( int direction )
    {
        synchronized(this) {
            if( direction > 0 ) {
                setValue( Math.max( getMinimum(), Math.min( getMaximum() - getExtent(), getUnitIncrement( direction ) + getValue() ) ) );
                fireAdjustmentValueChanged( AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, AdjustmentEvent.UNIT_INCREMENT, getValue() );
            }
            else{
                setValue( Math.max( getMinimum(), Math.min( getMaximum() - getExtent(), -getUnitIncrement( direction ) + getValue() ) ) );
                fireAdjustmentValueChanged( AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, AdjustmentEvent.UNIT_DECREMENT, getValue() );
            }
        }
    }

    public void setBlockIncrement( int blockIncrement )
    {
        this.fieldBlockIncrement = blockIncrement;
    }

    public void setExtent( int extent )
    {
        this.fieldExtent = extent;
        repaint();
    }

    public void setMaximum( int maximum )
    {
        this.fieldMaximum = maximum;
        repaint();
    }

    public void setMinimum( int minimum )
    {
        this.fieldMinimum = minimum;
        repaint();
    }

    public void setOrientation( int orientation )
    {
        this.fieldOrientation = orientation;
    }

    /**
     * Equal bounds return early without a repaint. Moving a thumb from (3,20,14,30) to
     * (3,40,14,30) gives minY 20 and maxY 70, so a 50-pixel-high strip covering both positions is
     * repainted.
     */
    protected void setThumbBounds( int x, int y, int width, int height )
    {
        if( ( this.thumbRect.x == x ) && ( this.thumbRect.y == y ) && ( this.thumbRect.width == width ) && ( this.thumbRect.height == height ) ){
            return;
        }
        // repaint the union of the old and the new thumb area
        int minX = Math.min( x, this.thumbRect.x );
        int minY = Math.min( y, this.thumbRect.y );
        int maxX = Math.max( x + width, this.thumbRect.x + this.thumbRect.width );
        int maxY = Math.max( y + height, this.thumbRect.y + this.thumbRect.height );

        this.thumbRect.setBounds( x, y, width, height );
        repaint( minX, minY, maxX - minX, maxY - minY );
    }

    public void setUnitIncrement( int unitIncrement )
    {
        this.fieldUnitIncrement = unitIncrement;
    }

    /**
     * Stores the value without clamping or firing events; callers clamp first. doLayout then moves
     * the thumb, unless a drag is in progress.
     */
    public void setValue( int value )
    {
        this.fieldValue = value;
        doLayout();
    }

    public void setValueIsAdjusting( boolean isAdjusting )
    {
        this.fieldValueIsAdjusting = isAdjusting;
    }

    public void setViewport( JsViewport viewport )
    {
        this.fieldViewport = viewport;
    }

    public void setVisibleAmount( int extent )
    {
        setExtent( extent );
    }

    /**
     * As an inner class it reads and changes the bar through JsScrollBar.this. It is the timer's
     * action listener, and the mouse listeners set its direction and mode before each timer start.
     */
    protected class ScrollListener implements ActionListener, Serializable  {
        int direction = 1;
        boolean useBlockIncrement;

        public ScrollListener(){
            super();
            this.direction = 1;
            this.useBlockIncrement = false;
        }

        public ScrollListener( int dir, boolean block ){
            this.direction = dir;
            this.useBlockIncrement = block;
        }

        public void setDirection( int direction ){
            this.direction = direction;
        }

        public void setScrollByBlock( boolean block ){
            this.useBlockIncrement = block;
        }

        public void actionPerformed( ActionEvent e ){
            // Block mode comes from a track press. The stop target is the press point stored in
            // trackListener, which only mousePressed updates, so repeated paging heads toward
            // where the mouse went down.
            if( this.useBlockIncrement ) {
                scrollByBlock( this.direction );
                // stop once the thumb has reached the mouse position
                if( getOrientation() == 1 ) {
                    if( this.direction > 0 ) {
                        if( JsScrollBar.this.getThumbBounds().y + JsScrollBar.this.getThumbBounds().height >= trackListener.currentMouseY ) {
                            ( (JsTimer)e.getSource() ).stop();
                        }
                    }
                    else if( JsScrollBar.this.getThumbBounds().y <= trackListener.currentMouseY )
                        ( (JsTimer)e.getSource() ).stop();
                }
                else if( this.direction > 0 ) {
                    if( JsScrollBar.this.getThumbBounds().x + JsScrollBar.this.getThumbBounds().width >= trackListener.currentMouseX ) {
                        ( (JsTimer)e.getSource() ).stop();
                    }
                }
                else if( JsScrollBar.this.getThumbBounds().x <= trackListener.currentMouseX )
                    ( (JsTimer)e.getSource() ).stop();
            } else {
                scrollByUnit( direction );
            }
            // In both modes repetition stops at either end of the range, where the steps stop.
            if( ( direction > 0 ) && ( getValue() + getVisibleAmount() >= getMaximum() ) ) {
                ( (JsTimer)e.getSource() ).stop();
            } else if( ( direction < 0 ) && ( getValue() <= getMinimum() ) ) {
                ( (JsTimer)e.getSource() ).stop();
            }
        }
    }

    /**
     * Static, so it holds its bar in a field. offset is the distance from the thumb's leading edge
     * to the press point, kept so the thumb does not jump when dragging starts.
     */
    protected static class TrackListener extends MouseAdapter implements MouseMotionListener, Serializable {
        JsScrollBar                 scrollBar;
        protected transient int     offset;
        protected transient int     currentMouseX;
        protected transient int     currentMouseY;

        /**
         * Ends any drag or repeat. If a block highlight was showing, the track is repainted before
         * the highlight is cleared.
         */
        public void mouseReleased( MouseEvent e )
        {
            if( !scrollBar.isEnabled() )
            {
                return;
            }
            if( scrollBar.trackHighlight != 0 )
            {
                Rectangle bounds = scrollBar.getTrackBounds();
                scrollBar.repaint( bounds.x, bounds.y, bounds.width, bounds.height );
            }
            scrollBar.trackHighlight = 0;
            scrollBar.isDragging = false;
            this.offset = 0;
            scrollBar.scrollTimer.stop();
            scrollBar.setValueIsAdjusting( false );
        }

        public void mousePressed( MouseEvent e )
        {
            if( !scrollBar.isEnabled() )
            {
                return;
            }
            scrollBar.setValueIsAdjusting( true );
            this.currentMouseX = e.getX();
            this.currentMouseY = e.getY();
            // a press on the thumb starts a drag
            if( scrollBar.getThumbBounds().contains( this.currentMouseX, this.currentMouseY ) ) {
                switch( scrollBar.getOrientation() )
                {
                case HOR:
                    this.offset = ( this.currentMouseX - scrollBar.getThumbBounds().x );
                    break;
                case VERT:
                    this.offset = ( this.currentMouseY - scrollBar.getThumbBounds().y );
                }
                scrollBar.isDragging = true;
                return;
            }
            scrollBar.isDragging = false;
            Dimension sbSize = scrollBar.getSize();

            int direction = +1;

            // When the thumb is hidden, the press side is judged against the bar's center.
            // Otherwise it is judged against the thumb's leading edge, so any press from that edge
            // onward pages forward.
            switch( scrollBar.getOrientation() )
            {
            case HOR:
                if( scrollBar.getThumbBounds().isEmpty() ) {
                    int sbCenter = sbSize.width / 2;
                    direction = this.currentMouseX < sbCenter ? -1 : 1;
                }
                else {
                    int thumbX = scrollBar.getThumbBounds().x;
                    direction = this.currentMouseX < thumbX ? -1 : 1;
                }
                break;
            case VERT:
                if( scrollBar.getThumbBounds().isEmpty() ) {
                    int sbCenter = sbSize.height / 2;
                    direction = this.currentMouseY < sbCenter ? -1 : 1;
                }
                else {
                    int thumbY = scrollBar.getThumbBounds().y;
                    direction = this.currentMouseY < thumbY ? -1 : 1;
                }
                break;
            }

            scrollBar.scrollByBlock( direction );
            // keep scrolling by blocks while the mouse is held on the track
            if( !scrollBar.getThumbBounds().contains( this.currentMouseX, this.currentMouseY ) ) {
                // The timer is restarted only if that first step did not already bring the thumb
                // under the press point.
                scrollBar.scrollTimer.stop();
                scrollBar.scrollListener.setDirection( direction );
                scrollBar.scrollListener.setScrollByBlock( true );
                scrollBar.scrollTimer.start();
            }
        }

        /**
         * p0 is the first pixel after the decrease button, and p1 the last position where the
         * thumb still fits before the increase button. The clamped position p becomes a fraction
         * that is scaled onto [minimum, maximum - extent]. With p0 17, p1 150, p 84, minimum 0,
         * maximum 100 and extent 20, pos = 67/133 ≈ 0.504 and the value is (int)(0.5 + 0.504 × 80)
         * = 40.
         */
        public void mouseDragged( MouseEvent e )
        {
            if( ( !scrollBar.isEnabled() ) || ( !scrollBar.isDragging ) ) {
                return;
            }
            Rectangle thumbR = scrollBar.getThumbBounds();

            int p0 = 0;int p1 = 0;int p = 0;float pRange = 0.0F;
            // Orientation 1 is Adjustable.VERTICAL.
            if( scrollBar.getOrientation() == 1 ) {
                p0 = scrollBar.decrButton.getY() + scrollBar.decrButton.getHeight();
                p1 = scrollBar.incrButton.getY() - scrollBar.getThumbBounds().height;
                p = Math.min( p1, Math.max( p0, e.getY() - this.offset ) );
                scrollBar.setThumbBounds( thumbR.x, p, thumbR.width, thumbR.height );
                pRange = scrollBar.getTrackBounds().height;
            }
            else {
                p0 = scrollBar.decrButton.getX() + scrollBar.decrButton.getWidth();
                p1 = scrollBar.incrButton.getX() - scrollBar.getThumbBounds().width;
                p = Math.min( p1, Math.max( p0, e.getX() - this.offset ) );
                scrollBar.setThumbBounds( p, thumbR.y, thumbR.width, thumbR.height );
                pRange = scrollBar.getTrackBounds().width;
            }
            // map the thumb position back onto the value range
            if( p == p1) {
                // At p1 the value is set exactly to maximum minus extent, so rounding cannot leave
                // it short. This branch also covers p0 >= p1, because p then equals p1, so the
                // division below always has a positive divisor.
                scrollBar.setValue( scrollBar.getMaximum() - scrollBar.getExtent() );
            }
            else {
                float pos = (float)( p - p0) / ( p1 - p0);
                int newVal = (int)( 0.5 + ( pos * ( (float)( scrollBar.getMaximum() - scrollBar.getExtent() ) - scrollBar.getMinimum() ) ) );
                scrollBar.setValue( newVal + scrollBar.getMinimum() );
            }
            // Every drag move is reported with type UNIT_INCREMENT, whichever way the thumb moved.
            scrollBar.fireAdjustmentValueChanged( AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, AdjustmentEvent.UNIT_INCREMENT, scrollBar.getValue() );
        }

        public void mouseMoved( MouseEvent e )
        {
        }

        TrackListener( JsScrollBar scrollBar )
        {
            this.scrollBar = scrollBar;
        }
    }

    /**
     * A press on an arrow steps one unit at once, then lets the timer repeat unit steps in the
     * same direction until release; handledEvent is true between press and release.
     */
    protected static class ArrowButtonListener extends MouseAdapter implements Serializable {
        JsScrollBar scrollBar;
        boolean  handledEvent;

        public void mousePressed( MouseEvent e )
        {
            if( !this.scrollBar.isEnabled() )
            {
                return;
            }
            // Any source other than the increase button counts as the decrease direction.
            int direction =
                e.getSource() == this.scrollBar.incrButton ? 1 : -1;
            this.scrollBar.scrollByUnit( direction );
            this.scrollBar.scrollTimer.stop();
            this.scrollBar.scrollListener.setDirection( direction );
            this.scrollBar.scrollListener.setScrollByBlock( false );
            this.scrollBar.scrollTimer.start();
            this.handledEvent = true;
        }

        public void mouseReleased( MouseEvent e )
        {
            this.scrollBar.scrollTimer.stop();
            this.handledEvent = false;
            this.scrollBar.setValueIsAdjusting( false );
        }

        ArrowButtonListener( JsScrollBar scrollBar )
        {
            this.scrollBar = scrollBar;
        }

    }
}
