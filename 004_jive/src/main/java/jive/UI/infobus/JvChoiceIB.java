/*
 * Shows a drop-down list that is filled and edited from data bus inputs and publishes the user's
 * selection. Four adapters watch named input items: a text value, an add command, a delete command
 * and an array whose chosen column becomes the list entries. onAdapterValueChanged dispatches
 * among these inputs. User selections reach itemStateChanged, which calls updateSelectedText to
 * publish the chosen text and index through the output items registered in onDataItemsInit. Each
 * name setter fires a property change and then renames its adapter or item, so names can change
 * after creation.
 */
package jive.UI.infobus;

import java.awt.BorderLayout;
import java.awt.Choice;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.infobus.ArrayAccess;
import javax.infobus.ImmediateAccess;

import jive.infobus.JvDataItemAdapter;
import jive.infobus.JvImmediateAccess;
import jive.infobus.JvMatrixArrayAccess;
import jive.infobus.awt.JvComponentIB;

//------------------------------------------------------------------------------
public class JvChoiceIB 
       extends JvComponentIB
       implements ItemListener
{
  Choice list = null;


  String textToAdd = "";
  String selectedText = "";
  /**
   * Starts at -1; each selection replaces it with a new Integer holding the list's current index.
   */
  Integer selectedIndex = new Integer(-1);
  /**
   * Must be non-negative, since the setter ignores negatives, and must be below the array's first
   * dimension for loading to happen.
   */
  int fieldDisplayColumnFromArray  = 0; // column of the input array shown in the list

  protected String fieldInputAddCmd = "";
  /**
   * Each adapter and item is built from the name field above it during field initialization, so it
   * starts with that initial name until a setter renames it.
   */
  protected JvDataItemAdapter da_inputAddCmd =
                             new JvDataItemAdapter(fieldInputAddCmd, this);  
  protected String fieldInputDeleteCmd = "";
  protected JvDataItemAdapter da_inputDeleteCmd =
                             new JvDataItemAdapter(fieldInputDeleteCmd, this);  
  protected String fieldInputArray = "";
  protected JvDataItemAdapter da_inputArray =
                             new JvDataItemAdapter(fieldInputArray, this);  
  protected String fieldInputText = new String();
  protected JvDataItemAdapter da_inputText =
                             new JvDataItemAdapter(fieldInputText, this);
  protected String fieldOutputArray = "";
  protected JvMatrixArrayAccess  di_outputArray    = 
                             new JvMatrixArrayAccess(fieldOutputArray, 
					    this, 1);  
  protected String fieldOutputText = new String();
  protected JvImmediateAccess  di_outputText    = 
                             new JvImmediateAccess(fieldOutputText, 
					    this, selectedText);  
  protected String fieldOutputIndex = new String();
  protected JvImmediateAccess  di_outputIndex    = 
                             new JvImmediateAccess(fieldOutputIndex, 
					    this, selectedIndex);  

  


  public JvChoiceIB()
  {
    // The Choice fills the whole component through the BorderLayout center slot, and this
    // component listens to its item events.
    list = new Choice();
    setLayout(new BorderLayout());
    this.add("Center", list);
    list.addItemListener(this);
  }




  protected void addItem(String theText)
  {
    list.add(theText);
    Object[] vals = new String[1];
    vals[0] = theText;
  }




  public int getDisplayColumnFromArray()
  {
    return fieldDisplayColumnFromArray;
  } 




  public String getInputAddCmd()
  {
    return fieldInputAddCmd;
  }




  public String getInputArray()
  {
    return fieldInputArray;
  }




  public String getInputDeleteCmd()
  {
    return fieldInputDeleteCmd;
  }




  public String getInputText()
  {
    return fieldInputText;
  }




  protected int getItemCount()
  {
    return list.getItemCount();
  }




  public String getOutputArray()
  {
    return fieldOutputArray;
  }




  public String getOutputIndex()
  {
    return fieldOutputIndex;
  }




  public String getOutputText()
  {
    return fieldOutputText;
  }




  protected int getSelectedIndex()
  {
    return list.getSelectedIndex();
  }




  protected String getSelectedItem()
  {
    return list.getSelectedItem();
  }




  public void itemStateChanged(ItemEvent i)
  {
    // Only selections publish anything; deselect events fall through to the ignored default.
    switch(i.getStateChange())
    {
    case ItemEvent.SELECTED: 
      updateSelectedText();
      break;
    default: 
      ;
      // ignore others
      break;
    }
  }




  protected void loadFromArrayAccess(ArrayAccess ma)
  // !!! Be careful of array dimensions: !!!
  {
    // Dimension 0 is taken as columns and dimension 1 as rows, with coordinates given as {column,
    // row}. For dimensions {3, 5} and display column 1, the list is rebuilt with five entries
    // taken from (1,0) through (1,4).
    int[] dimensions = ma.getDimensions();
    int dimCount = dimensions.length;
    // An array with fewer than two dimensions, or a display column beyond the column count, leaves
    // the list as it was, because removeAll comes after these checks.
    if(dimCount < 2)
      return;
    if(fieldDisplayColumnFromArray >= dimensions[0])
      return;
    int[] coords = new int[2];
    coords[0] = fieldDisplayColumnFromArray;
    int count, i;
    list.removeAll();
    Object obj;
    count = dimensions[1];
    for(i=0; i<count; i++) // for each row....
    {
      coords[1] = i;
      obj = ma.getItemByCoordinates(coords);
      // An empty cell shows as "null" and a cell that is not ImmediateAccess shows as "no array",
      // so each row still yields one entry and row positions match list indexes.
      if(obj == null)
	addItem("null");
      else
	if(obj instanceof ImmediateAccess)
	  addItem(((ImmediateAccess) obj).getValueAsString());
        else
	  addItem("no array");
    }
  }




  

  public void onAdapterValueChanged(JvDataItemAdapter adapter)
  {
    // Text is read before the commands, so an add in the same notification appends the newest
    // text; otherwise textToAdd keeps the last text seen.
    if(adapter.getAsImmediateAccess(fieldInputText) != null)
      textToAdd = adapter.getAsImmediateAccess(fieldInputText).getValueAsString();
    // Only the first matching case runs: add wins over delete, and delete wins over loading an
    // array.
    if(adapter.getAsboolean(fieldInputAddCmd))
    {
      addItem(textToAdd);
      return;
    }
    if(adapter.getAsboolean(fieldInputDeleteCmd))
    {
      removeSelectedItem();
      return;
    }
    if(adapter.getAsArrayAccess(fieldInputArray) != null)
    {
      loadFromArrayAccess(adapter.getAsArrayAccess(fieldInputArray));
      return;
    }
  } 

 


  protected void onDataAdaptersInit()
  {
    addDataAdapter(da_inputAddCmd);
    addDataAdapter(da_inputDeleteCmd);
    addDataAdapter(da_inputArray);
    addDataAdapter(da_inputText);
  } 
 


  protected void onDataItemsInit()
  {
    addDataItem(di_outputArray);
    addDataItem(di_outputText);
    addDataItem(di_outputIndex);
  }  




  protected void removeItem(int index)
  {
    // Out-of-range indexes are ignored, including the -1 of an empty or unselected list.
    if(index < 0)
      return;
    if(index >= getItemCount())
      return;
    list.remove(index);
  }




  protected void removeSelectedItem()
  {
    int index = getSelectedIndex();
    removeItem(index);
  }




  public void setDisplayColumnFromArray(int newDisplayColumnFromArray)
  {
    // Changing the column does not reload the list; the new column takes effect on the next array
    // input.
    if(newDisplayColumnFromArray < 0)
      return;
    int oldDisplayColumnFromArray = fieldDisplayColumnFromArray;
    this.fieldDisplayColumnFromArray = newDisplayColumnFromArray;
    firePropertyChange("displayColumnFromArray", new Integer(oldDisplayColumnFromArray), new Integer(newDisplayColumnFromArray));
  }




  public void setInputAddCmd(String newInputAddCmd)
  {
    String oldInputAddCmd = this.fieldInputAddCmd;
    this.fieldInputAddCmd = newInputAddCmd;
    firePropertyChange("inputAddCmd", oldInputAddCmd, newInputAddCmd);
    // The adapter is renamed after the property change, so from then on it listens under the new
    // name.
    da_inputAddCmd.setItemName(fieldInputAddCmd);
  }




  public void setInputArray(String newInputArray)
  {
    String oldInputArray = this.fieldInputArray;
    this.fieldInputArray = newInputArray;
    firePropertyChange("inputArray", oldInputArray, newInputArray);
    da_inputArray.setItemName(fieldInputArray);
  }




  public void setInputDeleteCmd(String newInputDeleteCmd)
  {
    String oldInputDeleteCmd = this.fieldInputDeleteCmd;
    this.fieldInputDeleteCmd = newInputDeleteCmd;
    firePropertyChange("inputDeleteCmd", oldInputDeleteCmd, newInputDeleteCmd);
    da_inputDeleteCmd.setItemName(fieldInputDeleteCmd);
  }




  public void setInputText(String newInputText)
  {
    String oldInputText = this.fieldInputText;
    this.fieldInputText = newInputText;
    firePropertyChange("inputText", oldInputText, newInputText);
    da_inputText.setItemName(fieldInputText);
  }




  public void setOutputArray(String newOutputArray)
  {
    String oldOutputArray = this.fieldOutputArray;
    this.fieldOutputArray = newOutputArray;
    firePropertyChange("outputArray", oldOutputArray, newOutputArray);
    di_outputArray.setName(fieldOutputArray);
  }




  public void setOutputIndex(String newOutputIndex)
  {
    String oldOutputIndex = this.fieldOutputIndex;
    this.fieldOutputIndex = newOutputIndex;
    firePropertyChange("outputIndex", oldOutputIndex, newOutputIndex);
    di_outputIndex.setName(fieldOutputIndex);
  }




  public void setOutputText(String newOutputText)
  {
    String oldOutputText = this.fieldOutputText;
    this.fieldOutputText = newOutputText;
    firePropertyChange("outputText", oldOutputText, newOutputText);
    di_outputText.setName(fieldOutputText);
  }




  protected void updateSelectedText()
  {
    String s = getSelectedItem();
    // Text is published only when something is selected, but the index is always published, and it
    // can be -1 when the list has no selection.
    if(s != null)
    {
      this.selectedText = s;
      super.dataItems.setValue(fieldOutputText, selectedText);
    }
    selectedIndex = new Integer(list.getSelectedIndex());
    super.dataItems.setValue(fieldOutputIndex, selectedIndex);
  }

}
