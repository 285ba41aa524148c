// Stand-in for the InfoBus library (javax.infobus), which no registry serves: only the members this tree uses.

package javax.infobus;

import java.util.EventObject;

public class InfoBusEvent extends EventObject {
   private String   dataItemName;

   InfoBusEvent(Object source, String dataItemName) {
      super(source);
      this.dataItemName = dataItemName;
      }

   public String   getDataItemName() {
      return dataItemName;
      }
   }
