/*
 * Receives a target object from a named bus data item and hands it to the contained rotate panel,
 * which is laid out in a list layout with double buffering.
 */
package jive.studio2D;

import jive.UI.JvListLayout;
import jive.infobus.JvDataItemAdapter;
import jive.infobus.awt.JvComponentIB;

/**
 * JvBoundInspector
 *
 */
public class JvBoundInspector extends JvComponentIB {

    Object target      = null;
    JvRotatePanel rotPanel;

public JvBoundInspector()
{
    this.setDoubleBuffering(true);
    this.setLayout(new JvListLayout());
    rotPanel = new JvRotatePanel();
    add(rotPanel);
}

protected String fieldInputTargetBean = "";
public String getInputTargetBean() {
  return this.fieldInputTargetBean;
}
/**
 * Forwards every new target straight to the rotate panel.
 */
private synchronized void setTarget(Object value) {
    target = value;
    rotPanel.setTarget(target);
}

/**
 * Created with the empty initial item name; setInputTargetBean later renames the item this adapter
 * watches.
 */
protected JvDataItemAdapter da_inputTargetBean = new JvDataItemAdapter(this.fieldInputTargetBean, this);
public void onAdapterValueChanged(JvDataItemAdapter adapter)
{
    // With no value for the item, the current target is left unchanged.
    if (adapter.getAsImmediateAccess(this.fieldInputTargetBean) == null)
      return;
    setTarget(adapter.getAsImmediateAccess(this.
              fieldInputTargetBean).getValueAsObject());
}
protected void onDataAdaptersInit()
{
  addDataAdapter(da_inputTargetBean);
}
public void setInputTargetBean(String newVal) {
  String old = this.fieldInputTargetBean;
  this.fieldInputTargetBean = newVal;
  firePropertyChange("inputTargetBean", old, this.fieldInputTargetBean);
  da_inputTargetBean.setItemName(this.fieldInputTargetBean);
}
}
