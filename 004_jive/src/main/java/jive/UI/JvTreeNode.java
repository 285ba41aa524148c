package jive.UI;

import java.awt.Image;
import java.io.Serializable;

import jive.awt.JvSystemImage;

/**
 * Used by JvTreeView to represent nodes in a tree.
 * <p>
 * Is not documented in detail. Please refer to the JvTreeView source
 * code documentation for more information.
 */
public class JvTreeNode implements Serializable {

    protected JvTreeNode sibling; // sibling node, if any.
    protected JvTreeNode child; // child node, if any
    protected JvTreeNode parent; // parent node, if any
    protected String text; // text for this node
    /**
     * The images are transient, so after deserialization both are null and getImage returns null.
     */
    protected transient Image collapsedImage; // image we show (if any) while
    // the node is collapsed.
    protected transient Image expandedImage; // image we show (if any) while
    // the node is expanded
    protected int childCount; // number of children we have
    protected Object dataObject; // specific data object...
    /**
     * May be null. Every redraw request below checks for it first.
     */
    protected JvTreeView treeView; // the view used to display this node...

    /**
     * -1 means no depth has been assigned yet.
     */
    protected int depth = -1; // logical "depth" in the screen display
    protected boolean isExpanded = false;
    protected boolean hidden;

    /**
     * Creates an uninitialised node; for use by subclasses.
     */
    protected JvTreeNode() {
    }

    /**
     * Create a node for later insertion into the tree
     * 
     * @param displayStr the text for this node
     * @param cimg the collapsed image for this node
     * @param eimg the expanded image for this node
     * @param tblObj the tree view this node will be inserted in.
     */
    public JvTreeNode(String displayStr, Image cimg, Image eimg, JvTreeView tblObj) {
        text = displayStr;
        sibling = null;
        child = null;
        collapsedImage = cimg;
        expandedImage = eimg;
        childCount = 0;
        dataObject = null;
        treeView = tblObj;
    }

    /**
     * Create a node without images. This is a no-image version of the
     * constructor above.
     * 
     * @param displayStr the text for this node
     * @param tblObj the tree view this node will be inserted in.
     */
    public JvTreeNode(String displayStr, JvTreeView tblObj) {
        this(displayStr, null, null, tblObj);
    }

    /**
     * Collapse this node
     */
    public void collapse() {
        // Always clears the flag and redraws, even when the node is already collapsed.
        isExpanded = false;
        if (treeView != null) {
            treeView.triggerRedraw();
        }
    }

    /**
     * Expand this node
     */
    public void expand() {
        // A node without a child cannot become expanded, so isExpanded stays false.
        if (!isExpandable()) {
            return;
        } else {
            isExpanded = true;
            if (treeView != null) {
                treeView.triggerRedraw();
            }
        }
    }

    /**
     * @return the child of this node
     */
    public JvTreeNode getChild() {
        return child;
    }

    /**
     * @return the number of children this node has
     */
    public int getChildCount() {
        return childCount;
    }

    /**
     * @return the data object held by this node.
     */
    public Object getDataObject() {
        return dataObject;
    }

    /**
     * @return the depth of this node
     */
    public int getDepth() {
        return depth;
    }

    /**
     * @return the image displayed for this node, or null if no image is
     * displayed
     */
    public java.awt.Image getImage() {
        // An expanded node without an expanded image falls back to the collapsed image.
        if (isExpanded && expandedImage != null) {
            return this.expandedImage;
        }
        return this.collapsedImage;
    }

    /**
     * @return the parent of this node
     */
    public JvTreeNode getParent() {
        return parent;
    }

    /**
     * @return the sibling of this node
     */
    public JvTreeNode getSibling() {
        return sibling;
    }

    /**
     * @return the text displayed in this node
     */
    public String getText() {
        return text;
    }

