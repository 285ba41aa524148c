package jive.UI;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.io.Serializable;

import jive.awt.JvAlignment;

/**
 * Layouts out an array of components in equal-sized cells in a single row,
 * placed at the top or at the bottom of the container.
 * <P>
 * The Component that is added first goes into the left-most cell, and the
 * order proceeds left-to-right.
 * <p>
 * Do not try to set constraints for this object, as it completely
 * ignores them.
 * <p>
 * For the ability to set constraints, have a look at
 * jive.awt.JvConstrain.
 */
public class TabbedLayout implements LayoutManager, Serializable {

    //  ***** Variables set by this class *****
    int hgap;
    int vgap;
    int rowHeight;
    JvAlignment align;

    // ----------------------------------------
    // TabbedLayout()
    /**
     * Create a row of cells with a row height of 32 pixels and no gaps -
     * <TT>TabbedLayout(new JvAlignment(2), 32, 0, 0)</TT>.
     */
    public TabbedLayout() {
        // Default alignment built from value 2, rows 32 pixels high, and no gaps.
        this(new JvAlignment(2), 32, 0, 0);
    }

    // ----------------------------------------
    // TabbedLayout()

    /**
     * Create a row of cells with the given alignment, row height and gaps.
     * 
     * @param a The alignment of the row.
     * @param rowHeight The height of each row in pixels.
     * @param hgap The gap between each cell horizontally in pixels.
     * @param vgap The gap between each cell vertically in pixels.
     */
    public TabbedLayout(JvAlignment a, int rowHeight, int hgap, int vgap) {

        // Only the row height is validated. Zero or negative heights are rejected.
        if (rowHeight <= 0) {
            throw new IllegalArgumentException("rowHeight and cols"
                    + " cannot both be zero");
        };
        this.rowHeight = rowHeight;
        this.hgap = hgap;
        this.vgap = vgap;
        this.setAlign(a);

    }

    // ----------------------------------------
    // addLayoutComponent();

    /**
     * Not used (required by <TT>LayoutManager</TT>)
     * 
     * @param s Ignored - any value will work.
     * @param c Ignored - any value will work.
     */
    public void addLayoutComponent(String s, Component c) {
    }

    // ----------------------------------------
    private void doLayoutBottom(Container parent) {

        // Local variables:
        Insets insets;
        Dimension dimension;
        Component component;

        // Counters:
        int partsLoop;
        int partsCount;
        int col;
        int rowBottom;

        // Component dimensions:
        int compLeft;

        int cellWidth;

        // Over-all values:
        int maxWidth;
        // 
        insets = parent.getInsets();
        dimension = parent.getSize();

        partsCount = parent.getComponentCount();
        // Returning early on an empty container avoids dividing by zero when computing cellWidth.
        if (partsCount == 0) {
            return;
        }
        col = 0;

        maxWidth = dimension.width;

        // Integer division spreads the full container width. Side insets and hgap are not
        // subtracted. For width 100 with 3 parts, cells are 33 wide at x 0, 33 and 66, and the
        // last pixel column stays empty.
        cellWidth = maxWidth / partsCount; // round off
        compLeft = 0;

        // ............................
        // For each part:
        // .............................
        for (partsLoop = 0; partsLoop < partsCount; partsLoop++) {

            // Calculate component location and dimensions:

            col = col + 1;
            compLeft = (col - 1) * cellWidth;
            // The row sits rowHeight above the bottom inset. For height 200, rowHeight 32 and
            // bottom inset 4, the row's y is 164.
            rowBottom = dimension.height - rowHeight - insets.bottom;

            component = parent.getComponent(partsLoop);
            component.setBounds(compLeft, rowBottom, cellWidth,
                    rowHeight);
        }
    }

    // ----------------------------------------
    private void doLayoutTop(Container parent) {
        // 
        // Local variables:
        Insets insets;
        Dimension dimension;
        Component component;

        // Counters:
        int partsLoop;
        int partsCount;
        int col;
        int rowTop;

        // Component dimensions:
        int compLeft;

        int cellWidth;

        // Over-all values:
        int maxWidth;

        // 
        insets = parent.getInsets();
        dimension = parent.getSize();

        partsCount = parent.getComponentCount();
        if (partsCount == 0) {
            return;
        }
        col = 0;

        maxWidth = dimension.width;

        cellWidth = maxWidth / partsCount; // round off
        compLeft = 0;

        // ............................
        // For each part:
        // .............................
        for (partsLoop = 0; partsLoop < partsCount; partsLoop++) {

            // Calculate component location and dimensions:
            // For each column:
            col = col + 1;
            compLeft = (col - 1) * cellWidth;
            // The row starts at the top inset. x ignores the left inset.
            rowTop = insets.top;

            component = parent.getComponent(partsLoop);
            component.setBounds(compLeft, rowTop, cellWidth,
                    rowHeight);
        }
    }

