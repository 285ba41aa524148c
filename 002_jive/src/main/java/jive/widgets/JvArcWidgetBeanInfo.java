/*
 * Supplies JavaBeans metadata for the arc widget class so that tools using java.beans.Introspector
 * can list and edit its properties. getPropertyDescriptors calls fifteen per-property builders in
 * a fixed order. Each builder looks up the getter and setter by reflection on getBeanClass(),
 * falls back to findMethod on lookup failure, then marks the descriptor bound, attaches an editor
 * class loaded by name, and may add a description. Event and method sets are declared empty, and
 * getAdditionalBeanInfo chains in the superclass's BeanInfo. Three static Class fields cache
 * lookups and are shared by every instance.
 */
package jive.widgets;

import java.awt.Image;
import java.beans.BeanInfo;
import java.lang.reflect.Method;

/**
 * BeanInfo class.
 */
public class JvArcWidgetBeanInfo extends java.beans.SimpleBeanInfo {

/**
 * Filled lazily by the first color or fillColor setter lookup. Whichever of the two runs second
 * reuses it instead of loading java.awt.Color again.
 */
static Class colorClass;
/**
 * Filled by getBeanClass or getBeanDescriptor, whichever runs first. Both read and write it, so
 * the bean class is loaded by name at most once while the field stays set.
 */
static Class arcWidgetClass;
/**
 * Cache shared by the setter lookups of hint, infoBusName, inputCenter, name and outputMouseClick.
 * The first of these in getPropertyDescriptors order, hint, normally fills it.
 */
static Class stringClass;

/**
 * property "arcAngle".
 */
public java.beans.PropertyDescriptor arcAnglePropertyDescriptor() {
    // pd stays null only when both descriptor constructors below throw. The outer catch then
    // swallows the error, and the caller receives null.
    java.beans.PropertyDescriptor pd = null;
    try {
        try {
            Method getter = null;
            try {
                Class[] getterParaTypes = {};
                // An empty parameter array asks for the no-argument getArcAngle among public
                // methods, inherited ones included. If it is absent, getMethod throws
                // NoSuchMethodException, which leads to the name-and-arity fallback.
                getter = getBeanClass().getMethod("getArcAngle", getterParaTypes);
            } catch (Throwable excep) {
                handleException(excep);
                // The fallback matches by name and zero parameters only, and returns null if
                // nothing matches. A null getter then feeds the PropertyDescriptor constructor
                // below.
                getter = findMethod(getBeanClass(), "getArcAngle", 0);
            }
            Method setter = null;
            try {
                // The exact lookup needs a primitive double parameter. A setArcAngle(Double) or
                // setArcAngle(float) fails here and is then picked up by findMethod, which ignores
                // parameter types.
                Class[] setterParaTypes = {double.class};
                setter = getBeanClass().getMethod("setArcAngle", setterParaTypes);
            } catch (Throwable excep) {
                handleException(excep);
                // Any public one-argument setArcAngle qualifies here. When overloads exist, which
                // one is returned depends on getMethods order.
                setter = findMethod(getBeanClass(), "setArcAngle", 1);
            }
            // The constructor checks that the getter and setter types agree. If both are null, or
            // their types clash, it throws IntrospectionException, and the catch below rebuilds
            // the descriptor from the property name alone.
            pd = new java.beans.PropertyDescriptor("arcAngle", getter, setter);
        } catch (Throwable excep) {
            handleException(excep);
            // This form derives the accessor names itself (isArcAngle or getArcAngle, and
            // setArcAngle) and throws if they are missing. That failure lands in the outer catch,
            // leaving pd null.
            pd = new java.beans.PropertyDescriptor("arcAngle", getBeanClass());
        }
        // setBound runs before the editor lookup, so the flag survives even if the editor class
        // cannot be loaded.
        pd.setBound(true);
        // Class.forName throws ClassNotFoundException when the editor is not on the classpath. The
        // outer catch then returns pd with no editor and no short description.
        pd.setPropertyEditorClass(Class.forName("jive.beans.editors.JvDoubleEditor"));
        pd.setShortDescription("Angle of the arc");
    } catch (Throwable excep) {
        handleException(excep);
    }
    return pd;
}

/**
 * property "borderWidth".
 */
public java.beans.PropertyDescriptor borderWidthPropertyDescriptor() {
    java.beans.PropertyDescriptor pd = null;
    try {
        try {
            Method getter = null;
            try {
                Class[] getterParaTypes = {};
                getter = getBeanClass().getMethod("getBorderWidth", getterParaTypes);
            } catch (Throwable excep) {
                handleException(excep);
                getter = findMethod(getBeanClass(), "getBorderWidth", 0);
            }
            Method setter = null;
            try {
                Class[] setterParaTypes = {double.class};
                setter = getBeanClass().getMethod("setBorderWidth", setterParaTypes);
            } catch (Throwable excep) {
                handleException(excep);
                setter = findMethod(getBeanClass(), "setBorderWidth", 1);
            }
            // Same resolution steps as arcAngle: an exact double setter first, then a match by
            // name and one parameter.
            pd = new java.beans.PropertyDescriptor("borderWidth", getter, setter);
        } catch (Throwable excep) {
            handleException(excep);
            pd = new java.beans.PropertyDescriptor("borderWidth", getBeanClass());
        }
        pd.setBound(true);
        pd.setPropertyEditorClass(Class.forName("jive.beans.editors.JvDoubleEditor"));
        // Skipped whenever the editor class load on the previous line throws.
        pd.setShortDescription("Line width");
    } catch (Throwable excep) {
        handleException(excep);
    }
    return pd;
}

/**
 * property "color".
 */
public java.beans.PropertyDescriptor colorPropertyDescriptor() {
    java.beans.PropertyDescriptor pd = null;
    try {
        try {
            Method getter = null;
            try {
                Class[] getterParaTypes = {};
                getter = getBeanClass().getMethod("getColor", getterParaTypes);
            } catch (Throwable excep) {
                handleException(excep);
                getter = findMethod(getBeanClass(), "getColor", 0);
            }
            Method setter = null;
            try {
                Class[] setterParaTypes = new Class[1];
                Class setterParaCls = null;
                // Reads the cache and tests it in one expression. On a null cache, Color is loaded
                // by name and stored, so the fillColor builder skips the load.
                if ((setterParaCls = colorClass) == null) {
                    try {
                        setterParaCls = Class.forName("java.awt.Color");
                    } catch (ClassNotFoundException excep) {
                        // Turns the checked exception into an Error. The enclosing catch of
                        // Throwable still traps it, so control falls back to findMethod for
                        // setColor.
                        throw new NoClassDefFoundError(excep.getMessage());
                    }
                    colorClass = setterParaCls;
                }
                setterParaTypes[0] = setterParaCls;
                setter = getBeanClass().getMethod("setColor", setterParaTypes);
            } catch (Throwable excep) {
                handleException(excep);
                // Matches any public one-argument setColor, whatever its parameter type.
                setter = findMethod(getBeanClass(), "setColor", 1);
            }
            pd = new java.beans.PropertyDescriptor("color", getter, setter);
        } catch (Throwable excep) {
            handleException(excep);
            pd = new java.beans.PropertyDescriptor("color", getBeanClass());
        }
        pd.setBound(true);
        // Both color properties use the 2D color editor. The numeric and text properties use the
        // double, boolean and string editors from a different package.
        pd.setPropertyEditorClass(Class.forName("jive.beans2D.editors.JvColorEditor2D"));
        // Overrides the display name the descriptor would otherwise derive from "color". Like the
        // short description, it is skipped if the editor class fails to load.
        pd.setDisplayName("Color");
        pd.setShortDescription("Color");
    } catch (Throwable excep) {
        handleException(excep);
    }
    return pd;
}

/**
 * property "fillColor".
 */
public java.beans.PropertyDescriptor fillColorPropertyDescriptor() {
    java.beans.PropertyDescriptor pd = null;
    try {
        try {
            Method getter = null;
            try {
                Class[] getterParaTypes = {};
                getter = getBeanClass().getMethod("getFillColor", getterParaTypes);
            } catch (Throwable excep) {
                handleException(excep);
                getter = findMethod(getBeanClass(), "getFillColor", 0);
            }
            Method setter = null;
            try {
                Class[] setterParaTypes = new Class[1];
                Class setterParaCls = null;
                // Hits the cache when colorPropertyDescriptor has already run.
                // getPropertyDescriptors calls color before fillColor, so on that path Color is
                // loaded once.
                if ((setterParaCls = colorClass) == null) {
                    try {
                        setterParaCls = Class.forName("java.awt.Color");
                    } catch (ClassNotFoundException excep) {
                        throw new NoClassDefFoundError(excep.getMessage());
                    }
                    colorClass = setterParaCls;
                }
                setterParaTypes[0] = setterParaCls;
                setter = getBeanClass().getMethod("setFillColor", setterParaTypes);
            } catch (Throwable excep) {
                handleException(excep);
                setter = findMethod(getBeanClass(), "setFillColor", 1);
            }
            // Falls back to the name-only constructor when the resolved getter and setter are
            // missing or disagree in type.
            pd = new java.beans.PropertyDescriptor("fillColor", getter, setter);
        } catch (Throwable excep) {
            handleException(excep);
            pd = new java.beans.PropertyDescriptor("fillColor", getBeanClass());
        }
        pd.setBound(true);
        pd.setPropertyEditorClass(Class.forName("jive.beans2D.editors.JvColorEditor2D"));
        // The display name and short description apply only if the 2D color editor loaded.
        pd.setDisplayName("Fill color");
        pd.setShortDescription("Fill color");
    } catch (Throwable excep) {
        handleException(excep);
    }
    return pd;
}

/**
 * Looks for a public method with the given name and parameter count in the class specified.
 */
public static Method findMethod(Class cls, String methodName, int parameterCount) {
    try {
        // getMethods returns only public methods, including inherited ones. A protected or private
        // accessor with the right name is never found.
        Method methods[] = cls.getMethods();
        Method m;
        for (int i = 0; i < methods.length; i++) {
            // Checks the parameter count first, so the name is compared only for methods of the
            // right arity. For example, with parameterCount 1, getColor() is skipped before its
            // name is examined.
            if ((m = methods[i]).getParameterTypes().length != parameterCount) continue;
            // The first match wins. With setX(double) and setX(int) both public, the result
            // depends on getMethods order, which the platform does not fix.
            if (m.getName().equals(methodName)) return m;
        }
    } catch (Throwable exc) {
    }
    // Returns null when no method matches or when reflection threw, such as an NPE on a null cls
    // that the empty catch swallowed.
    return null;
}

/**
 * Hands the Introspector the superclass's BeanInfo, so members declared there can be merged with
 * the ones described here.
 */
public java.beans.BeanInfo[] getAdditionalBeanInfo() {
    java.beans.BeanInfo bi = null;
    Class cls = null;
    try {
        // Goes through getBeanDescriptor. If that returned null, the resulting
        // NullPointerException is caught and the method returns null, adding no extra BeanInfo.
        cls = getBeanDescriptor().getBeanClass().getSuperclass();
    } catch (Throwable e) {
        return null;
    }
    try {
        // An IntrospectionException leaves bi null, which makes the method return null rather than
        // an empty array.
        bi = java.beans.Introspector.getBeanInfo(cls);
    } catch (java.beans.IntrospectionException e) {
    }
    if (bi != null) {
        // Always a one-element array when the superclass introspected successfully.
        java.beans.BeanInfo[] bis = new java.beans.BeanInfo[1];
        bis[0] = bi;
        return bis;
    }
    return null;
}

/**
 * Bean: Retrieves the bean class.
 */
public static Class getBeanClass() {
    // Checks the shared cache first, so repeated calls from the property builders load the class
    // at most once while the field stays set.
    Class typeCls = arcWidgetClass;
    if (typeCls == null) {
        try {
            typeCls = Class.forName("jive.widgets.JvArcWidget");
        } catch (ClassNotFoundException excep) {
            // Not caught here. Inside the property builders this Error is trapped by their
            // Throwable catches, so a missing bean class yields null or partial descriptors rather
            // than a thrown error.
            throw new NoClassDefFoundError(excep.getMessage());
        }
        arcWidgetClass = typeCls;
    }
    return typeCls;
}

/**
 * Bean: Retrieves the bean class name.
 */
public static String getBeanClassName() {
    // Returns the literal name without loading the class. It matches the name given to
    // Class.forName in getBeanClass.
    return "jive.widgets.JvArcWidget";
}

public java.beans.BeanDescriptor getBeanDescriptor() {
    java.beans.BeanDescriptor bd = null;
    try {
        // Repeats getBeanClass's lazy load inline and shares the same cache field. Either method
        // can be the first to fill it.
        Class cls = arcWidgetClass;
        if (cls == null) {
            try {
                cls = Class.forName("jive.widgets.JvArcWidget");
            } catch (ClassNotFoundException excep) {
                throw new NoClassDefFoundError(excep.getMessage());
            }
            arcWidgetClass = cls;
        }
        // Binds the descriptor to the loaded widget class.
        bd = new java.beans.BeanDescriptor(cls);
        bd.setDisplayName("Arc");
        bd.setShortDescription("Arc widget");
    } catch (Throwable e) {
    }
    // Null when loading the class or building the descriptor threw. getAdditionalBeanInfo depends
    // on this and returns null in that case.
    return bd;
}

public java.beans.EventSetDescriptor[] getEventSetDescriptors() {
    java.beans.EventSetDescriptor[] eventSetDescriptors = null;
    try {
        // An empty array, not null. The Introspector treats null as "discover events by
        // reflection" and an empty array as "this bean has no event sets".
        eventSetDescriptors = new java.beans.EventSetDescriptor[0];
    } catch (Throwable excep) {
        handleException(excep);
    }
    return eventSetDescriptors;
}

public Image getIcon(int iconKind) {
    Image img = null;
    // The four checks are independent. Each kind matches at most one constant, and an unmatched
    // kind leaves img null, meaning no icon. The leading slash makes loadImage resolve the path
    // from the classpath root.
    if (iconKind == BeanInfo.ICON_COLOR_16x16) img = loadImage("/jive/widgets/JvAcrWidgetColor16.gif");
    if (iconKind == BeanInfo.ICON_MONO_16x16) img = loadImage("/jive/widgets/JvAcrWidgetMono16.gif");
    if (iconKind == BeanInfo.ICON_COLOR_32x32) img = loadImage("/jive/widgets/JvAcrWidgetColor32.gif");
    if (iconKind == BeanInfo.ICON_MONO_32x32) img = loadImage("/jive/widgets/JvAcrWidgetMono32.gif");
    return img;
}

public java.beans.MethodDescriptor[] getMethodDescriptors() {
    java.beans.MethodDescriptor[] methodDescriptors = null;
    try {
        // Empty rather than null, so the Introspector reports no methods for this class. The null
        // value would instead trigger reflective discovery.
        methodDescriptors = new java.beans.MethodDescriptor[0];
    } catch (Throwable excep) {
        handleException(excep);
    }
    return methodDescriptors;
}

public java.beans.PropertyDescriptor[] getPropertyDescriptors() {
    java.beans.PropertyDescriptor[] propertyDescriptors = null;
    try {
        // Array order follows this list. Each builder traps its own failures and returns null, so
        // a failed property appears as a null element rather than being dropped.
        propertyDescriptors = new java.beans.PropertyDescriptor[]{
            
            arcAnglePropertyDescriptor(), borderWidthPropertyDescriptor(), colorPropertyDescriptor(), fillColorPropertyDescriptor(), heightPropertyDescriptor(), hintPropertyDescriptor(), infoBusNamePropertyDescriptor(), inputCenterPropertyDescriptor(), namePropertyDescriptor(), outputMouseClickPropertyDescriptor(), startAnglePropertyDescriptor(), visiblePropertyDescriptor(), widthPropertyDescriptor(), xPropertyDescriptor(), yPropertyDescriptor()};
    } catch (Throwable excep) {
        // Reached only if an exception escapes the builders or the array creation, which their own
        // catches make unlikely. The method then returns null.
        handleException(excep);
    }
    return propertyDescriptors;
}

// Exceptions during introspection are ignored.
private void handleException(Throwable e) {
}

/**
 * property "height".
 */
public java.beans.PropertyDescriptor heightPropertyDescriptor() {
    java.beans.PropertyDescriptor pd = null;
    try {
        try {
            Method getter = null;
            try {
                Class[] getterParaTypes = {};
                // Same lookup as arcAngle. The getter is resolved on the widget class, and any
                // public inherited getHeight also counts.
                getter = getBeanClass().getMethod("getHeight", getterParaTypes);
            } catch (Throwable excep) {
                handleException(excep);
                getter = findMethod(getBeanClass(), "getHeight", 0);
            }
            Method setter = null;
            try {
                Class[] setterParaTypes = {double.class};
                setter = getBeanClass().getMethod("setHeight", setterParaTypes);
            } catch (Throwable excep) {
                handleException(excep);
                setter = findMethod(getBeanClass(), "setHeight", 1);
            }
            pd = new java.beans.PropertyDescriptor("height", getter, setter);
        } catch (Throwable excep) {
            handleException(excep);
            pd = new java.beans.PropertyDescriptor("height", getBeanClass());
        }
        pd.setBound(true);
        // height has no short description, so only the bound flag and the editor are set.
        pd.setPropertyEditorClass(Class.forName("jive.beans.editors.JvDoubleEditor"));
    } catch (Throwable excep) {
        handleException(excep);
    }
    return pd;
}

/**
 * property "hint".
 */
public java.beans.PropertyDescriptor hintPropertyDescriptor() {
    java.beans.PropertyDescriptor pd = null;
    try {
        try {
            Method getter = null;
            try {
                Class[] getterParaTypes = {};
                getter = getBeanClass().getMethod("getHint", getterParaTypes);
            } catch (Throwable excep) {
                handleException(excep);
                getter = findMethod(getBeanClass(), "getHint", 0);
            }
            Method setter = null;
            try {
                Class[] setterParaTypes = new Class[1];
                Class setterParaCls = null;
                // On the usual getPropertyDescriptors order, this is the first lookup to fill the
                // String cache.
                if ((setterParaCls = stringClass) == null) {
                    try {
                        setterParaCls = Class.forName("java.lang.String");
                    } catch (ClassNotFoundException excep) {
                        throw new NoClassDefFoundError(excep.getMessage());
                    }
                    stringClass = setterParaCls;
                }
                setterParaTypes[0] = setterParaCls;
                setter = getBeanClass().getMethod("setHint", setterParaTypes);
            } catch (Throwable excep) {
                handleException(excep);
                setter = findMethod(getBeanClass(), "setHint", 1);
            }
            pd = new java.beans.PropertyDescriptor("hint", getter, setter);
        } catch (Throwable excep) {
            handleException(excep);
            pd = new java.beans.PropertyDescriptor("hint", getBeanClass());
        }
        pd.setBound(true);
        // The free-text hint is edited with the string editor.
        pd.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));
    } catch (Throwable excep) {
        handleException(excep);
    }
    return pd;
}

