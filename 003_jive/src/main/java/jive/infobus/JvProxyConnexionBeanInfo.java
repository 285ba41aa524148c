/*
 * Supplies JavaBeans introspection data for JvProxyConnexion: a bean descriptor titled "Object
 * connection", empty event and method arrays, and a single "name" property edited with a string
 * editor loaded by name. The name property's accessors are found by exact reflection first, with a
 * name-and-arity search as fallback. The bean class and String class are cached in static fields
 * on first use. getAdditionalBeanInfo adds the superclass's introspected info so inherited
 * features appear; _getAdditionalBeanInfo has the same body.
 */
package jive.infobus;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;

public class JvProxyConnexionBeanInfo
	extends SimpleBeanInfo
{
	
	// Class types, looked up lazily
	static Class connexionClass;
	static Class stringClass;
	
	public BeanInfo[] _getAdditionalBeanInfo()
	{
		BeanInfo[] bi				= null;
		BeanInfo additionalBeanInfo = null;
		Class superClass			= null;
		
		// If getBeanDescriptor returned null, the resulting exception is caught and null is
		// returned, meaning no additional info.
		try
			{ superClass = getBeanDescriptor().getBeanClass().getSuperclass(); }
		catch (Throwable t)
			{ return(null); }
			
		try
			{ additionalBeanInfo = Introspector.getBeanInfo(superClass); }
		catch (IntrospectionException ie)  { }
		
		// Returns null rather than an empty array when the superclass cannot be introspected.
		if (additionalBeanInfo != null)
			{ bi = new BeanInfo[1]; bi[0] = additionalBeanInfo; }
		
		return(bi);
	}
	
	/**
	 * Find a method with the given name and number of arguments
	 */
	public static Method findMethod(Class cls, String methodName, int args)
		{
		Method methods[];
		Method result;
		Method method;
		
		result = null;
		
		try
			{
			methods = cls.getMethods();
			for (int i = 0; i < methods.length; i++)
				{
				method = methods[i];
				// The first public method, inherited ones included, with the right name and
				// parameter count wins; same-arity overloads are not told apart, and null is
				// returned when none matches.
				if (method.getParameterTypes().length == args)
					{
					if (method.getName().equals(methodName))
						{
						result = method;
						break;
						}
					}
				}
			}
		catch (Throwable t)
			{ }
			
		
		return result;
	}
	
	public BeanInfo[] getAdditionalBeanInfo()
	{
		BeanInfo[] bi				= null;
		BeanInfo additionalBeanInfo = null;
		Class superClass			= null;
		
		try
			{ superClass = getBeanDescriptor().getBeanClass().getSuperclass(); }
		catch (Throwable t)
			{ return(null); }
			
		try
			{ additionalBeanInfo = Introspector.getBeanInfo(superClass); }
		catch (IntrospectionException ie)  { }
		
		if (additionalBeanInfo != null)
			{ bi = new BeanInfo[1]; bi[0] = additionalBeanInfo; }
		
		return(bi);
	}
	
	/**
	 * Gets the bean's Class object.
	 */
	public static Class getBeanClass()
		{
		// A missing class surfaces as NoClassDefFoundError rather than a checked exception.
		if (connexionClass == null)
			{
			try
				{ connexionClass = Class.forName("jive.infobus.JvProxyConnexion"); }
			catch (java.lang.ClassNotFoundException e)
				{ throw new NoClassDefFoundError(e.getMessage()); }
			}
		return connexionClass;
		}
		
	/**
	 * Gets the qualified name of the bean class.
	 */
	public static String getBeanClassName()
		{
			return "jive.infobus.JvProxyConnexion";
		}
	
	/**
	 * Gets the bean's <code>BeanDescriptor</code>s.
	 */
	public BeanDescriptor getBeanDescriptor()
	{
		BeanDescriptor beanDescriptor;
		Class cls;
		
		beanDescriptor = null;
		cls = null;
		
		try
			{
			// Any Error thrown here is swallowed by the outer catch, and the method then returns
			// null.
			if (connexionClass == null)
				{
				try
					{ connexionClass = Class.forName("jive.infobus.JvProxyConnexion"); }
				catch (java.lang.ClassNotFoundException e)
					{ throw new NoClassDefFoundError(e.getMessage()); }
				}
			cls = connexionClass;
			
			beanDescriptor = new BeanDescriptor(cls);
			beanDescriptor.setDisplayName("Object connection");
			beanDescriptor.setShortDescription("Object connection");
			}
		catch (Throwable t)
			{ }
		
		return beanDescriptor;
	}
											
	/**
	 * Gets the bean's <code>EventSetDescriptor</code>s.
	 */
	public EventSetDescriptor[] getEventSetDescriptors()
	{
		EventSetDescriptor[] events;
		
		events = null;
		
		try
			{
			// An empty array tells the introspector the bean exposes no events, whereas null would
			// request automatic analysis.
			events = new java.beans.EventSetDescriptor[0];
			}
		catch (Throwable t)
			{
			handleException(t);
			}
		
		return events;
	}
													
	/**
	 * Gets the bean's <code>MethodDescriptor</code>s.
	 */
	public MethodDescriptor[] getMethodDescriptors()
	{
		MethodDescriptor[] methods;
		
		methods = null;
		
		try
			{
			methods = new MethodDescriptor[0];
			}
		catch (Throwable t)
			{
			handleException(t);
			}
		
		return methods;
	}
	
	/**
	 * Gets the bean's <code>PropertyDescriptor</code>s.
	 */
	public PropertyDescriptor[] getPropertyDescriptors()
	{
		PropertyDescriptor[] props;
		
		props = null;
		
		try
			{
			props = new PropertyDescriptor[1];
			// If namePropertyDescriptor fails and returns null, the array still has length 1 but
			// holds null.
			props[0] = namePropertyDescriptor( );	
			}
		catch (Throwable t)
			{
			handleException(t);
			}
		
		return props;
	}
	
	/**
	 * Every Throwable caught in this class lands here and is dropped, so failures appear only as
	 * null or fallback results.
	 */
	private void handleException(Throwable t)
		{
		
		}
																					
	public PropertyDescriptor namePropertyDescriptor( )
	{
		PropertyDescriptor prop;
		Method read;
		Method write;
		Class cls;
		
		prop = null;
		read = null;
		write = null;
		cls = null;
		
		try
			{
			try
				{
				// Read descriptor
				{
				read = null;
				try
					{
						Class[] args;
						
						args = new Class[0];
						// Exact lookup of a no-argument getName; on failure the broader findMethod
						// search is used.
						read = getBeanClass().getMethod("getName", args);
					}
				catch (Throwable t)
					{
					handleException(t);
					read = findMethod(getBeanClass(), "getName", 0);
					}
				} // end of Read descriptor
				
				// Write descriptor
				{
				write = null;
				try
					{
						Class[] args;
						
						args = new Class[1];
						if (stringClass == null)
							{
							try
								{ stringClass = Class.forName("java.lang.String"); }
							catch (java.lang.ClassNotFoundException e)
								{ throw new NoClassDefFoundError(e.getMessage()); }
							
							}
						args[0] = stringClass;
						// Exact lookup of setName(String); on failure any one-argument setName is
						// accepted.
						write = getBeanClass().getMethod("setName", args);
					}
				catch (Throwable t)
					{
					handleException(t);
					write = findMethod(getBeanClass(), "setName", 1);
					}
				} // end of Write descriptor
				
				prop = new PropertyDescriptor
					("name", 
					read, 
					write);
				}
			catch (Throwable t)
				{
				handleException(t);
				// Fallback when the explicit accessors are unusable; this constructor derives
				// getName/setName from the bean class itself.
				prop = new PropertyDescriptor
					("name", 
					getBeanClass());
				}
			// If the editor class cannot be loaded, the outer catch leaves prop returned without
			// an editor.
			prop.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));
			}
		catch (Throwable t)
			{
			handleException(t);
			}
		
		return prop;
	}										
}
