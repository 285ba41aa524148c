/*
 * Builds an options view with a single Jars tab holding two lists, Widgets and Stuffs, side by
 * side, each above an Add button. Both lists are filled once from the shared configuration during
 * construction and are not reloaded afterwards.
 */
package jive.studio2D;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.List;
import java.awt.event.ActionEvent;

import jive.UI.JvTabPanel;
import jive.awt.JvBorderPanel;
import jive.awt.JvComponent;
import jive.awt.JvPanel;
import jive.lang.JvParameter;
import jive.lang.JvParameters;

public class JvOptionsPanel extends JvComponent {
    JvTabPanel tab;
    JvPanel jarsPanel;
    List widgetList;
    List stuffList;

    public JvOptionsPanel() {
	setLayout(new BorderLayout());

	tab=new JvTabPanel();
	add("Center", tab);

	jarsPanel=new JvPanel();	
	jarsPanel.setLayout(new GridLayout(1, 2, 5, 5));

	widgetList=new List();
	Container widgetPanel=new JvBorderPanel("Widgets");
	widgetPanel.setLayout(new BorderLayout());
	widgetPanel.add("Center", widgetList);
	Container widgetButtonPanel=new JvPanel();
	widgetButtonPanel.setLayout(new FlowLayout());
	widgetButtonPanel.add(new Button("Add"));
	widgetPanel.add("South", widgetButtonPanel);
	jarsPanel.add(widgetPanel);

	stuffList=new List();
	Container stuffPanel=new JvBorderPanel("Stuffs");
	stuffPanel.setLayout(new BorderLayout());
	stuffPanel.add("Center", stuffList);
	Container stuffButtonPanel=new JvPanel();
	stuffButtonPanel.setLayout(new FlowLayout());
	stuffButtonPanel.add(new Button("Add"));
	stuffPanel.add("South", stuffButtonPanel);
	jarsPanel.add(stuffPanel);

	tab.addTabPanel("Jars", true, jarsPanel);

	readCfg();
    }

    protected void onAction(ActionEvent ev) {
    }

    private void readCfg() {
	// With no loaded configuration both lists stay empty; a missing section leaves only that list
	// empty.
	if(Config.config!=null) {
	    int i;
	    JvParameter par;

	    JvParameters section=Config.config.getSection("jars.widgets");
	    if(section!=null) {
		for(i=0; i<section.getCount(); i++) {
		    par=section.get(i);
		    // Each parameter is shown as name/value, so a parameter named a with value b appears
		    // as "a/b".
		    widgetList.add(par.getName()+"/"+par.getValue());
		}
	    }

	    section=Config.config.getSection("jars.stuffs");
	    if(section!=null) {
		for(i=0; i<section.getCount(); i++) {
		    par=section.get(i);
		    stuffList.add(par.getName()+"/"+par.getValue());
		}
	    }

	}
    }
    

}
