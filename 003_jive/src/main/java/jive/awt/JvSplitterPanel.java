package jive.awt;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.LayoutManager;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.beans.PropertyVetoException;

import jive.util.JvUtils;

/**
 *  This container allows one to divide an area into upto five sub-areas.
 *  Either the whole panel, or one of the four quarter-areas can then
 *  take an arbitrary Component and resize it.
 *
 *  This class can also be passed a number indicating what parts of the
 *  main window will be broken into regions by specifying which boundary
 *  regions will be in place when the program starts.
 */

public class JvSplitterPanel extends JvComponent
{
    /**
     *  Specifies that a window will have a vertical line
     *  breaking it into both sides.
     */
    public final static int SPLIT_VERTICAL = 1;

    // Make a synonym for this.
    public final static int SPLIT_VER = SPLIT_VERTICAL;

    /**
     *  Specifies that a window will have a horizontal line
     *  breaking it into both sides.
     */
    public final static int SPLIT_HORIZONTAL = 2;

    // Make a synonym for this.
    public final static int SPLIT_HOR = SPLIT_HORIZONTAL;

    /**
     *  Specifies that a window will have cross, div'ing into
     *  quarters.
     */
    public final static int SPLIT_BOTH = 3;

    /**
     *  Specifies that a window will be divided into left and right
     *  panels, then both of those will be divided by horizontal lines.
     */
    public final static int SPLIT_BOTH_V = 4;

    /**
     *  Specifies that a window will have a vertical line breaking it
     *  into a large left and a small right panel,
     *  and the left panel will be then divided by a horizontal line.
     */
    public final static int SPLIT3_LEFT = 5;

    /**
     *  Specifies that a window will have a vertical line breaking it
     *  into a large left and a small right panel,
     *  and the right panel will be then divided by a horizontal line.
     */
    public final static int SPLIT3_RIGHT = 6;

    /**
     *  Specifies that a window will have a horizontal line breaking it
     *  into a large top and a small bottom panel,
     *  and the top panel will be then divided by a vertical line.
     */
    public final static int SPLIT3_TOP = 7;

    /**
     *  Specifies that a window will have a horizontal line breaking it
     *  into a large top and a small bottom panel,
     *  and the bottom panel will be then divided by a vertical line.
     */
    public final static int SPLIT3_BOTTOM = 8;

    //  Whether we will use the 3d routines in drawing.
    protected boolean use3dBdr = true;

    //  The cursor shown while a split may be moved.
    protected Cursor moveSplitCursor = new Cursor(Cursor.MOVE_CURSOR);

    protected Cursor defaultSplitCursor = new Cursor(Cursor.DEFAULT_CURSOR);

    /**  Our minimum size, in width and height. */
    protected Dimension minDim;

    /**  Our preferred size, in width and height. */
    protected Dimension prefDim;

    /**  Our current size, in width and height. */
    protected Dimension curDim;

    /**  The size of our gap, in width and height. */
    protected int iGapWidth, iGapHeight;
    /**
     * This is the space between the outer border and the inner panel.
     */
    protected int oGapWidth, oGapHeight;

    /**  The size of our borders. */
    protected int iBdrSize, oBdrSize;


    /**
     * This holds only SPLIT_NONE, SPLIT_VERTICAL or SPLIT_HORIZONTAL. It is meaningful only on
     * inner panels and sub-panels.
     */
    protected int splitType;
    /**
     * This is the point where the drag started, in this panel's coordinates. With dynamic moving
     * it moves forward after each step.
     */
    protected int moveFromX, moveFromY;

    /**
     *   The split type of a panel that is not split.
     */
    final static protected int SPLIT_NONE  = 0;


    protected transient boolean bOsFlag;

    /**
     * When true, a dragged split stops at the sub-panels' minimum sizes. Otherwise it stops at the
     * border width.
     */
    protected boolean enforceMinDim = false;

    /**
     * When false, user components are moved but never resized.
     */
    protected boolean propResize = true;

    /**
     * This is true only for the panel made by the public constructors.
     */
    protected boolean isOuter = false;

    /**
     *  One of two booleans used to indicate that only a height (or width)
     *  value is changing, so that the next layout of the sub-panels
     *  changes only that value.
     */
    protected boolean heightOnly;
    protected boolean widthOnly;

    /**  A boolean to indicate that we are actively trying to move our splitter. */
    protected transient boolean doMoveSplit = false;

    protected boolean allowDynamicMoving;

    /** Depending on our container, we may have either two or one sub-component. */
    protected JvSplitterPanel sub1, sub2;
    /**
     * innerSP is set only on an outer panel, while outerSP is set on every panel.
     */
    protected JvSplitterPanel innerSP, outerSP;

    /**<p>   Static reference to the panel whose gap the cursor
     *    was last found in.
     */
    protected static JvSplitterPanel cursorCh = null;

    /**
     * Together with curDim, this is the last bounds applied through setBounds. Layout and hit
     * testing read these fields.
     */
    protected Point curLoc;

    /**<p>  Our user component -- the 'client' of this splitter pane */
    protected Component spComponent;

    protected Color gapColor = JvSystemColor.control;

    /**
     *  Make a new JvSplitterPanel, using the default configuration.
     *
     */
    public JvSplitterPanel()
    {
        this(true);
    }

    /**<p>   Make a new JvSplitterPanel using one of the split types.
     */
    public JvSplitterPanel(int type)
    {
        this(type, null, null, null, null);
    }

    public JvSplitterPanel(int width, int height)
    {
        this(true);
        if (this == null)
            return;
        setSize(width,height);
    }

    public JvSplitterPanel(int width, int height, int type)
    {
        this(type);
        if (this == null)
            return;
        setSize(width,height);
    }

    public JvSplitterPanel(int type,
                           Component comp1,
                           Component comp2,
                           Component comp3,
                           Component comp4)
    {
        this(true);
        if (this == null)
            return;
        // Components are given in reading order: comp1 top-left, comp2 top-right, comp3
        // bottom-left, comp4 bottom-right. A plain horizontal split uses comp1 and comp3, and a
        // plain vertical split uses comp1 and comp2. For the three-panel types the larger
        // undivided half gets no component here. With an unknown type the panel stays unsplit and
        // all components are ignored.
        switch (type)
        {
        case SPLIT_NONE:
            if (comp1 != null)
                add(comp1);
            break;

        case SPLIT_HORIZONTAL:
            {
                split(SPLIT_HORIZONTAL, comp1, comp3);
                break;
            }
        case SPLIT_VERTICAL:
            {
                split(SPLIT_VERTICAL, comp1, comp2);
                break;
            }

        case SPLIT_BOTH:
            {
                // The first split has to happen before the sub-panels can be fetched and split
                // themselves.
                split(SPLIT_HORIZONTAL);
                getSubPanel(1).split(SPLIT_VERTICAL, comp1, comp2);
                getSubPanel(2).split(SPLIT_VERTICAL, comp3, comp4);
                break;
            }

        case SPLIT_BOTH_V:
            {
                split(SPLIT_VERTICAL);
                getSubPanel(1).split(SPLIT_HORIZONTAL, comp1, comp3);
                getSubPanel(2).split(SPLIT_HORIZONTAL, comp2, comp4);
                break;
            }

        case SPLIT3_LEFT:
            {
                split(SPLIT_VERTICAL, null, comp2);
                getSubPanel(1).split(SPLIT_HORIZONTAL, comp1, comp3);
                break;
            }

        case SPLIT3_RIGHT:
            {
                split(SPLIT_VERTICAL, comp1, null);
                getSubPanel(2).split(SPLIT_HORIZONTAL, comp2, comp4);
                break;
            }

        case SPLIT3_TOP:
            {
                split(SPLIT_HORIZONTAL, null, comp3);
                getSubPanel(1).split(SPLIT_VERTICAL, comp1, comp2);
                break;
            }

        case SPLIT3_BOTTOM:
            {
                split(SPLIT_HORIZONTAL, comp1, null);
                getSubPanel(2).split(SPLIT_VERTICAL, comp3, comp4);
                break;
            }
        default:
            {
                break;
            }
        }
    }

