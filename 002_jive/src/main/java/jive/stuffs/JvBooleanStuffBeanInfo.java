/*
 * Describes the boolean stuff to JavaBeans tools: its display name, its icons, six properties, no
 * events and no extra methods. It also returns the superclass's bean info so inherited features
 * are merged in. Each property descriptor is built in three tiers: an exact getMethod lookup, then
 * a search by name and parameter count through findMethod, then a PropertyDescriptor built from
 * the bean class by naming convention. Once built, each descriptor is marked bound and given an
 * editor class. Failures go to handleException, so a stage that throws falls through to the next.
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

public class JvBooleanStuffBeanInfo extends SimpleBeanInfo {

	/**
	 * Lazily filled cache of the String class, shared by the setter lookups that take one String
	 * parameter.
	 */
	static Class stringClass;

	static Class jvBooleanOperationClass;

	/**
	 * Scans public methods, including inherited ones, for the first whose name is n and whose
	 * parameter count is p. When overloads have the same count, the choice depends on the order
	 * getMethods returns. Any error during the scan yields null, as does finding no match.
	 */
	public static Method findMethod(Class c, String n, int p) {

		Method r = null;

		try {

			Method[] methods = c.getMethods();

			for (int i = 0; i < methods.length; i++) {

				r = methods[i];

				if (r.getParameterTypes().length == p) {

					if (r.getName().equals(n)) {
						return r;
					}
				}

			}

		} catch (Throwable t) {

		}

		return null;

	}

	// Loads a class by name, reporting a missing class as NoClassDefFoundError.
	private static Class classForName(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * Returns the superclass's bean info in a one-element array so the Introspector merges
	 * inherited properties. It returns null when the bean descriptor is null, which makes the
	 * chained call throw, or when introspection fails.
	 */
	public BeanInfo[] getAdditionalBeanInfo() {

		BeanInfo result[] = null;

		Class superClass = null;

		try {
			superClass = getBeanDescriptor().getBeanClass().getSuperclass();
		} catch (Throwable t) {

			return result;
		}

		BeanInfo sbi = null;

		try {

			sbi = Introspector.getBeanInfo(superClass);

		} catch (IntrospectionException e) {

			sbi = null;
		}

		if (sbi != null) {
			result = new BeanInfo[1];

			result[0] = sbi;
		}

		return result;
	}

	static Class jvBooleanStuffClass;

	/**
	 * Loads the bean class on first call and caches it in jvBooleanStuffClass, which
	 * getBeanDescriptor shares.
	 */
	public static Class getBeanClass() {

		Class clazz;
		if ((clazz = jvBooleanStuffClass) == null) {
			try {
				clazz = jvBooleanStuffClass = Class.forName("jive.stuffs.JvBooleanStuff");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}
		return clazz;
	}

	public static String getBeanClassName() {
		return "jive.stuffs.JvBooleanStuff";
	}

	/**
	 * Any failure is caught here and the method returns null, which getAdditionalBeanInfo then
	 * treats as having no superclass info.
	 */
	public BeanDescriptor getBeanDescriptor() {
		BeanDescriptor beanDescriptor = null;
		try {
			Class clazz;
			if ((clazz = jvBooleanStuffClass) == null) {
				try {
					clazz = jvBooleanStuffClass = Class.forName("jive.stuffs.JvBooleanStuff");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}
			beanDescriptor = new BeanDescriptor(clazz);

			beanDescriptor.setDisplayName("Boolean");
			beanDescriptor.setShortDescription("Boolean operation stuff");

		} catch (Throwable t) {
		}
		return beanDescriptor;
	}

	public EventSetDescriptor[] getEventSetDescriptors() {
		try {

			// An empty array, unlike null, tells the Introspector the bean exposes no events
			// rather than asking it to discover them.
			EventSetDescriptor[] eventSetDescriptors = new EventSetDescriptor[0];

			return eventSetDescriptors;
		} catch (Throwable t) {
			handleException(t);
			return null;
		}
	}

	/**
	 * Each of the four standard icon kinds maps to its own resource; any other kind returns null.
	 */
	public Image getIcon(int iconKind) {

		Image img = null;

		if (iconKind == BeanInfo.ICON_COLOR_16x16) {

			img = loadImage("/jive/stuffs/JvBooleanStuffColor16.gif");
		}
		;

		if (iconKind == BeanInfo.ICON_MONO_16x16) {

			img = loadImage("/jive/stuffs/JvBooleanStuffMono16.gif");
		}
		;

		if (iconKind == BeanInfo.ICON_COLOR_32x32) {

			img = loadImage("/jive/stuffs/JvBooleanStuffColor32.gif");
		}
		;

		if (iconKind == BeanInfo.ICON_MONO_32x32) {

			img = loadImage("/jive/stuffs/JvBooleanStuffMono32.gif");
		}
		;

		return img;
	}

	public MethodDescriptor[] getMethodDescriptors() {
		try {

			// The same rule applies to methods: no method descriptors are published.
			MethodDescriptor[] methodDescriptors = new MethodDescriptor[0];

			return methodDescriptors;
		} catch (Throwable t) {
			handleException(t);
			return null;
		}
	}

	public PropertyDescriptor[] getPropertyDescriptors() {

		try {
			// The array order fixes the order tools see. A builder that failed returns null, and
			// that null is placed in the array as is.
			PropertyDescriptor result[] = { infoBusNamePropertyDescriptor(), inputValueOnePropertyDescriptor(),
					inputValueTwoPropertyDescriptor(), namePropertyDescriptor(), operationPropertyDescriptor(),
					outputValuePropertyDescriptor(),

			};

			return result;
		} catch (Throwable t) {
			handleException(t);
			return null;
		}

	}

	/**
	 * Takes no action, so every failure passed here is dropped without a trace.
	 */
	private void handleException(Throwable t) {
	}

	/**
	 * The expert flag asks tools to show this property only in advanced views.
	 */
	public PropertyDescriptor infoBusNamePropertyDescriptor() {

		PropertyDescriptor infoBusNamePropertyDescriptor = null;

		try {

			try {
				Method getInfoBusNameMethod = null;

				try {
					getInfoBusNameMethod = getBeanClass().getMethod("getInfoBusName", new Class[] {});
				} catch (Throwable t) {

					handleException(t);

					// Fallback that matches by name and parameter count only, used when the exact
					// signature lookup throws.
					getInfoBusNameMethod = findMethod(getBeanClass(), "getInfoBusName", 0);
				}
				;

				Method setInfoBusNameMethod = null;

				try {
					// String.class is resolved through classForName and cached in stringClass on
					// first use; later descriptors reuse it.
					setInfoBusNameMethod = getBeanClass().getMethod("setInfoBusName",
							new Class[] { stringClass == null
									? (stringClass = classForName("java.lang.String"))
									: stringClass });
				} catch (Throwable t) {

					handleException(t);

					setInfoBusNameMethod = findMethod(getBeanClass(), "setInfoBusName", 1);
				}
				;

				infoBusNamePropertyDescriptor = new PropertyDescriptor("infoBusName", getInfoBusNameMethod,
						setInfoBusNameMethod);

			} catch (Throwable t) {

				handleException(t);

				// Last resort: this constructor looks for getInfoBusName and setInfoBusName on the
				// bean class by naming convention. It throws if they are missing; the outer catch
				// absorbs that and leaves the descriptor null.
				infoBusNamePropertyDescriptor = new PropertyDescriptor("infoBusName", getBeanClass());

			}
			;
			infoBusNamePropertyDescriptor.setBound(true);
			// If the editor class cannot be loaded, the outer catch skips the remaining settings,
			// so the descriptor comes back bound but without an editor or expert flag.
			infoBusNamePropertyDescriptor
					.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));

			infoBusNamePropertyDescriptor.setExpert(true);

		} catch (Throwable t) {

			handleException(t);
		}

		return infoBusNamePropertyDescriptor;

	}

	public PropertyDescriptor inputValueOnePropertyDescriptor() {

		PropertyDescriptor inputValueOnePropertyDescriptor = null;

		try {

			try {
				Method getInputValueOneMethod = null;

				try {
					getInputValueOneMethod = getBeanClass().getMethod("getInputValueOne", new Class[] {});
				} catch (Throwable t) {

					handleException(t);

					getInputValueOneMethod = findMethod(getBeanClass(), "getInputValueOne", 0);
				}
				;

				Method setInputValueOneMethod = null;

				try {
					setInputValueOneMethod = getBeanClass().getMethod("setInputValueOne", new Class[] {
							stringClass == null
									? (stringClass = classForName("java.lang.String"))
									: stringClass });
				} catch (Throwable t) {

					handleException(t);

					setInputValueOneMethod = findMethod(getBeanClass(), "setInputValueOne", 1);
				}
				;

				// Construction checks that the getter's return type matches the setter's parameter
				// type. A mismatch throws and drops to the convention-based constructor below.
				inputValueOnePropertyDescriptor = new PropertyDescriptor("inputValueOne", getInputValueOneMethod,
						setInputValueOneMethod);

			} catch (Throwable t) {

				handleException(t);

				inputValueOnePropertyDescriptor = new PropertyDescriptor("inputValueOne", getBeanClass());

			}
			;
			// Bound means tools expect a property change event on set, matching the
			// firePropertyChange call in setInputValueOne.
			inputValueOnePropertyDescriptor.setBound(true);
			inputValueOnePropertyDescriptor
					.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));

			// The description names the expected input type; non-Boolean values arriving on this
			// item produce no output.
			inputValueOnePropertyDescriptor.setShortDescription("Input value for first operand (type :BOOLEAN)");
			inputValueOnePropertyDescriptor.setExpert(true);

		} catch (Throwable t) {

			handleException(t);
		}

		return inputValueOnePropertyDescriptor;

	}

	/**
	 * Mirror of the first-operand builder, for the second input name.
	 */
	public PropertyDescriptor inputValueTwoPropertyDescriptor() {

		PropertyDescriptor inputValueTwoPropertyDescriptor = null;

		try {

			try {
				Method getInputValueTwoMethod = null;

				try {
					getInputValueTwoMethod = getBeanClass().getMethod("getInputValueTwo", new Class[] {});
				} catch (Throwable t) {

					handleException(t);

					getInputValueTwoMethod = findMethod(getBeanClass(), "getInputValueTwo", 0);
				}
				;

				Method setInputValueTwoMethod = null;

				try {
					setInputValueTwoMethod = getBeanClass().getMethod("setInputValueTwo", new Class[] {
							stringClass == null
									? (stringClass = classForName("java.lang.String"))
									: stringClass });
				} catch (Throwable t) {

					handleException(t);

					setInputValueTwoMethod = findMethod(getBeanClass(), "setInputValueTwo", 1);
				}
				;

				inputValueTwoPropertyDescriptor = new PropertyDescriptor("inputValueTwo", getInputValueTwoMethod,
						setInputValueTwoMethod);

			} catch (Throwable t) {

				handleException(t);

				inputValueTwoPropertyDescriptor = new PropertyDescriptor("inputValueTwo", getBeanClass());

			}
			;
			inputValueTwoPropertyDescriptor.setBound(true);
			inputValueTwoPropertyDescriptor
					.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));

			inputValueTwoPropertyDescriptor.setShortDescription("Input value for second operand");
			inputValueTwoPropertyDescriptor.setExpert(true);

		} catch (Throwable t) {

			handleException(t);
		}

		return inputValueTwoPropertyDescriptor;

	}

	/**
	 * Bound, but unlike the item-name properties it is not marked expert and carries no short
	 * description.
	 */
	public PropertyDescriptor namePropertyDescriptor() {

		PropertyDescriptor namePropertyDescriptor = null;

		try {

			try {
				Method getNameMethod = null;

				try {
					getNameMethod = getBeanClass().getMethod("getName", new Class[] {});
				} catch (Throwable t) {

					handleException(t);

					getNameMethod = findMethod(getBeanClass(), "getName", 0);
				}
				;

				Method setNameMethod = null;

				try {
					setNameMethod = getBeanClass().getMethod("setName",
							new Class[] { stringClass == null
									? (stringClass = classForName("java.lang.String"))
									: stringClass });
				} catch (Throwable t) {

					handleException(t);

					setNameMethod = findMethod(getBeanClass(), "setName", 1);
				}
				;

				namePropertyDescriptor = new PropertyDescriptor("name", getNameMethod, setNameMethod);

			} catch (Throwable t) {

				handleException(t);

				namePropertyDescriptor = new PropertyDescriptor("name", getBeanClass());

			}
			;
			namePropertyDescriptor.setBound(true);
			namePropertyDescriptor.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));

		} catch (Throwable t) {

			handleException(t);
		}

		return namePropertyDescriptor;

	}

	public PropertyDescriptor operationPropertyDescriptor() {

		PropertyDescriptor operationPropertyDescriptor = null;

		try {

			try {
				Method getOperationMethod = null;

				try {
					getOperationMethod = getBeanClass().getMethod("getOperation", new Class[] {});
				} catch (Throwable t) {

					handleException(t);

					getOperationMethod = findMethod(getBeanClass(), "getOperation", 0);
				}
				;

				Method setOperationMethod = null;

				try {
					// The setter takes a JvBooleanOperation, so its class is loaded and cached
					// separately in jvBooleanOperationClass.
					setOperationMethod = getBeanClass().getMethod("setOperation", new Class[] {
							jvBooleanOperationClass == null
									? (jvBooleanOperationClass = classForName(
											"jive.stuffs.JvBooleanOperation"))
									: jvBooleanOperationClass });
				} catch (Throwable t) {

					handleException(t);

					setOperationMethod = findMethod(getBeanClass(), "setOperation", 1);
				}
				;

				operationPropertyDescriptor = new PropertyDescriptor("operation", getOperationMethod,
						setOperationMethod);

			} catch (Throwable t) {

				handleException(t);

				operationPropertyDescriptor = new PropertyDescriptor("operation", getBeanClass());

			}
			;
			operationPropertyDescriptor.setBound(true);
			// Uses a dedicated editor for the operation value instead of the string editor used by
			// the other properties.
			operationPropertyDescriptor
					.setPropertyEditorClass(Class.forName("jive.stuffs.editors.JvBooleanOperationEditor"));

			operationPropertyDescriptor.setShortDescription("Operation type");

		} catch (Throwable t) {

			handleException(t);
		}

		return operationPropertyDescriptor;

	}

	/**
	 * The property exposes the output item's name, matching getOutputValue, which returns a name
	 * rather than the computed Boolean.
	 */
	public PropertyDescriptor outputValuePropertyDescriptor() {

		PropertyDescriptor outputValuePropertyDescriptor = null;

		try {

			try {
				Method getOutputValueMethod = null;

				try {
					getOutputValueMethod = getBeanClass().getMethod("getOutputValue", new Class[] {});
				} catch (Throwable t) {

					handleException(t);

					getOutputValueMethod = findMethod(getBeanClass(), "getOutputValue", 0);
				}
				;

				Method setOutputValueMethod = null;

				try {
					setOutputValueMethod = getBeanClass().getMethod("setOutputValue", new Class[] {
							stringClass == null
									? (stringClass = classForName("java.lang.String"))
									: stringClass });
				} catch (Throwable t) {

					handleException(t);

					setOutputValueMethod = findMethod(getBeanClass(), "setOutputValue", 1);
				}
				;

				outputValuePropertyDescriptor = new PropertyDescriptor("outputValue", getOutputValueMethod,
						setOutputValueMethod);

			} catch (Throwable t) {

				handleException(t);

				outputValuePropertyDescriptor = new PropertyDescriptor("outputValue", getBeanClass());

			}
			;
			outputValuePropertyDescriptor.setBound(true);
			outputValuePropertyDescriptor
					.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));

			outputValuePropertyDescriptor.setShortDescription("Output value for the result of operation");
			outputValuePropertyDescriptor.setExpert(true);

		} catch (Throwable t) {

			handleException(t);
		}

		return outputValuePropertyDescriptor;

	}

}
