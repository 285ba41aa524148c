/*
 * Adapts JvArithmeticOperation values to the JavaBeans PropertyEditor contract so a property sheet
 * can edit them as text. Text round-trips through the operation's own text form, and getTags
 * offers the class's string values as a fixed choice list. setAsText builds a new operation and
 * notifies registered listeners, whereas setValue replaces the value without any event. No custom
 * editor or painting is offered.
 */
package jive.stuffs.editors;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyEditor;

import jive.stuffs.JvArithmeticOperation;

public class JvArithmeticOperationEditor implements PropertyEditor
{
	JvArithmeticOperation value;
	
	private transient PropertyChangeSupport	support;
	
	public JvArithmeticOperationEditor()
	{
		support = new PropertyChangeSupport(this);
	}
	
	public void addPropertyChangeListener(PropertyChangeListener listener)
	{
		support.addPropertyChangeListener(listener);
	}
	
	public String getAsText()
	{
		// Assumes setValue or setAsText has already run, because value is dereferenced directly.
		return value.getValueAsText();
	}
	
	public Component getCustomEditor()
	{
		return null;
	}
	
	public String getJavaInitializationString()
	{
		// Emits Java source that rebuilds the current value through the String constructor, with
		// the text wrapped in quotes.
		return new StringBuffer("new jive.stuffs.JvArithmeticOperation(\"").append(value.getValueAsText()).append("\")").toString();
	}
	
	public String[] getTags()
	{
		return JvArithmeticOperation.getStringValues();
	}
	
	public Object getValue()
	{
		return value;
	}
	
	public boolean isPaintable()
	{
		return false;
	}
	
	public void paintValue(Graphics graphics, Rectangle rectangle)
	{
	}
	
	public void removePropertyChangeListener(PropertyChangeListener listener)
	{
		support.removePropertyChangeListener(listener);
	}
	
	public void setAsText(String text) throws IllegalArgumentException
	{
		JvArithmeticOperation oldValue = value;
		
		value = new JvArithmeticOperation(text);
		// PropertyChangeSupport sends no event when the old and new values are equal and non-null.
		support.firePropertyChange("operation", oldValue, value);
	}
	
	public void setValue(Object object)
	{
		// A non-JvArithmeticOperation argument throws ClassCastException, and no listener is told
		// of the change.
		value = (JvArithmeticOperation)object;
	}
	
	public boolean supportsCustomEditor()
	{
		return false;
	}
	
}
