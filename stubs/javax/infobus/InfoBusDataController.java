// Stand-in for the InfoBus library (javax.infobus), which no registry serves: only the members this tree uses.

package javax.infobus;

import java.util.Vector;

/**
 * Told by the bus of every member that joins or leaves, and handed both lists when it joins.
 */
public interface InfoBusDataController {
   void addDataProducer(InfoBusDataProducer producer);
   void addDataConsumer(InfoBusDataConsumer consumer);
   void removeDataProducer(InfoBusDataProducer producer);
   void removeDataConsumer(InfoBusDataConsumer consumer);
   void setProducerList(Vector producers);
   void setConsumerList(Vector consumers);
   }
