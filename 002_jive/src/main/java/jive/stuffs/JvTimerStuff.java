/*
 * Clock component: while active and outside design time, a worker thread writes the current local
 * time as hour:minute:second to the outputTime data item about every 500 ms. setActive drives
 * activity, whether called from the property sheet or by a boolean arriving on the input item
 * named by inputActiveTrigger. addNotify and removeNotify tie the thread to the component's
 * attachment, and the synchronized start and stop keep at most one thread reference. Serialization
 * is custom, so writeObject and readObject must handle the same four fields in the same order.
 */
package jive.stuffs;

import java.util.Date;

import jive.awt2D.JvBeans2D;

public class JvTimerStuff extends jive.awt2D.JvStuff implements java.lang.Runnable, java.io.Serializable {

 static final long serialVersionUID = -8150805855161694165L;

 //BEGIN_VAR_BLOCK_FOR IDs_AND_CONST
 static private final String base = "timer";
 /**
  * Shared across instances to give default names: the first instance is timer0, the next timer1.
  */
 static private int nameCounter;
 //END_VAR_BLOCK_FOR IDs_AND_CONST

 //BEGIN_BEAN_DECLARATIONS
 protected transient Thread thread = null;
 //END_BEAN_DECLARATIONS

 protected transient Date date = null;

 //BEGIN_VAR_BLOCK_FOR_PROPERTY_FIELD "active"
 transient boolean fieldActive = false;
 //END_VAR_BLOCK_FOR_PROPERTY_FIELD "active"

 //BEGIN_VAR_BLOCK_FOR_PROPERTY_FIELD "inputActiveTrigger"
 protected String fieldInputActiveTrigger = "";
 //END_VAR_BLOCK_FOR_PROPERTY_FIELD "inputActiveTrigger"

 protected jive.infobus.JvDataItemAdapter
 da_inputActiveTrigger = new jive.infobus.JvDataItemAdapter(fieldInputActiveTrigger, this);

 /**
  * Output item, named on.tick unless renamed, whose value onTick replaces on every tick.
  */
 protected transient jive.infobus.JvImmediateAccess
 di_outputTime = new jive.infobus.JvImmediateAccess(
 "on.tick"
 , this
 , "NONE"
 , true
 ,"outputTime"
 );

 public JvTimerStuff() {
  fieldName = new StringBuffer(base).append(nameCounter++).toString();
 }

 public void addNotify() {
  super.addNotify();

  // At design time neither start nor stop is called, so no thread runs.
  if (JvBeans2D.isDesignTime())
   return;

  if (fieldActive) start();
  else stop();
 }

 protected void dataItemAdaptersInit(jive.infobus.JvDataItemAdapters adapters) {
  super.dataItemAdaptersInit(adapters);
  adapters.add(da_inputActiveTrigger);
 }

 //BEGIN_DATA_ITEMS_INITIALIZATION
 protected void dataItemsInit(jive.infobus.JvDataItems items) {
  super.dataItemsInit(items);
  items.add(di_outputTime);
 }
 //END_DATA_ITEMS_INITIALIZATION

 //BEGIN_USER_ACCESSORS_AND_MUTATORS_FOR "active"
 public boolean getActive() {
  return fieldActive;
 }
 //END_USER_ACCESSORS_AND_MUTATORS_FOR "active"

 //BEGIN_USER_ACCESSORS_AND_MUTATORS_FOR "inputActiveTrigger"
 public String getInputActiveTrigger() {
  return fieldInputActiveTrigger;
 }
 //END_USER_ACCESSORS_AND_MUTATORS_FOR "inputActiveTrigger"

 //BEGIN_DATA_ITEM_GETTERS_AND_SETTERS

 public String getOutputTime() {
  return di_outputTime.getName();
 }

 //END_DATA_ITEM_GETTERS_AND_SETTERS

