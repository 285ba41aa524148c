package jive.UI;

import java.awt.AWTEventMulticaster;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.ItemSelectable;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;

import jive.awt.JvComponent;
import jive.awt.JvGraphics;

/**
 * labelWidth and checkRect start with fixed values and are recalculated on each paint, so
 * preferred size and hit testing follow the last paint.
 */
public class JvCheckbox extends JvComponent implements ItemSelectable {
    private boolean fieldChecked = false;
    private String fieldLabel = "";

    // calculated label dimensions
    private int labelWidth = 64, labelHeight = 18;

    // calculated checkbox rectangle
    private Rectangle checkRect = new Rectangle( 0, 0, 24, 24 );

    // listener list
    transient ItemListener itemListener;

    /*
     * Creates an Jive Checkbox control.
     */
    public JvCheckbox() {
        super();
    }

    /*
     * Creates an Jive Checkbox control with the specified
     * label and check state.
     */
    public JvCheckbox(String label, boolean checked) {
        this();
        this.setLabel( label );
        this.setChecked( checked );
    }

    /**
     * Listens for item state changes to this object. The item listener
     * gets an ItemEvent with an ID of ItemEvent.ITEM_STATE_CHANGED
     * when an item is selected or deselected by the user.
     *
     * @param l the item listener
     * @see #removeItemListener
     * @see ItemSelectable
     */
    public synchronized void addItemListener(ItemListener l) {
        itemListener = AWTEventMulticaster.add(itemListener, l);
    }

    public boolean getChecked() {
        return this.fieldChecked;
    }

    public String getLabel() {
        return this.fieldLabel;
    }

    /**
     * Width is one box as wide as the current height plus the label width from the last paint;
     * height is always 18. At height 18 with a 40-pixel label: 58x18.
     */
    public Dimension getPreferredSize() {
        Dimension d = this.getSize();
        return new Dimension( d.height + this.labelWidth, 18);
    }

    /**
     * Returns the selected items or null if no items are selected.
     */
    public Object[] getSelectedObjects() {
        // The label is the single selected item.
        if (this.fieldChecked) {
            Object[] items = new Object[1];
            items[0] = this.fieldLabel;
            return items;
        }
        return null;
    }

    /**
     * Toggles the check state when the box is pressed and notifies the item listeners.
     * @param e
     */
    protected void onMousePress(MouseEvent e) {
        Point p = e.getPoint();
        // Only presses inside the box toggle; the event carries the new state and reaches
        // listeners after the repaint request.
        if( this.checkRect.contains(p) ) {
            this.setChecked( !this.fieldChecked );
            int state;
            if( this.fieldChecked )
                state = ItemEvent.SELECTED; else
                state = ItemEvent.DESELECTED;
            ItemEvent evt = new ItemEvent( this, ItemEvent.ITEM_STATE_CHANGED, fieldLabel, state );
            if( itemListener != null ) itemListener.itemStateChanged( evt );
        }
    }

    /**
     * Paints the box, the caption and the check mark.
     *
     * @param g JvGraphics
     */
    protected void onPaint(JvGraphics g) {
        Color c; // the color used to paint
        FontMetrics fm = g.getFontMetrics();

        // calculate the label dimensions
        this.labelWidth = fm.stringWidth(this.fieldLabel);
        this.labelHeight = fm.getHeight();
        Dimension dim = this.getSize();
        Rectangle rect = new Rectangle(0,0,dim.height,dim.height);

        // paint the box rect
        c = this.getBackground();

        // update the drawing rect to mirror the current control's dimension
        this.checkRect.x = 2;
        this.checkRect.y = 2;
        // The box is square and inset 2 pixels: at height 24 it is (2,2,20,20).
        this.checkRect.height = dim.height - 4;
        this.checkRect.width = this.checkRect.height;
        // draw the box
        g.jvFill3DRect(this.checkRect, c, !fieldChecked);

        // prepare the rect to draw the caption
        rect.x = dim.height;
        rect.y = 0;
        // The caption starts right of a square as wide as the control is high.
        rect.width = dim.width - rect.x;
        rect.height = dim.height;

        // draw the caption
        c = this.getForeground();

        g.setColor(c);
        g.jvDrawStringInRect(rect, this.fieldLabel);

        if (this.fieldChecked) {
            int x1,y1,size;
            // The check mark scales with the box: a 20-pixel box gives size 18, and a bar at x 6
            // that is 10 pixels tall.
            x1 = checkRect.x + 1;
            y1 = checkRect.y + 1;
            size = checkRect.width -2;

            // draw the check
            g.fillRect(x1+3, y1+5, 2, size-8);
            g.drawLine(x1+(size-4), y1+3, x1+5, y1+(size-6) );
            g.drawLine(x1+(size-3), y1+3, x1+5, y1+(size-5) );
        }
    }

    /**
     * Removes this item from item listener's list.
     * This method performs no function, nor does it
     * throw an exception, if the specified listener
     * wasn't previously added to this component.
     *
     * @param l the item listener
     * @see #addItemListener
     * @see ItemSelectable
     */
    public synchronized void removeItemListener(ItemListener l) {
        itemListener = AWTEventMulticaster.remove(itemListener, l);
    }

    /**
     * Repaints even when the state is unchanged and fires no ItemEvent; only a mouse press
     * notifies listeners.
     */
    public void setChecked(boolean check) {
        boolean temp = fieldChecked;
        this.fieldChecked = check;
        this.repaint();
    }

    public void setLabel(String label) {
        String temp = this.fieldLabel;
        this.fieldLabel = label;
        // invalidate lets the container ask for a new preferred size, but labelWidth is only
        // remeasured at the next paint.
        this.repaint();
        this.invalidate();
    }
}
