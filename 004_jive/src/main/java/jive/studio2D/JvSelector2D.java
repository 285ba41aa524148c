/*
 * Holds the current selection of 2D widgets as rows of a matrix data item and lets the user move,
 * resize and edit them. Each paint draws a cyan box around the union of the widgets' bounds plus
 * four corner anchors, recalculated at that time. A mouse press records the grab offset and any
 * grabbed anchor; drags then either move the whole selection or resize it through processAnchors,
 * and both paths end in setBounds, which refits every widget; release clears the drag state. A
 * double click on a single editable widget opens its first editor, which then takes key and mouse
 * input until it is closed.
 */
package jive.studio2D;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.infobus.ImmediateAccess;

import jive.awt2D.JvAnchor2D;
import jive.awt2D.JvDimension2D;
import jive.awt2D.JvGraphics2D;
import jive.awt2D.JvInputWidget;
import jive.awt2D.JvPoint2D;
import jive.awt2D.JvRectangle2D;
import jive.awt2D.JvWidgetEditorDescriptor;
import jive.awt2D.event.JvKeyEvent2D;
import jive.awt2D.event.JvMouseEvent2D;
import jive.awt2D.iJvAnchor2D;
import jive.awt2D.iJvBound2D;
import jive.awt2D.iJvCenter2D;
import jive.awt2D.iJvColor2D;
import jive.awt2D.iJvDraw2D;
import jive.awt2D.iJvEditable2D;
import jive.awt2D.iJvKeyInput2D;
import jive.awt2D.iJvMouseInput2D;
import jive.awt2D.iJvScaleManager2D;
import jive.awt2D.iJvSpot2D;
import jive.awt2D.iJvWidget2D;
import jive.awt2D.iJvWidgetEditor2D;
import jive.infobus.JvDataItems;
import jive.infobus.JvMatrixArrayAccess;
import jive.lang.JvMath;

/**
 * Selection of 2D widgets, drawn as a bounding box with four corner anchors
 * for moving and resizing, and an optional widget editor.
**/


public class JvSelector2D extends JvInputWidget {
	static final long serialVersionUID = 7740667048983648135L;
	/**
	 * Anchor distance from the bounds in screen pixels; dEDGE holds it converted to model units by
	 * the last onDraw.
	 */
	final static int EDGE = 8;
	double dEDGE = EDGE;
	transient iJvAnchor2D anchor1= null;
	transient iJvAnchor2D anchor2= null;
	transient iJvAnchor2D anchor3= null;
	transient iJvAnchor2D anchor4= null;
	/**
	 * Set only by a press outside the bounds on an anchor; while set, drags resize instead of
	 * move.
	 */
	transient iJvAnchor2D draggedAnchor = null;
	/**
	 * Press point minus bounds origin, so a move keeps the grab point under the mouse; null when
	 * no drag is running.
	 */
	transient JvDimension2D dragOffset = null;
	/**
	 * While non-null it is drawn in place of the selection box and receives all key and mouse
	 * input.
	 */
	transient iJvWidgetEditor2D editor = null;
	String fieldOutItemsArray = "";
	/**
	 * Each row holds one selected widget; the row count is read from getDimensions()[1].
	 */
	JvMatrixArrayAccess di_ItemsArray = new JvMatrixArrayAccess(fieldOutItemsArray, this, 1);
	Color anchorColor = Color.black;
	iJvScaleManager2D scale = null;

//======================================================================

	public JvSelector2D () {
		super ();
		anchor1= new JvAnchor2D(this);
		anchor2= new JvAnchor2D(this);
		anchor3= new JvAnchor2D(this);
		anchor4= new JvAnchor2D(this);
		((iJvColor2D) anchor1).setFillColor(Color.gray);
		((iJvColor2D) anchor2).setFillColor(Color.lightGray);
		((iJvColor2D) anchor3).setFillColor(Color.lightGray);
		((iJvColor2D) anchor4).setFillColor(Color.lightGray);
    }


//======================================================================

