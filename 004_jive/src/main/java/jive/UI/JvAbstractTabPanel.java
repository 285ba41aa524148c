/*
 * An abstract AWT tab-folder component that draws its own row of tabs above or below a bordered
 * content area and holds one content component inside that area. Tab labels and enabled flags live
 * in two parallel vectors indexed by tab position, and curIndex marks the selected tab. onPaint
 * lays the tabs out from firstVisibleTab, records a hit polygon per tab in vPolys, and shows two
 * direction buttons when tabs fall outside. onMousePress maps a click back to an index through
 * vPolys. Changing the tab fires a "CurrentTab" property change but does not swap the content,
 * which is changed through setPanel or showPanel.
 */
package jive.UI;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Panel;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyVetoException;
import java.util.Vector;

import jive.awt.JvAbstractButton;
import jive.awt.JvComponent;
import jive.awt.JvGraphics;
import jive.util.JvUtils;

/**
 * JvAbstractTabPanel
 * implements TABfolders in Java
 * allows you to arrange several components on tabbed panels
 *
 */
public abstract class JvAbstractTabPanel extends JvComponent {

    /**
     * Values for iTabsPosition: the tab row is drawn above the content area (TOP) or below it
     * (BOTTOM).
     */
    public static final int TOP    = 0;
    public static final int BOTTOM = 1;

    /**
     * Values for iTabsStyle; setTabsInfo forces ROUNDED whenever the position is TOP, so SQUARE
     * tabs are only drawn at BOTTOM.
     */
    public static final int ROUNDED = 0;
    public static final int SQUARE  = 1;

    /**
     * -1 means no tab is selected; while it is -1, addTab makes the first enabled tab it adds the
     * current one.
     */
    protected int curIndex = -1;

    /**
     * While true, triggerRepaint does nothing; setCurrentTab and setTab raise it around a batch of
     * changes and then restore the previous value.
     */
    protected transient boolean suppressRepaints = false;

    // tab's polygons- used for a mouse click
    protected Vector vPolys;

    // what first tab in multiline TabbedPanel
    protected int firstVisibleTab = 0;

    // left and right direction buttons
    protected JvDirectionButton dbLeft, dbRight;

    // emty poligon- when the tab need not to be shown
    protected Polygon nullPoly;

    // array of the tab labels
    protected Vector vLabels;

    // three colors: darker and lighter for border painting
    protected Color borderDarkerColor = null;
    /**
     * Recomputed from the background by calculateBorderColors on every onPaint call.
     */
    protected Color borderLightColor  = null;
    protected Color borderDarkColor   = null;

    // the color of diabled text
    protected Color disabledTextColor = null;

    // caches of the last foreground and the background colors
    protected Color cachedForeground = null;
    /**
     * onPaint compares cachedForeground with the current foreground, so disabledTextColor is only
     * recomputed when the foreground changes.
     */
    protected Color cachedBackground = null;

    // tabs field
    protected int TF_LEFT = 2;
    /**
     * With these values the content area is the component minus 2 pixels on each side horizontally
     * and minus 30 at the top and 2 at the bottom; TF_RIGHT and TF_BOTTOM are negative, so adding
     * them shrinks the area.
     */
    protected int TF_RIGHT = -2;
    protected int TF_TOP = 30;
    protected int TF_BOTTOM = -2;
    /**
     * Tab height, reset by setTabsInfo to 20 for ROUNDED or 17 for SQUARE; at BOTTOM the content
     * area starts at TF_TOP - TF_BTN_HEIGHT, e.g. 30 - 20 = 10.
     */
    protected int TF_BTN_HEIGHT = 20;

    // array of the tab disability
    private Vector vEnabled;

    // regular and selected tab fonts
    protected Font fReg, fSel;

    /**
     * The content component placed inside the border by doLayout; setPanel makes it the only child
     * besides the direction buttons, while showPanel keeps earlier panels as hidden children.
     */
    private Component userPanel = null;
    private int       iTabsPosition = TOP ;
    private int       iTabsStyle    = ROUNDED;

    /**
     * -1 when the os.name property starts with "S", otherwise 0; added to the baseline of every
     * tab label in onPaint.
     */
    private transient int osAdjustment;
    /**
     * Width at the previous paint; when the component has grown wider, onPaint resets
     * firstVisibleTab to 0 so the tab row is laid out from the start again.
     */
    private int lastWidth = -1;
    /**
     * Refreshed only by getInsets; calculateMakeTabVisible and getMinimumSize read the last stored
     * value, which stays all zero until getInsets has run.
     */
    private Insets btpInsets;

    /**
     * Dispatches CurrentTab, Enabled, Label, Panel, TabsPosition and TabsStyle events; the
     * current-tab and general listener methods both register here, so every listener receives
     * every event.
     */
    private PropertyChangeSupport changes = new PropertyChangeSupport(this);

    //*********** Constructors ********************************************

    public JvAbstractTabPanel() {
        // Default layout: tabs at TOP with ROUNDED corners.
        this(TOP, ROUNDED);
    }

