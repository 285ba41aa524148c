/*
 * Keeps a vector of JvListViewItem rows and a sorted vector of selected row indices, and lays out
 * a JvListViewPanel beside a vertical and a horizontal JvScrollBar. A mouse position goes through
 * SelectItemAt, which turns y into a row using ItemHeight and the vertical bar's value, updates
 * the selection, and then either toggles the item's node or tells the JvListViewListener.
 * Scrollbar events pass through adjustmentValueChanged to HorzScroll or VertScroll, which redraw
 * the panel. RefreshList and RefreshItem follow each panel refresh with AdjustScrollbar so the bar
 * ranges track the item count and the column width. The vertical bar counts rows, while the
 * horizontal one counts pixels and is copied to the JvColumnPanel.
 */
package jive.UI;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Rectangle;
import java.awt.Scrollbar;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.InputEvent;
import java.util.Vector;

import jive.awt.JvComponent;
import jive.awt.JvConstrain;
import jive.awt.JvGraphics;
import jive.awt.JvScrollBar;

// Class: JvListView
// Extends: JvComponent
// Implements: AdjustmentListener
//
// A list view component. Items are drawn in a vertical list, with the
// column layout supplied by a JvColumnPanel, and a JvListViewListener is
// told about selected and activated items.  It has scrollbars and handles
// the mouse for the most part.

public class JvListView extends JvComponent implements AdjustmentListener {
  // Listener, list panel and scrollbars
  protected JvListViewListener owner;
  protected JvListViewPanel listPanel;
  protected JvScrollBar hbar;
  protected JvScrollBar vbar;

  // Scroll bar tracking
  protected int vTrack = -1;
  /**
   * hTrack, like vTrack above, holds the value of a TRACK event that has not been acted on yet; -1
   * means none is pending.
   */
  protected int hTrack = -1;
  /**
   * When true, every TRACK event scrolls at once instead of waiting for its value to repeat.
   */
  protected boolean handleTrack = false;

  // the list item objects
  protected Vector items;
  /**
   * Holds Integer row indices in ascending order with no duplicates, kept that way by addSelIndex;
   * getSelIndex treats element 0, the lowest, as the selection.
   */
  protected Vector sel_items;
  /**
   * Pixels of horizontal offset per tree level, used by SelectItemAt and JvListViewItem.Draw.
   */
  protected int indent;

  // Icons on items
  protected Image icons[] = null;

  // The column headers...a coupled JvColumnPanel
  protected JvColumnPanel columns = null;

  // Things we need to do our work
  JvConstrain constrain;
  /**
   * Unit increment of the horizontal bar in pixels.
   */
  final static int hDelta = 20;

  protected boolean isMultipleSelect = false;
  /**
   * The constructor also stores this panel in listPanel, so both fields refer to one object.
   */
  protected JvListViewPanel viewPanel = new JvListViewPanel();

  // Constructors
  public JvListView(JvListViewListener parent, JvColumnPanel cPanel) {
    this(parent, cPanel, false);
  }

  public JvListView(JvListViewListener parent, JvColumnPanel cPanel,
		    boolean multiple) {
    handleTrack = false;
    hbar = new JvScrollBar(JvScrollBar.HORIZONTAL);
    vbar = new JvScrollBar(JvScrollBar.VERTICAL);
    hbar.addAdjustmentListener(this);
    vbar.addAdjustmentListener(this);

    // The panel at (0,0) takes all spare space, the vertical bar sits in column 1 and the
    // horizontal bar in row 1.
    setLayout(new GridBagLayout());
    JvConstrain constrain = new JvConstrain();
    constrain.constrain(this, viewPanel, 0, 0, 1, 1, 
			GridBagConstraints.BOTH,
			GridBagConstraints.NORTHWEST,
			1,1,
			0,0,0,0);
    constrain.constrain(this, vbar, 1, 0, 1, 1,
			GridBagConstraints.VERTICAL,
			GridBagConstraints.NORTH,
			0,1,
			0,0,0,0);
    constrain.constrain(this, hbar, 0, 1, 1, 1,
			GridBagConstraints.HORIZONTAL,
			GridBagConstraints.EAST,
			1,0,
			0,0,0,0);

    owner = parent;
    columns = cPanel;
    // Rows use the column headers' font; cPanel must not be null here, or getFont throws
    // NullPointerException.
    setFont(columns.getFont());

    isMultipleSelect = multiple;
    items = new Vector(16,16);
    sel_items = new Vector(16,16);
    indent = 12;
    listPanel = viewPanel;
    listPanel.setOwner(this);
  }
  
