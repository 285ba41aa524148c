package jive.UI.infobus;

import java.awt.AWTEventMulticaster;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

import jive.infobus.JvImmediateAccess;
import jive.infobus.awt.JvComponentIB;

//------------------------------------------------------------------------------

/**
 * Command button on the InfoBus. A click publishes a Boolean under the name set by
 * setDataItemOnClick: true on press and false on release, or, when fixed, each press toggles the
 * button and publishes its new state. A release over the button also sends an ActionEvent with
 * the action command to the action listeners.
 */
public class JvButtonIB extends JvComponentIB 
{
  protected Image image = null;
  protected boolean down = false;
  protected boolean entered = false;

  private boolean fieldFixed = false;
  private String fieldDataItemOnClick = "";
  private String fieldActionCommand = "";
  private transient ActionListener actionListener = null;

  // data item accessor
  private JvImmediateAccess di_onClick = new JvImmediateAccess(fieldDataItemOnClick, 
                                                               this, new Boolean(false));
//------------------------------------------------------------------------------
// Public Constructors
//------------------------------------------------------------------------------
  public JvButtonIB() {
    super();
  }
//------------------------------------------------------------------------------
  public synchronized void addActionListener(ActionListener l) {
    actionListener = AWTEventMulticaster.add(actionListener, l);
  }
//------------------------------------------------------------------------------
  private void fireAction() {
    if (actionListener != null)
      actionListener.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, 
                                                     fieldActionCommand));
  }
//------------------------------------------------------------------------------
  private void fireClick() {
    // tell world:
    super.dataItems.setValue(fieldDataItemOnClick, new Boolean(down));
  }
//------------------------------------------------------------------------------
  /*
   * When the component is being initialized we register the data items
   * that will be associated with the component.
   */
  protected void onDataItemsInit() {
    addDataItem(di_onClick);
  }
//------------------------------------------------------------------------------
  protected void onMouseEnter(MouseEvent e) {
    entered = true;
    repaint();
  }
//------------------------------------------------------------------------------
  protected void onMouseExit(MouseEvent e) {
    entered = false;
    repaint();
  }
//------------------------------------------------------------------------------
  protected void onMousePress(MouseEvent e) {
    // A fixed button latches on one press and lets go on the next.
    down = fieldFixed ? !down : true;
    fireClick();
    repaint();
  }
//------------------------------------------------------------------------------
  protected void onMouseRelease(MouseEvent e) {
    if (!fieldFixed) {
      down = false;
      fireClick();
    }
    repaint();
    if (entered) fireAction();
  }
//------------------------------------------------------------------------------
  public void setActionCommand(String newActionCommand) {
    String oldActionCommand = fieldActionCommand;
    fieldActionCommand = newActionCommand;
    firePropertyChange("actionCommand", oldActionCommand, newActionCommand);
  }
//------------------------------------------------------------------------------
  public void setDataItemOnClick(String newDataItemOnClick) {
    String oldDataItemOnClick = fieldDataItemOnClick;
    fieldDataItemOnClick = newDataItemOnClick;
    firePropertyChange("dataItemOnClick", oldDataItemOnClick, newDataItemOnClick);
    di_onClick.setName(fieldDataItemOnClick);
  }
//------------------------------------------------------------------------------
  public void setFixed(boolean newFixed) {
    boolean oldFixed = fieldFixed;
    fieldFixed = newFixed;
    firePropertyChange("fixed", new Boolean(oldFixed), new Boolean(newFixed));
  }
}