    // ----------------------------------------
    // getAlign();

    /**
     * Get the alignment.
     * 
     * @return a copy of the current alignment.
     */
    public JvAlignment getAlign() {
        // A copy is returned, so callers cannot change this layout's alignment through it.
        return (new JvAlignment(align.getValue()));
    }

    // ----------------------------------------
    // getHgap()

    /**
     * Get the horizontal gap
     * 
     * @return the horizontal gap between each column cell.
     */
    public int getHgap() {
        return hgap;
    }

    // ----------------------------------------
    // getRowHeight()

    /**
     * Get the Row height
     * 
     * @return the height of each cell.
     */
    public int getRowHeight() {
        return rowHeight;
    }

    // ----------------------------------------
    // getVgap()

    /**
     * Get the vertical gap
     * 
     * @return the vertical gap between each cell.
     */
    public int getVgap() {
        return vgap;
    }

    // ----------------------------------------
    // layoutContainer();

    /**
     * Whenever the window is resized, the components must be re-layed
     * out. This method is called automatically when appropriate and
     * does the job of locating each component inside the given
     * container.
     */
    public void layoutContainer(Container parent) {
        // Holding the tree lock keeps the component list from changing between the count and
        // getComponent calls.
        synchronized (parent.getTreeLock()) {

            // These are two separate tests. An alignment that is neither TOP nor BOTTOM leaves
            // components where they are.
            if (align.isThis("TOP")) {
                doLayoutTop(parent);
            };
            if (align.isThis("BOTTOM")) {
                doLayoutBottom(parent);
            };
        };
    }

    // ----------------------------------------
    // minimumLayoutSize();

    /**
     * What is the minimum size for this Container if the layout
     * manager is to do layout? This simply returns the current size of
     * the container.
     */
    public Dimension minimumLayoutSize(Container parent) {

        synchronized (parent.getTreeLock()) {
            // Minimum and preferred size both equal the current size, so this layout never asks
            // the parent for more room.
            Dimension rt = new Dimension(parent.getSize());
            return (rt);
        }
    }

    // ----------------------------------------
    // preferredLayoutSize();

    /**
     * What is the preferred size for this Container if the layout
     * manager is to do layout? This simply returns the current size of
     * the container.
     */
    public Dimension preferredLayoutSize(Container parent) {

        synchronized (parent.getTreeLock()) {
            Dimension rt = new Dimension(parent.getSize());
            return (rt);
        }
    }

    // ----------------------------------------
    // removeLayoutComponent()

    /**
     * Not used (required by <TT>LayoutManager</TT>)
     * 
     * @param c Ignored - any value will work.
     */
    public void removeLayoutComponent(Component c) {
    }

    // ----------------------------------------
    // setAlign();

    /**
     * Set the align (top, bottom, left, right)
     * 
     * @param a The new alignment.
     */
    public void setAlign(JvAlignment a) {
        // The reference is kept as passed. A null alignment makes layoutContainer throw
        // NullPointerException.
        align = a;
    }

    // ----------------------------------------
    // setHgap()

    /**
     * Set the horizontal gap
     * 
     * @param newhgap The horizontal gap between each cell.
     */
    public void setHgap(int newhgap) {
        hgap = newhgap;
    }

    // ----------------------------------------
    // setRowHeight()

    /**
     * Set the row height
     * 
     * @param newheight The new height for each cell.
     */
    public void setRowHeight(int newheight) {
        // Same rule as the constructor: the row height must be positive.
        if (newheight <= 0) {
            throw new IllegalArgumentException("rowHeight and cols"
                    + " cannot both be zero");
        };
        rowHeight = newheight;
    }

    // ----------------------------------------
    // setVgap()

    /**
     * Set the vertical gap
     * 
     * @param newvgap The vertical gap between each cell.
     */
    public void setVgap(int newvgap) {
        vgap = newvgap;
    }

    // ----------------------------------------
    // toString()

    /**
     * A simple display method for debugging use.
     */
    public String toString() {
        String str = String.valueOf(getClass().getName())
                + "[hgap=" + hgap + ",vgap=" + vgap + ",rowHeight="
                + rowHeight + "]";
        return str;
    }
}
