package jive.awt2D;

import java.awt.Color;

/**
 * Class for a widget cotroller handle.
 *
 * @see iJvWidget2D
 */

public class JvAnchor2D implements iJvAnchor2D {

	/**
	 * Size passed to drawRectPoint. contains measures the hit area as EDGE / 2 = 4 each side of
	 * center, converted through scale.translateCut.
	 */
	final static int EDGE = 8;

	/**
	 * Only contains reads the widget. draw works without it.
	 */
	iJvWidget2D widget = null;
	JvPoint2D center = null;

        /**
         * visible and selected are stored only. draw and contains never consult them.
         */
        boolean visible = true;


	protected Color fieldColor     = Color.black;
	protected Color fieldFillColor = Color.lightGray;
	protected boolean selected = false;

	/**
	 * Constructor for a JvAnchor2D.
	 */
	public JvAnchor2D(iJvWidget2D widget) {
		this(widget, new JvPoint2D(0.0, 0.0));
	}
	/**
	 * Constructor for a JvAnchor2D on a given point.
	 */
	public JvAnchor2D(iJvWidget2D widget, JvPoint2D p) {
		super();

		this.widget = widget;
		setCenter(p);
	}
	/**
	 * Returns true if the point p is inside the handle.
	 */
        public boolean contains(JvPoint2D p) {
		// Needs widget.getOwner().getContent().getScale() to be non-null. The comparison is
		// strict, so a point exactly on the edge is outside. A null p throws.
		if (center != null && widget != null) {
			iJvScaleManager2D scale = widget.getOwner().getContent().getScale();
			if ((Math.abs(center.x - p.x) < scale.translateCut(EDGE / 2)) &&
				(Math.abs(center.y - p.y) < scale.translateCut(EDGE / 2))) {

				return true;
			}
		}
		return false;
	}
	/**
         * Draws handle using the grafics object g.
	 */
        public void draw(JvGraphics2D g) {
		if (center != null) {
			// Fill first, then outline, so the border stays drawn over the fill.
			g.setColor(fieldFillColor);
                        g.drawRectPoint(center, EDGE, true);
			g.setColor(fieldColor);
                        g.drawRectPoint(center, EDGE, false);
		}
	}
	/**
	 * Gets the center of the handle.
	 */
	public JvPoint2D getCenter() {
		if (center != null) {
			// Returns a copy, so callers cannot move the handle through it. Null when no center is
			// set.
			return new JvPoint2D(center);
		}
		return null;
	}
	/**
	 * Returns the color of the handle.
	 *
	 * @see #setColor
	 */
	public Color getColor() {
		return fieldColor;
	}
	/**
	 * Returns the fill color of the handle.
	 *
	 * @see #setFillColor
	 */
	public Color getFillColor() {
		return fieldFillColor;
	}

	public boolean getSelected() { return selected; }

        public boolean getVisible() { return visible; }

	/**
	 * Moves handle to a new position on a point p in coordinates.
	 */
	public void move(JvPoint2D p) {
		// Mutates the stored point in place, which also changes any point a caller passed to
		// setCenter. Throws if center is null.
		center.x = p.x;
		center.y = p.y;
	}
	/**
	 * Set the center of the handle to a value.
	 */
	public void setCenter(JvPoint2D p) {
		// Stores the reference itself, not a copy.
		center = p;
	}
	/**
	 * Sets the color of the handle.
	 *
	 * @see #getColor
	 */
	public void setColor(Color color) {
		// A null color becomes lightGray. setFillColor has no such substitution and keeps a null.
		if (color == null) color = Color.lightGray;
		fieldColor = color;
	}
	/**
	 * Set the fill color of handle to a value.
	 *
	 * @see #getFillColor
	 */
	public void setFillColor(Color color) {
		fieldFillColor = color;
	}

	public void setSelected(boolean selected) { this.selected = selected; }

        public void setVisible(boolean visible) { this.visible = visible; }

	/**
	 * Set the owning widget of the handle to a value.
	 */
	public void setWidget(iJvWidget2D widget) {
		this.widget = widget;
	}
}
