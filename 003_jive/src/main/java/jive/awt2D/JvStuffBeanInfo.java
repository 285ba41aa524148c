/*
 * Supplies JavaBeans introspection metadata for JvStuff: a display name and description, no events
 * or methods, and two bound string properties, name and infoBusName. Classes are loaded by name
 * and cached in static fields on first use. Each property builder first tries exact getMethod
 * lookups, then a search by name and parameter count, then a PropertyDescriptor built from the
 * class alone. Every failure is swallowed, so callers can receive null descriptors.
 */
package jive.awt2D;

import java.beans.BeanDescriptor;
import java.beans.EventSetDescriptor;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;

public class JvStuffBeanInfo extends SimpleBeanInfo {
	/**
	 * Filled on the first lookup and reused afterwards.
	 */
	static Class beanClassCache;
	static Class stringClassCache;

	public JvStuffBeanInfo() {
	}

	/**
	 * Returns the first public method, inherited ones included, that matches the name and
	 * parameter count, ignoring parameter types. It returns null if none matches or reflection
	 * throws.
	 */
	public static Method findMethod(Class cls, String methodName, int num) {
		try {
			Method methodList[] = cls.getMethods();
			for (int i = 0; i < methodList.length; i++) {
				Method method = methodList[i];
				if (method.getParameterTypes().length == num
						&& method.getName().equals(methodName))
					return method;
			}

		} catch (Throwable exception) {
		}
		return null;
	}

	/**
	 * A missing class surfaces as NoClassDefFoundError.
	 */
	public static Class getBeanClass() {
		Class cls = beanClassCache;
		if (cls == null) {
			try {
				cls = Class.forName("jive.awt2D.JvStuff");
			} catch (ClassNotFoundException classnotfoundexception) {
				throw new NoClassDefFoundError(classnotfoundexception
						.getMessage());
			}
			beanClassCache = cls;
		}
		return cls;
	}

	public static String getBeanClassName() {
		return "jive.awt2D.JvStuff";
	}

	/**
	 * The NoClassDefFoundError thrown for a missing class is caught by the outer catch, so this
	 * returns null instead.
	 */
	public BeanDescriptor getBeanDescriptor() {
		BeanDescriptor descriptor = null;
		try {
			Class s = beanClassCache;
			if (s == null) {
				try {
					s = Class.forName("jive.awt2D.JvStuff");
				} catch (ClassNotFoundException classnotfoundexception) {
					throw new NoClassDefFoundError(classnotfoundexception
							.getMessage());
				}
				beanClassCache = s;
			}
			descriptor = new BeanDescriptor(s);
			descriptor.setDisplayName("Stuff");
			descriptor.setShortDescription("Stuff abstract class");
		} catch (Throwable mException) {
		}
		return descriptor;
	}

	public EventSetDescriptor[] getEventSetDescriptors() {
		try {
			// An empty array declares that no events are exposed; a null return would let the
			// introspector fall back to reflection.
			EventSetDescriptor mResult[] = new EventSetDescriptor[0];
			return mResult;
		} catch (Throwable mException) {
			handleException(mException);
		}
		return null;
	}

	public MethodDescriptor[] getMethodDescriptors() {
		try {
			MethodDescriptor mResult[] = new MethodDescriptor[0];
			return mResult;
		} catch (Throwable mException) {
			handleException(mException);
		}
		return null;
	}

	public PropertyDescriptor[] getPropertyDescriptors() {
		try {
			// If either builder returns null, the array holds a null element.
			PropertyDescriptor mResult[] = { infoBusNamePropertyDescriptor(),
					namePropertyDescriptor() };
			return mResult;
		} catch (Throwable mException) {
			handleException(mException);
		}
		return null;
	}

	/**
	 * Does nothing, so every failure routed here is dropped.
	 */
	private void handleException(Throwable throwable) {
	}

	public PropertyDescriptor infoBusNamePropertyDescriptor() {
		PropertyDescriptor customDescriptor = null;
		try {
			try {
				Method getter = null;
				try {
					Class parmTypes[] = new Class[0];
					getter = getBeanClass().getMethod("getInfoBusName",
							parmTypes);
				} catch (Throwable mException) {
					handleException(mException);
					getter = findMethod(getBeanClass(), "getInfoBusName", 0);
				}
				Method setter = null;
				try {
					// The setter is looked up with a single String parameter.
					Class parmTypes[] = new Class[1];
					Class s = stringClassCache;
					if (s == null) {
						try {
							s = Class.forName("java.lang.String");
						} catch (ClassNotFoundException classnotfoundexception) {
							throw new NoClassDefFoundError(classnotfoundexception
									.getMessage());
						}
						stringClassCache = s;
					}
					parmTypes[0] = s;
					setter = getBeanClass().getMethod("setInfoBusName",
							parmTypes);
				} catch (Throwable mException) {
					handleException(mException);
					setter = findMethod(getBeanClass(), "setInfoBusName", 1);
				}
				customDescriptor = new PropertyDescriptor("infoBusName",
						getter, setter);
			} catch (Throwable mException) {
				handleException(mException);
				// This constructor derives getInfoBusName and setInfoBusName by naming convention.
				// If it throws too, the outer catch leaves the result null.
				customDescriptor = new PropertyDescriptor("infoBusName",
						getBeanClass());
			}
			customDescriptor.setBound(true);
			// If the editor class cannot be loaded, the exception skips setExpert, and the
			// descriptor is returned bound but without an editor.
			customDescriptor
					.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));
			customDescriptor.setExpert(true);
		} catch (Throwable mException) {
			handleException(mException);
		}
		return customDescriptor;
	}

	/**
	 * Same lookup chain as infoBusName, for the name property; it gets a short description instead
	 * of the expert flag.
	 */
	public PropertyDescriptor namePropertyDescriptor() {
		PropertyDescriptor customDescriptor = null;
		try {
			try {
				Method getter = null;
				try {
					Class parmTypes[] = new Class[0];
					getter = getBeanClass().getMethod("getName", parmTypes);
				} catch (Throwable mException) {
					handleException(mException);
					getter = findMethod(getBeanClass(), "getName", 0);
				}
				Method setter = null;
				try {
					Class parmTypes[] = new Class[1];
					Class s = stringClassCache;
					if (s == null) {
						try {
							s = Class.forName("java.lang.String");
						} catch (ClassNotFoundException classnotfoundexception) {
							throw new NoClassDefFoundError(classnotfoundexception
									.getMessage());
						}
						stringClassCache = s;
					}
					parmTypes[0] = s;
					setter = getBeanClass().getMethod("setName", parmTypes);
				} catch (Throwable mException) {
					handleException(mException);
					setter = findMethod(getBeanClass(), "setName", 1);
				}
				customDescriptor = new PropertyDescriptor("name", getter,
						setter);
			} catch (Throwable mException) {
				handleException(mException);
				customDescriptor = new PropertyDescriptor("name",
						getBeanClass());
			}
			customDescriptor.setBound(true);
			customDescriptor
					.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));
			customDescriptor.setShortDescription("name of object");
		} catch (Throwable mException) {
			handleException(mException);
		}
		return customDescriptor;
	}
}
