/*
 * Keeps an ordered list of header cells and adds them to a grid component in insertion order, then
 * lays the grid out. Because they are added first, the heads come ahead of anything added to the
 * grid later.
 */
package jive.UI.infobus;

import java.util.Vector;

//------------------------------------------------------------------------------

public class JvGridColumnHeads 
{
  private Vector items;
  private int gap = 1;
  private int height = 32;
  
  
  public JvGridColumnHeads() 
  {
    items = new Vector();
  }




  public void addHead(String theString)
  {
    JvGridCell gc = new JvGridCell(theString);
    this.addHead(gc);
  }




  public void addHead(JvGridCell theHead)
  {
    items.addElement(theHead);
  }




  public void addToGrid(JvGridIB theView)
  {
    int gsize = getItemsCount();
    for(int n = 0; n < gsize; n++)
      theView.add(get(n));
      
    // Lays the grid out at once so the newly added cells are placed without waiting for another
    // layout pass.
    theView.doLayout();
  }




  public JvGridCell get(int i)
  {
    JvGridCell retval = null;
    // An index out of range returns null rather than throwing.
    if(i >= 0 && i < getItemsCount() )
      retval = (JvGridCell)items.elementAt(i);
    return retval;    
  }



  
  public int getItemsCount()
  {
    return (items.size());
  }

}
