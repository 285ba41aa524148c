/*
 * Supplies JavaBeans introspection metadata for jive.widgets.lite.JvLiteSplineWidget, such as
 * icons, a display name, ten bound properties and empty event and method sets.
 * getPropertyDescriptors calls one builder per property. Each builder resolves the getter and
 * setter on the class from getBeanClass, first by exact signature, then by name and argument count
 * through findMethod, and finally through PropertyDescriptor's own naming-convention lookup. It
 * then marks the property bound and attaches an editor class loaded by name. Class objects are
 * loaded lazily and cached in static fields shared by all instances.
 */
package jive.widgets.lite;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;

public class JvLiteSplineWidgetBeanInfo extends SimpleBeanInfo {
    /**
     * Lazily filled cache of the widget class, written by both getBeanClass and getBeanDescriptor;
     * stays null until one of them first succeeds, and both store the same Class, so which runs
     * first does not matter.
     */
    static Class beanClass;

    /**
     * Returns an image that represents the bean in toolboxes, toolbars, etc.
     *
     * @param  iconKind  The kind of icon requested: one of ICON_COLOR_16x16,
     *    ICON_COLOR_32x32, ICON_MONO_16x16 or ICON_MONO_32x32.
     * @return  An image object representing the requested icon, or null
     *    for any other kind.
     */
    public Image getIcon(int iconKind) {
	// The four checks are independent, but the BeanInfo icon constants are distinct, so at most
	// one branch assigns; any other kind leaves icon null, and loadImage also yields null when the
	// resource cannot be found.
	Image icon = null;

	if (iconKind == BeanInfo.ICON_COLOR_16x16) {
            // The leading slash makes the resource path absolute from the classpath root rather
            // than relative to this class's package.
            icon = loadImage("/jive/widgets/JvSplineWidgetColor16.gif");
	}

	if (iconKind == BeanInfo.ICON_MONO_16x16) {
            icon = loadImage("/jive/widgets/JvSplineWidgetMono16.gif");
	}

	if (iconKind == BeanInfo.ICON_COLOR_32x32) {
            icon = loadImage("/jive/widgets/JvSplineWidgetColor32.gif");
	}

	if (iconKind == BeanInfo.ICON_MONO_32x32) {
            icon = loadImage("/jive/widgets/JvSplineWidgetMono32.gif");
	}

	return icon;
    }
    /**
     * Gets the bean's BeanDescriptor with global information about the bean.
     */
    public BeanDescriptor getBeanDescriptor( )  {
	// The catch swallows every Throwable, including the NoClassDefFoundError raised when the
	// widget class is absent, so the caller then gets null instead of an error.
	try {
	    BeanDescriptor beanDescription;
	    Class type = beanClass;
	    if (type == null) {
	        try {
	            beanClass = type = Class.forName("jive.widgets.lite.JvLiteSplineWidget");
	        } catch (ClassNotFoundException ex) {
	            throw new NoClassDefFoundError(ex.getMessage( ));
	        }
	    }
	    // The descriptor carries no customizer class, so builder tools get only the bean class
	    // plus the names set below.
	    beanDescription = new BeanDescriptor(type);

	    beanDescription.setDisplayName("Lite curve");
	    beanDescription.setShortDescription("Lite curve widget");

	    return beanDescription;
	} catch (Throwable th) {
	}
	// Reached only when something inside the try threw.
	return null;
    }
    /**
     * Gets the bean's EventSetDescriptors.
     */
    public EventSetDescriptor[] getEventSetDescriptors( )  {
	try {
	    // An empty array declares that the bean has no event sets, whereas null would ask the
	    // Introspector to discover them by reflection.
	    return new EventSetDescriptor[0];
	} catch (Throwable th) {
	    handleException(th);
	    return null;
	}
    }
    /**
     * Builds the descriptor in three fallback stages, where any failure moves to the next stage;
     * the result is null only when the last stage also throws, and it lacks an editor when only
     * the editor class cannot be loaded.
     */
    public PropertyDescriptor colorPropertyDescriptor( )  {
        PropertyDescriptor prop = null;
	try {
	    try {
	        Method readMethod = null;
	        try {
	            Method original = readMethod;
	            Class[ ] parameters = new Class[0];
	            // getMethod needs an exact public name and parameter list and throws
	            // NoSuchMethodException otherwise, which sends control to the name-and-arity
	            // search below.
	            readMethod = getBeanClass( ).getMethod("getColor", parameters);
	            original = readMethod;
	        } catch (Throwable th) {
	            handleException(th);
	            // findMethod may return null, and the descriptor constructor then decides whether
	            // a null accessor is acceptable.
	            readMethod = findMethod(getBeanClass( ), "getColor", 0);
	        }
	        Method writeMethod = null;
	        try {
	            Method original = writeMethod;
	            Class[ ] parameters = new Class[1];
	            // Shares the lazy-cache pattern of beanClass, so the Color class is looked up by
	            // name only on the first call.
	            Class type = colorClass;
	            if (type == null) {
	                try {
	                    colorClass = type = Class.forName("java.awt.Color");
	                } catch (ClassNotFoundException ex) {
	                    throw new NoClassDefFoundError(ex.getMessage( ));
	                }
	            }
	            parameters[0] = type;
	            writeMethod = getBeanClass( ).getMethod("setColor", parameters);
	            original = writeMethod;
	        } catch (Throwable th) {
	            handleException(th);
	            writeMethod = findMethod(getBeanClass( ), "setColor", 1);
	        }
	        // If this constructor rejects the accessors with an exception, the catch below retries
	        // with the two-argument form, which finds getColor and setColor by bean naming rules
	        // and throws if neither exists.
	        prop = new PropertyDescriptor("color", readMethod, writeMethod);
	    } catch (Throwable th) {
	        handleException(th);
	        prop = new PropertyDescriptor("color", getBeanClass( ));
	    }
	    // Bound tells builder tools to expect a PropertyChangeEvent from the bean whenever this
	    // property changes.
	    prop.setBound(true);
	    // The editor is loaded by name at run time, and if it is missing the outer catch keeps the
	    // already-built descriptor, which stays bound but has no custom editor.
	    prop.setPropertyEditorClass(Class.forName("jive.beans2D.editors.JvColorEditor2D"));
	} catch (Throwable th) {
	    handleException(th);
	}
	// Null only when both descriptor constructions failed.
	return prop;
    }
    /**
     * Every Throwable caught in this class is passed here and discarded, so failures show up only
     * as fallbacks or null results.
     */
    private void handleException(Throwable th)  {
    }
    /**
     * Gets the bean's MethodDescriptors.
     */
    public MethodDescriptor[ ] getMethodDescriptors( )  {
	try {
	    // An empty array exposes no methods and stops reflective discovery of public methods.
	    return new MethodDescriptor[0];
	} catch (Throwable th) {
	    handleException(th);
	    return null;
	}
    }
    /**
     * Gets the bean's PropertyDescriptors.
     */
    public PropertyDescriptor[ ] getPropertyDescriptors( )  {
	try {
	    // Each builder catches all of its own Throwables, so a failed property appears as a null
	    // element in this array rather than reaching the catch below.
	    return new PropertyDescriptor[ ]{
		colorPropertyDescriptor( ),
		heightPropertyDescriptor( ),
		hintPropertyDescriptor( ),
		namePropertyDescriptor( ),
		resolutionPropertyDescriptor( ),
		visiblePropertyDescriptor( ),
		weightPropertyDescriptor( ),
		widthPropertyDescriptor( ),
		xPropertyDescriptor( ),
		yPropertyDescriptor( )};
	} catch (Throwable th) {
	    handleException(th);
	    return null;
	}
    }
    /**
     * Same three-stage pattern as colorPropertyDescriptor, with a primitive double setter and the
     * double editor.
     */
    public PropertyDescriptor heightPropertyDescriptor( )  {
        PropertyDescriptor prop = null;
	try {
	    try {
	        Method readMethod = null;
	        try {
	            Method original = readMethod;
	            Class[ ] parameters = new Class[0];
	            readMethod = getBeanClass( ).getMethod("getHeight", parameters);
	            original = readMethod;
	        } catch (Throwable th) {
	            handleException(th);
	            readMethod = findMethod(getBeanClass( ), "getHeight", 0);
	        }
	        Method writeMethod = null;
	        try {
	            Method original = writeMethod;
	            Class[ ] parameters = new Class[1];
	            // Double.TYPE is the primitive double class, so this matches setHeight(double) but
	            // not setHeight(Double).
	            parameters[0] = Double.TYPE;
	            writeMethod = getBeanClass( ).getMethod("setHeight", parameters);
	            original = writeMethod;
	        } catch (Throwable th) {
	            handleException(th);
	            writeMethod = findMethod(getBeanClass( ), "setHeight", 1);
	        }
	        prop = new PropertyDescriptor("height", readMethod, writeMethod);
	    } catch (Throwable th) {
	        handleException(th);
	        prop = new PropertyDescriptor("height", getBeanClass( ));
	    }
	    prop.setBound(true);
	    prop.setPropertyEditorClass(Class.forName("jive.beans.editors.JvDoubleEditor"));
	} catch (Throwable th) {
	    handleException(th);
	}
	return prop;
    }
    /**
     * Same pattern, using a String setter and the string editor.
     */
    public PropertyDescriptor hintPropertyDescriptor( )  {
        PropertyDescriptor prop = null;
	try {
	    try {
	        Method readMethod = null;
	        try {
	            Method original = readMethod;
	            Class[ ] parameters = new Class[0];
	            readMethod = getBeanClass( ).getMethod("getHint", parameters);
	            original = readMethod;
	        } catch (Throwable th) {
	            handleException(th);
	            readMethod = findMethod(getBeanClass( ), "getHint", 0);
	        }
	        Method writeMethod = null;
	        try {
	            Method original = writeMethod;
	            Class[ ] parameters = new Class[1];
	            // stringClass is shared with namePropertyDescriptor, and whichever runs first
	            // fills it.
	            Class type = stringClass;
	            if (type == null) {
	                try {
	                    stringClass = type = Class.forName("java.lang.String");
	                } catch (ClassNotFoundException ex) {
	                    throw new NoClassDefFoundError(ex.getMessage( ));
	                }
	            }
	            parameters[0] = type;
	            writeMethod = getBeanClass( ).getMethod("setHint", parameters);
	            original = writeMethod;
	        } catch (Throwable th) {
	            handleException(th);
	            writeMethod = findMethod(getBeanClass( ), "setHint", 1);
	        }
	        prop = new PropertyDescriptor("hint", readMethod, writeMethod);
	    } catch (Throwable th) {
	        handleException(th);
	        prop = new PropertyDescriptor("hint", getBeanClass( ));
	    }
	    prop.setBound(true);
	    prop.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));
	} catch (Throwable th) {
	    handleException(th);
	}
	return prop;
    }
    /**
     * Same pattern as hintPropertyDescriptor, using String accessors for the name property.
     */
    public PropertyDescriptor namePropertyDescriptor( )  {
        PropertyDescriptor prop = null;
	try {
	    try {
	        Method readMethod = null;
	        try {
	            Method original = readMethod;
	            Class[ ] parameters = new Class[0];
	            readMethod = getBeanClass( ).getMethod("getName", parameters);
	            original = readMethod;
	        } catch (Throwable th) {
	            handleException(th);
	            readMethod = findMethod(getBeanClass( ), "getName", 0);
	        }
	        Method writeMethod = null;
	        try {
	            Method original = writeMethod;
	            Class[ ] parameters = new Class[1];
	            Class type = stringClass;
	            if (type == null) {
	                try {
	                    stringClass = type = Class.forName("java.lang.String");
	                } catch (ClassNotFoundException ex) {
	                    throw new NoClassDefFoundError(ex.getMessage( ));
	                }
	            }
	            parameters[0] = type;
	            writeMethod = getBeanClass( ).getMethod("setName", parameters);
	            original = writeMethod;
	        } catch (Throwable th) {
	            handleException(th);
	            writeMethod = findMethod(getBeanClass( ), "setName", 1);
	        }
	        prop = new PropertyDescriptor("name", readMethod, writeMethod);
	    } catch (Throwable th) {
	        handleException(th);
	        prop = new PropertyDescriptor("name", getBeanClass( ));
	    }
	    prop.setBound(true);
	    prop.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));
	} catch (Throwable th) {
	    handleException(th);
	}
	return prop;
    }
    /**
     * Same pattern, with a primitive int setter and the int editor.
     */
    public PropertyDescriptor resolutionPropertyDescriptor( )  {
        PropertyDescriptor prop = null;
	try {
	    try {
	        Method readMethod = null;
	        try {
	            Method original = readMethod;
	            Class[ ] parameters = new Class[0];
	            readMethod = getBeanClass( ).getMethod("getResolution", parameters);
	            original = readMethod;
	        } catch (Throwable th) {
	            handleException(th);
	            readMethod = findMethod(getBeanClass( ), "getResolution", 0);
	        }
	        Method writeMethod = null;
	        try {
	            Method original = writeMethod;
	            Class[ ] parameters = new Class[1];
	            // Integer.TYPE selects setResolution(int), not setResolution(Integer).
	            parameters[0] = Integer.TYPE;
	            writeMethod = getBeanClass( ).getMethod("setResolution", parameters);
	            original = writeMethod;
	        } catch (Throwable th) {
	            handleException(th);
	            writeMethod = findMethod(getBeanClass( ), "setResolution", 1);
	        }
	        prop = new PropertyDescriptor("resolution", readMethod, writeMethod);
	    } catch (Throwable th) {
	        handleException(th);
	        prop = new PropertyDescriptor("resolution", getBeanClass( ));
	    }
	    prop.setBound(true);
	    prop.setPropertyEditorClass(Class.forName("jive.beans.editors.JvIntEditor"));
	} catch (Throwable th) {
	    handleException(th);
	}
	return prop;
    }
    /**
     * Scans all public methods, inherited ones included, and returns the first that has both the
     * given name and the given parameter count. For example, name "setX" with args 1 skips getX()
     * on count and then matches setX(double). Among same-arity overloads the winner depends on the
     * array order getMethods returns. Any Throwable, such as a NullPointerException from a null
     * cls, yields null.
     */
    public static Method findMethod(Class cls, String name, int args)  {
	try {
	    Method[ ] methods = cls.getMethods( );
	    for (int i = 0; i < methods.length; i++) {
		Method method = methods[i];
		// The argument count is compared before the name, so methods with the wrong arity are
		// skipped without a string comparison.
		if (method.getParameterTypes( ).length != args) continue;
		if (method.getName( ).equals(name)) return method;
	    }
	    return null;
	} catch (Throwable th) {
	    return null;
	}
    }
    /**
     * Lazily loads and caches the widget class. It throws NoClassDefFoundError when that class is
     * absent, and the descriptor builders catch that error in their fallback stages.
     */
    public static Class getBeanClass( )  {
        Class type = beanClass;
	if (type == null) {
	    try {
	        beanClass = type = Class.forName("jive.widgets.lite.JvLiteSplineWidget");
	    } catch (ClassNotFoundException ex) {
	        throw new NoClassDefFoundError(ex.getMessage( ));
	    }
	}
	return type;
    }
    public static String getBeanClassName( )  {
        // Must stay equal to the name passed to Class.forName in getBeanClass and
        // getBeanDescriptor.
        return "jive.widgets.lite.JvLiteSplineWidget";
    }
    /**
     * Asks explicitly for getVisible rather than isVisible, using a primitive boolean setter and
     * the boolean editor.
     */
    public PropertyDescriptor visiblePropertyDescriptor( )  {
        PropertyDescriptor prop = null;
	try {
	    try {
	        Method readMethod = null;
	        try {
	            Method original = readMethod;
	            Class[ ] parameters = new Class[0];
	            readMethod = getBeanClass( ).getMethod("getVisible", parameters);
	            original = readMethod;
	        } catch (Throwable th) {
	            handleException(th);
	            readMethod = findMethod(getBeanClass( ), "getVisible", 0);
	        }
	        Method writeMethod = null;
	        try {
	            Method original = writeMethod;
	            Class[ ] parameters = new Class[1];
	            // Boolean.TYPE matches setVisible(boolean) only.
	            parameters[0] = Boolean.TYPE;
	            writeMethod = getBeanClass( ).getMethod("setVisible", parameters);
	            original = writeMethod;
	        } catch (Throwable th) {
	            handleException(th);
	            writeMethod = findMethod(getBeanClass( ), "setVisible", 1);
	        }
	        prop = new PropertyDescriptor("visible", readMethod, writeMethod);
	    } catch (Throwable th) {
	        handleException(th);
	        prop = new PropertyDescriptor("visible", getBeanClass( ));
	    }
	    prop.setBound(true);
	    prop.setPropertyEditorClass(Class.forName("jive.beans.editors.JvBoolEditor"));
	} catch (Throwable th) {
	    handleException(th);
	}
	return prop;
    }
    /**
     * Same pattern, except that the exact-signature lookup asks for the wrapper type
     * java.lang.Integer rather than int.
     */
    public PropertyDescriptor weightPropertyDescriptor( )  {
        PropertyDescriptor prop = null;
	try {
	    try {
	        Method readMethod = null;
	        try {
	            Method original = readMethod;
	            Class[ ] parameters = new Class[0];
	            readMethod = getBeanClass( ).getMethod("getWeight", parameters);
	            original = readMethod;
	        } catch (Throwable th) {
	            handleException(th);
	            readMethod = findMethod(getBeanClass( ), "getWeight", 0);
	        }
	        Method writeMethod = null;
	        try {
	            Method original = writeMethod;
	            Class[ ] parameters = new Class[1];
	            // Because the wrapper class is used, getMethod matches only setWeight(Integer),
	            // and a setWeight(int) would be found through the name-and-arity fallback instead.
	            Class type = integerClass;
	            if (type == null) {
	                try {
	                    integerClass = type = Class.forName("java.lang.Integer");
	                } catch (ClassNotFoundException ex) {
	                    throw new NoClassDefFoundError(ex.getMessage( ));
	                }
	            }
	            parameters[0] = type;
	            writeMethod = getBeanClass( ).getMethod("setWeight", parameters);
	            original = writeMethod;
	        } catch (Throwable th) {
	            handleException(th);
	            writeMethod = findMethod(getBeanClass( ), "setWeight", 1);
	        }
	        prop = new PropertyDescriptor("weight", readMethod, writeMethod);
	    } catch (Throwable th) {
	        handleException(th);
	        prop = new PropertyDescriptor("weight", getBeanClass( ));
	    }
	    prop.setBound(true);
	    // Uses the spline-specific weight editor from the 2D editors package rather than a generic
	    // number editor.
	    prop.setPropertyEditorClass(Class.forName("jive.beans2D.editors.JvSplineWeightEditor"));
	} catch (Throwable th) {
	    handleException(th);
	}
	return prop;
    }
    /**
     * Same pattern as heightPropertyDescriptor, with a primitive double setter and the double
     * editor.
     */
    public PropertyDescriptor widthPropertyDescriptor( )  {
        PropertyDescriptor prop = null;
	try {
	    try {
	        Method readMethod = null;
	        try {
	            Method original = readMethod;
	            Class[ ] parameters = new Class[0];
	            readMethod = getBeanClass( ).getMethod("getWidth", parameters);
	            original = readMethod;
	        } catch (Throwable th) {
	            handleException(th);
	            readMethod = findMethod(getBeanClass( ), "getWidth", 0);
	        }
	        Method writeMethod = null;
	        try {
	            Method original = writeMethod;
	            Class[ ] parameters = new Class[1];
	            parameters[0] = Double.TYPE;
	            writeMethod = getBeanClass( ).getMethod("setWidth", parameters);
	            original = writeMethod;
	        } catch (Throwable th) {
	            handleException(th);
	            writeMethod = findMethod(getBeanClass( ), "setWidth", 1);
	        }
	        prop = new PropertyDescriptor("width", readMethod, writeMethod);
	    } catch (Throwable th) {
	        handleException(th);
	        prop = new PropertyDescriptor("width", getBeanClass( ));
	    }
	    prop.setBound(true);
	    prop.setPropertyEditorClass(Class.forName("jive.beans.editors.JvDoubleEditor"));
	} catch (Throwable th) {
	    handleException(th);
	}
	return prop;
    }
    /**
     * Same double-typed pattern for the horizontal position.
     */
    public PropertyDescriptor xPropertyDescriptor( )  {
        PropertyDescriptor prop = null;
	try {
	    try {
	        Method readMethod = null;
	        try {
	            Method original = readMethod;
	            Class[ ] parameters = new Class[0];
	            readMethod = getBeanClass( ).getMethod("getX", parameters);
	            original = readMethod;
	        } catch (Throwable th) {
	            handleException(th);
	            readMethod = findMethod(getBeanClass( ), "getX", 0);
	        }
	        Method writeMethod = null;
	        try {
	            Method original = writeMethod;
	            Class[ ] parameters = new Class[1];
	            parameters[0] = Double.TYPE;
	            writeMethod = getBeanClass( ).getMethod("setX", parameters);
	            original = writeMethod;
	        } catch (Throwable th) {
	            handleException(th);
	            writeMethod = findMethod(getBeanClass( ), "setX", 1);
	        }
	        prop = new PropertyDescriptor("x", readMethod, writeMethod);
	    } catch (Throwable th) {
	        handleException(th);
	        prop = new PropertyDescriptor("x", getBeanClass( ));
	    }
	    prop.setBound(true);
	    prop.setPropertyEditorClass(Class.forName("jive.beans.editors.JvDoubleEditor"));
	} catch (Throwable th) {
	    handleException(th);
	}
	return prop;
    }
    /**
     * Same double-typed pattern for the vertical position.
     */
    public PropertyDescriptor yPropertyDescriptor( )  {
        PropertyDescriptor prop = null;
	try {
	    try {
	        Method readMethod = null;
	        try {
	            Method original = readMethod;
	            Class[ ] parameters = new Class[0];
	            readMethod = getBeanClass( ).getMethod("getY", parameters);
	            original = readMethod;
	        } catch (Throwable th) {
	            handleException(th);
	            readMethod = findMethod(getBeanClass( ), "getY", 0);
	        }
	        Method writeMethod = null;
	        try {
	            Method original = writeMethod;
	            Class[ ] parameters = new Class[1];
	            parameters[0] = Double.TYPE;
	            writeMethod = getBeanClass( ).getMethod("setY", parameters);
	            original = writeMethod;
	        } catch (Throwable th) {
	            handleException(th);
	            writeMethod = findMethod(getBeanClass( ), "setY", 1);
	        }
	        prop = new PropertyDescriptor("y", readMethod, writeMethod);
	    } catch (Throwable th) {
	        handleException(th);
	        prop = new PropertyDescriptor("y", getBeanClass( ));
	    }
	    prop.setBound(true);
	    prop.setPropertyEditorClass(Class.forName("jive.beans.editors.JvDoubleEditor"));
	} catch (Throwable th) {
	    handleException(th);
	}
	return prop;
    }

    /**
     * Lazy cache of java.awt.Color, used only by colorPropertyDescriptor.
     */
    static Class colorClass;

    /**
     * Lazy cache of java.lang.String, shared by the hint and name builders.
     */
    static Class stringClass;

    /**
     * Lazy cache of java.lang.Integer, used only by weightPropertyDescriptor.
     */
    static Class integerClass;
}
