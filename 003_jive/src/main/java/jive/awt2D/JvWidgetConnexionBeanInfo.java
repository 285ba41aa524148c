/*
 * Describes JvWidgetConnexion to JavaBeans introspection: a bean descriptor, five property
 * descriptors, and empty event and method lists. Each property builder first looks up its
 * accessors by exact signature. If that fails it falls back to findMethod by name and parameter
 * count, and then to the PropertyDescriptor constructor that finds accessors by naming convention.
 * handleException has an empty body, so every failure is swallowed and the method returns whatever
 * it has built, possibly null. Class objects are loaded by name once and kept in static fields
 * shared by all instances.
 */
package jive.awt2D;

import java.beans.BeanDescriptor;
import java.beans.EventSetDescriptor;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

//BeanInfo implementation
public class JvWidgetConnexionBeanInfo
	extends SimpleBeanInfo {

	//Class Identifiers
	static java.lang.Class connexionClass;
	/**
	 * These Class fields start null and are filled on first use by the builders, so later calls
	 * skip Class.forName.
	 */
	static java.lang.Class arrowStyleClass;
	static java.lang.Class colorClass;
	static java.lang.Class stringClass;

	public JvWidgetConnexionBeanInfo() {
	}

	/**
	 * Builds the bound arrowStyle property with JvWidgetConnStyleEditor as its editor. The editor
	 * class is loaded by name after the descriptor exists. If that load fails, the outer catch
	 * skips the short description, and the descriptor comes back with neither an editor nor a
	 * description.
	 */
	public PropertyDescriptor arrowStylePropertyDescriptor() {
		PropertyDescriptor property = null;
		try {
			try {
				java.lang.reflect.Method getter = null;
				java.lang.reflect.Method setter = null;
				try {
					java.lang.Class[] args = new java.lang.Class[0];
					getter =
						getBeanClass().getMethod(
							"getArrowStyle",
							args);
				} catch (Throwable e) {
					handleException(e);
					// getMethod throws when no public method matches the exact parameter list;
					// findMethod then returns the first public getArrowStyle with no parameters,
					// or null.
					getter = findMethod(getBeanClass(), "getArrowStyle", 0);
				}
				try {
					java.lang.Class[] args = new java.lang.Class[1];
					// A missing JvWidgetConnArrowStyle class becomes NoClassDefFoundError, which
					// the surrounding catch also swallows, leading to the findMethod fallback.
					java.lang.Class a0 = arrowStyleClass;
					if (a0 == null) {
						try {
							a0 = java.lang.Class.forName("jive.awt2D.JvWidgetConnArrowStyle");
						} catch (java.lang.ClassNotFoundException ex) {
							throw new java.lang.NoClassDefFoundError(ex.getMessage());
						}
						arrowStyleClass = a0;
					}
					args[0] = a0;
					setter =
						getBeanClass().getMethod(
							"setArrowStyle",
							args);
				} catch (Throwable e) {
					handleException(e);
					setter = findMethod(getBeanClass(), "setArrowStyle", 1);
				}
				// If this constructor throws, the class-based constructor below is tried instead;
				// it looks up the accessors from the property name by the usual bean naming rules.
				property = new PropertyDescriptor("arrowStyle", getter, setter);
			} catch (Throwable e) {
				handleException(e);
				// If this constructor also throws, property stays null.
				property = new PropertyDescriptor("arrowStyle", getBeanClass());
			}
			// Bound tells builder tools that the setter fires a property change, which
			// setArrowStyle does through firePropertyChange.
			property.setBound(true);
			property.setPropertyEditorClass(
				java.lang.Class.forName("jive.beans2D.editors.JvWidgetConnStyleEditor"));
			property.setShortDescription(
				"style of arrows ( none, at end, at start, both)");
		} catch (Throwable e) {
			// Also reached when both constructors failed and property is null: the call to
			// setBound then throws, and null is returned.
			handleException(e);
		}
		return property;
	}

	/**
	 * Follows the same steps as the arrow style builder for the color property, with
	 * JvColorEditor2D as editor and no short description.
	 */
	public PropertyDescriptor colorPropertyDescriptor() {
		PropertyDescriptor property = null;
		try {
			try {
				java.lang.reflect.Method getter = null;
				java.lang.reflect.Method setter = null;
				try {
					java.lang.Class[] args = new java.lang.Class[0];
					getter = getBeanClass().getMethod("getColor", args);
				} catch (Throwable e) {
					handleException(e);
					getter = findMethod(getBeanClass(), "getColor", 0);
				}
				try {
					java.lang.Class[] args = new java.lang.Class[1];
					java.lang.Class a0 = colorClass;
					if (a0 == null) {
						try {
							a0 = java.lang.Class.forName("java.awt.Color");
						} catch (java.lang.ClassNotFoundException ex) {
							throw new java.lang.NoClassDefFoundError(ex.getMessage());
						}
						colorClass = a0;
					}
					args[0] = a0;
					setter = getBeanClass().getMethod("setColor", args);
				} catch (Throwable e) {
					handleException(e);
					setter = findMethod(getBeanClass(), "setColor", 1);
				}
				property = new PropertyDescriptor("color", getter, setter);
			} catch (Throwable e) {
				handleException(e);
				property = new PropertyDescriptor("color", getBeanClass());
			}
			property.setBound(true);
			property.setPropertyEditorClass(
				java.lang.Class.forName("jive.beans2D.editors.JvColorEditor2D"));
		} catch (Throwable e) {
			handleException(e);
		}
		return property;
	}

	/**
	 * Describes the same getColor and setColor pair under the property name "color of connection";
	 * this is the colour entry that getPropertyDescriptors returns.
	 */
	public PropertyDescriptor connectionPropertyDescriptor() {
		PropertyDescriptor property = null;
		try {
			try {
				java.lang.reflect.Method getter = null;
				java.lang.reflect.Method setter = null;
				try {
					java.lang.Class[] args = new java.lang.Class[0];
					getter = getBeanClass().getMethod("getColor", args);
				} catch (Throwable e) {
					handleException(e);
					getter = findMethod(getBeanClass(), "getColor", 0);
				}
				try {
					java.lang.Class[] args = new java.lang.Class[1];
					java.lang.Class a0 = colorClass;
					if (a0 == null) {
						try {
							a0 = java.lang.Class.forName("java.awt.Color");
						} catch (java.lang.ClassNotFoundException ex) {
							throw new java.lang.NoClassDefFoundError(ex.getMessage());
						}
						colorClass = a0;
					}
					args[0] = a0;
					setter = getBeanClass().getMethod("setColor", args);
				} catch (Throwable e) {
					handleException(e);
					setter = findMethod(getBeanClass(), "setColor", 1);
				}
				property = new PropertyDescriptor("color of connection", getter, setter);
			} catch (Throwable e) {
				handleException(e);
				property = new PropertyDescriptor("color of connection", getBeanClass());
			}
			property.setBound(true);
			property.setPropertyEditorClass(
				java.lang.Class.forName("jive.beans2D.editors.JvColorEditor2D"));
		} catch (Throwable e) {
			handleException(e);
		}
		return property;
	}

	/**
	 * Builds the bound line width property with JvDoubleEditor from the jive.beans editors package
	 * as editor, plus a short description.
	 */
	public PropertyDescriptor lineWidthPropertyDescriptor() {
		PropertyDescriptor property = null;
		try {
			try {
				java.lang.reflect.Method getter = null;
				java.lang.reflect.Method setter = null;
				try {
					java.lang.Class[] args = new java.lang.Class[0];
					getter =
						getBeanClass().getMethod(
							"getLineWidth",
							args);
				} catch (Throwable e) {
					handleException(e);
					getter = findMethod(getBeanClass(), "getLineWidth", 0);
				}
				try {
					java.lang.Class[] args = new java.lang.Class[1];
					// Double.TYPE is the Class for primitive double, matching
					// setLineWidth(double); a lookup with Double.class would not find it.
					args[0] = Double.TYPE;
					setter =
						getBeanClass().getMethod(
							"setLineWidth",
							args);
				} catch (Throwable e) {
					handleException(e);
					setter = findMethod(getBeanClass(), "setLineWidth", 1);
				}
				property = new PropertyDescriptor("lineWidth", getter, setter);
			} catch (Throwable e) {
				handleException(e);
				property = new PropertyDescriptor("lineWidth", getBeanClass());
			}
			property.setBound(true);
			property.setPropertyEditorClass(
				java.lang.Class.forName("jive.beans.editors.JvDoubleEditor"));
			property.setShortDescription("width of connection line.");
		} catch (Throwable e) {
			handleException(e);
		}
		return property;
	}

	/**
	 * JvWidgetConnexion does not declare getName or setName, so both lookups depend on public
	 * methods it inherits; getMethod and getMethods both include inherited public methods. No
	 * editor, bound flag or description is set.
	 */
	public PropertyDescriptor namePropertyDescriptor() {
		PropertyDescriptor property = null;
		try {
			try {
				java.lang.reflect.Method getter = null;
				java.lang.reflect.Method setter = null;
				try {
					java.lang.Class[] args = new java.lang.Class[0];
					getter = getBeanClass().getMethod("getName", args);
				} catch (Throwable e) {
					handleException(e);
					getter = findMethod(getBeanClass(), "getName", 0);
				}
				try {
					java.lang.Class[] args = new java.lang.Class[1];
					java.lang.Class a0 = stringClass;
					if (a0 == null) {
						try {
							a0 = java.lang.Class.forName("java.lang.String");
						} catch (java.lang.ClassNotFoundException ex) {
							throw new java.lang.NoClassDefFoundError(ex.getMessage());
						}
						stringClass = a0;
					}
					args[0] = a0;
					setter = getBeanClass().getMethod("setName", args);
				} catch (Throwable e) {
					handleException(e);
					setter = findMethod(getBeanClass(), "setName", 1);
				}
				property = new PropertyDescriptor("name", getter, setter);
			} catch (Throwable e) {
				handleException(e);
				property = new PropertyDescriptor("name", getBeanClass());
			}
		} catch (Throwable e) {
			handleException(e);
		}
		return property;
	}

	/**
	 * The visible property sets no editor, bound flag or description.
	 */
	public PropertyDescriptor visiblePropertyDescriptor() {
		PropertyDescriptor property = null;
		try {
			try {
				java.lang.reflect.Method getter = null;
				java.lang.reflect.Method setter = null;
				try {
					java.lang.Class[] args = new java.lang.Class[0];
					getter =
						getBeanClass().getMethod(
							"getVisible",
							args);
				} catch (Throwable e) {
					handleException(e);
					getter = findMethod(getBeanClass(), "getVisible", 0);
				}
				try {
					java.lang.Class[] args = new java.lang.Class[1];
					// Boolean.TYPE is the Class for primitive boolean, matching
					// setVisible(boolean).
					args[0] = Boolean.TYPE;
					setter =
						getBeanClass().getMethod(
							"setVisible",
							args);
				} catch (Throwable e) {
					handleException(e);
					setter = findMethod(getBeanClass(), "setVisible", 1);
				}
				property = new PropertyDescriptor("visible", getter, setter);
			} catch (Throwable e) {
				handleException(e);
				property = new PropertyDescriptor("visible", getBeanClass());
			}
		} catch (Throwable e) {
			handleException(e);
		}
		return property;
	}

	/**
	 * 
	 * @param cls java.lang.Class
	 * @param methodName java.lang.String
	 * @param parameterCount int
	 */
	public static java.lang.reflect.Method findMethod(
		java.lang.Class cls,
		String methodName,
		int parameterCount) {
		// Scans all public methods, inherited ones included, and returns the first whose parameter
		// count and name both match. The order of getMethods is unspecified, so if several
		// overloads share the same count, any one of them may be returned. Any error, such as a
		// null cls, yields null.
		try {
			java.lang.reflect.Method methods[] = cls.getMethods();
			for (int i = 0; i < methods.length; i++) {
				java.lang.reflect.Method method = methods[i];
				java.lang.Class parameterTypes[] = method.getParameterTypes();
				if (parameterTypes.length == parameterCount) {
					if (method.getName().equals(methodName)) {
						return method;
					}
				}
			}
		} catch (Throwable e) {
			// Silent
		}
		return null;
	}

	/**
	 * This method returns the Class object for the associated Bean.
	 * 
	 * @return java.lang.Class
	 */
	public static java.lang.Class getBeanClass() {
		// Loads the bean class once and caches it in connexionClass. A missing class becomes
		// NoClassDefFoundError, which is not caught here; every caller in this class wraps the
		// call in a catch of Throwable.
		java.lang.Class theClass = connexionClass;
		if (theClass == null) {
			try {
				theClass = java.lang.Class.forName("jive.awt2D.JvWidgetConnexion");
			} catch (java.lang.ClassNotFoundException ex) {
				throw new java.lang.NoClassDefFoundError(ex.getMessage());
			}
			connexionClass = theClass;
		}
		return theClass;
	}

	/**
	 * This method returns the name of associated Bean class.
	 * 
	 * @return java.lang.String
	 */
	public static String getBeanClassName() {
		// Kept as a literal, so it must change together with the names passed to Class.forName if
		// the bean class moves.
		return "jive.awt2D.JvWidgetConnexion";
	}

	//----------------------------------------------------------------------

	public BeanDescriptor getBeanDescriptor() {
		// Repeats the cached lookup of getBeanClass. Any failure, including NoClassDefFoundError,
		// leaves the descriptor null because the catch block is empty.
		BeanDescriptor aBeanDescriptor = null;
		try {
			java.lang.Class theClass = connexionClass;
			if (theClass == null) {
				try {
					theClass = java.lang.Class.forName("jive.awt2D.JvWidgetConnexion");
				} catch (java.lang.ClassNotFoundException ex) {
					throw new java.lang.NoClassDefFoundError(ex.getMessage());
				}
				connexionClass = theClass;
			}
			// Display name and short description are what builder tools show for the bean.
			aBeanDescriptor = new BeanDescriptor(theClass);
			aBeanDescriptor.setDisplayName("Widget connexion");
			aBeanDescriptor.setShortDescription("Connection for connectable widgets");
		} catch (Throwable e) {
		}
		return aBeanDescriptor;
	}

	/**
	 * An empty array, unlike null, tells introspection that the bean exposes no event sets, so
	 * automatic analysis is not used.
	 */
	public java.beans.EventSetDescriptor[] getEventSetDescriptors() {
		try {
			EventSetDescriptor _eventSets[] = { };
			return _eventSets;
		} catch (Throwable e) {
			handleException(e);
			return null;
		}
	}

	/**
	 * Returns no method descriptors, again as an empty array rather than null, so introspection
	 * adds none of its own.
	 */
	public java.beans.MethodDescriptor[] getMethodDescriptors() {
		try {
			MethodDescriptor _methods[] = { };
			return _methods;
		} catch (Throwable e) {
			handleException(e);
			return null;
		}
	}

	/**
	 * Each builder is called in a fixed order and its result is placed in the array as is, so an
	 * entry is null when its builder failed.
	 */
	public java.beans.PropertyDescriptor[] getPropertyDescriptors() {
		try {
			PropertyDescriptor _arrowStyle = arrowStylePropertyDescriptor();
			PropertyDescriptor _connection = connectionPropertyDescriptor();
			PropertyDescriptor _lineWidth = lineWidthPropertyDescriptor();
			PropertyDescriptor _name = namePropertyDescriptor();
			PropertyDescriptor _visible = visiblePropertyDescriptor();
			PropertyDescriptor properties[] =
				{
					_arrowStyle,
					_connection,
					_lineWidth,
					_name,
					_visible };
			return properties;
		} catch (Throwable e) {
			handleException(e);
			return null;
		}
	}

	/**
	 * 
	 * @return java.beans.MethodDescriptor
	 */
	public java.beans.MethodDescriptor getToMethodDescriptor() {
		// Describes the no-argument getTo method with an empty parameter list. If that constructor
		// throws, the single-argument MethodDescriptor constructor is used instead, and the
		// display name and description are both set to the signature text.
		java.beans.MethodDescriptor methodDescriptor = null;
		try {
			java.lang.reflect.Method getter = null;
			try {
				java.lang.Class[] args = new java.lang.Class[0];
				getter = getBeanClass().getMethod("getTo", args);
			} catch (Throwable e) {
				handleException(e);
				getter = findMethod(getBeanClass(), "getTo", 0);
			}
			try {
				java.beans.ParameterDescriptor parameterDescriptors[] =
					{
					};
				methodDescriptor =
					new java.beans.MethodDescriptor(getter, parameterDescriptors);
			} catch (Throwable e) {
				handleException(e);
				methodDescriptor = new java.beans.MethodDescriptor(getter);
			}
			methodDescriptor.setDisplayName("getTo()");
			methodDescriptor.setShortDescription("getTo()");
		} catch (Throwable e) {
			handleException(e);
		}
		return methodDescriptor;
	}

	/**
	 * 
	 * @return java.beans.MethodDescriptor
	 */
	public java.beans.MethodDescriptor getVisibleMethodDescriptor() {
		// Follows the same pattern as getToMethodDescriptor, for the no-argument getVisible
		// method.
		java.beans.MethodDescriptor methodDescriptor = null;
		try {
			java.lang.reflect.Method getter = null;
			try {
				java.lang.Class[] args = new java.lang.Class[0];
				getter =
					getBeanClass().getMethod(
						"getVisible",
						args);
			} catch (Throwable e) {
				handleException(e);
				getter = findMethod(getBeanClass(), "getVisible", 0);
			}
			try {
				java.beans.ParameterDescriptor parameterDescriptors[] =
					{
					};
				methodDescriptor =
					new java.beans.MethodDescriptor(getter, parameterDescriptors);
			} catch (Throwable e) {
				handleException(e);
				methodDescriptor = new java.beans.MethodDescriptor(getter);
			}
			methodDescriptor.setDisplayName("getVisible()");
			methodDescriptor.setShortDescription("getVisible()");
		} catch (Throwable e) {
			handleException(e);
		}
		return methodDescriptor;
	}

	/**
	 * Empty body: every exception passed in is discarded, so callers go on with their fallbacks
	 * and nothing is logged or rethrown.
	 */
	private void handleException(Throwable exception) {
	}

}