/**
 * property "infoBusName".
 */
public java.beans.PropertyDescriptor infoBusNamePropertyDescriptor() {
    java.beans.PropertyDescriptor pd = null;
    try {
        try {
            Method getter = null;
            try {
                Class[] getterParaTypes = {};
                getter = getBeanClass().getMethod("getInfoBusName", getterParaTypes);
            } catch (Throwable excep) {
                handleException(excep);
                // A zero-parameter getInfoBusName with any return type qualifies here.
                getter = findMethod(getBeanClass(), "getInfoBusName", 0);
            }
            Method setter = null;
            try {
                Class[] setterParaTypes = new Class[1];
                Class setterParaCls = null;
                if ((setterParaCls = stringClass) == null) {
                    try {
                        setterParaCls = Class.forName("java.lang.String");
                    } catch (ClassNotFoundException excep) {
                        throw new NoClassDefFoundError(excep.getMessage());
                    }
                    stringClass = setterParaCls;
                }
                setterParaTypes[0] = setterParaCls;
                setter = getBeanClass().getMethod("setInfoBusName", setterParaTypes);
            } catch (Throwable excep) {
                handleException(excep);
                setter = findMethod(getBeanClass(), "setInfoBusName", 1);
            }
            pd = new java.beans.PropertyDescriptor("infoBusName", getter, setter);
        } catch (Throwable excep) {
            handleException(excep);
            pd = new java.beans.PropertyDescriptor("infoBusName", getBeanClass());
        }
        pd.setBound(true);
        pd.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));
        // Marks the property as expert, so tools can hide it outside an expert view. It is set
        // only if the string editor class loaded.
        pd.setExpert(true);
    } catch (Throwable excep) {
        handleException(excep);
    }
    return pd;
}

