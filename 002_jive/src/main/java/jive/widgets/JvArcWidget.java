/*
 * Draws an arc or pie segment inside the widget's bounds, filling it with the fill color and then
 * stroking its outline. The start angle, sweep angle and border width are transient and are saved
 * and restored by hand through writeObject and readObject. Each setter stores the new value,
 * repaints, and fires a property change with boxed Double values. A static counter gives each new
 * instance a default name.
 */
package jive.widgets;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import jive.awt2D.JvGraphics2D;
import jive.awt2D.JvWidget;
import jive.awt2D.iJvColor2D;
import jive.awt2D.iJvCreatable2D;
import jive.awt2D.iJvWidgetCreator2D;
import jive.widgets.editors.JvBoundEditor;

public class JvArcWidget extends JvWidget
								implements iJvCreatable2D, iJvColor2D, Serializable
{
	static final long serialVersionUID = -6350702448501355666L;
	/**
	 * Shared by all instances, so names keep counting up for the life of the class.
	 */
	private static int nameCounter = 0;
	private static final String base = "arc";
	
	// Transient, written and read by writeObject/readObject
	protected transient double fieldStartAngle;
	protected transient double fieldArcAngle;
	protected transient double fieldBorderWidth;
	
	public JvArcWidget()
	{
		fieldStartAngle = 0;
		// Defaults to a sweep of 360 from a start of 0.
		fieldArcAngle   = 360;
		fieldBorderWidth = .1;
		
		// The first instance is named "arc0", the next "arc1", and so on.
		fieldName = base+(nameCounter++);
	}
	
	public double getArcAngle()
	{
    return fieldArcAngle;
	}
	
	public double getBorderWidth()
	{
		return fieldBorderWidth;
	}
	
	public iJvWidgetCreator2D getCreator()
	{
		// Returns a new editor on every call.
		return new JvBoundEditor();
	}

	public double getStartAngle()
	{
    return fieldStartAngle;
	}
	
	protected void onDraw(JvGraphics2D g)
	{
		// Invisible widgets skip both the fill and the outline.
		if(!getVisible()) return;
		g.setColor(fieldFillColor);
		// The fill is painted first so the outline drawn next sits on top of its edge.
		g.fillArc(fieldBounds.x, fieldBounds.y, fieldBounds.width, fieldBounds.height, fieldStartAngle, fieldArcAngle);
		g.setColor(fieldColor);
		g.drawArc(fieldBounds.x, fieldBounds.y, fieldBounds.width, fieldBounds.height, fieldStartAngle, fieldArcAngle, fieldBorderWidth);
		
	}
	
	private void readObject(ObjectInputStream ois) throws IOException,
			ClassNotFoundException
	{
		// Reads must follow the same order as writeObject (start, sweep, border), or the values
		// land in the wrong fields.
		fieldStartAngle = ois.readDouble();
		fieldArcAngle = ois.readDouble();
		fieldBorderWidth = ois.readDouble();
	}
	
	public void setArcAngle(double n)
	{
		double ov = fieldArcAngle;
		fieldArcAngle = n;
		repaint();
		firePropertyChange("arcAngle", new Double(ov), new Double(fieldArcAngle));
	}
	
	public void setBorderWidth(double n)
	{
		double old = fieldBorderWidth;
		fieldBorderWidth = n;
		// Unlike the angle setters, this one fires the event before repainting.
		firePropertyChange("borderWidth", new Double(old), new Double(n));
		repaint();
	}
	
	public void setStartAngle(double n)
	{
		double ov = fieldStartAngle;
		fieldStartAngle = n;
		repaint();
		firePropertyChange("startAngle", new Double(ov), new Double(fieldStartAngle));
	}
	
	private void writeObject(ObjectOutputStream oos) throws IOException
	{
		oos.writeDouble(fieldStartAngle);
		oos.writeDouble(fieldArcAngle);
		oos.writeDouble(fieldBorderWidth);
	}
	
}
