/*
 * Callback contract for key pressed, released and typed events on 2D widgets.
 */
package jive.awt2D.event;

public interface iJvKeyListener2D extends iJvEventListener2D {

  void keyPressed(JvKeyEvent2D e);

  void keyReleased(JvKeyEvent2D e);

  void keyTyped(JvKeyEvent2D e);
}
