/*
 * Key input contract: register and drop key listeners, and accept key events for processing.
 */
package jive.awt2D;

import jive.awt2D.event.JvKeyEvent2D;
import jive.awt2D.event.iJvKeyListener2D;

public interface iJvKeyInput2D {

	void addKeyListener(iJvKeyListener2D l);

	void processKey(JvKeyEvent2D e);

	void removeKeyListener(iJvKeyListener2D l);
}
