/*
 * Paints a button as a filled rectangle with a 3D bevel and centered text, taking its bounds,
 * colors, pressed state and text from the button attached through setWidget. The look holds only
 * that button reference, so a clone starts detached and draws nothing until it is given a widget.
 */
package jive.widgets.button;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import jive.awt2D.JvDimension2D;
import jive.awt2D.JvFont2D;
import jive.awt2D.JvGraphics2D;
import jive.awt2D.JvRectangle2D;
import jive.awt2D.JvWidget;
import jive.awt2D.iJvWidget2D;
import jive.util.JvUtils;

// ------------------------------------------------------------------------------
//
// JvSimpleButtonLook
//
// ------------------------------------------------------------------------------
/**
 *
 * A look of a button widget
 *
 */

public class JvSimpleButtonLook implements iJvButtonWidgetLook, Serializable, Cloneable {

  /** @serial */
  static final long serialVersionUID = 6700139003965993691L;

  protected transient JvButtonWidget button = null;

  public Object clone() {
    
    // clone the look, detached from any button
    Object result = null;

    try {
      // super.clone copies fields shallowly, so button is cleared afterwards to keep the copy from
      // sharing the original's widget.
      JvSimpleButtonLook klon = (JvSimpleButtonLook)super.clone(); // shallow cloning
      klon.button = null;

      result = klon;
    }
    catch (CloneNotSupportedException e) {
      throw new InternalError();
    }

    return result;
  }

  public void setWidget(iJvWidget2D widget) {
    // Any widget passed here must be a JvButtonWidget, or the cast throws ClassCastException.
    button = (JvButtonWidget)widget;
  }

  public JvRectangle2D checkBounds(JvRectangle2D rect) {
	  return rect;
  }

  public void draw(JvGraphics2D g) {

  // REFACT: Do not use iJvWidget2D; for Widget use JvWidget object

    if (button == null) {
      return;
    }

    g.setColor(((JvWidget)button).getFillColor());

	JvRectangle2D br = ((JvWidget)button).getBounds();
	g.fillRect(br);

        if (button.isPressed()) {
    	    g.draw3DRect(br, 4, false);
        } else {
    	    g.draw3DRect(br, 4, true);
    	}

	// draw text
	if (!JvUtils.isEmptyString(button.getText())) {
	
		JvFont2D f = button.getFont();
		// The font size is half the bounds height, the text is centered horizontally, and its
		// baseline y is the top plus a quarter of the height. For example, bounds at (0,0), 100 by
		// 40, with text 60 wide give size 20, left 20 and bottom 10.
		f.setSize(br.height / 2);
		g.setFont(f);

		JvDimension2D textSize = g.getStringSize(button.getText());
		double left = br.x + (br.width - textSize.width) / 2;
		double bottom = br.y + (br.height / 4);

		g.setColor(((JvWidget)button).getColor());

		if (button.isPressed()) {
			left--;
			bottom++;
		}

	g.drawString(button.getText(), left, bottom);
	}
  }

  /**
   * Neither method touches the stream, so no look state is written or read, and a restored look
   * keeps a null button until setWidget is called.
   */
  private void writeObject(ObjectOutputStream s) throws IOException {
  };

  private void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException {
  };
}
