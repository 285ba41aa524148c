package jive.infobus;

import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;
import java.io.ObjectInputStream;
import java.util.Vector;

import javax.infobus.InfoBusBean;

/**
  * Static helpers for InfoBus beans: selects input/output property
  * descriptors by name prefix and reads serialized beans.
  * @see InfoBusBean
  */
public class JvInfoBusBeansSupport
{
	static public final PropertyDescriptor [] getInputPropertyDescriptors (BeanInfo i_BeanInfo)
	{
		return getPropertyDescriptorsWithChars ("input", i_BeanInfo);
	}
	static public final PropertyDescriptor [] getOutputPropertyDescriptors (BeanInfo i_BeanInfo)
	{
		return getPropertyDescriptorsWithChars ("output", i_BeanInfo);
	}	
	/**
	 * The prefix match is case-sensitive. Returns null, not an empty array, when there are no
	 * descriptors or none match.
	 */
	static public final PropertyDescriptor [] getPropertyDescriptorsWithChars (String i_Chars, BeanInfo i_BeanInfo)
	{
		PropertyDescriptor [] r = null;
		PropertyDescriptor [] d = i_BeanInfo.getPropertyDescriptors ();
		Vector v = new Vector ();
		
		if (d == null) return null;
		
		for (int c = 0; c < d.length; c++)
		{
			if	(d[c].getName().startsWith (i_Chars))
			{
				v.addElement (d[c]);
			}
		}
		
		if (v.size () == 0) return null;
		
		r = new PropertyDescriptor[v.size()];
		
		for (int c = 0; c < v.size (); c++)
			r[c] = (PropertyDescriptor) v.elementAt  (c);
		
		return r;
	}	
	/**
	 * Reads an <code>iJvInfoBusBean</code> from the given stream and
	 * re-applies its InfoBus name. Errors are printed to
	 * <code>System.err</code>.
	 * @return the bean read, or <code>null</code> if reading failed
	 */
	static public final iJvInfoBusBean readInfoBusBean (ObjectInputStream i_InputStream) 
	{
		iJvInfoBusBean bean = null;
		try 
		{
			bean = (iJvInfoBusBean) i_InputStream.readObject(); 
		    ((InfoBusBean) bean).setInfoBusName (((InfoBusBean) bean).getInfoBusName());
		} 
		catch (Exception e)
		{
			System.err.println (e.toString ());
		}
		return bean;
	}
}