	void addItem(Object itemKey) {
		Object[] newRow = new Object[1];
		newRow[0]=itemKey;
		di_ItemsArray.addRow(newRow);
	}
//======================================================================

	public void addWidget(iJvWidget2D widg) 
	{

		if (widg != null) {
			addItem(widg);
		}
	}
//======================================================================

	private void beginUpdate() {
		this.lockDataItems();
	}
/**
 * Places the four anchors just outside the corners of the selection bounds.
 */
//======================================================================
	private void calcAnchors()
	{
		// Anchors sit dEDGE outside the corners: 1 top-left, 2 top-right, 3 bottom-right, 4
		// bottom-left.
		JvRectangle2D r2 = getBounds();
		((iJvCenter2D) anchor1).setCenter(new JvPoint2D(r2.x - dEDGE, r2.y - dEDGE));
		((iJvCenter2D) anchor2).setCenter(new JvPoint2D(r2.x + r2.width + dEDGE, r2.y - dEDGE));
		((iJvCenter2D) anchor3).setCenter(new JvPoint2D(r2.x + r2.width + dEDGE, r2.y + r2.height + dEDGE));
		((iJvCenter2D) anchor4).setCenter(new JvPoint2D(r2.x - dEDGE, r2.y + r2.height + dEDGE));
	}
//======================================================================

	public boolean contains(JvPoint2D p)
	{
		// Claiming every point while editing or dragging keeps events flowing here even when the
		// mouse leaves the box.
		if (editor != null) return true;
		if (dragOffset != null) return true;
		if (draggedAnchor != null) return true;  
		// Anchors lie outside the bounds, so they need their own hit test before the bounds test.
		if (getAnchorUnderMouse(p) != null) return true; 
		return super.contains(p);
	}
//======================================================================

	boolean containsWidget(iJvWidget2D widg) {
		for (int i=0; i < getWidgetCount(); i++) {
			if (getWidget(i).equals(widg)) {
				return true;
			}
		}
		return false;
	}
//======================================================================

	private void doEditor(JvWidgetEditorDescriptor ed) {	
		Class cl;

		try {
			cl = ed.getEditorClass();
			// The editor class needs a public no-argument constructor; any failure is printed and
			// leaves editor null.
			Object editorObject=cl.getConstructor(null).newInstance(null);
            if (editorObject instanceof iJvWidgetEditor2D) {
            	this.editor= (iJvWidgetEditor2D) editorObject;
				editor.setWidget(getOneWidget());
				this.repaint();
            }
            else
				System.err.println("JvSelector2D.doEditor NOT CREATED "+editorObject.toString());
		} catch (Throwable e) {
			System.err.println(e.toString());
		}
	}
//======================================================================

	protected void dataItemsInit(JvDataItems items)
	{
		super.dataItemsInit(items);
		// Registering the items array lets the base widget publish the selection with its other
		// data items.
		items.add(di_ItemsArray);
	}
//======================================================================

	public void endUpdate() {
		this.unlockDataItems();
	}
/**
 * Returns 1 to 4 for the given anchor, or -1 if it is none of them.
 */
//======================================================================

	private int getAnchorIndex(iJvAnchor2D anchor)
	{
		if (anchor1.equals(anchor)) return 1;
		if (anchor2.equals(anchor)) return 2;
		if (anchor3.equals(anchor)) return 3;
		if (anchor4.equals(anchor)) return 4;
		return -1;
	}
//======================================================================

	private int getAnchorIndexUnderMouse(JvPoint2D p)
	{
		// Gives -1 when no anchor is hit, since getAnchorIndex then compares against null.
		return getAnchorIndex(getAnchorUnderMouse(p));
	}
//======================================================================

	private iJvAnchor2D getAnchorUnderMouse(JvPoint2D p)
	{
		if (((iJvSpot2D) anchor1).contains(p)) return anchor1;
		if (((iJvSpot2D) anchor2).contains(p)) return anchor2;
		if (((iJvSpot2D) anchor3).contains(p)) return anchor3;
		if (((iJvSpot2D) anchor4).contains(p)) return anchor4;
		return null;
	}
/**
 * Returns the union of the bounds of all selected widgets.
 */
//======================================================================