  // public methods
  public void addItem(JvListViewItem item, boolean refresh) {
    items.addElement(item);
    item.setOwner(this);
    if (refresh) RefreshList();
  }

  public void addSelIndex(int pos) {
    // Duplicates are ignored, so each index is stored at most once.
    if (isSelected(pos)) return;

    Integer number = new Integer(pos);
    boolean found = false;
    // Inserts before the first larger stored index; with [2,7], adding 5 gives [2,5,7], while
    // adding 9 finds no larger one and is appended after the loop.
    for (int pass = 0; pass < getSelCount() && found == false; pass ++) {
      if (pos < ((Integer)sel_items.elementAt(pass)).intValue()) {
	sel_items.insertElementAt(number,pass);
	found = true;
      }
    }
    if (found == false) sel_items.addElement(number);
    listPanel.PaintItem(pos, true);
  }

  // AdjustmentListener interface
  public void adjustmentValueChanged(AdjustmentEvent e) {
    if (viewPanel == null) {
      System.out.println("No viewPanel");
    }
    // Events from an adjustable that is not a JvScrollBar are ignored.
    if (e.getAdjustable() instanceof JvScrollBar) {
      if (e.getAdjustable() == hbar) {
	// A TRACK event scrolls only when handleTrack is set or its value equals the one stored from
	// the previous TRACK event; otherwise the value is stored and nothing is redrawn, so drag
	// events 40 then 40 scroll once, on the second.
	if (e.getAdjustmentType() != AdjustmentEvent.TRACK ||
	    handleTrack ||
	    (e.getAdjustmentType() == AdjustmentEvent.TRACK &&
	     hTrack == e.getValue() )) {
	  HorzScroll(e.getAdjustmentType(), e.getValue());
	  hTrack = -1;
	} else {
	  hTrack = e.getValue();
	}
      } else if (e.getAdjustable() == vbar) {
	if (e.getAdjustmentType() != AdjustmentEvent.TRACK ||
	    handleTrack ||
	    (e.getAdjustmentType() == AdjustmentEvent.TRACK &&
	     vTrack == e.getValue() )) {
	  VertScroll(e.getAdjustmentType(), e.getValue());
	  vTrack = -1;
	} else {
	  vTrack = e.getValue();
	}
      }
    }
  }

  public void AdjustScrollbar() {
    Rectangle r = getBounds();
    Dimension a = hbar.getSize();
    Dimension b = vbar.getSize();
    // total is the width left for the panel beside the vertical bar, visible the height left above
    // the horizontal bar.
    int total = r.width - b.width;
    int visible = r.height - a.height;

    // With no area, for instance before layout, the bar ranges are left unchanged.
    if (total <= 0 || visible <= 0) {
    } else {
      // The bars scroll from 0 to maximum - visible amount: rows for the vertical bar, pixels for
      // the horizontal one. With 100 items, 160 px and an 18 px row, that is 0 to 100 - 8 = 92.
      vbar.setMaximum(getItemCount());
      // Integer division drops a partly shown row from the visible amount.
      vbar.setVisibleAmount(visible / ItemHeight());
      hbar.setUnitIncrement(hDelta);
      // Horizontal range is the full column width in pixels, so scrolling stops when the right
      // edge of the last column meets the panel edge.
      hbar.setMaximum(columns.getTotalWidth());
      hbar.setVisibleAmount(total);
    }
  }

  public void clear() {
    items.removeAllElements();
    // Bars go back to 0 before the refresh so redrawing starts at the top left; the listener is
    // not told that the selection was dropped.
    vbar.setValue(0);
    hbar.setValue(0);
    sel_items.removeAllElements();
    RefreshList();
  }

  public boolean delSelIndex(int pos) {
    // Returns true only if pos was selected; that row is repainted unselected.
    boolean found = false;
    for (int pass = 0; pass < getSelCount() && found == false; pass ++) {
      if (((Integer)sel_items.elementAt(pass)).intValue() == pos) {
	sel_items.removeElementAt(pass);
	listPanel.PaintItem(pos, false);
	found = true;
      }
    }
    return found;
  }

