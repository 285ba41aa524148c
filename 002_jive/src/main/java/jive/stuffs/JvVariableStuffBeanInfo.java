/*
 * Describes the JvVariableStuff bean to the JavaBeans Introspector and to builder tools: a display
 * name, icons, empty event and method sets, fourteen explicitly listed properties, and the
 * superclass's BeanInfo as additional info. Each property method resolves the getter and setter by
 * reflection against the class cached by getBeanClass, builds a PropertyDescriptor, then sets the
 * bound flag, an editor class loaded by name, and descriptive text. Failures along the way are
 * passed to handleException, which does nothing, so these methods fall back step by step and can
 * return null instead of throwing. The two static Class fields are lazily filled caches shared by
 * all calls.
 */
package jive.stuffs;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;

/**
 * Extends SimpleBeanInfo, so every BeanInfo query not overridden here returns that base class's
 * defaults (for example no default property or event index). The Introspector finds this class by
 * the naming rule bean class name plus "BeanInfo" in the same package.
 */
public class
JvVariableStuffBeanInfo
	extends java.beans.SimpleBeanInfo
{

/**
 * Cache of the described bean's Class, null until getBeanClass first runs and then reused by every
 * descriptor method.
 */
static java.lang.Class	jvVariableStuffClass	= null;
/**
 * Cache of the String class shared by the String-setter descriptor methods; the first one to run
 * fills it, and each later one reads it and writes the same value back.
 */
static java.lang.Class	stringClass	= null;

/**
 * Builds the descriptor for the boolean "active" property; it is the first entry listed by
 * getPropertyDescriptors.
 */
public PropertyDescriptor
activePropertyDescriptor()
{
	// Stays null only if both the accessor-based construction and the name-based fallback below
	// fail.
	PropertyDescriptor	designPattern1	=	null;
	try	{
		java.lang.reflect.Method	designPattern_getter2	=	null;
		try	{
			java.lang.Class	cl	=	jive.stuffs.JvVariableStuffBeanInfo.getBeanClass();
			java.lang.Class[]	methParams	=	new java.lang.Class[0];
			// getMethod matches only a public getActive taking no arguments, including inherited
			// ones; a missing method throws NoSuchMethodException into the catch below.
			java.lang.reflect.Method	getter	=	cl.getMethod("getActive",methParams);
			designPattern_getter2 = getter;
		} catch(Throwable throwable1) {
			handleException(throwable1);
			// The fallback matches by name and argument count only, so it can still find a public
			// getActive when the exact lookup failed for another reason; if none exists the getter
			// is null and the descriptor gets no read method.
			designPattern_getter2 = 
				jive.stuffs.JvVariableStuffBeanInfo.findMethod( jive.stuffs.JvVariableStuffBeanInfo.getBeanClass(), "getActive", 0);
		}
		
		java.lang.reflect.Method	designPattern_setter3	=	null;
		try	{
			java.lang.Class	cl	=	jive.stuffs.JvVariableStuffBeanInfo.getBeanClass();
			java.lang.Class[]	methParams	=	new java.lang.Class[1];
			// Boolean.TYPE is the primitive boolean class, so only setActive(boolean) matches
			// here; a setActive(Boolean) would only be reached through the name-and-count
			// fallback.
			methParams[0] = java.lang.Boolean.TYPE;
			java.lang.reflect.Method	setter	=	cl.getMethod("setActive",methParams);
			designPattern_setter3 = setter;
		} catch(Throwable throwable2) {
			handleException(throwable2);
			designPattern_setter3 = 
				jive.stuffs.JvVariableStuffBeanInfo.findMethod( jive.stuffs.JvVariableStuffBeanInfo.getBeanClass(), "setActive", 1);
		}
		
		// The three-argument constructor checks that the getter's return type agrees with the
		// setter's parameter type and throws IntrospectionException on a mismatch, which sends
		// control to the name-based fallback below.
		designPattern1 =
			new PropertyDescriptor(
				"active",
				designPattern_getter2,
				designPattern_setter3
				);
		
	}
	catch(Throwable throwable3) {
		handleException(throwable3);
		try	{
			// The name-based constructor derives accessor names from "active" by the JavaBeans
			// rules, reading through isActive or else getActive and writing through setActive; if
			// those are missing it throws and the result stays null.
			designPattern1 =
				new PropertyDescriptor(
					"active",
					jive.stuffs.JvVariableStuffBeanInfo.getBeanClass()
					);
			
		}
		catch(Throwable throwable4) {
			handleException(throwable4);
		}
	}
	try	{
		// If designPattern1 is still null, this first call throws NullPointerException, the catch
		// swallows it, and null is returned. Order also matters for a non-null descriptor: the
		// bound flag is set first, and a missing editor class makes Class.forName throw before the
		// short description is set.
		designPattern1.setBound(true);
		designPattern1.setPropertyEditorClass(Class.forName("jive.beans.editors.JvBoolEditor"));
		designPattern1.setShortDescription("Active / Locked state");
	}
	catch(Throwable throwable) {
		handleException(throwable);
	}
	return designPattern1;
}

// Returns the first public method with the given name and parameter count, or null.
public static java.lang.reflect.Method
findMethod(java.lang.Class aClass, String name, int args) {
	// Any Throwable, such as a NullPointerException for a null aClass, is caught and ignored, and
	// the method falls through to return null.
	try
	{
		java.lang.reflect.Method[] methods =  aClass.getMethods();

		// getMethods returns methods in no fixed order, so when two public overloads share a name
		// and argument count (say setValue(double) and setValue(String), both with one argument)
		// either may be the one returned.
		for ( int i =0; i < methods.length; ++i) {
		   java.lang.reflect.Method m = methods[i];

		   if ((m.getParameterTypes().length == args) && (m.getName().equals(name)))
		      return m;

		}
	}
	catch (java.lang.Throwable t)
	{
	} 
	return null;
}

public BeanInfo[]
getAdditionalBeanInfo()
{
	BeanInfo[] additional = null;
	Class superClass;
	java.beans.BeanInfo	parent = null;
	try	{
		 // Goes through getBeanDescriptor instead of getBeanClass; if that descriptor is null the
		 // dereference throws and the method returns null, meaning no additional BeanInfo.
		 superClass = this.getBeanDescriptor().getBeanClass().getSuperclass();
	}
	catch(Throwable t) {
		return null;
	}
	try	{
		// Introspects the superclass with its own BeanInfo or by reflection; an
		// IntrospectionException is treated the same as having no parent information.
		java.beans.BeanInfo	beanInfo		=	java.beans.Introspector.getBeanInfo(superClass);
		parent =beanInfo;
	}
	catch(java.beans.IntrospectionException t) {
		parent = null;
	}
	// A one-element array makes the Introspector merge the superclass's features under this
	// class's; where names clash, the descriptors from this BeanInfo take precedence over the
	// additional one.
	if ( parent != null )
	{
		additional = new BeanInfo[1];
		additional[0] = parent;
	}
	return additional;
}

public static java.lang.Class
getBeanClass()
{
	// Lazy, unsynchronized fill: two threads racing here may each call Class.forName, but both
	// store the same Class object, so callers always see one value.
	if(jive.stuffs.JvVariableStuffBeanInfo.jvVariableStuffClass == null)
	{
		try {
			jive.stuffs.JvVariableStuffBeanInfo.jvVariableStuffClass = Class.forName("jive.stuffs.JvVariableStuff");
		}
		catch(ClassNotFoundException e) {
			// Turns the checked ClassNotFoundException into an Error; the descriptor methods still
			// recover from it because they catch Throwable, while a caller catching only Exception
			// would not.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	return jive.stuffs.JvVariableStuffBeanInfo.jvVariableStuffClass;
}

public static java.lang.String
getBeanClassName()
{
	// Must match the name passed to Class.forName in getBeanClass; the two strings are kept
	// separately, so renaming the bean means changing both.
	return ("jive.stuffs.JvVariableStuff");
}

public BeanDescriptor
getBeanDescriptor()
{
	BeanDescriptor	beanDescriptor = null; 
	try	{
		// Builds a new descriptor on each call; if getBeanClass fails, the exception is swallowed
		// and null is returned, which getAdditionalBeanInfo in turn treats as having no parent
		// info.
		beanDescriptor = 
			new BeanDescriptor
				( jive.stuffs.JvVariableStuffBeanInfo.getBeanClass() );
		// The display name is what builder tools show for the bean, in place of the class name.
		beanDescriptor.setDisplayName("Variable");
		beanDescriptor.setShortDescription("Variable value stuff");
	} catch(Throwable throwable) {
	}
	return beanDescriptor;
}

public EventSetDescriptor[]
getEventSetDescriptors()
{
	EventSetDescriptor[]	eventSetDescriptors	=	null;
	try	{
		// An empty array, unlike null, tells the Introspector the bean declares no event sets, so
		// it does not look for listener add and remove methods by reflection.
		EventSetDescriptor[]	eventSets	=	
			{
			};
		eventSetDescriptors = eventSets;
	}
	catch(Throwable throwable) {
		this.handleException(throwable);
	}
	return eventSetDescriptors;
}

public Image
getIcon(int iconKind) {
	Image	icon	=	null;
	// The kinds are the BeanInfo icon constants: 1 is ICON_COLOR_16x16, 2 is ICON_COLOR_32x32, 3
	// is ICON_MONO_16x16 and 4 is ICON_MONO_32x32; any other value returns null.
	if(iconKind == 1)
		icon = loadImage("/jive/stuffs/JvVariableStuffColor16.gif");
	if(iconKind == 3)
		icon = loadImage("/jive/stuffs/JvVariableStuffMono16.gif");
	if(iconKind == 2)
		icon = loadImage("/jive/stuffs/JvVariableStuffColor32.gif");
	if(iconKind == 4)
		icon = loadImage("/jive/stuffs/JvVariableStuffMono32.gif");
	return	icon;
}

public MethodDescriptor[]
getMethodDescriptors()
{
	MethodDescriptor[]	methodDescriptors	=	null;
	try	{
		// An empty array rather than null reports that the bean exposes no methods to tools, so
		// the Introspector does not collect public methods by reflection.
		MethodDescriptor[]	methodDescr	=	
			{
			};
		methodDescriptors = methodDescr;
	}
	catch(Throwable throwable) {
		this.handleException(throwable);
	}
	return methodDescriptors;
}

public PropertyDescriptor[]
getPropertyDescriptors()
{
	PropertyDescriptor[]	propertyDescriptors	=	null;
	try	{
		// Because the list is explicit, the Introspector does not add other getter and setter
		// pairs of this class by reflection, so a new property must be added here. A descriptor
		// method that returns null does not throw; its null just becomes an entry in the array.
		PropertyDescriptor[]	propertyDescr	=	
			{
				activePropertyDescriptor(),
				infoBusNamePropertyDescriptor(),
				inputActiveTriggerPropertyDescriptor(),
				inputClearCmdPropertyDescriptor(),
				inputDecrementCmdPropertyDescriptor(),
				inputIncrementCmdPropertyDescriptor(),
				maxValuePropertyDescriptor(),
				minValuePropertyDescriptor(),
				namePropertyDescriptor(),
				outputMaxSignalPropertyDescriptor(),
				outputMinSignalPropertyDescriptor(),
				outputValuePropertyDescriptor(),
				stepPropertyDescriptor(),
				valuePropertyDescriptor()
			};
		propertyDescriptors = propertyDescr;
	}
	catch(Throwable throwable) {
		this.handleException(throwable);
	}
	return propertyDescriptors;
}

/**
 * Empty body: every Throwable passed here is dropped without logging, so the only sign of a
 * failure is a missing accessor, editor or description, or a null result.
 */
private void
handleException(Throwable e)
{
}

/**
 * Builds the String "infoBusName" property, marked expert and with no short description.
 */
public PropertyDescriptor
infoBusNamePropertyDescriptor()
{
	PropertyDescriptor	designPattern1	=	null;
	try	{
		java.lang.reflect.Method	designPattern_getter2	=	null;
		try	{
			java.lang.Class	cl	=	jive.stuffs.JvVariableStuffBeanInfo.getBeanClass();
			java.lang.Class[]	methParams	=	new java.lang.Class[0];
			java.lang.reflect.Method	getter	=	cl.getMethod("getInfoBusName",methParams);
			designPattern_getter2 = getter;
		} catch(Throwable throwable1) {
			handleException(throwable1);
			designPattern_getter2 = 
				jive.stuffs.JvVariableStuffBeanInfo.findMethod( jive.stuffs.JvVariableStuffBeanInfo.getBeanClass(), "getInfoBusName", 0);
		}
		
		java.lang.reflect.Method	designPattern_setter3	=	null;
		try	{
			java.lang.Class	cl	=	jive.stuffs.JvVariableStuffBeanInfo.getBeanClass();
			java.lang.Class[]	methParams	=	new java.lang.Class[1];
			// Uses the shared stringClass cache: the first call resolves String by name, and later
			// calls skip the lookup; either way the setter is looked up with exactly one String
			// parameter.
			Class stringType;
			if(stringClass == null)
				try {
					stringType = Class.forName("java.lang.String");
				}
				catch(ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			else
				stringType = stringClass;
			// Stores the resolved class back into the cache each time; after the first call this
			// writes the value it already holds.
			stringClass = stringType;
			methParams[0] = stringType;
			java.lang.reflect.Method	setter	=	cl.getMethod("setInfoBusName",methParams);
			designPattern_setter3 = setter;
		} catch(Throwable throwable2) {
			handleException(throwable2);
			designPattern_setter3 = 
				jive.stuffs.JvVariableStuffBeanInfo.findMethod( jive.stuffs.JvVariableStuffBeanInfo.getBeanClass(), "setInfoBusName", 1);
		}
		
		designPattern1 =
			new PropertyDescriptor(
				"infoBusName",
				designPattern_getter2,
				designPattern_setter3
				);
		
	}
	catch(Throwable throwable3) {
		handleException(throwable3);
		try	{
			designPattern1 =
				new PropertyDescriptor(
					"infoBusName",
					jive.stuffs.JvVariableStuffBeanInfo.getBeanClass()
					);
			
		}
		catch(Throwable throwable4) {
			handleException(throwable4);
		}
	}
	try	{
		designPattern1.setBound(true);
		designPattern1.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));
		// Expert properties are hidden by tools that offer a basic view; if the editor class above
		// fails to load, this flag is never set.
		designPattern1.setExpert(true);
	}
	catch(Throwable throwable) {
		handleException(throwable);
	}
	return designPattern1;
}

/**
 * Builds the String "inputActiveTrigger" property; the setter is matched with a String parameter,
 * and the type named in the description plays no part in the lookup.
 */
public PropertyDescriptor
inputActiveTriggerPropertyDescriptor()
{
	PropertyDescriptor	designPattern1	=	null;
	try	{
		java.lang.reflect.Method	designPattern_getter2	=	null;
		try	{
			java.lang.Class	cl	=	jive.stuffs.JvVariableStuffBeanInfo.getBeanClass();
			java.lang.Class[]	methParams	=	new java.lang.Class[0];
			java.lang.reflect.Method	getter	=	cl.getMethod("getInputActiveTrigger",methParams);
			designPattern_getter2 = getter;
		} catch(Throwable throwable1) {
			handleException(throwable1);
			designPattern_getter2 = 
				jive.stuffs.JvVariableStuffBeanInfo.findMethod( jive.stuffs.JvVariableStuffBeanInfo.getBeanClass(), "getInputActiveTrigger", 0);
		}
		
		java.lang.reflect.Method	designPattern_setter3	=	null;
		try	{
			java.lang.Class	cl	=	jive.stuffs.JvVariableStuffBeanInfo.getBeanClass();
			java.lang.Class[]	methParams	=	new java.lang.Class[1];
			Class stringType;
			if(stringClass == null)
				try {
					stringType = Class.forName("java.lang.String");
				}
				catch(ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			else
				stringType = stringClass;
			stringClass = stringType;
			methParams[0] = stringType;
			// An exact match requires setInputActiveTrigger(String); any other single-argument
			// overload is only reachable through the name-and-count fallback.
			java.lang.reflect.Method	setter	=	cl.getMethod("setInputActiveTrigger",methParams);
			designPattern_setter3 = setter;
		} catch(Throwable throwable2) {
			handleException(throwable2);
			designPattern_setter3 = 
				jive.stuffs.JvVariableStuffBeanInfo.findMethod( jive.stuffs.JvVariableStuffBeanInfo.getBeanClass(), "setInputActiveTrigger", 1);
		}
		
		designPattern1 =
			new PropertyDescriptor(
				"inputActiveTrigger",
				designPattern_getter2,
				designPattern_setter3
				);
		
	}
	catch(Throwable throwable3) {
		handleException(throwable3);
		try	{
			designPattern1 =
				new PropertyDescriptor(
					"inputActiveTrigger",
					jive.stuffs.JvVariableStuffBeanInfo.getBeanClass()
					);
			
		}
		catch(Throwable throwable4) {
			handleException(throwable4);
		}
	}
	try	{
		// A non-null descriptor is marked bound, given the String editor, described and flagged
		// expert, in that order, and a failure at any step skips the rest.
		designPattern1.setBound(true);
		designPattern1.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));
		designPattern1.setShortDescription("Input value for Active/Locked state (type : BOOLEAN)");
		designPattern1.setExpert(true);
	}
	catch(Throwable throwable) {
		handleException(throwable);
	}
	return designPattern1;
}

/**
 * Builds the String "inputClearCmd" property by the same getter, setter and fallback steps as
 * inputActiveTrigger, differing only in the names and description.
 */
public PropertyDescriptor
inputClearCmdPropertyDescriptor()
{
	PropertyDescriptor	designPattern1	=	null;
	try	{
		java.lang.reflect.Method	designPattern_getter2	=	null;
		try	{
			java.lang.Class	cl	=	jive.stuffs.JvVariableStuffBeanInfo.getBeanClass();
			java.lang.Class[]	methParams	=	new java.lang.Class[0];
			java.lang.reflect.Method	getter	=	cl.getMethod("getInputClearCmd",methParams);
			designPattern_getter2 = getter;
		} catch(Throwable throwable1) {
			handleException(throwable1);
			designPattern_getter2 = 
				jive.stuffs.JvVariableStuffBeanInfo.findMethod( jive.stuffs.JvVariableStuffBeanInfo.getBeanClass(), "getInputClearCmd", 0);
		}
		
		java.lang.reflect.Method	designPattern_setter3	=	null;
		try	{
			java.lang.Class	cl	=	jive.stuffs.JvVariableStuffBeanInfo.getBeanClass();
			java.lang.Class[]	methParams	=	new java.lang.Class[1];
			Class stringType;
			if(stringClass == null)
				try {
					stringType = Class.forName("java.lang.String");
				}
				catch(ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			else
				stringType = stringClass;
			stringClass = stringType;
			methParams[0] = stringType;
			java.lang.reflect.Method	setter	=	cl.getMethod("setInputClearCmd",methParams);
			designPattern_setter3 = setter;
		} catch(Throwable throwable2) {
			handleException(throwable2);
			designPattern_setter3 = 
				jive.stuffs.JvVariableStuffBeanInfo.findMethod( jive.stuffs.JvVariableStuffBeanInfo.getBeanClass(), "setInputClearCmd", 1);
		}
		
		// A getter that returns something other than String conflicts with the String setter, so
		// the constructor throws and the name-based fallback is used.
		designPattern1 =
			new PropertyDescriptor(
				"inputClearCmd",
				designPattern_getter2,
				designPattern_setter3
				);
		
	}
	catch(Throwable throwable3) {
		handleException(throwable3);
		try	{
			designPattern1 =
				new PropertyDescriptor(
					"inputClearCmd",
					jive.stuffs.JvVariableStuffBeanInfo.getBeanClass()
					);
			
		}
		catch(Throwable throwable4) {
			handleException(throwable4);
		}
	}
	// Bound, String editor, description and expert flag, set in that order; a missing editor class
	// leaves the description and expert flag unset.
	try	{
		designPattern1.setBound(true);
		designPattern1.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));
		designPattern1.setShortDescription("Input value for Clear command (type : BOOLEAN)");
		designPattern1.setExpert(true);
	}
	catch(Throwable throwable) {
		handleException(throwable);
	}
	return designPattern1;
}

