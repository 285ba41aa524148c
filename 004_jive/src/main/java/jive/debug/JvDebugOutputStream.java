/*
 * OutputStream that appends each written byte, cast to a char, to the console's text area; bytes
 * written before setOutConsole is called are dropped.
 */
package jive.debug;

import java.io.IOException;
import java.io.OutputStream;

public class JvDebugOutputStream extends OutputStream {

    public JvDebugOutputStream() {
        super();
    }

    JvOutConsole out = null;
    public void setOutConsole(JvOutConsole outConsole) {
        out = outConsole;
    }

    public void write(int b) throws IOException {
        char[] c = new char[1];
        c[0] = (char) b;
        if (out != null) {
            out.area.appendText(new String(c));
        }
    }

}