    /**
     * Every panel built through a public constructor is an outer panel with one inner panel. The
     * outer panel draws the outer gap and border, and it forwards adding, removing, splitting and
     * querying to the inner panel. Panels made with false are inner panels or sub-panels and never
     * make another inner panel, so this constructor does not recurse without end.
     */
    private JvSplitterPanel(boolean inOut)
    {
        isOuter = inOut;
        heightOnly = false;
        widthOnly = false;
        allowDynamicMoving = true;
        splitType = SPLIT_NONE;
        minDim = new Dimension(0,0);
        curDim = new Dimension(0,0);
        curLoc = new Point(0,0);
        prefDim = new Dimension(0,0);
        setGapColor(JvSystemColor.control);
        iGapWidth = 3;
        iGapHeight = 3;
        iBdrSize = 2;
        oGapWidth = 3;
        oGapHeight = 3;
        oBdrSize = 2;

        // Add our inner panel, IF we're the outer panel...
        if (inOut)
        {
            innerSP = new JvSplitterPanel(false);
            super.add(innerSP, -1);
            outerSP = this;
            // outerSP points to the top outer panel for every panel in the tree. Cursor changes
            // and outer-border hit tests go through it, so it must be set before any mouse
            // handling.
            innerSP.outerSP = this;
            doLayout();
        }
    }

    public Component add(Component comp)
    {
        return add(comp, -1);
    }

    /**
     * Each unsplit inner panel holds at most one user component, and adding another one replaces
     * it. Null is ignored and returns null. On the outer panel the call goes to the inner panel.
     */
    public synchronized Component add(Component comp, int index)
    {
        if (comp == null)
            return null;

        if (isOuter)
            return innerSP.add(comp, index);

        // If we've got one, we'll replace it...
        if (spComponent != null)
            super.remove(spComponent);

        // First, add the component to ourself.
        spComponent = super.add(comp,-1);

        // And now paint out all the changes...
        doLayout();

        return spComponent;
    }

    /**
     * The outer gap is never allowed to be narrower than the outer border. If the border is
     * negative, the gap is raised to 0 at most.
     */
    protected void adjustOGapBdr ()
    {
        if (oGapWidth < oBdrSize)
            oGapWidth = Math.max(0, oBdrSize);

        if (oGapHeight < oBdrSize)
            oGapHeight = Math.max(0, oBdrSize);
    }

    // Moves this panel to y and changes its height alone,
    // marking that only the height is changing.
    public synchronized void changeHeight(int y, int height)
    {
        Rectangle bounds = new Rectangle(curLoc.x, curLoc.y,
                                         curDim.width, curDim.height);

        if (curDim.height != height)
        {
            heightOnly = true;
            curDim.height = height;
        }
        setBounds(bounds.x, y, bounds.width, height);
    }

    // Moves this panel to x and changes its width alone,
    // marking that only the width is changing.
    public synchronized void changeWidth(int x, int width)
    {
        Rectangle bounds = new Rectangle(curLoc.x, curLoc.y,
                                         curDim.width, curDim.height);
        if (curDim.width != width)
        {
            widthOnly = true;
            curDim.width = width;
        }
        setBounds(x, bounds.y, width, bounds.height);
    }

    public synchronized void doLayout()
    {
        placeComponents();
    }

    protected void draw3DBdr(JvGraphics g,
                                 int x, int y,
                                 int xe, int ye,
                                 int iBdrSize,
                                 Color color,
                                 boolean bRaised)
    {
        if ( iBdrSize < 0 )
            return;

        g.setColor(use3dBdr? color : color.darker());

        // Each pass draws one rectangle, one pixel further in on each side, so the border is
        // iBdrSize pixels thick. Zero draws nothing.
        for (int i=0; i < iBdrSize; i++)
            if (use3dBdr)
                g.draw3DRect(x+i, y+i, xe-2*i, ye-2*i, bRaised);
            else
                g.drawRect(x+i, y+i, xe-2*i, ye-2*i);
    }

    /**
     *  Get the color used to draw the gaps.
     */
    public Color gapColor()
    {
        return getGapColor();
    }

    /**
     *  Get the bottom-left panel, where the panels are split in
     *  the quadrant-style.  Returns null if there is no such panel.
     */
    public JvSplitterPanel getBottomLeftPanel()
    {
        // For a horizontal split this takes the bottom half and then its left part. Otherwise it
        // takes the left half and then its bottom part.
        if (getSplitType() == SPLIT_HORIZONTAL)
            return getSub2Panel(2, SPLIT_HORIZONTAL, 1, SPLIT_VERTICAL);
        else
            return getSub2Panel(1, SPLIT_VERTICAL, 2, SPLIT_HORIZONTAL);
    }

    /**
     *  Get the panel on the bottom of the split.
     *
     *  @return the panel on the bottom, or null if the split is not
     *  horizontal.
     */
    public JvSplitterPanel getBottomPanel()
    {
        return getSubPanel(SPLIT_HORIZONTAL, SPLIT_HORIZONTAL);
    }

    /**
     *  Get the panel on the bottom right of the split.
     *
     *  Returns null if there is no such panel.
     */
    public JvSplitterPanel getBottomRightPanel()
    {
        if (getSplitType() == SPLIT_HORIZONTAL)
            return getSub2Panel(2, SPLIT_HORIZONTAL, 2, SPLIT_VERTICAL);
        else
            return getSub2Panel(2, SPLIT_VERTICAL, 2, SPLIT_HORIZONTAL);
    }

    /**
     *  Get the (child) component given to this split pane.
     *
     *  @return the component or null
     */
    public Component getComponent()
    {
        if (isOuter)
            return innerSP.getComponent();
        else
            return spComponent;
    }

    /**
     *  Get the number of components in this split pane.
     *
     *  @return the number of components
     */
    public int getComponentCount()
    {
        if (isOuter)
            return innerSP.getComponentCount();
        else
            return super.getComponentCount();
    }

    /**
     *  Get the nth component in this split pane.
     *
     *  @return the nth component
     */
    public Component getComponent(int n)
    {
        if (isOuter)
            return innerSP.getComponent(n);
        else
            return super.getComponent(n);
    }

