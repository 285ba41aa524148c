/*
 * Supplies JavaBeans introspection data for the class named
 * jive.widgets.lite.JvLiteRectangleWidget: a bean descriptor, four icon kinds, fourteen bound
 * property descriptors and empty event-set and method lists. Each property method first looks up
 * the getter and setter by reflection with exact parameter types. If that fails, it searches by
 * name and parameter count through findMethod, and after that uses the naming-convention
 * PropertyDescriptor constructor. It then attaches a property editor loaded by class name. The
 * bean class and parameter classes are loaded lazily by CreateClass and cached in static fields
 * that all methods share. Most failures are printed by handleException rather than thrown, so
 * callers can receive null.
 */
package jive.widgets.lite;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.EventSetDescriptor;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;

public class JvLiteRectangleWidgetBeanInfo extends SimpleBeanInfo {
    /**
     * Builds the descriptor in three stages, each catching every Throwable. Explicit getter and
     * setter lookup comes first. If the constructor rejects that pair, the name-based constructor
     * is tried next. Editor and description are then set on whatever was built. The result is null
     * only when both constructors fail; the other property methods below repeat this shape with
     * different names, types and editors.
     */
    public PropertyDescriptor borderInner3DPropertyDescriptor()
    {
        PropertyDescriptor localPropertyDescriptor =  null;
        try
        {
            // Any failure from here to the three-argument constructor drops to the catch below,
            // which rebuilds the descriptor from naming conventions instead of the looked-up
            // methods.
            try
            {
            java.lang.reflect.Method localgetter = null;
            // getMethod with an empty type array matches only a public no-argument
            // getBorderInner3D, declared or inherited; otherwise it throws and the catch retries
            // by name.
            try { 
                {
                	java.lang.Class[] rgClasses = 
                 		new java.lang.Class[] { 
                 		};
                    localgetter = getBeanClass().getMethod("getBorderInner3D", rgClasses);
                }
            }
            catch (Throwable e) { 
                handleException(e);
                // findMethod matches name and a parameter count of 0 and ignores the return type,
                // so it can still yield null here, which the constructor below then has to accept
                // or reject.
                localgetter = findMethod(getBeanClass(), "getBorderInner3D", 0);
            };

            java.lang.reflect.Method localsetter = null;
            try { 
                {
                    // The Jv3DStyle class is loaded once and kept in jv3DStyleClass, which
                    // borderOuter3D shares. If it cannot be loaded, CreateClass throws
                    // NoClassDefFoundError, which this catch handles by falling back to
                    // findMethod.
                    java.lang.Class [] rgClasses =
                            {
                                ( jv3DStyleClass == null ? 
                                   jv3DStyleClass=CreateClass(
                                   "jive.awt.Jv3DStyle") : jv3DStyleClass)
                            };
                    localsetter = getBeanClass().getMethod("setBorderInner3D", rgClasses);
                }
            }
            catch (Throwable e) { 
                handleException(e);
                // The fallback accepts any public one-argument setBorderInner3D, whatever its
                // parameter type.
                localsetter = findMethod(getBeanClass(), "setBorderInner3D", 1);
            };

            // If this constructor throws, for example because the getter and setter types
            // disagree, the catch discards both methods and lets PropertyDescriptor derive them
            // from the property name.
            localPropertyDescriptor = new PropertyDescriptor("borderInner3D", localgetter, localsetter); 
            }
            catch (Throwable e)
            {
                handleException(e);
                // This constructor expects getBorderInner3D or isBorderInner3D plus
                // setBorderInner3D on the bean class. If it throws too, the outer catch logs it
                // and localPropertyDescriptor stays null.
                localPropertyDescriptor = new PropertyDescriptor("borderInner3D", getBeanClass());
            }
			// These steps run in order inside the outer try. If the editor class at the next line
			// cannot be found, the descriptor is still returned bound, but with no editor and no
			// short description.
			localPropertyDescriptor.setBound(true);
			// The editor class is resolved by name at call time, so it only has to be on the
			// classpath when a builder asks for descriptors.
			localPropertyDescriptor.setPropertyEditorClass(Class.forName("jive.beans.editors.Jv3DStyleEditor"));
			localPropertyDescriptor.setShortDescription("borderI nner 3D style");
        }
        catch (Throwable e)
        {handleException(e);}
        // Callers such as getPropertyDescriptors must tolerate a null entry from this method.
        return localPropertyDescriptor;
    }
    
