package com.valmebex.sys;

import java.awt.Frame;

/**
 * Shows the message under the fixed title "Error", with the same modal layout as JsMessageDialog.
 */
public class JsErrorDialog extends JsMessageDialog {
/** Create the error dialog
	@param parent the parent of this dialog window
	@param msg multiple lines of message, separated by "\n",
*/
public JsErrorDialog (Frame parent, String msg) {
	super (parent, "Error", msg);
}
}
