package jive.util;

import java.awt.Button;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Dialog Box that shows a message to the user.
 */
public class JvMessageDialog extends Dialog implements ActionListener {

    // ----------------------------------------------------------
    /**
     * Displays a message dialog with the given message.
     * 
     * @param parent The parent window of this dialog.
     * @param title The title of this window.  
     * @param message The message string to display.
     */
    public JvMessageDialog(Frame parent, String title, String message) {
	super(parent, title, true);
	JvWindowCloser wc = new JvWindowCloser(this);
	
	/* Use the Grid Bag layout. */
	GridBagLayout gbl = new GridBagLayout();
	setLayout(gbl);
	
	int newLineIndex;
	String m;
	// Height grows with the line count: two lines give 5 + 40 + 25 + 35 + 5 = 110 pixels.
	int height = 5;
	// Each newline-separated line becomes a label on its own row; a trailing newline adds no row,
	// but blank middle lines do.
	while ( message.length() > 0 ) {
	    newLineIndex = message.indexOf('\n');
	    if ( newLineIndex >= 0 ) {
		m = message.substring(0, newLineIndex);
		message = message.substring(newLineIndex + 1);
	    } else {
		m = message;
		message = "";
	    }
	    
	    Label label = new Label(m);
	    GridBagConstraints gbc = new GridBagConstraints();
	    gbc.gridwidth = GridBagConstraints.REMAINDER;
	    gbl.setConstraints(label, gbc);
	    add(label);
	    height += 20;
	}
	
	Button button = new Button("Continue");
	button.addActionListener(this);
	GridBagConstraints gbc = new GridBagConstraints();
	gbc.gridwidth = GridBagConstraints.REMAINDER;
	gbl.setConstraints(button, gbc);
	add(button);
	height += 25;
	
	height += 35;
	// A null parent throws here, after the components are built.
	setBounds(parent.getLocation().x + 30, parent.getLocation().y 
		  + 100, 400, height + 5);
	// Shown last, after layout and bounds are set; being modal, this blocks until dispose.
	show();
    } // constructor()
    
    
    // ----------------------------------------------------------
    /**
     * The action to take when the  button is pressed.
     *
     * @param event The event that occured.
     */
    public void actionPerformed(ActionEvent event) {
	dispose();
    } // actionPerformed()


} // class JvMessageDialog
