package jive.awt2D.event;

import java.util.EventListener;

/**
 * All event listener (Tag) interfaces (such as MouseListener) must
 *  extend this interface. 
 * <br>
 * In Jive, event listeners are built in the similar way in which they are 
 * built in Java. However we are also able to attach events to specific subcontrols of 
 * an object. 
 *
 */
public interface iJvEventListener2D extends EventListener {

  
}
