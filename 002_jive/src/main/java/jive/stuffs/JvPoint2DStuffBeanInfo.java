/*
 * Describes the JvPoint2DStuff bean to JavaBeans builder tools. It gives a display name and
 * description, a 16 or 32 pixel icon per requested kind, no events or methods, and seven property
 * descriptors. getBeanClass loads the bean class once and caches it in a static field, and every
 * descriptor method goes through it. Each property method resolves its getter and setter by
 * reflection with two fallbacks. Every failure is passed to handleException, which does nothing,
 * so a property whose lookups all fail ends up as a null entry in the returned array.
 * getAdditionalBeanInfo adds the superclass's BeanInfo so inherited properties are also described.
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

public class JvPoint2DStuffBeanInfo extends SimpleBeanInfo {

    /**
     * Cached Class for String, used as the setter parameter type. It stays null until the first
     * descriptor method fills it through Class.forName.
     */
    static Class class$java$lang$String;
    /**
     * Cached bean class, filled on first call to getBeanClass.
     */
    static Class class$jive$stuffs$JvPoint2DStuff;

    /**
     * get the additional BeanInfo's
     */
    public BeanInfo[] _getAdditionalBeanInfo (){
	// Takes the same steps as getAdditionalBeanInfo. Because this name is not a BeanInfo method,
	// it runs only when called directly.
	BeanInfo [] bi = null;
	Class sup = null;

	try {
	    // If getBeanDescriptor returned null, the chained call throws NullPointerException, and
	    // the catch returns null instead of an array.
	    sup = getBeanDescriptor().getBeanClass().getSuperclass();
	} catch (Throwable ex) {
	    return null;
	}
	try {
	    // An IntrospectionException for the superclass is swallowed, so bi stays null and no
	    // additional info is reported.
	    BeanInfo info = Introspector.getBeanInfo(sup);
	    if (info != null) {
	        bi = new BeanInfo[1];
	        bi[0] = info;
	    }
	} catch (IntrospectionException ex) {}
	return bi;
    }

    /**
     * Scans the public methods of cls, inherited ones included, and returns the first whose name
     * matches and whose parameter count equals argCount. With several overloads of the same arity,
     * the first in getMethods order wins. Returns null when nothing matches or when anything
     * throws, for example a null cls.
     */
    public static Method findMethod(Class cls, String methodName, int argCount) {
    	try {
		Method[] methods = cls.getMethods();
		int ix;
	
		for (ix = 0; ix < methods.length; ix++) {
	    		Method meth = methods[ix];
	    		// The parameter count is checked before the name, so a same-named overload with
	    		// another arity is skipped. For example, setX(double) matches argCount 1 but not
	    		// 0.
	    		if (meth.getParameterTypes().length != argCount)
				continue;
	    		if (meth.getName().equals(methodName))
				return meth;
		}
		return null;
    	} catch (Throwable ex) {
		return null;
   	}
   }

    /**
     * get the additional BeanInfo's
     */
    public BeanInfo[] getAdditionalBeanInfo (){
	BeanInfo [] bi = null;
	Class sup = null;

	try {
	    // A null descriptor or class leads to a caught Throwable and a null result.
	    sup = getBeanDescriptor().getBeanClass().getSuperclass();
	} catch (Throwable ex) {
	    return null;
	}
	try {
	    BeanInfo info = Introspector.getBeanInfo(sup);
	    if (info != null) {
	        bi = new BeanInfo[1];
	        bi[0] = info;
	    }
	} catch (IntrospectionException ex) {}
	return bi;
    }

    /**
     * Loads the bean class by name on first use and caches it. A missing class becomes
     * NoClassDefFoundError, which every caller here catches as Throwable.
     */
    public static Class getBeanClass() {
	if (class$jive$stuffs$JvPoint2DStuff == null) {
		try {
			class$jive$stuffs$JvPoint2DStuff = Class.forName("jive.stuffs.JvPoint2DStuff");
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		} 
	} 
	return class$jive$stuffs$JvPoint2DStuff;
    }
    /**
     * Returns the class name without loading the class.
     */
    public static String getBeanClassName() {
        return "jive.stuffs.JvPoint2DStuff";
    }

    /**
     * Builds a new descriptor on each call. If getBeanClass fails, the error is swallowed and null
     * is returned.
     */
    public BeanDescriptor getBeanDescriptor() {
	BeanDescriptor bd = null;
	try {
	    bd = new BeanDescriptor(getBeanClass());
	    bd.setDisplayName("Point 2D");
	    bd.setShortDescription("2D Point object");
	} catch (Throwable ex) {
	    handleException(ex);
	}
	return bd;
    }

    /**
     * An empty array, unlike null, tells introspection the bean exposes no event sets rather than
     * asking it to find them by reflection.
     */
    public EventSetDescriptor[] getEventSetDescriptors (){
	try {
	    return(new EventSetDescriptor[0]);
	} catch (Throwable ex) {
	    handleException(ex);
	}
	return null;
    }

    /**
     * Each supported kind maps to one resource path. loadImage resolves the leading slash from the
     * classpath root. An unknown kind, or a missing image, gives null.
     */
    public java.awt.Image getIcon (int iconKind){
	java.awt.Image img = null;

	if (iconKind == BeanInfo.ICON_COLOR_16x16) {
	    img = loadImage("/jive/stuffs/JvPoint2DStuffColor16.gif");
	}
	if (iconKind == BeanInfo.ICON_MONO_16x16) {
	    img = loadImage("/jive/stuffs/JvPoint2DStuffMono16.gif");
	}
	if (iconKind == BeanInfo.ICON_COLOR_32x32) {
	    img = loadImage("/jive/stuffs/JvPoint2DStuffColor32.gif");
	}
	if (iconKind == BeanInfo.ICON_MONO_32x32) {
	    img = loadImage("/jive/stuffs/JvPoint2DStuffMono32.gif");
	}
	return img;
    }
    
    /**
     * Empty array: no methods are exposed to builder tools.
     */
    public MethodDescriptor[] getMethodDescriptors() {
	try {
	    return(new MethodDescriptor[0]);
	} catch (Throwable ex) {
	    handleException(ex);
	}
	return null;
    }

    /**
     * The order here is the order tools receive. A descriptor method that failed entirely
     * contributes a null element, but the array still has seven slots.
     */
    public PropertyDescriptor[] getPropertyDescriptors() {
	try {
	    PropertyDescriptor pds[] = {infoBusNamePropertyDescriptor(),
		inputValueXPropertyDescriptor(),
		inputValueYPropertyDescriptor(),
		namePropertyDescriptor(),
		outputPointPropertyDescriptor(),
		xPropertyDescriptor(),
		yPropertyDescriptor(),
	    };
	    return pds;
	} catch (Throwable ex) {
	    handleException(ex);
	}
	return null;
    }

    /**
     * Empty body, so every failure reported here is dropped and the caller goes on to its fallback
     * or returns what it has.
     */
    private void handleException(Throwable ex) {
    }

    /**
     * Builds the infoBusName descriptor in three tries. First it asks for the exact getter and a
     * String setter. If either lookup throws, it falls back to findMethod by name and arity. If
     * building from those methods fails, it falls back to PropertyDescriptor(name, class), which
     * finds the accessors by naming convention and throws if they are absent, leaving pd null. The
     * other property methods below follow the same pattern.
     */
    public PropertyDescriptor infoBusNamePropertyDescriptor() {
        PropertyDescriptor pd = null;
        try {
            try {
                Method readMethod = null;
                try {
                    readMethod = getBeanClass().getMethod("getInfoBusName", new Class[] {});
                } catch (Throwable ex) {
                    handleException(ex);
                    readMethod = findMethod(getBeanClass(), "getInfoBusName", 0);
                }
                Method writeMethod = null;
                try {
                    // The String class is resolved once and reused through the cached field on
                    // later calls.
                    writeMethod = getBeanClass().getMethod("setInfoBusName", new Class[] { class$java$lang$String == null ? class$java$lang$String = Class.forName("java.lang.String") : class$java$lang$String });
                } catch (Throwable ex) {
                    handleException(ex);
                    writeMethod = findMethod(getBeanClass(), "setInfoBusName", 1);
                }
                pd = new PropertyDescriptor("infoBusName", readMethod, writeMethod);
            } catch (Throwable ex) {
                handleException(ex);
                pd = new PropertyDescriptor("infoBusName", getBeanClass());
            }
            // The editor class is loaded by name. If it cannot be found, the exception skips
            // setExpert, but the descriptor already built is still returned.
            pd.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));
            // Expert properties are shown only in a tool's advanced view.
            pd.setExpert(true);
        }
        catch (Throwable ex) {
            handleException(ex);
        }
        return pd;
    }

    public PropertyDescriptor inputValueXPropertyDescriptor() {
        PropertyDescriptor pd = null;
        try {
            try {
                Method readMethod = null;
                try {
                    readMethod = getBeanClass().getMethod("getInputValueX", new Class[] {});
                } catch (Throwable ex) {
                    handleException(ex);
                    readMethod = findMethod(getBeanClass(), "getInputValueX", 0);
                }
                Method writeMethod = null;
                try {
                    // The input is set as a String even though the description gives NUMBER as its
                    // data type, so the value is kept as text that names or carries the number.
                    writeMethod = getBeanClass().getMethod("setInputValueX", new Class[] { class$java$lang$String == null ? class$java$lang$String = Class.forName("java.lang.String") : class$java$lang$String });
                } catch (Throwable ex) {
                    handleException(ex);
                    writeMethod = findMethod(getBeanClass(), "setInputValueX", 1);
                }
                pd = new PropertyDescriptor("inputValueX", readMethod, writeMethod);
            } catch (Throwable ex) {
                handleException(ex);
                pd = new PropertyDescriptor("inputValueX", getBeanClass());
            }
            pd.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));
            // Each property also gets a tooltip, set by setShortDescription.
            pd.setShortDescription("Input value for X coordinate of the point (type : NUMBER)");
            pd.setExpert(true);
        }
        catch (Throwable ex) {
            handleException(ex);
        }
        return pd;
    }

    public PropertyDescriptor inputValueYPropertyDescriptor() {
        PropertyDescriptor pd = null;
        try {
            try {
                Method readMethod = null;
                try {
                    readMethod = getBeanClass().getMethod("getInputValueY", new Class[] {});
                } catch (Throwable ex) {
                    handleException(ex);
                    readMethod = findMethod(getBeanClass(), "getInputValueY", 0);
                }
                Method writeMethod = null;
                try {
                    writeMethod = getBeanClass().getMethod("setInputValueY", new Class[] { class$java$lang$String == null ? class$java$lang$String = Class.forName("java.lang.String") : class$java$lang$String });
                } catch (Throwable ex) {
                    handleException(ex);
                    writeMethod = findMethod(getBeanClass(), "setInputValueY", 1);
                }
                pd = new PropertyDescriptor("inputValueY", readMethod, writeMethod);
            } catch (Throwable ex) {
                handleException(ex);
                pd = new PropertyDescriptor("inputValueY", getBeanClass());
            }
            pd.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));
            pd.setShortDescription("Input value for Y coordinate of the point (type : NUBMER)");
            pd.setExpert(true);
        }
        catch (Throwable ex) {
            handleException(ex);
        }
        return pd;
    }

    public PropertyDescriptor namePropertyDescriptor() {
        PropertyDescriptor pd = null;
        try {
            try {
                Method readMethod = null;
                try {
                    readMethod = getBeanClass().getMethod("getName", new Class[] {});
                } catch (Throwable ex) {
                    handleException(ex);
                    readMethod = findMethod(getBeanClass(), "getName", 0);
                }
                Method writeMethod = null;
                try {
                    writeMethod = getBeanClass().getMethod("setName", new Class[] { class$java$lang$String == null ? class$java$lang$String = Class.forName("java.lang.String") : class$java$lang$String });
                } catch (Throwable ex) {
                    handleException(ex);
                    writeMethod = findMethod(getBeanClass(), "setName", 1);
                }
                pd = new PropertyDescriptor("name", readMethod, writeMethod);
            } catch (Throwable ex) {
                handleException(ex);
                pd = new PropertyDescriptor("name", getBeanClass());
            }
            // Marked bound, meaning builder tools can expect a PropertyChangeEvent when name
            // changes.
            pd.setBound(true);
            pd.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));
            pd.setShortDescription("name of object");
        }
        catch (Throwable ex) {
            handleException(ex);
        }
        return pd;
    }

    public PropertyDescriptor outputPointPropertyDescriptor() {
        PropertyDescriptor pd = null;
        try {
            try {
                Method readMethod = null;
                try {
                    readMethod = getBeanClass().getMethod("getOutputPoint", new Class[] {});
                } catch (Throwable ex) {
                    handleException(ex);
                    readMethod = findMethod(getBeanClass(), "getOutputPoint", 0);
                }
                Method writeMethod = null;
                try {
                    // outputPoint is also handled through a String setter, and JvStringEditor
                    // edits it. Its description names POINT as the data type.
                    writeMethod = getBeanClass().getMethod("setOutputPoint", new Class[] { class$java$lang$String == null ? class$java$lang$String = Class.forName("java.lang.String") : class$java$lang$String });
                } catch (Throwable ex) {
                    handleException(ex);
                    writeMethod = findMethod(getBeanClass(), "setOutputPoint", 1);
                }
                pd = new PropertyDescriptor("outputPoint", readMethod, writeMethod);
            } catch (Throwable ex) {
                handleException(ex);
                pd = new PropertyDescriptor("outputPoint", getBeanClass());
            }
            pd.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));
            pd.setShortDescription("Output value (type : POINT)");
            pd.setExpert(true);
        }
        catch (Throwable ex) {
            handleException(ex);
        }
        return pd;
    }

    public PropertyDescriptor xPropertyDescriptor() {
        PropertyDescriptor pd = null;
        try {
            try {
                Method readMethod = null;
                try {
                    readMethod = getBeanClass().getMethod("getX", new Class[] {});
                } catch (Throwable ex) {
                    handleException(ex);
                    readMethod = findMethod(getBeanClass(), "getX", 0);
                }
                Method writeMethod = null;
                try {
                    // The coordinate setter takes a primitive double, so the exact lookup uses
                    // double.class rather than a wrapper type.
                    writeMethod = getBeanClass().getMethod("setX", new Class[] { double.class });
                } catch (Throwable ex) {
                    handleException(ex);
                    writeMethod = findMethod(getBeanClass(), "setX", 1);
                }
                pd = new PropertyDescriptor("x", readMethod, writeMethod);
            } catch (Throwable ex) {
                handleException(ex);
                pd = new PropertyDescriptor("x", getBeanClass());
            }
            pd.setBound(true);
            // Numeric coordinates use JvDoubleEditor instead of the string editor used by the
            // other properties.
            pd.setPropertyEditorClass(Class.forName("jive.beans.editors.JvDoubleEditor"));
            pd.setShortDescription("X coordinate of the point");
        }
        catch (Throwable ex) {
            handleException(ex);
        }
        return pd;
    }

    public PropertyDescriptor yPropertyDescriptor() {
        PropertyDescriptor pd = null;
        try {
            try {
                Method readMethod = null;
                try {
                    readMethod = getBeanClass().getMethod("getY", new Class[] {});
                } catch (Throwable ex) {
                    handleException(ex);
                    readMethod = findMethod(getBeanClass(), "getY", 0);
                }
                Method writeMethod = null;
                try {
                    writeMethod = getBeanClass().getMethod("setY", new Class[] { double.class });
                } catch (Throwable ex) {
                    handleException(ex);
                    writeMethod = findMethod(getBeanClass(), "setY", 1);
                }
                pd = new PropertyDescriptor("y", readMethod, writeMethod);
            } catch (Throwable ex) {
                handleException(ex);
                pd = new PropertyDescriptor("y", getBeanClass());
            }
            // y is bound and not expert, matching x.
            pd.setBound(true);
            pd.setPropertyEditorClass(Class.forName("jive.beans.editors.JvDoubleEditor"));
            pd.setShortDescription("Y coordinate of the point");
        }
        catch (Throwable ex) {
            handleException(ex);
        }
        return pd;
    }
}
