/*
 * Keeps a consumer bound to one named InfoBus data item and serves the item's current value in
 * typed form. Setting a new name or calling connect starts a low-priority finder thread that calls
 * connectToItem every 100 ms. Once the bus returns an item that accepts change listeners, the
 * adapter registers itself, notifies the consumer and stops the finder. Later value-change events
 * replace the held item and notify the consumer again, and a revoke for the same name unregisters
 * the listener.
 */
package jive.infobus;

import java.awt.Image;
import java.io.IOException;
import java.io.Serializable;

import javax.infobus.ArrayAccess;
import javax.infobus.DataItem;
import javax.infobus.DataItemAddedEvent;
import javax.infobus.DataItemChangeEvent;
import javax.infobus.DataItemChangeListener;
import javax.infobus.DataItemChangeManager;
import javax.infobus.DataItemDeletedEvent;
import javax.infobus.DataItemRevokedEvent;
import javax.infobus.DataItemValueChangedEvent;
import javax.infobus.ImmediateAccess;
import javax.infobus.InfoBus;
import javax.infobus.InfoBusEvent;
import javax.infobus.InfoBusItemAvailableEvent;
import javax.infobus.InfoBusMember;
import javax.infobus.RowsetCursorMovedEvent;

/**
 * Binds a consumer to a named InfoBus data item, searching for the item
 * in a background thread until it is found.
 */
public class JvDataItemAdapter implements DataItemChangeListener, Runnable, Serializable
{
	static final long serialVersionUID = -8064179274815362326L;

	/**
	 * Must also be an InfoBusMember, since connectToItem casts it to reach the bus; it is also
	 * passed as the requester in lookups.
	 */
	protected transient iJvDataConsumer consumer = null;
	protected transient String itemName = "";
	/**
	 * The item last found, announced or changed; every getAs method reads from it.
	 */
	protected transient DataItem item = null;	
	private transient boolean connected = false;
	private transient Thread finder = null;
	
	/**
	 * With 100 ms sleeps and 100 cycles, the finder gives up after about ten seconds of failed
	 * attempts.
	 */
	protected final static long findSleep = 100;
	protected final static long findCycles = 100;
	/**
	 * Attempts made by the current finder; start resets it to zero.
	 */
	protected transient long findCyclePassed = 0;
	
