/*
 * Describes the JvGroup2D bean to JavaBeans tools: a bean descriptor with display name "Group",
 * fourteen property descriptors, and empty event and method lists. getPropertyDescriptors calls
 * one descriptor method per property. Each of those looks up the getter and setter by exact
 * signature on the class from getBeanClass, then falls back to findMethod's match by name and
 * parameter count, and finally to the name-only PropertyDescriptor constructor, before setting
 * bound, editor and flags. Class objects load lazily into static fields that all instances share.
 * Errors go to handleException, which does nothing, so a failed descriptor comes back as null
 * rather than throwing.
 */
package jive.awt2D;

import java.beans.BeanDescriptor;
import java.beans.EventSetDescriptor;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;

public class JvGroup2DBeanInfo extends SimpleBeanInfo {
	// lazily loaded class objects
	static Class colorClass;
	/**
	 * Cached bean class, null until getBeanClass or getBeanDescriptor first loads it. The three
	 * fields are static, so every instance shares one load, and since nothing synchronizes them
	 * two threads may both load and store the class.
	 */
	static Class jvGroup2DClass;
	static Class stringClass;
/**
 * Loads the named class, failing with NoClassDefFoundError if it is missing.
 * @return java.lang.Class
 */
private static Class loadClass(String className) {
	// Wrapping ClassNotFoundException in an Error lets the caching expressions call this without a
	// throws clause; the descriptor methods catch it as Throwable, while getBeanClass lets it
	// escape.
	try {
		return Class.forName(className);
	} catch (ClassNotFoundException exception) {
		throw new NoClassDefFoundError(exception.getMessage());
	}
}
/**
 * Return the color propertydescriptor.
 * @return PropertyDescriptor
 */
public PropertyDescriptor colorPropertyDescriptor() {
	PropertyDescriptor pd = null;
	// The outer try guards the descriptor settings. If both constructions below fail, pd is null
	// and pd.setBound throws, so null is returned; if only the editor class is missing, pd is
	// returned bound but with no editor or design-time value.
	try {
		try {
			Method ivjReadMethod = null;
			try {
				Class properties[] = {};		
				// An empty parameter array asks for the public no-argument getColor exactly.
				ivjReadMethod = getBeanClass().getMethod("getColor", properties);
			} catch (Throwable exception) {
				handleException(exception);
				// The fallback takes the first public no-argument method named getColor, or null
				// if none exists.
				ivjReadMethod = findMethod(getBeanClass(), "getColor", 0);
			}
			Method ivjWriteMethod = null;
			try {
				// The setter must take java.awt.Color exactly; the Color class is loaded once into
				// colorClass and reused by fillColorPropertyDescriptor.
				Class parameters[] = { colorClass != null ? colorClass : (colorClass = loadClass("java.awt.Color")) };
				ivjWriteMethod = getBeanClass().getMethod("setColor", parameters);
			} catch (Throwable exception) {
				handleException(exception);
				// The fallback accepts any public one-argument setColor whatever its parameter
				// type, so a mismatch with the getter only shows up in the constructor below.
				ivjWriteMethod = findMethod(getBeanClass(), "setColor", 1);
			}
			// The constructor throws IntrospectionException when it rejects the pair, for example
			// when getter and setter types disagree, which sends control to the catch.
			pd = new PropertyDescriptor("color", ivjReadMethod, ivjWriteMethod);
		} catch (Throwable exception) {
			handleException(exception);
			// Last resort: this constructor derives getColor and setColor from the property name
			// itself; if it throws too, the exception reaches the outer catch and pd stays null.
			pd = new PropertyDescriptor("color", getBeanClass());
		}
		// Marking the property bound tells tools to expect property change events for it.
		pd.setBound(true);
		// The editor class is resolved by name at call time; if it cannot be loaded, the next line
		// is skipped.
		pd.setPropertyEditorClass( Class.forName("jive.beans2D.editors.JvColorEditor2D") );
		// Stores a named attribute that callers read back with getValue; only color and fillColor
		// set it.
		pd.setValue("ivjDesignTimeProperty", Boolean.FALSE);
	} catch (Throwable exception) {
		handleException(exception);
	}
	return pd;
}
/**
 * Return the fillColor propertydescriptor.
 * @return PropertyDescriptor
 */
public PropertyDescriptor fillColorPropertyDescriptor() {
	PropertyDescriptor pd = null;
	try {
		try {
			Method ivjReadMethod = null;
			try {
				Class properties[] = {};		
				// Same lookup chain as colorPropertyDescriptor, applied to getFillColor and
				// setFillColor.
				ivjReadMethod = getBeanClass().getMethod("getFillColor", properties);
			} catch (Throwable exception) {
				handleException(exception);
				ivjReadMethod = findMethod(getBeanClass(), "getFillColor", 0);
			}
			Method ivjWriteMethod = null;
			try {
				// Reuses colorClass when colorPropertyDescriptor has already loaded it, which
				// getPropertyDescriptors makes happen first.
				Class parameters[] = { colorClass != null ? colorClass : (colorClass = loadClass("java.awt.Color")) };
				ivjWriteMethod = getBeanClass().getMethod("setFillColor", parameters);
			} catch (Throwable exception) {
				handleException(exception);
				ivjWriteMethod = findMethod(getBeanClass(), "setFillColor", 1);
			}
			pd = new PropertyDescriptor("fillColor", ivjReadMethod, ivjWriteMethod);
		} catch (Throwable exception) {
			handleException(exception);
			pd = new PropertyDescriptor("fillColor", getBeanClass());
		}
		pd.setBound(true);
		pd.setPropertyEditorClass( Class.forName("jive.beans2D.editors.JvColorEditor2D") );
		pd.setValue("ivjDesignTimeProperty", Boolean.FALSE);
	} catch (Throwable exception) {
		handleException(exception);
	}
	return pd;
}
/**
 * Returns the public method with the given name and parameter count, or null.
 */
public static Method findMethod(Class result, String lookingFor, int countParameters) {
	try {
		// getMethods covers public methods only, inherited ones included, so a non-public accessor
		// is never found here.
		Method[] methods = result.getMethods();
		for (int i = 0; i < methods.length; i++) {
			Method actualMethod = methods[i];
			// The first method in getMethods order with matching count and name wins. That order
			// is unspecified, so between same-named overloads of equal arity the choice is
			// arbitrary; for example, setX(double) and setX(int) both match a count of 1.
			if (actualMethod.getParameterTypes().length == countParameters)
				if (actualMethod.getName().equals(lookingFor))
					return actualMethod;
		}
		// Null means no public method matched; callers pass it straight to PropertyDescriptor.
		return null;
	} catch (Throwable exception) {
		// Any failure, such as a null class, also yields null instead of an exception.
		return null;
	}
}
/**
 * This method returns the BeanClass.
 * @return java.lang.Class
 */
public static Class getBeanClass() {
	// Loads jive.awt2D.JvGroup2D on the first call and returns the cached class afterwards. A
	// missing class throws NoClassDefFoundError here, which each descriptor method catches but
	// other callers receive.
	return jvGroup2DClass != null ? jvGroup2DClass : (jvGroup2DClass = loadClass("jive.awt2D.JvGroup2D"));
}
/**
 * This method returns the name of the BeanClass.
 * @return java.lang.String
 */
public static String getBeanClassName() {
	// Returned as a literal, so it works without loading the class.
	return "jive.awt2D.JvGroup2D";
}
/**
 * This method returns the bean's descriptor.
 * @return java.beans.BeanDescriptor
 */
public java.beans.BeanDescriptor getBeanDescriptor() {
	BeanDescriptor bd = null;
	try {
		// Uses the same cache as getBeanClass; on failure bd stays null and the exception is
		// dropped without reaching handleException.
		bd = new BeanDescriptor(jvGroup2DClass != null ? jvGroup2DClass : (jvGroup2DClass = loadClass("jive.awt2D.JvGroup2D")));
		bd.setDisplayName("Group");
	} catch (Throwable exception) {
	}
	return bd;
}
/**
 * This method returns an array of EventSetDescriptors.
 * @return java.beans.EventSetDescriptor[]
 */
public EventSetDescriptor[] getEventSetDescriptors() {
	try {
		// An empty array, unlike null, tells the Introspector the bean exposes no event sets,
		// instead of asking it to find them by reflection.
		EventSetDescriptor eventSets[] = {};
		return eventSets;
	} catch (Throwable exception) {
		handleException(exception);
	}
	return null;
}
/**
 * This method returns an array of MethodDescriptors.
 * @return java.beans.MethodDescriptor[]
 */
public MethodDescriptor[] getMethodDescriptors() {
	try {
		// Likewise, an empty array exposes no methods to tools.
		MethodDescriptor methods[] = {
		};
		return methods;
	} catch (Throwable exception) {
		handleException(exception);
	}
	return null;
}
/**
 * This method returns an array of PropertyDescriptors.
 * @return java.beans.PropertyDescriptor[]
 */
public PropertyDescriptor[] getPropertyDescriptors() {
	try {
		// Tools receive the properties in this order. An entry is null when its method failed, so
		// the array still holds fourteen slots and callers must allow null elements.
		PropertyDescriptor properties[] = {
			colorPropertyDescriptor(),
			fillColorPropertyDescriptor(),
			heightPropertyDescriptor(),
			hintPropertyDescriptor(),
			infoBusNamePropertyDescriptor(),
			inputCenterPropertyDescriptor(),
			linkURLPropertyDescriptor(),
			namePropertyDescriptor(),
			outputItemsArrayPropertyDescriptor(),
			outputMouseClickPropertyDescriptor(),
			visiblePropertyDescriptor(),
			widthPropertyDescriptor(),
			xPropertyDescriptor(),
			yPropertyDescriptor()
		};
		return properties;
	} catch (Throwable exception) {
		handleException(exception);
	}
	return null;
}
/**
 * Ignores the given exception.
 * @param exception java.lang.Throwable
 */
private void handleException(Throwable exception) {
}
/**
 * Return the height property descriptor.
 * @return PropertyDescriptor
 */
public PropertyDescriptor heightPropertyDescriptor() {
	PropertyDescriptor pd = null;
	try {
		try {
			Method ivjReadMethod = null;
			try {
				Class properties[] = {};		
				// Same lookup chain as colorPropertyDescriptor, for getHeight and setHeight.
				ivjReadMethod = getBeanClass().getMethod("getHeight", properties);
			} catch (Throwable exception) {
				handleException(exception);
				ivjReadMethod = findMethod(getBeanClass(), "getHeight", 0);
			}
			Method ivjWriteMethod = null;
			try {
				// double.class is the primitive type, so a setter taking Double would only be
				// matched by the arity fallback.
				Class parameters[] = {double.class};
				ivjWriteMethod = getBeanClass().getMethod("setHeight", parameters);
			} catch (Throwable exception) {
				handleException(exception);
				ivjWriteMethod = findMethod(getBeanClass(), "setHeight", 1);
			}
			pd = new PropertyDescriptor("height", ivjReadMethod, ivjWriteMethod);
		} catch (Throwable exception) {
			handleException(exception);
			pd = new PropertyDescriptor("height", getBeanClass());
		}
		pd.setBound(true);
		// Height, width, x and y all share this double editor.
		pd.setPropertyEditorClass( Class.forName("jive.beans.editors.JvDoubleEditor") );
	} catch (Throwable exception) {
		handleException(exception);
	}
	return pd;
}
/**
 * Return the hint property descriptor.
 * @return PropertyDescriptor
 */
public PropertyDescriptor hintPropertyDescriptor() {
	PropertyDescriptor pd = null;
	try {
		try {
			Method ivjReadMethod = null;
			try {
				Class properties[] = {};		
				ivjReadMethod = getBeanClass().getMethod("getHint", properties);
			} catch (Throwable exception) {
				handleException(exception);
				ivjReadMethod = findMethod(getBeanClass(), "getHint", 0);
			}
			Method ivjWriteMethod = null;
			try {
				// The String class is loaded once into stringClass and shared by every
				// String-valued property here.
				Class parameters[] = { stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")) };
				ivjWriteMethod = getBeanClass().getMethod("setHint", parameters);
			} catch (Throwable exception) {
				handleException(exception);
				ivjWriteMethod = findMethod(getBeanClass(), "setHint", 1);
			}
			pd = new PropertyDescriptor("hint", ivjReadMethod, ivjWriteMethod);
		} catch (Throwable exception) {
			handleException(exception);
			pd = new PropertyDescriptor("hint", getBeanClass());
		}
		pd.setBound(true);
		pd.setPropertyEditorClass( Class.forName("jive.beans.editors.JvStringEditor") );
	} catch (Throwable exception) {
		handleException(exception);
	}
	return pd;
}
/**
 * Return the infoBusName property descriptor.
 * @return PropertyDescriptor
 */
public PropertyDescriptor infoBusNamePropertyDescriptor() {
	PropertyDescriptor pd = null;
	try {
		try {
			Method ivjReadMethod = null;
			try {
				Class properties[] = {};		
				ivjReadMethod = getBeanClass().getMethod("getInfoBusName", properties);
			} catch (Throwable exception) {
				handleException(exception);
				ivjReadMethod = findMethod(getBeanClass(), "getInfoBusName", 0);
			}
			Method ivjWriteMethod = null;
			try {
				Class parameters[] = { stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")) };
				ivjWriteMethod = getBeanClass().getMethod("setInfoBusName", parameters);
			} catch (Throwable exception) {
				handleException(exception);
				ivjWriteMethod = findMethod(getBeanClass(), "setInfoBusName", 1);
			}
			pd = new PropertyDescriptor("infoBusName", ivjReadMethod, ivjWriteMethod);
		} catch (Throwable exception) {
			handleException(exception);
			pd = new PropertyDescriptor("infoBusName", getBeanClass());
		}
		pd.setBound(true);
		pd.setPropertyEditorClass( Class.forName("jive.beans.editors.JvStringEditor") );
		// Tools may hide expert properties in their basic view; infoBusName, inputCenter,
		// outputItemsArray and outputMouseClick are marked this way.
		pd.setExpert(true);
	} catch (Throwable exception) {
		handleException(exception);
	}
	return pd;
}
/**
 * Return the inputCenter propertyDescriptor.
 * @return PropertyDescriptor
 */
public PropertyDescriptor inputCenterPropertyDescriptor() {
	PropertyDescriptor pd = null;
	try {
		try {
			Method ivjReadMethod = null;
			try {
				Class properties[] = {};		
				ivjReadMethod = getBeanClass().getMethod("getInputCenter", properties);
			} catch (Throwable exception) {
				handleException(exception);
				ivjReadMethod = findMethod(getBeanClass(), "getInputCenter", 0);
			}
			Method ivjWriteMethod = null;
			try {
				Class parameters[] = { stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")) };
				ivjWriteMethod = getBeanClass().getMethod("setInputCenter", parameters);
			} catch (Throwable exception) {
				handleException(exception);
				ivjWriteMethod = findMethod(getBeanClass(), "setInputCenter", 1);
			}
			pd = new PropertyDescriptor("inputCenter", ivjReadMethod, ivjWriteMethod);
		} catch (Throwable exception) {
			handleException(exception);
			pd = new PropertyDescriptor("inputCenter", getBeanClass());
		}
		pd.setBound(true);
		pd.setPropertyEditorClass( Class.forName("jive.beans.editors.JvStringEditor") );
		// Only inputCenter gets a short description, which tools may show as explanatory text.
		pd.setShortDescription( "input value of center point" );
		pd.setExpert(true);
	} catch (Throwable exception) {
		handleException(exception);
	}
	return pd;
}
/**
 * Returns the LinkURL property descriptor.
 * @return PropertyDescriptor
 */
public PropertyDescriptor linkURLPropertyDescriptor() {
	PropertyDescriptor pd = null;
	try {
		try {
			Method ivjReadMethod = null;
			try {
				Class properties[] = {};		
				ivjReadMethod = getBeanClass().getMethod("getLinkURL", properties);
			} catch (Throwable exception) {
				handleException(exception);
				ivjReadMethod = findMethod(getBeanClass(), "getLinkURL", 0);
			}
			Method ivjWriteMethod = null;
			try {
				Class parameters[] = { stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")) };
				ivjWriteMethod = getBeanClass().getMethod("setLinkURL", parameters);
			} catch (Throwable exception) {
				handleException(exception);
				ivjWriteMethod = findMethod(getBeanClass(), "setLinkURL", 1);
			}
			pd = new PropertyDescriptor("linkURL", ivjReadMethod, ivjWriteMethod);
		} catch (Throwable exception) {
			handleException(exception);
			pd = new PropertyDescriptor("linkURL", getBeanClass());
		}
		pd.setBound(true);
		// linkURL is the only String property here that gets a file path editor rather than the
		// plain string editor.
		pd.setPropertyEditorClass( Class.forName("jive.beans.editors.JvFilePathEditor") );
	} catch (Throwable exception) {
		handleException(exception);
	}
	return pd;
}
/**
 * Returns the Name property descriptor.
 * @return PropertyDescriptor
 */
public PropertyDescriptor namePropertyDescriptor() {
	PropertyDescriptor pd = null;
	try {
		try {
			Method ivjReadMethod = null;
			try {
				Class properties[] = {};		
				ivjReadMethod = getBeanClass().getMethod("getName", properties);
			} catch (Throwable exception) {
				handleException(exception);
				ivjReadMethod = findMethod(getBeanClass(), "getName", 0);
			}
			Method ivjWriteMethod = null;
			try {
				Class parameters[] = { stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")) };
				ivjWriteMethod = getBeanClass().getMethod("setName", parameters);
			} catch (Throwable exception) {
				handleException(exception);
				ivjWriteMethod = findMethod(getBeanClass(), "setName", 1);
			}
			pd = new PropertyDescriptor("name", ivjReadMethod, ivjWriteMethod);
		} catch (Throwable exception) {
			handleException(exception);
			pd = new PropertyDescriptor("name", getBeanClass());
		}
		// No editor class is set, so a tool must find an editor for this property's type itself.
		pd.setBound(true);
	} catch (Throwable exception) {
		handleException(exception);
	}
	return pd;
}
/**
 * Return the outputItemsArray property descriptor.
 * @return PropertyDescriptor
 */
public PropertyDescriptor outputItemsArrayPropertyDescriptor() {
	PropertyDescriptor pd = null;
	try {
		try {
			Method ivjReadMethod = null;
			try {
				Class properties[] = {};		
				ivjReadMethod = getBeanClass().getMethod("getOutputItemsArray", properties);
			} catch (Throwable exception) {
				handleException(exception);
				ivjReadMethod = findMethod(getBeanClass(), "getOutputItemsArray", 0);
			}
			Method ivjWriteMethod = null;
			try {
				Class parameters[] = { stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")) };
				// The setter is looked up with a String parameter, like the other String
				// properties.
				ivjWriteMethod = getBeanClass().getMethod("setOutputItemsArray", parameters);
			} catch (Throwable exception) {
				handleException(exception);
				ivjWriteMethod = findMethod(getBeanClass(), "setOutputItemsArray", 1);
			}
			pd = new PropertyDescriptor("outputItemsArray", ivjReadMethod, ivjWriteMethod);
		} catch (Throwable exception) {
			handleException(exception);
			pd = new PropertyDescriptor("outputItemsArray", getBeanClass());
		}
		pd.setBound(true);
		pd.setPropertyEditorClass( Class.forName("jive.beans.editors.JvStringEditor") );
		pd.setExpert(true);
	} catch (Throwable exception) {
		handleException(exception);
	}
	return pd;
}
/**
 * Return the outputMouseClickDescriptor.
 * @return PropertyDescriptor
 */
public PropertyDescriptor outputMouseClickPropertyDescriptor() {
	PropertyDescriptor pd = null;
	try {
		try {
			Method ivjReadMethod = null;
			try {
				Class properties[] = {};		
				ivjReadMethod = getBeanClass().getMethod("getOutputMouseClick", properties);
			} catch (Throwable exception) {
				handleException(exception);
				ivjReadMethod = findMethod(getBeanClass(), "getOutputMouseClick", 0);
			}
			Method ivjWriteMethod = null;
			try {
				Class parameters[] = { stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")) };
				ivjWriteMethod = getBeanClass().getMethod("setOutputMouseClick", parameters);
			} catch (Throwable exception) {
				handleException(exception);
				ivjWriteMethod = findMethod(getBeanClass(), "setOutputMouseClick", 1);
			}
			pd = new PropertyDescriptor("outputMouseClick", ivjReadMethod, ivjWriteMethod);
		} catch (Throwable exception) {
			handleException(exception);
			pd = new PropertyDescriptor("outputMouseClick", getBeanClass());
		}
		pd.setBound(true);
		pd.setPropertyEditorClass( Class.forName("jive.beans.editors.JvStringEditor") );
		pd.setExpert(true);
	} catch (Throwable exception) {
		handleException(exception);
	}
	return pd;
}
/**
 * Returns the visibility property descriptor.
 * @return PropertyDescriptor
 */
public PropertyDescriptor visiblePropertyDescriptor() {
	PropertyDescriptor pd = null;
	try {
		try {
			Method ivjReadMethod = null;
			try {
				Class properties[] = {};		
				// The getter is looked up as getVisible only; the name-only constructor below
				// would also accept an isVisible form.
				ivjReadMethod = getBeanClass().getMethod("getVisible", properties);
			} catch (Throwable exception) {
				handleException(exception);
				ivjReadMethod = findMethod(getBeanClass(), "getVisible", 0);
			}
			Method ivjWriteMethod = null;
			try {
				// boolean.class is the primitive type, so only setVisible(boolean) matches
				// exactly.
				Class parameters[] = {boolean.class};
				ivjWriteMethod = getBeanClass().getMethod("setVisible", parameters);
			} catch (Throwable exception) {
				handleException(exception);
				ivjWriteMethod = findMethod(getBeanClass(), "setVisible", 1);
			}
			pd = new PropertyDescriptor("visible", ivjReadMethod, ivjWriteMethod);
		} catch (Throwable exception) {
			handleException(exception);
			pd = new PropertyDescriptor("visible", getBeanClass());
		}
		pd.setBound(true);
		// The only property that uses the boolean editor.
		pd.setPropertyEditorClass( Class.forName("jive.beans.editors.JvBoolEditor") );
	} catch (Throwable exception) {
		handleException(exception);
	}
	return pd;
}
/**
 * Return the width propertydescriptor.
 * @return PropertyDescriptor
 */
public PropertyDescriptor widthPropertyDescriptor() {
	PropertyDescriptor pd = null;
	try {
		try {
			Method ivjReadMethod = null;
			try {
				Class properties[] = {};		
				// Same lookup chain for getWidth and setWidth, with a primitive double setter.
				ivjReadMethod = getBeanClass().getMethod("getWidth", properties);
			} catch (Throwable exception) {
				handleException(exception);
				ivjReadMethod = findMethod(getBeanClass(), "getWidth", 0);
			}
			Method ivjWriteMethod = null;
			try {
				Class parameters[] = {double.class};
				ivjWriteMethod = getBeanClass().getMethod("setWidth", parameters);
			} catch (Throwable exception) {
				handleException(exception);
				ivjWriteMethod = findMethod(getBeanClass(), "setWidth", 1);
			}
			pd = new PropertyDescriptor("width", ivjReadMethod, ivjWriteMethod);
		} catch (Throwable exception) {
			handleException(exception);
			pd = new PropertyDescriptor("width", getBeanClass());
		}
		pd.setBound(true);
		pd.setPropertyEditorClass( Class.forName("jive.beans.editors.JvDoubleEditor") );
	} catch (Throwable exception) {
		handleException(exception);
	}
	return pd;
}
/**
 * Return the x property descriptor.
 * @return PropertyDescriptor
 */
public PropertyDescriptor xPropertyDescriptor() {
	PropertyDescriptor pd = null;
	try {
		try {
			Method ivjReadMethod = null;
			try {
				Class properties[] = {};		
				// Same lookup chain for getX and setX(double).
				ivjReadMethod = getBeanClass().getMethod("getX", properties);
			} catch (Throwable exception) {
				handleException(exception);
				ivjReadMethod = findMethod(getBeanClass(), "getX", 0);
			}
			Method ivjWriteMethod = null;
			try {
				Class parameters[] = {double.class};
				ivjWriteMethod = getBeanClass().getMethod("setX", parameters);
			} catch (Throwable exception) {
				handleException(exception);
				ivjWriteMethod = findMethod(getBeanClass(), "setX", 1);
			}
			pd = new PropertyDescriptor("x", ivjReadMethod, ivjWriteMethod);
		} catch (Throwable exception) {
			handleException(exception);
			pd = new PropertyDescriptor("x", getBeanClass());
		}
		pd.setBound(true);
		pd.setPropertyEditorClass( Class.forName("jive.beans.editors.JvDoubleEditor") );
	} catch (Throwable exception) {
		handleException(exception);
	}
	return pd;
}
/**
 * Return the yPropertyDescriptor.
 * @return PropertyDescriptor
 */
public PropertyDescriptor yPropertyDescriptor() {
	PropertyDescriptor pd = null;
	try {
		try {
			Method ivjReadMethod = null;
			try {
				Class properties[] = {};		
				// Same lookup chain for getY and setY(double).
				ivjReadMethod = getBeanClass().getMethod("getY", properties);
			} catch (Throwable exception) {
				handleException(exception);
				ivjReadMethod = findMethod(getBeanClass(), "getY", 0);
			}
			Method ivjWriteMethod = null;
			try {
				Class parameters[] = {double.class};
				ivjWriteMethod = getBeanClass().getMethod("setY", parameters);
			} catch (Throwable exception) {
				handleException(exception);
				ivjWriteMethod = findMethod(getBeanClass(), "setY", 1);
			}
			pd = new PropertyDescriptor("y", ivjReadMethod, ivjWriteMethod);
		} catch (Throwable exception) {
			handleException(exception);
			pd = new PropertyDescriptor("y", getBeanClass());
		}
		pd.setBound(true);
		pd.setPropertyEditorClass( Class.forName("jive.beans.editors.JvDoubleEditor") );
	} catch (Throwable exception) {
		handleException(exception);
	}
	return pd;
}
}
