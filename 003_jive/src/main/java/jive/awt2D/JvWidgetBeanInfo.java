/*
 * Describes the widget class to the JavaBeans Introspector: getPropertyDescriptors gathers twelve
 * property descriptors, each built by a helper that resolves its getter and setter through
 * reflection and attaches a named editor class, bound flag and labels. The widget class and the
 * Color and String parameter classes are loaded by name on first use and kept in static fields
 * that all helpers share. Every helper catches all Throwables and passes them to handleException,
 * which discards them, so a lookup failure never throws and shows up only as a null or partly
 * configured descriptor. getEventSetDescriptors and getMethodDescriptors return empty arrays.
 */
package jive.awt2D;

import java.beans.BeanDescriptor;
import java.beans.EventSetDescriptor;
import java.beans.MethodDescriptor;
import java.beans.ParameterDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;

/**
 * Extends SimpleBeanInfo, so any BeanInfo method not overridden here keeps that class's null
 * answer, which the Introspector treats as a request to use its own reflection-based analysis.
 */
public class JvWidgetBeanInfo extends SimpleBeanInfo
{
	//-----------------------------------------------------------------------
	// PROPERTY DESCRIPTORS
	//-----------------------------------------------------------------------

	/**
	 * @return PropertyDescriptor for "color" property.
	 */
	public PropertyDescriptor colorPropertyDescriptor() {

		// Stays null only when both the explicit-method constructor and the fallback constructor
		// fail; otherwise the descriptor is returned with whatever settings were applied before
		// any later failure.
		PropertyDescriptor pd = null;
		try {
			try {
				Method getter = null;
				Method setter = null;

				try {
					Class cActualClass = getBeanClass();
					Class[] args = new Class[0];
					// getMethod matches name and exact parameter list, and finds public methods of
					// JvWidget including inherited ones.
					getter = cActualClass.getMethod("getColor", args);
				}
				catch (Throwable e) {
					// The failure is swallowed, and the next line retries with a looser search
					// that ignores parameter types.
					handleException(e); 
					// Fallback: the first public method named getColor with zero parameters, or
					// null if none is found.
					getter = findMethod(getBeanClass(), "getColor", 0);
				}
	
				try {
					Class cActualClass = getBeanClass();
					Class[] args = new Class[1];
					// The Color class is loaded once and then read from the static cache, so later
					// calls skip Class.forName.
					Class c = colorClass;
					if (c == null) {
						try {
							c = Class.forName("java.awt.Color");
						}
						catch (ClassNotFoundException _x) {
							// Turning the checked exception into an Error still lands in the catch
							// below, which switches to the findMethod fallback.
							throw new NoClassDefFoundError(_x.getMessage());
						}
						colorClass = c;
					}
					args[0] = c;
					setter = cActualClass.getMethod("setColor", args);
				}
				catch (Throwable e) {
					handleException(e); 
					// Matches by name and argument count only, so any one-argument setColor
					// overload may be chosen; getMethods defines no order to decide between
					// several overloads.
					setter = findMethod(getBeanClass(), "setColor", 1);
				}

				// If the pair is rejected, for example when the getter's return type differs from
				// the setter's parameter type, the catch below rebuilds the descriptor from naming
				// conventions instead.
				pd = new PropertyDescriptor("color", getter, setter);
			}
			catch (Throwable e) {
				handleException(e); 
				// This constructor finds the accessors by the standard naming rules and throws
				// IntrospectionException if they are missing; that reaches the outer catch and pd
				// stays null.
				pd = new PropertyDescriptor("color", getBeanClass());
			}
	
			// Bound tells bean tools to expect a PropertyChangeEvent from the widget whenever this
			// property changes.
			pd.setBound(true);
			// The editor is loaded by name at run time; if it cannot be found, control jumps to
			// the outer catch, skipping the display name and description, and the descriptor is
			// returned without them.
			pd.setPropertyEditorClass(Class.forName("jive.beans2D.editors.JvColorEditor2D"));
			pd.setDisplayName("Color");
			pd.setShortDescription("Color");
		}
		catch (Throwable e) {
			handleException(e); 
		}

		return pd;
	}

