package jive.awt2D.event;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * List to hold EventListeners.
 * 
 *
 */

public class JvEventListenerList2D implements Serializable {

	/**
	 * listenerList holds flat Class/listener pairs, so its length is always even. add and remove
	 * build a new array instead of editing in place, so a fire loop keeps walking the array it
	 * read even if listeners change meanwhile.
	 */
	static final long serialVersionUID = -150652056858614455L;

	// This constant list is used instead of the null list when an empty
	// event list is needed.
	private static final Object[] NULL_ARRAY = new Object[0];

	// Pairs of Class, iJvEventListener2D
	protected transient Object[] listenerList = NULL_ARRAY;

	/**
	 * for storing the pointer to the class if it has been loaded
	 */
	static Class mouseListenerClass;
	
	/**
	 * for storing the pointer to the class if it has been loaded
	 */
	static Class keyListenerClass;
	
	
	/**
	 * Adds the specified listener to the listener list for the specified class.
	 * @param clazz Specifies which class stored in, e.g. iJvEventListener2D
	 * @param listener The listener being added.
	 * 
	 */
	public synchronized void add(Class clazz, iJvEventListener2D listener) {
		// A null listener already fails isInstance here, and a null clazz throws
		// NullPointerException. Duplicates are not checked, so a pair added twice is notified
		// twice.
		if (!clazz.isInstance(listener))
			throw new IllegalArgumentException("Listener " + listener + " is not of type "
					+ clazz);
		
		if (listener == null)
			throw new IllegalArgumentException("Listener " + listener
					+ " is null");

		
			// Identity test against the shared empty array; remove and readObject restore it so
			// this path stays valid.
			if (listenerList == NULL_ARRAY) {
				listenerList = new Object[] { clazz, listener };
				return;
			}
			final int i = listenerList.length;
			final Object[] tmp = new Object[i + 2];
			System.arraycopy(listenerList, 0, tmp, 0, i);
			tmp[i] = clazz;
			tmp[i + 1] = listener;
			listenerList = tmp;
			
	}

/**
 * Walks the pairs from the end, so the most recently added listener is notified first. Keys are
 * compared by identity, so only listeners added under exactly iJvKeyListener2D are called. An
 * exception from a listener stops the remaining ones.
 */
final public void fireKeyPressed(JvKeyEvent2D e) {
	final Object[] listeners = getListenerList();
	final int n = listeners.length - 2;
	for (int i = n; i >= 0; i -= 2) {
		final Object j = listeners[i];
		// The listener interface is looked up once and cached in a static field; if it cannot be
		// loaded, the error surfaces as NoClassDefFoundError.
		Class c = keyListenerClass;
		if (c == null) {
			try {
				c = Class.forName("jive.awt2D.event.iJvKeyListener2D");
			} catch (ClassNotFoundException e2) {
				throw new NoClassDefFoundError(e2.getMessage());
			}

			keyListenerClass = c;
		}

		if (j == c) {
			final iJvKeyListener2D l = (iJvKeyListener2D) listeners[i+1];
			
			l.keyPressed(e);
		}
	}
};
public final void fireKeyReleased(JvKeyEvent2D e) {
	final Object[] listeners = getListenerList();
	final int n = listeners.length - 2;
	for (int i = n; i >= 0; i -= 2) {
		final Object j = listeners[i];
		Class c = keyListenerClass;
		if (c == null) {
			try {
				c = Class.forName("jive.awt2D.event.iJvKeyListener2D");
			} catch (ClassNotFoundException e2) {
				throw new NoClassDefFoundError(e2.getMessage());
			}

			keyListenerClass = c;
		}

		if (j == c) {
			final iJvKeyListener2D l = (iJvKeyListener2D) listeners[i+1];
			
			l.keyReleased(e);
		}
	}
};
public final void fireKeyTyped(JvKeyEvent2D e) {
	final Object[] listeners = getListenerList();
	final int n = listeners.length - 2;
	for (int i = n; i >= 0; i -= 2) {
		final Object j = listeners[i];
		Class c = keyListenerClass;
		if (c == null) {
			try {
				c = Class.forName("jive.awt2D.event.iJvKeyListener2D");
			} catch (ClassNotFoundException e2) {
				throw new NoClassDefFoundError(e2.getMessage());
			}

			keyListenerClass = c;
		}

		if (j == c) {
			final iJvKeyListener2D l = (iJvKeyListener2D) listeners[i+1];
			
			l.keyTyped(e);
		}
	}
};

/**
 * Like the key methods, but only pairs keyed by exactly iJvMouseListener2D receive the event.
 */
final public void fireMouseClicked(JvMouseEvent2D e) {
	final Object[] listeners = getListenerList();
	final int n = listeners.length - 2;
	for (int i = n; i >= 0; i -= 2) {
		final Object j = listeners[i];
		Class c = mouseListenerClass;
		if (c == null) {
			try {
				c = Class.forName("jive.awt2D.event.iJvMouseListener2D");
			} catch (ClassNotFoundException e2) {
				throw new NoClassDefFoundError(e2.getMessage());
			}

			mouseListenerClass = c;
		}

		if (j == c) {
			final iJvMouseListener2D l = (iJvMouseListener2D) listeners[i+1];
			
			l.mouseClicked(e);
		}
	}
};
	