    /**
     *  Get the components in this split pane.
     *
     *  @return the components contained in an array.
     */
    public Component[] getComponents()
    {
        if (isOuter)
            return innerSP.getComponents();
        else
            return super.getComponents();
    }

    public boolean getEnforceMinDim()
    {
        return isEnforceMinDim();
    }

    /**  Get the color used to draw the gap over. */
    public Color getGapColor()
    {
        return gapColor;
    }

    /**
     *  Get the panel on the left of the split.
     *
     *  @return the panel on the left, or null if the split is not
     *  vertical.
     */
    public JvSplitterPanel getLeftPanel()
    {
        return getSubPanel(1, SPLIT_VERTICAL);
    }

    public Cursor getMoveSplitCursor()
    {
        return moveSplitCursor;
    }

    public Dimension getPreferredSize ()
    {
        // The preferred size is the current size, widened where needed to reach the minimum size.
        Dimension s = getSize();

        Dimension d = getMinimumSize();
        return new Dimension(Math.max(s.width, d.width),
                             Math.max(s.height, d.height));
    }

    public boolean getPropResize()
    {
        return isPropResize();
    }

    /**
     *  Get the panel on the right of the split.
     *
     *  @return the panel on the right, or null if the split is not
     *  vertical.
     */
    public JvSplitterPanel getRightPanel()
    {
        return getSubPanel(2, SPLIT_VERTICAL);
    }

    /**
     *  Determines the type of split of this panel.
     *
     *  @return            The code indicating the type of split done.
     */
    public int getSplitType()
    {
        // An outer panel reports the split of its inner panel.
        JvSplitterPanel t = this;
        if (isOuter)
            t = innerSP;
        return t.splitType;
    }

    /**
     *  Gets a sub-panel of a sub-panel.
     *
     *  @param subNum Which sub-panel to get
     *  @param subType The corresponding type of sub-panel to retrieve
     *  @param subSubNum Which of the sub-panels' subpanels to retrieve
     *  @param subSubType the corresponding type of this subsubpanel
     */
    public JvSplitterPanel getSub2Panel(int subNum, int subType,
                                        int subSubNum, int subSubType)
    {
        // This returns null when either level does not match the requested split.
        JvSplitterPanel sub = getSubPanel(subNum, subType);
        if (sub != null)
            return sub.getSubPanel (subSubNum, subSubType);

        return null;
    }

    public JvSplitterPanel getSubPanel(int subNum)
    {
        JvSplitterPanel t = this;
        if (isOuter)
            t = innerSP;

        // Only 1 and 2 name a sub-panel. Both are null until this panel is split.
        if (subNum == 1)
            return t.sub1;
        else if (subNum == 2)
            return t.sub2;
        else
            return null;
    }

    /**
     *  This gets a desired sub-panel of this panel by specifying it's number and
     *  which of the two possible sub-panels is of interest.
     *
     *  @param subNum        It's possible that one may break up a panel twice
     *        hence -- one may get a top and a bottom panel,
     *        which can then be broken up into left and right panels.
     *        In this instance, it's necessary to get the top panel, since
     *        that contains the desired left-right split.  Because one won't
     *        know which sub panel is of interest, one specifies the _type_
     *   of split that may need to be searched.
     *   @param subType        Specifies the type of the desired sub-panel (the
     *   one whose subpanel may be of interest).  This allows
     *   the specification of a search strategy to find the
     *   panel of interest.
     *
     *   @return           The corresponding sub-panel, if it exists.  Null, otherwise.
     */
    public JvSplitterPanel getSubPanel(int subNum, int subType)
    {
        // This returns null unless this panel's split matches subType. That includes an unsplit
        // panel.
        if (getSplitType() == subType)
            return getSubPanel(subNum);
        return null;
    }

    /**
     *  Get the top left panel (NW), or null if there is no such panel.
     */
    public JvSplitterPanel getTopLeftPanel()
    {
        if (getSplitType() == SPLIT_HORIZONTAL)
            return getSub2Panel(SPLIT_VERTICAL, 2, SPLIT_VERTICAL, 1);
        else
            return getSub2Panel(SPLIT_VERTICAL, 1, SPLIT_VERTICAL, 2);
    }

    /**
     *  Get the panel on the top of the split.
     *
     *  @return the panel on the top, or null if the split is not
     *  horizontal.
     */
    public JvSplitterPanel getTopPanel()
    {
        return getSubPanel(1, SPLIT_HORIZONTAL);
    }

    /**
     *  Get the top right panel (NE), or null if there is no such panel.
     */
    public JvSplitterPanel getTopRightPanel()
    {
        if (getSplitType() == SPLIT_HORIZONTAL)
            return getSub2Panel(1, SPLIT_HORIZONTAL, 2, SPLIT_VERTICAL);
        else
            return getSub2Panel(2, SPLIT_VERTICAL, 1, SPLIT_HORIZONTAL);
    }

    /**
     *  Get the inner border size.
     *
     *  @return the inner border size, in pixels
     */
    public int iBdrSize()
    {
        return iBdrSize;
    }

    /**
     *  Get the inner gap height.
     *
     *  @return the inner gap height, in pixels
     */
    public int iGapHeight()
    {
        return iGapHeight;
    }

    /**
     *  Get the inner gap width.
     *
     *  @return the inner gap width, in pixels
     */
    public int iGapWidth()
    {
        return iGapWidth;
    }

    /**
     *  When the mouse pops up on a component, then this method tells
     *  whether the point is somewhere within the component, inside
     *  its borders.
     *  
     *  @param c the component to check
     *  @param x the x location of the mouse
     *  @param y the y location of the mouse
     */
    protected boolean inComponent(Component c, int x, int y)
    {
        Rectangle r = c.getBounds();
        // The bounds are shrunk by the inner border plus one pixel on each side, so a point on a
        // border counts as outside the component. The edges of the shrunk rectangle themselves
        // count as inside.
        r.grow (-iBdrSize-1, -iBdrSize-1);
        if (x - r.x >= 0
           && x - r.x <= r.width
           && y - r.y >= 0
           && y - r.y <= r.height)
            return true;
        return false;
    }

    // Check to see if the x and y, relative to this panel, are in a gap
    // of this panel or of one of its sub-panels.
    protected boolean inGap (int x, int y)
    {
        if (inGap1 (x, y))
            return true;
        if (isOuter)
        {
            return innerSP.inGap (x - innerSP.curLoc.x, y - innerSP.curLoc.y);
        }
        else if (splitType == SPLIT_HORIZONTAL || splitType == SPLIT_VERTICAL)
        {
            // The point is moved into each sub-panel's own coordinates by subtracting that
            // sub-panel's last recorded location. This way the nested gaps are found however deep
            // the split goes.
            if (sub1.inGap (x - sub1.curLoc.x, y - sub1.curLoc.y)
                || sub2.inGap (x - sub2.curLoc.x, y - sub2.curLoc.y))
                return true;
        }
        return false;
    }