/**
 * property "inputCenter".
 */
public java.beans.PropertyDescriptor inputCenterPropertyDescriptor() {
    java.beans.PropertyDescriptor pd = null;
    try {
        try {
            Method getter = null;
            try {
                Class[] getterParaTypes = {};
                getter = getBeanClass().getMethod("getInputCenter", getterParaTypes);
            } catch (Throwable excep) {
                handleException(excep);
                getter = findMethod(getBeanClass(), "getInputCenter", 0);
            }
            Method setter = null;
            try {
                Class[] setterParaTypes = new Class[1];
                Class setterParaCls = null;
                if ((setterParaCls = stringClass) == null) {
                    try {
                        setterParaCls = Class.forName("java.lang.String");
                    } catch (ClassNotFoundException excep) {
                        throw new NoClassDefFoundError(excep.getMessage());
                    }
                    stringClass = setterParaCls;
                }
                setterParaTypes[0] = setterParaCls;
                // The setter must take a String exactly. Otherwise findMethod accepts any
                // one-argument setInputCenter.
                setter = getBeanClass().getMethod("setInputCenter", setterParaTypes);
            } catch (Throwable excep) {
                handleException(excep);
                setter = findMethod(getBeanClass(), "setInputCenter", 1);
            }
            pd = new java.beans.PropertyDescriptor("inputCenter", getter, setter);
        } catch (Throwable excep) {
            handleException(excep);
            pd = new java.beans.PropertyDescriptor("inputCenter", getBeanClass());
        }
        pd.setBound(true);
        pd.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));
        // The value is edited as text, while the description states that it carries a POINT type.
        pd.setShortDescription("input value of center point ( type : POINT) ");
        // Marked expert like the other input and output channel properties.
        pd.setExpert(true);
    } catch (Throwable excep) {
        handleException(excep);
    }
    return pd;
}

