package jive.beans.editors;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyEditor;

import jive.awt.JvButton;
import jive.awt.JvPanel;

/**
 * JvTextEditor is a generic multi-line text property editor.
 * The edited text is committed when the Apply button is pressed.
 */
 public class JvTextEditor
	extends JvPanel
	implements PropertyEditor
{
	/**
	 * Committed value; starts empty and changes only through setAsText, setValue or Apply, not
	 * while typing in the memo.
	 */
	String text="";

	TextArea memo;

	private transient PropertyChangeSupport support;

	public JvTextEditor() {
		super();

		setLayout(new BorderLayout());

		memo = new TextArea();
		add("Center", memo);
		Container buttons = new JvPanel();
		buttons.setLayout(new FlowLayout());

		// The action command must match the one checked in onAction.
		JvButton apply = new JvButton("Apply");
		apply.setActionCommand("APPLY");
		apply.addActionListener(this);
		buttons.add(apply);
		add("South", buttons);
		
		support = new PropertyChangeSupport(this);
	}
	
	protected void setMemoText(String text){
		memo.setText(text);
	}

	public String getJavaInitializationString() {
		// No code form is offered for this property.
		return null;
	}

	public String[] getTags() {
		return null;
	}

	public void setAsText(String text) throws IllegalArgumentException {
		this.text = text;
		setMemoText(this.text);
	}

	public String getAsText() {
		return text;
	}

	public Object getValue() {
		return text;
	}

	/**
	 * Non-String values throw ClassCastException; unlike Apply, this fires no property change.
	 */
	public void setValue(Object value) {
		text = (String) value;
		setMemoText(text);
	}

	public boolean supportsCustomEditor() {
		return true;
	}

	/**
	 * Is this editor able to paint value ?
	 *
	 * @return  true
	 */
	public boolean isPaintable() {
		return true;
	}

	/**
	 * Returns its Preferred Size as a Dimension Object
	 */
	public Dimension getPreferredSize() {
		return new Dimension(200, 200);
	}

	/**
	 *
	 * Paint UI Value
	 *
	 * @param  aGraphics    Graphics where to paint
	 * @param  itsBounds    A Rectangle with all component at all parameters
	 */
	public void paintValue(Graphics aGraphics, java.awt.Rectangle itsBounds) {
		// Shows a fixed prompt instead of the value; this local shadows the text field.
		String text = "CLICK HERE TO EDIT";
		FontMetrics fm = aGraphics.getFontMetrics();
		int k = fm.getHeight();
		int sw = fm.stringWidth(text);

		// Baseline for vertical centering, e.g. y 0, height 20, font height 14, max descent 3
		// gives 0+10+7-3 = 14.
		int posY = itsBounds.y
						+ itsBounds.height / 2
						+ k / 2
						- fm.getMaxDescent();

		aGraphics.setColor(Color.black);
		aGraphics.drawString(text, 5, posY);

		aGraphics.setColor(Color.black);
		aGraphics.drawRect(
			itsBounds.x,
			itsBounds.y,
			itsBounds.width,
			itsBounds.height
			);
	}

	public Component getCustomEditor() {
		// The panel itself, with its memo and Apply button, is the custom editor.
		return this;
	}

	/**
	 * Process Action Event
	 */
	protected void onAction(ActionEvent evt) {
		if ("APPLY".equals(evt.getActionCommand())) {
			String oldValue = text;
			text = memo.getText();
			// Listeners hear only real changes, as PropertyChangeSupport skips equal non-null old
			// and new values.
			support.firePropertyChange("Text", oldValue, text);
		}
	}

	/**
	 * Thread Safe Add PropertyChangeListener to component
	 *
	 * @param  listener    PropertyChangeListener to be added
	 */
	public void addPropertyChangeListener(PropertyChangeListener listener) {
		support.addPropertyChangeListener(listener);
	}

	/**
	 * Thread Safe Remove PropertyChangeListener from component
	 *
	 * @param  listener    PropertyChangeListener to be Removed
	 */
	public void removePropertyChangeListener(PropertyChangeListener listener) {
		support.removePropertyChangeListener(listener);
	}

}
