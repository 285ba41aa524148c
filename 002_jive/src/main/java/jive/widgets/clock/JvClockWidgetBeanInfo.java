/*
 * Describes the clock widget bean to java.beans.Introspector and builder tools: a bean descriptor,
 * sixteen property descriptors, empty event and method sets, four icons and the superclass's
 * BeanInfo. Each property method builds its descriptor the same way: it looks up the getter and
 * setter by exact signature, then falls back to findMethod by name and argument count, and if
 * building the descriptor still fails it falls back to the by-convention PropertyDescriptor
 * constructor. Every caught failure goes to handleException, whose body is empty, so the code
 * carries on with the next fallback. The bean class and the setter parameter classes are loaded by
 * name on first use and cached in static fields shared by all instances.
 */
package jive.widgets.clock;

/**
 * Introspector finds this class by convention, because its name is the bean class name with
 * "BeanInfo" appended and it sits in the same package; members not overridden keep the
 * SimpleBeanInfo defaults.
 */
public class JvClockWidgetBeanInfo extends java.beans.SimpleBeanInfo {

	public JvClockWidgetBeanInfo () {
	}
	/**
	 * Each of these caches stays null until its getter first runs, then holds the loaded Class for
	 * the rest of the run.
	 */
	private static Class lookClass;
	private static Class colorClass;
	private static Class stringClass;
	private static Class timeZoneClass;
	private static Class beanClass;

