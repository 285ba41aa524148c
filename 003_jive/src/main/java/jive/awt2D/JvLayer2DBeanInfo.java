package jive.awt2D;

import java.beans.BeanDescriptor;
import java.beans.EventSetDescriptor;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;

/**
 * Bean Info for class jive.awt2D.JvLayer2D
 */
public class JvLayer2DBeanInfo extends SimpleBeanInfo {

    /**
     * Both are filled lazily on first use and cached; access is not synchronized.
     */
    static Class layer2DClass = null;
    static Class stringClass = null;

    /**
     * Finds a public method by name and number of parameters.
     */
    public static Method findMethod(Class target,
                                    String methodName,
                                    int parameterCount) {
        // Fallback lookup: the first public method, inherited included, with the given name and
        // arity, whatever its parameter types; null if none.
        Method method = null;
        try {
            // Loop over all public methods, including inherited ones.
            for (Method meth:target.getMethods()) {
                // Check to see if this method has same number of parameters
                if((meth.getParameterTypes()).length == parameterCount) {
                    // Get method name
                    String name = meth.getName();
                    // Check if method name matches
                    if (name.equals(methodName)) {
                        return(meth);
                    }
                }
            }
            return(method);
        } catch (Throwable ignore) {
            // Not found; fall through and return null.
        }
        return(method);
    }

    /**
     * Returns the bean class.
     * @return Class
     */
    public static Class getBeanClass() {

        // Captures reflection-based class, if not already present.
        if (layer2DClass == null) {
            try {
                // A missing class surfaces as NoClassDefFoundError, an Error that the Throwable
                // catches around these calls still trap.
                layer2DClass = Class.forName("jive.awt2D.JvLayer2D");
            } catch (ClassNotFoundException cnfe) {
                throw new NoClassDefFoundError(cnfe.getMessage());
            }
        }

        return layer2DClass;
    }

    /**
     * Returns the bean class name.
     */
    public static String getBeanClassName() {
        return "jive.awt2D.JvLayer2D";
    }

    /**
     * Builds a bean descriptor.
     */
    public BeanDescriptor getBeanDescriptor() {

        BeanDescriptor target = null;

        try {
            // Brute force construct
            target = new BeanDescriptor(getBeanClass());
            target.setDisplayName("Layer");

        } catch (Throwable ignore) {
            // No descriptor; return null.
        }

        // Null if the descriptor could not be built.
        return target;

    }

    /**
     * Builds the event set descriptions.
     */
    public EventSetDescriptor[] getEventSetDescriptors() {
        try {
            // An empty array declares that the bean has no event sets, unlike null, which lets the
            // Introspector look for them by reflection.
            EventSetDescriptor target[] = { };

            return target;
        } catch (Throwable t) {
          // Can't do anything, so return null.
          handleException(t);
          return null;
        }
    }

    /**
    * Builds a method descriptor.
    */
    public MethodDescriptor[] getMethodDescriptors() {
        try {
            // An empty array declares no methods, unlike null, which lets the Introspector look
            // for them by reflection.
            MethodDescriptor target[] = { };

            return target;
        } catch (Throwable t) {
            // Can't do anything, so return null.
            handleException(t);
            return null;
        }
    }

    /**
     * Builds the properties.
     */
    public PropertyDescriptor[] getPropertyDescriptors() {
        try {
            // A builder that fails returns null, which then sits in this array as a null entry.
            PropertyDescriptor target[] = {
                namePropertyDescriptor(),
                outputItemsArrayPropertyDescriptor(),
                visiblePropertyDescriptor()
               };

            return target;
        } catch (Throwable t) {
            // Can't do anything, so return null.
            handleException(t);
            return null;
        }

    }

    /**
     * Process the exception. Do nothing here.
     */
    private void handleException(Throwable t) {
    }