/**
 * Builds the String "inputDecrementCmd" property; it mirrors inputIncrementCmd apart from names
 * and text.
 */
public PropertyDescriptor
inputDecrementCmdPropertyDescriptor()
{
	PropertyDescriptor	designPattern1	=	null;
	try	{
		java.lang.reflect.Method	designPattern_getter2	=	null;
		try	{
			java.lang.Class	cl	=	jive.stuffs.JvVariableStuffBeanInfo.getBeanClass();
			java.lang.Class[]	methParams	=	new java.lang.Class[0];
			java.lang.reflect.Method	getter	=	cl.getMethod("getInputDecrementCmd",methParams);
			designPattern_getter2 = getter;
		} catch(Throwable throwable1) {
			handleException(throwable1);
			designPattern_getter2 = 
				jive.stuffs.JvVariableStuffBeanInfo.findMethod( jive.stuffs.JvVariableStuffBeanInfo.getBeanClass(), "getInputDecrementCmd", 0);
		}
		
		java.lang.reflect.Method	designPattern_setter3	=	null;
		try	{
			java.lang.Class	cl	=	jive.stuffs.JvVariableStuffBeanInfo.getBeanClass();
			java.lang.Class[]	methParams	=	new java.lang.Class[1];
			Class stringType;
			if(stringClass == null)
				try {
					stringType = Class.forName("java.lang.String");
				}
				catch(ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			else
				stringType = stringClass;
			stringClass = stringType;
			methParams[0] = stringType;
			// Reuses the String class cached in stringClass by whichever descriptor method ran
			// first.
			java.lang.reflect.Method	setter	=	cl.getMethod("setInputDecrementCmd",methParams);
			designPattern_setter3 = setter;
		} catch(Throwable throwable2) {
			handleException(throwable2);
			designPattern_setter3 = 
				jive.stuffs.JvVariableStuffBeanInfo.findMethod( jive.stuffs.JvVariableStuffBeanInfo.getBeanClass(), "setInputDecrementCmd", 1);
		}
		
		designPattern1 =
			new PropertyDescriptor(
				"inputDecrementCmd",
				designPattern_getter2,
				designPattern_setter3
				);
		
	}
	catch(Throwable throwable3) {
		handleException(throwable3);
		try	{
			designPattern1 =
				new PropertyDescriptor(
					"inputDecrementCmd",
					jive.stuffs.JvVariableStuffBeanInfo.getBeanClass()
					);
			
		}
		catch(Throwable throwable4) {
			handleException(throwable4);
		}
	}
	// If both constructions failed, the NullPointerException from setBound is caught here and the
	// method returns null into the array built by getPropertyDescriptors.
	try	{
		designPattern1.setBound(true);
		designPattern1.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));
		designPattern1.setShortDescription("Input value for Decrement command (type : BOOLEAN)");
		designPattern1.setExpert(true);
	}
	catch(Throwable throwable) {
		handleException(throwable);
	}
	return designPattern1;
}