    /**
     * The vectors and btpInsets are created before setTabsInfo, which triggers a repaint, and the
     * direction buttons are added through super.add because this class's add overloads ignore
     * components.
     */
    public JvAbstractTabPanel(int position,int style) {
        vLabels     = new Vector();
        vEnabled    = new Vector();
        vPolys      = new Vector();
        btpInsets   = new Insets(0,0,0,0);
        setTabsInfo(position,style);
        fReg = new Font("SansSerif", Font.PLAIN, 12);
        fSel = new Font("SansSerif", Font.BOLD, 12);
        if (System.getProperty("os.name").startsWith("S"))
            osAdjustment = -1;
        else osAdjustment = 0;
        // super.setLayout is required since this class's setLayout ignores its argument; children
        // are positioned by doLayout and onPaint.
        super.setLayout(null);
        dbLeft      = new JvDirectionButton(0);
        dbRight     = new JvDirectionButton(1);
        try {
            dbLeft.setShowFocus(false);
            dbRight.setShowFocus(false);
        }
        catch(PropertyVetoException e) {}
        dbLeft.shrinkTriangle(1,1,0,1);
        dbRight.shrinkTriangle(1,1,0,1);
        // The direction buttons are added first and stay visible until the first onPaint decides
        // whether any tabs are hidden.
        super.add(dbLeft, -1);
        super.add(dbRight, -1);
        // A polygon with no area, so contains never matches it; it stands in vPolys for every tab
        // not drawn, which keeps vPolys indices equal to tab indices.
        nullPoly = new Polygon();
        nullPoly.addPoint(0,0);
        nullPoly.addPoint(1,1);
        nullPoly.addPoint(0,0);
        cachedForeground = getForeground();
        cachedBackground = getBackground();
    }

    public JvAbstractTabPanel(boolean isTop) {
        // true gives TOP with ROUNDED tabs, false gives BOTTOM with SQUARE tabs.
        this((isTop ? TOP : BOTTOM), (isTop ? ROUNDED : SQUARE));
    }

    //*********** Public   methods ********************************************

    public Component add(Component component) {
        // The add overloads return the component without adding it; content only enters the
        // container through setPanel or showPanel, which call super.add.
        return component;
    }

    public synchronized Component add(Component component, int index) {
        return component;
    }

    public synchronized Component add(String name, Component component) {
        return component;
    }

    /**
     * Uses the same PropertyChangeSupport as addPropertyChangeListener, so the listener also
     * receives Enabled, Label, Panel and style events.
     */
    public synchronized void addCurrentTabListener(PropertyChangeListener l) {
        changes.addPropertyChangeListener(l);
    }

    public synchronized void addPropertyChangeListener(PropertyChangeListener l) {
        changes.addPropertyChangeListener(l);
    }

    /**
     * Appends the tab at the right end of the row.
     */
    public int addTab(String label,boolean enabled) {
        return addTab(label, enabled, -1);
    }

    /**
     * adds a tab
     * @param label string- the tab's label
     * @param enabled boolean- if the tab is clickable
     * @param position - the tab's position in the row of tabs
     * if the position is -1
     * - the tab is added to the rightmost posible position
     * @return the position of the tab
     */
    public int addTab(String label, boolean enabled, int position){
        // -1 appends; any other position inserts and shifts later tabs right, and Vector throws
        // ArrayIndexOutOfBoundsException when position exceeds the size. Example: on an empty
        // panel addTab("A", false) returns 0 and leaves curIndex at -1, then addTab("B", true)
        // returns 1 and selects it. A vetoed selection makes the result -1.
        int iRetPosition = -1;
        if(position==-1){
            vLabels.addElement(label);
            vEnabled.addElement(new Boolean(enabled));
            iRetPosition = vLabels.size()-1;
        }
        else{
            vLabels.insertElementAt(label,position);
            vEnabled.insertElementAt(new Boolean(enabled),position);
            iRetPosition = position;
        }
        if (curIndex == -1 && enabled) {
            try {
                setCurrentTab(iRetPosition);
            }
            catch (PropertyVetoException exc) {
                iRetPosition = -1;
            }
        }
        return iRetPosition;
    }

    /**
     * The light edge uses brighter(); the dark and darker edges both use darker() of the
     * background.
     */
    protected void calculateBorderColors(Color background) {
        borderLightColor  = background.brighter();
        borderDarkColor   = background.darker();
        borderDarkerColor = background.darker();
    }

    /**
     * Computed by JvUtils.fade from the foreground and light gray with 0.5; on
     * IllegalArgumentException the previous color is kept.
     */
    protected void calculateDisabledTextColor(Color foreground) {
        try {
            disabledTextColor = JvUtils.fade(foreground, Color.lightGray, 0.5);
        }
        catch(IllegalArgumentException ignore) {}
    }