	public JvRectangle2D getBounds()
	{
		// An empty selection yields a zero rectangle at the origin.
		JvRectangle2D r2 = new JvRectangle2D(0,0,0,0);
		int rows = getWidgetCount();
		if (rows > 0)
		{
			r2=((iJvBound2D) getWidget(0)).getBounds();
			for(int i=1; i<rows; i++) r2=r2.union(((iJvBound2D) getWidget(i)).getBounds());
		}
		return r2;
	}
//======================================================================

	Object getItem(int i) {
		Object retObj = null;
		// Coordinates are column 0, row i; a cell that is not ImmediateAccess gives null.
		int[] dimSubScript= new int[2];
		dimSubScript[0]=0;
		dimSubScript[1]=i;
		Object item=di_ItemsArray.getItemByCoordinates(dimSubScript);
		if (item instanceof ImmediateAccess){
			retObj=((ImmediateAccess)item).getValueAsObject();
		}
		return retObj;
	}
//======================================================================

	public iJvWidget2D getOneWidget() {
		if (isOneWidget()) {
			return getWidget(0);
		} else {
			return null;
		}
	}

//======================================================================

	public String getOutItemsArray() {
		if (fieldOutItemsArray == null) {
			try {
				fieldOutItemsArray = new String();
			} catch (Throwable ivjExc) {
				System.err.println("Exception creating outItemsArray property.");
			}
		}
		return (String)fieldOutItemsArray;
	}
//======================================================================
		
	public iJvWidget2D getWidget(int i) {

		iJvWidget2D widg= null;
		Object item=getItem(i);
		// Non-widget items come back as null, so callers must allow for null.
		if (item instanceof iJvWidget2D) {
			widg= (iJvWidget2D) item;
		}
		return widg;
	}
//======================================================================

	public iJvWidget2D getWidgetAt(JvPoint2D pc) {
	
		int count = getWidgetCount();
		iJvWidget2D widget;

		for (int s=0;  s < count; s++){
			Object widg = getWidget(s);
			if (widg instanceof iJvWidget2D) {
				widget=(iJvWidget2D) widg;
				// Returns the first widget in selection order whose spot contains the point.
				if (((iJvSpot2D)widget).contains(pc)) {
					return widget;
				}
			}
		}
		return null;
	}
//======================================================================

	public int getWidgetCount() {
		return di_ItemsArray.getDimensions()[1];
	}
//======================================================================

	boolean isEditing() {
		if (editor != null) return true;
		return false;
	}
//======================================================================

	public boolean isOneWidget() {
		if (getWidgetCount()==1)
			return true;
		return false;
	}
//======================================================================

	// Taken at the press: AWT sends the first drag event only some pixels away, off a small anchor.
	protected void onMousePress(JvMouseEvent2D event) {
		JvPoint2D p = event.getPoint();
		JvRectangle2D r2=getBounds();
		// The offset is stored even when an anchor is hit, so every drag has a valid dragOffset.
		dragOffset = new JvDimension2D (p.x - r2.x, p.y - r2.y);
		// A press inside the bounds always means move, even where an anchor overlaps.
		if (r2.contains(p)) 
		{
			draggedAnchor = null;
		}
		else
		{
			draggedAnchor = getAnchorUnderMouse(p);
		}
	}
//======================================================================

	public void onDraw(JvGraphics2D g) {
		scale = g.getScale();
		// dEDGE is refreshed here, so calcAnchors gives correct positions only after a paint at
		// the current scale.
		dEDGE = scale.translateCut(EDGE);
		if (editor != null) 
		{
			((iJvDraw2D) editor).draw(g);
		}
		else
		{
			int rows = getWidgetCount();
			if (rows > 0)
			{
				JvRectangle2D r = getBounds();
				// The old colour is restored so that the anchors and later drawing are unaffected
				// by the cyan.
				Color oldC = g.getColor();
				g.setColor(Color.cyan);
				g.drawRect(r);
				g.setColor(oldC);
				// Recalculated on every paint because widgets may have moved since the last one.
				calcAnchors();
				((iJvDraw2D) anchor1).draw(g);
				((iJvDraw2D) anchor2).draw(g);
				((iJvDraw2D) anchor3).draw(g);
				((iJvDraw2D) anchor4).draw(g);
			}
		}
	}
//======================================================================

