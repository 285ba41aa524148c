/*
 * Holds a bounded numeric counter that other components drive through named data items: increment,
 * decrement, clear and an active flag arrive through adapters, and the value plus min and max
 * flags are published as data items. Each adapter update calls onAdapterValueChanged, which calls
 * doInc, doDec, doClear or setActive, and each of these ends in flush. All state fields are
 * transient and are saved and restored by writeObject and readObject in one fixed order. Setters
 * for the limits and step change no published output until the next command or flush.
 */
package jive.stuffs;

import java.io.IOException;

import jive.awt2D.JvStuff;
import jive.infobus.JvDataItemAdapter;
import jive.infobus.JvDataItemAdapters;
import jive.infobus.JvDataItems;
import jive.infobus.JvImmediateAccess;

public class JvVariableStuff extends JvStuff implements java.io.Serializable {
static final long serialVersionUID=6700139003965990888L;
private static final String base="variable";
/**
 * Shared across instances and not serialized, so default names restart at variable0 in each JVM.
 */
private static int nameCounter=0;
/**
 * Constructor JvVariableStuff
 */
public JvVariableStuff() {
	// Successive instances get variable0, variable1, and so on.
	fieldName=(base+(nameCounter++));
}
/**
 * Method addNotify
 */
public void addNotify() {
	super.addNotify();
	// Publishes the outputs once the superclass has run its addNotify.
	flush();
}
/**
 * Method dataItemAdaptersInit
 */
protected void dataItemAdaptersInit(JvDataItemAdapters v) {
	// Registers the four input adapters after the superclass's own, so their updates reach
	// onAdapterValueChanged.
	super.dataItemAdaptersInit(v);
	v.add(da_inputActiveTrigger);
	v.add(da_inputIncrementCmd);
	v.add(da_inputDecrementCmd);
	v.add(da_inputClearCmd);
}
/**
 * Method dataItemsInit
 */
protected void dataItemsInit(JvDataItems v) {
	super.dataItemsInit(v);
	v.add(di_outputValue);
	v.add(di_outputMinSignal);
	v.add(di_outputMaxSignal);
}
/**
 * Method doClear
 */
protected void doClear() {
	// Publishes even when the value is already at the minimum.
	fieldValue=fieldMinValue;
	flush();
}
/**
 * Method doDec
 */
protected void doDec() {
	// Does nothing at or below the minimum, so repeated decrements at the floor publish nothing.
	// Example: value 0.5, step 1, min 0 gives -0.5, clamped to 0, then published.
	if (fieldValue>fieldMinValue) {
		fieldValue-=fieldStep;
		if (fieldValue<fieldMinValue)
			fieldValue=fieldMinValue;
		flush();
	}
}
/**
 * Method doInc
 */
protected void doInc() {
	// Example: value 99.5, step 1, max 100 gives 100.5, clamped to 100, then published; at 100 a
	// further increment does nothing.
	if (fieldValue<fieldMaxValue) {
		fieldValue+=fieldStep;
		if (fieldValue>fieldMaxValue)
			fieldValue=fieldMaxValue;
		flush();
	}
}
/**
 * Publishes the value and the limit signals; when inactive, the minimum
 * value and cleared signals are published instead.
 */
protected void flush() {
	if (fieldActive) {
		dataItems.setValue(di_outputValue.getName(),new Double(fieldValue));
		// The comparisons are inclusive: with min 0 and max 100, value 0 sets the min signal true
		// and the max signal false.
		dataItems.setValue(di_outputMinSignal.getName(),new Boolean(fieldValue<=fieldMinValue));
		dataItems.setValue(di_outputMaxSignal.getName(),new Boolean(fieldValue>=fieldMaxValue));
	}
	else {
		// The stored value is kept while inactive, so reactivating republishes the real value.
		dataItems.setValue(di_outputValue.getName(),new Double(fieldMinValue));
		dataItems.setValue(di_outputMinSignal.getName(),new Boolean(false));
		dataItems.setValue(di_outputMaxSignal.getName(),new Boolean(false));
	}
}
/**
 * Getter method getActive
 */
public boolean getActive() {
	return fieldActive;
}
/**
 * Getter method getInputActiveTrigger
 */
public String getInputActiveTrigger() {
	return fieldInputActiveTrigger;
}
/**
 * Getter method getInputClearCmd
 */
public String getInputClearCmd() {
	return fieldInputClearCmd;
}
/**
 * Getter method getInputDecrementCmd
 */
public String getInputDecrementCmd() {
	return fieldInputDecrementCmd;
}
/**
 * Getter method getInputIncrementCmd
 */
public String getInputIncrementCmd() {
	return fieldInputIncrementCmd;
}
/**
 * Getter method getMaxValue
 */
public double getMaxValue() {
	return fieldMaxValue;
}
/**
 * Getter method getMinValue
 */
public double getMinValue() {
	return fieldMinValue;
}
/**
 * Getter method getOutputMaxSignal
 */
public String getOutputMaxSignal() {
	return di_outputMaxSignal.getName();
}
/**
 * Getter method getOutputMinSignal
 */
public String getOutputMinSignal() {
	return di_outputMinSignal.getName();
}
/**
 * Getter method getOutputValue
 */
public String getOutputValue() {
	return di_outputValue.getName();
}
/**
 * Getter method getStep
 */
public double getStep() {
	return fieldStep;
}
/**
 * Getter method getValue
 */
public double getValue() {
	return fieldValue;
}
/**
 * Method onAdapterValueChanged
 */
public void onAdapterValueChanged(JvDataItemAdapter adapter) {
	// Each input is handled only when the adapter carries an item by that name, and commands act
	// only on true. Clear is checked last, so it wins over an increment in the same update.
	// Commands still change the stored value while inactive, even though flush then publishes the
	// minimum.
	if (adapter.getAsImmediateAccess(fieldInputActiveTrigger)!=null)
		setActive(adapter.getAsboolean(fieldInputActiveTrigger));
	if (adapter.getAsImmediateAccess(fieldInputIncrementCmd)!=null) {
		if (adapter.getAsboolean(fieldInputIncrementCmd))
			doInc();
	}
	if (adapter.getAsImmediateAccess(fieldInputDecrementCmd)!=null) {
		if (adapter.getAsboolean(fieldInputDecrementCmd))
			doDec();
	}
	if (adapter.getAsImmediateAccess(fieldInputClearCmd)!=null) {
		if (adapter.getAsboolean(fieldInputClearCmd))
			doClear();
	}
}
/**
 * Method onValidate
 */
protected void onValidate() {
	super.onValidate();
}
/**
 * @param s java.io.ObjectInputStream
 */
private void readObject(java.io.ObjectInputStream s) throws IOException, ClassNotFoundException {
	fieldValue=s.readDouble();
	fieldStep=s.readDouble();
	fieldMinValue=s.readDouble();
	fieldMaxValue=s.readDouble();
	fieldActive=s.readBoolean();
	fieldInputActiveTrigger=s.readUTF();
	da_inputActiveTrigger=(JvDataItemAdapter)s.readObject();
	fieldInputIncrementCmd=s.readUTF();
	da_inputIncrementCmd=(JvDataItemAdapter)s.readObject();
	fieldInputDecrementCmd=s.readUTF();
	da_inputDecrementCmd=(JvDataItemAdapter)s.readObject();
	fieldInputClearCmd=s.readUTF();
	da_inputClearCmd=(JvDataItemAdapter)s.readObject();
	di_outputValue=(JvImmediateAccess)s.readObject();
	di_outputMinSignal=(JvImmediateAccess)s.readObject();
	di_outputMaxSignal=(JvImmediateAccess)s.readObject();
}
/**
 * Setter method setActive
 */
public void setActive(boolean active) {
	boolean oldValue=this.fieldActive;
	this.fieldActive=active;
	// flush republishes at once, switching the outputs between the real value and the inactive
	// defaults.
	firePropertyChange("active",new Boolean(oldValue),new Boolean(active));
	flush();
}
/**
 * Setter method setInputActiveTrigger
 */
public void setInputActiveTrigger(String inputActiveTrigger) {
	String oldValue=this.fieldInputActiveTrigger;
	this.fieldInputActiveTrigger=inputActiveTrigger;
	firePropertyChange("inputActiveTrigger",oldValue,inputActiveTrigger);
	// Renames the adapter so that it follows the newly named item; the other three input setters
	// do the same.
	da_inputActiveTrigger.setItemName(fieldInputActiveTrigger);
}
/**
 * Setter method setInputClearCmd
 */
public void setInputClearCmd(String inputClearCmd) {
	String oldValue=this.fieldInputClearCmd;
	this.fieldInputClearCmd=inputClearCmd;
	firePropertyChange("inputClearCmd",oldValue,inputClearCmd);
	da_inputClearCmd.setItemName(fieldInputClearCmd);
}
/**
 * Setter method setInputDecrementCmd
 */
public void setInputDecrementCmd(String inputDecrementCmd) {
	String oldValue=this.fieldInputDecrementCmd;
	this.fieldInputDecrementCmd=inputDecrementCmd;
	firePropertyChange("inputDecrementCmd",oldValue,inputDecrementCmd);
	da_inputDecrementCmd.setItemName(fieldInputDecrementCmd);
}
/**
 * Setter method setInputIncrementCmd
 */
public void setInputIncrementCmd(String inputIncrementCmd) {
	String oldValue=this.fieldInputIncrementCmd;
	this.fieldInputIncrementCmd=inputIncrementCmd;
	firePropertyChange("inputIncrementCmd",oldValue,inputIncrementCmd);
	da_inputIncrementCmd.setItemName(fieldInputIncrementCmd);
}
/**
 * Setter method setMaxValue
 */
public void setMaxValue(double maxValue) {
	double oldValue=this.fieldMaxValue;
	this.fieldMaxValue=maxValue;
	// Neither this setter nor setMinValue or setStep clamps or republishes the current value.
	firePropertyChange("maxValue",new Double(oldValue),new Double(maxValue));
}
/**
 * Setter method setMinValue
 */
public void setMinValue(double minValue) {
	double oldValue=this.fieldMinValue;
	this.fieldMinValue=minValue;
	firePropertyChange("minValue",new Double(oldValue),new Double(minValue));
}
/**
 * Setter method setOutputMaxSignal
 */
public void setOutputMaxSignal(String outputMaxSignal) {
	String oldValue=di_outputMaxSignal.getName();
	// Renames the published item; the event carries the old and new names.
	di_outputMaxSignal.setName(outputMaxSignal);
	firePropertyChange("outputMaxSignal",oldValue,outputMaxSignal);
}
/**
 * Setter method setOutputMinSignal
 */
public void setOutputMinSignal(String outputMinSignal) {
	String oldValue=di_outputMinSignal.getName();
	di_outputMinSignal.setName(outputMinSignal);
	firePropertyChange("outputMinSignal",oldValue,outputMinSignal);
}
/**
 * Setter method setOutputValue
 */
public void setOutputValue(String outputValue) {
	String oldValue=di_outputValue.getName();
	di_outputValue.setName(outputValue);
	firePropertyChange("outputValue",oldValue,outputValue);
}
/**
 * Setter method setStep
 */
public void setStep(double step) {
	double oldValue=this.fieldStep;
	this.fieldStep=step;
	firePropertyChange("step",new Double(oldValue),new Double(step));
}
/**
 * Setter method setValue
 */
public void setValue(double value) {
	double oldValue=this.fieldValue;
	this.fieldValue=value;
	firePropertyChange("value",new Double(oldValue),new Double(value));
	// Publishes only the value item: the min and max signals are not refreshed, the active flag is
	// not checked, and the value is not clamped.
	dataItems.setValue(di_outputValue.getName(),new Double(fieldValue));
}
/**
 * @param s java.io.ObjectOutputStream
 */
private void writeObject(java.io.ObjectOutputStream s) throws IOException {
	// readObject must read in exactly this order. writeUTF throws NullPointerException on a null
	// string, so the four input names must not be null when saving.
	s.writeDouble(fieldValue);
	s.writeDouble(fieldStep);
	s.writeDouble(fieldMinValue);
	s.writeDouble(fieldMaxValue);
	s.writeBoolean(fieldActive);
	s.writeUTF(fieldInputActiveTrigger);
	s.writeObject(da_inputActiveTrigger);
	s.writeUTF(fieldInputIncrementCmd);
	s.writeObject(da_inputIncrementCmd);
	s.writeUTF(fieldInputDecrementCmd);
	s.writeObject(da_inputDecrementCmd);
	s.writeUTF(fieldInputClearCmd);
	s.writeObject(da_inputClearCmd);
	s.writeObject(di_outputValue);
	s.writeObject(di_outputMinSignal);
	s.writeObject(di_outputMaxSignal);
}
/**
 * Defaults: value 0, step 1, range 0 to 100. Transient fields are skipped by default serialization
 * and carried by writeObject instead.
 */
protected transient double fieldValue=0.0, fieldStep=1.0, fieldMinValue=0.0, fieldMaxValue=100.0;
protected transient boolean fieldActive=true;
protected transient String fieldInputActiveTrigger="", fieldInputIncrementCmd="", fieldInputDecrementCmd="";
private String fieldInputClearCmd="";
/**
 * Each adapter starts with its matching name field and this component as owner; the input setters
 * rename them later.
 */
protected transient JvDataItemAdapter da_inputActiveTrigger=new JvDataItemAdapter(fieldInputActiveTrigger,this),
							da_inputIncrementCmd=new JvDataItemAdapter(fieldInputIncrementCmd,this),
							da_inputDecrementCmd=new JvDataItemAdapter(fieldInputDecrementCmd,this),
							da_inputClearCmd=new JvDataItemAdapter(fieldInputClearCmd,this);
/**
 * Default item names are "value", "min.signal" and "max.signal", with initial values 0.0 and
 * false. The last argument is the matching property name.
 */
protected transient JvImmediateAccess  di_outputValue=new JvImmediateAccess("value",this,new Double(0.0),true,"outputValue"),
						di_outputMinSignal=new JvImmediateAccess("min.signal",this,new Boolean(false),true,"outputMinSignal"),
						di_outputMaxSignal=new JvImmediateAccess("max.signal",this,new Boolean(false),true,"outputMaxSignal");
}
