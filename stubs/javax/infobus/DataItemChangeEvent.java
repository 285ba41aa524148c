// Stand-in for the InfoBus library (javax.infobus), which no registry serves: only the members this tree uses.

package javax.infobus;

import java.util.EventObject;

public class DataItemChangeEvent extends EventObject {
   private Object   changedItem;

   DataItemChangeEvent(Object source, Object changedItem) {
      super(source);
      this.changedItem = changedItem;
      }

   public Object   getChangedItem() {
      return changedItem;
      }
   }