    // Checks to see if the x,y in relative coord to this panel
    // are in a gap.  ONLY if it's INSIDE the panel -- not its children.
    protected boolean inGap1 (int x, int y)
    {
        if (!contains(x, y))
            return false;
        else if (isOuter)
            return false;
        else if (inOutBoarder(x,y))
            return false;

        // A point inside a split panel, outside the outer border band, and outside both
        // sub-panels' interiors lies on the gap or on a border next to it. Only panels split
        // horizontally or vertically can hold a gap.
        if (splitType == SPLIT_HORIZONTAL || splitType == SPLIT_VERTICAL)
        {
            if (inComponent(sub1, x, y)
                || inComponent(sub2, x, y))
                return false;
            else
            {
                if (inComponent(this, x, y))
                {
                    cursorCh = this;
                }
                return true;
            }
        }
        return false;
    }

    // Does a calculation to determine whether our x,y relative coords
    // with a container panel are on the outer boarder.
    // If one includes ALL the inner borders, gaps and the gap size outside
    // the boarder, and compares with the x,y relative to the top level panel,
    // then one gets this.
    protected boolean inOutBoarder(int x, int y)
    {
        // Get a composite of the x,y.
        Component component = this;
        Rectangle rect = component.getBounds();
        int compX = rect.x, compY = rect.y;
        // The offsets of every container up to outerSP are added up to turn this panel's
        // coordinates into coordinates shared with the outer panel. This panel must be in the same
        // tree as outerSP, or getParent eventually returns null.
        while (component != outerSP)
        {
            component = component.getParent();
            rect = component.getBounds();
            compX += rect.x;
            compY += rect.y;
        }

        // Now calculate whether x+compX, y+compY is on the border.
        rect.grow( -(outerSP.iBdrSize + outerSP.oBdrSize
                           + outerSP.oGapWidth/2 + 4),
                   -(outerSP.iBdrSize + outerSP.oBdrSize
                           + outerSP.oGapHeight/2 + 4));
        rect.setLocation (rect.x + outerSP.oGapWidth/2,
                          rect.y + outerSP.oGapHeight/2);
        return !rect.contains(x + compX, y + compY);
    }

    /**
     *  Tell whether this splitter panel may move each resultant component
     *  dynamically during movement.
     *
     *  @return true iff components may be moved dynamically during a
     *  mouse drag/drop.
     */
    public boolean isAllowDynamicMoving()
    {
        return allowDynamicMoving;
    }

    public boolean isEnforceMinDim()
    {
        return enforceMinDim;
    }

    public boolean isPropResize()
    {
        return propResize;
    }

    public boolean isUse3DBorder()
    {
        return use3dBdr;
    }

    /**
     *  Check to see if value used for split type is OK.
     *  
     *  @param type an given split type
     *  @return true iff type is one of the split types
     */
    public boolean isValidSplitType (int type)
    {
        // The combined layout types are accepted only by the constructor, so here they count as
        // invalid.
        switch (type)
        {
        case SPLIT_NONE:
        case SPLIT_HORIZONTAL:
        case SPLIT_VERTICAL:
            return true;
        default:
            return false;
        }
    }

    /**
     *  Find the Dimension with the max. width and height
     *
     *  @param d1  One input Dimension
     *  @param d2  The other input Dimension
     *
     *  @return the Dimension containing the maximum width and height
     */
    protected Dimension maxDimOf(Dimension d1, Dimension d2)
    {
        return new Dimension(Math.max(d1.width, d2.width),
                             Math.max(d1.height, d2.height));
    }

    /**
     *  Determine the minimum size of this container.
     *  Makes guesses if no components are in this.
     */
    public Dimension minimumSize ()
    {
        Dimension aDim;
        // The outer panel adds its gap and border on both sides. With the defaults that is 2 * (3
        // + 2) = 10 pixels in each direction.
        if (isOuter)
        {
            aDim = new Dimension(innerSP.minimumSize());
            aDim.width += 2 * (oGapWidth + oBdrSize);
            aDim.height += 2 * (oGapHeight + oBdrSize);
        }
        else
        {
            if (splitType == SPLIT_NONE)
            {
                if (spComponent == null)
                {
                    aDim = new Dimension(0,0);
                }
                else
                {
                    aDim = new Dimension(spComponent.getMinimumSize());
                }
                // An unsplit panel adds its inner border on both sides, 4 pixels with the default
                // border of 2.
                aDim.width += 2 * iBdrSize;
                aDim.height += 2 * iBdrSize;
            }
            else
            {
                // Otherwise, we'll filter up the minimums...
                Dimension d1 = sub1.minimumSize();
                Dimension d2 = sub2.minimumSize();

                if (splitType == SPLIT_HORIZONTAL)
                {
                    aDim = new Dimension(Math.max(d1.width, d2.width), d1.height + d2.height);
                    aDim.height += iGapHeight;
                }
                else
                {
                    aDim = new Dimension(d1.width + d2.width, Math.max(d1.height, d2.height));
                    aDim.width += iGapWidth;
                }
            }
        }
        // The result is never smaller than the minimum set through setMinimumSize.
        return maxDimOf(minDim, aDim);
    }

    public void moveSplit(int dx, int dy)
    {
        int x,y;

        // If I'm the outer panel, then punt this to my child
        // since that's where the inner split is.
        if (isOuter)
        {
            innerSP.moveSplit(dx,dy);
            return;
        }

        Dimension sub1Dim = sub1.minimumSize();
        Dimension sub2Dim = sub2.minimumSize();
        Rectangle r1 = new Rectangle(sub1.curLoc.x, sub1.curLoc.y,
                                     sub1.curDim.width, sub1.curDim.height);
        Rectangle r2 = new Rectangle(sub2.curLoc.x, sub2.curLoc.y,
                                     sub2.curDim.width, sub2.curDim.height);

        int new1w,new2w;
        int new1h,new2h;
        int new1x,new2x;
        int new1y,new2y;
        x = r1.x;
        y = r1.y;

        // In h. mode, only a vertical drag moves the split...
        if (splitType == SPLIT_HORIZONTAL)
        {
            // With no movement along the split's axis, this returns before the sub-panels are
            // invalidated and repainted.
            if (dy == 0)
                return;
            if (dy > 0)
            {
                // We'll try to enlarge r1, so only then shrink r2...
                // I.e. move the gap over...
                if (enforceMinDim)
                {
                    new2h = Math.max(r2.height - dy,sub2Dim.height);
                }
                else
                {
                    new2h = Math.max(r2.height - dy, 2*iBdrSize);
                }
                new1h = r1.height + r2.height - new2h ;
            }
            else
            {
                // We'll try to enlarge r2, so only then shrink r1...
                // i.e. move the gap back...
                if (enforceMinDim)
                {
                    new1h = Math.max(r1.height+dy,sub1Dim.height);
                }
                else
                {
                    new1h = Math.max(r1.height+dy,2*iBdrSize);
                }
                new2h = r2.height + r1.height - new1h;
            }
            new1w = r1.width;
            new1y = y;
            new2w = r2.width;
            new2x = r2.x;
            new2y = r2.y - r1.height + new1h;
            sub1.changeHeight(new1y, new1h);
            sub2.changeHeight(new2y, new2h);
        }
        if (splitType == SPLIT_VERTICAL)
        {
            // In v. mode, only a horizontal drag moves the split...
            if (dx == 0)
                return;
            if (dx > 0)
            {
                // We'll try to enlarge r1, so only then shrink r2...
                // I.e. move the gap over...
                if (enforceMinDim)
                {
                    new2w = Math.max(r2.width-dx,sub2Dim.width);
                }
                else
                {
                    new2w = Math.max(r2.width-dx, 2*iBdrSize);
                }
                new1w = r1.width + r2.width - new2w;
            }
            else
            {
                // We'll try to enlarge r2, so only then shrink r1...
                // i.e. move the gap back...
                if (enforceMinDim)
                {
                    new1w = Math.max(r1.width+dx,sub1Dim.width);
                }
                else
                {
                    new1w = Math.max(r1.width+dx,2*iBdrSize);
                }
                new2w = r2.width + r1.width - new1w;
            }
            new1h = r1.height;
            new1x = x;
            new2h = r2.height;
            new2x = r2.x - r1.width + new1w;
            new2y = r2.y;
            sub1.changeWidth(new1x, new1w);
            sub2.changeWidth(new2x, new2w);
        }

        // Do remaining steps to enable canvas to update itself.

        // Always call these.
        sub1.invalidate();
        sub1.validate();
        sub1.repaint();

        sub2.invalidate();
        sub2.validate();
        sub2.repaint();
    }

