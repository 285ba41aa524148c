package jive.UI;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.io.Serializable;

/**
 * A flow layout that arranges components top to bottom in columns,
 * starting a new column when the container height is used up.
 * A row-wise variant is available through layoutContainerHor.
 */
public class JvFlowLayout implements LayoutManager, Serializable
{
    /**
     * This value indicates that each row of components
     * should be left-justified.
     */
    public static final int LEFT     = 0;

    /**
     * This value indicates that each row of components
     * should be centered.
     */
    public static final int CENTER   = 1;

    /**
     * This value indicates that each row of components
     * should be right-justified.
     */
    public static final int RIGHT    = 2;
    /**
     * Fixed so serialized layouts stay readable when the class changes.
     */
    private static final long serialVersionUID
    = -7262534875583282631L;

    /**
     * Aligment
     * 
     * @serial
     */
    int align, hgap, vgap;

    /**
     * Creates a flow layout manager.  Uses
     * CENTER aligment. Uses a default horizontal
     * and vertical gap of 5 pixels.
     */
    public JvFlowLayout()
    {
        this(CENTER, 5, 5);
    }

    /**
     * Creates a flow layout manager, with the 
	 * specified aligment and a default gap of 5 pixels.
     * @param align the specified aligment.
     */
    public JvFlowLayout(int align)
    {
        this(align, 5, 5);
    }

    /**
     * Creates a flow layout manager
     * @param align the specified aligment.
     * @param hgap the specified horizontal gap.
     * @param vgap the specified vertical gap.
     */
    public JvFlowLayout(int align, int hgap, int vgap)
    {
        this.align = align;
        this.hgap  = hgap;
        this.vgap  = vgap;
    }

    /**
     * Not used.
     * @param name 
     * @param comp 
     */
    public void addLayoutComponent(String name, Component comp)
    {
    }

    /**
     * Gets the aligment for this layout.
     * @return  the aligment for this layout, which can be 
     * <code>LEFT</code>, <code>RIGHT</code>, or <code>CENTER</code>.
     */
    public int getAlignment()
    {
        return (align);
    }

    /**
	 * Returns the horisontal gap between components.
     * @return  the horisontal gap between components
     */
    public int getHgap()
    {
        return (hgap);
    }

    /**
	 * Returns the vertical gap between components.
     * @return  the vertical gap between components
     */
    public int getVgap()
    {
        return (vgap);
    }

    /**
	 * Lays out the container.
     * @param target the specified component being laid out.
     */
    public void layoutContainer(Container target)
    {
    	// The default layout stacks components in columns. The row variant must be called
    	// directly.
    	layoutContainerVer(target);
    }

    /**
	 * Lays out the container.
     * @param target the specified component being laid out.
     */
    public void layoutContainerHor(Container target)
    {
        // The tree lock keeps the component list unchanged while it is measured and placed.
        synchronized (target.getTreeLock())
        {
            Insets  insets      = target.getInsets();
            // Usable width excludes the insets and one hgap on each side.
            int     maxwidth    = target.getSize().width-((insets.left+insets.right)+(hgap*2));
            int     ncomponents = target.getComponentCount();
            int     x=0, y = insets.top + vgap;
            int     rowh = 0, start = 0;

            for(int i = 0; i<ncomponents; i++)
            {
                Component m = target.getComponent(i);

                if (m.isVisible())
                {
                    Dimension d = m.getPreferredSize();
                    m.setSize(d.width, d.height);

                    // The first component of a row is always placed, even if it is wider than
                    // maxwidth.
                    if ((x==0) || ((x+d.width) <= maxwidth))
                    {
                        if (x>0)
                        {
                            x += hgap;
                        }

                        x     += d.width;
                        rowh  = Math.max(rowh, d.height);
                    }
                    else
                    {
                        // Flushes the finished row [start, i) with its slack, then starts a new
                        // row one vgap below.
                        moveComponentsHor(target, insets.left+hgap, y, maxwidth-x, rowh, start, i);

                        x     = d.width;
                        y     += vgap+rowh;
                        rowh  = d.height;
                        start = i;
                    }
                }
            }
            // Places the last row, which was never flushed inside the loop.
            moveComponentsHor(target, insets.left+hgap, y, maxwidth-x, rowh, start, ncomponents);
        }
    }