/**
 * property "name".
 */
public java.beans.PropertyDescriptor namePropertyDescriptor() {
    java.beans.PropertyDescriptor pd = null;
    try {
        try {
            Method getter = null;
            try {
                Class[] getterParaTypes = {};
                // Resolves getName on the widget class, including a public getName it inherits.
                getter = getBeanClass().getMethod("getName", getterParaTypes);
            } catch (Throwable excep) {
                handleException(excep);
                getter = findMethod(getBeanClass(), "getName", 0);
            }
            Method setter = null;
            try {
                Class[] setterParaTypes = new Class[1];
                Class setterParaCls = null;
                if ((setterParaCls = stringClass) == null) {
                    try {
                        setterParaCls = Class.forName("java.lang.String");
                    } catch (ClassNotFoundException excep) {
                        throw new NoClassDefFoundError(excep.getMessage());
                    }
                    stringClass = setterParaCls;
                }
                setterParaTypes[0] = setterParaCls;
                setter = getBeanClass().getMethod("setName", setterParaTypes);
            } catch (Throwable excep) {
                handleException(excep);
                setter = findMethod(getBeanClass(), "setName", 1);
            }
            pd = new java.beans.PropertyDescriptor("name", getter, setter);
        } catch (Throwable excep) {
            handleException(excep);
            pd = new java.beans.PropertyDescriptor("name", getBeanClass());
        }
        pd.setBound(true);
        // name uses the string editor and sets no description, display name or expert flag.
        pd.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));
    } catch (Throwable excep) {
        handleException(excep);
    }
    return pd;
}

