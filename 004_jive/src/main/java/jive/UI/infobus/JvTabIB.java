/*
 * Builds a tabbed container out of JvTabItem panels placed by TabbedLayout. Clicking a tab calls
 * back into onItemClick, which marks exactly that tab as selected and stores its position. onPaint
 * then draws a divider line on either side of the selected tab, leaving a gap under it. The
 * alignment property is shared by the layout and every tab; setAlign pushes a changed value to all
 * of them.
 */
package jive.UI.infobus;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;
import java.util.Vector;

import jive.UI.TabbedLayout;
import jive.awt.JvAlignment;
import jive.awt.JvGraphics;
import jive.infobus.awt.JvComponentIB;

public class JvTabIB extends JvComponentIB {
	
	TabbedLayout layout = null;
	Vector items = null;
	int selectedIndex = -1;
	
	/**
	 * Pixel sizes. itemsHeight is the tab strip height given to the layout and is also used to
	 * place the TOP divider line.
	 */
	static final int itemsHeight = 32;
	final static int headHeight = 20;
	final static int bottomHeight = 7;
	final static int borderWidth = 3;

	// vlastnosti
	JvAlignment fieldAlign = new JvAlignment( 1);

	
public JvTabIB() {
	layout = new TabbedLayout( fieldAlign, itemsHeight, 0, 0);
	setLayout( layout);
	items = new Vector();
	// The constructor always starts with these four fixed tabs.
	addTab("aaaa");
	addTab("qqeqe");
	addTab("dsgds");
	addTab("bvcbvc");
}

void addTab( String tabName) {
	JvTabItem item = new JvTabItem( tabName, this);
	items.addElement( item);
	add( (Component)item);
	// The layout is redone after each tab is added so the new tab gets its bounds at once.
	doLayout();
}

private void applyAlign() {
	layout.setAlign( fieldAlign);
	for (int i=0; i<getItemsCount(); i++)
		getItem(i).setAlign( fieldAlign);
	doLayout();
	repaint();
}

public JvAlignment getAlign() {
	if (fieldAlign==null) {
		try {
			fieldAlign = new JvAlignment(0);
		} catch (Throwable e) {
			System.err.println( "Exception creating align property." );
		}
	}
	return fieldAlign;
}

public Insets getInsets() {
	// BOTTOM reserves headHeight above and bottomHeight below, TOP swaps the two and widens the
	// left edge; any other alignment gets no insets.
	if ( fieldAlign.isThis("BOTTOM"))
		return new Insets( headHeight, borderWidth, bottomHeight, borderWidth);
	else
	if ( fieldAlign.isThis("TOP"))
		return new Insets( bottomHeight, borderWidth*2+1, headHeight, borderWidth);
	
	return new Insets( 0, 0, 0, 0);
}

JvTabItem getItem( int index) {
	JvTabItem item = null;
	if ( (index>=0) && (index<getItemsCount()))
		item = (JvTabItem)items.elementAt( index);
	return item;
}

JvTabItem getItem( JvTabItem item) {
	return getItem( items.indexOf( item));
}

int getItemsCount() {
	return items.size();
}

void onItemClick(JvTabItem sender) {
	// Reset first, so if sender is not one of the tabs, none stays selected and the index stays
	// -1.
	selectedIndex = -1;
	for (int i=0; i<getItemsCount(); i++) {
		JvTabItem t = getItem( i);
		if ( t.equals( sender)) {
			selectedIndex = i;
			repaint();
			t.setSelected( true);
		} else
			t.setSelected( false);
	}
}

protected void onPaint(JvGraphics g) {
	Dimension dim = getSize();
	// getItem returns null for -1, so nothing is drawn until a tab has been clicked.
	JvTabItem item = (JvTabItem)getItem( selectedIndex);
	if ( item!=null) {
			Rectangle rect = item.getBounds();
			int pos1 = rect.x;
			// Example: a tab at x=40 with width 60 gives lines from 0 to 40 and from 100 to the
			// full width.
			int pos2 = rect.x+rect.width;
			if ( fieldAlign.isThis("BOTTOM")) {
				g.setColor( getBackground().darker());
				int top = dim.height-bottomHeight;
				g.drawLine( 0, top, pos1, top);
				g.drawLine( pos2, top, dim.width, top);
			}
			if ( fieldAlign.isThis("TOP")) {
				g.setColor( getBackground().brighter());
				int top = itemsHeight+getInsets().top;
				g.drawLine( 0, top, pos1, top);
				g.drawLine( pos2, top, dim.width, top);
			}
	}

}

public void setAlign( JvAlignment newValue) {
	JvAlignment old = fieldAlign;
	fieldAlign = newValue;
	firePropertyChange("align", old, fieldAlign);
	// The property change fires every time, but the tabs are only updated and re-laid out when the
	// alignment really differs.
	if (!old.equals(fieldAlign))
		applyAlign();
}
}
