// Stand-in for the InfoBus library (javax.infobus), which no registry serves: only the members this tree uses.

package javax.infobus;

import java.awt.datatransfer.DataFlavor;

/**
 * An announcement; a consumer asks the announcing producer for the item through requestDataItem.
 */
public final class InfoBusItemAvailableEvent extends InfoBusEvent {
   InfoBusItemAvailableEvent(InfoBusDataProducer producer, String dataItemName) {
      super(producer, dataItemName);
      }

   public Object   requestDataItem(InfoBusDataConsumer consumer, DataFlavor[] flavors) {
      InfoBusItemRequestedEvent   event   = new InfoBusItemRequestedEvent(consumer, getDataItemName());

      ((InfoBusDataProducer)getSource()).dataItemRequested(event);
      return event.getDataItem();
      }
   }
