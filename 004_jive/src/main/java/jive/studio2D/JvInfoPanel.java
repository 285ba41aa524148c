/*
 * Shows version and registration text in a memo along the bottom and a help panel in the centre;
 * the add methods pass package names straight to that help panel.
 */
package jive.studio2D;

import com.valmebex.key.JsKey;

import java.awt.BorderLayout;

import jive.UI.JvMemo;
import jive.awt.JvAlignment;
import jive.awt.JvPanel;
import jive.awt2D.JvGraphics2D;
import jive.help.JvHelpPanel;

/**
 * JvInfoPanel
 * A panel with 2D and JLite BeanInfo information
 */
public class JvInfoPanel extends JvPanel {
    JvMemo info;
    JvHelpPanel help;

    public JvInfoPanel() {
	String sInfo = " 2Draw "+"\n version 1.0.0 ( build 1057) / RC1 "+
        " \n ©  Sam Writer. 1999 \n author@mail.example";
        // license info
        String sLicense = "";

        Object o;
        // The registration line is added only when this property is a key object; its info array
        // is read as user, company and license at indices 0 to 2.
        o = JvGraphics2D.getProperty(null);
        if(o != null && o instanceof JsKey){
           String[] r;
           r = ((JsKey)o).getInfo();
           sLicense += " REGISTRATION [ User : "+r[0]+", ";
           sLicense += "Company : "+r[1]+", ";
           sLicense += "License : "+r[2]+" ]";
        }
        // Without a key the license text is empty and the info text ends with a bare newline.
        sInfo += "\n"+sLicense;

        this.setLayout(new BorderLayout());
        info = new JvMemo(0,sInfo, new JvAlignment(5));
        this.add(BorderLayout.SOUTH,info);
        help = new JvHelpPanel();
        this.add(BorderLayout.CENTER,help);
    }

    protected void addBeanInfo(String packageName){
        help.addBeanInfo(packageName);
    }

    protected void addWidgetInfo(String packageName){
        help.addWidgetInfo(packageName);
    }

    protected void addLiteWidgetInfo(String packageName){
        help.addLiteWidgetInfo(packageName);
    }

    protected void addSpecialBeanInfo(String packageName){
        help.addSpecialBeanInfo(packageName);
    }

    protected void addStuffInfo(String packageName){
        help.addStuffInfo(packageName);
    }
}
