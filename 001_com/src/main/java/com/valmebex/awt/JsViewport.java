/*
 * Shows one child view clipped to its own bounds and scrolls it by moving that child to the
 * negated scroll position. Change listeners are notified when the position, extent or view size
 * really changes. JsViewportLayout sizes the view. setViewPosition marks a scroll as underway.
 * When backing store is enabled, paint then uses computeBlit to shift the already painted pixels
 * of the off-screen image by the scroll delta and repaints only the newly exposed strip. Otherwise
 * it repaints the whole image. The image is discarded on every size change and recreated by the
 * next paint.
 */
package com.valmebex.awt;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.io.Serializable;
import jive.awt.event.JvChangeEvent;
import jive.awt.event.JvChangeListener;
import jive.awt.event.JvEventListenerList;

public class JsViewport extends JsComponent {
    /**
     * Set by setViewSize so that getViewSize reports the actual size instead of the preferred one.
     * setView resets it.
     */
    protected boolean isViewSizeSet = false;
    /**
     * Holds the child's location, not the scroll position, as of the last paint. paint subtracts
     * it from the current location to get the scroll delta.
     */
    protected Point lastPaintPosition = null;
    protected boolean backingStore = false;
    protected transient Image backingStoreImage = null;
    /**
     * Set by setViewPosition and cleared after every paint and by scrollRectToVisible. A blit is
     * attempted only while it is true.
     */
    protected boolean scrollUnderway = false;
    private ComponentListener viewListener = null;
    /**
     * Created on first notification and reused for every later one.
     */
    private transient JvChangeEvent changeEvent = null;
    protected JvEventListenerList listenerList = new JvEventListenerList();

    public JsViewport() {
        setLayout(createLayoutManager());
    }

    public void addChangeListener(JvChangeListener listener) {
        listenerList.add(JvChangeListener.class, listener);
    }

    /**
     * Every add replaces the current view instead of appending, so the constraints and index are
     * ignored.
     */
    protected void addImpl(Component component, Object constraints, int index) {
        setView(component);
    }

    /**
     * Fills the four out-parameters and returns true only for a purely vertical or purely
     * horizontal move smaller than the extent. A diagonal move, no move, or a move at least as
     * large as the extent returns false and forces a full repaint.
     */
    protected boolean computeBlit(int dx, int dy, Point blitFrom, Point blitTo, Dimension blitSize, Rectangle blitPaint) {
        int dxAbs = Math.abs(dx);
        int dyAbs = Math.abs(dy);
        Dimension extentSize = getExtentSize();

        // Example: extent height 100 and dy -30 (the view moved up 30). Rows 30..99 are copied to
        // 0..69 (blitSize height 70), and the strip at y 70 with height 30 is repainted.
        if ((dx == 0) && (dy != 0) && dyAbs < extentSize.height) {
            if (dy < 0) {
                blitFrom.y = -dy;
                blitTo.y = 0;
                blitPaint.y = (extentSize.height + dy);
            } else {
                blitFrom.y = 0;
                blitTo.y = dy;
                blitPaint.y = 0;
            }
            blitTo.x = 0;
            blitFrom.x = 0;
            blitPaint.x = 0;
            blitSize.width = extentSize.width;
            blitSize.height = extentSize.height - dyAbs;
            blitPaint.width = extentSize.width;
            blitPaint.height = dyAbs;
            return true;
        }

        // Mirrors the vertical case on the x axis. A positive dx copies columns to the right and
        // repaints the strip at x 0.
        if ((dy == 0) && (dx != 0) && dxAbs < extentSize.width) {
            if (dx < 0) {
                blitFrom.x = -dx;
                blitTo.x = 0;
                blitPaint.x = (extentSize.width + dx);
            } else {
                blitFrom.x = 0;
                blitTo.x = dx;
                blitPaint.x = 0;
            }
            blitTo.y = 0;
            blitFrom.y = 0;
            blitPaint.y = 0;
            blitSize.width = extentSize.width - dxAbs;
            blitSize.height = extentSize.height;
            blitPaint.y = 0;
            blitPaint.width = dxAbs;
            blitPaint.height = extentSize.height;
            return true;
        }
        return false;
    }

    protected LayoutManager createLayoutManager() {
        return new JsViewportLayout();
    }

    protected ViewListener createViewListener() {
        return new ViewListener(this);
    }