	/**
	 * @return PropertyDescriptor for "fillColor" property.
	 */
	public PropertyDescriptor fillColorPropertyDescriptor() {

		// Follows the same steps as colorPropertyDescriptor, using getFillColor and setFillColor
		// and sharing the colorClass cache.
		PropertyDescriptor pd = null;
		try {
			try {
				Method getter = null;
				Method setter = null;

				try {
					Class cActualClass = getBeanClass();
					Class[] args = new Class[0];
					getter = cActualClass.getMethod("getFillColor", args);
				}
				catch (Throwable e) {
					handleException(e); 
					getter = findMethod(getBeanClass(), "getFillColor", 0);
				}
	
				try {
					Class cActualClass = getBeanClass();
					Class[] args = new Class[1];
					Class c = colorClass;
					if (c == null) {
						try {
							c = Class.forName("java.awt.Color");
						}
						catch (ClassNotFoundException _x) {
							throw new NoClassDefFoundError(_x.getMessage());
						}
						colorClass = c;
					}
					args[0] = c;
					setter = cActualClass.getMethod("setFillColor", args);
				}
				catch (Throwable e) {
					handleException(e); 
					// As for color, a fallback matched by name and arity only.
					setter = findMethod(getBeanClass(), "setFillColor", 1);
				}

				pd = new PropertyDescriptor("fillColor", getter, setter);
			}
			catch (Throwable e) {
				handleException(e); 
				// Convention-based fallback; if it also fails, this method returns null.
				pd = new PropertyDescriptor("fillColor", getBeanClass());
			}
	
			pd.setBound(true);
			pd.setPropertyEditorClass(Class.forName("jive.beans2D.editors.JvColorEditor2D"));
			pd.setDisplayName("Fill color");
			pd.setShortDescription("Fill color");
		}
		catch (Throwable e) {
			handleException(e); 
		}

		return pd;
	}

	/**
	 * general method find
	 */
	public static Method findMethod(Class cls, String methodName, int nargs) {
		// Linear scan over all public methods, inherited ones included, returning the first one
		// whose name and parameter count both match.
		try {
			Method[] ms = cls.getMethods();
			for (int i = 0; i < ms.length; i++) {
				Method m = ms[i];
				// Parameter count is checked first because it is cheaper than the string compare;
				// the result is the same whichever order is used.
				if (m.getParameterTypes().length == nargs && m.getName().equals(methodName)) {
					return m;
				}
			}
			return null;
		}
		catch (Throwable _x) {
			// Any failure, such as a null cls causing a NullPointerException, gives null instead
			// of an exception.
			return null;
		}
	}
        
    /**
     * Static caches, shared by every instance, that are filled lazily by Class.forName the first
     * time a helper needs them.
     */
    static Class colorClass;
    static Class stringClass;
    static Class jvWidgetClass;

    /**
     * Fetch jive.awt2D.JvWidget class
     * 
     * @return java.lang.Class
     */
    public static Class getBeanClass() {
    	// Loads JvWidget by name on first call and caches it; if the class is missing, the
    	// NoClassDefFoundError reaches the caller, and each descriptor helper catches it.
    	Class c = jvWidgetClass;
    	if (c == null) {
    		try {
    			c = Class.forName("jive.awt2D.JvWidget");
    		}
    		catch (ClassNotFoundException _x) {
    			throw new NoClassDefFoundError(_x.getMessage());
    		}
    		jvWidgetClass = c;
    	}
    	return c;
    }
        	
    /**
     * Returns the same class name that getBeanClass loads, without loading the class.
     */
    public static String getBeanClassName() {
	return "jive.awt2D.JvWidget";
    }
    
