/*
 * Component whose centre is filled by a single AWT TextArea, kept package-visible so that
 * JvDebugOutputStream can append to it.
 */
package jive.debug;

import java.awt.BorderLayout;
import java.awt.TextArea;

import jive.awt.JvComponent;

public class JvOutConsole extends JvComponent {
    TextArea area;

    public JvOutConsole() {
        super();
        this.setLayout(new BorderLayout());
        area = new TextArea();
        this.add(BorderLayout.CENTER, area);
    }
}