  public int FullWidth() {
    return columns.getTotalWidth();
  }

  public int getBottomIndex() {
    if (getItemCount() != 0) {
      // Last visible row is capped at the last item; with offset 10, VisibleCount 9 and 15 items,
      // 18 becomes 14.
      int pos = getOffsetY() + VisibleCount() - 1;
      if (pos >= getItemCount()) {
	pos = getItemCount() - 1;
      }
      return pos;
    } else {
      return -1;
    }
  }
  
  public JvColumnPanel getColumns() {
    return columns;
  }

  public Image[] getIcons() {
    return icons;
  }

  public int getIndent() {
    return indent;
  }

  public JvListViewItem getItem(int pos) {
    Object item = null;
    // Out of range, or an element that is not a JvListViewItem, gives null.
    if (pos < 0 || pos >= items.size()) {
      return null;
    } else {
      try {
	item = (JvListViewItem)items.elementAt(pos);
      }
      catch (Exception e) {
	item = null;
      }
    }
    return (JvListViewItem)item;
  }

  public int getItemCount() {
    return (items != null) ? items.size() : 0;
  }

  public int getListIndex(JvListViewItem item) {
    return items.indexOf(item);
  }

  public boolean getMultipleSelect() {
    return isMultipleSelect;
  }

  public int getOffsetX() {
    return hbar.getValue();
  }

  public int getOffsetY() {
    return vbar.getValue();
  }

  public int getSelCount() {
    return sel_items.size();
  }

  public JvListViewItem getSelectedItem() {
    JvListViewItem item = null;
    int select = getSelIndex();
    if (select >= 0) {
      item = (JvListViewItem)getItem(select);
    }
    return item;
  }

  public int getSelIndex() {
    // Because sel_items is sorted, this is the lowest selected index, or -1 when nothing is
    // selected.
    int select = -1;
    if (sel_items.size() > 0) {
      Integer tempInt = (Integer) sel_items.elementAt(0);
      select = tempInt.intValue();
    }
    return select;
  }

  public int[] getSelIndexList() {
    int theSize = getSelCount();
    // Returns null rather than an empty array when nothing is selected, so callers must check.
    if (theSize == 0) {
      return null;
    } else {
      int ret[] = new int[theSize];
      for (int pass = 0; pass < theSize; pass ++) {
	ret[pass] = ((Integer)sel_items.elementAt(pass)).intValue();
      }
      return ret;
    }
  }

  public int getTopIndex() {
    if (getItemCount() == 0) {
      return -1;
    }
    return getOffsetY();
  }

  public boolean hasIcons() {
    return icons != null;
  }

  public void HorzScroll(int type, int pos) {
    // The pos argument is not read; the offset comes from the bar, and the column headers are
    // scrolled to it so they stay aligned with the rows.
    switch (type) {
    case AdjustmentEvent.BLOCK_DECREMENT:
    case AdjustmentEvent.BLOCK_INCREMENT:
    case AdjustmentEvent.TRACK:
    case AdjustmentEvent.UNIT_INCREMENT:
    case AdjustmentEvent.UNIT_DECREMENT:
      if (columns != null) {
	columns.ScrollTo(getOffsetX());
      }
      RefreshList();
      break;
    }
  }

  public void insertItem(JvListViewItem item, int pos, boolean refresh) {
    // pos at or past the end appends; a negative pos reaches insertElementAt, which throws
    // ArrayIndexOutOfBoundsException.
    if (pos >= items.size()) {
      addItem(item, refresh);
    } else {
      items.insertElementAt(item, pos);
      item.setOwner(this);
      if (refresh) RefreshList();
    }
  }

  public boolean isSelected(int pos) {
    boolean result = false;

    for (int pass = 0; pass < getSelCount() && result == false; pass ++) {
      if (pos == ((Integer)sel_items.elementAt(pass)).intValue()) {
	result = true;
      }
    }
    return result;
  }
  
