/*
 * Routes key and mouse events for a lightweight widget to registered listeners and then to
 * overridable hook methods. processKey and processMouse always notify listeners first. They then
 * give onKey or onMouse a chance to consume the event before dispatching to the specific hook.
 * processMouse also tracks whether a drag is in progress, so a drag sequence yields one begin
 * call, drag calls and one end call instead of plain drag and release calls. Listeners are kept in
 * a list keyed by their interface class, which is resolved once and shared by all instances.
 */
package jive.awt2D.lite;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import jive.awt2D.event.JvEventListenerList2D;
import jive.awt2D.event.JvKeyEvent2D;
import jive.awt2D.event.JvMouseEvent2D;
import jive.awt2D.event.iJvKeyListener2D;
import jive.awt2D.event.iJvMouseListener2D;
import jive.awt2D.iJvKeyInput2D;
import jive.awt2D.iJvMouseInput2D;

public abstract class JvLiteInputWidget extends JvLiteWidget
  implements iJvMouseInput2D, iJvKeyInput2D, Cloneable {

  static final long serialVersionUID = 3835504802579850000L ;

  /**
   * Transient, but still stored explicitly by writeObject.
   */
  protected transient JvEventListenerList2D listenerList = new JvEventListenerList2D();

  /**
   * Set by the first dragged event and cleared by the next release; it chooses between beginning
   * and continuing a drag, and between ending a drag and a plain release.
   */
  private transient boolean isMouseDragging = false;

  private transient boolean isMouseDown = false;

  // lazily resolved listener interface classes, used as keys in listenerList
  static Class keyListenerClass;

  static Class mouseListenerClass;

  public JvLiteInputWidget() {
    super();
  }


  public synchronized void addKeyListener(iJvKeyListener2D l) {
    // Resolves the interface class on first use; if the class is missing, the failure is rethrown
    // as NoClassDefFoundError. removeKeyListener performs the same lookup.
    if(keyListenerClass == null) {
      try {
        keyListenerClass = Class.forName("jive.awt2D.event.iJvKeyListener2D");
      }
      catch(ClassNotFoundException e) {
        throw new NoClassDefFoundError(e.getMessage());
      }
    }

    listenerList.add(keyListenerClass, l);
  }


  public synchronized void addMouseListener(iJvMouseListener2D l) {
    if(mouseListenerClass == null) {
      try {
        mouseListenerClass = Class.forName("jive.awt2D.event.iJvMouseListener2D");
      }
      catch(ClassNotFoundException e) {
        throw new NoClassDefFoundError(e.getMessage());
      }
    }

    listenerList.add(mouseListenerClass, l);
  }

  public Object clone() {
    JvLiteInputWidget widget = (JvLiteInputWidget)super.clone() ;

    // The copy gets an empty listener list and clean press and drag state, so it neither notifies
    // the original's listeners nor inherits a drag in progress.
    widget.listenerList = new JvEventListenerList2D() ;
    widget.isMouseDragging = false ;
    widget.isMouseDown = false ;

    return widget ;
  }


  /**
   * Returning true consumes the event, so onKeyPress or onKeyRelease is skipped; listeners have
   * already been notified by then.
   */
  protected boolean onKey(JvKeyEvent2D evt) {
    return false;
  }

  protected void onKeyPress(JvKeyEvent2D evt) {
  }

  protected void onKeyRelease(JvKeyEvent2D evt) {
  }

  /**
   * Returning true skips the specific mouse hooks and also the press and drag bookkeeping in
   * processMouse.
   */
  protected boolean onMouse(JvMouseEvent2D evt) {
    return false;
  }

  protected void onMouseClick(JvMouseEvent2D evt) {
  }

  protected void onMouseDrag(JvMouseEvent2D evt) {
  }

  protected void onMouseEnter(JvMouseEvent2D evt) {
  }

  protected void onMouseExit(JvMouseEvent2D evt) {
  }

  protected void onMouseMove(JvMouseEvent2D evt) {
  }

  protected void onMousePress(JvMouseEvent2D evt) {
  }

  protected void onMouseRelease(JvMouseEvent2D evt) {
  }


  /**
   * Called instead of onMouseDrag for the first dragged event after the drag flag was clear.
   */
  protected void onBeginMouseDrag(JvMouseEvent2D evt) {
  }

  /**
   * Called instead of onMouseRelease when a release ends a drag.
   */
  protected void onEndMouseDrag(JvMouseEvent2D evt) {
  }

  // event ids: 400 typed, 401 pressed, 402 released
  public final void processKey(JvKeyEvent2D e) {
    switch (e.getID()) {
      case 401:
        listenerList.fireKeyPressed(e);
        break;

      case 402:
        listenerList.fireKeyReleased(e);
        break;

      case 400:
        listenerList.fireKeyTyped(e);
        break;
    }

    // Typed events have no hook of their own and reach only the listeners and onKey.
    if(onKey(e)) {
      return;
    }

    switch (e.getID()) {
      case 401:
        onKeyPress(e);
        break;
      case 402:
        onKeyRelease(e);
        break;
    }
  }

  // event ids: 500 clicked, 501 pressed, 502 released, 503 moved,
  // 504 entered, 505 exited, 506 dragged
  public final void processMouse(JvMouseEvent2D e) {
    switch (e.getID()) {
      case 500:
        listenerList.fireMouseClicked(e);
        break;
      case 501:
        listenerList.fireMousePressed(e);
        break;
      case 502:
        listenerList.fireMouseReleased(e);
        break;
      case 503:
        listenerList.fireMouseMoved(e);
        break;
      case 504:
        listenerList.fireMouseEntered(e);
        break;
      case 505:
        listenerList.fireMouseExited(e);
        break;
      case 506:
        listenerList.fireMouseDragged(e);
        break;
    }

    if(onMouse(e)) {
      return;
    }

    // Example: press, drag, drag, drag, release calls onMousePress, onBeginMouseDrag, onMouseDrag,
    // onMouseDrag, onEndMouseDrag; a press followed by a release with no drag calls onMousePress
    // then onMouseRelease. Other IDs reach no hook.
    switch (e.getID()) {
      case 503:
        onMouseMove(e);
        return;
      case 504:
        onMouseEnter(e);
        return;
      case 505:
        onMouseExit(e);
        return;
      case 501:
        isMouseDown = true;
        onMousePress(e);
        return;
      case 502:
        isMouseDown = false;

        if (isMouseDragging) {
          isMouseDragging = false;
          onEndMouseDrag(e);
        }
        else {
          onMouseRelease(e);
        }
        return;
      case 500:
        onMouseClick(e);
        return;
      case 506:
        if (!isMouseDragging) {
          isMouseDragging = true;
          onBeginMouseDrag(e);
        }
        else {
          onMouseDrag(e);
        }
        return;
    }
  }

  public synchronized void removeKeyListener(iJvKeyListener2D l) {
    if(keyListenerClass == null) {
      try {
        keyListenerClass = Class.forName("jive.awt2D.event.iJvKeyListener2D");
      }
      catch(ClassNotFoundException e) {
        throw new NoClassDefFoundError(e.getMessage());
      }
    }

    listenerList.remove(keyListenerClass, l);
  }

  public synchronized void removeMouseListener(iJvMouseListener2D l) {
    if(mouseListenerClass == null) {
      try {
        mouseListenerClass = Class.forName("jive.awt2D.event.iJvMouseListener2D");
      }
      catch(ClassNotFoundException e) {
        throw new NoClassDefFoundError(e.getMessage());
      }
    }

    listenerList.remove(mouseListenerClass, l);
  }



  /**
   * Only the listener list is written, so the drag and press state start fresh after reading;
   * readObject must read back exactly this one object.
   */
  private void writeObject(ObjectOutputStream out) throws IOException {
    out.writeObject(listenerList);
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    listenerList = (JvEventListenerList2D) in.readObject();
  }
}
