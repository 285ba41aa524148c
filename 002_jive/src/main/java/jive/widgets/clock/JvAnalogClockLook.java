package jive.widgets.clock;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import jive.awt2D.JvGraphics2D;
import jive.awt2D.JvRectangle2D;
import jive.awt2D.iJvWidget2D;

/**
 * The analog look of the clock. The widget draws the face itself and only tests
 * the class of its look.
 */
public class JvAnalogClockLook
	implements iJvClockWidgetLook, Serializable, Cloneable 
{
	static final long serialVersionUID = -2315047780612384187L;
	protected transient JvClockWidget clock = null;

	public JvAnalogClockLook() {
		super();
	}

	/**
	 * Mutates and returns the given rectangle.
	 */
	public JvRectangle2D checkBounds(JvRectangle2D r) {
		if (r.width != r.height) {
			// keep the bounds square using the smaller dimension
			if (r.width > r.height) { r.width = r.height; }
			else r.height = r.width;
		}
		return r;
	}	
	
	public Object clone()
	{	
		try {
			JvAnalogClockLook newLook = (JvAnalogClockLook) super.clone();
			// The copy is unbound and needs setWidget before use.
			newLook.clock = null;
			return newLook;
		} catch(CloneNotSupportedException e) {
			throw new InternalError();
		}
	}

	public void draw(JvGraphics2D g) {
	}

	/**
	 * Nothing is persisted. The widget's readObject rebinds clock.
	 */
	private void readObject(ObjectInputStream stream) 
		throws IOException, ClassNotFoundException 
	{
	}
	
	/**
	 * The widget must be a JvClockWidget, or the cast throws.
	 */
	public void setWidget(iJvWidget2D widget) { 
		clock = (JvClockWidget) widget; 
	}

	private void writeObject(ObjectOutputStream stream) throws IOException {
	}
}
