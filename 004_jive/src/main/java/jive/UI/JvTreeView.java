/*
 * Draws a scrollable tree of JvTreeNode objects linked through child, sibling and parent
 * references, and reports selection and expand/collapse changes to item and action listeners.
 * Edits such as append, insert, remove and setTreeStructure relink nodes, adjust count and set
 * redrawTriggered. Painting runs onPaint, then redraw, then resetVector and compWidth, then
 * drawTree, which renders into the offscreen image im1; onPaint then copies im1 to the screen
 * shifted by the horizontal scroll offset. Two lists are shared state: v holds the rows shown,
 * built by resetVector, and e holds every non-hidden node, built by recount, and most lookups
 * rebuild one of them first. The nested listener classes forward AWT events to the handle*
 * methods; addNotify attaches them and removeNotify detaches them.
 */
package jive.UI;

import java.awt.AWTEventMulticaster;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.ItemSelectable;
import java.awt.LayoutManager;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.Serializable;
import java.util.Vector;

import jive.awt.JvComponent;
import jive.awt.JvGraphics;
import jive.awt.JvScrollBar;

public class JvTreeView extends JvComponent implements ItemSelectable{
  /**
   * Relation codes for insert: CHILD appends node under refNode, NEXT links it directly after
   * refNode, and LAST puts it at the end of refNode's sibling chain.
   */
  public final static int       CHILD = 0,
                                NEXT = 1,
                                LAST = 2;

  /**
   * NODE_TOGGLED is the id of every toggle ItemEvent; its state is NODE_EXPANDED or
   * NODE_COLLAPSED, read from the node after it has toggled.
   */
  public final static int       NODE_TOGGLED = 2001,
                                NODE_EXPANDED = 2002,
                                NODE_COLLAPSED = 2003;

  /**
   * Index into v of the top row drawn; it is also the value given to the vertical scroll bar.
   */
  int           sbVPosition = 0;
  /**
   * Width taken by the vertical bar at the right edge, or 0 while it is hidden; onPaint leaves
   * this strip out of the area it clears and clips.
   */
  int           sbVWidth;
  /**
   * Horizontal scroll offset in pixels; onPaint translates by its negative so im1 appears shifted
   * left.
   */
  int           sbHPosition = 0;
  /**
   * Height taken by the horizontal bar, or 0 while it is hidden.
   */
  int           sbHHeight = 0;
  long          sbVTimer = -1;

  /**
   * Row height and the indent step per depth level, in pixels; nearly every x and y in the drawing
   * code is a multiple or fraction of it.
   */
  int           cellSize = 16;
  /**
   * Side of the expand/collapse box, used both to draw it and to hit-test mouse presses.
   */
  int           clickSize = 8;
  int           imageInset = 3;
  int           textInset = 6;
  /**
   * Text is drawn with its baseline textBaseLine pixels above the bottom of the row.
   */
  int           textBaseLine = 3;
  /**
   * Two presses on the same node closer than this many milliseconds toggle it like a double click.
   */
  int           doubleClickResolution = 333;
  
  protected JvTreeNode                        rootNode;
  protected JvTreeNode                        selectedNode;
  protected JvTreeNode                        topVisibleNode;
  protected JvScrollBar                       verticalScrollBar;
  protected boolean                           sbVShow = false;
  /**
   * Number of nodes as last counted: traverse counts hidden nodes as well, and each add increases
   * it by one.
   */
  protected int                               count = 0;
  /**
   * Number of rows in v after the last resetVector; used as the bound for scrolling, selection and
   * hit tests.
   */
  protected int                               viewCount = 0;
  protected JvScrollBar                       horizontalScrollBar;
  /**
   * Width of the offscreen image last allocated; drawTree reallocates it when compWidth yields a
   * different newWidth.
   */
  protected int                               sbHSize;
  protected int                               newWidth = 0;
  protected boolean                           sbHShow = false;
  /**
   * When true, the next redraw or drawTree rebuilds v. drawTree sets it true again as it finishes,
   * so every paint starts from a fresh row list.
   */
  protected boolean                           needResetVector;

  /**
   * Pixels moved per Ctrl+Left or Ctrl+Right, also the horizontal bar's unit increment.
   */
  protected int                               sbHLineIncrement = 4;

  /**
   * Size the offscreen image was made for; onPaint forces a full redraw when the component size
   * differs from it.
   */
  protected int                               viewHeight = 300;
  protected int                               viewWidth = 300;
    protected int                             viewWidest = 0;

  protected Key                               key = null;
  protected Mouse                             mouse = null;
  protected Adjustment                        adjustment = null;
  protected ActionListener                    actionListener = null;
  protected ItemListener                      itemListener = null;
  protected Focus                             focus = null;
  // nodes currently shown, in display order
    protected Vector                          v;
  // all nodes that are not hidden
  protected Vector                            e;

  /**
   * Set by edits and triggerRedraw; while it is set, onPaint calls redraw before copying the
   * image.
   */
  protected transient boolean                 redrawTriggered = false;

  /**
   * Picks the highlight colours for the selected row in drawNodeText.
   */
  transient boolean                           hasFocus = false;
  protected transient FontMetrics             fm;
  /**
   * Event time of the last press that did not count as a double click.
   */
  transient long                              timeMouseDown;
    
  /**
   * Offscreen buffer and its Graphics. drawTree creates them, and the drawing helpers all paint
   * through g1, so they need a drawTree pass first.
   */
  protected transient Image                   im1;
  protected transient Graphics                g1 = null;

  /**
   * True for the listed vendors on versions starting with "1.1" or "11"; only Ctrl+Right reads it,
   * to subtract the visible width from the horizontal scroll maximum.
   */
  protected static   boolean isSun1_1;

  static{
    String  s = System.getProperty( "java.vendor" );
    String  v = System.getProperty( "java.version" );
    isSun1_1 = ( s.startsWith( "Sun Microsystems Inc." ) || 
                 s.startsWith( "Apple" ) || 
                 s.startsWith( "Symantec Corporation" ) ||
                 s.startsWith( "Netscape") ) &&
               ( v.startsWith( "11" ) || v.startsWith( "1.1" ) );
  }

