package jive.io;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;

import jive.UI.JvDialogWindow;

 /**
  * A dialog that hosts a JvFileManager and reports its current folder and file as path strings.
  */
 public class JvFileChooser extends JvDialogWindow implements iJvFileChooser {

    private int mode = LOAD;
    private JvFileManager fm = null;

    public JvFileChooser(Frame owner, String title, int mode) {
        super(owner, title);
        // option flags passed to JvDialogWindow.setOptions()
        int option = 3;
        this.mode = mode;
        // Modes other than LOAD and SAVE, such as SELECT_FOLDER, keep the default option value 3.
        switch (mode) {
            case LOAD:
                option = 4194306;
                break;
            case SAVE:
                option = 2097154;
                break;
        }
        setOptions(option);

        fm = new JvFileManager();
    }

    public void addFilter(String[] ext, String name) {
       fm.addFilter(new JvFileFilter(ext, name));
    }

    public void addFilter(JvFileFilter f) {
       fm.addFilter(f);
    }

    /**
     * Returns null when no file is selected; the selection is cleared each time the file list is
     * refilled.
     */
    public String getFile() {
        String fp = null;

        if (fm.getFile() != null)
            fp = fm.getFile().getPath();

        return fp;
    }

    public String getFolder() {
        String fp = null;

        if (fm.getFolder() != null)
            fp = fm.getFolder().getPath();

        return fp;
    }

    public void setFolder(String folder) {}

    /** Keeps the size set in setupDialog: the dialog is laid out, not packed. */
    public void Layout() {
        doLayout();
    }

    public void setupDialog() {
        super.setupDialog();

        setLayout(new BorderLayout());
        add("Center", fm);
        setResizable(true);
        setModal(true);

        // The dialog is 20 pixels narrower and 40 lower than the screen; a 1024x768 screen gives
        // 1004x728, which show() centres at (10,20).
        Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
        d.width -= 20;
        d.height -= 40;
        setLocation(10, 10);
        setSize(d);
    }
}
