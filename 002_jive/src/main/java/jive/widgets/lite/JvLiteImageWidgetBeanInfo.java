/*
 * Describes JvLiteImageWidget to bean tools: its display name, icons and ten editable properties.
 * Each property method finds the getter and setter by exact signature first, then by name and
 * parameter count through findMethod, then by the bean naming pattern through the two-argument
 * PropertyDescriptor constructor. handleException does nothing, so every failure is swallowed and
 * a descriptor can come back null or half-configured. The widget and String Class objects are
 * resolved once by name and kept in the static fields. Properties of the superclass are supplied
 * separately through getAdditionalBeanInfo.
 */
package jive.widgets.lite;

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
 *	Bean information for JvLiteImageWidget.
 */
public class JvLiteImageWidgetBeanInfo
	extends SimpleBeanInfo
{
	/**
	 * Filled on first use by getBeanClass or getBeanDescriptor, both of which resolve the widget
	 * class by name only while this is still null.
	 */
	static Class jvLiteImageWidgetClass;
	/**
	 * Filled on first use by the hint, imagePath and name descriptors, which all need String as
	 * their setter's parameter type.
	 */
	static Class stringClass;

	/**
	 *	Get Descriptor of the AutoSize property
	 */
	public PropertyDescriptor autoSizePropertyDescriptor()
	{
		// Stays null only if even the fallback constructor throws, because the outer catch
		// swallows that error and the method still returns aPD.
		PropertyDescriptor aPD = null;
		try
		{
			try
			{
				Method getter = null;
				Method setter = null;

				try
				{
					// An empty parameter list asks getMethod for the no-argument getter.
					Class[] args = {};
					getter = getBeanClass().getMethod("getAutoSize", args);
				}
				catch(Throwable exc)
				{
					handleException(exc);
					// Reached when the exact lookup throws; the fallback matches name and arity
					// only, and it returns null if nothing matches.
					getter = findMethod(getBeanClass(), "getAutoSize", 0);
				}

				// The primitive boolean.class must be used, since getMethod matches
				// setAutoSize(boolean) by its exact parameter types.
				Class type = boolean.class;
				try
				{
					Class[] args = {type};
					setter = getBeanClass().getMethod("setAutoSize", args);
				}
				catch(Throwable exc)
				{
					handleException(exc);
					setter = findMethod(getBeanClass(), "setAutoSize", 1);
				}

				// If this constructor throws, the inner catch builds the descriptor from the class
				// alone, using the isAutoSize/getAutoSize and setAutoSize naming pattern.
				aPD = new PropertyDescriptor("autoSize", getter, setter);
			}
			catch(Throwable exc)
			{
				handleException(exc);
				aPD = new PropertyDescriptor("autoSize", getBeanClass());
			} // end of try-catch

			// Bound is correct here because setAutoSize fires an "autoSize" property change after
			// every call.
			aPD.setBound(true);
			// If the editor class can't be loaded, control jumps to the outer catch, so the short
			// description below is skipped but the descriptor is still returned already marked
			// bound.
			aPD.setPropertyEditorClass(Class.forName("jive.beans.editors.JvBoolEditor"));
			aPD.setShortDescription("auto Size Image");
		}
		catch(Throwable exc)
		{
			handleException(exc);
		}

		return aPD;

	} // autoSizePropertyDescriptor()
	
	/**
	 *	Get descriptor of the Brightness property
	 */
	public PropertyDescriptor brightnessPropertyDescriptor()
	{
		PropertyDescriptor aPD = null;
		try
		{
			try
			{
				Method getter = null;
				Method setter = null;

				try{
					Class[] args = {};
					getter = getBeanClass().getMethod("getBrightness", args);
				}
				catch(Throwable exc){
					handleException(exc);
					getter = findMethod(getBeanClass(), "getBrightness", 0);
				}

				// Must be double.class to match setBrightness(double); any other type sends the
				// lookup to findMethod.
				Class type = double.class;
				try{
					Class[] args = {type};
					setter = getBeanClass().getMethod("setBrightness", args);
				}
				catch(Throwable exc){
					handleException(exc);
					setter = findMethod(getBeanClass(), "setBrightness", 1);
				}

				aPD = new PropertyDescriptor("brightness", getter, setter);
			}
			catch(Throwable exc){
				handleException(exc);
				aPD = new PropertyDescriptor("brightness", getBeanClass());
			} // end of try-catch

			aPD.setBound(true);
			aPD.setPropertyEditorClass(Class.forName("jive.beans.editors.JvDoubleEditor"));
			// The stated range mirrors setBrightness, which returns without change for values
			// below -1.0 or above 1.0.
			aPD.setShortDescription("Brightness of the  image. Must be between -1.0 and 1.0. \n If value is 0.0 then brightness without changes.");
		}
		catch(Throwable exc){
			handleException(exc);
		}

		return aPD;

	} // brightnessPropertyDescriptor()

	/**
	 *	Find Method
	 */
	public static Method findMethod(Class toClass, String name, int paramNum)
	{
		try
		{
			Method[] methods;

			// getMethods lists public methods only, but includes inherited ones, so accessors
			// declared in a superclass are found too.
			methods = toClass.getMethods();

			for(int cnt = 0 ; cnt < methods.length ; cnt++)
			{
				Method currentMethod = methods[cnt];

				// The first method in array order whose arity and name both match wins; getMethods
				// gives no particular order, so overloads of the same arity are picked
				// unpredictably.
				if(currentMethod.getParameterTypes().length == paramNum)
				{
					// if the method's name matches, set it.
					if(currentMethod.getName().equals(name) == true)
					{
						// we have ourselves a method
						return currentMethod;
					}
				}
			}
		}
		catch(Throwable t)
		{
			// There has been an error. This is not a problem. Just return null
		}

		// Reached both when no method matches and when reflection throws inside the loop.
		return null;
	
	} // findMethod(Class, String, int)

	/** getAdditionalBeanInfo() ***************************/
	public BeanInfo[] getAdditionalBeanInfo( )
	{	
		BeanInfo info = null;
		Class superClass = null;

		try {
			// getBeanDescriptor returns null if it failed, and the resulting NullPointerException
			// lands in this catch, which gives no additional info.
			superClass = getBeanDescriptor( ).getBeanClass( ).getSuperclass( );
		}
		catch(Throwable exc) {
			return null;
		}

		try {
			// Supplying the superclass's BeanInfo lets the Introspector add inherited properties
			// to the ones this class lists.
			info = Introspector.getBeanInfo(superClass);
		}
		catch(IntrospectionException exc) {
			// No additional info for the superclass
		}

		// Null tells the Introspector there is no additional info, the same as when introspection
		// failed above.
		if (info != null) {
			return new BeanInfo[] { info };
		}
		else {
			return null;
		}

	} // getAdditionalBeanInfo()

	/** getBeanClass() ***********************************/
	public static Class getBeanClass( )
	{
		// Unlike getBeanDescriptor, this method lets NoClassDefFoundError escape; the descriptor
		// methods survive only because they catch Throwable around each call.
		Class beanClass = jvLiteImageWidgetClass;

		if (beanClass == null)
		{
			try
			{
				beanClass = Class.forName("jive.widgets.lite.JvLiteImageWidget");
			}
			catch (ClassNotFoundException exc)
			{
				throw new NoClassDefFoundError(exc.getMessage( ));
			}

			jvLiteImageWidgetClass = beanClass;
		}

		return beanClass;

	} // getBeanClass()

	/** getBeanClassName( ) *******************************/
	public static String getBeanClassName( )
	{
		// Must stay equal to the name passed to Class.forName in getBeanClass and
		// getBeanDescriptor.
		return "jive.widgets.lite.JvLiteImageWidget";

	} // getBeanClassName()

	/** getBeanDescriptor( ) ******************************/
	public BeanDescriptor getBeanDescriptor( )
	{
		BeanDescriptor bd = null;
	
		try
		{
			// Repeats getBeanClass's lookup, but here a failure is caught by the outer catch and
			// the method returns null instead of throwing.
			Class beanClass = jvLiteImageWidgetClass;

			if (beanClass == null)
			{
				try
				{
					beanClass = Class.forName("jive.widgets.lite.JvLiteImageWidget");
				}
				catch (ClassNotFoundException exc)
				{
					throw new NoClassDefFoundError(exc.getMessage( ));
				}

				jvLiteImageWidgetClass = beanClass;
			}

			bd = new BeanDescriptor(beanClass);

			// Tools show this name in place of the class name.
			bd.setDisplayName("LiteImage");

			bd.setShortDescription("Lite image widget");
		}
		catch(Throwable exc)
		{

		} // end of try-catch

		return bd;

	} // getBeanDescriptor()

	/** getEventSetDescriptors( ) *************************/
	public EventSetDescriptor[] getEventSetDescriptors( )
	{
		try {
			// A non-null empty array states that the bean has no event sets; returning null would
			// make the Introspector analyse the class for them itself.
			return new EventSetDescriptor[] {

			};
		}
		catch(Throwable exc) {
			handleException(exc);
			return null;
		} // end of try-catch

	} // getEventSetDescriptors()

	/** getIcon( ) ****************************************/
	public Image getIcon(int iconType)
	{
		java.awt.Image img = null;

		// The checks are independent, so an iconType matching none of the four constants returns
		// null, which tells the tool there is no icon.
		if (iconType == BeanInfo.ICON_COLOR_16x16) {
			// The leading slash makes loadImage resolve the path from the classpath root rather
			// than from this class's package.
			img = loadImage("/jive/widgets/JvImageWidgetColor16.gif");
		}

		if (iconType == BeanInfo.ICON_MONO_16x16) {
			img = loadImage("/jive/widgets/JvImageWidgetMono16.gif");
		}

		if (iconType == BeanInfo.ICON_COLOR_32x32) {
			img = loadImage("/jive/widgets/JvImageWidgetColor32.gif");
		}

		if (iconType == BeanInfo.ICON_MONO_32x32) {
			img = loadImage("/jive/widgets/JvImageWidgetMono32.gif");
		}

		return img;

	} // getIcon()

	/** getMethodDescriptors( ) ***************************/
	public MethodDescriptor[] getMethodDescriptors( )
	{
		try {
			// An empty array advertises no methods, while null would ask the Introspector to
			// discover them.
			return new MethodDescriptor[] {

			};
		}
		catch(Throwable exc) {
			handleException(exc);
			return null;
		} // end of try-catch

	} // getMethodDescriptors()

	/** getPropertyDescriptors( ) *************************/
	public PropertyDescriptor[] getPropertyDescriptors( )
	{
		try {
			// Built even if some calls returned null, so callers may find null entries; the array
			// itself is null only if building it throws.
			return new PropertyDescriptor[] {
				autoSizePropertyDescriptor(),
				brightnessPropertyDescriptor(),
				heightPropertyDescriptor(),
				hintPropertyDescriptor(),
				imagePathPropertyDescriptor(),
				namePropertyDescriptor(),
				visiblePropertyDescriptor(),
				widthPropertyDescriptor(),
				xPropertyDescriptor(),
				yPropertyDescriptor()
			};
		}
		catch(Throwable exc) {
			handleException(exc);
			return null;
		} // end of try-catch

	} // getPropertyDescriptors()

	/** handleException( ) ********************************/
	private void handleException(Throwable exc)
	{
		// Errors are ignored
	} // handleException(Throwable)

	/**
	 *	Get Descriptor of the Height property
	 */
	public PropertyDescriptor heightPropertyDescriptor()
	{
		// Same three-stage lookup as the other descriptors; here the accessors are getHeight and
		// setHeight(double).
		PropertyDescriptor aPD = null;
		try
		{
			try
			{
				Method getter = null;
				Method setter = null;

				try{
					Class[] args = {};
					getter = getBeanClass().getMethod("getHeight", args);
				}
				catch(Throwable exc){
					handleException(exc);
					getter = findMethod(getBeanClass(), "getHeight", 0);
				}

				// The setter is looked up with a double parameter; if the widget's setHeight takes
				// another type, findMethod picks any one-argument setHeight instead.
				Class type = double.class;
				try{
					Class[] args = {type};
					setter = getBeanClass().getMethod("setHeight", args);
				}
				catch(Throwable exc){
					handleException(exc);
					setter = findMethod(getBeanClass(), "setHeight", 1);
				}

				aPD = new PropertyDescriptor("height", getter, setter);
			}
			catch(Throwable exc){
				handleException(exc);
				aPD = new PropertyDescriptor("height", getBeanClass());
			} // end of try-catch

			aPD.setBound(true);
			aPD.setPropertyEditorClass(Class.forName("jive.beans.editors.JvDoubleEditor"));
		}
		catch(Throwable exc){
			handleException(exc);
		}

		return aPD;

	} // heightPropertyDescriptor()

	/**
	 *	Get Descriptor for hint property
	 */
	public PropertyDescriptor hintPropertyDescriptor()
	{
		PropertyDescriptor aPD = null;
		try
		{
			try
			{
				Method getter = null;
				Method setter = null;

				try
				{
					Class[] args = {};
					getter = getBeanClass().getMethod("getHint", args);
				}
				catch(Throwable exc)
				{
					handleException(exc);
					getter = findMethod(getBeanClass(), "getHint", 0);
				}

				try{
					Class inArray[] = new Class[1];
					// The cached String class is shared with imagePathPropertyDescriptor and
					// namePropertyDescriptor, so only the first of them to run calls
					// Class.forName.
					Class aClass = stringClass;
					if(aClass == null)
					{
						try{
							aClass = Class.forName("java.lang.String");
						}
						catch(ClassNotFoundException exc){
							// This error is caught by the catch just below, which falls back to
							// findMethod rather than ending the call.
							throw new NoClassDefFoundError(exc.getMessage( ));
						}
						stringClass = aClass;
					}
					inArray[0] = aClass;
					setter = getBeanClass().getMethod("setHint", inArray);
				}
				catch(Throwable exc){
					handleException(exc);
					setter = findMethod(getBeanClass(), "setHint", 1);
				}

				aPD = new PropertyDescriptor("hint", getter, setter);
			}
			catch(Throwable exc)
			{
				handleException(exc);
				aPD = new PropertyDescriptor("hint", getBeanClass());
			} // end of try-catch

			aPD.setBound(true);
			aPD.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));
		}
		catch(Throwable exc)
		{
			handleException(exc);
		}

		return aPD;

	} // hintPropertyDescriptor()

	/**
	 *	Get Descriptor of the ImagePath property
	 */
	public PropertyDescriptor imagePathPropertyDescriptor()
	{
		PropertyDescriptor aPD = null;
		try
		{
			try
			{
				Method getter = null;
				Method setter = null;

				try
				{
					Class[] args = {};
					getter = getBeanClass().getMethod("getImagePath", args);
				}
				catch(Throwable exc)
				{
					handleException(exc);
					getter = findMethod(getBeanClass(), "getImagePath", 0);
				}

				// Resolves setImagePath(String); the widget's setImagePath passes the name through
				// parseFileName and resets the cached image, so edits here reload the picture.
				try{
					Class inArray[] = new Class[1];
					Class aClass = stringClass;
					if(aClass == null)
					{
						try{
							aClass = Class.forName("java.lang.String");
						}
						catch(ClassNotFoundException exc){
							throw new NoClassDefFoundError(exc.getMessage( ));
						}
						stringClass = aClass;
					}
					inArray[0] = aClass;
					setter = getBeanClass().getMethod("setImagePath", inArray);
				}
				catch(Throwable exc){
					handleException(exc);
					setter = findMethod(getBeanClass(), "setImagePath", 1);
				}

				aPD = new PropertyDescriptor("imagePath", getter, setter);
			}
			catch(Throwable exc)
			{
				handleException(exc);
				aPD = new PropertyDescriptor("imagePath", getBeanClass());
			} // end of try-catch

			// Bound matches the widget, whose setImagePath fires an "imagePath" property change.
			aPD.setBound(true);
			// A file path editor lets the tool pick the image file rather than type its path.
			aPD.setPropertyEditorClass(Class.forName("jive.beans.editors.JvFilePathEditor"));
		}
		catch(Throwable exc)
		{
			handleException(exc);
		}

		return aPD;

	} // imagePathPropertyDescriptor()

	/**
	 *	Get descriptor of name property
	 */
	public PropertyDescriptor namePropertyDescriptor()
	{
		PropertyDescriptor aPD = null;
		try
		{
			try
			{
				Method getter = null;
				Method setter = null;

				try
				{
					Class[] args = {};
					// Looks up getName, which must be public, because getMethod and findMethod
					// only see public methods.
					getter = getBeanClass().getMethod("getName", args);
				}
				catch(Throwable exc)
				{
					handleException(exc);
					getter = findMethod(getBeanClass(), "getName", 0);
				}

				try{
					Class inArray[] = new Class[1];
					Class aClass = stringClass;
					if(aClass == null)
					{
						try{
							aClass = Class.forName("java.lang.String");
						}
						catch(ClassNotFoundException exc){
							throw new NoClassDefFoundError(exc.getMessage( ));
						}
						stringClass = aClass;
					}
					inArray[0] = aClass;
					setter = getBeanClass().getMethod("setName", inArray);
				}
				catch(Throwable exc){
					handleException(exc);
					setter = findMethod(getBeanClass(), "setName", 1);
				}

				aPD = new PropertyDescriptor("name", getter, setter);
			}
			catch(Throwable exc)
			{
				handleException(exc);
				aPD = new PropertyDescriptor("name", getBeanClass());
			} // end of try-catch

			aPD.setBound(true);
			aPD.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));
		}
		catch(Throwable exc)
		{
			handleException(exc);
		}

		return aPD;

	} // namePropertyDescriptor()

	/**
	 *	Get Descriptor of the Visible property
	 */
	public PropertyDescriptor visiblePropertyDescriptor()
	{
		PropertyDescriptor aPD = null;
		try
		{
			try
			{
				Method getter = null;
				Method setter = null;

				// The getter is found as getVisible, not isVisible, so the bean naming fallback
				// below would only apply if both lookups failed.
				try{
					Class[] args = {};
					getter = getBeanClass().getMethod("getVisible", args);
				}
				catch(Throwable exc){
					handleException(exc);
					getter = findMethod(getBeanClass(), "getVisible", 0);
				}

				// setVisible is looked up with a primitive boolean; the widget's onDraw skips all
				// drawing when getVisible returns false.
				Class type = boolean.class;
				try{
					Class[] args = {type};
					setter = getBeanClass().getMethod("setVisible", args);
				}
				catch(Throwable exc){
					handleException(exc);
					setter = findMethod(getBeanClass(), "setVisible", 1);
				}

				aPD = new PropertyDescriptor("visible", getter, setter);
			}
			catch(Throwable exc){
				handleException(exc);
				aPD = new PropertyDescriptor("visible", getBeanClass());
			} // end of try-catch

			aPD.setBound(true);
			aPD.setPropertyEditorClass(Class.forName("jive.beans.editors.JvBoolEditor"));
		}
		catch(Throwable exc){
			handleException(exc);
		}

		return aPD;

	} // visiblePropertyDescriptor()

	/**
	 * Get Descriptor of the Width property
	 */
	public PropertyDescriptor widthPropertyDescriptor()
	{
		PropertyDescriptor aPD = null;
		try
		{
			try
			{
				Method getter = null;
				Method setter = null;

				// Width uses double getters and setters like height, x and y, matching the
				// double-valued bounds the widget works with.
				try{
					Class[] args = {};
					getter = getBeanClass().getMethod("getWidth", args);
				}
				catch(Throwable exc){
					handleException(exc);
					getter = findMethod(getBeanClass(), "getWidth", 0);
				}

				Class type = double.class;
				try{
					Class[] args = {type};
					setter = getBeanClass().getMethod("setWidth", args);
				}
				catch(Throwable exc){
					handleException(exc);
					setter = findMethod(getBeanClass(), "setWidth", 1);
				}

				aPD = new PropertyDescriptor("width", getter, setter);
			}
			catch(Throwable exc){
				handleException(exc);
				aPD = new PropertyDescriptor("width", getBeanClass());
			} // end of try-catch

			aPD.setBound(true);
			aPD.setPropertyEditorClass(Class.forName("jive.beans.editors.JvDoubleEditor"));
		}
		catch(Throwable exc){
			handleException(exc);
		}

		return aPD;

	} // widthPropertyDescriptor()

	/**
	 *	Get descriptor of X property
	 */
	public PropertyDescriptor xPropertyDescriptor()
	{
		PropertyDescriptor aPD = null;
		try
		{
			try
			{
				Method getter = null;
				Method setter = null;

				try{
					Class[] args = {};
					// The x and y descriptors differ from the width one only in the accessor names
					// and the property name they pass.
					getter = getBeanClass().getMethod("getX", args);
				}
				catch(Throwable exc){
					handleException(exc);
					getter = findMethod(getBeanClass(), "getX", 0);
				}

				Class type = double.class;
				try{
					Class[] args = {type};
					setter = getBeanClass().getMethod("setX", args);
				}
				catch(Throwable exc){
					handleException(exc);
					setter = findMethod(getBeanClass(), "setX", 1);
				}

				aPD = new PropertyDescriptor("x", getter, setter);
			}
			catch(Throwable exc){
				handleException(exc);
				aPD = new PropertyDescriptor("x", getBeanClass());
			} // end of try-catch

			aPD.setBound(true);
			aPD.setPropertyEditorClass(Class.forName("jive.beans.editors.JvDoubleEditor"));
		}
		catch(Throwable exc){
			handleException(exc);
		}

		return aPD;

	} // xPropertyDescriptor()

	/**
	 *	Get Descriptor of the Y property
	 */
	public PropertyDescriptor yPropertyDescriptor()
	{
		PropertyDescriptor aPD = null;
		try
		{
			try
			{
				Method getter = null;
				Method setter = null;

				try{
					Class[] args = {};
					getter = getBeanClass().getMethod("getY", args);
				}
				catch(Throwable exc){
					handleException(exc);
					getter = findMethod(getBeanClass(), "getY", 0);
				}

				Class type = double.class;
				try{
					Class[] args = {type};
					setter = getBeanClass().getMethod("setY", args);
				}
				catch(Throwable exc){
					handleException(exc);
					setter = findMethod(getBeanClass(), "setY", 1);
				}

				// If getY or setY can't be resolved, both lookups give null and the descriptor
				// depends on the constructor's handling of null accessors.
				aPD = new PropertyDescriptor("y", getter, setter);
			}
			catch(Throwable exc){
				handleException(exc);
				aPD = new PropertyDescriptor("y", getBeanClass());
			} // end of try-catch

			aPD.setBound(true);
			aPD.setPropertyEditorClass(Class.forName("jive.beans.editors.JvDoubleEditor"));
		}
		catch(Throwable exc){
			handleException(exc);
		}

		return aPD;

	} // yPropertyDescriptor()

} // JvLiteImageWidgetBeanInfo