  /**
   * Uses a null layout so redraw can place the scroll bars with setBounds; setLayout is overridden
   * to ignore later changes. Both bars start hidden, and needResetVector makes the first paint
   * build v.
   */
  public JvTreeView() {
    super.setLayout (null);
    verticalScrollBar = new JvScrollBar( 1 );
    ( ( Component ) verticalScrollBar ).setVisible( false );
    add( verticalScrollBar );

    horizontalScrollBar = new JvScrollBar( 0 );
    ( ( Component ) horizontalScrollBar ).setVisible( false );
    add( horizontalScrollBar );
    needResetVector = true;
  }

  /**
   * Starts with node as root and selection and sets count to 1; any children or siblings already
   * linked to node are counted only at the next recount.
   */
  public JvTreeView( JvTreeNode node ) {
    this();
    rootNode = node;
    selectedNode = rootNode;
    count = 1;
  }

  public synchronized void addActionListener(ActionListener l){
    actionListener = AWTEventMulticaster.add(actionListener, l);
  }

  /**
   * A first child is linked directly; otherwise addSibling appends the node to the end of the
   * existing child chain and takes its parent from that child. childCount rises in both branches,
   * and parseTreeStructure relies on it to find a last child.
   */
  public void addChild( JvTreeNode newNode, JvTreeNode parentNode ) {
    if ( parentNode.child == null ) {
      parentNode.child = newNode;
      newNode.parent = parentNode;
      count++;
      redrawTriggered = true;
    }
    else addSibling( newNode, parentNode.child );
    parentNode.childCount++;
  }

  public synchronized void addItemListener(ItemListener l){
    itemListener = AWTEventMulticaster.add( itemListener, l);
  }

  /**
   * Creates each listener adapter only when its field is null; removeNotify nulls them again, so a
   * repeated add/remove cycle registers each adapter once.
   */
  public synchronized void addNotify(){
    super.addNotify();
    if (mouse == null){
      mouse = new Mouse( this );
      addMouseListener( mouse );
    }
    if (key == null){
      key = new Key( this );
      addKeyListener( key );
    }
    if (adjustment == null){
      adjustment = new Adjustment();
      verticalScrollBar.addAdjustmentListener( adjustment );
      horizontalScrollBar.addAdjustmentListener( adjustment );
    }
    if (focus == null){
      focus = new Focus( this );
      addFocusListener( focus );
    }
  }

  /**
   * Add newNode as the last sibling in node's sibling chain
   */
  public void addSibling( JvTreeNode newNode, JvTreeNode node ){
    addSibling( newNode, node, true );
  }

  /**
   * Add newNode at the end of node's sibling chain when pre is true,
   * otherwise immediately after node.
   */
  public void addSibling( JvTreeNode newNode, JvTreeNode node, boolean pre ){
    // Appending walks the whole chain from node, so its cost grows with the number of following
    // siblings.
    if ( pre ) {
      JvTreeNode nd = node;
      while ( nd.sibling != null ) nd = nd.sibling;
      nd.sibling = newNode;
    }
    else {
      newNode.sibling = node.sibling;
      node.sibling = newNode;
    }
    // The new node shares node's parent, so it joins the same level; addChild is the method that
    // raises the parent's childCount.
    newNode.parent = node.parent;
    count++;
    redrawTriggered = true;
  }

  /**
   * An empty tree takes newNode as root and selection. Otherwise recount rebuilds e, and a node
   * already present among the non-hidden nodes is reported on standard error instead of being
   * thrown. A new node goes to the end of the root's sibling chain, i.e. top level.
   */
  public void append( JvTreeNode newNode ){
    if ( rootNode == null ) {
      rootNode = newNode;
      selectedNode = rootNode;
      count = 1;
      redrawTriggered = true;
    }
    else {
      recount();
      if ( e.contains( newNode ) )
        System.err.println( new InvalidTreeNodeException(
            "append: NodeAlreadyExists" ) );
      else addSibling( newNode, rootNode );
    }
  }

  protected void changeSelection( JvTreeNode node ){
    setSelectedNode( node );
  }

  /**
   * Replaces both lists with empty ones so the next paint draws no rows.
   */
  public void clear() {
    selectedNode = null;
    rootNode = null;
    count = 0;
    v = new Vector();
    e = new Vector();
    triggerRedraw();
    invalidate();
  }

  /**
   * Returns the widest row in pixels. Each row of v needs (depth + 1) * cellSize + cellSize +
   * textInset, 12 less without an image, plus its text width and 6. With the defaults, a depth-1
   * row without an image and 60-pixel text needs 32 + 16 + 6 - 12 + 60 + 6 = 108. When no metrics
   * or no v are available it returns 100. A missing font is replaced by 13-point Serif.
   */
  protected int compWidth( JvGraphics g ){
    int maxWidth = 0;
    int indent = 0;
    Font ft;

    ft = getFont();
    if ( ft == null ) {
      ft =  new Font( "Serif", Font.PLAIN, 13 );
      if ( g != null ) g.setFont( ft );
      setFont( ft );
    }

    if ( g == null ) fm = null;
    else fm = g.getFontMetrics();
    if ( fm == null ) fm = getFontMetrics( ft );

    if ( fm == null || v == null ) maxWidth = 100;
    else{
      for ( int i = 0 ; i < v.size(); i++) {
        JvTreeNode nd = ( JvTreeNode )v.elementAt( i );
        Image img = nd.getImage();
        indent = ( nd.depth + 1 ) * cellSize + cellSize + textInset;
        if ( img == null ) indent -=12; // no image: shift text left
        if ( maxWidth < indent + fm.stringWidth( nd.text ) + 6 )
          maxWidth = indent + fm.stringWidth( nd.text ) + 6;
      }
    }
    return maxWidth;
  }

  /**
   * Prints the text of the first count entries of v to standard output.
   */
  protected void debugVector(){
    int i;
    for (i = 0; i < v.size(); i++) {
      if ( i >= count ) i++;
    }
    for (i = 0 ; i < count; i++) {
      JvTreeNode nd = ( JvTreeNode )v.elementAt( i );
      System.out.println( nd.text );
    }
  }

  /**
   * Draws a dotted line one pixel wide, putting a one-pixel segment on every second coordinate. A
   * horizontal line from x 10 to 16 gets dots at 10, 12 and 14. Only the first coordinate rises,
   * so x1 < x2 or y1 < y2 is needed for anything to appear.
   */
  protected void drawDotLine( int x1, int y1, int x2, int y2 ) {
    int i, j;
    
    if(y1==y2){
      j = 2;
      for ( i = x1; i < x2; i = i + j ) g1.drawLine( i, y1, i, y2 );
    }else{
      j = 2;
      for ( i = y1; i < y2; i = i + j ) g1.drawLine( x1, i, x2, i );
    }
  }

