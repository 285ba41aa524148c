/*
 * Lays out a JsViewport's single view at its preferred size, enlarged to the viewport size on any
 * axis whose scroll offset is zero. Any offset that would show space past the view's preferred
 * extent is first reset to zero. The results are applied through setViewPosition and setViewSize,
 * which notify listeners only when a value actually changes.
 */
package com.valmebex.awt;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;
import java.awt.Point;
import java.io.Serializable;

class JsViewportLayout implements LayoutManager, Serializable {
    public void addLayoutComponent(String name, Component c) {
    }

    public void layoutContainer(Container parent) {
        JsViewport port = (JsViewport) parent;
        Component view = port.getView();

        if (view == null) return;

        port.getInsets();

        Dimension viewPreferredSize = view.getPreferredSize();
        Dimension portSize = port.getSize();

        Dimension cs = port.toViewCoordinates(portSize);
        Dimension csNeeded = viewPreferredSize;
        Point vp = port.getViewPosition();

        // Example: preferred height 300, viewport height 100, offset 250. Since 250 + 100 exceeds
        // 300, y resets to 0, not to 200.
        if ((vp.y + cs.height) > csNeeded.height) vp.y = 0;
        if ((vp.x + cs.width) > csNeeded.width) vp.x = 0;

        // Only an axis at offset zero is stretched to fill a larger viewport, so a short view
        // still covers the whole port.
        if (vp.y == 0 && portSize.height > viewPreferredSize.height) {
            viewPreferredSize.height = portSize.height;
        }
        if (vp.x == 0 && portSize.width > viewPreferredSize.width) {
            viewPreferredSize.width = portSize.width;
        }
        port.setViewPosition(vp);
        port.setViewSize(viewPreferredSize);
    }

    public Dimension minimumLayoutSize(Container parent) {
        // A minimum useful size.
        return new Dimension(4, 4);
    }

    /**
     * The viewport asks for exactly its view's preferred size, or zero when there is no view.
     */
    public Dimension preferredLayoutSize(Container parent) {
        Component view;
        view = ((JsViewport) parent).getView();
        if (view == null) {
            return new Dimension(0, 0);
        } else {
            return view.getPreferredSize();
        }
    }

    public void removeLayoutComponent(Component c) {
    }
}