    public int oBdrSize()
    {
        return oBdrSize;
    }

    public int oGapHeight()
    {
        return oGapHeight;
    }

    /**
     *  Using the x,y coordiantes RELATIVE to this panel,
     *  determine if this is in a gap. If it isn't and no split
     *  is being moved, then reset the cursor.
     *  
     *  @param x the relative x-coordinate
     *  @param y the relative y-coordinate
     */
    public void oGapThis(int x, int y)
    {
        if (!doMoveSplit)
        {
            // The cursor is reset only when no split is being dragged and the point is outside
            // every gap, so a drag keeps the move cursor.
            if (!inGap(x, y))
            {
                resetCursor();
            }
        }
    }

    // Checks the event's location against the gaps of this window.
    public boolean oGapThis(Event evt)
    {
        oGapThis(evt.x, evt.y);
        return true;
    }

    public int oGapWidth()
    {
            return oGapWidth;
    }

    protected void onBeginMouseDrag(final MouseEvent e)
    {
        int x = e.getX();
        int y = e.getY();

        // The outer panel only updates the cursor. Only a split inner panel arms a split move, and
        // an unsplit panel ignores the drag.
        if (isOuter)
            oGapThis(x,y);
        else if (splitType == SPLIT_HORIZONTAL)
        {
            doMoveSplit = true;
            moveFromX = x;
            moveFromY = y;
        }
        else if (splitType == SPLIT_VERTICAL)
        {
            doMoveSplit = true;
            moveFromX = x;
            moveFromY = y;
        }
    }

    protected void onEndMouseDrag(final MouseEvent e)
    {
        int x = e.getX();
        int y = e.getY();

        if (isOuter)
            oGapThis(x,y);
        else if (doMoveSplit)
        {
            // This applies whatever distance has not yet been applied since the last recorded
            // start point. That is the whole drag when dynamic moving is off, and the last small
            // step when it is on.
            moveSplit(x - moveFromX, y - moveFromY);
            doMoveSplit = false;
        }
        resetCursor();
    }

    /**
     * Called when any mouse event occurs.
     * Returns true iff the event has been handled.
     * @param e the mouse event that occurred
     */
    protected boolean onMouse(final MouseEvent e)
    {
	return false; // not handled
    }

    /**
    * Called when the mouse is clicked on this element.
    * @param e the mouse event that occurred
    */
    protected void onMouseClick(final MouseEvent e)
    {
    }

    /**
     *  Called when the mouse is dragged with a down button over this
     *  element.
     *  
     *  @param e the mouse event
     *  */
    protected void onMouseDrag(final MouseEvent e)
    {
        int x,y;
        x = e.getX();
        y = e.getY();

        // If we are specially designated to change the gap cursors, do it
        if (isOuter)
        {
            oGapThis(x,y);
        }
        else if (doMoveSplit)
        {
            // The move cursor is set again on every drag event while a split is being moved.
            setCursor(moveSplitCursor);
            // With dynamic moving, the split follows the mouse and the start point moves forward
            // after each step, so every event applies only the change since the last one. Without
            // it, the start point stays where the drag began, and the release applies the whole
            // distance at once.
            if (allowDynamicMoving)
            {
                moveSplit(x - moveFromX, y - moveFromY);
                moveFromX = x;
                moveFromY = y;
            }
        }
    }

    /**
     * Called when the mouse enters this element.
     * @param e the mouse event
     */
    protected void onMouseEnter(final MouseEvent e)
    {
        int x;
        int y;
        x = e.getX();
        y = e.getY();

        // If we are specially designated to change the gap cursors, do it
        if (isOuter)
        {
            oGapThis(x,y);
        }
        else
        {
            // On an inner panel the move cursor is set on entry and goes to the outer panel.
            setCursor(moveSplitCursor);
        }
    }

    /**
     * Called when the mouse leaves this element.
     * @param e the mouse event
     */
    protected void onMouseExit(final MouseEvent e)
    {
        resetCursor();
    }

    /**
     * Called when the mouse moves over this element.
     * @param e the mouse event
     */
    protected void onMouseMove(final MouseEvent e)
    {
    }

    /**
     * Called when a mouse button is pressed on this element.
     * @param e the mouse event
     */
    protected void onMousePress(final MouseEvent e)
    {
    }

    /**
     * Called when a mouse button is released on this element.
     * @param e the mouse event
     */
    protected void onMouseRelease(final MouseEvent e)
    {
    }

    protected void onPaint(JvGraphics g)
    {
        Dimension d = getSize();
        Color curBG = getBackground();
        g.setColor(curBG);
        // The outer panel is filled with the gap color and given a raised border. A split inner
        // panel is filled with the gap color too, and its sub-panels paint over it, so only the
        // gap stays visible. An unsplit panel is filled with its background and given a sunken
        // border.
        if (isOuter)
        {
            g.setColor(gapColor);
            g.fillRect(0, 0, d.width, d.height);
            draw3DBdr(g, 0, 0, d.width-1, d.height-1,
                          oBdrSize,gapColor,true);
        }
        else
        {
            // Erase this if we've got nothing to replace it
            if (splitType == SPLIT_NONE)
            {
                g.setColor(curBG);
                g.fillRect(0, 0, d.width, d.height);
                draw3DBdr(g, 0, 0, d.width-1, d.height-1,
                              iBdrSize,gapColor,false);
            }
            else
            {
                g.setColor(gapColor);
                g.fillRect(0, 0, d.width, d.height);
            }
        }
    }

