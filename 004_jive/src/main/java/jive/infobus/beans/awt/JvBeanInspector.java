package jive.infobus.beans.awt;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Label;
import java.beans.BeanInfo;
import java.beans.Beans;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyDescriptor;
import java.beans.PropertyEditor;
import java.beans.PropertyEditorManager;
import java.beans.PropertyVetoException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Vector;

import jive.UI.infobus.JvGridIB;
import jive.awt.JvComponent;
import jive.awt.JvLabel;
import jive.awt.iJvText;
import jive.infobus.JvDataItemAdapter;
import jive.lang.JvObject;
import jive.util.JvUtils;

/**
 * Shows the target bean's properties as rows of a label and an editor view. Only properties with
 * both a getter and a setter, not hidden, and with a usable editor get a row. Expert properties
 * are shown only when showExpert is set.
 */
public class JvBeanInspector extends JvGridIB {

	private iJvText textComp = null;
	private int rows = 0;
	private Frame frame;
	private Object target = null;
	private PropertyDescriptor[] properties;
	private PropertyEditor[] editors;
	//cache of the qualifier values for properties; parallels properties[]
	private Object[] values;
	private Component[] views;
	//pairs of labels and editor-components
	private java.awt.Label labels[];

	private boolean processEvents;

	private boolean fieldShowExpert = false;

	private static int hpad = 2;
	private int labelWidth = 100;
	private int viewWidth = 110;
	private int maxHeight = 500;
	private int maxWidth = 300;

	protected String fieldInputTargetBean = "";
    protected JvDataItemAdapter da_inputTargetBean = new JvDataItemAdapter(fieldInputTargetBean, this);

	protected String fieldInputVisible = "";
    protected JvDataItemAdapter da_inputVisible = new JvDataItemAdapter(fieldInputVisible, this);

	protected String fieldInputShowExpertTrigger = "";
    protected JvDataItemAdapter da_inputShowExpertTrigger = new JvDataItemAdapter(fieldInputShowExpertTrigger, this);



	/**
	 * getAdditionalBeanInfo - no additional bean info is provided.
	 * @param c - the bean class
	 * @returns BeanInfo[] - always null
	 */
	public BeanInfo[] getAdditionalBeanInfo(Class c) {
		return null;
	}


	public java.lang.String getInputShowExpertTrigger() {
		return fieldInputShowExpertTrigger;
	}


	public java.lang.String getInputTargetBean() {
		return fieldInputTargetBean;
	}


	public java.lang.String getInputVisible() {
		return fieldInputVisible;
	}


	public Dimension getPreferredSize() {
		// The height comes from the visible row count. For example, if rowHeight were 20, 5 rows
		// would give 5 * 24 = 120. The width follows the parent, or 200 without one.
		int height = rows * (rowHeight + 4);
		int width = 200;
		if (getParent() != null) {
			width = getParent().getSize().width;
		}
		return new Dimension(width, height);
	}


	public boolean getShowExpert() {
		return fieldShowExpert;
	}


	/**
	 * This is called when the value of a DataItem, which one of the fields in
	 * the component has been adapted to (has a DataItemAdapter to), has
	 * changed. It is passed a reference to the JvDataItemAdapter
	 * class which was changed.
	 * @param adapter - JvDataItemAdapter
	 */
	public void onAdapterValueChanged(jive.infobus.JvDataItemAdapter adapter) {

		//we have to do it like this since all Item Adapters can access all methods of the component
		if (adapter.getAsImmediateAccess(fieldInputTargetBean) != null)
			setTarget(adapter.getAsImmediateAccess(fieldInputTargetBean).getValueAsObject());
		else if (adapter.getAsImmediateAccess(fieldInputVisible) != null)
			setVisible(adapter.getAsboolean(fieldInputVisible));
		else if (adapter.getAsImmediateAccess(fieldInputShowExpertTrigger) != null)
			setShowExpert(adapter.getAsboolean(fieldInputShowExpertTrigger));

	}


	/**
	 * Remembers the frame once the component has been added to a container.
	 */
	protected void onAddToContainer() {
		super.onAddToContainer();
		// The frame is the owner for error dialogs and property canvases. It stays null until this
		// component is added to a container.
		frame = ((JvComponent)this).getFrame();
	}


	/**
	 * Init the DataItemAdapters associated with this class.
	 */
	protected void onDataAdaptersInit() {
		addDataAdapter(da_inputTargetBean);
		addDataAdapter(da_inputVisible);
		addDataAdapter(da_inputShowExpertTrigger);
	}


	/**
	 * Collects the property descriptors of a class and its superclasses.
	 * @param c - the class to introspect
	 * @param descrips - receives the property descriptors
	 */
	protected void readProperties(Class c, Vector descrips) {
		try {
			BeanInfo info = null;
			// A null class ends the recursion, which happens when getSuperclass runs past the top
			// of the hierarchy.
			if (c != null) {
				info = Introspector.getBeanInfo(c, c.getSuperclass());
			} else {
				return;
			}
			if (info == null) {
				return;
			}
			PropertyDescriptor descriptors[] = info.getPropertyDescriptors();
			for (int i = 0; i < descriptors.length; i++) {
				descrips.addElement(descriptors[i]);
			}

			//recurse up inheritance hierarchy
			readProperties(c.getSuperclass(), descrips);
		} catch (IntrospectionException e1) {
			// On failure, descriptors already collected stay in descrips.
			JvUtils.error(frame, "JukeInspector: Couldn't introspect", e1);
			return;
		}
	}


