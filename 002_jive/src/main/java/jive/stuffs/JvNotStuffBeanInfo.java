/*
 * Describes the bean class loaded by name as jive.stuffs.JvNotStuff to the JavaBeans Introspector.
 * It supplies icons, a display name, four bound properties edited with a string editor, no methods
 * or events, and the superclass's bean info. Each property method first looks up the getter and a
 * String-argument setter exactly, then falls back to findMethod by name and parameter count. If
 * building the descriptor from those accessors fails, it falls back to a descriptor built from
 * naming conventions. All lookups go through getBeanClass, which loads the class once into a
 * static field; caught failures go to handleException, whose body is empty.
 */
package jive.stuffs;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;

public class JvNotStuffBeanInfo extends java.beans.SimpleBeanInfo
{
	/**
	 * Filled on the first call to getBeanClass and reused by every descriptor method afterwards.
	 */
	static Class	jvNotStuffClass;

/*
    get an icon
    @param int iconKind = what kins of icon
*/
public java.awt.Image
getIcon(int iconKind)
{
	// Stays null for any iconKind other than the four BeanInfo constants, and also when
	// SimpleBeanInfo.loadImage cannot find the resource.
	java.awt.Image image = null;

	// Load icons from resources.
	if (iconKind == BeanInfo.ICON_COLOR_16x16) 
	{
		image = loadImage("/jive/stuffs/JvNotStuffColor16.gif");
	}
	
	if (iconKind == BeanInfo.ICON_MONO_16x16) 
	{
		image = loadImage("/jive/stuffs/JvNotStuffMono16.gif");
	}

	if (iconKind == BeanInfo.ICON_COLOR_32x32) 
	{
		image = loadImage("/jive/stuffs/JvNotStuffColor32.gif");
	}

	if (iconKind == BeanInfo.ICON_MONO_32x32) 
	{
		image = loadImage("/jive/stuffs/JvNotStuffMono32.gif");
	}

	return image;
}

/*
    get properties
    @return a array of descriptors
*/
public java.beans.PropertyDescriptor[]
getPropertyDescriptors()
{
    try
    {
        // Array order is the order the properties are offered; an element is null only when both
        // descriptor constructions in its method threw.
        PropertyDescriptor pd[] =
        {
            infoBusNamePropertyDescriptor(),
            inputValuePropertyDescriptor(),
            namePropertyDescriptor(),
            outputValuePropertyDescriptor(),
        };

        return( pd );
    }
    catch( Throwable exception )
    {
        this.handleException( exception );
        return( null );
    }
}

/*
    get method descriptors
    @return a array of descriptors
*/
public java.beans.MethodDescriptor[]
getMethodDescriptors()
{
    try
    {
        // An empty array, unlike null, tells the Introspector to expose no methods rather than
        // fall back to reflection.
        MethodDescriptor md[] =
        {

        };

        return( md );
    }
    catch( Throwable exception )
    {
        this.handleException( exception );
        return( null );
    }
}

/*
    get event set descriptor
    @return a array of event set descriptors
*/
public java.beans.EventSetDescriptor[]
getEventSetDescriptors()
{
    try
    {
        // Empty for the same reason: the bean advertises no event sets, and null would instead
        // make the Introspector search for them.
        EventSetDescriptor esd[] =
        {

        };

        return( esd );
    }
    catch( Throwable exception )
    {
        this.handleException( exception );
        return( null );
    }
}

/*
    get bean descriptor
*/
public BeanDescriptor
getBeanDescriptor()
{
    BeanDescriptor note = null;

    try
    {
        // getBeanClass throws NoClassDefFoundError if the class cannot load; the catch below
        // swallows it and null is returned.
        note = new BeanDescriptor( getBeanClass() );

        note.setDisplayName( "NOT" );

        note.setShortDescription( "Boolean NOT operation stiff" );
    }
    catch( Throwable exception ) {}

    return( note );
}

/*
    get infoBusName property descriptor
*/
public java.beans.PropertyDescriptor
infoBusNamePropertyDescriptor()
{
    PropertyDescriptor pd = null;

    try
    {
        try
        {
            Method getter = null;

            try
            {
                // Exact lookup with no parameters; a NoSuchMethodException here falls through to
                // the search by name and count.
                getter = getBeanClass().getMethod( "getInfoBusName", new Class[0] );
            }
            catch( Throwable exception )
            {
                // fall back to a manual search
                this.handleException( exception );
                getter = findMethod( getBeanClass(), "getInfoBusName", 0 );
            }

            Method setter = null;

            try
            {
                // Exact signature taking a String; if the bean's setter takes another type,
                // findMethod returns the first public one-argument method with this name.
                setter = getBeanClass().getMethod( "setInfoBusName", new Class[] { String.class } );
            }
            catch( Throwable exception )
            {
                this.handleException( exception );
                setter = findMethod( getBeanClass(), "setInfoBusName", 1 );
            }

            // This constructor throws IntrospectionException when getter and setter types
            // disagree, which sends control to the convention-based constructor below.
            pd = new PropertyDescriptor( "infoBusName", getter, setter );
        }
        catch( Throwable exception )
        {
            this.handleException( exception );
            pd = new PropertyDescriptor( "infoBusName", getBeanClass() );
        }

        // Placed after both branches so the flag applies to whichever descriptor was built; if
        // both constructors failed, pd is null, the call throws, and null is returned.
        pd.setBound( true );

    // A ClassNotFoundException here skips setExpert, so the descriptor comes back bound but not
    // marked expert.
    pd.setPropertyEditorClass( Class.forName( "jive.beans.editors.JvStringEditor" ) );
        pd.setExpert( true );
    }
    catch (Throwable exception) {this.handleException( exception );}

    return( pd );
}

/*
    get inputValue property descriptor
*/
public java.beans.PropertyDescriptor
inputValuePropertyDescriptor()
{
    PropertyDescriptor pd = null;

    try
    {
        try
        {
            Method getter = null;

            try
            {
                getter = getBeanClass().getMethod( "getInputValue", new Class[0] );
            }
            catch( Throwable exception )
            {
                // fall back to a manual search
                this.handleException( exception );
                getter = findMethod( getBeanClass(), "getInputValue", 0 );
            }

            Method setter = null;

            try
            {
                // A String parameter is expected here even though the description below names a
                // BOOLEAN type, so the fallback search decides if the bean's setter differs.
                setter = getBeanClass().getMethod( "setInputValue", new Class[] { String.class } );
            }
            catch( Throwable exception )
            {
                this.handleException( exception );
                setter = findMethod( getBeanClass(), "setInputValue", 1 );
            }

            pd = new PropertyDescriptor( "inputValue", getter, setter );
        }
        catch( Throwable exception )
        {
            this.handleException( exception );
            // Uses the default getInputValue/setInputValue naming rules of PropertyDescriptor.
            pd = new PropertyDescriptor( "inputValue", getBeanClass() );
        }

        pd.setBound( true );

    pd.setPropertyEditorClass( Class.forName( "jive.beans.editors.JvStringEditor" ) );
        // The short description is set before setExpert, so an editor-loading failure above leaves
        // both unset.
        pd.setShortDescription( "Input value for input (type : BOOLEAN)" );
        pd.setExpert( true );
    }
    catch (Throwable exception) {this.handleException( exception );}

    return( pd );
}

/*
    get name property descriptor
*/
public java.beans.PropertyDescriptor
namePropertyDescriptor()
{
    PropertyDescriptor pd = null;

    try
    {
        try
        {
            Method getter = null;

            try
            {
                getter = getBeanClass().getMethod( "getName", new Class[0] );
            }
            catch( Throwable exception )
            {
                // fall back to a manual search
                this.handleException( exception );
                getter = findMethod( getBeanClass(), "getName", 0 );
            }

            Method setter = null;

            try
            {
                setter = getBeanClass().getMethod( "setName", new Class[] { String.class } );
            }
            catch( Throwable exception )
            {
                this.handleException( exception );
                setter = findMethod( getBeanClass(), "setName", 1 );
            }

            // Unlike the other three properties, this one is never marked expert, so builder tools
            // show it in ordinary property lists.
            pd = new PropertyDescriptor( "name", getter, setter );
        }
        catch( Throwable exception )
        {
            this.handleException( exception );
            pd = new PropertyDescriptor( "name", getBeanClass() );
        }

        pd.setBound( true );

    pd.setPropertyEditorClass( Class.forName( "jive.beans.editors.JvStringEditor" ) );
    }
    catch (Throwable exception) {this.handleException( exception );}

    return( pd );
}

/*
    get outputValue property descriptor
*/
public java.beans.PropertyDescriptor
outputValuePropertyDescriptor()
{
    PropertyDescriptor pd = null;

    try
    {
        try
        {
            Method getter = null;

            try
            {
                getter = getBeanClass().getMethod( "getOutputValue", new Class[0] );
            }
            catch( Throwable exception )
            {
                // fall back to a manual search
                this.handleException( exception );
                getter = findMethod( getBeanClass(), "getOutputValue", 0 );
            }

            Method setter = null;

            try
            {
                // Same String-argument lookup as the other setters; a bean without a public setter
                // leaves setter null and the descriptor read-only.
                setter = getBeanClass().getMethod( "setOutputValue", new Class[] { String.class } );
            }
            catch( Throwable exception )
            {
                this.handleException( exception );
                setter = findMethod( getBeanClass(), "setOutputValue", 1 );
            }

            pd = new PropertyDescriptor( "outputValue", getter, setter );
        }
        catch( Throwable exception )
        {
            this.handleException( exception );
            pd = new PropertyDescriptor( "outputValue", getBeanClass() );
        }

        pd.setBound( true );

    pd.setPropertyEditorClass( Class.forName( "jive.beans.editors.JvStringEditor" ) );
        pd.setShortDescription( "Output value for result, will be eq. NOT inputValue ( type : BOOLEAN)" );
        pd.setExpert( true );
    }
    catch (Throwable exception) {this.handleException( exception );}

    return( pd );
}

/*
    get additional bean descriptors
    @return a array of descriptors
*/
public java.beans.BeanInfo[]
getAdditionalBeanInfo()
{
    BeanInfo additional[] = null;
    BeanInfo superInfo = null;
    Class    superClass = null;

    // check for superclass
    try
    {
        // getBeanDescriptor returns null when the bean class cannot load; the resulting
        // NullPointerException is caught and null returned.
        superClass = getBeanDescriptor().getBeanClass().getSuperclass();
    }
    catch( Throwable exception ) {return( null );}

    try
    {
        superInfo = java.beans.Introspector.getBeanInfo( superClass );
    }
    catch( java.beans.IntrospectionException exception ) {superInfo = null;}

    // Returning null instead of an empty array tells the Introspector there is no extra bean info
    // to merge.
    if( superInfo != null )
    {
        additional = new BeanInfo[1];
        additional[0] = superInfo;
    }

    return( additional );
}

/*
    handle exception
    @param Throwable exception = exception to handle
*/
private void
handleException( Throwable exception )
{

}

/**
 * Find a method by name and parameter count.
 */
public static java.lang.reflect.Method
findMethod( Class source, String name, int count )
{
    try
    {
        // getMethods lists public methods including inherited ones, in no specified order.
        Method methods[] = source.getMethods();

        for( int index = 0; index < methods.length; index ++ )
        {
            Method method = methods[index];

            // Only the name and the parameter count are compared, so with overloads such as
            // setName(String) and setName(int) whichever is listed first is returned.
            if( method.getParameterTypes().length != count ) continue;
            if( method.getName().equals( name ) ) return( method );
        }
    }
    catch( Throwable exception ) {}

    // Also returned when source is null, because the NullPointerException from getMethods is
    // caught above.
    return( null );
}

/*
	get bean class name
	@return String - class name
*/
public static String
getBeanClassName()
{
	// Returns the same class name that getBeanClass loads, but getBeanClass does not read it from
	// here.
	return "jive.stuffs.JvNotStuff";
}

/*
	get bean class
	@return Class the bean class
*/
public static Class
getBeanClass()
{
	// The class is loaded on the first call only; later calls return the cached value.
	if ( null == jvNotStuffClass )
	{
		try
		{
			jvNotStuffClass = Class.forName( "jive.stuffs.JvNotStuff" );
		}

		catch( ClassNotFoundException exception )
		{
			// Rethrown as an Error, which the catch (Throwable) blocks in the descriptor methods
			// still intercept.
			throw new NoClassDefFoundError( exception.getMessage() );
		}
	}
	return jvNotStuffClass;
}

}