    /**
     *  An optimization func. to pack two sub-components in a panel, given
     *  their respective/desired width's or height's and the gap length
     *  between the two components.  Makes the maximum use of space by finding
     *  whether the space can be optimized for the named fields or its
     *  complementary field.
     *
     *  Assumptions:
     *  pref1 >= min1;  pref2 >= min2; 
     *  pref1 + pref2 + gap > total
     *
     *  Note: all the assumptions will be made true by the time the bottom
     *  line executes (since 0 < min <= pref, 0 <= gap, pref + pref + gap > total)
     *  For layout managers, one may do the same.
     *
     */
    protected int optSize(int total,int gap, int min1,int min2,
                          int pref1,int pref2)
    {
        int extra;

        // These clamps keep min1 and min2 at 1 or more, so the divisions below never divide by
        // zero. They also keep each preferred size at or above its minimum, and the gap at or
        // above zero, whatever the caller passed in.
        gap = Math.max(gap, 0);
        min1 = Math.max(min1, 1);
        min2 = Math.max(min2, 1);
        pref1 = Math.max(pref1, min1);
        pref2 = Math.max(pref2, min2);
        
        // Returns pref1 + a fraction of the extra with the value relating to
        // the size relatively defined by the ratio of pref1/totalPref.
        extra = total - (pref1 + pref2 + gap);

        // The extra room is shared in proportion to the preferred sizes, and sub-panel 1 gets
        // pref1 plus its share. With total 100, gap 3, mins 10 and 10, and prefs 30 and 20, extra
        // is 47 and the result is 30 + (int)(47 * 0.6) = 58. The caller then puts panel 2 at 61,
        // with the 39 pixels left.
        if (extra >= 0)
            return pref1 + (int)(extra * ((float)pref1 / (float)(pref1 + pref2)));

        // Both preferred sizes do not fit, so each panel starts from its minimum and the rest is
        // split by the preferred ratio. With total 40 and the same inputs, extra is 17 and the
        // result is 10 + (int)(17 * 0.6) = 20.
        extra = total - (min1 + min2 + gap);
        
        // Try to keep as many preferred sizes as possible.
        // Give up as much from preferred sizes as can fit min sizes
        if (extra >= 0)
        {
            return min1 + (int)(extra * ((float)pref1 / (float)(pref1 + pref2)));
        }

        // Do like above, but if you don't relax the preferred sizes of one
        // component, then do it with the other.  That is, relax min sizes.
        // Can't help it if you don't have the room...
        if (total > gap)
        {
            return min1 + (int)(extra * ((float)min1 / (float)(min1 + min2)));
        }

        // When the gap alone fills or passes the total, panel 1 takes the whole total and panel 2
        // is left with zero or negative space.
        return total;
    }

    protected void placeComponents()
    {
        Rectangle bounds = new Rectangle(curLoc.x, curLoc.y,
                                         curDim.width, curDim.height);
        int s1W, s1H, s2W, s2H;
        int s1X, s1Y, s2X, s2Y;
        Dimension minD1, minD2;
        Dimension preD1, preD2;

        // With default sizes the inner panel is placed at 5,5 inside the outer one. A
        // 200-pixel-wide outer panel gives it a width of 200 - (6 + 2 + 1) = 191.
        if (isOuter)
        {
            s1X = oGapWidth + oBdrSize;
            s1Y = oGapHeight + oBdrSize;
            s1W = bounds.width - ( 2*(oGapWidth) + oBdrSize + 1);
            s1H = bounds.height - ( 2*(oGapHeight) + oBdrSize + 1);
            innerSP.setBounds(s1X, s1Y, s1W, s1H);
        }
        else
        {
            if (sub1 == null)
            {
                minD1 = new Dimension(1,1);
                preD1 = new Dimension(1,1);
            }
            else
            {
                minD1 = sub1.getMinimumSize();
                preD1 = sub1.getPreferredSize();
            }
            if (sub2 == null)
            {
                minD2 = new Dimension(1,1);
                preD2 = new Dimension(1,1);
            }
            else
            {
                minD2 = sub2.getMinimumSize();
                preD2 = sub2.getPreferredSize();
            }

            if (splitType == SPLIT_NONE)
            {
                // An unsplit panel with no component has nothing to lay out.
                if (spComponent != null)
                {
                    s1X = iBdrSize;
                    s1Y = iBdrSize;
                    s1W = bounds.width - ( 2*(iBdrSize) );
                    s1H = bounds.height - ( 2*(iBdrSize) );
                    // By AWT restriction, never negative, if the components
                    // are added to a short size.
                    if (s1W < 0)
                        s1W = 0;
                    if (s1H < 0)
                        s1H = 0;
                    // Resize the component, or only move it.
                    if (propResize)
                       spComponent.setBounds(s1X, s1Y, s1W, s1H);
                    else
                       spComponent.setLocation(s1X, s1Y);
                    // Let JDK know this has changed.
                    spComponent.doLayout();
                    spComponent.invalidate();
                    spComponent.validate();
                    try { spComponent.repaint();}
                    catch (Exception e){repaint();};
                }
                return;
            }
            else if (splitType == SPLIT_VERTICAL)
            {
                s1X = 0;
                s1Y = 0;
                s1W = optSize(bounds.width,
                              iGapWidth,
                              minD1.width,
                              minD2.width,
                              preD1.width,
                              preD2.width);
                s1H = bounds.height;
                // Sub-panel 2 takes everything after panel 1 and the gap, so the two widths plus
                // the gap always add up to the panel's width.
                s2X = s1W + iGapWidth;
                s2Y = 0;
                s2W = bounds.width - s2X;
                s2H = bounds.height;
            }
            else if (splitType == SPLIT_HORIZONTAL)
            {
                s1X = 0;
                s1Y = 0;
                s1W = bounds.width;
                s1H = optSize(bounds.height,
                              iGapHeight,
                              minD1.height, minD2.height,
                              preD1.height, preD2.height);
                s2X = 0;
                s2Y = s1H + iGapHeight;
                s2W = bounds.width;
                s2H = bounds.height - s2Y;
            }
            else
            {
                return;
            }

            // Always require that heights and widths be correct.
            // Firs see if we are only trying to change heights...
            // Used (generally) for resizing.
            if (heightOnly)
            {
                heightOnly = false;
                sub1.changeHeight(s1Y,s1H);
                sub2.changeHeight(s2Y,s2H);
            }
            // Now see if we are trying to change widths that are changed only.
            // If that's the case... initiate it.
            else if (widthOnly)
            {
                widthOnly = false;
                sub1.changeWidth(s1X,s1W);
                sub2.changeWidth(s2X,s2W);
            }
            // Otherwise, just do a general repositioning of the components...
            else
            {
                sub1.setBounds(s1X, s1Y, s1W, s1H);
                sub2.setBounds(s2X, s2Y, s2W, s2H);
            }

            // Always call these.
            sub1.invalidate();
            sub1.validate();
            sub1.repaint();
            sub2.invalidate();
            sub2.validate();
            sub2.repaint();
        }
    }

    /**
     *  To update the fields in the split boxes, this function is called to update
     *  the whole set of splits.
     */
    protected void propagateChanges()
    {
        // This walks the inner panel and both sub-panels, and then their own children, so one
        // setter call reaches every panel under this one.
        if (innerSP != null)
        {
            propagateChangesSP(innerSP);
            innerSP.propagateChanges();
        }
        if (sub1 != null)
        {
            propagateChangesSP(sub1);
            sub1.propagateChanges();
        }
        if (sub2 != null)
        {
            propagateChangesSP(sub2);
            sub2.propagateChanges();
        }
    }

