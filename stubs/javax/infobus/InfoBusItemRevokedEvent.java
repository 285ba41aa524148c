// Stand-in for the InfoBus library (javax.infobus), which no registry serves: only the members this tree uses.

package javax.infobus;

public final class InfoBusItemRevokedEvent extends InfoBusEvent {
   InfoBusItemRevokedEvent(InfoBusDataProducer producer, String dataItemName) {
      super(producer, dataItemName);
      }
   }
