/*
 * Builds the JavaBeans description of JvArithmeticStuff for design tools: a bean descriptor with a
 * display name, nine property descriptors, empty event-set and method arrays, classpath icons, and
 * the superclass's BeanInfo as additional info. Each property builder first looks up its getter
 * and setter by exact signature with getBeanClass().getMethod, falls back to findMethod by name
 * and parameter count, and finally to the name-and-class PropertyDescriptor constructor. Class
 * objects are loaded lazily into static fields and reused by later calls. Every failure goes to
 * handleException, which ignores it, so a builder that cannot recover returns null or a partly
 * configured descriptor instead of throwing.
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

/**
 * Explicit BeanInfo class
 * 
 */

public class JvArithmeticStuffBeanInfo extends SimpleBeanInfo {
	/**
	 * Lazily filled Class caches shared by all instances; null means not loaded yet. getBeanClass
	 * fills arithmeticStuffClass, and the descriptor builders fill the other two inside their
	 * parameter-array initializers.
	 */
	static Class arithmeticOperationClass = null;
	static Class arithmeticStuffClass = null;
	static Class stringClass = null;

	/**
	 * Loads a class by name, turning a missing class into an error.
	 */
	private static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException exception) {
			// Rethrowing as an Error still lands in the callers' catch of Throwable, so a failed
			// load sends the setter lookup on to the findMethod fallback.
			throw new NoClassDefFoundError(exception.getMessage());
		}
	}

	/**
	 * Fallback lookup for when an exact-signature getMethod fails: scans the public methods,
	 * inherited ones included, and returns the first whose parameter count and name match,
	 * ignoring parameter types. Returns null if none matches or the scan throws. With several
	 * overloads of the same count, the winner depends on the order of getMethods, which the
	 * platform leaves unspecified.
	 */
	public static Method findMethod(Class ownerClass, String methodName, int numParams) {
		try {
			// Examine all available methods
			Method methodList[] = ownerClass.getMethods();
			for (int i = 0; i < methodList.length; i++) {
				Method method = methodList[i];
				// Find number of matching parameters
				if (method.getParameterTypes().length == numParams) {
					if (method.getName().equals(methodName))
						return method;
				}
			}
		} catch (Throwable exception) {
			return null;
		}
		return null;
	}

	/**
	 * Hands the Introspector the superclass's BeanInfo so properties declared above
	 * JvArithmeticStuff are merged with the ones listed here. Returns a one-element array, or null
	 * when the superclass cannot be introspected.
	 */
	public BeanInfo[] getAdditionalBeanInfo() {
		BeanInfo[] baseBeanInfo = null;
		Class beanClass = null;
		BeanInfo superBeanInfo = null;
		try {
			BeanDescriptor beanDescriptor = getBeanDescriptor();
			// getBeanDescriptor returns null when its setup fails. This call then throws, and the
			// catch returns null.
			beanClass = beanDescriptor.getBeanClass().getSuperclass();
		} catch (Throwable exception) {
			return null;
		}
		try {
			// An IntrospectionException leaves superBeanInfo null, so the method returns null
			// rather than an empty array.
			superBeanInfo = Introspector.getBeanInfo(beanClass);
		} catch (IntrospectionException exception) {
		}
		if (superBeanInfo != null) {
			baseBeanInfo = new BeanInfo[1];
			baseBeanInfo[0] = superBeanInfo;
		}
		return baseBeanInfo;
	}

	/**
	 * Loads JvArithmeticStuff on the first call and caches it. Later calls return the cached
	 * object, so the class lookup normally happens once.
	 */
	public static Class getBeanClass() {
		Class cl = null;

		// The assignment inside the test reads the cache and copies it to cl in one step. The load
		// only runs when the cache is still null.
		if ((cl = arithmeticStuffClass) == null) {
			try {
				cl = arithmeticStuffClass = Class.forName("jive.stuffs.JvArithmeticStuff");
			} catch (java.lang.ClassNotFoundException exception) {
				throw new java.lang.NoClassDefFoundError(exception.getMessage());
			}
		}
		return cl;
	}

	public static String getBeanClassName() {
		return "jive.stuffs.JvArithmeticStuff";
	}

	/**
	 * getBeanClass either returns a class or throws, so the descriptor is null only when that
	 * throw, or an error while setting the names, is swallowed by the catch below.
	 */
	public BeanDescriptor getBeanDescriptor() {
		BeanDescriptor targetBeanDescription = null;
		try {
			Class targetBeanClass = null;

			/* ---------------------------------------------------------------------------- */
			/* Ensure that the constants in this class are correctly initialized. */
			/* This is a "just-in-time" initialization. */
			/* ---------------------------------------------------------------------------- */
			if ((targetBeanClass = getBeanClass()) != null) {
				// Display name and short description are only set after the descriptor exists. A
				// failure here skips both and returns null.
				targetBeanDescription = new BeanDescriptor(targetBeanClass);
			}

			/* ---------------------------------------------------------------------------- */
			/* Set up the BeanDescriptor as appropriate for our bean. */
			/* ---------------------------------------------------------------------------- */
			targetBeanDescription.setDisplayName("Arithmetic");
			targetBeanDescription.setShortDescription("Arithmetic operation stuff");
		} catch (Throwable aThrowable) {
		}
		return targetBeanDescription;
	}

	/**
	 * An empty array, unlike null, tells the Introspector not to derive event sets for this class
	 * by reflection. The try only allocates a zero-length array.
	 */
	public EventSetDescriptor[] getEventSetDescriptors() {
		/* --------------------------------------------------------- */
		/* Event set descriptor for source event set. */
		/* --------------------------------------------------------- */
		EventSetDescriptor targetEventSet[];
		try {
			targetEventSet = new EventSetDescriptor[0]; // dummy initialization
		} catch (Throwable aThrowable) {
			handleException(aThrowable);
			return null;
		}

		return (targetEventSet);
	}

	/**
	 * This method returns an image object that can be used to
	 * represent the bean in toolboxes, toolbars, etc.   Icon images
	 * will typically be GIFs, but may in future include other formats.
	 * <p>
	 * Beans aren't required to provide icons and may return null from
	 * this method.
	 * <p>
	 * There are four possible flavors of icons (16x16 color,
	 * 32x32 color, 16x16 mono, 32x32 mono).  If a bean choses to only
	 * support a single icon we recommend supporting 16x16 color.
	 * <p>
	 * We recommend that icons have a "transparent" background
	 * so they can be rendered onto an existing background.
	 */
	public Image getIcon(int iconKind) {
		Image img = null;

		// Each kind is tested on its own, so exactly one branch can match. A kind other than the
		// four BeanInfo constants, or a GIF resource that cannot be loaded, yields null.
		if (iconKind == BeanInfo.ICON_COLOR_16x16)
			img = loadImage("/jive/stuffs/JvArithmeticStuffColor16.gif");
		if (iconKind == BeanInfo.ICON_MONO_16x16)
			img = loadImage("/jive/stuffs/JvArithmeticStuffMono16.gif");
		if (iconKind == BeanInfo.ICON_COLOR_32x32)
			img = loadImage("/jive/stuffs/JvArithmeticStuffColor32.gif");
		if (iconKind == BeanInfo.ICON_MONO_32x32)
			img = loadImage("/jive/stuffs/JvArithmeticStuffMono32.gif");
		return img;
	}

	/**
	 * Return a descriptor for each exported method.
	 */
	public MethodDescriptor[] getMethodDescriptors() {
		// A zero-length array exposes no methods through this BeanInfo instead of letting
		// reflection list them all.
		MethodDescriptor targetMethods[];
		try {
			targetMethods = new MethodDescriptor[0]; // dummy initialization
		} catch (Throwable aThrowable) {
			handleException(aThrowable);
			return null;
		}

		return (targetMethods);
	}

	/**
	 * Return a descriptor for each exposed property.
	 */
	public PropertyDescriptor[] getPropertyDescriptors() {
		PropertyDescriptor targetPropertyDescriptors[];
		try {
			// The nine entries are in alphabetical order. Each builder catches its own failures
			// and returns null rather than throwing, so an entry can be null while the outer catch
			// stays unused.
			targetPropertyDescriptors = new PropertyDescriptor[] {
				infoBusNamePropertyDescriptor(),
				inputLeftPropertyDescriptor(),
				inputRightPropertyDescriptor(),
				leftPropertyDescriptor(),
				namePropertyDescriptor(),
				operationPropertyDescriptor(),
				outputValuePropertyDescriptor(),
				rightPropertyDescriptor(),
				valuePropertyDescriptor()};
		} catch (Throwable aThrowable) {
			handleException(aThrowable);
			return null;
		}

		return (targetPropertyDescriptors);
	}

	/**
	 * Handler for exceptions.
	 */
	private void handleException(Throwable exception) {
		// Discards the throwable. Callers depend only on their own fallbacks or on returning null,
		// so failures leave no trace.
		return;
	}

	/**
	 * First of the builders that share the same shape: exact getter lookup, exact setter lookup,
	 * each with a findMethod fallback, then the descriptor. The property is marked bound and
	 * expert.
	 */
	public PropertyDescriptor infoBusNamePropertyDescriptor() {
		PropertyDescriptor targetPropertyDescriptor = null;
		try {
			try {
				java.lang.reflect.Method aGetMethod = null;
				java.lang.reflect.Method aSetMethod = null;
				try {
					Class[] aParms = {};
					aGetMethod = getBeanClass().getMethod("getInfoBusName", aParms);
				} catch (Throwable aThrowable) {
					handleException(aThrowable);
					aGetMethod = findMethod(getBeanClass(), "getInfoBusName", 0);
				}
				try {
					// The ternary loads java.lang.String once and stores it in stringClass for
					// every later builder.
					Class[] aParms = { stringClass != null
							? stringClass
							: (stringClass = classForName("java.lang.String"))};
					aSetMethod = getBeanClass().getMethod("setInfoBusName", aParms);
				} catch (Throwable aThrowable) {
					handleException(aThrowable);
					aSetMethod = findMethod(getBeanClass(), "setInfoBusName", 1);
				}
				// If the constructor rejects this getter/setter pair, for example because one is
				// null, the catch below retries with the name-and-class constructor. That
				// constructor looks up the accessors by standard bean naming on its own.
				targetPropertyDescriptor = new PropertyDescriptor("infoBusName", aGetMethod, aSetMethod);
			} catch (Throwable aThrowable) {
				handleException(aThrowable);
				targetPropertyDescriptor = new PropertyDescriptor("infoBusName", getBeanClass());
			}
			/* ----------------------------------------------------------------------------- */
			/* Set up the PropertyDescriptor as appropriate for our property. */
			/* ----------------------------------------------------------------------------- */
			targetPropertyDescriptor.setBound(true);
			// Expert marks the property for tools that hide advanced settings by default.
			targetPropertyDescriptor.setExpert(true);
		} catch (Throwable aThrowable) {
			handleException(aThrowable);
		}
		return targetPropertyDescriptor;
	}

	/**
	 * The property value is the name of a data item, a String. The NUMBER in its description
	 * refers to the value that item carries, which JvArithmeticStuff only takes when it is a
	 * Double.
	 */
	public PropertyDescriptor inputLeftPropertyDescriptor() {
		PropertyDescriptor targetPropertyDescriptor = null;
		try {
			try {
				java.lang.reflect.Method aGetMethod = null;
				java.lang.reflect.Method aSetMethod = null;
				try {
					Class[] aParms = {};
					aGetMethod = getBeanClass().getMethod("getInputLeft", aParms);
				} catch (Throwable aThrowable) {
					handleException(aThrowable);
					aGetMethod = findMethod(getBeanClass(), "getInputLeft", 0);
				}
				try {
					Class[] aParms = { stringClass != null
							? stringClass
							: (stringClass = classForName("java.lang.String"))};
					aSetMethod = getBeanClass().getMethod("setInputLeft", aParms);
				} catch (Throwable aThrowable) {
					handleException(aThrowable);
					aSetMethod = findMethod(getBeanClass(), "setInputLeft", 1);
				}
				targetPropertyDescriptor = new PropertyDescriptor("inputLeft", aGetMethod, aSetMethod);
			} catch (Throwable aThrowable) {
				handleException(aThrowable);
				targetPropertyDescriptor = new PropertyDescriptor("inputLeft", getBeanClass());
			}
			/* ----------------------------------------------------------------------------- */
			/* Set up the PropertyDescriptor as appropriate for our property. */
			/* ----------------------------------------------------------------------------- */
			targetPropertyDescriptor.setBound(true);
			// A description is set only on some descriptors; the name descriptor gets none.
			targetPropertyDescriptor.setShortDescription("Input value for the left operand (type : NUMBER)");
			targetPropertyDescriptor.setExpert(true);
		} catch (Throwable aThrowable) {
			handleException(aThrowable);
		}
		return targetPropertyDescriptor;
	}

	public PropertyDescriptor inputRightPropertyDescriptor() {
		PropertyDescriptor targetPropertyDescriptor = null;
		try {
			try {
				java.lang.reflect.Method aGetMethod = null;
				java.lang.reflect.Method aSetMethod = null;
				try {
					Class[] aParms = {};
					aGetMethod = getBeanClass().getMethod("getInputRight", aParms);
				} catch (Throwable aThrowable) {
					handleException(aThrowable);
					aGetMethod = findMethod(getBeanClass(), "getInputRight", 0);
				}
				try {
					Class[] aParms = { stringClass != null
							? stringClass
							: (stringClass = classForName("java.lang.String"))};
					aSetMethod = getBeanClass().getMethod("setInputRight", aParms);
				} catch (Throwable aThrowable) {
					handleException(aThrowable);
					aSetMethod = findMethod(getBeanClass(), "setInputRight", 1);
				}
				targetPropertyDescriptor = new PropertyDescriptor("inputRight", aGetMethod, aSetMethod);
			} catch (Throwable aThrowable) {
				handleException(aThrowable);
				targetPropertyDescriptor = new PropertyDescriptor("inputRight", getBeanClass());
			}
			/* ----------------------------------------------------------------------------- */
			/* Set up the PropertyDescriptor as appropriate for our property. */
			/* ----------------------------------------------------------------------------- */
			targetPropertyDescriptor.setBound(true);
			targetPropertyDescriptor.setShortDescription("Input value for the right operand (type : NUMBER)");
			targetPropertyDescriptor.setExpert(true);
		} catch (Throwable aThrowable) {
			handleException(aThrowable);
		}
		return targetPropertyDescriptor;
	}

	/**
	 * The setter is looked up with primitive double.class to match setLeft(double). Setting left
	 * through this descriptor makes JvArithmeticStuff recompute and publish its result.
	 */
	public PropertyDescriptor leftPropertyDescriptor() {
		PropertyDescriptor targetPropertyDescriptor = null;
		try {
			try {
				java.lang.reflect.Method aGetMethod = null;
				java.lang.reflect.Method aSetMethod = null;
				try {
					Class[] aParms = {};
					aGetMethod = getBeanClass().getMethod("getLeft", aParms);
				} catch (Throwable aThrowable) {
					handleException(aThrowable);
					aGetMethod = findMethod(getBeanClass(), "getLeft", 0);
				}
				try {
					Class[] aParms = { double.class};
					aSetMethod = getBeanClass().getMethod("setLeft", aParms);
				} catch (Throwable aThrowable) {
					handleException(aThrowable);
					aSetMethod = findMethod(getBeanClass(), "setLeft", 1);
				}
				targetPropertyDescriptor = new PropertyDescriptor("left", aGetMethod, aSetMethod);
			} catch (Throwable aThrowable) {
				handleException(aThrowable);
				targetPropertyDescriptor = new PropertyDescriptor("left", getBeanClass());
			}
			/* ----------------------------------------------------------------------------- */
			/* Set up the PropertyDescriptor as appropriate for our property. */
			/* ----------------------------------------------------------------------------- */
			targetPropertyDescriptor.setBound(true);
			targetPropertyDescriptor.setShortDescription("Left operand");
		} catch (Throwable aThrowable) {
			handleException(aThrowable);
		}
		return targetPropertyDescriptor;
	}

	/**
	 * Builds the descriptor for name from the bean class's accessors. It is only marked bound,
	 * with no description or expert flag.
	 */
	public PropertyDescriptor namePropertyDescriptor() {
		PropertyDescriptor targetPropertyDescriptor = null;
		try {
			try {
				java.lang.reflect.Method aGetMethod = null;
				java.lang.reflect.Method aSetMethod = null;
				try {
					Class[] aParms = {};
					aGetMethod = getBeanClass().getMethod("getName", aParms);
				} catch (Throwable aThrowable) {
					handleException(aThrowable);
					aGetMethod = findMethod(getBeanClass(), "getName", 0);
				}
				try {
					Class[] aParms = { stringClass != null
							? stringClass
							: (stringClass = classForName("java.lang.String"))};
					aSetMethod = getBeanClass().getMethod("setName", aParms);
				} catch (Throwable aThrowable) {
					handleException(aThrowable);
					aSetMethod = findMethod(getBeanClass(), "setName", 1);
				}
				targetPropertyDescriptor = new PropertyDescriptor("name", aGetMethod, aSetMethod);
			} catch (Throwable aThrowable) {
				handleException(aThrowable);
				targetPropertyDescriptor = new PropertyDescriptor("name", getBeanClass());
			}
			/* ----------------------------------------------------------------------------- */
			/* Set up the PropertyDescriptor as appropriate for our property. */
			/* ----------------------------------------------------------------------------- */
			targetPropertyDescriptor.setBound(true);
		} catch (Throwable aThrowable) {
			handleException(aThrowable);
		}
		return targetPropertyDescriptor;
	}

	/**
	 * Uses JvArithmeticOperation as the setter's parameter type. Its own cache is filled on first
	 * use, the same way stringClass is.
	 */
	public PropertyDescriptor operationPropertyDescriptor() {
		PropertyDescriptor targetPropertyDescriptor = null;
		try {
			try {
				java.lang.reflect.Method aGetMethod = null;
				java.lang.reflect.Method aSetMethod = null;
				try {
					Class[] aParms = {};
					aGetMethod = getBeanClass().getMethod("getOperation", aParms);
				} catch (Throwable aThrowable) {
					handleException(aThrowable);
					aGetMethod = findMethod(getBeanClass(), "getOperation", 0);
				}
				try {
					Class[] aParms = { arithmeticOperationClass != null
							? arithmeticOperationClass
							: (arithmeticOperationClass = classForName("jive.stuffs.JvArithmeticOperation"))
					};
					aSetMethod = getBeanClass().getMethod("setOperation", aParms);
				} catch (Throwable aThrowable) {
					handleException(aThrowable);
					aSetMethod = findMethod(getBeanClass(), "setOperation", 1);
				}
				targetPropertyDescriptor = new PropertyDescriptor("operation", aGetMethod, aSetMethod);
			} catch (Throwable aThrowable) {
				handleException(aThrowable);
				targetPropertyDescriptor = new PropertyDescriptor("operation", getBeanClass());
			}
			/* ----------------------------------------------------------------------------- */
			/* Set up the PropertyDescriptor as appropriate for our property. */
			/* ----------------------------------------------------------------------------- */
			targetPropertyDescriptor.setBound(true);
			// The editor class is loaded by name. If that fails, the catch ends the setup, so the
			// descriptor is returned bound but with no editor and no short description.
			targetPropertyDescriptor.setPropertyEditorClass(Class.forName("jive.stuffs.editors.JvArithmeticOperationEditor"));
			targetPropertyDescriptor.setShortDescription("Operation type");
		} catch (Throwable aThrowable) {
			handleException(aThrowable);
		}
		return targetPropertyDescriptor;
	}

	/**
	 * The getter and setter read and rename the output data item's name, not the numeric result.
	 * The result itself is exposed by the value property.
	 */
	public PropertyDescriptor outputValuePropertyDescriptor() {
		PropertyDescriptor targetPropertyDescriptor = null;
		try {
			try {
				java.lang.reflect.Method aGetMethod = null;
				java.lang.reflect.Method aSetMethod = null;
				try {
					Class[] aParms = {};
					aGetMethod = getBeanClass().getMethod("getOutputValue", aParms);
				} catch (Throwable aThrowable) {
					handleException(aThrowable);
					aGetMethod = findMethod(getBeanClass(), "getOutputValue", 0);
				}
				try {
					Class[] aParms = { stringClass != null
							? stringClass
							: (stringClass = classForName("java.lang.String"))};
					aSetMethod = getBeanClass().getMethod("setOutputValue", aParms);
				} catch (Throwable aThrowable) {
					handleException(aThrowable);
					aSetMethod = findMethod(getBeanClass(), "setOutputValue", 1);
				}
				targetPropertyDescriptor = new PropertyDescriptor("outputValue", aGetMethod, aSetMethod);
			} catch (Throwable aThrowable) {
				handleException(aThrowable);
				targetPropertyDescriptor = new PropertyDescriptor("outputValue", getBeanClass());
			}
			/* ----------------------------------------------------------------------------- */
			/* Set up the PropertyDescriptor as appropriate for our property. */
			/* ----------------------------------------------------------------------------- */
			targetPropertyDescriptor.setBound(true);
			// Marked expert like the two input properties, unlike left, right and value.
			targetPropertyDescriptor.setShortDescription("Output value for operation result (type : NUMBER)");
			targetPropertyDescriptor.setExpert(true);
		} catch (Throwable aThrowable) {
			handleException(aThrowable);
		}
		return targetPropertyDescriptor;
	}

	/**
	 * Mirrors the left builder, with setRight(double) as the setter.
	 */
	public PropertyDescriptor rightPropertyDescriptor() {
		PropertyDescriptor targetPropertyDescriptor = null;
		try {
			try {
				java.lang.reflect.Method aGetMethod = null;
				java.lang.reflect.Method aSetMethod = null;
				try {
					Class[] aParms = {};
					aGetMethod = getBeanClass().getMethod("getRight", aParms);
				} catch (Throwable aThrowable) {
					handleException(aThrowable);
					aGetMethod = findMethod(getBeanClass(), "getRight", 0);
				}
				try {
					Class[] aParms = { double.class};
					aSetMethod = getBeanClass().getMethod("setRight", aParms);
				} catch (Throwable aThrowable) {
					handleException(aThrowable);
					aSetMethod = findMethod(getBeanClass(), "setRight", 1);
				}
				targetPropertyDescriptor = new PropertyDescriptor("right", aGetMethod, aSetMethod);
			} catch (Throwable aThrowable) {
				handleException(aThrowable);
				targetPropertyDescriptor = new PropertyDescriptor("right", getBeanClass());
			}
			/* ----------------------------------------------------------------------------- */
			/* Set up the PropertyDescriptor as appropriate for our property. */
			/* ----------------------------------------------------------------------------- */
			targetPropertyDescriptor.setBound(true);
			targetPropertyDescriptor.setShortDescription("Right operand");
		} catch (Throwable aThrowable) {
			handleException(aThrowable);
		}
		return targetPropertyDescriptor;
	}

	/**
	 * No setter is looked up, so aSetMethod stays null and the descriptor describes a read-only
	 * property. The name-and-class fallback expects both getValue and setValue by naming
	 * convention, so it only succeeds if such a setter exists.
	 */
	public PropertyDescriptor valuePropertyDescriptor() {
		PropertyDescriptor targetPropertyDescriptor = null;
		try {
			try {
				java.lang.reflect.Method aGetMethod = null;
				java.lang.reflect.Method aSetMethod = null;
				try {
					Class[] aParms = {};
					aGetMethod = getBeanClass().getMethod("getValue", aParms);
				} catch (Throwable aThrowable) {
					handleException(aThrowable);
					aGetMethod = findMethod(getBeanClass(), "getValue", 0);
				}
				targetPropertyDescriptor = new PropertyDescriptor("value", aGetMethod, aSetMethod);
			} catch (Throwable aThrowable) {
				handleException(aThrowable);
				targetPropertyDescriptor = new PropertyDescriptor("value", getBeanClass());
			}
			/* ----------------------------------------------------------------------------- */
			/* Set up the PropertyDescriptor as appropriate for our property. */
			/* ----------------------------------------------------------------------------- */
			targetPropertyDescriptor.setBound(true);
			targetPropertyDescriptor.setShortDescription("Operation result");
			// Stores a named attribute with value false on the descriptor, where tools that read
			// descriptor attributes can find it.
			targetPropertyDescriptor.setValue("ivjDesignTimeProperty", new Boolean(false));
		} catch (Throwable aThrowable) {
			handleException(aThrowable);
		}
		return targetPropertyDescriptor;
	}
}