  /**
   * Draws one row's text into g1, y being the row top relative to the first visible row. The x
   * formula matches compWidth so measured and drawn widths agree. With highlight, the text
   * background is filled first, using the system highlight colours for a selected row while
   * focused. The selected row gets a box in the foreground colour, and hollow paints that box over
   * in the background colour. Each box change also repaints its screen area, moved left by
   * sbHPosition because im1 is unscrolled.
   */
  protected void drawNodeText( JvTreeNode nd,
                               int y,
                               boolean highlight,
                               boolean hollow ){
    Color   foreground;
    Color   background;
    int     textX;
    int     depth;

    if ( nd == null ) return;
    depth = nd.depth;
    Image img = nd.getImage();
    textX = ( depth + 1 ) * cellSize + cellSize + textInset;
    if ( img == null ) textX -=12; // no image: shift text left
    if ( nd == selectedNode && hasFocus ) {
      foreground = SystemColor.textHighlightText;
      background = SystemColor.textHighlight;
    }else{
      foreground = getForeground();
      background = getBackground();
    }

    if ( highlight ) {
      g1.setColor( background );
      g1.fillRect( textX - 1, y + 1,
                   fm.stringWidth( nd.text ) + 4, cellSize - 1 );
    }

	// outline the selected node with a box
    if ( nd == selectedNode ) {
      g1.setColor( getForeground() );
      g1.drawRect( textX - 1, y + 1,
                   fm.stringWidth( nd.text ) + 3, cellSize - 2 );
      repaint( Math.max( 0, textX - 1 - sbHPosition ), y + 1,
               fm.stringWidth( nd.text ) + 4, cellSize - 1 );
    }

    if ( hollow ) {
      g1.setColor( getBackground() );
      g1.drawRect( textX - 1, y + 1,
                   fm.stringWidth( nd.text ) + 3, cellSize - 2 );
      repaint( Math.max( 0, textX - 1 - sbHPosition ), y + 1,
               fm.stringWidth( nd.text ) + 4, cellSize - 1 );
    }
    g1.setColor( foreground );
    // With the defaults the baseline is y + 16 - 3 = y + 13.
    g1.drawString( nd.text, textX, y + cellSize - textBaseLine );
  }
  
  /**
   * Draws the expand/collapse box only for expandable nodes with a visible child. The box sits at
   * cellSize * depth + cellSize / 4, y + clickSize / 2, the same rectangle handleMousePressed
   * tests; at depth 2 that is x 36 to 44. A minus is always drawn, and collapsed nodes add a
   * vertical stroke to form a plus.
   */
  protected void drawNodeToggle( JvTreeNode nd, int x, int y ) {
    if ( nd.isExpandable() && nd.isAChildVisible() ) {
      g1.setColor( getBackground() );
      g1.fillRect( cellSize * nd.depth + cellSize / 4, y + clickSize / 2,
                   clickSize, clickSize );
      g1.setColor( getForeground() );
      g1.drawRect( cellSize * nd.depth + cellSize / 4, y + clickSize / 2,
                   clickSize, clickSize );
      g1.drawLine( cellSize * nd.depth + cellSize / 4 + 2, y + cellSize / 2,
                   cellSize * nd.depth + cellSize / 4 + clickSize - 2,
                   y + cellSize / 2 );
      if ( !nd.isExpanded() )
        g1.drawLine( cellSize * nd.depth + cellSize / 2, y + clickSize / 2 + 2,
                     cellSize * nd.depth + cellSize / 2,
                     y + clickSize / 2 + clickSize - 2 );
    }
  }

  /**
   * Renders the visible rows into im1: it rebuilds v if flagged, reallocates the image when the
   * size or content width changed, clears it and draws rows from sbVPosition to visibleBottom.
   * visibleBottom adds one row for a partly shown last line, so a 300-pixel view draws 300 / 16 +
   * 1 = 19 rows.
   */
  public void drawTree(){
    Dimension   requestedSize;
    Font        ft;
    requestedSize = getSize();
    if ( needResetVector ) resetVector();
    if ( requestedSize.width != viewWidth ||
       requestedSize.height != viewHeight || g1 == null || sbHSize != newWidth) {
      sbHSize = newWidth;
      // The image is at least as wide as the component and widened to the content width, so
      // horizontal scrolling can reveal long rows.
      im1 = createImage(Math.max(sbHSize, requestedSize.width), requestedSize.height);
      if ( g1 != null ) g1.dispose();
      g1 = im1.getGraphics();
      viewWidth = requestedSize.width;
      viewHeight = requestedSize.height;
    }
    ft = getFont();
    if ( ft == null ) {
      ft =  new Font( "Serif", Font.PLAIN, 13 );
      g1.setFont( ft );
      setFont( ft );
    }
    if ( g1.getFont() == null ) g1.setFont( ft );
    fm = g1.getFontMetrics();
    g1.setColor( getBackground() );
    g1.fillRect( 0, 0, im1.getWidth( this ), requestedSize.height );

    int visibleBottom = sbVPosition + viewHeight / cellSize + 1;
    if ( visibleBottom > viewCount ) visibleBottom = viewCount;
    JvTreeNode found = null;
    int nextRoom;
    int nextLeft;
    JvTreeNode nd;
    
    // found ends up as the shallowest visible row; after the loop its ancestors' vertical lines
    // are drawn through the full height, because their own rows are scrolled off.
    if ( !v.isEmpty() )
      found = ( JvTreeNode )v.elementAt( sbVPosition );

    for ( int i = sbVPosition; i < visibleBottom; i++){
      nd = ( JvTreeNode )v.elementAt( i );
      nextLeft =  cellSize * ( nd.depth + 1 );
      nextRoom = cellSize * ( i - sbVPosition );
      g1.setColor( getForeground() );
      // Vertical connector from this row down toward its next sibling's row, when that sibling is
      // visible.
      if ( nd.sibling != null )
        if ( nd.isASiblingVisible() ){
          int j = v.indexOf( nd.sibling ) - i;
          if ( j > visibleBottom )
            j = visibleBottom;
          drawDotLine( nextLeft - cellSize / 2,
                       nextRoom + cellSize / 2,
                       nextLeft - cellSize / 2,
                       nextRoom + cellSize / 2 + j * cellSize );
        }
      // If this node's previous sibling lies above the first visible row, the connector is drawn
      // from the top edge down to this row.
      for ( int j = 0; j < i; j++){
        if ( ( (JvTreeNode)v.elementAt( j ) ).sibling == nd )
          if ( j < sbVPosition )
            drawDotLine( nextLeft - cellSize / 2, 0,
                         nextLeft - cellSize / 2,
                         nextRoom + cellSize / 2 );
      }
      // Short stub below an expanded node leading to its first child.
      if (nd.isExpanded() && nd.isAChildVisible())
        drawDotLine(nextLeft+cellSize/2, nextRoom+cellSize-2, 
                                             nextLeft+cellSize/2, nextRoom+cellSize+cellSize/2);
      g1.setColor( getForeground() );
      // Horizontal connector from the level's vertical line to the node.
      drawDotLine( nextLeft - cellSize / 2,
                   nextRoom + cellSize / 2,
                   nextLeft + cellSize / 2,
                   nextRoom + cellSize / 2 );
      drawNodeToggle( nd, nextLeft, nextRoom );
      Image img = nd.getImage();
      if ( img != null )
        g1.drawImage( img, nextLeft + imageInset, nextRoom, this );
      if ( nd.text != null )
        drawNodeText( nd, nextRoom, nd == selectedNode, false );
      if ( found.depth > nd.depth ) found = nd;
    }
    if ( found != null )
      for ( JvTreeNode pa = found.parent; pa != null; pa = pa.parent )
        if ( pa.sibling != null && pa.isASiblingVisible() )
          drawDotLine( cellSize * ( pa.depth + 1 ) - cellSize / 2, 0,
                       cellSize * ( pa.depth + 1 ) - cellSize / 2,
                       requestedSize.height );
    // Forces the next paint to rebuild v again.
    needResetVector = true;
  }

