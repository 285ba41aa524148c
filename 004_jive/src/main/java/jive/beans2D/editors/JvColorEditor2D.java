package jive.beans2D.editors;

import java.awt.Color;
import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyEditor;

import jive.awt.event.JvColorEvent;
import jive.awt.event.JvColorListener;

/**
  * Editor for Java.awt.color type
  */
public class JvColorEditor2D
	implements PropertyEditor, JvColorListener
{
	/**
	 * Last value set or reported; getValue returns it, while the page selection can differ until a
	 * colorChanged callback.
	 */
	private Color value;
	private JvColorPropertyPage2D page;

	private transient PropertyChangeSupport support = new PropertyChangeSupport(this);

	public JvColorEditor2D() {
		page = new JvColorPropertyPage2D();
		// Registers for color changes from the sample control, which the page drives.
		page.getColorControl().addColorListener(this);
	}

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		support.addPropertyChangeListener(listener);
	}

	/**
	  * Callback Method called as soon as a color is changed in the control
	  * fires a property change event with the new color
	  * @param e Param containing the color change event (at this point, already in the control)
	  */
	public void colorChanged(JvColorEvent e)
	{
		Color oldValue = value;
		// Reads the new color back from the page, not from the event.
		Color newValue = page.getColor();
		value = newValue;
		//Notify application that we have changed.
		support.firePropertyChange("Color", oldValue, newValue);
	}

	/**
	  * No text form is provided for colors
	  * @return null
	  */
	public String getAsText() {
		return null;

	}

	/**
	  * Get access to the custom Property page for this editor
	  * @return the color property page
	  */
	public Component getCustomEditor() {
		return page;

	}

	// No java code is provided for colors
	public String getJavaInitializationString() {
		return null;
	}

	/**
	  * No tags are provided for colors
	  * @return null
	  */
	public String[] getTags() {
		return null;
	}

	/**
	  * Returns the last color set or reported by the property page
	  * @return current property value
	  */
	public Object getValue() {
		// Reflects the value passed to setValue or the last page selection reported.
		return value;
	}

	/**
	  * Is this editor able to paint value ?
	  * @return true
	  */
	public boolean isPaintable() {
		return true;
	}

	/**
	  * Paints the edited value (simply filling the rectangle with the selected color)
	  */
	public void paintValue(java.awt.Graphics gfx, java.awt.Rectangle box)
	{
		// A null color means no color, shown as the centered word TRANSPARENT.
		if(value != null)
		{
			gfx.setColor(value);
			gfx.fillRect(box.x, box.y, box.width, box.height);
		}
		else
		{
			String transp = "TRANSPARENT";
			gfx.setColor(Color.black);
			FontMetrics fm = gfx.getFontMetrics();
			int w = fm.stringWidth(transp);

			// Centers the text, e.g. box x 0, width 100, text width 60 gives x 20.
			gfx.drawString(transp,
												box.x + box.width/2 - w/2,
												box.y + box.height/2 + fm.getHeight()/2 - fm.getMaxDescent()
												);
		}
		gfx.setColor(Color.black);
		// One less than width and height keeps the border inside the box.
		gfx.drawRect(box.x, box.y, box.width - 1, box.height - 1);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		support.removePropertyChangeListener(listener);

	}

	/**
	  * Text input is ignored for colors
	  * @param text ignored
	  */
	public void setAsText(String text) throws IllegalArgumentException
	{
	}

	/**
	  * Sets the current color value to the chosen one
	  * @param value the new color
	  */
	public void setValue(Object value) {
		// Only stores the color for painting; the page selection is not updated and no event
		// fires.
		this.value = (Color) value;
	}

	/**
	  * Specifies that we're using a custom propertyPage editor
	  * @return Specifies that we're using a custom propertyPage editor
	  */
	public  boolean supportsCustomEditor() {
		return true;
	}
}
