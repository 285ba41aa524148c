/*
 * Describes the mixer bean to JavaBeans introspection and builder tools: a bean descriptor with a
 * display name, icons in four sizes, five bound properties edited with a string editor, and no
 * events or extra methods. Each property helper resolves accessor methods by reflection. If that
 * fails it falls back to a search by name and arity, and then to the default naming convention.
 * Failures are swallowed, so callers get a partial descriptor or null rather than an exception.
 * The superclass's BeanInfo is attached as additional info.
 */
package jive.stuffs;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;

public class JvMixerStuffBeanInfo extends SimpleBeanInfo {
public JvMixerStuffBeanInfo() {}
/**
 * @return java.beans.BeanInfo[]
 */
public BeanInfo[] getAdditionalBeanInfo() {
	// Search for BeanInfo for superclass
	Class superBean;
	BeanInfo superBeanInfo = null;
	try {
		// getBeanDescriptor returns null if the bean class cannot be loaded. The dereference then
		// throws and is caught here, giving null.
		superBean = getBeanDescriptor().getBeanClass().getSuperclass();
	}
	catch (Throwable e) {
		return null;
	}
	try {
		// An introspection failure leaves superBeanInfo null, and the method falls through to
		// return null.
		superBeanInfo = Introspector.getBeanInfo(superBean);
	} 
	catch (IntrospectionException e) { }
	
	if (superBeanInfo != null) {
		// A one-element array makes the introspector also use the superclass's descriptors, at
		// lower priority than the ones this class returns.
		BeanInfo[] retval = new BeanInfo[1];
		retval[0] = superBeanInfo;
		return retval;
	}
	else {
		return null;
	}
}
/**
 * @return java.lang.Class
 */
public static Class getBeanClass() {
	Class c = null;
	try {
		// A missing class surfaces as NoClassDefFoundError, an unchecked error. Every caller here
		// catches Throwable, so this becomes a null descriptor rather than a failure.
		c = Class.forName(getBeanClassName());
	} 
	catch (ClassNotFoundException ex) {
		throw new NoClassDefFoundError(ex.getMessage());
	}
	return c;
}
/**
 * @return java.lang.String
 */
public static String getBeanClassName() {
	return "jive.stuffs.JvMixerStuff";
}
/**
 * @return java.beans.BeanDescriptor
 */
public BeanDescriptor getBeanDescriptor() {
	BeanDescriptor beanDescriptor = null;
	try {
		// If getBeanClass throws, the descriptor stays null and null is returned.
		beanDescriptor = new BeanDescriptor(getBeanClass());
		beanDescriptor.setDisplayName("Mixer");
		beanDescriptor.setShortDescription("Mixer stuff");
	}
	catch (Throwable e) {
		handleException(e);
	}
	return beanDescriptor;
}
/**
 * @return java.beans.EventSetDescriptor[]
 */
public EventSetDescriptor[] getEventSetDescriptors() {
	try {
		// An empty array, unlike null, tells the introspector that the bean exposes no event sets,
		// instead of asking it to discover them by reflection.
		return new EventSetDescriptor[] {
			};
	}
	catch (Throwable e) {
		handleException(e);
	}
	return null;
}
/**
 * @return java.awt.Image
 * @param iconKind int
 */
public Image getIcon(int iconKind) {
	Image retval = null;
	// The four checks are independent. A kind that matches none returns null, as does an image
	// resource that cannot be loaded.
	if (iconKind == BeanInfo.ICON_COLOR_16x16) {
		retval = loadImage("/jive/stuffs/JvMixerStuffColor16.gif");
	}
	if (iconKind == BeanInfo.ICON_MONO_16x16) {
		retval = loadImage("/jive/stuffs/JvMixerStuffMono16.gif");
	}
	if (iconKind == BeanInfo.ICON_COLOR_32x32) {
		retval = loadImage("/jive/stuffs/JvMixerStuffColor32.gif");
	}
	if (iconKind == BeanInfo.ICON_MONO_32x32) {
		retval = loadImage("/jive/stuffs/JvMixerStuffMono32.gif");
	}
	return retval;
}
/**
 * @return java.beans.MethodDescriptor[]
 */
public MethodDescriptor[] getMethodDescriptors() {
	try {
		// An empty array publishes no methods at all, instead of letting the introspector list
		// every public method.
		return new MethodDescriptor[] {
			};
	}
	catch (Throwable e) {
		handleException(e);
	}
	return null;
}
/**
 * @return java.beans.PropertyDescriptor[]
 */
public PropertyDescriptor[] getPropertyDescriptors() {
	try {
		// Each helper catches its own failures and may return null, so a single bad property
		// yields a null element rather than failing the whole array.
		return new PropertyDescriptor[] {
			infoBusNamePropertyDescriptor(),
			inputValueOnePropertyDescriptor(),
			inputValueTwoPropertyDescriptor(),
			namePropertyDescriptor(),
			outputValuePropertyDescriptor(),
			};
	}
	catch (Throwable e) {
		handleException(e);
	}
	return null;
}
/**
 * Exceptions are ignored.
 * @param mEx java.lang.Throwable
 */
private void handleException(Throwable mEx) {
}
/**
 * @return java.lang.reflect.Method
 * @param baseClass java.lang.Class
 * @param methodName java.lang.String
 * @param parameterCount int
 */
public static Method findMethod(Class baseClass, String methodName, int parameterCount) {
	try {
		// getMethods covers public methods, including inherited ones. The first method with a
		// matching name and parameter count wins, so among overloads of equal arity the choice
		// depends on the unspecified array order.
		Method[] methods = baseClass.getMethods();
		for (int i = 0; i < methods.length; i++) {
			Method method = methods[i];
			if (method.getParameterTypes().length == parameterCount) {
				if (method.getName().equals(methodName)) {
					return method;
				}
			}
		}
		return null;
	}
	catch (Throwable exception) {
		// Any failure, such as a null class, yields null, the same as no match.
		return null;
	}
}
/**
 * @return java.beans.PropertyDescriptor
 */
public PropertyDescriptor infoBusNamePropertyDescriptor() {
	PropertyDescriptor pd = null;
	try {
		try {
			Method readMethod = null;
			try {
				Class[] params = {};
				// An exact lookup of a no-argument getter. If it throws, the name-and-arity search
				// below can still find it.
				readMethod = getBeanClass().getMethod("getInfoBusName", params);
			}
			catch (Throwable readMethodExceptione) {
				handleException(readMethodExceptione);
				readMethod = findMethod(getBeanClass(), "getInfoBusName", 0);
			}

			Method writeMethod = null;
			try {
				// The exact lookup expects a String parameter. A setter taking another type fails
				// here and is found by findMethod with arity 1 instead.
				Class[] params = {String.class};
				writeMethod = getBeanClass().getMethod("setInfoBusName", params);
			}
			catch (Throwable writeMethodException) {
				handleException(writeMethodException);
				writeMethod = findMethod(getBeanClass(), "setInfoBusName", 1);
			}

			// Throws IntrospectionException if the accessor types disagree or both are null. The
			// catch then rebuilds the descriptor from default get/set naming on the bean class.
			pd = new PropertyDescriptor("infoBusName", readMethod, writeMethod);
		}
		catch (Throwable exception) {
			handleException(exception);
			pd = new PropertyDescriptor("infoBusName", getBeanClass());
		}
		// This is set before the editor is loaded, so any non-null descriptor returned is always
		// marked bound.
		pd.setBound(true);
		// If the editor class cannot be loaded, the outer catch skips every setting after this
		// line but still returns the descriptor.
		pd.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));
		// Expert properties are kept out of a tool's basic property view.
		pd.setExpert(true);
	}
	catch (Throwable ex) {
		handleException(ex);
	}
	return pd;
}
/**
 * @return java.beans.PropertyDescriptor
 */