  /**
   * Rebuilds e first, then compares text with equals; nodes that are hidden, or inside a hidden
   * node, are not in e and are not found.
   */
  public boolean exists( String s ) {
    recount();
    if ( s == null ) return false;
    for (int i = 0; i < e.size(); i++) {
      JvTreeNode nd = ( JvTreeNode )e.elementAt( i );
      if ( nd.text != null && s.equals( nd.text ) ) return true;
    }
    return false;
  }

  /**
   * Compares by identity against the freshly rebuilt e.
   */
  public boolean exists( JvTreeNode n ) {
    recount();
    for (int i = 0; i < e.size(); i++) {
      if ( n == e.elementAt( i ) ) return true;
    }
    return false;
  }

  /**
   * Returns the count of leading spaces and tabs, which is the index of the first other character,
   * or -1 for null, empty or all-blank text. "  b" gives 2 and "\ta" gives 1, so a space and a tab
   * each count as one level.
   */
  protected int findLastPreSpace( String s ) {
    if ( s == null || s.length() <= 0 ) return -1;
    int len =  s.length();
    if ( s.charAt( 0 ) != ' ' && s.charAt( 0 ) != '\t') return 0;
    for ( int i = 1; i < len; i++ ) {
      if ( s.charAt( i ) != ' ' && s.charAt( i ) != '\t') return i;
    }
    return -1;
  }

  /**
   * Always the system highlight background, the same colour drawNodeText uses.
   */
  public Color getBgHilite() {
    return SystemColor.textHighlight;
  }

  public int getCount() {
    return count;
  }

  public Color getFgHilite() {
    return SystemColor.textHighlightText;
  }

  public synchronized Dimension getMinimumSize(){
    return new Dimension( 20, 40 );
  }

  /**
   * Reports the current size, raised to at least the 20 by 40 minimum; it does not depend on the
   * tree's content.
   */
  public synchronized Dimension getPreferredSize(){
    Dimension d = getSize();
    Dimension min = getMinimumSize();
    return new Dimension( Math.max( d.width, min.width ),
                          Math.max( d.height, min.height ) );
  }

  public JvTreeNode getRootNode() {
    return rootNode;
  }

  public JvTreeNode getSelectedNode(){
    return selectedNode;
  }

  /**
   * ItemSelectable result: a one-element array holding the selection, or null.
   */
  public Object[] getSelectedObjects(){
    if (selectedNode == null) return null;
    JvTreeNode[] result= new JvTreeNode[1];
    result[0] = selectedNode;
    return result;
  }

  public String getSelectedText(){
    if (selectedNode == null) return null;
    return selectedNode.getText();
  }

  /**
   * Lists every node, collapsed and hidden ones included, as its text preceded by one space per
   * depth level, the format parseTreeStructure reads. A root "a" with a child "b" gives {"a", "
   * b"}. Depths are recomputed from the root at 0.
   */
  public String[] getTreeStructure() {
    if ( rootNode == null ) return null;
    Vector v = new Vector( count );
    rootNode.depth = 0;
    vectorize( rootNode, false, false, v );
    int len = v.size();
    String[] ts = new String[len];
    String indent;
    JvTreeNode nd;
    for ( int i = 0; i < len; i++ ) {
      nd = ( JvTreeNode )v.elementAt( i );
      indent = "";
      for ( int j = 0; j < nd.depth; j++ ) indent = indent + ' ';
      ts[i] = indent + nd.text;
    }
    return ts;
  }

  public int getViewCount() {
    return viewCount;
  }

  /**
   * Copies the moved bar's value and redraws only when it actually changed, so redraw setting the
   * value itself causes no further redraw.
   */
  protected void handleAdjustmentEvent( AdjustmentEvent adjustmentevent) {
    if ( adjustmentevent.getAdjustable() == verticalScrollBar ) {
      if ( sbVPosition != verticalScrollBar.getValue() ) {
        sbVPosition = verticalScrollBar.getValue();
        triggerRedraw();
      }
    }
    else if ( adjustmentevent.getAdjustable() == horizontalScrollBar )
      if ( sbHPosition != horizontalScrollBar.getValue() ) {
        sbHPosition = horizontalScrollBar.getValue();
        triggerRedraw();
      }
  }

  /**
   * hasFocus must be set before drawing, since drawNodeText reads it to pick the highlight colours
   * for the selected row.
   */
  protected void handleFocusGained( FocusEvent focusevent ){
    hasFocus = true;
    if ( selectedNode != null && v != null )
      drawNodeText( selectedNode,
                    ( v.indexOf( selectedNode ) - sbVPosition ) *
                    cellSize, true, false );
  }

