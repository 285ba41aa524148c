/*
 * Lays out child components in a TableLayout given a column count of 2. A row of column head cells
 * comes first, and any number of rows can be added after it. The constructor installs the layout
 * and adds two placeholder heads. addRow appends each given component in array order. The content
 * sits inside a 5 pixel inset, and onPaint draws a 3D frame at the full component size. A matrix
 * array item named by the output property is registered for the data bus.
 */
package jive.UI.infobus;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;

import jive.UI.TableLayout;
import jive.awt.JvGraphics;
import jive.infobus.JvMatrixArrayAccess;
import jive.infobus.awt.JvComponentIB;

//------------------------------------------------------------------------------

public class JvGridIB extends JvComponentIB
{
  protected TableLayout layout;
  protected JvGridColumnHeads columnHeads;
  private final static int BORDER_WIDTH = 5;
  protected int rowHeight = 20;
  String fieldOutItemsArray = "";
  private int columnCount = 2;
  
  /**
   * Field initializers run before the constructor body, so this array access is built with
   * the initial columnCount and the initial output name.
   */
  JvMatrixArrayAccess itemsArray = new JvMatrixArrayAccess(fieldOutItemsArray,
				    this, columnCount);
  
  public JvGridIB() 
  {
    columnCount = 2;
    // The layout is kept in the field as it is installed, so subclasses can reach it.
    setLayout(layout = new TableLayout(rowHeight, columnCount, 1, 1));
        
    columnHeads = new JvGridColumnHeads();
    columnHeads.addHead("1111");
    columnHeads.addHead("2222");
    columnHeads.addToGrid(this);    
  }



  public void addRow(Component[] theRowContents)
  {
    int itemsCount = theRowContents.length;
    if(itemsCount <= 0)
    {
      return;
    }
    // Components are added one at a time in array order; an empty array adds nothing.
    for(int n = 0; n < itemsCount; n++)
      this.add(theRowContents[n]);
  }




  public void clear()
  {
    // Removes the head cells along with the rows.
    removeAll();
  }




  public Insets getInsets()
  {
    // The five pixels on each side leave room for the frame that onPaint draws at the full
    // component size.
    return new Insets(BORDER_WIDTH, BORDER_WIDTH, BORDER_WIDTH, BORDER_WIDTH);
  }




  public String getOutItemsArray()
  {
    if (fieldOutItemsArray == null)
      try {
        fieldOutItemsArray = new String();
      } catch (Throwable e) {
        System.err.println("Exception creating outItemsArray property.");
      }
    return fieldOutItemsArray;
  }




  protected void onDataItemsInit()
  {
    addDataItem(itemsArray);
  }  




  protected void onPaint(JvGraphics g) 
  {
    Dimension size = getSize();
    g.jvDraw3DBorder(new Rectangle(0, 0, size.width, size.height), getBackground(), false);  // Frame 
  }




  public void setOutItemsArray(String newOutItemsArray)
  {
    String oldOutItemsArray = this.fieldOutItemsArray;
    this.fieldOutItemsArray = newOutItemsArray;
    firePropertyChange("outItemsArray", oldOutItemsArray, newOutItemsArray);
  }



}