public PropertyDescriptor inputValueOnePropertyDescriptor() {
	PropertyDescriptor pd = null;
	try {
		try {
			Method readMethod = null;
			try {
				Class[] params = {};
				readMethod = getBeanClass().getMethod("getInputValueOne", params);
			}
			catch (Throwable readMethodExceptione) {
				handleException(readMethodExceptione);
				readMethod = findMethod(getBeanClass(), "getInputValueOne", 0);
			}

			Method writeMethod = null;
			try {
				Class[] params = {String.class};
				writeMethod = getBeanClass().getMethod("setInputValueOne", params);
			}
			catch (Throwable writeMethodException) {
				handleException(writeMethodException);
				writeMethod = findMethod(getBeanClass(), "setInputValueOne", 1);
			}

			pd = new PropertyDescriptor("inputValueOne", readMethod, writeMethod);
		}
		catch (Throwable exception) {
			handleException(exception);
			// The same fallback chain as infoBusName: exact lookup, then search by name and arity,
			// then default naming.
			pd = new PropertyDescriptor("inputValueOne", getBeanClass());
		}
		pd.setBound(true);
		pd.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));
		// This runs after Class.forName, so a missing editor class leaves both this description
		// and the expert flag unset.
		pd.setShortDescription("Input value fot first input, will be copied into outputValue (type : ANY)");
		pd.setExpert(true);
	}
	catch (Throwable ex) {
		handleException(ex);
	}
	return pd;
}
/**
 * @return java.beans.PropertyDescriptor
 */