    /**
     * calculates the first visible tab wich must be shown
     * @param num int - the tab position in the row of tabs
     * @return the first tab that must be shown in the row of tabs
     */
    protected int calculateMakeTabVisible(int num){
        // Returns 0 when num is 0, when neither direction button is visible, when the free width
        // is negative, or when tabs 0..num fit. Otherwise it walks back from num, subtracting
        // widths, and returns the index after the first tab that no longer fits. Example: free
        // width 100, every tab 40 wide, num 3: the sum 160 does not fit; after tab 3 width is 60,
        // after tab 2 it is 20, and tab 1 leaves nothing, so 2 is returned and tabs 2 and 3 are
        // shown.
        int start;
        int end;
        int width;
        Vector vWidths;
        FontMetrics fm;
        FontMetrics fmSel;
        String str;
        if (num == 0) return 0;
        if (!dbLeft.isVisible() && !dbRight.isVisible())
            return 0;
        // Free width for tabs: the component minus the insets last stored by getInsets, both
        // direction buttons and the left and right margins.
        width = getBounds().width -
            btpInsets.left-btpInsets.right-
            dbLeft.getBounds().width-
            dbRight.getBounds().width-TF_LEFT+TF_RIGHT;
        if (width < 0) return 0;
        // Keeps fReg and fSel at the component font's size while keeping their own family and
        // style, as onPaint does with the graphics font.
        Font font = getFont();
        if (font != null) {
            int fontSize = font.getSize();
            if (fontSize != fReg.getSize())
                fReg = new Font(fReg.getName(), fReg.getStyle(), fontSize);
            if (fontSize != fSel.getSize())
                fSel = new Font(fSel.getName(), fSel.getStyle(), fontSize);
        }
        fm = getFontMetrics(fReg);
        fmSel = getFontMetrics(fSel);
        vWidths = new Vector();
        for (int i = 0; i < vLabels.size(); i++) {
            str = (String) vLabels.elementAt(i);
            if (i != num)
                end = fm.stringWidth(str);
            else end = fmSel.stringWidth(str);
            // Only end - start is kept: text width + 13 for ROUNDED, text width + 28 for SQUARE,
            // and 2 more for the selected tab, which is measured in the bold font and drawn 2
            // pixels further left.
            if(iTabsStyle==ROUNDED){
                start = TF_LEFT + 2;
                end = start + end + 13;
            }
            else{
                start = TF_LEFT - 7;
                end = start + end + 28;
            }
            if(i==num) start-=2;
            vWidths.addElement(new Integer(end-start));
        }
        int sum = 0;
        for (int i=0;i<=num;i++)
            sum+=((Integer)vWidths.elementAt(i)).intValue();
        // Strictly less than the free width is required; an exact fit still scrolls.
        if(sum<width) return 0;
        for (int i=num;i>=0;i--){
            int iTabWidth = ((Integer)vWidths.elementAt(i)).intValue();
            if(width-iTabWidth<=0) return (i+1);
            width-=iTabWidth;
        }
        return 0;
    }

    public int currentTabIndex(){
        return getCurrentTab();
    }

    /**
     * Places userPanel inside the border with a 3-pixel margin. Example: a 200x150 component with
     * tabs at TOP gives a 196x118 area and panel bounds (5, 33, 190, 113); at BOTTOM y is 10
     * instead of 30. Nothing is placed when the component is smaller than the margins. Canvas and
     * Panel content is repainted directly, anything else through triggerRepaint, so the
     * suppression flag applies.
     */
    public void doLayout() {
        Rectangle p = getBounds();
        int width = p.width - TF_LEFT + TF_RIGHT;
        if (width < 0) return;
        int height = p.height - TF_TOP + TF_BOTTOM;
        if (height < 0) return;
        int x = TF_LEFT, y = 0;
        if(iTabsPosition==TOP) y = TF_TOP;
        else y = TF_TOP-TF_BTN_HEIGHT;
        if (userPanel != null) {
            userPanel.setBounds(x + 3, y + 3, width - 6, height - 5);
            userPanel.invalidate();
            userPanel.validate();
            if((userPanel instanceof Canvas)
            || (userPanel instanceof Panel))
                userPanel.repaint();
            else triggerRepaint();
        }
    }

    public void enableTab(boolean enabled, int num) throws PropertyVetoException {
        setEnabled(enabled, num);
    }

    /**
     * @return the current tab
     */
    public int getCurrentTab() {
       return curIndex;
    }

    /**
     * Adds this component's margins to the superclass insets and stores the result in btpInsets
     * for later size calculations. With zero superclass insets and tabs at TOP this gives left 5,
     * right 8, top 33, bottom 7; at BOTTOM with ROUNDED tabs top is 13 and bottom 27.
     */
    public Insets getInsets() {
        btpInsets = super.getInsets();
        btpInsets.left += TF_LEFT + 3;
        btpInsets.right += 6 - TF_RIGHT;
        if(iTabsPosition==TOP){
            btpInsets.top += TF_TOP + 3;
            btpInsets.bottom += 5 - TF_BOTTOM;
        }
        else{
            btpInsets.top += TF_TOP - TF_BTN_HEIGHT + 3;
            btpInsets.bottom += TF_BTN_HEIGHT + 5 - TF_BOTTOM;
        }
        return btpInsets;
    }