	protected void onEndMouseDrag (JvMouseEvent2D event) {
		// Called on release too, so a press without a drag still clears the drag state.
		dragOffset = null;
		draggedAnchor = null;
	}
/**
 * Escape closes the editor; other keys go to the editor while it is open.
 */
//======================================================================

	protected boolean onKey(JvKeyEvent2D key) {
		if (editor != null) {
			if (key.getKeyCode() == KeyEvent.VK_ESCAPE) {
				// Closing the editor brings back the selection box, so anchors are placed again
				// before the repaint.
				editor=null;
				calcAnchors();
				this.repaint();
				return true;
			}
			((iJvKeyInput2D) editor).processKey(key);
			return true;
		}
		return false;
	}
/**
 * A double click opens the editor, or closes it when outside of it.
 */
//======================================================================

	protected boolean onMouse(JvMouseEvent2D event) {
		JvPoint2D p = event.getPoint();
		// A double click without an editor returns true even if processEditors opens none.
		if ((event.getID()==MouseEvent.MOUSE_CLICKED) && (event.getClickCount()==2)) {
			if (editor == null) 
			{
				processEditors();
				return true;
			}
			else
			{
				// A double click inside the editor falls through and is passed on to it below.
				if (! ((iJvSpot2D) editor).contains(event.getPoint())) 
				{
					editor = null;
					calcAnchors();
					this.repaint();
					return true;
				}
			}
		}
		if (editor != null) 
		{
			((iJvMouseInput2D) editor).processMouse(event);
			return true;
		}
		return false;
	}
//======================================================================

	protected void onMouseDrag(JvMouseEvent2D event) {
		if (getWidgetCount() > 0) {
			// A grabbed anchor resizes; otherwise the whole selection is moved.
			if (draggedAnchor != null)
				processAnchors(event);
			else
			{
				double xDrop = event.getX();
				double yDrop = event.getY();
				JvRectangle2D r2 = getBounds();
				// Example: bounds at (10,20), pressed at (15,25) gives offset (5,5); dragging to
				// (40,50) moves the origin to (35,45).
				r2.setLocation(xDrop-dragOffset.width, yDrop-dragOffset.height);
				setBounds(r2);
			}
		this.repaint();
		}
	}
//======================================================================

	protected  void onMouseRelease(JvMouseEvent2D event) {
		onEndMouseDrag(event);
	}
/**
 * Resizes the selection by moving the corner of the dragged anchor to the mouse position.
 */
//======================================================================

	private boolean processAnchors(JvMouseEvent2D event)
	{
		if (draggedAnchor == null) return false;
		boolean changed = false;
		double xDrop = event.getX();
		double yDrop = event.getY();
		JvRectangle2D r2 = getBounds();
		JvRectangle2D rOld = getBounds();
		// The corner of the dragged anchor is set to the mouse position and the opposite corner
		// stays fixed. Example, anchor 3 with bounds (10,10,100,50) dropped at (130,70): dx =
		// 130-110 = 20, width 120; dy = 70-60 = 10, height 60.
		switch (getAnchorIndex(draggedAnchor)) 
		{
			case 1:
				{
					// For a left or top corner the origin moves by the delta and the size shrinks
					// by it, keeping the right or bottom edge in place.
					double dx =  xDrop - rOld.x;
					r2.x += dx;
					r2.width -= dx;
					double dy =  yDrop - rOld.y;
					r2.y += dy;
					r2.height -= dy;
					setBounds(r2);
					changed = true;
				}
				break;
			case 2:
				{
					double dx =  xDrop - (rOld.width + rOld.x);
					r2.width += dx;
					double dy =  yDrop - rOld.y;
					r2.y += dy;
					r2.height -= dy;
					setBounds(r2);
					changed = true;
				}
				break;
			case 3:
				{
					double dx =  xDrop - (rOld.width + rOld.x);
					r2.width += dx;
					double dy =  yDrop - (rOld.height + rOld.y);
					r2.height += dy;
					setBounds(r2);
					changed = true;
				}
				break;
			case 4:
				{
					double dx =  xDrop - rOld.x;
					r2.x += dx;
					r2.width -= dx;
					double dy =  yDrop - (rOld.height + rOld.y);
					r2.height += dy;
					setBounds(r2);
					changed = true;
				}
				break;
		}
		if (changed) {
			calcAnchors();
			this.repaint();
		}
		return changed;
	}
/**
 * Opens the first editor of a single selected editable widget.
 */
//======================================================================

