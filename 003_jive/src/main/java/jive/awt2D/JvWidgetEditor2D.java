/*
 * Base class for widget editors. It turns raw key and mouse events into named hooks that
 * subclasses override, and it tracks a drag in progress across mouse events. processMouse and
 * processKey first offer each event to doMouse or onKey, then dispatch on the event ID. Drag state
 * carries over from one processMouse call to the next, so a drag's events must reach the same
 * instance in order. Listeners are stored in listenerList under their listener interface class,
 * and draw always hands off to onDraw.
 */
package jive.awt2D;

import jive.awt2D.event.JvEventListenerList2D;
import jive.awt2D.event.JvKeyEvent2D;
import jive.awt2D.event.JvMouseEvent2D;
import jive.awt2D.event.iJvKeyListener2D;
import jive.awt2D.event.iJvMouseListener2D;

public abstract class JvWidgetEditor2D implements iJvWidgetEditor2D {
	/**
	 * Set by the first drag event and cleared by the next release. It decides between the
	 * begin-drag and ongoing-drag hooks, and between the end-drag and plain-release hooks.
	 */
	private boolean isMouseDragging = false;
	private boolean isMouseDown = false;
	/**
	 * Holds key and mouse listeners under the interface class they were added with, so add and
	 * remove must resolve the same class for a listener to come off.
	 */
	protected JvEventListenerList2D listenerList = new JvEventListenerList2D();
	protected iJvWidget2D widget;
	protected boolean visible = true;
	
	/**
	 * Cache of the listener interface class objects, filled by name on first use and shared by
	 * every instance.
	 */
	static Class class$jive$awt2D$event$iJvMouseListener2D;
	static Class class$jive$awt2D$event$iJvKeyListener2D;

	/**
	 * Resolves and caches the key listener interface class on the first call, turning a
	 * ClassNotFoundException into NoClassDefFoundError, then files the listener under that class.
	 */
	public synchronized void addKeyListener(iJvKeyListener2D l) {
		Class class1 = class$jive$awt2D$event$iJvKeyListener2D;
		if(class1 == null)
			try {
				class1 = class$jive$awt2D$event$iJvKeyListener2D = Class.forName("jive.awt2D.event.iJvKeyListener2D");
			}
			catch(ClassNotFoundException classnotfoundexception) {
				throw new NoClassDefFoundError(classnotfoundexception.getMessage());
			}
		listenerList.add(class1, l);
	}

	public synchronized void addMouseListener(iJvMouseListener2D l) {
		Class class1 = class$jive$awt2D$event$iJvMouseListener2D;
		if(class1 == null) {
			try {
				class1 = class$jive$awt2D$event$iJvMouseListener2D = Class.forName("jive.awt2D.event.iJvMouseListener2D");
			}
			catch(ClassNotFoundException classnotfoundexception) {
				throw new NoClassDefFoundError(classnotfoundexception.getMessage());
			}
		}
		listenerList.add(class1, l);
	}

	/**
	 * Default hit test that never matches; subclasses that want to respond to points override it.
	 */
	public boolean contains(JvPoint2D pt) { return false; }

	/**
	 * Runs before dispatch: returning true consumes the event and no other hook sees it. The
	 * default returns false, so dispatch always happens unless overridden.
	 */
	protected boolean doMouse(JvMouseEvent2D evt) { return false; }

	public final void draw(JvGraphics2D g) { onDraw(g); }

	public boolean getVisible() { return visible; }

	public iJvWidget2D getWidget() { return widget; }

	protected void onBeginMouseDrag(JvMouseEvent2D jvmouseevent2d) {}

	protected void onDraw(JvGraphics2D g) { }

	protected void onEndMouseDrag(JvMouseEvent2D jvmouseevent2d) {}

	/**
	 * Runs before key dispatch; returning true stops processKey there. The default returns false.
	 */
	protected boolean onKey(JvKeyEvent2D e) { return false; }

	protected void onKeyPress(JvKeyEvent2D key) { }

	protected void onKeyRelease(JvKeyEvent2D key) { }

	protected void onMouseClick(JvMouseEvent2D evt) { }

	protected void onMouseDrag(JvMouseEvent2D evt) { }

	protected void onMouseEnter(JvMouseEvent2D evt) { }

	protected void onMouseExit(JvMouseEvent2D evt) { }

	protected void onMouseMove(JvMouseEvent2D evt) { }

	protected void onMousePress(JvMouseEvent2D evt) { }

	protected void onMouseRelease(JvMouseEvent2D evt) { }

	public final void processKey(JvKeyEvent2D e) {
		// For example, if onKey returns true for an event with ID 401, onKeyPress is not called.
		if(onKey(e)) {
			return;
		}
		// Only ID 401 reaches onKeyPress and only ID 402 reaches onKeyRelease; any other ID is
		// ignored.
		switch(e.getID()) {
			case 401: 
				onKeyPress(e);
				// fall through
			default:
				break;
			case 402: 
				onKeyRelease(e);
				break;
		}
	}

	public final void processMouse(JvMouseEvent2D e) {
		if(doMouse(e)) {
			return;
		}
		// Each mouse ID from 500 to 506 routes to its own hook; any other ID does nothing.
		switch(e.getID()) {
			case 504: 
				onMouseEnter(e);
				break;
			case 505: 
				onMouseExit(e);
				break;
			case 503: 
				onMouseMove(e);
				break;
			case 500: 
				onMouseClick(e);
				break;
			case 501: 
				isMouseDown = true;
				onMousePress(e);
				break;
			// A release that ends a drag calls onEndMouseDrag instead of onMouseRelease, so a
			// subclass sees exactly one of the two per release.
			case 502: 
				isMouseDown = false;
				if(isMouseDragging) {
					isMouseDragging = false;
					onEndMouseDrag(e);
				} else {
					onMouseRelease(e);
				}
				break;
			// Trace: the first 506 sets the flag and calls only onBeginMouseDrag; a second 506
			// calls onMouseDrag; a later 502 clears the flag and calls onEndMouseDrag. The first
			// drag event is never passed to onMouseDrag.
			case 506: 
				if(!isMouseDragging) {
					isMouseDragging = true;
					onBeginMouseDrag(e);
				} else {
					onMouseDrag(e);
					return;
				}
				break;
		}
	}

	/**
	 * Uses the same cached class as addKeyListener, so the listener is looked up under the key it
	 * was filed with.
	 */
	public synchronized void removeKeyListener(iJvKeyListener2D l) {
		Class class1 = class$jive$awt2D$event$iJvKeyListener2D;
		if(class1 == null)
			try {
				class1 = class$jive$awt2D$event$iJvKeyListener2D = Class.forName("jive.awt2D.event.iJvKeyListener2D");
			}
			catch(ClassNotFoundException classnotfoundexception) {
				throw new NoClassDefFoundError(classnotfoundexception.getMessage());
			}
		listenerList.remove(class1, l);
	}

	/**
	 * Mirrors addMouseListener's class lookup so the removal targets the same entry.
	 */
	public synchronized void removeMouseListener(iJvMouseListener2D l) {
		Class class1 = class$jive$awt2D$event$iJvMouseListener2D;
		if(class1 == null)
			try {
				class1 = class$jive$awt2D$event$iJvMouseListener2D = Class.forName("jive.awt2D.event.iJvMouseListener2D");
			}
			catch(ClassNotFoundException classnotfoundexception) {
				throw new NoClassDefFoundError(classnotfoundexception.getMessage());
			}
		listenerList.remove(class1, l);
	}

	public void setVisible(boolean v) { visible = v; }

	public void setWidget(iJvWidget2D w) { widget = w; }
}
