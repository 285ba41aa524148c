/*
 * Wraps an AWT TextField so that its text is published on the InfoBus as one output item. The text
 * changes in two ways, and both publish the new value: the user types, which reaches
 * textValueChanged, or setText runs, either directly or because the clear-command adapter reported
 * a true value.
 */
package jive.UI.infobus;

import java.awt.BorderLayout;
import java.awt.TextField;

import javax.infobus.InfoBusItemAvailableEvent;

import jive.awt.JvGraphics;
import jive.infobus.JvDataItemAdapter;
import jive.infobus.JvImmediateAccess;
import jive.infobus.awt.JvComponentIB;

public class JvTextFieldIB extends JvComponentIB implements java.awt.event.TextListener {
	//  visual components
	protected TextField textField = null;
	
	//  variables
	protected String	fieldText = "";
	
	//  InfoBus local data adapters
	protected String fieldInputClearCmd = "";
	protected JvDataItemAdapter da_inputClearCmd = new JvDataItemAdapter(fieldInputClearCmd, this);

	//  InfoBus data items
	protected String fieldOutputText = "";
	/**
	 * Starts with the empty initial text and an empty name; setOutputText renames it later.
	 */
	JvImmediateAccess di_outputText = new JvImmediateAccess( fieldOutputText, this, fieldText);

public JvTextFieldIB() {
	super();
	setLayout( new BorderLayout());
	textField = new TextField();
	textField.addTextListener( this);
	add("Center", textField);
}

public String getInputClearCmd() {
	return fieldInputClearCmd;
}

public String getOutputText() {
	return fieldOutputText;
}

public String getText() {
	if (fieldText==null) {
		try {
			fieldText = new String();
		} catch (Throwable e) {
			System.err.println( "Exception creating text property.");
		}
	}
	return fieldText;
}

public void onAdapterValueChanged( JvDataItemAdapter adapter) {
	// Clearing goes through setText, so the empty text is also published and shown in the field.
	if (adapter.getAsboolean( fieldInputClearCmd))
		setText( "");
}

protected void onDataAdaptersInit() {
	addDataAdapter( da_inputClearCmd);
}

protected void onDataItemAvailable( InfoBusItemAvailableEvent availItemEvent) {
}

protected void onDataItemsInit() {
	addDataItem( di_outputText);
}

protected void onPaint(JvGraphics g) {
}

public void setInputClearCmd(java.lang.String newValue) {
	String old = fieldInputClearCmd;
	fieldInputClearCmd = newValue;
	firePropertyChange("inputClearCmd", old, fieldInputClearCmd);
	da_inputClearCmd.setItemName( fieldInputClearCmd);
}

public void setOutputText(java.lang.String newValue) {
	String old = fieldOutputText;
	fieldOutputText = newValue;
	firePropertyChange("outputText", old, fieldOutputText);
	di_outputText.setName( fieldOutputText);
}

public void setText(java.lang.String newValue) {
	String old = fieldText;
	// The property change fires and the text is published before the field is updated, so
	// listeners see the new value first.
	fieldText = newValue;
	firePropertyChange("text", old, fieldText);
	super.dataItems.setValue( fieldOutputText, fieldText);
	textField.setText( fieldText);
	repaint();
}

public void textValueChanged(java.awt.event.TextEvent e) {
	// Typed text is published straight away but, unlike setText, fires no "text" property change.
	fieldText = textField.getText();	
	super.dataItems.setValue( fieldOutputText, fieldText);
}
}
