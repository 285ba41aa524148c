package jive.awt2D;

import java.awt.Color;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import javax.infobus.ImmediateAccess;

import jive.infobus.JvDataItems;
import jive.infobus.JvInfoBusObject;
import jive.infobus.JvMatrixArrayAccess;
import jive.lang.JvMath;
import jive.lang.JvObject;

/**
* Class used to group differents Widgets.
* 
*/
public class JvGroup2D extends JvLinkableWidget implements iJvGroup2D,iJvColor2D,
														   Serializable {
	
	/** Version identifier for persistence */
	static final long serialVersionUID = -150652056858617526L;
	private static final String base = "group";
	/**
	 * This shared counter gives group0, group1 and so on, one per constructor call.
	 */
	private static int nameCounter = 0;

        /**
         * Name of the output multi/dimensional array of items.
         */
        protected String fieldOutputItemsArray = "";
	
        /**
	 * Multi-dimensional array containing all the widgets.
	 */
        protected JvMatrixArrayAccess itemsArray =
	    new JvMatrixArrayAccess(fieldOutputItemsArray, this, 1);

/**
 * JvGroup2D.
 *
 */
public JvGroup2D() {
	super();
	// fieldName is assigned after super() and overrides any name set there.
	fieldName = base + nameCounter++;
}
	/**
	 * Add an item to the group.
	 *
	 * @param item Item to add.
	 *
	 */
	private void addItem(Object item) {
	    // Each widget is one single-column row. The widgets are addressed by the second
	    // coordinate.
	    Object[] data = new Object[1];
	    data[0] = item;
	    itemsArray.addRow(data);
	}
/**
 * Add a widget into the group.
 *
 * @param pw Widget to add
 *
 */
public void addWidget(iJvWidget2D pw) {
	addItem(pw);
	// The child is linked to this group, and connectors move because the union of bounds may have
	// grown.
	pw.setGroup(this);
	updateConnectors();	                // update connectors 
}
/**
 * applyColor.
 *
 */
private void applyColor() {
	iJvWidget2D w;
	// Children that are not iJvColor2D are skipped.
	for(int i=0;i < getWidgetCount();i++) {
		w = (iJvWidget2D)getWidget(i);
		if(w instanceof iJvColor2D) {
			((iJvColor2D)w).setColor(fieldColor);
		}
	}   
}
/**
 * applyFillColor.
 *
 */
private void applyFillColor() {
	iJvWidget2D w;
	for(int i=0;i < getWidgetCount();i++) {
		w = (iJvWidget2D)getWidget(i);
		if(w instanceof iJvColor2D) {
			((iJvColor2D)w).setFillColor(fieldFillColor);
		}
	}     
}
	/**
	 * Locks all property change events.
	 *
	 * @see #endUpdate
	 */
	private void beginUpdate() {
		lockDataItems();
	}
/**
 * Duplicates object. 
 * The clone gets its own array holding clones of the children.
 * @return cloned object.
 */
public Object clone() {     
	JvGroup2D g;   
	g = (JvGroup2D)super.clone(); 
	// super.clone shares itemsArray with the original. A fresh array with an empty output name
	// keeps the rows separate.
	g.fieldOutputItemsArray = "";
        g.itemsArray = new JvMatrixArrayAccess(g.fieldOutputItemsArray, g, 1);

	for(int i=0;i < getWidgetCount();i++) {
		try {
			// Each child is cloned and re-parented to the clone through addWidget. A child that
			// cannot be cloned is left out and the error is printed.
			g.addWidget( (iJvWidget2D)((iJvWidget2D)getWidget(i)).clone() );
		} catch (CloneNotSupportedException e) {
		    System.err.println(e);
		}
	}
	return g;
}
        /**
         * Registers the data items of the group.
         */
        protected void dataItemsInit(JvDataItems di) {
            // The group's items array is registered as an output data item after the parent's
            // items.
            super.dataItemsInit(di);

            /* Output parameters */
	    di.add(itemsArray);
	}
	
        /**
	 * Unlocks all property change events.
	 * @see #beginUpdate
	 */
	private void endUpdate() {
		unlockDataItems();
	}
/**
 * getBounds.
 *
 * @return JvRectangle2D
 *
 */
public JvRectangle2D getBounds() {
	// An empty group reports (0,0,0,0). Otherwise the result is the union of all child bounds.
	JvRectangle2D r = new JvRectangle2D(0,0,0,0);
	if(getWidgetCount() > 0) {
		r = getWidget(0).getBounds();
		for(int i=1;i < getWidgetCount();i++) {
			r = r.union(getWidget(i).getBounds());
		}
	}
	return r;
}
	/**
	 * Get the i-th item from the group.
	 *
	 * @param i Index of the item.
	 * @return Raw value of the item.
	 */
	private Object getItem(int i) {
	    Object tmp = null;
	    Object val;
	    int[] coordinates = new int[2];

	    coordinates[0] = 0;
	    coordinates[1] = i;
	    val = itemsArray.getItemByCoordinates(coordinates);
	    // Items that are not ImmediateAccess read as null.
	    if (val instanceof ImmediateAccess) {
		tmp = ((ImmediateAccess)val).getValueAsObject();
	    }
	    return tmp;
	}
public String getOutputItemsArray() {
    return fieldOutputItemsArray;
}
/**
 * getWidget.
 *
 * @param pi Index of the widget
 * @return iJvWidget2D
 *
 */
public iJvWidget2D getWidget(int pi) {
    iJvWidget2D widget = null;
    Object      tmp    = getItem(pi);
    // Items that are not widgets give null.
    if (tmp instanceof iJvWidget2D) {
	widget = (iJvWidget2D) tmp;
    }
    return widget;
}
/**
 * getWidgetAt.
 *
 * @param pp position
 * @return iJvWidget2D
 *
 */
public iJvWidget2D getWidgetAt(JvPoint2D pp) {
	iJvWidget2D w;
	Object      tmp;
        // The search runs from last to first. onDraw paints in index order, so the child painted
        // on top wins.
        for(int i=getWidgetCount()-1;i >= 0;i--) {
	    tmp = getWidget(i);
	    if (tmp instanceof iJvWidget2D) {
		w = (iJvWidget2D) tmp;
		if (w.contains(pp)) {
		    return w;
		}
	    }
	}
	
	return null;
}
/**
 * getWidgetCount.
 *
 * @return int
 *
 */
public int getWidgetCount() {
	// The widget count is the second dimension of the array.
	return itemsArray.getDimensions()[1];
}
/**
 * Overrided method to invalidate all the content of the Group
 */
public void invalidate() {
	// Only the children are invalidated. The group's own flag is left unchanged.
	for(int i=0;i < getWidgetCount();i++) {
		getWidget(i).invalidate();
	}
}
/**
 * onDraw.
 *
 * @param g GraphicArea
 *
 */
protected void onDraw(JvGraphics2D g) {	
	int qte = getWidgetCount();
	iJvDraw2D pw;
	for(int i = 0;i < qte;i++) {
	    pw = getWidget(i);
	    // Null entries are skipped.
	    if(pw != null) {
		pw.draw(g); 		
	    }
	}  
}
/**
* Deserialize widget from stream.
* @param ois in object stream
*/
private void readObject(ObjectInputStream ois) throws IOException,ClassNotFoundException {	

	// to restore the serialized object
	fieldOutputItemsArray = ois.readUTF();
        // The reads follow writeObject's order: output name, then array. The parent links are not
        // serialized, so they are restored below.
        itemsArray = (JvMatrixArrayAccess) ois.readObject();

	for( int i = 0;i < getWidgetCount();i++) {
		getWidget(i).setGroup(this);   // Declare the group as parent to child
	}
	
}
/**
 * This method remove all widgets in the group
 *
 */
public void removeAll() {
	// Backwards, so that removing a row does not shift the ones still to visit
	for(int j = getWidgetCount() - 1;j >= 0;j--) {    
		// Each removal also calls removeNotify on the child, cutting its connections.
		removeWidget(j);
	}
}
/**
 * Destroy the widget.
 * 
 */
public void removeNotify() {
	// Destroy children
	for(int i=0;i < getWidgetCount();i++) {
		// Children are destroyed but remain in the array.
		getWidget(i).removeNotify();
	}
	super.removeNotify();
}
/**
 * Remove a widget from this group.
 *
 * @param pi Index of the widget to remove
 *
 */
public void removeWidget(int pi) {
	// A negative index is ignored.
	if(pi < 0) return;

	iJvWidget2D w = getWidget(pi);
	if(w != null) {
	    // The connections are cut and the parent link is cleared before the row is dropped.
	    w.removeNotify();          // remove connection[1-N]
	    w.setGroup(null);
	    itemsArray.removeRow(pi);
	}
}
/**
 * Remove a widget from this group.
 *
 * @param pw Widget to remove.
 *
 */
public void removeWidget(iJvWidget2D pw) {
	// A widget not in the group gives a negative row, and nothing is removed.
	int i = itemsArray.getRowOf(pw,0);
	if(i >= 0) {
	    removeWidget(i); 
	}
}
/**
 * setBounds.
 *
 * @param newBound bounding box
 *
 */
public void setBounds(JvRectangle2D newBound) {
	int qte = getWidgetCount();
	// For an empty group nothing happens, not even a repaint.
	if(qte > 0) {
		iJvBound2D  iw;
		JvRectangle2D r  = getBounds(); // old rect
		
		// Old (10,10,100,50) to new (20,30,200,50) gives dx 10, dy 20, dw 100, dh 0, wn 210 and hn
		// 60.
		double dx = newBound.x - r.x;  						  // top-left point translation
		double dy = newBound.y - r.y;
		double dw = newBound.width - r.width;                 // width difference
		double dh = newBound.height - r.height;                 // height difference
		double y0 = r.y;
		double x0 = r.x;
		double y1 = r.y + r.height;
		double x1 = r.x + r.width;
		
		// wn and hn stay in old coordinates. The translation by dx and dy is added only when the
		// child's bounds are set.
		double wn = x1+dw;          // new right edge of the group
		double hn = y1+dh;          // new bottom edge of the group
		
		double xt,yt,xw,xh;
		
		JvRectangle2D bc;                            // bound of the children
		
		for(int i=0;i < qte;i++) {
			iw = getWidget(i);
			
			bc = iw.getBounds();
			xt = bc.x;               // descriptive of the children
			yt = bc.y;
			xw = bc.x+bc.width;
			xh = bc.y+bc.height;

			// Each child edge is shifted within the old range [x0,x1] or [y0,y1] toward the new
			// far edge.
			xt = JvMath.shiftCutPoint(xt,x0,x1,wn);   // shift cut point
			yt = JvMath.shiftCutPoint(yt,y0,y1,hn);
			xw = JvMath.shiftCutPoint(xw,x0,x1,wn);
			xh = JvMath.shiftCutPoint(xh,y0,y1,hn);
			// apply translation, compute width/height
			iw.setBounds(new JvRectangle2D(xt + dx, yt + dy, xw - xt, xh - yt));
		}
		// Connectors follow the new group bounds.
		updateConnectors();   // update also connectors	
		repaint();            // repaint widget
	}
}

/**
 * setColor.
 *
 * @param p color
 *
 */
public void setColor(Color p) {
	super.setColor(p);
	// The colour is stored on the group first, then pushed to the children.
	applyColor();
}

/**
 * setFillColor.
 *
 * @param p FillColor
 *
 */
public void setFillColor(Color p) {
	super.setFillColor(p);
	applyFillColor();
}

/**
 * Set the name of the output items array.
 */
public void setOutputItemsArray(String outputItemsArray) {
        String oldOutputItemsArray = fieldOutputItemsArray;
	// Only the field changes and the event fires. The existing items array keeps the name it was
	// built with.
	fieldOutputItemsArray = outputItemsArray;
        firePropertyChange("outputItemsArray", oldOutputItemsArray,
                           outputItemsArray);
}

/**
 * Specify the iJvOwner2D which own this bean
 *
 * @param owner iJvOwner2D
 */
public void setOwner(iJvOwner2D owner) {
	super.setOwner(owner);

	for(int i = 0;i < getWidgetCount();i++) {
		// The owner is passed to every child, so nested groups hand it on through their own
		// setOwner.
		getWidget(i).setOwner(owner);   // set owner to children
	}  
}
/**
* Serialize the widget to the stream.
* @param oos out object stream
*/
private void writeObject(ObjectOutputStream oos) throws IOException {	
        // The write order must match readObject. writeUTF throws on a null output name.
        oos.writeUTF(fieldOutputItemsArray);
        oos.writeObject(itemsArray);
}
}
