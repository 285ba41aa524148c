/*
 * Draws an oval filling the widget's bounds, first in the fill color and then outlined in the line
 * color with a settable stroke width. Creation by the user is delegated to a bound editor, and the
 * border width, which is transient, is written and read by hand in the private serialization
 * hooks.
 */
package jive.widgets;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import jive.awt2D.JvConnectableWidget;
import jive.awt2D.JvGraphics2D;
import jive.awt2D.JvRectangle2D;
import jive.awt2D.iJvCreatable2D;
import jive.awt2D.iJvWidgetCreator2D;
import jive.widgets.editors.JvBoundEditor;

public class JvOvalWidget extends JvConnectableWidget implements
    iJvCreatable2D, Serializable
{
    static final long serialVersionUID = 1946467842984465316L;
    //------------------------------------------------------------
    // Default look and feel
    //------------------------------------------------------------
    private static final String base = "oval";
    /**
     * Shared by every instance, so each new oval takes the next number in its name.
     */
    private static int nameCounter = 0;

    //------------------------------------------------------------
    // Member variables
    //------------------------------------------------------------
    /**
     * Width of stroke when drawing border.
     */
    private transient double fieldBorderWidth = 0.1;

    //------------------------------------------------------------
    // JvOvalWidget()
    //------------------------------------------------------------
    /**
     * Default constructor; also used for serialization purposes
     */
    public JvOvalWidget( )
    {
        super( );
        // For example, the first two ovals made are named oval0 and oval1.
        fieldName = base + (nameCounter++);
    }

    //------------------------------------------------------------
    // getBorderWidth()
    //------------------------------------------------------------
    public double getBorderWidth( )
    {
        return fieldBorderWidth;
    }

    //------------------------------------------------------------
    // getCreator()
    //------------------------------------------------------------
    public iJvWidgetCreator2D getCreator()
    {
        // A fresh editor is returned on each call.
        return new JvBoundEditor();
    }

    //------------------------------------------------------------
    // onDraw()
    //------------------------------------------------------------
    protected void onDraw( JvGraphics2D g2 )
    {
        // A hidden oval paints nothing, not even its border.
        if ( !getVisible( ) )
            return ;
        JvRectangle2D bounds = getBounds();
        g2.setColor( fieldFillColor );
        // The fill comes first so the outline drawn next stays on top of it.
        g2.fillOval( bounds );

	// Draw a border around this object
        g2.setColor( fieldColor );

	new JvRectangle2D( bounds );
        g2.drawOval( bounds, fieldBorderWidth );
    }


    //------------------------------------------------------------
    // readObject()
    //------------------------------------------------------------
    /**
     * readObject method, invoked when deserializing this class.
     */
    private void readObject( ObjectInputStream stream )
	throws IOException, ClassNotFoundException
    {
	// The border width is transient, so it is restored here from the one double that writeObject
	// wrote; the two methods must keep the same order.
	fieldBorderWidth = stream.readDouble();
    }

    //------------------------------------------------------------
    // setBorderWidth()
    //------------------------------------------------------------
    public void setBorderWidth( double new_width )
    {
        // Negative widths are ignored without any change or event, while zero is accepted.
        if ( new_width < 0. )
            return ;
        double old_width = fieldBorderWidth;
        fieldBorderWidth = new_width;
        repaint( );
        // Listeners receive the old and new widths boxed as Double objects.
        firePropertyChange( "borderWidth", new Double(old_width), new Double(new_width) );
    }

    //------------------------------------------------------------
    // writeObject()
    //------------------------------------------------------------
    /**
     * Prepare for serialization.
     */
    private void writeObject( ObjectOutputStream stream )
	throws IOException
    {
        // This must stay in step with readObject.
        stream.writeDouble(fieldBorderWidth);
    }

}
