/*
 * Keeps JvDataItem objects keyed by name so a producer can announce, revoke, lock, unlock and
 * update them in bulk or by name. Name lookups go through get(String), which scans live names
 * before falling back to the stored key. Value updates reach only JvImmediateAccess items.
 */
package jive.infobus;

import java.io.IOException;
import java.io.Serializable;

import javax.infobus.InvalidDataException;

import jive.lang.Strings;

public class JvDataItems implements Serializable
{
	static final long serialVersionUID = -3387840193616286463L;
	transient private Strings items = null;
	
	public JvDataItems ()
	{
		super ();
		items = new Strings ();
	}
	public void add (JvDataItem i_DataItem)
	{
		if (i_DataItem == null) return;
		// Unnamed items are skipped, so each entry has a non-empty key when it is added.
		if (!i_DataItem.getName ().equals ("")) 
			items.addObject (i_DataItem.getName (), i_DataItem);
	}
	public void clear ()
	{
		items.clear ();
	}
	public void fireItemAvailable (String i_Value)
	{		
		// Unknown names are ignored.
		JvDataItem a = get (i_Value);
		if (a != null)
			a.fireAvailable ();
	}
	public void fireItemRevoked (String i_Value)
	{		
		JvDataItem a = get (i_Value);
		if (a != null)
			a.fireRevoked ();
	}	
	public void fireItemsAvailable ()
	{
		int l = getSize ();
		
		for (int c = 0; c < l; c++)
			get(c).fireAvailable ();		
	}
	public void fireItemsRevoked ()
	{
		int l = getSize ();
		
		for (int c = 0; c < l; c++)
			get(c).fireRevoked ();	
	}
	public JvDataItem get(int i_Param1) 
	{
		return (JvDataItem) items.getObject (i_Param1);
	}
	/**
	 * Items renamed after they were added keep their old key, so the live names are matched first.
	 */
	public JvDataItem get(String i_DataItemName) 
	{
		// An item stored as "a" and renamed "b" is found by "b" in this scan, and "a" still finds
		// it through the key unless another item is now named "a".
		for (int c = 0; c < getSize (); c++)
			if (get(c).getName ().equals (i_DataItemName))
				return get(c);
		return	(JvDataItem) items.getObject (i_DataItemName);
	}	
	public int getSize ()
	{
		return items.getSize ();
	}
	public void itemRequest(javax.infobus.InfoBusItemRequestedEvent event)
	{
		int l = getSize ();
		
		for (int c = 0; c < l; c++)
			get(c).itemRequest (event);		
	}
	public void lockItems ()
	{
		int l = getSize ();
		
		for (int c = 0; c < l; c++)
			get(c).lock ();	
	}
	private void readObject(java.io.ObjectInputStream in) throws IOException, ClassNotFoundException
    {
		items = (Strings) in.readObject(); 
    }
	public void set (String i_Name, JvDataItem i_Item)
	{
		// Uses the stored key rather than the live name, unlike get(String); an unknown name
		// replaces and adds nothing.
		int i = items.indexOfString (i_Name);
		if (i >= 0)
			items.setObject (i_Item, i);
	}
	public void setProducer (iJvDataProducer i_DataProducer)
	{
		int l = getSize ();
		
		for (int c = 0; c < l; c++)
			get(c).setProducer (i_DataProducer);		
	}
	public void setValue (String i_Name, Object i_Obbject)
	{
		// Items of other types are ignored, and a rejected value is printed to standard output
		// instead of being thrown.
		JvDataItem a = get (i_Name);
		if (a != null)
		{
			try
			{
				
				if (a instanceof JvImmediateAccess)
				{
					JvImmediateAccess b = (JvImmediateAccess) a;
					b.setValue (i_Obbject);
				}
			}
			catch (InvalidDataException e)
			{
				System.out.println (e.toString());
			}	
		}
	}	
	public void unlockItems ()
	{
		int l = getSize ();
		
		for (int c = 0; c < l; c++)
			get(c).unlock ();	
	}
	private void writeObject(java.io.ObjectOutputStream out) throws IOException
    {
		out.writeObject (items);
    }
}
