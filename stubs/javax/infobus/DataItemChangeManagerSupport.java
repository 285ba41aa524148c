// Stand-in for the InfoBus library (javax.infobus), which no registry serves: only the members this tree uses.

package javax.infobus;

import java.util.Vector;

/**
 * Keeps the change listeners of a data item and tells them of value changes and revocations.
 */
public class DataItemChangeManagerSupport {
   private Object   source;
   private Vector   listeners   = new Vector();

   public DataItemChangeManagerSupport(Object source) {
      this.source = source;
      }

   public synchronized void   addDataItemChangeListener(DataItemChangeListener listener) {
      if (!listeners.contains(listener))
         listeners.addElement(listener);
      }

   public synchronized void   removeDataItemChangeListener(DataItemChangeListener listener) {
      listeners.removeElement(listener);
      }

   private synchronized DataItemChangeListener[]   snapshot() {
      DataItemChangeListener[]   all   = new DataItemChangeListener[listeners.size()];

      listeners.copyInto(all);
      return all;
      }

   public void   fireItemValueChanged(Object changedItem, InfoBusPropertyMap propertyMap) {
      DataItemChangeListener[]   all   = snapshot();
      DataItemValueChangedEvent  event = new DataItemValueChangedEvent(source, changedItem);

      for (int i = 0; i < all.length; i++)
         all[i].dataItemValueChanged(event);
      }

   public void   fireItemRevoked(Object changedItem, InfoBusPropertyMap propertyMap) {
      DataItemChangeListener[]   all   = snapshot();
      DataItemRevokedEvent       event = new DataItemRevokedEvent(source, changedItem);

      for (int i = 0; i < all.length; i++)
         all[i].dataItemRevoked(event);
      }
   }