/**
 * property "outputMouseClick".
 */
public java.beans.PropertyDescriptor outputMouseClickPropertyDescriptor() {
    java.beans.PropertyDescriptor pd = null;
    try {
        try {
            Method getter = null;
            try {
                Class[] getterParaTypes = {};
                getter = getBeanClass().getMethod("getOutputMouseClick", getterParaTypes);
            } catch (Throwable excep) {
                handleException(excep);
                getter = findMethod(getBeanClass(), "getOutputMouseClick", 0);
            }
            Method setter = null;
            try {
                Class[] setterParaTypes = new Class[1];
                Class setterParaCls = null;
                if ((setterParaCls = stringClass) == null) {
                    try {
                        setterParaCls = Class.forName("java.lang.String");
                    } catch (ClassNotFoundException excep) {
                        throw new NoClassDefFoundError(excep.getMessage());
                    }
                    stringClass = setterParaCls;
                }
                setterParaTypes[0] = setterParaCls;
                // Looks up setOutputMouseClick(String), even though the description says the event
                // value is BOOLEAN.
                setter = getBeanClass().getMethod("setOutputMouseClick", setterParaTypes);
            } catch (Throwable excep) {
                handleException(excep);
                setter = findMethod(getBeanClass(), "setOutputMouseClick", 1);
            }
            pd = new java.beans.PropertyDescriptor("outputMouseClick", getter, setter);
        } catch (Throwable excep) {
            handleException(excep);
            pd = new java.beans.PropertyDescriptor("outputMouseClick", getBeanClass());
        }
        pd.setBound(true);
        pd.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));
        pd.setShortDescription("output value for MouseClick event (type : BOOLEAN)");
        // Expert, like infoBusName and inputCenter.
        pd.setExpert(true);
    } catch (Throwable excep) {
        handleException(excep);
    }
    return pd;
}

