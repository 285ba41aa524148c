/*
 * Mouse input contract: register and drop mouse listeners, and accept mouse events for processing.
 */
package jive.awt2D;

import jive.awt2D.event.JvMouseEvent2D;
import jive.awt2D.event.iJvMouseListener2D;

public interface iJvMouseInput2D {
	void addMouseListener(iJvMouseListener2D l);

	void processMouse(JvMouseEvent2D e);

	void removeMouseListener(iJvMouseListener2D l);
}
