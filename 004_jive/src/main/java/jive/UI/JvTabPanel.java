package jive.UI;

import java.awt.Component;
import java.awt.Dimension;
import java.beans.Beans;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyVetoException;
import java.io.Serializable;
import java.util.Vector;

/**
 *
 * <P>A simple tabbed pane implementation which displays a
 * panel for each tab.</P>
 * <P>Panels can be added to the JvTabPanel using the 'add' 
 * method. No label needs to be specified, as a default one
 * is provided automatically. To customize the labels, use the
 * 'setPanelLabels(String[])' method.</P>
 * <P>Tabs can also be removed dynamically.</P>
 *
 */
public class JvTabPanel extends JvAbstractTabPanel implements Serializable {

	// Shows the panel of the tab that becomes current:
	private PropertyChange  myPropertyChangeHandler = new PropertyChange();
	/**
	 * Fires this class's own properties. Listeners are registered both here and in the superclass.
	 */
	private PropertyChangeSupport changes = new PropertyChangeSupport(this);

	// Panels to be displayed.
	Vector vPanels;
	// User labels for the tabs:
	String labels[] = null;
	// Set when running on Windows 95:
	transient boolean bOsHack;
/**
 * Creates a tab panel with the default tab position and alignment.
 */
public JvTabPanel () {
  // Position and alignment 0 mean tabs on top, since isTabsOnBottom tests position != 0.
  this (0, 0);
}
public JvTabPanel (int iPosition, int iAlignment) {
  super (iPosition, iAlignment);
  vPanels      =  new Vector();
  if (System.getProperty ("os.name").equals("Windows 95"))
	bOsHack = true;
  else
	bOsHack = false;
  // When the superclass changes the current tab, this listener shows the matching panel.
  super.addCurrentTabListener (myPropertyChangeHandler);
}  
/**
 * Constructor
 * @param bTabsOnTop true for tabs on the top, false for the bottom.
 */
public JvTabPanel (boolean bTabsOnTop) {
  // true gives (0,0), tabs on top; false gives (1,1), the same pair setTabsOnBottom uses.
  this (bTabsOnTop ? 0 : 1, bTabsOnTop ? 0 : 1);
}  
/**
 * Adds the specified component as a new tab with a default label.
 * @param panel the component to be added
 * @return the added component
 */
public Component add(Component panel) {
  return add (panel, -1);
}  
/**
 * Adds the specified component as a new tab with a default label
 * at the given index, or at the end if the index is -1.
 * @param panel the component to be added
 * @param index the position of the new tab, or -1
 * @return the added component
 */
public synchronized Component add(Component panel, int index) {
  // Repaints are held back while the tab is added and relabelled. The finally block restores the
  // previous setting even on an exception, and then a single repaint follows.
  boolean bRepaint = setSuppressRepaints (true);
  int tab;
  try {
    // The default label uses the count before insertion (three panels give "tab - 3").
    // updatePanelLabels below then relabels every tab by its position.
    tab = addTabPanel (createDefaultLabel (vPanels.size()), true, panel, index);
    //
    // show it in case it is the current tab
    // or ensure that the panel is shown while in design mode
    //
    if( tab == super.curIndex || Beans.isDesignTime () ) {
      showTabPanel (tab);
    }
    updatePanelLabels();
  }
  finally {
    setSuppressRepaints (bRepaint);
  }
  triggerRepaint(); 
  return panel;
}  
/**
 * Does not add the component; it is only returned.
 */
public synchronized Component add (String name, Component panel) {
  // This overload never registers a tab; the panel is only returned.
  return panel;
}  
public synchronized void addPropertyChangeListener (PropertyChangeListener listener) {
  super.addPropertyChangeListener (listener);
  changes.addPropertyChangeListener (listener);
}
public int addTabPanel (String label, boolean bEnabled, Component panel) {
  return addTabPanel (label, bEnabled, panel, -1);
}  
public int addTabPanel (String label, boolean bEnabled, Component panel, int index) {
  // -1 appends. Passing the same index to addTab keeps vPanels and the tab order in step.
  if (index == -1)
    vPanels.addElement (panel);
  else
    vPanels.insertElementAt (panel, index);
  return super.addTab (label, bEnabled, index);
}  
/**
 * @return the total of tabs this object has.
 */
public int countTabs() {
  return vPanels.size();
}  
private String createDefaultLabel (int index) {
  return new StringBuffer ("tab - ").append(String.valueOf (index)).toString();
}  
/**
 * Enable/Disable a tabpanel.  
 * The current tabpanel is left unchanged.
 */
public synchronized void enableTabPanel (boolean enabled, int tab) throws PropertyVetoException {
  // Out-of-range indexes are ignored. The current tab's enabled state is never changed here.
  if (tab < 0 || tab >= vPanels.size())
		return;
  if (tab == super.curIndex)
        	return;
  else {
			super.setEnabled (enabled, tab);
    	return;
  	}
}  
/**
 * @return the current tabpanel number.
 */
public int getCurrentPanelNdx () {
  return super.curIndex;
}  
/**
 *
 * @return      the minimum dimensions needed to display the component.
 */
public java.awt.Dimension getMinimumSize() {
  return new Dimension (20,40);
}  
public String getPanelLabel (int panel) {
  if (labels != null && (panel >= 0) && (panel < labels.length))
		return labels[panel];
  else
		return null;
}  
public String[] getPanelLabels () {
  return labels;
}  
/**
 * @return the tab where the component is located, starting from tab 0,
 * or -1 if it isn't found.
 */
public synchronized int getPanelTabIndex (Component panel) {
  return vPanels.indexOf (panel);               
}  
/**
 * @return the preferred dimensions in which the component would like
 * to appear.
 */
public java.awt.Dimension getPreferredSize() {
  Dimension size = getSize();
  Dimension minDim = getMinimumSize();
  return new Dimension (Math.max (size.width, minDim.width),
				Math.max (size.height, minDim.height));
}  
/**
 * Retrieve the Component inside the Tabpanel widget identified
 * by the passed index, starting from 0.
 * @param tab Ranges from 0 up to countTabs() - 1.  
 * @returns the component inside the tab, NULL if the tab doesn't
 * exists.
 */
public synchronized Component getTabPanel (int tab) {
  if (tab < 0 || tab >= vPanels.size())
        return null;
  Component myPanel = null;
  try {
		  myPanel = (Component) vPanels.elementAt(tab);
  } catch (ArrayIndexOutOfBoundsException e) {}
  return myPanel;
}  
/**
 * @returns true is the tabs are on the bottom, false otherwise
 * @see #isTabsOnBottom()
 */
public boolean getTabsOnBottom() {
  return isTabsOnBottom();
}  
public synchronized void insertTabPanel (String label, boolean bEnabled, Component panel, int index) {
  // Only an existing position is accepted, so this cannot append (index == size is rejected). The
  // current tab cannot be replaced by a disabled one.
  if (index < 0 || index >= vPanels.size())
	return;
  if (index == getCurrentTab () && !bEnabled) // can't disable the current tab
	return;
  try {
	vPanels.insertElementAt (panel, index);
	super.insertTab (label, bEnabled, index);
  } catch (ArrayIndexOutOfBoundsException e) {}
}  
/**  
 * @return true if the tabs are on the bottom, false otherwise
 * @see #setTabsOnBottom(boolean)
 */
public boolean isTabsOnBottom() {
  return super.getTabsPosition() != 0;
}  
/**
 * Removes the tab holding the given component. Another tab is shown
 * first; if it is the only tab, all tabs are removed.
 */
public synchronized void remove (Component panel) {
    int tab = getPanelTabIndex (panel);
    if (countTabs() == 1)
        removeAllTabPanels();
    else {
        // A neighbour is shown first because removeTabPanel refuses to remove the current tab:
        // removing tab 0 shows tab 1, removing tab 3 shows tab 2. If that neighbour is disabled,
        // showTabPanel does nothing, and a current tab then stays.
        if (tab == 0) //Change to following Card if it's the first
	    showTabPanel (1);
	else
	    showTabPanel (tab-1);
        removeTabPanel (tab);
    }
}
public synchronized void removeAllTabPanels () {
  // curIndex -1 means no tab is current.
  vPanels      =  new Vector();
  super.curIndex = -1; // no current
  super.removeAllTabs();
}  
public synchronized void removePropertyChangeListener (PropertyChangeListener listener) {
  super.removePropertyChangeListener (listener);
  changes.removePropertyChangeListener (listener);
}
public synchronized void removeTabPanel (int tab) {
  if (tab < 0 || tab >= vPanels.size())
		return;
  if (tab == super.curIndex)
    return;
  try {
		  // The panel leaves the container and the vector before its tab is removed from the
		  // superclass.
		  super.remove ((Component)vPanels.elementAt (tab));
		  vPanels.removeElementAt (tab);
  } catch (ArrayIndexOutOfBoundsException e) {}
  super.removeTab (tab);
}  
public void setCurrentPanelNdx (int tab) throws PropertyVetoException {
  // No event is fired when the index is unchanged.
  if (tab == super.curIndex)
	return;
  // A tab past the last one or a disabled tab cannot be shown, so it does not become current.
  if (tab >= vPanels.size() || (tab >= 0 && !super.isEnabled (tab)))
	return;
  Integer oldCurrentTab = new Integer(super.curIndex);
  Integer newCurrentTab = new Integer(tab);
  showTabPanel (tab);
  // curIndex is assigned here only outside design time. The event carries the requested index
  // either way.
  if (!Beans.isDesignTime ())
		  super.curIndex = tab;
  changes.firePropertyChange ("CurrentPanelNdx", oldCurrentTab, newCurrentTab);
}  
public void setPanelLabel (String label, int panel) throws PropertyVetoException {
  // Labels are compared by reference, so an equal string held in a different object still replaces
  // the label and fires.
  if (labels == null || (panel < 0) || (panel >= labels.length) || labels[panel] == label)
		return;
  String old = labels[panel];
  labels[panel] = label;
  updatePanelLabels ();
	changes.firePropertyChange ("PanelLabel", old, (Object)label);
}  
public void setPanelLabels (String newLabels[]) throws PropertyVetoException {
  String oldLabels[] = labels;
  // The caller's array is kept, not copied; later edits to it show up on the next
  // updatePanelLabels.
  labels = newLabels;
  updatePanelLabels ();
	changes.firePropertyChange ("PanelLabels", oldLabels, labels);
}  
/**
 * Set the panel for the <I>nth</I> tab.
 * @param tab Ranges from 0 up to countTabs() - 1.  
 */
public synchronized void setTabPanel (String label, boolean bEnabled, Component panel, int tab) throws PropertyVetoException {
  if (tab < 0 || tab >= vPanels.size())
        return;
  if (tab == getCurrentTab () && !bEnabled) // can't disable the current tab
		return;
  try {
		  Component old = (Component) vPanels.elementAt(tab);
		  vPanels.setElementAt (panel, tab);
		  super.setTab (label, bEnabled, tab);
			changes.firePropertyChange ("TabPanel", old, panel);
  } catch (ArrayIndexOutOfBoundsException e) {}
}  
/**
 * Moves the tabs to the bottom or to the top and lays out the panel again.
 * @param bTabsOnBottom true for displaying tabs on the bottom, 
 * false for the top.
 */
public void setTabsOnBottom (boolean bTabsOnBottom) throws PropertyVetoException {
  Boolean oldTabsOnBottom = new Boolean (getTabsOnBottom ());
  Boolean newTabsOnBottom = new Boolean (bTabsOnBottom);
	if (oldTabsOnBottom.equals (newTabsOnBottom))
		return;
  // Bottom sets position and alignment to 1, top sets both to 0. The layout is redone at once.
  super.setTabsInfo ( bTabsOnBottom ? 1 : 0, bTabsOnBottom ? 1 : 0);
	super.doLayout();
	changes.firePropertyChange ("TabsOnBottom", oldTabsOnBottom, newTabsOnBottom);
}  
public synchronized void showTabPanel(int index) {
	// Disabled tabs are never shown. An index outside vPanels is swallowed by the catch below.
	if (!super.isEnabled (index))
		return;
	try {
	  Component current = (Component)vPanels.elementAt (index);
	  super.setCurrentTab(index);
          super.showPanel(current);
  }catch(ArrayIndexOutOfBoundsException e) {
  }
  catch(java.beans.PropertyVetoException e1) {}
}
public void updatePanelLabels() {
  try {
    // If labels is shorter than the panel count, the missing entries fall back to "tab - i". Null
    // entries inside the array are passed on as they are. Any Throwable is swallowed, so labelling
    // never aborts an add.
    for (int i = 0; i < vPanels.size(); i++) {
      String label;
			if( labels != null ) {
				try {
					label = labels[i];
		    } catch (ArrayIndexOutOfBoundsException e) {
					label = createDefaultLabel (i);
				}
			} else {
	      label = createDefaultLabel (i);
			}
			super.setLabel (label, i);
    }
  }catch (Throwable t) {
  }
}
class PropertyChange implements PropertyChangeListener , Serializable {
public void propertyChange(PropertyChangeEvent change) {
  // The listener list is shared with every other property; only CurrentTab carries a tab index.
  if ("CurrentTab".equals(change.getPropertyName()))
    showTabPanel(((Integer)change.getNewValue()).intValue());
}}
}