/**
 * property "startAngle".
 */
public java.beans.PropertyDescriptor startAnglePropertyDescriptor() {
    java.beans.PropertyDescriptor pd = null;
    try {
        try {
            Method getter = null;
            try {
                Class[] getterParaTypes = {};
                getter = getBeanClass().getMethod("getStartAngle", getterParaTypes);
            } catch (Throwable excep) {
                handleException(excep);
                getter = findMethod(getBeanClass(), "getStartAngle", 0);
            }
            Method setter = null;
            try {
                Class[] setterParaTypes = {double.class};
                // Same primitive-double setter lookup as arcAngle.
                setter = getBeanClass().getMethod("setStartAngle", setterParaTypes);
            } catch (Throwable excep) {
                handleException(excep);
                setter = findMethod(getBeanClass(), "setStartAngle", 1);
            }
            pd = new java.beans.PropertyDescriptor("startAngle", getter, setter);
        } catch (Throwable excep) {
            handleException(excep);
            pd = new java.beans.PropertyDescriptor("startAngle", getBeanClass());
        }
        // Unlike the other properties here, no setBound call is made, so this descriptor keeps
        // PropertyDescriptor's default of not bound.
        pd.setPropertyEditorClass(Class.forName("jive.beans.editors.JvDoubleEditor"));
        pd.setShortDescription("Start angle of the arc");
    } catch (Throwable excep) {
        handleException(excep);
    }
    return pd;
}