    /**
     * Builds the description for the name property.
     */
    public PropertyDescriptor namePropertyDescriptor() {

        PropertyDescriptor target = null;

        try {
            try {
                // Get the read method.
                Method read = null;
                try {
                    Class[] noparam = {};
                    // Exact signature first; on failure fall back to a match by name and parameter
                    // count.
                    read = getBeanClass().getMethod("getName", noparam);
                } catch (Throwable t) {
                    handleException(t);
                    read = findMethod(getBeanClass(), "getName", 0);
                }

                // Get the write method.
                Method write = null;
                try {
                    Class[] oneparam = new Class[1];
                    // 1 parameter(s)
                    if (stringClass == null) {
                        try {
                            stringClass = Class.forName("java.lang.String");
                        } catch (ClassNotFoundException cnfe) {
                            throw new NoClassDefFoundError(cnfe.getMessage());
                        }
                    }
                    oneparam[0] = stringClass;
                    write = getBeanClass().getMethod("setName", oneparam);
                } catch (Throwable t) {
                    handleException(t);
                    write = findMethod(getBeanClass(), "setName", 1);

                }

                // Construct the descriptor.

                target = new PropertyDescriptor("name", read, write);

            } catch (Throwable ignore) {

                // Fallback: let PropertyDescriptor find getName/setName by naming convention; if
                // that throws too, target stays null and is returned as is.
                target = new PropertyDescriptor("name",
                    getBeanClass());

            }

            // Marked bound so builders expect a property change event when it is set.
            target.setBound(true);

            // Sets the property editor.
            String className = "jive.beans.editors.JvStringEditor";
            // If the editor class cannot be loaded, the descriptor is still returned, just without
            // an editor.
            Class propertyClass = Class.forName(className);
            target.setPropertyEditorClass(propertyClass);

        } catch (Throwable ignore) {
          // Can't do anything, so lets go on.
          handleException(ignore);
        }

        return target;

    }

    /**
     * Builds the description for the outputItemsArray property.
     */
    public PropertyDescriptor outputItemsArrayPropertyDescriptor() {

        PropertyDescriptor target = null;

        try {
            try {
                // Get the read method.
                Method read = null;
                try {
                    Class[] noparam = {};
                    read = getBeanClass().getMethod("getOutputItemsArray", noparam);
                } catch (Throwable t) {
                    handleException(t);
                    read = findMethod(getBeanClass(), "getOutputItemsArray", 0);
                }

                // Get the write method.
                Method write = null;
                try {
                    Class[] oneparam = new Class[1];
                    // 1 parameter(s)
                    if (stringClass == null) {
                        try {
                            stringClass = Class.forName("java.lang.String");
                        } catch (ClassNotFoundException cnfe) {
                            throw new NoClassDefFoundError(cnfe.getMessage());
                        }
                    }
                    oneparam[0] = stringClass;
                    write = getBeanClass().getMethod("setOutputItemsArray", oneparam);
                } catch (Throwable t) {
                    handleException(t);
                    write = findMethod(getBeanClass(), "setOutputItemsArray", 1);

                }

                // Construct the descriptor.

                target = new PropertyDescriptor("outputItemsArray", read, write);

            } catch (Throwable ignore) {

                target = new PropertyDescriptor("outputItemsArray",
                    getBeanClass());

            }

            target.setBound(true);

            // Sets the property editor.
            String className = "jive.beans.editors.JvStringEditor";
            Class propertyClass = Class.forName(className);
            target.setPropertyEditorClass(propertyClass);
            // Expert properties may be hidden by builders from ordinary property views.
            target.setExpert(true);

        } catch (Throwable ignore) {
            // Can't do anything, so lets go on.
            handleException(ignore);
        }

        return target;

    }

    /**
     * Builds the description for the visible property.
     */
    public PropertyDescriptor visiblePropertyDescriptor() {

        PropertyDescriptor target = null;

        try {
            try {
                // Get the read method.
                Method read = null;
                try {
                    Class[] noparam = {};
                    read = getBeanClass().getMethod("getVisible", noparam);
                } catch (Throwable t) {
                    handleException(t);
                    read = findMethod(getBeanClass(), "getVisible", 0);
                }

                // Get the write method.
                Method write = null;
                try {
                    Class[] oneparam = new Class[1];
                    // 1 parameter(s)
                    oneparam[0] = Boolean.TYPE;
                    write = getBeanClass().getMethod("setVisible", oneparam);
                } catch (Throwable t) {
                    handleException(t);
                    write = findMethod(getBeanClass(), "setVisible", 1);

                }

                // Construct the descriptor.

                target = new PropertyDescriptor("visible", read, write);

            } catch (Throwable ignore) {

                target = new PropertyDescriptor("visible",
                    getBeanClass());

            }

            target.setBound(true);

            // Sets the property editor.
            String className = "jive.beans.editors.JvBoolEditor";
            Class propertyClass = Class.forName(className);
            target.setPropertyEditorClass(propertyClass);

        } catch (Throwable ignore) {
            // Can't do anything, so lets go on.
            handleException(ignore);
        }

        return target;

    }
}
