/*
 * Holds adapters keyed by their item names and forwards connect, disconnect, consumer changes and
 * item-available events to each in index order. The Strings store is written and read as one
 * object, so each adapter inside keeps only its name.
 */
package jive.infobus;

import java.io.IOException;
import java.io.Serializable;

import jive.lang.Strings;

public class JvDataItemAdapters implements Serializable
{
	static final long serialVersionUID = -5833779755183386210L;

	transient private Strings items = null;
	
	public JvDataItemAdapters ()
	{
		super ();
		items = new Strings ();
	}
	public void add (JvDataItemAdapter dia)
	{
		// Null adapters and ones with an empty name are not stored, so every entry has a lookup
		// key.
		if (dia == null) return;
		if (!dia.getItemName().equals (""))
			items.addObject (dia.getItemName(), dia);		
	}
	public void clear ()
	{
		items.clear ();
	}
	public void 	connect ()
	{
		for (int c = 0; c < getSize (); c++)
			get(c).connect ();
	}
	public void disconnect ()
	{
		for (int c = 0; c < getSize (); c++)
			get(c).disconnect ();
	}
	public JvDataItemAdapter get(int i) 
	{
		return (JvDataItemAdapter) items.getObject (i);
	}
	public JvDataItemAdapter get(String i_Param1) 
	{
		return	(JvDataItemAdapter) items.getObject (i_Param1);
	}	
	/**
	 * Same lookup as get(String).
	 */
	public JvDataItemAdapter getAdapder (String i) 
	{
		return	(JvDataItemAdapter) items.getObject (i);
	}
	public int getSize ()
	{
		return items.getSize ();
	}
	public void itemAvailable(javax.infobus.InfoBusItemAvailableEvent event)
	{
		int l = getSize ();
		
		// Every adapter sees the event, but each ignores names other than its own, so only a
		// matching adapter requests the item.
		for (int c = 0; c < l; c++)
			get(c).itemAvailable (event);		
	}	
	private void readObject(java.io.ObjectInputStream in) throws IOException, ClassNotFoundException
    {
		items = (Strings) in.readObject(); 
    }
	public void setConsumer (iJvDataConsumer consumer)
	{
		int l = getSize ();
		
		for (int c = 0; c < l; c++)
			get(c).setConsumer (consumer);		
	}
	private void writeObject(java.io.ObjectOutputStream out) throws IOException
    {
		out.writeObject (items);
    }
}
