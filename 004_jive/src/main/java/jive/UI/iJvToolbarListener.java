package jive.UI;

import jive.awt.JvButton;

/**
 * This interface must be implemented by any owner of a jive.UI.JvToolbar
 * object.
 */
public interface iJvToolbarListener {

    /**
     * Called when a button has received a click.
     * 
     * @param butt the button pressed
     * @param x the x-position within the child window
     * @param y the y-position within the child window
     */
    public void buttonPressed(JvButton butt, int x, int y);

    /**
     * Called whenever the status bar should have some text set in it.
     * 
     * @param tb the ToolButton (classic or activate) that the text
     * should be set for.
     * @param x the x position within the object that this was called
     * for
     * @param y the y position within the object that this was called
     * for
     * @param enteringButton true if this is being called as a result
     * of entering a button, false if it's being called as a result of
     * leaving a button
     */
    public void setHint(JvButton tb, int x, int y,
            boolean enteringButton);
}
