/*
 * Forwards whichever of two input data items last changed to a single output item, passing the
 * value object through unchanged. Each input name is kept both as a string field and inside its
 * adapter, and setInputValueOne or setInputValueTwo renames both together. onAdapterValueChanged
 * reads the new value and publishes it. Serialization writes the two names, their adapters and the
 * output item by hand, and readObject must read them in that order.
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
  Mixer

JvDataItemAdapters

inputValueOne
inputValueTwo

JvImmediateAccess

outputValue

*/

public class JvMixerStuff extends JvStuff implements Serializable {
    static final long serialVersionUID = 6700139003965990239L;
  private static final String base = "mixer";
  /**
   * Static and bumped on each construction, giving names "mixer0", "mixer1" and so on.
   */
  private static int nameCounter = 0;

  /**
   * Last value taken from each input; transient and not restored by readObject, so null until the
   * next change arrives.
   */
  transient protected Object inOne = null;
  transient protected Object inTwo = null;
  transient protected String fieldInputValueOne = "";
  transient protected JvDataItemAdapter da_inputValueOne = new JvDataItemAdapter(fieldInputValueOne,this);
  transient protected String fieldInputValueTwo = "";
  transient protected JvDataItemAdapter da_inputValueTwo = new JvDataItemAdapter(fieldInputValueTwo,this);
  transient protected JvImmediateAccess di_outputValue = new JvImmediateAccess(
          "value",this,"NONE",true,"outputValue");

public JvMixerStuff() {
    super();
    fieldName = new StringBuffer(base).append(nameCounter++).toString();
    }

protected void dataItemAdaptersInit(JvDataItemAdapters da) {
    super.dataItemAdaptersInit(da);
    da.add(da_inputValueOne);
    da.add(da_inputValueTwo);
    }

protected void dataItemsInit(JvDataItems di) {
    super.dataItemsInit(di);
    di.add(di_outputValue);
    }

public String getInputValueOne() {
    return fieldInputValueOne;
    }

public String getInputValueTwo() {
    return fieldInputValueTwo;
    }

public String getOutputValue() {
    return di_outputValue.getName();
    }

/**
 * Synchronized so two adapter callbacks cannot interleave their writes to inOne, inTwo and the
 * output. If the changed adapter resolves both names, input two is applied second and the output
 * ends with its value.
 */
public synchronized void onAdapterValueChanged(JvDataItemAdapter da) {
    if (da.getAsImmediateAccess(fieldInputValueOne)!=null) {
        inOne = da.getAsImmediateAccess(fieldInputValueOne).getValueAsObject();
        dataItems.setValue(di_outputValue.getName(),inOne);
        }
    if (da.getAsImmediateAccess(fieldInputValueTwo)!=null) {
        inTwo = da.getAsImmediateAccess(fieldInputValueTwo).getValueAsObject();
        dataItems.setValue(di_outputValue.getName(),inTwo);
        }
    }

/**
 * Reads in writeObject's order: name one, adapter one, name two, adapter two, output item.
 */
private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    fieldInputValueOne = in.readUTF();
    da_inputValueOne = (JvDataItemAdapter)in.readObject();
    fieldInputValueTwo = in.readUTF();
    da_inputValueTwo = (JvDataItemAdapter)in.readObject();
    di_outputValue = (JvImmediateAccess)in.readObject();
    }

public void setInputValueOne(String dataItem) {
    String oldValue = fieldInputValueOne;
    fieldInputValueOne = dataItem;
    firePropertyChange("inputValueOne",oldValue,dataItem);
    da_inputValueOne.setItemName(fieldInputValueOne);
    }

public void setInputValueTwo(String dataItem) {
    String oldValue = fieldInputValueTwo;
    fieldInputValueTwo = dataItem;
    firePropertyChange("inputValueTwo",oldValue,dataItem);
    da_inputValueTwo.setItemName(fieldInputValueTwo);
    }

public void setOutputValue(String dataItem) {
    String oldValue = di_outputValue.getName();
    di_outputValue.setName(dataItem);
    firePropertyChange("outputValue",oldValue,dataItem);
    }

private void writeObject(ObjectOutputStream out) throws IOException {
    out.writeUTF(fieldInputValueOne);
    out.writeObject(da_inputValueOne);
    out.writeUTF(fieldInputValueTwo);
    out.writeObject(da_inputValueTwo);
    out.writeObject(di_outputValue);
    }

}
