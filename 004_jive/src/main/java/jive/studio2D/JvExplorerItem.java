package jive.studio2D;

import jive.UI.JvColumnPanel;
import jive.UI.JvListViewItem;
import jive.awt.JvGraphics;
import jive.lang.JvObject;
import jive.lang.JvParameter;

/**
 * Object Explorer item
 *
 */
public class JvExplorerItem extends JvListViewItem
{
  protected JvParameter param;
  protected String caption;
/**
 *  JvExplorerItem
 *  @param param parameter shown by this item
 */
  public JvExplorerItem(JvParameter param)
  {
    super(null /*icon*/);

    this.param = null;
    caption    = "";

    this.param = param;
    setDataObject(this.param);                        // hold it to avoid creation of Bean Icon
  }
/**
 * DrawText
 * @param g Graphics context
 * @param tx text x location
 * @param ty text y location
 * @param ax1 text column x location
 * @param ax2 value column x location
 * @param hilight true if item is selected
 */
  public void DrawText(JvGraphics g, int tx, int ty, int ax1, int ax2, boolean hilight)
  {
    // Items without a parameter draw nothing.
    if(param == null) return;
    JvColumnPanel cp = owner.getColumns();

    int ax1_0 = tx;

    // Width used before the name text: fixed offset, icon and indent. For example, icon 16, level
    // 2 and indent 10 give 18+16+20 = 54.
    int x1 = 18 + IconSize().width + Level()*owner.getIndent();

    // The name fills the rest of column 0 and the value starts right after it. param must be a
    // JvObject for this cast.
    DrawString(g,((JvObject)param).getName(), cp.getColWidth(0)-x1, ax1_0, ty,false);
    tx += (cp.getColWidth(0)-x1);

    DrawString(g,param.getValue(), cp.getColWidth(1), tx, ty,true);
  }

}