    /**
     *  To update attribute fields in the split boxes, this function is called to update
     *  the sub-components.
     */
    protected void propagateChangesSP(JvSplitterPanel sp)
    {
        // The color, minimum-size flag, cursor and resize flag are always copied. Sizes and the
        // other flags are copied, and both panels laid out again, only when at least one of them
        // differs. Otherwise a setter would lay out the whole tree for nothing.
        sp.gapColor = gapColor;
        sp.enforceMinDim = enforceMinDim;
        sp.moveSplitCursor = moveSplitCursor;
        sp.propResize = propResize;
        if (sp.oGapWidth != oGapWidth
            || sp.iGapWidth != iGapWidth
            || sp.oGapHeight != oGapHeight
            || sp.iGapHeight != iGapHeight
            || sp.iBdrSize != iBdrSize
            || sp.oBdrSize != oBdrSize
            || sp.use3dBdr != use3dBdr
            || sp.allowDynamicMoving != allowDynamicMoving)
        {
            sp.oGapWidth = oGapWidth;
            sp.iGapWidth = iGapWidth;
            sp.oGapHeight = oGapHeight;
            sp.iGapHeight = iGapHeight;
            sp.iBdrSize = iBdrSize;
            sp.oBdrSize = oBdrSize;
            sp.use3dBdr = use3dBdr;
            sp.allowDynamicMoving = allowDynamicMoving;
            doLayout();
            sp.doLayout();
        }
    }

    /**
     *  Remove a Component from the split pane.
     *
     *  @param comp the component to remove
     */
    public synchronized void remove(Component comp)
    {
        // The component is looked for in this panel first and then in both sub-panels. A component
        // that is not found anywhere is ignored.
        if (isOuter)
            innerSP.remove(comp);
        else
        {
            if (comp == spComponent)
            {
                // There shall be no split...
                spComponent = null;
                super.remove(comp);
            }
            else
            {
                // Search the sub components, if they're around.
                if (sub1 != null)
                    sub1.remove(comp);
                if (sub2 != null)
                    sub2.remove(comp);
            }
        }
    }

    /**
     *  Remove a all the components from this splitter
     */
    public synchronized void removeAll()
    {
        if (isOuter)
            innerSP.removeAll();
        else
        {
            // removeAll also drops the sub-panels, so they are added back to keep the split. Then
            // each is emptied in turn. The split type is not changed, so the layout stays the
            // same.
            super.removeAll();
            if (sub1 != null)
            {
                super.add(sub1, -1);
                sub1.removeAll();
            }
            if (sub2 != null)
            {
                super.add(sub2, -1);
                sub2.removeAll();
            }
        }
        spComponent = null;
    }

    protected void resetCursor()
    {
        // Errors from setting the cursor are ignored. cursorCh is cleared only when the cursor was
        // set.
        try
        {
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            cursorCh = null;
        }
        catch (IllegalArgumentException e)
        {}
    }

    /**
     *  Tell this panel whether it should allow
     *  a splitter's movement in such a way as to cause the
     *  respected components to be resized whilst the mouse button
     *  is held down.
     *
     *  @param bAllow <code>true</code> iff components may be moved dynamically.
     */
    public void setAllowDynamicMoving(boolean bAllow)
    {
        if (allowDynamicMoving != bAllow)
        {
            new Boolean(allowDynamicMoving);
            new Boolean(bAllow);
            allowDynamicMoving = bAllow;
            // Send this on to the inner panels....
            propagateChanges();
        }
    }

    /**
     *  Set the size of our borders, all identical on the four sides.
     *
     *  @param size   The inner and outer border size, in pixels.
     */
    public void setBdrSizes(final int size)
    {
        // Set the border sizes.
        iBdrSize = size;
        // One value sets both the inner and the outer border. The outer gap is then widened if it
        // has become narrower than the border.
        oBdrSize = size;

        // Adjust the outer gap if wrong sized
        adjustOGapBdr();

        propagateChanges();

        // Do a repaint to make the changes more noticeable...
        repaint();
    }

    /**
     *  Set the size of our borders with respects to the insides and
     *  the outsides, specifying both inner and outer sizes.
     *
     *  @param iSize  The inner border size, in pixels.
     *  @param oSize  The outer border size, in pixels.
     */
    public void setBdrSizes(final int iSize, final int oSize)
    {
        // Set the border sizes.
        iBdrSize = iSize;
        oBdrSize = oSize;

        // Adjust the outer gap if wrong sized
        adjustOGapBdr();

        propagateChanges();

        // Do a repaint to make the changes more noticeable...
        repaint();
    }

    /**
     *  Moves and resizes this component. The new location of the top-left corner is
     *  specified by x and y, and the new size is specified by width and height.
     *  @param x  the new x-coordinate of this component
     *  @param y  the new y-coordinate of this component
     *  @param width  the new width of this component
     *  @param height  the new height of this component
     */
    public synchronized void setBounds(int x, int y, int width, int height)
    {
        super.setBounds(x,y,width,height);

        // Layout runs only when the size or location differs from the last one recorded. A call
        // with the same bounds does not cause another layout.
        if ((curDim.width != width) || (curDim.height != height) ||
            (curLoc.x != x) || (curLoc.y != y))
        {
            curDim.width = width;
            curDim.height = height;
            curLoc.x = x;
            curLoc.y = y;
            // Now, tell everybody...
            doLayout();
        }
    }

    public synchronized void setCursor(Cursor c)
    {
        // Only the outer panel actually sets a cursor. Every other panel passes the call to
        // outerSP, so the whole tree shows one cursor.
        if (isOuter)
        {
            try
            {
                super.setCursor(c);
            }
            catch (IllegalArgumentException e)
            {}
        }
        else
        {
            outerSP.setCursor(c);
        }
    }

    public void setEnforceMinDim(boolean bEnforce)
    {
        if (enforceMinDim != bEnforce)
        {
            new Boolean(enforceMinDim);
            new Boolean(bEnforce);
            enforceMinDim = bEnforce;
            // Send this on to the inner panels....
            propagateChanges();
        }
    }

    /**
     *  Set the color to put in between components.
     */
    public void setGapColor(Color color)
    {
        Color gC;
        if (! JvUtils.objectsEqual(gapColor, color))
        {
            gC = gapColor;
            // Only red, green and blue are taken, so any alpha in the given color is dropped and
            // the gap is painted opaque.
            gapColor = new Color(color.getRed(), color.getGreen(), color.getBlue());
            // Send this on to the inner panels....
            propagateChanges();
        }
    }

    /**
     *  Set the size of gaps between components, density on four sides.
     *  This gap is also used to set the sizes of the inside gap in case
     *  some funny programmer makes the mistake of making an inner gap wider
     *  than the outer.
     *
     *  @param size   The outer and inner gap sizes.
     */
    public void setGapSizes(int size)
    {
        // Set both the inner and outer gap sizes.
        iGapWidth = size;
        iGapHeight = size;
        oGapWidth = size;
        oGapHeight = size;

        // Adjust the outer gap if wrong sized
        adjustOGapBdr();

        // Send this on to the inner panels....
        propagateChanges();

        // Do a repaint to make the changes more noticeable...
        repaint();
    }