    /**
     * @return the label of the tab
     * @param num int - the tab's position in the row
     */
    public synchronized String getLabel(int num) {
        // Out-of-range indexes yield an empty string instead of an exception, both through the
        // range check and the catch.
        if (num < 0 || num >= vLabels.size()) return "";
        try {
            return (String)vLabels.elementAt(num);
	} catch (ArrayIndexOutOfBoundsException e) {
            return "";
	}
    }

    /**
     * The content panel's minimum size plus the insets last stored by getInsets; 100x100 when
     * there is no panel.
     */
    public Dimension getMinimumSize(){
        if(userPanel!=null){
            Dimension minSize = userPanel.getMinimumSize();
            Dimension d = new Dimension(minSize.width + btpInsets.left + btpInsets.right,
                minSize.height + btpInsets.top + btpInsets.bottom);
            return d;
        }
        return new Dimension(100, 100);
    }

    /**
     * The current size grown to at least the minimum size, so the preferred size is never smaller
     * than the component already is.
     */
    public Dimension getPreferredSize(){
        Dimension d = getSize();
        Dimension min = getMinimumSize();
        return new Dimension(Math.max(d.width, min.width), Math.max(d.height, min.height));
    }

    public int getTabsPosition(){
        return iTabsPosition;
    }

    public int getTabsStyle(){
        return iTabsStyle;
    }

    /**
     * Unlike addTab this only inserts inside the current range, so it cannot append, and it
     * refuses to insert a disabled tab at the current index. It never selects a tab.
     */
    public synchronized void insertTab(String label,boolean enabled, int position) {
        if(position<0 || position>=vLabels.size()) return;
        if(position==curIndex && !enabled) return;
        try {
            vLabels.insertElementAt(label, position);
            vEnabled.insertElementAt(new Boolean(enabled), position);

            triggerRepaint();
        }
        catch(ArrayIndexOutOfBoundsException exc){
        }
    }

    /**
     * @param num int
     * @return whether the tab specified by num is Enabled
     */
    public boolean isEnabled(int num) {
        // Out-of-range indexes report false.
        boolean retEnabled = false;
        if (num < 0 || num >= vLabels.size()) return retEnabled;
        try {
            retEnabled = ((Boolean)vEnabled.elementAt(num)).booleanValue();
        }
        catch(ArrayIndexOutOfBoundsException exc){}
        return retEnabled;
    }

    public Dimension minimumSize() {
        return getMinimumSize();
    }

    /**
     * The left button decrements firstVisibleTab with a floor of 0; the right button increments it
     * but never up to the tab count, so at least one tab stays visible. Example: with 5 tabs and
     * firstVisibleTab 4, pressing right yields 5, which is pulled back to 4. A repaint only
     * happens when the value actually changed.
     */
    protected void onAction(ActionEvent e){
        Object src = e.getSource();
        if (src == dbLeft) {
            firstVisibleTab--;
            if (firstVisibleTab < 0)
                firstVisibleTab = 0;
            else triggerRepaint();
        }
	else if (src == dbRight) {
            int i = vLabels.size();
            firstVisibleTab++;
            if (firstVisibleTab == i)
                firstVisibleTab--;
            else triggerRepaint();
        }
    }

    /**
     * Paired with removeNotify, which detaches the same listeners from the direction buttons.
     */
    protected void onAddToContainer() {
        dbLeft.addActionListener(this);
        dbRight.addActionListener(this);
    }

    /**
     * makes the clicked tab the current one
     */
    protected void onMousePress(MouseEvent e) {
        // vPolys holds one entry per tab in index order, so the loop index is the tab index;
        // setCurrentTab ignores disabled and already current tabs. The loop does not stop at a
        // hit, so where polygons overlap the highest matching index ends up current. Clicks use
        // the layout from the last paint.
        int cnt = vPolys.size();
        for (int i = 0; i < cnt; i++) {
            try {
                Polygon aPoly = (Polygon) vPolys.elementAt(i);
                if (aPoly != nullPoly && aPoly.contains(e.getX(), e.getY())) {
                    try {
                        setCurrentTab(i);
                    }
                    catch (PropertyVetoException exc) {}
                }
            }
            catch (ArrayIndexOutOfBoundsException exc) {}
        }
    }

