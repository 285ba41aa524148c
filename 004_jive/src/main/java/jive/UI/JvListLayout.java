package jive.UI;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.io.Serializable;

/**
 * A layout that arranges the visible components in one column, top to bottom,
 * each at its preferred height and the full inner width of the container.
 */
public class JvListLayout implements LayoutManager, Serializable
{
    /**
     * Creates a list layout manager.
     */
    public JvListLayout()
    {
    }

    /**
     * Not used.
     */
    public void addLayoutComponent(String name, Component comp)
    {
    }

    /**
     * Not used.
     */
    public void removeLayoutComponent(Component comp)
    {
    }

    /**
	 * Lays out the container.
     * @param target the specified component being laid out.
     */
    public void layoutContainer(Container target)
    {
        synchronized (target.getTreeLock())
        {
            Insets insets = target.getInsets();
            int width = target.getSize().width - insets.left - insets.right;
            int y = insets.top;
            int count = target.getComponentCount();
            for (int i = 0; i < count; i++)
            {
                Component m = target.getComponent(i);
                if (m.isVisible())
                {
                    int height = m.getPreferredSize().height;
                    m.setBounds(insets.left, y, width, height);
                    y += height;
                }
            }
        }
    }

    /**
     * Returns the widest preferred width and the sum of the preferred heights.
     * @param target the component which needs to be laid out
     */
    public Dimension preferredLayoutSize(Container target)
    {
        return layoutSize(target, true);
    }

    /**
     * Returns the widest minimum width and the sum of the minimum heights.
     * @param target the component which needs to be laid out
     */
    public Dimension minimumLayoutSize(Container target)
    {
        return layoutSize(target, false);
    }

    private Dimension layoutSize(Container target, boolean preferred)
    {
        synchronized (target.getTreeLock())
        {
            Dimension dim = new Dimension(0, 0);
            int count = target.getComponentCount();
            for (int i = 0; i < count; i++)
            {
                Component m = target.getComponent(i);
                if (m.isVisible())
                {
                    Dimension d = preferred ? m.getPreferredSize() : m.getMinimumSize();
                    dim.width = Math.max(dim.width, d.width);
                    dim.height += d.height;
                }
            }
            Insets insets = target.getInsets();
            dim.width += insets.left + insets.right;
            dim.height += insets.top + insets.bottom;
            return dim;
        }
    }
}
