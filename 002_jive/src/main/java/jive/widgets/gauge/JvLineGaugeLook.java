/*
 * Draws the gauge as a filled, outlined rectangle with an inner bar whose width grows with the
 * value, topped by red text showing the value and item name. The look keeps no state beyond the
 * widget it reads, and it never reshapes the bounds.
 */
package jive.widgets.gauge;

import java.awt.Color;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import jive.awt2D.JvDimension2D;
import jive.awt2D.JvFont2D;
import jive.awt2D.JvGraphics2D;
import jive.awt2D.JvRectangle2D;
import jive.awt2D.iJvWidget2D;

public class JvLineGaugeLook implements iJvGaugeWidgetLook, Serializable, Cloneable {
	static final long serialVersionUID = 6700139003965990765L;
	
	protected transient JvGaugeWidget gauge = null;

	public JvRectangle2D checkBounds(JvRectangle2D newBounds) {
		return null;
	}

	/**
	 * The copy starts unbound, so the caller must bind it with setWidget, as the widget's clone
	 * does.
	 */
	public Object clone() {
		Object clone = null;
		try {
			JvLineGaugeLook look = (JvLineGaugeLook)super.clone();
			look.gauge = null;
			return look;
		} catch (CloneNotSupportedException e) {
			throw new InternalError();
		}
	}
	
	public void draw(JvGraphics2D g) {
		if (gauge == null) return;

		JvRectangle2D bounds = gauge.getBounds();
		// Insets by a twentieth of the height per side, then interpolates the bar width over the
		// inset width, filled in the outline colour: for 200 x 40 bounds and range 0..100, a value
		// of 50 gives 98.
		double shift = bounds.height / 20;

		g.setColor( gauge.getFillColor() );
		g.fillRect( bounds );
		g.setColor( gauge.getColor() );
		g.drawRect( bounds, 1.0 );

		bounds.x += shift;
		bounds.y += shift;
		bounds.width -= shift*2;
		bounds.height -= shift*2;
		
		double width = 0;
		
		if(gauge.fieldValue > gauge.fieldStartValue && gauge.fieldValue < gauge.fieldEndValue) {
			double fixK = (gauge.fieldEndValue - gauge.fieldStartValue) / bounds.width;
			double fixMin = gauge.fieldStartValue;
			width = (gauge.fieldValue - fixMin) / fixK;
		} else if( gauge.fieldValue <= gauge.fieldStartValue ) {
			width = 0;
		} else {
			width = bounds.width;
		}

		bounds.width = width;
		
		g.fillRect(bounds);

		boolean bAlarm = gauge.isHighAlarm();

		String text;

		// Bounds are fetched again for placing the text, since the earlier rectangle was inset and
		// narrowed to the bar.
		bounds = gauge.getBounds();

		text = String.valueOf( gauge.fieldValue );
		if( !gauge.fieldItemName.equals("") ) {
			text += "  " + gauge.fieldItemName;
		}

		g.setColor( Color.red );

		JvFont2D font = gauge.getFont();
		font.setSize( bounds.height/2.0 );
		g.setFont( font );

		JvDimension2D realSize = g.getStringSize(text);
		double xx = bounds.x + (bounds.width - realSize.width) / 2;
		double y = bounds.y + bounds.height / 4;
		g.drawString(text, xx, y);
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
	}

	/**
	 * Accepts only JvGaugeWidget instances; the cast fails for any other widget.
	 */
	public void setWidget(iJvWidget2D widget) {
		gauge = (JvGaugeWidget)widget;
	}

	private void writeObject(ObjectOutputStream out) throws IOException {
	}
}
