package jive.infobus.beans.awt;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyEditor;

/**
 * View of a paintable property editor: the editor paints the value, and a click opens the editor's
 * own panel in a dialog owned by the frame.
 */
class PropertyCanvas extends Canvas {

	private Frame frame;
	private PropertyEditor editor;
	private Dialog dialog = null;

	PropertyCanvas(Frame frame, PropertyEditor editor) {
		this.frame = frame;
		this.editor = editor;
		addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				showEditor();
			}
		});
	}


	public void paint(Graphics g) {
		Dimension size = getSize();
		// The value is painted one pixel inside a black frame.
		editor.paintValue(g, new Rectangle(1, 1, size.width - 2, size.height - 2));
		g.setColor(Color.black);
		g.drawRect(0, 0, size.width - 1, size.height - 1);
	}


	/**
	 * Opens the editor's panel, or brings its dialog to front when it is open already. The editor
	 * reports its changes itself, so the dialog only has to be closed.
	 */
	private void showEditor() {
		if (dialog != null) {
			dialog.toFront();
			return;
		}
		dialog = new Dialog(frame, "Property editor", false);
		dialog.setLayout(new BorderLayout());
		Component custom = editor.getCustomEditor();
		// A panel without a layout tells its size only until the dialog gives it a peer.
		Dimension size = custom.getPreferredSize();
		dialog.add("Center", custom);
		Button done = new Button("Done");
		done.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				closeEditor();
			}
		});
		dialog.add("South", done);
		dialog.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				closeEditor();
			}
		});
		dialog.pack();
		Insets insets = dialog.getInsets();
		dialog.setSize(Math.max(size.width, done.getWidth()) + insets.left + insets.right,
		               size.height + done.getHeight() + insets.top + insets.bottom);
		dialog.setVisible(true);
	}


	private void closeEditor() {
		// The editor's panel is taken out so that the editor can be shown again elsewhere.
		dialog.removeAll();
		dialog.dispose();
		dialog = null;
		repaint();
	}
}
