package jive.studio2D;

import java.awt.BorderLayout;

import jive.awt.JvFrame;

/**
* A simple subclass of JvFrame that uses JvMonitor as its content. It also contains
* a main() method that you can use to launch the program.
*/
public class JvMonitorFrame extends JvFrame{
  JvMonitor monitor;
/**
 * JvMonitorFrame constructor.
 */
public JvMonitorFrame() {
    // The default title is Monitor.
    this("Monitor");
}
/**
 * JvMonitorFrame constructor.
 */
public JvMonitorFrame(String title) {
    super(title);
    initFrame();
}
/**
 * Create and initializes frame components
 */
private void initFrame() {
    monitor = new JvMonitor();
    // The monitor panel fills the frame's whole content area.
    this.setContentLayout(new BorderLayout());
    this.addComp("Center",monitor);
    // Frame takes the panel's 484x280 size.
    this.setSize(monitor.getSize());
}
/**
 * Main method.
 */
public static void main(String[] args) {

    // Standalone launch that shows a frame holding one monitor panel.
    JvFrame mf = (JvFrame)new JvMonitorFrame("Monitor");
    mf.show();
}
}