	/**
	 * @return BeanDescriptor for component.
	 */
	public BeanDescriptor getBeanDescriptor() {

		// Repeats getBeanClass's lazy loading inline and writes to the same jvWidgetClass cache.
		try {
			Class c = jvWidgetClass;
	    	if (c == null) {
	    		try {
	    			c = Class.forName("jive.awt2D.JvWidget");
	    		}
	    		catch (ClassNotFoundException _x) {
	    			throw new NoClassDefFoundError(_x.getMessage());
	    		}
	    		jvWidgetClass = c;
	    	}
	    	return new BeanDescriptor(c);

		}
		catch (Throwable e) {
		}
		// Reached only if loading the class or building the descriptor threw; the Introspector
		// then builds a default BeanDescriptor itself.
		return null;
	}

	/**
	 * @return MethodDescriptor for "getBounds" method.
	 */
	public MethodDescriptor getBoundsMethodDescriptor() {

		// Starts as null; if both constructors below fail, the outer catch returns it still null.
		MethodDescriptor md = null;
		try {
			Method method = null;

			try {
				Class cActualClass = getBeanClass();
				Class[] args = new Class[0];
				// Exact no-argument lookup; on failure the name-and-arity search below is tried.
				method = cActualClass.getMethod("getBounds", args);
			}
			catch (Throwable e) {
				handleException(e); 
				method = findMethod(getBeanClass(), "getBounds", 0);
			}

			try {
				// A zero-length array matches the zero parameters of getBounds; if this
				// constructor throws, the single-argument form is tried.
				ParameterDescriptor[] pds = new ParameterDescriptor[0];
				md = new MethodDescriptor(method, pds);
			}
			catch (Throwable e) {
				handleException(e); 
				// If this constructor throws as well, control goes to the outer catch and the
				// display settings are skipped.
				md = new MethodDescriptor(method);
			}

			md.setDisplayName("getBounds()");
			md.setShortDescription("getBounds()");
		}
		catch (Throwable e) {
			handleException(e); 
		}

		return md;
	}

	/**
	 * @return MethodDescriptor for "getCenter" method.
	 */
	public MethodDescriptor getCenterMethodDescriptor() {

		// Same steps as getBoundsMethodDescriptor, applied to getCenter.
		MethodDescriptor md = null;
		try {
			Method method = null;

			try {
				Class cActualClass = getBeanClass();
				Class[] args = new Class[0];
				method = cActualClass.getMethod("getCenter", args);
			}
			catch (Throwable e) {
				handleException(e); 
				// Fallback search by name and zero parameter count.
				method = findMethod(getBeanClass(), "getCenter", 0);
			}

			try {
				ParameterDescriptor[] pds = new ParameterDescriptor[0];
				md = new MethodDescriptor(method, pds);
			}
			catch (Throwable e) {
				handleException(e); 
				md = new MethodDescriptor(method);
			}

			md.setDisplayName("getCenter()");
			md.setShortDescription("getCenter()");
		}
		catch (Throwable e) {
			handleException(e); 
		}

		return md;
	}

	/**
	 * @return EventSetDescriptor[] for all events firable by component.
	 */
	public EventSetDescriptor[] getEventSetDescriptors() {

		try {
			// An empty array, unlike null, tells the Introspector that the bean fires no event
			// sets, so it does not look for listener methods itself.
			EventSetDescriptor[] esds = {
	
			};

			return esds;
		}
		catch (Throwable e) {
			handleException(e); 
		}

		return null;
	}

	/**
	 * @return MethodDescriptor []  for all public methods firable by component.
	 */
	public MethodDescriptor[] getMethodDescriptors() {

		try {
			// Also empty, so this method lists no methods at all, including the two built by the
			// MethodDescriptor helpers above.
			MethodDescriptor[] mds = {
			};
	
			return mds;
		}
		catch (Throwable e) {
			handleException(e); 
		}

		return null;
	}

	/**
	 * @return PropertyDescriptor[] for all properties described for component.
	 */
	public PropertyDescriptor[] getPropertyDescriptors() {

		// Each helper catches its own failures and returns null instead of throwing, so the array
		// always has twelve slots, but any slot may hold null; the order is alphabetical by
		// property name.
		try {
			// fill in sorted order by property names
			PropertyDescriptor[] pds = {
				colorPropertyDescriptor(),
				fillColorPropertyDescriptor(),
				heightPropertyDescriptor(),
				hintPropertyDescriptor(),
				infoBusNamePropertyDescriptor(),
				inputCenterPropertyDescriptor(),
				namePropertyDescriptor(),
				outputMouseClickPropertyDescriptor(),
				visiblePropertyDescriptor(),
				widthPropertyDescriptor(),
				xPropertyDescriptor(),
				yPropertyDescriptor()
			};

			return pds;
		}
		catch (Throwable e) {
			handleException(e);
		}

		return null;
	}

