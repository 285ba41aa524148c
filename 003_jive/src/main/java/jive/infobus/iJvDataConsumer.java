/*
 * Joins the InfoBus consumer, data item and change-listener roles with the bean contract, adding
 * an adapter callback.
 */
package jive.infobus;

import javax.infobus.DataItem;
import javax.infobus.DataItemChangeListener;
import javax.infobus.InfoBusDataConsumer;
import javax.infobus.InfoBusEventListener;

public interface iJvDataConsumer extends
	InfoBusEventListener,
	DataItem,
	DataItemChangeListener,
	InfoBusDataConsumer,
	iJvInfoBusBean
{
	void onAdapterValueChanged(JvDataItemAdapter arg);
}
