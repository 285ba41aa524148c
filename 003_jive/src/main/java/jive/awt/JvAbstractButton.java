package jive.awt;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

/**
 * Base of the push buttons: pressed between mouse press and release, and an ActionEvent to the
 * listeners when an enabled button is released over itself after a press.
 */
public class JvAbstractButton extends JvComponent
{
    protected boolean pressed = false;

    public JvAbstractButton() {
        super();
    }

    public void addActionListener(ActionListener l) {
        listenerList.add(ActionListener.class, l);
    }

    public void removeActionListener(ActionListener l) {
        listenerList.remove(ActionListener.class, l);
    }

    /**
     * The command carried by the ActionEvent; none here.
     */
    public String getActionCommand() {
        return null;
    }

    protected void fireActionPerformed() {
        Object[] listeners = listenerList.getListenerList();
        ActionEvent e = null;
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            if (listeners[i] == ActionListener.class) {
                if (e == null) e = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, getActionCommand());
                ((ActionListener)listeners[i + 1]).actionPerformed(e);
            }
        }
    }

    protected void onMousePress(MouseEvent e) {
        pressed = true;
        repaint();
    }

    protected void onMouseRelease(MouseEvent e) {
        boolean click = pressed && contains(e.getX(), e.getY());
        pressed = false;
        repaint();
        if (click && isEnabled()) fireActionPerformed();
    }

    protected void onMouseExit(MouseEvent e) {
        if (pressed) {
            pressed = false;
            repaint();
        }
    }
}
