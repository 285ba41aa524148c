/*
 * Describes the JvMapContent2D bean to JavaBeans introspection: a bean descriptor with a display
 * name and short description, no event sets or methods, and seven bound properties, each with a
 * property editor class named by string. Every class is loaded by name through Class.forName. The
 * bean class and the Color, String and iJvScaleManager2D parameter classes are cached in static
 * fields on first use and shared by all instances. Each property builder first asks for the exact
 * public accessor, then falls back to a search by name and argument count with findMethod, then to
 * convention-based lookup. Failures at any stage go to handleException and end in a null or partly
 * configured descriptor rather than an exception.
 */
package jive.awt2D;

import java.beans.BeanDescriptor;
import java.beans.EventSetDescriptor;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;

public class JvMapContent2DBeanInfo extends SimpleBeanInfo {
    /**
     * Lazily filled caches of classes loaded by name; a null field means "not loaded yet", and the
     * first successful Class.forName stores its result for every later call.
     */
    static Class beanClass;
    static Class colorClass;
    static Class stringClass;
    static Class scaleManagerClass;

    public JvMapContent2DBeanInfo() {
    }

    /**
     * Resolves the bean class through the same lazy cache as getBeanClass, but catches any
     * Throwable itself. A failed load therefore returns null, while a failure after construction
     * would return the descriptor without its remaining settings.
     */
    public BeanDescriptor getBeanDescriptor() {
        BeanDescriptor bd = null;
        try {
            Class cls = beanClass;
            if (cls == null) {
                try {
                    cls = Class.forName("jive.awt2D.JvMapContent2D");
                } catch (ClassNotFoundException ex) {
                    // Turns the checked ClassNotFoundException into an Error so it can be thrown
                    // from a block that declares nothing; here the outer catch absorbs it.
                    throw new NoClassDefFoundError(ex.getMessage());
                }
                beanClass = cls;
            }
            bd = new BeanDescriptor(cls);
            bd.setDisplayName("Content");
            bd.setShortDescription("2D Content");
        } catch (Throwable th) {
        }
        return bd;
    }

    /**
     * Unlike getBeanDescriptor this does not catch the NoClassDefFoundError, so a missing bean
     * class reaches the caller; the property builders call it only inside their own try blocks.
     */
    public static Class getBeanClass() {
        Class cls = beanClass;
        if (cls == null) {
            try {
                cls = Class.forName("jive.awt2D.JvMapContent2D");
            } catch (ClassNotFoundException ex) {
                throw new NoClassDefFoundError(ex.getMessage());
            }
            beanClass = cls;
        }
        return cls;
    }

    /**
     * Gives the class name without loading the class.
     */
    public static String getBeanClassName() {
        return "jive.awt2D.JvMapContent2D";
    }

    /**
     * An empty array rather than null tells the Introspector that the bean has no event sets,
     * instead of asking it to find them by automatic analysis.
     */
    public EventSetDescriptor[] getEventSetDescriptors() {
        try {
            EventSetDescriptor[] esd = new EventSetDescriptor[]{};
            return esd;
        } catch (Throwable th) {
            handleException(th);
            return null;
        }
    }

    /**
     * Scans the public methods, inherited ones included, and returns the first whose name and
     * parameter count match; parameter types are ignored, so with two one-argument overloads the
     * result depends on the order getMethods reports. Returns null when nothing matches or when
     * anything throws, for example for a null class.
     */
    public static Method findMethod(Class cls, String methodName, int argCount) {
        try {
            Method methods[] = cls.getMethods();
            for (int i = 0; i < methods.length; i++) {
                if (methods[i].getParameterTypes().length == argCount && methods[i].getName().equals(methodName)) {
                    return methods[i];
                }
            }
        } catch (Throwable th) {
        }
        return null;
    }

    /**
     * As with event sets, the empty array declares no methods instead of leaving them to automatic
     * analysis.
     */
    public MethodDescriptor[] getMethodDescriptors() {
        try {
            MethodDescriptor[] mds = new MethodDescriptor[]{};
            return mds;
        } catch (Throwable th) {
            handleException(th);
            return null;
        }
    }