    /**
     * repaints the TabbedPanel
     */
    protected void onPaint(JvGraphics g) {
        // Fills the background, draws the 3D border of the content area, then draws tabs left to
        // right from firstVisibleTab and stops at the first tab that would reach the button area.
        // It rebuilds vPolys along the way and finally shows, enables and positions the direction
        // buttons.
        Rectangle r = getBounds();
        Color foreground = getForeground();
        Color background = getBackground();
        // calculate the disable text color
        if (!JvUtils.objectsEqual(foreground, cachedForeground)) {
            cachedForeground = foreground;
            calculateDisabledTextColor(foreground);
        }
        // calculate the 3D-Border colors
        cachedBackground = background;
        // The border colors are recomputed on every paint, even when the background is unchanged.
        calculateBorderColors(background);

        int widthOriginal = r.width;
        int heightOriginal = r.height;
        // Same content area as doLayout; nothing is drawn when the component is smaller than the
        // margins.
        int width = r.width - TF_LEFT + TF_RIGHT;
        if (width < 0) return;
        int height = r.height - TF_TOP+TF_BOTTOM;
        if (height < 0) return;

        // Growing wider resets scrolling; shrinking keeps the current first visible tab.
        if (widthOriginal > lastWidth) firstVisibleTab = 0;
        lastWidth = widthOriginal;

        // local vars
        int BTN_HEIGHT = TF_BTN_HEIGHT;
        // end starts at TF_LEFT + 8 so the first SQUARE tab begins at end - 7 = 3.
        int start = 0, end = TF_LEFT+8, y = 0;
        int x = TF_LEFT;

        // save old color, so we don't mess up anything
        Color oldColor = g.getColor();
        // fill the background
        g.setColor(background);
        g.fillRect(0, 0, r.width, r.height);
        if(iTabsPosition==TOP) y = TF_TOP;
        else y = TF_TOP - BTN_HEIGHT;
        // draw the 3D border of the panel area
        g.setColor(borderLightColor);
        g.drawLine(x, y, x + width - 1, y);
        g.drawLine(x, y, x, y + height - 1);
        g.setColor(borderDarkColor);
        g.drawLine(x + 2, y + height - 2, x + width - 2, y + height - 2);
        g.drawLine(x + width - 2, y + 2, x + width - 2, y + height - 2);
        g.setColor(borderDarkerColor);
        g.drawLine(x + 1, y + height - 1, x + width - 1, y + height - 1);
        g.drawLine(x + width - 1, y + 1, x + width - 1, y + height - 1);

        // draw the tabs
        int i = 0, cnt = vLabels.size();
        Polygon aPoly;
        // Rebuilt on every paint; hit testing between paints uses the last painted layout.
        vPolys.removeAllElements();

        // The graphics font size is copied into fReg and fSel while their family and style are
        // kept; the original font is restored at the end.
        Font font = g.getFont();
        if (font != null) {
            int fontSize = font.getSize();
            if (fontSize != fReg.getSize())
                fReg = new Font(fReg.getName(), fReg.getStyle(), fontSize);
            if (fontSize != fSel.getSize())
                fSel = new Font(fSel.getName(), fSel.getStyle(), fontSize);
        }

        FontMetrics fm = getFontMetrics(fReg);
        FontMetrics fmSel = getFontMetrics(fSel);
        int textlength, next = TF_LEFT;

        String str;

        // skip the first states, we don't want 'em to display
        for (; i < firstVisibleTab; i++)
            // make 'em all invisible
            vPolys.addElement(nullPoly);
        // Only ROUNDED tabs start from next, so only they shift 2 pixels right when the row is
        // scrolled.
        if (i > 0){
            next += 2;
        }
        int aPolyY = 0;
        for (; i < cnt; i++){
            aPoly = new Polygon();
            try{
                str = (String)vLabels.elementAt(i);
                if(i==curIndex) textlength = fmSel.stringWidth(str);
                else textlength = fm.stringWidth(str);
                int y1, y2;
                // y1 is the outer edge of the tab and y2 the edge touching the content area. At
                // TOP with ROUNDED tabs these are 10 and 29; at BOTTOM they are height - 1 and
                // height - 2 - TF_BTN_HEIGHT, so y1 lies below y2.
                if(iTabsPosition==TOP){
                    y1 = TF_TOP - BTN_HEIGHT;
                    y2 = TF_TOP - 1;
                }
                else{
                    y1 = r.height + TF_BOTTOM + 1;
                    y2 = r.height + TF_BOTTOM - BTN_HEIGHT;
                }
                // ROUNDED tabs are text + 13 wide and start 2 pixels after the previous one;
                // SQUARE tabs are text + 28 wide and overlap the previous tab by 7 pixels.
                if(iTabsStyle==ROUNDED){   //draw rounded style tab
                    start = next + 2;
                    end = start + textlength + 13;
                }
                else{                       //draw square style tab
                    start = end - 7;
                    end = start + textlength + 28;
                }
                //check the free place for the tab
                //otherwise break the loop
                if(end+36-TF_RIGHT>r.width){    //36 - right buttons width
                    // With width 200 a tab is drawn only while end is at most 162, since end + 36
                    // + 2 must not exceed the width. The break leaves i at the first undrawn tab,
                    // which decides the right button below.
                    break;
                }
                //repaint the tab
                if(iTabsPosition==TOP){
                    // The selected tab is raised 3 pixels and widened 2 pixels to the left. When
                    // the next tab is selected, this tab's top edge stops 2 pixels short, its
                    // right side is not drawn and next is end - 1; when the previous tab is
                    // selected, the left side is skipped and the hit polygon starts 1 pixel
                    // further right.
                    if(i==curIndex) {
                        y1-=3;
                        start-=2;
                    }
                    g.setColor(borderLightColor);
                    if (curIndex == i + 1)
                        g.drawLine(start + 2, y1, end - 2, y1);
                    else g.drawLine(start + 2, y1, end, y1);
                    if (curIndex != i - 1) {
                        g.drawLine(start, y1 + 2, start, y2);
                        aPolyY = start;
                    }
                    else aPolyY = start + 1;
                    // draw left top corner
                    g.drawLine(start + 1, y1 + 1, start + 1, y1 + 1);
                    if (curIndex != i + 1) {
                        // draw right side
                        g.setColor(borderDarkColor);
                        g.drawLine(end, y1, end, y2);
                        g.setColor(borderDarkerColor);
                        g.drawLine(end + 1, y1 + 2, end + 1, y2);
                        next = end;
                    }
                    else next = end - 1;
                }
                else{   //BOTTOM
                    // SQUARE tabs are trapezoids with 9-pixel slanted sides, and the hit polygon
                    // is built point by point alongside the drawing. A tab that is neither the
                    // first nor the current one draws only the outer part of its left slant
                    // because the previous tab overlaps it. When the next tab is current, the
                    // right slant is shortened the same way.
                    if(iTabsStyle==SQUARE){
                        g.setColor(borderDarkColor);
                        g.drawLine(start+9, y1, end-9, y1);
                        // draw the left side from bot to top
                        g.setColor(borderDarkerColor);
                        if (i != 0 && i != curIndex) {
                            g.drawLine(start+4, y1-9, start+9, y1);
                            aPoly.addPoint(start+9, y2);
                            aPoly.addPoint(start+4, y1-9);
                        }
                        else {
                            g.drawLine(start, y2, start+9, y1);
                            aPoly.addPoint(start, y2);
                        }
                        aPoly.addPoint(start+9, y1);
                        aPoly.addPoint(end-9, y1);
                        if (i + 1 == curIndex) {
                            g.drawLine(end-5, y1-9, end-9, y1);
                            aPoly.addPoint(end-5, y1);
                            aPoly.addPoint(end-9, y2);
                        }
                        else {
                            // draw right side from bot to top
                            g.drawLine(end, y2, end-9, y1);
                            aPoly.addPoint(end, y2);
                        }
                        if (i != 1 && i != curIndex)
                            aPoly.addPoint(start+9, y2);
                        else
                            aPoly.addPoint(start, y2);
                    }
                    else{ // ROUNDED
                        // Mirrors the TOP case with vertical directions reversed: the selected tab
                        // moves 3 pixels down, away from the content area.
                        if(i==curIndex) {
                            y1+=3;
                            start-=2;
                        }
                        g.setColor(borderLightColor);
                        if (curIndex == i + 1)
                            g.drawLine(start + 2, y1, end - 2, y1);
                        else g.drawLine(start + 2, y1, end, y1);
                        if (curIndex != i - 1) {
                            g.drawLine(start, y1 - 2, start, y2);
                            aPolyY = start;
                        }
                        else aPolyY = start + 1;
                        // draw left top corner
                        g.drawLine(start + 1, y1 - 1, start + 1, y1 - 1);
                        if (curIndex != i + 1) {
                            // draw right side
                            g.setColor(borderDarkColor);
                            g.drawLine(end, y1, end, y2);
                            g.setColor(borderDarkerColor);
                            g.drawLine(end + 1, y1 - 2, end + 1, y2);
                            next = end;
                        }
                        else next = end - 1;
                    }
                }
                // For the current tab, the border between tab and content area is overdrawn in the
                // background color so the tab opens into the panel. At BOTTOM a second line is
                // cleared because that border is drawn two pixels thick.
                if (i == curIndex) {
                    if(iTabsPosition==TOP) y2++;
                    else y2--;
                    g.setColor(background);
                    // delete border below the selected tab
                    g.drawLine(start + 1, y2, end, y2);
                    if(iTabsPosition==BOTTOM){
                        // this is for the second line, which is thicker
                        g.drawLine(start + 1, y2 - 1, end, y2 - 1);
                    }
                    g.setFont(fSel);
                }
                else g.setFont(fReg);
                // ROUNDED hit areas are rectangles from aPolyY to next between y1 and y2; SQUARE
                // polygons were built above.
                if(iTabsStyle==ROUNDED){
                    aPoly.addPoint(aPolyY, y2);
                    aPoly.addPoint(next, y2);
                    aPoly.addPoint(next, y1);
                    aPoly.addPoint(aPolyY, y1);
                    aPoly.addPoint(aPolyY, y2);
                }
                vPolys.addElement(aPoly);
                // Disabled tabs draw their label in disabledTextColor, the selected tab in bold.
                if (((Boolean)vEnabled.elementAt(i)).booleanValue())
                    g.setColor(foreground);
                else g.setColor(disabledTextColor);
                // Baseline offsets differ by position and style, each shifted by osAdjustment.
                if(iTabsPosition==TOP)  //position is TOP
                    g.drawString(str, start + 8, y1 + 15 + osAdjustment);
                else if(iTabsStyle==ROUNDED)    //position is BOTTOM
                    g.drawString(str, start + 8, y1 - 6 + osAdjustment);
                else                        //position is square BOTTOM
                    g.drawString(str, start + 14, y1  - 4 + osAdjustment);
            }
            catch(ArrayIndexOutOfBoundsException ex){
            }
        }
        // if there is a tab, out of our scope, repaint the buttons
        // and make the apriopriate changes
        if (firstVisibleTab > 0 || i < cnt) {
            // The buttons appear when tabs are hidden on either side; left is enabled only when
            // scrolled, right only when a tab was cut off. Each is 16x15 at the right end of the
            // tab row; for width 200 they sit at x 165 and 182, at TOP with y 14.
            dbLeft.setVisible(true);
            dbRight.setVisible(true);
            if (firstVisibleTab > 0)
                dbLeft.setEnabled(true);
            else
                dbLeft.setEnabled(false);
            if (i < cnt)
                dbRight.setEnabled(true);
            else
                dbRight.setEnabled(false);
            if(iTabsPosition==TOP){
                dbLeft.setBounds(widthOriginal - 33 + TF_RIGHT, TF_TOP -16, 16, 15);
                dbRight.setBounds(widthOriginal - 16 + TF_RIGHT, TF_TOP  -16, 16, 15);
            }
            else{
                dbLeft.setBounds(widthOriginal -33 + TF_RIGHT, heightOriginal + TF_BOTTOM - TF_BTN_HEIGHT, 16, 15);
    	        dbRight.setBounds(widthOriginal - 16 + TF_RIGHT, heightOriginal + TF_BOTTOM - TF_BTN_HEIGHT, 16 , 15);
            }
    	}
        else{
            dbLeft.setVisible(false);
            dbRight.setVisible(false);
        }
        // Undrawn tabs get nullPoly, so vPolys ends with exactly one entry per tab.
        for (; i < cnt; i++)
            vPolys.addElement(nullPoly);
        // restore old values
        g.setFont(font);
        g.setColor(oldColor);
    }

