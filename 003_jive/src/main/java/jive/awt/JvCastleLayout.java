package jive.awt;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Insets;

/**
 * A BorderLayout whose North and South span only the centre column and whose East and West span
 * only the centre row; the four corners stay empty.
 */
public class JvCastleLayout extends BorderLayout {

    public JvCastleLayout() {
        super();
    }

    // Preferred height (vertical) or width of a visible component plus the gap, else 0.
    private int extent(Component c, boolean vertical) {
        if (c == null || !c.isVisible()) return 0;
        return vertical ? c.getPreferredSize().height + getVgap()
                        : c.getPreferredSize().width + getHgap();
    }

    public void layoutContainer(Container target) {
        synchronized (target.getTreeLock()) {
            Insets in = target.getInsets();
            Component north = getLayoutComponent(NORTH), south = getLayoutComponent(SOUTH);
            Component east = getLayoutComponent(EAST), west = getLayoutComponent(WEST);
            Component center = getLayoutComponent(CENTER);
            int nh = extent(north, true), sh = extent(south, true);
            int ww = extent(west, false), ew = extent(east, false);

            int x = in.left + ww, y = in.top + nh;
            int w = target.getWidth() - in.left - in.right - ww - ew;
            int h = target.getHeight() - in.top - in.bottom - nh - sh;

            if (nh > 0) north.setBounds(x, in.top, w, nh - getVgap());
            if (sh > 0) south.setBounds(x, y + h + getVgap(), w, sh - getVgap());
            if (ww > 0) west.setBounds(in.left, y, ww - getHgap(), h);
            if (ew > 0) east.setBounds(x + w + getHgap(), y, ew - getHgap(), h);
            if (center != null) center.setBounds(x, y, w, h);
        }
    }
}
