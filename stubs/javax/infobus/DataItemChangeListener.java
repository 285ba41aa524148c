// Stand-in for the InfoBus library (javax.infobus), which no registry serves: only the members this tree uses.

package javax.infobus;

import java.util.EventListener;

public interface DataItemChangeListener extends EventListener {
   void dataItemValueChanged(DataItemValueChangedEvent event);
   void dataItemRevoked(DataItemRevokedEvent event);
   }
