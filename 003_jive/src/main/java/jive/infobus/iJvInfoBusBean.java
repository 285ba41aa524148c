/*
 * Extends the bean and property-owner contracts with InfoBus support, notify hooks and change
 * firing.
 */
package jive.infobus;

import javax.infobus.InfoBusBean;

import jive.lang.iJvBean;
import jive.lang.iJvPropertyOwner;

public interface iJvInfoBusBean extends 
	iJvBean, 
	iJvPropertyOwner,
	InfoBusBean
{
	void addNotify( );
	void firePropertyChange(String propertyName, Object lhs, Object rhs);
	void removeNotify( );
}
