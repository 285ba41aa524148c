/*
 * Describes JvAggregate2D to JavaBeans introspection with fourteen property descriptors, empty
 * event and method sets, and a bean descriptor. Each per-property builder first asks reflection
 * for an exact public getter and setter. If that fails, it falls back to findMethod, which matches
 * by name and argument count. If that also fails, it uses the class-based PropertyDescriptor
 * constructor. It then marks the property bound and, for all but "name", loads an editor class by
 * name. Every failure goes to handleException, which discards it, so a builder may return null or
 * a descriptor with only part of its settings applied.
 */
package jive.awt2D;

import java.beans.BeanDescriptor;
import java.beans.EventSetDescriptor;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;

/**
 * Because this extends SimpleBeanInfo, anything not overridden here, such as icons or default
 * property indexes, keeps the superclass behaviour.
 */
public class JvAggregate2DBeanInfo extends SimpleBeanInfo {

	/**
	 * The getter is looked up with no parameters and the setter with exactly one java.awt.Color
	 * parameter. A setColor taking another type is reached only through the findMethod fallback.
	 */
	public PropertyDescriptor colorPropertyDescriptor() {
		PropertyDescriptor pd = null;
		try {
			try {
				Method getter = null;
				try {
					Class[] params = new Class[]  {};
					// An empty parameter array matches only a public no-argument getColor,
					// inherited ones included.
					getter = getBeanClass().getMethod("getColor", params);
				} catch (Throwable ivjExc) {
					handleException(ivjExc);
					// This fallback ignores parameter and return types. It may return null, which
					// is passed straight to the PropertyDescriptor constructor below.
					getter = findMethod(getBeanClass(), "getColor", 0);
				}
				Method setter = null;
				try {
					Class[] params = new Class[] 
					{
						java.awt.Color.class
					};

					setter = getBeanClass().getMethod("setColor", params);
				} catch (Throwable ivjEx) {
					handleException(ivjEx);
					setter = findMethod(getBeanClass(), "setColor", 1);
				}

				// If the constructor rejects the accessor pair (for example, when the getter's
				// return type and the setter's parameter type disagree), the catch below retries
				// with the class-based constructor.
				pd = new PropertyDescriptor("color", getter, setter);
			} catch (Throwable ivjEx) {
				handleException(ivjEx);
				// This constructor derives the accessor names itself from the capitalised property
				// name. If it throws too, pd stays null, the setBound call below throws, the outer
				// catch swallows that, and the method returns null.
				pd = new PropertyDescriptor("color", getBeanClass());
			} // end try
			// Bound tells builder tools to expect a PropertyChangeEvent from the bean whenever
			// this property changes.
			pd.setBound(true);
			// The editor is loaded by name, so a missing class shows up only here at runtime. Then
			// the descriptor is returned bound but without an editor, and the setValue line is
			// skipped.
			pd.setPropertyEditorClass(Class.forName("jive.beans2D.editors.JvColorEditor2D"));
			// Stores a named attribute that tools read back with getValue. Only color and
			// fillColor set it.
			pd.setValue("ivjDesignTimeProperty", new Boolean(false));
		} catch (Throwable e) {
			handleException(e);
		} // end try
		return pd;
	}

	/**
	 * Follows the same three-step lookup as colorPropertyDescriptor, with the same colour editor
	 * and attribute, for the fill colour accessors.
	 */
	public PropertyDescriptor fillColorPropertyDescriptor() {
		PropertyDescriptor pd = null;
		try {
			try {
				Method getter = null;
				try {
					Class[] params = new Class[]  {};
					getter = getBeanClass().getMethod("getFillColor", params);
				} catch (Throwable ivjExc) {
					handleException(ivjExc);
					getter = findMethod(getBeanClass(), "getFillColor", 0);
				}
				Method setter = null;
				try {
					Class[] params = new Class[] 
					{
						java.awt.Color.class
					};

					setter = getBeanClass().getMethod("setFillColor", params);
				} catch (Throwable ivjEx) {
					handleException(ivjEx);
					setter = findMethod(getBeanClass(), "setFillColor", 1);
				}

				pd = new PropertyDescriptor("fillColor", getter, setter);
			} catch (Throwable ivjEx) {
				handleException(ivjEx);
				pd = new PropertyDescriptor("fillColor", getBeanClass());
			} // end try
			pd.setBound(true);
			pd.setPropertyEditorClass(Class.forName("jive.beans2D.editors.JvColorEditor2D"));
			pd.setValue("ivjDesignTimeProperty", new Boolean(false));
		} catch (Throwable e) {
			handleException(e);
		} // end try
		return pd;
	}

