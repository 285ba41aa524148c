/*
 * Holds one value for an InfoBus item and serves it through ImmediateAccess. Setting the value
 * notifies change listeners once a producer is present.
 */
package jive.infobus;

import java.util.Locale;

import javax.infobus.ImmediateAccess;
import javax.infobus.InvalidDataException;

public class JvImmediateAccess extends JvDataItem implements ImmediateAccess 
{
	static final long serialVersionUID = 3553681292803589960L;
	
	/**
	 * Stored and returned as the same object, so callers share it.
	 */
	protected Object value = null;
	
	public JvImmediateAccess (
		String i_Name, 
		iJvDataProducer i_Producer, 
		Object i_Value)
	{
		this (i_Name, i_Producer, i_Value, false, null);
	}
	public JvImmediateAccess (
		String i_Name, 
		iJvDataProducer i_Producer, 
		Object i_Value,
		boolean i_Locked,
		String i_DataFlavor)
	{
		super (i_Name, i_Producer, i_Locked, i_DataFlavor);

		value = i_Value;
	}
	public JvImmediateAccess (
		iJvDataProducer i_Producer, 
		Object i_Value)
	{
		this (null, i_Producer, i_Value, false, null);
	}
/**
* ImmediateAccess interface implementation
*/
	public String getPresentationString (Locale i_Locale)
	{
		// the locale is ignored; same as getValueAsString
		return getValueAsString ();
	}
	public Object getValueAsObject ()
	{
		return value;
	}
	public String getValueAsString ()
	{
		// A null value reads as the text NULL VALUE, which looks the same as a stored string with
		// that text.
		return value != null ? ((Object) value).toString () : new String ("NULL VALUE");
	}
	public void setValue (Object i_Object) throws InvalidDataException
	{
		value = i_Object;
		
		// listeners are notified only when a producer is set
		if (producer != null)
		{
			changeSupport.fireItemValueChanged (this, null);			
		}
	}
}
