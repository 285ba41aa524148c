/*
 * Describes a spline polygon widget class to JavaBeans introspection so that builder tools can
 * list and edit its properties. Each property has its own method, which resolves the getter and
 * setter by reflection against the class returned by getBeanClass. If that exact lookup fails, it
 * falls back to a name-and-arity search in findMethod, and then to the convention-based
 * PropertyDescriptor constructor, before attaching a custom editor class. getPropertyDescriptors
 * gathers those fourteen descriptors in a fixed order, getAdditionalBeanInfo adds the superclass's
 * BeanInfo, and the event set and method lists are left empty. The bean class and several
 * parameter classes are loaded lazily and cached in static fields shared by all instances, while
 * failures go to handleException, which does nothing, so callers see null results instead of
 * exceptions.
 */
package jive.widgets;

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

/**
 * Extends SimpleBeanInfo to inherit loadImage and the default answers for queries not overridden
 * here, such as the default property and event indexes.
 */
public class JvSplinePolygonWidgetBeanInfo extends SimpleBeanInfo {
    /**
     * Builds the bound "color" property. It tries an exact public getColor() and
     * setColor(java.awt.Color), falls back to findMethod for each accessor, and if building the
     * descriptor from those methods fails, lets PropertyDescriptor find the accessors by naming
     * convention. The result carries a 2D color editor and a display name, and is null when
     * neither construction succeeds.
     */
    public PropertyDescriptor colorPropertyDescriptor() {
        PropertyDescriptor result = null;
        try {
            try {
                // Get the appropriate getter method.
                Method getter = null;
                // getMethod only matches a public method with exactly this parameter list; its
                // NoSuchMethodException lands in the catch, which retries by name and parameter
                // count alone.
                try {
                    Class[] getterClasses = new Class[0];
                    getter = getBeanClass().getMethod("getColor", getterClasses);
                } catch (Throwable t) {
                    handleException(t);
                    getter = findMethod(getBeanClass(), "getColor", 0);
                }
                // Get the appropriate setter method.
                Method setter = null;
                try {
                    Class[] setterClasses = new Class[1];
                    // The Color class object is resolved once and kept in the static colorClass
                    // for later calls. A missing class is rethrown as NoClassDefFoundError, which
                    // the surrounding catch turns into the findMethod fallback.
                    Class arg0 = colorClass;
                    if (arg0 == null) {
                        try {
                            arg0 = Class.forName("java.awt.Color");
                        } catch (ClassNotFoundException e) {
                            throw new NoClassDefFoundError(e.getMessage());
                        }
                        colorClass = arg0;
                    }
                    setterClasses[0] = arg0;
                    setter = getBeanClass().getMethod("setColor", setterClasses);
                } catch (Throwable t) {
                    handleException(t);
                    setter = findMethod(getBeanClass(), "setColor", 1);
                }
                // PropertyDescriptor checks that the getter and setter agree on the property type;
                // a mismatch throws IntrospectionException and sends control to the
                // convention-based constructor below.
                result = new PropertyDescriptor("color", getter, setter);
            } catch (Throwable t) {
                handleException(t);
                // This constructor looks for isColor or getColor and for setColor on the bean
                // class and throws if they are absent, in which case result stays null.
                result = new PropertyDescriptor("color", getBeanClass());
            }
            // Fill in the miscellaneous property details.
            result.setBound(true);
            // The editor is loaded by name at run time. If that class cannot be found, the outer
            // catch swallows the error and the display name and description below are skipped,
            // leaving a bound descriptor with no custom editor.
            result.setPropertyEditorClass(Class
                    .forName("jive.beans2D.editors.JvColorEditor2D"));
            result.setDisplayName("Color");
            result.setShortDescription("Color");
        } catch (Throwable t) {
            handleException(t);
        }
        return result;
    }

