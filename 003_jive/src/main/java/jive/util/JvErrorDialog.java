package jive.util;

import java.awt.Frame;

/**
 * Dialog Box that displays an error message to the user.
 */
public class JvErrorDialog extends JvMessageDialog {

    // ----------------------------------------------------------
    /**
     * Displays an error dialog with the given message.
     * 
     * @param parent The parent frame of this dialog.
     * @param message The message string to display.
     */
    public JvErrorDialog(Frame parent, String message) {
	// The base constructor shows the dialog modally, so this returns only after it is dismissed.
	super(parent, "Error", message);
    }
} // class JvErrorDialog
