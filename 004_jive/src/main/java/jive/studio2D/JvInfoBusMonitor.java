package jive.studio2D;

import jive.awt.JvFrame;
import jive.awt.event.JvChangeEvent;
import jive.awt.event.JvChangeListener;
import jive.awt.event.JvEventListenerList;
import jive.infobus.JvController;

/**
 * JvInfoBusMonitor
 *
 */
public class JvInfoBusMonitor extends JvController  {

  JvFrame frame;
  public JvInfoBusMonitor()
  {
      super();
      frame = new JvFrame("Monitor");
  }
  /**
   * *** ChangeListener support ***
   */
    protected JvEventListenerList listenerList = new JvEventListenerList();

    public void addChangeListener(JvChangeListener l) {
        listenerList.add(
          jive.awt.event.JvChangeListener.class, l);
    }

    public void removeChangeListener(JvChangeListener l) {
        listenerList.remove(
          jive.awt.event.JvChangeListener.class, l);
    }

    // Notify all listeners that have registered interest for
    // notification on this event type.
    protected void fireStateChanged() {
      Object[] listeners = listenerList.getListenerList();
      // Process the listeners last to first, notifying
      // those that are interested in this event
      for (int i = listeners.length-2; i>=0; i-=2) {
        if (listeners[i]==jive.awt.event.JvChangeListener.class) {
          // A fresh event is built for each matching listener.
          JvChangeEvent changeEvent = new JvChangeEvent(this);
          ((jive.awt.event.JvChangeListener)
            listeners[i+1]).stateChanged(changeEvent);
        }
      }
    }



  /**
   * Either list change fires the same event, so listeners should refresh both lists.
   */
  protected void onConsumersListChange()
  {
    // do refresh
    fireStateChanged();
  }

  protected void onProducersListChange()
  {
    // do refresh
    fireStateChanged();
  }

}