    /**
     * The direction buttons cannot be removed; removing the content component also clears
     * userPanel.
     */
    public synchronized void remove(Component component) {
        if (dbLeft.equals(component) || dbRight.equals(component)) return;
        super.remove(component);
        if (component == userPanel) {
            userPanel = null;
        }
    }

    /**
     * The direction buttons are re-added right away, so only the content components go; tab labels
     * and curIndex are untouched.
     */
    public synchronized void removeAll() {
        super.removeAll();
        super.add(dbLeft, -1);
        super.add(dbRight, -1);
        userPanel = null;
    }

    /**
     * removes all tabs from the panel
     */
    public void removeAllTabs(){
        // Replaces the vectors instead of clearing them and resets selection, scrolling and the
        // stored width; removeAll also drops the content component.
        vLabels     = new Vector();
        vEnabled    = new Vector();
        vPolys      = new Vector();
        curIndex    = -1;
	firstVisibleTab = 0;
        lastWidth   = -1;
        removeAll();
        triggerRepaint();
    }

    public synchronized void removeCurrentTabListener(PropertyChangeListener l) {
        changes.removePropertyChangeListener(l);
    }

    /**
     * The button listeners added in onAddToContainer are detached before the peer is released.
     */
    public synchronized void removeNotify() {
        dbLeft.removeActionListener(this);
        dbRight.removeActionListener(this);
        super.removeNotify();
    }