	/**
	 * repaintEditors - scan the components for PropertyCanvas's asking them to repaint.
	 */
	private void repaintEditors() {
		for (int i = 0; i < getComponentCount(); i++) {
			Component compon = getComponent(i);
			if (compon instanceof PropertyCanvas) {
				compon.repaint();
			}
		}
	}


	/**
	 * Sets the name of the input data item that toggles expert properties.
	 * @param showExpertTrigger - the data item name
	 */
	public void setInputShowExpertTrigger(java.lang.String showExpertTrigger) {
		String oldValue = fieldInputShowExpertTrigger;
		this.fieldInputShowExpertTrigger = showExpertTrigger;
		firePropertyChange("inputShowExpertTrigger", oldValue, showExpertTrigger);
        da_inputShowExpertTrigger.setItemName(this.fieldInputShowExpertTrigger);

	}


	/**
	 * Sets the name of the input data item that supplies the target bean.
	 * @param targetBean - the data item name
	 */
	public void setInputTargetBean(java.lang.String targetBean) {
		String oldValue = fieldInputTargetBean;
		this.fieldInputTargetBean = targetBean;
		firePropertyChange("inputTargetBean", oldValue, targetBean);
        da_inputTargetBean.setItemName(this.fieldInputTargetBean);

	}


	/**
	 * Sets the name of the input data item that controls visibility.
	 * @param visible - the data item name
	 */
	public void setInputVisible(java.lang.String visible) {
		String oldValue = fieldInputVisible;
		this.fieldInputVisible = visible;
		firePropertyChange("inputVisible", oldValue, visible);
        da_inputVisible.setItemName(this.fieldInputVisible);

	}


	/**
	 * Shows or hides expert properties and rebuilds the view.
	 * @param showExpert - whether expert properties are shown
	 */
	public void setShowExpert(boolean showExpert) {
		fieldShowExpert = showExpert;
		// Reapplying the same target rebuilds the rows under the new expert setting.
		setTarget(target);
	}


	/**
	 * Rebuilds every row for the given target. The target is stored even when hidden or null, so
	 * that setVisible(true) can rebuild it later. This is synchronized with wasModified, which
	 * reads the same arrays.
	 */
	private synchronized void setTarget(Object target) {

		// The caption is cleared first, so a null target or a failed introspection leaves no stale
		// name.
		if (textComp != null)
			textComp.setText("");

		clear();
		this.target = target;
		if (!isVisible() )
			return;

		if (this.target == null) {
			return;
		}

		rows = 0;
		try {
			Class jc =  target.getClass();
			// Stopping at Object leaves out properties declared by Object itself.
			BeanInfo bi = Introspector.getBeanInfo(jc, Object.class);

			properties = bi.getPropertyDescriptors();

			if (textComp != null) {
				String displayString = bi.getBeanDescriptor().getDisplayName();
				if (target instanceof JvObject)
					displayString += " - " +  ((JvObject)target).getName();

				textComp.setText(displayString);

			}

		} catch (IntrospectionException e) {
			JvUtils.error(frame, "Object Inspector: Couldn't introspect", e);
			return;
		}

		//make a big list
		editors = new PropertyEditor[properties.length];
		// These arrays have one slot per descriptor and are indexed by i, not by row. Skipped
		// properties leave null slots, which wasModified tolerates.
		values = new Object[properties.length];
		views = new Component[properties.length];
		labels = new Label[properties.length];
		// One listener serves all editors. wasModified tells them apart by identity.
		PropertyChangeAdaptor adap = new PropertyChangeAdaptor(this);
		for (int i = 0; i < properties.length; i++) {
			//remember: i = index, rows = visible rows

			if (properties[i].isExpert() && !fieldShowExpert)
              continue;

			if (properties[i].isHidden() )
			 continue;

			//give 'em a space for labels
			String labText = properties[i].getDisplayName();

			//get and set up a property editor for the type
			Class ptype = properties[i].getPropertyType();

			Method getter = properties[i].getReadMethod();
			Method setter = properties[i].getWriteMethod();
			// Edits must be written back, so read-only and write-only properties get no row.
			if (getter == null || setter == null) {
				continue;
			}

			PropertyEditor editor = null;
			Component view = null;
			Object value = null;

			try {
				Object args4[] = new Object[0];
				value = getter.invoke(this.target, args4);
				values[i] = value;

				Class pec = properties[i].getPropertyEditorClass();
				if (pec != null) {
					try {
						// A custom editor class that cannot be instantiated falls through to the
						// standard lookup.
						editor = (PropertyEditor)pec.newInstance();
					} catch (Exception ex) {
						// fall back to the PropertyEditorManager below
					}
				}

				if (editor == null) {
					editor = PropertyEditorManager.findEditor(ptype);
				}
				// This is stored even when null. The rescan in wasModified skips null editors.
				editors[i] = editor;

				if (editor == null) {
					continue;
				}

				editor.setValue(value);
				// The listener is added after setValue, so loading the initial value is not
				// reported back as a user edit.
				editor.addPropertyChangeListener(adap);

				// The order decides the view: a paintable custom editor gets a canvas, an editor
				// with tags gets a selector, a text editor gets a text field, and anything else is
				// skipped.
				if (editor.isPaintable() && editor.supportsCustomEditor()) {
					view = new PropertyCanvas(frame, editor);
				} else if (editor.getTags() != null) {
					view = new PropertySelector(editor);
				} else if (editor.getAsText() != null) {
					String init = editor.getAsText();
					view = new PropertyText(editor);
				} else {
                    System.err.println("Skipping non-displayable property " + labText);
                    continue;
				}
			} catch (Exception e) {
                System.err.println("Skipping property " + labText + " : " + e);
                e.printStackTrace();
                continue;
			}

			views[i] = view;

			//Lay out the label+view in a JvLabel and the editor component
			jive.awt.JvLabel jlab = new JvLabel();
			jlab.setText(labText);
			Component[] viewArr = new Component[2];
			viewArr[0] = jlab;
			viewArr[1] = view;

			addRow(viewArr);

			rows++;
			// Events are ignored until at least one row exists.
			processEvents = true;
		}

        setSize(getPreferredSize());
        doLayout();

	}