/**
 * property "visible".
 */
public java.beans.PropertyDescriptor visiblePropertyDescriptor() {
    java.beans.PropertyDescriptor pd = null;
    try {
        try {
            Method getter = null;
            try {
                Class[] getterParaTypes = {};
                // The exact lookup looks for getVisible. The name-only constructor below would
                // also accept isVisible for a boolean.
                getter = getBeanClass().getMethod("getVisible", getterParaTypes);
            } catch (Throwable excep) {
                handleException(excep);
                getter = findMethod(getBeanClass(), "getVisible", 0);
            }
            Method setter = null;
            try {
                // The setter must take a primitive boolean. A setVisible(Boolean) is found only by
                // findMethod.
                Class[] setterParaTypes = {boolean.class};
                setter = getBeanClass().getMethod("setVisible", setterParaTypes);
            } catch (Throwable excep) {
                handleException(excep);
                setter = findMethod(getBeanClass(), "setVisible", 1);
            }
            pd = new java.beans.PropertyDescriptor("visible", getter, setter);
        } catch (Throwable excep) {
            handleException(excep);
            pd = new java.beans.PropertyDescriptor("visible", getBeanClass());
        }
        pd.setBound(true);
        // The boolean property uses the dedicated boolean editor.
        pd.setPropertyEditorClass(Class.forName("jive.beans.editors.JvBoolEditor"));
    } catch (Throwable excep) {
        handleException(excep);
    }
    return pd;
}

