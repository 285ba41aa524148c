/*
 * Bean that watches one named input data item and publishes the logical negation of its Boolean
 * value as an output data item. Setting the input property re-points the adapter to a new item
 * name. The output property is the published item's own name. Serialization writes only the input
 * name and the two data objects.
 */
package jive.stuffs;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import jive.awt2D.JvStuff;
import jive.infobus.JvDataItemAdapter;
import jive.infobus.JvDataItemAdapters;
import jive.infobus.JvDataItems;
import jive.infobus.JvImmediateAccess;

public class JvNotStuff extends JvStuff implements Serializable {
    static final long serialVersionUID = 2406326781061050672L;

private static final String base = "not";
  private static int nameCounter;
protected String fieldInputValue = "";

protected JvDataItemAdapter da_inputValue = new JvDataItemAdapter(fieldInputValue, this);
protected JvImmediateAccess di_outputValue = new jive.infobus.JvImmediateAccess("value", this, new Boolean(false), true, "outputValue");


public JvNotStuff() {
	super();
    // nameCounter is shared by all instances and incremented on each construction, giving default
    // names not0, not1 and so on.
    fieldName = new StringBuffer(base).append(nameCounter++).toString();

}
protected void dataItemAdaptersInit(JvDataItemAdapters dataItemAdapters) {
	super.dataItemAdaptersInit(dataItemAdapters);
	dataItemAdapters.add(da_inputValue);
}
protected void dataItemsInit(JvDataItems dataItems) {
	super.dataItemsInit(dataItems);
	dataItems.add(di_outputValue);
}
public String getInputValue() {
	return fieldInputValue;
}
public String getOutputValue() {
	return di_outputValue.getName();
}
// Publishes the negation of a Boolean input value.
public void onAdapterValueChanged(JvDataItemAdapter item) {
	Boolean value = null;
	// If there is no immediate access for the current input name, nothing is published. A null or
	// non-Boolean value also returns early.
	if (item.getAsImmediateAccess(fieldInputValue) != null) {
		Object o = item.getAsImmediateAccess(fieldInputValue).getValueAsObject();
		if (o != null & o instanceof Boolean)
			value = (Boolean)o;
			else
			return;
		// For example, an input of true publishes false under the output item's current name.
		dataItems.setValue(di_outputValue.getName(), new Boolean(!value.booleanValue()));
	}
}
private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
	// Reads must follow the order writeObject uses: input name, then adapter, then output item.
	fieldInputValue = in.readUTF();
	da_inputValue= (JvDataItemAdapter)in.readObject();
	di_outputValue= (JvImmediateAccess)in.readObject();
}
public void setInputValue(String value) {
	String oldValue = fieldInputValue;
	fieldInputValue = value;
	firePropertyChange("inputValue", oldValue, fieldInputValue);
	// The adapter then follows the newly named input item.
	da_inputValue.setItemName(fieldInputValue);
}
public void setOutputValue(String value) {
	String oldValue = di_outputValue.getName();
	// The output property has no field of its own; renaming the published item is what changes it.
	di_outputValue.setName(value);
	firePropertyChange("outputValue", oldValue, value);
}
private void writeObject(ObjectOutputStream out) throws IOException {
	out.writeUTF(fieldInputValue);
	out.writeObject(da_inputValue);
	out.writeObject(di_outputValue);
}
}
