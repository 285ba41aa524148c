/*
 * Lets the user choose between grouping and aggregating with two mutually exclusive checkboxes, or
 * abort by cancelling. The choice is kept in action, which callers read through getAction once the
 * dialog closes; the checkboxes exist only after setupDialog has run.
 */
package jive.studio2D;

import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import jive.UI.JvCheckbox;
import jive.UI.JvDialogWindow;

/**
 * JvGroupOptionsDialog
 *
 */
public class JvGroupOptionsDialog extends JvDialogWindow implements ItemListener{

    private JvCheckbox chGroup;
    private JvCheckbox chAggregate;

    static final int GROUP = 1;
    static final int AGGREGATE = 2;
    static final int ABORT = 3;


    /**
     * Starts at GROUP to match the Group checkbox, which is created checked.
     */
    int action = GROUP;

    public JvGroupOptionsDialog(Frame f,String s) {
        super(f,s,3);
    }

    protected void CmCancel(){
        // Cancel records ABORT, while OK leaves the last checkbox choice in place.
        action = ABORT;
    }

    protected void CmOk(){
    }

    public int getAction(){
        return action;
    }

    /**
     * Invoked when an item has been selected or deselected.
     * Keeps the two checkboxes mutually exclusive and updates the action.
     */
    public void itemStateChanged(ItemEvent e) {
        if(chGroup.equals(e.getSource())){
            chAggregate.setChecked(!chGroup.getChecked());
            if(chGroup.getChecked())
                action = GROUP;
            else
                action = AGGREGATE;
            return;
        }
        if(chAggregate.equals(e.getSource())){
            chGroup.setChecked(!chAggregate.getChecked());
            // Both branches derive the action from chGroup: after Aggregate is checked, chGroup
            // was just set false, so action becomes AGGREGATE.
            if(chGroup.getChecked())
                action = GROUP;
            else
                action = AGGREGATE;
            return;
        }
    }

    /**
     * Dialog initialisation
     */
    public void setupDialog() {
        super.setupDialog();
        setSize(200,200);

        setLayout(new GridLayout(2,1));
        chGroup = new JvCheckbox("Group",true);

        add(chGroup);
        chGroup.addItemListener(this);

        chAggregate = new JvCheckbox("Aggregate",false);
        add(chAggregate);
        chAggregate.addItemListener(this);
    }


}