/**
 * property "width".
 */
public java.beans.PropertyDescriptor widthPropertyDescriptor() {
    java.beans.PropertyDescriptor pd = null;
    try {
        try {
            Method getter = null;
            try {
                Class[] getterParaTypes = {};
                getter = getBeanClass().getMethod("getWidth", getterParaTypes);
            } catch (Throwable excep) {
                handleException(excep);
                getter = findMethod(getBeanClass(), "getWidth", 0);
            }
            Method setter = null;
            try {
                // Same resolution as the other geometric properties: a primitive double setter
                // first, then a name-and-arity match.
                Class[] setterParaTypes = {double.class};
                setter = getBeanClass().getMethod("setWidth", setterParaTypes);
            } catch (Throwable excep) {
                handleException(excep);
                setter = findMethod(getBeanClass(), "setWidth", 1);
            }
            pd = new java.beans.PropertyDescriptor("width", getter, setter);
        } catch (Throwable excep) {
            handleException(excep);
            pd = new java.beans.PropertyDescriptor("width", getBeanClass());
        }
        pd.setBound(true);
        // Bound, with the double editor and no description.
        pd.setPropertyEditorClass(Class.forName("jive.beans.editors.JvDoubleEditor"));
    } catch (Throwable excep) {
        handleException(excep);
    }
    return pd;
}

/**
 * property "x".
 */
public java.beans.PropertyDescriptor xPropertyDescriptor() {
    java.beans.PropertyDescriptor pd = null;
    try {
        try {
            Method getter = null;
            try {
                Class[] getterParaTypes = {};
                getter = getBeanClass().getMethod("getX", getterParaTypes);
            } catch (Throwable excep) {
                handleException(excep);
                getter = findMethod(getBeanClass(), "getX", 0);
            }
            Method setter = null;
            try {
                // setX(double) is looked up exactly. Another public one-argument setX is reached
                // only through findMethod.
                Class[] setterParaTypes = {double.class};
                setter = getBeanClass().getMethod("setX", setterParaTypes);
            } catch (Throwable excep) {
                handleException(excep);
                setter = findMethod(getBeanClass(), "setX", 1);
            }
            pd = new java.beans.PropertyDescriptor("x", getter, setter);
        } catch (Throwable excep) {
            handleException(excep);
            pd = new java.beans.PropertyDescriptor("x", getBeanClass());
        }
        pd.setBound(true);
        pd.setPropertyEditorClass(Class.forName("jive.beans.editors.JvDoubleEditor"));
    } catch (Throwable excep) {
        handleException(excep);
    }
    return pd;
}

/**
 * property "y".
 */
public java.beans.PropertyDescriptor yPropertyDescriptor() {
    java.beans.PropertyDescriptor pd = null;
    try {
        try {
            Method getter = null;
            try {
                Class[] getterParaTypes = {};
                getter = getBeanClass().getMethod("getY", getterParaTypes);
            } catch (Throwable excep) {
                handleException(excep);
                getter = findMethod(getBeanClass(), "getY", 0);
            }
            Method setter = null;
            try {
                Class[] setterParaTypes = {double.class};
                // setY(double) is looked up exactly, with findMethod as the fallback for other
                // parameter types.
                setter = getBeanClass().getMethod("setY", setterParaTypes);
            } catch (Throwable excep) {
                handleException(excep);
                setter = findMethod(getBeanClass(), "setY", 1);
            }
            pd = new java.beans.PropertyDescriptor("y", getter, setter);
        } catch (Throwable excep) {
            handleException(excep);
            pd = new java.beans.PropertyDescriptor("y", getBeanClass());
        }
        pd.setBound(true);
        // The y editor matches x, width and height. If the editor class is missing, only the bound
        // flag set just above remains.
        pd.setPropertyEditorClass(Class.forName("jive.beans.editors.JvDoubleEditor"));
    } catch (Throwable excep) {
        handleException(excep);
    }
    return pd;
}

}
