/*
 * Edits a JvAction2D property through text tags: getTags offers JvAction2D's string values,
 * setAsText builds a new JvAction2D from the chosen text and tells listeners, and getAsText and
 * getJavaInitializationString read the text back from the held value.
 */
package jive.beans2D.editors;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyEditor;

import jive.awt2D.JvAction2D;

/**
 * Property editor for JvAction2D values.
 */
public class JvActionEditor
	implements PropertyEditor
{
	/**
	 * Null until setValue or setAsText runs, so one of them must come before getAsText or
	 * getJavaInitializationString.
	 */
	JvAction2D value;

	private transient PropertyChangeSupport support = new PropertyChangeSupport(this);

	public JvActionEditor() {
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
		// Puts the value's text inside quotes in a constructor call, so text X gives new
		// jive.awt2D.JvAction2D("X").
		return new StringBuffer("new jive.awt2D.JvAction2D(\"")
			.append(value.getValueAsText())
			.append("\")").toString();
	}

	public String[] getTags() {
		return JvAction2D.getStringValues();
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

		// Keeps the old value so the "action" event carries both values; setValue, by contrast,
		// stores without firing anything.
		JvAction2D oldValue = value;
		value = new JvAction2D(text);

		//Notify application that we have changed.
		support.firePropertyChange("action", oldValue, value);

	}

	public void setValue(Object value) {
		this.value = (JvAction2D) value;
	}

	public boolean supportsCustomEditor() {
		return false;
	}


}