    /**
     * Same three-stage construction as borderInner3D, for the outer border property, sharing the
     * cached Jv3DStyle class and the same editor.
     */
    public PropertyDescriptor borderOuter3DPropertyDescriptor()
    {
        PropertyDescriptor localPropertyDescriptor =  null;
        try
        {
            try
            {
            java.lang.reflect.Method localgetter = null;
            try { 
                {
                	java.lang.Class[] rgClasses = 
                 		new java.lang.Class[] { 
                 		};
                    localgetter = getBeanClass().getMethod("getBorderOuter3D", rgClasses);
                }
            }
            catch (Throwable e) { 
                handleException(e);
                localgetter = findMethod(getBeanClass(), "getBorderOuter3D", 0);
            };

            java.lang.reflect.Method localsetter = null;
            try { 
                {
                    java.lang.Class [] rgClasses =
                            {
                                ( jv3DStyleClass == null ? 
                                   jv3DStyleClass=CreateClass(
                                   "jive.awt.Jv3DStyle") : jv3DStyleClass)
                            };
                    localsetter = getBeanClass().getMethod("setBorderOuter3D", rgClasses);
                }
            }
            catch (Throwable e) { 
                handleException(e);
                localsetter = findMethod(getBeanClass(), "setBorderOuter3D", 1);
            };

            localPropertyDescriptor = new PropertyDescriptor("borderOuter3D", localgetter, localsetter); 
            }
            catch (Throwable e)
            {
                handleException(e);
                localPropertyDescriptor = new PropertyDescriptor("borderOuter3D", getBeanClass());
            }
			localPropertyDescriptor.setBound(true);
			localPropertyDescriptor.setPropertyEditorClass(Class.forName("jive.beans.editors.Jv3DStyleEditor"));
			localPropertyDescriptor.setShortDescription("border Outer 3D Style");
        }
        catch (Throwable e)
        {handleException(e);}
        return localPropertyDescriptor;
    }
    
    /**
     * Same construction for borderWidth, but the setter is looked up with the primitive double
     * type. A setBorderWidth(Double) would miss getMethod and be picked up only by the type-blind
     * findMethod fallback.
     */
    public PropertyDescriptor borderWidthPropertyDescriptor()
    {
        PropertyDescriptor localPropertyDescriptor =  null;
        try
        {
	        try
	        {
	        java.lang.reflect.Method localgetter = null;
	        try { 
	            {
	            	java.lang.Class[] rgClasses = 
	             		new java.lang.Class[] { 
	             		};
	                localgetter = getBeanClass().getMethod("getBorderWidth", rgClasses);
	            }
	        }
	        catch (Throwable e) { 
	            handleException(e);
	            localgetter = findMethod(getBeanClass(), "getBorderWidth", 0);
	        };
	
	        java.lang.reflect.Method localsetter = null;
	        try { 
	            {
	                java.lang.Class [] rgClasses =
	                        {double.class};
	                localsetter = getBeanClass().getMethod("setBorderWidth", rgClasses);
	            }
	        }
	        catch (Throwable e) { 
	            handleException(e);
	            localsetter = findMethod(getBeanClass(), "setBorderWidth", 1);
	        }
	
           	localPropertyDescriptor = new PropertyDescriptor("borderWidth", localgetter, localsetter); 
	        }
	        catch (Throwable e)
	        {
	            handleException(e);
	            localPropertyDescriptor = new PropertyDescriptor("borderWidth", getBeanClass());
	        }
			localPropertyDescriptor.setBound(true);
			localPropertyDescriptor.setPropertyEditorClass(Class.forName("jive.beans.editors.JvDoubleEditor"));
			localPropertyDescriptor.setShortDescription("border Width");
        }
        catch (Throwable e)
        {handleException(e);}
        return localPropertyDescriptor;
    }
	
