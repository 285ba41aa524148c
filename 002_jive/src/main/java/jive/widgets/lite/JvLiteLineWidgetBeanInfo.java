/*
 * Describes JvLiteLineWidget to JavaBeans introspection with a bean descriptor, four icons, eight
 * property descriptors and empty event and method sets. Each property method first resolves the
 * getter and setter by exact signature, then falls back to findMethod by name and argument count.
 * If building the descriptor still fails, it uses the name-only PropertyDescriptor constructor,
 * then marks the property bound and attaches an editor class loaded by name. The widget, Color and
 * String classes are looked up lazily and cached in static fields. Exceptions go to
 * handleException, which does nothing, so failures show only as null results or missing settings.
 */
package jive.widgets.lite;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;

public class JvLiteLineWidgetBeanInfo extends java.beans.SimpleBeanInfo {
	/**
	 * @return PropertyDescriptor the property descriptor of the object
	 */
	public PropertyDescriptor colorPropertyDescriptor() {
		// The inner try builds the descriptor from resolved accessors, and the outer try catches
		// anything thrown by the fallback or by the editor lookup. If the name-only constructor
		// also throws, result stays null and null is returned. If only the editor class is
		// missing, the descriptor is returned bound but with no custom editor.
		PropertyDescriptor result = null;
		try {
		try {
			
			Method getter = null;
			try {
				getter = getBeanClass().getMethod("getColor" , new Class[] {});
			} catch (Throwable th) {
				handleException(th);
				getter = findMethod(getBeanClass() , "getColor" , 0);
			}
			Method setter = null;
			try {
				// Color's Class is cached in colorClass on first use. If java.awt.Color cannot be
				// loaded, the catch below lets findMethod take any public one-argument setColor.
				setter = getBeanClass().getMethod("setColor" , new Class[] {((colorClass != null) ? colorClass : (colorClass = Class.forName("java.awt.Color")))});
			} catch (Throwable th) {
				handleException(th);
				setter = findMethod(getBeanClass() , "setColor" , 1);
			}
			
			// If the constructor rejects this pair with an IntrospectionException, for example
			// when the accessor types disagree, the catch below retries using naming conventions
			// alone.
			result = new PropertyDescriptor("color" , getter , setter);
			
		} catch (Throwable th) {
			handleException(th);
			// This constructor looks for isColor or getColor and for setColor by name and throws
			// if they are absent. The outer catch then returns null.
			result = new PropertyDescriptor("color" , getBeanClass());
                }
                // Declares that the widget reports changes to this property through
                // PropertyChangeEvents.
                result.setBound(true);
                result.setPropertyEditorClass(Class.forName("jive.beans2D.editors.JvColorEditor2D"));
		} catch (Throwable th) {
			handleException(th);
		}
		return result;
	}
	/**
	 * @param c java.lang.Class the class in which to search the method
	 * @param name java.lang.String the name of the method
	 * @param args int the number of arguments of the method
	 * @return the method specified
	 */
	public static java.lang.reflect.Method findMethod(Class c , String name , int args) {
		// Scans the public methods, inherited ones included, and returns the first whose name and
		// parameter count both match. getMethods() guarantees no order, so with two overloads of
		// the same arity either may be returned. Anything thrown, such as for a null class, yields
		// null.
		try {
			Method[] methods = c.getMethods();
			for (int i = 0; i < methods.length; i++) {
				Method method = methods[i];
				if ((method.getParameterTypes().length == args) && (method.getName().equals(name))) {
					return method;
				}
			}
		} catch (Throwable th) {
		}
		return null;
	}
	/**
	 * @return Class the class represented by the bean
	 */
	public static Class getBeanClass() {
		// Loads the widget class once and caches it in liteLineWidgetClass. A missing class
		// surfaces as NoClassDefFoundError, which the descriptor methods catch as Throwable.
		return (liteLineWidgetClass != null) ? liteLineWidgetClass : (liteLineWidgetClass = tryLoadClass(getBeanClassName()));
	}
	/**
	 * @return String the name of the class represented by the bean
	 */
	public static String getBeanClassName() {
		return "jive.widgets.lite.JvLiteLineWidget";
	}
	/**
	 * @return BeanDescriptor the bean descriptor for the bean
	 */
	public BeanDescriptor getBeanDescriptor() {
		BeanDescriptor result = null;
		try {
			// Repeats getBeanClass's cache-or-load step inline. Any failure, including a missing
			// widget class, is swallowed and null is returned.
			result = new BeanDescriptor(liteLineWidgetClass != null ? liteLineWidgetClass : (liteLineWidgetClass = tryLoadClass(getBeanClassName())));
			result.setDisplayName("Lite Line");
			result.setShortDescription("Lite polypoint line widget");
		} catch (Throwable th) {
		}
		return result;
	}
	/**
	 * @return EventSetDescriptor[] an array of event set descriptors for the bean
	 */
	public EventSetDescriptor[] getEventSetDescriptors() {
		EventSetDescriptor[] result = null;
		try {
			// An empty array declares that there are no event sets. A null result would instead
			// let the Introspector find them by reflection.
			result = new EventSetDescriptor[] {};
		} catch (Throwable th) {
			handleException(th);
		}
		return result;
	}
	/**
	 * @param type int the type of the icon
	 * @return Image the icon specified
	 */
	public Image getIcon(int type) {
		Image result = null;	
		// The four checks are independent. A type matching none of the BeanInfo icon constants
		// returns null, and loadImage also yields null when the resource is not found. The leading
		// slash resolves each path from the classpath root.
		if (type == BeanInfo.ICON_COLOR_16x16) {
			result =  loadImage("/jive/widgets/JvLineWidget2DColor16.gif");
		}
		if (type == BeanInfo.ICON_MONO_16x16) {
			result = loadImage("/jive/widgets/JvLineWidget2DMono16.gif");
		}
		if (type == BeanInfo.ICON_COLOR_32x32) {
			result = loadImage("/jive/widgets/JvLineWidget2DColor32.gif");
		}
		if (type == BeanInfo.ICON_MONO_32x32) {
			result = loadImage("/jive/widgets/JvLineWidget2DMono32.gif");
		}
		return result;
	}
	/**
	 * @return MethodDescriptor[] an array of method descriptors for the bean
	 */
	public MethodDescriptor[] getMethodDescriptors() {
		MethodDescriptor[] result = null;
		try {
			result = new MethodDescriptor[] {};
		} catch (Throwable th) {
			handleException(th);
		}
		return result;
	}
	/**
	 * @return PropertyDescriptor[] an array of property descriptors for the bean
	 */
	public PropertyDescriptor[] getPropertyDescriptors() {
		PropertyDescriptor[] result = null;
		try {
			// Each entry is whatever its method returns, so a descriptor that failed to build
			// appears here as a null element.
			result = new PropertyDescriptor[] {
				colorPropertyDescriptor() ,
				heightPropertyDescriptor() ,
				hintPropertyDescriptor() ,
				namePropertyDescriptor() ,
				visiblePropertyDescriptor() ,
				widthPropertyDescriptor() ,
				xPropertyDescriptor() ,
				yPropertyDescriptor()
			};
		} catch (Throwable th) {
			handleException(th);
		}
		return result;
	}
	/**
	 * @param th java.lang.Throwable exception thrown
	 */
	private void handleException(Throwable th) {
	}
	/**
	 * @return PropertyDescriptor the property descriptor of the object
	 */
	public PropertyDescriptor heightPropertyDescriptor() {
		// Same lookup as colorPropertyDescriptor. The setter is first sought with a primitive
		// double parameter, so a setHeight taking Double would be found only through findMethod.
		PropertyDescriptor result = null;
		try {
		try {
			
			Method getter = null;
			try {
				getter = getBeanClass().getMethod("getHeight" , new Class[] {});
			} catch (Throwable th) {
				handleException(th);
				getter = findMethod(getBeanClass() , "getHeight" , 0);
			}
			Method setter = null;
			try {
				setter = getBeanClass().getMethod("setHeight" , new Class[] {double.class});
			} catch (Throwable th) {
				handleException(th);
				setter = findMethod(getBeanClass() , "setHeight" , 1);
			}
			
			result = new PropertyDescriptor("height" , getter , setter);
			
		} catch (Throwable th) {
			handleException(th);
			result = new PropertyDescriptor("height" , getBeanClass());
                }
                result.setBound(true);
                // The same editor class is used for width, x and y.
                result.setPropertyEditorClass(Class.forName("jive.beans.editors.JvDoubleEditor"));
		} catch (Throwable th) {
			handleException(th);
		}
		return result;
	}
	/**
	 * @return PropertyDescriptor the property descriptor of the object
	 */
	public PropertyDescriptor hintPropertyDescriptor() {
		PropertyDescriptor result = null;
		try {
		try {
			
			Method getter = null;
			try {
				getter = getBeanClass().getMethod("getHint" , new Class[] {});
			} catch (Throwable th) {
				handleException(th);
				getter = findMethod(getBeanClass() , "getHint" , 0);
			}
			Method setter = null;
			try {
				// String's Class is cached in stringClass and shared with namePropertyDescriptor.
				// Unlike colorClass, it is loaded through tryLoadClass, so a failure raises
				// NoClassDefFoundError, which the catch still handles.
				setter = getBeanClass().getMethod("setHint" , new Class[] {((stringClass != null) ? stringClass : (stringClass = tryLoadClass("java.lang.String")))});
			} catch (Throwable th) {
				handleException(th);
				setter = findMethod(getBeanClass() , "setHint" , 1);
			}
			
			result = new PropertyDescriptor("hint" , getter , setter);
			
		} catch (Throwable th) {
			handleException(th);
			result = new PropertyDescriptor("hint" , getBeanClass());
                }
                result.setBound(true);
                result.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));
		} catch (Throwable th) {
			handleException(th);
		}
		return result;
	}
	/**
	 * @return PropertyDescriptor the property descriptor of the object
	 */
	public PropertyDescriptor namePropertyDescriptor() {
		PropertyDescriptor result = null;
		try {
		try {
			
			Method getter = null;
			try {
				getter = getBeanClass().getMethod("getName" , new Class[] {});
			} catch (Throwable th) {
				handleException(th);
				getter = findMethod(getBeanClass() , "getName" , 0);
			}
			Method setter = null;
			try {
				setter = getBeanClass().getMethod("setName" , new Class[] {((stringClass != null) ? stringClass : (stringClass = tryLoadClass("java.lang.String")))});
			} catch (Throwable th) {
				handleException(th);
				setter = findMethod(getBeanClass() , "setName" , 1);
			}
			
			result = new PropertyDescriptor("name" , getter , setter);
			
		} catch (Throwable th) {
			handleException(th);
			result = new PropertyDescriptor("name" , getBeanClass());
                }
                result.setBound(true);
                result.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));
		} catch (Throwable th) {
			handleException(th);
		}
		return result;
	}
	/**
	 * @return PropertyDescriptor the property descriptor of the object
	 */
	public PropertyDescriptor visiblePropertyDescriptor() {
		PropertyDescriptor result = null;
		try {
		try {
			
			Method getter = null;
			try {
				getter = getBeanClass().getMethod("getVisible" , new Class[] {});
			} catch (Throwable th) {
				handleException(th);
				getter = findMethod(getBeanClass() , "getVisible" , 0);
			}
			Method setter = null;
			try {
				// The setter is first sought with a primitive boolean parameter. If the descriptor
				// cannot be built, the name-only fallback accepts isVisible as well as getVisible.
				setter = getBeanClass().getMethod("setVisible" , new Class[] {boolean.class});
			} catch (Throwable th) {
				handleException(th);
				setter = findMethod(getBeanClass() , "setVisible" , 1);
			}
			
			result = new PropertyDescriptor("visible" , getter , setter);
			
		} catch (Throwable th) {
			handleException(th);
			result = new PropertyDescriptor("visible" , getBeanClass());
                }
                result.setBound(true);
                result.setPropertyEditorClass(Class.forName("jive.beans.editors.JvBoolEditor"));
		} catch (Throwable th) {
			handleException(th);
		}
		return result;
	}
	/**
	 * @return PropertyDescriptor the property descriptor of the object
	 */
	public PropertyDescriptor widthPropertyDescriptor() {
		// Same pattern as heightPropertyDescriptor, applied to width.
		PropertyDescriptor result = null;
		try {
		try {
			
			Method getter = null;
			try {
				getter = getBeanClass().getMethod("getWidth" , new Class[] {});
			} catch (Throwable th) {
				handleException(th);
				getter = findMethod(getBeanClass() , "getWidth" , 0);
			}
			Method setter = null;
			try {
				setter = getBeanClass().getMethod("setWidth" , new Class[] {double.class});
			} catch (Throwable th) {
				handleException(th);
				setter = findMethod(getBeanClass() , "setWidth" , 1);
			}
			
			result = new PropertyDescriptor("width" , getter , setter);
			
		} catch (Throwable th) {
			handleException(th);
			result = new PropertyDescriptor("width" , getBeanClass());
                }
                result.setBound(true);
                result.setPropertyEditorClass(Class.forName("jive.beans.editors.JvDoubleEditor"));
		} catch (Throwable th) {
			handleException(th);
		}
		return result;
	}
	/**
	 * @return PropertyDescriptor the property descriptor of the object
	 */
	public PropertyDescriptor xPropertyDescriptor() {
		// Same pattern as heightPropertyDescriptor, applied to x.
		PropertyDescriptor result = null;
		try {
		try {
			
			Method getter = null;
			try {
				getter = getBeanClass().getMethod("getX" , new Class[] {});
			} catch (Throwable th) {
				handleException(th);
				getter = findMethod(getBeanClass() , "getX" , 0);
			}
			Method setter = null;
			try {
				setter = getBeanClass().getMethod("setX" , new Class[] {double.class});
			} catch (Throwable th) {
				handleException(th);
				setter = findMethod(getBeanClass() , "setX" , 1);
			}
			
			result = new PropertyDescriptor("x" , getter , setter);
			
		} catch (Throwable th) {
			handleException(th);
			result = new PropertyDescriptor("x" , getBeanClass());
                }
                result.setBound(true);
                result.setPropertyEditorClass(Class.forName("jive.beans.editors.JvDoubleEditor"));
		} catch (Throwable th) {
			handleException(th);
		}
		return result;
	}
	/**
	 * @return PropertyDescriptor the property descriptor of the object
	 */
	public PropertyDescriptor yPropertyDescriptor() {
		// Same pattern as heightPropertyDescriptor, applied to y.
		PropertyDescriptor result = null;
		try {
		try {
			
			Method getter = null;
			try {
				getter = getBeanClass().getMethod("getY" , new Class[] {});
			} catch (Throwable th) {
				handleException(th);
				getter = findMethod(getBeanClass() , "getY" , 0);
			}
			Method setter = null;
			try {
				setter = getBeanClass().getMethod("setY" , new Class[] {double.class});
			} catch (Throwable th) {
				handleException(th);
				setter = findMethod(getBeanClass() , "setY" , 1);
			}
			
			result = new PropertyDescriptor("y" , getter , setter);
			
		} catch (Throwable th) {
			handleException(th);
			result = new PropertyDescriptor("y" , getBeanClass());
                }
                result.setBound(true);
                result.setPropertyEditorClass(Class.forName("jive.beans.editors.JvDoubleEditor"));
		} catch (Throwable th) {
			handleException(th);
		}
		return result;
	}
	// Loads a class by name, turning ClassNotFoundException into NoClassDefFoundError.
	private static java.lang.Class tryLoadClass(java.lang.String nm) {
		java.lang.Class result = null;
		try {
			result = java.lang.Class.forName(nm);
		} catch (java.lang.ClassNotFoundException cnfe) {
			throw new java.lang.NoClassDefFoundError(cnfe.getMessage());
		}
		return result;
	}
	/**
	 * These fields are null until first use, and later calls reuse the stored Class.
	 */
	static java.lang.Class liteLineWidgetClass;
	static java.lang.Class colorClass;
	static java.lang.Class stringClass;
}
