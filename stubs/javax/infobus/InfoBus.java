// Stand-in for the InfoBus library (javax.infobus), which no registry serves: only the members this tree uses.

package javax.infobus;

import java.awt.datatransfer.DataFlavor;
import java.util.Hashtable;
import java.util.Vector;

/**
 * One bus per name in the program. Producers announce items to every consumer, consumers ask
 * producers in turn until one answers, and data controllers are told of members joining and
 * leaving. Everything runs on the caller's thread over snapshots of the member lists.
 */
public final class InfoBus {
   private static Hashtable   buses   = new Hashtable();

   private String   name;
   private int      members       = 0;
   private Vector   producers     = new Vector();
   private Vector   consumers     = new Vector();
   private Vector   controllers   = new Vector();

   private InfoBus(String name) {
      this.name = name;
      }

   static InfoBus   get(String busName) throws InfoBusMembershipException {
      InfoBus   bus;

      if (busName == null || busName.equals(""))
         throw new InfoBusMembershipException("no InfoBus name given");
      synchronized (buses) {
         bus = (InfoBus)buses.get(busName);
         if (bus == null) {
            bus = new InfoBus(busName);
            buses.put(busName, bus);
            }
         }
      return bus;
      }

   public String   getName() {
      return name;
      }

   void   count(int change) {
      synchronized (buses) {
         members += change;
         }
      }

   /**
    * Drops the bus from the registry once no member holds it.
    */
   public void   release() {
      synchronized (buses) {
         if (members <= 0 && buses.get(name) == this)
            buses.remove(name);
         }
      }

   private static Object[]   snapshot(Vector v) {
      synchronized (v) {
         Object[]   all   = new Object[v.size()];

         v.copyInto(all);
         return all;
         }
      }

   public void   addDataProducer(InfoBusDataProducer producer) {
      Object[]   all;

      synchronized (producers) {
         if (producers.contains(producer))
            return;
         producers.addElement(producer);
         }
      all = snapshot(controllers);
      for (int i = 0; i < all.length; i++)
         ((InfoBusDataController)all[i]).addDataProducer(producer);
      }

   public void   removeDataProducer(InfoBusDataProducer producer) {
      Object[]   all;

      if (!producers.removeElement(producer))
         return;
      all = snapshot(controllers);
      for (int i = 0; i < all.length; i++)
         ((InfoBusDataController)all[i]).removeDataProducer(producer);
      }

   public void   addDataConsumer(InfoBusDataConsumer consumer) {
      Object[]   all;

      synchronized (consumers) {
         if (consumers.contains(consumer))
            return;
         consumers.addElement(consumer);
         }
      all = snapshot(controllers);
      for (int i = 0; i < all.length; i++)
         ((InfoBusDataController)all[i]).addDataConsumer(consumer);
      }

   public void   removeDataConsumer(InfoBusDataConsumer consumer) {
      Object[]   all;

      if (!consumers.removeElement(consumer))
         return;
      all = snapshot(controllers);
      for (int i = 0; i < all.length; i++)
         ((InfoBusDataController)all[i]).removeDataConsumer(consumer);
      }

   /**
    * The priority is not used: controllers are told in the order they joined.
    */
   public void   addDataController(InfoBusDataController controller, int priority) throws InfoBusMembershipException {
      Vector   list;

      synchronized (controllers) {
         if (controllers.contains(controller))
            throw new InfoBusMembershipException("controller already on InfoBus " + name);
         controllers.addElement(controller);
         }
      synchronized (producers) {
         list = (Vector)producers.clone();
         }
      controller.setProducerList(list);
      synchronized (consumers) {
         list = (Vector)consumers.clone();
         }
      controller.setConsumerList(list);
      }

   public void   removeDataController(InfoBusDataController controller) {
      controllers.removeElement(controller);
      }

   public void   fireItemAvailable(String dataItemName, DataFlavor[] flavors, InfoBusDataProducer producer) {
      Object[]                    all     = snapshot(consumers);
      // Here and in findDataItem the flavors argument is ignored and the events carry none, unlike
      // the library, whose item events give listeners that DataFlavor list through getDataFlavors.
      InfoBusItemAvailableEvent   event   = new InfoBusItemAvailableEvent(producer, dataItemName);

      for (int i = 0; i < all.length; i++)
         ((InfoBusDataConsumer)all[i]).dataItemAvailable(event);
      }

   public Object   findDataItem(String dataItemName, DataFlavor[] flavors, InfoBusDataConsumer consumer) {
      Object[]                    all     = snapshot(producers);
      InfoBusItemRequestedEvent   event   = new InfoBusItemRequestedEvent(consumer, dataItemName);

      for (int i = 0; i < all.length && event.getDataItem() == null; i++)
         ((InfoBusDataProducer)all[i]).dataItemRequested(event);
      return event.getDataItem();
      }
   }
