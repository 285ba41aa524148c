package jive.widgets.led;

import java.awt.Color;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import jive.awt2D.JvGraphics2D;
import jive.awt2D.JvRectangle2D;
import jive.awt2D.JvWidget;
import jive.awt2D.iJvCreatable2D;
import jive.awt2D.iJvWidgetCreator2D;
import jive.infobus.JvDataItemAdapter;
import jive.infobus.JvDataItemAdapters;
import jive.widgets.editors.JvBoundEditor;

public class JvLedWidget extends JvWidget implements iJvCreatable2D {
  static final long serialVersionUID = 6700139003965990124L;
  private static final String base = "led";
  /**
   * Shared by all instances, so default names run led0, led1, and so on, in construction order.
   */
  private static int nameCounter=0;
  /**
   * The transient fields are written and read only by writeObject and readObject below.
   */
  protected transient iJvLedWidgetLook fieldLook = new JvSimpleLedLook();
  protected transient boolean fieldOn = false;
  protected transient Color fieldColorOn = Color.red;
  protected transient Color fieldColorOff = Color.blue;
  protected String fieldInputOn = "";
  protected JvDataItemAdapter da_inputOn = new JvDataItemAdapter(fieldInputOn, this);

  public JvLedWidget() {
    super();
    fieldName = base+(nameCounter++);
    // The look draws through this widget, so it has to be bound before the first draw.
    fieldLook.setWidget(this);
  }

  /**
  * Clones this Widget.
  **/
  public Object clone() {
    JvLedWidget w = (JvLedWidget)(super.clone());
    try {
      // Give the copy its own look bound to it. A shared look would follow whichever widget called
      // setWidget last.
      w.fieldLook = (iJvLedWidgetLook)(this.fieldLook.clone());
      w.fieldLook.setWidget(w);
    } catch (CloneNotSupportedException exc) {
      System.err.println(exc);
    }
    // do not copy the Input to the clone.
    w.fieldInputOn = "";
    w.da_inputOn = new JvDataItemAdapter(w.fieldInputOn, w);
    return w;
  }

  /**
  * This method fills the JvDataItemAdapters, which are connected to some
  * InfoBus.
  **/
  protected void dataItemAdaptersInit(JvDataItemAdapters adapter) {
    super.dataItemAdaptersInit(adapter);
    adapter.add(this.da_inputOn);
  }

  /**
  * The color, if the LED is off, shining this color.
  **/
  public Color getColorOff() {
    return fieldColorOff;
  }

  /**
  * The color, if the LED is on, shining this color.
  **/
  public Color getColorOn() {
    return fieldColorOn;
  }

  /**
  * Gives a bound Editor.
  **/
  public iJvWidgetCreator2D getCreator() {
    return new JvBoundEditor();
  }

  /**
  * The name of the _boolean_ item (comming from an InfoBus).
  **/
  public String getInputOn() {
    return fieldInputOn;
  }

  /**
  * The look of the LED.
  **/
  public iJvLedWidgetLook getLook() {
    return fieldLook;
  }

  /**
  * Gives the status of the JvLedWidget:
  * * true LED On
  * * false LED Off
  **/
  public boolean getOn() {
    return fieldOn;
  }

  /**
  * A DataItem name has changed. The corresponding item will have its
  * new value.
  **/
  public void onAdapterValueChanged(JvDataItemAdapter da_source) {
    super.onAdapterValueChanged(da_source);
    // The state changes only when this adapter carries the inputOn item. Any other item leaves the
    // LED as it is.
    if (da_source.getAsImmediateAccess(fieldInputOn)!=null)
      setOn(da_source.getAsboolean(fieldInputOn));
  }

  protected void onDraw(JvGraphics2D graphics) {
    if (!getVisible()) return;
    fieldLook.draw(graphics);
  }

  /**
   * Reads in exactly the order writeObject writes. Any change must be made in both methods.
   */
  private void readObject(ObjectInputStream stream)
      throws IOException, ClassNotFoundException {
    fieldOn=stream.readBoolean();
    fieldColorOn=(Color)(stream.readObject());
    fieldColorOff=(Color)(stream.readObject());
    fieldInputOn=stream.readUTF();
    da_inputOn=(JvDataItemAdapter)(stream.readObject());
    fieldLook=(iJvLedWidgetLook)(stream.readObject());
    // The look's widget reference is transient, so it is rebound here.
    if (fieldLook!=null) fieldLook.setWidget(this);
  }

  public void setBounds(JvRectangle2D bounds) {
    if (fieldLook!=null) {
      // A look may reshape the bounds. A null result keeps the caller's rectangle, and otherwise a
      // copy of the result is stored.
      JvRectangle2D additBound = fieldLook.checkBounds(bounds);
      if (additBound!=null)
        bounds=new JvRectangle2D(additBound);
    }
    super.setBounds(bounds);
  }

  /**
  * The color, if the LED is off, shining this color.
  **/
  public void setColorOff(Color colorOff) {
    Color oldColor = fieldColorOff;
    fieldColorOff = colorOff;
    firePropertyChange("colorOff",oldColor,fieldColorOff);
    repaint();
  }

  /**
  * The color, if the LED is on, shining this color.
  **/
  public void setColorOn(Color colorOn) {
    Color oldColor = fieldColorOn;
    fieldColorOn = colorOn;
    firePropertyChange("colorOn",oldColor,fieldColorOn);
    repaint();
  }

  /**
  * The name of the _boolean_ item (comming from an InfoBus).
  **/
  public void setInputOn(String item) {
    String oldName=fieldInputOn;
    fieldInputOn=item;
    firePropertyChange("inputOn",oldName,fieldInputOn);
    // The adapter is renamed only after listeners have been told of the new name.
    da_inputOn.setItemName(fieldInputOn);
  }

  /**
  * The look of the LED.
  **/
  public void setLook(iJvLedWidgetLook look) {
    iJvLedWidgetLook oldLook=fieldLook;
    fieldLook=look;
    firePropertyChange("look",oldLook,fieldLook);
    // look must not be null. Binding it lets the look read this widget's colors and bounds.
    fieldLook.setWidget(this);
    repaint();
  }

  /**
  * Gives the status of the JvLedWidget:
  * * true LED On
  * * false LED Off
  **/
  public void setOn(boolean state) {
    boolean oldState = fieldOn;
    fieldOn = state;
    firePropertyChange("on",new Boolean(oldState),new Boolean(fieldOn));
    repaint();
  }

  /**
   * Order must match readObject: state, both colors, item name, adapter, look.
   */
  private void writeObject(ObjectOutputStream stream)
      throws IOException {
    stream.writeBoolean(fieldOn);
    stream.writeObject(fieldColorOn);
    stream.writeObject(fieldColorOff);
    stream.writeUTF(fieldInputOn);
    stream.writeObject(da_inputOn);
    stream.writeObject(fieldLook);
  }
}