    /**
     * The builders catch everything themselves and return null on failure, so the array always has
     * seven slots but any of them may be null.
     */
    public PropertyDescriptor[] getPropertyDescriptors() {
        try {
            PropertyDescriptor[] pds = {
                    backgroundPropertyDescriptor(),
                    heightPropertyDescriptor(),
                    namePropertyDescriptor(),
                    nextURLPropertyDescriptor(),
                    scalePropertyDescriptor(),
                    titlePropertyDescriptor(),
                    widthPropertyDescriptor(),
            };
            return pds;
        } catch (Throwable th) {
            handleException(th);
            return null;
        }
    }

    /**
     * Every caught failure in this class is passed here; the body is empty, so those failures
     * leave no trace beyond the null or fallback results.
     */
    private void handleException(Throwable t) {
    }

    /**
     * Three fallbacks in order. The exact getMethod lookup wants the precise parameter types, and
     * on failure findMethod retries by name and argument count. If building from those methods
     * throws, for instance because getter and setter types disagree, the two-argument constructor
     * looks up accessors by naming convention. If that also throws, the outer catch leaves pd
     * null. Once pd exists it is marked bound before the editor class is loaded, so a missing
     * editor yields a bound descriptor without an editor.
     */
    public PropertyDescriptor backgroundPropertyDescriptor() {
        PropertyDescriptor pd = null;
        try {
            try {
                Method getter = null;
                Method setter = null;
                try {
                    Class[] attr = new Class[0];
                    getter = getBeanClass().getMethod("getBackground", attr);
                } catch (Throwable th) {
                    handleException(th);
                    getter = findMethod(getBeanClass(), "getBackground", 0);
                }
                try {
                    Class[] attr = new Class[1];
                    // The setter's parameter type is java.awt.Color, loaded once and cached in
                    // colorClass.
                    Class cls = colorClass;
                    if (cls == null) {
                        try {
                            cls = Class.forName("java.awt.Color");
                        } catch (ClassNotFoundException ex) {
                            throw new NoClassDefFoundError(ex.getMessage());
                        }
                        colorClass = cls;
                    }
                    attr[0] = cls;
                    setter = getBeanClass().getMethod("setBackground", attr);
                } catch (Throwable th) {
                    handleException(th);
                    setter = findMethod(getBeanClass(), "setBackground", 1);
                }
                // The constructor checks that the getter's return type and the setter's parameter
                // type agree and throws if they do not, which sends control to the
                // convention-based fallback.
                pd = new PropertyDescriptor("background", getter, setter);
            } catch (Throwable th) {
                handleException(th);
                pd = new PropertyDescriptor("background", getBeanClass());
            }
            // Marks the property as bound, which tells builder tools to expect a
            // PropertyChangeEvent when it changes.
            pd.setBound(true);
            // A ClassNotFoundException here skips to the outer catch, leaving the descriptor
            // returned but with no editor set.
            pd.setPropertyEditorClass(Class.forName("jive.beans2D.editors.JvColorEditor2D"));
        } catch (Throwable th) {
            handleException(th);
        }
        return pd;
    }

    /**
     * Same three-stage lookup as backgroundPropertyDescriptor, with a primitive double setter
     * parameter.
     */
    public PropertyDescriptor heightPropertyDescriptor() {
        PropertyDescriptor pd = null;
        try {
            try {
                Method getter = null;
                Method setter = null;
                try {
                    Class[] attr = new Class[0];
                    getter = getBeanClass().getMethod("getHeight", attr);
                } catch (Throwable th) {
                    handleException(th);
                    getter = findMethod(getBeanClass(), "getHeight", 0);
                }
                try {
                    Class[] attr = new Class[1];
                    // Double.TYPE is the primitive double, so the exact lookup matches only
                    // setHeight(double); a setHeight(Double) would be found only through the
                    // findMethod fallback.
                    Class cls = Double.TYPE;
                    attr[0] = cls;
                    setter = getBeanClass().getMethod("setHeight", attr);
                } catch (Throwable th) {
                    handleException(th);
                    setter = findMethod(getBeanClass(), "setHeight", 1);
                }
                pd = new PropertyDescriptor("height", getter, setter);
            } catch (Throwable th) {
                handleException(th);
                pd = new PropertyDescriptor("height", getBeanClass());
            }
            pd.setBound(true);
            pd.setPropertyEditorClass(Class.forName("jive.beans.editors.JvDoubleEditor"));
            // Set after the editor class is loaded, so if loading the editor throws, the short
            // description is skipped as well.
            pd.setShortDescription("page height");
        } catch (Throwable th) {
            handleException(th);
        }
        return pd;
    }

