// Stand-in for the InfoBus library (javax.infobus), which no registry serves: only the members this tree uses.

package javax.infobus;

import java.beans.PropertyChangeListener;
import java.util.EventListener;

public interface InfoBusEventListener extends EventListener, PropertyChangeListener {
   }
