/*
 * Builds a help browser with a tree on the left and an image view above scrollable text on the
 * right. At construction, init loads icons and reads the outline resource into two parallel
 * vectors: indented labels and JvHelpTag link pairs. parseTreeStructure turns those into tree
 * nodes nested by leading whitespace, and a fixed "Beans" branch with four category nodes is
 * appended after them. The add*Info methods hang introspected bean nodes under those categories.
 * itemStateChanged fills the text and image from whichever data object the selected node carries:
 * a help tag, a bean tag or a property descriptor.
 */
package jive.help;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StreamTokenizer;
import java.util.StringTokenizer;
import java.util.Vector;

import jive.UI.InvalidTreeNodeException;
import jive.UI.JvSplitPanel;
import jive.UI.JvTreeNode;
import jive.UI.JvTreeView;
import jive.awt.JvComponent;
import jive.awt.JvGraphics;
import jive.awt.JvImageView;

/**
 * JvHelpPanel - Main panel
 */

public class JvHelpPanel extends JvComponent implements ItemListener {
String path = "/JiveHelp/JIVE.HELP";
JvTreeNode beansNode, widgetsNode, liteWidgetsNode, stuffsNode,specialBeansNode;
/**
 * Filled by loadStructure and consumed in step with hrefs; index i of each describes the same
 * line.
 */
Vector labels = new Vector(); //(elements labels)
Vector hrefs = new Vector(); //(elemets references)
int elements ;
JvTreeView tree;
JvHelpText text;
JvImageView imageView; //(image viewer)
Image openNode = null;
Image closeNode = null;
Image openBean = null;
Image closeBean = null;
public JvHelpPanel() {
	super();
	setLayout(new BorderLayout());
	tree = new JvTreeView();
	tree.setDoubleBuffering(true);
	text = new JvHelpText();
	JvSplitPanel split = new JvSplitPanel(1,true,8);
	add("Center",split);
	split.addPane(tree);
	JvSplitPanel rightSplit = new JvSplitPanel (0,true,8);
	imageView = new JvImageView();
	imageView.setPreferredSize(new Dimension(64,64));
	rightSplit.addPane(imageView);
	rightSplit.addPane(text);
	rightSplit.addPane(null);
	split.addPane(rightSplit);
	split.addPane(null);
	init();
	}
/**
 * Each add*Info method introspects the class at once and labels the node with the class name,
 * which setBeanTag replaces with the bean's display name when introspection worked; the five
 * differ only in the parent category node.
 */
public void addBeanInfo(String className) {
	JvBeanTag beanTag = new JvBeanTag(className);
	JvBeanNode newNode = new JvBeanNode(className,closeBean,openBean,tree);
	newNode.setBeanTag(beanTag);
	tree.addChild(newNode,this.beansNode);
	}
public void addLiteWidgetInfo(String className) {
	JvBeanTag beanTag = new JvBeanTag(className);
	JvBeanNode newNode = new JvBeanNode(className,closeBean,openBean,tree);
	newNode.setBeanTag(beanTag);
	tree.addChild(newNode,this.liteWidgetsNode);
	}
public void addSpecialBeanInfo(String className) {
	JvBeanTag beanTag = new JvBeanTag(className);
	JvBeanNode newNode = new JvBeanNode(className,closeBean,openBean,tree);
	newNode.setBeanTag(beanTag);
	tree.addChild(newNode,this.specialBeansNode);
	}
public void addStuffInfo(String className) {
	JvBeanTag beanTag = new JvBeanTag(className);
	JvBeanNode newNode = new JvBeanNode(className,closeBean,openBean,tree);
	newNode.setBeanTag(beanTag);
	tree.addChild(newNode,this.stuffsNode);
	}
public void addWidgetInfo(String className) {
	JvBeanTag beanTag = new JvBeanTag(className);
	JvBeanNode newNode = new JvBeanNode(className,closeBean,openBean,tree);
	newNode.setBeanTag(beanTag);
	tree.addChild(newNode,this.widgetsNode);
	}
/**
 * Returns the index of the first non-blank character when the text starts with a space or tab, 0
 * when it does not, and -1 for null, empty or all-blank text. Tabs and spaces each count as one,
 * so "  Intro" gives 2, "Intro" gives 0 and "   " gives -1.
 */
protected int findLastPreSpace(String rawText) {
	if(rawText == null || rawText.length() <=0) return -1;
	int length = rawText.length();
	if(rawText.charAt(0)==' ' || rawText.charAt(0) =='\t') {
		for(int i=1 ; i < length;i++) {
			if(rawText.charAt(i)!=' ' && rawText.charAt(i)!='\t') 
				return i;
			//_if
			}
		//_for
		return -1;
		}
	//_if	
	return 0;
	}
public String getAppletInfo() {
	return "tree.TreeNavigator";
	}
public Insets getInsets() {
	// The 4-pixel insets keep the layout's children inside the border drawn by onPaint.
	return new Insets(4,4,4,4);
	}
private void handleException(Throwable e) {
	}
private void init() {
	// Node icons must be loaded before parsing, because parseTreeStructure gives top-level nodes
	// closeNode and openNode.
	closeNode = loadImageResource("/images.ds/node.closed.gray.16.gif");
	openNode = loadImageResource("/images.ds/node.opened.gray.16.gif");
	closeBean = loadImageResource("/images.ds/close.bean.gray.16.gif");
	openBean = loadImageResource("/images.ds/open.bean.gray.16.gif");
	try {
		if(path != null) {
			loadStructure(path);
			try {
				parseTreeStructure(tree,labels,hrefs);
				// The vectors are dropped only after a successful parse; after an
				// InvalidTreeNodeException they keep their contents.
				labels = null;
				hrefs = null;
				}
			catch(InvalidTreeNodeException ie) {
				System.err.println(ie.toString());
				}
			// Registered inside the try, so anything thrown earlier in this block also skips
			// listener registration.
			tree.addItemListener(this);
			}
		else {
			System.err.println("config file is not defined");
			}
		//_if
		}
	catch(Throwable e) {
		handleException(e);
		}
	//_try 
	beansNode = new JvTreeNode("Beans" ,closeNode,openNode,tree);
	// Appended after the parsed outline, so "Beans" becomes the last top-level node, with the four
	// categories below it that the add*Info methods target.
	tree.append(beansNode);
	widgetsNode = new JvTreeNode("Widgets",closeNode,openNode,tree);
	tree.addChild(widgetsNode,beansNode);
	liteWidgetsNode = new JvTreeNode("Lite widgets",closeNode,openNode,tree);
	tree.addChild(liteWidgetsNode,beansNode);
	stuffsNode = new JvTreeNode("Stuffs",closeNode,openNode,tree);
	tree.addChild(stuffsNode,beansNode);
	specialBeansNode = new JvTreeNode("Ohter beans",closeNode,openNode,tree);
	tree.addChild(specialBeansNode,beansNode);
	}
public void itemStateChanged(ItemEvent e) {
	// Only selections are handled, and text and image are cleared first so that nothing from the
	// previous node lingers.
	if(e.getStateChange() == ItemEvent.SELECTED) {
		text.setText("");
		imageView.setImage(null); //(unload image if exist)
		JvTreeNode selected = (JvTreeNode)e.getItem();
		if(selected != null) {
			Object o = selected.getDataObject();
			if(o != null) {
				// The three data types are unrelated, so at most one branch runs; other objects,
				// such as the Boolean placeholder under bean nodes, leave the panes empty.
				if(o instanceof JvHelpTag) {
					JvHelpTag tag = (JvHelpTag)selected.getDataObject();
					loadInfo(tag.name); //(urls must be defined in .HELP)
					loadImage(tag.image);
					}
				//_if 
				if(o instanceof JvBeanTag && ((JvBeanTag)o).descriptor != null) {
					JvBeanTag beanTag = (JvBeanTag)selected.getDataObject();
					text.setText(beanTag.descriptor.getShortDescription());
					Image icon = beanTag.beanInfo.getIcon(BeanInfo.ICON_COLOR_32x32);
					imageView.setImage(icon);
					}
				//_if 
				if(o instanceof PropertyDescriptor) {
					PropertyDescriptor propertyTag = (PropertyDescriptor)selected.getDataObject();
					text.setText(propertyTag.getShortDescription());
					}
				}
			//_if 
			}
		//_if 
		}
	//_if 
	}
private void loadImage(String imageURL) {
	imageView.setImage(null); //(unload image if exist)
	Image image = loadImageResource(imageURL);
	imageView.setImage(image);
	}
/**
 * Reads the whole classpath resource, appending "\n" after every line, blank lines included. A
 * missing resource or read error is shown in the text pane as the exception text followed by the
 * path.
 */
private void loadInfo(String filePath) {
	if(filePath == null) return;
	if(filePath.equals("")) return;
	try {
		InputStream stream = getClass().getResource(filePath).openStream();
		InputStreamReader isr = new InputStreamReader(stream);
		BufferedReader reader =  new BufferedReader(isr);
		String newLine = "";
		String retValue = "";
		while( (newLine = reader.readLine() ) != null ) {//(accept empty lines)
			retValue += newLine + "\n";
			}
		//_while
		reader.close();	
		text.setText(retValue);
		}
	catch(Exception ex) {
		text.setText(ex.toString() + " for - " + filePath);
		}
	//_try 
	}
/**
 * Reads the outline resource into labels and hrefs, one entry pair per word token.
 */
private void loadStructure(String filePath) {
	BufferedReader reader = null;
	InputStream stream ;
	try {
		stream = getClass().getResource(filePath).openStream();
		InputStreamReader isr = new InputStreamReader(stream);
		reader =  new BufferedReader(isr);
		}
	catch(Exception ex) {
		}
	//_try 
	StreamTokenizer stk = new StreamTokenizer(reader);
	stk.eolIsSignificant(true); //(return end-of-line)
	// After the reset, only characters 32 to 125 and tab are word characters. Each run of them,
	// normally a whole line with its leading spaces kept for depth, comes back as one word token;
	// any other character ends the word and is returned on its own and ignored.
	stk.resetSyntax();
	stk.wordChars(32,125); 
	stk.wordChars('\t','\t');
	int token;
	try {
		token = stk.nextToken();
		while (token != StreamTokenizer.TT_EOF) {
			switch(token) {
				case StreamTokenizer.TT_NUMBER :
					break;
				case StreamTokenizer.TT_WORD :
					// line format: label#infoPath#imagePath
					String str = stk.sval;
					// A line splits on '#' into label, help-file path and image path, and missing
					// parts stay null. For example, "  Intro#a.txt#a.gif" gives the label "
					// Intro", name "a.txt" and image "a.gif".
					StringTokenizer st2 = new StringTokenizer(str,"#");
					String label = st2.nextToken();
					labels.addElement(label);
					String file = null;
					String reference = null;
					if(st2.hasMoreTokens()) {
						reference = st2.nextToken();
						}
					if(st2.hasMoreTokens()) {
						file = st2.nextToken();
						}
					JvHelpTag tag = new JvHelpTag();
					tag.name = reference;
					tag.image = file;
					// Added once per label, so the two vectors keep equal length.
					hrefs.addElement(tag);
					break;
				case StreamTokenizer.TT_EOL:
					//(do nothing)
					break;
				case '/':
					break;
					default:
					break;
				}  
			//_switch
			int currentLine = stk.lineno();
			token = stk.nextToken();
			} //_while
		}
	catch(IOException ioex) {
		String err = ioex.toString();
		System.err.println(err);
		}
	finally {
		if(reader != null) {
			try {
				reader.close();
				}
			catch(IOException cex) {
				}
			}
		}
	//_try 
	}
/**
 * Paints a 3D border over the full component area.
 */
protected void onPaint(JvGraphics _g) {
	Dimension dim = getSize();
	_g.jvDraw3DBorder(new Rectangle( 0,0,dim.width,dim.height),getBackground(),false);
	}
/**
 * Depth is the number of leading whitespace characters, and nodes are placed by walking down the
 * current last branch of the tree.
 */
protected void parseTreeStructure(JvTreeView tree,Vector labels,Vector hrefs) throws InvalidTreeNodeException { 
/*** LOGIC 	
	- get the last common space count
		- if the space is zero the current node is the root node.
		- if the space is n+1 the current node is the child of lastNode.
		- if the space count is greater than the children list of the last node,
		  throw exception. 
		- if the space count is equal the preceding element count level,
		  it is a sibling node. so add as siblig.
		- if the space count is smaller than the preceding element count level,
		  it is a child node of a parent node search correct place in the tree.*/
	JvTreeNode lastNode, newNode;
	int currentIdentCount;
	for(int i=0; i < labels.size();i++) {
		String currentLabel = (String)labels.elementAt(i);
		currentIdentCount = findLastPreSpace(currentLabel);
		// Rejects the whole rest of the outline; nodes already inserted stay in the tree.
		if(currentIdentCount ==  -1) {
			throw new InvalidTreeNodeException("parseTreeStructure: EmptyStrings");
			}
		// Only unindented entries get folder icons.
		if(currentIdentCount == 0) { //(root node)
			newNode = new JvTreeNode(currentLabel.trim(),closeNode,openNode,tree);
			}
		else { //(child,sibling or parent)
			newNode = new JvTreeNode(currentLabel.trim(),tree);
			}
		//_if 
		newNode.setDataObject(hrefs.elementAt(i));
		// Stored so that later lines can compare their indent with this node's level.
		newNode.setDepth(currentIdentCount);
		if(tree.getRootNode() != null) {//(search for correct sibling level)
			lastNode = tree.getRootNode();
			while(lastNode.getSibling() != null) {//--- get last sibling
				lastNode = lastNode.getSibling();
				}
			//_while 
			int currentLevel = 1;
			// Descends from the last top-level node through the last child on each level until it
			// reaches the level above the new entry or a node with no children. Trace: for "Intro"
			// (0), " Setup" (1) and "  Step" (2), the walk for Step goes Intro to Setup and stops,
			// giving 2 - 1 = 1, so Setup is its parent.
			while(currentLevel < currentIdentCount) { //--- goto correct position
				int childCount = lastNode.getChildCount();
				if(childCount > 0) {
					lastNode = lastNode.getChild();
					while(lastNode.getSibling() != null) {//--- get last sibling
						lastNode = lastNode.getSibling();
						}
					//_while 
					}
				else { //(cannot go any deep)
					break;
					}					
				//_if 
				++currentLevel;
				}
			//_while 
			int addPosition = currentIdentCount - lastNode.getDepth();
			if(addPosition > 1) {
				throw new InvalidTreeNodeException("parseTreeStructure: NoParent" + currentLabel.trim());
				}
			//_if 
			if(addPosition == 1) {
				tree.insert(newNode,lastNode,0);
				}
			else {
				tree.insert(newNode,lastNode,1);
				}
			//_if 
			}
		else {//(insert as the root node)
			// The first entry of the outline must have no indent.
			if(currentIdentCount != 0) {
				throw new InvalidTreeNodeException("parseTreeStructure: NoRootLevelNode");
				}
			//_if 
			tree.append(newNode);
			}
		//_if //(tree is empty)
		} //__for main loop
	}
}
