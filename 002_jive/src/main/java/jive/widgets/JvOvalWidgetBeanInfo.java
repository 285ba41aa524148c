/*
 * Supplies JavaBeans introspection metadata for the class named "jive.widgets.JvOvalWidget", which
 * is loaded by name and cached in the static beanClass. getPropertyDescriptors gathers one
 * descriptor per property from the builder methods. Each builder first looks up the getter and
 * setter by exact signature through getBeanClass, then falls back to findMethod by name and
 * argument count. It then marks the property bound and attaches an editor class that is also
 * loaded by name. handleException does nothing, so failures reach callers as null descriptors or
 * null arrays rather than as exceptions.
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

public class JvOvalWidgetBeanInfo extends SimpleBeanInfo
{
	/**
	 * Lazily holds java.awt.Color as the setter parameter type for color and fillColor; the first
	 * builder that needs it fills it through classForName.
	 */
	static Class colorClass;
	/**
	 * Shared cache of the bean class, written by both getBeanClass and getBeanDescriptor; both
	 * resolve the same class name, so whichever runs first fills it.
	 */
	static Class beanClass;
	/**
	 * Lazily holds java.lang.String as the setter parameter type for hint, name, outputMouseClick,
	 * inputCenter and infoBusName.
	 */
	static Class stringClass;
	/** This method returns the PropertyDescriptor array for class  "jive.widgets.JvOvalWidget" */
	public PropertyDescriptor[] getPropertyDescriptors()
	 {
		// The builders are listed in alphabetical order of property name. Each builder catches its
		// own Throwable and may return null, so the array can hold null elements instead of this
		// catch returning null.
		try
		
			{ return new PropertyDescriptor[] { borderWidthPropertyDescriptor(), 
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
 					yPropertyDescriptor()};
						
			 	}				
		catch(Throwable e)
			{handleException(e); return null;}
 		}		
		
		/** This method returns a BeanDescriptor for class  "jive.widgets.JvOvalWidget" */
	public BeanDescriptor getBeanDescriptor()
	 {
		// Repeats getBeanClass's lookup inline with the same literal name, so the two must be kept
		// in step.
		BeanDescriptor descriptor = null;
		// A missing class becomes NoClassDefFoundError, which is a Throwable and is caught below,
		// so descriptor stays null.
		try
			{ Class clazz = beanClass;if (clazz == null) {try {clazz =  Class.forName("jive.widgets.JvOvalWidget"); } catch (ClassNotFoundException e) {throw new NoClassDefFoundError(e.getMessage());} beanClass = clazz;}
 
			descriptor = new BeanDescriptor ( clazz );
			descriptor.setDisplayName ( "Oval" );
			descriptor.setShortDescription ( "Oval widget" );
 			}
		catch(Throwable e)
			{}
		// Null here means the bean class could not be loaded; getAdditionalBeanInfo relies on
		// that.
		return descriptor;
		}
	
	
	/** This method returns the BeanInfo of the bean's direct superclass, or null */
	
	public BeanInfo[] getAdditionalBeanInfo() 
	{	Class sClass;
		BeanInfo superBeanInfo = null;

		try  {
			// When getBeanDescriptor returns null, the chained call throws NullPointerException,
			// and this catch turns that into a null result.
			sClass = getBeanDescriptor ().getBeanClass().getSuperclass();
		}
		
		catch(Throwable e) {
			return null;
		}
		
		try {
			// Introspector builds the superclass's full BeanInfo, so inherited properties are
			// merged with the ones declared here; an IntrospectionException leaves superBeanInfo
			// null.
			superBeanInfo = Introspector.getBeanInfo (sClass); 
		}
	 	catch (IntrospectionException ex)
 			{}
 	 	 	
		// A one-element array holds the direct superclass only; its own ancestors are reached
		// through that BeanInfo.
		if (superBeanInfo != null) {
		        BeanInfo beanInfoList [] = new BeanInfo[1];
         		beanInfoList [0] = superBeanInfo;
        		 return beanInfoList;
     	 	}
      		return null;
	}
	
	/**
	 * Has an empty body, so every caller simply carries on with its fallback path after calling
	 * it.
	 */
	private void handleException(Throwable e) 
	 {
		// The following exceptions are expected:
		// IntrospectionException : may need to display a warning message
		// ClassNotFoundException : may need to display a warning message
	}
 
	/** This method returns a  PropertyDescriptor for the property hint of class  "jive.widgets.JvOvalWidget" */
	public PropertyDescriptor hintPropertyDescriptor()
	 {
		// Stays null unless a descriptor is built; null is what the caller sees when every
		// fallback fails.
		PropertyDescriptor descriptor = null;
		try
			{
		
		// If the three-argument constructor throws, the catch rebuilds the descriptor with the
		// two-argument form, which derives accessors from naming conventions. If that also throws,
		// the outer catch leaves descriptor null.
		try { Method getter = null; 

		// Exact lookup of a public no-argument getHint; a NoSuchMethodException sends control to
		// findMethod, which matches by name and zero arguments and may return null.
		try
			{ Class[] parmTypes =  new Class[] {};
 			getter = getBeanClass().getMethod("getHint", parmTypes);}
		catch(Throwable e)
 			{handleException(e); getter = findMethod(getBeanClass(),"getHint",0);}
 
		Method   setter = null;
		
		try
			{ Class[] parmTypes =  new Class[] {stringClass == null ? stringClass = classForName("java.lang.String") : stringClass};
 			setter = getBeanClass().getMethod("setHint", parmTypes);}
		catch(Throwable e)
 			{handleException(e); setter = findMethod(getBeanClass(),"setHint",1);}
 
 			descriptor = new PropertyDescriptor("hint",getter,setter);}
		catch(Throwable e)
 			{handleException(e); descriptor = new PropertyDescriptor("hint",getBeanClass());}
		// Runs only when a descriptor exists. If the editor class below cannot be loaded, the
		// outer catch still returns this bound descriptor, only without an editor.
		descriptor.setBound( true );
		descriptor.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor") );
 
 			}
		catch(Throwable e)
			{handleException(e);}
		return descriptor;
		}
	/** This method returns a  PropertyDescriptor for the property name of class  "jive.widgets.JvOvalWidget" */
	public PropertyDescriptor namePropertyDescriptor()
	 {
		// Built exactly like hint, with getName and setName(String) and the same string editor.
		PropertyDescriptor descriptor = null;
		try
			{
		
		try { Method getter = null; 

		try
			{ Class[] parmTypes =  new Class[] {};
 			getter = getBeanClass().getMethod("getName", parmTypes);}
		catch(Throwable e)
 			{handleException(e); getter = findMethod(getBeanClass(),"getName",0);}
 
		Method   setter = null;
		
		try
			{ Class[] parmTypes =  new Class[] {stringClass == null ? stringClass = classForName("java.lang.String") : stringClass};
 			setter = getBeanClass().getMethod("setName", parmTypes);}
		catch(Throwable e)
 			{handleException(e); setter = findMethod(getBeanClass(),"setName",1);}
 
 			descriptor = new PropertyDescriptor("name",getter,setter);}
		catch(Throwable e)
 			{handleException(e); descriptor = new PropertyDescriptor("name",getBeanClass());}
		descriptor.setBound( true );
		descriptor.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor") );
 
 			}
		catch(Throwable e)
			{handleException(e);}
		return descriptor;
		}

		

	
		
	/** This method returns a  PropertyDescriptor for the property fillColor of class  "jive.widgets.JvOvalWidget" */
	public PropertyDescriptor fillColorPropertyDescriptor()
	 {
		// Same pattern as hint, but the setter parameter is java.awt.Color, cached in colorClass.
		PropertyDescriptor descriptor = null;
		try
			{
		
		try { Method getter = null; 

		try
			{ Class[] nameParms =  new Class[] {};
 			getter = getBeanClass().getMethod("getFillColor", nameParms);}
		catch(Throwable e)
 			{handleException(e); getter = findMethod(getBeanClass(),"getFillColor",0);}
 
		Method   setter = null;
		
		try
			{ Class[] parmTypes =  new Class[] {colorClass == null ? colorClass = classForName("java.awt.Color") : colorClass};
 			setter = getBeanClass().getMethod("setFillColor", parmTypes);}
		catch(Throwable e)
 			{handleException(e); setter = findMethod(getBeanClass(),"setFillColor",1);}
 
 			descriptor = new PropertyDescriptor("fillColor",getter,setter);}
		catch(Throwable e)
 			{handleException(e); descriptor = new PropertyDescriptor("fillColor",getBeanClass());}
		descriptor.setBound( true );
		// The editor comes from the beans2D editors package, unlike the string and number editors
		// used elsewhere; a missing class skips the display name and description that follow.
		descriptor.setPropertyEditorClass(Class.forName("jive.beans2D.editors.JvColorEditor2D"));
		descriptor.setDisplayName("Fill color");
		descriptor.setShortDescription ( "Fill color" );
 			}
		catch(Throwable e)
			{handleException(e);}
		return descriptor;
		}
	/** This method returns a  PropertyDescriptor for the property outputMouseClick of class  "jive.widgets.JvOvalWidget" */
	public PropertyDescriptor outputMouseClickPropertyDescriptor()
	 {
		// The setter is looked up with a String parameter, while the short description below
		// reports the value type as BOOLEAN.
		PropertyDescriptor descriptor = null;
		try
			{
		
		try { Method getter = null; 

		try
			{ Class[] parmTypes =  new Class[] {};
 			getter = getBeanClass().getMethod("getOutputMouseClick", parmTypes);}
		catch(Throwable e)
 			{handleException(e); getter = findMethod(getBeanClass(),"getOutputMouseClick",0);}
 
		Method   setter = null;
		
		try
			{ Class[] parmTypes =  new Class[] {stringClass == null ? stringClass = classForName("java.lang.String") : stringClass};
 			setter = getBeanClass().getMethod("setOutputMouseClick", parmTypes);}
		catch(Throwable e)
 			{handleException(e); setter = findMethod(getBeanClass(),"setOutputMouseClick",1);}
 
 			descriptor = new PropertyDescriptor("outputMouseClick",getter,setter);}
		catch(Throwable e)
 			{handleException(e); descriptor = new PropertyDescriptor("outputMouseClick",getBeanClass());}
		descriptor.setBound( true );
		descriptor.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor") );
 		descriptor.setShortDescription ( "output value for MouseClick event (type : BOOLEAN )" );
		// Expert properties are shown by builder tools only in an expert view.
		descriptor.setExpert( true );
 			}
		catch(Throwable e)
			{handleException(e);}
		return descriptor;
		}
	/** This method returns a  PropertyDescriptor for the property color of class  "jive.widgets.JvOvalWidget" */
	public PropertyDescriptor colorPropertyDescriptor()
	 {
		// Built like fillColor, with getColor and setColor(Color) and the same 2D color editor.
		PropertyDescriptor descriptor = null;
		try
			{
		
		try { Method getter = null; 

		try
			{ Class[] nameParms =  new Class[] {};
 			getter = getBeanClass().getMethod("getColor", nameParms);}
		catch(Throwable e)
 			{handleException(e); getter = findMethod(getBeanClass(),"getColor",0);}
 
		Method   setter = null;
		
		try
			{ Class[] parmTypes =  new Class[] {colorClass == null ? colorClass = classForName("java.awt.Color") : colorClass};
 			setter = getBeanClass().getMethod("setColor", parmTypes);}
		catch(Throwable e)
 			{handleException(e); setter = findMethod(getBeanClass(),"setColor",1);}
 
 			descriptor = new PropertyDescriptor("color",getter,setter);}
		catch(Throwable e)
 			{handleException(e); descriptor = new PropertyDescriptor("color",getBeanClass());}
		descriptor.setBound( true );
		descriptor.setPropertyEditorClass(Class.forName("jive.beans2D.editors.JvColorEditor2D"));
		descriptor.setDisplayName("Color");
		descriptor.setShortDescription("Color" );
 
 			}
		catch(Throwable e)
			{handleException(e);}
		return descriptor;
		}
	/** This method returns a  PropertyDescriptor for the property inputCenter of class  "jive.widgets.JvOvalWidget" */
	public PropertyDescriptor inputCenterPropertyDescriptor()
	 {
		// The setter takes String; the description below documents the expected value as a point,
		// and the flag below marks the property expert.
		PropertyDescriptor descriptor = null;
		try
			{
		
		try { Method getter = null; 

		try
			{ Class[] parmTypes =  new Class[] {};
 			getter = getBeanClass().getMethod("getInputCenter", parmTypes);}
		catch(Throwable e)
 			{handleException(e); getter = findMethod(getBeanClass(),"getInputCenter",0);}
 
		Method   setter = null;
		
		try
			{ Class[] parmTypes =  new Class[] {stringClass == null ? stringClass = classForName("java.lang.String") : stringClass};
 			setter = getBeanClass().getMethod("setInputCenter", parmTypes);}
		catch(Throwable e)
 			{handleException(e); setter = findMethod(getBeanClass(),"setInputCenter",1);}
 
 			descriptor = new PropertyDescriptor("inputCenter",getter,setter);}
		catch(Throwable e)
 			{handleException(e); descriptor = new PropertyDescriptor("inputCenter",getBeanClass());}
		descriptor.setBound( true );
		descriptor.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor") );
		descriptor.setShortDescription ( "input value of center point (type : POINT)" );
 		descriptor.setExpert( true );
 			}
		catch(Throwable e)
			{handleException(e);}
		return descriptor;
		}
	/** This method returns a  PropertyDescriptor for the property y of class  "jive.widgets.JvOvalWidget" */
	public PropertyDescriptor yPropertyDescriptor()
	 {
		// Double.TYPE is the primitive double, so only setY(double) matches exactly; setY(Double)
		// would be reached only through the findMethod fallback.
		PropertyDescriptor descriptor = null;
		try
			{
		
		try { Method getter = null; 

		try
			{ Class[] nameParms =  new Class[] {};
 			getter = getBeanClass().getMethod("getY", nameParms);}
		catch(Throwable e)
 			{handleException(e); getter = findMethod(getBeanClass(),"getY",0);}
 
		Method   setter = null;
		
		try
			{ Class[] parmTypes =  new Class[] {Double.TYPE};
 			setter = getBeanClass().getMethod("setY", parmTypes);}
		catch(Throwable e)
 			{handleException(e); setter = findMethod(getBeanClass(),"setY",1);}
 
 			descriptor = new PropertyDescriptor("y",getter,setter);}
		catch(Throwable e)
 			{handleException(e); descriptor = new PropertyDescriptor("y",getBeanClass());}
		descriptor.setBound( true );
		descriptor.setPropertyEditorClass(Class.forName("jive.beans.editors.JvDoubleEditor") );
 
 			}
		catch(Throwable e)
			{handleException(e);}
		return descriptor;
		}
	/** This method returns a  PropertyDescriptor for the property x of class  "jive.widgets.JvOvalWidget" */
	public PropertyDescriptor xPropertyDescriptor()
	 {
		// Same as y, for getX and setX(double).
		PropertyDescriptor descriptor = null;
		try
			{
		
		try { Method getter = null; 

		try
			{ Class[] nameParms =  new Class[] {};
 			getter = getBeanClass().getMethod("getX", nameParms);}
		catch(Throwable e)
 			{handleException(e); getter = findMethod(getBeanClass(),"getX",0);}
 
		Method   setter = null;
		
		try
			{ Class[] parmTypes =  new Class[] {Double.TYPE};
 			setter = getBeanClass().getMethod("setX", parmTypes);}
		catch(Throwable e)
 			{handleException(e); setter = findMethod(getBeanClass(),"setX",1);}
 
 			descriptor = new PropertyDescriptor("x",getter,setter);}
		catch(Throwable e)
 			{handleException(e); descriptor = new PropertyDescriptor("x",getBeanClass());}
		descriptor.setBound( true );
		descriptor.setPropertyEditorClass(Class.forName("jive.beans.editors.JvDoubleEditor") );
 
 			}
		catch(Throwable e)
			{handleException(e);}
		return descriptor;
		}
	/** This method returns a  PropertyDescriptor for the property width of class  "jive.widgets.JvOvalWidget" */
	public PropertyDescriptor widthPropertyDescriptor()
	 {
		// Same as y, for getWidth and setWidth(double).
		PropertyDescriptor descriptor = null;
		try
			{
		
		try { Method getter = null; 

		try
			{ Class[] nameParms =  new Class[] {};
 			getter = getBeanClass().getMethod("getWidth", nameParms);}
		catch(Throwable e)
 			{handleException(e); getter = findMethod(getBeanClass(),"getWidth",0);}
 
		Method   setter = null;
		
		try
			{ Class[] parmTypes =  new Class[] {Double.TYPE};
 			setter = getBeanClass().getMethod("setWidth", parmTypes);}
		catch(Throwable e)
 			{handleException(e); setter = findMethod(getBeanClass(),"setWidth",1);}
 
 			descriptor = new PropertyDescriptor("width",getter,setter);}
		catch(Throwable e)
 			{handleException(e); descriptor = new PropertyDescriptor("width",getBeanClass());}
		descriptor.setBound( true );
		descriptor.setPropertyEditorClass(Class.forName("jive.beans.editors.JvDoubleEditor") );
 
 			}
		catch(Throwable e)
			{handleException(e);}
		return descriptor;
		}
	/** This method returns a  PropertyDescriptor for the property height of class  "jive.widgets.JvOvalWidget" */
	public PropertyDescriptor heightPropertyDescriptor()
	 {
		// Same as y, for getHeight and setHeight(double).
		PropertyDescriptor descriptor = null;
		try
			{
		
		try { Method getter = null; 

		try
			{ Class[] nameParms =  new Class[] {};
 			getter = getBeanClass().getMethod("getHeight", nameParms);}
		catch(Throwable e)
 			{handleException(e); getter = findMethod(getBeanClass(),"getHeight",0);}
 
		Method   setter = null;
		
		try
			{ Class[] parmTypes =  new Class[] {Double.TYPE};
 			setter = getBeanClass().getMethod("setHeight", parmTypes);}
		catch(Throwable e)
 			{handleException(e); setter = findMethod(getBeanClass(),"setHeight",1);}
 
 			descriptor = new PropertyDescriptor("height",getter,setter);}
		catch(Throwable e)
 			{handleException(e); descriptor = new PropertyDescriptor("height",getBeanClass());}
		descriptor.setBound( true );
		descriptor.setPropertyEditorClass(Class.forName("jive.beans.editors.JvDoubleEditor") );
 
 			}
		catch(Throwable e)
			{handleException(e);}
		return descriptor;
		}
	/** This method returns a  PropertyDescriptor for the property visible of class  "jive.widgets.JvOvalWidget" */
	public PropertyDescriptor visiblePropertyDescriptor()
	 {
		// The getter is looked up as getVisible rather than isVisible, and the setter as
		// setVisible(boolean) through Boolean.TYPE.
		PropertyDescriptor descriptor = null;
		try
			{
		
		try { Method getter = null; 

		try
			{ Class[] parmTypes =  new Class[] {};
 			getter = getBeanClass().getMethod("getVisible", parmTypes);}
		catch(Throwable e)
 			{handleException(e); getter = findMethod(getBeanClass(),"getVisible",0);}
 
		Method   setter = null;
		
		try
			{ Class[] parmTypes =  new Class[] {Boolean.TYPE};
 			setter = getBeanClass().getMethod("setVisible", parmTypes);}
		catch(Throwable e)
 			{handleException(e); setter = findMethod(getBeanClass(),"setVisible",1);}
 
 			descriptor = new PropertyDescriptor("visible",getter,setter);}
		catch(Throwable e)
 			{handleException(e); descriptor = new PropertyDescriptor("visible",getBeanClass());}
		descriptor.setBound( true );
		descriptor.setPropertyEditorClass(Class.forName("jive.beans.editors.JvBoolEditor") );
 
 			}
		catch(Throwable e)
			{handleException(e);}
		return descriptor;
		}
	/** This method returns a  PropertyDescriptor for the property infoBusName of class  "jive.widgets.JvOvalWidget" */
	public PropertyDescriptor infoBusNamePropertyDescriptor()
	 {
		// Same as hint, for getInfoBusName and setInfoBusName(String), and additionally marked
		// expert.
		PropertyDescriptor descriptor = null;
		try
			{
		
		try { Method getter = null; 

		try
			{ Class[] parmTypes =  new Class[] {};
 			getter = getBeanClass().getMethod("getInfoBusName", parmTypes);}
		catch(Throwable e)
 			{handleException(e); getter = findMethod(getBeanClass(),"getInfoBusName",0);}
 
		Method   setter = null;
		
		try
			{ Class[] parmTypes =  new Class[] {stringClass == null ? stringClass = classForName("java.lang.String") : stringClass};
 			setter = getBeanClass().getMethod("setInfoBusName", parmTypes);}
		catch(Throwable e)
 			{handleException(e); setter = findMethod(getBeanClass(),"setInfoBusName",1);}
 
 			descriptor = new PropertyDescriptor("infoBusName",getter,setter);}
		catch(Throwable e)
 			{handleException(e); descriptor = new PropertyDescriptor("infoBusName",getBeanClass());}
		descriptor.setBound( true );
		descriptor.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor") );
		descriptor.setExpert( true );
 
 			}
		catch(Throwable e)
			{handleException(e);}
		return descriptor;
		}
	
	
	/** This method returns an empty EventSetDescriptor array */
	public EventSetDescriptor[] getEventSetDescriptors()
	 {
		// An empty array tells the Introspector the bean exposes no event sets. A null result
		// would make it fall back to reflection instead.
		try
			{ return new EventSetDescriptor[] {};  }		
		catch(Throwable e)
			{handleException(e); return null;}
		}
	
	/** This method looks up the method <b>name</b> with the <b> argumentCount</b> 
	arguments in the class <b>jclass</b> and returns a Method object <br> 
	 If it doesn't find the method then null is returned */
	
	public static Method findMethod(Class jclass, String name, int argumentCount) 
	 {
		// Scans every public method, inherited ones included, and returns the first one whose
		// parameter count and name both match. Overloads with the same count leave the choice to
		// the order getMethods returns, which is unspecified. A null class throws inside the try,
		// so the method returns null.
		try
			{ Method methods[];
    			methods = jclass.getMethods();
			for (int i = 0; i < methods.length; i++)
	 		
			{	Method aMethod = methods[i];
        			if (aMethod.getParameterTypes().length == argumentCount ) 
        			 {	if (aMethod.getName().equals(name)) 
	     			{   return aMethod;  }
	 			}
    			}   
			return null;
			}
		catch(Throwable e)
			{return null;}
		}

	/** This method  returns the java.beans.MethodDescriptors[] array */
	public MethodDescriptor[] getMethodDescriptors()
	 {
		// An empty array publishes no methods, rather than letting the Introspector discover them
		// by reflection.
		try
			{return new MethodDescriptor[] {}; }
		catch(Throwable e)
 			{handleException(e); return null; }
  		}
	
	
	/**
	 * loadImage resolves the path as a resource relative to this class, and the leading slash
	 * makes it absolute within the class path. An icon kind that matches none of the four
	 * constants returns null.
	 */
	public Image getIcon(int iconKind)
	 {
		Image img = null;
		if (iconKind == BeanInfo.ICON_COLOR_16x16)  
		{img = loadImage("/jive/widgets/JvOvalWidgetColor16.gif");} 
		if (iconKind == BeanInfo.ICON_MONO_16x16) 
		 { img = loadImage("/jive/widgets/JvOvalWidgetMono16.gif");} 
		if (iconKind == BeanInfo.ICON_COLOR_32x32) 
		 { img = loadImage("/jive/widgets/JvOvalWidgetColor32.gif");} 
		if (iconKind == BeanInfo.ICON_MONO_32x32) 
		 { img = loadImage("/jive/widgets/JvOvalWidgetMono32.gif");} 
		return img;
		}
	
	
	/** The following methods are convenience methods for looking up the bean class */
	
	public static Class getBeanClass() {	Class clazz =beanClass;	if (clazz == null) {try {clazz =  Class.forName(getBeanClassName()); } catch (ClassNotFoundException e) {throw new NoClassDefFoundError(e.getMessage());} beanClass = clazz;}
	// Returns the cached class or the class just loaded and stored. A missing class surfaces as
	// NoClassDefFoundError, which every builder's outer catch absorbs.
	return clazz;	  }

	/**
	 * Single name source for getBeanClass; getBeanDescriptor carries its own copy of the literal.
	 */
	public static String getBeanClassName() {	return "jive.widgets.JvOvalWidget"; }

	/** This method is a convenience method to convert a class name to a Class object */
	static Class classForName(String className) { try { 	return Class.forName(className); } catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage());  }		}

	/** This method returns a  PropertyDescriptor for the property borderWidth of class  "jive.widgets.JvOvalWidget" */
	public PropertyDescriptor borderWidthPropertyDescriptor()
	 {
		// Same as y, for getBorderWidth and setBorderWidth(double), with an added short
		// description.
		PropertyDescriptor descriptor = null;
		try
			{
		
		try { Method getter = null; 

		try
			{ Class[] nameParms =  new Class[] {};
 			getter = getBeanClass().getMethod("getBorderWidth", nameParms);}
		catch(Throwable e)
 			{handleException(e); getter = findMethod(getBeanClass(),"getBorderWidth",0);}
 
		Method   setter = null;
		
		try
			{ Class[] parmTypes =  new Class[] {Double.TYPE};
 			setter = getBeanClass().getMethod("setBorderWidth", parmTypes);}
		catch(Throwable e)
 			{handleException(e); setter = findMethod(getBeanClass(),"setBorderWidth",1);}
 
 			descriptor = new PropertyDescriptor("borderWidth",getter,setter);}
		catch(Throwable e)
 			{handleException(e); descriptor = new PropertyDescriptor("borderWidth",getBeanClass());}
		descriptor.setBound( true );
		descriptor.setPropertyEditorClass(Class.forName("jive.beans.editors.JvDoubleEditor") );
		descriptor.setShortDescription("Width of border" );
 
 			}
		catch(Throwable e)
			{handleException(e);}
		return descriptor;
		}	
}