    /**
     * Follows the same resolution sequence as colorPropertyDescriptor, for the fillColor property
     * with getFillColor and setFillColor(java.awt.Color) and the same 2D color editor; only the
     * names and display text differ.
     */
    public PropertyDescriptor fillColorPropertyDescriptor() {
        PropertyDescriptor result = null;
        try {
            try {
                // Get the appropriate getter method.
                Method getter = null;
                try {
                    Class[] getterClasses = new Class[0];
                    getter = getBeanClass()
                            .getMethod("getFillColor", getterClasses);
                } catch (Throwable t) {
                    handleException(t);
                    getter = findMethod(getBeanClass(), "getFillColor", 0);
                }
                // Get the appropriate setter method.
                Method setter = null;
                try {
                    Class[] setterClasses = new Class[1];
                    // Shares the colorClass cache with colorPropertyDescriptor, so whichever of
                    // the two runs first does the Class.forName lookup.
                    Class arg0 = colorClass;
                    if (arg0 == null) {
                        try {
                            arg0 = Class.forName("java.awt.Color");
                        } catch (ClassNotFoundException e) {
                            throw new NoClassDefFoundError(e.getMessage());
                        }
                        colorClass = arg0;
                    }
                    setterClasses[0] = arg0;
                    setter = getBeanClass().getMethod("setFillColor", setterClasses);
                } catch (Throwable t) {
                    handleException(t);
                    setter = findMethod(getBeanClass(), "setFillColor", 1);
                }
                result = new PropertyDescriptor("fillColor", getter, setter);
            } catch (Throwable t) {
                handleException(t);
                result = new PropertyDescriptor("fillColor", getBeanClass());
            }
            // Fill in the miscellaneous property details.
            result.setBound(true);
            result.setPropertyEditorClass(Class
                    .forName("jive.beans2D.editors.JvColorEditor2D"));
            result.setDisplayName("Fill color");
            result.setShortDescription("Fill color");
        } catch (Throwable t) {
            handleException(t);
        }
        return result;
    }

    /**
     * Returns the first public method, inherited ones included, whose name equals methodName and
     * whose parameter count equals args, ignoring parameter types. For example, findMethod(cls,
     * "setHeight", 1) matches setHeight(double) but would equally match a setHeight(String)
     * overload. Since getMethods returns methods in no set order, which overload wins is not
     * fixed.
     */
    public static Method findMethod(Class beanClass, String methodName,
            int args) {
        try {
            // getMethods lists only public members, but includes those inherited from superclasses
            // and interfaces.
            Method methodList[] = beanClass.getMethods();
            for (int i = 0; i < methodList.length; i++) {
                Method method = methodList[i];
                // Both tests must hold, so findMethod(cls, "getColor", 0) skips any getColor that
                // takes an argument.
                if (method.getParameterTypes().length == args
                        && method.getName().equals(methodName))
                    return method;
            }
            // No match gives null, which the descriptor methods pass on to PropertyDescriptor as a
            // missing accessor.
            return null;
        } catch (Throwable t) {
            // Any failure, such as a null beanClass, is also reported as null instead of being
            // thrown.
            return null;
        }
    }

    /**
     * Hands the Introspector the BeanInfo of the widget's superclass so that features declared
     * there are merged with the ones listed here. Returns a one-element array on success, and null
     * when the bean descriptor or the superclass introspection is unavailable.
     */
    public BeanInfo[] getAdditionalBeanInfo() {
        // Include the BeanInfo of the bean's superclass, if any.
        BeanInfo result = null;
        Class targetClass = null;
        try {
            // getBeanDescriptor swallows its own errors and may return null; this chain then
            // throws NullPointerException and the method returns null.
            targetClass = getBeanDescriptor().getBeanClass().getSuperclass();
        } catch (Throwable t) {
            return null;
        }
        try {
            // An IntrospectionException from the superclass is ignored and leaves result null.
            result = Introspector
                    .getBeanInfo(targetClass);
        } catch (IntrospectionException e) {
        }
        // Null tells the Introspector there is no extra BeanInfo to merge.
        if (result == null) {
            return null;
        } else {
            BeanInfo[] results = new BeanInfo[1];
            results[0] = result;
            return results;
        }
    }

    /**
     * Lazily loaded java.lang.Integer class, used only as the parameter type when looking up
     * setWeight.
     */
    static Class integerClass;

