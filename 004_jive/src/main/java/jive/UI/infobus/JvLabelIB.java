/*
 * Shows one line of text and mirrors it onto the data bus. A text value arriving on the input
 * adapter goes through setText, which fires a property change, sets the output item's value by
 * name and repaints, so input text is passed on to the output. Painting uses the font, font
 * metrics and Height that this class inherits.
 */
package jive.UI.infobus;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.MouseEvent;

import jive.awt.JvGraphics;
import jive.infobus.JvDataItemAdapter;
import jive.infobus.JvImmediateAccess;
import jive.infobus.awt.JvComponentIB;

//------------------------------------------------------------------------------
public class JvLabelIB 
       extends JvComponentIB
{
  String fieldText = "";
  int textWidth = 20; 
  int textHeight = 10; // used for visualization


  protected String fieldOutputText = "";
  /**
   * Built during field initialization with the initial empty output name and text.
   */
  protected JvImmediateAccess  di_outputText   = 
                      new JvImmediateAccess(fieldOutputText,
		                            this, fieldText);  
  protected String fieldInputText = new String();
  protected JvDataItemAdapter da_inputText =
                      new JvDataItemAdapter(fieldInputText, this);


  public String getInputText()
  {
    return fieldInputText;
  }





  public String getOutputText()
  {
    return fieldOutputText;
  }




  public Dimension getPreferredSize()
  {
    // With the initial field values this is 20 by 10.
    return new Dimension(textWidth, textHeight);
  }




  public String getText()
  {
    if (fieldText == null)
    try 
    {
      fieldText = new String();
    } catch (Throwable e) 
    {
      System.err.println("Exception creating text property.");
    }
    return fieldText;
  }




  public void onAdapterValueChanged(JvDataItemAdapter adapter)
  {
    // Only a value under the input text name changes the label; other notifications are ignored.
    if(adapter.getAsImmediateAccess(fieldInputText) != null)
      setText(adapter.getAsImmediateAccess(fieldInputText).getValueAsString());
  } 

 


  protected void onDataAdaptersInit()
  {
    addDataAdapter(da_inputText);
  } 
 


  protected void onDataItemsInit()
  {
    addDataItem(di_outputText);
  }  




  /**
   * Overrides the inherited press handling with an empty body, so presses do nothing in this
   * class.
   */
  protected void onMousePress(MouseEvent m)
  {
  }




  public void onPaint(JvGraphics g) 
  {
    g.setFont(font);
    Color del3DFillBgnd = getForeground();
    int h3 = fontMetrics.stringWidth(fieldText);
    int v3 = fontMetrics.getHeight();
    g.setColor(del3DFillBgnd);
    // The baseline sits at textHeight plus half of the height left over. With Height 30 and
    // textHeight 10 that is 10 + 10 = 20, and the text starts 2 pixels from the left.
    g.drawString(fieldText, 2, textHeight + (Height - textHeight)/2);
  }




  public void setInputText(String newInputText)
  {
    String oldInputText = this.fieldInputText;
    this.fieldInputText = newInputText;
    firePropertyChange("inputText", oldInputText, newInputText);
    da_inputText.setItemName(fieldInputText);
  }




  public void setOutputText(String newOutputText)
  {
    String oldOutputText = this.fieldOutputText;
    this.fieldOutputText = newOutputText;
    firePropertyChange("outputText", oldOutputText, newOutputText);
  }




  public void setText(String newText)
  {
    String oldText = this.fieldText;
    this.fieldText = newText;
    firePropertyChange("text", oldText, newText);
    // The output value is set under whatever output name is current, and the repaint follows so
    // the new text shows.
    super.dataItems.setValue(fieldOutputText, this.fieldText);
    repaint();
  }

}