  protected void handleFocusLost( FocusEvent focusevent ){
    hasFocus = false;
    if ( selectedNode != null && v != null )
      drawNodeText( selectedNode,
                    ( v.indexOf( selectedNode ) - sbVPosition ) *
                    cellSize, true, false );
  }

  /*
   * ENTER may arrive as '\n' or as '\r'.
   */
  protected void handleKeyPressed( KeyEvent keyevent ){
    // -1 when the selection is not among the shown rows.
    int selected = v.indexOf( selectedNode );
    switch ( keyevent.getKeyCode() ){
      case KeyEvent.VK_ENTER:
      case 13:
        sendActionEvent();
        requestFocus();
        break;
      case KeyEvent.VK_LEFT:
        // Ctrl+Left scrolls left by sbHLineIncrement, stopping at 0: from 6 it goes to 2, then 0.
        if ( keyevent.isControlDown()){
          if (sbHPosition > 0){
            sbHPosition = Math.max( sbHPosition - sbHLineIncrement, 0 );
            horizontalScrollBar.setValue( sbHPosition );
            repaint();
          }
          break;
        }
        // Left on an expanded node collapses it; when a node is not expanded the case falls
        // through to Up.
        if ( selectedNode.isExpanded() ) {
          selectedNode.toggle();
          if ( itemListener != null ) {
            itemListener.itemStateChanged( new ItemEvent( this, NODE_TOGGLED,
                                 selectedNode,
                                 selectedNode.isExpanded ?
                                 NODE_EXPANDED : NODE_COLLAPSED ) );
            triggerRedraw();
          }
          break;
        }
        // a collapsed node moves the selection up
      case KeyEvent.VK_UP:
        // Up stops at the first row.
        if ( selected > 0 ) {
          selected--;
          setSelectedNode( ( JvTreeNode )v.elementAt( selected ) );
          requestFocus();
        }
        break;
      case KeyEvent.VK_RIGHT:
        if ( keyevent.isControlDown()){
          // On isSun1_1 runtimes the visible width is taken off the maximum: a maximum of 500,
          // width 300 and a 16-pixel vertical bar give 500 - 284 = 216.
          int maxScrollingValue = horizontalScrollBar.getMaximum() - 
                             ( ( isSun1_1 ) ?
                                 getSize().width - sbVWidth:
                                 0 );
          if (sbHShow && sbHPosition < maxScrollingValue){
            sbHPosition = Math.min( sbHPosition + sbHLineIncrement,
                                    maxScrollingValue );
            horizontalScrollBar.setValue( sbHPosition );
            repaint();
          }
          break;
        }
        // Right on a collapsed expandable node expands it and sends an action event. An expanded
        // node falls through to Down, and a leaf does nothing.
        if ( selectedNode.isExpandable() && !selectedNode.isExpanded()   ) {
          selectedNode.toggle();
          sendActionEvent();
          if ( itemListener != null ) {
            itemListener.itemStateChanged( new ItemEvent( this, NODE_TOGGLED,
                                  selectedNode,
                                  selectedNode.isExpanded ?
                                      NODE_EXPANDED : NODE_COLLAPSED ) );
            triggerRedraw();
          }
          break;
        }
        if ( !selectedNode.isExpandable() ) break;
        // an expanded node moves the selection down
      case KeyEvent.VK_DOWN:
        // Down stops at the last row, viewCount - 1.
        if ( selected < viewCount - 1 ) {
          selected++;
          setSelectedNode( ( JvTreeNode )v.elementAt( selected ) );
          requestFocus();
        }
        break;
      default:
    }
  }

  /**
   * Maps y to a row of v: y / cellSize + sbVPosition, so y 37 with sbVPosition 5 gives row 7.
   * Presses below the last row are ignored. A press inside the row's toggle box toggles the node;
   * any other press selects it, and a second press on the same node within doubleClickResolution
   * milliseconds also toggles. timeMouseDown keeps the time of the press that started the pair.
   */
  protected void handleMousePressed( MouseEvent mouseevent ) {
    requestFocus();
    int x = mouseevent.getX();
    int y = mouseevent.getY();
    final int room = y / cellSize + sbVPosition;
    if ( room > viewCount - 1 ) return;
    JvTreeNode oldNode = selectedNode;

    JvTreeNode newNode = ( JvTreeNode )v.elementAt( room );
    int depth = newNode.getDepth();
    boolean isInToggle = new Rectangle( cellSize * depth + cellSize / 4,
                                        ( room - sbVPosition ) * cellSize +
                                          clickSize / 2,
                                        clickSize, clickSize ).contains( x, y );
    if ( isInToggle ) {
      newNode.toggle();
      // v must be current here so the contains test below sees whether the selection was inside
      // the collapsed branch; if so the selection moves to the toggled node.
      resetVector(); // rebuild the visible node list
      if ( !newNode.isExpanded() && !v.contains( selectedNode ) ) {
        setSelectedNode( newNode );
      }
      triggerRedraw();
      invalidate();
      sendActionEvent();
      if ( itemListener != null )
        itemListener.itemStateChanged( new ItemEvent( this, NODE_TOGGLED,
                                 newNode,
                                 newNode.isExpanded ?
                                 NODE_EXPANDED : NODE_COLLAPSED ) );
    }
    else {
      setSelectedNode( newNode );
      mouseevent.getWhen();
      if ( newNode == oldNode &&
           ( mouseevent.getWhen() - timeMouseDown ) < doubleClickResolution ) {
        newNode.toggle();
        resetVector();
        triggerRedraw();
        invalidate();
        sendActionEvent();
        if ( itemListener != null ) itemListener.itemStateChanged
           ( new ItemEvent( this, NODE_TOGGLED, newNode,
                            newNode.isExpanded ?
                            NODE_EXPANDED : NODE_COLLAPSED ) );
      }
      else timeMouseDown = mouseevent.getWhen();
    }
  }

  protected void handleMouseReleased(MouseEvent mouseevent){
  }

