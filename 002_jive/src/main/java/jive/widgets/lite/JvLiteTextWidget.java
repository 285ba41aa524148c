package jive.widgets.lite;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import jive.awt2D.JvDimension2D;
import jive.awt2D.JvFont2D;
import jive.awt2D.JvGraphics2D;
import jive.awt2D.JvRectangle2D;
import jive.awt2D.JvWidgetEditorDescriptor;
import jive.awt2D.iJvColor2D;
import jive.awt2D.iJvCreatable2D;
import jive.awt2D.iJvEditable2D;
import jive.awt2D.iJvFont2D;
import jive.awt2D.iJvText2D;
import jive.awt2D.iJvWidgetCreator2D;
import jive.awt2D.lite.JvLiteConnectableWidget;
import jive.widgets.editors.JvTextEditor;

/**
 * A lightweight widget that draws a line of text scaled to the height of its
 * bounds, optionally surrounded by a border.
 */
public class JvLiteTextWidget extends JvLiteConnectableWidget implements iJvEditable2D, iJvCreatable2D, iJvFont2D, iJvColor2D, iJvText2D, Serializable {
	/**
	 * Kept fixed so that streams written earlier still read back. The field order in writeObject
	 * and readObject must stay in step as well.
	 */
	static final long serialVersionUID = -7906520701819110000L;


	/**
	 * Prefix of the generated widget names.
	 */
	private static final String base = "lite_text";

	/**
	 * Counter used to generate unique widget names.
	 */
	private static int nameCounter = 0;

	protected String fieldText = "<none>";
	protected JvFont2D fieldFont = null;
	/**
	 * Size of the text as last measured while drawing.
	 */
	protected transient JvDimension2D textSize = null;
	// Border property variable
	boolean fieldBorder = false;


	/**
	 * Constructor for JvLiteTextWidget.
	 */
	public JvLiteTextWidget() {
		// Produces lite_text0, lite_text1, and so on. The counter is static and not saved, so
		// names start again from 0 in each run.
		fieldName = base + nameCounter++;
		// Initialize the font to a default.
		setFont(new JvFont2D());

		// The widget starts out without a fill color.
		fieldFillColor = null;
	}

    /**
     * Method getBorder.
     * 
     * @return boolean
     */
    public boolean getBorder()
    {
	return fieldBorder;
    }

    /**
     * Returns the bounds, using the measured text width once the text has been drawn.
     * 
     * @return JvRectangle2D
     */
    public JvRectangle2D getBounds()
    {
	// Once the widget has been drawn, the width follows the last measured text. Before the first
	// draw, and after deserialization, since textSize is transient, the stored width is used.
	JvRectangle2D bounds = super.getBounds();

	if (textSize == null)
	    return bounds;        

	bounds.width =  textSize.width;

	return bounds;
    }
	/**
	 * Returns the editor creator that will return a specialized widget
	 * for this property of this widget.
	 *
	 * @return the editor creator
	 */
	public iJvWidgetCreator2D getCreator() {
		return new JvTextEditor();
	}

	/**
	 * Method getEditorDescriptors.
	 * @return JvWidgetEditorDescriptor[]
	 */
	public JvWidgetEditorDescriptor[] getEditorDescriptors() {
		JvWidgetEditorDescriptor[] result;

		result = new JvWidgetEditorDescriptor[] {getTextEditorDescriptor()};

		return result;
	}

    /**
     * Method getFont.
     * 
     * @return JvFont2D
     */
    public JvFont2D getFont()
    {
	// Reading a null font installs a default serif font of size 10, which repaints and fires a
	// "font" change from inside a getter.
	if (fieldFont == null)
	{
	    try {
		setFont(new JvFont2D("serif",0,10.0));
	    } catch (Throwable th)
	    {
		System.err.println("Exception creating font property.");
	    }
	}
	return fieldFont;
    }

