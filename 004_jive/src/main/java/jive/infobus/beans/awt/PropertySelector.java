package jive.infobus.beans.awt;

import java.awt.Choice;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyEditor;

/**
 * Choice of the tags of a property editor; picking one hands it to the editor as text.
 */
class PropertySelector extends Choice implements ItemListener {

	private PropertyEditor editor;

	PropertySelector(PropertyEditor editor) {
		this.editor = editor;
		String tags[] = editor.getTags();
		for (int i = 0; i < tags.length; i++)
			add(tags[i]);
		select(editor.getAsText());
		addItemListener(this);
	}


	public void itemStateChanged(ItemEvent e) {
		editor.setAsText(getSelectedItem());
	}


	/**
	 * The inspector repaints a view after pushing a new value into its editor, so the selection
	 * follows the editor here.
	 */
	public void repaint() {
		select(editor.getAsText());
	}
}