/**
 * Builds the String "inputIncrementCmd" property, marked bound and expert.
 */
public PropertyDescriptor
inputIncrementCmdPropertyDescriptor()
{
	PropertyDescriptor	designPattern1	=	null;
	try	{
		java.lang.reflect.Method	designPattern_getter2	=	null;
		try	{
			java.lang.Class	cl	=	jive.stuffs.JvVariableStuffBeanInfo.getBeanClass();
			java.lang.Class[]	methParams	=	new java.lang.Class[0];
			java.lang.reflect.Method	getter	=	cl.getMethod("getInputIncrementCmd",methParams);
			designPattern_getter2 = getter;
		} catch(Throwable throwable1) {
			handleException(throwable1);
			designPattern_getter2 = 
				jive.stuffs.JvVariableStuffBeanInfo.findMethod( jive.stuffs.JvVariableStuffBeanInfo.getBeanClass(), "getInputIncrementCmd", 0);
		}
		
		java.lang.reflect.Method	designPattern_setter3	=	null;
		try	{
			java.lang.Class	cl	=	jive.stuffs.JvVariableStuffBeanInfo.getBeanClass();
			java.lang.Class[]	methParams	=	new java.lang.Class[1];
			Class stringType;
			if(stringClass == null)
				try {
					stringType = Class.forName("java.lang.String");
				}
				catch(ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			else
				stringType = stringClass;
			stringClass = stringType;
			methParams[0] = stringType;
			// The exact lookup wants setInputIncrementCmd(String); if it is missing, findMethod
			// takes the first public one-argument method with that name.
			java.lang.reflect.Method	setter	=	cl.getMethod("setInputIncrementCmd",methParams);
			designPattern_setter3 = setter;
		} catch(Throwable throwable2) {
			handleException(throwable2);
			designPattern_setter3 = 
				jive.stuffs.JvVariableStuffBeanInfo.findMethod( jive.stuffs.JvVariableStuffBeanInfo.getBeanClass(), "setInputIncrementCmd", 1);
		}
		
		designPattern1 =
			new PropertyDescriptor(
				"inputIncrementCmd",
				designPattern_getter2,
				designPattern_setter3
				);
		
	}
	catch(Throwable throwable3) {
		handleException(throwable3);
		try	{
			designPattern1 =
				new PropertyDescriptor(
					"inputIncrementCmd",
					jive.stuffs.JvVariableStuffBeanInfo.getBeanClass()
					);
			
		}
		catch(Throwable throwable4) {
			handleException(throwable4);
		}
	}
	// Setting the editor loads JvStringEditor by name on every call; the descriptor keeps only the
	// Class, and instantiating the editor is up to the tool.
	try	{
		designPattern1.setBound(true);
		designPattern1.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));
		designPattern1.setShortDescription("Input value for Increment command (type : BOOLEAN)");
		designPattern1.setExpert(true);
	}
	catch(Throwable throwable) {
		handleException(throwable);
	}
	return designPattern1;
}

