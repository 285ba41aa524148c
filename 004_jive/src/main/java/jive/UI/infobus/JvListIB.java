/*
 * Wraps an AWT List as an InfoBus component that both consumes and publishes data. Four input
 * adapters deliver text to add, an add command, a delete command and a whole array to load;
 * onAdapterValueChanged decides which of these to act on. Every change to the visible list goes
 * through addItem or removeItem, so the published one-column output array stays row-for-row in
 * step with the list. Selection events from the list flow through itemStateChanged into
 * updateSelectedText, which publishes the selected text and index as two further output items.
 */
package jive.UI.infobus;

import java.awt.BorderLayout;
import java.awt.List;
import java.awt.event.ItemEvent;
import java.util.Vector;

import javax.infobus.ArrayAccess;
import javax.infobus.ImmediateAccess;

import jive.infobus.JvDataItemAdapter;
import jive.infobus.JvImmediateAccess;
import jive.infobus.JvMatrixArrayAccess;
import jive.infobus.awt.JvComponentIB;

public class JvListIB extends JvComponentIB implements java.awt.event.ItemListener {
	//  visual components
	private List	list = null;
	
	//  variables
	private String textToAdd = "";
	private String selectedText = "";
	/**
	 * Starts at -1 for "nothing selected" and is the initial value of the published index item.
	 */
	private Integer selectedIndex = new Integer(-1);
	/**
	 * Column of an incoming array whose cells are listed; the setter ignores negatives and
	 * loadFromArrayAccess does nothing when it is at or past the array's column count.
	 */
	private int fieldDisplayColumnFromArray = 0;
	/**
	 * Affects the next array load, which lists values in reverse, and the published index, which
	 * is mirrored back to the source order.
	 */
	private boolean isInversedView = false;
	
	//  data adapters
	protected String fieldInputAddCmd = "";
	/**
	 * Each adapter is created while its name field is still empty; the matching setter renames it
	 * through setItemName.
	 */
	protected JvDataItemAdapter da_inputAddCmd = new JvDataItemAdapter( fieldInputAddCmd, this);
	
	protected String fieldInputDeleteCmd = "";
	protected JvDataItemAdapter da_inputDeleteCmd = new JvDataItemAdapter( fieldInputDeleteCmd, this);
	
	protected String fieldInputArray = "";
	protected JvDataItemAdapter da_inputArray = new JvDataItemAdapter( fieldInputArray, this);
	
	protected String fieldInputText = new String();
	protected JvDataItemAdapter da_inputText = new JvDataItemAdapter( fieldInputText, this);
	
	//  data items
	protected String fieldOutputArray = "";
	/**
	 * The final 1 gives a one-column output array, matching the single-cell rows that addItem
	 * appends.
	 */
	protected JvMatrixArrayAccess di_outputArray = new JvMatrixArrayAccess( fieldOutputArray, this, 1);
		
	protected String fieldOutputText = new String();
	protected JvImmediateAccess di_outputText = new JvImmediateAccess( fieldOutputText, this, selectedText);
		
