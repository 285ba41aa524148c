/*
 * Describes the JvPolygonWidget bean to JavaBeans introspection and visual builders: the bean
 * class with its labels, twelve properties, no events, no methods, four icon images, and the
 * superclass's BeanInfo as additional info. getPropertyDescriptors calls one builder per property.
 * Each builder finds the getter and setter on the class from getBeanClass, first by exact
 * signature and then through findMethod by name and parameter count. If that fails, it falls back
 * to the name-only PropertyDescriptor constructor. Failures are caught and passed to
 * handleException, so a missing method or editor class yields a partly configured or null
 * descriptor rather than an exception.
 */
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

public class JvPolygonWidgetBeanInfo extends SimpleBeanInfo{

	/**
	 * Class objects loaded by name on first use and reused afterwards; getBeanClass and
	 * getBeanDescriptor share the first field, and the Color and String setter lookups share the
	 * other two.
	 */
	static Class class$jive$widgets$JvPolygonWidget;
	static Class class$java$awt$Color;
	static Class class$java$lang$String;

    /**
    *    Constructor for JvPolygonWidgetBeanInfo 
    */

    public JvPolygonWidgetBeanInfo() {
    }
    /**
    *    Get the property descriptor for 'color' 
    *@returns the property descriptor
    */

    public PropertyDescriptor colorPropertyDescriptor(){
		// Stays null only if the convention-based fallback constructor also throws; a failure
		// after construction returns the descriptor configured only up to the step that threw.
		PropertyDescriptor result= null;
		try {
			try {
				Method readMethod = null;
				try {
					Class nullClass[] = new Class[0];
					// getMethod needs an exact public signature, here no parameters, and throws
					// NoSuchMethodException otherwise, which moves control to the name-and-count
					// search.
					readMethod = getBeanClass().getMethod("getColor", nullClass);
				} catch(Throwable th) {
					handleException(th);
					readMethod = findMethod(getBeanClass(), "getColor", 0);
				}
				Method writeMethod = null;
				try {
					Class intClass[] = new Class[1];
					Class class$;
					// Resolves java.awt.Color once, so the exact lookup asks for setColor(Color)
					// specifically.
					if ((class$ = class$java$awt$Color) == null) try {
						class$ = class$java$awt$Color = Class.forName("java.awt.Color");
					} catch(ClassNotFoundException ex) {
						throw new NoClassDefFoundError(ex.getMessage());
					}
					intClass[0] = class$;
					writeMethod = getBeanClass().getMethod("setColor",intClass);
				} catch(Throwable th) {
					handleException(th);
					// Takes the first public one-argument setColor of any parameter type, or null
					// when there is none.
					writeMethod = findMethod(getBeanClass(), "setColor", 1);
				}
            	// This constructor throws IntrospectionException when the getter and setter
            	// disagree on the property type, which drops to the convention-based constructor
            	// below.
            	result =  new PropertyDescriptor("color", readMethod, writeMethod);
         	} catch(Throwable th) {
				handleException(th);
				// Finds isColor or getColor and setColor by JavaBeans naming rules; if that throws
				// too, result stays null and the outer catch returns null.
				result =  new PropertyDescriptor("color", getBeanClass());
			}
			// Marking the property bound tells builders they may listen for PropertyChangeEvents
			// on it.
			result.setBound(true);
			// If the editor class cannot be loaded, ClassNotFoundException skips the two label
			// calls, so the descriptor is returned bound but shown under its default name "color".
			result.setPropertyEditorClass(Class.forName("jive.beans2D.editors.JvColorEditor2D"));
			result.setDisplayName("Color");
			result.setShortDescription("Color");
		} catch (Throwable th) {
			// handleException has an empty body, so callers learn of a failure only through a null
			// or partly configured result.
			handleException(th);
		};
		return result;
	}

    /**
    *    Get the property descriptor for 'fillColor' 
    *@returns the property descriptor
    */