/**
 * Builds the double "maxValue" property, shown with the double editor and not flagged expert.
 */
public PropertyDescriptor
maxValuePropertyDescriptor()
{
	PropertyDescriptor	designPattern1	=	null;
	try	{
		java.lang.reflect.Method	designPattern_getter2	=	null;
		try	{
			java.lang.Class	cl	=	jive.stuffs.JvVariableStuffBeanInfo.getBeanClass();
			java.lang.Class[]	methParams	=	new java.lang.Class[0];
			java.lang.reflect.Method	getter	=	cl.getMethod("getMaxValue",methParams);
			designPattern_getter2 = getter;
		} catch(Throwable throwable1) {
			handleException(throwable1);
			designPattern_getter2 = 
				jive.stuffs.JvVariableStuffBeanInfo.findMethod( jive.stuffs.JvVariableStuffBeanInfo.getBeanClass(), "getMaxValue", 0);
		}
		
		java.lang.reflect.Method	designPattern_setter3	=	null;
		try	{
			java.lang.Class	cl	=	jive.stuffs.JvVariableStuffBeanInfo.getBeanClass();
			java.lang.Class[]	methParams	=	new java.lang.Class[1];
			// Double.TYPE is the primitive double class, so only setMaxValue(double) matches; the
			// getter must return double too, or the constructor below throws and the name-based
			// fallback is used.
			methParams[0] = java.lang.Double.TYPE;
			java.lang.reflect.Method	setter	=	cl.getMethod("setMaxValue",methParams);
			designPattern_setter3 = setter;
		} catch(Throwable throwable2) {
			handleException(throwable2);
			designPattern_setter3 = 
				jive.stuffs.JvVariableStuffBeanInfo.findMethod( jive.stuffs.JvVariableStuffBeanInfo.getBeanClass(), "setMaxValue", 1);
		}
		
		designPattern1 =
			new PropertyDescriptor(
				"maxValue",
				designPattern_getter2,
				designPattern_setter3
				);
		
	}
	catch(Throwable throwable3) {
		handleException(throwable3);
		try	{
			designPattern1 =
				new PropertyDescriptor(
					"maxValue",
					jive.stuffs.JvVariableStuffBeanInfo.getBeanClass()
					);
			
		}
		catch(Throwable throwable4) {
			handleException(throwable4);
		}
	}
	try	{
		// Bound, double editor and description are set in that order; this property is not marked
		// expert.
		designPattern1.setBound(true);
		designPattern1.setPropertyEditorClass(Class.forName("jive.beans.editors.JvDoubleEditor"));
		designPattern1.setShortDescription("Maximum value of the variable.");
	}
	catch(Throwable throwable) {
		handleException(throwable);
	}
	return designPattern1;
}