    public synchronized void removePropertyChangeListener(PropertyChangeListener l) {
        changes.removePropertyChangeListener(l);
    }

    public void removeTab(int index){
        // The current tab cannot be removed. Removing a tab before it decrements curIndex so it
        // still names the same tab, e.g. curIndex 3 and removing 1 gives 2; firstVisibleTab is not
        // adjusted.
        if(index < 0 || index >= vEnabled.size() || index == curIndex) return;
        try{
            vLabels.removeElementAt(index);
            vEnabled.removeElementAt(index);
            if (index < curIndex) curIndex--;
            triggerRepaint();
        }
        catch(ArrayIndexOutOfBoundsException exc){
        }
    }

    /**
    * switches to the tab with the index specified
    * enabling and repainting the tab
    * @param num int - the tab's index to be shown
    */
    public void setCurrentTab(int num) throws PropertyVetoException {
        // Ignored for out-of-range, already current or disabled tabs. curIndex and firstVisibleTab
        // are updated before the event fires, so listeners see the new state; repaints they
        // trigger are suppressed and replaced by one triggerRepaint after the previous flag is
        // restored.
        if (num < 0 || num >= vLabels.size()) return;
        if (num == curIndex)
            return;
        if (isEnabled(num)) {
            boolean old = setSuppressRepaints(true);
            try {
                Integer oldValue = new Integer(curIndex);
                Integer newValue = new Integer(num);
                curIndex = num;
                firstVisibleTab = calculateMakeTabVisible(num);
                changes.firePropertyChange("CurrentTab", oldValue, newValue);
            }
            finally {
                setSuppressRepaints(old);
            }
            triggerRepaint();
        }
    }

    /**
     * enable/disable the tab specified
     * @param value boolean - new state
     * @param index int   - the tab's position
     */
    public synchronized void setEnabled(boolean value, int index) {
        // The current tab cannot be disabled. PropertyChangeSupport sends no Enabled event when
        // the old and new values are equal.
        if (index < 0 || index >= vLabels.size()) return;
        if (index == curIndex && !value) return;
        try{
            Boolean oldValue = (Boolean)vEnabled.elementAt(index);
            Boolean newValue = new Boolean(value);
            vEnabled.setElementAt(newValue, index);
            triggerRepaint();
            changes.firePropertyChange("Enabled", oldValue, newValue);
        }
        catch(ArrayIndexOutOfBoundsException exc){
        }
    }

