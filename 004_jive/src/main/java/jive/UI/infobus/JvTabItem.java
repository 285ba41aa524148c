/*
 * Draws one tab of a JvTabIB: a 3D gate shape with the tab label inside. A mouse press is reported
 * to the owning container, which then calls setSelected on every tab. The owner's alignment is
 * copied in at construction and updated later through setAlign.
 */
package jive.UI.infobus;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;

import jive.awt.JvAlignment;
import jive.awt.JvGraphics;

public class JvTabItem extends jive.awt.JvPanel {

	JvTabIB tab = null;
	boolean selected = false;
	
	String label = null;
	
	// vlastnosti
	JvAlignment align = new JvAlignment( 1);

public JvTabItem( String t, JvTabIB tabbedPanel) {
	super();
	tab = tabbedPanel;
	label = t;
	// Reads the owner's alignment, so tabbedPanel must be non-null here.
	setAlign(tab.getAlign());
}

public JvAlignment getAlign() {
	return this.align;
}

boolean getSelected() {
	return selected;
}

protected void onMousePress(java.awt.event.MouseEvent e) {
	if (tab!=null) tab.onItemClick( this);
}

protected void onPaint( JvGraphics g) {
	Dimension dim = getSize();

	dim = getSize();
	g.setColor( getBackground());
	Rectangle rect;
	if (selected) {
		// A selected tab fills its full height, while an unselected one starts 2 pixels lower, so
		// the selected tab stands taller.
		rect = new Rectangle( 0, 0, dim.width, dim.height);
		g.jvFill3DGate( rect, getBackground(), true, 2, align);
	} else {
		rect = new Rectangle( 0, 2, dim.width, dim.height-2);
		g.jvFill3DGate( rect, getBackground(), true, 1, align);
	}

	g.setColor( Color.black);
	g.jvDrawStringInRect( rect, label);
}

public void setAlign( JvAlignment newValue) {
	JvAlignment old = this.align;
	this.align = newValue;
	// Repaints only when the value changes, which the owner relies on when it updates every tab.
	if (!old.equals(align)) repaint();
}

void setSelected( boolean selected) {
	boolean old = this.selected;
	this.selected = selected;
	if (this.selected!=old) repaint();
}
}
