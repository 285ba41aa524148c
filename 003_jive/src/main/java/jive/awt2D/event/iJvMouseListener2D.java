/*
 * Callback contract through which 2D widgets report mouse clicks, presses, releases, moves, drags,
 * and the pointer entering or leaving.
 */
package jive.awt2D.event;

public interface iJvMouseListener2D extends iJvEventListener2D {


  void mouseClicked(JvMouseEvent2D e);

  void mouseDragged(JvMouseEvent2D e);
 
  void mouseEntered(JvMouseEvent2D e);

  void mouseExited(JvMouseEvent2D e);

  void mouseMoved(JvMouseEvent2D e);

  void mousePressed(JvMouseEvent2D e);
  
  void mouseReleased(JvMouseEvent2D e);
}
