package jive.help;

import java.awt.Image;

import jive.UI.JvTreeNode;
import jive.UI.JvTreeView;
import jive.awt.JvComponent;

/**
 * JvBeanNode - Special node which represent a Bean
 */

public class JvBeanNode extends JvTreeNode {
protected JvBeanTag beanTag = null;
Image openNode = null;
Image closeNode = null;

private JvBeanNode() {
	}
public JvBeanNode(String text,Image close,Image open,JvTreeView treeView) {
	super(text,close,open,treeView);
	}
public JvBeanNode(String text,JvTreeView treeView) {
	super(text,treeView);
	}
public void expand() {
	if(getChildCount()==1) {
		JvTreeNode child = getChild();
		if(child.getDataObject() instanceof Boolean) {
			treeView.remove(child);
			}
		for(int i=0;i < beanTag.properties.length ;i++) {
			String propName = beanTag.properties[i].getDisplayName();
			JvTreeNode newNode = new JvTreeNode(propName,treeView);
			newNode.setDataObject(beanTag.properties[i]);
			treeView.addChild(newNode,this);
			}
		}
	super.expand();
	}
public JvBeanTag getBeanTag() {
	return beanTag;
	}
private void init() {
	closeNode = ((JvComponent)treeView).loadImageResource("/JiveHelp/bean.closed.color.16.gif");
	openNode = ((JvComponent)treeView).loadImageResource("/JiveHelp/bean.opened.color.16.gif");
	}
public void setBeanTag(JvBeanTag tag) {
	beanTag = tag;
	setDataObject(beanTag);
	// placeholder child so the node can be expanded before its properties are loaded
	JvTreeNode emptyNode = new JvTreeNode("..",treeView);
	emptyNode.setDataObject(new Boolean(true));
	treeView.addChild(emptyNode,this);
	// A class that could not be introspected keeps its class name.
	if(beanTag.descriptor != null) setText(beanTag.descriptor.getDisplayName());
	}
}