/**
 * Builds the double "minValue" property the same way as maxValue, with only the names and text
 * changed.
 */
public PropertyDescriptor
minValuePropertyDescriptor()
{
	PropertyDescriptor	designPattern1	=	null;
	try	{
		java.lang.reflect.Method	designPattern_getter2	=	null;
		try	{
			java.lang.Class	cl	=	jive.stuffs.JvVariableStuffBeanInfo.getBeanClass();
			java.lang.Class[]	methParams	=	new java.lang.Class[0];
			java.lang.reflect.Method	getter	=	cl.getMethod("getMinValue",methParams);
			designPattern_getter2 = getter;
		} catch(Throwable throwable1) {
			handleException(throwable1);
			designPattern_getter2 = 
				jive.stuffs.JvVariableStuffBeanInfo.findMethod( jive.stuffs.JvVariableStuffBeanInfo.getBeanClass(), "getMinValue", 0);
		}
		
		java.lang.reflect.Method	designPattern_setter3	=	null;
		try	{
			java.lang.Class	cl	=	jive.stuffs.JvVariableStuffBeanInfo.getBeanClass();
			java.lang.Class[]	methParams	=	new java.lang.Class[1];
			// Only setMinValue(double) matches exactly; setMinValue(Double) would need the
			// name-and-count fallback.
			methParams[0] = java.lang.Double.TYPE;
			java.lang.reflect.Method	setter	=	cl.getMethod("setMinValue",methParams);
			designPattern_setter3 = setter;
		} catch(Throwable throwable2) {
			handleException(throwable2);
			designPattern_setter3 = 
				jive.stuffs.JvVariableStuffBeanInfo.findMethod( jive.stuffs.JvVariableStuffBeanInfo.getBeanClass(), "setMinValue", 1);
		}
		
		designPattern1 =
			new PropertyDescriptor(
				"minValue",
				designPattern_getter2,
				designPattern_setter3
				);
		
	}
	catch(Throwable throwable3) {
		handleException(throwable3);
		try	{
			designPattern1 =
				new PropertyDescriptor(
					"minValue",
					jive.stuffs.JvVariableStuffBeanInfo.getBeanClass()
					);
			
		}
		catch(Throwable throwable4) {
			handleException(throwable4);
		}
	}
	try	{
		// If JvDoubleEditor cannot be loaded, the description below is skipped, but the bound flag
		// set just before stays in place.
		designPattern1.setBound(true);
		designPattern1.setPropertyEditorClass(Class.forName("jive.beans.editors.JvDoubleEditor"));
		designPattern1.setShortDescription("Minimum value of the variable");
	}
	catch(Throwable throwable) {
		handleException(throwable);
	}
	return designPattern1;
}