 public void onAdapterValueChanged(jive.infobus.JvDataItemAdapter adapter) {
  // Reacts only when the changed item can be read as an immediate value under the trigger name;
  // otherwise the active state is left alone.
  if (adapter.getAsImmediateAccess(fieldInputActiveTrigger) != null)
  setActive(adapter.getAsboolean(fieldInputActiveTrigger));
 }

 protected void onTick() {
  try {
   date = new Date();
   String h = String.valueOf(date.getHours());
   String m = String.valueOf(date.getMinutes());
   String s = String.valueOf(date.getSeconds());   
   // No zero padding: 9:05:07 comes out as "9:5:7".
   di_outputTime.setValue(new StringBuffer(String.valueOf(h)).append(":").append(m).append(":").append(s).toString());
  } catch (Exception e) {
   System.err.println(e.toString());
  }
 }

 protected void onValidate(){
  super.onValidate();
 }

 private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, java.lang.ClassNotFoundException {
  fieldActive = in.readBoolean();
  fieldInputActiveTrigger = in.readUTF();
  di_outputTime = (jive.infobus.JvImmediateAccess) in.readObject();
  da_inputActiveTrigger = (jive.infobus.JvDataItemAdapter) in.readObject();
 }

 public void removeNotify() {
  super.removeNotify();
  stop();
 }

 public void run() {
  // The loop ends through InterruptedException when stop interrupts the sleep, or through this
  // check when the interrupt lands during onTick.
  while (!Thread.currentThread().isInterrupted()) {
   try{
    onTick();
    Thread.sleep(500); //500 ms = 0.5 sec
   } catch (InterruptedException e){
    return;
   }
  }
 }

 //BEGIN_PROPERTY_ACCESSORS_AND_MUTATORS_FOR "active"
 public void setActive(boolean aValue) {
  boolean oldActive = this.fieldActive;
  this.fieldActive = aValue;
  // The change event fires before the thread is started or stopped.
  firePropertyChange("active", new Boolean(oldActive), new Boolean(aValue));

  if (JvBeans2D.isDesignTime())
   return;

  if (this.fieldActive)
   start();
  else
   stop();

 }
 //END_PROPERTY_ACCESSORS_AND_MUTATORS_FOR "active"


 //BEGIN_PROPERTY_ACCESSORS_AND_MUTATORS_FOR "inputActiveTrigger"
 public void setInputActiveTrigger(String aValue) {
  String oldInputActiveTrigger = this.fieldInputActiveTrigger;
  this.fieldInputActiveTrigger = aValue;
  firePropertyChange("inputActiveTrigger", oldInputActiveTrigger, aValue);
  // Repoints the adapter so later changes come from the item with the new name.
  da_inputActiveTrigger.setItemName(fieldInputActiveTrigger);
 }
 //END_PROPERTY_ACCESSORS_AND_MUTATORS_FOR "inputActiveTrigger"

 //BEGIN_DATA_ITEM_GETTERS_AND_SETTERS

 public void setOutputTime(String aValue) {
  // Renames the output item rather than changing its value; getOutputTime returns the same name.
  String oldValue= di_outputTime.getName();
  ((jive.infobus.JvDataItem) di_outputTime).setName(aValue);
  firePropertyChange("outputTime", oldValue, aValue);
 }

 //END_DATA_ITEM_GETTERS_AND_SETTERS


 public synchronized void start() {
  // The null check makes repeated start calls keep the running thread instead of adding another.
  if (thread == null) {
   thread = new Thread(this, new StringBuffer(String.valueOf(this.toString())).append("{ worker }").toString());
   thread.start();
  }
 }

 public synchronized void stop() {
  if (thread != null) {
   thread.interrupt();
   // Clearing the reference lets a later start create a new thread even while the old one is still
   // finishing its last tick.
   thread = null;
  }
 }

 private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
  // Order must match readObject: active flag, trigger name, output item, adapter.
  out.writeBoolean(fieldActive);
  out.writeUTF(fieldInputActiveTrigger);
  out.writeObject(di_outputTime);
  out.writeObject(da_inputActiveTrigger);
 }
}
