package jive.awt;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;
import java.awt.Point;
import java.io.Serializable;

/**
 * Casts its parent to JvViewport, so it only serves viewports.
 */
public class JvViewportLayout implements LayoutManager, Serializable {

public    void addLayoutComponent(String name, Component c) {}
public    void layoutContainer(Container parent) { // Called by Container.layout()
	JvViewport vp = (JvViewport)parent;
	Component view = vp.getView();
	if(view == null) return;
	vp.getInsets();
	Dimension viewPrefSize = view.getPreferredSize(); 
	Dimension vpSize = vp.getSize();
	// Converted to view coordinates so it can be compared with the view's preferred size.
	Dimension viewSize = vp.toViewCoordinates(vpSize);

	Point viewPosition = vp.getViewPosition();
	
	// If the visible area would run past the end of the view,
	// reset the position on that axis to the origin.
	if ((viewPosition.y + viewSize.height) > viewPrefSize.height) {
		viewPosition.y = 0;
	}
	if ((viewPosition.x + viewSize.width) > viewPrefSize.width) {
		viewPosition.x = 0;
	}
	// Stretch the view to fill the viewport when it is smaller.
	if (viewPosition.y == 0 && (vpSize.height > viewPrefSize.height)) {
		viewPrefSize.height = vpSize.height;
	}
	if (viewPosition.x == 0 && (vpSize.width > viewPrefSize.width)) {
		viewPrefSize.width = vpSize.width;
	}
	vp.setViewPosition(viewPosition);
	vp.setViewSize(viewPrefSize);
}
/**
 * Fixed, whatever the view is.
 */
public Dimension minimumLayoutSize(Container parent) { 
	return new Dimension(4, 4);
}
public   Dimension preferredLayoutSize(Container parent) {
	Component view = ((JvViewport)parent).getView();
	// An empty viewport prefers no space.
	if(view == null) 
		return new Dimension(0, 0);
	return view.getPreferredSize();
}

public    void removeLayoutComponent(Component c) {}
}
