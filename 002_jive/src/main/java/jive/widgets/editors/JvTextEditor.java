/*
 * Types the text of an iJvText2D widget from the keyboard. create moves the widget's box to the
 * start point, gives it a default size, and empties its text. Key presses then append the typed
 * character, or for backspace drop the last one. Each repaint draws the widget plus a red line
 * from the end of the text along the box, and publish only leaves creation mode.
 */
package jive.widgets.editors;

import java.awt.Color;

import jive.awt2D.JvDimension2D;
import jive.awt2D.JvGraphics2D;
import jive.awt2D.JvPoint2D;
import jive.awt2D.JvRectangle2D;
import jive.awt2D.JvWidgetEditor2D;
import jive.awt2D.event.JvKeyEvent2D;
import jive.awt2D.iJvBound2D;
import jive.awt2D.iJvChild2D;
import jive.awt2D.iJvDraw2D;
import jive.awt2D.iJvText2D;
import jive.awt2D.iJvWidget2D;
import jive.awt2D.iJvWidgetCreator2D;

/**
 * <code>JvTextEditor</code> is a editor widget. 
 * 
 * <p>This class implements <code>iJvWidgetCreator2D</code> interface.
 * 
 * <p><code>JvTextEditor</code> draws a rectangle for edit
 * an associated <code>iJvText2D</code> widget.
 * 
 * @see		iJvWidgetCreator2D
 */
public class JvTextEditor extends JvWidgetEditor2D implements iJvWidgetCreator2D {

	private transient boolean isCreating = false;

	public void create(JvPoint2D np) {
		isCreating = true;
		// Without a bound widget, create only sets the flag.
		if (super.widget != null) {
			JvRectangle2D rect = ((iJvBound2D) super.widget).getBounds();
			rect.x = np.x;
			rect.y = np.y;
			// The default 100 by 50 box is passed through the owner's content scale with
			// translateCut before it is applied.
			rect.width = ((iJvChild2D) super.widget).getOwner().getContent().getScale().translateCut(100);
			rect.height = ((iJvChild2D) super.widget).getOwner().getContent().getScale().translateCut(50);
			((iJvBound2D) super.widget).setBounds(rect);
			((iJvText2D) super.widget).setText("");
		}
	}

	protected void onDraw(JvGraphics2D c) {
		((iJvDraw2D) super.widget).draw(c);
		JvDimension2D size = c.getStringSize(((iJvText2D) super.widget).getText());
		c.setColor(Color.red);
		JvRectangle2D rect = ((iJvBound2D) super.widget).getBounds();
		// The line starts on the top edge at rect.x plus the measured text width and ends at the
		// bottom-right corner: bounds (0,0,100,50) with text 30 wide give a line from (30,0) to
		// (100,50).
		c.drawLine(rect.x + size.width, rect.y, rect.x + rect.width, rect.y + rect.height);
	}

	protected void onKeyPress(JvKeyEvent2D k) {
		int keyC = k.getKeyCode();
		// backspace removes the last character
		if (keyC == 8) {
			String val = ((iJvText2D) super.widget).getText();
			int len = val.length();
			// Empty text is left as it is; for "abc" the first two characters are copied, giving
			// "ab".
			if (len > 0) {
				char[] tmp = new char[len - 1];
				val.getChars(0, len - 1, tmp, 0);
				((iJvText2D) super.widget).setText(new String(tmp));
			}
		}
		else {
			char keyChar = k.getKeyChar();
			// A '\0' or undefined key char (Shift, Ctrl...) adds nothing; backspace never reaches here.
			if (keyChar != '\0' && keyChar != java.awt.event.KeyEvent.CHAR_UNDEFINED) {
				String val = ((iJvText2D) super.widget).getText();
				// Builds a new string with the character appended and sets it back on the widget.
				val += String.valueOf(keyChar);
				((iJvText2D) super.widget).setText(val);
			}
		}
	}

	public void publish() {
		isCreating = false;
	}
	
	public void setWidget(iJvWidget2D w) {
		// A widget without iJvText2D is refused with a message, and the previous widget stays
		// bound.
		if (w instanceof iJvText2D) {
			super.widget = (w);
		}
		else {
			System.err.println("JvTextEditor.setWidget - setWidget - widget not implements iJvText2D");
		}
	}
}