  public int ItemHeight() {
    // All rows are taken to be as tall as item 0's icon plus 2, so a 16 px icon gives 18; an empty
    // list uses 16.
    if (getItemCount() == 0) {
      return 16;
    }
    return getItem(0).IconSize().height + 2;
  }

  /**
   * The owner is told to run the hit row only when the click resolved to an existing row.
   */
  public void MouseDblClk(int x, int y, int shift) {
    // A double click first goes through the same selection logic as a single click.
    int top = SelectItemAt(x, y, shift);
    if (top >= 0 && top < getItemCount()) {
      owner.runItem(this, top);
    }
  }

  public void MouseDown(int x, int y, int shift) {
    SelectItemAt(x, y, shift);
  }

  protected void onPaint(JvGraphics g)
  {
    super.onPaint(g);
    // Bar ranges are recomputed on each paint, so they follow size and content changes.
    AdjustScrollbar();
    if (viewPanel != null) {
      viewPanel.repaint();
    }
  }
  
  public void RefreshItem(int pos) {
    listPanel.RefreshList(pos);
    AdjustScrollbar();
  }

  public void RefreshList() {
    listPanel.RefreshList();
    AdjustScrollbar();
  }

  public boolean removeItem(int pos) {
    return removeItem(pos, true);
  }

  public boolean removeItem(int pos, boolean refresh) {
    if (pos <0 || pos >= items.size()) {
      return false;
    }
    try {
      items.removeElementAt(pos);
    } catch (Exception e) {
      return false;
    }
    if (refresh) {
      RefreshList();
    }
    return true;
  }

  public boolean removeItem(JvListViewItem item, boolean refresh) {
    // An absent item gives index -1, which the range check turns into false.
    boolean ret = removeItem(items.indexOf(item), refresh);
    return ret;
  }
  
  // protected supporting methods
  protected int SelectItemAt(int x, int y, int shift) {
    // Row under the pointer; y 40 with 18 px rows and offset 5 gives 40 / 18 + 5 = 7.
    int pos = y / ItemHeight() + getOffsetY();
    boolean found = false;

    if (pos >= getItemCount() && isMultipleSelect &&
	(shift & (InputEvent.SHIFT_MASK | InputEvent.CTRL_MASK)) > 0) {
      // A shift or ctrl click below the last row leaves the selection as it is.
    } else if ((shift & InputEvent.SHIFT_MASK) > 0 && isMultipleSelect){
      // Shift click in multiple mode extends the selection from the existing block to pos.
      int lsize[] = getSelIndexList();
      int ltop = (lsize == null) ? 0 : lsize.length;
      if (!isSelected(pos)) {
	// With nothing selected, rows 0 through pos are selected.
	if (ltop == 0) {
	  for (int i = 0; i <= pos; i ++) {
	    addSelIndex(i);
	  }
	} else {
	  int mark_start = 0;
	  int mark_end = 0;
	  int first = 0;
	  // Click above the first selected row keeps only that row and fills pos up to it; [5,6,9]
	  // clicked at 2 becomes [2,3,4,5].
	  if (pos < lsize[first]) {
	    mark_start = pos;
	    mark_end = lsize[first] - 1;
	    for (int i = 1; i < ltop; i ++) {
	      delSelIndex(lsize[i]);
	    }
	  } else if (pos > lsize[ltop - 1]) {
	    // Click below the last selected row fills the gap; [3,4] clicked at 7 adds 5, 6 and 7.
	    mark_start = lsize[ltop - 1] + 1;
	    mark_end = pos;
	  } else {
	    // Click between the first and last selected rows drops the selected rows below pos and
	    // fills pos up to the last; [2,8] clicked at 5 becomes [5,6,7,8].
	    mark_start = pos;
	    mark_end = lsize[ltop - 1] - 1;
	    for (int i = 0; i < ltop - 1; i ++) {
	      if (lsize[i] < pos) {
		delSelIndex(lsize[i]);
	      } else {
		break;
	      }
	    }
	  }
	  for (int i = mark_start; i <= mark_end; i ++) {
	    addSelIndex(i);
	  }
	}
      } else {
	// Shift click on a selected row drops every selected row after it; [3,4,5,6] clicked at 4
	// becomes [3,4].
	for (int i = 0; i < ltop; i ++) {
	  if (lsize[i] > pos) {
	    delSelIndex(lsize[i]);
	  }
	}
      }
      found = true;
    }
    
    else if ((shift & InputEvent.CTRL_MASK) > 0 && isMultipleSelect) {
      // Ctrl click toggles just this row.
      if (!isSelected(pos)) {
	addSelIndex(pos);
      } else {
	delSelIndex(pos);
      }
      found = true;
    } else {
      // A plain click counts only if setSelIndex accepted the row; a row past the last item gives
      // -1 and nothing further happens.
      found = (setSelIndex(pos) >= 0);
    }
    if (found) {
      JvListViewItem item = getItem(pos);
      // The 10 pixel band starting at level times indent is the expander box; level 2 with indent
      // 12 means x from 24 to 33 toggles the node, unless shift or ctrl is held.
      int tab_size = item.Level() * indent;
      if (x >= tab_size && x <= tab_size + 9 &&
	  (shift & InputEvent.SHIFT_MASK) == 0 
	  && (shift & InputEvent.CTRL_MASK) == 0) {
	item.ExpandNode();
      } else {
	if (owner != null) {
	  owner.selectItem(this, pos, true);
	}
      }
    }
    // The computed row is returned even when nothing was selected, so callers such as MouseDblClk
    // range-check it.
    return pos;
  }

