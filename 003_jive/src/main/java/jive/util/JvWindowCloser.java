package jive.util;

import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Disposes its window when the user closes it.
 */
public class JvWindowCloser extends WindowAdapter {

    public JvWindowCloser(Window window) {
        window.addWindowListener(this);
    }

    public void windowClosing(WindowEvent e) {
        e.getWindow().dispose();
    }
}
