/*
 * Draws a strip of column headers that can be scrolled sideways and pressed with the mouse.
 * addNotify sets the size from the font and then builds the columns from the comma-separated
 * name,width string. addColumn reads dim, which is null until addNotify runs, so columns can only
 * be added after it. A press marks the header under the pointer as down, and the release restores
 * that same header even if the pointer has moved. x_offset shifts both painting and hit testing,
 * so the two stay aligned.
 */
package jive.UI;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.event.MouseEvent;
import java.util.Vector;

import jive.awt.JvComponent;
import jive.awt.JvGraphics;

public class JvColumnPanel extends JvComponent
{
    protected Vector       columns;
    /**
     * Horizontal scroll in pixels, subtracted from the left edge of the first column.
     */
    int                    x_offset;
    Font                   font;
    Dimension              dim;
    String                 colStr;
    /**
     * The header pressed by the last mouse press, or null once released.
     */
    JvColumnItem           pressedCol;


    public JvColumnPanel(Font f, String colStr)
    {
        super();

        font = f;
        columns = new Vector(16);
        x_offset = 0;
        this.colStr = colStr;
    }

    public void addColumn(String text, int w, int h)
    {
        JvColumnItem col = new JvColumnItem(text, w, h);

        // The panel height only ever shrinks to the smallest column height added, and never grows.
        if (h < dim.height)
        {
            dim = new Dimension(dim.width, h);
        }

        columns.addElement(col);

        repaint();
    }

    public void addNotify()
    {
        super.addNotify();

	FontMetrics fm = getFontMetrics(font);

	// The width is fixed at 24, and the height is the font height plus 4 pixels, e.g. 16 gives 20.
	dim = new Dimension(24, fm.getHeight() + 4);

        setColumns(colStr, fm.getHeight() + 4);
    }

    public void ClearColumns()
    {
        columns.removeAllElements();
        repaint();
    }

    protected JvColumnItem FindColumn(int x, int y)
    {
        JvColumnItem jc = null;

        // Hit testing starts at minus the scroll offset. With x_offset 30 and widths 50 and 60,
        // the columns span -30..20 and 20..80. Both ends are inclusive, so x 20 matches the first
        // column. y is ignored.
        int cur_off = 0 - x_offset;

        for(int i=0; i < NumColumns(); i++)
        {
            jc = (JvColumnItem) columns.elementAt(i);

            if ((x >= cur_off) && (x <= (cur_off + jc.Width())))
            {
                return (jc);
            }

            cur_off += jc.Width();
        }

        return (null);
    }

    /**
     * An index out of range returns 0 instead of throwing.
     */
    public int getColWidth(int col)
    {
        if ((col < 0) || (col >= columns.size()))
        {
            return (0);
        }

        JvColumnItem jc = (JvColumnItem) columns.elementAt(col);

        return (jc.Width());
    }

    public Font getFont()
    {
        return (font);
    }

    public synchronized Dimension getMinimumSize()
    {
        return (dim);
    }

    public synchronized Dimension getPreferredSize()
    {
        return (dim);
    }

    public int getTotalWidth()
    {
        int w = 0;

        for(int i=0; i < columns.size(); i++)
        {
            JvColumnItem ci;
            ci = (JvColumnItem) columns.elementAt(i);

            w += ci.Width();
        }

        return (w);
    }

    public int NumColumns()
    {
        return (columns.size());
    }

    protected void onMouseClick(MouseEvent evt)
    {
    }

    protected void onMouseEnter(MouseEvent evt)
    {
    }

    protected void onMouseExit(MouseEvent evt)
    {
    }

    protected void onMousePress(MouseEvent evt)
    {
        JvColumnItem ci = FindColumn(evt.getX(), evt.getY());

        if (ci != null)
        {
            pressedCol = ci;
            ci.Down(true);
            repaint();
        }
    }

    protected void onMouseRelease(MouseEvent evt)
    {
        JvColumnItem ci = pressedCol;
        // Clearing first makes a release with no matching press do nothing.
        pressedCol = null;

        if (ci != null)
        {
            ci.Down(false);
            repaint();
        }
    }

    protected void onPaint(JvGraphics g)
    {
        Color  save = g.getColor();
        int    px = 0 - x_offset;

        g.setFont(font);

        g.setColor(getBackground());
        g.fillRect(0, 0, getBounds().width, getBounds().height);

        for(int i=0; i < columns.size(); i++)
        {
            JvColumnItem col = (JvColumnItem) columns.elementAt(i);

            col.paint(g, px, getBackground(), getForeground());
            px += col.Width();
        }

        g.setColor(save);
    }

    /**
     * x is an absolute offset, not a delta.
     */
    public void ScrollTo(int x)
    {
        x_offset = x;
        repaint();
    }

    /**
     * Parses a "name,width,name,width,..." list and adds one column per pair.
     */
    protected void setColumns(String buf, int height)
    {
        // Trace for "a,10,b,20": the first comma at 1 gives name "a", the next comma at 4 gives
        // width "10" and idx 5; then name "b" and, with no comma left, width "20" runs to the end.
        // A trailing name with no comma is dropped. A width that is not a number throws
        // NumberFormatException.
        char []str = buf.toCharArray();
        int    i=0, j=0;
        int    idx = 0;

        while (idx < buf.length())
        {
            j = buf.indexOf(",", idx);

            if (j < 0)
            {
                break;
            }

            if (j+1 > buf.length())
            {
                break;
            }

            int    l    = (j - idx - 1);
            String name = new String(str, idx, j - idx);
            String wstr;
            int    w;

            int pos = j+1;

            i = buf.indexOf(",", pos);

            if (i < 0)
            {
                wstr = new String(str, pos, buf.length() - pos);
                idx  = buf.length();
            }
            else
            {
                i++;
                wstr = new String(str, pos, i-pos-1);
                idx  = i;
            }

            w = (new Integer(wstr).intValue());

            addColumn(name, w, height);
        }
    }

    /**
     * Out-of-range indexes are ignored, and no repaint is requested after the change.
     */
    public void setColWidth(int col, int width)
    {
        if ((col < 0) || (col >= columns.size()))
        {
            return;
        }

        JvColumnItem ci = (JvColumnItem) columns.elementAt(col);

        ci.setWidth(width);
    }

}
