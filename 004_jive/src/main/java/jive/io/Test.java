/*
 * Small frame for trying the chooser: a toolbar with Save and Cancel buttons, and a status bar
 * that shows the folder and file picked.
 */
package jive.io;

import java.awt.BorderLayout;

import javax.swing.WindowConstants;

import jive.UI.JvToolbar;
import jive.UI.iJvToolbarListener;
import jive.awt.JvButton;
import jive.awt.JvFrame;
import jive.awt.JvStatusbar;

 public class Test extends JvFrame implements iJvToolbarListener {

    JvStatusbar stat;

    public Test() {
        super();

        setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        setContentLayout(new BorderLayout());

        JvToolbar tb = new JvToolbar(this);
        // The button ids drive buttonPressed: id 1 opens the chooser and id 0 exits.
        tb.addClassicButton(1, "Save"  , 64, 24);
        tb.addClassicButton(0, "Cancel", 64, 24);

        addComp("North"  , tb  );

        stat = new JvStatusbar("...");
        addComp("South"  , stat);
        // Wide enough for the folder and file in the status bar.
        setSize(500, 100);
    }

    public void buttonPressed(JvButton button, int xloc, int yloc) {
        switch(button.getID()) {
            case 1:
                JvFileChooser fd = new JvFileChooser(this, "TITLE", iJvFileChooser.LOAD);
                // These filters follow "All files" in the chooser's combo, so the first gets index
                // 1 and the second index 2.
                fd.addFilter(new String[]{"jpg", "gif"}, "JPG & GIFfiles");
                fd.addFilter(new String[]{"j2d"       }, "Jive 2D files"    );
                fd.setVisible(true);

                // A folder or file left unset shows as null in the text, for example null
                // --------- null.
                String txt = fd.getFolder()+ " --------- "+ fd.getFile();
                if (txt != null)
                    stat.setText(txt);
                else
                    stat.setText("NONE");
            break;
            case 0:
                System.exit(0);
            break;
        }
    }

    private void err(Exception e) {
        System.err.println(e.toString());
    }

    public static void main( String args[] ) {
        (new Test()).show();
    }

    private void out(String s) { System.out.println(s); }

    public void setHint(JvButton button, int xloc, int yloc, boolean mouse) {
    }
 }
