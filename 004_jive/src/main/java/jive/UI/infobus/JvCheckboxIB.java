/*
 * Draws a check box as a 3D square with a text label and publishes whether it is checked on the
 * data bus. A mouse press inside the square flips the state through setChecked, which repaints,
 * fires a "checked" property change and then sets the value of the data item named by the output
 * property. onPaint recomputes the hit square and the label size from the current height and font,
 * so the click area follows the last paint. onDataItemsInit registers the single output item.
 */
package jive.UI.infobus;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import jive.awt.JvGraphics;
import jive.infobus.JvImmediateAccess;
import jive.infobus.awt.JvComponentIB;

//------------------------------------------------------------------------------

public class JvCheckboxIB extends JvComponentIB 
{

  
  // Bound properties

  private boolean fieldChecked  = false;
  private String  fieldLabel    = "";
  private int     labelWidth    = 64; 
  private int     labelHeight   = 18;
  /**
   * Hit area for toggling; onPaint reshapes it into a square inset by 2 pixels, so this 24 by 24
   * default applies only before the first paint.
   */
  private Rectangle checkRect    = new Rectangle(0,0,24,24); // collision area


  // data items

  private String fieldInputChecked = "";
  private String fieldOutputChecked = "";
  private Boolean _checked = new Boolean(false); // current element's item.

  // data item accessor

  private JvImmediateAccess  di_Checked    = 
                             new JvImmediateAccess(fieldOutputChecked, 
					    this, _checked);  


  public boolean getChecked()
  {
    return fieldChecked;
  }



  public String getInputChecked()
  {
    return fieldInputChecked;
  }


  public String getLabel()
  {
    return fieldLabel;
  }




  public String getOutputChecked()
  {
    return fieldOutputChecked;
  }




  public Dimension getPreferredSize()
  {
    Dimension retval = new Dimension(10 + labelWidth, labelHeight);
    Dimension d = getSize();
    // Width is the current height, which is the space the square takes, plus the label width from
    // the last paint; the starting 10 + labelWidth width is overwritten. For a height of 20 and a
    // 64 pixel label this gives 84 by 18.
    retval.width = d.height + labelWidth;
    retval.height = labelHeight;
    return retval;
  }




  /*
   * When the component is being initialized we register the data items
   * that will be associated with the component.
   */
  protected void onDataItemsInit() {
    addDataItem(di_Checked);

  }  
 


  protected void onMousePress(MouseEvent m) 
  {
    Point p = m.getPoint();
    if(checkRect.contains(p))
    {
      this.setChecked(!fieldChecked);
    }  
  }




  protected void onPaint(JvGraphics g)
  {
    FontMetrics fm = g.getFontMetrics();
    labelWidth = fm.stringWidth(fieldLabel);
    labelHeight = fm.getHeight();
    
    Dimension size = getSize();
    // For a 20 pixel tall component the square is 16 by 16 at (2,2), and the label rectangle
    // starts at x = 20 and fills the rest of the width.
    Rectangle r = new Rectangle(0, 0, size.height, size.height);
    // Draw 3D check-box:
    checkRect.x = 2; 
    checkRect.y = 2; 
    checkRect.height = size.height-4; 
    checkRect.width = checkRect.height;
    g.jvFill3DRect(checkRect, getBackground(), (!fieldChecked));
    // label:  
    r.x = size.height;
    r.y = 0;
    r.width = size.width - r.x;
    r.height = size.height;
    g.setColor(getForeground());
    g.jvDrawStringInRect(r, fieldLabel);
    // If checked, draw check mark:
    if(fieldChecked)
    {
      // With the 16 pixel square, x and y are 3 and l is 14, so the stem is a 2 by 6 bar at (6,8)
      // and the two strokes run from (13,6) to (8,11) and from (14,6) to (8,12).
      int x = checkRect.x + 1;
      int y  = checkRect.y + 1;
      int l  = checkRect.width - 2;
      g.fillRect(x+3, y+5, 2, l-8);
      g.drawLine (x+(l-4), y+3,   x+5,   y+(l-6)); 
      g.drawLine (x+(l-3), y+3,   x+5,   y+(l-5)); 
    }  
  }




  // Bound properties access methods

  public void setChecked(boolean checked)
  {
    boolean oldChecked = this.fieldChecked;
    this.fieldChecked = checked;
    repaint();
    // The bus value is set last, under whatever output name is current at the time of the call.
    firePropertyChange("checked", new Boolean(oldChecked), new Boolean(checked));
    // tell world:
    super.dataItems.setValue( fieldOutputChecked, 
			      new Boolean(this.fieldChecked));
	
  }



  public void setInputChecked(String inputChecked)
  {
    String oldInputChecked = this.fieldInputChecked;
    this.fieldInputChecked = inputChecked;
    firePropertyChange("inputChecked", oldInputChecked, inputChecked);
  }



  public void setLabel(String theNewLabel)
  {
    String oldLabel = fieldLabel;
    fieldLabel = theNewLabel;
    repaint();
    invalidate();
    firePropertyChange("label", oldLabel, theNewLabel);
  }



  public void setOutputChecked(String outputChecked)
  {
    String oldOutputChecked = this.fieldOutputChecked;
    this.fieldOutputChecked = outputChecked;
    firePropertyChange("outputChecked", oldOutputChecked, outputChecked);
    // Renames the registered item so later setChecked calls publish under the new name.
    di_Checked.setName(this.fieldOutputChecked);
  }


}
