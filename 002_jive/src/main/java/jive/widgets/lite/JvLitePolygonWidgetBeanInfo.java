/*
 * Describes the JvLitePolygonWidget bean to JavaBeans introspection: a bean descriptor with a
 * display name, icons for four kinds, no event sets or methods, and nine bound properties, each
 * paired with an editor class. Every property method follows the same three-step path. It first
 * looks up the getter and setter by exact signature, then falls back to a name-and-parameter-count
 * search through findMethod, and finally, if building the descriptor still throws, lets
 * PropertyDescriptor find the accessors on the bean class itself. Class objects are resolved by
 * name on first need and kept in static fields shared by every instance. handleException discards
 * each error, so failures show up only as fallbacks or null results.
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

/**
 * Methods not overridden here keep the SimpleBeanInfo defaults: no additional BeanInfo and no
 * default property or event index.
 */
public class JvLitePolygonWidgetBeanInfo extends SimpleBeanInfo {
    /**
     * Lazily filled caches for Class objects resolved by name, where null means not looked up yet.
     * Because the fields are static, one lookup serves every instance and every descriptor method.
     */
    static Class colorClass;
    static Class stringClass;
    static Class polygonWidgetClass;

    /**
     * Builds the bound "color" descriptor from a no-argument getter and a setter taking
     * java.awt.Color. It returns null only when both descriptor constructions throw, because the
     * later setBound call then fails on null and that error is swallowed too.
     */
    public PropertyDescriptor colorPropertyDescriptor() {
        PropertyDescriptor propertyDescriptor2 = null;
        try {
            try {
                Method method = null;
                try {
                    Class[] args = new Class[0];
                    // An empty argument array selects the no-argument overload. getMethod also
                    // finds public methods inherited from superclasses.
                    method = getBeanClass().getMethod("getColor", args);
                } catch (Throwable throwable) {
                    handleException(throwable);
                    // Used only when the exact lookup throws. Takes any public method with this
                    // name and no parameters, or null if there is none.
                    method = findMethod(getBeanClass(), "getColor", 0);
                }

                Method method2 = null;
                try {
                    Class[] args2 = new Class[1];

                    // Reuses the cached Color class. The first call in any descriptor method
                    // resolves it by name and stores it for all later calls.
                    Class clazz2 = colorClass;
                    if (clazz2 == null) {
                        try {
                            clazz2 = Class.forName("java.awt.Color");
                        } catch (ClassNotFoundException ex) {
                            // The missing class becomes an Error, but the enclosing catch of
                            // Throwable still takes it and moves on to the name-based search.
                            throw new NoClassDefFoundError(ex.getMessage());
                        }

                        colorClass = clazz2;
                    }

                    args2[0] = clazz2;
                    method2 = getBeanClass().getMethod("setColor", args2);
                } catch (Throwable throwable) {
                    handleException(throwable);
                    method2 = findMethod(getBeanClass(), "setColor", 1);
                }

                // If this constructor rejects the accessor pair with an exception, control passes
                // to the single-class fallback below instead of returning null.
                propertyDescriptor2 =
                        new PropertyDescriptor("color", method, method2);
            } catch (Throwable throwable) {
                handleException(throwable);
                // This constructor derives the accessor names from the property name on the bean
                // class (isColor or getColor, and setColor). It throws if they cannot be found,
                // which leaves the descriptor null.
                propertyDescriptor2 =
                        new PropertyDescriptor("color", getBeanClass());
            }

            // A bound property is one whose changes fire PropertyChangeEvents, so tools know they
            // can listen for updates.
            propertyDescriptor2.setBound(true);
            // The editor class is loaded by name at run time. If it is absent, the exception is
            // swallowed and the descriptor is still returned, bound but with no custom editor.
            propertyDescriptor2.setPropertyEditorClass(Class
                    .forName("jive.beans2D.editors.JvColorEditor2D"));
        } catch (Throwable throwable) {
            handleException(throwable);
        }

        return propertyDescriptor2;
    }

