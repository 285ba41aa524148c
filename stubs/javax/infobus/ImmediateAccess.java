// Stand-in for the InfoBus library (javax.infobus), which no registry serves: only the members this tree uses.

package javax.infobus;

public interface ImmediateAccess {
   Object getValueAsObject();
   String getValueAsString();
   void setValue(Object value) throws InvalidDataException;
   }