    /**
     *  Set the size of gaps between components, density on four sides.
     *  The outer gaps are set to the same sizes as the inner ones.
     *
     *  @param iWidth   The inner gap width.
     *  @param iHeight  The inner gap height.
     */
    public void setGapSizes(int iWidth, int iHeight)
    {
        // Set the inner gap sizes.
        iGapWidth = iWidth;
        iGapHeight = iHeight;

        // Set the outer gap sizes to be the same as the inner.
        oGapWidth = iWidth;
        oGapHeight = iHeight;

        // Adjust the outer gap if wrong sized
        adjustOGapBdr();

        // Send this on to the inner panels....
        propagateChanges();

        // Do a repaint to make the changes more noticeable...
        repaint();
    }

    /**
     *  Set the size of gaps between components, density on four sides.
     *  This gap is also used to set the sizes of the inside gap in case
     *  some funny programmer makes the mistake of making an inner gap wider
     *  than the outer.
     *
     *  @param iWidth   The inner gap width.
     *  @param iHeight  The inner gap height.
     *  @param oWidth   The outer gap width.
     *  @param oHeight  The outer gap height.
     */
    public void setGapSizes(int iWidth, int iHeight, int oWidth, int oHeight)
    {
        // Set the inner gap sizes.
        iGapWidth = iWidth;
        iGapHeight = iHeight;

        // Set the outer gap sizes.
        oGapWidth = oWidth;
        oGapHeight = oHeight;

        // Adjust the outer gap if wrong sized
        adjustOGapBdr();

        // Send this on to the inner panels....
        propagateChanges();

        // Do a repaint to make the changes more noticeable...
        repaint();
    }

    public void setLayout(LayoutManager mgr)
    {
    }

    /**
     * Sets the minimum size of the splitter
     * @param minimumSize A dimension object specifying the minimum size.
     * @see #getMinimumSize
     * @see #setSize
     */
    public void setMinimumSize(Dimension minimumSize)
    {
        minDim.width = minimumSize.width;
        minDim.height = minimumSize.height;
        // Raising the minimum also raises the preferred size, so the preferred size never falls
        // below the minimum.
        prefDim = maxDimOf(minimumSize, prefDim);
        doLayout();
    }

    public void setMoveSplitCursor(int cursorType)
    throws PropertyVetoException, IllegalArgumentException
    {
	setMoveSplitCursor(new Cursor(cursorType));
    }

    /**
     *  Set the cursor to use when one may split the various parts of the
     *  component.
     *
     *  @param cursor  The cursor to use when choosing to split the
     *                 component(s).
     */
    public void setMoveSplitCursor(Cursor cursor)
    {
        boolean bFireProp;
        Cursor oS;

        bFireProp = !JvUtils.objectsEqual(moveSplitCursor, cursor);
        if (bFireProp)
        {
            oS = moveSplitCursor;
            moveSplitCursor = cursor;
            // Send this on to the inner panels....
            propagateChanges();
        }
    }

    /**
     * Sets the preferred size of the splitter
     * @param preferredSize A dimension object specifying the preferred size.
     * @see #getPreferredSize
     * @see #setSize
     */
    public void setPreferredSize(Dimension preferredSize)
    {
        prefDim.width = preferredSize.width;
        prefDim.height = preferredSize.height;
        prefDim = maxDimOf(preferredSize, prefDim);
        doLayout();
    }

    public void setPropResize(boolean shouldResize)
    {
        if (propResize != shouldResize)
        {
            new Boolean(propResize);
            new Boolean(shouldResize);
            propResize = shouldResize;
            // Send this on to the inner panels....
            propagateChanges();
        }
    }

    //-------------------------------------------------------------------------
    //                                AWT STUFF
    //-------------------------------------------------------------------------

    /**
     *  Should we use real 3d graphics?
     *
     *  @param UseReal3DBdr   Should we use the 3d routines?
     */
    public void setUse3DBorder(boolean UseReal3DBdr)
    {
        if (use3dBdr != UseReal3DBdr)
        {
            new Boolean(use3dBdr);
            new Boolean(UseReal3DBdr);
            use3dBdr = UseReal3DBdr;
            // Send this on to the inner panels....
            propagateChanges();
            repaint();
        }
    }

    /**
     *  Split this container as specified by the split type,
     *  return the panel used for the split.
     *  
     *  @param splitT        Specifies the type of split, splits either vertically or
     *               horizontally.  See the class variables for numbers.
     *   @return              The container that was made in this action.
     *                        Null indicates an error in this operation.
     *
     *   See also:  split(int splitT, Component spComp1, Component spComp2).
     */
    public JvSplitterPanel split(int splitT)
    {
        return split(splitT, null, null);
    }

    /**
     *  Split this container as specified by the split type,
     *  return the panel used for the split.
     *  
     *  @param splitT        Specifies the type of split, splits either vertically or
     *               horizontally.  See the class variables for numbers.
     *   @param spComp1       Add this component to the first panel
     *   @param spComp2       Add this component to the second panel
     *   @return              The container that was made in this action.
     *                        Null indicates an error in this operation.
     *
     *   See also:  split(int splitT).
     */
    public synchronized JvSplitterPanel split(int splitT, Component spComp1,
                                              Component spComp2)
    {
        if (isOuter)
            return innerSP.split(splitT, spComp1, spComp2);
        // If I'm partially split then leave...
        else if (splitType != SPLIT_NONE)
            return null;
        else if (splitT != SPLIT_VERTICAL && splitT != SPLIT_HORIZONTAL)
            return null;

        // Make the sub-panels...
        sub1 = new JvSplitterPanel(false);
        if (sub1 == null)
            return null;
        sub2 = new JvSplitterPanel(false);
        // Check for consistency. If only one was able to be made....
        if (sub2 == null)
        {
            super.remove(sub1);
            return null;
        }

        splitType = splitT;

        // Now, set the outside panels for all sub-components
        // (which will propagate to lower-level components, if necessary)
        sub1.outerSP = outerSP;
        sub2.outerSP = outerSP;

        super.add(sub1, -1);
        super.add(sub2, -1);

        // Pass a component down, if we were given one.
        if (spComp1 != null)
            sub1.add(spComp1);
        if (spComp2 != null)
            sub2.add(spComp2);

        // Send this on to the inner panels....
        propagateChanges();

        // Only the first sub-panel is returned; the second is reached through getSubPanel(2).
        return sub1;
    }

    //-------------------------------------------------------------------------
    //                               OBJECT STUFF
    //-------------------------------------------------------------------------

    public String toString()
    {
        String s = "Bad Panel ";

        if (isOuter)
            s = "Outer ";
        else
        {
            if (splitType == SPLIT_NONE)
                s = "Unsplit ";
            if (splitType == SPLIT_VERTICAL)
                s = "Vertically split ";
            if (splitType == SPLIT_HORIZONTAL)
                s = "Horizontally split ";
        }
        Container pl = getParent();
        String parrent;
        if (pl == null)
            parrent = " with no parent (not added)";
        else
            parrent = " with parent @" + pl.hashCode();
        return s+super.toString()+": @" + hashCode()  + parrent;
    }

}
