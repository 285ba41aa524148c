package jive.UI;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import jive.awt.JvComponent;
import jive.awt.JvGraphics;
import jive.awt.JvSystemColor;

/**
 * Bar between two split panes. Drags are reported to the owner as an offset from the press point
 * plus the current pointer coordinate, both in the splitter's own coordinates.
 */
public class JvSplitter extends JvComponent implements MouseListener, MouseMotionListener {
	
public	static final int	VERTICAL	= 0;
public	static final int	HORIZONTAL	= 1;

protected	static final int	MIN_SIDE	= 5;
protected	static final int	MIN_DELTA	= 2;

/**
 * A VERTICAL splitter tracks x and calls the owner's horz methods; a HORIZONTAL one tracks y and
 * calls the vert methods.
 */
protected	int			type		= VERTICAL;

/**
 * Set on press; every drag and drop offset is measured from here, not from the previous event.
 * Pressed at x=3 and dragged to x=40 gives 37.
 */
protected	Point		startPoint;
protected	Point		lastPoint;

protected	JvSplitListener	owner;

protected	JvSplitPane	contBefore;
protected	JvSplitPane	contAfter;

protected	boolean		dragged		= false;
protected	boolean		outside		= false;

/**
 * Used as both width and height of the minimum and preferred size.
 */
protected	int			sideSize;



/**
 * Constructor.
 * Splitter's constructor specifying its type (VERTICAL or HORIZONTAL) and the object that
 * it's going to be the splitter's owner. The splitter registers itself as its own
 * mouse and mouse motion listener and reports drags and drops to the owner.
 * @param 	owner	a reference to the object that needs to know about the splitter's events
 * @param 	type	VERTICAL or HORIZONTAL
 * @see		JvSplitListener
 */
public JvSplitter(JvSplitListener owner, int type) {
	this(owner, type, MIN_SIDE);
}



public JvSplitter(JvSplitListener owner, int type, int sideSize) {
	this.owner	= owner;
	this.type	= type;
	this.sideSize	= sideSize;
	startPoint	= new Point(0, 0);
	lastPoint	= new Point(0, 0);

	setBackground(JvSystemColor.control);
	
	addMouseMotionListener(this);
	addMouseListener(this);
	
	Color clrWhite = JvSystemColor.control;
}



/**
 * Calls the super class' version of the method, then sets the idle cursor.
 */
public void addNotify() {
	super.addNotify();

	turnCursor(false);
}



/**
 * Returns the (reference to the) component on the right (or down in case of
 * a splitter with type HORIZONTAL).
 * @return		a reference to the component after the splitter (or down)
 */
public JvSplitPane getAfter() {
	return contAfter;
}



/**
 * Returns the (reference to the) component on the left (or up in case of
 * a splitter with type HORIZONTAL).
 * @return		a reference to the component before the splitter (or up)
 */
public JvSplitPane getBefore() {
	return contBefore;
}



/**
 * Returns the splitter's type (VERTICAL or HORIZONTAL).
 * @return		the splitter's type
 */
public int getType() {
	return type;
}



protected boolean minDelta(int d, int origin) {
	return outside;
}



/**
 * Returns the minimum size the splitter can get.
 * @see		java.awt.Component
 * @see		java.awt.Dimension
 */
public synchronized Dimension minimumSize() {
	return new Dimension(sideSize, sideSize);
}



public void mouseClicked(MouseEvent me) {
}



public void mouseDragged(MouseEvent me) {
	// Only the first drag event of a gesture switches to the resize cursor and repaints. The flag
	// also gates the drop report, so a press and release without movement reports nothing.
	if (!dragged) {
		turnCursor(true);

		dragged = true;
		
		Graphics g = getGraphics();
		try {
			update(g);
		} finally {
			if (g != null)
				g.dispose();
		}
	}

    if (type == HORIZONTAL)
    	owner.vertDragged(this, me.getY() - startPoint.y, me.getY());
    else if (type == VERTICAL)
    	owner.horzDragged(this, me.getX() - startPoint.x, me.getX());

	lastPoint.move(me.getX(), me.getY());
}



public void mouseEntered(MouseEvent me) {
	outside = false;
}



public void mouseExited(MouseEvent me) {
	outside = true;
}



public void mouseMoved(MouseEvent me) {
}



public void mousePressed(MouseEvent me) {
	startPoint.move(me.getX(), me.getY());
	lastPoint.move(me.getX(), me.getY());
}



public void mouseReleased(MouseEvent me) {
	// A drop is reported only after at least one drag. The flag is cleared so the next press
	// starts a new gesture.
	if (dragged) {
	    if (type == HORIZONTAL)
	    	owner.vertDropped(this, me.getY() - startPoint.y, me.getY());
	    else if (type == VERTICAL)
	    	owner.horzDropped(this, me.getX() - startPoint.x, me.getX());
	
		dragged = false;
	}
		
	// The idle cursor is restored even after a plain click.
	turnCursor(false);
}



protected void onPaint(JvGraphics g) {
	Rectangle	r	= getBounds();
	
	g.setColor(getBackground());
	g.fill3DRect(0, 0, r.width, r.height, true);
	// The same colour is painted 1 px inside the raised 3D rectangle, so only its outer bevel
	// stays visible.
	g.fillRect(1, 1, r.width - 2, r.height - 2);
}



/**
 * Returns the best size our splitter can get.
 * @see		Dimension
 * @see		java.awt.Component
 */
public synchronized Dimension preferredSize() {
	return new Dimension(sideSize, sideSize);
}



/**
 * Sets the (reference to) component after (or down in case of a splitter
 * with type HORIZONTAL) the splitter.
 * @param		contAfter	a reference to the component after the splitter (or down)
 * @see		JvSplitPane
 */
public void setAfter(JvSplitPane contAfter) {
	this.contAfter = contAfter;
}



/**
 * Sets the (reference to) component before (or up in case of a splitter
 * with type HORIZONTAL) the splitter.
 * @param		contBefore	a reference to the component before the splitter (or up)
 * @see		JvSplitPane
 */
public void setBefore(JvSplitPane contBefore) {
	this.contBefore = contBefore;
}



public String toString() {
	return type == HORIZONTAL ? "HORIZONTAL Splitter" : "VERTICAL Splitter";
}



/**
 * on=true shows the resize cursor for the splitter's axis (E_RESIZE for VERTICAL). false shows
 * MOVE_CURSOR, which serves as the idle cursor.
 */
protected void turnCursor(boolean on) {
	if (on)
		if (type == VERTICAL)
			setCursor(new Cursor(Cursor.E_RESIZE_CURSOR));
		else
			setCursor(new Cursor(Cursor.N_RESIZE_CURSOR));
	else
		setCursor(new Cursor(Cursor.MOVE_CURSOR));
}


}