    public PropertyDescriptor fillColorPropertyDescriptor(){
		PropertyDescriptor result= null;
		try {
			try {
				Method readMethod = null;
				try {
					Class nullClass[] = new Class[0];
					// Same lookup order as for color: exact no-argument signature first, then
					// findMethod.
					readMethod = getBeanClass().getMethod("getFillColor", nullClass);
				} catch(Throwable th) {
					handleException(th);
					readMethod = findMethod(getBeanClass(), "getFillColor", 0);
				}
				Method writeMethod = null;
				try {
					Class intClass[] = new Class[1];
					Class class$;
					if ((class$ = class$java$awt$Color) == null) try {
						class$ = class$java$awt$Color = Class.forName("java.awt.Color");
					} catch(ClassNotFoundException ex) {
						throw new NoClassDefFoundError(ex.getMessage());
					}
					intClass[0] = class$;
					// Exact lookup for setFillColor(Color), using the shared cached Color class.
					writeMethod = getBeanClass().getMethod("setFillColor",intClass);
				} catch(Throwable th) {
					handleException(th);
					writeMethod = findMethod(getBeanClass(), "setFillColor", 1);
				}
            	result =  new PropertyDescriptor("fillColor", readMethod, writeMethod);
         	} catch(Throwable th) {
				handleException(th);
				// Convention-based fallback; throws when no matching getter or setter exists,
				// leaving result null.
				result =  new PropertyDescriptor("fillColor", getBeanClass());
			}
			result.setBound(true);
			result.setPropertyEditorClass(Class.forName("jive.beans2D.editors.JvColorEditor2D"));
			// The label shown by builders differs from the programmatic name fillColor used for
			// method lookup.
			result.setDisplayName("Fill color");
			result.setShortDescription("Fill color");
		} catch (Throwable th) {
			handleException(th);
		};
		return result;
	}

	/** Find a public method with the given name and number of parameters. */
	public static Method findMethod(Class beanClass, String methodName, int numParams) {
		try {
			// Scans public methods, inherited ones included, and returns the first with the given
			// parameter count and name. getMethods has no defined order, so with two overloads of
			// equal arity, for example setFillColor(Color) and setFillColor(String), either may be
			// returned. Returns null when nothing matches or the scan throws.
			Method methods[] = beanClass.getMethods();
			for (int i = 0; i < methods.length; i++) {
				Method method = methods[i];
				if (method.getParameterTypes().length != numParams)  {
					continue;
				}
				if (method.getName().equals(methodName)) {
					return method;
				}
			}
		} catch (Throwable th) {
		} 
		return null;
	}

    /**
    *    Gets the additional BeanInfo objects. 
    *@returns an array of BeanInfo objects.
    */

    public BeanInfo[] getAdditionalBeanInfo() {
		BeanInfo result[]= null;
		BeanInfo superBeanInfo = null;
		Class superClass;
		try {
			// getBeanDescriptor returns null when it fails; the resulting NullPointerException is
			// caught here and the method returns null.
			Class beanClass = getBeanDescriptor().getBeanClass();
			superClass = beanClass.getSuperclass();
		} catch(Throwable th) {
			return null;
		}
		try {
			// An IntrospectionException leaves superBeanInfo null, and the method then returns
			// null instead of an array.
			superBeanInfo = Introspector.getBeanInfo(superClass);
		} catch(IntrospectionException ex) {
		}

		if(superBeanInfo != null) {
			// The superclass's BeanInfo is the only additional entry, so the Introspector merges
			// the superclass's features beneath those declared in this class.
			result = new BeanInfo[1]; 
			result[0] = superBeanInfo;
		}
		return result;
	}