  /**
   * Returns without change when either node is null, when refNode is not among the non-hidden
   * nodes, or when relation is none of the three codes.
   */
  public void insert( JvTreeNode node, JvTreeNode refNode, int relation ) {
    if ( node == null || refNode == null ) return;
    if ( !exists( refNode ) ) return;
    switch ( relation ){
      case CHILD:
        addChild( node, refNode );
        return;
      case NEXT:
        addSibling( node, refNode, false );
        return;
      case LAST:
        addSibling( node, refNode );
        return;
    }
  }

  public boolean isFocusTraversable() {
    return true;
  }

  public synchronized Dimension minimumSize() {
    return getMinimumSize();
  }

  /**
   * Factory used by parseTreeStructure; subclasses can override it to build their own node type.
   */
  protected JvTreeNode newTreeNode( String s, JvTreeView p ){
    return new JvTreeNode( s, p );
  }

  /**
   * Redraws im1 when flagged or resized, then translates by -sbHPosition. The clear and clip
   * rectangles add sbHPosition back so they cover the visible area minus the bar strips. The
   * corner where both bars meet is filled light grey.
   */
  protected void onPaint( JvGraphics g ){
    Dimension d = getSize();
    if ( redrawTriggered ||
         d.width != viewWidth || d.height != viewHeight ){
      redraw( ( JvGraphics )g );
    }
    
    g.translate( -sbHPosition, 0 );
    g.clearRect( sbHPosition, 0, d.width - sbVWidth, d.height - sbHHeight );
    if ( sbVShow && sbHShow ) {
        g.setColor(Color.lightGray);
        g.fillRect( sbHPosition + d.width - sbVWidth, d.height - sbHHeight, sbVWidth, sbHHeight);
    }
    g.clipRect( sbHPosition, 0, d.width - sbVWidth, d.height - sbHHeight );
    g.drawImage( im1, 0, 0, this);
  }

  /**
   * Builds the tree from lines whose leading spaces or tabs give the
   * depth of each node. A line one level deeper than the last node on
   * the path becomes its child, otherwise it becomes that node's next
   * sibling.
   */
  protected void parseTreeStructure( String[] ts ) throws 
         InvalidTreeNodeException{

    // For each line the indent gives the depth. The search starts at the last top-level node and
    // descends through last children for up to numSpace - 1 levels, stopping early where a node
    // has none. For "a", " b", "  c", " d": c descends to b and becomes b's child, while d starts
    // at a and is appended as a's child after b. An indent more than one level deeper, like "a"
    // then "  b", throws NoParent.
    for ( int i = 0; i < ts.length; i++ ) {
      final String s = ts[i];
      int numSpace = findLastPreSpace( s );
      if ( numSpace == -1 )
        throw new InvalidTreeNodeException( "parseTreeStructure: " +
                                            "EmptyStrings" );
      JvTreeNode newNode = newTreeNode( s.trim(), this );
      newNode.setDepth( numSpace );
      if ( rootNode != null ) {
        JvTreeNode nd = rootNode;
        while ( nd.sibling != null ) {
          nd = nd.sibling;
        }
        /*
         * find the last node on the path down to the wanted depth,
         * so newNode can be placed as its child or next sibling
         */
        for ( int j = 1; j < numSpace; j++ ) {
          JvTreeNode tmp = null;
          if ( nd.childCount > 0 ) {
            tmp = nd.child;
            while ( tmp.sibling != null ){
              tmp = tmp.sibling;
            }
          }
          if (tmp == null) break;
          nd = tmp;
        }
        int deltaDepth = numSpace - nd.getDepth();
        if ( deltaDepth > 1 )
          throw new InvalidTreeNodeException( "parseTreeStructure: " +
                                              "NoParent" + s.trim() );
        else if ( deltaDepth == 1 ) {
          insert( newNode, nd, CHILD );
        }
        else
          insert( newNode, nd, NEXT );
      }
      else {
        // The first line must have no indent.
        if ( numSpace != 0 )
          throw new InvalidTreeNodeException( "parseTreeStructure: " +
                                              "NoRootLevelNode" );
        else
          append( newNode );
      }
    }
  }

  public synchronized Dimension preferredSize() {
    return getPreferredSize();
  }

  public void printTree( JvTreeNode node ) {
    printTree( node, false);
  }

  /**
   * Prints node, its subtree and all following siblings, depth first, indenting two spaces per
   * level when indent is set; depths are the ones last computed.
   */
  public void printTree( JvTreeNode node, boolean indent ) {
    if ( node == null ) return;
    String tmp = new String();
    if (indent){
      for (int i = 0; i < node.depth; i++) tmp = "  " + tmp;
    }
    System.out.println( tmp + node.text );
    printTree( node.child, indent );
    printTree( node.sibling, indent );
  }

  /**
   * Rebuilds e and count from the root and resets depths; count includes hidden nodes while e
   * leaves them out.
   */
  protected void recount() {
    count = 0;
    e = new Vector();
    if ( rootNode != null ) {
      rootNode.depth = 0;
      traverse( rootNode );
    }
  }

  /**
   * Defers the work to the next paint.
   */
  public void redraw() {
    triggerRedraw();
  }

  /**
   * Called from onPaint with the graphics being painted to; lays out
   * the scroll bars and redraws the tree image.
   */
  public void redraw(JvGraphics g) {
    // Lays out both bars, then draws. linesShowing is the number of whole rows above the
    // horizontal bar; a 200-pixel height with no bar gives 12. With 20 rows the vertical bar
    // appears and sbVPosition is clamped to at most 8. sbHHeight comes from the previous pass
    // because the horizontal decision is made afterwards. The horizontal bar appears when the
    // widest row exceeds the width left beside the vertical bar.
    Dimension d = getSize();
    redrawTriggered = false;
    // Either v is rebuilt now, or the flag is set so drawTree below rebuilds it.
    if ( needResetVector ) resetVector();
    else needResetVector = true;
    newWidth = compWidth(g);
    int linesShowing = ( d.height - sbHHeight ) / cellSize;
    if ( viewCount > linesShowing ) {
      sbVShow = true;
      sbVWidth = verticalScrollBar.getPreferredSize().width;
      // A shorter list pulls the position back so that its last row ends the view.
      sbVPosition = Math.min( sbVPosition, viewCount - linesShowing );
    }
    else {
      sbVShow = false;
      sbVWidth = 0;
      sbVPosition = 0;
    }
    if (newWidth > d.width - sbVWidth) {
      sbHShow = true;
      sbHHeight = horizontalScrollBar.getPreferredSize().height;
    }
    else {
      sbHShow = false;
      sbHHeight = 0;
      sbHPosition = 0;
    }
    drawTree();
    if (sbVShow) {
      verticalScrollBar.setBounds
              ( d.width - sbVWidth, 0, sbVWidth, d.height - sbHHeight );
      // Paging keeps one row in view; the range is viewCount rows with linesShowing visible.
      verticalScrollBar.setBlockIncrement( linesShowing - 1);
      verticalScrollBar.setMaximum( viewCount );
      verticalScrollBar.setValue( sbVPosition );
      verticalScrollBar.setVisibleAmount( linesShowing );
      ( ( Component )verticalScrollBar ).setVisible( true );
    }
    else {
      ( ( Component ) verticalScrollBar ).setVisible( false );
    }
    if (sbHShow) {
      horizontalScrollBar.setBounds
		          ( 0, d.height - sbHHeight, d.width - sbVWidth, sbHHeight );
      // The range is the content width in pixels, with a page the size of the visible width.
      horizontalScrollBar.setBlockIncrement( d.width - sbVWidth );
      horizontalScrollBar.setUnitIncrement( sbHLineIncrement );
      horizontalScrollBar.setMaximum( newWidth );
      horizontalScrollBar.setVisibleAmount( d.width - sbVWidth );
      ( ( Component ) horizontalScrollBar ).setVisible( true );
    }
    else ( ( Component ) horizontalScrollBar ).setVisible( false );
  }