/**
 * Builds the String "name" property, bound and using the String editor, with no description or
 * expert flag.
 */
public PropertyDescriptor
namePropertyDescriptor()
{
	PropertyDescriptor	designPattern1	=	null;
	try	{
		java.lang.reflect.Method	designPattern_getter2	=	null;
		try	{
			java.lang.Class	cl	=	jive.stuffs.JvVariableStuffBeanInfo.getBeanClass();
			java.lang.Class[]	methParams	=	new java.lang.Class[0];
			// The getter is looked up by the exact name getName with no arguments, including
			// public methods inherited from superclasses.
			java.lang.reflect.Method	getter	=	cl.getMethod("getName",methParams);
			designPattern_getter2 = getter;
		} catch(Throwable throwable1) {
			handleException(throwable1);
			designPattern_getter2 = 
				jive.stuffs.JvVariableStuffBeanInfo.findMethod( jive.stuffs.JvVariableStuffBeanInfo.getBeanClass(), "getName", 0);
		}
		
		java.lang.reflect.Method	designPattern_setter3	=	null;
		try	{
			java.lang.Class	cl	=	jive.stuffs.JvVariableStuffBeanInfo.getBeanClass();
			java.lang.Class[]	methParams	=	new java.lang.Class[1];
			Class stringType;
			if(stringClass == null)
				try {
					stringType = Class.forName("java.lang.String");
				}
				catch(ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			else
				stringType = stringClass;
			stringClass = stringType;
			methParams[0] = stringType;
			java.lang.reflect.Method	setter	=	cl.getMethod("setName",methParams);
			designPattern_setter3 = setter;
		} catch(Throwable throwable2) {
			handleException(throwable2);
			designPattern_setter3 = 
				jive.stuffs.JvVariableStuffBeanInfo.findMethod( jive.stuffs.JvVariableStuffBeanInfo.getBeanClass(), "setName", 1);
		}
		
		designPattern1 =
			new PropertyDescriptor(
				"name",
				designPattern_getter2,
				designPattern_setter3
				);
		
	}
	catch(Throwable throwable3) {
		handleException(throwable3);
		try	{
			designPattern1 =
				new PropertyDescriptor(
					"name",
					jive.stuffs.JvVariableStuffBeanInfo.getBeanClass()
					);
			
		}
		catch(Throwable throwable4) {
			handleException(throwable4);
		}
	}
	try	{
		// Only the bound flag and the editor are set here, so tools show this property in their
		// basic view.
		designPattern1.setBound(true);
		designPattern1.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));
	}
	catch(Throwable throwable) {
		handleException(throwable);
	}
	return designPattern1;
}

/**
 * Builds the String "outputMaxSignal" property; it mirrors outputMinSignal with max in place of
 * min.
 */
public PropertyDescriptor
outputMaxSignalPropertyDescriptor()
{
	PropertyDescriptor	designPattern1	=	null;
	try	{
		java.lang.reflect.Method	designPattern_getter2	=	null;
		try	{
			java.lang.Class	cl	=	jive.stuffs.JvVariableStuffBeanInfo.getBeanClass();
			java.lang.Class[]	methParams	=	new java.lang.Class[0];
			java.lang.reflect.Method	getter	=	cl.getMethod("getOutputMaxSignal",methParams);
			designPattern_getter2 = getter;
		} catch(Throwable throwable1) {
			handleException(throwable1);
			designPattern_getter2 = 
				jive.stuffs.JvVariableStuffBeanInfo.findMethod( jive.stuffs.JvVariableStuffBeanInfo.getBeanClass(), "getOutputMaxSignal", 0);
		}
		
		java.lang.reflect.Method	designPattern_setter3	=	null;
		try	{
			java.lang.Class	cl	=	jive.stuffs.JvVariableStuffBeanInfo.getBeanClass();
			java.lang.Class[]	methParams	=	new java.lang.Class[1];
			Class stringType;
			if(stringClass == null)
				try {
					stringType = Class.forName("java.lang.String");
				}
				catch(ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			else
				stringType = stringClass;
			stringClass = stringType;
			methParams[0] = stringType;
			// Exact lookup of setOutputMaxSignal(String), with the String class taken from the
			// shared cache.
			java.lang.reflect.Method	setter	=	cl.getMethod("setOutputMaxSignal",methParams);
			designPattern_setter3 = setter;
		} catch(Throwable throwable2) {
			handleException(throwable2);
			designPattern_setter3 = 
				jive.stuffs.JvVariableStuffBeanInfo.findMethod( jive.stuffs.JvVariableStuffBeanInfo.getBeanClass(), "setOutputMaxSignal", 1);
		}
		
		designPattern1 =
			new PropertyDescriptor(
				"outputMaxSignal",
				designPattern_getter2,
				designPattern_setter3
				);
		
	}
	catch(Throwable throwable3) {
		handleException(throwable3);
		try	{
			designPattern1 =
				new PropertyDescriptor(
					"outputMaxSignal",
					jive.stuffs.JvVariableStuffBeanInfo.getBeanClass()
					);
			
		}
		catch(Throwable throwable4) {
			handleException(throwable4);
		}
	}
	try	{
		// Bound, String editor, description and expert flag are applied in that order; a failing
		// step leaves the later ones unset.
		designPattern1.setBound(true);
		designPattern1.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));
		designPattern1.setShortDescription("Output value to signal when maxValue is reached (type : BOOLEAN)");
		designPattern1.setExpert(true);
	}
	catch(Throwable throwable) {
		handleException(throwable);
	}
	return designPattern1;
}