	/**
	 * Returns the text displayed by this widget.
	 * @return the text diplayed
	 */
	public String getText() {
		// A null text reads back as an empty string and is stored that way.
		if (fieldText == null) {
			try {
				fieldText = new String();
			} catch (Throwable th)
			{
				System.err.println("Exception creating text property.");
			}
		}
		return fieldText;
	}

	/**
	 * Method getTextEditorDescriptor.
	 * @return JvWidgetEditorDescriptor
	 */
	private JvWidgetEditorDescriptor getTextEditorDescriptor() {
		JvWidgetEditorDescriptor prop;

		prop = new JvWidgetEditorDescriptor();

		Class type = textEditorClass;
		if (type == null) {
			try {
				type = Class.forName("jive.widgets.editors.JvTextEditor");
			} catch (ClassNotFoundException ex) {
				throw new NoClassDefFoundError(ex.getMessage());
			}
			textEditorClass = type;

		}
		prop.setEditorClass(type);

		prop.setDisplayName("Text Editor");

		return prop;
	}

	
	/**
	 * Method onDraw.
	 * @param g JvGraphics2D
	 * @see jive.awt2D.lite.JvLiteWidget#onDraw(JvGraphics2D)
	 */
	protected void onDraw(JvGraphics2D g) {
		// The font size is set to the bounds height before the text is measured, so the measured
		// width matches the drawn size. For example, a height of 20 gives a font size of 20, and a
		// measured width of 84 makes the width 84.
		JvRectangle2D bounds = getBounds();

		// The font needs to be resized to fit the height of the bounding box.
		getFont().setSize(bounds.height);
		// Set the graphics environment font to this new size.
		g.setFont(fieldFont);

		textSize = g.getStringSize(fieldText);

		// Called again so the bounds pick up the width just measured.
		JvRectangle2D myBounds = this.getBounds();
		g.setColor(fieldFillColor);
		g.fillRect(myBounds.x,myBounds.y,myBounds.width,myBounds.height);

		// Now draw the text.
		g.setColor(fieldColor);
		g.drawString(fieldText,myBounds.x,myBounds.y);

		if (fieldBorder==true)
		{
			g.drawRect(myBounds,1.0);
		}
	}

	/**
	 * Custom serialization procedure.
	 *
	 * @param in ObjectInputStream
	 * @exception IOException
	 * @exception ClassNotFoundException
	 */
	private void readObject(java.io.ObjectInputStream in)
		throws IOException, ClassNotFoundException {
		// Reads in the same order writeObject writes. textSize is not restored and stays null
		// until the next draw.
		fieldText = in.readUTF();
		fieldFont = (JvFont2D) in.readObject();
		fieldBorder = in.readBoolean();
	}
    /**
     * Method setBorder.
     * 
     * @param v boolean
     */
    public void setBorder(boolean v)
    {
	boolean oldBorder = fieldBorder;
	fieldBorder = v;
	firePropertyChange("border", new Boolean(oldBorder), new Boolean(v));
	repaint();
    }

    /**
     * Method setFont.
     * 
     * @param f JvFont2D
     */
    public void setFont(JvFont2D f)
    {
	JvFont2D oldFont = fieldFont;
	fieldFont = f;
	repaint();
	firePropertyChange("font", oldFont, f);
    }

	/**
	 * Method setText.
	 * @param text String
	 * @see jive.awt2D.iJvText2D#setText(String)
	 */
	public void setText(String text) {
		String oldVal = fieldText;
		fieldText = text;
		firePropertyChange("text", oldVal, text);
		repaint();
	}

	/**
	 * Custom serialization procedure.
	 *
	 * @param out ObjectOutputStream
	 * @exception IOException
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		// writeUTF throws for a null text and for text longer than 65535 encoded bytes.
		out.writeUTF(fieldText);
		out.writeObject(fieldFont);
		out.writeBoolean(fieldBorder);
	}

	/**
	 * Cached class of the text editor.
	 */
	static Class textEditorClass;

}
