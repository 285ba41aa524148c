/*
 * Supplies JavaBeans metadata for jive.widgets.JvLineWidget to builder tools. It exposes ten bound
 * properties, empty event and method sets, four icons, and the superclass's BeanInfo. Each
 * property method resolves its getter and setter in three steps: an exact reflective lookup, then
 * findMethod by name and parameter count, then PropertyDescriptor's own naming-convention lookup.
 * It then marks the property bound and attaches an editor class. Every exception goes to
 * handleException, which does nothing, so a failing descriptor comes back null or only partly
 * configured. The three static Class fields are shared caches that any method may fill first.
 */
package jive.widgets;

import java.beans.BeanDescriptor;
import java.beans.EventSetDescriptor;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;

public class JvLineWidgetBeanInfo extends java.beans.SimpleBeanInfo {
	/**
	 * Lazily filled Class caches shared by all instances; the first method needing a class stores
	 * it and later calls reuse it. widgetClass is filled by both getBeanClass and
	 * getBeanDescriptor.
	 */
	static Class colorClass;
	static Class widgetClass;
	static Class stringClass;

	/**
	 * Builds the color descriptor. Control reaches the convention constructor only if the
	 * explicit-method constructor throws.
	 */
	public PropertyDescriptor colorPropertyDescriptor() {
		PropertyDescriptor rv = null;
		try {
			try {
				Method readMethod = null, writeMethod = null;
				try {
					Class[] args = new Class[] {};
					// Exact lookup of a public no-argument getColor, inherited ones included;
					// NoSuchMethodException sends control to the name-and-arity fallback.
					readMethod = getBeanClass().getMethod("getColor", args);
				} catch (Throwable th) {
					handleException(th);
					readMethod = findMethod(getBeanClass(), "getColor", 0);
				}
				try {
					// The setter must take exactly java.awt.Color, so a setColor declared with a
					// subclass or supertype fails here and is found only by findMethod.
					Class[] args = new Class[] { colorClass != null ? colorClass
							: (colorClass = Class.forName("java.awt.Color")) };
					writeMethod = getBeanClass().getMethod("setColor", args);
				} catch (Throwable th) {
					handleException(th);
					writeMethod = findMethod(getBeanClass(), "setColor", 1);
				}
				rv = new PropertyDescriptor("color", readMethod, writeMethod);
			} catch (Throwable th) {
				handleException(th);
				// The convention constructor looks for isColor or getColor plus setColor and
				// throws IntrospectionException if they are absent.
				rv = new PropertyDescriptor("color", getBeanClass());
			}
			// If both constructors threw, rv is still null, so setBound throws
			// NullPointerException. The outer catch swallows it and the method returns null.
			rv.setBound(true);
			// If this editor class cannot be loaded, the ClassNotFoundException skips the display
			// name and description lines below. The caller then gets a bound descriptor without
			// them.
			rv.setPropertyEditorClass(Class
					.forName("jive.beans2D.editors.JvColorEditor2D"));
			rv.setDisplayName("Color");
			rv.setShortDescription("Color");
		} catch (Throwable th) {
			handleException(th);
		}
		return rv;
	}

	/**
	 * Scans every public method, inherited ones included, and returns the first whose parameter
	 * count equals args and whose name matches, or null if none does. The order of getMethods is
	 * unspecified, so two same-arity overloads give an arbitrary pick. For example,
	 * findMethod(cls, "setColor", 1) ignores any setColor taking two arguments. A null cls throws
	 * inside the try and also yields null.
	 */
	public static Method findMethod(Class cls, String methodName, int args) {
		try {
			Method method[] = cls.getMethods();
			for (int i = 0; i < method.length; i++) {
				final Method mthd = method[i];
				Class argClzz[] = mthd.getParameterTypes();
				// Arity is compared before the name; this is the cheaper test on most methods.
				if (argClzz.length != args)
					continue;
				String name = mthd.getName();
				if (name.equals(methodName))
					return mthd;
			}
		} catch (Throwable t) {
		}
		return null;
	}

