/*
 * Keeps one connection point of a widget: a center, a visibility flag and the list of connexions
 * attached to it. Connexions add themselves through connect, and disconnectAll removes each one
 * and calls its kill. Hit testing needs both a center and a widget, because the size of the hit
 * square comes from the widget owner's scale manager. Only visible, center and connexions are
 * streamed, so setWidget must be called again after reading.
 */
package jive.awt2D;

import java.awt.Color;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import jive.lang.Strings;

public class JvWidgetConnector
	implements iJvConnector2D, Serializable {

	/**
	 * Reference size of the connector square, passed to drawRectPoint for drawing and to
	 * translateCut for hit testing.
	 */
	private static final int EDGE = 8;
	static final long serialVersionUID = 2824792886507984587L;

	private boolean visible = true;
	private JvPoint2D center = null;
	/**
	 * Connexions attached here; each is added under the same key "." and read back by index.
	 */
	private Strings connexions = new Strings();

	// fields not to be streamed
	//
	protected transient iJvWidget2D widget = null;

	public void connect(iJvConnexion2D conn) {
		if (conn != null) {
			connexions.addObject(".", conn);
		}
	}

	public boolean contains(JvPoint2D p) {
		// Both axes must be strictly inside the limit: if translateCut(EDGE) gives 8 and center is
		// (100, 50), the point (104, 47) hits while (108, 47) does not.
		if ((center != null) && (widget != null)) {
			iJvScaleManager2D sc = widget.getOwner().getContent().getScale();
			if ((Math.abs(center.x - p.x) < sc.translateCut(EDGE)) && (Math.abs(center.y - p.y) < sc.translateCut(EDGE))) {
				return true;
			}
		}
		return false;
	}

	public void disconnect(iJvConnexion2D conn) {
		connexions.remove(conn);
	}

	public void disconnectAll() {
		// copy the connexions first, since removing them alters the list
		iJvConnexion2D[] delconn = new iJvConnexion2D[connexions.getSize()];
		for (int i = 0; i < delconn.length; i++) {
			delconn[i] = (iJvConnexion2D) connexions.getObject(i);
		}
		for (int i = 0; i < delconn.length; i++) {
			// free-up connection space
			connexions.remove(delconn[i]);
			// destroy connection
			delconn[i].kill();
		}
		delconn = null;
	}

	public void draw(JvGraphics2D gc) {
		if (center != null) {
			gc.setColor(Color.gray);
			gc.drawRectPoint(center, EDGE, false);

		}
	}

	/**
	 * Returns the center.
	 * 
	 * @return JvPoint2D
	 */
	public JvPoint2D getCenter() {
		if (center != null) {
			// Returns a copy, so callers can change the point without moving the connector.
			return new JvPoint2D(center);
		}
		return null;
	}

	public iJvConnexion2D getConnexion(int index) {
		if ((index >= 0) && (index < getConnexionCount())) {
			return (iJvConnexion2D) connexions.getObject(index);
		} else {
			return null;
		}
	}

	public int getConnexionCount() {
		return connexions.getSize();
	}

	/**
	 * Returns the visible.
	 * 
	 * @return boolean
	 */
	public boolean getVisible() {
		return visible;
	}

	/**
	 * Reads the fields in the same order writeObject writes them; the transient widget stays null
	 * afterwards.
	 */
	private void readObject(ObjectInputStream in) throws IOException,
		ClassNotFoundException {
		visible = in.readBoolean();
		center = (JvPoint2D) in.readObject();
		connexions = (Strings) in.readObject();
	}

	/**
	 * Sets the center.
	 * @param center The center to set
	 */
	public void setCenter(JvPoint2D center) {
		this.center = center;
	}

	/**
	 * Sets the visible.
	 * 
	 * @param visible The visible to set
	 */
	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public void setWidget(iJvWidget2D widget) {
		this.widget = widget;
	}

	private void writeObject(ObjectOutputStream out) throws IOException {
		out.writeBoolean(visible);
		out.writeObject(center);
		out.writeObject(connexions);
	}

}