    /**
     * Uses the same lookup sequence as the color property, for the fill color, and also gives the
     * property a display name and short description.
     */
    public PropertyDescriptor fillColorPropertyDescriptor() {
        PropertyDescriptor propertyDescriptor2 = null;
        try {
            try {
                Method method = null;
                try {
                    Class[] args = new Class[0];
                    method = getBeanClass().getMethod("getFillColor", args);
                } catch (Throwable throwable) {
                    handleException(throwable);
                    method =
                            findMethod(getBeanClass(), "getFillColor", 0);
                }

                Method method2 = null;
                try {
                    Class[] args2 = new Class[1];

                    Class clazz2 = colorClass;
                    if (clazz2 == null) {
                        try {
                            clazz2 = Class.forName("java.awt.Color");
                        } catch (ClassNotFoundException ex) {
                            throw new NoClassDefFoundError(ex.getMessage());
                        }

                        colorClass = clazz2;
                    }

                    args2[0] = clazz2;
                    method2 = getBeanClass().getMethod("setFillColor", args2);
                } catch (Throwable throwable) {
                    handleException(throwable);
                    method2 = findMethod(getBeanClass(), "setFillColor", 1);
                }

                propertyDescriptor2 =
                        new PropertyDescriptor("fillColor", method, method2);
            } catch (Throwable throwable) {
                handleException(throwable);
                propertyDescriptor2 =
                        new PropertyDescriptor("fillColor", getBeanClass());
            }

            propertyDescriptor2.setBound(true);
            propertyDescriptor2.setPropertyEditorClass(Class
                    .forName("jive.beans2D.editors.JvColorEditor2D"));
            // These run after the editor class is loaded. If that load fails, both labels are
            // skipped and the property keeps its programmatic name "fillColor".
            propertyDescriptor2.setDisplayName("fill color");
            propertyDescriptor2.setShortDescription("fill color");
        } catch (Throwable throwable) {
            handleException(throwable);
        }

        return propertyDescriptor2;
    }

    /**
     * Does a linear search over the public methods, inherited ones included, and returns the first
     * whose parameter count and name both match. Overloads with the same count are not told apart,
     * and getMethods has no fixed order, so which one wins is not defined. For example, a search
     * for setHint with count 1 matches setHint(String) but also any other one-argument setHint.
     * Returns null when nothing matches or the reflection call throws.
     */
    public static Method findMethod(Class clazz, String methodName,
            int paramCount) {
        try {
            Method[] methods = clazz.getMethods();
            for (int i = 0; i < methods.length; i++) {
                Method method = methods[i];

                if (method.getParameterTypes().length == paramCount) {
                    if (method.getName().equals(methodName))
                        return method;
                }
            }

            return null;
        } catch (Throwable throwable) {
            return null;
        }
    }

    /**
     * Resolves the widget class by name once and caches it in polygonWidgetClass. A missing class
     * surfaces as NoClassDefFoundError rather than a checked exception, so callers need no throws
     * clause.
     */
    public static Class getBeanClass() {
        Class clazz = polygonWidgetClass;
        if (clazz == null) {
            try {
                clazz = Class.forName("jive.widgets.lite.JvLitePolygonWidget");
            } catch (ClassNotFoundException ex) {
                throw new NoClassDefFoundError(ex.getMessage());
            }

            polygonWidgetClass = clazz;
        }

        return clazz;
    }

    /**
     * Returns the same name that getBeanClass loads, without loading the class.
     */
    public static String getBeanClassName() {
        return "jive.widgets.lite.JvLitePolygonWidget";
    }

    /**
     * Repeats the lazy lookup of getBeanClass inline. The empty catch turns any failure, including
     * a missing class, into a null result, which leaves the Introspector to build its default
     * descriptor.
     */
    public BeanDescriptor getBeanDescriptor() {
        BeanDescriptor beanDescriptor = null;
        try {
            Class clazz = polygonWidgetClass;
            if (clazz == null) {
                try {
                    clazz = Class
                            .forName("jive.widgets.lite.JvLitePolygonWidget");
                } catch (ClassNotFoundException ex) {
                    throw new NoClassDefFoundError(ex.getMessage());
                }

                polygonWidgetClass = clazz;
            }

            // The display name and short description are the text bean tools show for the widget.
            beanDescriptor = new BeanDescriptor(clazz);

            beanDescriptor.setDisplayName("LitePolygon");
            beanDescriptor.setShortDescription("Lite polygon widget");
        } catch (Throwable throwable) {
        }

        return beanDescriptor;
    }

