/*
 * Describes the trigger component to bean builder tools: its display name, icons, and five
 * string-edited bound properties, with no events or methods exposed. Each property descriptor
 * first looks up exact public getter and setter signatures, then matches by name and parameter
 * count, then falls back to the class-based PropertyDescriptor constructor. Failures are caught at
 * every level, so a descriptor method returns null rather than throwing. The bean class is loaded
 * by name once and cached in a static field that getBeanClass and getBeanDescriptor both fill.
 */
package jive.stuffs;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;

public class JvTriggerStuffBeanInfo extends SimpleBeanInfo {

	/**
	 * Cached bean class, filled on first use by getBeanClass or getBeanDescriptor; stringClass is
	 * likewise filled on first use by the property descriptor methods.
	 */
	static Class triggerStuffClass;
	static Class stringClass;
	/**
	 * Returns the first public method, inherited ones included, whose name and parameter count
	 * match, whatever its parameter types; for example ("setName", 1) matches any one-argument
	 * setName. Returns null if none matches or the scan throws.
	 */
	public static Method findMethod(Class clz,String name,int args)
	{
		try
		{
			java.lang.reflect.Method[] m=clz.getMethods();
			for (int i=0;i<m.length;i++)
				if ((m[i].getParameterTypes().length==args)&&(m[i].getName().equals(name)))
						return m[i];
		}
		catch(Throwable t2)
		{}
		return null;
	} 
	/**
	 * Introspects the direct superclass so that the tool merges its properties with those
	 * described here.
	 */
	public BeanInfo[] getAdditionalBeanInfo() {
		BeanInfo bi_a[]=null;
		BeanInfo bi=null;
		Class superClass;
		try
		{
			// getBeanDescriptor returns null when the class can't be loaded; the resulting
			// NullPointerException lands in this catch and the method returns null.
			superClass=getBeanDescriptor().getBeanClass().getSuperclass();
		}
		catch(Throwable t)
		{
			return null;
		}
		try
		{
			bi=Introspector.getBeanInfo(superClass);
		}
		catch(IntrospectionException e)
		{
			bi=null;
		}
		if (bi!=null)
		{
			bi_a=new BeanInfo[1];
			bi_a[0]=bi;
			return bi_a;
		}
		else
		{
			return null;
		}
	}
	/**
	 * Loads the class by name on the first call and reuses the cached value afterwards; a missing
	 * class becomes NoClassDefFoundError.
	 */
	public static Class getBeanClass()
	{
		Class cls;
		if ((cls=triggerStuffClass) == null)
		{
			try {
				cls = Class.forName("jive.stuffs.JvTriggerStuff");
			} catch (java.lang.ClassNotFoundException x) {
				throw new java.lang.NoClassDefFoundError(x.getMessage());
			}
			triggerStuffClass = cls;
		}
		return cls;
	}
	public static String getBeanClassName()
	{
		return "jive.stuffs.JvTriggerStuff";
	}
	/**
	 * Repeats the cached lookup of getBeanClass, but any Throwable, including the
	 * NoClassDefFoundError, is swallowed and null is returned.
	 */
	public java.beans.BeanDescriptor getBeanDescriptor(){
		java.beans.BeanDescriptor bd=null;
		try
		{
			Class cls;
			if ((cls=triggerStuffClass) == null)
			{
				try {
					cls = Class.forName("jive.stuffs.JvTriggerStuff");
				} catch (java.lang.ClassNotFoundException x) {
					throw new java.lang.NoClassDefFoundError(x.getMessage());
				}
				triggerStuffClass = cls;
			}
			bd = new java.beans.BeanDescriptor(cls);
			bd.setDisplayName("Trigger");
			bd.setShortDescription( "Trigger stuff. Divisor of frequency ");
		}
		catch(Throwable t)
		{}
		return bd;
	}
	/**
	 * An empty array, unlike null, stops the Introspector from discovering event sets by
	 * reflection, so the tool shows none.
	 */
	public java.beans.EventSetDescriptor[]
		getEventSetDescriptors(){
		try {
			java.beans.EventSetDescriptor esds[] =
				new java.beans.EventSetDescriptor[0];
			return esds;
		} catch (Throwable t) {
			handleException(t);
			return null;
		}
	}
	/**
	* Returns the image used to represent the bean in toolboxes,
	* toolbars, etc., or null if no icon of the requested kind exists.
	*
	* @param  iconKind  The kind of icon requested.  This should be
	*    one of the constant values ICON_COLOR_16x16, ICON_COLOR_32x32,
	*    ICON_MONO_16x16, or ICON_MONO_32x32.    
	* @return  An image object representing the requested icon.  May
	*    return null if no suitable icon is available.   
	*/
	public java.awt.Image getIcon(int iconKind) {
		// The constants are distinct, so at most one branch runs; any other kind leaves img null.
		java.awt.Image img = null;
		if (iconKind == java.beans.BeanInfo.ICON_COLOR_16x16) {
			img = loadImage("/jive/stuffs/JvTriggerStuffColor16.gif");
		}
		if (iconKind == java.beans.BeanInfo.ICON_MONO_16x16) {
			img = loadImage("/jive/stuffs/JvTriggerStuffMono16.gif");
		}
		if (iconKind == java.beans.BeanInfo.ICON_COLOR_32x32) {
			img = loadImage("/jive/stuffs/JvTriggerStuffColor32.gif");
		}
		if (iconKind == java.beans.BeanInfo.ICON_MONO_32x32) {
			img = loadImage("/jive/stuffs/JvTriggerStuffMono32.gif");
		}
		return img;
	}
	/**
	 * As with events, an empty array hides every method from the tool instead of falling back to
	 * reflection.
	 */
	public java.beans.MethodDescriptor[]
		getMethodDescriptors(){
		try {
			java.beans.MethodDescriptor methods[] = 
				new java.beans.MethodDescriptor[0];
			return methods;
		} catch (Throwable t) {
			handleException(t);
			return null;
		}
	}
	/**
	* Returns the customized descriptors of all exposed properties.
	*/
	public java.beans.PropertyDescriptor[]
		getPropertyDescriptors(){
		try {
			// Fixed order of five entries; an entry is null when its descriptor method could not
			// build a descriptor.
			java.beans.PropertyDescriptor properties[] = new java.beans.PropertyDescriptor[5];
			properties[0]=infoBusNamePropertyDescriptor();
			properties[1]=inputValuePropertyDescriptor();
			properties[2]=namePropertyDescriptor();
			properties[3]=outputValueAPropertyDescriptor();
			properties[4]=outputValueBPropertyDescriptor();
			return properties;
		} catch (Throwable t) {
			handleException(t);
			return null;
		}
	}
	/**
	 * Has an empty body, so calls to it only mark a caught failure; recovery is left to each
	 * caller's fallback.
	 */
	private void handleException(Throwable t)
	{
	}
	/**
	* Here's the customized BeanInfo for property infoBusName
	*/
	public java.beans.PropertyDescriptor infoBusNamePropertyDescriptor(){
		java.beans.PropertyDescriptor property = null;
		try
		{
			try {
				Method get=null;
				Method set=null;
				try
				{
					// The exact lookup needs a public no-argument getter; on failure the looser
					// findMethod match by name and parameter count is tried.
					get = getBeanClass().getMethod("getInfoBusName", new Class[0]);
				}
				catch(Throwable t)
				{
					handleException(t);
					get=findMethod(getBeanClass(),"getInfoBusName",0);
				}

				try
				{
					// The setter must take a String; the String class is loaded once and kept in
					// stringClass.
					set = getBeanClass().getMethod("setInfoBusName", new Class[] {stringClass == null ? stringClass = Class.forName("java.lang.String") : stringClass});
				}
				catch(Throwable t)
				{
					handleException(t);
					set=findMethod(getBeanClass(),"setInfoBusName",1);
				}
				// Throws IntrospectionException when the getter and setter don't agree on type;
				// the catch then lets PropertyDescriptor find the accessors by its own naming
				// rules.
				property = new java.beans.PropertyDescriptor("infoBusName",get,set);
			} catch (Throwable t) {
				handleException(t);
				property = new java.beans.PropertyDescriptor("infoBusName",getBeanClass());
			}
			property.setBound(true);
    	    // If this class can't be loaded, the outer catch returns the descriptor as it stands,
    	    // bound but without the expert flag.
    	    property.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));
    	    // Expert properties are shown only in a tool's advanced view.
    	    property.setExpert(true);
		}
		catch(Throwable t)
		{
			handleException(t);
		}
		return property;
	}

	/**
	* Here's the customized BeanInfo for property inputValue
	*/
	public java.beans.PropertyDescriptor inputValuePropertyDescriptor(){
		java.beans.PropertyDescriptor property = null;
		try
		{
			try {
				Method get=null;
				Method set=null;
				try
				{
					get = getBeanClass().getMethod("getInputValue", new Class[0]);
				}
				catch(Throwable t)
				{
					handleException(t);
					get=findMethod(getBeanClass(),"getInputValue",0);
				}

				try
				{
					set = getBeanClass().getMethod("setInputValue", new Class[] {stringClass == null ? stringClass = Class.forName("java.lang.String") : stringClass});
				}
				catch(Throwable t)
				{
					handleException(t);
					set=findMethod(getBeanClass(),"setInputValue",1);
				}
				property = new java.beans.PropertyDescriptor("inputValue",get,set);
			} catch (Throwable t) {
				handleException(t);
				property = new java.beans.PropertyDescriptor("inputValue",getBeanClass());
			}
			property.setBound(true);
			// A missing editor class skips the description and the expert flag below, since the
			// outer catch is reached first.
			property.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));
			property.setShortDescription( "Input value (type : BOOLEAN)");
    	    property.setExpert(true);
		}
		catch(Throwable t)
		{
			handleException(t);
		}
		return property;
	}

	/**
	* Here's the customized BeanInfo for property name
	*/
	public java.beans.PropertyDescriptor namePropertyDescriptor(){
		java.beans.PropertyDescriptor property = null;
		try
		{
			try {
				Method get=null;
				Method set=null;
				try
				{
					get = getBeanClass().getMethod("getName", new Class[0]);
				}
				catch(Throwable t)
				{
					handleException(t);
					get=findMethod(getBeanClass(),"getName",0);
				}

				try
				{
					set = getBeanClass().getMethod("setName", new Class[] {stringClass == null ? stringClass = Class.forName("java.lang.String") : stringClass});
				}
				catch(Throwable t)
				{
					handleException(t);
					set=findMethod(getBeanClass(),"setName",1);
				}
				property = new java.beans.PropertyDescriptor("name",get,set);
			} catch (Throwable t) {
				handleException(t);
				property = new java.beans.PropertyDescriptor("name",getBeanClass());
			}
			property.setBound(true);
			property.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));
			// Unlike the other four properties, name is not marked expert, so it appears in the
			// tool's normal view.
			property.setShortDescription("name of object");
		}
		catch(Throwable t)
		{
			handleException(t);
		}
		return property;
	}

	/**
	* Here's the customized BeanInfo for property outputValueA
	*/
	public java.beans.PropertyDescriptor outputValueAPropertyDescriptor(){
		java.beans.PropertyDescriptor property = null;
		try
		{
			try {
				Method get=null;
				Method set=null;
				try
				{
					get = getBeanClass().getMethod("getOutputValueA", new Class[0]);
				}
				catch(Throwable t)
				{
					handleException(t);
					get=findMethod(getBeanClass(),"getOutputValueA",0);
				}

				try
				{
					set = getBeanClass().getMethod("setOutputValueA", new Class[] {stringClass == null ? stringClass = Class.forName("java.lang.String") : stringClass});
				}
				catch(Throwable t)
				{
					handleException(t);
					set=findMethod(getBeanClass(),"setOutputValueA",1);
				}
				// Same three-step lookup as the other properties: exact signature, then name and
				// arity, then the class-based constructor.
				property = new java.beans.PropertyDescriptor("outputValueA",get,set);
			} catch (Throwable t) {
				handleException(t);
				property = new java.beans.PropertyDescriptor("outputValueA",getBeanClass());
			}
			property.setBound(true);
			property.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));
			property.setShortDescription("First output value  (type : BOOLEAN)");
    	    property.setExpert(true);
		}
		catch(Throwable t)
		{
			handleException(t);
		}
		return property;
	}

	/**
	* Here's the customized BeanInfo for property outputValueB
	*/
	public java.beans.PropertyDescriptor outputValueBPropertyDescriptor(){
		java.beans.PropertyDescriptor property = null;
		try
		{
			try {
				Method get=null;
				Method set=null;
				try
				{
					get = getBeanClass().getMethod("getOutputValueB", new Class[0]);
				}
				catch(Throwable t)
				{
					handleException(t);
					get=findMethod(getBeanClass(),"getOutputValueB",0);
				}

				try
				{
					set = getBeanClass().getMethod("setOutputValueB", new Class[] {stringClass == null ? stringClass = Class.forName("java.lang.String") : stringClass});
				}
				catch(Throwable t)
				{
					handleException(t);
					set=findMethod(getBeanClass(),"setOutputValueB",1);
				}
				// The setter is looked up with a String parameter, like the other four properties.
				property = new java.beans.PropertyDescriptor("outputValueB",get,set);
			} catch (Throwable t) {
				handleException(t);
				property = new java.beans.PropertyDescriptor("outputValueB",getBeanClass());
			}
			property.setBound(true);
			property.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));
			property.setShortDescription( "Second output value (type :BOOLEAN)");
    	    property.setExpert(true);
		}
		catch(Throwable t)
		{
			handleException(t);
		}
		return property;
	}

}