	/**
	 * Builds the bound "color" property with the 2D color editor and a design-time attribute set
	 * to false; returns null only if even the by-convention constructor fails.
	 */
	public java.beans.PropertyDescriptor colorPropertyDescriptor () {
		java.beans.PropertyDescriptor aPropertyDescriptor = null;
		try {
			try {
				java.lang.reflect.Method readMethod = null;
				java.lang.reflect.Method writeMethod = null;
				// getMethod needs an exact match of name and an empty parameter list and throws
				// NoSuchMethodException otherwise, which sends the lookup to findMethod.
				try {
					Class[] params = {};
					readMethod = getBeanClass().getMethod("getColor", params);// NOI18N
				} catch (Throwable e) {
					handleException(e);
					readMethod = findMethod(getBeanClass(), "getColor", 0);
				}
				try {
					// The exact lookup only matches a setColor(java.awt.Color); a setter declared
					// with another single parameter type is still found by the findMethod
					// fallback.
					Class[] params = {getColorClass()};
					writeMethod = getBeanClass().getMethod("setColor", params);// NOI18N
				} catch (Throwable e) {
					handleException(e);
					
					writeMethod = findMethod(getBeanClass(), "setColor", 1);
				}
				// The constructor checks that the accessors fit a property and throws
				// IntrospectionException otherwise, which leads to the by-convention constructor
				// below.
				aPropertyDescriptor = new java.beans.PropertyDescriptor("color", readMethod, writeMethod);// NOI18N
			} catch (Throwable e) {
				handleException(e);
				// This constructor derives the accessors from the property name (getColor or
				// isColor, and setColor); if they are missing it throws, the outer catch takes it,
				// and the method returns null.
				aPropertyDescriptor = new java.beans.PropertyDescriptor("color",	getBeanClass());// NOI18N
			};
			// Marks the property as bound, so tools expect the bean to fire a PropertyChangeEvent
			// when it changes.
			aPropertyDescriptor.setBound(true);
			// If the editor class can't be loaded, the outer catch skips the remaining steps, and
			// the descriptor is returned without an editor or the design-time attribute.
			aPropertyDescriptor.setPropertyEditorClass(Class.forName("jive.beans2D.editors.JvColorEditor2D"));// NOI18N

			// Stores a named attribute on the descriptor, which tools can read back through
			// getValue.
			aPropertyDescriptor.setValue("ivjDesignTimeProperty", new Boolean(
					false));// NOI18N
		} catch (Throwable e) {
			handleException(e);
		};

		return aPropertyDescriptor;
	}
	/**
	 * Same steps as colorPropertyDescriptor, for "fillColor", with the same color editor and
	 * design-time attribute.
	 */
	public java.beans.PropertyDescriptor fillColorPropertyDescriptor () {
		java.beans.PropertyDescriptor aPropertyDescriptor = null;
		try {
			try {
				java.lang.reflect.Method readMethod = null;
				java.lang.reflect.Method writeMethod = null;
				try {
					Class[] params = {};
					readMethod = getBeanClass().getMethod("getFillColor", params);// NOI18N
				} catch (Throwable e) {
					handleException(e);
					readMethod = findMethod(getBeanClass(), "getFillColor", 0);        //NOI18N
				}
				try {
					Class[] params = {getColorClass()};
					writeMethod = getBeanClass().getMethod("setFillColor", params);// NOI18N
				} catch (Throwable e) {
					handleException(e);
					
					writeMethod = findMethod(getBeanClass(), "setFillColor", 1);//NOI18N
				}
				aPropertyDescriptor = new java.beans.PropertyDescriptor("fillColor",	readMethod, writeMethod);// NOI18N
			} catch (Throwable e) {
				handleException(e);
				aPropertyDescriptor = new java.beans.PropertyDescriptor("fillColor", getBeanClass());// NOI18N
			};
			aPropertyDescriptor.setBound(true);
			aPropertyDescriptor.setPropertyEditorClass(Class.forName("jive.beans2D.editors.JvColorEditor2D"));// NOI18N

			aPropertyDescriptor.setValue("ivjDesignTimeProperty", new Boolean(
					false));	// NOI18N
		} catch (Throwable e) {
			handleException(e);
		};

		return aPropertyDescriptor;
	}
	// Fallback lookup of a public method by name and parameter count.
	public static java.lang.reflect.Method findMethod (Class beanClass,
			String methodName, int numParams) {
		// The try block also turns a failing getMethods call into a null result.
		try {
			// getMethods lists public methods only, inherited ones included, so a non-public
			// accessor is never found here.
			java.lang.reflect.Method[] methods = beanClass.getMethods();
			for (int i = 0; i<methods.length; i++) {
				java.lang.reflect.Method method = (java.lang.reflect.Method) methods[i];
				Class[] params = method.getParameterTypes();
				// The first entry matching both count and name wins; because getMethods gives no
				// set order, two overloads with the same argument count can give either one.
				if (params.length == numParams){
					if (method.getName().equals(methodName)) {
						return method;
					}
				}
			}
		} catch (Throwable e) {
			return null;
		}
		// A null here reaches the PropertyDescriptor constructor as a missing accessor.
		return null;
	}
	/**
	 * Returns the superclass's BeanInfo so the Introspector can take inherited features into
	 * account; null means no additional info.
	 */
	public java.beans.BeanInfo[] getAdditionalBeanInfo () {
		java.beans.BeanInfo superBeanInfo = null;
		Class superClass;
		try {
			// getBeanDescriptor returns null when it fails, so the chained call then throws
			// NullPointerException, which is caught here and ends with null.
			superClass = getBeanDescriptor().getBeanClass().getSuperclass();
		} catch (Throwable e) {
			return null;
		}
		try {
			// An IntrospectionException leaves superBeanInfo null, and the method then returns
			// null.
			superBeanInfo = java.beans.Introspector.getBeanInfo(superClass);
		} catch (java.beans.IntrospectionException ex) {
		}
		if (superBeanInfo != null) {
			java.beans.BeanInfo[] beanInfo = new java.beans.BeanInfo[1];
			beanInfo[0] = superBeanInfo;
			return beanInfo;
		}
		return null;
	}
/**
 * Loads and caches the widget class on first call; every descriptor method calls this, often
 * several times per property.
 */
public static Class getBeanClass () {
        Class __cls = beanClass;
        if ( __cls == null ) {
            {
                try {
                    __cls = Class.forName("jive.widgets.clock.JvClockWidget");
                }
                catch ( ClassNotFoundException e ) {
                    // A missing class becomes a NoClassDefFoundError; it is a Throwable, so the
                    // catch blocks in the descriptor methods still intercept it.
                    throw new NoClassDefFoundError(e.getMessage());
                }
                beanClass = __cls;
            }
        }
        return __cls;
    }
	/**
	 * Must name the same class that getBeanClass loads.
	 */
	public static String getBeanClassName () {
		return "jive.widgets.clock.JvClockWidget"; // NOI18N
	}
	/**
	 * Builds a new descriptor on each call with a display name and short description; any failure
	 * leaves the result null.
	 */
	public java.beans.BeanDescriptor getBeanDescriptor () {
		java.beans.BeanDescriptor aBeanDescriptor = null;
		try {
			aBeanDescriptor = new java.beans.BeanDescriptor(getBeanClass());
			aBeanDescriptor.setDisplayName("Clock widget"); //NOI18N
			aBeanDescriptor.setShortDescription("Clock"); //NOI18N
		} catch (Throwable e) {
		};
		return aBeanDescriptor;
	}
	public java.beans.EventSetDescriptor[] getEventSetDescriptors () {
		try {
			// An empty array states that the bean exposes no event sets, whereas null would tell
			// the Introspector to find them by reflection.
			java.beans.EventSetDescriptor[] events = {};
			return events;
		} catch (Throwable e) {
			handleException(e);
		};
		return null;
	}
	/**
	 * Each icon type maps to one image resource found from the classpath root, because the path
	 * starts with "/"; an unknown type, or an image that loadImage can't load, gives null and so
	 * no icon.
	 */
	public java.awt.Image getIcon (int type) {
		java.awt.Image aImage = null;
		if (type == java.beans.BeanInfo.ICON_COLOR_16x16)
			aImage = loadImage("/jive/widgets/clock/JvClockWiidgetColor16.gif"); // NOI18N
		if (type == java.beans.BeanInfo.ICON_MONO_16x16)
			aImage = loadImage("/jive/widgets/clock/JvClockWiidgetMono16.gif"); // NOI18N
		if (type == java.beans.BeanInfo.ICON_COLOR_32x32)
			aImage = loadImage("/jive/widgets/clock/JvClockWiidgetColor32.gif"); // NOI18N
		if (type == java.beans.BeanInfo.ICON_MONO_32x32)
			aImage = loadImage("/jive/widgets/clock/JvClockWiidgetMono32.gif"); // NOI18N
		return aImage;
	}
	public java.beans.MethodDescriptor[] getMethodDescriptors () {
		try {
			// As with events, the empty array declares no methods at all instead of letting the
			// Introspector list them.
			java.beans.MethodDescriptor[] methods = {};
			return methods;
		} catch (Throwable e) {
			handleException(e);
		};
		return null;
	}
	/**
	 * Lists the descriptors in a fixed order; each builder catches its own failures, so an element
	 * can be null when its by-convention fallback also failed.
	 */
	public java.beans.PropertyDescriptor[] getPropertyDescriptors () {
		try {
			java.beans.PropertyDescriptor aPropertyDescriptor[] = { 
					colorPropertyDescriptor(), 
					fillColorPropertyDescriptor(),
					heightPropertyDescriptor(), 
					hintPropertyDescriptor(), 
					infoBusNamePropertyDescriptor(),
					inputCenterPropertyDescriptor(), 
					lookPropertyDescriptor(),
					namePropertyDescriptor(), 
					outputMouseClickPropertyDescriptor(), 
					textColorPropertyDescriptor(),
				    timeZonePropertyDescriptor(),
				    useLocalTimePropertyDescriptor(), 
				    visiblePropertyDescriptor(),
					widthPropertyDescriptor(), 
					xPropertyDescriptor(), 
					yPropertyDescriptor() };
			// Returning an array, not null, stops the Introspector from discovering properties by
			// its own analysis.
			return aPropertyDescriptor;
		} catch (Throwable e) {
			handleException(e);
		};
		return null;
	}
	/**
	 * Receives each caught failure; the body is empty, so callers continue with their fallback or
	 * return what they have built and nothing is reported.
	 */
	private void handleException (java.lang.Throwable exception) {
	}
	/**
	 * Builds the bound "height" property with the double editor; unlike the color properties it
	 * sets no design-time attribute.
	 */
	public java.beans.PropertyDescriptor heightPropertyDescriptor () {
		java.beans.PropertyDescriptor aPropertyDescriptor = null;
		try {
			try {
				java.lang.reflect.Method readMethod = null;
				java.lang.reflect.Method writeMethod = null;
				try {
					Class[] params = {};
					readMethod = getBeanClass().getMethod("getHeight", params);// NOI18N
				} catch (Throwable e) {
					handleException(e);
					readMethod = findMethod(getBeanClass(), "getHeight", 0);
				}
				try {
					// double.class is the primitive type, so the exact lookup only finds
					// setHeight(double), not setHeight(Double).
					Class[] params = {double.class};
					writeMethod = getBeanClass().getMethod("setHeight", params);// NOI18N
				} catch (Throwable e) {
					handleException(e);
					writeMethod = findMethod(getBeanClass(), "setHeight", 1);
				}
				aPropertyDescriptor = new java.beans.PropertyDescriptor("height", readMethod, writeMethod);// NOI18N
			} catch (Throwable e) {
				handleException(e);
				aPropertyDescriptor = new java.beans.PropertyDescriptor("height",	getBeanClass());// NOI18N
			};
			aPropertyDescriptor.setBound(true);
			aPropertyDescriptor.setPropertyEditorClass(Class.forName("jive.beans.editors.JvDoubleEditor"));// NOI18N

		} catch (Throwable e) {
			handleException(e);
		};

		return aPropertyDescriptor;
	}
	/**
	 * Builds the bound "hint" property, edited as a string.
	 */
	public java.beans.PropertyDescriptor hintPropertyDescriptor () {
		java.beans.PropertyDescriptor aPropertyDescriptor = null;
		try {
			try {
				java.lang.reflect.Method readMethod = null;
				java.lang.reflect.Method writeMethod = null;
				try {
					Class[] params = {};
					readMethod = getBeanClass().getMethod("getHint", params);// NOI18N
				} catch (Throwable e) {
					handleException(e);
					readMethod = findMethod(getBeanClass(), "getHint", 0);
				}
				try {
					// The exact lookup only matches setHint(String).
					Class[] params = {getStringClass()};
					writeMethod = getBeanClass().getMethod("setHint", params);// NOI18N
				} catch (Throwable e) {
					handleException(e);
					writeMethod = findMethod(getBeanClass(), "setHint", 1);
				}
				aPropertyDescriptor = new java.beans.PropertyDescriptor("hint", readMethod, writeMethod);// NOI18N
			} catch (Throwable e) {
				handleException(e);
				aPropertyDescriptor = new java.beans.PropertyDescriptor("hint",	getBeanClass());// NOI18N
			};
			aPropertyDescriptor.setBound(true);
			aPropertyDescriptor.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));// NOI18N

		} catch (Throwable e) {
			handleException(e);
		};

		return aPropertyDescriptor;
	}
	/**
	 * Builds the bound "infoBusName" string property and marks it expert.
	 */
	public java.beans.PropertyDescriptor infoBusNamePropertyDescriptor () {
		java.beans.PropertyDescriptor aPropertyDescriptor = null;
		try {
			try {
				java.lang.reflect.Method readMethod = null;
				java.lang.reflect.Method writeMethod = null;
				try {
					Class[] params = {};
					readMethod = getBeanClass().getMethod("getInfoBusName", params);//NOI18N
				} catch (Throwable e) {
					handleException(e);
					readMethod = findMethod(getBeanClass(), "getInfoBusName", 0);
				}
				try {
					Class[] params = {getStringClass()};
					writeMethod = getBeanClass().getMethod("setInfoBusName",
							params);//NOI18N
				} catch (Throwable e) {
					handleException(e);
					writeMethod = findMethod(getBeanClass(), "setInfoBusName", 1);
				}
				aPropertyDescriptor = new java.beans.PropertyDescriptor("infoBusName", readMethod, writeMethod);//NOI18N
			} catch (Throwable e) {
				handleException(e);
				aPropertyDescriptor = new java.beans.PropertyDescriptor("infoBusName", getBeanClass());//NOI18N
			};
			aPropertyDescriptor.setBound(true);
			aPropertyDescriptor.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));//NOI18N

			// Expert properties are shown by builder tools only in their expert view.
			aPropertyDescriptor.setExpert(true);
		} catch (Throwable e) {
			handleException(e);
		};

		return aPropertyDescriptor;
	}
	/**
	 * Builds the bound, expert "inputCenter" property; the setter is looked up with a String
	 * parameter and the string editor is used, while the short description names the value type as
	 * POINT.
	 */
	public java.beans.PropertyDescriptor inputCenterPropertyDescriptor () {
		java.beans.PropertyDescriptor aPropertyDescriptor = null;
		try {
			try {
				java.lang.reflect.Method readMethod = null;
				java.lang.reflect.Method writeMethod = null;
				try {
					Class[] params = {};
					readMethod = getBeanClass().getMethod("getInputCenter", params);//NOI18N
				} catch (Throwable e) {
					handleException(e);
					readMethod = findMethod(getBeanClass(), "getInputCenter", 0);
				}
				try {
					Class[] params = {getStringClass()};
					writeMethod = getBeanClass().getMethod("setInputCenter", params);//NOI18N
				} catch (Throwable e) {
					handleException(e);
					writeMethod = findMethod(getBeanClass(), "setInputCenter", 1);
				}
				aPropertyDescriptor = new java.beans.PropertyDescriptor("inputCenter", readMethod, writeMethod);//NOI18N
			} catch (Throwable e) {
				handleException(e);
				aPropertyDescriptor = new java.beans.PropertyDescriptor("inputCenter", getBeanClass());//NOI18N
			};
			aPropertyDescriptor.setBound(true);
			aPropertyDescriptor.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));//NOI18N
			aPropertyDescriptor.setShortDescription("Input value of center point (type : POINT)");//NOI18N
			aPropertyDescriptor.setExpert(true);

		} catch (Throwable e) {
			handleException(e);
		};

		return aPropertyDescriptor;
	}
	/**
	 * Builds the bound "look" property with the clock's own look editor and a short description.
	 */
	public java.beans.PropertyDescriptor lookPropertyDescriptor () {
		java.beans.PropertyDescriptor aPropertyDescriptor = null;
		try {
			try {
				java.lang.reflect.Method readMethod = null;
				java.lang.reflect.Method writeMethod = null;
				try {
					Class[] params = {};
					readMethod = getBeanClass().getMethod("getLook", params);//NOI18N
				} catch (Throwable e) {
					handleException(e);
					readMethod = findMethod(getBeanClass(), "getLook", 0);
				}
				try {
					// getLookClass loads a project class by name; if it is absent, the
					// NoClassDefFoundError it throws is caught here and findMethod finds setLook
					// by argument count.
					Class[] params = {getLookClass()};
					writeMethod = getBeanClass().getMethod("setLook", params);//NOI18N
				} catch (Throwable e) {
					handleException(e);
					writeMethod = findMethod(getBeanClass(), "setLook", 1);
				}
				aPropertyDescriptor = new java.beans.PropertyDescriptor("look", readMethod, writeMethod);//NOI18N
			} catch (Throwable e) {
				handleException(e);
				aPropertyDescriptor = new java.beans.PropertyDescriptor("look", getBeanClass());//NOI18N
			};
			aPropertyDescriptor.setBound(true);
			aPropertyDescriptor.setPropertyEditorClass(Class.forName("jive.widgets.clock.JvClockLookEditor"));//NOI18N
			aPropertyDescriptor.setShortDescription("look of clock");//NOI18N
		} catch (Throwable e) {
			handleException(e);
		};

		return aPropertyDescriptor;
	}
	/**
	 * Builds the bound "name" string property with a short description.
	 */
	public java.beans.PropertyDescriptor namePropertyDescriptor () {
		java.beans.PropertyDescriptor aPropertyDescriptor = null;
		try {
			try {
				java.lang.reflect.Method readMethod = null;
				java.lang.reflect.Method writeMethod = null;
				try {
					Class[] params = {};
					readMethod = getBeanClass().getMethod("getName", params);//NOI18N
				} catch (Throwable e) {
					handleException(e);
					readMethod = findMethod(getBeanClass(), "getName", 0);
				}
				try {
					Class[] params = {getStringClass()};
					writeMethod = getBeanClass().getMethod("setName", params);//NOI18N
				} catch (Throwable e) {
					handleException(e);
					writeMethod = findMethod(getBeanClass(), "setName", 1);
				}
				aPropertyDescriptor = new java.beans.PropertyDescriptor("name", readMethod, writeMethod);//NOI18N
			} catch (Throwable e) {
				handleException(e);
				aPropertyDescriptor = new java.beans.PropertyDescriptor("name", getBeanClass());//NOI18N
			};
			aPropertyDescriptor.setBound(true);
			aPropertyDescriptor.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));//NOI18N

			aPropertyDescriptor.setShortDescription("name of object");//NOI18N
		} catch (Throwable e) {
			handleException(e);
		};

		return aPropertyDescriptor;
	}
	/**
	 * Builds the bound, expert "outputMouseClick" property; the setter is looked up with a String
	 * parameter, while the description names the value type as BOOLEAN.
	 */
	public java.beans.PropertyDescriptor outputMouseClickPropertyDescriptor () {
		java.beans.PropertyDescriptor aPropertyDescriptor = null;
		try {
			try {
				java.lang.reflect.Method readMethod = null;
				java.lang.reflect.Method writeMethod = null;
				try {
					Class[] params = {};
					readMethod = getBeanClass().getMethod("getOutputMouseClick", params);//NOI18N
				} catch (Throwable e) {
					handleException(e);
					readMethod = findMethod(getBeanClass(), "getOutputMouseClick",	0);
				}
				try {
					Class[] params = {getStringClass()};
					writeMethod = getBeanClass().getMethod("setOutputMouseClick",	params);//NOI18N
				} catch (Throwable e) {
					handleException(e);
					writeMethod = findMethod(getBeanClass(), "setOutputMouseClick",	1);
				}
				aPropertyDescriptor = new java.beans.PropertyDescriptor("outputMouseClick", readMethod, writeMethod);//NOI18N
			} catch (Throwable e) {
				handleException(e);
				aPropertyDescriptor = new java.beans.PropertyDescriptor("outputMouseClick", getBeanClass());//NOI18N
			};
			aPropertyDescriptor.setBound(true);
			aPropertyDescriptor.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));//NOI18N
			aPropertyDescriptor.setShortDescription("output value for MouseClick event (type : BOOLEAN)");//NOI18N
			aPropertyDescriptor.setExpert(true);
		} catch (Throwable e) {
			handleException(e);
		};

		return aPropertyDescriptor;
	}
	/**
	 * Builds the bound "textColor" property with the 2D color editor and a short description, with
	 * no design-time attribute.
	 */
	public java.beans.PropertyDescriptor textColorPropertyDescriptor () {
		java.beans.PropertyDescriptor aPropertyDescriptor = null;
		try {
			try {
				java.lang.reflect.Method readMethod = null;
				java.lang.reflect.Method writeMethod = null;
				try {
					Class[] params = {};
					readMethod = getBeanClass().getMethod("getTextColor", params);//NOI18N
				} catch (Throwable e) {
					handleException(e);
					readMethod = findMethod(getBeanClass(), "getTextColor", 0);
				}
				try {
					Class[] params = {getColorClass()};
					writeMethod = getBeanClass().getMethod("setTextColor", params);//NOI18N
				} catch (Throwable e) {
					handleException(e);
					writeMethod = findMethod(getBeanClass(), "setTextColor", 1);
				}
				aPropertyDescriptor = new java.beans.PropertyDescriptor("textColor", readMethod, writeMethod);//NOI18N
			} catch (Throwable e) {
				handleException(e);
				aPropertyDescriptor = new java.beans.PropertyDescriptor("textColor", getBeanClass());//NOI18N
			};
			aPropertyDescriptor.setBound(true);
			aPropertyDescriptor.setPropertyEditorClass(Class.forName("jive.beans2D.editors.JvColorEditor2D"));//NOI18N
			aPropertyDescriptor.setShortDescription("Text color");//NOI18N

		} catch (Throwable e) {
			handleException(e);
		};

		return aPropertyDescriptor;
	}
	/**
	 * Builds the bound "timeZone" property with the time zone editor; it is the only property here
	 * given a display name of its own, so the others show their programmatic names.
	 */
	public java.beans.PropertyDescriptor timeZonePropertyDescriptor() {
		java.beans.PropertyDescriptor aPropertyDescriptor = null;
		try {
			try {
				java.lang.reflect.Method readMethod = null;
				java.lang.reflect.Method writeMethod = null;
				try {
					Class[] params = {};
					readMethod = getBeanClass().getMethod("getTimeZone", params);//NOI18N
				} catch (Throwable e) {
					handleException(e);
					readMethod = findMethod(getBeanClass(), "getTimeZone", 0);
				}
				try {
					// The exact lookup only matches setTimeZone(java.util.TimeZone).
					Class[] params = {getTimeZoneClass()};
					writeMethod = getBeanClass().getMethod("setTimeZone", params);//NOI18N
				} catch (Throwable e) {
					handleException(e);
					writeMethod = findMethod(getBeanClass(), "setTimeZone", 1);//NOI18N
				}
				aPropertyDescriptor = new java.beans.PropertyDescriptor("timeZone", readMethod, writeMethod);//NOI18N
			} catch (Throwable e) {
				handleException(e);
				aPropertyDescriptor = new java.beans.PropertyDescriptor("timeZone", getBeanClass());//NOI18N
			};
			aPropertyDescriptor.setBound(true);
			aPropertyDescriptor.setPropertyEditorClass(Class.forName("jive.beans.editors.JvTimeZoneEditor"));//NOI18N
			aPropertyDescriptor.setDisplayName("time zone");//NOI18N
			aPropertyDescriptor.setShortDescription("Time zone of the clock");//NOI18N
		} catch (Throwable e) {
			handleException(e);
		};

		return aPropertyDescriptor;
	}
	/**
	 * Builds the bound "useLocalTime" property with the boolean editor.
	 */
	public java.beans.PropertyDescriptor useLocalTimePropertyDescriptor () {
		java.beans.PropertyDescriptor aPropertyDescriptor = null;
		try {
			try {
				java.lang.reflect.Method readMethod = null;
				java.lang.reflect.Method writeMethod = null;
				try {
					Class[] params = {};
					// Only a getter named getUseLocalTime is found by this lookup and by
					// findMethod; the by-convention fallback can also accept isUseLocalTime for a
					// boolean property.
					readMethod = getBeanClass().getMethod("getUseLocalTime", params);//NOI18N
				} catch (Throwable e) {
					handleException(e);
					readMethod = findMethod(getBeanClass(), "getUseLocalTime", 0);
				}
				try {
					// The exact lookup only matches setUseLocalTime with a primitive boolean
					// parameter.
					Class[] params = {boolean.class};
					writeMethod = getBeanClass().getMethod("setUseLocalTime",	params);//NOI18N
				} catch (Throwable e) {
					handleException(e);
					writeMethod = findMethod(getBeanClass(), "setUseLocalTime", 1);//NOI18N
				}
				aPropertyDescriptor = new java.beans.PropertyDescriptor("useLocalTime", readMethod, writeMethod);//NOI18N
			} catch (Throwable e) {
				handleException(e);
				aPropertyDescriptor = new java.beans.PropertyDescriptor("useLocalTime", getBeanClass());//NOI18N
			};
			aPropertyDescriptor.setBound(true);
			aPropertyDescriptor.setPropertyEditorClass(Class.forName("jive.beans.editors.JvBoolEditor"));//NOI18N
			aPropertyDescriptor.setShortDescription("Use time zone for current location, otherwise use setted timeZome");//NOI18N
		} catch (Throwable e) {
			handleException(e);
		};

		return aPropertyDescriptor;
	}
	/**
	 * Builds the bound "visible" property with the boolean editor, looking up setVisible with a
	 * primitive boolean parameter.
	 */
	public java.beans.PropertyDescriptor visiblePropertyDescriptor () {
		java.beans.PropertyDescriptor aPropertyDescriptor = null;
		try {
			try {
				java.lang.reflect.Method readMethod = null;
				java.lang.reflect.Method writeMethod = null;
				try {
					Class[] params = {};
					readMethod = getBeanClass().getMethod("getVisible", params);//NOI18N
				} catch (Throwable e) {
					handleException(e);
					readMethod = findMethod(getBeanClass(), "getVisible", 0);
				}
				try {
					Class[] params = {boolean.class};
					writeMethod = getBeanClass().getMethod("setVisible", params);//NOI18N
				} catch (Throwable e) {
					handleException(e);
					writeMethod = findMethod(getBeanClass(), "setVisible", 1);
				}
				aPropertyDescriptor = new java.beans.PropertyDescriptor("visible", readMethod, writeMethod);//NOI18N
			} catch (Throwable e) {
				handleException(e);
				aPropertyDescriptor = new java.beans.PropertyDescriptor("visible", getBeanClass());//NOI18N
			};
			aPropertyDescriptor.setBound(true);
			aPropertyDescriptor.setPropertyEditorClass(Class.forName("jive.beans.editors.JvBoolEditor"));//NOI18N

		} catch (Throwable e) {
			handleException(e);
		};

		return aPropertyDescriptor;
	}
	/**
	 * Builds the bound "width" property with the double editor; the exact setter lookup only
	 * matches setWidth(double).
	 */
	public java.beans.PropertyDescriptor widthPropertyDescriptor () {
		java.beans.PropertyDescriptor aPropertyDescriptor = null;
		try {
			try {
				java.lang.reflect.Method readMethod = null;
				java.lang.reflect.Method writeMethod = null;
				try {
					Class[] params = {};
					readMethod = getBeanClass().getMethod("getWidth", params);//NOI18N
				} catch (Throwable e) {
					handleException(e);
					readMethod = findMethod(getBeanClass(), "getWidth", 0);
				}
				try {
					Class[] params = {double.class};
					writeMethod = getBeanClass().getMethod("setWidth", params);//NOI18N
				} catch (Throwable e) {
					handleException(e);
					writeMethod = findMethod(getBeanClass(), "setWidth", 1);
				}
				aPropertyDescriptor = new java.beans.PropertyDescriptor("width", readMethod, writeMethod);//NOI18N
			} catch (Throwable e) {
				handleException(e);
				aPropertyDescriptor = new java.beans.PropertyDescriptor("width", getBeanClass());//NOI18N
			};
			aPropertyDescriptor.setBound(true);
			aPropertyDescriptor.setPropertyEditorClass(Class.forName("jive.beans.editors.JvDoubleEditor"));//NOI18N

		} catch (Throwable e) {
			handleException(e);
		};

		return aPropertyDescriptor;
	}
	/**
	 * Builds the bound "x" property with the double editor; the exact setter lookup only matches
	 * setX(double).
	 */
	public java.beans.PropertyDescriptor xPropertyDescriptor () {
		java.beans.PropertyDescriptor aPropertyDescriptor = null;
		try {
			try {
				java.lang.reflect.Method readMethod = null;
				java.lang.reflect.Method writeMethod = null;
				try {
					Class[] params = {};
					readMethod = getBeanClass().getMethod("getX", params);//NOI18N
				} catch (Throwable e) {
					handleException(e);
					readMethod = findMethod(getBeanClass(), "getX", 0);
				}
				try {
					Class[] params = {double.class};
					writeMethod = getBeanClass().getMethod("setX", params);// NOI18N
				} catch (Throwable e) {
					handleException(e);
					writeMethod = findMethod(getBeanClass(), "setX", 1);
				}
				aPropertyDescriptor = new java.beans.PropertyDescriptor("x", readMethod, writeMethod);//NOI18N
			} catch (Throwable e) {
				handleException(e);
				aPropertyDescriptor = new java.beans.PropertyDescriptor("x", getBeanClass());//NOI18N
			};
			aPropertyDescriptor.setBound(true);
			aPropertyDescriptor.setPropertyEditorClass(Class.forName("jive.beans.editors.JvDoubleEditor"));//NOI18N

		} catch (Throwable e) {
			handleException(e);
		};

		return aPropertyDescriptor;
	}
	/**
	 * Builds the bound "y" property with the double editor; the exact setter lookup only matches
	 * setY(double).
	 */
	public java.beans.PropertyDescriptor yPropertyDescriptor () {
		java.beans.PropertyDescriptor aPropertyDescriptor = null;
		try {
			try {
				java.lang.reflect.Method readMethod = null;
				java.lang.reflect.Method writeMethod = null;
				try {
					Class[] params = {};
					readMethod = getBeanClass().getMethod("getY", params);// NOI18N
				} catch (Throwable e) {
					handleException(e);
					readMethod = findMethod(getBeanClass(), "getY", 0);
				}
				try {
					Class[] params = {double.class};
					writeMethod = getBeanClass().getMethod("setY", params);// NOI18N
				} catch (Throwable e) {
					handleException(e);
					writeMethod = findMethod(getBeanClass(), "setY", 1);
				}
				aPropertyDescriptor = new java.beans.PropertyDescriptor("y", readMethod, writeMethod);//NOI18N
			} catch (Throwable e) {
				handleException(e);
				aPropertyDescriptor = new java.beans.PropertyDescriptor("y", getBeanClass());//NOI18N
			};
			aPropertyDescriptor.setBound(true);
			aPropertyDescriptor.setPropertyEditorClass(Class.forName("jive.beans.editors.JvDoubleEditor"));//NOI18N

		} catch (Throwable e) {
			handleException(e);
		};

		return aPropertyDescriptor;
	}
	// Lazily resolved and cached parameter classes.
	private static Class getColorClass () {
        Class __cls = colorClass;
        if ( __cls == null ) {
            {
                try {
                    __cls = Class.forName("java.awt.Color");
                }
                catch ( ClassNotFoundException e ) {
                    // The class is part of the platform, yet the same pattern of turning the
                    // checked exception into an Error is kept for all four getters.
                    throw new NoClassDefFoundError(e.getMessage());
                }
                colorClass = __cls;
            }
        }
        return __cls;
    }
	private static Class getLookClass () {
        Class __cls = lookClass;
        if ( __cls == null ) {
            {
                try {
                    // Unlike the other three getters, this one loads a class from the widget's own
                    // package, so this is the lookup that can fail when that class is not on the
                    // classpath.
                    __cls = Class.forName("jive.widgets.clock.iJvClockWidgetLook");
                }
                catch ( ClassNotFoundException e ) {
                    throw new NoClassDefFoundError(e.getMessage());
                }
                lookClass = __cls;
            }
        }
        return __cls;
    }
	private static Class getStringClass () {
        Class __cls = stringClass;
        if ( __cls == null ) {
            {
                try {
                    __cls = Class.forName("java.lang.String");
                }
                catch ( ClassNotFoundException e ) {
                    throw new NoClassDefFoundError(e.getMessage());
                }
                stringClass = __cls;
            }
        }
        return __cls;
    }
	/**
	 * Supplies the parameter type used only by the exact setTimeZone lookup.
	 */
	private static Class getTimeZoneClass () {
        Class __cls = timeZoneClass;
        if ( __cls == null ) {
            {
                try {
                    __cls = Class.forName("java.util.TimeZone");
                }
                catch ( ClassNotFoundException e ) {
                    throw new NoClassDefFoundError(e.getMessage());
                }
                timeZoneClass = __cls;
            }
        }
        return __cls;
    }
}