	public JvDataItemAdapter (String i_Itemname, iJvDataConsumer i_Consumer)
	{
		super();
		// The consumer is set before setItemName because a non-empty name starts the finder
		// thread, which reads the consumer.
		consumer = i_Consumer;
		setItemName (i_Itemname);
	}
	private DataItem ___getDataItem ()
	{
		return item;
	}
	/**
	 * Marking the adapter disconnected restarts the search; a finder that is already running keeps
	 * its cycle count.
	 */
	public void connect ()
	{
		setConnected (false);
	}
	/**
	 * Runs on the finder thread and returns true only when the bus yields a DataItem that is also
	 * a DataItemChangeManager. A plain DataItem is stored in item, but polling goes on.
	 */
	private boolean connectToItem ()
	{
		boolean result = false;
		
		if (consumer == null)
		{
			return false;
		}
			
		InfoBusMember bm = (InfoBusMember) consumer;
		InfoBus infoBus = bm.getInfoBus ();
		
		if (infoBus == null) 
		{
			return false;
		}
		
		Object i = infoBus.findDataItem(itemName, null, consumer);
		if (i != null)
			if (i instanceof DataItem)
			{
				item = (DataItem) i; 
				if (item instanceof DataItemChangeManager)
				{
					DataItemChangeManager dicm = (DataItemChangeManager) item;
					dicm.addDataItemChangeListener (this);
					// The consumer is notified before setConnected stops the finder. Since stop
					// interrupts the current thread, the next sleep in run throws and the loop
					// ends.
					requestItem (item);
					
					setConnected (true);
					result = true;
				}
			}
		
		return result;
	}
	public void dataItemAdded (DataItemAddedEvent event)
	{
	
	}
	public void dataItemDeleted (DataItemDeletedEvent event)
	{
	
	}
	/**
	 * Only a match on the NAME property unregisters; the item reference and the connected flag are
	 * left as they are.
	 */
	public void dataItemRevoked(DataItemRevokedEvent event)
	{
		Object o = ((DataItemChangeEvent) event).getChangedItem();
		DataItem i;
		if (o instanceof DataItem)
		{
			i = (DataItem) o;
			String n = (String) i.getProperty("NAME");
			
			if (itemName.equals(n))
			{
				disconnect();
			}
		}
	}
	/**
	 * Replacing item with the changed object makes later getAs calls read the new value.
	 */
	public void dataItemValueChanged(DataItemValueChangedEvent event)
	{
		DataItemChangeEvent e = (DataItemChangeEvent) event;
		DataItem i = (DataItem) e.getChangedItem ();
		String n = (String) i.getProperty("NAME");
		
		if	(n.equals (itemName))
		{
			item = i;
			consumer.onAdapterValueChanged (this);
		}
	}	
	/**
	 * Unregisters from the held item without clearing it or restarting the finder.
	 */
	public void disconnect ()
	{
		if (item != null)
			if (item instanceof DataItemChangeManager)
			{
				DataItemChangeManager dicm = (DataItemChangeManager) item;
				dicm.removeDataItemChangeListener (this);
			}
	}
	protected void finalize () throws java.lang.Throwable 
	{
		if (item != null)
			item.release ();
	}
/**
* ArrayAccess
*/
	public ArrayAccess getAsArrayAccess (String n)
	{
		// Null unless an item is held, n equals the bound name and the item is ArrayAccess.
		ArrayAccess a = null;
		if (item != null && getItemName().equals(n)) 
		{
			if (item instanceof ArrayAccess)
			{
				a = (ArrayAccess) item;
			}
		}
		
		return a;
	}
/**
* simple types
*/
	// return java.lang.Boolean
	public Boolean getAsBoolean (String n)
	{
		// Null also when the value has another type, e.g. an Integer 1 gives null here.
		Boolean b = null;
		ImmediateAccess i;
		
		i = getAsImmediateAccess (n);
		if (i != null) 
		{
			Object o = i.getValueAsObject ();
			if (o != null)
				if (o instanceof Boolean)
					b = (Boolean) o;
		}
		return b;		
	}
	// return boolean
	public boolean getAsboolean (String n)
	{
		// A missing or non-Boolean value reads as false, the same as a stored false.
		boolean b = false;
		
		Boolean ob = getAsBoolean (n);
		if (ob != null) b = (boolean) ob.booleanValue ();
		
		return b;
	}
	// return java.awt.Image
	public Image getAsImage (String n)
	{
		Image b = null;
		ImmediateAccess i;
		
		i = getAsImmediateAccess (n);
		if (i != null) 
		{
			Object o = i.getValueAsObject ();
			if (o != null)
				if (o instanceof Image)
					b = (Image) o;
		}
		return b;		
	}
	/**
	 * All typed getters go through here, so each needs a held item, n equal to the bound name and
	 * an ImmediateAccess item.
	 */
	public ImmediateAccess getAsImmediateAccess (String n)
	{
		ImmediateAccess ia = null;
		if (item != null && getItemName().equals(n)) 
		{
			if (item instanceof ImmediateAccess)
			{
				ia = (ImmediateAccess) item;
			}
		}
		
		return ia;
	}
	// return java.lang.Integer
	public Integer getAsInteger (String n)
	{
		// No conversion is done: a String "5" or a Long yields null.
		Integer b = null;
		ImmediateAccess i;

		i = getAsImmediateAccess (n);
		if (i != null) 
		{
			Object o = i.getValueAsObject ();
			if (o != null)
				if (o instanceof Integer)
					b = (Integer) o;
		}
		return b;		
	}
/**
* Generic methods
*/
	public Object getAsObject (String n)
	{
		Object o = null;
		ImmediateAccess i;

		i = getAsImmediateAccess (n);
		if (i != null)
		{
			// Unlike the typed getters, any value is returned as it is, null included.
			o = i.getValueAsObject ();
		}
		return o;
	}
	public String getAsString (String n)
	{
		String b = null;
		ImmediateAccess i;
		
		i = getAsImmediateAccess (n);
		if (i != null) 
		{
			Object o = i.getValueAsObject ();
			if (o != null)
				if (o instanceof String)
					b = (String) o;
		}
		return b;		
	}
	/**
	 * Synchronized with setConnected so the flag is read consistently across the finder thread.
	 */
	synchronized protected boolean getConnected() 
	{
		return connected;
	}
	public String getItemName() 
	{
		return itemName;
	}
	public void itemAvailable (InfoBusItemAvailableEvent event)
	{
		String n = (String) ((InfoBusEvent) event).getDataItemName();
		// Items announced under other names are not requested, so they never replace the connected one.
		if (!n.equals (itemName)) return;
		Object i = event.requestDataItem (consumer, null);
		
		item = (DataItem) i;
		
		if (item != null)
			if (item instanceof DataItemChangeManager)
			{
				DataItemChangeManager dicm = (DataItemChangeManager) item;
				dicm.removeDataItemChangeListener (this);
			}
		
		if (n.equals (itemName))
		{
			if (item instanceof DataItemChangeManager)
			{
				DataItemChangeManager dicm = (DataItemChangeManager) item;
				
				dicm.addDataItemChangeListener (this);
				// setConnected(true) stops any finder still polling for this name.
				requestItem (item);
				
				setConnected (true);
			}
		}
	}
	/**
	 * Only the name is read back. Consumer and item stay null until setConsumer and connect are
	 * called, and no finder is started here.
	 */
	private void readObject(java.io.ObjectInputStream in) throws IOException, ClassNotFoundException
    {
		itemName = in.readUTF ();
		findCyclePassed = 0;		
		connected = false;							
    }
    /**
     * The consumer is notified only when both it and the object are non-null and the object is a
     * DataItem.
     */
    protected void requestItem (Object i)
    {
    	if (consumer != null && i != null)
    		if (i instanceof DataItem)
    		{
				item = (DataItem) i;
				consumer.onAdapterValueChanged (this);
    		}
    }
	public void rowsetCursorMoved (RowsetCursorMovedEvent event)
	{
	
	}
	public void run ()
	{
		// polls for the item until connected or the cycle limit is reached
		while (isFinder ())
		{
			try
			{								
				// After the 100th attempt findCyclePassed is 100, so the next pass prints the
				// timeout and stops.
				if (findCyclePassed < findCycles) 
				{
					connectToItem ();
					findCyclePassed++;
					Thread.sleep (findSleep);	
				}
				else
				{
					System.err.println ("FINDER STOPPED ON TIMEOUT - " + toString ());
					stop ();	
				}
			}
			catch (InterruptedException e)
			{
				// stop () has already cleared finder, so the loop ends
			}
		}
	}
	/**
	 * Clearing finder in stop ends the loop at its next check, because the thread is no longer the
	 * registered finder.
	 */
	synchronized private boolean isFinder ()
	{
		return finder == Thread.currentThread ();
	}
	/**
	 * true stops the finder and false starts one; start does nothing when a finder already runs or
	 * the name is empty.
	 */
	synchronized protected void setConnected(boolean connected) 
	{
		boolean old = this.connected;
		this.connected = connected;
		
		if (this.connected)
			stop ();		
		else
			start ();		
	}
	public void setConsumer(iJvDataConsumer consumer) 
	{
		this.consumer = consumer;
	}
	/**
	 * Null or empty names are stored but start nothing, and setting the same name again does not
	 * restart the search; changing "a" to "b" starts a finder if none runs.
	 */
	public void setItemName(String name) 
	{
		String n = itemName;

		itemName = name;
		
		if (itemName == null) return;
		if (itemName.equals ("")) return;	
		
		if (!itemName.equals (n)) setConnected (false);
	}
	synchronized public void start ()
	{
		if (finder == null)
		{
			// Reset even when the name is empty and no thread starts.
			findCyclePassed = 0;
			
			if (itemName == null) return;
			if (itemName.equals ("")) return;

			// toString puts the consumer and the item name into the thread name.
			finder = new Thread (this, "JvDataItemFinder - " + this.toString ());
			finder.setPriority (Thread.MIN_PRIORITY);
			finder.start ();		
		}
	}
	synchronized public void stop ()
	{
		if (finder != null)
		{
			// Cleared before stopping: a finder that stops itself then leaves its loop in run
			Thread f = finder;
			finder = null;
			f.interrupt ();
		}		
	}
	public String toString ()
	{
		return this.getClass().getName() + "[for " + String.valueOf (consumer) + "].[" + itemName + "]";
	}
	private void writeObject(java.io.ObjectOutputStream out) throws IOException
    {
		// Only the name is written, and writeUTF throws on null, so a name must be set before
		// serializing.
		out.writeUTF (itemName);
    }
}
