/*
 * Provides a layer toolbar of six image buttons. Add and delete publish the bus data items
 * NEW_LAYER and DELETE_LAYER when clicked, while the four move buttons carry action commands that
 * onAction turns into calls on the map editor given through setMapEditor. The current layer is
 * taken from the bus data item named by inputLayer.
 */
package jive.studio2D;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import jive.UI.JvButtonBar;
import jive.UI.infobus.JvImageButtonIB;
import jive.awt2D.iJvLayer2D;
import jive.infobus.JvDataItemAdapter;
import jive.infobus.awt.JvComponentIB;
import jive.lang.iJvBean;

/**
 * JvLayerPropertyPage2D
 *
 */
public class JvLayerPropertyPage2D extends JvComponentIB implements ItemListener {
  /**
   * Command strings for the move buttons; onAction compares them with equals, so each must stay
   * distinct.
   */
  String BRING_LAYER_TO_FRONT = "bltf";
  String PUT_LAYER_TO_BACK      = "pltb";
  String MOVE_LAYER_FORWARDS = "mlf";
  String MOVE_LAYER_BACKWARDS = "mlb";

  JvMapEditor2D mapEditor;
    private JvImageButtonIB btnAdd;
    private JvImageButtonIB btnDelete ;
    private JvImageButtonIB btnMoveUp;
    private JvImageButtonIB btnMoveDown;
    private JvImageButtonIB btnMoveTop;
    private JvImageButtonIB btnMoveBack;

  public JvLayerPropertyPage2D() {
      super();
      this.setLayout(new BorderLayout());
      JvButtonBar bb;
      bb = new JvButtonBar();
      btnAdd = new JvImageButtonIB();
      btnAdd.setIconName("plus.gray.16");
      btnAdd.setHint("Add layer");
      // Add and delete publish a bus data item instead of using an action command, which is why
      // onBusNameChange renames the bus only on these two buttons.
      btnAdd.setDataItemOnClick("NEW_LAYER");
      bb.addControl(btnAdd);

      btnDelete = new JvImageButtonIB();
      btnDelete.setIconName("minus.gray.16");
      btnDelete.setHint("Delete layer");
      btnDelete.setDataItemOnClick("DELETE_LAYER");
      bb.addControl(btnDelete);

      btnMoveUp = new JvImageButtonIB();
      btnMoveUp.setIconName("move.up.gray.16");
      btnMoveUp.setHint("Move layer forwards");
      btnMoveUp.setActionCommand(MOVE_LAYER_FORWARDS);
      btnMoveUp.addActionListener(this);

      bb.addControl(btnMoveUp);

      btnMoveDown = new JvImageButtonIB();
      btnMoveDown.setIconName("move.down.gray.16");
      btnMoveDown.setHint("Move layer backwards");
      btnMoveDown.setActionCommand(MOVE_LAYER_BACKWARDS);
      btnMoveDown.addActionListener(this);
      bb.addControl(btnMoveDown);

      btnMoveTop = new JvImageButtonIB();
      btnMoveTop.setIconName("move.top.gray.16");
      btnMoveTop.setHint("Bring layer to front");
      btnMoveTop.setActionCommand(BRING_LAYER_TO_FRONT);
      btnMoveTop.addActionListener(this);
      bb.addControl(btnMoveTop);

      btnMoveBack = new JvImageButtonIB();
      btnMoveBack.setIconName("move.back.gray.16");
      btnMoveBack.setHint("Put layer to back");
      btnMoveBack.setActionCommand(PUT_LAYER_TO_BACK);
      btnMoveBack.addActionListener(this);
      bb.addControl(btnMoveBack);

      // The button bar fills the whole page through the centre region.
      this.add(BorderLayout.CENTER,bb);

  }
private iJvLayer2D layer = null;

protected String fieldInputLayer = "";
public String getInputLayer() {
  return this.fieldInputLayer;
}
/**
 * A null value clears the layer; a non-null value that is not a layer leaves the previous layer in
 * place.
 */
private void setLayer(Object value) {
    if(value != null){
        if(value instanceof iJvLayer2D){
            layer = (iJvLayer2D)value;
            ((iJvBean)(layer)).getName();
          }
    } else layer = null;

}
public void itemStateChanged(ItemEvent evt){
   if(layer == null) return;
}

/**
 * Starts on the empty item name until setInputLayer supplies one.
 */
protected JvDataItemAdapter da_inputLayer = new JvDataItemAdapter(this.fieldInputLayer, this);
public void onAdapterValueChanged(JvDataItemAdapter adapter)
{
    // No value for the item means the current layer is kept.
    if (adapter.getAsImmediateAccess(this.fieldInputLayer) == null)
      return;
    setLayer(adapter.getAsImmediateAccess(this.
              fieldInputLayer).getValueAsObject());
}
protected void onDataAdaptersInit()
{
  addDataAdapter(da_inputLayer);
}
public void setInputLayer(String newVal) {
  String old = this.fieldInputLayer;
  this.fieldInputLayer = newVal;
  firePropertyChange("inputLayer", old, this.fieldInputLayer);
  // Listeners are notified before the adapter switches to the new item name.
  da_inputLayer.setItemName(this.fieldInputLayer);
}
  protected void onAddToContainer(){
    this.getSize().width -= this.getInsets().left +this.getInsets().right;
  }

  /**
   * Without a map editor every move command is ignored. Only one branch can match, since the four
   * commands differ; for example mlf calls doMoveLayerForwards and no other test passes.
   */
  protected void onAction(ActionEvent evt){
      if (mapEditor == null) return;
      String cmd = evt.getActionCommand();
      if(cmd.equals(BRING_LAYER_TO_FRONT)){
          mapEditor.doBringLayerToFront();
          return;
      };

      if(cmd.equals(PUT_LAYER_TO_BACK)){
          mapEditor.doPutLayerToBack();
          return;
      };

      if(cmd.equals(MOVE_LAYER_FORWARDS)){
          mapEditor.doMoveLayerForwards();
      };
      if(cmd.equals(MOVE_LAYER_BACKWARDS)){
          mapEditor.doMoveLayerBackwards();
      };
  }

    protected void onBusNameChange(String newName){
        this.btnAdd.setInfoBusName(newName);
        this.btnDelete.setInfoBusName(newName);
    }

  /**
   * Package-private; until it is called the move buttons have no effect.
   */
  void setMapEditor(JvMapEditor2D editor){
    mapEditor = editor;
  }
}
