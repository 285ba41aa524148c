/*
 * Sizes an iJvBound2D widget by stretching a rectangle from a fixed corner while the widget is
 * being created. create pins both corners at the start point, each mouse move during creation
 * moves the second corner and pushes the rectangle to the widget through applyBound, and publish
 * applies it once more and leaves creation mode.
 */
package jive.widgets.editors;

import jive.awt2D.JvGraphics2D;
import jive.awt2D.JvPoint2D;
import jive.awt2D.JvRectangle2D;
import jive.awt2D.JvSystem2D;
import jive.awt2D.JvWidgetEditor2D;
import jive.awt2D.event.JvMouseEvent2D;
import jive.awt2D.iJvBound2D;
import jive.awt2D.iJvDraw2D;
import jive.awt2D.iJvWidgetCreator2D;

/**
 * <code>JvBoundEditor</code> is a editor widget. 
 * 
 * <p>This class implements <code>iJvWidgetCreator2D</code> interface.
 * 
 * <p><code>JvBoundEditor</code> draws a rectangle for edit
 * an associated <code>iJvBound2D</code> widget.
 * 
 * @see		iJvWidgetCreator2D
 */
public class JvBoundEditor extends JvWidgetEditor2D implements iJvWidgetCreator2D {

	private JvPoint2D firstCorner = null;
	
	private JvPoint2D secondCorner = null;

	boolean isCreating = false;

	double x;

	double y;

	double width;

	double height;

	private JvRectangle2D rect = null;

	private void applyBound() {
		x = firstCorner.x;
		y = firstCorner.y;
		// Width and height go negative when the cursor is left of or above the first corner: first
		// (10,10) and second (4,30) give width -6 and height 20.
		width = (secondCorner.x - firstCorner.x);
		height = (secondCorner.y - firstCorner.y);
		rect = JvSystem2D.createRectangle(firstCorner, secondCorner);
		((iJvBound2D) super.widget).setBounds(rect);
	}

	public void create(JvPoint2D np) {
		firstCorner = new JvPoint2D(np);
		secondCorner = new JvPoint2D(np);
		isCreating = true;
		applyBound();
	}

	protected void onDraw(JvGraphics2D c) {
		if (isCreating) {
			((iJvDraw2D) super.widget).draw(c);
		}
	}

	protected void onMouseMove(JvMouseEvent2D e) {
		if (isCreating) {
			secondCorner.x = e.getX();
			secondCorner.y = e.getY();
			applyBound();
		}
	}

	public void publish() {
		// applyBound reads both corners, so publish relies on an earlier create; afterwards both
		// corners are null.
		applyBound();
		firstCorner = null;
		secondCorner = null;
		isCreating = false;
	}
}