/**
 * Builds the String "outputMinSignal" property, marked bound and expert.
 */
public PropertyDescriptor
outputMinSignalPropertyDescriptor()
{
	PropertyDescriptor	designPattern1	=	null;
	try	{
		java.lang.reflect.Method	designPattern_getter2	=	null;
		try	{
			java.lang.Class	cl	=	jive.stuffs.JvVariableStuffBeanInfo.getBeanClass();
			java.lang.Class[]	methParams	=	new java.lang.Class[0];
			java.lang.reflect.Method	getter	=	cl.getMethod("getOutputMinSignal",methParams);
			designPattern_getter2 = getter;
		} catch(Throwable throwable1) {
			handleException(throwable1);
			designPattern_getter2 = 
				jive.stuffs.JvVariableStuffBeanInfo.findMethod( jive.stuffs.JvVariableStuffBeanInfo.getBeanClass(), "getOutputMinSignal", 0);
		}
		
		java.lang.reflect.Method	designPattern_setter3	=	null;
		try	{
			java.lang.Class	cl	=	jive.stuffs.JvVariableStuffBeanInfo.getBeanClass();
			java.lang.Class[]	methParams	=	new java.lang.Class[1];
			Class stringType;
			if(stringClass == null)
				try {
					stringType = Class.forName("java.lang.String");
				}
				catch(ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			else
				stringType = stringClass;
			stringClass = stringType;
			methParams[0] = stringType;
			// If the exact String setter is missing, the fallback below accepts any public
			// one-argument setOutputMinSignal, which the constructor then checks against the
			// getter's type.
			java.lang.reflect.Method	setter	=	cl.getMethod("setOutputMinSignal",methParams);
			designPattern_setter3 = setter;
		} catch(Throwable throwable2) {
			handleException(throwable2);
			designPattern_setter3 = 
				jive.stuffs.JvVariableStuffBeanInfo.findMethod( jive.stuffs.JvVariableStuffBeanInfo.getBeanClass(), "setOutputMinSignal", 1);
		}
		
		designPattern1 =
			new PropertyDescriptor(
				"outputMinSignal",
				designPattern_getter2,
				designPattern_setter3
				);
		
	}
	catch(Throwable throwable3) {
		handleException(throwable3);
		try	{
			designPattern1 =
				new PropertyDescriptor(
					"outputMinSignal",
					jive.stuffs.JvVariableStuffBeanInfo.getBeanClass()
					);
			
		}
		catch(Throwable throwable4) {
			handleException(throwable4);
		}
	}
	// Same attribute steps as outputMaxSignal; a null descriptor ends up as a caught
	// NullPointerException and a null return.
	try	{
		designPattern1.setBound(true);
		designPattern1.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));
		designPattern1.setShortDescription("Output value to signal when minValue is reached (type : BOOLEAN)");
		designPattern1.setExpert(true);
	}
	catch(Throwable throwable) {
		handleException(throwable);
	}
	return designPattern1;
}

/**
 * Builds the String "outputValue" property; unlike the other properties it is not marked bound.
 */
public PropertyDescriptor
outputValuePropertyDescriptor()
{
	PropertyDescriptor	designPattern1	=	null;
	try	{
		java.lang.reflect.Method	designPattern_getter2	=	null;
		try	{
			java.lang.Class	cl	=	jive.stuffs.JvVariableStuffBeanInfo.getBeanClass();
			java.lang.Class[]	methParams	=	new java.lang.Class[0];
			java.lang.reflect.Method	getter	=	cl.getMethod("getOutputValue",methParams);
			designPattern_getter2 = getter;
		} catch(Throwable throwable1) {
			handleException(throwable1);
			designPattern_getter2 = 
				jive.stuffs.JvVariableStuffBeanInfo.findMethod( jive.stuffs.JvVariableStuffBeanInfo.getBeanClass(), "getOutputValue", 0);
		}
		
		java.lang.reflect.Method	designPattern_setter3	=	null;
		try	{
			java.lang.Class	cl	=	jive.stuffs.JvVariableStuffBeanInfo.getBeanClass();
			java.lang.Class[]	methParams	=	new java.lang.Class[1];
			Class stringType;
			if(stringClass == null)
				try {
					stringType = Class.forName("java.lang.String");
				}
				catch(ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			else
				stringType = stringClass;
			stringClass = stringType;
			methParams[0] = stringType;
			// Exact lookup of setOutputValue(String); the fallback below is tried only if this
			// throws.
			java.lang.reflect.Method	setter	=	cl.getMethod("setOutputValue",methParams);
			designPattern_setter3 = setter;
		} catch(Throwable throwable2) {
			handleException(throwable2);
			designPattern_setter3 = 
				jive.stuffs.JvVariableStuffBeanInfo.findMethod( jive.stuffs.JvVariableStuffBeanInfo.getBeanClass(), "setOutputValue", 1);
		}
		
		designPattern1 =
			new PropertyDescriptor(
				"outputValue",
				designPattern_getter2,
				designPattern_setter3
				);
		
	}
	catch(Throwable throwable3) {
		handleException(throwable3);
		try	{
			designPattern1 =
				new PropertyDescriptor(
					"outputValue",
					jive.stuffs.JvVariableStuffBeanInfo.getBeanClass()
					);
			
		}
		catch(Throwable throwable4) {
			handleException(throwable4);
		}
	}
	// setBound is never called here, so the descriptor keeps the default bound value of false;
	// with a null descriptor the first call below throws and null is returned.
	try	{
		designPattern1.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));
		designPattern1.setShortDescription("Output value for the varaible (type : NUMBER)");
		designPattern1.setExpert(true);
	}
	catch(Throwable throwable) {
		handleException(throwable);
	}
	return designPattern1;
}

