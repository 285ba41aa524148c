/*
 * Shows a 2D map content as a tree beside a parameter list, and lets the user edit the parameters
 * of the selected entry. setContent registers this explorer as a content listener and rebuilds the
 * tree through updateTree, which refills the fixed Content branches from layers, widget
 * connections, proxy connections and proxies. Selecting a tree node passes its data object to
 * select, which lists its parameters when it is an iJvData and forwards it to the bean selector.
 * Selecting a list row forwards that row's parameter instead. The add and delete buttons change
 * dataObject, then rebuild the list from the tree's current selection.
 */
package jive.studio2D;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Font;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import jive.UI.JvButtonBar;
import jive.UI.JvColumnPanel;
import jive.UI.JvListView;
import jive.UI.JvListViewItem;
import jive.UI.JvListViewListener;
import jive.UI.JvSplitPanel;
import jive.UI.JvTreeNode;
import jive.UI.JvTreeView;
import jive.UI.infobus.JvImageButtonIB;
import jive.awt.JvComponent;
import jive.awt.JvConstrain;
import jive.awt.JvPanel;
import jive.awt.JvSystemImage;
import jive.awt2D.JvMapContent2D;
import jive.awt2D.event.JvContentChangeEvent2D;
import jive.awt2D.event.iJvContentListener2D;
import jive.awt2D.iJvAggregate2D;
import jive.awt2D.iJvConnexion2D;
import jive.awt2D.iJvGroup2D;
import jive.awt2D.iJvLayer2D;
import jive.awt2D.iJvWidget2D;
import jive.infobus.JvProxyConnexion;
import jive.infobus.JvProxyPort;
import jive.lang.JvParameter;
import jive.lang.Strings;
import jive.lang.iJvBean;
import jive.lang.iJvData;