    /**
     * Same construction for color. The editor comes from the jive.beans2D.editors package, and
     * unlike the border properties no short description is set.
     */
    public PropertyDescriptor colorPropertyDescriptor()
    {
        PropertyDescriptor localPropertyDescriptor =  null;
        try
        {
	        try
	        {
	        java.lang.reflect.Method localgetter = null;
	        try { 
	            {
	            	java.lang.Class[] rgClasses = 
	             		new java.lang.Class[] { 
	             		};
	                localgetter = getBeanClass().getMethod("getColor", rgClasses);
	            }
	        }
	        catch (Throwable e) { 
	            handleException(e);
	            localgetter = findMethod(getBeanClass(), "getColor", 0);
	        };
	
	        java.lang.reflect.Method localsetter = null;
	        try { 
	            {
	                // colorClass is loaded on the first call of either colorPropertyDescriptor or
	                // fillColorPropertyDescriptor, and the other reuses it.
	                java.lang.Class [] rgClasses =
	                        {
	                            ( colorClass == null ? 
	                               colorClass=CreateClass(
	                               "java.awt.Color") : colorClass)
	                        };
	                localsetter = getBeanClass().getMethod("setColor", rgClasses);
	            }
	        }
	        catch (Throwable e) { 
	            handleException(e);
	            localsetter = findMethod(getBeanClass(), "setColor", 1);
	        };
	
           	localPropertyDescriptor = new PropertyDescriptor("color", localgetter, localsetter); 
	        }
	        catch (Throwable e)
	        {
	            handleException(e);
	            localPropertyDescriptor = new PropertyDescriptor("color", getBeanClass());
	        }
			localPropertyDescriptor.setBound(true);
			localPropertyDescriptor.setPropertyEditorClass(Class.forName("jive.beans2D.editors.JvColorEditor2D"));
        }
        catch (Throwable e)
        {handleException(e);}
        return localPropertyDescriptor;
    }

    /**
     * Same construction as color for fillColor. It is the only property here that also overrides
     * the display name.
     */
    public PropertyDescriptor fillColorPropertyDescriptor()
    {
        PropertyDescriptor localPropertyDescriptor =  null;
        try
        {
	        try
	        {
	        java.lang.reflect.Method localgetter = null;
	        try { 
	            {
	            	java.lang.Class[] rgClasses = 
	             		new java.lang.Class[] { 
	             		};
	                localgetter = getBeanClass().getMethod("getFillColor", rgClasses);
	            }
	        }
	        catch (Throwable e) { 
	            handleException(e);
	            localgetter = findMethod(getBeanClass(), "getFillColor", 0);
	        };
	
	        java.lang.reflect.Method localsetter = null;
	        try { 
	            {
	                java.lang.Class [] rgClasses =
	                        {
	                            ( colorClass == null ? 
	                               colorClass=CreateClass(
	                               "java.awt.Color") : colorClass)
	                        };
	                localsetter = getBeanClass().getMethod("setFillColor", rgClasses);
	            }
	        }
	        catch (Throwable e) { 
	            handleException(e);
	            localsetter = findMethod(getBeanClass(), "setFillColor", 1);
	        };
	
           	localPropertyDescriptor = new PropertyDescriptor("fillColor", localgetter, localsetter); 
	        }
	        catch (Throwable e)
	        {
	            handleException(e);
	            localPropertyDescriptor = new PropertyDescriptor("fillColor", getBeanClass());
	        }
			localPropertyDescriptor.setBound(true);
			localPropertyDescriptor.setPropertyEditorClass(Class.forName("jive.beans2D.editors.JvColorEditor2D"));
			// Without this call, builders show the programmatic name fillColor.
			localPropertyDescriptor.setDisplayName("fill color");
			localPropertyDescriptor.setShortDescription("fill color");
        }
        catch (Throwable e)
        {handleException(e);}
        return localPropertyDescriptor;
    }

	/**
	 * Finds a public method of the class with the given name and number of parameters.
	 * Used as a fallback when getMethod can't find a getter or setter.
	 * Returns null if there is none.
	 */
	public static Method findMethod(Class beanClass, String theMethodName, int theNumberOfParams)
	{
	  try
	  {
	  	// getMethods returns public methods only, including inherited ones, so a non-public
	  	// accessor is never found here.
	  	java.lang.reflect.Method[] localMethodArray = beanClass.getMethods();
	  	// The first match wins. The order of getMethods is unspecified, so with two overloads of
	  	// the same name and count, such as setX(double) and setX(int), either may be returned.
	  	// Parameter types are never compared.
	  	for (int j = 0; j < localMethodArray.length; j++)
	  	{
	  		java.lang.reflect.Method method = localMethodArray[j];
	  		if (method.getParameterTypes().length == theNumberOfParams && method.getName().equals(theMethodName))
	  			return method;
	  	}
	  }
	  catch (Throwable e)
	  {
	  }
	  // Reached both when nothing matched and when getMethods threw, since the catch above
	  // swallows the error silently.
	  return null;
	}	
	
