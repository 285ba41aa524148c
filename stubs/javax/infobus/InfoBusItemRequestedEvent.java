// Stand-in for the InfoBus library (javax.infobus), which no registry serves: only the members this tree uses.

package javax.infobus;

/**
 * Handed to producers one after another; the first producer to answer sets the item.
 */
public final class InfoBusItemRequestedEvent extends InfoBusEvent {
   private Object   dataItem   = null;

   InfoBusItemRequestedEvent(InfoBusDataConsumer consumer, String dataItemName) {
      super(consumer, dataItemName);
      }

   public void   setDataItem(Object item) {
      if (dataItem == null)
         dataItem = item;
      }

   Object   getDataItem() {
      return dataItem;
      }
   }
