/*
 * Shows a progress dialog with a text line, a percentage gauge and a cancel button, laid out by a
 * GridBagLayout in setupDialog. Callers push progress through setText and setPercent and poll
 * getAborted to learn that cmCancel was called.
 */
package jive.UI;

import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;

import jive.awt.JvConstrain;

public class JvStatusDialog extends JvAbstractDialog {
    boolean aborted = false;

    JvGauge bar;
    Label label;
    JvToolButton cancel;

    /**
     * Only sets the flag; the running work must check getAborted and stop itself.
     */
    public void cmCancel() {
	aborted = true;
    }

    public boolean getAborted() {
	return aborted;
    }

    public JvStatusDialog(Frame top, String status) {
	super(top, status, false, 1);
    }

    /**
     * Needs setupDialog to have run first, since bar and label stay null until then.
     */
    public void setPercent( int i ) {
	bar.setPercent(i);
    }

    public void setText( String msg ) {
	label.setText( msg );
    }

    public void showStatus() {
    }

    public void setupDialog() {

	bar = new JvGauge();

	// The long initial text gives the label a wide preferred width, so later messages have room.
	label = new Label("...................................................................................", 
			  Label.CENTER );

	cancel = new JvToolButton(2, "Cancel", 50, 20);

	JvConstrain constrainer = new JvConstrain();
	setLayout( new GridBagLayout() );
	constrainer.constrain(this, label,  
		   0,    0,
		   1, 1);
	constrainer.constrain(this, bar,  
		   0,    1,
		   1, 1,
		   GridBagConstraints.HORIZONTAL,  
		   GridBagConstraints.CENTER, 1.0, 0.0,
		   1, 1, 1, 1);

	constrainer.constrain(this, cancel,  
		   0,    2,
		   1, 1,
		   GridBagConstraints.NONE,  
		   GridBagConstraints.CENTER, 1.0, 0.0,
		   1, 1, 1, 1);

    }


}
