package jive.infobus.beans.awt;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.beans.BeanInfo;
import java.beans.Introspector;
import java.util.Vector;

import javax.infobus.ArrayAccess;
import javax.infobus.ImmediateAccess;

import jive.UI.JvListLayout;
import jive.awt.JvGraphics;
import jive.awt.JvSystemColor;
import jive.infobus.JvDataItem;
import jive.infobus.JvDataItemAdapter;
import jive.infobus.JvImmediateAccess;
import jive.infobus.awt.JvComponentIB;
import jive.jar.JvBeanConsumer;
import jive.jar.JvJarInfo;

/**
 * A vertical list of bean icons, one 36-pixel row per bean. Pressing a row publishes that bean's
 * class name. A true value on the unselect input clears the selection. beanLabels, beanNames and
 * beanIcons are parallel: index i in each describes the same bean.
 */
public class JvBeansBundle extends JvComponentIB implements JvBeanConsumer {

    Vector beanLabels = new Vector();

    /**
     * The class names of the beans in the bundle.
     */
    Vector beanNames = new Vector();

    /**
     * The bean icons, 32X32.
     */
    Vector beanIcons = new Vector();

    /**
     * A value of -1 means no row is selected.
     */
    private int selectedRow = -1;

    //set this to the difference between the top of the applet panel
    //and the top of the drawn list
    private int topPad = 0;
    //how far to indent on left/right
    private int sidePad = 0;

    /**
     * 36 = a 32-pixel icon plus 2 pixels of margin above and below it (icons are drawn at +2).
     */
    private static final int rowHeight = 36;

    /**
     * Like Insets: how many pixels to drop in for border on all sides.
     */
    static final int borderWidth = 4;

    /**
     * Whether to draw the display names next to the icons.
     */
    private boolean showNames = false;

    /**
     * The class name, not the display name, of the last selected bean.
     */
    String selectedBeanClassName = "";

    String fieldOutSelectedBeanClassName = "";
    /**
     * This data item is published under the name in fieldOutSelectedBeanClassName.
     * setOutSelectedBeanClassName renames it.
     */
    JvImmediateAccess dataItemOutSelectedBeanClassName = new JvImmediateAccess(fieldOutSelectedBeanClassName, this, selectedBeanClassName);

    /**
     * The name of the input data item that triggers an unselect.
     */
    protected String fieldInputUnselect = "";
    protected JvDataItemAdapter da_inputUnselect = new JvDataItemAdapter(fieldInputUnselect, this);






    /**
     * Sets up the list layout.
     */

    public JvBeansBundle() {
        super();
        setLayout(new JvListLayout());
    }


    private void addBean(java.beans.BeanInfo beaninfo, String classname) {
        Class cls = null;
        Object obj = null;
        Image image = null;
        String label = beaninfo.getBeanDescriptor().getDisplayName();
        String className = classname;
        image = beaninfo.getIcon(BeanInfo.ICON_COLOR_32x32);
        // All three vectors grow together to stay parallel. An entry with a null class name is
        // dropped entirely.
        if ((beanLabels != null) && (className != null)) {
            beanLabels.addElement(label);
            beanNames.addElement(className);
            beanIcons.addElement(image);
        }
        repaint();
    }


    /**
     * Add info about a bean class to this store.
     * @param classname The name of the bean class.
     */
    public synchronized void addBeanClass(String classname) {

        //Get class.
        Class cls;
        try {
          // A class that cannot be loaded is ignored without a message.
          cls = java.lang.Class.forName(classname);
        } catch (Exception e) {
          return;
        }

        //Get a BeanInfo
        java.beans.BeanInfo beaninfo;
        try {
          beaninfo = Introspector.getBeanInfo(cls);
        } catch (Exception e) {
          System.err.println("JvBeanStore: couldn't find BeanInfo for " + classname);
          return;
        }

        //add
        addBean(beaninfo, classname);
    }


    private void doUnselect() {
        selectedRow = -1;
        repaint();
    }