    /**
     * An empty array, unlike null, stops the Introspector from looking for event sets on this
     * class by reflection.
     */
    public EventSetDescriptor[] getEventSetDescriptors() {
        try {
            EventSetDescriptor eventSetDescriptor[] = {};

            return eventSetDescriptor;
        } catch (Throwable throwable) {
            handleException(throwable);
            return null;
        }
    }

    /**
     * Maps each of the four BeanInfo icon kinds to a GIF resource loaded through
     * SimpleBeanInfo.loadImage. Any other kind, or a resource that cannot be read, gives null.
     */
    public java.awt.Image getIcon(int iconKind) {
        java.awt.Image image = null;

        if (iconKind == BeanInfo.ICON_COLOR_16x16)
            image =
                    loadImage("/jive/widgets/JvPolygonWidgetColor16.gif");

        if (iconKind == BeanInfo.ICON_MONO_16x16)
            image =
                    loadImage("/jive/widgets/JvPolygonWidgetMono16.gif");

        if (iconKind == BeanInfo.ICON_COLOR_32x32)
            image =
                    loadImage("/jive/widgets/JvPolygonWidgetColor32.gif");

        if (iconKind == BeanInfo.ICON_MONO_32x32)
            image =
                    loadImage("/jive/widgets/JvPolygonWidgetMono32.gif");

        return image;
    }

    /**
     * As with event sets, the empty array stops reflective discovery of methods on this class.
     */
    public MethodDescriptor[] getMethodDescriptors() {
        try {
            MethodDescriptor methodDescriptor[] = {};

            return methodDescriptor;
        } catch (Throwable throwable) {
            handleException(throwable);
            return null;
        }
    }

    /**
     * Each entry comes from its own descriptor method, which already swallows its errors. So an
     * entry can be null while the array itself is still returned.
     */
    public PropertyDescriptor[] getPropertyDescriptors() {
        try {
            PropertyDescriptor propertyDescriptor[] =
                    {colorPropertyDescriptor(), fillColorPropertyDescriptor(),
                            heightPropertyDescriptor(), hintPropertyDescriptor(),
                            namePropertyDescriptor(),
                            visiblePropertyDescriptor(),
                            widthPropertyDescriptor(), xPropertyDescriptor(),
                            yPropertyDescriptor()};

            return propertyDescriptor;
        } catch (Throwable throwable) {
            handleException(throwable);
            return null;
        }
    }

    /**
     * Receives every error caught in this class and discards it. Callers depend on their own
     * fallback values, not on anything reported here.
     */
    private void handleException(Throwable t) {
        // fail silently
    }

    /**
     * The height setter is looked up with primitive double. A setHeight(Double) would therefore
     * not match the exact search, and only the count-based fallback could find it.
     */
    public PropertyDescriptor heightPropertyDescriptor() {
        PropertyDescriptor propertyDescriptor2 = null;
        try {
            try {
                Method method = null;
                try {
                    Class[] args = new Class[0];
                    method = getBeanClass().getMethod("getHeight", args);
                } catch (Throwable throwable) {
                    handleException(throwable);
                    method = findMethod(getBeanClass(), "getHeight", 0);
                }

                Method method2 = null;
                try {
                    Class[] args2 = {Double.TYPE};

                    method2 = getBeanClass().getMethod("setHeight", args2);
                } catch (Throwable throwable) {
                    handleException(throwable);
                    method2 = findMethod(getBeanClass(), "setHeight", 1);
                }

                propertyDescriptor2 =
                        new PropertyDescriptor("height", method, method2);
            } catch (Throwable throwable) {
                handleException(throwable);
                propertyDescriptor2 =
                        new PropertyDescriptor("height", getBeanClass());
            }

            propertyDescriptor2.setBound(true);
            // JvDoubleEditor edits the numeric value. As with the colors, a missing editor class
            // leaves the descriptor bound but without an editor.
            propertyDescriptor2.setPropertyEditorClass(Class
                    .forName("jive.beans.editors.JvDoubleEditor"));
        } catch (Throwable throwable) {
            handleException(throwable);
        }

        return propertyDescriptor2;
    }

