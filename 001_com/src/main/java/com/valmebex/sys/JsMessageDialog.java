/*
 * Modal AWT dialog that shows a message as one label per line above a Continue button. It sizes
 * itself from the line count and opens from its own constructor; pressing Continue disposes it.
 */
package com.valmebex.sys;

import java.awt.Button;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import jive.util.JvWindowCloser;

public class JsMessageDialog extends Dialog implements ActionListener {
public JsMessageDialog (Frame parent, String title, String msg) {
	super (parent, title, true);
	new JvWindowCloser (this);
	GridBagLayout gridbag	= new GridBagLayout();
	this.setLayout(gridbag);
	
	// Height starts at 5 and grows by 20 per line. For example, two lines give 5+40+25+35=105, and
	// the bounds add 5 for 110.
	int dlgHeight = 5;
	
	while (msg.length() > 0) {
		String line;
		
		// A trailing newline adds no empty row, but consecutive newlines do.
		int newline = msg.indexOf('\n');
		if (newline >= 0) {
			line = msg.substring(0, newline);
			msg = msg.substring(newline + 1);
			}
		else {
			line = msg;
			msg = "";
			}

		Label mReason = new Label(line);
		GridBagConstraints con = new GridBagConstraints();
		con.gridwidth = GridBagConstraints.REMAINDER;
		gridbag.setConstraints(mReason, con);
		add (mReason);
		
		dlgHeight += 20;
		}
	
	Button  mClose		= new Button ("Continue");
	mClose.addActionListener (this);
	GridBagConstraints con = new GridBagConstraints();
	con.gridwidth = GridBagConstraints.REMAINDER; //end row		
	gridbag.setConstraints(mClose, con);
	this.add (mClose);	
	dlgHeight += 25;
	
	dlgHeight += 35;
	this.setBounds (parent.getLocation().x + 30, parent.getLocation().y + 100, 400, dlgHeight + 5);
	// Because the dialog is modal, this blocks until actionPerformed disposes it.
	show();
}

//-------------------------------------------------------------------------
// Action Listener Implementation
//-------------------------------------------------------------------------
public void actionPerformed (ActionEvent e) {
	dispose();
}
}
