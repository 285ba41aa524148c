/*
 * Implements an interactive 2D map editor as a component that owns a JvMapContent2D of layers,
 * widgets, connexions and bean proxies, and edits it with the mouse, the keyboard and a popup
 * menu. Mouse and key input passes through onMouse and onKey, which give it first to connexion
 * editing, then to a widget being created, then to the current selection; anything left falls to
 * the press, drag and end-drag handlers, which select, rubber-band, paste or insert. InfoBus input
 * adapters carry commands into onAdapterValueChanged, which dispatches them to the do* methods.
 * Output data items publish the selected bean, the mouse position in content coordinates, an
 * insert-done flag and the widgets of the active layer. Painting renders onPaint into an offscreen
 * image sized to the clip and then copies it to the screen. The selector, creator, clipboard,
 * pending-insert flag, pending connector and rubber-band rectangle are shared state that every
 * handler reads.
 */
package jive.studio2D;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MenuItem;
import java.awt.Point;
import java.awt.PopupMenu;
import java.awt.PrintJob;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.net.MalformedURLException;
import java.net.URL;

import jive.awt.JvComponent;
import jive.awt.JvGraphics;
import jive.awt.JvSystemColor;
import jive.awt2D.JvAggregate2D;
import jive.awt2D.JvBean2D;
import jive.awt2D.JvBeans2D;
import jive.awt2D.JvDimension2D;
import jive.awt2D.JvGraphics2D;
import jive.awt2D.JvGroup2D;
import jive.awt2D.JvInputWidget;
import jive.awt2D.JvLayer2D;
import jive.awt2D.JvMapContent2D;
import jive.awt2D.JvPoint2D;
import jive.awt2D.JvRectangle2D;
import jive.awt2D.JvSystem2D;
import jive.awt2D.JvWidget;
import jive.awt2D.UI.JvHome2D;
import jive.awt2D.event.JvKeyEvent2D;
import jive.awt2D.event.JvMouseEvent2D;
import jive.awt2D.event.iJvMouseListener2D;
import jive.awt2D.iJvAggregate2D;
import jive.awt2D.iJvBound2D;
import jive.awt2D.iJvBrowser2D;
import jive.awt2D.iJvCenter2D;
import jive.awt2D.iJvChild2D;
import jive.awt2D.iJvConnectable2D;
import jive.awt2D.iJvConnector2D;
import jive.awt2D.iJvConnexion2D;
import jive.awt2D.iJvContainer2D;
import jive.awt2D.iJvContent2D;
import jive.awt2D.iJvCreatable2D;
import jive.awt2D.iJvDraw2D;
import jive.awt2D.iJvGroup2D;
import jive.awt2D.iJvImportFilter2D;
import jive.awt2D.iJvKeyInput2D;
import jive.awt2D.iJvLayer2D;
import jive.awt2D.iJvMouseInput2D;
import jive.awt2D.iJvOwner2D;
import jive.awt2D.iJvPluglet2D;
import jive.awt2D.iJvSelectable2D;
import jive.awt2D.iJvSpot2D;
import jive.awt2D.iJvWidget2D;
import jive.awt2D.iJvWidgetCreator2D;
import jive.awt2D.iJvWidgetEditor2D;
import jive.filters2D.JvDxfImportFilter2D;
import jive.infobus.JvBeanProxy;
import jive.infobus.JvDataItem;
import jive.infobus.JvDataItemAdapter;
import jive.infobus.JvImmediateAccess;
import jive.infobus.JvInfoBusObject;
import jive.infobus.JvMatrixArrayAccess;
import jive.infobus.JvProxyConnexion;
import jive.infobus.awt.JvComponentIB;
import jive.infobus.iJvInfoBusBean;
import jive.io.JvFileFilter;
import jive.lang.JvSystem;
import jive.lang.Strings;

/**
 * Acts as owner for its selector and content, and as browser for the content; both links are set
 * in the constructor.
 */