    /**
	 * Lays out the container.
     * @param target the specified component being laid out.
     */
    public void layoutContainerVer(Container target)
    {
        synchronized (target.getTreeLock())
        {
            Insets  insets      = target.getInsets();
            // E.g. height 100, zero insets and vgap 5 give maxheight 90.
            int     maxheight   = target.getSize().height-((insets.top+insets.bottom)+(vgap*2));
            int     ncomponents = target.getComponentCount();
            int     x = insets.left + hgap, y = 0;
            int     columnw = 0, start = 0;

            for (int i = 0; i < ncomponents; i++)
            {
                Component m = target.getComponent(i);

                if (m.isVisible())
                {
                    Dimension d = m.getPreferredSize();
                    m.setSize(d.width, d.height);

                    // The first component of a column is always placed, even if it is taller than
                    // maxheight. With 40-pixel components and gap 5, y becomes 40 and then 85. The
                    // third component (85+40 > 90) starts a new column.
                    if ((y == 0) || ((y + d.height) <= maxheight))
                    {
                        if (y > 0)
                        {
                            y += vgap;
                        }

                        y       += d.height;
                        columnw = Math.max(columnw, d.width);
                    }
                    else
                    {
                        // Flushes the finished column [start, i). The slack passed is maxheight -
                        // y, e.g. 90-85 = 5.
                        moveComponentsVer(target, x, insets.top + vgap, columnw, maxheight - y, start, i);

                        y = d.height;
                        // The next column begins one hgap right of the widest component so far.
                        x += hgap + columnw;
                        columnw = d.width;
                        start = i;
                    }
                }
            }

            // Places the last column, which was never flushed inside the loop.
            moveComponentsVer(target, x, insets.top + vgap, columnw, maxheight - y, start, ncomponents);
        }
    }

    /**
	 * Returns the minimum dimensions needed to layout the components
     * contained in the specified container (non Java-doc).
     * @param target the specified component being laid out.
     * @return  the dimensions to lay out the subcomponents of the specified 
     * container.
     */
    public Dimension minimumLayoutSize(Container target)
    {
        synchronized (target.getTreeLock())
        {
            // Sized as one horizontal row: widths summed with hgap between them, height of the
            // tallest, plus insets and gaps on both sides.
            Dimension   dim = new Dimension(0, 0);
            int         nmembers = target.getComponentCount();

            for (int i = 0; i < nmembers; i++)
            {
                Component m = target.getComponent(i);

                if (m.isVisible())
                {
                    Dimension d = m.getMinimumSize();
                    dim.height = Math.max(dim.height, d.height);

                    if (i > 0)
                    {
                        dim.width += hgap;
                    }

                    dim.width += d.width;
                }
            }

            Insets insets = target.getInsets();
            dim.width += insets.left + insets.right + hgap * 2;
            dim.height += insets.top + insets.bottom + vgap * 2;

            return (dim);
        }
    }

    /**
     *  Aligns the elements in the specified row, if there is any slack.
     * @param target	the container whose components are moved
     * @param x			the x-coordinate
     * @param y			the y-coordinate
     * @param space		the free horizontal space in the row
     * @param h			the height of the row
     * @param start		the index of the first component of the row
     * @param end		the index after the last component of the row
     */
    private void moveComponentsHor(Container target, int x, int y, int space, int h, int start, int end)
    {
        synchronized (target.getTreeLock())
        {
            // LEFT and any unknown value keep the row at its start. CENTER adds half the slack and
            // RIGHT all of it.
            switch (align)
            {
                case LEFT:
                {
                    break;
                }

                case CENTER:
                {
                    x += space / 2;
                    break;
                }

                case RIGHT:
                {
                    x += space;
                    break;
                }

                default:
                {
                    break;
                }
                
            }

            for (int index = start; index < end; index++)
            {
                Component m = target.getComponent(index);

                if (m.isVisible())
                {
                    Dimension   d = m.getSize();
                    // Centres each component vertically within the row height h. It relies on the
                    // preferred size set during layout.
                    m.setLocation(x, y + (h - d.height) / 2);
                    x += hgap + d.width;
                }
            }
        }
    }

