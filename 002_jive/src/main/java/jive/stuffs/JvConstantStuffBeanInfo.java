/*
 * Describes JvConstantStuff to the JavaBeans Introspector and builder tools: a display name,
 * icons, six property descriptors with their editors, and the superclass's BeanInfo as additional
 * info. Each property descriptor method follows one path: look up the exact public getter and
 * setter by reflection, fall back to a name-and-arity search with findMethod, and finally let
 * PropertyDescriptor find accessors by naming convention. The bean class and String class are
 * loaded by name once and cached in static fields that all methods share. Errors go to
 * handleException, which drops them, so a failed step yields a fallback or null instead of an
 * exception.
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

public class JvConstantStuffBeanInfo extends SimpleBeanInfo {

    /**
     * Filled lazily by getBeanClass or getBeanDescriptor; stringClass is filled on first need by
     * the setter lookups.
     */
    static Class constantStuffClass;
    static Class stringClass;


public PropertyDescriptor
        activePropertyDescriptor () {
    PropertyDescriptor pd_active = null;
    try {
        try {
            java.lang.reflect.Method getter      = null;
            java.lang.reflect.Method setter      = null;
            // Property active, of type boolean
            try {
                Class[] param = new Class[] {};
                // getMethod needs the exact parameter types, and for a getter that is an empty
                // array.
                getter = getBeanClass().getMethod(
                        "getActive", param);
                } catch (Throwable exc) {
                handleException (exc);
                // Matches by name and argument count alone, so the accessor can still be found
                // when the exact-type lookup fails.
                getter = findMethod(getBeanClass(), "getActive", 0);
                }
            try {
                Class[] param = new Class[] {boolean.class};
                setter = getBeanClass().getMethod(
                        "setActive",  param);
                } catch (Throwable exc) {
                handleException (exc);
                setter = findMethod(getBeanClass(), "setActive", 1);
                }
            // Either accessor may be null here; if the constructor rejects the pair, the catch
            // below retries with convention-based lookup.
            pd_active = new PropertyDescriptor("active", getter, setter);
            } catch (Throwable exc) {
            handleException (exc);
            // This constructor looks for isActive or getActive and for setActive on the bean class
            // and throws if they are absent, which leaves pd_active null.
            pd_active = new PropertyDescriptor("active", getBeanClass());
            }
        // Bound is set before the editor class is loaded, so if that class is missing the
        // descriptor keeps its bound flag but loses the short description set after it.
        pd_active.setBound(true);
        pd_active.setPropertyEditorClass(Class.forName("jive.beans.editors.JvBoolEditor"));
        pd_active.setShortDescription("If Active then value will be copied into outputValue port");
        } catch (Throwable exc) {
        handleException (exc);
        }
    return pd_active;
    }

public static Method
        findMethod (Class clz, String name, int argCount) {
    try {
        Method methods[] = clz.getMethods();
        for (int i = 0; i < methods.length; i++) {
            Method md = methods[i];
            Class[]  pt = md.getParameterTypes();
            if (pt.length == argCount  &&  md.getName().equals(name))
                return md;
            }
        } catch (Throwable exc) {
        }
    return null;
    }

public BeanInfo[] getAdditionalBeanInfo () {
    Class superClz = null;
    try {
        // getBeanDescriptor can return null, in which case this call throws and the method returns
        // null.
        superClz = getBeanDescriptor().getBeanClass().getSuperclass();
        } catch (Throwable exc) {
        return null;
        }
    BeanInfo superBi = null;
    try {
        // Supplying the superclass's BeanInfo lets the Introspector add the superclass's features
        // to those listed here.
        superBi = Introspector.getBeanInfo(superClz);
        } catch (IntrospectionException exc) {
        superBi = null;
        }
    return (superBi!=null ?
            new BeanInfo[] {superBi} :
            null);
    }

public static Class
        getBeanClass () {
    // Cached after the first load; a missing class becomes NoClassDefFoundError, which, unlike
    // errors elsewhere in this class, reaches the caller.
    Class cz = constantStuffClass;
    if (cz==null) {
        try {
            cz = Class.forName("jive.stuffs.JvConstantStuff");
            } catch (ClassNotFoundException exc) {
            throw new NoClassDefFoundError(exc.getMessage());
            }
        constantStuffClass = cz;
        }
    return cz;
    }

public static String
        getBeanClassName () {
    return "jive.stuffs.JvConstantStuff";
    }

public BeanDescriptor
        getBeanDescriptor () {
    BeanDescriptor bd = null;
    try {
        // Repeats getBeanClass's caching inline; here the NoClassDefFoundError is caught below and
        // the method returns null.
        Class cz = constantStuffClass;
        if (cz==null) {
            try {
                cz = Class.forName("jive.stuffs.JvConstantStuff");
                } catch (ClassNotFoundException exc) {
                throw new NoClassDefFoundError(exc.getMessage());
                }
            constantStuffClass = cz;
            }
        bd = new BeanDescriptor(cz);
        bd.setDisplayName("Constant");
        bd.setShortDescription("Constant stuff");
        } catch (Throwable exc) {
        ;
        }
    return bd;
    }

