package jive.UI;

// Interface: JvListViewListener
// Listener interface for the JvListView object.
//
// These are the routines needed for the JvListView object's listener to handle
// events.

public interface JvListViewListener {

  // Methods called from the JvListView object
  public void runItem(JvListView parent, int item);
  /**
   * Called with true on a click, and with false for each row dropped by setSelIndex.
   */
  public void selectItem(JvListView parent, int item, boolean selected);
}