public PropertyDescriptor inputValueTwoPropertyDescriptor() {
	PropertyDescriptor pd = null;
	try {
		try {
			Method readMethod = null;
			try {
				Class[] params = {};
				readMethod = getBeanClass().getMethod("getInputValueTwo", params);
			}
			catch (Throwable readMethodExceptione) {
				handleException(readMethodExceptione);
				readMethod = findMethod(getBeanClass(), "getInputValueTwo", 0);
			}

			Method writeMethod = null;
			try {
				Class[] params = {String.class};
				writeMethod = getBeanClass().getMethod("setInputValueTwo", params);
			}
			catch (Throwable writeMethodException) {
				handleException(writeMethodException);
				writeMethod = findMethod(getBeanClass(), "setInputValueTwo", 1);
			}

			pd = new PropertyDescriptor("inputValueTwo", readMethod, writeMethod);
		}
		catch (Throwable exception) {
			handleException(exception);
			// If default naming also fails, pd stays null and the call to setBound throws, which
			// the outer catch swallows. The method then returns null.
			pd = new PropertyDescriptor("inputValueTwo", getBeanClass());
		}
		pd.setBound(true);
		pd.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));
		pd.setShortDescription("Input value for second input, will be copied into outputValue (type : ANY)");
		pd.setExpert(true);
	}
	catch (Throwable ex) {
		handleException(ex);
	}
	return pd;
}
/**
 * @return java.beans.PropertyDescriptor
 */
public PropertyDescriptor namePropertyDescriptor() {
	PropertyDescriptor pd = null;
	try {
		try {
			Method readMethod = null;
			try {
				Class[] params = {};
				readMethod = getBeanClass().getMethod("getName", params);
			}
			catch (Throwable readMethodExceptione) {
				handleException(readMethodExceptione);
				readMethod = findMethod(getBeanClass(), "getName", 0);
			}

			Method writeMethod = null;
			try {
				Class[] params = {String.class};
				writeMethod = getBeanClass().getMethod("setName", params);
			}
			catch (Throwable writeMethodException) {
				handleException(writeMethodException);
				writeMethod = findMethod(getBeanClass(), "setName", 1);
			}

			pd = new PropertyDescriptor("name", readMethod, writeMethod);
		}
		catch (Throwable exception) {
			handleException(exception);
			pd = new PropertyDescriptor("name", getBeanClass());
		}
		// Unlike the other four properties, name is not flagged expert, so tools show it in the
		// normal view.
		pd.setBound(true);
		pd.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));
	}
	catch (Throwable ex) {
		handleException(ex);
	}
	return pd;
}
/**
 * @return java.beans.PropertyDescriptor
 */
public PropertyDescriptor outputValuePropertyDescriptor() {
	PropertyDescriptor pd = null;
	try {
		try {
			Method readMethod = null;
			try {
				Class[] params = {};
				readMethod = getBeanClass().getMethod("getOutputValue", params);
			}
			catch (Throwable readMethodExceptione) {
				handleException(readMethodExceptione);
				readMethod = findMethod(getBeanClass(), "getOutputValue", 0);
			}

			Method writeMethod = null;
			try {
				Class[] params = {String.class};
				writeMethod = getBeanClass().getMethod("setOutputValue", params);
			}
			catch (Throwable writeMethodException) {
				handleException(writeMethodException);
				writeMethod = findMethod(getBeanClass(), "setOutputValue", 1);
			}

			pd = new PropertyDescriptor("outputValue", readMethod, writeMethod);
		}
		catch (Throwable exception) {
			handleException(exception);
			// The last fallback needs getOutputValue/setOutputValue, or isOutputValue, visible
			// under the standard naming rules.
			pd = new PropertyDescriptor("outputValue", getBeanClass());
		}
		pd.setBound(true);
		pd.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));
		pd.setShortDescription("Output value for first or second input");
		pd.setExpert(true);
	}
	catch (Throwable ex) {
		handleException(ex);
	}
	// Null only if even the default-naming constructor failed.
	return pd;
}
}
