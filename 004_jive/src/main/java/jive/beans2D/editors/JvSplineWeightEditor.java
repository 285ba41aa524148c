/*
 * Edits a spline weight held as an Integer and offers a fixed list of weights as tags. setAsText
 * parses the chosen text and fires a "weight" change, while setValue stores without notifying.
 * getAsText and getJavaInitializationString both give the plain decimal form.
 */
package jive.beans2D.editors;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyEditor;

/**
 * Editor for spline weight, chosen among a fixed set of values.
 */
public class JvSplineWeightEditor
	implements PropertyEditor
{
	private transient PropertyChangeSupport support;

	/**
	 * These are the only offered weights, and getTags turns them into strings in this order.
	 */
	int[] weight	={2, 3, 4, 5};
	Integer value;

	/**
	 * Constructor
	 */
	public JvSplineWeightEditor() {
		super();

		support = new PropertyChangeSupport(this);
	}

    /**
     * add a property change listener
     *
     * @param listener	Listener to add
     */
	public void addPropertyChangeListener(PropertyChangeListener listener) {
		support.addPropertyChangeListener(listener);
	}

	public String getAsText() {
		// Needs a value set first; 3 gives "3", the same form setAsText parses back.
		return value.toString();
	}


	public Component getCustomEditor() {
		return null;

	}


	public String getJavaInitializationString() {
		// The Java initialization is just the decimal literal, e.g. 4 for weight 4.
		return value.toString();
	}


	public String[] getTags() {
		// Each weight becomes its decimal string, giving "2", "3", "4", "5".
		String[] result=new String[weight.length];
		for (int i=0; i<weight.length; i++)
			result[i]=String.valueOf(weight[i]);
		return result;
	}


	public Object getValue() {
		return value;
	}


	public boolean isPaintable() {
		return false;
	}


	public void paintValue(java.awt.Graphics gfx, java.awt.Rectangle box) {

	}


	public void removePropertyChangeListener(PropertyChangeListener listener) {
		support.removePropertyChangeListener(listener);
	}

	public void setAsText(String text) throws IllegalArgumentException  {

		Integer		oldValue	= value;

		// Any integer text is accepted, not only the tags; non-numeric text throws
		// NumberFormatException before the assignment, so value stays as it was and no event
		// fires.
		value = Integer.valueOf(text);

		// Notify application we have changed
		support.firePropertyChange("weight", oldValue, value);

	}

	public void setValue(Object value) {
		this.value = (Integer) value;
	}


	public boolean supportsCustomEditor() {
		return false;
	}


}
