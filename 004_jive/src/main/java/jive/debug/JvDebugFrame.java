/*
 * Frame that hides rather than disposes on close and shows a text console in its centre;
 * getOutPrintStream gives a PrintStream whose bytes are appended to that console.
 */
package jive.debug;

import java.awt.BorderLayout;
import java.io.PrintStream;

import javax.swing.WindowConstants;

import jive.awt.JvFrame;

public class JvDebugFrame extends JvFrame {

    public JvDebugFrame() {
        super();
        init();
    }

    public JvDebugFrame(String title) {
        super(title);
        init();
    }

    JvDebugOutputStream outStream = null;
    PrintStream outPrint = null;
    JvOutConsole outConsole = null;

    public PrintStream getOutPrintStream() {
        return outPrint;
    }

    /**
     * Runs after super() returns and after the field initializers have set these fields to null.
     * The console is created before the stream is pointed at it.
     */
    private void init() {
        super.defaultCloseOperation = WindowConstants.HIDE_ON_CLOSE;
        this.setContentLayout(new BorderLayout());
        outConsole = new JvOutConsole();
        this.addComp("Center", outConsole);

        outStream = new JvDebugOutputStream();
        outStream.setOutConsole(outConsole);
        outPrint = new PrintStream(outStream);
    }
}