public EventSetDescriptor[]
        getEventSetDescriptors () {
    try {
        // An empty array, unlike null, tells the Introspector to take no event sets from this
        // BeanInfo instead of finding them by reflection.
        EventSetDescriptor[] esda = {
                };
        return esda;
        } catch (Throwable exc) {
        handleException (exc);
        return null;
        }
    }

public java.awt.Image
        getIcon (int iconKind) {
    java.awt.Image image16Color = null;
    java.awt.Image image16Mono = null;
    java.awt.Image image32Color = null;
    java.awt.Image image32Mono = null;
    // Each supported kind loads its own GIF from the classpath through SimpleBeanInfo.loadImage,
    // which gives null if the resource cannot be read; any other kind returns null.
    if (iconKind == BeanInfo.ICON_COLOR_16x16) {
        image16Color = loadImage ("/jive/stuffs/JvConstantStuffColor16.gif");
        return image16Color;
        }
    if (iconKind == BeanInfo.ICON_MONO_16x16) {
        image16Mono = loadImage ("/jive/stuffs/JvConstantStuffMono16.gif");
        return image16Mono;
        }
    if (iconKind == BeanInfo.ICON_COLOR_32x32) {
        image32Color = loadImage ("/jive/stuffs/JvConstantStuffColor32.gif");
        return image32Color;
        }
    if (iconKind == BeanInfo.ICON_MONO_32x32) {
        image32Mono = loadImage ("/jive/stuffs/JvConstantStuffMono32.gif");
        return image32Mono;
        }
    return null;
    }

public MethodDescriptor[]
        getMethodDescriptors () {
    try {
        // As with event sets, an empty array declares no methods here rather than deferring to
        // reflection.
        MethodDescriptor[] mda = {
                };
        return mda;
        } catch (Throwable exc) {
        handleException (exc);
        return null;
        }
    }

public PropertyDescriptor[]
        getPropertyDescriptors () {
    try {
        // Each entry comes from one descriptor method and is null if that method failed at every
        // step.
        PropertyDescriptor[] pds = {
                activePropertyDescriptor (),
                infoBusNamePropertyDescriptor (),
                inputActiveTriggerPropertyDescriptor (),
                namePropertyDescriptor (),
                outputValuePropertyDescriptor (),
                valuePropertyDescriptor ()
                };
        return pds;
        } catch (Throwable exc) {
        handleException (exc);
        return null;
        }
    }

/**
 * Discards every throwable passed in, so callers continue down their fallback path.
 */
private void
        handleException (Throwable exc) {
    // Empty implementation
    }

public PropertyDescriptor
        infoBusNamePropertyDescriptor () {
    PropertyDescriptor pd_infoBusName = null;
    try {
        try {
            java.lang.reflect.Method getter      = null;
            java.lang.reflect.Method setter      = null;
            // Property infoBusName, of type String
            try {
                Class[] param = new Class[] {};
                getter = getBeanClass().getMethod(
                        "getInfoBusName", param);
                } catch (Throwable exc) {
                handleException (exc);
                getter = findMethod(getBeanClass(), "getInfoBusName", 0);
                }
            try {
                // The String class is loaded by name once and kept in stringClass for the other
                // setter lookups.
                Class[] param = new Class[] {
                        (stringClass!=null ?
                        stringClass :
                        (stringClass=Class.forName("java.lang.String")))
                        };
                setter = getBeanClass().getMethod(
                        "setInfoBusName",  param);
                } catch (Throwable exc) {
                handleException (exc);
                setter = findMethod(getBeanClass(), "setInfoBusName", 1);
                }
            pd_infoBusName = new PropertyDescriptor("infoBusName", getter, setter);
            } catch (Throwable exc) {
            handleException (exc);
            pd_infoBusName = new PropertyDescriptor("infoBusName", getBeanClass());
            }
        pd_infoBusName.setBound(true);
        pd_infoBusName.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));
        // Expert properties are usually hidden by builder tools unless advanced settings are
        // requested.
        pd_infoBusName.setExpert(true);
        } catch (Throwable exc) {
        handleException (exc);
        }
    return pd_infoBusName;
    }

public PropertyDescriptor
        inputActiveTriggerPropertyDescriptor () {
    PropertyDescriptor pd_inputActiveTrigger = null;
    try {
        try {
            java.lang.reflect.Method getter      = null;
            java.lang.reflect.Method setter      = null;
            // Property inputActiveTrigger, of type String
            try {
                Class[] param = new Class[] {};
                getter = getBeanClass().getMethod(
                        "getInputActiveTrigger", param);
                } catch (Throwable exc) {
                handleException (exc);
                getter = findMethod(getBeanClass(), "getInputActiveTrigger", 0);
                }
            try {
                Class[] param = new Class[] {
                        (stringClass!=null ?
                        stringClass :
                        (stringClass=Class.forName("java.lang.String")))
                        };
                setter = getBeanClass().getMethod(
                        "setInputActiveTrigger",  param);
                } catch (Throwable exc) {
                handleException (exc);
                setter = findMethod(getBeanClass(), "setInputActiveTrigger", 1);
                }
            pd_inputActiveTrigger = new PropertyDescriptor("inputActiveTrigger", getter, setter);
            } catch (Throwable exc) {
            handleException (exc);
            pd_inputActiveTrigger = new PropertyDescriptor("inputActiveTrigger", getBeanClass());
            }
        // Unlike the other descriptors, no bound flag is set here; the property is marked expert
        // below.
        pd_inputActiveTrigger.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));
        pd_inputActiveTrigger.setShortDescription("Input value for Active state (type : BOOLEAN)");
        pd_inputActiveTrigger.setExpert(true);
        } catch (Throwable exc) {
        handleException (exc);
        }
    return pd_inputActiveTrigger;
    }

