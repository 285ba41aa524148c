package jive.beans2D.editors;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyEditor;
import java.util.Enumeration;
import java.util.ResourceBundle;

import jive.awt2D.iJvScaleManager2D;

/**
  * Editor for jive.awt2D.iJvScaleManager2D type
  */
public class JvScaleEditor
	implements PropertyEditor
{
	protected PropertyChangeSupport	support;
	/**
	 * The bundle maps localized keys to iJvScaleManager2D class names.
	 */
	protected String scaleBundle	= "jive.awt2D.JvScaleBundle";
	Object									value;

	/**
	  * Empty Constructor
	  * Initializes the support
	  */
	public JvScaleEditor() {
		super();
		support = new PropertyChangeSupport(this);
	}

	/**
	  * add a property change listener
	  * @param listener Listener to add
	  */
	public void addPropertyChangeListener(PropertyChangeListener listener) {
		support.addPropertyChangeListener(listener);
	}

	/**
	  * instanciate jive.awt2D.iJvScaleManager2D according to the String scaleClassName passed as a parameter
	  * @param scaleClassName Name of jive.awt2D.iJvScaleManager2D implementation to be instantiated
	  * @return the instancied jive.awt2D.iJvScaleManager2D, or null
	  */
	private iJvScaleManager2D doScale(String scaleClassName) {

		iJvScaleManager2D s=null;

		// if null or empty return null
		if (scaleClassName==null) return null;
		if (scaleClassName.equals("")) return null;

		try
		{
			// The class needs a public no-argument constructor; any failure, including an object
			// of the wrong type, is printed and null returned.
			Class c = Class.forName(scaleClassName);
			// A null argument array is treated as an empty one, selecting the no-argument
			// constructor.
			Object o = c.getConstructor(null).newInstance(null);
			if (o instanceof iJvScaleManager2D)
				s=(iJvScaleManager2D)o;
			else
				System.out.println("NOT CREATED "+o.toString());
		}catch(Throwable e) { System.err.println(e.toString());}
		return s;
	}

	/**
	  * Returns the scale key (according to bundle)
	  * @return Scale key
	  */
	public String getAsText()
	{
		// Gives "" for no value and null when the class name is not a value in the bundle.
		if (value!=null)
			return getKey(value.getClass().getName());
		else
			return "";
	}

	public Component getCustomEditor() {
		return null;

	}

	/**
	  * Returns the java code / resource to load the edited property
	  * @return class name of the current scale
	  */
	public String getJavaInitializationString() {
		// Returns a class name, not an expression; the value must be non-null.
		return value.getClass().getName();
	}

	/**
	  * get the Key (locelized part) according to a cconcrete classname value
	  * @param val Classname
	  * @return Localized key
	  */
	public String getKey(String val)
	{
		ResourceBundle  bb	= ResourceBundle.getBundle(scaleBundle);

		if (bb==null) {
			System.err.println("SCALE BUNDLE IS NULL");
			return null;
		}

		Enumeration e	=	bb.getKeys();

		if (e==null) {
			System.err.println("SCALE BUNDLE IS EMPTY");
			return null;
		}

		while (e.hasMoreElements()) {
			String key=(String) e.nextElement();

			// Reverse lookup by value; when two keys map to the same class, the first enumerated
			// wins.
			if (val.equals(bb.getString(key)))
				return key;
		}

		return null;
	}

	/**
	  * Returns the scale keys of the scale bundle as string tags
	  * @return Scale keys as tags
	  */
	public String[] getTags() {
		String[] tags=new String[0];
		ResourceBundle  bb	= ResourceBundle.getBundle(scaleBundle);

		if (bb==null) {
			System.err.println("GAUGE LOOK BUNDLE IS NULL");
			return null;
		}

		Enumeration e	=	bb.getKeys();

		if (e==null) {
			System.err.println("GAUGE LOOK BUNDLE IS EMPTY-1");
			return null;
		}

		// find i elements
		int i=0;
		// Counts first to size the array, then enumerates again to fill it; both passes must see
		// the same keys.
		while (e.hasMoreElements()) {
			Object o=e.nextElement();
			i++;
		}

		if (i==0) {
			System.err.println("GAUGE LOOK BUNDLE IS EMPTY-2");
			return null;
		}

		Enumeration e2	=	bb.getKeys();
		tags=new String[i];
		i=0;

		while (e2.hasMoreElements()) {
			tags[i]=(String) e2.nextElement();
			i++;
		}
		return tags;

	}

	/**
	  * Returns the edited property current value
	  * @return current property value
	  */
	public Object getValue() {
		return value;
	}

	/**
	  * Is this editor is able to paint value ?
	  * @return false
	  */
	public boolean isPaintable() {
		return false;
	}

	/**
	  * Paints the edited value (simply dese not do anything)
	  */
	public void paintValue(java.awt.Graphics gfx, java.awt.Rectangle box) {

	}

	/**
	  * Removes a Property change listener
	  * @param  The PropertyChangeListener to be removed
	  */
	public void removePropertyChangeListener(PropertyChangeListener listener) {
		support.removePropertyChangeListener(listener);

	}

	/**
	  * Parses the string to get the scale class (verifying the scale key validity through the bundle)
	  * @param the localized key
	  */
	public void setAsText(String text) throws IllegalArgumentException  {
		Object			oldValue	= value;

		// get the Bundle for the Scales Definitions
		ResourceBundle	bundle	= ResourceBundle.getBundle(scaleBundle);
		// An unknown key throws MissingResourceException, a RuntimeException, before the value
		// changes.
		String			cName		= bundle.getString(text);

		iJvScaleManager2D tmpValue	= doScale(cName);

		// A failed instantiation keeps the old value; the event then has equal old and new values
		// and, unless both are null, reaches no listener.
		if (tmpValue!=null)
			value = tmpValue;

		// Notify application we have changed
		support.firePropertyChange("scale", oldValue, value);

	}


	/**
	  * Sets the current propertyEditor value to the chosen one
	  * @param currVal the new scale
	  */
	public void setValue(Object currVal) {
		// Stores any object without a type check and fires no event.
		value = currVal;
	}

	/**
	  * Specifies that we're not using a custom propertyPage editor
	  * @return Specifies that we're not using a custom propertyPage editor
	  */
	public  boolean supportsCustomEditor() {
		return false;
	}

}
