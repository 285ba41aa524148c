package jive.UI;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.io.Serializable;

/**
 * Layouts out an array of components in equal-sized cells in rows of
 * the defined width.
 * <P>
 * The Component that is added first goes into the top left, and the order
 * proceeds left-to-right, top-to-bottom.
 * <p>
 * Do not try to set constraints for this object, as it completely
 * ignores them.
 * <p>
 * For the ability to set constraints, have a look at
 * jive.awt.JvConstrain.
 */

public class TableLayout implements LayoutManager, Serializable {
    // ****** Variables set by this class ***
    int hgap;
    int vgap;
    int rowHeight;
    int cols;

    // ----------------------------------------
    // TableLayout()

    /**
     * Create a table with a row height of 16 pixels, a single column
     * and no gaps - <TT>TableLayout(16, 1, 0, 0)</TT>.
     */
    public TableLayout() {
        this(16, 1, 0, 0);
    };

    // ----------------------------------------
    // TableLayout()

    /**
     * Create a table with the given row height and number of columns,
     * and no gaps - <TT>TableLayout(rowHeight, maxCols, 0, 0)</TT>.
     * 
     * @param rowHeight The height of each row in pixels.
     * @param maxCols The maximum number of columns that may be used.
     */
    public TableLayout(int rowHeight, int maxCols) {
        this(rowHeight, maxCols, 0, 0);
    }

    // ----------------------------------------
    // TableLayout()

    /**
     * Create a table with the given row height, number of columns and
     * gaps.
     * 
     * @param rowHeight The height of each row in pixels.
     * @param maxCols The maximum number of columns that may be used.
     * @param hgap The gap between each cell horizontally in pixels.
     * @param vgap The gap between each cell vertically in pixels.
     */
    public TableLayout(int rowHeight, int maxCols, int hgap, int vgap) {

        // Rejected only when both are zero or negative. One positive value is enough to pass.
        if (rowHeight <= 0 && maxCols <= 0) {
            throw new IllegalArgumentException("rowHeight and cols"
                    + " cannot both be zero");
        };

        this.rowHeight = rowHeight;
        cols = maxCols;
        this.hgap = hgap;
        this.vgap = vgap;

    }

    // ----------------------------------------
    // addLayoutComponent();

    /**
     *Not used (required by <TT>LayoutManager</TT>)
     */
    public void addLayoutComponent(String s, Component c) {
    }

    // ----------------------------------------
    // getColumns();

    /**
     * Get the maximum number of columns.
     * 
     * @return the maximum number of columns possible.
     */

    public int getColumns() {
        return cols;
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
        synchronized (parent.getTreeLock()) {
            Insets insets;
            Dimension dimension;
            Component component;

            int partsLoop;
            int partsCount;
            int col;
            int rowTop;
            int compLeft;
            int cellWidth;

            insets = parent.getInsets();
            dimension = parent.getSize();

            partsCount = parent.getComponentCount();
            col = 0;
            // The first row starts at the top inset. Rows keep growing downward with no limit, so
            // surplus components are placed below the visible area.
            rowTop = insets.top;

            // The space inside the side insets is split evenly. hgap is not subtracted, so with a
            // positive hgap the last column reaches past the right inset. For width 210, insets 5
            // and 5, and 4 columns, each cell is 50 wide.
            cellWidth = (dimension.width - insets.left -
                    insets.right) / Math.max(cols > 0 ? cols : partsCount, 1);
            compLeft = 0;

            for (partsLoop = 0; partsLoop < partsCount; partsLoop++) {

                // Calculate component location and dimensions:
                if (cols > 0 && col == cols) {
                    rowTop = rowTop + rowHeight + vgap;
                    col = 0;
                }
                col = col + 1;
                // For left inset 5, cellWidth 50 and hgap 4, the third column starts at 5 + 2 * 54
                // = 113.
                compLeft = insets.left + (col - 1) * (cellWidth + hgap);

                component = parent.getComponent(partsLoop);
                component.setBounds(compLeft, rowTop, cellWidth,
                        rowHeight);
            }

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
     * @param c an ignored parameter.
     */
    public void removeLayoutComponent(Component c) {
    }

    // ----------------------------------------
    // setColumns();

    /**
     * Set the maximum number of columns.
     * 
     * @param newcolumns The maximum number of columns to allow.
     */
    public void setColumns(int newcolumns) {
        // Same rule as the constructor, checked against the current row height.
        if (rowHeight <= 0 && newcolumns <= 0) {
            throw new IllegalArgumentException("rowHeight and cols"
                    + " cannot both be zero");
        };

        cols = newcolumns;
    };

    // ----------------------------------------
    // setHgap()

    /**
     * Set the horizontal gap.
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
        // Same rule as the constructor, checked against the current column count.
        if (newheight <= 0 && cols <= 0) {
            throw new IllegalArgumentException("rowHeight and cols"
                    + " cannot both be zero");
        };
        rowHeight = newheight;
    }

    // ----------------------------------------
    // setVgap()

    /**
     * Set the vertical gap.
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
                + rowHeight + ",cols=" + cols + "]";
        return str;
    }

}
