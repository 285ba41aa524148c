/*
 * Draws the rows of its owning JvListView and passes mouse presses and double clicks back to it.
 * Painting goes into an off-screen image sized to the panel while imageDraw is on, and straight
 * onto the given graphics otherwise. Rows are painted in two passes: first every visible row's
 * link graphics on a white band, then every row's contents with its selection state. setOwner must
 * be called before any paint or mouse event, because every such path reads gList. setBounds drops
 * the image so that a buffer of the new size is made.
 */
package jive.UI;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import jive.awt.JvComponent;
import jive.awt.JvGraphics;

class JvListViewPanel extends JvComponent
{
  /**
   * Supplies items, scroll offsets, indent, row height and selection.
   */
  protected JvListView gList;

  protected boolean imageDraw = true;
  /**
   * Off-screen buffer; null while imageDraw is off or while the panel has no area.
   */
  protected Image image = null;

  public JvListViewPanel()
  {

  }

  public boolean getImageDraw()
  {
    return imageDraw;
  }

  /**
   * Creates a buffer only when none exists, so an existing image is kept even after a resize;
   * setBounds clears it first for that reason.
   */
  protected void InitializeImage()
  {
    if (!imageDraw)
    {

      image = null;
    }
    else
    {
      if (imageDraw && image == null)
      {

        // createImage needs a positive size, so an unlaid-out panel keeps image null and painting
        // falls back to drawing directly.
        if (this.getBounds().width > 0 && this.getBounds().height > 0)
        {
          image = createImage(this.getBounds().width, this.getBounds().height);

        }
        else
        {
          image = null;
        }
      }
    }
  }

  protected void onMouseClick(MouseEvent evt)
  {
    if (evt.getSource() == this)
    {
      // Only a click count of exactly 2 is forwarded; selection comes from the press handler.
      if (evt.getClickCount() == 2)
        gList.MouseDblClk(evt.getX(), evt.getY(), evt.getModifiers());
    }
  }
  protected void onMouseEnter(MouseEvent evt)
  {
  }
  protected void onMouseExit(MouseEvent evt)
  {
  }
  protected void onMousePress(MouseEvent evt)
  {
    if (evt.getSource() == this)
      gList.MouseDown(evt.getX(), evt.getY(), evt.getModifiers());
  }
  protected void onMouseRelease(MouseEvent evt)
  {
  }
  protected void onPaint(JvGraphics g)
  {
    if (gList.getItemCount() == 0 && g == null) return;

    InitializeImage();

    JvGraphics gg = null;
    Graphics ig = null;
    // With a buffer, all drawing goes into the image and is copied to g at the end.
    if (image != null)
    {
      ig = image.getGraphics();
      gg = new JvGraphics(ig);
    }
    else
      gg = g;

    if (gg == null) return;
    // draw links
    int y = 2;
    // Visible rows start at offsetY and stop at VisibleCount rows or the item count: offsetY 10,
    // VisibleCount 5 and 12 items give rows 10 and 11 only.
    for (int n = 0, j = gList.getOffsetY();
         n < gList.VisibleCount() && j < gList.getItemCount();
         n++, j++)
    {
      JvListViewItem item = gList.getItem(j);
      if (item != null)
      {
        // Level 2, indent 16 and offsetX 5 give x = 27.
        int x = item.Level() * gList.getIndent() - gList.getOffsetX();
        gg.setColor(Color.white);
        gg.fillRect(0,
                     y,
                     this.getBounds().width, gList.ItemHeight());
        item.DrawLink(gg, x, y, 0 + 20, 0 + 40);
        // y advances only for non-null items, so a null item leaves no gap.
        y += gList.ItemHeight();
      }
    }
    // draw contents
    int i = 2;
    // Contents are drawn after all links, so they lie on top of any link pixels.
    for (int n = 0, j = gList.getOffsetY(); n < gList.VisibleCount() && j < gList.getItemCount();
         n++, j++)
    {
      JvListViewItem item = gList.getItem(j);
      if (item != null)
      {
        item.Draw(gg, item.Level() * gList.getIndent() - gList.getOffsetX(), i, 0 + 20, 0 + 40, gList.isSelected(j));
        i += gList.ItemHeight();
      }
    }
    if (image != null)
    {
      gg.setColor(Color.white);
      // i is now just below the last row; the rest of the buffer is cleared before it is copied to
      // the screen.
      gg.fillRect(0, i, image.getWidth(this), image.getHeight(this) - i);
      g.drawImage(image, 0, 0, this);
    }
    if (ig != null)
      ig.dispose();
  }
  protected void PaintItem(int Item, boolean selected)
  {
    // Draws one row straight to the screen, bypassing the buffer.
    Graphics g = this.getGraphics();
    JvGraphics gg = new JvGraphics(g);
    PaintItem(gg, Item, selected);
    if (g != null)
      g.dispose();
  }
  protected void PaintItem(JvGraphics gg, int Item, boolean selected)
  {
    if (Item < 0 || Item >= gList.getItemCount())
      return;

    JvListViewItem item = gList.getItem(Item);
    if (item == null)
      return;

    int x = item.Level() * gList.getIndent() - gList.getOffsetX();
    // Row height 18, offsetY 3 and Item 5 give y = 2 + 18 * 2 = 38.
    int y = 2 + gList.ItemHeight() * (Item - gList.getOffsetY());

    Rectangle bounds = this.getBounds();
    Color fgColor = gg.getColor();
    gg.setColor(Color.white);
    // Clearing starts at x + 2 * ItemHeight, so the indent area to its left keeps its pixels while
    // links and contents are redrawn.
    gg.fillRect(x + gList.ItemHeight() * 2,
                 y,
                 bounds.width,
                 gList.ItemHeight());
    item.DrawLink(gg, x, y, 0 + 20, 0 + 40);
    item.Draw(gg, x, y, 0 + 20, 0 + 40, selected);
    gg.setColor(fgColor);
  }
  protected void RefreshList()
  {
    int i = gList.getOffsetY();
    RefreshList(i, i + gList.VisibleCount());
  }
  protected void RefreshList(int Item)
  {
    RefreshList(Item, Item);
  }
  /**
   * Repaints rows Item1 through Item2 inclusive. Unbuffered, the clip covers just those rows:
   * Item1 4, Item2 6, offsetY 2, height 18 give y1 = 38, y2 = 92, three rows.
   */
  protected void RefreshList(int Item1, int Item2)
  {
    Graphics g = getGraphics();
    // return if has been destroyed
    if (g == null)
      return;
    // set clip region to speed up redraw
    if (image == null)
    {
      Rectangle bounds = this.getBounds();
      int y1 = 2 + (Item1 - gList.getOffsetY()) * gList.ItemHeight();
      int y2 = 2 + (Item2 - gList.getOffsetY() + 1) * gList.ItemHeight();
      g.setClip(bounds.x, y1, bounds.width, y2 - y1);
    }
    JvComponent comp = (JvComponent) this;
    comp.update(g);
    g.dispose();
  }
  public synchronized void setBounds(int x, int y, int w, int h)
  {
    super.setBounds(x, y, w, h);
    // Dropping the image first makes InitializeImage build one of the new size.
    image = null;
    InitializeImage();
  }

  public void setImageDraw(boolean imageDraw)
  {
    this.imageDraw = imageDraw;
    InitializeImage();
  }

  public void setOwner(JvListView gList)
  {
    this.gList = gList;
  }

}
