/*
 * Edits the points of a polyline widget, either by building it up point by point or by moving and
 * deleting existing points through one anchor per point. setWidget binds the polyline and builds
 * one anchor per point, and every repaint then draws the whole polyline in black. Between create
 * and publish, single clicks append the cursor point and a gray rubber line follows the cursor.
 * Otherwise a press selects an anchor, drags move it, and the delete key removes its point. A
 * selected anchor is filled red and a released one light gray.
 */
package jive.widgets.editors;

import java.awt.Color;
import java.util.Vector;

import jive.awt2D.JvAnchor2D;
import jive.awt2D.JvGraphics2D;
import jive.awt2D.JvPoint2D;
import jive.awt2D.JvWidgetEditor2D;
import jive.awt2D.event.JvKeyEvent2D;
import jive.awt2D.event.JvMouseEvent2D;
import jive.awt2D.iJvAnchor2D;
import jive.awt2D.iJvBound2D;
import jive.awt2D.iJvDraw2D;
import jive.awt2D.iJvPolyline2D;
import jive.awt2D.iJvWidget2D;
import jive.awt2D.iJvWidgetCreator2D;

/**
 * <code>JvSplineEditor</code> is a editor widget. 
 * 
 * <p>This class implements <code>iJvWidgetCreator2D</code> interface.
 * 
 * <p><code>JvSplineEditor</code> draws a polyline for edit
 * an associated iJvPolyline2D widget.
 * 
 * @see		iJvWidgetCreator2D
 */
public class JvSplineEditor extends JvWidgetEditor2D implements iJvWidgetCreator2D {

	/**
	 * Holds one anchor per polyline point, in order, and only readPoints fills it, so points
	 * appended during creation have no anchor until readPoints runs again.
	 */
	transient Vector anchors = new Vector();

	iJvPolyline2D poly;

	/**
	 * Holds the anchor chosen by the last press, or null; drags move it and the delete key removes
	 * its point.
	 */
	JvAnchor2D draggedAnchor = null;

	boolean isCreating = false;

	/**
	 * lastPoint is the latest fixed point, and currentPoint is the cursor point that the next
	 * click or publish appends.
	 */
	JvPoint2D lastPoint = null;

	JvPoint2D currentPoint = null;

	private void applyPoint(JvPoint2D np) {
		if (poly != null) {
			poly.addPoint(np);
		}
	}

	/**
	 * Any point counts as inside while an anchor is selected, so a drag stays with the editor when
	 * the cursor moves off the anchor.
	 */
	public boolean contains(JvPoint2D p) {
		if (draggedAnchor != null) { return true; }
		if (getAnchorUnderMouse(p) != null) { return true; }
		return false;
	}

	public void create(JvPoint2D np) {
		// Two distinct copies, because onMouseMove writes into currentPoint while lastPoint has
		// already been handed to the polyline.
		lastPoint = new JvPoint2D(np);
		currentPoint = new JvPoint2D(np);
		isCreating = true;
		applyPoint(lastPoint);
	}

	void drawAnchors(JvGraphics2D c) {
		for (int i = 0; i < anchors.size(); i++) {
			iJvDraw2D anchor = (iJvAnchor2D) anchors.elementAt(i);
			if (anchor.equals(draggedAnchor)) {
				c.setColor(Color.red);
			}
			else {
				c.setColor(Color.gray);
			}
			anchor.draw(c);
		}
	}

	void drawVertex(JvGraphics2D c) {
		c.fillPolylineVertex(((iJvPolyline2D) poly).getPoints(), 8);
	}

	JvAnchor2D getAnchorUnderMouse(JvPoint2D p) {
		JvAnchor2D result = null;
		JvAnchor2D a = null;
		// The first anchor in list order that contains p wins, so for overlapping anchors the
		// earlier point is chosen; the result is null when no anchor is hit.
		for (int i = 0; i < anchors.size(); i++) {
			a = (JvAnchor2D) anchors.elementAt(i);
			if (a.contains(p)) { return a; }
		}
		return result;
	}

	// The press has picked the anchor: the first drag event may lie outside it already.
	protected void onBeginMouseDrag(JvMouseEvent2D e) {}

