/*
 * Gives an object InfoBus membership both as a data producer and as a data consumer, with hooks
 * through which subclasses supply the items they publish and the adapters they consume through.
 * Setting a bus name, directly or through addNotify, leaves any current bus and joins the named
 * one through ibHolder. The resulting "InfoBus" property change reaches propertyChange, which
 * moves the producer and consumer registration to the new bus, rebuilds the item and adapter
 * collections, announces the items and connects the adapters. Bus requests and availability events
 * reach the items and adapters after the on... hooks run. Leaving, through removeNotify or
 * finalization, disconnects the adapters, drops membership and calls release.
 */
package jive.infobus;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Method;

import javax.infobus.DataItemAddedEvent;
import javax.infobus.DataItemChangeListener;
import javax.infobus.DataItemChangeManagerSupport;
import javax.infobus.DataItemDeletedEvent;
import javax.infobus.DataItemRevokedEvent;
import javax.infobus.DataItemValueChangedEvent;
import javax.infobus.InfoBus;
import javax.infobus.InfoBusEventListener;
import javax.infobus.InfoBusItemAvailableEvent;
import javax.infobus.InfoBusItemRequestedEvent;
import javax.infobus.InfoBusItemRevokedEvent;
import javax.infobus.InfoBusMemberSupport;
import javax.infobus.InfoBusMembershipException;
import javax.infobus.RowsetCursorMovedEvent;

import jive.lang.JvObject;

/**
   A bundle of InfoBus awareness.

   @see JvDataItem
   */