	/**
	 * Every catch in this class except the one in getBeanDescriptor routes here. Because the body
	 * is empty, lookup, construction and class-loading failures leave no trace. Logging added here
	 * would cover all of them at once.
	 */
	private void handleException(Throwable exception) {
		// exceptions are silently ignored
	}

	/**
	 * Height, width, x and y all look up a setter taking a primitive double and use the same
	 * double editor.
	 */
	public PropertyDescriptor heightPropertyDescriptor() {
		PropertyDescriptor pd = null;
		try {
			try {
				Method getter = null;
				try {
					Class[] params = new Class[]  {};
					getter = getBeanClass().getMethod("getHeight", params);
				} catch (Throwable ivjExc) {
					handleException(ivjExc);
					getter = findMethod(getBeanClass(), "getHeight", 0);
				}
				Method setter = null;
				try {
					Class[] params = new Class[] 
					{
						double.class
					};

					setter = getBeanClass().getMethod("setHeight", params);
				} catch (Throwable ivjEx) {
					handleException(ivjEx);
					setter = findMethod(getBeanClass(), "setHeight", 1);
				}

				pd = new PropertyDescriptor("height", getter, setter);
			} catch (Throwable ivjEx) {
				handleException(ivjEx);
				pd = new PropertyDescriptor("height", getBeanClass());
			} // end try
			pd.setBound(true);
			pd.setPropertyEditorClass(Class.forName("jive.beans.editors.JvDoubleEditor"));
		} catch (Throwable e) {
			handleException(e);
		} // end try
		return pd;
	}

