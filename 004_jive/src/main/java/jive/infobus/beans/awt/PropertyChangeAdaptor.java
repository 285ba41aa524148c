package jive.infobus.beans.awt;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Hands every change an inspector's property editors report to JvBeanInspector.wasModified.
 */
class PropertyChangeAdaptor implements PropertyChangeListener {

	private JvBeanInspector inspector;

	PropertyChangeAdaptor(JvBeanInspector inspector) {
		this.inspector = inspector;
	}


	public void propertyChange(PropertyChangeEvent evt) {
		inspector.wasModified(evt);
	}
}
