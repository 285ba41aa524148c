package jive.awt2D;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
* Abstract Class representing a 2D connectable widget, with one
* connector on each side of its bounding box.
* 
*/
public abstract class JvConnectableWidget extends JvInputWidget implements iJvConnectable2D,Serializable, Cloneable {
	
	/** Version identifier for persistence */
	static final long serialVersionUID = 3780517842777451925L;
	
	/** Left connector */	
	protected iJvConnector2D leftConn  = null;
	
	/** Right connector */	
	protected iJvConnector2D rightConn = null;
 
	/** Top connector */	
	protected iJvConnector2D topConn   = null;
	
	/** Bottom connector */	
	protected iJvConnector2D bottomConn= null;

	/**
	* Creates an empty connectable widget.
	*/
	public JvConnectableWidget() {
		// Builds default connectors
		leftConn   = new JvWidgetConnector();
		// Each side gets its own connector. They must exist before setWidget and updateConnectors
		// use them.
		rightConn  = new JvWidgetConnector();
		topConn    = new JvWidgetConnector();
		bottomConn = new JvWidgetConnector();
		// Each connector points back to this widget as its owner.
		leftConn.setWidget(this);   /* Declare the widget as owner */
		topConn.setWidget(this);
		rightConn.setWidget(this);
		bottomConn.setWidget(this);
		
	}
	/**
	* Duplicates object. 
	* The clone gets new, empty connectors.
	* @return cloned object.
	*/
	public Object clone() {
		Object obj = null;
		JvConnectableWidget w = (JvConnectableWidget)super.clone();

		// New connectors for the clone
		w.leftConn   = new JvWidgetConnector();
		// super.clone copies the connector references. Replacing them keeps the clone from sharing
		// connections with the original.
		w.rightConn  = new JvWidgetConnector();
		w.topConn    = new JvWidgetConnector();
		w.bottomConn = new JvWidgetConnector();
		w.leftConn.setWidget(w);   /* Declare the clone as owner */
		w.topConn.setWidget(w);
		w.rightConn.setWidget(w);
		w.bottomConn.setWidget(w);
		obj = w;
		return obj;
	}
/**
* Tests if the specified point is contained in the bounding box.
* @param pp point to test
* @return boolean true if the point is contained in the widget
*/
public boolean contains(JvPoint2D pp) {
	// The bounding box is tested first. Connectors count only in connection edit mode, and only
	// when all four exist.
	if(super.contains(pp)) return true;
	
	if(JvBeans2D.isConnexionEditMode() && 
	   leftConn!=null && rightConn!=null &&
	   topConn!=null && bottomConn!=null ) {
		if(leftConn.contains(pp))   return true;
		if(rightConn.contains(pp))  return true;
		if(topConn.contains(pp))    return true;
		if(bottomConn.contains(pp)) return true;
	}
	return false;
}
	/** 
	* Make a draw of this widget.
	* @param pg graphic area
	*/
	public synchronized void draw(JvGraphics2D pg) {	
		if (fieldVisible) {
			onDraw(pg); 
		}
		// In edit mode the connectors are drawn even when the widget itself is hidden.
		if(JvBeans2D.isConnexionEditMode()) {
			leftConn.draw(pg);   // connectors
			rightConn.draw(pg);
			topConn.draw(pg);
			bottomConn.draw(pg);
		}
	}
	/**
	 * Returns all connectors [left,top,right,bottom] of the object
	 *
	 * @return Connectors array.
	 */
	public iJvConnector2D[] getConnectors() {
	    iJvConnector2D[] tr = new iJvConnector2D[4];
	    // The order is left, top, right, bottom, unlike the field declaration order.
	    tr[0] = leftConn;
	    tr[1] = topConn;
	    tr[2] = rightConn;
	    tr[3] = bottomConn;

	    return tr;
	}
	/**
	* Kill all connexions.
	*/
	public void killConnexions() {
		// All four connectors must be non-null here.
		leftConn.disconnectAll();
		topConn.disconnectAll();
		rightConn.disconnectAll();
		bottomConn.disconnectAll();
	}
/**
* Deserialize widget from stream.
* @param ois in object stream
*/
private void readObject(ObjectInputStream ois) throws IOException,ClassNotFoundException {	
	// to restore the serialized object
	leftConn    = (iJvConnector2D)ois.readObject();
	// The reads follow writeObject's order exactly: left, top, right, bottom. The owner links are
	// not in the stream, so they are set again afterwards.
	topConn    = (iJvConnector2D)ois.readObject();
	rightConn    = (iJvConnector2D)ois.readObject();
	bottomConn    = (iJvConnector2D)ois.readObject();
	
	// update the owner connection in connector
	leftConn.setWidget(this);   /* Declare the widget as owner */
	topConn.setWidget(this);
	rightConn.setWidget(this);
	bottomConn.setWidget(this);
}
/**
* Destroy the widget.
*/
public void removeNotify() {
	// Connections are cut before the superclass tears the widget down.
	killConnexions();
	super.removeNotify();
}
/**
* Set the bounding box. This method update the bounding box of the widget
* and their connectors. All connections are kept. 
* @param s new bounding box
*/
public void setBounds(JvRectangle2D s) {
	super.setBounds(s);
	updateConnectors();
}
	/**
	 * Moves each connector to the middle of its side of the bounding box.
	 *
	 */
	public void updateConnectors() {
        JvRectangle2D bnds = getBounds();
	    // Bounds (10,20,100,40) put left at (10,40), right at (110,40), top at (60,20) and bottom
	    // at (60,60).
	    leftConn.setCenter(new JvPoint2D(bnds.x, bnds.y + (bnds.height / 2.0)));
        rightConn.setCenter(
            new JvPoint2D(bnds.x + bnds.width, bnds.y + (bnds.height / 2.0)));
        topConn.setCenter(
            new JvPoint2D(bnds.x + (bnds.width / 2.0), bnds.y));
        bottomConn.setCenter(
            new JvPoint2D(bnds.x + (bnds.width / 2.0), bnds.y + bnds.height));
    }
/**
* Serialize the widget to the stream.
* @param oos out object stream
*/
private void writeObject(ObjectOutputStream oos) throws IOException {	
	// serialize the objects
	oos.writeObject(leftConn);
	// The write order must match readObject.
	oos.writeObject(topConn);
	oos.writeObject(rightConn);
	oos.writeObject(bottomConn);
}
}
