/*
 * Edits a JvWidgetConnArrowStyle property through text tags. getTags lists the style's string
 * values, and setAsText builds a new style from the chosen text and fires a change named
 * "JvWidgetConnArrowStyle". getAsText and getJavaInitializationString read the text back from the
 * held style.
 */
package jive.beans2D.editors;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyEditor;

import jive.awt2D.JvWidgetConnArrowStyle;

/**
 * Property editor for JvWidgetConnArrowStyle values.
 */
public class JvWidgetConnStyleEditor
	implements PropertyEditor
{
	/**
	 * Null until setValue or setAsText runs; getAsText and getJavaInitializationString call into
	 * it.
	 */
	JvWidgetConnArrowStyle value;
	private transient PropertyChangeSupport support = new PropertyChangeSupport(this);

	public JvWidgetConnStyleEditor() {
		super();
	}

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		support.addPropertyChangeListener(listener);
	}

	public String getAsText() {
		return value.getValueAsText();
	}

	public Component getCustomEditor() {
		return null;
	}

	public String getJavaInitializationString() {
		// Gives a constructor call with the style text quoted, e.g. text S yields new
		// jive.awt2D.JvWidgetConnArrowStyle("S").
		return new StringBuffer("new jive.awt2D.JvWidgetConnArrowStyle(\"")
			.append(value.getValueAsText())
			.append("\")").toString();
	}

	public String[] getTags() {
		return JvWidgetConnArrowStyle.getStringValues();
	}

	public Object getValue() {
		return value;
	}

	public boolean isPaintable() {
		return false;
	}

	public void paintValue(Graphics gfx, Rectangle box) {
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		support.removePropertyChangeListener(listener);
	}

	public void setAsText(String text) throws IllegalArgumentException {

		// Keeps the previous style so listeners get both old and new values.
		JvWidgetConnArrowStyle oldValue = value;
		value = new JvWidgetConnArrowStyle(text);

		//Notify application that we have changed.
		support.firePropertyChange("JvWidgetConnArrowStyle", oldValue, value);

	}

	/**
	 * Stores the value by cast and fires no event, unlike setAsText.
	 */
	public void setValue(Object value) {
		this.value = (JvWidgetConnArrowStyle) value;
	}

	public boolean supportsCustomEditor() {
		return false;
	}


}