    /**
     *  Aligns the elements in the specified column, if there is any slack.
     * @param target	the container whose components are moved
     * @param x			the x-coordinate
     * @param y			the y-coordinate
     * @param w			the width of the column
     * @param space		the free vertical space in the column
     * @param start		the index of the first component of the column
     * @param end		the index after the last component of the column
     */
    private void moveComponentsVer(Container target, int x, int y, int w, int space, int start, int end)
    {
        synchronized (target.getTreeLock())
        {
            // In columns, CENTER moves the column down by half the slack and RIGHT by all of it.
            // LEFT and unknown values stay at the top.
            switch (align)
            {
                case LEFT:
                {
                    break;
                }

                case CENTER:
                {
                    y += space / 2;
                    break;
                }

                case RIGHT:
                {
                    y += space;
                    break;
                }

                default:
                {
                    break;
                }
                
            }

            for (int index = start; index < end; index++)
            {
                Component m = target.getComponent(index);

                if (m.isVisible())
                {
                    Dimension   d = m.getSize();
                    // Components keep their left edge at x, whatever the column width.
                    m.setLocation(x, y);
                    y += vgap + d.height;
                }
            }
        }
    }

    /**
	 * Returns the preferred dimensions for this layout given the components
     * in the specified target container (non Java-doc).
     * @param target the component which needs to be laid out
     * @return  the preferred dimensions to lay out the subcomponents of the 
     * specified container.
	 * @see Container		
	 * @see #minimumLayoutSize 			
	 * @see Container#getPreferredSize			
     */
    public Dimension preferredLayoutSize(Container target)
    {
        synchronized (target.getTreeLock())
        {
            // Preferred size is computed the same way as the minimum size, but from preferred
            // sizes.
            Dimension   dim = new Dimension(0, 0);
            int         nmembers = target.getComponentCount();

            for (int i = 0; i < nmembers; i++)
            {
                Component m = target.getComponent(i);

                if (m.isVisible())
                {
                    Dimension d = m.getPreferredSize();
                    dim.height = Math.max(dim.height, d.height);

                    if (i > 0)
                    {
                        dim.width += hgap;
                    }

                    dim.width += d.width;
                }
            }

            Insets insets = target.getInsets();
            dim.width += insets.left + insets.right + hgap * 2;
            dim.height += insets.top + insets.bottom + vgap * 2;

            return (dim);
        }
    }

    /**
	 * Removes the specified component from the layout.
	 * Not used by this class.
     * @param comp the component to remove
     */
    public void removeLayoutComponent(Component comp)
    {
    }

    /**
     * Sets the aligment for this layout.
     * Possible values are CENTER (default), LEFT, and RIGHT.
     * @param align	aligment value
     */
    public void setAlignment(int align)
    {
        this.align = align;
    }

    /**
     * Sets the horisontal gap between components.
     * @param hgap the horisontal gap between components
     */
    public void setHgap(int hgap)
    {
        this.hgap = hgap;
    }

    /**
     * Sets the vertical gap between components.
     * @param vgap the vertical gap between components
     */
    public void setVgap(int vgap)
    {
        this.vgap = vgap;
    }

    public String toString()
    {
        String align_str = "";

        // An unknown alignment leaves the align part out of the text.
        switch (align)
        {
			case LEFT:
			{
				align_str = ",align=left";

				break;
			}

			case CENTER:
			{
				align_str = ",align=center";

				break;
			}

			case RIGHT:
			{
				align_str = ",align=right";
				break;
			}

			default:
			{
				break;
			}

        }

        return (getClass().getName() + "[hgap=" + hgap + ",vgap=" + vgap + align_str + "]");
    }
}
