/*
 * Draws a line between two connectors and lets the user edit it. setFrom and setTo store each end
 * and add this connexion to that connector's list, and the line is drawn between the current
 * centers of the two ends. While drawing, it also computes the midpoint spot. That point is the
 * only handle used for hit testing and is shown as a small square in connexion edit mode. Colour,
 * arrow style, line width and visibility fire property changes and ask the owner to redraw, and
 * kill detaches the connexion from the owner's content and from both connectors.
 */
package jive.awt2D;

import java.awt.Color;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import jive.awt.JvSystemColor;
import jive.lang.JvObject;

/**
 * Connection between two widget connectors
 */

public class JvWidgetConnexion
	extends JvBean2D
	implements iJvConnexion2D, Serializable {

	private static final String base = "conn";
	/**
	 * Shared by all instances and only incremented, so each new connexion in one run gets a
	 * distinct name such as conn0, conn1, conn2.
	 */
	private static int nameCounter = 0;
	private static final int EDGE = 8;

	static final long serialVersionUID = 220241184626256538L;
	/**
	 * Connexion state
	 */
	protected transient boolean selected = false;
	/**
	 * Connexion state
	 */
	protected boolean visible = true;
	/**
	 * where from
	 */
	protected iJvConnector2D from = null;
	/**
	 * where to
	 */
	protected iJvConnector2D to = null;
	/**
	 * color
	 */
	protected Color fieldColor = new Color(0);
	/**
	 * arrow style
	 */
	protected JvWidgetConnArrowStyle fieldArrowStyle =
		new JvWidgetConnArrowStyle("None");
	/**
	 * for calculation only
	 */
	protected transient JvPoint2D spot = null;

	/**
	 * Used as the stroke width and to size the arrowheads in draw.
	 */
	protected double fieldLineWidth = 1;

	public JvWidgetConnexion() {
		super();
		// give a unique name
		fieldName = new StringBuffer(base).append(nameCounter++).toString();
	}

	/**
	 * Spot is the midpoint of the two centers: from (0, 0) and to (10, 20) give (5, 10). If either
	 * end is missing, spot is reset to null, which turns off hit testing and the edit-mode handle.
	 */
	private void calcSpot() {
		if ((from != null) && (to != null)) {
			JvPoint2D tmp1 = from.getCenter();
			JvPoint2D tmp2 = to.getCenter();
			spot = new JvPoint2D();
			spot.x = tmp1.x + (tmp2.x - tmp1.x) / 2;
			spot.y = tmp1.y + (tmp2.y - tmp1.y) / 2;
		} else {
			spot = null;
		}
	}

	/**
	 * Depends on the spot from the last draw, so a connexion that has never been drawn cannot be
	 * picked; once spot is set, getOwner must return non-null.
	 */
	public boolean contains(JvPoint2D p) {
		if (spot != null) {
			iJvScaleManager2D sc = getOwner().getContent().getScale();
			if ((Math.abs(spot.x - p.x) < sc.translateCut(EDGE)) && (Math.abs(spot.y - p.y) < sc.translateCut(EDGE))) {
				return true;
			}
		}
		return false;
	}

	public void draw(JvGraphics2D gc) {
		if ((to != null) && (from != null)) {
			if (!selected) {
				gc.setColor(fieldColor);
			} else {
				gc.setColor(JvSystemColor.selectedObject);
			}

			gc.drawLine(from.getCenter(), to.getCenter(), fieldLineWidth);

			// midpoint of the line, used as the selection handle
			calcSpot();

			// Arrowhead size follows the line width: width 2 gives len 8 and wid 16, passed as
			// arrow length 16 and width 8. A width of 0 or less falls back to len 4 and wid 8.
			double len=0;
			double wid=0;
			if(fieldLineWidth>0) {
				len = 4*fieldLineWidth;
			} else {
				len=4;
			}
			wid=2*len;
			// Style 1 draws one arrowhead going from the from end to the to end, style 2 the
			// reverse, style 3 both, and 0 none; any other value draws no arrowhead.
			if(fieldArrowStyle.getValue() != 0) {
				if ((fieldArrowStyle.getValue() == 3)
					|| (fieldArrowStyle.getValue() == 1)) {
					JvArrow2D arrow = new JvArrow2D();
					arrow.setLength(wid);
					arrow.setWidth(len);
					arrow.setFromPoint(from.getCenter());
					arrow.setToPoint(to.getCenter());
					arrow.draw(gc);
				}
				if ((fieldArrowStyle.getValue() == 3)
					|| (fieldArrowStyle.getValue() == 2)) {
					JvArrow2D arrow = new JvArrow2D();
					arrow.setLength(wid);
					arrow.setWidth(len);
					arrow.setFromPoint(to.getCenter());
					arrow.setToPoint(from.getCenter());
					arrow.draw(gc);
				}
			}
		}

		// The handle appears only once spot exists. It is white when idle and in the selection
		// colour when selected, always with a gray outline.
		if (JvBeans2D.isConnexionEditMode() && (spot != null)) {
			if (!selected) {
				gc.setColor(Color.white);
			} else {
				gc.setColor(JvSystemColor.selectedObject);
			}
			gc.fillPoint(spot.x, spot.y, EDGE);
			gc.setColor(Color.gray);
			gc.drawPoint(spot.x, spot.y, EDGE);
		}
	}

	public JvWidgetConnArrowStyle getArrowStyle() {
		return fieldArrowStyle;
	}

	public Color getColor() {
		return fieldColor;
	}

	public iJvConnector2D getFrom() {
		return from;
	}

	public double getLineWidth() {
		return fieldLineWidth;
	}

	/**
	 * Returns the selected.
	 * 
	 * @return boolean
	 */
	public boolean getSelected() {
		return selected;
	}

	public iJvConnector2D getTo() {
		return to;
	}

	public boolean getVisible() {
		return visible;
	}

	public void invalidate() {
	}

	/**
	 * Does nothing without an owner. Otherwise the connexion leaves the owner's content, each end
	 * is asked to drop it and both ends are forgotten before the redraw, so later draws skip the
	 * line.
	 */
	public void kill() {
		if (fieldOwner != null) {
			fieldOwner.getContent().removeConnexion(this);
			if (from != null) {
				from.disconnect(this);
				from = null;
			}
			if (to != null) {
				to.disconnect(this);
				to = null;
			}
			fieldOwner.redraw();
		}
	}

	/**
	 * Reads in exactly the order writeObject writes. Selected and spot are transient, so a
	 * connexion read from a stream starts unselected and without a handle until it is drawn.
	 */
	private void readObject(ObjectInputStream in) throws IOException,
		ClassNotFoundException {
		visible = in.readBoolean();
		from = (iJvConnector2D) in.readObject();
		to = (iJvConnector2D) in.readObject();
		fieldColor = (Color) in.readObject();
		fieldArrowStyle = (JvWidgetConnArrowStyle) in.readObject();
		fieldLineWidth = in.readDouble();

	}

	protected void repaint() {
		if (fieldOwner != null) {
			fieldOwner.redraw();
		}
	}

	public void setArrowStyle(JvWidgetConnArrowStyle arrowStyle) {
		JvWidgetConnArrowStyle oldValue = fieldArrowStyle;
		fieldArrowStyle = arrowStyle;
		((JvObject) this).firePropertyChange("arrowStyle", oldValue, arrowStyle);
		repaint();
	}

	public void setColor(Color color) {
		Color oldValue = fieldColor;
		fieldColor = color;
		((JvObject) this).firePropertyChange("color", oldValue, color);
		repaint();
	}

	/**
	 * A null argument is ignored and the current end is kept; a non-null one is stored and this
	 * connexion is added to that connector's list.
	 */
	public void setFrom(iJvConnector2D from) {
		if (from != null) {
			this.from = from;
			this.from.connect(this);
		}
	}

	public void setLineWidth(double d) {
		double oldValue = fieldLineWidth;
		fieldLineWidth = d;
		((JvObject) this).firePropertyChange("lineWidth", new Double(oldValue), new Double(d));
		repaint();
	}

	/**
	 * Sets the selected.
	 * 
	 * @param selected The selected to set
	 */
	public void setSelected(boolean selected) {
		this.selected = selected;
		repaint();
	}

	public void setTo(iJvConnector2D to) {
		if (to != null) {
			this.to = to;
			this.to.connect(this);
		}
	}

	public void setVisible(boolean v) {
		boolean oldValue = visible;
		visible = v;
		((JvObject) this).firePropertyChange("visible", new Boolean(oldValue), new Boolean(visible));
		repaint();
	}

	private void writeObject(ObjectOutputStream out) throws IOException {
		out.writeBoolean(visible);
		out.writeObject(from);
		out.writeObject(to);
		out.writeObject(fieldColor);
		out.writeObject(fieldArrowStyle);
		out.writeDouble(fieldLineWidth);
		//prevent streaming of outdated information
		selected = false;
	}

}
