package jive.beans2D.editors;

import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import jive.UI.JvColorControl;
import jive.UI.JvColorLine;
import jive.UI.JvColorPicker;
import jive.UI.JvColorSample;
import jive.awt.JvComponent;
import jive.awt.JvPanel;
import jive.awt.JvSystemColor;

/**
  * Color Selector implementation. Default Color ComboBox Editor
  */

public class JvColorPropertyPage2D
	extends JvPanel
	implements ActionListener, ItemListener
{
	private Choice ivjchStdColor = null;
	private JvColorLine ivjLINE = null;
	private JvColorPicker ivjPICK = null;
	private JvColorSample ivjSAMPLE = null;

	/** Display (as a choice) one Java std color, and its string held values
	 */
	static final Color[] stdColors  = {null,
		Color.white,
		Color.lightGray,
		Color.gray,
		Color.darkGray,
		Color.black,
		Color.red,
		Color.pink,
		Color.orange,
		Color.yellow,
		Color.green,
		Color.magenta,
		Color.cyan,
		Color.blue
		};

	/**
	 * Parallel to stdColors: the choice index selects the color at the same index, so both arrays
	 * must keep the same order and length; index 0 maps to null.
	 */
	static final String[] stdColorsNames	= {"NO COLOR",
			"white",
			"lightGray",
			"gray",
			"darkGray",
			"black",
			"red",
			"pink",
			"orange",
			"yellow",
			"green",
			"magenta",
			"cyan",
			"blue"
			};


/**
 * Builds the color property page.
 */
public JvColorPropertyPage2D() {
	super();
	initialize();
}
/**
 * Return the ChStdColor property value.
 * @return Choice
 */
private Choice getchStdColor()
{
	// Created once on first call; if creation throws, the error is dropped and null can be
	// returned.
	if (ivjchStdColor == null)
	{
		try {
			ivjchStdColor = new Choice();
			ivjchStdColor.setName("chStdColor");
			// Absolute bounds, as the page uses no layout manager.
			ivjchStdColor.setBounds(78, 150, 150, 23);

			for(int i=0; i<stdColorsNames.length; i++)
			{
				ivjchStdColor.add(stdColorsNames[i]);
			}

			ivjchStdColor.addItemListener(this);

		} catch (Throwable ivjExc) {
			// handleException ignores every error.
			handleException(ivjExc);
		}
	}
	return ivjchStdColor;
}
/**
  * Returns the Color selected, from this page
  * @return currently selectd Color
  */
public Color getColor()
{
	// The sample holds the current color, fed by the picker and line chain and by the
	// standard-color choice.
	return ((JvColorControl)getSAMPLE()).getColor();
}
/**
  * Return the color sample control of this page
  * @return color sample control of this page
  */
public JvColorControl getColorControl()
{
	return getSAMPLE();
}

/**
 * Return the LINE property value.
 * @return JvColorLine
 */
private JvColorLine getLINE()
{
	if (ivjLINE == null)
	{
		try {
			ivjLINE = new JvColorLine();
			ivjLINE.setName("LINE");
			ivjLINE.setBounds(156, 10, 17, 129);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLINE;
}

/**
 * Return the PICK property value.
 * @return JvColorPicker
 */
private JvColorPicker getPICK()
{
	if (ivjPICK == null)
	{
		try {
			ivjPICK = new JvColorPicker();
			ivjPICK.setName("PICK");
			ivjPICK.setBounds(10, 10, 129, 129);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPICK;
}
/**
 * Return the SAMPLE property value.
 * @return JvColorSample
 */
private JvColorSample getSAMPLE()
{
	if (ivjSAMPLE == null)
	{
		try {
			ivjSAMPLE = new JvColorSample();
			ivjSAMPLE.setName("SAMPLE");
			ivjSAMPLE.setBounds(11, 144, 60, 31);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSAMPLE;
}
/**
 * Called whenever the part throws an exception; exceptions are ignored.
 * @param exception java.lang.Throwable
 */
private void handleException(Throwable exception) {
}
/**
 * Initializes connections
 */
private void initialize() {
	setBackground(JvSystemColor.control);
	setName("JvColorPropertyPage2D");
	// Null layout: components keep the fixed bounds set in their getters, within the 236 by 187
	// page.
	setLayout(null);
	setSize(236, 187);
	add(getPICK(), getPICK().getName());
	add(getLINE(), getLINE().getName());
	add(getSAMPLE(), getSAMPLE().getName());
	add(getchStdColor(), getchStdColor().getName());

	// Notification chain: picker updates line, line updates sample; both links are needed for
	// picker changes to reach the sample.
	getLINE().addColorListener(getSAMPLE());
	getPICK().addColorListener(getLINE());
}
public void itemStateChanged(ItemEvent evt) {
	// Deselection events are ignored; only a newly selected entry pushes its color, which is null
	// for NO COLOR.
	if(evt.getSource().equals(ivjchStdColor) && (evt.getStateChange() == ItemEvent.SELECTED))
	{
		int ind = ivjchStdColor.getSelectedIndex();
		((JvColorControl)getSAMPLE()).newColor(stdColors[ind]);
	}
}
/**
 * Process Action Event
 */
protected void onAction(ActionEvent e) {

}
}