	protected void onDraw(JvGraphics2D c) {
		c.setColor(Color.black);
		// The polyline is drawn on every repaint, in both modes, so poly must already be bound by
		// setWidget.
		c.drawPolyline(poly.getPoints());

		if (isCreating) {
			((iJvDraw2D) super.widget).draw(c);
			c.setColor(Color.gray);
			c.drawLine(lastPoint, currentPoint);
			drawVertex(c);
		}
		else {
			c.setColor(Color.gray);
			drawAnchors(c);
		}
	}

	protected void onEndMouseDrag(JvMouseEvent2D e) {}

	protected void onKeyRelease(JvKeyEvent2D e) {
		switch (e.getKeyCode()) {
			// delete key
			case 127:
				// The polyline never drops below two points: with three points, delete removes
				// one; with two, it is ignored. The selection is cleared after removal so the
				// deleted anchor is no longer held.
				if ((draggedAnchor != null) && poly.getPointCount() > 2) {
					poly.removePoint(draggedAnchor.getCenter());
					anchors.removeElement(draggedAnchor);
					selectAnchor(null);
				}
				break;
		}
	}

	protected void onMouseClick(JvMouseEvent2D e) {
		// A double click's second event has count 2 and appends nothing. The appended point
		// becomes lastPoint, and a new event point takes over tracking so it is not moved later.
		if (isCreating && e.getClickCount() == 1) {
			applyPoint(currentPoint);
			lastPoint = currentPoint;
			currentPoint = e.getPoint();
		}
	}

	protected void onMouseDrag(JvMouseEvent2D e) {
		JvPoint2D p = e.getPoint();
		if (draggedAnchor != null) {
			draggedAnchor.move(p);
			((iJvBound2D) super.widget).setBounds(((iJvBound2D) super.widget).getBounds());
		}
	}

	protected void onMouseEnter(JvMouseEvent2D e) {}

	protected void onMouseExit(JvMouseEvent2D e) {}

	protected void onMouseMove(JvMouseEvent2D e) {
		if (isCreating) {
			currentPoint.x = e.getX();
			currentPoint.y = e.getY();
		}
	}

	protected void onMousePress(JvMouseEvent2D e) {
		// Outside creation mode, a press over empty space selects null and so clears the
		// selection.
		if (!isCreating) {
			selectAnchor(getAnchorUnderMouse(e.getPoint()));
		}
	}

	protected void onMouseRelease(JvMouseEvent2D e) {}

	public void publish() {
		// Adds the cursor point as the final point, then leaves creation mode; the isCreating
		// checks stop drawing and tracking from touching the nulled points.
		applyPoint(currentPoint);
		lastPoint = null;
		currentPoint = null;
		isCreating = false;
	}

	void readPoints() {
		// Clears and rebuilds the list; a null points array leaves it empty.
		anchors.removeAllElements();
		JvPoint2D[] pts = poly.getPoints();
		if (pts == null) {
			return;
		}
		JvAnchor2D anchor = null;
		for (int i = 0; i < pts.length; i++) {
			anchor = new JvAnchor2D(  super.widget);
			anchor.setCenter(pts[i]);
			anchors.addElement(anchor);
		}
	}

	protected void selectAnchor(JvAnchor2D newda) {
		if (draggedAnchor != null) {
			draggedAnchor.setSelected(false);
			// A released anchor gets a light gray fill, while the newly selected one is filled
			// red.
			draggedAnchor.setFillColor(Color.lightGray);
		}
		draggedAnchor = newda;
		if (draggedAnchor != null) {
			draggedAnchor.setFillColor(Color.red);
		}
		super.widget.repaint();
	}
	
	public void setWidget(iJvWidget2D w) {
		// Anything that is not a polyline is refused with a message, and the earlier widget and
		// anchors are kept.
		if (w instanceof iJvPolyline2D) {
			super.widget = (w);
			poly = (iJvPolyline2D) super.widget;
			readPoints();
		}
		else {
			System.err.println("JvAnchorEditor.setWidget - setWidget - widget is not iJvPolyline");
		}
	}
}