/**
 * Builds the double "step" property, bound and shown with the double editor.
 */
public PropertyDescriptor
stepPropertyDescriptor()
{
	PropertyDescriptor	designPattern1	=	null;
	try	{
		java.lang.reflect.Method	designPattern_getter2	=	null;
		try	{
			java.lang.Class	cl	=	jive.stuffs.JvVariableStuffBeanInfo.getBeanClass();
			java.lang.Class[]	methParams	=	new java.lang.Class[0];
			java.lang.reflect.Method	getter	=	cl.getMethod("getStep",methParams);
			designPattern_getter2 = getter;
		} catch(Throwable throwable1) {
			handleException(throwable1);
			designPattern_getter2 = 
				jive.stuffs.JvVariableStuffBeanInfo.findMethod( jive.stuffs.JvVariableStuffBeanInfo.getBeanClass(), "getStep", 0);
		}
		
		java.lang.reflect.Method	designPattern_setter3	=	null;
		try	{
			java.lang.Class	cl	=	jive.stuffs.JvVariableStuffBeanInfo.getBeanClass();
			java.lang.Class[]	methParams	=	new java.lang.Class[1];
			// Only setStep(double) matches exactly, and getStep must return double for the
			// three-argument constructor to accept the pair.
			methParams[0] = java.lang.Double.TYPE;
			java.lang.reflect.Method	setter	=	cl.getMethod("setStep",methParams);
			designPattern_setter3 = setter;
		} catch(Throwable throwable2) {
			handleException(throwable2);
			designPattern_setter3 = 
				jive.stuffs.JvVariableStuffBeanInfo.findMethod( jive.stuffs.JvVariableStuffBeanInfo.getBeanClass(), "setStep", 1);
		}
		
		designPattern1 =
			new PropertyDescriptor(
				"step",
				designPattern_getter2,
				designPattern_setter3
				);
		
	}
	catch(Throwable throwable3) {
		handleException(throwable3);
		try	{
			designPattern1 =
				new PropertyDescriptor(
					"step",
					jive.stuffs.JvVariableStuffBeanInfo.getBeanClass()
					);
			
		}
		catch(Throwable throwable4) {
			handleException(throwable4);
		}
	}
	try	{
		// Bound, double editor and description, in that order; the property is not marked expert.
		designPattern1.setBound(true);
		designPattern1.setPropertyEditorClass(Class.forName("jive.beans.editors.JvDoubleEditor"));
		designPattern1.setShortDescription("Step for Increment/Decrement action");
	}
	catch(Throwable throwable) {
		handleException(throwable);
	}
	return designPattern1;
}

/**
 * Builds the double "value" property, the last entry listed by getPropertyDescriptors.
 */
public PropertyDescriptor
valuePropertyDescriptor()
{
	PropertyDescriptor	designPattern1	=	null;
	try	{
		java.lang.reflect.Method	designPattern_getter2	=	null;
		try	{
			java.lang.Class	cl	=	jive.stuffs.JvVariableStuffBeanInfo.getBeanClass();
			java.lang.Class[]	methParams	=	new java.lang.Class[0];
			java.lang.reflect.Method	getter	=	cl.getMethod("getValue",methParams);
			designPattern_getter2 = getter;
		} catch(Throwable throwable1) {
			handleException(throwable1);
			designPattern_getter2 = 
				jive.stuffs.JvVariableStuffBeanInfo.findMethod( jive.stuffs.JvVariableStuffBeanInfo.getBeanClass(), "getValue", 0);
		}
		
		java.lang.reflect.Method	designPattern_setter3	=	null;
		try	{
			java.lang.Class	cl	=	jive.stuffs.JvVariableStuffBeanInfo.getBeanClass();
			java.lang.Class[]	methParams	=	new java.lang.Class[1];
			// Requires setValue(double) for an exact match; if it is missing, findMethod may pick
			// any public one-argument setValue, whichever getMethods lists first.
			methParams[0] = java.lang.Double.TYPE;
			java.lang.reflect.Method	setter	=	cl.getMethod("setValue",methParams);
			designPattern_setter3 = setter;
		} catch(Throwable throwable2) {
			handleException(throwable2);
			designPattern_setter3 = 
				jive.stuffs.JvVariableStuffBeanInfo.findMethod( jive.stuffs.JvVariableStuffBeanInfo.getBeanClass(), "setValue", 1);
		}
		
		designPattern1 =
			new PropertyDescriptor(
				"value",
				designPattern_getter2,
				designPattern_setter3
				);
		
	}
	catch(Throwable throwable3) {
		handleException(throwable3);
		try	{
			designPattern1 =
				new PropertyDescriptor(
					"value",
					jive.stuffs.JvVariableStuffBeanInfo.getBeanClass()
					);
			
		}
		catch(Throwable throwable4) {
			handleException(throwable4);
		}
	}
	try	{
		// Marks the property bound and attaches the double editor and description; a missing
		// editor class leaves the description unset.
		designPattern1.setBound(true);
		designPattern1.setPropertyEditorClass(Class.forName("jive.beans.editors.JvDoubleEditor"));
		designPattern1.setShortDescription("Current value of the variable");
	}
	catch(Throwable throwable) {
		handleException(throwable);
	}
	return designPattern1;
}
}