	public static Class getBeanClass() {
		Class class$;
		// Loads JvPolygonWidget on the first call and caches it; a missing class raises
		// NoClassDefFoundError, which every property builder catches as a Throwable.
		if ((class$ = class$jive$widgets$JvPolygonWidget) == null) try {
			class$ = class$jive$widgets$JvPolygonWidget = Class.forName("jive.widgets.JvPolygonWidget");
		} catch(ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
		return class$;
	}

	public static String getBeanClassName() {
		// Returns the class name as a literal without loading the class.
		return "jive.widgets.JvPolygonWidget";
	}

    /**
    *    Get the bean descriptor for this bean 
    *@returns the bean descriptor
    */

    public BeanDescriptor getBeanDescriptor(){

		BeanDescriptor result= null;
		try {
			Class beanClass =  null;
			// Reads and fills the same cache as getBeanClass.
			if ((beanClass = class$jive$widgets$JvPolygonWidget) == null) try {
				beanClass = class$jive$widgets$JvPolygonWidget = Class.forName("jive.widgets.JvPolygonWidget");
			} catch(ClassNotFoundException ex) {
				throw new NoClassDefFoundError(ex.getMessage());
			}

			// Any failure here leaves result null and is discarded without calling
			// handleException.
			result = new BeanDescriptor(beanClass);
			result.setDisplayName("Polygon");
			result.setShortDescription("Polygon widget");
		} catch (Throwable th) {
		} ;

		return result;
	}

    /**
    *    Get the event set descriptors for this bean 
    *@returns an array of event set descriptors
    */

    public EventSetDescriptor[] getEventSetDescriptors(){
		try {
			// An empty array, unlike null, declares that this class adds no event sets instead of
			// asking the Introspector to find them by reflection.
			return new EventSetDescriptor[]{
			};
		} catch (Throwable th) {
			handleException(th);
		};
		return null;
	}
   /**
    *    Get an icon for this bean 
    *@returns an image object for the icon
    */

   public java.awt.Image getIcon(int iconKind) {
			Image result = null;
			// Each of the four standard kinds maps to one GIF resource, and any other kind returns
			// null; loadImage reads the resource relative to this class and returns null when it
			// cannot be read.
			if (iconKind == BeanInfo.ICON_COLOR_16x16) {
				result = loadImage("/jive/widgets/JvPolygonWidgetColor16.gif");
			}
			if (iconKind == BeanInfo.ICON_MONO_16x16) {
				result = loadImage("/jive/widgets/JvPolygonWidgetMono16.gif");
			}
			if (iconKind == BeanInfo.ICON_COLOR_32x32) {
				result = loadImage("/jive/widgets/JvPolygonWidgetColor32.gif");
			}
			if (iconKind == BeanInfo.ICON_MONO_32x32) {
				result = loadImage("/jive/widgets/JvPolygonWidgetMono32.gif");
			}
			return result;
   }

    /**
    *    Get the method descriptor for this bean 
    *@returns the method descriptor
    */

    public MethodDescriptor[] getMethodDescriptors(){
		try {
			// An empty array declares no methods for builders, rather than leaving method
			// discovery to reflection.
			return new MethodDescriptor[]{
			};
		} catch (Throwable th) {
			handleException(th);
		};
		return null;
	}
 /**
    *    Get the property descriptor for this bean 
    *@returns the property descriptor
    */

    public PropertyDescriptor[] getPropertyDescriptors(){
		try {
			// Builders run in this order, which is also the order of the returned array; each
			// builder catches its own errors, so one that fails outright leaves null at its
			// position, for example index 0 when color cannot be described.
			return new PropertyDescriptor[]{
				colorPropertyDescriptor(),
				fillColorPropertyDescriptor(),
				heightPropertyDescriptor(),
				hintPropertyDescriptor(),
				infoBusNamePropertyDescriptor(),
				inputCenterPropertyDescriptor(),
				namePropertyDescriptor(),
				outputMouseClickPropertyDescriptor(),
				visiblePropertyDescriptor(),
				widthPropertyDescriptor(),
				xPropertyDescriptor(),
				yPropertyDescriptor()
			};
		} catch (Throwable th) {
			handleException(th);
		};
		return null;
	}
    /**
    *    Exception Handling Method 
    */

    private void handleException(Throwable e) {
    }

    /**
    *    Get the property descriptor for 'height' 
    *@returns the property descriptor
    */

    public PropertyDescriptor heightPropertyDescriptor(){
		PropertyDescriptor result= null;
		try {
			try {
				Method readMethod = null;
				try {
					Class nullClass[] = new Class[0];
					// Uses the same two-step lookup: an exact signature first, then findMethod.
					readMethod = getBeanClass().getMethod("getHeight", nullClass);
				} catch(Throwable th) {
					handleException(th);
					readMethod = findMethod(getBeanClass(), "getHeight", 0);
				}
				Method writeMethod = null;
				try {
					Class intClass[] = new Class[1];
					// Double.TYPE is primitive double, so only setHeight(double) matches exactly;
					// a setHeight(Double) would be reached only through findMethod.
					intClass[0] = Double.TYPE;
					writeMethod = getBeanClass().getMethod("setHeight",intClass);
				} catch(Throwable th) {
					handleException(th);
					writeMethod = findMethod(getBeanClass(), "setHeight", 1);
				}
            	result =  new PropertyDescriptor("height", readMethod, writeMethod);
         	} catch(Throwable th) {
				handleException(th);
				result =  new PropertyDescriptor("height", getBeanClass());
			}
			result.setBound(true);
			// No display name is set, so builders show the programmatic name "height"; the editor
			// comes from the jive.beans.editors package, not the beans2D one used for colors.
			result.setPropertyEditorClass(Class.forName("jive.beans.editors.JvDoubleEditor"));
		} catch (Throwable th) {
			handleException(th);
		};
		return result;
	}

    /**
    *    Get the property descriptor for 'hint' 
    *@returns the property descriptor
    */

    public PropertyDescriptor hintPropertyDescriptor(){
		PropertyDescriptor result= null;
		try {
			try {
				Method readMethod = null;
				try {
					Class nullClass[] = new Class[0];
					readMethod = getBeanClass().getMethod("getHint", nullClass);
				} catch(Throwable th) {
					handleException(th);
					readMethod = findMethod(getBeanClass(), "getHint", 0);
				}
				Method writeMethod = null;
				try {
					Class intClass[] = new Class[1];
					Class class$;
					// Resolves java.lang.String once; hint, infoBusName, inputCenter, name and
					// outputMouseClick all reuse this cached class.
					if ((class$ = class$java$lang$String) == null) try {
						class$ = class$java$lang$String = Class.forName("java.lang.String");
					} catch(ClassNotFoundException ex) {
						throw new NoClassDefFoundError(ex.getMessage());
					}
					intClass[0] = class$;
					writeMethod = getBeanClass().getMethod("setHint",intClass);
				} catch(Throwable th) {
					handleException(th);
					writeMethod = findMethod(getBeanClass(), "setHint", 1);
				}
            	result =  new PropertyDescriptor("hint", readMethod, writeMethod);
         	} catch(Throwable th) {
				handleException(th);
				result =  new PropertyDescriptor("hint", getBeanClass());
			}
			result.setBound(true);
			// A missing editor class leaves the descriptor bound but without an editor.
			result.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));
		} catch (Throwable th) {
			handleException(th);
		};
		return result;
	}

    /**
    *    Get the property descriptor for 'infoBusName' 
    *@returns the property descriptor
    */

    public PropertyDescriptor infoBusNamePropertyDescriptor(){
		PropertyDescriptor result= null;
		try {
			try {
				Method readMethod = null;
				try {
					Class nullClass[] = new Class[0];
					readMethod = getBeanClass().getMethod("getInfoBusName", nullClass);
				} catch(Throwable th) {
					handleException(th);
					readMethod = findMethod(getBeanClass(), "getInfoBusName", 0);
				}
				Method writeMethod = null;
				try {
					Class intClass[] = new Class[1];
					Class class$;
					if ((class$ = class$java$lang$String) == null) try {
						class$ = class$java$lang$String = Class.forName("java.lang.String");
					} catch(ClassNotFoundException ex) {
						throw new NoClassDefFoundError(ex.getMessage());
					}
					intClass[0] = class$;
					writeMethod = getBeanClass().getMethod("setInfoBusName",intClass);
				} catch(Throwable th) {
					handleException(th);
					writeMethod = findMethod(getBeanClass(), "setInfoBusName", 1);
				}
            	result =  new PropertyDescriptor("infoBusName", readMethod, writeMethod);
         	} catch(Throwable th) {
				handleException(th);
				result =  new PropertyDescriptor("infoBusName", getBeanClass());
			}
			result.setBound(true);
			result.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));
			// Expert properties may be hidden by builders in their non-expert views.
			result.setExpert(true);
		} catch (Throwable th) {
			handleException(th);
		};
		return result;
	}

    /**
    *    Get the property descriptor for 'inputCenter' 
    *@returns the property descriptor
    */

    public PropertyDescriptor inputCenterPropertyDescriptor(){
		PropertyDescriptor result= null;
		try {
			try {
				Method readMethod = null;
				try {
					Class nullClass[] = new Class[0];
					readMethod = getBeanClass().getMethod("getInputCenter", nullClass);
				} catch(Throwable th) {
					handleException(th);
					readMethod = findMethod(getBeanClass(), "getInputCenter", 0);
				}
				Method writeMethod = null;
				try {
					Class intClass[] = new Class[1];
					Class class$;
					if ((class$ = class$java$lang$String) == null) try {
						class$ = class$java$lang$String = Class.forName("java.lang.String");
					} catch(ClassNotFoundException ex) {
						throw new NoClassDefFoundError(ex.getMessage());
					}
					intClass[0] = class$;
					writeMethod = getBeanClass().getMethod("setInputCenter",intClass);
				} catch(Throwable th) {
					handleException(th);
					writeMethod = findMethod(getBeanClass(), "setInputCenter", 1);
				}
            	result =  new PropertyDescriptor("inputCenter", readMethod, writeMethod);
         	} catch(Throwable th) {
				handleException(th);
				result =  new PropertyDescriptor("inputCenter", getBeanClass());
			}
			result.setBound(true);
			result.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));
			// The short description is only text for builders; the setter still takes a String.
			result.setShortDescription("input value of center point (type : POINT)");
			// Like infoBusName and outputMouseClick, this property is flagged expert.
			result.setExpert(true);
		} catch (Throwable th) {
			handleException(th);
		};
		return result;
	}

    /**
    *    Get the property descriptor for 'name' 
    *@returns the property descriptor
    */

    public PropertyDescriptor namePropertyDescriptor(){
		PropertyDescriptor result= null;
		try {
			try {
				Method readMethod = null;
				try {
					Class nullClass[] = new Class[0];
					readMethod = getBeanClass().getMethod("getName", nullClass);
				} catch(Throwable th) {
					handleException(th);
					readMethod = findMethod(getBeanClass(), "getName", 0);
				}
				Method writeMethod = null;
				try {
					Class intClass[] = new Class[1];
					Class class$;
					if ((class$ = class$java$lang$String) == null) try {
						class$ = class$java$lang$String = Class.forName("java.lang.String");
					} catch(ClassNotFoundException ex) {
						throw new NoClassDefFoundError(ex.getMessage());
					}
					intClass[0] = class$;
					// Exact lookup for setName(String); a setName with another single parameter
					// type is reached only through findMethod.
					writeMethod = getBeanClass().getMethod("setName",intClass);
				} catch(Throwable th) {
					handleException(th);
					writeMethod = findMethod(getBeanClass(), "setName", 1);
				}
            	result =  new PropertyDescriptor("name", readMethod, writeMethod);
         	} catch(Throwable th) {
				handleException(th);
				result =  new PropertyDescriptor("name", getBeanClass());
			}
			result.setBound(true);
			result.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));
		} catch (Throwable th) {
			handleException(th);
		};
		return result;
	}

    /**
    *    Get the property descriptor for 'outputMouseClick' 
    *@returns the property descriptor
    */

    public PropertyDescriptor outputMouseClickPropertyDescriptor(){
		PropertyDescriptor result= null;
		try {
			try {
				Method readMethod = null;
				try {
					Class nullClass[] = new Class[0];
					readMethod = getBeanClass().getMethod("getOutputMouseClick", nullClass);
				} catch(Throwable th) {
					handleException(th);
					readMethod = findMethod(getBeanClass(), "getOutputMouseClick", 0);
				}
				Method writeMethod = null;
				try {
					Class intClass[] = new Class[1];
					Class class$;
					if ((class$ = class$java$lang$String) == null) try {
						class$ = class$java$lang$String = Class.forName("java.lang.String");
					} catch(ClassNotFoundException ex) {
						throw new NoClassDefFoundError(ex.getMessage());
					}
					intClass[0] = class$;
					writeMethod = getBeanClass().getMethod("setOutputMouseClick",intClass);
				} catch(Throwable th) {
					handleException(th);
					writeMethod = findMethod(getBeanClass(), "setOutputMouseClick", 1);
				}
            	result =  new PropertyDescriptor("outputMouseClick", readMethod, writeMethod);
         	} catch(Throwable th) {
				handleException(th);
				result =  new PropertyDescriptor("outputMouseClick", getBeanClass());
			}
			result.setBound(true);
			result.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));
			// The setter still takes a String, whatever type the description names.
			result.setShortDescription("output value for MouseClick event (type : BOOLEAN)");
			result.setExpert(true);
		} catch (Throwable th) {
			handleException(th);
		};
		return result;
	}

    /**
    *    Get the property descriptor for 'visible' 
    *@returns the property descriptor
    */

    public PropertyDescriptor visiblePropertyDescriptor(){
		PropertyDescriptor result= null;
		try {
			try {
				Method readMethod = null;
				try {
					Class nullClass[] = new Class[0];
					// Looks up getVisible, not isVisible, for the exact match; only the fallback
					// constructor would also accept isVisible.
					readMethod = getBeanClass().getMethod("getVisible", nullClass);
				} catch(Throwable th) {
					handleException(th);
					readMethod = findMethod(getBeanClass(), "getVisible", 0);
				}
				Method writeMethod = null;
				try {
					Class intClass[] = new Class[1];
					// Boolean.TYPE is primitive boolean, so only setVisible(boolean) matches
					// exactly.
					intClass[0] = Boolean.TYPE;
					writeMethod = getBeanClass().getMethod("setVisible",intClass);
				} catch(Throwable th) {
					handleException(th);
					writeMethod = findMethod(getBeanClass(), "setVisible", 1);
				}
            	result =  new PropertyDescriptor("visible", readMethod, writeMethod);
         	} catch(Throwable th) {
				handleException(th);
				result =  new PropertyDescriptor("visible", getBeanClass());
			}
			result.setBound(true);
			// Uses a boolean editor, unlike the String and double editors used by the other
			// properties.
			result.setPropertyEditorClass(Class.forName("jive.beans.editors.JvBoolEditor"));
		} catch (Throwable th) {
			handleException(th);
		};
		return result;
	}

    /**
    *    Get the property descriptor for 'width' 
    *@returns the property descriptor
    */

    public PropertyDescriptor widthPropertyDescriptor(){
		PropertyDescriptor result= null;
		try {
			try {
				Method readMethod = null;
				try {
					Class nullClass[] = new Class[0];
					readMethod = getBeanClass().getMethod("getWidth", nullClass);
				} catch(Throwable th) {
					handleException(th);
					readMethod = findMethod(getBeanClass(), "getWidth", 0);
				}
				Method writeMethod = null;
				try {
					Class intClass[] = new Class[1];
					// Exact lookup for setWidth(double); other single-argument overloads are left
					// to findMethod.
					intClass[0] = Double.TYPE;
					writeMethod = getBeanClass().getMethod("setWidth",intClass);
				} catch(Throwable th) {
					handleException(th);
					writeMethod = findMethod(getBeanClass(), "setWidth", 1);
				}
            	result =  new PropertyDescriptor("width", readMethod, writeMethod);
         	} catch(Throwable th) {
				handleException(th);
				result =  new PropertyDescriptor("width", getBeanClass());
			}
			result.setBound(true);
			// Width, height, x and y share the same double editor.
			result.setPropertyEditorClass(Class.forName("jive.beans.editors.JvDoubleEditor"));
		} catch (Throwable th) {
			handleException(th);
		};
		return result;
	}

    /**
    *    Get the property descriptor for 'x' 
    *@returns the property descriptor
    */

    public PropertyDescriptor xPropertyDescriptor(){
		PropertyDescriptor result= null;
		try {
			try {
				Method readMethod = null;
				try {
					Class nullClass[] = new Class[0];
					readMethod = getBeanClass().getMethod("getX", nullClass);
				} catch(Throwable th) {
					handleException(th);
					readMethod = findMethod(getBeanClass(), "getX", 0);
				}
				Method writeMethod = null;
				try {
					Class intClass[] = new Class[1];
					// Exact lookup for setX with a primitive double parameter.
					intClass[0] = Double.TYPE;
					writeMethod = getBeanClass().getMethod("setX",intClass);
				} catch(Throwable th) {
					handleException(th);
					writeMethod = findMethod(getBeanClass(), "setX", 1);
				}
            	result =  new PropertyDescriptor("x", readMethod, writeMethod);
         	} catch(Throwable th) {
				handleException(th);
				result =  new PropertyDescriptor("x", getBeanClass());
			}
			// Marked bound like every other property this class describes.
			result.setBound(true);
			result.setPropertyEditorClass(Class.forName("jive.beans.editors.JvDoubleEditor"));
		} catch (Throwable th) {
			handleException(th);
		};
		return result;
	}

    /**
    *    Get the property descriptor for 'y' 
    *@returns the property descriptor
    */

    public PropertyDescriptor yPropertyDescriptor(){
		PropertyDescriptor result= null;
		try {
			try {
				Method readMethod = null;
				try {
					Class nullClass[] = new Class[0];
					readMethod = getBeanClass().getMethod("getY", nullClass);
				} catch(Throwable th) {
					handleException(th);
					readMethod = findMethod(getBeanClass(), "getY", 0);
				}
				Method writeMethod = null;
				try {
					Class intClass[] = new Class[1];
					// Exact lookup for setY with a primitive double parameter; if it fails,
					// findMethod takes any public one-argument setY.
					intClass[0] = Double.TYPE;
					writeMethod = getBeanClass().getMethod("setY",intClass);
				} catch(Throwable th) {
					handleException(th);
					writeMethod = findMethod(getBeanClass(), "setY", 1);
				}
            	result =  new PropertyDescriptor("y", readMethod, writeMethod);
         	} catch(Throwable th) {
				handleException(th);
				result =  new PropertyDescriptor("y", getBeanClass());
			}
			result.setBound(true);
			// If loading this editor fails, the descriptor is still returned bound but without an
			// editor.
			result.setPropertyEditorClass(Class.forName("jive.beans.editors.JvDoubleEditor"));
		} catch (Throwable th) {
			handleException(th);
		};
		return result;
	}
}