	// exceptions are silently ignored
	private void handleException(Throwable e) {
	}

	/**
	 * @return PropertyDescriptor for "height" property.
	 */
	public PropertyDescriptor heightPropertyDescriptor() {

		// Same steps as colorPropertyDescriptor; this property's setter takes a primitive double.
		PropertyDescriptor pd = null;
		try {
			try {
				Method getter = null;
				Method setter = null;

				try {
					Class cActualClass = getBeanClass();
					Class[] args = new Class[0];
					getter = cActualClass.getMethod("getHeight", args);
				}
				catch (Throwable e) {
					handleException(e);
					getter = findMethod(getBeanClass(), "getHeight", 0);
				}
	
				try {
					Class cActualClass = getBeanClass();
					Class[] args = new Class[1];
					// Double.TYPE is the primitive double class; using Double.class would not
					// match a setHeight(double) signature.
					args[0] = Double.TYPE;
					setter = cActualClass.getMethod("setHeight", args);
				}
				catch (Throwable e) {
					handleException(e); 
					setter = findMethod(getBeanClass(), "setHeight", 1);
				}

				pd = new PropertyDescriptor("height", getter, setter);
			}
			catch (Throwable e) {
				handleException(e); 
				pd = new PropertyDescriptor("height", getBeanClass());
			}
	
			pd.setBound(true);
			// No display name is set, so tools show the programmatic name "height", which is the
			// FeatureDescriptor default.
			pd.setPropertyEditorClass(Class.forName("jive.beans.editors.JvDoubleEditor"));
		}
		catch (Throwable e) {
			handleException(e); 
		}

		return pd;
	}

