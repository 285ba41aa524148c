/*
 * Describes the rectangle widget to JavaBeans tools through SimpleBeanInfo: a bean descriptor,
 * four icons, empty event and method sets, the superclass BeanInfo, and 18 property descriptors.
 * getPropertyDescriptors calls one builder per property, and every builder follows the same steps.
 * It resolves the getter and setter by exact signature, then falls back to a search by name and
 * arity, then to name-based introspection. It then marks the property bound and attaches an editor
 * class loaded by name. Lazily filled static Class fields are shared by all builders and by
 * getBeanDescriptor. Failures are printed by handleException and never propagate.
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

/**
 * BeanInfo class for JvRectangleWidget. <BR>
 * Describes the bean, its icons and the editable properties
 * together with their property editors.
 */

//______________________________________________________________________________
public class JvRectangleWidgetBeanInfo
extends SimpleBeanInfo
{

   /**
    * Builds the borderInner3D descriptor in three stages, each with its own fallback. The reader
    * is looked up as a public no-arg method; if that fails, findMethod returns any public method
    * of that name with zero parameters, or null. The writer is looked up with a Jv3DStyle
    * parameter, falling back to any one-argument method of that name. The descriptor is then made
    * from the pair; if that fails, it is made from the name alone. Any failure outside these inner
    * catches lands in the outer catch, and the method returns whatever descriptor holds at that
    * point, possibly null.
    */
   public PropertyDescriptor borderInner3DPropertyDescriptor()
   {
      PropertyDescriptor descriptor = null;

      try {
	 Method readerMethod = null;

	 try {
	    Method temp = null;
	    Class[] param = {};
	    // getMethod searches the public methods of the class and its supertypes. It throws
	    // NoSuchMethodException when no exact match exists, which sends control to the catch
	    // below.
	    temp = getBeanClass().getMethod("getBorderInner3D", param);
	    readerMethod = temp;
	    temp = null;
	 }
	 catch (Throwable th) {
	    handleException(th);
	    // The fallback matches only the name and the parameter count, so a getter with the same
	    // name but an unexpected signature is still picked up here.
	    readerMethod = findMethod(getBeanClass(), "getBorderInner3D", 0);
	 }


	 Method writerMethod = null;

	 try {
	    Method temp = null;
	    // The parameter class is loaded once and kept in the static field; later builders reuse
	    // it. If the load fails, the writer lookup falls back to findMethod.
	    Class[] param = { jv3DStyleClass  != null ? jv3DStyleClass :
			      (jv3DStyleClass = Class.forName("jive.awt.Jv3DStyle")) };
	    temp = getBeanClass().getMethod("setBorderInner3D", param);
	    writerMethod = temp;
	    temp = null;
	 }
	 catch (Throwable th) {
	    handleException(th);
	    // findMethod may return null. The descriptor is then created without a writer, unless the
	    // constructor rejects the pair.
	    writerMethod = findMethod(getBeanClass(), "setBorderInner3D", 1);
	 }


	 try {
	    // The PropertyDescriptor constructor checks that the reader and writer fit each other; an
	    // IntrospectionException here leads to the name-only fallback below.
	    descriptor = new PropertyDescriptor ("borderInner3D", 
						 readerMethod, 
						 writerMethod);
	 }
	 catch (Throwable th) {
	    handleException(th);
	    // This constructor derives the accessor names from the property name by capitalising it:
	    // borderInner3D gives getBorderInner3D and setBorderInner3D. If those cannot be found it
	    // throws, the outer catch takes over, and descriptor stays null.
	    descriptor = new PropertyDescriptor("borderInner3D", 
						getBeanClass());
	 }

	 // go on with the rest
	 descriptor.setBound(true);

	 // Class.forName runs before setPropertyEditorClass. If the editor class is missing, neither
	 // the editor nor the short description below is set, but the descriptor, already marked
	 // bound, is still returned.
	 descriptor.setPropertyEditorClass(
	    Class.forName("jive.beans.editors.Jv3DStyleEditor"));
	 descriptor.setShortDescription(
	    "3D style of inner border");
      }
      catch (Throwable th) {
	 // Every error lands here and is only printed. The caller cannot tell a complete descriptor
	 // from a partial one.
	 handleException(th);
      }

      // Returns null only when both constructor attempts failed or an earlier step threw before
      // assignment.
      return descriptor;		
   }


   /**
    * Uses the same resolution steps as borderInner3D, with the outer border accessors and the same
    * Jv3DStyle editor.
    */
   public PropertyDescriptor borderOuter3DPropertyDescriptor()
   {
      PropertyDescriptor descriptor = null;

      try {
	 Method readerMethod = null;

	 try {
	    Method temp = null;
	    Class[] param = {};
	    temp = getBeanClass().getMethod("getBorderOuter3D", param);
	    readerMethod = temp;
	    temp = null;
	 }
	 catch (Throwable th) {
	    handleException(th);
	    readerMethod = findMethod(getBeanClass(), "getBorderOuter3D", 0);
	 }


	 Method writerMethod = null;

	 try {
	    Method temp = null;
	    // Reuses jv3DStyleClass if borderInner3DPropertyDescriptor already loaded it; whichever
	    // builder runs first loads it.
	    Class[] param = { jv3DStyleClass  != null ? jv3DStyleClass :
			      (jv3DStyleClass = Class.forName("jive.awt.Jv3DStyle")) };
	    temp = getBeanClass().getMethod("setBorderOuter3D", param);
	    writerMethod = temp;
	    temp = null;
	 }
	 catch (Throwable th) {
	    handleException(th);
	    writerMethod = findMethod(getBeanClass(), "setBorderOuter3D", 1);
	 }


	 try {
	    descriptor = new PropertyDescriptor ("borderOuter3D", 
						 readerMethod, 
						 writerMethod);
	 }
	 catch (Throwable th) {
	    handleException(th);
	    descriptor = new PropertyDescriptor("borderOuter3D", 
						getBeanClass());
	 }

	 // go on with the rest
	 descriptor.setBound(true);

	 descriptor.setPropertyEditorClass(
	    Class.forName("jive.beans.editors.Jv3DStyleEditor"));
	 descriptor.setShortDescription(
	    "3D Style of outer border");
      }
      catch (Throwable th) {
	 handleException(th);
      }

      return descriptor;		
   }


   /**
    * Width of the border as a double, edited with JvDoubleEditor.
    */
   public PropertyDescriptor borderWidthPropertyDescriptor()
   {
      PropertyDescriptor descriptor = null;

      try {
	 Method readerMethod = null;

	 try {
	    Method temp = null;
	    Class[] param = {};
	    temp = getBeanClass().getMethod("getBorderWidth", param);
	    readerMethod = temp;
	    temp = null;
	 }
	 catch (Throwable th) {
	    handleException(th);
	    readerMethod = findMethod(getBeanClass(), "getBorderWidth", 0);
	 }


	 Method writerMethod = null;

	 try {
	    Method temp = null;
	    // double.class is the primitive type. A setter declared with a boxed Double would not
	    // match here and would only be found through the arity-based fallback.
	    Class[] param = { double.class };
	    temp = getBeanClass().getMethod("setBorderWidth", param);
	    writerMethod = temp;
	    temp = null;
	 }
	 catch (Throwable th) {
	    handleException(th);
	    writerMethod = findMethod(getBeanClass(), "setBorderWidth", 1);
	 }


	 try {
	    descriptor = new PropertyDescriptor ("borderWidth", 
						 readerMethod, 
						 writerMethod);
	 }
	 catch (Throwable th) {
	    handleException(th);
	    descriptor = new PropertyDescriptor("borderWidth", 
						getBeanClass());
	 }

	 // go on with the rest
	 descriptor.setBound(true);

	 // The editor class is looked up by name at run time, so this class compiles without the
	 // editor package.
	 descriptor.setPropertyEditorClass(
	    Class.forName("jive.beans.editors.JvDoubleEditor"));
	 descriptor.setShortDescription(
	    "border Width");
      }
      catch (Throwable th) {
	 handleException(th);
      }

      return descriptor;		
   }


   /**
    * Same steps as the other builders, but the editor comes from the beans2D editors package and a
    * display name is set as well.
    */
   public PropertyDescriptor colorPropertyDescriptor()
   {
      PropertyDescriptor descriptor = null;

      try {
	 Method readerMethod = null;

	 try {
	    Method temp = null;
	    Class[] param = {};
	    temp = getBeanClass().getMethod("getColor", param);
	    readerMethod = temp;
	    temp = null;
	 }
	 catch (Throwable th) {
	    handleException(th);
	    readerMethod = findMethod(getBeanClass(), "getColor", 0);
	 }


	 Method writerMethod = null;

	 try {
	    Method temp = null;
	    // colorClass is shared with fillColorPropertyDescriptor, so java.awt.Color is loaded once
	    // for both setters.
	    Class[] param = { colorClass  != null ? colorClass :
			      (colorClass = Class.forName("java.awt.Color")) };
	    temp = getBeanClass().getMethod("setColor", param);
	    writerMethod = temp;
	    temp = null;
	 }
	 catch (Throwable th) {
	    handleException(th);
	    writerMethod = findMethod(getBeanClass(), "setColor", 1);
	 }


	 try {
	    descriptor = new PropertyDescriptor ("color", 
						 readerMethod, 
						 writerMethod);
	 }
	 catch (Throwable th) {
	    handleException(th);
	    descriptor = new PropertyDescriptor("color", 
						getBeanClass());
	 }

	 // go on with the rest
	 descriptor.setBound(true);

	 descriptor.setPropertyEditorClass(
	    Class.forName("jive.beans2D.editors.JvColorEditor2D"));
	 // Tools show "Color" instead of the name derived from the property name.
	 descriptor.setDisplayName("Color");
	 descriptor.setShortDescription(
	    "Color");

      }
      catch (Throwable th) {
	 handleException(th);
      }

      return descriptor;		
   }


   /**
    * Fill colour of the rectangle, resolved and edited like color and sharing the cached
    * colorClass.
    */
   public PropertyDescriptor fillColorPropertyDescriptor()
   {
      PropertyDescriptor descriptor = null;

      try {
	 Method readerMethod = null;

	 try {
	    Method temp = null;
	    Class[] param = {};
	    temp = getBeanClass().getMethod("getFillColor", param);
	    readerMethod = temp;
	    temp = null;
	 }
	 catch (Throwable th) {
	    handleException(th);
	    readerMethod = findMethod(getBeanClass(), "getFillColor", 0);
	 }


	 Method writerMethod = null;

	 try {
	    Method temp = null;
	    Class[] param = { colorClass  != null ? colorClass :
			      (colorClass = Class.forName("java.awt.Color")) };
	    temp = getBeanClass().getMethod("setFillColor", param);
	    writerMethod = temp;
	    temp = null;
	 }
	 catch (Throwable th) {
	    handleException(th);
	    writerMethod = findMethod(getBeanClass(), "setFillColor", 1);
	 }


	 try {
	    descriptor = new PropertyDescriptor ("fillColor", 
						 readerMethod, 
						 writerMethod);
	 }
	 catch (Throwable th) {
	    handleException(th);
	    descriptor = new PropertyDescriptor("fillColor", 
						getBeanClass());
	 }

	 // go on with the rest
	 descriptor.setBound(true);

	 descriptor.setPropertyEditorClass(
	    Class.forName("jive.beans2D.editors.JvColorEditor2D"));
	 // Display name with a space, shown in tools instead of the property name fillColor.
	 descriptor.setDisplayName("Fill color");
	 descriptor.setShortDescription(
	    "Fill color");

      }
      catch (Throwable th) {
	 handleException(th);
      }

      return descriptor;		
   }


   /**
    * Searches the public methods of the given class via reflection
    * for one with the given name and number of parameters. <BR>
    * Returns null if none is found.
    */

   public static Method findMethod(Class beanClass, String methodName, 
				   int argCount)
   {
      try {
	 // getMethods returns only public methods, including inherited ones, so a non-public accessor
	 // is never found here.
	 Method[] methods = beanClass.getMethods();

	 // The first match in array order is returned. getMethods gives no fixed order, so with two
	 // overloads of equal arity the pick is not determined.
	 for (int i = 0; i < methods.length;i++) {
	    Method method = methods[i];
	    Class[] param = method.getParameterTypes();
	    // Parameter types are not compared: for setX with argCount 1, a setX(double) and a
	    // setX(String) both qualify.
	    if (param.length == argCount &&
		method.getName().equals(methodName)) {
	       // Any exception during the scan, for example a null beanClass, is swallowed and ends in
	       // the null return below.
	       return method;
	    }
	 }
      } catch (Throwable th) {
      }

      // Null tells the caller that no method of that name and arity exists; the builders pass it
      // on as a missing accessor.
      return null;
   }


   /**
    * Gets the explicit BeanInfo objects which this bean
    * provides.
    *
    * The resulting array contains the <code>java.beans.BeanInfo</code>
    * of this bean's superclass, or is null if it cannot be obtained.
    */

   public BeanInfo [] getAdditionalBeanInfo()
   {
      // Lets tools merge in the properties described by the widget's superclass, which this
      // BeanInfo does not list itself.
      BeanInfo superBeanInfo = null;
      Class superClass = null;

      try {
	 // getBeanDescriptor returns null if the bean class cannot be loaded. The resulting
	 // NullPointerException is caught below, and no additional info is returned.
	 superClass = getBeanDescriptor().getBeanClass().getSuperclass();
      }
      catch (Throwable th) {
	 return null;
      }

      try {
	 // Introspector caches results per class, so repeated calls for the same superclass are cheap.
	 superBeanInfo = Introspector.getBeanInfo(superClass);
      }
      catch (IntrospectionException ie) {
	 superBeanInfo = null;
      }

      // A one-element array holds the superclass info; null means nothing to merge.
      if (superBeanInfo != null) {
	 BeanInfo[] retval = new BeanInfo[1];
	 retval[0] = superBeanInfo;
	 return retval;
      }

      return null;
   }


   /**
    * This method returns class for referenced Bean.
    * @return Class javaBeanClass The class for bean class.
    */

   public static Class getBeanClass()
   {
      // Lazily loads and caches the bean class in the static field that getBeanDescriptor also
      // fills. A second call returns the cached Class without loading again.
      if (rectangleWidgetClass == null) {
	 try {
	    rectangleWidgetClass = Class.forName(getBeanClassName());
	 }
	 catch (ClassNotFoundException e) {
	    // The checked exception is turned into an Error. Builders catch it as Throwable, but
	    // callers outside this class see it unchecked.
	    throw new NoClassDefFoundError(e.getMessage());
	 }
      }
      return rectangleWidgetClass;
   }


   /**
    * This method returns a class name for referenced Bean.
    * @return String The class name for bean class.
    */

   public static String getBeanClassName()
   {
      // Fully qualified name loaded by getBeanClass.
      return "jive.widgets.JvRectangleWidget";
   }


   /**
    * Gets the bean's <code>BeanDescriptor</code>.
    *
    * @return BeanDescriptor with display name and short description
    * of this bean, or null if it cannot be created.
    */

   public BeanDescriptor getBeanDescriptor()
   {
      BeanDescriptor beanDescriptor = null;

      try {

	 // Uses the cached rectangleWidgetClass if present, otherwise loads it and stores it for
	 // getBeanClass. On failure it returns null silently, without calling handleException.
	 beanDescriptor = (BeanDescriptor) new
	 BeanDescriptor
	 (rectangleWidgetClass  != null ? rectangleWidgetClass  :
	  (rectangleWidgetClass = Class.forName("jive.widgets.JvRectangleWidget")));

	 // Name and tooltip text that builder tools show for the bean.
	 beanDescriptor.setDisplayName("Rectangle");
	 beanDescriptor.setShortDescription("Rectangle widget");
      }
      catch (Throwable th) {
      }

      return beanDescriptor;
   }


   /**
    * Gets the event sets of this bean.
    *
    * This implementation returns an empty array.
    */

   public EventSetDescriptor[] getEventSetDescriptors()
   {
      try {
	 // In the JavaBeans API an empty array states that the bean exposes no event sets, whereas
	 // null would ask the Introspector to discover them itself.
	 EventSetDescriptor[] retval = { 
	 };

	 return retval;
      }
      catch(Throwable th) {
	 handleException(th);
      }

      return null;
   }


   /**
    * Returns the icon for the Color and Mono versions of the widget,
    * or null for an unknown icon type.
    */

   public Image getIcon(int iconType)
   {

      Image image = null;

      // loadImage resolves the path as a resource relative to this class; the leading slash makes
      // it absolute on the class path. It returns null when the resource is missing.
      if (iconType == ICON_COLOR_16x16) 
	 image = loadImage("/jive/widgets/JvRectangleWidgetColor16.gif");

      if (iconType == ICON_MONO_16x16) 
	 image = loadImage("/jive/widgets/JvRectangleWidgetMono16.gif");

      if (iconType == ICON_COLOR_32x32) 
	 image = loadImage("/jive/widgets/JvRectangleWidgetColor32.gif");

      if (iconType == ICON_MONO_32x32) 
	 image = loadImage("/jive/widgets/JvRectangleWidgetMono32.gif");

      // Null for any icon type other than the four constants, or when the image could not be
      // loaded.
      return image;
   }


   /** 
    * Gets the method descriptors of this bean.
    *
    * This implementation returns an empty array.
    */

   public MethodDescriptor[] getMethodDescriptors() {
      try { 
	 // Empty array, not null, so automatic analysis does not add the bean's public methods as
	 // method descriptors.
	 MethodDescriptor[] retval = { 
	 };

	 return retval; 
      }
      catch(Throwable th) { 
	 handleException(th); 
      }
      return null;	
   }


   /**
    * Gets properties of bean.
    *
    * This implementation returns a descriptor for each property
    * defined by a set/get method pair.
    *
    * @return PropertyDescriptor objects for the public bean properties
    */

   public PropertyDescriptor[] getPropertyDescriptors()
   {
      try {
	 // The builders run in this order and their results keep it. An element is null when its
	 // builder ends without a descriptor, so the array always has 18 slots.
	 PropertyDescriptor[] retval = {
	    borderInner3DPropertyDescriptor(), 
	    borderOuter3DPropertyDescriptor(), 
	    borderWidthPropertyDescriptor(), 
	    colorPropertyDescriptor(), 
	    fillColorPropertyDescriptor(), 
	    heightPropertyDescriptor(), 
	    hintPropertyDescriptor(), 
	    infoBusNamePropertyDescriptor(), 
	    inputCenterPropertyDescriptor(), 
	    linkURLPropertyDescriptor(), 
	    namePropertyDescriptor(), 
	    outputMouseClickPropertyDescriptor(), 
	    roundedPropertyDescriptor(), 
	    roundFactorPropertyDescriptor(), 
	    visiblePropertyDescriptor(), 
	    widthPropertyDescriptor(), 
	    xPropertyDescriptor(), 
	    yPropertyDescriptor(), 
	 };

	 return retval;
      }
      catch(Throwable th) {
	 // Reached only if building the array itself throws, since each builder catches its own
	 // errors; the method then returns null.
	 handleException(th);
      }

      return null;

   }



   //___________________________________________________________________________
   // Private section

   /**
    * Prints exceptions caught while building the bean information.
    */
   private void handleException(Throwable th)
   {
      // Output goes to standard output, not to a logger or System.err. Each failure prints this
      // banner followed by the stack trace.
      System.out.println("--------- UNCAUGHT EXCEPTION JvRectangleWidgetBeanInfo---------");
      th.printStackTrace(System.out);
   }


   //___________________________________________________________________________
   // Cached classes

   static Class jv3DStyleClass;

   /**
    * Filled on first use by colorPropertyDescriptor or fillColorPropertyDescriptor and never
    * cleared.
    */
   static Class colorClass;

   /**
    * Shared by the String setters (hint, infoBusName, inputCenter, linkURL, name,
    * outputMouseClick); the first of these to run loads java.lang.String.
    */
   static Class stringClass;

   /**
    * Holds the widget class once getBeanClass or getBeanDescriptor has loaded it.
    */
   static Class rectangleWidgetClass;


   /**
    * @return PropertyDescriptor for property Height
    */

   public PropertyDescriptor heightPropertyDescriptor()
   {
      PropertyDescriptor descriptor = null;

      try {
	 Method readerMethod = null;

	 try {
	    Method temp = null;
	    Class[] param = {};
	    temp = getBeanClass().getMethod("getHeight", param);
	    readerMethod = temp;
	    temp = null;
	 }
	 catch (Throwable th) {
	    handleException(th);
	    readerMethod = findMethod(getBeanClass(), "getHeight", 0);
	 }


	 Method writerMethod = null;

	 try {
	    Method temp = null;
	    // Geometry properties height, width, x and y all use primitive double setters and
	    // JvDoubleEditor.
	    Class[] param = { double.class };
	    temp = getBeanClass().getMethod("setHeight", param);
	    writerMethod = temp;
	    temp = null;
	 }
	 catch (Throwable th) {
	    handleException(th);
	    writerMethod = findMethod(getBeanClass(), "setHeight", 1);
	 }


	 try {
	    descriptor = new PropertyDescriptor ("height", 
						 readerMethod, 
						 writerMethod);
	 }
	 catch (Throwable th) {
	    handleException(th);
	    descriptor = new PropertyDescriptor("height", 
						getBeanClass());
	 }

	 // go on with the rest
	 descriptor.setBound(true);

	 // No short description is set, so tools fall back to the default one, which is the display
	 // name.
	 descriptor.setPropertyEditorClass(
	    Class.forName("jive.beans.editors.JvDoubleEditor"));

      }
      catch (Throwable th) {
	 handleException(th);
      }

      return descriptor;		
   }


   /**
    * @return PropertyDescriptor for property Hint
    */

   public PropertyDescriptor hintPropertyDescriptor()
   {
      PropertyDescriptor descriptor = null;

      try {
	 Method readerMethod = null;

	 try {
	    Method temp = null;
	    Class[] param = {};
	    temp = getBeanClass().getMethod("getHint", param);
	    readerMethod = temp;
	    temp = null;
	 }
	 catch (Throwable th) {
	    handleException(th);
	    readerMethod = findMethod(getBeanClass(), "getHint", 0);
	 }


	 Method writerMethod = null;

	 try {
	    Method temp = null;
	    // Same lazy load of String as the other String-valued builders; only the first caller pays
	    // for Class.forName.
	    Class[] param = { stringClass  != null ? stringClass  :
			      (stringClass = Class.forName("java.lang.String")) };
	    temp = getBeanClass().getMethod("setHint", param);
	    writerMethod = temp;
	    temp = null;
	 }
	 catch (Throwable th) {
	    handleException(th);
	    writerMethod = findMethod(getBeanClass(), "setHint", 1);
	 }


	 try {
	    descriptor = new PropertyDescriptor ("hint", 
						 readerMethod, 
						 writerMethod);
	 }
	 catch (Throwable th) {
	    handleException(th);
	    descriptor = new PropertyDescriptor("hint", 
						getBeanClass());
	 }

	 // go on with the rest
	 descriptor.setBound(true);

	 descriptor.setPropertyEditorClass(
	    Class.forName("jive.beans.editors.JvStringEditor"));

      }
      catch (Throwable th) {
	 handleException(th);
      }

      return descriptor;		
   }


   /**
    * @return PropertyDescriptor for property InfoBusName
    */

   public PropertyDescriptor infoBusNamePropertyDescriptor()
   {
      PropertyDescriptor descriptor = null;

      try {
	 Method readerMethod = null;

	 try {
	    Method temp = null;
	    Class[] param = {};
	    temp = getBeanClass().getMethod("getInfoBusName", param);
	    readerMethod = temp;
	    temp = null;
	 }
	 catch (Throwable th) {
	    handleException(th);
	    readerMethod = findMethod(getBeanClass(), "getInfoBusName", 0);
	 }


	 Method writerMethod = null;

	 try {
	    Method temp = null;
	    Class[] param = { stringClass  != null ? stringClass  :
			      (stringClass = Class.forName("java.lang.String")) };
	    temp = getBeanClass().getMethod("setInfoBusName", param);
	    writerMethod = temp;
	    temp = null;
	 }
	 catch (Throwable th) {
	    handleException(th);
	    writerMethod = findMethod(getBeanClass(), "setInfoBusName", 1);
	 }


	 try {
	    descriptor = new PropertyDescriptor ("infoBusName", 
						 readerMethod, 
						 writerMethod);
	 }
	 catch (Throwable th) {
	    handleException(th);
	    descriptor = new PropertyDescriptor("infoBusName", 
						getBeanClass());
	 }

	 // go on with the rest
	 descriptor.setBound(true);

	 descriptor.setPropertyEditorClass(
	    Class.forName("jive.beans.editors.JvStringEditor"));
	 // Expert properties are shown by tools only in an advanced view; infoBusName, inputCenter and
	 // outputMouseClick are the three flagged this way.
	 descriptor.setExpert(true);

      }
      catch (Throwable th) {
	 handleException(th);
      }

      return descriptor;		
   }


   /**
    * @return PropertyDescriptor for property InputCenter
    */

   public PropertyDescriptor inputCenterPropertyDescriptor()
   {
      PropertyDescriptor descriptor = null;

      try {
	 Method readerMethod = null;

	 try {
	    Method temp = null;
	    Class[] param = {};
	    temp = getBeanClass().getMethod("getInputCenter", param);
	    readerMethod = temp;
	    temp = null;
	 }
	 catch (Throwable th) {
	    handleException(th);
	    readerMethod = findMethod(getBeanClass(), "getInputCenter", 0);
	 }


	 Method writerMethod = null;

	 try {
	    Method temp = null;
	    Class[] param = { stringClass  != null ? stringClass  :
			      (stringClass = Class.forName("java.lang.String")) };
	    temp = getBeanClass().getMethod("setInputCenter", param);
	    writerMethod = temp;
	    temp = null;
	 }
	 catch (Throwable th) {
	    handleException(th);
	    writerMethod = findMethod(getBeanClass(), "setInputCenter", 1);
	 }


	 try {
	    descriptor = new PropertyDescriptor ("inputCenter", 
						 readerMethod, 
						 writerMethod);
	 }
	 catch (Throwable th) {
	    handleException(th);
	    descriptor = new PropertyDescriptor("inputCenter", 
						getBeanClass());
	 }

	 // go on with the rest
	 descriptor.setBound(true);

	 descriptor.setPropertyEditorClass(
	    Class.forName("jive.beans.editors.JvStringEditor"));
	 // The value is edited as a plain string, although the text names a POINT type.
	 descriptor.setShortDescription(
	    "input value of center point (type : POINT)");
	 descriptor.setExpert(true);

      }
      catch (Throwable th) {
	 handleException(th);
      }

      return descriptor;		
   }


   /**
    * @return PropertyDescriptor for property LinkURL
    */

   public PropertyDescriptor linkURLPropertyDescriptor()
   {
      PropertyDescriptor descriptor = null;

      try {
	 Method readerMethod = null;

	 try {
	    Method temp = null;
	    Class[] param = {};
	    temp = getBeanClass().getMethod("getLinkURL", param);
	    readerMethod = temp;
	    temp = null;
	 }
	 catch (Throwable th) {
	    handleException(th);
	    readerMethod = findMethod(getBeanClass(), "getLinkURL", 0);
	 }


	 Method writerMethod = null;

	 try {
	    Method temp = null;
	    Class[] param = { stringClass  != null ? stringClass  :
			      (stringClass = Class.forName("java.lang.String")) };
	    temp = getBeanClass().getMethod("setLinkURL", param);
	    writerMethod = temp;
	    temp = null;
	 }
	 catch (Throwable th) {
	    handleException(th);
	    writerMethod = findMethod(getBeanClass(), "setLinkURL", 1);
	 }


	 try {
	    descriptor = new PropertyDescriptor ("linkURL", 
						 readerMethod, 
						 writerMethod);
	 }
	 catch (Throwable th) {
	    handleException(th);
	    descriptor = new PropertyDescriptor("linkURL", 
						getBeanClass());
	 }

	 // go on with the rest
	 descriptor.setBound(true);

	 // linkURL is the only property that uses JvFilePathEditor.
	 descriptor.setPropertyEditorClass(
	    Class.forName("jive.beans.editors.JvFilePathEditor"));
	 descriptor.setShortDescription(
	    "URL of linked page");

      }
      catch (Throwable th) {
	 handleException(th);
      }

      return descriptor;		
   }


   /**
    * @return PropertyDescriptor for property Name
    */

   public PropertyDescriptor namePropertyDescriptor()
   {
      PropertyDescriptor descriptor = null;

      try {
	 Method readerMethod = null;

	 try {
	    Method temp = null;
	    Class[] param = {};
	    // This property's accessors are getName and setName on the widget.
	    temp = getBeanClass().getMethod("getName", param);
	    readerMethod = temp;
	    temp = null;
	 }
	 catch (Throwable th) {
	    handleException(th);
	    readerMethod = findMethod(getBeanClass(), "getName", 0);
	 }


	 Method writerMethod = null;

	 try {
	    Method temp = null;
	    Class[] param = { stringClass  != null ? stringClass  :
			      (stringClass = Class.forName("java.lang.String")) };
	    temp = getBeanClass().getMethod("setName", param);
	    writerMethod = temp;
	    temp = null;
	 }
	 catch (Throwable th) {
	    handleException(th);
	    writerMethod = findMethod(getBeanClass(), "setName", 1);
	 }


	 try {
	    descriptor = new PropertyDescriptor ("name", 
						 readerMethod, 
						 writerMethod);
	 }
	 catch (Throwable th) {
	    handleException(th);
	    descriptor = new PropertyDescriptor("name", 
						getBeanClass());
	 }

	 // go on with the rest
	 descriptor.setBound(true);

	 descriptor.setPropertyEditorClass(
	    Class.forName("jive.beans.editors.JvStringEditor"));

      }
      catch (Throwable th) {
	 handleException(th);
      }

      return descriptor;		
   }


   /**
    * @return PropertyDescriptor for property OutputMouseClick
    */

   public PropertyDescriptor outputMouseClickPropertyDescriptor()
   {
      PropertyDescriptor descriptor = null;

      try {
	 Method readerMethod = null;

	 try {
	    Method temp = null;
	    Class[] param = {};
	    temp = getBeanClass().getMethod("getOutputMouseClick", param);
	    readerMethod = temp;
	    temp = null;
	 }
	 catch (Throwable th) {
	    handleException(th);
	    readerMethod = findMethod(getBeanClass(), "getOutputMouseClick", 0);
	 }


	 Method writerMethod = null;

	 try {
	    Method temp = null;
	    Class[] param = { stringClass  != null ? stringClass  :
			      (stringClass = Class.forName("java.lang.String")) };
	    temp = getBeanClass().getMethod("setOutputMouseClick", param);
	    writerMethod = temp;
	    temp = null;
	 }
	 catch (Throwable th) {
	    handleException(th);
	    writerMethod = findMethod(getBeanClass(), "setOutputMouseClick", 1);
	 }


	 try {
	    descriptor = new PropertyDescriptor ("outputMouseClick", 
						 readerMethod, 
						 writerMethod);
	 }
	 catch (Throwable th) {
	    handleException(th);
	    descriptor = new PropertyDescriptor("outputMouseClick", 
						getBeanClass());
	 }

	 // go on with the rest
	 descriptor.setBound(true);

	 descriptor.setPropertyEditorClass(
	    Class.forName("jive.beans.editors.JvStringEditor"));
	 descriptor.setShortDescription(
	    "output value for MouseClick event (type : BOOLEAN)");
	 // Like inputCenter, the value is a string in the editor even though the description names a
	 // BOOLEAN type.
	 descriptor.setExpert(true);

      }
      catch (Throwable th) {
	 handleException(th);
      }

      return descriptor;		
   }


   /**
    * @return PropertyDescriptor for property Rounded
    */

   public PropertyDescriptor roundedPropertyDescriptor()
   {
      PropertyDescriptor descriptor = null;

      try {
	 Method readerMethod = null;

	 try {
	    Method temp = null;
	    Class[] param = {};
	    temp = getBeanClass().getMethod("getRounded", param);
	    readerMethod = temp;
	    temp = null;
	 }
	 catch (Throwable th) {
	    handleException(th);
	    readerMethod = findMethod(getBeanClass(), "getRounded", 0);
	 }


	 Method writerMethod = null;

	 try {
	    Method temp = null;
	    // Primitive boolean parameter. In the name-only fallback, introspection first tries
	    // isRounded and then getRounded as the reader.
	    Class[] param = { boolean.class };
	    temp = getBeanClass().getMethod("setRounded", param);
	    writerMethod = temp;
	    temp = null;
	 }
	 catch (Throwable th) {
	    handleException(th);
	    writerMethod = findMethod(getBeanClass(), "setRounded", 1);
	 }


	 try {
	    descriptor = new PropertyDescriptor ("rounded", 
						 readerMethod, 
						 writerMethod);
	 }
	 catch (Throwable th) {
	    handleException(th);
	    descriptor = new PropertyDescriptor("rounded", 
						getBeanClass());
	 }

	 // go on with the rest
	 descriptor.setBound(true);

	 descriptor.setPropertyEditorClass(
	    Class.forName("jive.beans.editors.JvBoolEditor"));
	 descriptor.setShortDescription(
	    "Rounded / not rounded rectangle");

      }
      catch (Throwable th) {
	 handleException(th);
      }

      return descriptor;		
   }


   /**
    * @return PropertyDescriptor for property RoundFactor
    */

   public PropertyDescriptor roundFactorPropertyDescriptor()
   {
      PropertyDescriptor descriptor = null;

      try {
	 Method readerMethod = null;

	 try {
	    Method temp = null;
	    Class[] param = {};
	    temp = getBeanClass().getMethod("getRoundFactor", param);
	    readerMethod = temp;
	    temp = null;
	 }
	 catch (Throwable th) {
	    handleException(th);
	    readerMethod = findMethod(getBeanClass(), "getRoundFactor", 0);
	 }


	 Method writerMethod = null;

	 try {
	    Method temp = null;
	    Class[] param = { double.class };
	    temp = getBeanClass().getMethod("setRoundFactor", param);
	    writerMethod = temp;
	    temp = null;
	 }
	 catch (Throwable th) {
	    handleException(th);
	    writerMethod = findMethod(getBeanClass(), "setRoundFactor", 1);
	 }


	 try {
	    descriptor = new PropertyDescriptor ("roundFactor", 
						 readerMethod, 
						 writerMethod);
	 }
	 catch (Throwable th) {
	    handleException(th);
	    descriptor = new PropertyDescriptor("roundFactor", 
						getBeanClass());
	 }

	 // go on with the rest
	 descriptor.setBound(true);

	 descriptor.setPropertyEditorClass(
	    Class.forName("jive.beans.editors.JvDoubleEditor"));
	 // The arc length is kept as a double and edited with JvDoubleEditor.
	 descriptor.setShortDescription(
	    "Acr length for rounded rectangle");

      }
      catch (Throwable th) {
	 handleException(th);
      }

      return descriptor;		
   }


   /**
    * @return PropertyDescriptor for property Visible
    */

   public PropertyDescriptor visiblePropertyDescriptor()
   {
      PropertyDescriptor descriptor = null;

      try {
	 Method readerMethod = null;

	 try {
	    Method temp = null;
	    Class[] param = {};
	    // The reader is resolved as getVisible; in the name-only fallback, an isVisible method
	    // would be tried first.
	    temp = getBeanClass().getMethod("getVisible", param);
	    readerMethod = temp;
	    temp = null;
	 }
	 catch (Throwable th) {
	    handleException(th);
	    readerMethod = findMethod(getBeanClass(), "getVisible", 0);
	 }


	 Method writerMethod = null;

	 try {
	    Method temp = null;
	    Class[] param = { boolean.class };
	    temp = getBeanClass().getMethod("setVisible", param);
	    writerMethod = temp;
	    temp = null;
	 }
	 catch (Throwable th) {
	    handleException(th);
	    writerMethod = findMethod(getBeanClass(), "setVisible", 1);
	 }


	 try {
	    descriptor = new PropertyDescriptor ("visible", 
						 readerMethod, 
						 writerMethod);
	 }
	 catch (Throwable th) {
	    handleException(th);
	    descriptor = new PropertyDescriptor("visible", 
						getBeanClass());
	 }

	 // go on with the rest
	 descriptor.setBound(true);

	 descriptor.setPropertyEditorClass(
	    Class.forName("jive.beans.editors.JvBoolEditor"));

      }
      catch (Throwable th) {
	 handleException(th);
      }

      return descriptor;		
   }


   /**
    * @return PropertyDescriptor for property Width
    */

   public PropertyDescriptor widthPropertyDescriptor()
   {
      PropertyDescriptor descriptor = null;

      try {
	 Method readerMethod = null;

	 try {
	    Method temp = null;
	    Class[] param = {};
	    // Widths are read through getWidth, with the matching setter taking a primitive double.
	    temp = getBeanClass().getMethod("getWidth", param);
	    readerMethod = temp;
	    temp = null;
	 }
	 catch (Throwable th) {
	    handleException(th);
	    readerMethod = findMethod(getBeanClass(), "getWidth", 0);
	 }


	 Method writerMethod = null;

	 try {
	    Method temp = null;
	    Class[] param = { double.class };
	    temp = getBeanClass().getMethod("setWidth", param);
	    writerMethod = temp;
	    temp = null;
	 }
	 catch (Throwable th) {
	    handleException(th);
	    writerMethod = findMethod(getBeanClass(), "setWidth", 1);
	 }


	 try {
	    descriptor = new PropertyDescriptor ("width", 
						 readerMethod, 
						 writerMethod);
	 }
	 catch (Throwable th) {
	    handleException(th);
	    descriptor = new PropertyDescriptor("width", 
						getBeanClass());
	 }

	 // go on with the rest
	 descriptor.setBound(true);

	 descriptor.setPropertyEditorClass(
	    Class.forName("jive.beans.editors.JvDoubleEditor"));

      }
      catch (Throwable th) {
	 handleException(th);
      }

      return descriptor;		
   }


   /**
    * @return PropertyDescriptor for property X
    */

   public PropertyDescriptor xPropertyDescriptor()
   {
      PropertyDescriptor descriptor = null;

      try {
	 Method readerMethod = null;

	 try {
	    Method temp = null;
	    Class[] param = {};
	    // A one-letter property name capitalises to X, so the accessors are getX and setX.
	    temp = getBeanClass().getMethod("getX", param);
	    readerMethod = temp;
	    temp = null;
	 }
	 catch (Throwable th) {
	    handleException(th);
	    readerMethod = findMethod(getBeanClass(), "getX", 0);
	 }


	 Method writerMethod = null;

	 try {
	    Method temp = null;
	    Class[] param = { double.class };
	    temp = getBeanClass().getMethod("setX", param);
	    writerMethod = temp;
	    temp = null;
	 }
	 catch (Throwable th) {
	    handleException(th);
	    writerMethod = findMethod(getBeanClass(), "setX", 1);
	 }


	 try {
	    descriptor = new PropertyDescriptor ("x", 
						 readerMethod, 
						 writerMethod);
	 }
	 catch (Throwable th) {
	    handleException(th);
	    descriptor = new PropertyDescriptor("x", 
						getBeanClass());
	 }

	 // go on with the rest
	 descriptor.setBound(true);

	 descriptor.setPropertyEditorClass(
	    Class.forName("jive.beans.editors.JvDoubleEditor"));

      }
      catch (Throwable th) {
	 handleException(th);
      }

      return descriptor;		
   }


   /**
    * @return PropertyDescriptor for property Y
    */

   public PropertyDescriptor yPropertyDescriptor()
   {
      PropertyDescriptor descriptor = null;

      try {
	 Method readerMethod = null;

	 try {
	    Method temp = null;
	    Class[] param = {};
	    // Resolved like x: getY and setY(double), with JvDoubleEditor as the editor.
	    temp = getBeanClass().getMethod("getY", param);
	    readerMethod = temp;
	    temp = null;
	 }
	 catch (Throwable th) {
	    handleException(th);
	    readerMethod = findMethod(getBeanClass(), "getY", 0);
	 }


	 Method writerMethod = null;

	 try {
	    Method temp = null;
	    Class[] param = { double.class };
	    temp = getBeanClass().getMethod("setY", param);
	    writerMethod = temp;
	    temp = null;
	 }
	 catch (Throwable th) {
	    handleException(th);
	    writerMethod = findMethod(getBeanClass(), "setY", 1);
	 }


	 try {
	    descriptor = new PropertyDescriptor ("y", 
						 readerMethod, 
						 writerMethod);
	 }
	 catch (Throwable th) {
	    handleException(th);
	    descriptor = new PropertyDescriptor("y", 
						getBeanClass());
	 }

	 // go on with the rest
	 descriptor.setBound(true);

	 // This is the last builder listed in getPropertyDescriptors, so its result fills the final
	 // slot of the array.
	 descriptor.setPropertyEditorClass(
	    Class.forName("jive.beans.editors.JvDoubleEditor"));

      }
      catch (Throwable th) {
	 handleException(th);
      }

      return descriptor;		
   }


}
