package jive.infobus.beans.awt;

import java.awt.TextField;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.beans.PropertyEditor;

/**
 * Text view of a property editor. Enter or leaving the field hands the text to the editor; text the
 * editor refuses is replaced by the editor's own.
 */
class PropertyText extends TextField implements KeyListener, FocusListener {

	private PropertyEditor editor;

	PropertyText(PropertyEditor editor) {
		super(editor.getAsText());
		this.editor = editor;
		addKeyListener(this);
		addFocusListener(this);
	}


	public void focusGained(FocusEvent e) {
	}


	public void focusLost(FocusEvent e) {
		// A row the inspector has already taken down (new or no target) hands nothing over.
		if (isShowing())
			updateEditor();
	}


	public void keyPressed(KeyEvent e) {
	}


	public void keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER)
			updateEditor();
	}


	public void keyTyped(KeyEvent e) {
	}


	/**
	 * The inspector repaints a view after pushing a new value into its editor, so the text is read
	 * again here.
	 */
	public void repaint() {
		setText(editor.getAsText());
	}


	private void updateEditor() {
		try {
			editor.setAsText(getText());
		} catch (IllegalArgumentException e) {
			setText(editor.getAsText());
		}
	}
}