public PropertyDescriptor
        namePropertyDescriptor () {
    PropertyDescriptor pd_name = null;
    try {
        try {
            java.lang.reflect.Method getter      = null;
            java.lang.reflect.Method setter      = null;
            // Property name, of type String
            try {
                Class[] param = new Class[] {};
                getter = getBeanClass().getMethod(
                        "getName", param);
                } catch (Throwable exc) {
                handleException (exc);
                getter = findMethod(getBeanClass(), "getName", 0);
                }
            try {
                Class[] param = new Class[] {
                        (stringClass!=null ?
                        stringClass :
                        (stringClass=Class.forName("java.lang.String")))
                        };
                setter = getBeanClass().getMethod(
                        "setName",  param);
                } catch (Throwable exc) {
                handleException (exc);
                setter = findMethod(getBeanClass(), "setName", 1);
                }
            pd_name = new PropertyDescriptor("name", getter, setter);
            } catch (Throwable exc) {
            handleException (exc);
            pd_name = new PropertyDescriptor("name", getBeanClass());
            }
        pd_name.setBound(true);
        // Name is not marked expert, so it stays in the basic property list.
        pd_name.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));
        } catch (Throwable exc) {
        handleException (exc);
        }
    return pd_name;
    }

public PropertyDescriptor
        outputValuePropertyDescriptor () {
    PropertyDescriptor pd_outputValue = null;
    try {
        try {
            java.lang.reflect.Method getter      = null;
            java.lang.reflect.Method setter      = null;
            // Property outputValue, of type String
            try {
                Class[] param = new Class[] {};
                getter = getBeanClass().getMethod(
                        "getOutputValue", param);
                } catch (Throwable exc) {
                handleException (exc);
                getter = findMethod(getBeanClass(), "getOutputValue", 0);
                }
            try {
                Class[] param = new Class[] {
                        (stringClass!=null ?
                        stringClass :
                        (stringClass=Class.forName("java.lang.String")))
                        };
                setter = getBeanClass().getMethod(
                        "setOutputValue",  param);
                } catch (Throwable exc) {
                handleException (exc);
                setter = findMethod(getBeanClass(), "setOutputValue", 1);
                }
            pd_outputValue = new PropertyDescriptor("outputValue", getter, setter);
            } catch (Throwable exc) {
            handleException (exc);
            pd_outputValue = new PropertyDescriptor("outputValue", getBeanClass());
            }
        pd_outputValue.setBound(true);
        pd_outputValue.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));
        // The description tells users the named item carries a number, matching the Double values
        // flush writes to it.
        pd_outputValue.setShortDescription("Output value for constant (type : NUMBER)");
        pd_outputValue.setExpert(true);
        } catch (Throwable exc) {
        handleException (exc);
        }
    return pd_outputValue;
    }

public PropertyDescriptor
        valuePropertyDescriptor () {
    PropertyDescriptor pd_value = null;
    try {
        try {
            java.lang.reflect.Method getter      = null;
            java.lang.reflect.Method setter      = null;
            // Property value, of type double
            try {
                Class[] param = new Class[] {};
                getter = getBeanClass().getMethod(
                        "getValue", param);
                } catch (Throwable exc) {
                handleException (exc);
                getter = findMethod(getBeanClass(), "getValue", 0);
                }
            try {
                // double.class rather than Double, since setValue takes a primitive; a Double
                // lookup would fail and fall through to findMethod.
                Class[] param = new Class[] {double.class};
                setter = getBeanClass().getMethod(
                        "setValue",  param);
                } catch (Throwable exc) {
                handleException (exc);
                setter = findMethod(getBeanClass(), "setValue", 1);
                }
            pd_value = new PropertyDescriptor("value", getter, setter);
            } catch (Throwable exc) {
            handleException (exc);
            pd_value = new PropertyDescriptor("value", getBeanClass());
            }
        pd_value.setBound(true);
        // If JvDoubleEditor cannot be loaded, the catch below skips the description but the bound
        // flag set above remains.
        pd_value.setPropertyEditorClass(Class.forName("jive.beans.editors.JvDoubleEditor"));
        pd_value.setShortDescription("Value of the constant");
        } catch (Throwable exc) {
        handleException (exc);
        }
    return pd_value;
    }
}
