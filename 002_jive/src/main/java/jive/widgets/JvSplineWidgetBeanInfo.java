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
 * BeanInfo class for initialize the JvSplineWidget component for use in a
 * Bean Builder type of development environment.
 * @see jive.widgets.JvSplineWidget
 */
public class JvSplineWidgetBeanInfo extends SimpleBeanInfo {

    /**
     * Lazily resolved class references
     */
	static Class integerType;
	/**
	 * Class references are cached on first use and shared by every instance and descriptor method.
	 */
	static Class colorType;
	static Class splineWidgetType;
	static Class stringType; // Class replacement for String.class
	
    /**
     * Holds no state; all caching is in the static fields above.
     */
    public JvSplineWidgetBeanInfo() {
    }
    /**
     * Color property for the SplineWidget.
     */
    public PropertyDescriptor colorPropertyDescriptor() {
        // Stays null if both descriptor constructors below throw.
        PropertyDescriptor descriptor = null;
        try {
            try {
                // Try to use new methods
                Class[] constructorArgsClasses = new Class[0];
                Method getterMethod = null;
                try {
                    // getMethod finds only a public method with exactly these parameter types. If
                    // it throws, the catch below falls back to findMethod, which matches on name
                    // and argument count only.
                    getterMethod = getBeanClass().getMethod("getColor", constructorArgsClasses);
                }
                catch(Throwable e) {
                    // If an java.lang.NoSuchMethodException is thrown fallback on old behavior
                    handleException(e);                    getterMethod = findMethod(getBeanClass(), "getColor", 0);                }
                Method setterMethod = null;
                try {
                    constructorArgsClasses = new Class[1];
					Class cls = colorType;
					if (cls == null) {
						try {
							// A NoClassDefFoundError thrown here is still a Throwable. The catch
							// below turns it into the findMethod fallback rather than failing the
							// whole descriptor.
							cls = Class.forName("java.awt.Color");
						} catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
						colorType = cls;
					}
					constructorArgsClasses[0] = cls;
                    // The exact lookup requires setColor(java.awt.Color). A setColor taking any
                    // other single type fails here and is then picked up by findMethod in the
                    // catch.
                    setterMethod = getBeanClass().getMethod("setColor", constructorArgsClasses);
                }
                catch(Throwable e) {
                    // If an java.lang.NoSuchMethodException is thrown fallback on old behavior
                    handleException(e);
                    // This can be null when no public one-argument setColor exists. The
                    // constructor below then decides whether the accessor pair is usable, and if
                    // it rejects the pair, control drops to the name-based fallback.
                    setterMethod = findMethod(getBeanClass(), "setColor", 1);
                }
                // Use the property descriptor based on the accessor methods.
                descriptor = new PropertyDescriptor("color", getterMethod, setterMethod);

            }
            catch(Throwable e) {
                handleException(e);
                // Second fallback: the descriptor derives accessor names from "color", so the bean
                // class needs isColor or getColor, plus setColor. If this constructor also throws,
                // the outer catch leaves descriptor null.
                descriptor = new PropertyDescriptor("color", getBeanClass());
            }
            descriptor.setBound(true);
            // Property editor
            descriptor.setPropertyEditorClass(Class.forName("jive.beans2D.editors.JvColorEditor2D"));
            // Name of the color that can be displayed in the visual construction
            descriptor.setDisplayName("Color");
            descriptor.setShortDescription("Color");
        }
        catch(Throwable e) {
            handleException(e);
        }
        // Null only when both descriptor constructors failed. Otherwise the descriptor may still
        // lack its editor and display texts if the editor class did not load.
        return descriptor;
    }
    /**
     * Finds a public method by name and argument count
     */
    public static Method findMethod(Class cls, String methodName, int argCount) {
        try {
            // getMethods returns public methods only, inherited ones included, in no guaranteed
            // order.
            Method methods[] = cls.getMethods();
            for (int i = 0; i < methods.length; i++) {
                Method method = methods[i];
                Class params[] = method.getParameterTypes();
                // Parameter types are not compared. With several public overloads of the same name
                // and arity, the first one in getMethods order wins.
                if (params.length == argCount && method.getName().equals(methodName)) {
                    return method;
                }
            }
            return null;
        }
        catch(Throwable e) {
            // Any Throwable yields null, which callers cannot tell apart from "not found". This
            // includes the NullPointerException from a null cls.
            return null;
        }
    }
    /**
     * Method that return a array that contains the descritor for the superclass
     */
    public BeanInfo[] getAdditionalBeanInfo() {
        BeanInfo superBeanInfo = null;
        Class superClazz = null;
        try {
            // getBeanDescriptor returns null when the bean class cannot load. The resulting
            // NullPointerException is caught here, and no additional BeanInfo is offered.
            superClazz = getBeanDescriptor().getBeanClass().getSuperclass();
        }
        catch(Throwable e) {
            return null;
        }
        try {
            // An IntrospectionException leaves superBeanInfo null, so the method returns null
            // below.
            superBeanInfo = Introspector.getBeanInfo(superClazz);
        } catch (IntrospectionException e) {
            // Eat it
        }
        if(superBeanInfo!=null) {
            BeanInfo beanInfoClasses[] = new BeanInfo[1];
            beanInfoClasses[0] = superBeanInfo;
            // The superclass's properties, events and methods are merged in by the Introspector.
            // Descriptors from this BeanInfo take precedence over the superclass's.
            return beanInfoClasses;
        }
        // Null tells the Introspector there is no additional BeanInfo.
        return null;
    }
    /**
     * Returns the bean class definition for the JvSplineWidget
     */
    public static Class getBeanClass() {
		// Unsynchronized lazy cache shared with getBeanDescriptor. Concurrent first calls may each
		// run Class.forName before one of them stores the result.
		Class cls = splineWidgetType;
		if (cls == null) {
			try {
				cls = Class.forName("jive.widgets.JvSplineWidget");
			} catch (ClassNotFoundException e) {
				// Unlike the lookups inside the descriptor methods, this error propagates to
				// whoever called getBeanClass. Inside the descriptor methods it is caught by their
				// outer catch blocks.
				throw new NoClassDefFoundError(e.getMessage());
			}
			splineWidgetType = cls;
		}
		return cls;
    }
    /**
     * Returns the bean class name
     */
    public static String getBeanClassName() {
        // Must stay identical to the class name loaded in getBeanClass and getBeanDescriptor.
        return "jive.widgets.JvSplineWidget";
    }
    /**
     * Bean description
     */
    public BeanDescriptor getBeanDescriptor() {
        BeanDescriptor beanDescriptor = null;
        try {
			// Repeats the lazy load from getBeanClass rather than calling it, so a load failure
			// here is caught below instead of propagating.
			Class cls = splineWidgetType;
			if (cls == null) {
				try {
					cls = Class.forName("jive.widgets.JvSplineWidget");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				splineWidgetType = cls;
			}
            beanDescriptor = new BeanDescriptor(cls);
            // Shown by builders as the bean's name in place of the class name.
            beanDescriptor.setDisplayName("Curve");
            beanDescriptor.setShortDescription("Curve widget");
        }
        catch(Throwable e) {
            // Eating exception
        }
        // Null when the bean class cannot be loaded. getAdditionalBeanInfo depends on that null to
        // stop early.
        return beanDescriptor;
    }
    /**
     * Returns the event set descriptor defined by this Bean
     */
    public EventSetDescriptor[] getEventSetDescriptors() {
        try {
            // An empty array declares that the bean has no event sets. Returning null would
            // instead ask the Introspector to find them by reflection.
            EventSetDescriptor eventSetDescriptors[] = new EventSetDescriptor[0];
            return eventSetDescriptors;
        }
        catch(Throwable e) {
            handleException(e);
            return null;
        }
    }
    /**
     * Get icons for the given type
     *@param type Type of requested icon
     */
    public Image getIcon(int type) {
        Image icon = null;
        // loadImage resolves the path as a resource of this class; the leading slash makes it
        // absolute from the classpath root. It returns null when the resource is missing.
        if (type == BeanInfo.ICON_COLOR_16x16) {
            icon = loadImage("/jive/widgets/JvSplineWidgetColor16.gif");
        }
        if (type == BeanInfo.ICON_MONO_16x16) {
            icon = loadImage("/jive/widgets/JvSplineWidgetMono16.gif");
        }
        if (type == BeanInfo.ICON_COLOR_32x32) {
            icon = loadImage("/jive/widgets/JvSplineWidgetColor32.gif");
        }
        if (type == BeanInfo.ICON_MONO_32x32) {
            icon = loadImage("/jive/widgets/JvSplineWidgetMono32.gif");
        }        
        // Null for any type other than the four BeanInfo icon constants.
        return icon;
    }
    /**
     * Returns the method descriptor defined by this JvSplineWidget
     */
    public MethodDescriptor[] getMethodDescriptors() {
        try {
            // An empty array declares that there are no exposed methods. Null would make the
            // Introspector list every public method by reflection.
            MethodDescriptor methodDescriptors[] = new MethodDescriptor[0];
            return methodDescriptors;
        }
        catch(Throwable e) {
            handleException(e);
            return null;
        }
    }
    /**
     * Property descriptors
     */
    public PropertyDescriptor[] getPropertyDescriptors() {
        try {
            // Each descriptor method catches its own failures and may return null, so an entry
            // here can be null. The array always has thirteen slots in this order.
            PropertyDescriptor propertyDescriptors[] = {
				                                        colorPropertyDescriptor(),
				                                        heightPropertyDescriptor(),
				                                        hintPropertyDescriptor(),
				                                        infoBusNamePropertyDescriptor(),
				                                        inputCenterPropertyDescriptor(),
				                                        namePropertyDescriptor(),
				                                        outputMouseClickPropertyDescriptor(),
				                                        resolutionPropertyDescriptor(),
				                                        visiblePropertyDescriptor(),
				                                        weightPropertyDescriptor(),
				                                        widthPropertyDescriptor(),
				                                        xPropertyDescriptor(),
				                                        yPropertyDescriptor(),
			                                        };
            return propertyDescriptors;
        }
        catch(Throwable e) {
            handleException(e);
            // Reached only if building the array itself throws. handleException does nothing, so
            // the caller just sees null.
            return null;
        }
    }
    /**
     * Function called when an exception is raised during initialization.
     */
    private void handleException(Throwable t) {
    }
    /**
     * Height of the widget
     */
    public PropertyDescriptor heightPropertyDescriptor() {
        PropertyDescriptor descriptor = null;
        try {
            try {
                // Try to use new methods
                Class[] constructorArgsClasses = new Class[0];
                Method getterMethod = null;
                try {
                    getterMethod = getBeanClass().getMethod("getHeight", constructorArgsClasses);
                }
                catch(Throwable e) {
                    // If an java.lang.NoSuchMethodException is thrown fallback on old behavior
                    handleException(e);                    getterMethod = findMethod(getBeanClass(), "getHeight", 0);                }
                Method setterMethod = null;
                try {
                    constructorArgsClasses = new Class[1];
					// The primitive double.class must match the setter's parameter exactly. A
					// setHeight(Double) would not match here and would go to the findMethod
					// fallback.
					Class cls = double.class;
					constructorArgsClasses[0] = cls;
                    setterMethod = getBeanClass().getMethod("setHeight", constructorArgsClasses);
                }
                catch(Throwable e) {
                    // If an java.lang.NoSuchMethodException is thrown fallback on old behavior
                    handleException(e);
                    setterMethod = findMethod(getBeanClass(), "setHeight", 1);
                }
                // Use the property descriptor based on the accessor methods.
                descriptor = new PropertyDescriptor("height", getterMethod, setterMethod);

            }
            catch(Throwable e) {
                handleException(e);
                descriptor = new PropertyDescriptor("height", getBeanClass());
            }
            // Marks the property as bound, so a builder expects a PropertyChangeEvent when it
            // changes. This is set before the editor lookup, so it survives a missing editor
            // class.
            descriptor.setBound(true);
            // Property editor
            descriptor.setPropertyEditorClass(Class.forName("jive.beans.editors.JvDoubleEditor"));
        }
        catch(Throwable e) {
            handleException(e);
        }
        return descriptor;
    }
    /**
     * Hint about operation of widget
     */
    public PropertyDescriptor hintPropertyDescriptor() {
        PropertyDescriptor descriptor = null;
        try {
            try {
                // Try to use new methods
                Class[] constructorArgsClasses = new Class[0];
                Method getterMethod = null;
                try {
                    getterMethod = getBeanClass().getMethod("getHint", constructorArgsClasses);
                }
                catch(Throwable e) {
                    // If an java.lang.NoSuchMethodException is thrown fallback on old behavior
                    handleException(e);                    getterMethod = findMethod(getBeanClass(), "getHint", 0);                }
                Method setterMethod = null;
                try {
                    constructorArgsClasses = new Class[1];
					// stringType is shared with the other String-based descriptors, and whichever
					// descriptor method runs first loads it.
					Class cls = stringType;
					if (cls == null) {
						try {
							cls = Class.forName("java.lang.String");
						} catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
						stringType = cls;
					}
					constructorArgsClasses[0] = cls;
                    setterMethod = getBeanClass().getMethod("setHint", constructorArgsClasses);
                }
                catch(Throwable e) {
                    // If an java.lang.NoSuchMethodException is thrown fallback on old behavior
                    handleException(e);
                    setterMethod = findMethod(getBeanClass(), "setHint", 1);
                }
                // Use the property descriptor based on the accessor methods.
                descriptor = new PropertyDescriptor("hint", getterMethod, setterMethod);

            }
            catch(Throwable e) {
                handleException(e);
                descriptor = new PropertyDescriptor("hint", getBeanClass());
            }
            descriptor.setBound(true);
            // Property editor
            descriptor.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));
        }
        catch(Throwable e) {
            handleException(e);
        }
        return descriptor;
    }
    /**
     * InfoBus name of the widget
     */
    public PropertyDescriptor infoBusNamePropertyDescriptor() {
        PropertyDescriptor descriptor = null;
        try {
            try {
                // Try to use new methods
                Class[] constructorArgsClasses = new Class[0];
                Method getterMethod = null;
                try {
                    getterMethod = getBeanClass().getMethod("getInfoBusName", constructorArgsClasses);
                }
                catch(Throwable e) {
                    // If an java.lang.NoSuchMethodException is thrown fallback on old behavior
                    handleException(e);                    getterMethod = findMethod(getBeanClass(), "getInfoBusName", 0);                }
                Method setterMethod = null;
                try {
                    constructorArgsClasses = new Class[1];
					Class cls = stringType;
					if (cls == null) {
						try {
							cls = Class.forName("java.lang.String");
						} catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
						stringType = cls;
					}
					constructorArgsClasses[0] = cls;
                    setterMethod = getBeanClass().getMethod("setInfoBusName", constructorArgsClasses);
                }
                catch(Throwable e) {
                    // If an java.lang.NoSuchMethodException is thrown fallback on old behavior
                    handleException(e);
                    setterMethod = findMethod(getBeanClass(), "setInfoBusName", 1);
                }
                // Use the property descriptor based on the accessor methods.
                descriptor = new PropertyDescriptor("infoBusName", getterMethod, setterMethod);

            }
            catch(Throwable e) {
                handleException(e);
                descriptor = new PropertyDescriptor("infoBusName", getBeanClass());
            }
            descriptor.setBound(true);
            // Property editor
            descriptor.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));
            // The expert flag is set after the editor lookup, so a missing editor class leaves
            // this property listed as non-expert.
            descriptor.setExpert(true);
        }
        catch(Throwable e) {
            handleException(e);
        }
        return descriptor;
    }
    /**
     *input value of center point (type :POINT)
     */
    public PropertyDescriptor inputCenterPropertyDescriptor() {
        PropertyDescriptor descriptor = null;
        try {
            try {
                // Try to use new methods
                Class[] constructorArgsClasses = new Class[0];
                Method getterMethod = null;
                try {
                    getterMethod = getBeanClass().getMethod("getInputCenter", constructorArgsClasses);
                }
                catch(Throwable e) {
                    // If an java.lang.NoSuchMethodException is thrown fallback on old behavior
                    handleException(e);                    getterMethod = findMethod(getBeanClass(), "getInputCenter", 0);                }
                Method setterMethod = null;
                try {
                    constructorArgsClasses = new Class[1];
					Class cls = stringType;
					if (cls == null) {
						try {
							cls = Class.forName("java.lang.String");
						} catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
						stringType = cls;
					}
					constructorArgsClasses[0] = cls;
                    setterMethod = getBeanClass().getMethod("setInputCenter", constructorArgsClasses);
                }
                catch(Throwable e) {
                    // If an java.lang.NoSuchMethodException is thrown fallback on old behavior
                    handleException(e);
                    setterMethod = findMethod(getBeanClass(), "setInputCenter", 1);
                }
                // Use the property descriptor based on the accessor methods.
                descriptor = new PropertyDescriptor("inputCenter", getterMethod, setterMethod);

            }
            catch(Throwable e) {
                handleException(e);
                descriptor = new PropertyDescriptor("inputCenter", getBeanClass());
            }
            descriptor.setBound(true);
            // Property editor
            descriptor.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));
            // Both the short description and the expert flag are skipped if the editor class above
            // fails to load.
            descriptor.setShortDescription("input value of center point (type :POINT)");
            descriptor.setExpert(true);
        }
        catch(Throwable e) {
            handleException(e);
        }
        return descriptor;
    }
    /**
     * Name of the Bean
     */
    public PropertyDescriptor namePropertyDescriptor() {
        PropertyDescriptor descriptor = null;
        try {
            try {
                // Try to use new methods
                Class[] constructorArgsClasses = new Class[0];
                Method getterMethod = null;
                try {
                    getterMethod = getBeanClass().getMethod("getName", constructorArgsClasses);
                }
                catch(Throwable e) {
                    // If an java.lang.NoSuchMethodException is thrown fallback on old behavior
                    handleException(e);                    getterMethod = findMethod(getBeanClass(), "getName", 0);                }
                Method setterMethod = null;
                try {
                    constructorArgsClasses = new Class[1];
					Class cls = stringType;
					if (cls == null) {
						try {
							cls = Class.forName("java.lang.String");
						} catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
						stringType = cls;
					}
					constructorArgsClasses[0] = cls;
                    setterMethod = getBeanClass().getMethod("setName", constructorArgsClasses);
                }
                catch(Throwable e) {
                    // If an java.lang.NoSuchMethodException is thrown fallback on old behavior
                    handleException(e);
                    setterMethod = findMethod(getBeanClass(), "setName", 1);
                }
                // Use the property descriptor based on the accessor methods.
                descriptor = new PropertyDescriptor("name", getterMethod, setterMethod);

            }
            catch(Throwable e) {
                handleException(e);
                descriptor = new PropertyDescriptor("name", getBeanClass());
            }
            descriptor.setBound(true);
            // Property editor
            descriptor.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));
        }
        catch(Throwable e) {
            handleException(e);
        }
        return descriptor;
    }
    /**
     * Output value for the MouseClick event (type : BOOLEAN)
     */
    public PropertyDescriptor outputMouseClickPropertyDescriptor() {
        PropertyDescriptor descriptor = null;
        try {
            try {
                // Try to use new methods
                Class[] constructorArgsClasses = new Class[0];
                Method getterMethod = null;
                try {
                    getterMethod = getBeanClass().getMethod("getOutputMouseClick", constructorArgsClasses);
                }
                catch(Throwable e) {
                    // If an java.lang.NoSuchMethodException is thrown fallback on old behavior
                    handleException(e);                    getterMethod = findMethod(getBeanClass(), "getOutputMouseClick", 0);                }
                Method setterMethod = null;
                try {
                    constructorArgsClasses = new Class[1];
					Class cls = stringType;
					if (cls == null) {
						try {
							cls = Class.forName("java.lang.String");
						} catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
						stringType = cls;
					}
					constructorArgsClasses[0] = cls;
                    setterMethod = getBeanClass().getMethod("setOutputMouseClick", constructorArgsClasses);
                }
                catch(Throwable e) {
                    // If an java.lang.NoSuchMethodException is thrown fallback on old behavior
                    handleException(e);
                    setterMethod = findMethod(getBeanClass(), "setOutputMouseClick", 1);
                }
                // Use the property descriptor based on the accessor methods.
                descriptor = new PropertyDescriptor("outputMouseClick", getterMethod, setterMethod);

            }
            catch(Throwable e) {
                handleException(e);
                descriptor = new PropertyDescriptor("outputMouseClick", getBeanClass());
            }
            descriptor.setBound(true);
            // Property editor
            descriptor.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));
            // As in inputCenter, the short description and expert flag depend on the editor class
            // loading first.
            descriptor.setShortDescription("output value for MouseClick event (type : BOOLEAN)");
            descriptor.setExpert(true);
        }
        catch(Throwable e) {
            handleException(e);
        }
        return descriptor;
    }
    /**
     * Resolution of the interpolation
     */
    public PropertyDescriptor resolutionPropertyDescriptor() {
        PropertyDescriptor descriptor = null;
        try {
            try {
                // Try to use new methods
                Class[] constructorArgsClasses = new Class[0];
                Method getterMethod = null;
                try {
                    getterMethod = getBeanClass().getMethod("getResolution", constructorArgsClasses);
                }
                catch(Throwable e) {
                    // If an java.lang.NoSuchMethodException is thrown fallback on old behavior
                    handleException(e);                    getterMethod = findMethod(getBeanClass(), "getResolution", 0);                }
                Method setterMethod = null;
                try {
                    constructorArgsClasses = new Class[1];
					// The primitive int.class must match exactly; a setResolution(Integer) would
					// fall through to findMethod.
					Class cls = int.class;
					constructorArgsClasses[0] = cls;
                    setterMethod = getBeanClass().getMethod("setResolution", constructorArgsClasses);
                }
                catch(Throwable e) {
                    // If an java.lang.NoSuchMethodException is thrown fallback on old behavior
                    handleException(e);
                    setterMethod = findMethod(getBeanClass(), "setResolution", 1);
                }
                // Use the property descriptor based on the accessor methods.
                descriptor = new PropertyDescriptor("resolution", getterMethod, setterMethod);

            }
            catch(Throwable e) {
                handleException(e);
                descriptor = new PropertyDescriptor("resolution", getBeanClass());
            }
            descriptor.setBound(true);
            // Property editor
            descriptor.setPropertyEditorClass(Class.forName("jive.beans.editors.JvIntEditor"));
            // Skipped when the JvIntEditor class cannot be loaded.
            descriptor.setShortDescription("Resolution of interpolation");
        }
        catch(Throwable e) {
            handleException(e);
        }
        return descriptor;
    }
    /**
     * Visibility of Graphic object
     */
    public PropertyDescriptor visiblePropertyDescriptor() {
        PropertyDescriptor descriptor = null;
        try {
            try {
                // Try to use new methods
                Class[] constructorArgsClasses = new Class[0];
                Method getterMethod = null;
                try {
                    getterMethod = getBeanClass().getMethod("getVisible", constructorArgsClasses);
                }
                catch(Throwable e) {
                    // If an java.lang.NoSuchMethodException is thrown fallback on old behavior
                    handleException(e);                    getterMethod = findMethod(getBeanClass(), "getVisible", 0);                }
                Method setterMethod = null;
                try {
                    constructorArgsClasses = new Class[1];
					// A primitive boolean parameter is required for the exact match. The
					// name-based fallback for "visible" tries isVisible before getVisible.
					Class cls = boolean.class;
					constructorArgsClasses[0] = cls;
                    setterMethod = getBeanClass().getMethod("setVisible", constructorArgsClasses);
                }
                catch(Throwable e) {
                    // If an java.lang.NoSuchMethodException is thrown fallback on old behavior
                    handleException(e);
                    setterMethod = findMethod(getBeanClass(), "setVisible", 1);
                }
                // Use the property descriptor based on the accessor methods.
                descriptor = new PropertyDescriptor("visible", getterMethod, setterMethod);

            }
            catch(Throwable e) {
                handleException(e);
                descriptor = new PropertyDescriptor("visible", getBeanClass());
            }
            descriptor.setBound(true);
            // Property editor
            descriptor.setPropertyEditorClass(Class.forName("jive.beans.editors.JvBoolEditor"));
        }
        catch(Throwable e) {
            handleException(e);
        }
        return descriptor;
    }
    /**
     * Weight property of the spline
     */
    public PropertyDescriptor weightPropertyDescriptor() {
        PropertyDescriptor descriptor = null;
        try {
            try {
                // Try to use new methods
                Class[] constructorArgsClasses = new Class[0];
                Method getterMethod = null;
                try {
                    getterMethod = getBeanClass().getMethod("getWeight", constructorArgsClasses);
                }
                catch(Throwable e) {
                    // If an java.lang.NoSuchMethodException is thrown fallback on old behavior
                    handleException(e);                    getterMethod = findMethod(getBeanClass(), "getWeight", 0);                }
                Method setterMethod = null;
                try {
                    constructorArgsClasses = new Class[1];
					// This looks up the Integer wrapper, not int. A setWeight(int) does not match
					// here and is found only by the name-and-count fallback.
					Class cls = integerType;
					if (cls == null) {
						try {
							cls = Class.forName("java.lang.Integer");
						} catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
						integerType = cls;
					}
					constructorArgsClasses[0] = cls;
                    setterMethod = getBeanClass().getMethod("setWeight", constructorArgsClasses);
                }
                catch(Throwable e) {
                    // If an java.lang.NoSuchMethodException is thrown fallback on old behavior
                    handleException(e);
                    setterMethod = findMethod(getBeanClass(), "setWeight", 1);
                }
                // Use the property descriptor based on the accessor methods.
                descriptor = new PropertyDescriptor("weight", getterMethod, setterMethod);

            }
            catch(Throwable e) {
                handleException(e);
                descriptor = new PropertyDescriptor("weight", getBeanClass());
            }
            descriptor.setBound(true);
            // Property editor
            descriptor.setPropertyEditorClass(Class.forName("jive.beans2D.editors.JvSplineWeightEditor"));
        }
        catch(Throwable e) {
            handleException(e);
        }
        return descriptor;
    }
    /**
     * Width of the widget
     */
    public PropertyDescriptor widthPropertyDescriptor() {
        PropertyDescriptor descriptor = null;
        try {
            try {
                // Try to use new methods
                Class[] constructorArgsClasses = new Class[0];
                Method getterMethod = null;
                try {
                    getterMethod = getBeanClass().getMethod("getWidth", constructorArgsClasses);
                }
                catch(Throwable e) {
                    // If an java.lang.NoSuchMethodException is thrown fallback on old behavior
                    handleException(e);                    getterMethod = findMethod(getBeanClass(), "getWidth", 0);                }
                Method setterMethod = null;
                try {
                    constructorArgsClasses = new Class[1];
					Class cls = double.class;
					constructorArgsClasses[0] = cls;
                    setterMethod = getBeanClass().getMethod("setWidth", constructorArgsClasses);
                }
                catch(Throwable e) {
                    // If an java.lang.NoSuchMethodException is thrown fallback on old behavior
                    handleException(e);
                    setterMethod = findMethod(getBeanClass(), "setWidth", 1);
                }
                // Use the property descriptor based on the accessor methods.
                descriptor = new PropertyDescriptor("width", getterMethod, setterMethod);

            }
            catch(Throwable e) {
                handleException(e);
                descriptor = new PropertyDescriptor("width", getBeanClass());
            }
            descriptor.setBound(true);
            // Property editor
            descriptor.setPropertyEditorClass(Class.forName("jive.beans.editors.JvDoubleEditor"));
        }
        catch(Throwable e) {
            handleException(e);
        }
        return descriptor;
    }
    /**
     * Cartesian x-axis value
     */
    public PropertyDescriptor xPropertyDescriptor() {
        PropertyDescriptor descriptor = null;
        try {
            try {
                // Try to use new methods
                Class[] constructorArgsClasses = new Class[0];
                Method getterMethod = null;
                try {
                    // The name-based fallback capitalizes "x" to find getX and setX.
                    getterMethod = getBeanClass().getMethod("getX", constructorArgsClasses);
                }
                catch(Throwable e) {
                    // If an java.lang.NoSuchMethodException is thrown fallback on old behavior
                    handleException(e);                    getterMethod = findMethod(getBeanClass(), "getX", 0);                }
                Method setterMethod = null;
                try {
                    constructorArgsClasses = new Class[1];
					Class cls = double.class;
					constructorArgsClasses[0] = cls;
                    setterMethod = getBeanClass().getMethod("setX", constructorArgsClasses);
                }
                catch(Throwable e) {
                    // If an java.lang.NoSuchMethodException is thrown fallback on old behavior
                    handleException(e);
                    setterMethod = findMethod(getBeanClass(), "setX", 1);
                }
                // Use the property descriptor based on the accessor methods.
                descriptor = new PropertyDescriptor("x", getterMethod, setterMethod);

            }
            catch(Throwable e) {
                handleException(e);
                descriptor = new PropertyDescriptor("x", getBeanClass());
            }
            descriptor.setBound(true);
            // Property editor
            descriptor.setPropertyEditorClass(Class.forName("jive.beans.editors.JvDoubleEditor"));
        }
        catch(Throwable e) {
            handleException(e);
        }
        return descriptor;
    }
    /**
     * Cartesian y-axis value
     */
    public PropertyDescriptor yPropertyDescriptor() {
        PropertyDescriptor descriptor = null;
        try {
            try {
                // Try to use new methods
                Class[] constructorArgsClasses = new Class[0];
                Method getterMethod = null;
                try {
                    getterMethod = getBeanClass().getMethod("getY", constructorArgsClasses);
                }
                catch(Throwable e) {
                    // If an java.lang.NoSuchMethodException is thrown fallback on old behavior
                    handleException(e);                    getterMethod = findMethod(getBeanClass(), "getY", 0);                }
                Method setterMethod = null;
                try {
                    constructorArgsClasses = new Class[1];
					Class cls = double.class;
					constructorArgsClasses[0] = cls;
                    setterMethod = getBeanClass().getMethod("setY", constructorArgsClasses);
                }
                catch(Throwable e) {
                    // If an java.lang.NoSuchMethodException is thrown fallback on old behavior
                    handleException(e);
                    setterMethod = findMethod(getBeanClass(), "setY", 1);
                }
                // Use the property descriptor based on the accessor methods.
                descriptor = new PropertyDescriptor("y", getterMethod, setterMethod);

            }
            catch(Throwable e) {
                handleException(e);
                descriptor = new PropertyDescriptor("y", getBeanClass());
            }
            descriptor.setBound(true);
            // Property editor
            descriptor.setPropertyEditorClass(Class.forName("jive.beans.editors.JvDoubleEditor"));
        }
        catch(Throwable e) {
            handleException(e);
        }
        return descriptor;
    }
}
