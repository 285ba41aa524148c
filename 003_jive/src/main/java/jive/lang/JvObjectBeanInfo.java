package jive.lang;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;

/**
 * Bean information for <code>JvObject</code>.
 * Only descriptor objects of the first level of inheritance are
 * added in <code>getAdditionalBeanInfo()</code>.
 */
public class JvObjectBeanInfo extends SimpleBeanInfo {
	/**
	 * Cached class reference of the bean class.
	 */
	static Class jvObjectClass;
	/**
	 * Cached class reference of <code>java.lang.String</code>.
	 */
	static Class stringClass;


	/**
	 * Find a public method of a specified name and number of parameters.
	 *
	 * @param clazz class whose method is required
	 * @param mName name of the method
	 * @param parmCount number of parameters
	 * @return first matching method found in clazz
	 */
	public static Method findMethod(Class clazz, String mName, int parmCount) {
		 try {
		 		// getMethods includes inherited public methods in no fixed order, so among
		 		// same-name overloads with equal counts any one may be returned. Any failure
		 		// yields null.
		 		Method methods[] = clazz.getMethods();
		 		for (int i = 0; i < methods.length; i++) {
		 			Method m = methods[i];
		 			Class parmTypes[] = m.getParameterTypes();
		 			if (parmTypes.length != parmCount) continue;
		 			String name = m.getName();
		 			if (name.equals(mName))
		 				return m;
		 		}
		 		return null;
		 } catch (Throwable t) {
		 	return null;
		 }
	}

	/**
	 * Return the BeanInfo of the super class, constructed
	 * by introspection.
	 */
	public BeanInfo[] getAdditionalBeanInfo() {
	    BeanInfo info = null;
		Class sup = null;
	    try {
	    	// A null descriptor makes the next line throw, which also returns null.
	    	BeanDescriptor desc = getBeanDescriptor();
	        Class clazz = desc.getBeanClass();
	        // For JvObject this is java.lang.Object.
	        sup = clazz.getSuperclass();
		} catch (Throwable t) {
			return null;
		}

	    try {
	        // An introspection failure leaves info null, so null is returned.
	        info = Introspector.getBeanInfo(sup);
	    } catch (IntrospectionException e) {
	    }

		if (info != null) {
			BeanInfo array[] = new BeanInfo[1];
			array[0] = info;
			return array;
		}
		return null;
	}

	/**
	 * Utility function.
	 * Loads the bean class on first use and caches it.
	 *
	 * @return class type of bean
	 */
	public static Class getBeanClass() {
		Class c4 = jvObjectClass;
		// Loads and caches on first use without locking; concurrent loads store the same Class.
		if (c4 == null)
		try {
			jvObjectClass = c4 = Class.forName("jive.lang.JvObject");
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
		return c4;
	}

	/**
	 * Name of bean.
	 *
	 * @return bean name as string
	 */
	public static String getBeanClassName() {
		return "jive.lang.JvObject";
	}

	/**
	 * Get the bean's descriptor.
	 * The Bean Descriptor provides global information about
	 * a "normal" Bean, including the Java class name, a
	 * displayed name for user presentations, and a descriptive
	 * string.
	 *
	 * @return bean descriptor
	 */
	public BeanDescriptor getBeanDescriptor() {
		BeanDescriptor result = null;
		// Any failure is swallowed and null is returned.
		try {
		Class c4 = jvObjectClass;
		if (c4 == null)
		try {
			jvObjectClass = c4 = Class.forName("jive.lang.JvObject");
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
		result = new BeanDescriptor(c4);
		result.setDisplayName("JvObject");
		result.setShortDescription("JvObject");
		} catch (Throwable t) {
			/* empty */
		}
		return result;
	}

	/**
	 * Services to override the standard event descriptors.
	 *
	 * @return event set descriptor
	 */
	public EventSetDescriptor[] getEventSetDescriptors() {
		try {
			// An empty array exposes no events, unlike null, which leaves the choice to
			// introspection.
			EventSetDescriptor results[] = new EventSetDescriptor[0];
			return results;
		} catch(Throwable t) {
			handleException(t);
		};
		return null;
	}

	/**
	 * Services to override the standard method descriptors.
	 *
	 * @return method set descriptor
	 */
	public MethodDescriptor[] getMethodDescriptors() {
		try {
			// An empty array exposes no methods to builder tools.
			MethodDescriptor results[] = new MethodDescriptor[0];
			return results;
		} catch(Throwable t) {
			handleException(t);
		};
		return null;
	}

	/**
	 * Get a list of the <code>PropertyDescriptors</code>
	 * for the target bean.
	 *
	 * @return array of property descriptors
	 */
	public PropertyDescriptor[] getPropertyDescriptors() {
		try {
			PropertyDescriptor pdArray[] = {
				namePropertyDescriptor()
				};
			return pdArray;
		} catch(Throwable t) {
			handleException(t);
		};
		return null;
	}

	/**
	 * Custom handler for catching and handling exceptions.
	 * As a default, does nothing.
	 *
	 * @param throwable exception caught
	 */
	@SuppressWarnings({ "unused", "unused" })
	private void handleException(Throwable throwable) {
		return;
	};

	/**
	 * Property descriptor for the name property.
	 *
	 * @return property descriptor for given name/owner pair
	 */
	public PropertyDescriptor namePropertyDescriptor()
		{
		PropertyDescriptor pd = null;
		try {
			try {
				Method _getter = null;
				try {
					Class parmTypesGet[] = {};
					// Tries the exact signature first, then the first public getName taking no
					// arguments.
					Method mGet = getBeanClass().getMethod("getName", parmTypesGet);
					_getter = mGet;
				} catch(Throwable t) {
					handleException(t);
					_getter = jive.lang.JvObjectBeanInfo.findMethod(getBeanClass(), "getName",0);
				};
				Method _setter = null;
				try {
					// The String class is cached in a static field on first use.
					Class parmTypesSet[] = {
						stringClass != null ? stringClass 
							: (stringClass = Class.forName("java.lang.String"))
						};
					Method mSet = getBeanClass().getMethod("setName", parmTypesSet);
					_setter = mSet;
				} catch(Throwable t) {
					handleException(t);
					_setter = jive.lang.JvObjectBeanInfo.findMethod(getBeanClass(), "setName",1);
				};
				pd = new PropertyDescriptor("name", _getter, _setter);
			} catch(Throwable t) {
				handleException(t);
				// Last fallback: let PropertyDescriptor find getName and setName on the bean class
				// itself.
				pd = new PropertyDescriptor("name",getBeanClass());
			};
		// Bound because setName fires a "name" change event. Set before the editor is loaded, so
		// it still holds if that class cannot be loaded, while the description below is then
		// skipped.
		pd.setBound(true);
		pd.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));
		pd.setShortDescription("name of object");
		} catch(Throwable t) {
			handleException(t);
		};
		return pd;
	}
}