	/**
	 * Lazily filled class caches; each stays null until the first method needing it runs
	 * CreateClass. The fields are not synchronized.
	 */
	static Class jv3DStyleClass;
    static Class colorClass;
    /**
     * Filled both by getBeanClass and by the inline load in getBeanDescriptor, so whichever runs
     * first populates it for the other.
     */
    static Class rectangleWidgetClass;
    /**
     * Shared by the hint and name setters, whose lookups both need the String class.
     */
    static Class stringClass;
	
	/**
	 * Static helper outside the BeanInfo interface; its string must stay equal to the name loaded
	 * by getBeanClass and getBeanDescriptor.
	 */
	public static String getBeanClassName()
	{
		return "jive.widgets.lite.JvLiteRectangleWidget"
;
	}
	
	/**
	 * Converts the checked ClassNotFoundException into NoClassDefFoundError. This lets the loader
	 * be called inside conditional expressions in array initializers, and the Throwable catches
	 * around those calls still handle it.
	 */
	private static Class CreateClass(String name)
	{
		try
		{
			return Class.forName(name);
		}
		catch (ClassNotFoundException e)
		{
		  throw new NoClassDefFoundError(e.getMessage());
		}
	}

    /**
     * Every property method calls this several times; only the first call loads the class, and
     * later calls return the cached field.
     */
    public static Class getBeanClass()
    {
	    return rectangleWidgetClass == null ? rectangleWidgetClass=CreateClass("jive.widgets.lite.JvLiteRectangleWidget"
) : rectangleWidgetClass;
    }

	/**
	 * This method returns the BeanDescriptor to the builder.
	 */
	public BeanDescriptor getBeanDescriptor()
	{
		BeanDescriptor localBeanDescriptor =  null;
		try
		{
			// Loads the bean class inline with the same cache field rather than calling
			// getBeanClass. If the class is missing, the NoClassDefFoundError is swallowed by the
			// empty catch.
			localBeanDescriptor = new BeanDescriptor( 
				rectangleWidgetClass == null ? rectangleWidgetClass=CreateClass("jive.widgets.lite.JvLiteRectangleWidget"
) : rectangleWidgetClass); 
				// Builders show this display name in place of the bean class's simple name.
				localBeanDescriptor.setDisplayName("LiteRectangle"); 
				localBeanDescriptor.setShortDescription("Lite Rectangle widget"
); 
		}
		catch (Throwable e) {}
		// Null here means the bean class could not be loaded; unlike the other methods, nothing is
		// printed.
		return localBeanDescriptor;
	}

	/**
	 * Returning an empty array rather than null tells the Introspector the bean has no event sets.
	 * A null would make it discover them by reflection instead.
	 */
	public EventSetDescriptor[] getEventSetDescriptors()
	{
		EventSetDescriptor[] localEventSetDescriptorArray =  null;
		try
		{
			localEventSetDescriptorArray =  new EventSetDescriptor[] {
			};
		}
		catch (Throwable e)
		{handleException(e);}
		return localEventSetDescriptorArray;
	}

  /**
   * Each supported icon kind maps to its own GIF. Any other kind value, or an image loadImage
   * cannot read, yields null.
   */
  public Image getIcon(int theIconKind)
  {
    Image localImage =  null;
		// The ifs are independent, not chained with else. The kinds are distinct constants, so at
		// most one assignment runs. The leading slash makes each path absolute on the classpath
		// rather than relative to this class's package.
		if (theIconKind == java.beans.BeanInfo.ICON_COLOR_16x16) localImage = loadImage("/jive/widgets/JvRectangleWidgetColor16.gif");
    if (theIconKind == java.beans.BeanInfo.ICON_MONO_16x16) localImage = loadImage("/jive/widgets/JvRectangleWidgetMono16.gif");
    if (theIconKind == java.beans.BeanInfo.ICON_COLOR_32x32) localImage = loadImage("/jive/widgets/JvRectangleWidgetColor32.gif");
    if (theIconKind == java.beans.BeanInfo.ICON_MONO_32x32) localImage = loadImage("/jive/widgets/JvRectangleWidgetMono32.gif");
    return localImage;
  }