    /**
     * Lazily loaded java.awt.Color class, shared by the color and fillColor setter lookups.
     */
    static Class colorClass;

    /**
     * Cached bean class, filled by both getBeanClass and getBeanDescriptor; once set, it is never
     * reloaded.
     */
    static Class widgetClass;

    /**
     * Lazily loaded java.lang.String class, shared by the hint, infoBusName, inputCenter, name and
     * outputMouseClick setter lookups.
     */
    static Class stringClass;

    /**
     * Loads the described widget class by name on the first call and returns the cached class
     * afterwards. Unlike most methods here, it does not swallow a missing class: it throws
     * NoClassDefFoundError, which the descriptor methods catch.
     */
    public static Class getBeanClass() {
        // Later calls return here without touching the class loader.
        if (widgetClass != null)
            return widgetClass;
        try {
            widgetClass = Class.forName(getBeanClassName());
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
        return widgetClass;
    }

    /**
     * Single source of the bean class name, used by both getBeanClass and getBeanDescriptor.
     */
    public static String getBeanClassName() {
        return "jive.widgets.JvSplinePolygonWidget";
    }

    /**
     * Describes the widget itself with a display name and short description. It loads the bean
     * class the same way getBeanClass does, writes to the same widgetClass cache, and returns null
     * if anything fails.
     */
    public BeanDescriptor getBeanDescriptor() {
        BeanDescriptor result = null;
        try {
            Class beanClass = widgetClass;
            if (beanClass == null) {
                try {
                    beanClass = Class.forName(getBeanClassName());
                } catch (ClassNotFoundException e) {
                    throw new NoClassDefFoundError(e.getMessage());
                }
                widgetClass = beanClass;
            }
            result = new BeanDescriptor(beanClass);
            result.setDisplayName("Spline polygon");
            result.setShortDescription("Spline polygon widget");
        } catch (Throwable t) {
        }
        // Because the catch above is empty, a load failure yields null instead of an error;
        // getAdditionalBeanInfo depends on catching the NullPointerException that follows.
        return result;
    }

    /**
     * An empty array, unlike null, tells the Introspector that this class declares no event sets,
     * so it skips reflective discovery of listener methods here.
     */
    public EventSetDescriptor[] getEventSetDescriptors() {
        EventSetDescriptor[] results = null;
        try {
            results = new EventSetDescriptor[0];
            return results;
        } catch (Throwable t) {
            handleException(t);
            return null;
        }
    }

    /**
     * Maps each of the four standard icon kinds to a GIF resource in this package; any other
     * iconKind returns null. loadImage resolves the path against this class and yields null when
     * the resource cannot be read.
     */
    public Image getIcon(int iconKind) {
        Image image = null;
        // The four tests are independent rather than chained, but the constants differ, so at most
        // one matches; ICON_MONO_32x32, for example, loads only the Mono32 file.
        if (iconKind == BeanInfo.ICON_COLOR_16x16)
            image = loadImage("/jive/widgets/JvSplinePolygonWidgetColor16.gif");
        if (iconKind == BeanInfo.ICON_MONO_16x16)
            image = loadImage("/jive/widgets/JvSplinePolygonWidgetMono16.gif");
        if (iconKind == BeanInfo.ICON_COLOR_32x32)
            image = loadImage("/jive/widgets/JvSplinePolygonWidgetColor32.gif");
        if (iconKind == BeanInfo.ICON_MONO_32x32)
            image = loadImage("/jive/widgets/JvSplinePolygonWidgetMono32.gif");
        return image;
    }

    /**
     * An empty array tells the Introspector there are no method descriptors to publish, instead of
     * asking it to list public methods itself.
     */
    public MethodDescriptor[] getMethodDescriptors() {
        MethodDescriptor[] results = null;
        try {
            results = new MethodDescriptor[0];
            return results;
        } catch (Throwable t) {
            handleException(t);
            return null;
        }
    }

    /**
     * Assembles the fourteen property descriptors in alphabetical order of property name. Tools
     * see these plus any that the Introspector merges from getAdditionalBeanInfo.
     */
    public PropertyDescriptor[] getPropertyDescriptors() {
        // The array length must match the assignments below; adding a property means enlarging the
        // array and adding an index, or an unused slot stays null.
        PropertyDescriptor[] results = new PropertyDescriptor[14];

        try {
            // Each helper catches its own failures and may return null, so an entry can be null
            // while the method still returns the full array.
            results[0] = colorPropertyDescriptor();
            results[1] = fillColorPropertyDescriptor();
            results[2] = heightPropertyDescriptor();
            results[3] = hintPropertyDescriptor();
            results[4] = infoBusNamePropertyDescriptor();
            results[5] = inputCenterPropertyDescriptor();
            results[6] = namePropertyDescriptor();
            results[7] = outputMouseClickPropertyDescriptor();
            results[8] = resolutionPropertyDescriptor();
            results[9] = visiblePropertyDescriptor();
            results[10] = weightPropertyDescriptor();
            results[11] = widthPropertyDescriptor();
            results[12] = xPropertyDescriptor();
            results[13] = yPropertyDescriptor();
            return results;
        } catch (Throwable t) {
            // Reached only if something escapes the helpers; the whole list is then discarded and
            // null returned.
            handleException(t);
            return null;
        }
    }

    /**
     * Every caught failure in this class is passed here and discarded, which is why errors appear
     * only as null descriptors or missing editors.
     */
    private void handleException(Throwable e) {
    }

    /**
     * Builds the bound height property of type double with the double editor. Unlike color, it
     * sets no display name or description, so the programmatic name is shown.
     */
    public PropertyDescriptor heightPropertyDescriptor() {
        PropertyDescriptor result = null;
        try {
            try {
                // Get the appropriate getter method.
                Method getter = null;
                try {
                    Class[] getterClasses = new Class[0];
                    getter = getBeanClass().getMethod("getHeight", getterClasses);
                } catch (Throwable t) {
                    handleException(t);
                    getter = findMethod(getBeanClass(), "getHeight", 0);
                }
                // Get the appropriate setter method.
                Method setter = null;
                try {
                    // The primitive parameter type is given directly as Double.TYPE, so no class
                    // cache is needed. A setHeight(Double) overload would not match this lookup.
                    Class[] setterClasses = { Double.TYPE };
                    setter = getBeanClass().getMethod("setHeight", setterClasses);
                } catch (Throwable t) {
                    handleException(t);
                    setter = findMethod(getBeanClass(), "setHeight", 1);
                }
                result = new PropertyDescriptor("height", getter, setter);
            } catch (Throwable t) {
                handleException(t);
                result = new PropertyDescriptor("height", getBeanClass());
            }
            // Fill in the miscellaneous property details.
            result.setBound(true);
            result.setPropertyEditorClass(Class
                    .forName("jive.beans.editors.JvDoubleEditor"));
        } catch (Throwable t) {
            handleException(t);
        }
        return result;
    }

    /**
     * Builds the bound String hint property, edited with the string editor; the setter lookup uses
     * the cached String class.
     */
    public PropertyDescriptor hintPropertyDescriptor() {
        PropertyDescriptor result = null;
        try {
            try {
                // Get the appropriate getter method.
                Method getter = null;
                try {
                    Class[] getterClasses = new Class[0];
                    getter = getBeanClass().getMethod("getHint", getterClasses);
                } catch (Throwable t) {
                    handleException(t);
                    getter = findMethod(getBeanClass(), "getHint", 0);
                }
                // Get the appropriate setter method.
                Method setter = null;
                try {
                    Class[] setterClasses = new Class[1];
                    // One of five methods that fill the shared stringClass cache; whichever runs
                    // first pays for the Class.forName call.
                    Class arg0 = stringClass;
                    if (arg0 == null) {
                        try {
                            arg0 = Class.forName("java.lang.String");
                        } catch (ClassNotFoundException e) {
                            throw new NoClassDefFoundError(e.getMessage());
                        }
                        stringClass = arg0;
                    }
                    setterClasses[0] = arg0;
                    setter = getBeanClass().getMethod("setHint", setterClasses);
                } catch (Throwable t) {
                    handleException(t);
                    setter = findMethod(getBeanClass(), "setHint", 1);
                }
                result = new PropertyDescriptor("hint", getter, setter);
            } catch (Throwable t) {
                handleException(t);
                result = new PropertyDescriptor("hint", getBeanClass());
            }
            // Fill in the miscellaneous property details.
            result.setBound(true);
            result.setPropertyEditorClass(Class
                    .forName("jive.beans.editors.JvStringEditor"));
        } catch (Throwable t) {
            handleException(t);
        }
        return result;
    }

    /**
     * Builds the bound String infoBusName property, edited as a string and marked expert.
     */
    public PropertyDescriptor infoBusNamePropertyDescriptor() {
        PropertyDescriptor result = null;
        try {
            try {
                // Get the appropriate getter method.
                Method getter = null;
                try {
                    Class[] getterClasses = new Class[0];
                    getter = getBeanClass().getMethod("getInfoBusName", getterClasses);
                } catch (Throwable t) {
                    handleException(t);
                    getter = findMethod(getBeanClass(), "getInfoBusName", 0);
                }
                // Get the appropriate setter method.
                Method setter = null;
                try {
                    Class[] setterClasses = new Class[1];
                    Class arg0 = stringClass;
                    if (arg0 == null) {
                        try {
                            arg0 = Class.forName("java.lang.String");
                        } catch (ClassNotFoundException e) {
                            throw new NoClassDefFoundError(e.getMessage());
                        }
                        stringClass = arg0;
                    }
                    setterClasses[0] = arg0;
                    setter = getBeanClass().getMethod("setInfoBusName", setterClasses);
                } catch (Throwable t) {
                    handleException(t);
                    setter = findMethod(getBeanClass(), "setInfoBusName", 1);
                }
                result = new PropertyDescriptor("infoBusName", getter, setter);
            } catch (Throwable t) {
                handleException(t);
                result = new PropertyDescriptor("infoBusName", getBeanClass());
            }
            // Fill in the miscellaneous property details.
            result.setBound(true);
            result.setPropertyEditorClass(Class
                    .forName("jive.beans.editors.JvStringEditor"));
            // Expert properties are meant to be shown only when a builder tool is in an expert
            // mode.
            result.setExpert(true);
        } catch (Throwable t) {
            handleException(t);
        }
        return result;
    }

    /**
     * Builds the bound inputCenter property. Although its description names a POINT type, the
     * setter is looked up with a String parameter and edited with the string editor.
     */
    public PropertyDescriptor inputCenterPropertyDescriptor() {
        PropertyDescriptor result = null;
        try {
            try {
                // Get the appropriate getter method.
                Method getter = null;
                try {
                    Class[] getterClasses = new Class[0];
                    getter = getBeanClass().getMethod("getInputCenter", getterClasses);
                } catch (Throwable t) {
                    handleException(t);
                    getter = findMethod(getBeanClass(), "getInputCenter", 0);
                }
                // Get the appropriate setter method.
                Method setter = null;
                try {
                    Class[] setterClasses = new Class[1];
                    Class arg0 = stringClass;
                    if (arg0 == null) {
                        try {
                            arg0 = Class.forName("java.lang.String");
                        } catch (ClassNotFoundException e) {
                            throw new NoClassDefFoundError(e.getMessage());
                        }
                        stringClass = arg0;
                    }
                    setterClasses[0] = arg0;
                    setter = getBeanClass().getMethod("setInputCenter", setterClasses);
                } catch (Throwable t) {
                    handleException(t);
                    setter = findMethod(getBeanClass(), "setInputCenter", 1);
                }
                result = new PropertyDescriptor("inputCenter", getter, setter);
            } catch (Throwable t) {
                handleException(t);
                result = new PropertyDescriptor("inputCenter", getBeanClass());
            }
            // Fill in the miscellaneous property details.
            result.setBound(true);
            result.setPropertyEditorClass(Class
                    .forName("jive.beans.editors.JvStringEditor"));
            // The short description is the only place in this class that records the value type
            // the string is expected to carry.
            result.setShortDescription("input value of center point (type : POINT)");
            result.setExpert(true);
        } catch (Throwable t) {
            handleException(t);
        }
        return result;
    }

    /**
     * Builds the bound String name property. The exact getName()/setName(String) lookup is tried
     * first, and findMethod stands in only if that public pair is absent.
     */
    public PropertyDescriptor namePropertyDescriptor() {
        PropertyDescriptor result = null;
        try {
            try {
                // Get the appropriate getter method.
                Method getter = null;
                try {
                    Class[] getterClasses = new Class[0];
                    getter = getBeanClass().getMethod("getName", getterClasses);
                } catch (Throwable t) {
                    handleException(t);
                    getter = findMethod(getBeanClass(), "getName", 0);
                }
                // Get the appropriate setter method.
                Method setter = null;
                try {
                    Class[] setterClasses = new Class[1];
                    Class arg0 = stringClass;
                    if (arg0 == null) {
                        try {
                            arg0 = Class.forName("java.lang.String");
                        } catch (ClassNotFoundException e) {
                            throw new NoClassDefFoundError(e.getMessage());
                        }
                        stringClass = arg0;
                    }
                    setterClasses[0] = arg0;
                    setter = getBeanClass().getMethod("setName", setterClasses);
                } catch (Throwable t) {
                    handleException(t);
                    setter = findMethod(getBeanClass(), "setName", 1);
                }
                result = new PropertyDescriptor("name", getter, setter);
            } catch (Throwable t) {
                handleException(t);
                result = new PropertyDescriptor("name", getBeanClass());
            }
            // Fill in the miscellaneous property details.
            result.setBound(true);
            result.setPropertyEditorClass(Class
                    .forName("jive.beans.editors.JvStringEditor"));
        } catch (Throwable t) {
            handleException(t);
        }
        return result;
    }

    /**
     * Builds the bound outputMouseClick property, a String edited as text and marked expert, whose
     * description says it carries a BOOLEAN value for mouse clicks.
     */
    public PropertyDescriptor outputMouseClickPropertyDescriptor() {
        PropertyDescriptor result = null;
        try {
            try {
                // Get the appropriate getter method.
                Method getter = null;
                try {
                    Class[] getterClasses = new Class[0];
                    getter = getBeanClass().getMethod("getOutputMouseClick", getterClasses);
                } catch (Throwable t) {
                    handleException(t);
                    getter = findMethod(getBeanClass(), "getOutputMouseClick", 0);
                }
                // Get the appropriate setter method.
                Method setter = null;
                try {
                    Class[] setterClasses = new Class[1];
                    Class arg0 = stringClass;
                    if (arg0 == null) {
                        try {
                            arg0 = Class.forName("java.lang.String");
                        } catch (ClassNotFoundException e) {
                            throw new NoClassDefFoundError(e.getMessage());
                        }
                        stringClass = arg0;
                    }
                    setterClasses[0] = arg0;
                    setter = getBeanClass().getMethod("setOutputMouseClick", setterClasses);
                } catch (Throwable t) {
                    handleException(t);
                    setter = findMethod(getBeanClass(), "setOutputMouseClick", 1);
                }
                result = new PropertyDescriptor("outputMouseClick", getter, setter);
            } catch (Throwable t) {
                handleException(t);
                result = new PropertyDescriptor("outputMouseClick", getBeanClass());
            }
            // Fill in the miscellaneous property details.
            result.setBound(true);
            result.setPropertyEditorClass(Class
                    .forName("jive.beans.editors.JvStringEditor"));
            result.setShortDescription("output value for MouseClick event (type : BOOLEAN)");
            result.setExpert(true);
        } catch (Throwable t) {
            handleException(t);
        }
        return result;
    }

    /**
     * Builds the bound int resolution property with the integer editor. The setter lookup uses the
     * primitive Integer.TYPE, so a setResolution(Integer) would not match, and findMethod would
     * then pick any one-argument setResolution.
     */
    public PropertyDescriptor resolutionPropertyDescriptor() {
        PropertyDescriptor result = null;
        try {
            try {
                // Get the appropriate getter method.
                Method getter = null;
                try {
                    Class[] getterClasses = new Class[0];
                    getter = getBeanClass().getMethod("getResolution", getterClasses);
                } catch (Throwable t) {
                    handleException(t);
                    getter = findMethod(getBeanClass(), "getResolution", 0);
                }
                // Get the appropriate setter method.
                Method setter = null;
                try {
                    Class[] setterClasses = { Integer.TYPE };
                    setter = getBeanClass().getMethod("setResolution", setterClasses);
                } catch (Throwable t) {
                    handleException(t);
                    setter = findMethod(getBeanClass(), "setResolution", 1);
                }
                result = new PropertyDescriptor("resolution", getter, setter);
            } catch (Throwable t) {
                handleException(t);
                result = new PropertyDescriptor("resolution", getBeanClass());
            }
            // Fill in the miscellaneous property details.
            result.setBound(true);
            result.setPropertyEditorClass(Class
                    .forName("jive.beans.editors.JvIntEditor"));
            result.setShortDescription("Spline interpolation resolution");
        } catch (Throwable t) {
            handleException(t);
        }
        return result;
    }

    /**
     * Builds the bound boolean visible property. The first two lookups search only for getVisible;
     * only the convention-based fallback would also try isVisible.
     */
    public PropertyDescriptor visiblePropertyDescriptor() {
        PropertyDescriptor result = null;
        try {
            try {
                // Get the appropriate getter method.
                Method getter = null;
                try {
                    Class[] getterClasses = new Class[0];
                    getter = getBeanClass().getMethod("getVisible", getterClasses);
                } catch (Throwable t) {
                    handleException(t);
                    getter = findMethod(getBeanClass(), "getVisible", 0);
                }
                // Get the appropriate setter method.
                Method setter = null;
                try {
                    Class[] setterClasses = { Boolean.TYPE };
                    setter = getBeanClass().getMethod("setVisible", setterClasses);
                } catch (Throwable t) {
                    handleException(t);
                    setter = findMethod(getBeanClass(), "setVisible", 1);
                }
                result = new PropertyDescriptor("visible", getter, setter);
            } catch (Throwable t) {
                handleException(t);
                result = new PropertyDescriptor("visible", getBeanClass());
            }
            // Fill in the miscellaneous property details.
            result.setBound(true);
            result.setPropertyEditorClass(Class
                    .forName("jive.beans.editors.JvBoolEditor"));
        } catch (Throwable t) {
            handleException(t);
        }
        return result;
    }

    /**
     * Builds the bound weight property with the spline weight editor. The setter is looked up with
     * the boxed java.lang.Integer rather than int, so a setWeight(int) is found only through the
     * findMethod fallback.
     */
    public PropertyDescriptor weightPropertyDescriptor() {
        PropertyDescriptor result = null;
        try {
            try {
                // Get the appropriate getter method.
                Method getter = null;
                try {
                    Class[] getterClasses = new Class[0];
                    getter = getBeanClass().getMethod("getWeight", getterClasses);
                } catch (Throwable t) {
                    handleException(t);
                    getter = findMethod(getBeanClass(), "getWeight", 0);
                }
                // Get the appropriate setter method.
                Method setter = null;
                try {
                    Class[] setterClasses = new Class[1];
                    // integerClass is read and filled only here.
                    Class arg0 = integerClass;
                    if (arg0 == null) {
                        try {
                            arg0 = Class.forName("java.lang.Integer");
                        } catch (ClassNotFoundException e) {
                            throw new NoClassDefFoundError(e.getMessage());
                        }
                        integerClass = arg0;
                    }
                    setterClasses[0] = arg0;
                    setter = getBeanClass().getMethod("setWeight", setterClasses);
                } catch (Throwable t) {
                    handleException(t);
                    setter = findMethod(getBeanClass(), "setWeight", 1);
                }
                result = new PropertyDescriptor("weight", getter, setter);
            } catch (Throwable t) {
                handleException(t);
                result = new PropertyDescriptor("weight", getBeanClass());
            }
            // Fill in the miscellaneous property details.
            result.setBound(true);
            result.setPropertyEditorClass(Class
                    .forName("jive.beans2D.editors.JvSplineWeightEditor"));
        } catch (Throwable t) {
            handleException(t);
        }
        return result;
    }

    /**
     * Builds the bound double width property with the double editor, in the same way as height.
     */
    public PropertyDescriptor widthPropertyDescriptor() {
        PropertyDescriptor result = null;
        try {
            try {
                // Get the appropriate getter method.
                Method getter = null;
                try {
                    Class[] getterClasses = new Class[0];
                    getter = getBeanClass().getMethod("getWidth", getterClasses);
                } catch (Throwable t) {
                    handleException(t);
                    getter = findMethod(getBeanClass(), "getWidth", 0);
                }
                // Get the appropriate setter method.
                Method setter = null;
                try {
                    Class[] setterClasses = { Double.TYPE };
                    setter = getBeanClass().getMethod("setWidth", setterClasses);
                } catch (Throwable t) {
                    handleException(t);
                    setter = findMethod(getBeanClass(), "setWidth", 1);
                }
                result = new PropertyDescriptor("width", getter, setter);
            } catch (Throwable t) {
                handleException(t);
                result = new PropertyDescriptor("width", getBeanClass());
            }
            // Fill in the miscellaneous property details.
            result.setBound(true);
            result.setPropertyEditorClass(Class
                    .forName("jive.beans.editors.JvDoubleEditor"));
        } catch (Throwable t) {
            handleException(t);
        }
        return result;
    }

    /**
     * Builds the bound double x coordinate property with the double editor; getX() and
     * setX(double) are tried first.
     */
    public PropertyDescriptor xPropertyDescriptor() {
        PropertyDescriptor result = null;
        try {
            try {
                // Get the appropriate getter method.
                Method getter = null;
                try {
                    Class[] getterClasses = new Class[0];
                    getter = getBeanClass().getMethod("getX", getterClasses);
                } catch (Throwable t) {
                    handleException(t);
                    getter = findMethod(getBeanClass(), "getX", 0);
                }
                // Get the appropriate setter method.
                Method setter = null;
                try {
                    Class[] setterClasses = { Double.TYPE };
                    setter = getBeanClass().getMethod("setX", setterClasses);
                } catch (Throwable t) {
                    handleException(t);
                    setter = findMethod(getBeanClass(), "setX", 1);
                }
                result = new PropertyDescriptor("x", getter, setter);
            } catch (Throwable t) {
                handleException(t);
                result = new PropertyDescriptor("x", getBeanClass());
            }
            // Fill in the miscellaneous property details.
            result.setBound(true);
            result.setPropertyEditorClass(Class
                    .forName("jive.beans.editors.JvDoubleEditor"));
        } catch (Throwable t) {
            handleException(t);
        }
        return result;
    }

    /**
     * Builds the bound double y coordinate property, in the same way as x.
     */
    public PropertyDescriptor yPropertyDescriptor() {
        PropertyDescriptor result = null;
        try {
            try {
                // Get the appropriate getter method.
                Method getter = null;
                try {
                    Class[] getterClasses = new Class[0];
                    getter = getBeanClass().getMethod("getY", getterClasses);
                } catch (Throwable t) {
                    handleException(t);
                    getter = findMethod(getBeanClass(), "getY", 0);
                }
                // Get the appropriate setter method.
                Method setter = null;
                try {
                    Class[] setterClasses = { Double.TYPE };
                    setter = getBeanClass().getMethod("setY", setterClasses);
                } catch (Throwable t) {
                    handleException(t);
                    setter = findMethod(getBeanClass(), "setY", 1);
                }
                result = new PropertyDescriptor("y", getter, setter);
            } catch (Throwable t) {
                handleException(t);
                result = new PropertyDescriptor("y", getBeanClass());
            }
            // Fill in the miscellaneous property details.
            result.setBound(true);
            // As in every descriptor method, a missing editor class is swallowed by the catch
            // below and leaves the descriptor without a custom editor.
            result.setPropertyEditorClass(Class
                    .forName("jive.beans.editors.JvDoubleEditor"));
        } catch (Throwable t) {
            handleException(t);
        }
        return result;
    }
}