	final public void fireMouseDragged(JvMouseEvent2D e) {
		final Object[] listeners = getListenerList();
		final int n = listeners.length - 2;
		for (int i = n; i >= 0; i -= 2) {
			final Object j = listeners[i];
			Class c = mouseListenerClass;
			if (c == null) {
				try {
					c = Class.forName("jive.awt2D.event.iJvMouseListener2D");
				} catch (ClassNotFoundException e2) {
					throw new NoClassDefFoundError(e2.getMessage());
				}

				mouseListenerClass = c;
			}

			if (j == c) {
				final iJvMouseListener2D l = (iJvMouseListener2D) listeners[i+1];
				
				l.mouseDragged(e);
			}
		}
	};
	
	public final void fireMouseEntered(JvMouseEvent2D e) {
		final Object[] listeners = getListenerList();
		final int n = listeners.length - 2;
		for (int i = n; i >= 0; i -= 2) {
			final Object j = listeners[i];
			Class c = mouseListenerClass;
			if (c == null) {
				try {
					c = Class.forName("jive.awt2D.event.iJvMouseListener2D");
				} catch (ClassNotFoundException e2) {
					throw new NoClassDefFoundError(e2.getMessage());
				}

				mouseListenerClass = c;
			}

			if (j == c) {
				final iJvMouseListener2D l = (iJvMouseListener2D) listeners[i+1];
				
				l.mouseEntered(e);
			}
		}
	};
public final void fireMouseExited(JvMouseEvent2D e) {
	final Object[] listeners = getListenerList();
	final int n = listeners.length - 2;
	for (int i = n; i >= 0; i -= 2) {
		final Object j = listeners[i];
		Class c = mouseListenerClass;
		if (c == null) {
			try {
				c = Class.forName("jive.awt2D.event.iJvMouseListener2D");
			} catch (ClassNotFoundException e2) {
				throw new NoClassDefFoundError(e2.getMessage());
			}

			mouseListenerClass = c;
		}

		if (j == c) {
			final iJvMouseListener2D l = (iJvMouseListener2D) listeners[i+1];
			
			l.mouseExited(e);
		}
	}
};
final public void fireMouseMoved(JvMouseEvent2D e) {
	final Object[] listeners = getListenerList();
	final int n = listeners.length - 2;
	for (int i = n; i >= 0; i -= 2) {
		final Object j = listeners[i];
		Class c = mouseListenerClass;
		if (c == null) {
			try {
				c = Class.forName("jive.awt2D.event.iJvMouseListener2D");
			} catch (ClassNotFoundException e2) {
				throw new NoClassDefFoundError(e2.getMessage());
			}

			mouseListenerClass = c;
		}

		if (j == c) {
			final iJvMouseListener2D l = (iJvMouseListener2D) listeners[i+1];
			
			l.mouseMoved(e);
		}
	}
};
final public void fireMousePressed(JvMouseEvent2D e) {
	final Object[] listeners = getListenerList();
	final int n = listeners.length - 2;
	for (int i = n; i >= 0; i -= 2) {
		final Object j = listeners[i];
		Class c = mouseListenerClass;
		if (c == null) {
			try {
				c = Class.forName("jive.awt2D.event.iJvMouseListener2D");
			} catch (ClassNotFoundException e2) {
				throw new NoClassDefFoundError(e2.getMessage());
			}

			mouseListenerClass = c;
		}

		if (j == c) {
			final iJvMouseListener2D l = (iJvMouseListener2D) listeners[i+1];
			
			l.mousePressed(e);
		}
	}
};
final public void fireMouseReleased(JvMouseEvent2D e) {
	final Object[] listeners = getListenerList();
	final int n = listeners.length - 2;
	for (int i = n; i >= 0; i -= 2) {
		final Object j = listeners[i];
		Class c = mouseListenerClass;
		if (c == null) {
			try {
				c = Class.forName("jive.awt2D.event.iJvMouseListener2D");
			} catch (ClassNotFoundException e2) {
				throw new NoClassDefFoundError(e2.getMessage());
			}

			mouseListenerClass = c;
		}

		if (j == c) {
			final iJvMouseListener2D l = (iJvMouseListener2D) listeners[i+1];
			
			l.mouseReleased(e);
		}
	}
};
	