public class JvObjectExplorer extends JvComponent
    implements iJvContentListener2D, ItemListener, JvListViewListener {
    /**
     * The iJvData whose parameters fill the list, or null when the current selection has none;
     * ADD_PARAM and DEL_PARAM act on it.
     */
    iJvData dataObject=null;
    /**
     * Last list row reported by selectItem; reset to null each time the list is cleared or
     * rebuilt.
     */
    JvListViewItem selectedItem=null;
    Image openNodeImage=null;
    Image closeNodeImage=null;
    Image openLayerImage=null;
    Image closeLayerImage=null;
    Image openBeanImage=null;
    Image closeBeanImage=null;
    Image openConnImage=null;
    Image closeConnImage=null;
    /**
     * Receives every tree and list selection; while null, selections are only shown in this
     * explorer.
     */
    iJvSelectBean selector=null;
    JvTreeView tree;
    JvListView list;
    /**
     * Fixed branch nodes; clearTree replaces all five on each rebuild, so they never point at
     * nodes of an older tree.
     */
    JvTreeNode layers;
    JvTreeNode proxyConns;
    JvTreeNode proxies;
    JvTreeNode conns;
    JvTreeNode cont;
    /**
     * Stays null until setContent; while null, contentChanged and REFRESH never reach updateTree.
     */
    JvMapContent2D content=null;

    public JvObjectExplorer() {
	openNodeImage  =JvSystemImage.getImage("open.node.gray.16");
	closeNodeImage =JvSystemImage.getImage("close.node.gray.16");
	openLayerImage =JvSystemImage.getImage("open.layer.gray.16");
	closeLayerImage=JvSystemImage.getImage("close.layer.gray.16");
	openBeanImage=JvSystemImage.getImage("open.bean.gray.16");
	closeBeanImage=JvSystemImage.getImage("close.bean.gray.16");
	openConnImage=JvSystemImage.getImage("open.conn.gray.16");
	closeConnImage=JvSystemImage.getImage("close.conn.gray.16");

	setLayout(new BorderLayout());
	
	JvButtonBar buttonBar=new JvButtonBar();
	JvImageButtonIB refreshImageButton=new JvImageButtonIB();
	refreshImageButton.setIconName("binocular.gray.32");
	refreshImageButton.setHint("Refresh");
	refreshImageButton.setActionCommand("REFRESH");
	refreshImageButton.addActionListener(this);
	buttonBar.addControl(refreshImageButton);

	add("North", buttonBar);
	// getPane creates tree and list, so it must run before clearTree and the addItemListener call
	// below, which both use tree.
	add("Center", getPane());

	clearTree();
	tree.addItemListener(this);
    }

    private void clearTree() {
	tree.clear();

	// At construction content is still null, so the Content node only carries the map once a
	// rebuild runs after setContent.
	cont=new JvTreeNode("Content", closeNodeImage, openNodeImage, tree);
	cont.setDataObject(content);
	tree.append(cont);

	layers=new JvTreeNode("Layers", closeNodeImage, openNodeImage, tree);
	tree.addChild(layers, cont);

	proxies=new JvTreeNode("Objects", closeNodeImage, openNodeImage, tree);
	tree.addChild(proxies, cont);
	       
	conns=new JvTreeNode("Widget connections", closeNodeImage, openNodeImage, tree);
	tree.addChild(conns, cont);
	       
	proxyConns=new JvTreeNode("Object connections", closeNodeImage, openNodeImage, tree);
	tree.addChild(proxyConns, cont);
    }

    public void contentChanged(JvContentChangeEvent2D ev) {
	// Events are ignored until setContent has supplied a content to rebuild from.
	if(content==null) return;

	// Only event IDs 0 and 5 rebuild the tree; every other ID is ignored.
	switch(ev.getID()) {
	case 0:
	case 5:
	    updateTree();
	    break;
	default:
	}
    }

    private JvPanel getPane() {
	JvColumnPanel columnPanel;
	JvPanel res;
	JvSplitPanel sPanel;
	Container c;
	Container buttPanel;
	JvButtonBar bb;
	JvImageButtonIB addImageButton;
	JvImageButtonIB delImageButton;
	Font font=new Font("Dialog", Font.PLAIN, 11);

	res=new JvPanel();
	res.setLayout(new BorderLayout());

	sPanel=new JvSplitPanel(1, true, 8);
	res.add("Center", sPanel);

	tree=new JvTreeView();
	tree.setDoubleBuffering(true);
	sPanel.addPane(tree, 150, 600);

	columnPanel=new JvColumnPanel(font, "Parameter,200,Value,300");
	list=new JvListView(this, columnPanel);
	list.setDoubleBuffering(true);

	c=new JvPanel();
	c.setLayout(new GridBagLayout());

	JvConstrain cons=new JvConstrain();
	cons.constrain(c, columnPanel, 0, 0, 1, 1, 1, 10,  1.0, 0.0, 0, 0, 0, 0);
	cons.constrain(c, list, 0, 1, 1, 1, 1, 10, 1.0, 1.0, 0, 0, 0, 0);

	buttPanel=new JvPanel();
        buttPanel.setLayout(new BorderLayout());

	bb=new JvButtonBar();
	addImageButton=new JvImageButtonIB();
	addImageButton.setIconName("plus.gray.16");
	addImageButton.setHint("Add parameter");
	addImageButton.setActionCommand("ADD_PARAM");
	addImageButton.addActionListener(this);
	bb.addControl(addImageButton);
	delImageButton=new JvImageButtonIB();
	delImageButton.setIconName("minus.gray.16");
	delImageButton.setHint("Delete parameter");
	delImageButton.setActionCommand("DEL_PARAM");
	delImageButton.addActionListener(this);
	bb.addControl(delImageButton);

	buttPanel.add("North", bb);
	buttPanel.add("Center", c);

	sPanel.addPane(buttPanel);
	sPanel.addPane(null);

	return res;
    }

    public void itemStateChanged(ItemEvent e) {
	// Only selections act; deselection events leave the list and the selector as they were.
	if(e.getStateChange()==e.SELECTED) {
	    JvTreeNode node=(JvTreeNode)e.getItem();
	    if(node!=null) select(node.getDataObject());
	}
    }

    protected void onAction(ActionEvent ev) {
	String cmd=ev.getActionCommand();

	// The three commands are tested independently; a command matching none of them does nothing.
	if(cmd.equals("REFRESH")) {	
	    if(content!=null) updateTree();
	    // refreshList redraws from the current dataObject, then reselectTree re-derives dataObject
	    // from whatever node the tree now reports as selected, or clears it if there is none.
	    refreshList();
	    reselectTree();	    
	}

	if(cmd.equals("ADD_PARAM")) {
	    if(dataObject!=null) {
		dataObject.addParameter();
		refreshList();	    
		reselectTree();
	    }
	}

	if(cmd.equals("DEL_PARAM")) {
	    if(selectedItem!=null) {
		Object obj=selectedItem.getDataObject();
		if(obj!=null && obj instanceof JvParameter) {
		    if(dataObject!=null) {
			JvParameter par=(JvParameter)obj;
			// Removal is by name: a selected row for parameter "x" removes "x" from dataObject,
			// and the list is then rebuilt from the tree selection.
			dataObject.removeParameter(par.getName());
			refreshList();
			reselectTree();
		    }
		}
	    }
	}
    }

    /**
     * Adds one child per widget of the group. Widgets that are groups themselves become plain
     * leaves, because this method does not recurse.
     */
    private void readGroup(iJvGroup2D group, JvTreeNode parent) {
	int i;
	iJvBean w;
	JvTreeNode node;

	for(i=0; i<group.getWidgetCount(); i++) {
	    w=group.getWidget(i);
	    node=new JvTreeNode(w.getName(), closeBeanImage, openBeanImage, tree);
	    node.setDataObject(w);
	    tree.addChild(node, parent);
	}
    }

    private void readProxies(JvTreeNode parent) {
	int i;
	iJvBean bean;
	JvTreeNode node;

	for(i=0; i<content.getProxyCount(); i++) {
	    bean=content.getProxy(i).getBean();
	    // Beans that are 2D widgets are skipped; only the other proxy beans appear under Objects.
	    if(!(bean instanceof iJvWidget2D)) {
		node=new JvTreeNode(bean.getName(), closeBeanImage, openBeanImage, tree);
		node.setDataObject(bean);
		tree.addChild(node, parent);
	    }
	}
    }

    /**
     * Adds up to two label children, "from : name" and "to : name", for the beans at each end.
     * They carry no data object, so selecting one calls select(null): the list empties and the
     * selector receives null.
     */
    private void readProxyConn(JvProxyConnexion conn, JvTreeNode parent) {
	JvProxyPort from, to;
	JvTreeNode node;
	iJvBean w;

	from=conn.getFrom();
	to=conn.getTo();

	if(from!=null) {
	    w=from.getProxy().getBean();
	    node=new JvTreeNode("from : "+w.getName(), closeBeanImage, openBeanImage, tree);
	    tree.addChild(node, parent);
	}
	if(to!=null) {
	    w=to.getProxy().getBean();
	    node=new JvTreeNode("to : "+w.getName(), closeBeanImage, openBeanImage, tree);
	    tree.addChild(node, parent);
	}
    }

    private void readWidgets(iJvLayer2D layer, JvTreeNode parent) {
	int i;
	iJvBean w;
	JvTreeNode node;

	for(i=0; i<layer.getWidgetCount(); i++) {
	    w=layer.getWidget(i);
	    node=new JvTreeNode(w.getName(), closeBeanImage, openBeanImage, tree);
	    node.setDataObject(w);
	    tree.addChild(node, parent);
	    // A non-aggregate group gets its members as children one level down; an aggregate stays a
	    // single leaf.
	    if(w instanceof iJvGroup2D) {
		if(!(w instanceof iJvAggregate2D))
		    readGroup((iJvGroup2D)w, node);
	    }
	}
    }

    private void refreshList() {
	int i;
	JvExplorerItem item;
	JvParameter par;

	list.clear();
	selectedItem=null;
	// With no dataObject the list simply stays empty.
	if(dataObject==null) return;

	for(i=0; i<dataObject.getParameterCount(); i++) {
	    // Each parameter of the data object is cast to JvParameter; any other type throws
	    // ClassCastException here.
	    par=(JvParameter)dataObject.getParameter(i);
	    item=new JvExplorerItem(par);
	    list.addItem(item, true);
	}
    }

    /**
     * Used after list changes to make dataObject follow the tree again; with no node selected
     * everything is cleared through select(null).
     */
    private void reselectTree() {
	JvTreeNode node=tree.getSelectedNode();

	if(node!=null) select(node.getDataObject());
	else
	    select(null);
    }

    public void runItem(JvListView ev, int index) {
    }

    private void select(Object obj) {
	list.clear();
	// The list is cleared and selectedItem dropped even when obj is not iJvData, so such an object
	// shows an empty list.
	selectedItem=null;

	if(obj instanceof iJvData) {
	    dataObject=(iJvData)obj;
	    refreshList();
	}
	else
	    dataObject=null;

	// The selector is told about every selection, including null and objects without parameters.
	if(selector!=null) selector.selectBean(obj);
    }

    public void selectItem(JvListView ev, int index, boolean selected) {
	if(selector!=null) {
	    // selectedItem is recorded only when a selector is set, so DEL_PARAM finds a row to delete
	    // only in that case.
	    selectedItem=ev.getSelectedItem();
	    selector.selectBean(selectedItem.getDataObject());
	}
    }

    void setBeanSelector(iJvSelectBean selector) {
	this.selector=selector;
    }

    /**
     * m must not be null, because it is registered as a listener at once. The previous content, if
     * any, stops notifying this explorer before the new one is attached, and the tree is rebuilt
     * immediately.
     */
    void setContent(JvMapContent2D m) {
	if(content!=null) content.removeContentListener(this);

	content=m;
	content.addContentListener(this);
	updateTree();
    }

    /**
     * Needs content to be non-null; its callers check this first. It rebuilds from scratch:
     * clearTree discards all nodes, then layers with their widgets, widget connections, object
     * connections with their end labels, and non-widget proxies are added in that order.
     */
    private void updateTree() {
	JvTreeNode node;
	iJvLayer2D layer;
	iJvConnexion2D conn;
	JvProxyConnexion proxyConn;

	clearTree();
	
	int i, count;

	count=content.getLayerCount();
	for(i=0; i<count; i++) {
	    layer=content.getLayer(i);
	    node=new JvTreeNode(layer.getName(), closeLayerImage, openLayerImage, tree);
	    node.setDataObject(layer);
	    tree.addChild(node, layers);
	    
	    readWidgets(layer, node);
	}

	for(i=0; i<content.getConnexionCount(); i++) {
	    conn=content.getConnexion(i);
	    node=new JvTreeNode(conn.getName(), closeConnImage, openConnImage, tree);
	    node.setDataObject(conn);
	    tree.addChild(node, conns);
	}

	Strings list;
	list=content.getProxyConnexions();
	for(i=0; i<list.getSize(); i++) {
	    // Each entry's object is taken as a JvProxyConnexion; its name labels the node and its two
	    // ends become child labels.
	    proxyConn=(JvProxyConnexion)list.getObject(i);
	    node=new JvTreeNode(proxyConn.getName(), closeConnImage, openConnImage, tree);
	    node.setDataObject(proxyConn);
	    tree.addChild(node, proxyConns);
	    readProxyConn(proxyConn, node);
	}

	readProxies(proxies);
    }
}
