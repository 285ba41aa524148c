/*
 * Holds a configurable number and publishes it under an output data item, or 0.0 while inactive,
 * with a boolean input item able to switch the active state. Each setter updates its field and
 * fires a bean property change; setActive and setValue then call flush, the one place that pushes
 * the current result to the output item. A change on the trigger adapter goes through setActive,
 * so it reaches flush too. writeObject and readObject must handle the flag, value, trigger adapter
 * and output item in the same order.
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

/**
  Contstant

JvDataItemAdapters

inputActiveTrigger

JvImmediateAccess

outputValue
active
value

*/

public class JvConstantStuff extends JvStuff implements Serializable {
    static final long serialVersionUID = 6700139003965990666L;
  private static final String base = "constant";
  /**
   * Shared by all instances and bumped on each construction, so the first instance is named
   * "constant0" and the next "constant1".
   */
  private static int nameCounter = 0;

  /**
   * Transient like fieldActive and di_outputValue, yet written by hand in writeObject, so only
   * that custom stream format decides what persists.
   */
  transient protected double fieldValue = 0;
  protected String fieldInputActiveTrigger = "";
  protected JvDataItemAdapter da_inputActiveTrigger = new JvDataItemAdapter(fieldInputActiveTrigger,this);
  transient protected JvImmediateAccess di_outputValue = new JvImmediateAccess(
          "value",this,new Double(0.0),true,"outputValue");
  transient protected boolean fieldActive = true;

public JvConstantStuff() {
    super();
    fieldName = new StringBuffer(base).append(nameCounter++).toString();
    }

public void addNotify() {
    super.addNotify();
    // Publishes the current value once here, so the output item holds it without waiting for a
    // setter call.
    flush();
    }

protected void dataItemAdaptersInit(JvDataItemAdapters da) {
    super.dataItemAdaptersInit(da);
    da.add(da_inputActiveTrigger);
    }

protected void dataItemsInit(JvDataItems di) {
    super.dataItemsInit(di);
    di.add(di_outputValue);
    }

/**
 * Example: value 3.5 with active true publishes 3.5; the same value with active false publishes
 * 0.0, and fieldValue keeps 3.5 for when it turns active again.
 */
protected void flush() {
    if (fieldActive) dataItems.setValue(di_outputValue.getName(),new Double(fieldValue));
    else dataItems.setValue(di_outputValue.getName(),new Double(0.0));
    }

public boolean getActive() {
    return fieldActive;
    }

public String getInputActiveTrigger() {
    return fieldInputActiveTrigger;
    }

public String getOutputValue() {
    return di_outputValue.getName();
    }

public double getValue() {
    return fieldValue;
    }

public void onAdapterValueChanged(JvDataItemAdapter da) {
    // Reacts only when the changed adapter yields an item for the trigger name; any other adapter
    // change is ignored.
    if (da.getAsImmediateAccess(fieldInputActiveTrigger)!=null) {
        setActive(da.getAsboolean(fieldInputActiveTrigger));
        }
    }

protected void onValidate() {
    super.onValidate();
    }

private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    fieldActive = in.readBoolean();
    fieldValue = in.readDouble();
    da_inputActiveTrigger = (JvDataItemAdapter)in.readObject();
    // The trigger name is not written on its own; the adapter carries it.
    fieldInputActiveTrigger = da_inputActiveTrigger.getItemName();
    di_outputValue = (JvImmediateAccess)in.readObject();
    }

public void setActive(boolean active) {
    boolean oldValue = fieldActive;
    fieldActive = active;
    // The property event fires before flush, so listeners see the new flag before the output item
    // changes.
    firePropertyChange("active",new Boolean(oldValue),new Boolean(active));
    flush();
    }

public void setInputActiveTrigger(String dataItem) {
    String oldValue = fieldInputActiveTrigger;
    fieldInputActiveTrigger = dataItem;
    firePropertyChange("inputActiveTrigger",oldValue,dataItem);
    da_inputActiveTrigger.setItemName(fieldInputActiveTrigger);
    }

public void setOutputValue(String dataItem) {
    String oldValue = di_outputValue.getName();
    di_outputValue.setName(dataItem);
    firePropertyChange("outputValue",oldValue,dataItem);
    }

public void setValue(double value) {
    double oldValue = fieldValue;
    fieldValue = value;
    firePropertyChange("value",new Double(oldValue),new Double(value));
    flush();
    }

/**
 * Order must match readObject: boolean, double, adapter, output item.
 */
private void writeObject(ObjectOutputStream out) throws IOException {
    out.writeBoolean(fieldActive);
    out.writeDouble(fieldValue);
    out.writeObject(da_inputActiveTrigger);
    out.writeObject(di_outputValue);
    }

}