public class JvInfoBusObject
extends            JvObject
implements         iJvDataConsumer,
                   iJvDataProducer,
                   iJvInfoBusBean,
                   Serializable,
                   Cloneable {
   static final long serialVersionUID = -6260184445559093051L;

   /**
    * These two fields name instances: each construction or clone takes the current counter across
    * the whole class, so the first object is "object0", the next "object1", and so on.
    */
   private static final String base = "object";
   private static int nameCounter = 0;

   /**
    * The bus-related members are transient, so deserialization leaves them null; that is why
    * getInfoBus and leave test for null and why readObject and onValidate rebuild state.
    */
   protected transient InfoBusMemberSupport     ibHolder        = new InfoBusMemberSupport(this);
   protected transient DataItemChangeManagerSupport changeSupport   = new DataItemChangeManagerSupport(this);
   protected transient JvDataItems              dataItems       = new JvDataItems();
   protected transient JvDataItemAdapters       dataAdapters    = new JvDataItemAdapters();

   /**
    * Name of the bus to join; an empty name means staying off any bus, as join and addNotify
    * check.
    */
   protected transient String                   fieldInfoBusName = "jvdefault";

                      private transient Object dataLock = new Object();

//------------------------------------------------------------------------------------------------

public JvInfoBusObject() {
   super();

   // Gives each instance a distinct name, which getDataItemProducerID puts into every item URI.
   fieldName = new StringBuffer(base).append(nameCounter++).toString();

   ibHolder        = new InfoBusMemberSupport(this);
   changeSupport   = new DataItemChangeManagerSupport(this);
   // Listening to its own membership support is what routes "InfoBus" changes into propertyChange;
   // without it the object would join a bus but never register items or adapters there.
   ibHolder.addInfoBusPropertyListener(this);
   }

//------------------------------------------------------------------------------------------------

private final void   _addDataItem(JvDataItem item) {
   // A null item is reported on standard error and skipped rather than stored.
   if (item == null) {
      System.err.println(new StringBuffer(this.toString()).append("::addDataItem() - item is NULL").toString());
      return;
      }

   dataItems.add(item);
   }

//------------------------------------------------------------------------------------------------

private final void   _addDataItemAdapter(JvDataItemAdapter adapter) {
   // Same rule as for items: a null adapter is logged and dropped.
   if (adapter == null) {
      System.err.println( new StringBuffer(this.toString()).append("::addDataAdapter() - adapter is NULL").toString());
      return;
      }

   dataAdapters.add(adapter);
   }

//------------------------------------------------------------------------------------------------

        public void addDataItemChangeListener(DataItemChangeListener listener) {
           }

//------------------------------------------------------------------------------------------------

public void   addInfoBusPropertyListener(PropertyChangeListener listener) {
   ibHolder.addInfoBusPropertyListener(listener);
   }

//------------------------------------------------------------------------------------------------

public void   addInfoBusVetoableListener(VetoableChangeListener listener) {
   ibHolder.addInfoBusVetoableListener(listener);
   }

//------------------------------------------------------------------------------------------------

public void   addNotify() {
   // Re-applies the stored name so the object joins its bus once notified; an empty name leaves it
   // off any bus.
   if (!fieldInfoBusName.equals(""))
      setInfoBusName(fieldInfoBusName);
   }

//------------------------------------------------------------------------------------------------

public Object   clone() {
   JvInfoBusObject   o;

   o = (JvInfoBusObject)super.clone();

   // The copy needs its own name, support objects and empty collections; sharing the original's
   // would make both report under one producer ID and share bus membership.
   o.fieldName = new StringBuffer(base).append(nameCounter++).toString();

   o.ibHolder        = new InfoBusMemberSupport(o);
   o.changeSupport   = new DataItemChangeManagerSupport(o);

   // Without this listener the clone would never react to joining a bus.
   o.ibHolder.addInfoBusPropertyListener(o);

   o.dataItems       = new JvDataItems();
   o.dataAdapters    = new JvDataItemAdapters();

   return o;
   }

//------------------------------------------------------------------------------------------------

private void   dataFlush() {
   // Binds the fresh collections to this object before use; the items are then announced on the
   // bus, and only afterwards do the adapters connect.
   dataAdapters.setConsumer(this);
   dataItems.setProducer(this);

   dataItems.fireItemsAvailable();
   dataAdapters.connect();
   }

//------------------------------------------------------------------------------------------------

private void   dataInit() {
   // Discards any previous items and adapters, then lets subclasses fill the new collections,
   // adapters first.
   dataItems      = new JvDataItems();
   dataAdapters   = new JvDataItemAdapters();

   dataItemAdaptersInit(dataAdapters);
   dataItemsInit(dataItems);
   }

//------------------------------------------------------------------------------------------------

protected void   dataItemAdaptersInit(JvDataItemAdapters adapters) {
   }

//------------------------------------------------------------------------------------------------

        public void dataItemAdded(DataItemAddedEvent event) {
           }

//------------------------------------------------------------------------------------------------

public final void   dataItemAvailable(InfoBusItemAvailableEvent event) {
   // The subclass hook runs before the adapters see the event, so it observes the state from
   // before they react.
   onDataItemAvailable(event);
   dataAdapters.itemAvailable(event);
   }

//------------------------------------------------------------------------------------------------

        public final void dataItemDeleted(DataItemDeletedEvent event) {
           }

//------------------------------------------------------------------------------------------------

public final void   dataItemRequested(InfoBusItemRequestedEvent event) {
   onDataItemRequested(event);
   // The items answer the request only after the hook has run.
   dataItems.itemRequest(event);
   }

//------------------------------------------------------------------------------------------------

        public final void dataItemRevoked(DataItemRevokedEvent event) {
           }

//------------------------------------------------------------------------------------------------

final public void   dataItemRevoked(InfoBusItemRevokedEvent event) {
   onDataItemRevoked(event);
   }

//------------------------------------------------------------------------------------------------

protected void   dataItemsInit(JvDataItems items) {
   }

//------------------------------------------------------------------------------------------------

final public void dataItemValueChanged(DataItemValueChangedEvent event) {
   onDataItemValueChanged(event);
   }

//------------------------------------------------------------------------------------------------

protected void   finalize()
throws Throwable
{
   // Drops bus membership if the object is collected while still joined.
   leave();
   }

//------------------------------------------------------------------------------------------------

protected String   getAbsoluteDataItemURI(String itemName) {
   String uri        = null;
   String itemURI    = null;

   itemURI  = getRelativeDataItemURI(itemName);
   // Prefixes the relative URI with the scheme. With bus "jvdefault", class a.B and item "x" the
   // result is "infobus:/jvdefault/a.B/object0/x" for the object named object0.
   uri      = new StringBuffer("infobus").append(":").append(itemURI).toString();
   return uri;
   }

//------------------------------------------------------------------------------------------------

public JvDataItemAdapter[]   getDataItemAdapters() {
   // The base class returns no adapters; subclasses may declare their own, which TEST looks for by
   // reflection.
   return new JvDataItemAdapter[0];
   }

//------------------------------------------------------------------------------------------------

protected String   getDataItemProducerID() {
   StringBuffer   sb       = null;
   String         className;
   String         name     = null;

   className   = getClass().getName();
   // With class a.B and name object0 this yields "/a.B/object0".
   sb          = new StringBuffer("/").append(className).append("/").append(getName());
   name        = sb.toString();

   return name;
   }

//------------------------------------------------------------------------------------------------

public JvDataItem[]   getDataItems() {
   // The base class exposes no items.
   return new JvDataItem[0];
   }

//------------------------------------------------------------------------------------------------

public InfoBus   getInfoBus() {
   InfoBus   bus;

   bus = null;
   // ibHolder is null after deserialization until onValidate runs, so in that state this reports
   // no bus.
   if (ibHolder != null)
      bus = ibHolder.getInfoBus();
   return bus;
   }

//------------------------------------------------------------------------------------------------

public String   getInfoBusName() {
   InfoBus   bus;

   // A null name is replaced by an empty one, which join treats as staying off the bus.
   if (fieldInfoBusName == null) {
      try {
         fieldInfoBusName = new String();
         }
      catch (Throwable t) {
         System.err.println("Exception creating busName property.");
         }
      }
   // While joined, the bus's own name wins; the stored name is reported only when no bus is set.
   bus = getInfoBus();
   if (bus != null)
      return bus.getName();
   return fieldInfoBusName;
   }

//------------------------------------------------------------------------------------------------

public Object   getProperty(String propertyName) {
   if ("NAME".equalsIgnoreCase(propertyName))
      return "NOT NAME";
   return null;
   }

//------------------------------------------------------------------------------------------------

protected   String   getRelativeDataItemURI(String itemName) {
   String     uri       = null;
   StringBuffer   sb        = null;
   String         busName   = null;
   String         className;

   // Uses the stored name, not getInfoBusName, so URIs follow the configured name even when no bus
   // is joined.
   busName     = fieldInfoBusName;
   className   = getClass().getName();

   sb    = new StringBuffer("/").append(busName).append(getDataItemProducerID()).append("/").append(itemName);
   uri   = sb.toString();

   return uri;
   }

//------------------------------------------------------------------------------------------------

public InfoBusEventListener   getSource() {
   return this;
   }

//------------------------------------------------------------------------------------------------

private void   join() {
   try {
      // Leaves first so a rename drops the old membership before the new one; with an empty name
      // the object then stays detached.
      leave();
      if (fieldInfoBusName.equals(""))
         return;
      // Failures are only logged, and the object then stays off any bus.
      ibHolder.joinInfoBus(fieldInfoBusName);
      }
   catch (PropertyVetoException pvex) {
      System.err.println(new StringBuffer("JvInfoBusObject.join - ").append(pvex.toString()).toString());
      }
   catch (InfoBusMembershipException imex) {
      System.err.println(new StringBuffer("JvInfoBusObject..join - ").append(imex.toString()).toString());
      }
   }

//------------------------------------------------------------------------------------------------

private void   leave() {
   // Adapters disconnect before the bus is left, and release runs last whether or not leaving
   // succeeded.
   if (dataAdapters != null)
      dataAdapters.disconnect();

   // Leaves only when a bus is set; getInfoBus also covers a null ibHolder.
   if (getInfoBus() != null) {
      try {
         ibHolder.leaveInfoBus();
         }
      catch (PropertyVetoException pvex) {
         System.err.println(new StringBuffer("LEAVE ERROR in class ").append(this.toString()).append(": ").append(pvex.toString()).toString());
         }
      catch (InfoBusMembershipException imex) {
         System.err.println(new StringBuffer("LEAVE ERROR in class ").append(this.toString()).append(": ").append(imex.toString()).toString());
         }
      }
   release();
   }

//------------------------------------------------------------------------------------------------

public void   lockDataItems() {
   dataItems.lockItems();
   }

//------------------------------------------------------------------------------------------------

public void   onAdapterItemAvailable(JvDataItemAdapter adapter) {
   }

//------------------------------------------------------------------------------------------------

public void   onAdapterItemRevoked(JvDataItemAdapter adapter) {
   }

//------------------------------------------------------------------------------------------------

public void   onAdapterValueChanged(JvDataItemAdapter adapter) {
   }

//------------------------------------------------------------------------------------------------

protected void   onBusNameChange(String busName) {
   }

//------------------------------------------------------------------------------------------------

protected void   onDataItemAvailable(InfoBusItemAvailableEvent event) {
   }

//------------------------------------------------------------------------------------------------

protected void   onDataItemRequested(InfoBusItemRequestedEvent event) {
   }

//------------------------------------------------------------------------------------------------

protected void   onDataItemRevoked(InfoBusItemRevokedEvent event) {
   }

//------------------------------------------------------------------------------------------------

protected void   onDataItemValueChanged(DataItemValueChangedEvent event) {
   }

//------------------------------------------------------------------------------------------------

protected void   onPropertyChange(PropertyChangeEvent event) {
   }

//------------------------------------------------------------------------------------------------

protected void   onValidate() {
   // Recreates the transient support objects that a deserialized instance lacks and re-registers
   // this object as their listener; the data collections are rebuilt later, when a bus is joined.
   ibHolder        = new InfoBusMemberSupport(this);
   changeSupport   = new DataItemChangeManagerSupport(this);

   ibHolder.addInfoBusPropertyListener(this);
   }

//------------------------------------------------------------------------------------------------

final public void   propertyChange(PropertyChangeEvent event) {
   Object   oldValue;
   Object   newValue;

   // Only the "InfoBus" property is handled here; every other property goes to onPropertyChange.
   if (event.getPropertyName().equals("InfoBus")) {
      oldValue = event.getOldValue();
      newValue = event.getNewValue();
      // Identity comparison: the same bus reported again causes no re-registration.
      if (oldValue != newValue) {
         // Unregisters from the old bus in both roles before registering with the new one.
         if (oldValue instanceof InfoBus) {
            ((InfoBus)oldValue).removeDataProducer(this);
            ((InfoBus)oldValue).removeDataConsumer(this);
            }
         // A null new value means the object has left, and its data is then not rebuilt.
         if (newValue instanceof InfoBus) {
            ((InfoBus)newValue).addDataProducer(this);
            ((InfoBus)newValue).addDataConsumer(this);
            // Order matters: the hook sees the new bus name first, dataInit then replaces the
            // collections, and dataFlush announces and connects the fresh ones; flushing before
            // dataInit would act on collections about to be discarded.
            onBusNameChange(((InfoBus)newValue).getName());
            dataInit();
            dataFlush();
            }
         }
      }
   else
      onPropertyChange(event);
   }

//------------------------------------------------------------------------------------------------

   private void   readObject(ObjectInputStream in)
   throws         IOException, ClassNotFoundException
   {
      // Reads back exactly what writeObject wrote, the bus name alone; the lock is recreated
      // because transient fields come back null.
      fieldInfoBusName  = in.readUTF();
      dataLock          = new Object();
      }

//------------------------------------------------------------------------------------------------

public void   release() {
   }

//------------------------------------------------------------------------------------------------

public void   removeDataItemChangeListener(DataItemChangeListener dataitemlistener) {
   }

//------------------------------------------------------------------------------------------------

public void   removeInfoBusPropertyListener(PropertyChangeListener listener) {
   ibHolder.removeInfoBusPropertyListener(listener);
   }

//------------------------------------------------------------------------------------------------

public void   removeInfoBusVetoableListener(VetoableChangeListener listener) {
   ibHolder.removeInfoBusVetoableListener(listener);
   }

//------------------------------------------------------------------------------------------------

public void   removeNotify() {
   // Leaving on removal pairs with joining on addNotify.
   leave();
   }

//------------------------------------------------------------------------------------------------

public void   rowsetCursorMoved(RowsetCursorMovedEvent event) {
   }

//------------------------------------------------------------------------------------------------

public void   setInfoBus(InfoBus bus) throws PropertyVetoException {
   // Does nothing when there is no support object.
   if (ibHolder != null)
      ibHolder.setInfoBus(bus);
   }

//------------------------------------------------------------------------------------------------

public void   setInfoBusName(String infoBusName) {
   String   old   = fieldInfoBusName;

   fieldInfoBusName = infoBusName;
   // Listeners hear the new name before the object moves to its bus.
   firePropertyChange("infoBusName", old, fieldInfoBusName);
   // join leaves the current bus first, so an empty name here simply detaches the object.
   join();
   }

//------------------------------------------------------------------------------------------------

private void   TEST() {
   // Walks from the runtime class up to, but not including, JvInfoBusObject, printing each class.
   // A declared getDataItems has its method printed; a declared getDataItemAdapters is also
   // invoked on this object with no arguments, and the number of adapters is printed. On a plain
   // JvInfoBusObject the loop body never runs.
   Class         cls;
   Object[]      params   = new Object[0];
   Class         cmp      = null;

   try {
      cls = getClass();
      cmp = Class.forName("jive.infobus.JvInfoBusObject");
      while (!cls.equals(cmp)) {
         System.err.println(cls);

         Method[]   methods   = cls.getDeclaredMethods();

         for (int i = 0; i < methods.length; i++) {
            Method      method   = methods[i];
            String      name     = method.getName();

            if (name.equals("getDataItems"))
               System.err.println(new StringBuffer("---- ITEMS ----------> ").append(method).toString());

            if (name.equals("getDataItemAdapters")) {
               System.err.println(new StringBuffer("---- ADAPTERS ----------> ").append(method).toString());
               try {
                  // Any failure of the reflective call or the cast is printed instead of thrown.
                  JvDataItemAdapter[] adapters = (JvDataItemAdapter[])method.invoke(this, params);
                  System.err.println(new StringBuffer("-----TEST ---------> ").append(name).append(" --- ").append(adapters.length).toString());
                  }
               catch (Exception x) {
                  System.err.println(new StringBuffer("----- TEST ---------> ").append(name).append(" --- ").append(x).toString());
                  }
               }
            }
         cls = cls.getSuperclass();
         }
      }
   catch (ClassNotFoundException x) {
      System.err.println(x);
      }
   }

//------------------------------------------------------------------------------------------------

public void   unlockDataItems() {
   dataItems.unlockItems();
   }

//------------------------------------------------------------------------------------------------

   private void   writeObject(ObjectOutputStream out)
   throws         IOException
   {
      // Only the bus name is written; every other field declared in this class is transient or
      // static.
      out.writeUTF(fieldInfoBusName);
      }

//------------------------------------------------------------------------------------------------
}
