package jive.widgets;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import jive.awt.Jv3DStyle;
import jive.awt2D.JvGraphics2D;
import jive.awt2D.JvLinkableWidget;
import jive.awt2D.JvPoint2D;
import jive.awt2D.iJvCreatable2D;
import jive.awt2D.iJvWidgetCreator2D;
import jive.widgets.editors.JvBoundEditor;

/**
* This is the <code>JvRectangleWidget</code> class. It is a widget that displays a rectangular area.
*/

public class JvRectangleWidget extends JvLinkableWidget implements iJvCreatable2D, Serializable
{
	/**
	 * Changing this value makes previously serialized rectangles unreadable.
	 */
	static final long serialVersionUID = 5063166281072822625L;

	// instance fields
	protected transient boolean				fieldRounded = false;
	/**
	 * These transient fields are saved by writeObject and restored by readObject, not by default
	 * serialization.
	 */
	protected transient double				fieldBorderWidth = 0.0;
	protected transient Jv3DStyle			fieldBorderOuter3D = new Jv3DStyle(0);
	protected transient Jv3DStyle			fieldBorderInner3D = new Jv3DStyle(0);
	protected transient double				fieldRoundFactor = 36.0;

	/**
	* Creates a new <code>JvRectangleWidget</code>.
	*/
	public JvRectangleWidget()
	{
		super();
		// Names come from the shared class counter, so they run rectangle0, rectangle1 and so on
		// across all instances.
		fieldName = (new StringBuffer(base)).append(nameCounter++).toString();
	}

	public boolean contains(JvPoint2D point) { return getBounds().contains(point); }
	/**
	* Gets the inner 3D border style.
	* @return the border style.
	* @see Jv3DStyle
	*/
	public Jv3DStyle getBorderInner3D() { return fieldBorderInner3D; }
	/**
	* Gets the outer 3D border style.
	* @return the border style.
	* @see Jv3DStyle
	*/
	public Jv3DStyle getBorderOuter3D() { return fieldBorderOuter3D; }
	/**
	* Gets the border width.
	* @return the border width.
	*/
	public double getBorderWidth() { return fieldBorderWidth; }
	/**
	* Gets the creator.
	* @return the creator.
	* @see iJvCreatable2D
	*/
	public iJvWidgetCreator2D getCreator() { return new JvBoundEditor(); }
	/**
	* Gets the rounded flag.
	* @return <code>true</code> if the rectangle is rounded.
	*/
	public boolean getRounded() { return fieldRounded; }
	/**
	* Gets round factor.
	* @return the round factor.
	*/
	public double getRoundFactor() { return fieldRoundFactor; }	
	/**
	* Draws the rectangle.
	* @param g a 2D graphics object.
	* @see Jv3DStyle
	*/
	protected void onDraw(JvGraphics2D g)
	{
		if (!getVisible()) return;
		g.setColor(fieldFillColor);
		// The round factor is passed as both the horizontal and the vertical arc size.
		if (!fieldRounded) g.fillRect(fieldBounds);
		else g.fillRoundRect(fieldBounds, fieldRoundFactor, fieldRoundFactor);
		g.setColor(fieldColor);
		// A rounded rectangle gets a plain outline, and the 3D border styles are used only when it
		// is not rounded.
		if (fieldRounded)
		{
			double factor = fieldRoundFactor;
			g.drawRoundRect(fieldBounds, factor, factor, fieldBorderWidth);
		} else g.draw3DBorder(fieldBounds, fieldBorderInner3D, fieldBorderOuter3D, fieldBorderWidth);
	}
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
	{
		// Fields must be read in exactly the order writeObject writes them: round factor, rounded
		// flag, border width, outer style, inner style.
		fieldRoundFactor = in.readDouble();
		fieldRounded = in.readBoolean();
		fieldBorderWidth = in.readDouble();
		fieldBorderOuter3D = (Jv3DStyle) in.readObject();
		fieldBorderInner3D = (Jv3DStyle) in.readObject();
	}
	/**
	* Sets the inner 3D border style.
	* @param inner3D the style to be set.
	* @see Jv3DStyle
	*/
	public void setBorderInner3D(Jv3DStyle inner3D)
	{
		Jv3DStyle oldb3D = fieldBorderInner3D;
		fieldBorderInner3D = inner3D;
		repaint();
		firePropertyChange("borderInner3D", oldb3D, inner3D);
	}
	/**
	* Sets the outer 3D border style.
	* @param outer3D the style to be set.
	* @see Jv3DStyle
	*/
	public void setBorderOuter3D(Jv3DStyle outer3D)
	{
		Jv3DStyle oldb3D = fieldBorderOuter3D;
		fieldBorderOuter3D = outer3D;
		repaint();
		firePropertyChange("borderOuter3D", oldb3D, outer3D);
	}
	/**
	* Sets the border width.
	* @param width the width to be set.
	*/
	public void setBorderWidth(double width)
	{
		// Negative widths are dropped silently, so the width stays unchanged and no property
		// change is fired.
		if (width < 0) return;
		double	oldw;
		oldw = fieldBorderWidth;
		fieldBorderWidth = width;
		repaint();
		firePropertyChange("borderWidth", new Double(oldw), new Double(width));
	}
	/**
	* Sets the rounded flag.
	* @param round the flag to be set.
	*/
	public void setRounded(boolean round)
	{
		boolean	old = fieldRounded;
		fieldRounded = round;
		repaint();
		firePropertyChange("rounded", new Boolean(old), new Boolean(round));
	}
	/**
	* Sets the round factor.
	* @param factor the factor to be set.
	*/
	public void setRoundFactor(double factor)
	{
		double oldff;
		oldff = fieldRoundFactor;
		fieldRoundFactor = factor;
		// Unlike the other setters, this one fires the property change before it repaints.
		firePropertyChange("roundFactor", new Double(oldff), new Double(factor));
		repaint();
	}
	private void writeObject(ObjectOutputStream out) throws IOException
	{
		// This order is the stream format that readObject expects, so any change here must also be
		// made there.
		out.writeDouble(fieldRoundFactor);
		out.writeBoolean(fieldRounded);
		out.writeDouble(fieldBorderWidth);
		out.writeObject(fieldBorderOuter3D);
		out.writeObject(fieldBorderInner3D);
	}
	
	// class fields
	private static final String						base = "rectangle";
	private static int								nameCounter = 0;
}