    /**
     * Is one of this node's children visible? return true if it is, false
     * otherwise.
     * 
     * @return true if a child of the node is visible, false otherwise.
     */
    public boolean isAChildVisible() {
        // Checks the first child, then its following siblings. Only when all are hidden, or there
        // is no child, is the result false.
        if (child == null) {
            return false;
        } else if (!child.isHidden()) {
            return true;
        } else if (child.sibling == null) {
            return false;
        } else {
            return child.isASiblingVisible();
        }

    }

    /**
     * Is one of this node's following siblings visible? return true if it
     * is, false otherwise.
     * 
     * @return true if a following sibling is visible, false otherwise.
     */
    public boolean isASiblingVisible() {
        if (sibling == null) {
            return false;
        } else if (!this.sibling.isHidden()) {
            return true;
        } else {
            JvTreeNode savenode = this.sibling;
            // Walks the rest of the sibling chain after the first hidden sibling, stopping at the
            // first visible node or the end of the chain.
            for (;;) {
                if (savenode.sibling == null) {
                    return false;
                } else {
                    savenode = savenode.sibling;

                    if (!savenode.isHidden()) {
                        return true;
                    }
                }
            }
        }
    }

    /**
     * Can this node be expanded? Return true if it has children.
     * 
     * @return true if this node can be expanded, false otherwise.
     */
    public boolean isExpandable() {
        if (child == null) {
            return false;
        }
        return true;
    }

    /**
     * Is this node marked as expanded?
     * 
     * @return true if the node is marked as being expanded, otherwise
     * false
     */
    public boolean isExpanded() {
        return isExpanded;
    }

    /**
     * Is this node hidden?
     * 
     * @return true if the node is hidden, otherwise false
     */
    public boolean isHidden() {
        return hidden;
    }

    /**
     * Set the image to display when the node is collapsed.
     * 
     * @param image the collapsed image (or null to set no image to
     * display)
     */
    public void setCollapsedImage(Image image) {
        this.collapsedImage = image;

        // Redraws only when the collapsed image is the one shown.
        if ((!isExpanded() || expandedImage == null) && treeView != null) {
            treeView.triggerRedraw();
        }
    }

    /**
     * Set the object associated with this node.
     * 
     * @param obj the object.
     */
    public void setDataObject(Object obj) {

        dataObject = obj;
    }

    /**
     * Set the depth of the node. Should be used internally.
     * 
     * @param depth the depth (a value of -1 indicates no depth is set)
     */
    public void setDepth(int depth) {
        this.depth = depth;
    }

    /**
     * Set the image displayed when the node is expanded.
     * 
     * @param image the image to display for this expanded node (or
     * null for no image)
     */
    public void setExpandedImage(Image image) {
        this.expandedImage = image;

        // Redraws only when the node is expanded and its expanded image is the one shown.
        if (isExpanded() && treeView != null) {
            treeView.triggerRedraw();
        }
    }

    /**
     * Hide this node from view.
     * 
     * @param hide true if the node is to be hidden, false otherwise.
     */
    public void setHidden(boolean hide) {
        hidden = hide;

        if (treeView != null) {
            // Repaints on every call, even when the hidden flag did not change.
            treeView.repaint(true);
        }

    }

    /**
     * Set the icons for the node
     * 
     * @param collapsedImage the image name for the collapsed node
     * @param expandedImage the image name for the expanded node
     */
    public void setIcons(String collapsedImage, String expandedImage) {
        // Each setter may trigger its own redraw, so one call can redraw up to once per image.
        setCollapsedImage(JvSystemImage.getImage(collapsedImage));
        setExpandedImage(JvSystemImage.getImage(expandedImage));
    }

    /**
     * Change the displayed text in the node and trigger a redraw of the
     * tree view.
     * 
     * @param txt the new text for the node.
     */
    public void setText(String txt) {
        // Throws NullPointerException for a null argument, before any redraw.
        text = new String(txt);
        if (treeView != null) {
            treeView.triggerRedraw();
        }
    }

    /**
     * Toggle the node between expanding and collapsing.
     */
    public void toggle() {
        if (isExpanded) {
            collapse();
        } else {
            if (isExpandable()) {
                expand();
            }
        }
    }

}
