package jive.awt2D;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import jive.awt2D.event.JvEventListenerList2D;
import jive.awt2D.event.JvKeyEvent2D;
import jive.awt2D.event.JvMouseEvent2D;
import jive.awt2D.event.iJvKeyListener2D;
import jive.awt2D.event.iJvMouseListener2D;
import jive.infobus.JvDataItem;

/**
 * Mouse and keyboard input widget can also be used as a wrapper: you add
 * mouse and key listeners to such a widget and the listeners will get
 * called as Jive processes events. You can still intercept mouse and key
 * events in child classes as well. On every JvInputWidget, there is an
 * onMouse and an onKey event that is called after the listeners have been
 * notified and BEFORE the standard event handlers (onMouseClick, onKeyPress,
 * ...). If onMouse or onKey returns <tt>true</tt>, these standard handlers
 * are not called. The event listeners are notified in any case.
 * @see iJvMouseListener2D
 * @see iJvKeyListener2D
 */
public abstract class JvInputWidget extends JvWidget
    implements iJvMouseInput2D, iJvKeyInput2D, Serializable, Cloneable {

    /**
     * Serialized form is only what writeObject writes: the enabled flag, then the listener list.
     */
    static final long serialVersionUID = 3835504802579855599L;

    // Event listeners.
    private JvEventListenerList2D listenerList =
      new JvEventListenerList2D();

    // Event handling.
    protected boolean fieldEnabled = true;
    /**
     * Drag and press state is never serialized and is reset by clone, so a copied or deserialized
     * widget never starts mid-drag.
     */
    private transient boolean isMouseDragging = false;
    private transient boolean isMouseDown = false;

    /**
     * Adds a key listener to this input widget. When an event
     * occurs, the key listener's correct method will be called.
     * @param l iJvKeyListener2D The key listener to add.
     */
    public synchronized void addKeyListener(iJvKeyListener2D l) {
        listenerList.add(iJvKeyListener2D.class, l);
    }

    /**
     * Adds a mouse listener to this input widget. When an event
     * occurs, the mouse listener's correct method will be called.
     * @param l iJvMouseListener2D The mouse listener to add.
     */
    public synchronized void addMouseListener(iJvMouseListener2D l) {
        listenerList.add(iJvMouseListener2D.class, l);
    }

    public Object clone() {
        JvInputWidget o = (JvInputWidget)super.clone();
        // The copy gets its own empty listener list, so listeners added to either widget are not
        // shared.
        o.listenerList = new JvEventListenerList2D();
        o.isMouseDragging = false;
        o.isMouseDown = false;
        return o;
    }

    /**
     * Checks whether the field is enabled.
     */
    public boolean isEnabled() {
        return fieldEnabled;
    }

    /**
     * Overwrite this to start processing a mouse drag operation.
     */
    protected void onBeginMouseDrag(JvMouseEvent2D e) {
        // We don't care. User will implement.
    }

    /**
     * Overwrite this to stop processing a mouse drag operation.
     */
    protected void onEndMouseDrag(JvMouseEvent2D e) {
        // We don't care. User will implement.
    }

    /**
     * This is all keyboard events.
     *
     * <p>Overwrite this to intercept key events BEFORE any normal processing.
     * @see #onMouse
     */
    protected boolean onKey(JvKeyEvent2D e) {
        return false;
    }

    /**
     * Overwrite this to intercept key events.
     */
    protected void onKeyPress(JvKeyEvent2D e) {
        // We don't care. User will implement.
    }

    /**
     * Overwrite this to intercept key events.
     */
    protected void onKeyRelease(JvKeyEvent2D e) {
        // We don't care. User will implement.
    }

    /**
     * This is all mouse events.
     *
     * <p>Overwrite this to intercept mouse events BEFORE any normal processing.
     * @see #onKey
     */
    protected boolean onMouse(JvMouseEvent2D e) {
        return false;
    }

    /**
     * Overwrite this to intercept mouse clicks.
     */
    protected void onMouseClick(JvMouseEvent2D e) {
        // We don't care. User will implement.
    }

    /**
     * Overwrite this to intercept mouse drag events.
     */
    protected void onMouseDrag(JvMouseEvent2D e) {
        // We don't care. User will implement.
    }

    /**
     * Overwrite this to intercept mouse enter events.
     */
    protected void onMouseEnter(JvMouseEvent2D e) {
        // We don't care. User will implement.
    }

    /**
     * Overwrite this to intercept mouse exit events.
     */
    protected void onMouseExit(JvMouseEvent2D e) {
        // We don't care. User will implement.
    }

    /**
     * Overwrite this to intercept mouse move events.
     */
    protected void onMouseMove(JvMouseEvent2D e) {
        // We don't care. User will implement.
    }

    /**
     * Overwrite this to intercept mouse down events.
     */
    protected void onMousePress(JvMouseEvent2D e) {
        // We don't care. User will implement.
    }

    /**
     * Overwrite this to intercept mouse up events.
     */
    protected void onMouseRelease(JvMouseEvent2D e) {
        // We don't care. User will implement.
    }

    /**
     * Processes a key event: a key pressed, typed or released.
     * @see #processMouse
     */
    public final void processKey(JvKeyEvent2D e) {
        // A disabled widget drops the event entirely: neither listeners nor handlers see it.
        if (!fieldEnabled) return;

       // Fire the key listeners.
        switch (e.getID()) {
            // Typed keys reach the listeners only; no handler below is called for KEY_TYPED.
            case KeyEvent.KEY_TYPED:
                listenerList.fireKeyTyped(e);
                break;
            case KeyEvent.KEY_PRESSED:
                listenerList.fireKeyPressed(e);
                break;
            case KeyEvent.KEY_RELEASED:
                listenerList.fireKeyReleased(e);
                break;
        }

        // Now call the key events.
        if (!onKey(e)) {
            // Listeners have already been told, whatever onKey returns.
            switch (e.getID()) {
                case KeyEvent.KEY_PRESSED:
                    onKeyPress(e);
                    break;
                case KeyEvent.KEY_RELEASED:
                    onKeyRelease(e);
                    break;
            }
        }
    }

    /**
     * Processes a mouse event.
     * You can also use the 'di_xxx' properties of the JvWidget to
     * tap into the different events.
     * <p>The first drag event of a drag sequence generates a BEGIN DRAG,
     * the following ones a DRAG, and the mouse release ending the
     * sequence an END DRAG event.
     */
    public final void processMouse(JvMouseEvent2D e) {

        if (!fieldEnabled) return;

        // Call the mouse listeners.
        switch (e.getID()) {
            case MouseEvent.MOUSE_CLICKED:
                listenerList.fireMouseClicked(e);
                break;
            case MouseEvent.MOUSE_PRESSED:
                listenerList.fireMousePressed(e);
                break;
            case MouseEvent.MOUSE_RELEASED:
                listenerList.fireMouseReleased(e);
                break;
            case MouseEvent.MOUSE_MOVED:
                listenerList.fireMouseMoved(e);
                break;
            case MouseEvent.MOUSE_ENTERED:
                listenerList.fireMouseEntered(e);
                break;
            case MouseEvent.MOUSE_EXITED:
                listenerList.fireMouseExited(e);
                break;
            case MouseEvent.MOUSE_DRAGGED:
                listenerList.fireMouseDragged(e);
                break;
        }//switch

        // Now call the mouse events.
        if (onMouse(e)) return;
        // If onMouse returned true, this whole block is skipped, including the isMouseDown and
        // isMouseDragging updates below.
        switch (e.getID()) {
            // A click sets the output click data item to true before onMouseClick runs.
            case MouseEvent.MOUSE_CLICKED:
                // Sets Output
                dataItems.setValue(((JvDataItem)di_outputMouseClick).getName(), new Boolean(true));
                onMouseClick(e);
                break;
            case MouseEvent.MOUSE_PRESSED:
                // Set Mouse Down
                isMouseDown = true;
                onMousePress(e);
                break;
            // A release that ends a drag calls onEndMouseDrag instead of onMouseRelease, never
            // both.
            case MouseEvent.MOUSE_RELEASED:
                // Clear Mouse Down
                isMouseDown = false;
                // Check for drag end
                if (isMouseDragging) {
                    isMouseDragging = false;
                    onEndMouseDrag(e);
                } else {
                    onMouseRelease(e);
                }
                break;
            case MouseEvent.MOUSE_MOVED:
                onMouseMove(e);
                break;
            case MouseEvent.MOUSE_ENTERED:
                onMouseEnter(e);
                break;
            case MouseEvent.MOUSE_EXITED:
                onMouseExit(e);
                break;
            case MouseEvent.MOUSE_DRAGGED:
                // The first drag event of a sequence only calls onBeginMouseDrag; onMouseDrag
                // starts with the second one.
                if (!isMouseDragging) {
                    isMouseDragging = true;
                    onBeginMouseDrag(e);
                } else {
                    onMouseDrag(e);
                }
                break;
        }//switch
    }

    /**
     * Reads fields in the same order writeObject writes them; keep the two in step.
     */
    private void readObject(ObjectInputStream in)
            throws IOException, ClassNotFoundException {
        fieldEnabled = in.readBoolean();
        listenerList = (JvEventListenerList2D)in.readObject();
    }

    /**
     * Removes a key listener from this input widget.
     */
    public synchronized void removeKeyListener(iJvKeyListener2D l) {
        listenerList.remove(iJvKeyListener2D.class, l);
    }

    /**
     * Removes a mouse listener from this input widget.
     */
    public synchronized void removeMouseListener(iJvMouseListener2D l) {
        listenerList.remove(iJvMouseListener2D.class, l);
    }

    /**
     * Enables or disables the field.
     */
    public void setEnabled(boolean enabled) {
        fieldEnabled = enabled;
        // Repaint so the widget can show its enabled state.
        repaint();
    }

    /**
     * Order here must match readObject: boolean first, then the listener list.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeBoolean(fieldEnabled);
        out.writeObject(listenerList);
    }
}