    /**
     * Utility: draw any borders needed for the item row
     * @param canvas The canvas to draw on.
     * @param row The number of the row.
     * @param bounds The bounds of the row given.
     */
    private void drawItemBorder(JvGraphics canvas, int row, Rectangle bounds) {
        Dimension whole = getSize();

        canvas.setColor(Color.lightGray);

        //highlight the selected row, always.
        if (row == selectedRow) {
            canvas.setColor(Color.black);

            //Draw as if it was a borderless JvButton that is "pressed down."
            canvas.jvFill3DRect(bounds, getBackground(), true);
        }

    }


    /**
     * Return the input unselect property.
     * @return String The name of the input dataItem for unselect.
     */
    public String getInputUnselect() {
      return fieldInputUnselect;
    }


    /**
     * Insets instead of normal border.
     */
    public Insets getInsets() {
      // The 4-pixel border is reported on all sides.
      return new Insets(borderWidth, borderWidth, borderWidth, borderWidth);
    }


    /**
     * Return the output selected bean class name property.
     * @return String The name of the selected bean class name.
     */
    public String getOutSelectedBeanClassName() {
      if (fieldOutSelectedBeanClassName == null) {
          try {
              fieldOutSelectedBeanClassName = new String();
          } catch(Throwable t) {
            System.err.println("Exception creating outSelectedBeanClassName property.");
          }
      }
      return fieldOutSelectedBeanClassName;
    }


    /**
     * Fixed preferred size.
     */
    public Dimension getPreferredSize() {
        // 44 = one 36-pixel row plus a 4-pixel border on each side.
        int side = 44;
        return new Dimension(side, side);
    }


    /**
     * Replaces the whole list with rows read from a table. Column 0 is the label, column 1 the
     * class name, and column 2 an optional Image. A row without a class name is skipped.
     */
    private void loadFromArrayAccess(ArrayAccess dai) {
        //Make a bare minimum attempt to load from this as a 3-column data item
        beanLabels = new Vector();
        beanNames = new Vector();
        beanIcons = new Vector();
        int[] dims = dai.getDimensions();
        //can't even try if not at least 2-D
        if (dims.length < 2)
            return;

        // dims[1] is the row count. Coordinates are given as {column, row}.
        int rowLen = dims[1];
        int[] loc = new int[2];

        for (int idx = 0; idx < rowLen; idx++) {
            String label = null;
            String properName = null;
            Image image = null;
            //column 0 is the display label
            loc[1] = idx;
            loc[0] = 0;
            Object item = dai.getItemByCoordinates(loc);
            if ((item != null) && (item instanceof ImmediateAccess))
                label = ((ImmediateAccess)item).getValueAsString();

            //column 1 is the class name
            loc[0] = 1;
            item = dai.getItemByCoordinates(loc);
            if ((item != null) && (item instanceof ImmediateAccess))
                properName = ((ImmediateAccess)item).getValueAsString();

            //column 2 is the image, if any
            loc[0] = 2;
            item = dai.getItemByCoordinates(loc);
            if ((item != null) && (item instanceof ImmediateAccess)) {
                Object o = ((ImmediateAccess)item).getValueAsObject();
                if (o instanceof Image)
                    image = (Image)o;
            }

            //add to our set
            if ((beanLabels != null) && (properName != null)) {
                beanLabels.addElement(label);
                beanNames.addElement(properName);
                beanIcons.addElement(image);
            }
        }
        repaint();
    }


    /**
     * This is called when the value of a DataItem, which one of the fields in
     * the component has been adapted to (has a DataItemAdapter to), has
     * changed. It is passed a reference to the JvDataItemAdapter
     * class which was changed.
     * @param adapter JvDataItemAdapter
     */
    public void onAdapterValueChanged(jive.infobus.JvDataItemAdapter adapter) {

      //we have to do it like this since all Item Adapters can access all methods of the component
        if (adapter.getAsboolean(fieldInputUnselect) == true)
            doUnselect();
    }


    /**
     * Init the DataItemAdapters associated with this class.
     */
    protected void onDataAdaptersInit() {
      addDataAdapter(da_inputUnselect);
    }


