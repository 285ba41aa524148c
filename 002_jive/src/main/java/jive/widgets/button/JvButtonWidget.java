package jive.widgets.button;

import java.awt.Color;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import jive.awt2D.JvAction2D;
import jive.awt2D.JvConnectableWidget;
import jive.awt2D.JvFont2D;
import jive.awt2D.JvGraphics2D;
import jive.awt2D.event.JvMouseEvent2D;
import jive.awt2D.iJvBrowser2D;
import jive.awt2D.iJvCreatable2D;
import jive.awt2D.iJvFont2D;
import jive.awt2D.iJvText2D;
import jive.awt2D.iJvWidgetCreator2D;
import jive.infobus.JvDataItemAdapter;
import jive.infobus.JvDataItemAdapters;
import jive.infobus.JvDataItems;
import jive.infobus.JvImmediateAccess;
import jive.widgets.editors.JvBoundEditor;

/**
 * Un botón de control.
 */
public class JvButtonWidget extends JvConnectableWidget
implements iJvCreatable2D, iJvText2D, iJvFont2D, Serializable {

	/**
	 * Changing this value makes streams written earlier unreadable by this class.
	 */
	static final long serialVersionUID = 6778641663965993691L;

  // Layout del widget.
	private iJvButtonWidgetLook fieldLook = null;
  // Manejo baratillo de mouseEnter & mouseExit.
  protected transient boolean entered = false;
  /**
   * Used only in fixed mode. A press latches the button and sets lock, so the release of that same
   * click is swallowed. The next click unlatches on release. Example: click one publishes true at
   * mouse-down and click two publishes false at mouse-up, each running the action once.
   */
  private transient boolean lock = false;
  private boolean fieldPressed = false;
  private String fieldLabel = "";
  private JvFont2D fieldFont = new JvFont2D();
  private JvAction2D fieldAction = new JvAction2D(0);
  private boolean fieldFixed = false;
  /**
   * Returned by getColorOn. The horizontal key look draws the closed contact in this color.
   */
  private Color fieldColorOn = Color.red; 
  private String fieldInputValue = "";
  protected JvDataItemAdapter da_inputValue
    = new JvDataItemAdapter(fieldInputValue,this);
  private String fieldInputPressed = "";
  protected JvDataItemAdapter da_inputPressed
    = new JvDataItemAdapter(fieldInputPressed,this);
  /**
   * Both output items start as Boolean false.
   */
  protected JvImmediateAccess di_outputValue
    = new JvImmediateAccess("value",this,new Boolean(false),true,"outputValue");
  protected JvImmediateAccess di_outputPressed 
    = new JvImmediateAccess("button.pressed",this,new Boolean(false),true,"outputPressed");
  // Indica si se permite ejecutar una acción.
  private boolean fieldAllowAction = true;
	private static final String base = "button";
  /**
   * Shared by all instances. Names run button0, button1 and so on.
   */
  private static int nameCounter = 0;
/**
 * Constructor por defecto.
 */
 public JvButtonWidget() {
  // Asignar un nombre por defecto al componente.
  this.fieldName = base + nameCounter++;
  // Rellena el interior del botón con gris.
  fieldFillColor = Color.gray;
  // Pone el color de borde en negro
  fieldColor = Color.black;
  // El layout a utilizar por defecto.
  fieldLook = new JvSimpleButtonLook();
  // The look draws this widget, so it is bound before the first paint.
  fieldLook.setWidget(this);
 }
/**
 * Devuelve una copia del objeto actual.
 * @return La copia del objeto.
 */
 public Object clone() {
  JvButtonWidget bw = (JvButtonWidget)super.clone();
  try {
   // The look is cloned and rebound so it draws the copy, not the original.
   bw.fieldLook = (iJvButtonWidgetLook)fieldLook.clone();
   bw.fieldLook.setWidget(bw);
  } catch (CloneNotSupportedException e) {
   System.err.println(e);
  }
  // The copy gets empty input names and new adapters and output items bound to it.
  bw.fieldInputValue = "";
  bw.da_inputValue = new JvDataItemAdapter(bw.fieldInputValue,bw);
  bw.di_outputValue = new JvImmediateAccess("value",bw,new Boolean(false),true,"outputValue");
  bw.fieldInputPressed = "";
  bw.da_inputPressed = new JvDataItemAdapter(bw.fieldInputPressed,bw);
  bw.di_outputPressed = new JvImmediateAccess("button.pressed",bw,new Boolean(false),true,"outputPressed");
  return bw;
 }
/**
 * Inicializa los manejadores de datos.
 * @param da Los adaptadores de datos.
 */
 protected void dataItemAdaptersInit(JvDataItemAdapters da) {
  // Obligatoria llamada inicial.
  super.dataItemAdaptersInit(da);
  // Registrar los adaptadores con sus nombres por defecto.
  da.add(da_inputValue);
  da.add(da_inputPressed);
 }
/**
 * Inicializa los elementos de datos.
 * @param di Los elementos de datos.
 */
 protected void dataItemsInit(JvDataItems di) {
  // Inicialización componentes de la clase base.
  super.dataItemsInit(di);
  // Registrar los elementos con sus nombres por defecto.
  di.add(di_outputPressed);
  di.add(di_outputValue);
 }
/**
 * Ejecuta la acción configurada para el botón. Esta acción es una acción
 * de navegación
 */
 protected void doAction() {
  if (!fieldAllowAction) return;
  iJvBrowser2D browser = getBrowser();
  if (browser == null) return;
  // Codes 1 to 5 select a navigation step. Any other value, including the default 0, does nothing.
  // Without a browser nothing happens.
  switch (fieldAction.getValue()) {
   case 1:
    browser.goHome();
    break;
   case 2:
    browser.goBack();
    break;
   case 3:
    browser.goForward();
    break;
   case 4:
    browser.goNext();
    break;
   case 5:
    browser.reload();
    break;
  }
 }
/**
 * Atiende la pulsación del mouse.
 */
 private void doPress() {
  // Momentary mode publishes true at every press. Fixed mode acts only when the button is not
  // already latched.
  if (!fieldFixed) {
   fieldPressed = true;
   firePressed();
  } else {
   if (!fieldPressed) {
    fieldPressed = true;
    firePressed();
    doAction();
    lock = true;
   }
  }
  repaint();
 }
/**
 * Atiende el soltado del botón del ratón.
 */
 private void doUnpress() {
  if (!fieldFixed) {
   fieldPressed = false;
   // A momentary release always clears the flag, but publishes it and runs the action only while
   // the pointer is still over the button.
   if (entered) { firePressed(); doAction(); }
  } else {
   if (fieldPressed) {
    if (!lock) {
     fieldPressed = false;
     firePressed();
     doAction();
     lock = true;
    } else lock = false;
   }
  }
  repaint();
 }
/**
 * Dispara el evento pressed del widget.
 */
 private void firePressed() {
  // Publishes the current fieldPressed, so callers change the flag first.
  dataItems.setValue(di_outputPressed.getName(),new Boolean(fieldPressed));
 }
/**
 * Obtiene la acción a ejecutar.
 * @return Un elemento de tipo JvAction2D.
 */
 public JvAction2D getAction() {
  return fieldAction;
 }
/**
 * Indica si se permite ejecutar acciones.
 * @return Un valor booleano que indica si se permite ejecutar acciones.
 */
 public boolean getAllowAction() {
  return fieldAllowAction;
 }
/**
 * Obtiene el color para el botón pulsado.
 * @return El color para el botón pulsado.
 */
 public Color getColorOn() {
  return fieldColorOn;
 }
/**
 * Devuelve el creador asociado con el botón.
 */
 public iJvWidgetCreator2D getCreator() {
  return new JvBoundEditor();
 }
/**
 * Indica si el botón se pulsa y permanece pulsado.
 * @return Un valor booleano que indica si el botón queda fijo.
 */
 public boolean getFixed() {
  return fieldFixed;
 }
/**
 * Obtiene el estilo de fuente asociado al texto del botón.
 * @return El estilo de fuente asociado al texto del botón.
 */
 public JvFont2D getFont() {
  return fieldFont;
 }
/**
 * Obtiene el nombre del elemento intermedio de datos para el estado del botón.
 * @return El nombre del elemento de datos.
 */
 public String getInputPressed() {
  return fieldInputPressed;
 }
/**
 * Obtiene el nombre del elemento intermedio de datos en el InfoBus.
 * @return El nombre del elemento de datos.
 */
 public String getInputValue() {
  return fieldInputValue;
 }
/**
 * Devuelve el look actual del widget.
 */
 public iJvButtonWidgetLook getLook() {
  return fieldLook;
 }
/**
 * Obtiene el nombre del elemento de datos de salida.
 * @return El nombre del elemento de datos de salida.
 */
 public String getOutputPressed() {
  return di_outputPressed.getName();
 }
/**
 * Obtiene el nombre del elemento de salida.
 * @return El nombre del elemento de salida.
 */
 public String getOutputValue() {
  return di_outputValue.getName();
 }
/**
 * Obtiene la etiqueta del texto del botón.
 * @return Un texto.
 */
 public String getText() {
  return fieldLabel;
 }
/**
 * Devuelve el estado.
 * @return True si el botón está pulsado.
 */
 public boolean isPressed() {
  return fieldPressed;
 }
/**
 * Llamada para la notificación de un cambio en el valor de un adaptador.
 * @param da El adaptador de datos.
 */
 public void onAdapterValueChanged(JvDataItemAdapter da) {
  // Obligatoria llamada inicial.
  super.onAdapterValueChanged(da);
  // Distingue el elemento modificado.
  if (da.getAsImmediateAccess(fieldInputValue) != null) {
   // Publica el nuevo valor sólo si el botón está pulsado.
   if (isPressed()) {
    // Input values are forwarded to the output item only while the button is pressed. Otherwise
    // they are dropped.
    Object v = da.getAsImmediateAccess(this.fieldInputValue).getValueAsObject();
    dataItems.setValue(di_outputValue.getName(),v);
   }
   return;
  }
  if (da.getAsImmediateAccess(fieldInputPressed) != null) {
   Object v = da.getAsImmediateAccess(this.fieldInputPressed).getValueAsObject();
   // Only Boolean values change the state. setPressed fires a property change and repaints but
   // does not publish the output item.
   if (v != null & v instanceof Boolean) setPressed(((Boolean)v).booleanValue());
   return;
  }
 }
/**
 * Atención a un evento empezar a arrastrar la imagen.
 * @param e El evento de ratón para un nodo.
 */
 protected void onBeginMouseDrag(JvMouseEvent2D e) {
  // Drag start and end are handled the same as press and release.
  this.doPress();
 }
/**
 * Método encargado del dibujado de los componentes.
 * @param g El contexto gráfico donde se realiza el dibujado.
 */
 protected void onDraw(JvGraphics2D g) {
  // Si no es visible nada que hacer.
  if (!getVisible()) return;
  // Llama al diseño para el dibujado.
  fieldLook.draw(g);
 }
/**
 * Atención a un evento de fin de arrastre.
 * @param e El evento de ratón para un nodo.
 */
 protected void onEndMouseDrag(JvMouseEvent2D e) {
  doUnpress();
 }
/**
 * Atención a un click de ratón sobre el widget. No hace nada.
 * @param e El evento de ratón para un nodo.
 */
 protected void onMouseClick(JvMouseEvent2D e) {
 }
/**
 * Atención a un entrada del ratón en el cuadro del componente.
 * @param e El evento de ratón para un nodo.
 */
 protected void onMouseEnter(JvMouseEvent2D e) {
  entered = true;
  repaint();
 }
/**
 * Atención a un salida del ratón del cuadro del componente.
 * @param e El evento de ratón para un nodo.
 */
 protected void onMouseExit(JvMouseEvent2D e) {
  entered = false;
  // Leaving cancels a momentary press. Only the flag is cleared here; nothing is published and no
  // action runs.
  if (fieldPressed && !fieldFixed) fieldPressed = false;
  repaint();
 }
/**
 * Atención a la pulsación del botón del ratón.
 * @param e El evento de ratón para un nodo.
 */
 protected void onMousePress(JvMouseEvent2D e) {
  doPress();
 }
/**
 * Atención a un eveto de soltar el botón del ratón.
 * @param e El evento de ratón para un nodo.
 */
 protected void onMouseRelease(JvMouseEvent2D e) {
  doUnpress();
 }
/**
 * En esta operación se recuperan los elementos de datos asociados al botón.
 * Además se recupera el layout del botón y se inicializa.
 */
 private void readObject(ObjectInputStream s)
    throws IOException, ClassNotFoundException {
  // Recupera los datos del mundo propio.
  fieldPressed = s.readBoolean();
  // Reads must follow the writeObject order exactly. entered and lock are not stored and start
  // false.
  fieldFixed = s.readBoolean();
  fieldLabel = s.readUTF();
  fieldFont = (JvFont2D)s.readObject();
  fieldColorOn = (Color)s.readObject();
  fieldAction = (JvAction2D)s.readObject();
  di_outputPressed = (JvImmediateAccess)s.readObject();
  fieldInputPressed = s.readUTF();
  da_inputPressed = (JvDataItemAdapter)s.readObject();
  fieldInputValue = s.readUTF();
  da_inputValue = (JvDataItemAdapter)s.readObject();
  di_outputValue = (JvImmediateAccess)s.readObject();
  fieldAllowAction = s.readBoolean();
  fieldLook = (iJvButtonWidgetLook)s.readObject();
  // Binds the restored look to this widget, as the constructor and setLook do. A null look is left
  // as is.
  if (fieldLook != null) fieldLook.setWidget(this);
 }
/**
 * Establece la acción que realiza el botón.
 * @param a Un elemento de tipo JvAction2D.
 */
 public void setAction(JvAction2D a) {
  JvAction2D oldValue = fieldAction;
  fieldAction = a;
  // Generar el evento de cambio.
  firePropertyChange("action",oldValue,fieldAction);
 }
/**
 * Indica si se permite ejecutar acciones.
 * @param allowAction Un valor booleano.
 */
 public void setAllowAction(boolean allowAction) {
  boolean oldValue = fieldAllowAction;
  fieldAllowAction = allowAction;
  // Generar el evento de cambio.
  firePropertyChange("allowAction",new Boolean(oldValue),new Boolean(fieldAllowAction));
 }
/**
 * Establece el color que toma cuando el botón está pulsado.
 * @param c Un elemento de tipo Color.
 */
 public void setColorOn(Color c) {
  Color oldValue = fieldColorOn;
  fieldColorOn = c;
  // Generar el evento de cambio.
  firePropertyChange("colorOn",oldValue,fieldColorOn);
  repaint();
 }
/**
 * Indica si el botón se pulsa y permanece pulsado.
 * @param fixed Un valor booleano.
 */
 public void setFixed(boolean fixed) {
  boolean oldValue = fieldFixed;
  fieldFixed = fixed;
  // Generar el evento de cambio.
  firePropertyChange("fixed",new Boolean(oldValue),new Boolean(fieldFixed));
 }
/**
 * Establece el estilo de fuente del botón.
 * @param font Un elemento de tipo JvFont2D.
 */
 public void setFont(JvFont2D font) {
  JvFont2D oldValue = fieldFont;
  fieldFont = font;
  // Generar el evento de cambio.
  firePropertyChange("font",oldValue,fieldFont);
  repaint();
 }
/**
 * Establece el nombre del elemento intermedio de datos para el estado del botón.
 * @param in El nombre del elemento intermedio de datos en el InfoBus.
 */
 public void setInputPressed(String in) {
  String oldValue = fieldInputPressed;
  fieldInputPressed = in;
  // Generar el evento de cambio.
  firePropertyChange("inputPressed",oldValue,fieldInputPressed);
  da_inputPressed.setItemName(fieldInputPressed);
 }
/**
 * Establece el nombre del elemento intermedio de datos en el InfoBus.
 * @param in El nombre del elemento intermedio de datos en el InfoBus.
 */
 public void setInputValue(String in) {
  String oldValue = fieldInputValue;
  fieldInputValue = in;
  // Generar el evento de cambio.
  firePropertyChange("inputValue",oldValue,fieldInputValue);
  da_inputValue.setItemName(fieldInputValue);
 }
/**
 * Establece el layout del componente
 * @param look Un look para el botón.
 */
 public void setLook(iJvButtonWidgetLook look) {
  iJvButtonWidgetLook oldValue = fieldLook;
  fieldLook = look;
  firePropertyChange("look",oldValue,fieldLook);
  // A null look throws here, after the change event has already fired.
  fieldLook.setWidget(this);
  repaint();
 }
/**
 * Establece el nombre del elemento de salida.
 * @param name El nuevo nombre.
 */
 public void setOutputPressed(String name) {
  // Obtener el antiguo nombre.
  String oldName = di_outputPressed.getName();
  // Asignar el nuevo nombre.
  di_outputPressed.setName(name);
  // The existing output item is renamed in place rather than replaced.
  firePropertyChange("outputPressed",oldName,name);
 }
/**
 * Establece el nombre del elemento de salida.
 * @param name El nuevo nombre.
 */
 public void setOutputValue(String name) {
  // Obtener el antiguo nombre.
  String oldName = di_outputValue.getName();
  // Asignar el nuevo nombre.
  di_outputValue.setName(name);
  firePropertyChange("outputValue",oldName,name);
 }
/**
 * Establece el valor de pulsado.
 */
 public void setPressed(boolean value) {
  boolean oldValue = fieldPressed;
  fieldPressed = value;
  firePropertyChange("pressed",new Boolean(oldValue),new Boolean(fieldPressed));
  // Redibujar el botón.
  repaint();
 }
/**
 * Establece el texto que aparece en el botón.
 * @param t El texto.
 */
 public void setText(String t) {
  String oldValue = fieldLabel;
  fieldLabel = t;
  // Generar el evento de cambio.
  firePropertyChange("text",oldValue,fieldLabel);
  repaint();
 }
/**
 * Este método especial se crea para obtener una serialización
 * personalizada del objeto. El objeto debe implementar Serializable.
 */
 private void writeObject(ObjectOutputStream s) throws IOException {
  // Field order here must match readObject. writeUTF throws NullPointerException for a null label
  // or input name.
  s.writeBoolean(fieldPressed);
  s.writeBoolean(fieldFixed);
  s.writeUTF(fieldLabel);
  s.writeObject(fieldFont);
  s.writeObject(fieldColorOn);
  s.writeObject(fieldAction);
  s.writeObject(di_outputPressed);
  s.writeUTF(fieldInputPressed);
  s.writeObject(da_inputPressed);
  s.writeUTF(fieldInputValue);
  s.writeObject(da_inputValue);
  s.writeObject(di_outputValue);
  s.writeBoolean(fieldAllowAction);
  s.writeObject(fieldLook);
 }

}
