// Stand-in for the InfoBus library (javax.infobus), which no registry serves: only the members this tree uses.

package javax.infobus;

public class InvalidDataException extends Exception {
   public InvalidDataException(String message) {
      super(message);
      }
   }
