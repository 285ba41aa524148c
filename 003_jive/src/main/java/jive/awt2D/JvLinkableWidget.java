package jive.awt2D;

import java.awt.Cursor;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.URL;

import jive.awt2D.event.JvMouseEvent2D;

/**
 * A link (usually, an URL and think of it as a a shortcut on the desktop)
 * can be associated with a linkable widget. By double-clicking on the widget,
 * the associated link will be loaded into the browser.
 * @see iJvBrowser2D
 */
public abstract class JvLinkableWidget extends JvConnectableWidget 
    implements iJvLinkable2D, Serializable {

  static final long serialVersionUID = 4895823772769145605L;

  // Base properties. Transient; written and read by writeObject and
  // readObject.
  protected transient String fieldLinkURL = "";

  /**
   * Gets the URL link for this widget (empty string is no link).
   * @return String The URL.
   */
  public String getLinkURL() {
    return fieldLinkURL;
  }

  /**
   * Returns whether there is a valid link URL field or not.
   */
  private boolean isValidLinkURL() {
    // Null or empty both mean the widget has no link.
    if (fieldLinkURL == null) return false;
    if (fieldLinkURL.equals("")) return false;
    return true;
  }

  /**
   * Overwrites the default. If there is an URL associated with
   * this widget, a double click loads it into the browser.
   * @param e JvMouseEvent2D The mouse event.
   */
  protected void onMouseClick(JvMouseEvent2D e) {
    // Check if valid URL
    if (isValidLinkURL() && (e.getClickCount() >= 2)) {
      // Load the URL in the browser (if any)
      iJvBrowser2D b = getBrowser();
      // Without a browser a double click does nothing.
      if (b == null) return;
      // A malformed link or a browser failure is silently ignored.
      try {
        URL here = b.getPage();
        URL f = new URL(here, fieldLinkURL);
        b.setPage(f);
      } catch (Exception ignore) {
      }
    }
  }

  /**
   * Overwrites the default. If there is an URL associated with
   * this widget, we work on the mouse entering the widget, by setting
   * a different cursor.
   * @param e JvMouseEvent2D The mouse event.
   */
  protected void onMouseEnter(JvMouseEvent2D e) {
    // Check if valid URL
    if (isValidLinkURL()) {
      // Set hand cursor
      setCursor(new Cursor(Cursor.HAND_CURSOR));
    }
  }

  /**
   * Overwrites the default. Resets the cursor when the mouse
   * exits the widget.
   * @param e JvMouseEvent2D The mouse event.
   */
  protected void onMouseExit(JvMouseEvent2D e) {
    // Reset cursor
    setCursor(null);
  }

  /**
   * Reads the link URL from the stream.
   */
  private void readObject(ObjectInputStream in)
      throws IOException, ClassNotFoundException {
        // Read base properties
        fieldLinkURL = in.readUTF();
  }

  /**
   * Sets the URL link for this widget. A link is used when
   * loading the URL into the browser when the widget gets double-clicked.
   * @param u String The URL link for this widget.
   */
  public void setLinkURL(String u) {
    // Null is rejected and the old link kept, so writeObject's writeUTF never gets null from here.
    if ( u == null) return;
    // Make path if needed.
    String withfile = parseFileName(u);
    // Sets the property
    String old = fieldLinkURL;
    fieldLinkURL = withfile;
    firePropertyChange("linkURL", old, fieldLinkURL);
  }

  /**
   * Writes the link URL to the stream.
   */
  private void writeObject(ObjectOutputStream out)
      throws IOException {
        // The only field stored; readObject reads it back with readUTF.
        out.writeUTF(fieldLinkURL);
  }
}