	public void setTextLabel (iJvText textLabel) {
		textComp = textLabel;
	}


	public void setVisible(boolean b) {
		super.setVisible(b);
		// Rows are only built while visible, so showing the inspector rebuilds them.
		if (b && target != null)
			setTarget(target);
	}


	/**
	 * This method gets called when a bound property is changed.
	 * @param evt - A PropertyChangeEvent object describing the event source 
   	 * and the property that has changed.
	 */
	public synchronized void wasModified(PropertyChangeEvent evt) {
        if (!processEvents)
          return;

		Object evtSrc = evt.getSource();
		if (evtSrc instanceof PropertyEditor) {

			PropertyEditor editor = (PropertyEditor)evtSrc;
			// The editor is found by identity. Index i then also addresses properties, values and
			// views.
			for (int i = 0; i < editors.length; i++) {
				if (editors[i] == editor) {

          //It's our editor, find result out of editor and set result into bean
					PropertyDescriptor property = properties[i];
					Method setter = property.getWriteMethod();
					Object value = editor.getValue();
					// The cache is updated before the setter runs. If the bean vetoes or alters
					// the value, the rescan below sees the getter differ from the cache and pushes
					// the bean's real value back into the editor.
					values[i] = value;
					try {
						Object args[] = { value };
						args[0] = value;
						setter.invoke(target, args);
					} catch (InvocationTargetException e1) {
						// A veto is reported as a warning, because the bean kept its previous
						// value by design.
						if (e1.getTargetException() instanceof PropertyVetoException) {
							JvUtils.warning(frame, "Vetoed; reason is: " +
																	e1.getTargetException().getMessage());
						} else {
							JvUtils.error(frame, "InvocationTargetException while updating " +
															property.getName(),
														e1);
						}
					} catch (Exception e1) {
						JvUtils.error(frame, "Unexpected exception while updating " +
                            property.getName(),
                          e1);
					}

          //force the view to repaint
					if (views[i] != null) {
						if (views[i] instanceof PropertyCanvas) {
							views[i].repaint();
						}
					}
					break;
				}
			}
		}

		// Walk through all properties, and find out if they're different
        // than our cache.

       	for (int i = 0; i < properties.length; i++) {
           	// Every property is reread, because a setter may change other properties too. Any
           	// value that differs from the cache is pushed into its editor.
           	Object value = null;

           	try {
               	Method getter = properties[i].getReadMethod();
               	Object args4[] = new Object[0];
               	value = getter.invoke(this.target, args4);
           	} catch (Exception e1) {
             	// value stays null
           	}

           	// Identity covers two nulls and the same instance. equals covers equal values held in
           	// distinct objects.
           	if (value == values[i]) {
                continue;       // no change
           	}
           	if (value != null && value.equals(values[i])) {
                continue;       // no change
           	}
           	values[i] = value;

           	if (editors[i] == null) 
             	continue;

           	editors[i].setValue(value);
           	if (views[i] != null) 
                views[i].repaint();

       	}


		Object beanObj = target;
		Class cpc = Component.class;
		// Beans.isInstanceOf lets a bean that presents itself as a Component be repainted even
		// when the target object is not one directly.
		if (Beans.isInstanceOf(beanObj, cpc) ) {
			((Component)Beans.getInstanceOf(target, cpc)).repaint();
		}

		repaintEditors();
	}


}
