package jive.awt2D.event;

import jive.awt2D.iJvWidget2D;

/**
 *Key Event.
 *
 * A <code>JvKeyEvent2D</code> is passed to the processKey method
 * of an iJvKeyInput2D widget and to every iJvKeyListener2D object
 * registered on it. Ids, key codes and key chars are those of
 * java.awt.event.KeyEvent.
 *
 */

public class JvKeyEvent2D extends JvInputEvent2D {

	private static final long serialVersionUID = -5283160371590246245L;

	int keyCode;

	char keyChar;

	
	/**
	 * Constructor of JvKeyEvent2D.
	 * 
	 * @param source iJvWidget2D
	 * @param id int
	 * @param when long
	 * @param modifiers int
	 * @param keyCode int
	 * @param keyChar char
	 */
	public JvKeyEvent2D(iJvWidget2D source, int id, long when,
			int modifiers, int keyCode, char keyChar) {

		super(source, id, when, modifiers);

		this.keyCode = keyCode;
		this.keyChar = keyChar;
	}

	/**
	 * keyCode of event
	 * 
	 * @return keyCode
	 */
	public int getKeyCode() {
		return keyCode;
	}

	/**
	 * keyChar of event
	 * 
	 * @return keyChar
	 */
	public char getKeyChar() {
		return keyChar;
	}
}