	/**
	 * The setter is looked up with a single String parameter, and the value is edited with the
	 * string editor.
	 */
	public PropertyDescriptor hintPropertyDescriptor() {
		PropertyDescriptor pd = null;
		try {
			try {
				Method getter = null;
				try {
					Class[] params = new Class[]  {};
					getter = getBeanClass().getMethod("getHint", params);
				} catch (Throwable ivjExc) {
					handleException(ivjExc);
					getter = findMethod(getBeanClass(), "getHint", 0);
				}
				Method setter = null;
				try {
					Class[] params = new Class[] 
					{
						String.class
					};

					setter = getBeanClass().getMethod("setHint", params);
				} catch (Throwable ivjEx) {
					handleException(ivjEx);
					setter = findMethod(getBeanClass(), "setHint", 1);
				}

				pd = new PropertyDescriptor("hint", getter, setter);
			} catch (Throwable ivjEx) {
				handleException(ivjEx);
				pd = new PropertyDescriptor("hint", getBeanClass());
			} // end try
			pd.setBound(true);
			pd.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));
		} catch (Throwable e) {
			handleException(e);
		} // end try
		return pd;
	}

	/**
	 * setExpert marks this as an advanced property, which builder tools may hide outside an expert
	 * view.
	 */
	public PropertyDescriptor infoBusNamePropertyDescriptor() {
		PropertyDescriptor pd = null;
		try {
			try {
				Method getter = null;
				try {
					Class[] params = new Class[]  {};
					getter = getBeanClass().getMethod("getInfoBusName", params);
				} catch (Throwable ivjExc) {
					handleException(ivjExc);
					getter = findMethod(getBeanClass(), "getInfoBusName", 0);
				}
				Method setter = null;
				try {
					Class[] params = new Class[] 
					{
						String.class
					};

					setter = getBeanClass().getMethod("setInfoBusName", params);
				} catch (Throwable ivjEx) {
					handleException(ivjEx);
					setter = findMethod(getBeanClass(), "setInfoBusName", 1);
				}

				pd = new PropertyDescriptor("infoBusName", getter, setter);
			} catch (Throwable ivjEx) {
				handleException(ivjEx);
				pd = new PropertyDescriptor("infoBusName", getBeanClass());
			} // end try
			pd.setBound(true);
			pd.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));
			pd.setExpert(true);
		} catch (Throwable e) {
			handleException(e);
		} // end try
		return pd;
	}

	/**
	 * Like the other InfoBus-related properties here, this is a String property flagged expert.
	 */
	public PropertyDescriptor inputCenterPropertyDescriptor() {
		PropertyDescriptor pd = null;
		try {
			try {
				Method getter = null;
				try {
					Class[] params = new Class[]  {};
					getter = getBeanClass().getMethod("getInputCenter", params);
				} catch (Throwable ivjExc) {
					handleException(ivjExc);
					getter = findMethod(getBeanClass(), "getInputCenter", 0);
				}
				Method setter = null;
				try {
					Class[] params = new Class[] 
					{
						String.class
					};

					setter = getBeanClass().getMethod("setInputCenter", params);
				} catch (Throwable ivjEx) {
					handleException(ivjEx);
					setter = findMethod(getBeanClass(), "setInputCenter", 1);
				}

				pd = new PropertyDescriptor("inputCenter", getter, setter);
			} catch (Throwable ivjEx) {
				handleException(ivjEx);
				pd = new PropertyDescriptor("inputCenter", getBeanClass());
			} // end try
			pd.setBound(true);
			pd.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));
			// The short description is the tooltip-style text a builder tool may show beside the
			// property.
			pd.setShortDescription("input value of center point");
			pd.setExpert(true);
		} catch (Throwable e) {
			handleException(e);
		} // end try
		return pd;
	}

	/**
	 * The setter takes a String, but the value is edited with the file path editor, not the plain
	 * string editor.
	 */
	public PropertyDescriptor linkURLPropertyDescriptor() {
		PropertyDescriptor pd = null;
		try {
			try {
				Method getter = null;
				try {
					Class[] params = new Class[]  {};
					getter = getBeanClass().getMethod("getLinkURL", params);
				} catch (Throwable ivjExc) {
					handleException(ivjExc);
					getter = findMethod(getBeanClass(), "getLinkURL", 0);
				}
				Method setter = null;
				try {
					Class[] params = new Class[] 
					{
						String.class
					};

					setter = getBeanClass().getMethod("setLinkURL", params);
				} catch (Throwable ivjEx) {
					handleException(ivjEx);
					setter = findMethod(getBeanClass(), "setLinkURL", 1);
				}

				pd = new PropertyDescriptor("linkURL", getter, setter);
			} catch (Throwable ivjEx) {
				handleException(ivjEx);
				pd = new PropertyDescriptor("linkURL", getBeanClass());
			} // end try
			pd.setBound(true);
			pd.setPropertyEditorClass(Class.forName("jive.beans.editors.JvFilePathEditor"));
		} catch (Throwable e) {
			handleException(e);
		} // end try
		return pd;
	}

	/**
	 * This is the only builder that sets no editor class, so a tool picks its own editor for the
	 * property's type.
	 */
	public PropertyDescriptor namePropertyDescriptor() {
		PropertyDescriptor pd = null;
		try {
			try {
				Method getter = null;
				try {
					Class[] params = new Class[]  {};
					getter = getBeanClass().getMethod("getName", params);
				} catch (Throwable ivjExc) {
					handleException(ivjExc);
					getter = findMethod(getBeanClass(), "getName", 0);
				}
				Method setter = null;
				try {
					Class[] params = new Class[] 
					{
						String.class
					};

					setter = getBeanClass().getMethod("setName", params);
				} catch (Throwable ivjEx) {
					handleException(ivjEx);
					setter = findMethod(getBeanClass(), "setName", 1);
				}

				pd = new PropertyDescriptor("name", getter, setter);
			} catch (Throwable ivjEx) {
				handleException(ivjEx);
				pd = new PropertyDescriptor("name", getBeanClass());
			} // end try
			pd.setBound(true);
		} catch (Throwable e) {
			handleException(e);
		} // end try
		return pd;
	}

	/**
	 * Despite the name, the setter is looked up with a single String parameter, not an array type.
	 */
	public PropertyDescriptor outputItemsArrayPropertyDescriptor() {
		PropertyDescriptor pd = null;
		try {
			try {
				Method getter = null;
				try {
					Class[] params = new Class[]  {};
					getter = getBeanClass().getMethod("getOutputItemsArray", params);
				} catch (Throwable ivjExc) {
					handleException(ivjExc);
					getter = findMethod(getBeanClass(), "getOutputItemsArray", 0);
				}
				Method setter = null;
				try {
					Class[] params = new Class[] 
					{
						String.class
					};

					setter = getBeanClass().getMethod("setOutputItemsArray", params);
				} catch (Throwable ivjEx) {
					handleException(ivjEx);
					setter = findMethod(getBeanClass(), "setOutputItemsArray", 1);
				}

				pd = new PropertyDescriptor("outputItemsArray", getter, setter);
			} catch (Throwable ivjEx) {
				handleException(ivjEx);
				pd = new PropertyDescriptor("outputItemsArray", getBeanClass());
			} // end try
			// Bound, string-edited, described and expert, in that order. A failure loading the
			// editor skips the description and the expert flag.
			pd.setBound(true);
			pd.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));
			pd.setShortDescription("outputItemsArray InfoBus item name");
			pd.setExpert(true);
		} catch (Throwable e) {
			handleException(e);
		} // end try
		return pd;
	}

	/**
	 * Bound, string-edited and expert, with no short description.
	 */
	public PropertyDescriptor outputMouseClickPropertyDescriptor() {
		PropertyDescriptor pd = null;
		try {
			try {
				Method getter = null;
				try {
					Class[] params = new Class[]  {};
					getter = getBeanClass().getMethod("getOutputMouseClick", params);
				} catch (Throwable ivjExc) {
					handleException(ivjExc);
					getter = findMethod(getBeanClass(), "getOutputMouseClick", 0);
				}
				Method setter = null;
				try {
					Class[] params = new Class[] 
					{
						String.class
					};

					setter = getBeanClass().getMethod("setOutputMouseClick", params);
				} catch (Throwable ivjEx) {
					handleException(ivjEx);
					setter = findMethod(getBeanClass(), "setOutputMouseClick", 1);
				}

				pd = new PropertyDescriptor("outputMouseClick", getter, setter);
			} catch (Throwable ivjEx) {
				handleException(ivjEx);
				pd = new PropertyDescriptor("outputMouseClick", getBeanClass());
			} // end try
			pd.setBound(true);
			pd.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));
			pd.setExpert(true);
		} catch (Throwable e) {
			handleException(e);
		} // end try
		return pd;
	}

	/**
	 * The getter is looked up as getVisible, not isVisible. The setter must take a primitive
	 * boolean.
	 */
	public PropertyDescriptor visiblePropertyDescriptor() {
		PropertyDescriptor pd = null;
		try {
			try {
				Method getter = null;
				try {
					Class[] params = new Class[]  {};
					getter = getBeanClass().getMethod("getVisible", params);
				} catch (Throwable ivjExc) {
					handleException(ivjExc);
					getter = findMethod(getBeanClass(), "getVisible", 0);
				}
				Method setter = null;
				try {
					Class[] params = new Class[] 
					{
						boolean.class
					};

					setter = getBeanClass().getMethod("setVisible", params);
				} catch (Throwable ivjEx) {
					handleException(ivjEx);
					setter = findMethod(getBeanClass(), "setVisible", 1);
				}

				pd = new PropertyDescriptor("visible", getter, setter);
			} catch (Throwable ivjEx) {
				handleException(ivjEx);
				pd = new PropertyDescriptor("visible", getBeanClass());
			} // end try
			pd.setBound(true);
			pd.setPropertyEditorClass(Class.forName("jive.beans.editors.JvBoolEditor"));
		} catch (Throwable e) {
			handleException(e);
		} // end try
		return pd;
	}

	/**
	 * Same pattern as height, with the double setter and double editor.
	 */
	public PropertyDescriptor widthPropertyDescriptor() {
		PropertyDescriptor pd = null;
		try {
			try {
				Method getter = null;
				try {
					Class[] params = new Class[]  {};
					getter = getBeanClass().getMethod("getWidth", params);
				} catch (Throwable ivjExc) {
					handleException(ivjExc);
					getter = findMethod(getBeanClass(), "getWidth", 0);
				}
				Method setter = null;
				try {
					Class[] params = new Class[] 
					{
						double.class
					};

					setter = getBeanClass().getMethod("setWidth", params);
				} catch (Throwable ivjEx) {
					handleException(ivjEx);
					setter = findMethod(getBeanClass(), "setWidth", 1);
				}

				pd = new PropertyDescriptor("width", getter, setter);
			} catch (Throwable ivjEx) {
				handleException(ivjEx);
				pd = new PropertyDescriptor("width", getBeanClass());
			} // end try
			pd.setBound(true);
			pd.setPropertyEditorClass(Class.forName("jive.beans.editors.JvDoubleEditor"));
		} catch (Throwable e) {
			handleException(e);
		} // end try
		return pd;
	}

	/**
	 * Same pattern as height, for the x coordinate accessors getX and setX.
	 */
	public PropertyDescriptor xPropertyDescriptor() {
		PropertyDescriptor pd = null;
		try {
			try {
				Method getter = null;
				try {
					Class[] params = new Class[]  {};
					getter = getBeanClass().getMethod("getX", params);
				} catch (Throwable ivjExc) {
					handleException(ivjExc);
					getter = findMethod(getBeanClass(), "getX", 0);
				}
				Method setter = null;
				try {
					Class[] params = new Class[] 
					{
						double.class
					};

					setter = getBeanClass().getMethod("setX", params);
				} catch (Throwable ivjEx) {
					handleException(ivjEx);
					setter = findMethod(getBeanClass(), "setX", 1);
				}

				pd = new PropertyDescriptor("x", getter, setter);
			} catch (Throwable ivjEx) {
				handleException(ivjEx);
				pd = new PropertyDescriptor("x", getBeanClass());
			} // end try
			pd.setBound(true);
			pd.setPropertyEditorClass(Class.forName("jive.beans.editors.JvDoubleEditor"));
		} catch (Throwable e) {
			handleException(e);
		} // end try
		return pd;
	}

	/**
	 * Same pattern as height, for the y coordinate accessors getY and setY.
	 */
	public PropertyDescriptor yPropertyDescriptor() {
		PropertyDescriptor pd = null;
		try {
			try {
				Method getter = null;
				try {
					Class[] params = new Class[]  {};
					getter = getBeanClass().getMethod("getY", params);
				} catch (Throwable ivjExc) {
					handleException(ivjExc);
					getter = findMethod(getBeanClass(), "getY", 0);
				}
				Method setter = null;
				try {
					Class[] params = new Class[] 
					{
						double.class
					};

					setter = getBeanClass().getMethod("setY", params);
				} catch (Throwable ivjEx) {
					handleException(ivjEx);
					setter = findMethod(getBeanClass(), "setY", 1);
				}

				pd = new PropertyDescriptor("y", getter, setter);
			} catch (Throwable ivjEx) {
				handleException(ivjEx);
				pd = new PropertyDescriptor("y", getBeanClass());
			} // end try
			pd.setBound(true);
			pd.setPropertyEditorClass(Class.forName("jive.beans.editors.JvDoubleEditor"));
		} catch (Throwable e) {
			handleException(e);
		} // end try
		return pd;
	}

	/**
	 * The array order is the order tools receive the properties in. Each builder swallows its own
	 * failures, so an element may be null while the array itself is still returned.
	 */
	public PropertyDescriptor getPropertyDescriptors()[] {
		PropertyDescriptor properties[] = null;
		try {
			try {
				properties = new PropertyDescriptor[]  {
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
			} catch (Throwable ivjEx) {
				handleException(ivjEx);
				// A null array tells the Introspector to discover properties by reflection instead
				// of using this list.
				properties = null;
			} // end try
		} catch (Throwable e) {
			handleException(e);
		} // end try
		return properties;
	}

	/**
	 * An empty array, unlike null, declares that the bean has no event sets. The Introspector then
	 * does not look for listener methods by reflection.
	 */
	public EventSetDescriptor[] getEventSetDescriptors() {
		EventSetDescriptor events[] = null;
		try {
			try {
				events = new EventSetDescriptor[]  {
                };
			} catch (Throwable ivjEx) {
				handleException(ivjEx);
				events = null;
			} // end try
		} catch (Throwable e) {
			handleException(e);
		} // end try
		return events;
	}

	/**
	 * As with events, an empty array rather than null means no methods are advertised to builder
	 * tools.
	 */
	public MethodDescriptor[] getMethodDescriptors() {
		MethodDescriptor methods[] = null;
		try {
			try {
				methods = new MethodDescriptor[]  {
                };
			} catch (Throwable ivjEx) {
				handleException(ivjEx);
				methods = null;
			} // end try
		} catch (Throwable e) {
			handleException(e);
		} // end try
		return methods;
	}

	/**
	 * Scans all public methods, inherited ones included, and returns the first whose parameter
	 * count equals numargs and whose name matches. For example, findMethod(JvAggregate2D.class,
	 * "setColor", 1) returns any one-argument setColor. getMethods has no defined order, so among
	 * overloads of the same arity the choice is not fixed. It returns null when nothing matches or
	 * when anything throws, such as a null clazz.
	 */
	public static Method findMethod(Class clazz, String name, int numargs) {
		try {
			Method found = null;
			Method methods[] = clazz.getMethods();
			for (int i = 0; i < methods.length; i++) {
				Class params[] = methods[i].getParameterTypes();
				if (params.length == numargs) {
					if (methods[i].getName().equals(name)) {
						found = methods[i];
						break;
					} // end if
				} // end if
			} // end for loop
			return (found);
		} catch (Throwable e) {
			return (null);
		} // end try
	}

	/**
	 * Every descriptor builder resolves accessors against the class returned here.
	 */
	public static Class getBeanClass() {
		return JvAggregate2D.class;
	}

	/**
	 * Returns the same class as getBeanClass, as a string, without loading it.
	 */
	public static String getBeanClassName() {
		return ("jive.awt2D.JvAggregate2D");
	}

	/**
	 * A failure inside the inner try is caught without calling handleException and leaves bd null.
	 * A null result lets the Introspector build a default descriptor.
	 */
	public BeanDescriptor getBeanDescriptor() {
		BeanDescriptor bd = null;
		try {
			try {
				Class beanClass = JvAggregate2D.class;
				bd = new BeanDescriptor(beanClass);
				// The display name is what builder palettes show instead of the class name.
				bd.setDisplayName("Aggregate");
				bd.setShortDescription("Aggregated group of widgets. \n" + " Aggregated widgets will be hidden from InfoBus and Object editor.");
			} catch (Throwable ivjEx) {
			} // end try
		} catch (Throwable e) {
			handleException(e);
		} // end try
		return bd;
	}
}