	/**
	 * As with event sets, an empty array hides all methods from builders instead of letting the
	 * Introspector list them by reflection.
	 */
	public MethodDescriptor[] getMethodDescriptors()
	{
		MethodDescriptor[] localMethodDescriptorArray =  null;
		try
		{
            localMethodDescriptorArray =  new MethodDescriptor[] {
			};
		}
		catch (Throwable e)
		{handleException(e);}
        return localMethodDescriptorArray;
	}

    /**
     * Returns fourteen descriptors in a fixed order. Each builder method catches its own failures
     * and returns null instead of throwing, so a broken property yields a null entry rather than
     * losing the whole array.
     */
    public PropertyDescriptor[] getPropertyDescriptors()
    {
        PropertyDescriptor[] localPropertyDescriptorArray =  null;
        try {
			localPropertyDescriptorArray =  new PropertyDescriptor[] {
				borderInner3DPropertyDescriptor(),borderOuter3DPropertyDescriptor(),borderWidthPropertyDescriptor(),colorPropertyDescriptor(),fillColorPropertyDescriptor(),heightPropertyDescriptor(),hintPropertyDescriptor(),namePropertyDescriptor(),roundedPropertyDescriptor(),roundFactorPropertyDescriptor(),visiblePropertyDescriptor(),widthPropertyDescriptor(),xPropertyDescriptor(),yPropertyDescriptor()
			};
        } catch( Throwable e) { handleException(e); };
        return localPropertyDescriptorArray;
    }
	
    /**
     * This method is called to handle an exception thrown from within one of the descriptor methods.
     */
    private void handleException(Throwable e)
    {
		// Output goes to standard out, not a logger. The banner names JvRectangleWidgetBeanInfo
		// even when this class produced the error.
		System.out.println("--------- UNCAUGHT EXCEPTION JvRectangleWidgetBeanInfo---------");
        e.printStackTrace(System.out);
    }

    /**
     * Same construction for height, with a primitive double setter and the double editor; no short
     * description is set.
     */
    public PropertyDescriptor heightPropertyDescriptor()
    {
        PropertyDescriptor localPropertyDescriptor =  null;
        try
        {
	        try
	        {
	        java.lang.reflect.Method localgetter = null;
	        try { 
	            {
	            	java.lang.Class[] rgClasses = 
	             		new java.lang.Class[] { 
	             		};
	                localgetter = getBeanClass().getMethod("getHeight", rgClasses);
	            }
	        }
	        catch (Throwable e) { 
	            handleException(e);
	            localgetter = findMethod(getBeanClass(), "getHeight", 0);
	        };
	
	        java.lang.reflect.Method localsetter = null;
	        try { 
	            {
	                java.lang.Class [] rgClasses =
	                        {double.class};
	                localsetter = getBeanClass().getMethod("setHeight", rgClasses);
	            }
	        }
	        catch (Throwable e) { 
	            handleException(e);
	            localsetter = findMethod(getBeanClass(), "setHeight", 1);
	        }
	
           	localPropertyDescriptor = new PropertyDescriptor("height", localgetter, localsetter); 
	        }
	        catch (Throwable e)
	        {
	            handleException(e);
	            localPropertyDescriptor = new PropertyDescriptor("height", getBeanClass());
	        }
			localPropertyDescriptor.setBound(true);
			localPropertyDescriptor.setPropertyEditorClass(Class.forName("jive.beans.editors.JvDoubleEditor"));
        }
        catch (Throwable e)
        {handleException(e);}
        return localPropertyDescriptor;
    }