    /**
     * Describes the text "hint" property. The setter is looked up with a String argument taken
     * from the shared stringClass cache, which namePropertyDescriptor also fills or reuses.
     */
    public PropertyDescriptor hintPropertyDescriptor() {
        PropertyDescriptor propertyDescriptor2 = null;
        try {
            try {
                Method method = null;
                try {
                    Class[] args = new Class[0];
                    method = getBeanClass().getMethod("getHint", args);
                } catch (Throwable throwable) {
                    handleException(throwable);
                    method = findMethod(getBeanClass(), "getHint", 0);
                }

                Method method2 = null;
                try {
                    Class[] args2 = new Class[1];

                    Class clazz2 = stringClass;
                    if (clazz2 == null) {
                        try {
                            clazz2 = Class.forName("java.lang.String");
                        } catch (ClassNotFoundException ex) {
                            throw new NoClassDefFoundError(ex.getMessage());
                        }

                        stringClass = clazz2;
                    }

                    args2[0] = clazz2;
                    method2 = getBeanClass().getMethod("setHint", args2);
                } catch (Throwable throwable) {
                    handleException(throwable);
                    method2 = findMethod(getBeanClass(), "setHint", 1);
                }

                propertyDescriptor2 =
                        new PropertyDescriptor("hint", method, method2);
            } catch (Throwable throwable) {
                handleException(throwable);
                propertyDescriptor2 =
                        new PropertyDescriptor("hint", getBeanClass());
            }

            propertyDescriptor2.setBound(true);
            propertyDescriptor2.setPropertyEditorClass(Class
                    .forName("jive.beans.editors.JvStringEditor"));
        } catch (Throwable throwable) {
            handleException(throwable);
        }

        return propertyDescriptor2;
    }

    /**
     * Same as hint but for "name". A getName or setName declared in a superclass still matches,
     * since getMethod includes inherited public methods.
     */
    public PropertyDescriptor namePropertyDescriptor() {
        PropertyDescriptor propertyDescriptor2 = null;
        try {
            try {
                Method method = null;
                try {
                    Class[] args = new Class[0];
                    method = getBeanClass().getMethod("getName", args);
                } catch (Throwable throwable) {
                    handleException(throwable);
                    method = findMethod(getBeanClass(), "getName", 0);
                }

                Method method2 = null;
                try {
                    Class[] args2 = new Class[1];

                    Class clazz2 = stringClass;
                    if (clazz2 == null) {
                        try {
                            clazz2 = Class.forName("java.lang.String");
                        } catch (ClassNotFoundException ex) {
                            throw new NoClassDefFoundError(ex.getMessage());
                        }

                        stringClass = clazz2;
                    }

                    args2[0] = clazz2;
                    method2 = getBeanClass().getMethod("setName", args2);
                } catch (Throwable throwable) {
                    handleException(throwable);
                    method2 = findMethod(getBeanClass(), "setName", 1);
                }

                propertyDescriptor2 =
                        new PropertyDescriptor("name", method, method2);
            } catch (Throwable throwable) {
                handleException(throwable);
                propertyDescriptor2 =
                        new PropertyDescriptor("name", getBeanClass());
            }

            propertyDescriptor2.setBound(true);
            propertyDescriptor2.setPropertyEditorClass(Class
                    .forName("jive.beans.editors.JvStringEditor"));
        } catch (Throwable throwable) {
            handleException(throwable);
        }

        return propertyDescriptor2;
    }

    /**
     * The getter is looked up as getVisible, not isVisible. The isVisible form is accepted only by
     * the fallback constructor, when the explicit pair has failed.
     */
    public PropertyDescriptor visiblePropertyDescriptor() {
        PropertyDescriptor propertyDescriptor2 = null;
        try {
            try {
                Method method = null;
                try {
                    Class[] args = new Class[0];
                    method = getBeanClass().getMethod("getVisible", args);
                } catch (Throwable throwable) {
                    handleException(throwable);
                    method =
                            findMethod(getBeanClass(), "getVisible", 0);
                }

                Method method2 = null;
                try {
                    // Boolean.TYPE is the primitive boolean class, so only setVisible(boolean)
                    // matches the exact lookup.
                    Class[] args2 = {Boolean.TYPE};

                    method2 = getBeanClass().getMethod("setVisible", args2);
                } catch (Throwable throwable) {
                    handleException(throwable);
                    method2 = findMethod(getBeanClass(), "setVisible", 1);
                }

                propertyDescriptor2 =
                        new PropertyDescriptor("visible", method, method2);
            } catch (Throwable throwable) {
                handleException(throwable);
                propertyDescriptor2 =
                        new PropertyDescriptor("visible", getBeanClass());
            }

            propertyDescriptor2.setBound(true);
            propertyDescriptor2.setPropertyEditorClass(Class
                    .forName("jive.beans.editors.JvBoolEditor"));
        } catch (Throwable throwable) {
            handleException(throwable);
        }

        return propertyDescriptor2;
    }