public class JvMapEditor2D
        extends JvComponentIB
        implements iJvOwner2D, iJvSelectBean, iJvBrowser2D {

    static final long serialVersionUID = -6546628721864074340L;
    /**
     * Top-left corner of the clip used by the last update; paint copies the offscreen image back
     * at this offset.
     */
    private transient int clipX = 0;

    private transient int clipY = 0;
    /**
     * Width and height of the offscreen image, taken from the clip and capped at the component's
     * size in update.
     */
    private transient int clipW = 0;
    private transient int clipH = 0;
    /**
     * Action commands attached to popup menu items and matched one by one in onAction.
     */
    private static final String AC_DELETE_SELECTION = "delete.selection";
    private static final String AC_GROUP = "group";
    private static final String AC_UNGROUP = "ungroup";
    private static final String AC_CONNEXION_EDIT_MODE = "conn.mode";
    private transient MenuItem miDelete;
    private transient MenuItem miGroup;
    private transient MenuItem miUngroup;
    private transient MenuItem miConnexionMode;
    /**
     * Default widget size in pixels, converted through the content scale in doInsert when a new
     * widget has no interactive creator.
     */
    static final int DEF_WIDTH = 100;
    static final int DEF_HEIGHT = 50;
    /**
     * Text shown in the box drawn by drawMessage; null hides the box.
     */
    String message = null;
    PopupMenu pop = null;
    /**
     * Receives show-axis commands from onAdapterValueChanged, so setHome must be called before
     * that trigger fires.
     */
    JvHome2D home = null;
    /**
     * Page URL shown in the frame title; set by addNotify, doNew, doSaveAs and by setPage when a
     * load succeeds.
     */
    URL fieldPage = null;
    /**
     * File name used by doSave. Null means no file is known, so doSave falls back to doSaveAs.
     */
    String mapFileName = null;
    String userDir = null;
    /**
     * Connector picked by the first press in connexion edit mode. While it is set, onPaint draws a
     * red line from its centre to connexionPoint, and mouse moves trigger repaints.
     */
    iJvConnector2D fromConnector = null;
    /**
     * Last mouse position in content coordinates during connexion editing, updated on every
     * mouse-move event.
     */
    JvPoint2D connexionPoint = null;
    /**
     * Offset from the selection's top-left corner to the press point, recorded when a drag begins.
     */
    JvDimension2D dragOffset = null;
    /**
     * Content-space anchor of a drag; onMouseDrag builds the rubber band from this point to the
     * current one.
     */
    JvPoint2D dragStart = null;
    /**
     * Rubber-band rectangle in content coordinates. It is non-null only between a drag and its
     * end, where it selects every active-layer widget whose bounds lie fully inside it.
     */
    JvRectangle2D selectRect = null;
    /**
     * Last mouse position in pixels, used for the cross so the lines follow the pointer without
     * scaling.
     */
    Point mousePoint = new Point(0, 0);
    /**
     * Connexion selected in connexion edit mode. When set, deleteSelection removes it instead of
     * the selected widgets.
     */
    transient iJvConnexion2D selectedConnexion = null;
    /**
     * Holds the current widget selection. It is created in the constructor, and almost every
     * handler uses it without a null check.
     */
    transient JvSelector2D selector = null;
    /**
     * Editor of a widget under interactive creation. While it is non-null, keys and mouse input go
     * to it first, and Escape or a double click completes the widget.
     */
    transient iJvWidgetCreator2D creator = null;
    /**
     * Class name of a pending insertion, armed by beginInsert or setNewBean and consumed by the
     * next mouse press through commitInsert.
     */
    transient String newClassName = "";
    transient boolean isAdding = false;
    /**
     * Widget waiting to be placed. doCopy and doImport fill it; the next mouse press pastes it at
     * the press point and then clears it.
     */
    transient iJvWidget2D clipboard = null;
    transient boolean fieldShowCross = false;
    protected String fieldContentPath = "";
    protected JvStuffEditor2D stuffEditor = null;
    protected JvObjectExplorer explorer = null;
    protected JvMapContent2D content = null;
    /**
     * The cursor shows the mode: crosshair for a pending insert or paste, hand for moving, move
     * cursor over a connector, default otherwise.
     */
    transient Cursor addCursor = new Cursor(Cursor.CROSSHAIR_CURSOR);
    transient Cursor defCursor = new Cursor(Cursor.DEFAULT_CURSOR);
    transient Cursor moveCursor = new Cursor(Cursor.HAND_CURSOR);
    transient Cursor connCursor = new Cursor(Cursor.MOVE_CURSOR);
    protected String fieldOutputSelectedLayerItemsArray = "";
    /**
     * Output array holding one row per widget of the active layer; updateActiveLayerItems rebuilds
     * it after each change.
     */
    protected JvMatrixArrayAccess
            di_outputSelectedLayerItemsArray = new JvMatrixArrayAccess(fieldOutputSelectedLayerItemsArray, this, 1);
    protected String fieldOutputMousePos = "";
    /**
     * Publishes the content-space mouse position on every mouse event reaching onMouse.
     */
    transient JvImmediateAccess
            di_outputMousePos = new JvImmediateAccess(fieldOutputMousePos, this, (new JvPoint2D(0.0, 0.0)));
    transient String fieldOutSelectedItemsArray = "";
    /**
     * Only the initial value of the selected-bean item; selectBean later writes the item directly.
     */
    transient Object selectedBean = null;
    transient String fieldOutSelectedBean = "";
    transient JvImmediateAccess
            dataItemOutSelectedBean = new JvImmediateAccess(fieldOutSelectedBean, this, selectedBean);
    /**
     * Flag published as true by fireInsertBeanDone when a pending insertion is committed.
     */
    transient Boolean insertDone = new Boolean(false);
    private transient String fieldOutputInsertBeanDone = "";
    transient JvImmediateAccess
            di_outputInsertBeanDone = new JvImmediateAccess(fieldOutputInsertBeanDone, this, insertDone);
    /**
     * Each input adapter is created under its field's current name; the matching setter renames
     * the adapter, and onAdapterValueChanged tests values by these names.
     */
    protected String fieldInputLoadCmd = "";
    protected JvDataItemAdapter
            da_inputLoadCmd = new JvDataItemAdapter(fieldInputLoadCmd, this);
    protected String fieldInputZoomInCmd = "";
    protected JvDataItemAdapter
            da_inputZoomInCmd = new JvDataItemAdapter(fieldInputZoomInCmd, this);
    protected String fieldInputZoomOutCmd = "";
    protected JvDataItemAdapter
            da_inputZoomOutCmd = new JvDataItemAdapter(fieldInputZoomOutCmd, this);
    protected String fieldInputNewLayerCmd = "";
    protected JvDataItemAdapter
            da_inputNewLayerCmd = new JvDataItemAdapter(fieldInputNewLayerCmd, this);
    protected String fieldInputDeleteLayerCmd = "";
    protected JvDataItemAdapter
            da_inputDeleteLayerCmd = new JvDataItemAdapter(fieldInputDeleteLayerCmd, this);
    protected String fieldInputConnModeTrigger = "";
    protected JvDataItemAdapter
            da_inputConnModeTrigger = new JvDataItemAdapter(fieldInputConnModeTrigger, this);
    protected String fieldInputShowCrossTrigger = new String();
    protected JvDataItemAdapter
            da_inputShowCrossTrigger = new JvDataItemAdapter(fieldInputShowCrossTrigger, this);
    protected String fieldInputDeleteWidgetsCmd = "";
    protected JvDataItemAdapter
            da_inputDeleteWidgetsCmd = new JvDataItemAdapter(fieldInputDeleteWidgetsCmd, this);
    protected String fieldInputGroupCmd = "";
    protected JvDataItemAdapter
            da_inputGroupCmd = new JvDataItemAdapter(fieldInputGroupCmd, this);
    protected String fieldInputNewBean = "";
    protected JvDataItemAdapter
            da_inputNewBean = new JvDataItemAdapter(fieldInputNewBean, this);
    protected String fieldInputSaveCmd = "";
    protected JvDataItemAdapter
            da_inputSaveCmd = new JvDataItemAdapter(fieldInputSaveCmd, this);
    protected String fieldInputActiveLayerIndex = "";
    protected JvDataItemAdapter
            da_inputActiveLayerIndex = new JvDataItemAdapter(fieldInputActiveLayerIndex, this);
    protected String fieldInputUngroupCmd = "";
    protected JvDataItemAdapter
            da_inputUngroupCmd = new JvDataItemAdapter(fieldInputUngroupCmd, this);
    protected String fieldInputNewContentCmd = "";
    protected JvDataItemAdapter
            da_inputNewContentCmd = new JvDataItemAdapter(fieldInputNewContentCmd, this);
    protected String fieldInputSelectWidgetIndex = "";
    protected JvDataItemAdapter
            da_inputSelectWidgetIndex = new JvDataItemAdapter(fieldInputSelectWidgetIndex, this);
    protected String fieldInputBuildCmd = "";
    protected JvDataItemAdapter
            da_inputBuildCmd = new JvDataItemAdapter(fieldInputBuildCmd, this);
    protected String fieldInputImportCmd = "";
    protected JvDataItemAdapter
            da_inputImportCmd = new JvDataItemAdapter(fieldInputImportCmd, this);
    protected String fieldInputShowAxisTrigger = "";
    protected JvDataItemAdapter
            di_inputShowAxisTrigger = new JvDataItemAdapter(fieldInputShowAxisTrigger, this);

    /**
     * Turns on double buffering and key and focus events, makes this editor owner of a new
     * selector, and builds a popup with Group, Ungroup and Delete items that all report to
     * onAction. The popup is attached to the component later, in onAddToContainer.
     */
    public JvMapEditor2D() {
        JvComponent wrapper = this;
        wrapper.setDoubleBuffering(true);
        wrapper.enableKeyEvents();
        wrapper.enableFocusEvents();
        this.setCursor(defCursor);
        selector = new JvSelector2D();
        ((JvBean2D)selector).setOwner((iJvOwner2D)this);
        pop = new PopupMenu("MapPop");
        pop.add(miGroup = new MenuItem("Group"));
        miGroup.addActionListener(this);
        miGroup.setActionCommand(AC_GROUP);
        pop.add(miUngroup = new MenuItem("Ungroup"));
        miUngroup.addActionListener(this);
        miUngroup.setActionCommand(AC_UNGROUP);
        pop.add(miDelete = new MenuItem("Delete"));
        miDelete.addActionListener(this);
        miDelete.setActionCommand(AC_DELETE_SELECTION);
        content = new JvMapContent2D();
        content.setOwner((iJvOwner2D)this);
        content.setBrowser((iJvBrowser2D)this);
    }

    /**
     * Makes a name relative to the current page by removing the page URL prefix, printing both
     * strings to standard output. With page base "file:/maps/" and name "file:/maps/a.map" the
     * result is "a.map"; a name without that prefix, or no page at all, comes back unchanged.
     */
    private String _parseFileName(String name) {
        URL url = this.getPage();
        if (url != null) {
            String base = url.toExternalForm();
            System.out.println(name.toString());
            System.out.println(url.toString());
            if (name.startsWith(base)) {
                return name.substring(base.length(), name.length());
            }
            return name;
        }
        return name;
    }

    protected void addLayer(iJvLayer2D layer) {
        content.addLayer(layer);
    }

    public void addMouseListener(iJvMouseListener2D l) {
    }

    /**
     * Once the component has its native peer, sets the page to the working directory's URL and
     * refreshes the frame title. Any exception is printed to standard error; if the title update
     * is what fails, the page has already been set.
     */
    public void addNotify() {
        super.addNotify();
        userDir = System.getProperty("user.dir");
        try {
            URL newp = new File(userDir).toURI().toURL();
            this.fieldPage = newp;
            this.putInfo();
        }
        catch (Exception e) {
            System.err.println(e.toString());
        }
    }

    /**
     * Null proxies are ignored. A new proxy also repaints the stuff editor so its view includes
     * the proxy.
     */
    protected void addProxy(JvBeanProxy proxy) {
        if (proxy == null) {
            return;
        }
        content.addProxy(proxy);
        if (stuffEditor != null) {
            stuffEditor.repaint();
        }
    }

    public void addProxyConnexion(JvProxyConnexion conn) {
        content.addProxyConnexion(conn);
    }

    /**
     * Bounds may be null, as in grouping, ungrouping and creator completion, leaving placement to
     * the content. After the add, the widget is optionally selected, the editor repaints, the
     * active layer's item array is republished and the stuff editor repaints.
     */
    private void addWidget(iJvWidget2D widget, JvRectangle2D bounds, boolean select) {
        content.addWidget(widget, bounds);
        if (select) {
            this.selectWidget(widget);
        }
        this.repaint();
        this.updateActiveLayerItems();
        if (stuffEditor != null) {
            stuffEditor.repaint();
        }
    }

    /**
     * Only arms the insertion; the widget is built when the next mouse press passes its
     * content-space point to commitInsert.
     */
    protected void beginInsert(String classname) {
        newClassName = classname;
        isAdding = true;
        this.setCursor(addCursor);
    }

    public boolean canBack() {
        return false;
    }

    /**
     * Deletion is refused while a widget is under creation or the selection is being edited in
     * place; both deleteLayer and deleteSelection check this first.
     */
    boolean canDelete() {
        if (creator != null) {
            return false;
        }
        if (selector.isEditing()) {
            return false;
        }
        return true;
    }

    public boolean canForward() {
        return false;
    }

    /**
     * Does nothing unless an insertion is pending; it resets the flag and cursor after doInsert,
     * even when doInsert failed.
     */
    private void commitInsert(JvPoint2D point) {
        if (isAdding) {
            this.doInsert(newClassName, point.x, point.y);
            isAdding = false;
            this.setCursor(defCursor);
        }
    }

    private void dbg(String s) {
        System.out.println(s);
    }

    /**
     * Removes whichever layer is active and clears the selection, which also publishes a null
     * selected bean.
     */
    void deleteLayer() {
        if (!this.canDelete()) {
            return;
        }
        content.removeLayer(content.getActiveLayer());
        this.selectWidget(null);
    }

    /**
     * A selected connexion takes precedence: it alone is killed and the widget selection is kept.
     * Otherwise every selected widget is removed from the active layer.
     */
    void deleteSelection() {
        if (!this.canDelete()) {
            return;
        }
        if (selectedConnexion != null) {
            selectedConnexion.kill();
            selectedConnexion = null;
            return;
        }
        int i = 0;
        while (i < selector.getWidgetCount()) {
            iJvWidget2D widget = selector.getWidget(i);
            // Passing false keeps removeWidget from clearing the selector in the middle of this
            // loop; clearing it would stop the loop after the first widget.
            this.removeWidget(widget, false);
            ++i;
        }
        selector.removeAll();
        this.selectWidget(null);
        this.repaint();
    }

    void doBringLayerToFront() {
        iJvLayer2D layer = content.getActiveLayer();
        content.bringToFront(layer);
    }

    /**
     * Works only on a single selection and reorders the widget inside whichever layer holds it,
     * which need not be the active one.
     */
    void doBringWidgetToFront() {
        if (selector.isOneWidget()) {
            iJvWidget2D widget = selector.getWidget(0);
            iJvLayer2D holder = content.getLayerOfWidget(widget);
            if (holder != null) {
                holder.bringToFront(widget);
            }
            this.repaint();
        }
    }

    /**
     * Copies only a single selected widget, and only one marked Cloneable. The clone goes to the
     * clipboard and appears at the next mouse press; if cloning is refused, the clipboard is left
     * as it was.
     */
    void doCopy() {
        if (selector.isOneWidget()) {
            iJvWidget2D widget = selector.getWidget(0);
            if (widget instanceof Cloneable) {
                try {
                    iJvWidget2D clipboard = (iJvWidget2D)widget.clone();
                    this.setClipboard(clipboard);
                }
                catch (CloneNotSupportedException exception) {
                }
            }
        }
    }

    /**
     * Needs an active layer and at least two selected widgets. A modal dialog picks the kind:
     * action 1 builds a JvGroup2D, action 2 a JvAggregate2D, and anything else cancels with no
     * change.
     */
    void doGroup() {
        if (content.getActiveLayer() == null) {
            return;
        }
        int count = selector.getWidgetCount();
        if (count <= 1) {
            return;
        }
        JvGroupOptionsDialog dlg = new JvGroupOptionsDialog(((JvComponent)this).getFrame(), "Group options");
        dlg.show();
        // The modal result is not used; the choice is read from getAction.
        dlg.getModalResult();
        int action = dlg.getAction();
        dlg.dispose();
        iJvContainer2D group = null;
        switch (action) {
            case 1: {
                group = new JvGroup2D();
                break;
            }
            case 2: {
                group = new JvAggregate2D();
                break;
            }
            default: {
                return;
            }
        }
        // Each widget is added to the new container and then taken out of the active layer, so
        // after the loop the layer holds none of them.
        for (int i = 0; i < count; ++i) {
            iJvWidget2D widget = selector.getWidget(i);
            group.addWidget(widget);
            ((iJvContainer2D)content.getActiveLayer()).removeWidget(widget);
        }
        ((iJvChild2D)group).setOwner((iJvOwner2D)this);
        // The container goes into the active layer with null bounds and becomes the only
        // selection.
        this.addWidget((iJvWidget2D)group, null, true);
        this.repaint();
    }

    /**
     * Reads a DXF file chosen in a file dialog through JvDxfImportFilter2D. The resulting
     * aggregate goes to the clipboard rather than straight into the map, so the next mouse press
     * places it.
     */
    void doImport() {
        String fileName;
        JvFileFilter[] ff = new JvFileFilter[]{new JvFileFilter(new String[]{"dxf"}, "AutoCAD dxf")};
        if ((fileName = JvSystem.openFileDialog(((JvComponent)this).getFrame(), "Import", ff)) == null) {
            return;
        }
        // A cancelled dialog gives null and an empty choice gives "", and both end the import
        // before the wait message appears.
        if (fileName.equals("")) {
            return;
        }
        this.setMessage("Importing of DXF file. Please wait....");
        if (!fileName.equals("")) {
            iJvImportFilter2D importFilter = null;
            try {
                FileReader in = new FileReader(fileName);
                if (in != null) {
                    try {
                        BufferedReader br = new BufferedReader(in);
                        importFilter = new JvDxfImportFilter2D();
                        importFilter.read(br);
                    }
                    finally {
                        in.close();
                    }
                    // The message is cleared without a repaint; the box disappears at the repaint
                    // made when widgets were found.
                    message = null;
                }
            }
            catch (Exception e) {
                // Any exception from opening or reading the file replaces the wait message with
                // the error text.
                this.setMessage(e.toString());
                importFilter = null;
            }
            // the filter is null when the file could not be opened or read
            iJvAggregate2D aggregate = importFilter != null ? importFilter.get() : null;
            if (aggregate != null) {
                this.setClipboard((iJvWidget2D)aggregate);
                this.repaint();
            } else {
                System.err.println(this.toString() + " WIDGETS NOT FOUND");
            }
        }
    }

    /**
     * Creates the widget through reflection with its public no-argument constructor; a result that
     * is not a widget is dropped. A widget offering a creator starts interactive creation at the
     * point; any other widget is added at once with the default size. Any Throwable, such as an
     * unknown class, is printed and leaves the map unchanged.
     */
    private void doInsert(String classname, double x, double y) {
        Object result = null;
        try {
            Class cls = Class.forName(classname);
            Constructor ctor = cls.getConstructor(null);
            result = ctor.newInstance(null);
            if (result instanceof iJvWidget2D) {
                // The selection is cleared before the new widget is made, so the insertion
                // replaces whatever was selected.
                selector.removeAll();
                iJvWidget2D widget = (iJvWidget2D)result;
                ((iJvChild2D)widget).setOwner((iJvOwner2D)this);
                // Reset before the test so a creator left over from an earlier insert cannot
                // survive when the new widget has none.
                creator = null;
                if (widget instanceof iJvCreatable2D && (creator = ((iJvCreatable2D)widget).getCreator()) != null) {
                    ((iJvWidgetEditor2D)creator).setWidget(widget);
                    creator.create(new JvPoint2D(x, y));
                    this.repaint();
                    return;
                }
                // Pixel defaults are translated through the content's scale, so the new widget has
                // the same on-screen size at any zoom.
                double w = content.getScale().translateCut(DEF_WIDTH);
                double h = content.getScale().translateCut(DEF_HEIGHT);
                JvRectangle2D bounds = new JvRectangle2D(x, y, w, h);
                this.addWidget(widget, bounds, true);
            }
        }
        catch (Throwable t) {
            System.err.println(t.toString());
        }
    }

    /**
     * The file dialog starts in the last used directory. A null or empty file name means the
     * dialog was cancelled, and nothing changes.
     */
    void doLoad() {
        FileDialog dlg = new FileDialog(((JvComponent)this).getFrame(), "Open 2D content file", 0);
        dlg.setDirectory(userDir);
        dlg.show();
        String file = dlg.getFile();
        String dir = dlg.getDirectory();
        dlg.dispose();
        if (file == null || file.equals("")) {
            return;
        }
        // The directory and name are recorded only after the load succeeds. A failed load may
        // already have cleared the map, so no name is kept and a later doSave asks for one.
        mapFileName = null;
        try {
            URL newpage = new File(dir, file).toURI().toURL();
            this.setPage(newpage);
            // The identity test works because setPage stores the URL object it was given only
            // after loading and closing succeed; on failure the field keeps its old value.
            if (this.fieldPage == newpage) {
                userDir = dir;
                mapFileName = file;
            }
        }
        catch (Exception e2) {
            this.setMessage("ERROR IN OPEN - " + e2.toString());
        }
        // Runs whether or not the load succeeded, clearing any selection that pointed into the old
        // content.
        this.selectWidget(null);
    }

    void doMoveLayerBackwards() {
        iJvLayer2D layer = content.getActiveLayer();
        content.moveBackwards(layer);
    }

    void doMoveLayerForwards() {
        iJvLayer2D layer = content.getActiveLayer();
        content.moveForwards(layer);
    }

    void doMoveWidgetBackwards() {
        if (selector.isOneWidget()) {
            iJvWidget2D widget = selector.getWidget(0);
            iJvLayer2D holder = content.getLayerOfWidget(widget);
            if (holder != null) {
                holder.moveBackwards(widget);
            }
            this.repaint();
        }
    }

    void doMoveWidgetForwards() {
        if (selector.isOneWidget()) {
            iJvWidget2D widget = selector.getWidget(0);
            iJvLayer2D holder = content.getLayerOfWidget(widget);
            if (holder != null) {
                holder.moveForwards(widget);
            }
            this.repaint();
        }
    }

    /**
     * Empties the content, forgets the file name and points the page back at the working
     * directory, so the next doSave asks for a name.
     */
    void doNew() {
        content.newContent();
        this.selectWidget(null);
        mapFileName = null;
        userDir = System.getProperty("user.dir");
        try {
            URL newp = new File(userDir).toURI().toURL();
            this.fieldPage = newp;
            this.putInfo();
        }
        catch (Exception e2) {
            System.err.println(e2.toString());
        }
    }

    /**
     * Draws straight into the printer's graphics with onPaint, bypassing the offscreen buffer; the
     * page receives the same layers, selection and overlays as the screen.
     */
    void doPrint() {
        PrintJob job = this.getToolkit().getPrintJob(((JvComponent)this).getFrame(), "2Draw Print", null);
        // no job when the print dialog is cancelled
        if (job == null) {
            return;
        }
        Graphics g = job.getGraphics();
        this.onPaint(new JvGraphics(g));
        g.dispose();
        job.end();
    }

    void doPutLayerToBack() {
        iJvLayer2D layer = content.getActiveLayer();
        content.putToBack(layer);
    }

    void doPutWidgetToBack() {
        if (selector.isOneWidget()) {
            iJvWidget2D widget = selector.getWidget(0);
            iJvLayer2D holder = content.getLayerOfWidget(widget);
            if (holder != null) {
                holder.putToBack(widget);
            }
            this.repaint();
        }
    }

    /**
     * A known file name exists only after doLoad or doSaveAs has set it together with userDir from
     * a file dialog. The path is the dialog's directory string followed directly by the file name.
     */
    void doSave() {
        if (mapFileName == null) {
            this.doSaveAs();
        } else {
            try {
                FileOutputStream out;
                String name = userDir + mapFileName;
                out = new FileOutputStream(name);
                try {
                    // Write errors are shown as the message and the stream is still closed in
                    // finally; failing to open the file is caught by the outer handler.
                    content.writeContent(out);
                    this.putInfo();
                }
                catch (Exception e) {
                    this.setMessage("ERROR IN SAVE - " + e.toString());
                }
                finally {
                    out.close();
                }
            }
            catch (IOException e3) {
                this.setMessage("ERROR IN SAVE - " + e3.toString());
            }
        }
    }

    /**
     * The directory and file name are recorded only after writeContent returns. An IOException
     * while opening, writing or closing leaves the previous name in place and shows the error as
     * the message.
     */
    void doSaveAs() {
        try {
            FileOutputStream out;
            FileDialog dlg = new FileDialog(((JvComponent)this).getFrame(), "Save 2D content file", 1);
            dlg.setDirectory(userDir);
            dlg.show();
            String file = dlg.getFile();
            String dir = dlg.getDirectory();
            dlg.dispose();
            if (file == null || file.equals("")) {
                return;
            }
            String name = dir + file;
            out = new FileOutputStream(name);
            try {
                content.writeContent(out);
                userDir = dir;
                mapFileName = file;
                try {
                    // The saved file becomes the page, so the title now shows it; a failure here
                    // is only printed.
                    URL newp = new File(userDir, file).toURI().toURL();
                    this.fieldPage = newp;
                    this.putInfo();
                }
                catch (Exception e2) {
                    System.err.println(e2.toString());
                }
            }
            finally {
                out.close();
            }
        }
        catch (IOException e3) {
            this.setMessage("ERROR IN SAVE - " + e3.toString());
        }
    }

    /**
     * Applies only when the single selected widget is a group. The children are copied out before
     * the group is removed, then each is added back to the active layer unselected with null
     * bounds, and the selection is left empty.
     */
    void doUngroup() {
        if (selector.isOneWidget()) {
            iJvWidget2D widget = selector.getWidget(0);
            if (widget instanceof iJvGroup2D) {
                this.selectWidget(null);
                iJvWidget2D[] children = new iJvWidget2D[((iJvContainer2D)(iJvGroup2D)widget).getWidgetCount()];
                iJvContainer2D controller = (iJvGroup2D)widget;
                for (int i = 0; i < controller.getWidgetCount(); ++i) {
                    children[i] = controller.getWidget(i);
                }
                this.removeWidget(widget, true);
                for (int j = 0; j < children.length; ++j) {
                    this.addWidget(children[j], null, false);
                }
                controller = null;
            }
        }
    }

    /**
     * Zoom-in is refused once the percent reaches 200, and zoom-out once it falls to 25. Both
     * limits are checked against the percent before the step, and the step is added to the scale's
     * zoom factor; callers pass +0.1 or -0.1.
     */
    void doZoom(double delta) {
        double p = content.getZoomPercent();
        if (delta > 0) {
            if (p >= 200) {
                return;
            }
        } else if (p <= 25) {
            return;
        }
        double z = content.getScale().getZoom();
        content.setZoom(z + delta);
        this.repaint();
    }

    /**
     * Draws every content connexion through the scaled graphics, so connexion geometry is in
     * content coordinates.
     */
    protected void drawConnexions(JvGraphics2D g) {
        int i = 0;
        while (i < content.getConnexionCount()) {
            iJvConnexion2D conn = content.getConnexion(i);
            ((iJvDraw2D)conn).draw(g);
            ++i;
        }
    }

    /**
     * Draws red horizontal and vertical lines across the whole component through the last mouse
     * pixel position, only when the cross is on.
     */
    private void drawCross(JvGraphics g) {
        if (!fieldShowCross || mousePoint == null) {
            return;
        }
        Rectangle bounds = this.getBounds();
        g.setColor(Color.red);
        g.drawLine(0, mousePoint.y, bounds.width, mousePoint.y);
        g.drawLine(mousePoint.x, 0, mousePoint.x, bounds.height);
    }

    private void drawMessage(JvGraphics g) {
        if (message == null) {
            return;
        }
        Font font = new Font("serif", 1, 12);
        g.setFont(font);
        FontMetrics fm = g.getFontMetrics();
        int w = fm.stringWidth(message);
        int h = fm.getHeight();
        // The box sits 5 pixels in from the component's top-left corner with 5 pixels of padding on
        // each side. For example, text 80 wide and 15 high gives a 90x25 box.
        Rectangle frame = new Rectangle(5, 5, w + 10, h + 10);
        g.setColor(JvSystemColor.text);
        // A text-coloured backing, 2 pixels larger on the top and left and 1 pixel on the bottom
        // and right, frames the box. A 90x25 box at (5,5) gets a fill from (3,3) of size 93x28.
        g.fillRect(frame.x - 2, frame.y - 2, frame.width + 3, frame.height + 3);
        g.jvFill3DRect(frame, JvSystemColor.control, true);
        g.setColor(Color.red);
        // Baseline at 10 plus the text height, inside the padding; with height 15 the text sits at
        // (10,25).
        g.drawString(message, frame.x + 5, frame.y + 5 + h);
    }

    /**
     * The proxy connexion list holds plain objects, so each one is cast to JvProxyConnexion before
     * drawing.
     */
    protected void drawProxyConnexions(JvGraphics g) {
        Strings proxyConnectors = content.getProxyConnexions();
        int i = 0;
        while (i < proxyConnectors.getSize()) {
            JvProxyConnexion conn = (JvProxyConnexion)proxyConnectors.getObject(i);
            conn.draw(g);
            ++i;
        }
    }

    /**
     * Publishes true under the current output name. The press handler calls this before
     * commitInsert, so the flag goes out even if the insertion then fails.
     */
    private void fireInsertBeanDone() {
        insertDone = new Boolean(true);
        super.dataItems.setValue(fieldOutputInsertBeanDone, (Object)insertDone);
    }

    /**
     * Converts a pixel mouse position to content coordinates; the content does this through its
     * scale.
     */
    protected JvPoint2D get2DXY(MouseEvent me) {
        return content.get2DXY(me);
    }

    public Rectangle getBounds() {
        return super.getBounds();
    }

    /**
     * Returns the first connector whose spot contains the point, in the order getConnectors gives.
     * A null widget, a widget that is not connectable, or a point outside every spot all give
     * null.
     */
    private iJvConnector2D getConnector(iJvWidget2D widget, JvPoint2D point) {
        if (widget == null) {
            return null;
        }
        if (widget instanceof iJvConnectable2D) {
            iJvConnector2D[] connectors = ((iJvConnectable2D)widget).getConnectors();
            int n = connectors.length;
            int i = 0;
            while (i < n) {
                iJvConnector2D connector = connectors[i];
                if (((iJvSpot2D)connector).contains(point)) {
                    return connector;
                }
                ++i;
            }
            return null;
        }
        return null;
    }

    private iJvConnexion2D getConnexionAt(JvPoint2D p) {
        return content.getConnexionAt(p);
    }

    public iJvContent2D getContent() {
        return (iJvContent2D)content;
    }

    public URL getHome() {
        return null;
    }

    /**
     * Resolves the name against base when one is given, otherwise treats it as an absolute URL. A
     * malformed URL is printed and null is returned.
     */
    public Image getImage(URL base, String name) {
        try {
            if (base != null) {
                return Toolkit.getDefaultToolkit().getImage(new URL(base, name));
            }
            return Toolkit.getDefaultToolkit().getImage(new URL(name));
        }
        catch (MalformedURLException e) {
            System.err.println(e.toString());
            return null;
        }
    }

    public String getInputActiveLayerIndex() {
        return fieldInputActiveLayerIndex;
    }

    public String getInputBuildCmd() {
        return fieldInputBuildCmd;
    }

    public String getInputConnModeTrigger() {
        return fieldInputConnModeTrigger;
    }

    public String getInputDeleteLayerCmd() {
        return fieldInputDeleteLayerCmd;
    }

    public String getInputDeleteWidgetsCmd() {
        return fieldInputDeleteWidgetsCmd;
    }

    public String getInputGroupCmd() {
        return fieldInputGroupCmd;
    }

    public String getInputImportCmd() {
        return fieldInputImportCmd;
    }

    public String getInputLoadCmd() {
        return fieldInputLoadCmd;
    }

    public String getInputNewBean() {
        return fieldInputNewBean;
    }

    public String getInputNewContentCmd() {
        return fieldInputNewContentCmd;
    }

    public String getInputNewLayerCmd() {
        return fieldInputNewLayerCmd;
    }

    public String getInputSaveCmd() {
        return fieldInputSaveCmd;
    }

    public String getInputSelectWidgetIndex() {
        return fieldInputSelectWidgetIndex;
    }

    public String getInputShowAxisTrigger() {
        return fieldInputShowAxisTrigger;
    }

    public String getInputShowCrossTrigger() {
        return fieldInputShowCrossTrigger;
    }

    public String getInputUngroupCmd() {
        return fieldInputUngroupCmd;
    }

    public String getInputZoomInCmd() {
        return fieldInputZoomInCmd;
    }

    public String getInputZoomOutCmd() {
        return fieldInputZoomOutCmd;
    }

    public iJvLayer2D getLayer(int index) {
        return content.getLayer(index);
    }

    public int getLayerCount() {
        return content.getLayerCount();
    }

    /**
     * Linear search over the layers in index order; the first layer containing the widget wins,
     * and null means no layer holds it.
     */
    private iJvLayer2D getLayerOfWidget(iJvWidget2D widget) {
        int i = 0;
        while (i < this.getLayerCount()) {
            iJvLayer2D layer = this.getLayer(i);
            if (layer.containsWidget(widget)) {
                return layer;
            }
            ++i;
        }
        return null;
    }

    public String getOutLayersArray() {
        return content.getOutputLayersArray();
    }

    public String getOutputInsertBeanDone() {
        return fieldOutputInsertBeanDone;
    }

    public String getOutputMousePos() {
        return fieldOutputMousePos;
    }

    public String getOutputSelectedLayer() {
        return content.getOutputSelectedLayer();
    }

    public String getOutputSelectedLayerItemsArray() {
        return fieldOutputSelectedLayerItemsArray;
    }

    /**
     * A null name is replaced with an empty string before being returned, so callers never receive
     * null.
     */
    public String getOutSelectedBean() {
        if (fieldOutSelectedBean == null) {
            try {
                fieldOutSelectedBean = new String();
            }
            catch (Throwable throwable) {
                System.err.println("Exception creating outSelectedBean property.");
            }
        }
        return fieldOutSelectedBean;
    }

    public String getOutSelectedItemsArray() {
        if (fieldOutSelectedItemsArray == null) {
            try {
                fieldOutSelectedItemsArray = new String();
            }
            catch (Throwable throwable) {
                System.err.println("Exception creating outSelectedItemsArray property.");
            }
        }
        return fieldOutSelectedItemsArray;
    }

    public URL getPage() {
        return fieldPage;
    }

    public iJvPluglet2D getPluglet() {
        return null;
    }

    public JvBeanProxy getProxy(int index) {
        return content.getProxy(index);
    }

    public Strings getProxyConnexions() {
        return content.getProxyConnexions();
    }

    public int getProxyCount() {
        return content.getProxyCount();
    }

    protected JvBeanProxy getProxyOfWidget(iJvWidget2D widget) {
        return content.getProxyOfWidget(widget);
    }

    public boolean getShowCross() {
        return fieldShowCross;
    }

    private iJvWidget2D getWidgetAt(JvPoint2D p) {
        return content.getWidgetAt(p);
    }

    public double getZoom() {
        return content.getZoom();
    }

    public double getZoomPercent() {
        return content.getZoomPercent();
    }

    public void goBack() {
    }

    public void goForward() {
    }

    public void goHome() {
    }

    public void goNext() {
    }

    private void makeConnexion(iJvConnector2D source, iJvConnector2D dest) {
        content.createWidgetConnexion(source, dest);
        fromConnector = null;
        source = null;
        this.repaint();
    }

    protected void onAction(ActionEvent event) {
        if (event.getActionCommand().equals(AC_DELETE_SELECTION)) {
            this.deleteSelection();
            return;
        }
        if (event.getActionCommand().equals(AC_GROUP)) {
            this.doGroup();
            return;
        }
        if (event.getActionCommand().equals(AC_UNGROUP)) {
            this.doUngroup();
            return;
        }
        if (event.getActionCommand().equals(AC_CONNEXION_EDIT_MODE)) {
            boolean b = JvBeans2D.isConnexionEditMode();
            if (b) {
                miConnexionMode.setLabel("Edit Connections - ON");
            } else {
                miConnexionMode.setLabel("Edit Connections - OFF");
            }
            this.setConnexionEditMode(!b);
            return;
        }
    }

    /**
     * Each test reads the changed adapter's value under one configured item name. The first test
     * that yields a value or true handles the change and returns, so the order of the tests
     * decides which action runs when names coincide.
     */
    public void onAdapterValueChanged(JvDataItemAdapter dia) {
        javax.infobus.ImmediateAccess ida;
        if ((ida = dia.getAsImmediateAccess(fieldInputShowAxisTrigger)) != null) {
            boolean b = dia.getAsboolean(fieldInputShowAxisTrigger);
            // Requires setHome to have been called before this trigger arrives.
            home.setShowAxis(b);
            return;
        }
        // The Integer result is unboxed into the layer index passed to selectLayer.
        if (dia.getAsInteger(fieldInputActiveLayerIndex) != null) {
            int index = dia.getAsInteger(fieldInputActiveLayerIndex);
            this.selectLayer(index);
            return;
        }
        if (dia.getAsboolean(fieldInputGroupCmd)) {
            this.doGroup();
            return;
        }
        if (dia.getAsboolean(fieldInputUngroupCmd)) {
            this.doUngroup();
            return;
        }
        if (dia.getAsboolean(fieldInputDeleteWidgetsCmd)) {
            this.deleteSelection();
            return;
        }
        if (dia.getAsImmediateAccess(fieldInputNewBean) != null) {
            String classname = dia.getAsImmediateAccess(fieldInputNewBean).getValueAsString();
            // An empty class name is ignored rather than arming an insertion with no class.
            if (!"".equals(classname)) {
                this.beginInsert(classname);
            }
            return;
        }
        if (dia.getAsboolean(fieldInputSaveCmd)) {
            this.doSave();
            return;
        }
        if (dia.getAsboolean(fieldInputLoadCmd)) {
            this.doLoad();
            return;
        }
        if (dia.getAsboolean(fieldInputZoomInCmd)) {
            this.doZoom(0.1);
            return;
        }
        if (dia.getAsboolean(fieldInputZoomOutCmd)) {
            this.doZoom(-0.1);
            return;
        }
        if (dia.getAsImmediateAccess(fieldInputConnModeTrigger) != null) {
            this.setConnexionEditMode(dia.getAsboolean(fieldInputConnModeTrigger));
            return;
        }
        if (dia.getAsImmediateAccess(fieldInputShowCrossTrigger) != null) {
            this.setShowCross(dia.getAsboolean(fieldInputShowCrossTrigger));
            return;
        }
        if (dia.getAsboolean(fieldInputNewLayerCmd)) {
            this.addLayer((iJvLayer2D)new JvLayer2D());
            return;
        }
        if (dia.getAsboolean(fieldInputDeleteLayerCmd)) {
            this.deleteLayer();
            return;
        }
        if (dia.getAsboolean(fieldInputNewContentCmd)) {
            this.doNew();
            return;
        }
        if (dia.getAsImmediateAccess(fieldInputSelectWidgetIndex) != null) {
            Object value = dia.getAsImmediateAccess(fieldInputSelectWidgetIndex).getValueAsObject();
            // Only a non-negative Integer is accepted. The widget is looked up in the active
            // layer, and a null result leaves the selection untouched.
            if (value != null & (value instanceof Integer)) {
                int index = (Integer)value;
                if (index >= 0 && content.getActiveLayer() != null) {
                    iJvWidget2D widget = ((iJvContainer2D)content.getActiveLayer()).getWidget(index);
                    if (widget != null) {
                        this.selectWidget(widget);
                    }
                }
            }
            return;
        }
        // A build command stops the dispatch here, so the import test below is never reached for
        // it.
        if (dia.getAsboolean(fieldInputBuildCmd)) {
            return;
        }
        if (dia.getAsboolean(fieldInputImportCmd)) {
            this.doImport();
            return;
        }
    }

    /**
     * The popup must be a child of the component before onPopup can show it.
     */
    protected void onAddToContainer() {
        ((Component)this).add(pop);
    }

    /**
     * A press outside an existing selection clears it. With nothing selected, the widget under the
     * point in the active layer is picked, which requires an active layer. The offset and start
     * point are then recorded against the selector's bounds.
     */
    protected void onBeginMouseDrag(MouseEvent e) {
        JvPoint2D point = this.get2DXY(e);
        if (selector.getWidgetCount() > 0) {
            if (!selector.contains(point)) {
                selector.removeAll();
            }
        } else {
            iJvWidget2D widget = ((iJvContainer2D)content.getActiveLayer()).getWidgetAt(point);
            if (widget == null) {
                selector.removeAll();
            } else {
                selector.addWidget(widget);
            }
        }
        JvRectangle2D bounds = selector.getBounds();
        dragOffset = new JvDimension2D(point.x - bounds.x, point.y - bounds.y);
        dragStart = new JvPoint2D(point);
    }

    /**
     * The content and selector publish on the InfoBus under the editor's name, so a rename is
     * passed on to both.
     */
    protected void onBusNameChange(String newName) {
        ((JvInfoBusObject)content).setInfoBusName(newName);
        if (selector != null) {
            ((JvInfoBusObject)selector).setInfoBusName(newName);
        }
    }

    /**
     * Registers every input adapter; any adapter left out here never reaches
     * onAdapterValueChanged.
     */
    protected void onDataAdaptersInit() {
        this.addDataAdapter(da_inputLoadCmd);
        this.addDataAdapter(da_inputZoomInCmd);
        this.addDataAdapter(da_inputZoomOutCmd);
        this.addDataAdapter(da_inputNewLayerCmd);
        this.addDataAdapter(da_inputDeleteLayerCmd);
        this.addDataAdapter(da_inputConnModeTrigger);
        this.addDataAdapter(da_inputShowCrossTrigger);
        this.addDataAdapter(da_inputDeleteWidgetsCmd);
        this.addDataAdapter(da_inputGroupCmd);
        this.addDataAdapter(da_inputNewBean);
        this.addDataAdapter(da_inputSaveCmd);
        this.addDataAdapter(da_inputActiveLayerIndex);
        this.addDataAdapter(da_inputUngroupCmd);
        this.addDataAdapter(da_inputNewContentCmd);
        this.addDataAdapter(da_inputSelectWidgetIndex);
        this.addDataAdapter(da_inputBuildCmd);
        this.addDataAdapter(da_inputImportCmd);
        this.addDataAdapter(di_inputShowAxisTrigger);
    }

    /**
     * Registers the four output items so their values can be published on the bus.
     */
    protected void onDataItemsInit() {
        this.addDataItem(dataItemOutSelectedBean);
        this.addDataItem(di_outputInsertBeanDone);
        this.addDataItem(di_outputSelectedLayerItemsArray);
        this.addDataItem(di_outputMousePos);
    }

    /**
     * Finishes a rubber-band drag. The selection is rebuilt from active-layer widgets whose bounds
     * lie fully inside selectRect: a rectangle (0,0,10,10) takes a widget at (2,2,3,3) but not one
     * at (8,8,5,5). The selected-bean output is set to null first and is not updated for the
     * widgets added afterwards.
     */
    protected void onEndMouseDrag(MouseEvent e) {
        if (selectRect != null) {
            this.selectWidget(null);
            selector.removeAll();
            this.getLayerCount();
            if (content.getActiveLayer() != null) {
                int count = ((iJvContainer2D)content.getActiveLayer()).getWidgetCount();
                int i = 0;
                while (i < count) {
                    iJvWidget2D widget = ((iJvContainer2D)content.getActiveLayer()).getWidget(i);
                    if (selectRect.contains(((iJvBound2D)widget).getBounds())) {
                        selector.addWidget(widget);
                    }
                    ++i;
                }
            }
            // Cleared so the next paint no longer draws the rubber band.
            selectRect = null;
        }
        this.repaint();
        this.setCursor(defCursor);
    }

    /**
     * Keys go first to a widget under creation. Otherwise the Delete key deletes the selection
     * unless it is being edited in place, and every other key goes to the selector. The 2D event
     * is built with the selector as its source before any of these checks.
     */
    protected boolean onKey(KeyEvent evt) {
        JvKeyEvent2D ke2 = new JvKeyEvent2D(selector, evt.getID(), evt.getWhen(), evt.getModifiers(), evt.getKeyCode(), evt.getKeyChar());
        if (creator != null) {
            this.processCreatorKey(ke2);
            return true;
        }
        if (selector != null && !selector.isEditing()) {
            switch (evt.getKeyCode()) {
                case 127: {
                    this.deleteSelection();
                    return true;
                }
            }
        }
        if (selector != null) {
            ((JvInputWidget)selector).processKey(ke2);
            return true;
        }
        return false;
    }

    /**
     * Records the pixel point for the cross, publishes the content point, then offers the event to
     * connexion editing, the creator and the selection in that order. Returning false leaves the
     * event unhandled here.
     */
    protected boolean onMouse(MouseEvent evt) {
        mousePoint = evt.getPoint();
        JvPoint2D point = this.get2DXY(evt);
        super.dataItems.setValue(fieldOutputMousePos, (Object)point);
        JvMouseEvent2D me2 = new JvMouseEvent2D(selector, evt.getID(), evt.getWhen(), evt.getModifiers(), point.x, point.y, evt.getClickCount(), evt.isPopupTrigger());
        if (fieldShowCross) {
            this.repaint();
        }
        if (this.processConnexionMouse(me2)) {
            return true;
        }
        if (creator != null) {
            this.processCreatorMouse(me2);
            return true;
        }
        // The selection gets the event only when the point falls inside it; a press elsewhere is
        // left for the press and drag handlers.
        if (selector != null && selector.getWidgetCount() > 0 && selector.contains(this.get2DXY(evt))) {
            ((JvInputWidget)selector).processMouse(me2);
            return true;
        }
        return false;
    }

    protected void onMouseClick(MouseEvent e) {
    }

    /**
     * Rebuilds the rubber band on every drag event from the fixed start point to the current one,
     * so the rectangle can grow in any direction.
     */
    protected void onMouseDrag(MouseEvent e) {
        JvPoint2D point = this.get2DXY(e);
        // These locals normalise the two corners: a start of (5,5) and a point of (2,8) give x 2,
        // y 5, w 3, h 3.
        double x = point.x > dragStart.x ? dragStart.x : point.x;
        double y = point.y > dragStart.y ? dragStart.y : point.y;
        double w = point.x > dragStart.x ? point.x - dragStart.x : dragStart.x - point.x;
        double h = point.y > dragStart.y ? point.y - dragStart.y : dragStart.y - point.y;
        selectRect = JvSystem2D.createRectangle(dragStart, point);
        this.repaint();
    }

    /**
     * Repaints while a connexion is pending, so the red line follows connexionPoint.
     */
    protected void onMouseMove(MouseEvent e) {
        if (fromConnector != null) {
            this.repaint();
        }
    }

    /**
     * A pending paste runs first, then a pending insertion is committed and ends the press. A
     * press inside the selection keeps it as it is. A plain press selects the widget under the
     * point or clears the selection, and a Control press adds that widget to the selection. Both
     * branches need an active layer.
     */
    protected void onMousePress(MouseEvent e) {
        if (clipboard != null) {
            this.paste(this.get2DXY(e));
        }
        if (isAdding) {
            this.fireInsertBeanDone();
            this.commitInsert(this.get2DXY(e));
            return;
        }
        iJvWidget2D widget = null;
        // After a paste, the pasted widget is the selection and contains the point, so the press
        // ends here.
        if (selector.contains(this.get2DXY(e))) {
            return;
        }
        if (!e.isControlDown()) {
            selector.removeAll();
            widget = ((iJvContainer2D)content.getActiveLayer()).getWidgetAt(this.get2DXY(e));
            this.selectWidget(widget);
        } else {
            widget = ((iJvContainer2D)content.getActiveLayer()).getWidgetAt(this.get2DXY(e));
            if (widget != null) {
                selector.addWidget(widget);
                ((JvWidget)selector).repaint();
            }
        }
    }

    /**
     * Paints in layer order: layers, the widget being created, the rubber band, the selection,
     * connexions, the pending connexion line, then the cross and the message. The cross and
     * message use pixel coordinates through the plain graphics; everything else goes through the
     * scaled graphics.
     */
    protected void onPaint(JvGraphics gr) {
        JvGraphics2D g = new JvGraphics2D(gr.getGraphics(), content.getScale());
        int lcount = this.getLayerCount();
        int i = 0;
        while (i < lcount) {
            iJvLayer2D layer = this.getLayer(i);
            if (layer != null && layer instanceof iJvLayer2D) {
                ((iJvLayer2D)layer).draw(g);
            }
            ++i;
        }
        if (creator != null) {
            ((iJvDraw2D)creator).draw(g);
        }
        // The rubber band is drawn between setXORMode and setPaintMode; everything after it is
        // drawn in normal paint mode.
        gr.setXORMode(((JvComponent)this).getBackground());
        gr.setColor(((JvComponent)this).getBackground().darker());
        if (selectRect != null) {
            g.drawRect(selectRect.x, selectRect.y, selectRect.width, selectRect.height);
        }
        gr.setPaintMode();
        gr.setColor(((JvComponent)this).getBackground().darker());
        ((JvWidget)selector).draw(g);
        this.drawConnexions(g);
        if (fromConnector != null) {
            g.setColor(Color.red);
            g.drawLine(((iJvCenter2D)fromConnector).getCenter(), connexionPoint);
        }
        this.drawCross(gr);
        this.drawMessage(gr);
    }

    /**
     * Shows the popup at the pixel position of the triggering event.
     */
    protected void onPopup(MouseEvent evt) {
        pop.show((Component)this, evt.getX(), evt.getY());
    }

    /**
     * Without double buffering, paints directly. Otherwise it copies the offscreen image at the
     * last clip offset, and update builds the image first if none exists yet. update also calls
     * paint while holding this lock, which Java's reentrant monitors allow.
     */
    public synchronized void paint(Graphics g) {
        if (!doubleBuff) {
            this.onPaint(new JvGraphics(g));
            return;
        }
        if (offScreen == null) {
            this.update(g);
        }
        g.drawImage(offScreen, clipX, clipY, null);
    }

    /**
     * Moves the clipboard widget's bounds so its top-left corner lands on the press point, keeping
     * its size, then adds and selects it. The clipboard is emptied so the next press does not
     * paste again.
     */
    private void paste(JvPoint2D p) {
        if (clipboard != null) {
            JvRectangle2D bounds = ((iJvBound2D)clipboard).getBounds();
            bounds.x = p.x;
            bounds.y = p.y;
            this.addWidget(clipboard, bounds, true);
            this.setClipboard(null);
        }
    }

    /**
     * Works only in connexion edit mode; outside that mode it drops any pending connector and
     * reports the event as unhandled. A press on a connexion selects it. A press on a connector
     * starts a connexion, or completes it when one is pending. A press elsewhere cancels the
     * pending connexion. The first press of a connexion returns false, so normal handling still
     * runs.
     */
    private boolean processConnexionMouse(JvMouseEvent2D evt) {
        boolean eaten = false;
        iJvConnector2D toConnector = null;
        if (!JvBeans2D.isConnexionEditMode()) {
            if (fromConnector != null) {
                fromConnector = null;
                this.repaint();
            }
            return false;
        }
        JvPoint2D point = evt.getPoint();
        iJvWidget2D widget = this.getWidgetAt(point);
        switch (evt.getID()) {
            // 501 is MOUSE_PRESSED in java.awt.event.MouseEvent.
            case 501: {
                iJvConnexion2D connexion = this.getConnexionAt(point);
                if (connexion != null) {
                    fromConnector = null;
                    this.selectWidget(null);
                    selectedConnexion = connexion;
                    ((iJvSelectable2D)selectedConnexion).setSelected(true);
                    this.selectBean((Object)selectedConnexion);
                    return true;
                }
                // Any earlier connexion selection is dropped before connector handling, so at most
                // one connexion is ever marked selected.
                if (selectedConnexion != null) {
                    ((iJvSelectable2D)selectedConnexion).setSelected(false);
                    selectedConnexion = null;
                }
                toConnector = this.getConnector(widget, point);
                if (fromConnector == null) {
                    if (toConnector != null) {
                        fromConnector = toConnector;
                    }
                } else {
                    if (toConnector != null) {
                        this.makeConnexion(fromConnector, toConnector);
                    } else {
                        fromConnector = null;
                    }
                    return true;
                }
                break;
            }
            // 503 is MOUSE_MOVED. With no pending connector the cursor shows whether a connector
            // lies under the pointer; in both cases the rubber line's end point is updated.
            case 503: {
                if (fromConnector == null) {
                    toConnector = this.getConnector(widget, point);
                    if (toConnector != null) {
                        this.setCursor(connCursor);
                    } else {
                        this.setCursor(defCursor);
                    }
                }
                connexionPoint = point;
            }
        }
        return eaten;
    }

    /**
     * Escape (key code 27) completes the creation: the creator publishes, its widget is taken, and
     * the creator is cleared before the widget is added and selected, so later events return to
     * normal handling. Any other key edits the widget being created.
     */
    private void processCreatorKey(JvKeyEvent2D evt) {
        if (evt.getKeyCode() == 27) {
            creator.publish();
            iJvWidget2D result = ((iJvWidgetEditor2D)creator).getWidget();
            creator = null;
            this.addWidget(result, null, true);
        } else {
            ((iJvKeyInput2D)creator).processKey(evt);
        }
        this.repaint();
    }

    /**
     * A double click, where 500 is MOUSE_CLICKED, completes the widget in the same way as Escape.
     * Single clicks, presses (501) and moves (503) are forwarded to the creator. Other event kinds
     * are not forwarded but still cause a repaint.
     */
    private synchronized void processCreatorMouse(JvMouseEvent2D evt) {
        evt.getPoint();
        switch (evt.getID()) {
            case 500: {
                if (evt.getClickCount() == 2) {
                    creator.publish();
                    iJvWidget2D result = ((iJvWidgetEditor2D)creator).getWidget();
                    creator = null;
                    this.addWidget(result, null, true);
                    break;
                }
                ((iJvMouseInput2D)creator).processMouse(evt);
                break;
            }
            case 501: {
                ((iJvMouseInput2D)creator).processMouse(evt);
                break;
            }
            case 503: {
                ((iJvMouseInput2D)creator).processMouse(evt);
            }
        }
        this.repaint();
    }

    private void processEditors() {
    }

    /**
     * Builds the frame title from a fixed label, the content title and the page URL in external
     * form. It needs the editor to be inside a frame.
     */
    private void putInfo() {
        String txt = "2Draw Studio :  ";
        if (fieldPage != null) {
            txt = txt + " [ " + content.getTitle() + " ]  -  " + fieldPage.toExternalForm();
        }
        ((JvComponent)this).getFrame().setTitle(txt);
    }

    public synchronized void redraw() {
        this.repaint();
    }

    public void reload() {
    }

    public void removeConnexion(iJvConnexion2D connexion) {
        content.removeConnexion(connexion);
        this.selectWidget(null);
    }

    public void removeMouseListener(iJvMouseListener2D l) {
    }

    public void removeProxy(JvBeanProxy proxy) {
        content.removeProxy(proxy);
    }

    public void removeProxyConnexion(JvProxyConnexion conn) {
        content.removeProxyConnexion(conn);
    }

    /**
     * Removes the widget from the active layer only. Null is ignored, and select true also clears
     * the selection. The active layer's item array and the stuff editor are then refreshed.
     */
    protected void removeWidget(iJvWidget2D widget, boolean select) {
        if (widget == null) {
            return;
        }
        ((iJvContainer2D)content.getActiveLayer()).removeWidget(widget);
        if (select) {
            this.selectWidget(null);
        }
        this.repaint();
        this.updateActiveLayerItems();
        if (stuffEditor != null) {
            stuffEditor.repaint();
        }
    }

    public String resolveFilePath(String n) {
        return n;
    }

    /**
     * Publishes the bean, or null, as the selected-bean output value; any exception from the bus
     * is printed and swallowed.
     */
    public void selectBean(Object bean) {
        try {
            dataItemOutSelectedBean.setValue(bean);
        }
        catch (Exception e) {
            System.err.println(e.toString());
        }
    }

    /**
     * Switching layers clears the selection and republishes the item array for the newly active
     * layer.
     */
    protected void selectLayer(int index) {
        content.selectLayer(index);
        this.selectWidget(null);
        this.updateActiveLayerItems();
    }

    /**
     * A proxy whose bean is an ungrouped widget selects that widget on the map. A grouped widget
     * or a non-widget bean is only published as the selected bean, with the map selection left
     * empty. A null proxy publishes null.
     */
    protected void selectProxy(JvBeanProxy proxy) {
        if (proxy == null) {
            this.selectBean(null);
            return;
        }
        selector.removeAll();
        iJvInfoBusBean bean = proxy.getBean();
        if (bean instanceof iJvWidget2D) {
            if (((iJvWidget2D)bean).getGroup() == null) {
                this.selectWidget((iJvWidget2D)bean);
            } else {
                this.selectBean(bean);
            }
        } else {
            this.selectBean(proxy.getBean());
        }
    }

    /**
     * The selector is cleared and given the widget, even when it is null. The published bean is
     * whatever the selector reports as its single widget, not the argument itself.
     */
    protected void selectWidget(iJvWidget2D widget) {
        selector.removeAll();
        selector.addWidget(widget);
        if (widget != null) {
            this.selectBean(selector.getOneWidget());
        } else {
            this.selectBean(null);
        }
    }

    /**
     * The cursor tells whether a paste is pending: crosshair while the clipboard holds a widget,
     * default otherwise.
     */
    private void setClipboard(iJvWidget2D widget) {
        clipboard = widget;
        if (clipboard != null) {
            this.setCursor(addCursor);
        } else {
            this.setCursor(defCursor);
        }
    }

    /**
     * The mode is set through a static JvBeans2D method rather than on this editor. Switching it
     * always drops the connexion selection and the widget selection.
     */
    private void setConnexionEditMode(boolean editMode) {
        JvBeans2D.setConnexionEditMode(editMode);
        if (selectedConnexion != null) {
            ((iJvSelectable2D)selectedConnexion).setSelected(false);
            selectedConnexion = null;
            this.selectWidget(null);
        }
        this.repaint();
    }

    /**
     * The explorer is given the same content and reports its choices back through this editor's
     * bean selection.
     */
    protected void setExplorer(JvObjectExplorer explorer) {
        this.explorer = explorer;
        if (this.explorer != null) {
            this.explorer.setContent(content);
            this.explorer.setBeanSelector((iJvSelectBean)this);
        }
    }

    void setHome(JvHome2D home) {
        this.home = home;
    }

    /**
     * Each input setter fires a property change and then renames its adapter, so the adapter
     * listens on the new item name from then on.
     */
    public void setInputActiveLayerIndex(String inputActiveLayerIndex) {
        String oldValue = fieldInputActiveLayerIndex;
        fieldInputActiveLayerIndex = inputActiveLayerIndex;
        this.firePropertyChange("inputActiveLayerIndex", oldValue, inputActiveLayerIndex);
        da_inputActiveLayerIndex.setItemName(fieldInputActiveLayerIndex);
    }

    public void setInputBuildCmd(String inputBuildCmd) {
        String oldValue = fieldInputBuildCmd;
        fieldInputBuildCmd = inputBuildCmd;
        this.firePropertyChange("inputBuildCmd", oldValue, inputBuildCmd);
        da_inputBuildCmd.setItemName(fieldInputBuildCmd);
    }

    public void setInputConnModeTrigger(String inputConnModeTrigger) {
        String oldValue = fieldInputConnModeTrigger;
        fieldInputConnModeTrigger = inputConnModeTrigger;
        this.firePropertyChange("inputConnModeTrigger", oldValue, inputConnModeTrigger);
        da_inputConnModeTrigger.setItemName(fieldInputConnModeTrigger);
    }

    public void setInputDeleteLayerCmd(String inputDeleteLayerCmd) {
        String oldValue = fieldInputDeleteLayerCmd;
        fieldInputDeleteLayerCmd = inputDeleteLayerCmd;
        this.firePropertyChange("inputDeleteLayerCmd", oldValue, inputDeleteLayerCmd);
        da_inputDeleteLayerCmd.setItemName(fieldInputDeleteLayerCmd);
    }

    public void setInputDeleteWidgetsCmd(String inputDeleteWidgetsCmd) {
        String oldValue = fieldInputDeleteWidgetsCmd;
        fieldInputDeleteWidgetsCmd = inputDeleteWidgetsCmd;
        this.firePropertyChange("inputDeleteWidgetsCmd", oldValue, inputDeleteWidgetsCmd);
        da_inputDeleteWidgetsCmd.setItemName(fieldInputDeleteWidgetsCmd);
    }

    public void setInputGroupCmd(String inputGroupCmd) {
        String oldValue = fieldInputGroupCmd;
        fieldInputGroupCmd = inputGroupCmd;
        this.firePropertyChange("inputGroupCmd", oldValue, inputGroupCmd);
        da_inputGroupCmd.setItemName(fieldInputGroupCmd);
    }

    public void setInputImportCmd(String inputImportCmd) {
        String oldValue = fieldInputImportCmd;
        fieldInputImportCmd = inputImportCmd;
        this.firePropertyChange("inputImportCmd", oldValue, inputImportCmd);
        da_inputImportCmd.setItemName(fieldInputImportCmd);
    }

    public void setInputLoadCmd(String inputLoadCmd) {
        String oldValue = fieldInputLoadCmd;
        fieldInputLoadCmd = inputLoadCmd;
        this.firePropertyChange("inputLoadCmd", oldValue, inputLoadCmd);
        da_inputLoadCmd.setItemName(fieldInputLoadCmd);
    }

    public void setInputNewBean(String inputNewBean) {
        String oldValue = fieldInputNewBean;
        fieldInputNewBean = inputNewBean;
        this.firePropertyChange("inputNewBean", oldValue, inputNewBean);
        da_inputNewBean.setItemName(fieldInputNewBean);
    }

    public void setInputNewContentCmd(String inputNewContentCmd) {
        String oldValue = fieldInputNewContentCmd;
        fieldInputNewContentCmd = inputNewContentCmd;
        this.firePropertyChange("inputNewContentCmd", oldValue, inputNewContentCmd);
        da_inputNewContentCmd.setItemName(fieldInputNewContentCmd);
    }

    public void setInputNewLayerCmd(String inputNewLayerCmd) {
        String oldValue = fieldInputNewLayerCmd;
        fieldInputNewLayerCmd = inputNewLayerCmd;
        this.firePropertyChange("inputNewLayerCmd", oldValue, inputNewLayerCmd);
        da_inputNewLayerCmd.setItemName(fieldInputNewLayerCmd);
    }

    public void setInputSaveCmd(String inputSaveCmd) {
        String oldValue = fieldInputSaveCmd;
        fieldInputSaveCmd = inputSaveCmd;
        this.firePropertyChange("inputSaveCmd", oldValue, inputSaveCmd);
        da_inputSaveCmd.setItemName(fieldInputSaveCmd);
    }

    public void setInputSelectWidgetIndex(String inputSelectWidgetIndex) {
        String oldValue = fieldInputSelectWidgetIndex;
        fieldInputSelectWidgetIndex = inputSelectWidgetIndex;
        this.firePropertyChange("inputSelectWidgetIndex", oldValue, inputSelectWidgetIndex);
        da_inputSelectWidgetIndex.setItemName(fieldInputSelectWidgetIndex);
    }

    /**
     * Unlike the other input setters, this one renames its adapter without firing a property
     * change.
     */
    public void setInputShowAxisTrigger(String inputShowAxisTrigger) {
        fieldInputShowAxisTrigger = inputShowAxisTrigger;
        di_inputShowAxisTrigger.setItemName(fieldInputShowAxisTrigger);
    }

    public void setInputShowCrossTrigger(String inputShowCrossTrigger) {
        String oldValue = fieldInputShowCrossTrigger;
        fieldInputShowCrossTrigger = inputShowCrossTrigger;
        this.firePropertyChange("inputShowCrossTrigger", oldValue, inputShowCrossTrigger);
        da_inputShowCrossTrigger.setItemName(fieldInputShowCrossTrigger);
    }

    public void setInputUngroupCmd(String inputUngroupCmd) {
        String oldValue = fieldInputUngroupCmd;
        fieldInputUngroupCmd = inputUngroupCmd;
        this.firePropertyChange("inputUngroupCmd", oldValue, inputUngroupCmd);
        da_inputUngroupCmd.setItemName(fieldInputUngroupCmd);
    }

    public void setInputZoomInCmd(String inputZoomInCmd) {
        String oldValue = fieldInputZoomInCmd;
        fieldInputZoomInCmd = inputZoomInCmd;
        this.firePropertyChange("inputZoomInCmd", oldValue, inputZoomInCmd);
        da_inputZoomInCmd.setItemName(fieldInputZoomInCmd);
    }

    public void setInputZoomOutCmd(String inputZoomOutCmd) {
        String oldValue = fieldInputZoomOutCmd;
        fieldInputZoomOutCmd = inputZoomOutCmd;
        this.firePropertyChange("inputZoomOutCmd", oldValue, inputZoomOutCmd);
        da_inputZoomOutCmd.setItemName(fieldInputZoomOutCmd);
    }

    /**
     * Uses fastRepaint so the message appears at once, for example before a slow load or import
     * starts.
     */
    public void setMessage(String message) {
        this.message = message;
        ((JvComponent)this).fastRepaint();
    }

    /**
     * Arms the same pending insertion as beginInsert.
     */
    protected void setNewBean(String classname) {
        newClassName = classname;
        isAdding = true;
        this.setCursor(addCursor);
    }

    public void setOutLayersArray(String sal) {
        content.setOutputLayersArray(sal);
    }

    /**
     * Output setters rename the data item itself, changing the name its value is published under.
     */
    public void setOutputInsertBeanDone(String outputInsertBeanDone) {
        String oldValue = fieldOutputInsertBeanDone;
        fieldOutputInsertBeanDone = outputInsertBeanDone;
        this.firePropertyChange("outputInsertBeanDone", oldValue, outputInsertBeanDone);
        di_outputInsertBeanDone.setName(fieldOutputInsertBeanDone);
    }

    public void setOutputMousePos(String outputMousePos) {
        String oldValue = fieldOutputMousePos;
        fieldOutputMousePos = outputMousePos;
        this.firePropertyChange("outputMousePos", oldValue, outputMousePos);
        di_outputMousePos.setName(fieldOutputMousePos);
    }

    public void setOutputSelectedLayer(String sal) {
        content.setOutputSelectedLayer(sal);
    }

    public void setOutputSelectedLayerItemsArray(String outputSelectedLayerItemsArray) {
        String oldValue = fieldOutputSelectedLayerItemsArray;
        fieldOutputSelectedLayerItemsArray = outputSelectedLayerItemsArray;
        this.firePropertyChange("outputSelectedLayerItemsArray", oldValue, outputSelectedLayerItemsArray);
        di_outputSelectedLayerItemsArray.setName(fieldOutputSelectedLayerItemsArray);
    }

    public void setOutSelectedBean(String outSelectedBean2) {
        String oldValue = fieldOutSelectedBean;
        fieldOutSelectedBean = outSelectedBean2;
        this.firePropertyChange("outSelectedBean", oldValue, outSelectedBean2);
        ((JvDataItem)dataItemOutSelectedBean).setName(fieldOutSelectedBean);
    }

    /**
     * The selected-items output is held by the selector, so only the name is passed on to it.
     */
    public void setOutSelectedItemsArray(String outSelectedItemsArray2) {
        String oldValue = fieldOutSelectedItemsArray;
        fieldOutSelectedItemsArray = outSelectedItemsArray2;
        this.firePropertyChange("outSelectedItemsArray", oldValue, outSelectedItemsArray2);
        selector.setOutItemsArray(fieldOutSelectedItemsArray);
    }

    public void setOwner(iJvOwner2D owner) {
    }

    /**
     * A null URL is ignored. The page and message change only when the content stream loads and
     * closes without an IOException; otherwise the error replaces the message and the old page
     * stays. The title and display are refreshed in both cases.
     */
    public void setPage(URL url) {
        if (url == null) {
            return;
        }
        this.setMessage("Loading... Please wait");
        try {
            InputStream in = url.openStream();
            try {
                content.loadContent(in);
            }
            finally {
                in.close();
            }
            this.fieldPage = url;
            message = null;
        }
        catch (IOException e) {
            this.setMessage("IO ERROR IN LOAD - " + e.toString());
        }
        this.putInfo();
        this.repaint();
    }

    /**
     * Repaints at once so the cross appears or disappears before listeners hear of the change.
     */
    public void setShowCross(boolean showCross) {
        boolean oldValue = fieldShowCross;
        fieldShowCross = showCross;
        this.repaint();
        this.firePropertyChange("showCross", new Boolean(oldValue), new Boolean(showCross));
    }

    /**
     * Null is ignored, so an editor once set cannot be cleared here.
     */
    protected void setStuffEditor(JvStuffEditor2D editor) {
        if (editor == null) {
            return;
        }
        stuffEditor = editor;
    }

    public void setZoom(double zoom) {
        content.setZoom(zoom);
        this.repaint();
    }

    public void setZoomPercent(double percent) {
        content.setZoomPercent(percent);
        this.repaint();
    }

    public void showStatus(String msg) {
    }

    /**
     * Skips null graphics and zero-size components. The offscreen image matches the clip, capped
     * at the component's size, and is recreated only when that size changes. Drawing is shifted by
     * minus the clip origin, and paint copies the image back at the origin. A clip at (40,30) of
     * 200x100 in a 300x300 component gives a 200x100 image, drawing shifted by (-40,-30), and a
     * copy at (40,30).
     */
    public synchronized void update(Graphics g) {
        if (g == null) {
            return;
        }
        if (this.getWidth() == 0 || this.getHeight() == 0) {
            return;
        }
        if (!doubleBuff) {
            this.paint(g);
            return;
        }
        Shape shape = g.getClip();
        Rectangle clip = null;
        if (shape != null) {
            clip = shape.getBounds();
            clipX = clip.x;
            clipY = clip.y;
        } else {
            clipX = 0;
            clipY = 0;
            clip = this.getBounds();
        }
        clipW = clip.width;
        clipH = clip.height;
        // A clip larger than the component is capped: a clip 500 wide on a 300-wide component
        // gives a 300-wide image.
        if (clipW > this.getWidth()) {
            clipW = this.getWidth();
        }
        if (clipH > this.getHeight()) {
            clipH = this.getHeight();
        }
        Dimension bounds = new Dimension(clipW, clipH);
        boolean newImg = false;
        if (offScreen == null) {
            newImg = true;
        } else if (bounds.width != offScreenSize.width || bounds.height != offScreenSize.height) {
            newImg = true;
        }
        if (newImg) {
            offScreen = this.createImage(bounds.width, bounds.height);
            offScreenSize = bounds;
            offGraphics = offScreen.getGraphics();
            offGraphics.setFont(this.getFont());
            Width = offScreenSize.width;
            Height = offScreenSize.height;
        }
        // The background fill is needed because the image is reused between frames and onPaint
        // does not clear it.
        offGraphics.setColor(this.getBackground());
        offGraphics.fillRect(0, 0, bounds.width, bounds.height);
        // Drawing goes through a disposable copy so the translation does not build up on the
        // shared offscreen graphics.
        Graphics og = offGraphics.create();
        og.translate(-clipX, -clipY);
        this.onPaint(new JvGraphics(og));
        og.dispose();
        this.paint(g);
    }

    /**
     * Clears the output rows, then adds one single-column row per widget of the active layer,
     * holding the widget object itself, while the bus items are locked. With no active layer the
     * array stays empty.
     */
    private void updateActiveLayerItems() {
        di_outputSelectedLayerItemsArray.removeAllRows();
        if (content.getActiveLayer() != null) {
            Object[] r = new Object[1];
            super.dataItems.lockItems();
            int act = 0;
            while (act < ((iJvContainer2D)content.getActiveLayer()).getWidgetCount()) {
                r[0] = ((iJvContainer2D)content.getActiveLayer()).getWidget(act);
                di_outputSelectedLayerItemsArray.addRow(r);
                ++act;
            }
            super.dataItems.unlockItems();
        }
    }
}
