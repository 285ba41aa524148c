package jive.infobus.beans.awt;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.Hashtable;

import jive.UI.JvTabPanel;
import jive.awt.JvComponent;
import jive.infobus.JvDataItemAdapter;

/**
 * Bean palette with one tab page per category. Each page is a JvBeansBundle kept off the bus; this
 * bundle alone publishes the class name picked on any page, and an unselect clears every page.
 * The hint of the entry under the mouse, its display name, goes to the master.
 */
public class JvTabBeansBundle extends JvBeansBundle {

    JvTabPanel tabs = new JvTabPanel();

    /**
     * The pages by category name.
     */
    Hashtable pages = new Hashtable();

    /**
     * Receives the entry hints; may stay null.
     */
    JvComponent master = null;


    /**
     * The tab panel fills the bundle.
     */
    public JvTabBeansBundle() {
        super();
        setLayout(new BorderLayout());
        add("Center", tabs);
    }


    /**
     * Add a bean class to the page of its category; the page is added first when missing.
     * @param classname The name of the bean class.
     * @param category The name of the page.
     */
    public synchronized void addBeanClass(String classname, String category) {
        addPage(category);
        ((JvBeansBundle)pages.get(category)).addBeanClass(classname);
    }


    /**
     * Add an empty page, unless the category has one.
     * @param category The name of the page.
     */
    public void addPage(String category) {
        if (pages.get(category) != null)
            return;
        Page page = new Page();
        pages.put(category, page);
        tabs.addTabPanel(category, true, page);
    }


    /**
     * Room for the tabs above one column of icons.
     */
    public Dimension getPreferredSize() {
        return new Dimension(140, 200);
    }


    /**
     * An unselect reaches every page through its own rule.
     */
    public void onAdapterValueChanged(JvDataItemAdapter adapter) {
        super.onAdapterValueChanged(adapter);
        Enumeration e = pages.elements();
        while (e.hasMoreElements()) {
            JvBeansBundle page = (JvBeansBundle)e.nextElement();
            page.fieldInputUnselect = fieldInputUnselect;
            page.onAdapterValueChanged(adapter);
        }
    }


    /**
     * Presses land on the pages; the bundle itself has no rows.
     */
    protected void onMousePress(MouseEvent evt) {
    }


    /**
     * Publish the class name picked on a page.
     * @param classname The class name of the bean.
     */
    void select(String classname) {
        selectedBeanClassName = classname;
        dataItems.setValue(fieldOutSelectedBeanClassName, selectedBeanClassName);
    }


    /**
     * Set the component whose hint shows the entry under the mouse.
     * @param master The master, usually the application.
     */
    public void setMaster(JvComponent master) {
        this.master = master;
    }


    void showHint(String hint) {
        if (master != null && !hint.equals(master.getHint()))
            master.setHint(hint);
    }


    /**
     * One page: a bean bundle that reports its picks and entry hints to the tab bundle.
     */
    class Page extends JvBeansBundle {

        protected void onMousePress(MouseEvent evt) {
            super.onMousePress(evt);
            select(selectedBeanClassName);
        }

        protected void onMouseMove(MouseEvent evt) {
            // Rows are 36 pixels high, counted as JvBeansBundle.onMousePress counts them.
            int dy = evt.getY() - borderWidth;
            int row = dy / 36;
            showHint(dy >= 0 && row < beanLabels.size() ? (String)beanLabels.elementAt(row) : "");
        }

        protected void onMouseExit(MouseEvent evt) {
            showHint("");
        }
    }
}