  public synchronized void setBounds(int x, int y, int w, int h) {
    super.setBounds(x, y, w, h);
    
    // A resize changes the visible area, so the bar ranges are recomputed.
    AdjustScrollbar();
    repaint();
  }

  public void setColumns(JvColumnPanel cp) {
    columns = cp;
    RefreshList();
  }

  public void setDoubleBuffering(boolean flag) {
    listPanel.setDoubleBuffering(flag);
    hbar.setDoubleBuffering(flag);
    vbar.setDoubleBuffering(flag);
  }

  // Allows icon display in the left edge of the list view
  public void setIcons(Image i[]) {
    // A null array throws NullPointerException here.
    icons = i;
    int max = icons.length;
    for (int pass= 0; pass < max; pass ++) {
      // Each image is loaded fully, blocking, under id 3000 plus its position; an interrupted wait
      // is ignored. Loading matters because IconSize reads the first image's width and height.
      MediaTracker t = new MediaTracker(this);
      t.addImage(icons[pass], 3000 + pass);
      try {
	t.waitForID(3000 + pass);
      }
      catch (Exception e) {}
    }
  }

  public void setIndent(int val) {
    indent = val;
  }

  // Listener management
  public void setParent(JvListViewListener p) {
    owner = p;
  }

  public int setSelIndex(int pos) {
    // A row already selected returns pos with nothing changed, even other rows selected in
    // multiple mode.
    if (isSelected(pos)) {
    } else {
      // An out of range row becomes -1, which still clears the selection; pos 50 with 10 items
      // deselects all rows and returns -1.
      if (pos < 0 || pos >= getItemCount()) {
	pos = -1;
      }
      
      if (getSelCount() > 0) {
	int list[] = getSelIndexList();
	int size = list.length;
	// Each previously selected row is reported to the listener as deselected and repainted before
	// the list is cleared.
	for (int pass = 0; pass < size; pass ++) {
	  if (owner != null) {
	    owner.selectItem(this, list[pass], false);
	  }
	  listPanel.PaintItem(list[pass], false);
	}
      }
      sel_items.removeAllElements();
      if (pos != -1) {
	sel_items.addElement(new Integer(pos));
	listPanel.PaintItem(pos, true);
      }
    }
    return pos;
  }

  public void VertScroll(int type, int pos) {
    // The pos argument is not read; the panel takes the offset from the vertical bar when it
    // refreshes.
    switch (type) {
    case AdjustmentEvent.BLOCK_DECREMENT:
    case AdjustmentEvent.BLOCK_INCREMENT:
    case AdjustmentEvent.TRACK:
    case AdjustmentEvent.UNIT_INCREMENT:
    case AdjustmentEvent.UNIT_DECREMENT:
      RefreshList();
      break;
    }
  }

  public int VisibleCount() {
    // The added 1 counts a partly shown bottom row; 100 px with 18 px rows gives 5 + 1 = 6.
    return (int)listPanel.getBounds().height / ItemHeight() + 1;
  }
}