	private void processEditors()
	{
		// Editors open only when exactly one widget is selected, since getOneWidget gives null
		// otherwise.
		if (getOneWidget() instanceof iJvEditable2D) {
			JvWidgetEditorDescriptor[] selectionList =((iJvEditable2D) getOneWidget()).getEditorDescriptors();
			if (selectionList != null) {
				if (selectionList.length > 0) {
					doEditor(selectionList[0]);
				}
			}
		}
	}
//======================================================================

	public void removeAll() {
		di_ItemsArray.removeAllRows();
		this.repaint();
	}
//======================================================================

	public void removeWidget(int i) 
	{
	}
//======================================================================

	public void removeWidget(iJvWidget2D key) 
	{
	}
//======================================================================


	/**
 	* setOutItemsArray method SetMethod for ItemsArray's output value.
 	*/
	public void setOutItemsArray(String fieldOutItemsArray) {
		String oldValue = this.fieldOutItemsArray;
		this.fieldOutItemsArray = fieldOutItemsArray;
		// The data item is renamed after the event so it always follows the property value.
		firePropertyChange("outItemsArray", oldValue, fieldOutItemsArray);
		di_ItemsArray.setName(this.fieldOutItemsArray);

	}
/**
 * Moves and scales every selected widget so that the selection takes the given bounds.
 */
//======================================================================

	public void setBounds(JvRectangle2D r1) {
	
		int count = getWidgetCount();
		if (count > 0)
		{
			JvRectangle2D r2;
			// r4 first holds the current selection bounds; in the loop it is reused for each
			// widget's bounds.
			JvRectangle2D r4 = getBounds();
			double dX = r1.x - r4.x;
			double dY = r1.y - r4.y;
			double dW = 1;
			double dH = 1;
			if (r1.width > 0) dW = r1.width - r4.width;
			if (r1.height > 0) dH = r1.height - r4.height;
			// a1..a2 and b1..b2 are the current edges; c2 and d2 are the new right and bottom
			// edges measured from the old origin, since the shift dX, dY is added afterwards.
			double a1 = r4.x;
			double b1 = r4.y;
			double a2 = a1 + r4.width;
			double b2 = b1 + r4.height;
			double c2 = a2 + dW;
			double d2 = b2 + dH;
		
			double xLeft; 
			double yTop; 
			double xRight;
			double yBottom;
			double c1;
			double d1;
			double c3;
			double d3;
	
			for	(int s=0; s < count; s++){
				iJvBound2D widget = (iJvBound2D) getWidget(s);
				r4 = widget.getBounds();
				c1 = r4.x;
				d1 = r4.y;
				c3 = c1 + r4.width;
				d3 =  d1 + r4.height;
				// Each widget edge is passed through shiftCutPoint with the old span and the new
				// far edge, then moved by dX and dY.
				xLeft = JvMath.shiftCutPoint(c1,a1,a2,c2);
				yTop = JvMath.shiftCutPoint(d1,b1,b2,d2);
				xRight = JvMath.shiftCutPoint(c3,a1,a2,c2);
				yBottom = JvMath.shiftCutPoint(d3,b1,b2,d2);
				r2 = new JvRectangle2D(xLeft + dX,yTop + dY, xRight-xLeft, yBottom-yTop);
				widget.setBounds(r2);
			}
			this.repaint();
		}
	}
//======================================================================
}
