/*
 * Object that is also an InfoBus bean, with addNotify and removeNotify lifecycle calls.
 */
package jive.awt2D;

import jive.infobus.iJvInfoBusBean;

public interface iJvBean2D extends iJvObject2D, iJvInfoBusBean  {
	public void addNotify();
	public void removeNotify();
}
