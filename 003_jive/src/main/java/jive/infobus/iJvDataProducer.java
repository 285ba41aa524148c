/*
 * Joins the InfoBus producer and change-manager roles with the bean contract, adding nothing.
 */
package jive.infobus;

import javax.infobus.DataItemChangeManager;
import javax.infobus.InfoBusDataProducer;
import javax.infobus.InfoBusEventListener;

public interface iJvDataProducer extends
	InfoBusEventListener,
	DataItemChangeManager,
	InfoBusDataProducer,
	iJvInfoBusBean
{
}
