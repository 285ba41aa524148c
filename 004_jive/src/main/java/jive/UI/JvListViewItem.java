/*
 * Draws one row of a JvListView and carries its tree data: parent item, level, child count and
 * open state. Draw lays out the node box, the icon hook, a selection bar and the text, taking
 * positions from the owning view's indent and columns and from IconSize. DrawIcon does nothing and
 * DrawText draws a fixed string, while DrawString, DrawInteger and DrawLong fit text into a given
 * width. The owner must be set, as addItem and insertItem do, before Draw runs, since Draw reads
 * it.
 */
package jive.UI;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Image;

import jive.awt.JvGraphics;

// Class: JvListViewItem
// A list item for the JvListView object
//
// The items that appear in a JvListView.  This object understands how
// to draw itself on the screen, using a generalized set of routines for
// doing the necessary drawing.

public class JvListViewItem {
  protected Object dataObject = null;
  protected JvListView owner;
  protected Image icon;
  protected boolean isParent;
  protected JvListViewItem parent_item;
  protected int num_children = 0;
  protected boolean nodeOpen;
  protected int level;

  public JvListViewItem(JvListViewItem parent) {
    parent_item = parent;
    owner = null;
    icon = null;
    isParent = false;
    level = 0;
    num_children = 0;
  }

  /**
   * row acts as the x coordinate and left as the y coordinate: the node box is at row, the icon at
   * row + 14, and the text at row + 18 + icon width.
   */
  public void Draw(JvGraphics g, int row, int left,
    int width, int height, boolean selected) {
    DrawNode(g, row, left, width, height);
    DrawIcon(g, row + 14, left, width, height, selected);
    if (selected) {
      g.setColor(new Color(0, 0, 128));
      int w = 0;
      if (owner.getColumns() != null) {
	// Bar width is the total column width minus the text start; total 300, a 16 px icon, indent 12
	// and level 1 give 300 - (18 + 16 + 12) = 254.
	w = owner.getColumns().getTotalWidth() -
	  (18 + IconSize().width +
	   owner.getIndent() * Level());
      } else {
	w = owner.getBounds().width;
      }
      g.fillRect(row + 18+IconSize().width, 
		 left + 1, w, IconSize().height);
      g.setColor(Color.white);
    } else {
      g.setColor(Color.black);
    }
    // The text baseline sits 2 px above the bottom of the icon height.
    DrawText(g, row + 18 + IconSize().width, 
	     left + IconSize().height - 2 , width, 
	     height, selected);
  }

  /**
   * Does nothing here, yet Draw still leaves the icon width free for it.
   */
  public void DrawIcon(JvGraphics g, int row, int left, int width,
    int columns, boolean selected)
  {
  }

  public void DrawInteger(JvGraphics g, int val, int width, int left, int right,
    boolean selected) {
    DrawString(g, "" + val, width, left, right, selected);
  }

  public void DrawLink(JvGraphics g, int row, int left, int width, int height) {
    // The row is last if it ends the list or if its distance from the parent equals the parent's
    // child count; a parent at 4 with 3 children makes the child at 7 last.
    boolean isLast = 
      (owner.getItemCount() - 1 ==  owner.getListIndex(this));
    if (!isLast && parent_item != null) {
      int pos = parent_item.NumChildren();
      if (owner.getListIndex(this) -
	  owner.getListIndex(parent_item) == pos ) {
	isLast = true;
      }
    }
    g.setColor(Color.lightGray);
    int half = IconSize().height / 2;
    row += 6; left += half;
    if (parent_item != null) {
      g.drawLine(row + 1, left + 1, row + 9, left + 1);

      int top = owner.getListIndex(this) - 
	owner.getListIndex(parent_item);
      // A last child or a parent draws its vertical line up through top rows to the parent; other
      // rows draw a short line spanning their own height.
      if (isLast || isParent) {
	g.drawLine(row + 1, left + 1, row + 1, 
		   left - owner.ItemHeight() * top + half);
      } else {
	g.drawLine(row + 1, left + half + 2, row + 1,
		   left - half);
      }
    }
  }
    
  public void DrawLong(JvGraphics g, long val, int width, int left, int right,
    boolean selected) {
    DrawString(g, "" + val, width, left, right, selected);
  }

  public void DrawNode(JvGraphics g, int row, int left, int width, int height) {
    g.setColor(Color.lightGray);
    row += 6;
    left += IconSize().height / 2;
    if (isParent) {
      g.setColor(Color.white);
      // A 9 by 9 box with a horizontal stroke is always drawn; the vertical stroke is added only
      // when closed, giving a plus when closed and a minus when open.
      g.fillRect(row - 2 , left - 2, 7, 7);
      g.setColor(Color.lightGray);
      g.drawRect(row - 3 , left - 3 , 8, 8);
      g.drawLine(row + 6, left + 1, row + 9, left + 1);
      g.setColor(Color.black);
      g.drawLine(row - 1, left + 1, row+3, left + 1);
      if (!nodeOpen) {
	g.drawLine(row + 1, left - 1, row + 1, left + 3);
      }
    }
  }
      
  public void DrawString(JvGraphics g, String text, int width, int left, 
			 int right, boolean selected) {
    FontMetrics fm = g.getFontMetrics();
    int theSize = text.length();

    char[] theString = text.toCharArray();
    // Characters are dropped from the end until the rest fits width; empty text, or a width that
    // fits nothing, draws nothing.
    while (fm.charsWidth(theString, 0, theSize) > width && theSize > 0) {
      theSize --;
    }
    int offset = left;
    // Only selected, unclipped text is centred, by half the unused width; the right parameter is
    // the baseline y.
    if (selected && theSize == text.length()) {
      offset += (width - fm.charsWidth(theString,0,theSize)) / 2;
    }
    g.drawChars(theString, 0,theSize,offset, right);
  }
  
  public void DrawText(JvGraphics g, int row, int left, int width,
    int columns, boolean selected) {
    if (selected) {
      g.setColor(Color.red);
    } else {
      g.setColor(Color.black);
    }
    g.drawString("sssss",row, left);
  }

  public void ExpandNode() {
    nodeOpen = !nodeOpen;
  }

  public Object getDataObject() {
    return dataObject;
  }

  public JvListViewItem getParent() {
    return parent_item;
  }

  public boolean hasParent() {
    return parent_item != null;
  }
      
  public Dimension IconSize() {
    Dimension r;
    // The view's icon array wins, measured by its first image; otherwise the item's own icon,
    // otherwise 16 by 16. An image not yet loaded reports -1 from getWidth and getHeight.
    if (owner != null && owner.hasIcons()) {
      Image images[] = owner.getIcons();
      r = new Dimension(images[0].getWidth(owner),
			images[0].getHeight(owner));
    } else {
      if (icon == null) {
	r = new Dimension(16, 16);
      } else {
	r = new Dimension(icon.getWidth(owner),icon.getHeight(owner));
      }
    }
    return r;
  }

  public boolean IsNodeOpen() {
    return nodeOpen;
  }

  public boolean IsParent() {
    return isParent;
  }

  public int Level() {
    return level;
  }

  public int NumChildren() {
    return num_children;
  }

  public void setDataObject(Object val) {
    dataObject = val;
  }

  public void setIcon(Image val) {
    icon = val;
  }

  public void setIsParent(boolean val) {
    isParent = val;
  }

  public void setNodeOpen(boolean val) {
    nodeOpen = val;
  }

  public void setOwner(JvListView val) {
    owner = val;
  }

}