  /**
   * Removes the first non-hidden node whose text equals s in traversal order and returns it, or
   * null; s must be non-null.
   */
  public JvTreeNode remove( String s ) {
    recount();
    for ( int i = 0; i < e.size(); i++ ) {
      JvTreeNode nd = ( JvTreeNode )e.elementAt( i );
      if ( nd.text != null && s.equals( nd.text ) ) {
        remove( nd );
        redrawTriggered = true;
        return nd;
      }
    }
    return null;
  }

  /**
   * A selected node first hands the selection to the row above it, or to row 1 when it is on row 0
   * and there is one; v still contains the node at this point. The node is then unlinked from its
   * parent's child chain or from the top-level chain, taking its subtree with it. A parent left
   * without children is collapsed, and recount updates count and e.
   */
  public void remove( JvTreeNode node ) {
    if ( !exists( node ) ) return;
    if ( node == selectedNode ){
      int selected = v.indexOf( selectedNode );
      if ( selected == -1 )
        selected = e.indexOf( selectedNode );
      // Clamps an index taken from e to the last shown row.
      if ( selected > viewCount - 1 ) selected = viewCount - 1;

      if ( selected > 0 )
        setSelectedNode( ( JvTreeNode )v.elementAt( selected - 1 ) );
      else
        if ( viewCount > 1 )
          setSelectedNode( ( JvTreeNode )v.elementAt( 1 ) );
    }
    if ( node.parent != null ) {
      if ( node.parent.child != node ) {
        JvTreeNode nd = node.parent.child;
        while ( nd.sibling != node )
          nd = nd.sibling;
        if ( node.sibling != null ) nd.sibling = node.sibling;
        else nd.sibling = null;
      }
      else if ( node.sibling != null ) node.parent.child = node.sibling;
      else {
        node.parent.child = null;
        node.parent.collapse();
      }
    }
    else{ // it's a root level node
      if ( node != rootNode ) {
        JvTreeNode nd = rootNode;
        while ( nd.sibling != node )
          nd = nd.sibling;
        if ( node.sibling != null ) nd.sibling = node.sibling;
        else nd.sibling = null;
      }
      else{
        if (node.sibling == null) rootNode = null;
        else rootNode = node.sibling;
      }
    }
    recount();
    redrawTriggered = true;
  }

  public synchronized void removeActionListener( ActionListener l ) {
    actionListener = AWTEventMulticaster.remove( actionListener, l );
  }

  public synchronized void removeItemListener( ItemListener l ) {
    itemListener = AWTEventMulticaster.remove(itemListener, l);
  }

  /**
   * Detaches each adapter and nulls its field so a later addNotify registers fresh ones.
   */
  public synchronized void removeNotify(){
    if (mouse != null){
      removeMouseListener(mouse);
      mouse = null;
    }
    if (key != null){
      removeKeyListener(key);
      key = null;
    }
    if (adjustment != null){
      verticalScrollBar.removeAdjustmentListener(adjustment);
      horizontalScrollBar.removeAdjustmentListener(adjustment);
      adjustment = null;
    }
    if (focus != null){
      removeFocusListener(focus);
      focus = null;
    }
    super.removeNotify();
  }

  public void removeSelected() {
    if ( selectedNode != null ) remove ( selectedNode );
  }

  /**
   * Redraws the whole view, rebuilding the visible node list first
   * when resetVector is true.
   */
  public void repaint( boolean resetVector ) {
    if ( resetVector ) needResetVector = true;
    triggerRedraw();
  }

  /**
   * Rebuilds v from the expanded, non-hidden nodes, resetting depths from the root at 0. With
   * count below 1 it leaves v empty and viewCount 0.
   */
  protected void resetVector() {
    v = new Vector( count );
    viewWidest = 30;
    if ( count < 1 ) {
      viewCount = 0;
      return;
    }
      rootNode.depth = 0;
    vectorize( rootNode, true, true, v );
    viewCount = v.size();
    needResetVector = false;
  }

  /**
   * Uses the selected node's text as the command string, so a selection is required whenever an
   * action listener is registered.
   */
  protected void sendActionEvent() {
    if (actionListener != null){
      actionListener.actionPerformed( new ActionEvent( this,
                                           ActionEvent.ACTION_PERFORMED,
                                           new String( selectedNode.getText() ) ) );
    }
  }

  /**
   * Ignores layout managers so the null layout from the constructor stays; redraw positions the
   * scroll bars itself.
   */
  public void setLayout (LayoutManager layoutmanager) {
  }