	/**
	 * @return PropertyDescriptor for "hint" property.
	 */
	public PropertyDescriptor hintPropertyDescriptor() {

		// String-valued property: the setter's parameter class comes from the shared stringClass
		// cache.
		PropertyDescriptor pd = null;
		try {
			try {
				Method getter = null;
				Method setter = null;

				try {
					Class cActualClass = getBeanClass();
					Class[] args = new Class[0];
					getter = cActualClass.getMethod("getHint", args);
				}
				catch (Throwable e) {
					handleException(e); 
					getter = findMethod(getBeanClass(), "getHint", 0);
				}
	
				try {
					Class cActualClass = getBeanClass();
					Class[] args = new Class[1];
					// This cache is also used by the infoBusName, inputCenter, name and
					// outputMouseClick helpers, so whichever of them runs first loads String.
					Class c = stringClass;
					if (c == null) {
						try {
							c = Class.forName("java.lang.String");
						}
						catch (ClassNotFoundException _x) {
							throw new NoClassDefFoundError(_x.getMessage());
						}
						stringClass = c;
					}
					args[0] = c;
					setter = cActualClass.getMethod("setHint", args);
				}
				catch (Throwable e) {
					handleException(e); 
					// Fallback by name and one argument; the parameter type is not checked.
					setter = findMethod(getBeanClass(), "setHint", 1);
				}

				pd = new PropertyDescriptor("hint", getter, setter);
			}
			catch (Throwable e) {
				handleException(e); 
				pd = new PropertyDescriptor("hint", getBeanClass());
			}
	
			pd.setBound(true);
			pd.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));
		}
		catch (Throwable e) {
			handleException(e); 
		}

		return pd;
	}
	/**
	 * @return PropertyDescriptor for "infoBusName" property.
	 */
	public PropertyDescriptor infoBusNamePropertyDescriptor() {

		// Same String-property steps as hintPropertyDescriptor.
		PropertyDescriptor pd = null;
		try {
			try {
				Method getter = null;
				Method setter = null;

				try {
					Class cActualClass = getBeanClass();
					Class[] args = new Class[0];
					getter = cActualClass.getMethod("getInfoBusName", args);
				}
				catch (Throwable e) {
					handleException(e); 
					getter = findMethod(getBeanClass(), "getInfoBusName", 0);
				}
	
				try {
					Class cActualClass = getBeanClass();
					Class[] args = new Class[1];
					Class c = stringClass;
					if (c == null) {
						try {
							c = Class.forName("java.lang.String");
						}
						catch (ClassNotFoundException _x) {
							throw new NoClassDefFoundError(_x.getMessage());
						}
						stringClass = c;
					}
					args[0] = c;
					setter = cActualClass.getMethod("setInfoBusName", args);
				}
				catch (Throwable e) {
					handleException(e); 
					setter = findMethod(getBeanClass(), "setInfoBusName", 1);
				}

				pd = new PropertyDescriptor("infoBusName", getter, setter);
			}
			catch (Throwable e) {
				handleException(e); 
				pd = new PropertyDescriptor("infoBusName", getBeanClass());
			}
	
			// Only settings up to the editor lookup are applied if JvStringEditor fails to load;
			// the expert flag below is then skipped.
			pd.setBound(true);
			pd.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));
			// The expert flag lets bean tools hide this property from non-expert views.
			pd.setExpert(true); // only for experts
		}
		catch (Throwable e) {
			handleException(e); 
		}

		return pd;
	}
	/**
	 * @return PropertyDescriptor for "inputCenter" property.
	 */
	public PropertyDescriptor inputCenterPropertyDescriptor() {

		// Same String-property steps as hintPropertyDescriptor.
		PropertyDescriptor pd = null;
		try {
			try {
				Method getter = null;
				Method setter = null;

				try {
					Class cActualClass = getBeanClass();
					Class[] args = new Class[0];
					getter = cActualClass.getMethod("getInputCenter", args);
				}
				catch (Throwable e) {
					handleException(e); 
					getter = findMethod(getBeanClass(), "getInputCenter", 0);
				}
	
				try {
					Class cActualClass = getBeanClass();
					Class[] args = new Class[1];
					Class c = stringClass;
					if (c == null) {
						try {
							c = Class.forName("java.lang.String");
						}
						catch (ClassNotFoundException _x) {
							throw new NoClassDefFoundError(_x.getMessage());
						}
						stringClass = c;
					}
					args[0] = c;
					setter = cActualClass.getMethod("setInputCenter", args);
				}
				catch (Throwable e) {
					handleException(e); 
					setter = findMethod(getBeanClass(), "setInputCenter", 1);
				}

				pd = new PropertyDescriptor("inputCenter", getter, setter);
			}
			catch (Throwable e) {
				handleException(e); 
				pd = new PropertyDescriptor("inputCenter", getBeanClass());
			}
	
			pd.setBound(true);
			pd.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));

			// The short description and expert flag are set only after the editor class loads
			// successfully.
			pd.setShortDescription("input value of center point");
			pd.setExpert(true); // only for experts
		}
		catch (Throwable e) {
			handleException(e); 
		}

		return pd;
	}
	/**
	 * @return PropertyDescriptor for "name" property.
	 */
	public PropertyDescriptor namePropertyDescriptor() {

		// Same String-property steps; getName and setName are looked up on JvWidget, including
		// inherited public methods.
		PropertyDescriptor pd = null;
		try {
			try {
				Method getter = null;
				Method setter = null;

				try {
					Class cActualClass = getBeanClass();
					Class[] args = new Class[0];
					getter = cActualClass.getMethod("getName", args);
				}
				catch (Throwable e) {
					handleException(e); 
					getter = findMethod(getBeanClass(), "getName", 0);
				}
	
				try {
					Class cActualClass = getBeanClass();
					Class[] args = new Class[1];
					Class c = stringClass;
					if (c == null) {
						try {
							c = Class.forName("java.lang.String");
						}
						catch (ClassNotFoundException _x) {
							throw new NoClassDefFoundError(_x.getMessage());
						}
						stringClass = c;
					}
					args[0] = c;
					setter = cActualClass.getMethod("setName", args);
				}
				catch (Throwable e) {
					handleException(e); 
					setter = findMethod(getBeanClass(), "setName", 1);
				}

				pd = new PropertyDescriptor("name", getter, setter);
			}
			catch (Throwable e) {
				handleException(e); 
				pd = new PropertyDescriptor("name", getBeanClass());
			}
	
			pd.setBound(true);
			pd.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));

			// Short description is set only if the editor lookup above succeeded.
			pd.setShortDescription("name of object");
		}
		catch (Throwable e) {
			handleException(e); 
		}

		return pd;
	}
	/**
	 * @return PropertyDescriptor for "outputMouseClick" property.
	 */
	public PropertyDescriptor outputMouseClickPropertyDescriptor() {

		// Same String-property steps as hintPropertyDescriptor, flagged expert at the end.
		PropertyDescriptor pd = null;
		try {
			try {
				Method getter = null;
				Method setter = null;

				try {
					Class cActualClass = getBeanClass();
					Class[] args = new Class[0];
					getter = cActualClass.getMethod("getOutputMouseClick", args);
				}
				catch (Throwable e) {
					handleException(e); 
					getter = findMethod(getBeanClass(), "getOutputMouseClick", 0);
				}
	
				try {
					Class cActualClass = getBeanClass();
					Class[] args = new Class[1];
					Class c = stringClass;
					if (c == null) {
						try {
							c = Class.forName("java.lang.String");
						}
						catch (ClassNotFoundException _x) {
							throw new NoClassDefFoundError(_x.getMessage());
						}
						stringClass = c;
					}
					args[0] = c;
					setter = cActualClass.getMethod("setOutputMouseClick", args);
				}
				catch (Throwable e) {
					handleException(e); 
					setter = findMethod(getBeanClass(), "setOutputMouseClick", 1);
				}

				pd = new PropertyDescriptor("outputMouseClick", getter, setter);
			}
			catch (Throwable e) {
				handleException(e); 
				pd = new PropertyDescriptor("outputMouseClick", getBeanClass());
			}
	
			pd.setBound(true);
			pd.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));
			pd.setExpert(true); // only for experts
		}
		catch (Throwable e) {
			handleException(e); 
		}

		return pd;
	}
	/**
	 * @return PropertyDescriptor for "visible" property.
	 */
	public PropertyDescriptor visiblePropertyDescriptor() {

		// Boolean property, but the getter is looked up as getVisible exactly.
		PropertyDescriptor pd = null;
		try {
			try {
				Method getter = null;
				Method setter = null;

				try {
					Class cActualClass = getBeanClass();
					Class[] args = new Class[0];
					getter = cActualClass.getMethod("getVisible", args);
				}
				catch (Throwable e) {
					handleException(e); 
					getter = findMethod(getBeanClass(), "getVisible", 0);
				}
	
				try {
					Class cActualClass = getBeanClass();
					Class[] args = new Class[1];
					// Boolean.TYPE is the primitive boolean class, so only setVisible(boolean)
					// matches this lookup.
					args[0] = Boolean.TYPE;
					setter = cActualClass.getMethod("setVisible", args);
				}
				catch (Throwable e) {
					handleException(e); 
					setter = findMethod(getBeanClass(), "setVisible", 1);
				}

				pd = new PropertyDescriptor("visible", getter, setter);
			}
			catch (Throwable e) {
				handleException(e); 
				// The convention-based constructor tries isVisible before getVisible, so this
				// fallback can bind a different getter than the explicit lookup above.
				pd = new PropertyDescriptor("visible", getBeanClass());
			}
	
			pd.setBound(true);
			pd.setPropertyEditorClass(Class.forName("jive.beans.editors.JvBoolEditor"));
		}
		catch (Throwable e) {
			handleException(e); 
		}

		return pd;
	}
	/**
	 * @return PropertyDescriptor for "width" property.
	 */
	public PropertyDescriptor widthPropertyDescriptor() {

		// Same primitive double pattern as heightPropertyDescriptor.
		PropertyDescriptor pd = null;
		try {
			try {
				Method getter = null;
				Method setter = null;

				try {
					Class cActualClass = getBeanClass();
					Class[] args = new Class[0];
					getter = cActualClass.getMethod("getWidth", args);
				}
				catch (Throwable e) {
					handleException(e); 
					getter = findMethod(getBeanClass(), "getWidth", 0);
				}
	
				try {
					Class cActualClass = getBeanClass();
					Class[] args = new Class[1];
					// Primitive double; a setWidth taking another type is found only by the
					// fallback search.
					args[0] = Double.TYPE;
					setter = cActualClass.getMethod("setWidth", args);
				}
				catch (Throwable e) {
					handleException(e); 
					setter = findMethod(getBeanClass(), "setWidth", 1);
				}

				pd = new PropertyDescriptor("width", getter, setter);
			}
			catch (Throwable e) {
				handleException(e); 
				pd = new PropertyDescriptor("width", getBeanClass());
			}
	
			pd.setBound(true);
			pd.setPropertyEditorClass(Class.forName("jive.beans.editors.JvDoubleEditor"));
		}
		catch (Throwable e) {
			handleException(e); 
		}

		return pd;
	}
	/**
	 * @return PropertyDescriptor for "x" property.
	 */
	public PropertyDescriptor xPropertyDescriptor() {

		// Same primitive double pattern as heightPropertyDescriptor, for the x coordinate.
		PropertyDescriptor pd = null;
		try {
			try {
				Method getter = null;
				Method setter = null;

				try {
					Class cActualClass = getBeanClass();
					Class[] args = new Class[0];
					getter = cActualClass.getMethod("getX", args);
				}
				catch (Throwable e) {
					handleException(e); 
					getter = findMethod(getBeanClass(), "getX", 0);
				}
	
				try {
					Class cActualClass = getBeanClass();
					Class[] args = new Class[1];
					// Primitive double parameter for setX.
					args[0] = Double.TYPE;
					setter = cActualClass.getMethod("setX", args);
				}
				catch (Throwable e) {
					handleException(e); 
					setter = findMethod(getBeanClass(), "setX", 1);
				}

				pd = new PropertyDescriptor("x", getter, setter);
			}
			catch (Throwable e) {
				handleException(e); 
				pd = new PropertyDescriptor("x", getBeanClass());
			}
	
			pd.setBound(true);
			pd.setPropertyEditorClass(Class.forName("jive.beans.editors.JvDoubleEditor"));
		}
		catch (Throwable e) {
			handleException(e); 
		}

		return pd;
	}
	/**
	 * @return PropertyDescriptor for "y" property.
	 */
	public PropertyDescriptor yPropertyDescriptor() {

		// Same primitive double pattern as heightPropertyDescriptor, for the y coordinate.
		PropertyDescriptor pd = null;
		try {
			try {
				Method getter = null;
				Method setter = null;

				try {
					Class cActualClass = getBeanClass();
					Class[] args = new Class[0];
					getter = cActualClass.getMethod("getY", args);
				}
				catch (Throwable e) {
					handleException(e); 
					getter = findMethod(getBeanClass(), "getY", 0);
				}
	
				try {
					Class cActualClass = getBeanClass();
					Class[] args = new Class[1];
					args[0] = Double.TYPE;
					setter = cActualClass.getMethod("setY", args);
				}
				catch (Throwable e) {
					handleException(e); 
					setter = findMethod(getBeanClass(), "setY", 1);
				}

				pd = new PropertyDescriptor("y", getter, setter);
			}
			catch (Throwable e) {
				handleException(e); 
				pd = new PropertyDescriptor("y", getBeanClass());
			}
	
			pd.setBound(true);
			// If JvDoubleEditor cannot be loaded, the descriptor is still returned, already bound,
			// without an editor.
			pd.setPropertyEditorClass(Class.forName("jive.beans.editors.JvDoubleEditor"));
		}
		catch (Throwable e) {
			handleException(e); 
		}

		return pd;
	}
}
