package jive.studio2D;

import java.awt.BorderLayout;
import java.awt.TextField;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import jive.awt.JvBorderPanel;
import jive.awt2D.iJvCenter2D;
import jive.awt2D.iJvRotate2D;

public class JvRotatePanel extends JvBorderPanel implements
    KeyListener, FocusListener {

    TextField edtAngle;
    iJvRotate2D target;
    String text;

    public JvRotatePanel() {
	super();
	target=null;
	caption="Rotation";
	text="";

        setLayout(new BorderLayout());
        edtAngle=new TextField();
        edtAngle.addKeyListener(this);
        edtAngle.addFocusListener(this);
        add("Center", edtAngle);
    }

    /**
     * The typed text is applied once about the target's centre, so the target must also be an
     * iJvCenter2D. A non-numeric entry throws NumberFormatException, which is ignored here. The
     * field is reset to "0" either way; with no target the text is only dropped.
     */
    private void fixValue() {
	double value;

        try {
            value=new Double(text).doubleValue();
	    if(target!=null) target.rotate(((iJvCenter2D)target).getCenter(), value);
	} catch(IllegalArgumentException ex) {
	}
        text="0";
        edtAngle.setText(text);
    }

    public void focusGained(FocusEvent ev) {
    }

    public void focusLost(FocusEvent ev) {
	fixValue();
    }

    public void keyPressed(KeyEvent ev) {
    }

    /**
     * text follows the field on every key release. Enter applies it; Escape discards it and shows
     * "0".
     */
    public void keyReleased(KeyEvent ev) {
	if(ev.getKeyCode()==ev.VK_ENTER) fixValue();
	else
	    if(ev.getKeyCode()==ev.VK_ESCAPE) {
		text="0";
		edtAngle.setText(text);
	    }
	    else text=edtAngle.getText();
    }

    public void keyTyped(KeyEvent ev) {
    }

    /**
     * The panel is shown only for objects that can be rotated.
     */
    protected void setTarget(Object obj) {
	if(obj instanceof iJvRotate2D) target=(iJvRotate2D)obj;
	else target=null;

	setVisible(target!=null);
    }

}