  /**
   * null clears the selection, erasing its box with hollow and firing DESELECTED. Choosing the
   * current node does nothing and fires nothing. Otherwise both rows are redrawn into im1,
   * DESELECTED for the old node precedes SELECTED for the new one, and the view scrolls by one row
   * when the new row is above the top or at or past the last fully shown row.
   */
  public void setSelectedNode( JvTreeNode node ){
    if ( node == null ) {
      if ( selectedNode != null ) {
        drawNodeText( selectedNode,
                      ( v.indexOf( selectedNode ) - sbVPosition ) *
                      cellSize, true, true );
        if ( itemListener != null )
          itemListener.itemStateChanged(new ItemEvent( this,
                                         ItemEvent.ITEM_STATE_CHANGED,
                                         selectedNode,
                                         ItemEvent.DESELECTED ) );
        selectedNode = null;
      }
      return;
    }

    if ( node == selectedNode ) return;

    JvTreeNode oldNode = selectedNode;
    selectedNode = node;
    
    if ( oldNode != null ) {
      drawNodeText( oldNode,
                    ( v.indexOf( oldNode ) - sbVPosition ) *
                    cellSize, true, false );
    }

    drawNodeText( selectedNode,
                  ( v.indexOf( selectedNode ) - sbVPosition ) *
                  cellSize, true, false );
    int i = v.indexOf( selectedNode );
    if ( itemListener != null ) {
      if ( oldNode != null ) {
        itemListener.itemStateChanged( new ItemEvent( this,
                                         ItemEvent.ITEM_STATE_CHANGED,
                                         oldNode,
                                         ItemEvent.DESELECTED ) );
      }
      itemListener.itemStateChanged( new ItemEvent( this,
                                         ItemEvent.ITEM_STATE_CHANGED,
                                         selectedNode,
                                         ItemEvent.SELECTED ) );
    }

    // A 300-pixel view shows (300 - 8) / 16 = 18 full rows, so from sbVPosition 0 selecting row 18
    // scrolls to 1; the single-row step suits arrow-key moves.
    if ( i < sbVPosition){
      sbVPosition -= 1;
      verticalScrollBar.setValue( sbVPosition );
      triggerRedraw();
    }
    else if ( i >= sbVPosition + ( viewHeight - cellSize / 2 ) / cellSize ) {
      sbVPosition += 1;
      verticalScrollBar.setValue( sbVPosition );
      triggerRedraw();
    }
    else repaint();
  }

  /**
   * null or empty input clears the tree. Otherwise root and selection are dropped and the lines
   * parsed; a parse error is printed, and nodes added before the failing line stay.
   */
  public void setTreeStructure( String[] ts ) {
    if ( ts == null || ts.length == 0 ) clear();
    else {
      selectedNode = null;
      rootNode = null;
      try{
        parseTreeStructure( ts );
      }catch( InvalidTreeNodeException ex){
        System.err.println( ex );
      }
      triggerRedraw();
      invalidate();
    }
  }

  /**
   * Counts each node reached and adds each non-hidden one to e, setting depths on the way. A
   * hidden node's children are neither counted nor added, but its siblings still are.
   */
  protected void traverse( JvTreeNode parent ){
    count ++;
    if ( ! parent.isHidden() ) {
      e.addElement( parent );
      if ( parent.child != null ) {
        parent.child.depth = parent.depth + 1;
        traverse( parent.child );
      }
    }
    if ( parent.sibling != null ) {
      parent.sibling.depth = parent.depth;
      traverse( parent.sibling );
    }
  }

  /**
   * The flag makes onPaint call redraw; repaint schedules that paint.
   */
  public void triggerRedraw(){
    redrawTriggered = true;
    repaint();
  }

  /**
   * Collects parent, its descendants and following siblings into list,
   * descending only into expanded nodes when expandedOnly is set and
   * skipping hidden nodes when excludeHidden is set.
   */
  protected void vectorize( JvTreeNode parent,
                    boolean expandedOnly,
                    boolean excludeHidden,
                    Vector list ) {
    if ( parent == null ) return;
    if ( !excludeHidden || !parent.isHidden() ) {
      list.addElement( parent );
      // With expandedOnly false every node with a child is descended into; with it true only
      // expanded nodes are. Child depths are set before the recursion.
      if ( ( !expandedOnly && parent.child != null ) || parent.isExpanded() ) {
        parent.child.depth = parent.depth + 1;
        vectorize( parent.child, expandedOnly, excludeHidden, list );
      }
    }
    if ( parent.sibling != null ) {
      parent.sibling.depth = parent.depth;
      vectorize( parent.sibling, expandedOnly, excludeHidden, list );
    }
  }

  /**
   * Searches only the rows in v, i.e. nodes inside expanded branches, whatever the scroll
   * position.
   */
  boolean viewable( String s ) {
    if ( s == null ) return false;
    for ( int i = 0; i < viewCount; i++ ) {
      JvTreeNode nd = ( JvTreeNode )v.elementAt( i );
      if ( nd.text != null && s.equals( nd.text ) ) return true;
    }
    return false;
  }

  boolean viewable( JvTreeNode n ) {
    for ( int i = 0; i < viewCount; i++ ) {
      if ( n == v.elementAt( i ) ) return true;
    }
    return false;
  }

  /**
   * A non-static inner class, so it calls handleAdjustmentEvent on the enclosing view; Focus, Key
   * and Mouse are static and hold the view in a field.
   */
  class Adjustment implements AdjustmentListener, Serializable{
     public void adjustmentValueChanged( AdjustmentEvent adjustmentevent ) {
       handleAdjustmentEvent( adjustmentevent );
     }
  }

  /**
   * Forwards focus changes to the view so it can redraw the selected row.
   */
  static class Focus	extends FocusAdapter implements Serializable{
    JvTreeView view;
    public void focusGained( FocusEvent focusevent ){
      view.handleFocusGained( focusevent );
    }
    public void focusLost( FocusEvent focusevent ){
      view.handleFocusLost( focusevent );
    }
    Focus( JvTreeView v ){ view = v; }
  }

  /**
   * Forwards key presses; released and typed keys are ignored.
   */
  static class Key extends KeyAdapter implements Serializable{
    JvTreeView view;
    public void keyPressed	(KeyEvent keyevent) {
      view.handleKeyPressed( keyevent );
    }
    Key( JvTreeView pt){
      view = pt;
    }
  }

  /**
   * Forwards presses and releases; handleMouseReleased does nothing here.
   */
  static class Mouse extends MouseAdapter implements Serializable{
    JvTreeView view;
    public void mousePressed( MouseEvent mouseevent ) {
      view.handleMousePressed( mouseevent );
    }
    public void mouseReleased( MouseEvent mouseevent ) {
      view.handleMouseReleased( mouseevent );
    }
    Mouse( JvTreeView pt ) {
      view = pt;
    }
  }

}