    /**
     * Same construction for hint, with a String setter using the shared stringClass cache and the
     * string editor.
     */
    public PropertyDescriptor hintPropertyDescriptor()
    {
        PropertyDescriptor localPropertyDescriptor =  null;
        try
        {
	        try
	        {
	        java.lang.reflect.Method localgetter = null;
	        try { 
	            {
	            	java.lang.Class[] rgClasses = 
	             		new java.lang.Class[] { 
	             		};
	                localgetter = getBeanClass().getMethod("getHint", rgClasses);
	            }
	        }
	        catch (Throwable e) { 
	            handleException(e);
	            localgetter = findMethod(getBeanClass(), "getHint", 0);
	        };
	
	        java.lang.reflect.Method localsetter = null;
	        try { 
	            {
	                java.lang.Class [] rgClasses =
	                        {
	                            ( stringClass == null ? 
	                               stringClass=CreateClass(
	                               "java.lang.String") : stringClass)
	                        };
	                localsetter = getBeanClass().getMethod("setHint", rgClasses);
	            }
	        }
	        catch (Throwable e) { 
	            handleException(e);
	            localsetter = findMethod(getBeanClass(), "setHint", 1);
	        };
	
           	localPropertyDescriptor = new PropertyDescriptor("hint", localgetter, localsetter); 
	        }
	        catch (Throwable e)
	        {
	            handleException(e);
	            localPropertyDescriptor = new PropertyDescriptor("hint", getBeanClass());
	        }
			localPropertyDescriptor.setBound(true);
			localPropertyDescriptor.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));
        }
        catch (Throwable e)
        {handleException(e);}
        return localPropertyDescriptor;
    }

    /**
     * Same construction for name as for hint, through getName and setName with a String parameter.
     */
    public PropertyDescriptor namePropertyDescriptor()
    {
        PropertyDescriptor localPropertyDescriptor =  null;
        try
        {
	        try
	        {
	        java.lang.reflect.Method localgetter = null;
	        try { 
	            {
	            	java.lang.Class[] rgClasses = 
	             		new java.lang.Class[] { 
	             		};
	                localgetter = getBeanClass().getMethod("getName", rgClasses);
	            }
	        }
	        catch (Throwable e) { 
	            handleException(e);
	            localgetter = findMethod(getBeanClass(), "getName", 0);
	        };
	
	        java.lang.reflect.Method localsetter = null;
	        try { 
	            {
	                java.lang.Class [] rgClasses =
	                        {
	                            ( stringClass == null ? 
	                               stringClass=CreateClass(
	                               "java.lang.String") : stringClass)
	                        };
	                localsetter = getBeanClass().getMethod("setName", rgClasses);
	            }
	        }
	        catch (Throwable e) { 
	            handleException(e);
	            localsetter = findMethod(getBeanClass(), "setName", 1);
	        };
	
           	localPropertyDescriptor = new PropertyDescriptor("name", localgetter, localsetter); 
	        }
	        catch (Throwable e)
	        {
	            handleException(e);
	            localPropertyDescriptor = new PropertyDescriptor("name", getBeanClass());
	        }
			localPropertyDescriptor.setBound(true);
			localPropertyDescriptor.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));
        }
        catch (Throwable e)
        {handleException(e);}
        return localPropertyDescriptor;
    }

    /**
     * Same construction for rounded, looking up setRounded with the primitive boolean type and
     * attaching the boolean editor.
     */
    public PropertyDescriptor roundedPropertyDescriptor()
    {
        PropertyDescriptor localPropertyDescriptor =  null;
        try
        {
	        try
	        {
	        java.lang.reflect.Method localgetter = null;
	        try { 
	            {
	            	java.lang.Class[] rgClasses = 
	             		new java.lang.Class[] { 
	             		};
	                localgetter = getBeanClass().getMethod("getRounded", rgClasses);
	            }
	        }
	        catch (Throwable e) { 
	            handleException(e);
	            localgetter = findMethod(getBeanClass(), "getRounded", 0);
	        };
	
	        java.lang.reflect.Method localsetter = null;
	        try { 
	            {
	                java.lang.Class [] rgClasses =
	                        {boolean.class};
	                localsetter = getBeanClass().getMethod("setRounded", rgClasses);
	            }
	        }
	        catch (Throwable e) { 
	            handleException(e);
	            localsetter = findMethod(getBeanClass(), "setRounded", 1);
	        }
	
           	localPropertyDescriptor = new PropertyDescriptor("rounded", localgetter, localsetter); 
	        }
	        catch (Throwable e)
	        {
	            handleException(e);
	            localPropertyDescriptor = new PropertyDescriptor("rounded", getBeanClass());
	        }
			localPropertyDescriptor.setBound(true);
			localPropertyDescriptor.setPropertyEditorClass(Class.forName("jive.beans.editors.JvBoolEditor"));
			localPropertyDescriptor.setShortDescription("rounded ");
        }
        catch (Throwable e)
        {handleException(e);}
        return localPropertyDescriptor;
    }

    /**
     * Same construction for roundFactor, with a primitive double setter and the double editor.
     */
    public PropertyDescriptor roundFactorPropertyDescriptor()
    {
        PropertyDescriptor localPropertyDescriptor =  null;
        try
        {
	        try
	        {
	        java.lang.reflect.Method localgetter = null;
	        try { 
	            {
	            	java.lang.Class[] rgClasses = 
	             		new java.lang.Class[] { 
	             		};
	                localgetter = getBeanClass().getMethod("getRoundFactor", rgClasses);
	            }
	        }
	        catch (Throwable e) { 
	            handleException(e);
	            localgetter = findMethod(getBeanClass(), "getRoundFactor", 0);
	        };
	
	        java.lang.reflect.Method localsetter = null;
	        try { 
	            {
	                java.lang.Class [] rgClasses =
	                        {double.class};
	                localsetter = getBeanClass().getMethod("setRoundFactor", rgClasses);
	            }
	        }
	        catch (Throwable e) { 
	            handleException(e);
	            localsetter = findMethod(getBeanClass(), "setRoundFactor", 1);
	        }
	
           	localPropertyDescriptor = new PropertyDescriptor("roundFactor", localgetter, localsetter); 
	        }
	        catch (Throwable e)
	        {
	            handleException(e);
	            localPropertyDescriptor = new PropertyDescriptor("roundFactor", getBeanClass());
	        }
			localPropertyDescriptor.setBound(true);
			localPropertyDescriptor.setPropertyEditorClass(Class.forName("jive.beans.editors.JvDoubleEditor"));
			localPropertyDescriptor.setShortDescription("Acr length for rounded retnagle"
);
        }
        catch (Throwable e)
        {handleException(e);}
        return localPropertyDescriptor;
    }

    /**
     * Same construction for visible, looking up getVisible and setVisible(boolean) with the
     * boolean editor.
     */
    public PropertyDescriptor visiblePropertyDescriptor()
    {
        PropertyDescriptor localPropertyDescriptor =  null;
        try
        {
	        try
	        {
	        java.lang.reflect.Method localgetter = null;
	        try { 
	            {
	            	java.lang.Class[] rgClasses = 
	             		new java.lang.Class[] { 
	             		};
	                localgetter = getBeanClass().getMethod("getVisible", rgClasses);
	            }
	        }
	        catch (Throwable e) { 
	            handleException(e);
	            localgetter = findMethod(getBeanClass(), "getVisible", 0);
	        };
	
	        java.lang.reflect.Method localsetter = null;
	        try { 
	            {
	                java.lang.Class [] rgClasses =
	                        {boolean.class};
	                localsetter = getBeanClass().getMethod("setVisible", rgClasses);
	            }
	        }
	        catch (Throwable e) { 
	            handleException(e);
	            localsetter = findMethod(getBeanClass(), "setVisible", 1);
	        }
	
           	localPropertyDescriptor = new PropertyDescriptor("visible", localgetter, localsetter); 
	        }
	        catch (Throwable e)
	        {
	            handleException(e);
	            localPropertyDescriptor = new PropertyDescriptor("visible", getBeanClass());
	        }
			localPropertyDescriptor.setBound(true);
			localPropertyDescriptor.setPropertyEditorClass(Class.forName("jive.beans.editors.JvBoolEditor"));
        }
        catch (Throwable e)
        {handleException(e);}
        return localPropertyDescriptor;
    }

    /**
     * Same construction for width, with a primitive double setter and the double editor.
     */
    public PropertyDescriptor widthPropertyDescriptor()
    {
        PropertyDescriptor localPropertyDescriptor =  null;
        try
        {
	        try
	        {
	        java.lang.reflect.Method localgetter = null;
	        try { 
	            {
	            	java.lang.Class[] rgClasses = 
	             		new java.lang.Class[] { 
	             		};
	                localgetter = getBeanClass().getMethod("getWidth", rgClasses);
	            }
	        }
	        catch (Throwable e) { 
	            handleException(e);
	            localgetter = findMethod(getBeanClass(), "getWidth", 0);
	        };
	
	        java.lang.reflect.Method localsetter = null;
	        try { 
	            {
	                java.lang.Class [] rgClasses =
	                        {double.class};
	                localsetter = getBeanClass().getMethod("setWidth", rgClasses);
	            }
	        }
	        catch (Throwable e) { 
	            handleException(e);
	            localsetter = findMethod(getBeanClass(), "setWidth", 1);
	        }
	
           	localPropertyDescriptor = new PropertyDescriptor("width", localgetter, localsetter); 
	        }
	        catch (Throwable e)
	        {
	            handleException(e);
	            localPropertyDescriptor = new PropertyDescriptor("width", getBeanClass());
	        }
			localPropertyDescriptor.setBound(true);
			localPropertyDescriptor.setPropertyEditorClass(Class.forName("jive.beans.editors.JvDoubleEditor"));
        }
        catch (Throwable e)
        {handleException(e);}
        return localPropertyDescriptor;
    }

    /**
     * Same construction for x, with a primitive double setter and the double editor.
     */
    public PropertyDescriptor xPropertyDescriptor()
    {
        PropertyDescriptor localPropertyDescriptor =  null;
        try
        {
	        try
	        {
	        java.lang.reflect.Method localgetter = null;
	        try { 
	            {
	            	java.lang.Class[] rgClasses = 
	             		new java.lang.Class[] { 
	             		};
	                localgetter = getBeanClass().getMethod("getX", rgClasses);
	            }
	        }
	        catch (Throwable e) { 
	            handleException(e);
	            localgetter = findMethod(getBeanClass(), "getX", 0);
	        };
	
	        java.lang.reflect.Method localsetter = null;
	        try { 
	            {
	                java.lang.Class [] rgClasses =
	                        {double.class};
	                localsetter = getBeanClass().getMethod("setX", rgClasses);
	            }
	        }
	        catch (Throwable e) { 
	            handleException(e);
	            localsetter = findMethod(getBeanClass(), "setX", 1);
	        }
	
           	localPropertyDescriptor = new PropertyDescriptor("x", localgetter, localsetter); 
	        }
	        catch (Throwable e)
	        {
	            handleException(e);
	            localPropertyDescriptor = new PropertyDescriptor("x", getBeanClass());
	        }
			localPropertyDescriptor.setBound(true);
			localPropertyDescriptor.setPropertyEditorClass(Class.forName("jive.beans.editors.JvDoubleEditor"));
        }
        catch (Throwable e)
        {handleException(e);}
        return localPropertyDescriptor;
    }

    /**
     * Same construction for y, matching x: a primitive double setter and the double editor.
     */
    public PropertyDescriptor yPropertyDescriptor()
    {
        PropertyDescriptor localPropertyDescriptor =  null;
        try
        {
	        try
	        {
	        java.lang.reflect.Method localgetter = null;
	        try { 
	            {
	            	java.lang.Class[] rgClasses = 
	             		new java.lang.Class[] { 
	             		};
	                localgetter = getBeanClass().getMethod("getY", rgClasses);
	            }
	        }
	        catch (Throwable e) { 
	            handleException(e);
	            localgetter = findMethod(getBeanClass(), "getY", 0);
	        };
	
	        java.lang.reflect.Method localsetter = null;
	        try { 
	            {
	                java.lang.Class [] rgClasses =
	                        {double.class};
	                localsetter = getBeanClass().getMethod("setY", rgClasses);
	            }
	        }
	        catch (Throwable e) { 
	            handleException(e);
	            localsetter = findMethod(getBeanClass(), "setY", 1);
	        }
	
           	localPropertyDescriptor = new PropertyDescriptor("y", localgetter, localsetter); 
	        }
	        catch (Throwable e)
	        {
	            handleException(e);
	            localPropertyDescriptor = new PropertyDescriptor("y", getBeanClass());
	        }
			localPropertyDescriptor.setBound(true);
			localPropertyDescriptor.setPropertyEditorClass(Class.forName("jive.beans.editors.JvDoubleEditor"));
        }
        catch (Throwable e)
        {handleException(e);}
        return localPropertyDescriptor;
    }
}