	/**
	 * Returns the number of listeners in the listener list.
	 * 
	 */
	public int getListenerCount() {
		// Counts every pair, whatever its class.
		return listenerList.length / 2;
	}

	/**
	 * Returns the number of listeners registered for the given class.
	 * @param clazz Specifies the class to look for in the event list
	 */
	public int getListenerCount(final Class clazz) {
		int count = 0;
		final Object[] lList = listenerList;
		for (int i = 0; i < lList.length; i += 2) {
			// Identity comparison, so a subclass or superinterface key does not count.
			if (clazz == (Class) lList[i])
				count++;
		}
		return count;
	}

	/** Return the array of listeners.
	 * @return Object[] The entire listener list
	 */
	public Object[] getListenerList() {
		// This is the live array, not a copy; writing into it changes the registered pairs.
		return listenerList;
	}

	private void readObject(final ObjectInputStream s)
			throws IOException, ClassNotFoundException {

		// Deserialization does not restore transient fields or run the field initializer, so
		// without this listenerList would be null.
		listenerList = NULL_ARRAY;
		s.defaultReadObject();

		Object listenerOrNull;
		// Reads class-name/listener pairs until the null written by writeObject. A name that no
		// longer resolves throws ClassNotFoundException.
		while ((listenerOrNull = s.readObject()) != null) {
			iJvEventListener2D l = (iJvEventListener2D) s.readObject();
			add(Class.forName((String) listenerOrNull), l);
		}
	}

	/** Removes the listener from the specified list
	 * @param clazz Specifies the class to remove the listener from
	 */
	public synchronized void remove(final Class clazz,
			iJvEventListener2D listener) {
		if (!(clazz.isInstance(listener)))
			throw new IllegalArgumentException("Listener " + listener
					+ " is not of type " + clazz);
		if (listener == null)
			throw new IllegalArgumentException("Listener " + listener
					+ " is null");

		// Is listener in list?
		int subscript = -1;

		// Searches from the end, so with duplicates the latest registration is removed; a listener
		// not found leaves the list unchanged.
		for (int i = listenerList.length - 2; i >= 0; i -= 2) {
			if (listenerList[i] == clazz) {
				if (listenerList[i + 1] == listener) {
					subscript = i;
					break;
				}
			}
		}

		if (subscript != -1) {
			final Object[] removed = new Object[listenerList.length - 2];

			// Copy the list up to index
			System.arraycopy(listenerList, 0, removed, 0, subscript);

			// Copy from two past the index, up to
			// the end of the list
			if (subscript < removed.length)
				System.arraycopy(listenerList, subscript + 2, removed,
						subscript, removed.length - subscript);

			// Set the listener array to the new array or the empty list
			listenerList = (removed.length == 0) ? NULL_ARRAY : removed;
			return;
		}
	}

	/**
	 * Returns a string representation of the EventListenerList.
	 * @return String Describes the class and the listener
	 */
	public String toString() {
		Object[] lList = listenerList;
		String s = "iJvEventListenerList2D: ";
		s += lList.length / 2 + " listeners: ";
		for (int i = 0; i <= lList.length - 2; i += 2) {
			s += " type " + ((Class) lList[i]).getName();
			s += " listener " + lList[i + 1];
		}
		return s;
	}

	private void writeObject(final ObjectOutputStream s) throws IOException {
		final Object[] lList = listenerList;
		s.defaultWriteObject();

		// Save the non-null serializable event listeners:
		for (int i = 0; i < lList.length; i += 2) {
			Class c = (Class) lList[i];
			iJvEventListener2D l = (iJvEventListener2D) lList[i + 1];
			// Listeners that are not serializable are dropped from the stream without notice.
			if ((l != null) && (l instanceof Serializable)) {
				s.writeObject(c.getName());
				s.writeObject(l);
			}
		}

		// End marker that stops the readObject loop.
		s.writeObject(null);
	}
}
