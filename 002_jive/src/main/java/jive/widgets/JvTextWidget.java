package jive.widgets;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import jive.awt2D.JvDimension2D;
import jive.awt2D.JvFont2D;
import jive.awt2D.JvGraphics2D;
import jive.awt2D.JvLinkableWidget;
import jive.awt2D.JvRectangle2D;
import jive.awt2D.JvWidgetEditorDescriptor;
import jive.awt2D.iJvCreatable2D;
import jive.awt2D.iJvEditable2D;
import jive.awt2D.iJvFont2D;
import jive.awt2D.iJvText2D;
import jive.awt2D.iJvWidgetCreator2D;
import jive.infobus.JvDataItemAdapter;
import jive.infobus.JvDataItemAdapters;
import jive.widgets.editors.JvTextEditor;

/**
 *	Un widget muestra un texto sobre la vista donde se encuentra.
 */

public class JvTextWidget extends JvLinkableWidget
implements iJvEditable2D, iJvCreatable2D, iJvFont2D, iJvText2D,
						Serializable, Cloneable {
						
  /**
   * Changing this value makes streams written earlier unreadable by this class.
   */
  static final long serialVersionUID = -7906520701819116434L;

  private static final String base = "text";
  /**
   * Shared by all instances. Each construction takes the next number, giving names text0, text1
   * and so on.
   */
  private static int nameCounter = 0;

  /**
   * El texto que se muestra en pantalla.
   */
  protected transient String fieldText = "<none>";
  protected JvFont2D fieldFont = null;
  // El tama¤o que ocupa el texto en pantalla.
  protected transient JvDimension2D textSize = null;	
  /**
   * Valor del texto para el correspondiente 
   * elemento InfoBus del adaptador de datos.
   */
  protected String fieldInputText = "";
  protected JvDataItemAdapter da_inputText
  	= new JvDataItemAdapter(fieldInputText,this);
  /**
   * Indica si ha de tener un contorno.
   */
  private boolean fieldBorder = false;
  
  /**
	 * Constructor por defecto.
	 */
  public JvTextWidget() {
  
    // Asignar un nombre por defecto al componente.
    this.fieldName = base + nameCounter++;
    
    // Especificar la fuente por defecto.
		setFont(new JvFont2D());
    
    // Quitar el color de relleno.
    fieldFillColor = null;
  }
/**
 * Redefine el dimensionado del widget para que lleve parejo el tama¤o de fuente.
 * @param bounds Los nuevos límites del widget.
 */
 public void _setBounds(JvRectangle2D bounds) {
  super.setBounds(bounds);
  // Font size follows the height, so resizing also rescales the text.
  fieldFont.setSize(bounds.height);
 }
/**
 * Clona el widget y cambia el nombre del elemento de datos por el nombre por defecto.
 * @return El widget clonado.
 */
 public Object clone() {
  // The copy gets an empty input item name and its own adapter bound to the copy, so it does not
  // follow the original's data item.
  JvTextWidget tw = (JvTextWidget)super.clone();
  tw.fieldInputText = "";
  tw.da_inputText = new JvDataItemAdapter(tw.fieldInputText,tw);
  return tw;
 }
/**
 * Inicializa los adaptadores de datos.
 * @param da El manejador de adaptadores de datos.
 */
 protected void dataItemAdaptersInit(JvDataItemAdapters da) {
  // Obligatoria llamada inicial.
  super.dataItemAdaptersInit(da);
  // Registrar los adaptadores con sus nombres por defecto.
  da.add(da_inputText);
 }
/**
 * Indica si el texto de fondo tiene borde.
 * @return Un booleano que indica el estado actual del borde.
 */
 public boolean getBorder() {
  return fieldBorder;
 }
/**
 *	Introduce cambios para medir bien el ancho del widget.
 */
 public JvRectangle2D getBounds() {
  JvRectangle2D bounds = super.getBounds();
  // Before the first draw there is no measured text, so the base width is kept. Afterwards only
  // the width is replaced and the height stays.
  if (textSize == null) return bounds;
  // Fija el ancho del widget de acuerdo con el tama¤o del texto.
  bounds.width = textSize.width;
  return bounds;
 }
/**
 * Devuelve el creador asociado con el widget.
 */
 public iJvWidgetCreator2D getCreator() {
  return new JvTextEditor();
 }
/**
 * Devuelve un array conteniendo los editores
 *  personalizados de este componente.
 * @return Los editores personalizados de este componente.
 */
 public JvWidgetEditorDescriptor[] getEditorDescriptors() {
   return new JvWidgetEditorDescriptor[]{getTextEditorDescriptor()};
 }
/**
 * Obtiene el estilo de fuente utilizado en el texto.
 * @return Un objeto que contiene el estilo de la fuente.
 */
 public JvFont2D getFont() {

  // Cargar el tipo de letra por defecto.
  if (fieldFont == null) {
   try {
    // Lazy default when no font is set. If creation fails, the error is printed and null is
    // returned.
    setFont(new JvFont2D("serif",0,10.0));
   } catch (Throwable t) {
    System.err.println("Exception creating font property.");
   }
  }

  return fieldFont;
 }
/**
 * Obtiene el nombre del elemento de datos asociado con el texto mostrado en el widget.
 * @return Un nombre de elemento de datos.
 */
 public String getInputText() {
  return fieldInputText;
 }
/**
 * Obtiene el texto que muestra el widget.
 * @return El texto que muestra el widget.
 */
 public String getText() {
  // A null text becomes an empty string here, but onDraw and writeObject read fieldText directly.
  if (fieldText == null) {
   try {
    fieldText = new String();
   } catch (Throwable t) {
    System.err.println("Exception creating text property.");
   }
  }
  return fieldText;
 }
/**
 * Crea el descriptor del editor de texto.
 */
 private JvWidgetEditorDescriptor getTextEditorDescriptor() {
  JvWidgetEditorDescriptor jwed = new JvWidgetEditorDescriptor();
  jwed.setDisplayName("Text Editor");
  jwed.setEditorClass(JvTextEditor.class);
  return jwed;
 }
/**
 * Actualiza el texto cuando cambia el elemento de datos de entrada.
 */
 public void onAdapterValueChanged(JvDataItemAdapter adapter) {
  super.onAdapterValueChanged(adapter);
  // A non-null result means the change concerns the item named by fieldInputText. Changes from
  // other adapters are ignored here.
  if (adapter.getAsImmediateAccess(fieldInputText) != null)
   setText(adapter.getAsImmediateAccess(fieldInputText).getValueAsString());
 }
/**
 * Dibuja el texto del widget.
 * @param g El contexto gráfico donde dibujar.
 */
 protected void onDraw(JvGraphics2D g) {
  // The font is sized to the height before measuring. Bounds are read again after textSize is set
  // so the fill uses the new width. Example: height 12 and text measuring 40 wide give a 40 by 12
  // background.
  JvRectangle2D b1 = getBounds();	
  // Ajustar el tama¤o de fuente a la altura del widget.
  getFont().setSize(b1.height);
  g.setFont(this.fieldFont);
  // Devuelve el tama¤o del texto.
  textSize = g.getStringSize(fieldText);
  JvRectangle2D bounds = getBounds();
  // Pinta el fondo con el color de relleno.
  g.setColor(fieldFillColor);
  g.fillRect(bounds.x,bounds.y,bounds.width,bounds.height);
  g.setColor(fieldColor);
  g.drawString(fieldText,bounds.x,bounds.y);
  // Establece un contorno si es necesario
  if (fieldBorder) g.drawRect(bounds,1.0);
 }
/**
 * Este método especial se crea para obtener una serialización
 * personalizada del objeto. El objeto debe implementar Serializable.
 */
 private void readObject(ObjectInputStream s)
    throws IOException, ClassNotFoundException {
  // Reads mirror writeObject field for field. textSize is not restored, so getBounds returns the
  // base width until the next draw measures the text.
  fieldText = s.readUTF();
  fieldInputText = s.readUTF();
	fieldFont = (JvFont2D)s.readObject();
  fieldBorder = s.readBoolean();
  da_inputText = (JvDataItemAdapter)s.readObject();
 }
/**
 * Activa/desactiva el borde del texto.
 * @param value Un valor booleano indicando el estado del borde.
 */
 public void setBorder(boolean value) {
  boolean oldValue = fieldBorder;
  fieldBorder = value;
  firePropertyChange("border",new Boolean(oldValue),new Boolean(value));
  repaint();
 }
/**
 * Especifica el estilo de fuente utilizada en el texto que muestra el widget.
 * @param value Un objeto de tipo JvFont2D.
 */
 public void setFont(JvFont2D value) {
  JvFont2D oldValue = fieldFont;
  fieldFont = value;
  // Redibujar el widget.
  repaint();
  firePropertyChange("font",oldValue,value);
 }
/**
 * Especifica el nombre del elemento de datos para añadir el texto de fuente.
 * @param value El nuevo valor del nombre del elemento de datos.
 */
 public void setInputText(String value) {
  String oldValue = fieldInputText;
  fieldInputText = value;
  firePropertyChange("inputText",oldValue,value);
  // The change event fires before the adapter is renamed, so listeners run while the adapter still
  // uses the old name.
  da_inputText.setItemName(fieldInputText);
 }
/**
 * Especifica el texto que mostrará el widget en pantalla.
 * @param value El nuevo texto del widget.
 */
 public void setText(String value) {
  String oldValue = fieldText;
  fieldText = value;
  firePropertyChange("text",oldValue,value);
  // Redibujar el widget.
  repaint();
 }
/**
 * Especial writeObject method in order to personalize the serialization
 * of the object. The class must implements Serializable.
 */
 private void writeObject(ObjectOutputStream s) throws IOException {
  // Fields are written by hand in this order, and readObject must read them in exactly the same
  // order. writeUTF throws NullPointerException for a null fieldText and UTFDataFormatException
  // for text over 65535 encoded bytes.
  s.writeUTF(fieldText);
  s.writeUTF(fieldInputText);
  s.writeObject(fieldFont);
  s.writeBoolean(fieldBorder);
  s.writeObject(da_inputText);
 }

}
