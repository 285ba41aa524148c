/*
 * Adapts JvBooleanOperation values to the JavaBeans PropertyEditor contract for text-based
 * editing. The operation's text form is used both for display and for generated initialization
 * source. Its string values serve as the tag list for a drop-down choice. Only setAsText notifies
 * listeners, under the property name "operation"; setValue swaps the value silently.
 */
package jive.stuffs.editors;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyEditor;

import jive.stuffs.JvBooleanOperation;

public class JvBooleanOperationEditor implements PropertyEditor
{
	JvBooleanOperation value;
	
	private transient PropertyChangeSupport	support;
	
	public JvBooleanOperationEditor()
	{
		support = new PropertyChangeSupport(this);
	}
	
	public void addPropertyChangeListener(PropertyChangeListener listener)
	{
		support.addPropertyChangeListener(listener);
	}
	
	public String getAsText()
	{
		// Needs a value set beforehand, since value is dereferenced without a check.
		return value.getValueAsText();
	}
	
	public Component getCustomEditor()
	{
		return null;
	}
	
	public String getJavaInitializationString()
	{
		// Produces constructor source such as new jive.stuffs.JvBooleanOperation("…") containing
		// the current text.
		return new StringBuffer("new jive.stuffs.JvBooleanOperation(\"").append(value.getValueAsText()).append("\")").toString();
	}
	
	public String[] getTags()
	{
		return JvBooleanOperation.getStringValues();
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
		JvBooleanOperation oldValue = value;
		
		value = new JvBooleanOperation(text);
		// Listeners receive no event when the old and new operations are equal and non-null.
		support.firePropertyChange("operation", oldValue, value);
	}
	
	public void setValue(Object object)
	{
		// Throws ClassCastException for any other type and fires no event.
		value = (JvBooleanOperation)object;
	}
	
	public boolean supportsCustomEditor()
	{
		return false;
	}
	
}