	/**
	 * Hands the superclass's introspected BeanInfo to the Introspector, so properties inherited by
	 * the widget are merged with the ones listed here.
	 */
	public java.beans.BeanInfo[] getAdditionalBeanInfo() {
		java.beans.BeanInfo bi = null;
		Class clss = null;
		try {
			// If getBeanDescriptor returned null, this throws NullPointerException and the method
			// returns null, which means no additional info.
			clss = getBeanDescriptor().getBeanClass().getSuperclass();
		} catch (Throwable t) {
			return null;
		}
		try {
			// IntrospectionException leaves bi null, and the method returns null below.
			bi = java.beans.Introspector.getBeanInfo(clss);
		} catch (java.beans.IntrospectionException e) {
		}
		if (bi != null) {
			java.beans.BeanInfo biArray[] = new java.beans.BeanInfo[1];
			biArray[0] = bi;
			return biArray;
		}
		return null;
	}

	/**
	 * Loads and caches the widget class on first call. A missing class becomes
	 * NoClassDefFoundError, an Error that the catch-Throwable blocks in the property methods
	 * swallow like any other failure.
	 */
	public static Class getBeanClass() {
		if (widgetClass == null) {
			try {
				widgetClass = Class.forName("jive.widgets.JvLineWidget");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}
		return widgetClass;
	}

	public static String getBeanClassName() {
		return "jive.widgets.JvLineWidget";
	}

	public BeanDescriptor getBeanDescriptor() {
		BeanDescriptor rv = null;
		try {
			// Fills the same widgetClass cache as getBeanClass, by its own Class.forName call.
			rv = new BeanDescriptor(
					widgetClass != null ? widgetClass
							: (widgetClass = Class
									.forName("jive.widgets.JvLineWidget")));
			rv.setDisplayName("Line");
			rv.setShortDescription("Polypoint line widget");
		} catch (Throwable th) {
		}
		// Null when the widget class could not be loaded, because the empty catch leaves rv unset.
		return rv;
	}

	/**
	 * An empty array declares that the bean has no event sets. A null return would let the
	 * Introspector discover them by reflection.
	 */
	public EventSetDescriptor[] getEventSetDescriptors() {
		try {
			EventSetDescriptor rv[] = {
			};
			return rv;
		} catch (Throwable th) {
			handleException(th);
		}
		return null;
	}

	/**
	 * Each icon kind is tested separately. A kind other than the four constants returns null, as
	 * does loadImage when the resource is absent. The leading slash makes each path absolute on
	 * the classpath rather than relative to this class's package.
	 */
	public java.awt.Image getIcon(int ic) {
		java.awt.Image img = null;
		if (ic == java.beans.BeanInfo.ICON_COLOR_16x16)
			img = loadImage("/jive/widgets/JvLineWidget2DColor16.gif");
		if (ic == java.beans.BeanInfo.ICON_MONO_16x16)
			img = loadImage("/jive/widgets/JvLineWidget2DMono16.gif");
		if (ic == java.beans.BeanInfo.ICON_COLOR_32x32)
			img = loadImage("/jive/widgets/JvLineWidget2DColor32.gif");
		if (ic == java.beans.BeanInfo.ICON_MONO_32x32)
			img = loadImage("/jive/widgets/JvLineWidget2DMono32.gif");
		return img;
	}

	/**
	 * An empty array exposes no methods to builder tools, unlike null, which would leave method
	 * discovery to reflection.
	 */
	public MethodDescriptor[] getMethodDescriptors() {
		try {
			MethodDescriptor rv[] = {
			};
			return rv;
		} catch (Throwable th) {
			handleException(th);
		}
		return null;
	}

	public PropertyDescriptor[] getPropertyDescriptors() {
		try {
			// Each descriptor method catches its own failures, so an element here can be null
			// rather than this block throwing.
			PropertyDescriptor rv[] = {
					colorPropertyDescriptor(), heightPropertyDescriptor(),
					hintPropertyDescriptor(), inputCenterPropertyDescriptor(),
					namePropertyDescriptor(),
					outputMouseClickPropertyDescriptor(),
					visiblePropertyDescriptor(), widthPropertyDescriptor(),
					xPropertyDescriptor(), yPropertyDescriptor(), };
			return rv;
		} catch (Throwable th) {
			handleException(th);
		}
		return null;
	}

	/**
	 * Empty, so every exception routed here is discarded. Failures surface only as null results or
	 * fallback descriptors.
	 */
	private void handleException(Throwable th) {
	}

	public PropertyDescriptor heightPropertyDescriptor() {
		PropertyDescriptor rv = null;
		try {
			try {
				Method readMethod = null, writeMethod = null;
				try {
					Class[] args = new Class[] {};
					readMethod = getBeanClass().getMethod("getHeight", args);
				} catch (Throwable th) {
					handleException(th);
					readMethod = findMethod(getBeanClass(), "getHeight", 0);
				}
				try {
					// Primitive double.class does not match a setter declared with Double, which
					// would be found only by the arity fallback.
					Class[] args = new Class[] { double.class };
					writeMethod = getBeanClass().getMethod("setHeight", args);
				} catch (Throwable th) {
					handleException(th);
					writeMethod = findMethod(getBeanClass(), "setHeight", 1);
				}
				rv = new PropertyDescriptor("height", readMethod, writeMethod);
			} catch (Throwable th) {
				handleException(th);
				rv = new PropertyDescriptor("height", getBeanClass());
			}
			rv.setBound(true);
			// This editor is shared with width, x and y, the other double-valued properties.
			rv.setPropertyEditorClass(Class
					.forName("jive.beans.editors.JvDoubleEditor"));
		} catch (Throwable th) {
			handleException(th);
		}
		return rv;
	}

	public PropertyDescriptor hintPropertyDescriptor() {
		PropertyDescriptor rv = null;
		try {
			try {
				Method readMethod = null, writeMethod = null;
				try {
					Class[] args = new Class[] {};
					readMethod = getBeanClass().getMethod("getHint", args);
				} catch (Throwable th) {
					handleException(th);
					readMethod = findMethod(getBeanClass(), "getHint", 0);
				}
				try {
					// Fills or reuses the shared String cache; the hint, inputCenter, name and
					// outputMouseClick setters all take String.
					Class[] args = new Class[] { stringClass != null ? stringClass
							: (stringClass = Class.forName("java.lang.String")) };
					writeMethod = getBeanClass().getMethod("setHint", args);
				} catch (Throwable th) {
					handleException(th);
					writeMethod = findMethod(getBeanClass(), "setHint", 1);
				}
				rv = new PropertyDescriptor("hint", readMethod, writeMethod);
			} catch (Throwable th) {
				handleException(th);
				rv = new PropertyDescriptor("hint", getBeanClass());
			}
			rv.setBound(true);
			rv.setPropertyEditorClass(Class
					.forName("jive.beans.editors.JvStringEditor"));
		} catch (Throwable th) {
			handleException(th);
		}
		return rv;
	}

	public PropertyDescriptor inputCenterPropertyDescriptor() {
		PropertyDescriptor rv = null;
		try {
			try {
				Method readMethod = null, writeMethod = null;
				try {
					Class[] args = new Class[] {};
					readMethod = getBeanClass().getMethod("getInputCenter",
							args);
				} catch (Throwable th) {
					handleException(th);
					readMethod = findMethod(getBeanClass(), "getInputCenter", 0);
				}
				try {
					Class[] args = new Class[] { stringClass != null ? stringClass
							: (stringClass = Class.forName("java.lang.String")) };
					writeMethod = getBeanClass().getMethod("setInputCenter",
							args);
				} catch (Throwable th) {
					handleException(th);
					writeMethod = findMethod(getBeanClass(), "setInputCenter", 1);
				}
				rv = new PropertyDescriptor("inputCenter", readMethod,
						writeMethod);
			} catch (Throwable th) {
				handleException(th);
				rv = new PropertyDescriptor("inputCenter", getBeanClass());
			}
			rv.setBound(true);
			rv.setPropertyEditorClass(Class
					.forName("jive.beans.editors.JvStringEditor"));
			// The value is a point but is edited as text through the string editor.
			rv.setShortDescription("input value of center point (type : POINT)");
			// Expert flag lets builder tools hide this property from basic property views.
			rv.setExpert(true);
		} catch (Throwable th) {
			handleException(th);
		}
		return rv;
	}

	public PropertyDescriptor namePropertyDescriptor() {
		PropertyDescriptor rv = null;
		try {
			try {
				Method readMethod = null, writeMethod = null;
				try {
					Class[] args = new Class[] {};
					// The exact lookup finds a public getName even if it is inherited.
					readMethod = getBeanClass().getMethod("getName", args);
				} catch (Throwable th) {
					handleException(th);
					readMethod = findMethod(getBeanClass(), "getName", 0);
				}
				try {
					Class[] args = new Class[] { stringClass != null ? stringClass
							: (stringClass = Class.forName("java.lang.String")) };
					writeMethod = getBeanClass().getMethod("setName", args);
				} catch (Throwable th) {
					handleException(th);
					writeMethod = findMethod(getBeanClass(), "setName", 1);
				}
				rv = new PropertyDescriptor("name", readMethod, writeMethod);
			} catch (Throwable th) {
				handleException(th);
				rv = new PropertyDescriptor("name", getBeanClass());
			}
			rv.setBound(true);
			rv.setPropertyEditorClass(Class
					.forName("jive.beans.editors.JvStringEditor"));
		} catch (Throwable th) {
			handleException(th);
		}
		return rv;
	}

	public PropertyDescriptor outputMouseClickPropertyDescriptor() {
		PropertyDescriptor rv = null;
		try {
			try {
				Method readMethod = null, writeMethod = null;
				try {
					Class[] args = new Class[] {};
					readMethod = getBeanClass().getMethod("getOutputMouseClick",
							args);
				} catch (Throwable th) {
					handleException(th);
					readMethod = findMethod(getBeanClass(),
							"getOutputMouseClick", 0);
				}
				try {
					Class[] args = new Class[] { stringClass != null ? stringClass
							: (stringClass = Class.forName("java.lang.String")) };
					writeMethod = getBeanClass().getMethod(
							"setOutputMouseClick", args);
				} catch (Throwable th) {
					handleException(th);
					writeMethod = findMethod(getBeanClass(),
							"setOutputMouseClick", 1);
				}
				rv = new PropertyDescriptor("outputMouseClick", readMethod,
						writeMethod);
			} catch (Throwable th) {
				handleException(th);
				rv = new PropertyDescriptor("outputMouseClick", getBeanClass());
			}
			rv.setBound(true);
			rv.setPropertyEditorClass(Class
					.forName("jive.beans.editors.JvStringEditor"));
			rv.setShortDescription("output value  for MouseClick event (type : BOOLEAN)");
			// Expert, like inputCenter; the boolean output is stored and edited as a String.
			rv.setExpert(true);
		} catch (Throwable th) {
			handleException(th);
		}
		return rv;
	}

	public PropertyDescriptor visiblePropertyDescriptor() {
		PropertyDescriptor rv = null;
		try {
			try {
				Method readMethod = null, writeMethod = null;
				try {
					Class[] args = new Class[] {};
					// The getter is getVisible, not isVisible. If the explicit constructor fails,
					// the convention constructor below tries isVisible first, then getVisible.
					readMethod = getBeanClass().getMethod("getVisible", args);
				} catch (Throwable th) {
					handleException(th);
					readMethod = findMethod(getBeanClass(), "getVisible", 0);
				}
				try {
					// The setter must take primitive boolean for the exact lookup to succeed.
					Class[] args = new Class[] { boolean.class };
					writeMethod = getBeanClass().getMethod("setVisible", args);
				} catch (Throwable th) {
					handleException(th);
					writeMethod = findMethod(getBeanClass(), "setVisible", 1);
				}
				rv = new PropertyDescriptor("visible", readMethod, writeMethod);
			} catch (Throwable th) {
				handleException(th);
				rv = new PropertyDescriptor("visible", getBeanClass());
			}
			rv.setBound(true);
			rv.setPropertyEditorClass(Class
					.forName("jive.beans.editors.JvBoolEditor"));
		} catch (Throwable th) {
			handleException(th);
		}
		return rv;
	}

	public PropertyDescriptor widthPropertyDescriptor() {
		PropertyDescriptor rv = null;
		try {
			try {
				Method readMethod = null, writeMethod = null;
				try {
					Class[] args = new Class[] {};
					// Exact lookup of a public no-argument getWidth; any failure falls through to
					// findMethod by name and arity.
					readMethod = getBeanClass().getMethod("getWidth", args);
				} catch (Throwable th) {
					handleException(th);
					readMethod = findMethod(getBeanClass(), "getWidth", 0);
				}
				try {
					Class[] args = new Class[] { double.class };
					writeMethod = getBeanClass().getMethod("setWidth", args);
				} catch (Throwable th) {
					handleException(th);
					writeMethod = findMethod(getBeanClass(), "setWidth", 1);
				}
				rv = new PropertyDescriptor("width", readMethod, writeMethod);
			} catch (Throwable th) {
				handleException(th);
				rv = new PropertyDescriptor("width", getBeanClass());
			}
			rv.setBound(true);
			rv.setPropertyEditorClass(Class
					.forName("jive.beans.editors.JvDoubleEditor"));
		} catch (Throwable th) {
			handleException(th);
		}
		return rv;
	}

	public PropertyDescriptor xPropertyDescriptor() {
		PropertyDescriptor rv = null;
		try {
			try {
				Method readMethod = null, writeMethod = null;
				try {
					Class[] args = new Class[] {};
					readMethod = getBeanClass().getMethod("getX", args);
				} catch (Throwable th) {
					handleException(th);
					readMethod = findMethod(getBeanClass(), "getX", 0);
				}
				try {
					// Like height and width, x is set through a primitive double parameter.
					Class[] args = new Class[] { double.class };
					writeMethod = getBeanClass().getMethod("setX", args);
				} catch (Throwable th) {
					handleException(th);
					writeMethod = findMethod(getBeanClass(), "setX", 1);
				}
				rv = new PropertyDescriptor("x", readMethod, writeMethod);
			} catch (Throwable th) {
				handleException(th);
				rv = new PropertyDescriptor("x", getBeanClass());
			}
			rv.setBound(true);
			rv.setPropertyEditorClass(Class
					.forName("jive.beans.editors.JvDoubleEditor"));
		} catch (Throwable th) {
			handleException(th);
		}
		return rv;
	}

	/**
	 * Same three-step resolution as x, for the vertical coordinate.
	 */
	public PropertyDescriptor yPropertyDescriptor() {
		PropertyDescriptor rv = null;
		try {
			try {
				Method readMethod = null, writeMethod = null;
				try {
					Class[] args = new Class[] {};
					readMethod = getBeanClass().getMethod("getY", args);
				} catch (Throwable th) {
					handleException(th);
					readMethod = findMethod(getBeanClass(), "getY", 0);
				}
				try {
					Class[] args = new Class[] { double.class };
					writeMethod = getBeanClass().getMethod("setY", args);
				} catch (Throwable th) {
					handleException(th);
					writeMethod = findMethod(getBeanClass(), "setY", 1);
				}
				rv = new PropertyDescriptor("y", readMethod, writeMethod);
			} catch (Throwable th) {
				handleException(th);
				rv = new PropertyDescriptor("y", getBeanClass());
			}
			// Reached with rv null only if both constructors failed; the resulting
			// NullPointerException makes the method return null.
			rv.setBound(true);
			rv.setPropertyEditorClass(Class
					.forName("jive.beans.editors.JvDoubleEditor"));
		} catch (Throwable th) {
			handleException(th);
		}
		return rv;
	}
}