    /**
     * Init the DataItems associated with this class.
     */
    protected void onDataItemsInit() {
      addDataItem(dataItemOutSelectedBeanClassName);
    }


    /**
     * Recieved JarInfo-type error.
     * Print it and go on working.
     * @param error The error message.
     */
    public void onError(String error) {
        System.err.println(error);
    }


    /**
     * Mark which row was selected and publish its class name.
     * @param evt The MouseEvent.
     */
    protected void onMousePress(MouseEvent evt) {
        // The row is derived from the press height. For example, y = 80 with topPad 0 gives
        // (80 - 4) / 36 = row 2.
        int dy = evt.getY() - borderWidth - topPad;
        int row = dy / rowHeight;
        // A press on the border or below the last row selects nothing.
        if (dy < 0 || row >= beanNames.size()) {
            selectedRow = -1;
            selectedBeanClassName = "";
            repaint();
            return;
        }
        selectedRow = row;
        selectedBeanClassName = (String)beanNames.elementAt(selectedRow);
        // The class name goes out through the data item named by fieldOutSelectedBeanClassName.
        dataItems.setValue(fieldOutSelectedBeanClassName, selectedBeanClassName);
        repaint();
    }


    /**
     * Recieved a new bean.
     * @param jifr The JvJarInfo bean whose constructor has returned.
     * @param beaninfo The BeanInfo of the bean.
     * @param classname The class name of the bean.
     */
    public void onNewBean(JvJarInfo jifr, BeanInfo beaninfo, String classname) {
        addBean(beaninfo, classname);
    }


    /**
     * Draw my border, then the rows with their icons.
     * @param canvas The Canvas on which to draw.
     */
    protected void onPaint(JvGraphics canvas) {
        Dimension whole = getSize();
        canvas.jvDraw3DBorder(new Rectangle(0, 0, whole.width, whole.height), getBackground(), false);
        int i;
        for (i = 0; i < beanLabels.size(); i++) {
            // Row i starts below the border and top pad. For example, i = 2 with no padding gives
            // y = 4 + 72 = 76. The width loses the border and side pad on both sides.
            Rectangle r = new Rectangle(borderWidth + sidePad, borderWidth + topPad + i * rowHeight,
                                        whole.width - (borderWidth + sidePad) * 2, rowHeight);
            String lab = (String)beanLabels.elementAt(i);

            //draw border for selected row
            drawItemBorder(canvas, i, r);

            if (showNames) {
                //draw in the Strings.
                canvas.setColor(JvSystemColor.text);
                // The text starts one row height to the right, leaving the square icon column
                // clear.
                canvas.jvDrawStringInRect(new Rectangle(r.x + rowHeight, r.y, r.width - rowHeight, rowHeight), lab);
            }

            Image image = (Image)beanIcons.elementAt(i);
            if (image != null) {
                canvas.drawImage(image, r.x + 2, r.y + 2, 32, 32, this);
            } else {
                // A red square stands in for a bean without a 32x32 color icon.
                canvas.setColor(Color.red);
                canvas.fillRect(r.x + 2, r.y + 2, 32, 32);
            }

        }
    }


    /**
     * Set the input unselect property.
     * @param inputUnselect The new inputUnselect property.
     */
    public void setInputUnselect(String inputUnselect)
    {
        String oldValue = fieldInputUnselect;
        fieldInputUnselect = inputUnselect;
        firePropertyChange("inputUnselect", oldValue, inputUnselect);
        da_inputUnselect.setItemName(fieldInputUnselect);
    }


    /**
     * Set the output selected bean class name property.
     * @param outSelectedBeanClassName The new outSelectedBeanClassName property.
     */
    public void setOutSelectedBeanClassName(String outSelectedBeanClassName)
    {
        String oldValue = fieldOutSelectedBeanClassName;
        fieldOutSelectedBeanClassName = outSelectedBeanClassName;
        // The change event is fired before the published data item takes the new name.
        firePropertyChange("outSelectedBeanClassName", oldValue, outSelectedBeanClassName);
        ((JvDataItem)dataItemOutSelectedBeanClassName).setName(fieldOutSelectedBeanClassName);
    }

}
