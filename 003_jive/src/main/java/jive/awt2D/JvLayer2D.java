package jive.awt2D;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import javax.infobus.ImmediateAccess;

import jive.infobus.JvDataItems;
import jive.infobus.JvMatrixArrayAccess;

/**
 * A 2D layer which holds a set of widgets.
 */
public class JvLayer2D extends JvBean2D
    implements iJvLayer2D, Serializable { 

    static final long serialVersionUID = 6005504561048136754L;

    // Base and counting for the default name.
    private static final String base = "layer";
    /**
     * Shared by all layers and not synchronized; it only grows, giving default names like
     * "layer0", "layer1".
     */
    private static int nameCounter = 0;

    // Current state.
    protected boolean visible = true;

    // Name of the output items array and the data item holding
    // the widgets of this layer, one widget per row.
    protected String fieldOutputItemsArray = "";
    /**
     * Created with the empty name; setOutputItemsArray renames it later. Each row holds one
     * widget.
     */
    protected JvMatrixArrayAccess di_outputItemsArray =
        new JvMatrixArrayAccess(fieldOutputItemsArray, this, 1);

    /**
     * Create the layer, assigning the default name.
     */
    public JvLayer2D() {
        // The third layer created in a run gets the name "layer2".
        fieldName = new StringBuffer(base).append(nameCounter++).toString();
    }

    /**
     * Calls addNotify on the layer.
     */
    public void addNotify() {
        super.addNotify();
    }

    /**
     * Adds a widget to this layer.
     *
     * @param w iJvWidget2D The widget to add to the layer.
     */
    public void addWidget(iJvWidget2D w) {
        // A null widget is ignored and the owner is not touched.
        if (w == null) return;
        // Update the output variable directly.
        Object[] item = new Object[1];
        item[0] = w;

        // Add row at end.
        di_outputItemsArray.addRow(item);
        // Set owner of the object.
        w.setOwner(fieldOwner);
    }

    /**
     *  Lock the data items during a loop of actions on items.
     */
    private void beginUpdate() {
        super.lockDataItems();
    }

    /**
     * Bring to front
     */
    public void bringToFront(iJvWidget2D r) {
        int index = getIndexOfWidget(r);
        di_outputItemsArray.bringRowToFront(index);
    }

    /**
     * Check if the layer contains a widget.
     * @param r The widget to search inside the layer.
     */
    public boolean containsWidget(iJvWidget2D r) {
        for (int i = 0; i < getWidgetCount(); i++) {
            if (getWidget(i).equals(r)) return true;
        }
        return false;
    }

    /**
     * Overwrites the default.
     */
    protected void dataItemsInit(JvDataItems items) {
        super.dataItemsInit(items);
        // Add the widgets array output item.
        items.add(di_outputItemsArray);
    }

    /**
     * Draws all the widgets in this layer, if the layer is visible.
     */
    public synchronized void draw(JvGraphics2D g) {
      
        // A hidden layer draws none of its widgets.
        if (!visible) return;

        // Draw all the widgets.
        int count = getWidgetCount();
        // Rows are drawn in index order, so later rows paint over earlier ones; getWidgetAt scans
        // from the end so the topmost hit wins.
        for (int i = 0; i < count; i++) {
            iJvDraw2D w = getWidget(i);
            if (w != null) {
                w.draw(g);
            }
        }
    }

    /**
     * End the lock and update the data items.
     */
    private void endUpdate() {
        super.unlockDataItems();
    }

    /**
     * Removes all the widgets of this layer before finalizing.
     */
    protected void finalize() throws Throwable {
        // Calls removeNotify on every widget as its row is removed.
        removeAll();
    }

    /**
     * Finds the index of a widget.
     * @param r The widget to search inside the layer.
     * @return int The index; -1 if the widget is not in the layer.
     */
    public int getIndexOfWidget(iJvWidget2D r) {
        for (int i = 0; i < getWidgetCount(); i++) {
            if (getWidget(i).equals(r)) return i;
        }
        return -1;
    }

    /**
     * Obtains the object.
     */
    private Object getItem(int index) {
        Object obj = null;
        // Coordinates are column then row: column 0 of row index.
        int[] coords = {0, index};
        Object o = (Object)
            di_outputItemsArray.getItemByCoordinates(coords);

        // Any item that is not ImmediateAccess yields null.
        if (o instanceof ImmediateAccess) {
            ImmediateAccess ia = (ImmediateAccess)o;
            obj = ia.getValueAsObject();
        }

        return obj;
    }

    /**
     * Reads the output property.
     */
    public String getOutputItemsArray() {
        return fieldOutputItemsArray;
    }

    /**
     * Returns whether the layer is visible.
     */
    public boolean getVisible() {
        return visible;
    }

    /**
     * Gets the widget at a specific index.
     * @return iJvWidget2D
     */
    public iJvWidget2D getWidget(int index) {
        iJvWidget2D w = null;
        Object o = getItem(index);

        if (o instanceof iJvWidget2D) {
            w = (iJvWidget2D)o;
        }
        return w;
    }

    /**
     * Gets the first widget at a certain point or null.
     * @param at Point The position.
     */
    public iJvWidget2D getWidgetAt(JvPoint2D at) {
        // Iterate all widgets from top to bottom
        for (int i = getWidgetCount() - 1; i >= 0; i--) {
            Object o = getWidget(i);
            if (!(o instanceof iJvWidget2D)) continue;
            iJvWidget2D w = (iJvWidget2D)o;
            if (w.contains(at)) return w;
        }
        // Nothing found
        return null;
    }

    /**
     * Gets the number of widgets.
     * @return int The number of widgets in this layer.
     */
    public int getWidgetCount() {
        int dims[] = di_outputItemsArray.getDimensions();
        // The second dimension is the number of rows, one per widget.
        return dims[1];
    }

    /**
     * Gets the rectangle enclosing all the widgets in this layer.
     */
    public JvRectangle2D getWidgetsBounds() {

        // Default bounds.
        JvRectangle2D bounds = new JvRectangle2D(0.0, 0.0, 0.0, 0.0);

        // Check count.
        int count = getWidgetCount();
        // An empty layer reports a zero-size rectangle at the origin.
        if (count > 0) {

            // Initial bounds is bounds of first widget.
            iJvWidget2D w = getWidget(0);
            // The union starts from the first widget, so the origin is not included unless a
            // widget covers it.
            bounds = w.getBounds();

            // Iterate all child widgets.
            for (int i = 1; i < count; i++) {
                w = getWidget(i);
                bounds = bounds.union(w.getBounds());
            }
        }
        return bounds;
    }

    /**
     * Invalidates all the widgets in this layer.
     */
    public void invalidate() {
        for (int i = 0; i < getWidgetCount(); i++) {
            iJvWidget2D w = getWidget(i);
            w.invalidate();
        }
    }

    /**
     * Moves the widget backward.
     */
    public void moveBackwards(iJvWidget2D r) {
        int index = getIndexOfWidget(r);
        // Row 0 is already at the back; an absent widget (-1) is ignored too.
        if (index > 0) {
            di_outputItemsArray.swapRows(index - 1, index);
        }
    }

    /**
     * Moves the widget forwards.
     */
    public void moveForwards(iJvWidget2D r) {
        int count = getWidgetCount();
        if (count == 0) return;
        int index = getIndexOfWidget(r);

        // The last row is already in front; nothing moves for it or an absent widget.
        if (index >= 0 && index < count - 1) {
            di_outputItemsArray.swapRows(index, index + 1);
        }
    }

    /**
     * Put to back
     */
    public void putToBack(iJvWidget2D r) {
        int index = getIndexOfWidget(r);
        di_outputItemsArray.putRowToBack(index);
    }

    /**
     * Reads fields in the order writeObject writes them.
     */
    private void readObject(ObjectInputStream in)
            throws IOException, ClassNotFoundException {
        visible = in.readBoolean();
        fieldOutputItemsArray = in.readUTF();
        di_outputItemsArray = (JvMatrixArrayAccess)in.readObject();
    }

    /**
     * Removes all the widgets in the layer.
     */
    public void removeAll() {
        // Remove from the end so removed rows don't shift the remaining ones.
        for (int i = getWidgetCount() - 1; i >= 0; i--) {
            removeWidget(i);
        }
    }

    /**
     * Mirror function of addNotify.
     */
    public void removeNotify() {
        for (int i = 0; i < getWidgetCount(); i++) {
            getWidget(i).removeNotify();
        }
        super.removeNotify();
    }

    /**
     * Removes a widget from this layer.
     * @param index int Index of widget to remove.
     */
    public void removeWidget(int index) {
        if (index < 0) return;
        iJvWidget2D w = getWidget(index);
        // removeNotify runs before the row is dropped, while the widget is still reachable by
        // index.
        if (w != null) w.removeNotify();
        if (w != null) {
            // Remove the element.
            di_outputItemsArray.removeRow(index);
        }
    }

    /**
     * Removes a widget from this layer.
     * @param r iJvWidget2D The widget to remove.
     */
    public void removeWidget(iJvWidget2D r) {
        // Looks the widget up in column 0, where addWidget stores it.
        int index = di_outputItemsArray.getRowOf(r, 0);
        if (index >= 0) {
            removeWidget(index);
        }
    }

    /**
     * Repaints this layer.
     */
    private void repaint() {
        // Without an owner there is nothing to redraw.
        if (fieldOwner != null) {
            fieldOwner.redraw();
        }
    }

    /**
     * Sets the di_output items location.
     */
    public void setOutputItemsArray(String u) {
        String old = fieldOutputItemsArray;
        fieldOutputItemsArray = u;
        // Listeners are told before the data item itself is renamed.
        firePropertyChange("outputItemsArray", old, fieldOutputItemsArray);
        // Also change the name.
        di_outputItemsArray.setName(fieldOutputItemsArray);
    }

    /**
     * Sets the owner of the layer and of all its widgets.
     */
    public void setOwner(iJvOwner2D owner) {
        super.setOwner(owner);
        // Keeps every widget's owner equal to the layer's owner.
        for (int i = 0; i < getWidgetCount(); i++) {
            iJvWidget2D w = getWidget(i);
            w.setOwner(owner);
        }
    }

    /**
     * Changes the visibility.
     */
    public void setVisible(boolean visible) {
        this.visible = visible;
        repaint();
    }

    /**
     * Returns the name of this layer.
     */
    public String toString() {
        return getName();
    }

    /**
     * Order here must match readObject: visibility, name, then the data item.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeBoolean(visible);
        out.writeUTF(fieldOutputItemsArray);
        out.writeObject(di_outputItemsArray);
    }
}