    /**
     * @param num int - the tab's position
     * @param s String - new label
     */
    public synchronized void setLabel(String s, int num) {
        // No Label event is sent when the new label equals the old one, though a repaint is still
        // requested.
        if (num < 0 || num >= vLabels.size()) return;
        try{
            String oldValue = (String) vLabels.elementAt(num);
	    vLabels.setElementAt(s, num);
            triggerRepaint();
            changes.firePropertyChange("Label", oldValue, s);
        }
        catch(ArrayIndexOutOfBoundsException exc){
        }
    }

    /**
     * Ignored so the null layout set in the constructor stays in force.
     */
    public void setLayout(LayoutManager layout) {
        // the layout is fixed, components are placed by doLayout
    }

    /**
     * @param panel Component- the new panel to be shown
     */
    public void setPanel(Component panel) throws PropertyVetoException {
        // Through removeAll the previous panel leaves the container, unlike showPanel, which only
        // hides it; passing null leaves no content.
        Component oldValue = userPanel;
        removeAll();
        userPanel = panel;
        if(userPanel != null) {
	    super.add(userPanel, -1);
            userPanel.requestFocus();
        }
        changes.firePropertyChange("Panel", oldValue, panel);
    }

    /**
     * Returns the previous flag so callers can restore it afterwards, which allows nested
     * suppression.
     */
    public boolean setSuppressRepaints(boolean suppress) {
        boolean old = suppressRepaints;
        suppressRepaints = suppress;
        return old;
    }

    /**
     * set label and enabled state of the tab
     * @param label new label
     * @param enabled whether the tab is enabled
     * @param num int - the tab's position
     */
    public synchronized void setTab(String label, boolean enabled, int num){
        // Both changes repaint once at the end; setEnabled still refuses to disable the current
        // tab.
        boolean old = setSuppressRepaints(true);
        try {
            setLabel(label, num);
            setEnabled(enabled, num);
        }
        finally {
            setSuppressRepaints(old);
        }
        triggerRepaint();
    }

    /**
     * sets position and style of tabs
     */
    public void setTabsInfo(int position , int style){
        // At TOP the style argument is ignored and ROUNDED is used; the tab height follows the
        // resulting style.
        iTabsPosition = position;
        if(iTabsPosition == TOP) iTabsStyle = ROUNDED;
        else iTabsStyle = style;
        if(iTabsStyle==ROUNDED) TF_BTN_HEIGHT = 20;  // rounded
        else TF_BTN_HEIGHT = 17; // square
        triggerRepaint();
    }

    /**
     * @param position new position
     */
    public void setTabsPosition(int position){
        // Switching to TOP also forces ROUNDED through setTabsInfo, but only a TabsPosition event
        // is fired.
        if (iTabsPosition == position)
            return;
        Integer oldValue = new Integer(iTabsPosition);
        Integer newValue = new Integer(position);
        setTabsInfo(position, iTabsStyle);
        changes.firePropertyChange("TabsPosition", oldValue, newValue);
    }

    /**
     * @param style new style
     */
    public void setTabsStyle(int style){
        // setTabsInfo ignores the style while tabs are at TOP, so iTabsStyle stays ROUNDED there
        // even though the event carries the requested style.
        if(iTabsStyle == style) return;
        Integer oldValue = new Integer(iTabsStyle);
        Integer newValue =  new Integer(style);
        setTabsInfo(iTabsPosition, style);
        changes.firePropertyChange("TabsStyle", oldValue, newValue);
    }

    /**
     * hides the currently shown panel and shows
     * the given one
     * @param panel Component - the panel to be show
     */
    public void showPanel(Component panel) {
        // The previous panel is hidden but stays a child; a panel is added only if it is not
        // already a child, so switching among a set of panels reuses them. null hides the current
        // panel and leaves none shown.
        if (userPanel != null) {
            userPanel.setVisible(false);
        }
        userPanel = panel;
        if (userPanel != null) {
            Component cmps[] = getComponents();
            int cnt = cmps.length, i;
            for (i = 0; i < cnt; i++)
                if (cmps[i] == userPanel) break;
            if (i == cnt) {
                super.add(userPanel, -1);
            }
            userPanel.setVisible(true);
            userPanel.requestFocus();
            validate();
            triggerRepaint();
        }
    }

    /**
     * makes the tab with the given index the current one
     * @param num int- index of current tab
     */
    public void showTab(int num) throws PropertyVetoException {
        setCurrentTab(num);
    }

    /**
     * @return whether the tab is enabled or not
     * @param num int- the tabs number
     */
    public boolean tabIsEnabled(int num){
        return isEnabled(num);
    }

    /**
     * Every internal repaint request goes through here so that setSuppressRepaints can batch them.
     */
    protected void triggerRepaint() {
        if (!suppressRepaints)
            repaint();
    }
}
