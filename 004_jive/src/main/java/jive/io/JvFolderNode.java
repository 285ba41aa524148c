/*
 * Represents one directory as a node in a tree view, counting its files and subfolders and summing
 * file sizes when its folder is set. Subfolder nodes are made lazily: setFolder adds only a "..."
 * placeholder child when subfolders exist. expand calls onExpand, which swaps the placeholder for
 * real folder nodes the first time subfolders are found.
 */
package jive.io;

import java.awt.Image;
import java.io.File;
import java.util.Date;
import java.util.Vector;

import jive.UI.JvTreeNode;
import jive.UI.JvTreeView;

 public class JvFolderNode extends JvTreeNode {
    protected File   directory     = null;
    /**
     * Counts and size are filled by setFolder from the directory's direct entries; folder_size
     * grows further as onExpand adds each child's size.
     */
    protected long   folder_folders= 0;
    protected long   folder_files  = 0;
    protected long   folder_size   = 0;

    /**
     * When true, setFolder builds child nodes for every subfolder at once, recursively; it starts
     * false.
     */
    protected boolean recurse      = false;
    protected boolean recursed     = false;

    protected JvFolderNode(String label, JvTreeView tree) {
        super(label, tree);
    }

    protected JvFolderNode(String label, Image image, Image selimage, JvTreeView tree) {
        super(label, image, selimage, tree);
    }

    public JvFolderNode(File dir, JvTreeView tree) {
        this(dir.getName(), null, null, tree);
        setFolder(dir);
    }

    public void expand() {
        // Children are created before the tree's own expand runs, so the node already holds its
        // subfolders when it opens.
        onExpand();
        super.expand();
    }

    public Date getDate() {
        return new Date(directory.lastModified());
    }

    public File getFolder() {
        return directory;
    }

    public long getSize() {
        return folder_size;
    }

    public boolean isExpandable() {
        return super.isExpandable();
    }

    /**
     * Returns only regular files, directories excluded; when list gives null, as for an unreadable
     * directory, the vector is empty.
     */
    public Vector listFiles() {
        Vector v = new Vector(16,16);
        try {
            String path = directory.getPath();
            String[] tmp = directory.list();
            File f = null;

            for (int i=0; tmp != null && i<tmp.length; i++) {
                 f = new File(path,tmp[i]);
                 if (f==null)
                     break;
                 if (f.isFile()) {
                     v.addElement(f);
                 }
            }
        }
        catch(Exception e) {
            System.out.println("ListFiles: "+e.toString());
        }
        return v;
    }

    public Vector listFolders() {
        Vector v = new Vector(16,16);
        try {
            String[] tmp = directory.list();
            File f = null;

            for (int i=0; tmp != null && i<tmp.length; i++) {
                 f = new File(directory.getPath(),tmp[i]);
                 if (f==null)
                     break;
                 if (f.isDirectory()) {
                     v.addElement(f);
                 }
            }
        }
        catch(Exception e) {
            System.out.println("ListFolders: "+e.toString());
        }
        return v;
    }

    private void onExpand() {
        try {
            if (!recursed) {
                // A single non-folder child is the "..." placeholder from setFolder, removed
                // before the real subfolders are added.
                if (getChildCount() == 1) {
                    JvTreeNode np = getChild();
                    if (!(np instanceof JvFolderNode))
                        treeView.remove(np);
                }

                Vector v = listFolders();
                if (v.size()>0) {
                    for(int i=0; i<v.size(); i++) {
                        JvFolderNode node = new JvFolderNode((File) v.elementAt(i), treeView);
                        treeView.addChild(node, this);
                        folder_size  += node.getSize();
                        node  = null;
                    }
                    // Set only after subfolders were found and added, so later expansions do not
                    // add them twice; a folder with none stays unmarked.
                    recursed = true;
                }
            }
        }
        catch(Exception e) {
            System.err.println("onExpand : "+e.toString());
        }
    }

    /**
     * Example: two files of 100 and 50 bytes plus one subfolder give folder_files 2, folder_size
     * 150, folder_folders 1, and a "..." child that makes the node expandable.
     */
    public void setFolder(File dir) {
        directory     = dir;
        folder_size   = 0;
        folder_folders= 0;
        folder_files  = 0;

        try {
            String[] tmp = directory.list();
            File f   = null;

            for (int i=0; tmp != null && i<tmp.length; i++) {
                 f = new File(directory.getPath(),tmp[i]);
                 if (f==null)
                     break;
                 if (f.isFile()) {
                     folder_files   ++;
                     folder_size   += f.length();
                 }
                 else
                 if (f.isDirectory()) {
                     folder_folders ++;
                     if (recurse) {
                         JvFolderNode node = new JvFolderNode(f, treeView);
                         treeView.addChild(node, this);
                         folder_size  += node.getSize();
                         node = null;
                     }
                 }
            }

            // The placeholder lets a folder that is not yet expanded show that it has subfolders.
            if (listFolders().size()>0) {
                JvTreeNode np = new JvTreeNode("...", treeView);
                treeView.addChild(np, this);
            }
        }
        catch(Exception e) {
            System.out.println("setFolder: "+e.toString());
        }
    }
 }
