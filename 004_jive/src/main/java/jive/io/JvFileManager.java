/*
 * Builds a panel that browses the disk: a drive list and a folder tree on the left, the filtered
 * files of the chosen folder beside them, an image preview, and a name field below. Every widget
 * reports to itemStateChanged, which dispatches on the event source. A drive choice rebuilds the
 * tree through setRoot, and a folder choice records the folder and refills the file list. A filter
 * choice swaps the active filter and relists the same folder, and a file choice records the file
 * and previews it. The files vector is kept parallel to fileList so a list row picks its File
 * directly, and getFile and getFolder expose the result.
 */
package jive.io;

import java.awt.BorderLayout;
import java.awt.Choice;
import java.awt.List;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.util.Vector;

import jive.UI.JvSplitPanel;
import jive.UI.JvToolbar;
import jive.UI.JvTreeNode;
import jive.UI.JvTreeView;
import jive.UI.iJvToolbarListener;
import jive.awt.JvButton;
import jive.awt.JvComponent;
import jive.awt.JvImageView;
import jive.lang.JvSystem;

/** This is a file manager component */
public class JvFileManager
    extends JvComponent
    implements ItemListener, iJvToolbarListener {

    static final int idOK     = 101;
    static final int idCancel = 102;

    private JvTreeView folderTree;
    private JvToolbar  toolBar;
    private List       fileList;
    private Choice     driveCombo;
    private Choice     filterCombo;
    private TextField  nameEdt;
    private JvSplitPanel split;
    private JvImageView preview;

    /**
     * Chosen by the host's separator character, so the drives and the tree root depend on the
     * system; on Windows the first root is the A:\ floppy entry.
     */
    private JvFileSystem fileSystem = JvFileSystem.getFileSystem();
    private File root               = null;
    private File folder             = null;
    private File file               = null;
    /**
     * Remembered so a filter change can relist the same folder; null until a folder is picked and
     * again after every setRoot.
     */
    private JvFolderNode selectedNode = null;
    /**
     * Holds the accepted files of the current folder in the same order as fileList's rows, so row
     * i is files.elementAt(i); null before any folder is listed.
     */
    private Vector files            = null;

    // filter related data
    private Vector filters          = new Vector();
    /**
     * Null means no filtering; the combo's first entry maps to null rather than to the "All files"
     * filter object.
     */
    private JvFileFilter fileFilter = null;

    /** Creates a file manager component.
     * All the needed GUI elements are created and initialized.
     */
    public JvFileManager() {
        super();

        setLayout(new BorderLayout());

        split = new JvSplitPanel(1);
        folderTree  = new JvTreeView();
        fileList    = new List();
        driveCombo  = new Choice ();
        filterCombo = new Choice ();
        nameEdt     = new TextField();

        Panel p1 = new Panel();
        p1.setLayout(new BorderLayout());
        p1.add("Center", folderTree);
        p1.add("North",  driveCombo);

        Panel p2 = new Panel();
        p2.setLayout(new BorderLayout());
        p2.add  ("Center", fileList);
        p2.add  ("South" , filterCombo);

        // create preview
        preview = new JvImageView();

        // Panes are added left to right as folder pane, file pane, preview, then a null pane.
        add     ("Center", split  );
        split.addPane(p1);
        split.addPane(p2);
        split.addPane(preview);
        split.addPane(null);
        add     ("South" , nameEdt);

        folderTree.addItemListener (this);
        driveCombo.addItemListener (this);
        filterCombo.addItemListener(this);
        fileList.addItemListener   (this);

        // "All files" must sit at index 0 before callers add filters, because itemStateChanged
        // treats combo index 0 as no filter and uses the same index into filters for every other
        // entry.
        resetFilter();

        fillDrives  ();

        // The tree starts at the first drive listed; choosing a drive in driveCombo replaces it.
        setRoot(fileSystem.getRoots()[0]);
    }

    /**
     * With no active filter every file passes; otherwise the filter alone decides.
     */
    public boolean accept(File f) {
        boolean accepted = true;
        if (fileFilter != null)
            accepted = fileFilter.accept(f);
        return accepted;
    }

    public void addFilter(JvFileFilter f) {
        // Duplicates, by equals, are ignored, so filters and filterCombo stay the same length and
        // index i in one matches index i in the other.
        if (!filters.contains(f)) {
            filters.addElement(f);

            filterCombo.add(f.getDescription());
        }
    }

    /** This abstract method must be implemented in all the classes
     *  which want to receive messags from a toolbar
     */
    public void buttonPressed(JvButton button, int xloc, int yloc) {
    }

    // create file object
    private File createFile(String path) {
        File f = null;

        try {
            f = new File(path);
        }
        catch(Exception e) {
            System.err.println(toString()+" ERROR CreateFile() : "+e.toString());
        }

        return f;
    }

    /**
     * Clears the old image first, so a file with no extension or an unsupported one leaves the
     * preview empty; the extension is lowercased before matching, so JPG becomes jpg and is shown
     * like gif and jpeg.
     */
    protected void doPreview(File file) {
        preview.setImage(null);

        String ext = JvSystem.getFileExtension(file);

        if (ext == null || ext.equals(""))
            return;

        if ("gif".equals(ext.toLowerCase())) {
            preview.setImagePath(file.getPath());
            return;
        }
        if ("jpg".equals(ext.toLowerCase())) {
            preview.setImagePath(file.getPath());
            return;
        }
        if ("jpeg".equals(ext.toLowerCase())) {
            preview.setImagePath(file.getPath());
            return;
        }
    }

    private void fillDrives() {
        driveCombo.removeAll();
        File[] roots = fileSystem.getRoots();
        for (int i = 0; i < roots.length; i++)
            driveCombo.add(roots[i].getPath());
    }

    public File getFile() {
        return file;
    }

    public JvFileFilter getFilter() {
        return fileFilter;
    }

    public File getFolder() {
        return folder;
    }

    /**
     * Only SELECTED events are acted on; other state changes fall through each switch, and the
     * method returns after the first source that matches.
     */
    public void itemStateChanged(ItemEvent e) {
        // handle folder tree events first
        if (folderTree.equals(e.getSource())) {
            switch (e.getStateChange()) {
                case ItemEvent.SELECTED: {
                    // Nodes that are not folder nodes, such as the "..." placeholder child, are
                    // ignored and leave the current folder unchanged.
                    JvTreeNode n = folderTree.getSelectedNode();
                    if (n != null && n instanceof JvFolderNode) {
                        selectedNode = (JvFolderNode) n;
                        folder = selectedNode.getFolder();
                        listFiles(selectedNode);
                    }
                }
                break;
            }
            return;
        }

        // handle driveCombo events
        if (driveCombo.equals(e.getSource())) {
            switch (e.getStateChange()) {
                case ItemEvent.SELECTED: {
                    // The item is a root path string added by fillDrives; if turning it into a
                    // File fails, null is passed and setRoot leaves the tree empty.
                    setRoot(createFile(driveCombo.getSelectedItem()));
                }
                break;
            }
            return;
        }

        // handle fileList events
        if (fileList.equals(e.getSource())) {
            switch(e.getStateChange()) {
                case ItemEvent.SELECTED:
                    file = null;
                    if (files != null) {
                        // Relies on files mirroring fileList row for row, as built by listFiles.
                        int index  = fileList.getSelectedIndex();
                        File f = (File) files.elementAt(index);
                        if (f != null)
                            file = f;
                    }
                    doPreview(file);
                break;
            }
            return;
        }

        // handle filter events
        if (filterCombo.equals(e.getSource())) {
            switch(e.getStateChange()) {
                case ItemEvent.SELECTED: {
                    int ndx = filterCombo.getSelectedIndex();
                    // Index 0 is the "All files" entry from resetFilter, so it clears the filter;
                    // other indexes read the matching JvFileFilter from filters.
                    if (ndx==0) {
                        setFilter(null);
                    }
                    else {
                        Object o = filters.elementAt(ndx);
                        if (o!=null) {
                            setFilter((JvFileFilter) o);
                        }
                        else {
                            setFilter(null);
                        }
                    }
                    // Relists the current folder under the new filter; with no folder chosen,
                    // selectedNode is null and listFiles only prints the failure.
                    listFiles(selectedNode);
                }
                break;
            }
            return;
        }
    }

    /**
     * Clears the chosen file, then rebuilds files and fileList together from the node's regular
     * files, keeping those the filter accepts; a failure is printed and the lists stay as far as
     * they got.
     */
    public void listFiles(JvFolderNode node) {
        file = null;
        try {
            Vector all = node.listFiles();
            // keep only the listed files so list indexes match
            files = new Vector();
            fileList.removeAll();
            for (int i=0; i<all.size(); i++) {
                File f = (File) all.elementAt(i);
                if (accept(f)) {
                    files.addElement(f);
                    fileList.add(f.getName());
                }
            }
        }
        catch(Exception e) {
            System.out.println("ListFiles: "+e.toString());
        }
    }

    /**
     * Drops the active filter and every added filter, then puts the "All files" entry back as
     * index 0 of both lists.
     */
    public void resetFilter() {
        fileFilter = null;
        filters.removeAllElements();
        filterCombo.removeAll();

        JvFileFilter f = new JvFileFilter(new String[]{"*"}, "All files");
        filters.addElement(f);
        filterCombo.add(f.getDescription());
    }

    public void setFilter(JvFileFilter f) {
        fileFilter = f;
    }

    /** This abstract method is called before mouse over a button.
     *  Its implementaion must change the current hint text on the status
     *  bar.
     */
    public void setHint(JvButton button, int xloc, int yloc, boolean hint) {
    }

    /**
     * Resets every piece of selection state before replacing the tree, so no stale folder, file or
     * file vector survives a drive change; a null root leaves the tree empty.
     */
    private void setRoot(File root) {
        fileList.removeAll();
        folderTree.clear();
        selectedNode = null;
        folder = null;
        file = null;
        files = null;
        this.root = root;
        if (this.root!=null) {
            JvFolderNode np = new JvFolderNode(this.root, folderTree);
            folderTree.append(np);
        }
    }
 }