    /**
     * Width repeats the height pattern: a no-argument getter, a setter on primitive double, and
     * JvDoubleEditor.
     */
    public PropertyDescriptor widthPropertyDescriptor() {
        PropertyDescriptor propertyDescriptor2 = null;
        try {
            try {
                Method method = null;
                try {
                    Class[] args = new Class[0];
                    method = getBeanClass().getMethod("getWidth", args);
                } catch (Throwable throwable) {
                    handleException(throwable);
                    method = findMethod(getBeanClass(), "getWidth", 0);
                }

                Method method2 = null;
                try {
                    Class[] args2 = {Double.TYPE};

                    method2 = getBeanClass().getMethod("setWidth", args2);
                } catch (Throwable throwable) {
                    handleException(throwable);
                    method2 = findMethod(getBeanClass(), "setWidth", 1);
                }

                propertyDescriptor2 =
                        new PropertyDescriptor("width", method, method2);
            } catch (Throwable throwable) {
                handleException(throwable);
                propertyDescriptor2 =
                        new PropertyDescriptor("width", getBeanClass());
            }

            propertyDescriptor2.setBound(true);
            propertyDescriptor2.setPropertyEditorClass(Class
                    .forName("jive.beans.editors.JvDoubleEditor"));
        } catch (Throwable throwable) {
            handleException(throwable);
        }

        return propertyDescriptor2;
    }

    /**
     * The x property is described exactly like height and width, with the setter taking primitive
     * double.
     */
    public PropertyDescriptor xPropertyDescriptor() {
        PropertyDescriptor propertyDescriptor2 = null;
        try {
            try {
                Method method = null;
                try {
                    Class[] args = new Class[0];
                    method = getBeanClass().getMethod("getX", args);
                } catch (Throwable throwable) {
                    handleException(throwable);
                    method = findMethod(getBeanClass(), "getX", 0);
                }

                Method method2 = null;
                try {
                    Class[] args2 = {Double.TYPE};

                    method2 = getBeanClass().getMethod("setX", args2);
                } catch (Throwable throwable) {
                    handleException(throwable);
                    method2 = findMethod(getBeanClass(), "setX", 1);
                }

                propertyDescriptor2 =
                        new PropertyDescriptor("x", method, method2);
            } catch (Throwable throwable) {
                handleException(throwable);
                propertyDescriptor2 =
                        new PropertyDescriptor("x", getBeanClass());
            }

            propertyDescriptor2.setBound(true);
            propertyDescriptor2.setPropertyEditorClass(Class
                    .forName("jive.beans.editors.JvDoubleEditor"));
        } catch (Throwable throwable) {
            handleException(throwable);
        }

        return propertyDescriptor2;
    }

    /**
     * The y property repeats the x pattern, so the same rules about primitive double and the two
     * fallbacks apply.
     */
    public PropertyDescriptor yPropertyDescriptor() {
        PropertyDescriptor propertyDescriptor2 = null;
        try {
            try {
                Method method = null;
                try {
                    Class[] args = new Class[0];
                    method = getBeanClass().getMethod("getY", args);
                } catch (Throwable throwable) {
                    handleException(throwable);
                    method = findMethod(getBeanClass(), "getY", 0);
                }

                Method method2 = null;
                try {
                    Class[] args2 = {Double.TYPE};

                    method2 = getBeanClass().getMethod("setY", args2);
                } catch (Throwable throwable) {
                    handleException(throwable);
                    method2 = findMethod(getBeanClass(), "setY", 1);
                }

                propertyDescriptor2 =
                        new PropertyDescriptor("y", method, method2);
            } catch (Throwable throwable) {
                handleException(throwable);
                propertyDescriptor2 =
                        new PropertyDescriptor("y", getBeanClass());
            }

            propertyDescriptor2.setBound(true);
            propertyDescriptor2.setPropertyEditorClass(Class
                    .forName("jive.beans.editors.JvDoubleEditor"));
        } catch (Throwable throwable) {
            handleException(throwable);
        }

        // Null here means both descriptor constructions for y failed. getPropertyDescriptors puts
        // that null into its array as it is.
        return propertyDescriptor2;
    }
}
