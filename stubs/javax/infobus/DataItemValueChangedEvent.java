// Stand-in for the InfoBus library (javax.infobus), which no registry serves: only the members this tree uses.

package javax.infobus;

public class DataItemValueChangedEvent extends DataItemChangeEvent {
   DataItemValueChangedEvent(Object source, Object changedItem) {
      super(source, changedItem);
      }
   }