    protected void fireStateChanged() {
        Object[] listeners = listenerList.getListenerList();
        // The list holds class and listener pairs, so it is walked from the end two entries at a
        // time, and the last listener added is notified first.
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            if (listeners[i] == JvChangeListener.class) {
                if (changeEvent == null) changeEvent = new JvChangeEvent(this);
                ((JvChangeListener) listeners[i + 1]).stateChanged(changeEvent);
            }
        }
    }

    private Graphics getBackingStoreGraphics(Graphics g) {
        // Copies color, font and clip from the screen graphics so drawing into the image matches
        // the requested area. The image must already exist.
        Graphics bsg = backingStoreImage.getGraphics();
        bsg.setColor(g.getColor());
        bsg.setFont(g.getFont());
        bsg.setClip(g.getClipBounds());
        return bsg;
    }

    public Dimension getExtentSize() {
        return getSize();
    }

    public final Insets getInsets() {
        return new Insets(0, 0, 0, 0);
    }

    public Component getView() {
        // setView removes every child before adding one, so the view is child 0 or there is none.
        return (getComponentCount() > 0) ? getComponent(0) : null;
    }

    private Point getViewLocation() {
        Component view = getView();
        return (view != null) ? view.getLocation() : new Point(0, 0);
    }

    public Point getViewPosition() {
        Point pos;
        Component view = getView();
        if (view != null) {
            pos = view.getLocation();
            // Negating the child location gives the scroll offset. A child at (0, -40) means the
            // view is scrolled 40 down.
            pos.x = -pos.x;
            pos.y = -pos.y;
        } else {
            pos = new Point(0, 0);
        }
        return pos;
    }

    public Rectangle getViewRect() {
        return new Rectangle(getViewPosition(), getExtentSize());
    }

    public Dimension getViewSize() {
        Dimension ps;
        Component view = getView();

        if (view == null) return new Dimension(0, 0);

        // Until setViewSize has been called, the preferred size is reported.
        if (isViewSizeSet) {
            ps = view.getSize();
        } else {
            ps = view.getPreferredSize();
        }
        return ps;
    }

    public boolean isBackingStoreEnabled() {
        return backingStore;
    }

    public boolean isOptimizedDrawingEnabled() {
        return false;
    }

    public void paint(Graphics g) {
        Point blitFrom, blitTo, viewPosition;
        Dimension blitSize;
        Rectangle blitPaint;
        Graphics bsg;

        int width = getWidth();
        int height = getHeight();

        if ((width == 0) || (height == 0))
            return;

        if (!backingStore) {
            super.paint(g);
            lastPaintPosition = getViewLocation();
            return;
        }

        if (backingStoreImage == null) {
            backingStoreImage = createImage(width, height);
            paintViaBackingStore(g);
        } else if (scrollUnderway && (!lastPaintPosition.equals(getViewLocation()))) {
            blitFrom = new Point();
            blitTo = new Point();
            blitSize = new Dimension();
            blitPaint = new Rectangle();
            viewPosition = getViewLocation();

            if (computeBlit(viewPosition.x - lastPaintPosition.x, viewPosition.y - lastPaintPosition.y, blitFrom,
                            blitTo, blitSize, blitPaint)) {
                // Shift the already painted area and repaint only the newly exposed strip
                int dx = blitTo.x - blitFrom.x;
                int dy = blitTo.y - blitFrom.y;
                bsg = getBackingStoreGraphics(g);
                // Moves the still-valid pixels inside the off-screen image by the scroll delta.
                bsg.copyArea(blitFrom.x, blitFrom.y, blitSize.width, blitSize.height, dx, dy);
                // Limits the repaint to the exposed strip, intersected with the view's bounds.
                bsg.setClip(getView().getBounds().intersection(blitPaint));
                super.paint(bsg);
                bsg.dispose();
                g.drawImage(backingStoreImage, 0, 0, this);
            } else {
                paintViaBackingStore(g);
            }
        } else {
            paintViaBackingStore(g);
        }
        // Recorded after every backing-store paint, so the next blit measures only the movement
        // since this frame.
        lastPaintPosition = getViewLocation();
        scrollUnderway = false;
    }

    private void paintViaBackingStore(Graphics g) {
        Graphics bsg = getBackingStoreGraphics(g);
        super.paint(bsg);
        bsg.dispose();
        g.drawImage(backingStoreImage, 0, 0, this);
    }

    /**
     * Returns the shift that brings the span from childAt to childAt plus childWidth inside 0..hw.
     * It returns 0 when the span already fits or already covers the whole range. Example: hw 100,
     * childAt 90, width 30 gives -90 + 100 - 30 = -20.
     */
    private int positionAdjustment(int hw, int childWidth, int childAt) {
        if (childAt >= 0 && ((childWidth + childAt) <= hw)) return 0;
        if (childAt <= 0 && (childWidth + childAt) >= hw) return 0;
        if (childAt > 0 && childWidth <= hw) return -childAt + hw - childWidth;
        if (childAt >= 0 && childWidth >= hw) return -childAt;
        if (childAt <= 0 && childWidth <= hw) return -childAt;
        if (childAt < 0 && childWidth >= hw) return -childAt + hw - childWidth;
        return 0;
    }

    public void remove(Component component) {
        // Detaches the listener most recently attached by setView.
        component.removeComponentListener(viewListener);
        super.remove(component);
    }

    public void removeChangeListener(JvChangeListener listener) {
        listenerList.remove(JvChangeListener.class, listener);
    }

    public void repaint(long tm, int x, int y, int width, int height) {
        Component c = getParent();
        if (c != null) {
            // Forwards the request to the parent, offset by this component's own location into the
            // parent's coordinates.
            c.repaint(tm, x + getX(), y + getY(), width, height);
        } else {
            super.repaint(tm, x, y, width, height);
        }
    }

    public void scrollRectToVisible(Rectangle contentRect) {
        Component view = getView();
        if (view == null) return;

        int dx = 0, dy = 0;
        Rectangle viewRect = getBounds();
        Point p;

        // contentRect is read in viewport coordinates, since its x and y are compared against 0
        // and the viewport's own width and height. With the -20 example, the scroll position grows
        // by 20.
        dx = positionAdjustment(viewRect.width, contentRect.width, contentRect.x);
        dy = positionAdjustment(viewRect.height, contentRect.height, contentRect.y);
        if (dx != 0 || dy != 0) {
            p = getViewPosition();
            setViewPosition(new Point(p.x - dx, p.y - dy));
            // Cleared so the next paint redraws the whole image instead of blitting.
            scrollUnderway = false;
        }
    }

    public void setBackingStoreEnabled(boolean b) {
        backingStore = b;
    }

    public void setBounds(int x, int y, int width, int height) {
        Dimension newSize = getSize();
        if (newSize.width != width || newSize.height != height) {
            // A resized viewport makes the old image the wrong size. paint recreates it when it
            // finds it null.
            backingStoreImage = null;
        }
        super.setBounds(x, y, width, height);
    }

    public void setExtentSize(Dimension newExtent) {
        if (!newExtent.equals(getExtentSize())) {
            setSize(newExtent);
            fireStateChanged();
        }
    }

    /**
     * Removes every existing child, which also detaches its listener, and resets isViewSizeSet. A
     * null view leaves the viewport empty.
     */
    public void setView(Component view) {
        for (int i = getComponentCount() - 1; i >= 0; i--) {
            remove(getComponent(i));
        }
        isViewSizeSet = false;
        if (view != null) {
            super.addImpl(view, null, -1);
            viewListener = createViewListener();
            view.addComponentListener(viewListener);
        }
    }

    public void setViewPosition(Point p) {
        Component view = getView();
        if (view == null) return;

        // Stored as the negated child location. For example, position (0, 40) places the view at
        // (0, -40).
        p = new Point(-p.x, -p.y);
        if (!p.equals(view.getLocation())) {
            scrollUnderway = true;
            view.setLocation(p);
            fireStateChanged();
        }
    }

    public void setViewSize(Dimension newSize) {
        Component view = getView();
        // Does nothing when there is no view or the size is unchanged. Otherwise the size becomes
        // explicit for getViewSize.
        if (view == null || newSize.equals(view.getSize())) return;
        view.setSize(newSize);
        isViewSizeSet = true;
        fireStateChanged();
    }

    /**
     * View and viewport coordinates are identical here. A copy is returned so callers may change
     * it freely.
     */
    public Dimension toViewCoordinates(Dimension size) {
        return new Dimension(size);
    }

    public Point toViewCoordinates(Point p) {
        return new Point(p);
    }

    /**
     * Fires the viewport's change event whenever the view is resized, so listeners see size
     * changes made outside setViewSize.
     */
    protected static class ViewListener extends ComponentAdapter implements Serializable {
        JsViewport viewport;

        public void componentResized(ComponentEvent e) {
            viewport.fireStateChanged();
        }

        ViewListener(JsViewport viewport) {
            this.viewport = viewport;
        }
    }
}