    /**
     * Same lookup sequence as the other builders, with the setter taking a String.
     */
    public PropertyDescriptor namePropertyDescriptor() {
        PropertyDescriptor pd = null;
        try {
            try {
                Method getter = null;
                Method setter = null;
                try {
                    Class[] attr = new Class[0];
                    getter = getBeanClass().getMethod("getName", attr);
                } catch (Throwable th) {
                    handleException(th);
                    getter = findMethod(getBeanClass(), "getName", 0);
                }
                try {
                    Class[] attr = new Class[1];
                    // Shares the stringClass cache with the nextURL and title builders; whichever
                    // runs first loads java.lang.String.
                    Class cls = stringClass;
                    if (cls == null) {
                        try {
                            cls = Class.forName("java.lang.String");
                        } catch (ClassNotFoundException ex) {
                            throw new NoClassDefFoundError(ex.getMessage());
                        }
                        stringClass = cls;
                    }
                    attr[0] = cls;
                    setter = getBeanClass().getMethod("setName", attr);
                } catch (Throwable th) {
                    handleException(th);
                    setter = findMethod(getBeanClass(), "setName", 1);
                }
                pd = new PropertyDescriptor("name", getter, setter);
            } catch (Throwable th) {
                handleException(th);
                pd = new PropertyDescriptor("name", getBeanClass());
            }
            pd.setBound(true);
            pd.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));
            pd.setShortDescription("name of object");
        } catch (Throwable th) {
            handleException(th);
        }
        return pd;
    }

    /**
     * Same lookup sequence with a String setter, but edited through a file-path editor rather than
     * a plain string editor.
     */
    public PropertyDescriptor nextURLPropertyDescriptor() {
        PropertyDescriptor pd = null;
        try {
            try {
                Method getter = null;
                Method setter = null;
                try {
                    Class[] attr = new Class[0];
                    getter = getBeanClass().getMethod("getNextURL", attr);
                } catch (Throwable th) {
                    handleException(th);
                    getter = findMethod(getBeanClass(), "getNextURL", 0);
                }
                try {
                    Class[] attr = new Class[1];
                    Class cls = stringClass;
                    if (cls == null) {
                        try {
                            cls = Class.forName("java.lang.String");
                        } catch (ClassNotFoundException ex) {
                            throw new NoClassDefFoundError(ex.getMessage());
                        }
                        stringClass = cls;
                    }
                    attr[0] = cls;
                    setter = getBeanClass().getMethod("setNextURL", attr);
                } catch (Throwable th) {
                    handleException(th);
                    setter = findMethod(getBeanClass(), "setNextURL", 1);
                }
                pd = new PropertyDescriptor("nextURL", getter, setter);
            } catch (Throwable th) {
                handleException(th);
                pd = new PropertyDescriptor("nextURL", getBeanClass());
            }
            pd.setBound(true);
            pd.setPropertyEditorClass(Class.forName("jive.beans.editors.JvFilePathEditor"));
            pd.setShortDescription("String representation of the next page's URL in the slide show");
        } catch (Throwable th) {
            handleException(th);
        }
        return pd;
    }

    /**
     * Same lookup sequence; the setter parameter type is the iJvScaleManager2D interface, so the
     * exact lookup matches only a setScale declared with exactly that type.
     */
    public PropertyDescriptor scalePropertyDescriptor() {
        PropertyDescriptor pd = null;
        try {
            try {
                Method getter = null;
                Method setter = null;
                try {
                    Class[] attr = new Class[0];
                    getter = getBeanClass().getMethod("getScale", attr);
                } catch (Throwable th) {
                    handleException(th);
                    getter = findMethod(getBeanClass(), "getScale", 0);
                }
                try {
                    Class[] attr = new Class[1];
                    // Cached separately in scaleManagerClass; a load failure becomes a
                    // NoClassDefFoundError caught just below, which falls back to findMethod.
                    Class cls = scaleManagerClass;
                    if (cls == null) {
                        try {
                            cls = Class.forName("jive.awt2D.iJvScaleManager2D");
                        } catch (ClassNotFoundException ex) {
                            throw new NoClassDefFoundError(ex.getMessage());
                        }
                        scaleManagerClass = cls;
                    }
                    attr[0] = cls;
                    setter = getBeanClass().getMethod("setScale", attr);
                } catch (Throwable th) {
                    handleException(th);
                    setter = findMethod(getBeanClass(), "setScale", 1);
                }
                pd = new PropertyDescriptor("scale", getter, setter);
            } catch (Throwable th) {
                handleException(th);
                pd = new PropertyDescriptor("scale", getBeanClass());
            }
            pd.setBound(true);
            pd.setPropertyEditorClass(Class.forName("jive.beans2D.editors.JvScaleEditor"));
            pd.setShortDescription("scale manager for content  (pixel, metric,...)");
        } catch (Throwable th) {
            handleException(th);
        }
        return pd;
    }

    /**
     * Same lookup sequence with a String setter and the plain string editor.
     */
    public PropertyDescriptor titlePropertyDescriptor() {
        PropertyDescriptor pd = null;
        try {
            try {
                Method getter = null;
                Method setter = null;
                try {
                    Class[] attr = new Class[0];
                    getter = getBeanClass().getMethod("getTitle", attr);
                } catch (Throwable th) {
                    handleException(th);
                    getter = findMethod(getBeanClass(), "getTitle", 0);
                }
                try {
                    Class[] attr = new Class[1];
                    Class cls = stringClass;
                    if (cls == null) {
                        try {
                            cls = Class.forName("java.lang.String");
                        } catch (ClassNotFoundException ex) {
                            throw new NoClassDefFoundError(ex.getMessage());
                        }
                        stringClass = cls;
                    }
                    attr[0] = cls;
                    setter = getBeanClass().getMethod("setTitle", attr);
                } catch (Throwable th) {
                    handleException(th);
                    setter = findMethod(getBeanClass(), "setTitle", 1);
                }
                pd = new PropertyDescriptor("title", getter, setter);
            } catch (Throwable th) {
                handleException(th);
                pd = new PropertyDescriptor("title", getBeanClass());
            }
            pd.setBound(true);
            pd.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));
            pd.setShortDescription("title of content");
        } catch (Throwable th) {
            handleException(th);
        }
        return pd;
    }

    /**
     * Mirrors heightPropertyDescriptor: primitive double setter and the double editor.
     */
    public PropertyDescriptor widthPropertyDescriptor() {
        PropertyDescriptor pd = null;
        try {
            try {
                Method getter = null;
                Method setter = null;
                try {
                    Class[] attr = new Class[0];
                    getter = getBeanClass().getMethod("getWidth", attr);
                } catch (Throwable th) {
                    handleException(th);
                    getter = findMethod(getBeanClass(), "getWidth", 0);
                }
                try {
                    Class[] attr = new Class[1];
                    Class cls = Double.TYPE;
                    attr[0] = cls;
                    setter = getBeanClass().getMethod("setWidth", attr);
                } catch (Throwable th) {
                    handleException(th);
                    setter = findMethod(getBeanClass(), "setWidth", 1);
                }
                pd = new PropertyDescriptor("width", getter, setter);
            } catch (Throwable th) {
                handleException(th);
                pd = new PropertyDescriptor("width", getBeanClass());
            }
            pd.setBound(true);
            pd.setPropertyEditorClass(Class.forName("jive.beans.editors.JvDoubleEditor"));
            pd.setShortDescription("page width");
        } catch (Throwable th) {
            handleException(th);
        }
        return pd;
    }
}
