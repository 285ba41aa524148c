/*
 * Turns each true value arriving on an input data item into a toggle of two opposite boolean
 * outputs. onAdapterValueChanged reads the input through its adapter, and flush flips an internal
 * flag, publishing the flag to output A and its negation to output B. The setters rebind the input
 * adapter or rename the outputs and fire property change events. The fields are transient and are
 * written and read by hand in a fixed order, and the flag is reset to true on load.
 */
package jive.stuffs;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import jive.awt2D.JvStuff;
import jive.infobus.JvDataItemAdapter;
import jive.infobus.JvDataItemAdapters;
import jive.infobus.JvDataItems;
import jive.infobus.JvImmediateAccess;

/**
 * Toggles two opposite boolean outputs each time a true input value arrives.
 *
 */
public class JvTriggerStuff extends JvStuff implements java.io.Serializable
{
    static final long serialVersionUID = 2406326781061000000L;
    //:)<fold desc="Static fields">
  private static int nameCounter = 0;
  /**
   * Prefix joined with nameCounter in the constructor; static fields are never serialized, so
   * numbering restarts at trigger0 in each JVM.
   */
  private final static String base = "trigger";
  //</fold>
  //:)<fold desc="Fields definitions">
  protected transient String fieldInputValue = "";
  /**
   * Declared after fieldInputValue because it is built from that field's value, the empty string,
   * until setInputValue rebinds it.
   */
  protected transient JvDataItemAdapter da_inputValue = new JvDataItemAdapter(fieldInputValue, this);
  /**
   * Output A starts true and output B false, matching the initial flag and its negation.
   */
  protected transient JvImmediateAccess di_outputValueA = new JvImmediateAccess("value.a", this, new Boolean(true), true, "outputValueA");
  protected transient JvImmediateAccess di_outputValueB = new JvImmediateAccess("value.b", this, new Boolean(false), true, "outputValueB");
  //</fold>
  transient boolean value = true;

  public JvTriggerStuff() {
    // The first instance is named trigger0, the next trigger1, and so on.
    fieldName = base + (nameCounter++);
  }

  protected void dataItemAdaptersInit(JvDataItemAdapters theDataItemAdapters) {
    super.dataItemAdaptersInit(theDataItemAdapters);
    theDataItemAdapters.add(da_inputValue);
  }

  protected void dataItemsInit(JvDataItems theDataItems) {
    super.dataItemsInit(theDataItems);
    theDataItems.add(di_outputValueA);
    theDataItems.add(di_outputValueB);
  }

/**
 * Synchronized so that the flip and the two publishes of one input never interleave with another
 * input's; a false input leaves the flag and both outputs unchanged.
 */
protected synchronized void flush(boolean theFlag) {
  if (!theFlag) {
    return;
  }
  // Example: with the flag true, a true input makes it false, sets A to false and B to true; the
  // next true input sets A true and B false.
  value = !value;
  dataItems.setValue(di_outputValueA.getName(), new Boolean(value));
  dataItems.setValue(di_outputValueB.getName(), new Boolean(!value));
}

  public String getInputValue() {
    return this.fieldInputValue;
  }



  public String getOutputValueA() {
    return this.di_outputValueA.getName();
  }

  public String getOutputValueB() {
    return this.di_outputValueB.getName();
  }

  public void onAdapterValueChanged(JvDataItemAdapter theDa) {
    // Reacts only when the adapter resolves the input name to an immediate-access item; otherwise
    // the change is ignored.
    if (theDa.getAsImmediateAccess(fieldInputValue) != null) {
      flush(theDa.getAsboolean(fieldInputValue));
    }
}


  /**
   * Must read in the order writeObject writes: input name, input adapter, output A, output B.
   */
  private void readObject(ObjectInputStream theInputStream) throws IOException, ClassNotFoundException {
    //:)<fold desc="inputValue load">
    fieldInputValue = theInputStream.readUTF();
    da_inputValue = (JvDataItemAdapter)theInputStream.readObject();
    //</fold>
    //:)<fold desc="di_outputValueA load">
    di_outputValueA = (JvImmediateAccess)theInputStream.readObject();
    //</fold>
    //:)<fold desc="di_outputValueB load">
    di_outputValueB = (JvImmediateAccess)theInputStream.readObject();
    //</fold>
    value = true;
}

  /**
   * The property change event is fired before the adapter is rebound to the new item name.
   */
  public void setInputValue(String theValue) {
    String theOldValue = fieldInputValue;
    fieldInputValue = theValue;
    firePropertyChange("inputValue", theOldValue, fieldInputValue);
    da_inputValue.setItemName(fieldInputValue);
  }



  public void setOutputValueA(String theValue) {
    // The old name is read before renaming so the event carries both the old and the new value.
    String theOldValue = di_outputValueA.getName();
    di_outputValueA.setName(theValue);
    firePropertyChange("outputValueA", theOldValue, theValue);
}

  public void setOutputValueB(String theValue) {
    String theOldValue = di_outputValueB.getName();
    di_outputValueB.setName(theValue);
    firePropertyChange("outputValueB", theOldValue, theValue);
}

  /**
   * Writes only these four values; the toggle flag is not stored, so a restored instance starts
   * again from true.
   */
  private void writeObject(ObjectOutputStream theOutputStream) throws IOException {
    //:) store inputValue
    theOutputStream.writeUTF(fieldInputValue);
    //:) store da_inputValue
    theOutputStream.writeObject(da_inputValue);
    //:) store di_outputValueA
    theOutputStream.writeObject(di_outputValueA);
    //:) store di_outputValueB
    theOutputStream.writeObject(di_outputValueB);
  }
}