	protected String fieldOutputIndex = new String();
	protected JvImmediateAccess di_outputIndex = new JvImmediateAccess( fieldOutputIndex, this, selectedIndex);

public JvListIB() {
	list = new List();
	setLayout(new BorderLayout());
	add("Center", list);
	list.addItemListener(this);
}

/**
 * Every shown item is also appended as a one-column row to the output array; removals and reloads
 * keep the two in step too.
 */
void addItem(String newItem) {
	list.add( newItem);
	// vo vrstvach array musi byt prvky typu Object
	String[] s = { newItem };
	di_outputArray.addRow( (Object[])s);
}

public int getDisplayColumnFromArray() {
	return fieldDisplayColumnFromArray;
}

public String getInputAddCmd() {
	return fieldInputAddCmd;
}

public String getInputArray() {
	return fieldInputArray;
}

public String getInputDeleteCmd() {
	return fieldInputDeleteCmd;
}

public String getInputText() {
	return fieldInputText;
}

int getItemCount() {
	return list.getItemCount();
}

public String getOutputArray() {
	return fieldOutputArray;
}

public String getOutputIndex() {
	return fieldOutputIndex;
}

public String getOutputText() {
	return fieldOutputText;
}

int getSelectedIndex() {
	return list.getSelectedIndex();
}

String getSelectedItem() {
	return list.getSelectedItem();
}

public void itemStateChanged(java.awt.event.ItemEvent e) {
	switch (e.getStateChange()) {
		case ItemEvent.SELECTED:
			updateSelectedText();
			break;
		case ItemEvent.DESELECTED:
			// nic 
			break;
		}
}

void loadFromArrayAccess( ArrayAccess value) {
	int dim[] = value.getDimensions();
	// column index and row count are both needed
	if ( dim.length<2) return;
	// Example: dimensions {3, 10} with display column 3 is out of range, so the list is left
	// untouched.
	if ( fieldDisplayColumnFromArray>=dim[0]) return;

	int coord[] = new int[2];
	coord[0] = fieldDisplayColumnFromArray;
	
	// vypis po spatnu
	Vector tmp = new Vector();
	
	// Both are cleared together so list positions and output rows keep the same indices.
	list.removeAll();
	di_outputArray.removeAllRows();
	int count = dim[1];
	// Walks down the display column, reading cell (column, i). Null cells and cells that are not
	// ImmediateAccess get placeholder rows at once, while readable values are buffered in tmp and
	// added after the loop, so all placeholders end up above the values.
	for (int i=0; i<count; i++) {
		coord[1] = i;
		Object o = value.getItemByCoordinates( coord);
		if (o!=null) {
			// i.getValueAsString() je definovane v ImmediateAccess
			if (o instanceof ImmediateAccess )
				tmp.addElement(((ImmediateAccess)o).getValueAsString());
			else 
				addItem( "no array");
		} else
			addItem( "null");
	}
	// Example: buffered values a, b, c are added as c, b, a when isInversedView is set, otherwise
	// as a, b, c.
	for (int i=0; i<tmp.size(); i++) {
		String s;
		if ( isInversedView)
			s = (String)tmp.elementAt( tmp.size()-i-1);
		else
			s = (String)tmp.elementAt( i);
		addItem( s);
	}

}

public void onAdapterValueChanged( JvDataItemAdapter adapter) {
	// The text input is cached on every notification, whichever adapter fired, so a later add
	// command uses the latest text.
	ImmediateAccess i = adapter.getAsImmediateAccess( fieldInputText);
	if (i!=null) {
		textToAdd = i.getValueAsString();
	}
	
	// Add is checked first, then delete, then an array load; at most one of them runs per
	// notification.
	if (adapter.getAsboolean( fieldInputAddCmd)) addItem( textToAdd);
	else
	if (adapter.getAsboolean( fieldInputDeleteCmd)) removeSelectedItem();
	else {
			ArrayAccess ai = adapter.getAsArrayAccess( fieldInputArray);
			if ( ai!=null) loadFromArrayAccess( ai);
	}
}

protected void onDataAdaptersInit() {
	addDataAdapter( da_inputAddCmd);
	addDataAdapter( da_inputDeleteCmd);
	addDataAdapter( da_inputArray);
	addDataAdapter( da_inputText);
}

protected void onDataItemsInit() {
	addDataItem( di_outputArray);
	addDataItem( di_outputText);
	addDataItem( di_outputIndex);
}

void removeItem( int index) {
	// Out-of-range indices are ignored, so deleting with no selection, where the index is -1,
	// changes nothing.
	if ( (index>=0) && (index<getItemCount())) {
		list.remove( index);
		di_outputArray.removeRow( index);
	}
}

void removeSelectedItem() {
	removeItem( getSelectedIndex());
}

public void setDisplayColumnFromArray( int newValue) {
	if (newValue<0) return;
	int old = fieldDisplayColumnFromArray;
	fieldDisplayColumnFromArray = newValue;
	firePropertyChange("displayColumnFromArray", new Integer(old), new Integer(fieldDisplayColumnFromArray));
}

public void setInputAddCmd(String newValue) {
	String old = fieldInputAddCmd;
	fieldInputAddCmd = newValue;
	firePropertyChange("inputAddCmd", old, fieldInputAddCmd);
	da_inputAddCmd.setItemName( fieldInputAddCmd);
}

public void setInputArray(String newValue) {
	String old = fieldInputArray;
	fieldInputArray = newValue;
	firePropertyChange("inputArray", old, fieldInputArray);
	da_inputArray.setItemName( fieldInputArray);
}

public void setInputDeleteCmd(String newValue) {
	String old = fieldInputDeleteCmd;
	fieldInputDeleteCmd = newValue;
	firePropertyChange("inputDeleteCmd", old, fieldInputDeleteCmd);
	da_inputDeleteCmd.setItemName( fieldInputDeleteCmd);
}

public void setInputText(String newValue) {
	String old = fieldInputText;
	fieldInputText = newValue;
	firePropertyChange("inputText", old, fieldInputText);
	da_inputText.setItemName( fieldInputText);
}

public void setInversedView( boolean newValue) {
	// Only repaints: items already in the list keep their order until the next array load.
	isInversedView = newValue;
	list.repaint();
}

public void setOutputArray(String newValue) {
	String old = fieldOutputArray;
	fieldOutputArray = newValue;
	firePropertyChange("outputArray", old, fieldOutputArray);
	di_outputArray.setName(fieldOutputArray);
}

public void setOutputIndex(String newValue) {
	String old = fieldOutputIndex;
	fieldOutputIndex = newValue;
	firePropertyChange("outputIndex", old, fieldOutputIndex);
	di_outputIndex.setName(fieldOutputIndex);
}

public void setOutputText(String newValue) {
	String old = fieldOutputText;
	fieldOutputText = newValue;
	firePropertyChange("outputText", old, fieldOutputText);
	di_outputText.setName(fieldOutputText);
}

private void updateSelectedText() {
	// Text is published only when an item is actually selected; the index is published in every
	// case.
	String t = getSelectedItem(); if (t!=null) {
		selectedText = t;
		super.dataItems.setValue( fieldOutputText, selectedText);
	}
	int idx = list.getSelectedIndex();
	// Mirrors the index so it points into the source array of a reversed load. Example: 5 items
	// with the first row selected gives 5-0-1 = 4.
	if ( isInversedView) {
		int count = list.getItemCount();
		if (count>0)
			idx = count-idx-1;
	}
	selectedIndex = new Integer( idx);
	super.dataItems.setValue( fieldOutputIndex, selectedIndex);
}
}
