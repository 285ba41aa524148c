package jive.awt;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

/**
 * Adds a component to a container laid out by a GridBagLayout, with its constraints in one call.
 */
public class JvConstrain {

    public JvConstrain() {
    }

    /**
     * fill and anchor take the GridBagConstraints codes; the last four are the insets.
     */
    public void constrain(Container container, Component component,
                          int gridx, int gridy, int gridwidth, int gridheight,
                          int fill, int anchor, double weightx, double weighty,
                          int top, int left, int bottom, int right) {
        GridBagConstraints c = new GridBagConstraints();
        c.gridx = gridx;
        c.gridy = gridy;
        c.gridwidth = gridwidth;
        c.gridheight = gridheight;
        c.fill = fill;
        c.anchor = anchor;
        c.weightx = weightx;
        c.weighty = weighty;
        c.insets = new Insets(top, left, bottom, right);
        ((GridBagLayout)container.getLayout()).setConstraints(component, c);
        container.add(component);
    }

    /**
     * No fill, anchored top left, no weight and no insets.
     */
    public void constrain(Container container, Component component,
                          int gridx, int gridy, int gridwidth, int gridheight) {
        constrain(container, component, gridx, gridy, gridwidth, gridheight,
                  GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 0.0, 0.0, 0, 0, 0, 0);
    }
}
