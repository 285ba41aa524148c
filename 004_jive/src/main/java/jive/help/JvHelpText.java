/*
 * Shows text in a scrollable pane: a JvMemo sits inside a JvViewport, with one scroll bar at the
 * south and one at the east, both bound to the viewport. Scroll bar events move the viewport's
 * view position on the matching axis, and setText swaps the memo label and re-lays out the
 * viewport. Viewport change events are received but ignored.
 */
package jive.help;

import java.awt.Container;
import java.awt.LayoutManager;
import java.awt.Point;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

import jive.UI.JvMemo;
import jive.awt.JvAlignment;
import jive.awt.JvCastleLayout;
import jive.awt.JvComponent;
import jive.awt.JvScrollBar;
import jive.awt.JvViewport;
import jive.awt.event.JvChangeEvent;
import jive.awt.event.JvChangeListener;

/**
 * JvHelpText - scrollable panel which holds the help text
 */

public class JvHelpText extends JvComponent implements JvChangeListener, AdjustmentListener {
JvMemo memo;
JvViewport viewPort;
JvScrollBar vScroll, hScroll;

public JvHelpText() {
	super();	
	viewPort =  new JvViewport();
	setLayout(new JvCastleLayout());
	memo = new JvMemo(0,"",new JvAlignment(3));
	viewPort.add(memo);
	viewPort.addChangeListener(this);
	add("Center",viewPort);
	hScroll = new JvScrollBar(0);
	hScroll.setViewport(viewPort);
	hScroll.addAdjustmentListener(this);
	vScroll = new JvScrollBar(1);
	vScroll.setViewport(viewPort);
	vScroll.addAdjustmentListener(this);
	add("South",hScroll);
	add("East",vScroll);
	}
private JvHelpText(LayoutManager manager) {
	super(manager);
	}
/**
 * Each bar changes only its own coordinate and keeps the other from the current position. For
 * example, hScroll reaching 40 while the view is at (10,25) moves it to (40,25).
 */
public final void adjustmentValueChanged(AdjustmentEvent e) {
	if(e.getSource() instanceof JvScrollBar) {
		JvScrollBar currentScroll = (JvScrollBar)e.getSource();
		if(currentScroll.equals(hScroll)) {
			Point viewPosition = viewPort.getViewPosition();
			viewPosition.x = e.getValue();
			viewPort.setViewPosition(viewPosition);
			}
		//_if 
		if(currentScroll.equals(vScroll)) {
			Point viewPosition = viewPort.getViewPosition();
			viewPosition.y = e.getValue();
			viewPort.setViewPosition(viewPosition);
			}
		//_if 
		}
	//_if 	
	}
public void setText(String newText) {
	memo.setLabel(newText);
	viewPort.doLayout(); //(re-layout for the new text)
	}
/**
 * Present for JvChangeListener; it does nothing with the viewport change events registered in the
 * constructor.
 */
public void stateChanged(JvChangeEvent e) {
	}
}
