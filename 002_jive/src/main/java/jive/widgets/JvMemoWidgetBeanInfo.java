/*
 * Describes the memo widget class to JavaBeans builder tools: its display name, icons, an explicit
 * list of eighteen properties, an empty event and method set, and the bean info of its superclass.
 * Builder tools or Introspector call getPropertyDescriptors, which calls one factory method per
 * property. Each factory looks up the getter and setter by exact signature, falls back to
 * findMethod by name and parameter count, and then to PropertyDescriptor's own naming-convention
 * lookup. Every failure is passed to handleException, which ignores it, so a property that cannot
 * be resolved comes back null instead of throwing. The Class objects involved are resolved lazily
 * and cached in static fields shared by all instances.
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
 * Extends SimpleBeanInfo so that any BeanInfo query not overridden here returns the "no explicit
 * information" default, and so that loadImage is available for getIcon.
 */
public class JvMemoWidgetBeanInfo extends SimpleBeanInfo {

    /**
     * Class objects cached by the lazy "field != null ? field : (field = classForName(...))"
     * expressions below; each is resolved on first use and reused by every later call, in this
     * instance or any other. colorClass serves both color and fillColor, and stringClass serves
     * every String-typed setter.
     */
    static Class memoWidgetClass, colorClass, fontClass,
                    stringClass, alignmentClass;
    
    // Loads a class by name, reporting a missing class as NoClassDefFoundError.
    private static Class classForName(String name) {
        try {
            return Class.forName(name);
        }
        catch (ClassNotFoundException e) {
            // NoClassDefFoundError is unchecked, so the caching ternaries can call this inside
            // expressions without declaring a checked exception. Every property factory and
            // getBeanDescriptor catch Throwable around it, but getBeanClass has no catch of its
            // own and passes the error to its caller.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    
    /**
     * Builds the bound "alignment" property, whose setter takes a jive.awt.JvAlignment. It returns
     * null only if every descriptor constructor fails, and otherwise returns a descriptor that may
     * lack its editor and description when the editor class cannot be loaded.
     */
    public PropertyDescriptor alignmentPropertyDescriptor() {
        PropertyDescriptor pd = null;
        try {
            try {
                Method get = null;
                try {
                    java.lang.Class[] args = {};
                    // First attempt is an exact public lookup with no parameters, which throws
                    // NoSuchMethodException when the widget has no public getAlignment().
                    get = getBeanClass().getMethod("getAlignment", args);
                }
                catch (Throwable t) {
                    handleException(t);
                    // The fallback accepts any public zero-argument method with this name and may
                    // still yield null, leaving the PropertyDescriptor constructor to reject it.
                    get = findMethod(getBeanClass(), "getAlignment", 0);
                }
                Method set = null;
                try {
                    // The parameter type is resolved here rather than at class load, so a missing
                    // JvAlignment only makes this lookup fail, and the catch below then tries
                    // findMethod.
                    java.lang.Class[] args = {
                        (alignmentClass != null) ? alignmentClass :
                            (alignmentClass = 
                                 classForName("jive.awt.JvAlignment"))
                    };
                    set = getBeanClass().getMethod("setAlignment", args);
                }
                catch (Throwable t) {
                    handleException(t);
                    // Example: if the widget declared setAlignment(int) instead, the exact lookup
                    // fails, and this returns whichever one-argument setAlignment getMethods lists
                    // first.
                    set = findMethod(getBeanClass(), "setAlignment", 1);
                }
                // The constructor checks the pair: a null getter and setter, or a getter return
                // type that does not match the setter parameter, throws IntrospectionException,
                // which sends control to the convention-based fallback.
                pd = new PropertyDescriptor("alignment", get, set);
            }
            catch (Throwable t) {
                handleException(t);
                // Second fallback: the bean class is introspected for isAlignment/getAlignment and
                // setAlignment by the standard naming rule. If this throws too, pd stays null, the
                // setBound call below fails with NullPointerException, and the outer catch returns
                // null.
                pd = new PropertyDescriptor("alignment", getBeanClass());
            }
            // Marks the property as firing PropertyChangeEvent on change, so builders update
            // dependent views after setting it.
            pd.setBound(true);
            // The editor is looked up by name at call time. If the class is missing,
            // ClassNotFoundException jumps to the outer catch, so the descriptor keeps its bound
            // flag but gets no short description.
            pd.setPropertyEditorClass(
                 Class.forName("jive.beans.editors.JvAlignEditor"));
            pd.setShortDescription("Alignment of text");
        }
        catch (Throwable t) {
            handleException(t);
        }
        return pd;
    }
    
    /**
     * Builds the bound boolean "border" property. The exact setter lookup uses Boolean.TYPE, so
     * only setBorder(boolean) matches on the first try, and a setBorder(Boolean) would be found
     * only through findMethod.
     */
    public PropertyDescriptor borderPropertyDescriptor() {
        PropertyDescriptor pd = null;
        try {
            try {
                Method get = null;
                try {
                    java.lang.Class[] args = {};
                    get = getBeanClass().getMethod("getBorder", args);
                }
                catch (Throwable t) {
                    handleException(t);
                    get = findMethod(getBeanClass(), "getBorder", 0);
                }
                Method set = null;
                try {
                    java.lang.Class[] args = {Boolean.TYPE};
                    set = getBeanClass().getMethod("setBorder", args);
                }
                catch (Throwable t) {
                    handleException(t);
                    set = findMethod(getBeanClass(), "setBorder", 1);
                }
                // A getter returning Boolean rather than boolean would not match the primitive
                // setter parameter, which makes this constructor throw and falls back to the
                // naming-convention constructor.
                pd = new PropertyDescriptor("border", get, set);
            }
            catch (Throwable t) {
                handleException(t);
                pd = new PropertyDescriptor("border", getBeanClass());
            }
            pd.setBound(true);
            // Uses the same boolean editor as "visible". If it cannot be loaded, the description
            // on the next line is never applied.
            pd.setPropertyEditorClass(
                Class.forName("jive.beans.editors.JvBoolEditor"));
            pd.setShortDescription("Show / hide border");
        }
        catch (Throwable t) {
            handleException(t);
        }
        return pd;
    }
    
    /**
     * Builds the bound "color" property typed java.awt.Color. It shares the colorClass cache with
     * fillColorPropertyDescriptor, so whichever of the two runs first resolves Color for both.
     */
    public PropertyDescriptor colorPropertyDescriptor() {
        PropertyDescriptor pd = null;
        try {
            try {
                Method get = null;
                try {
                    java.lang.Class[] args = {};
                    get = getBeanClass().getMethod("getColor", args);
                }
                catch (Throwable t) {
                    handleException(t);
                    get = findMethod(getBeanClass(), "getColor", 0);
                }
                Method set = null;
                try {
                    java.lang.Class[] args = {
                        (colorClass != null) ? colorClass :
                            (colorClass = 
                                 classForName("java.awt.Color"))
                    };
                    set = getBeanClass().getMethod("setColor", args);
                }
                catch (Throwable t) {
                    handleException(t);
                    set = findMethod(getBeanClass(), "setColor", 1);
                }
                // Reached only if the getter and setter agree on type or are both found by
                // findMethod with compatible types; otherwise the catch builds the descriptor from
                // naming conventions alone.
                pd = new PropertyDescriptor("color", get, set);
            }
            catch (Throwable t) {
                handleException(t);
                pd = new PropertyDescriptor("color", getBeanClass());
            }
            pd.setBound(true);
            // The editor comes from a separate 2D editors package. Display name and short
            // description are set only after it loads successfully.
            pd.setPropertyEditorClass(
                 Class.forName("jive.beans2D.editors.JvColorEditor2D"));
            pd.setDisplayName("Color");
            pd.setShortDescription("Color");
        }
        catch (Throwable t) {
            handleException(t);
        }
        return pd;
    }
    
    /**
     * Builds the bound "fillColor" property. The structure matches colorPropertyDescriptor but
     * with the getFillColor/setFillColor pair and its own display text.
     */
    public PropertyDescriptor fillColorPropertyDescriptor() {
        PropertyDescriptor pd = null;
        try {
            try {
                Method get = null;
                try {
                    java.lang.Class[] args = {};
                    get = getBeanClass().getMethod("getFillColor", args);
                }
                catch (Throwable t) {
                    handleException(t);
                    get = findMethod(getBeanClass(), "getFillColor", 0);
                }
                Method set = null;
                try {
                    java.lang.Class[] args = {
                        (colorClass != null) ? colorClass :
                            (colorClass = 
                                 classForName("java.awt.Color"))
                    };
                    set = getBeanClass().getMethod("setFillColor", args);
                }
                catch (Throwable t) {
                    handleException(t);
                    set = findMethod(getBeanClass(), "setFillColor", 1);
                }
                // Because the property name is "fillColor", the fallback constructor on failure
                // searches for getFillColor/isFillColor and setFillColor.
                pd = new PropertyDescriptor("fillColor", get, set);
            }
            catch (Throwable t) {
                handleException(t);
                pd = new PropertyDescriptor("fillColor", getBeanClass());
            }
            pd.setBound(true);
            pd.setPropertyEditorClass(
                 Class.forName("jive.beans2D.editors.JvColorEditor2D"));
            pd.setDisplayName("Fill color");
            pd.setShortDescription("Fill color");
        }
        catch (Throwable t) {
            handleException(t);
        }
        return pd;
    }
    
    /**
     * Linear search of the class's public methods, inherited ones included, for the first method
     * matching both name and parameter count. Parameter types are ignored, so among overloads with
     * the same count the result depends on the order getMethods returns, which is unspecified.
     */
    public static java.lang.reflect.Method findMethod(java.lang.Class clazz, 
                         String name, int numParams) {
        try {
            // Declared methods that are not public are never candidates, matching the public-only
            // getMethod lookups that precede each call to this method.
            java.lang.reflect.Method[] methods = clazz.getMethods();
            for (int i = 0; i < methods.length; i++) {
                java.lang.reflect.Method m = methods[i];
                // The cheap arity check runs before the string comparison, so most methods are
                // rejected without comparing names.
                if (m.getParameterTypes().length == numParams)
                    if (m.getName().equals(name)) {
                        return m;
                    }
            }
            // Null here means "not found". Callers pass it straight into PropertyDescriptor, whose
            // validation then sends them to their own fallback.
            return null;
        }
        catch (Throwable t) {
            // Any failure during reflection, such as a SecurityException, is also reported as null
            // instead of propagating.
            return null;
        }
    }
    
    /**
     * Builds the bound "font" property. The setter parameter is jive.awt2D.JvFont2D rather than
     * java.awt.Font, so a widget that only has setFont(Font) matches only through findMethod.
     */
    public PropertyDescriptor fontPropertyDescriptor() {
        PropertyDescriptor pd = null;
        try {
            try {
                Method get = null;
                try {
                    java.lang.Class[] args = {};
                    get = getBeanClass().getMethod("getFont", args);
                }
                catch (Throwable t) {
                    handleException(t);
                    get = findMethod(getBeanClass(), "getFont", 0);
                }
                Method set = null;
                try {
                    java.lang.Class[] args = {
                        (fontClass != null) ? fontClass :
                            (fontClass = 
                                 classForName("jive.awt2D.JvFont2D"))
                    };
                    // With fontClass cached after the first call, later descriptor builds skip the
                    // Class.forName lookup.
                    set = getBeanClass().getMethod("setFont", args);
                }
                catch (Throwable t) {
                    handleException(t);
                    set = findMethod(getBeanClass(), "setFont", 1);
                }
                // If getFont returns a type other than the setter parameter type, the constructor
                // throws, and the naming-convention fallback then applies the same type check to
                // the same methods.
                pd = new PropertyDescriptor("font", get, set);
            }
            catch (Throwable t) {
                handleException(t);
                pd = new PropertyDescriptor("font", getBeanClass());
            }
            pd.setBound(true);
            pd.setPropertyEditorClass(
                 Class.forName("jive.beans2D.editors.JvFontEditor2D"));
            pd.setShortDescription("font of text");
        }
        catch (Throwable t) {
            handleException(t);
        }
        return pd;
    }
    
    /**
     * Hands Introspector the superclass's BeanInfo so the inherited properties, events and methods
     * are merged in alongside the explicit descriptors here. It returns a one-element array on
     * success and null otherwise.
     */
    public BeanInfo[] getAdditionalBeanInfo() {
        Class beanClass = null;
        BeanInfo bi = null;
        try {
            // Goes through getBeanDescriptor, which may return null; the resulting
            // NullPointerException is caught and turned into a null result.
            beanClass = getBeanDescriptor().getBeanClass().getSuperclass();
        }
        catch (Throwable e) {
            return null;
        }
        try {
            // An IntrospectionException leaves bi null, which takes the final return null path
            // instead of the array.
            bi = Introspector.getBeanInfo(beanClass);
        }
        catch (IntrospectionException ie) {
        }
        // The array always holds exactly one entry; no deeper ancestors are added here, because
        // Introspector handles those when it introspects the superclass itself.
        if (bi != null) {
            BeanInfo[] additionalBi = new BeanInfo[1];
            additionalBi[0] = bi;
            return additionalBi;
        }
        return null;
    }
    
    /**
     * Resolves the widget class on first call and caches it in memoWidgetClass. Every property
     * factory calls this several times, so after the first call each lookup is a field read.
     */
    public static java.lang.Class getBeanClass() {
        return (memoWidgetClass != null) ? memoWidgetClass :
            (memoWidgetClass = classForName("jive.widgets.JvMemoWidget"));
    }
    
    /**
     * Returns the same class name that getBeanClass loads, without loading it.
     */
    public static String getBeanClassName() {
        return ("jive.widgets.JvMemoWidget");
    }
    
    /**
     * Builds the descriptor shown in builder palettes. Any failure, including a missing widget
     * class, leaves bd null, and getAdditionalBeanInfo treats that as "no superclass info".
     */
    public BeanDescriptor getBeanDescriptor() {
        BeanDescriptor bd = null;
        try {
            bd = new BeanDescriptor(
                (memoWidgetClass != null) ? memoWidgetClass :
                    (memoWidgetClass = 
                         classForName("jive.widgets.JvMemoWidget")));
            bd.setDisplayName("Memo");
            bd.setShortDescription("Memo widget");
        }
        catch (Throwable t) {
        }
        return bd;
    }
    
    /**
     * An empty array tells Introspector the bean exposes no events, whereas null would ask it to
     * discover events automatically. The catch cannot be reached by creating an empty array, so
     * this always returns the empty array.
     */
    public EventSetDescriptor[] getEventSetDescriptors() {
        try {
            EventSetDescriptor[] esd = { };
            return esd;
        }
        catch (Throwable t) {
            handleException(t);
        }
        return null;
    }
    
    /**
     * Maps each of the four standard icon kinds to a GIF resource loaded by
     * SimpleBeanInfo.loadImage. The leading slash makes each path absolute on the classpath. Any
     * other iconKind, or a resource that cannot be loaded, gives null, which builders treat as "no
     * icon".
     */
    public Image getIcon(int iconKind) {
        Image icon = null;
        // The four tests are independent ifs, but the kinds are distinct constants, so at most one
        // assignment happens for a given iconKind.
        if (iconKind == BeanInfo.ICON_COLOR_16x16)
            icon = loadImage("/jive/widgets/JvMemoWidgetColor16.gif");
        if (iconKind == BeanInfo.ICON_MONO_16x16)
            icon = loadImage("/jive/widgets/JvMemoWidgetMono16.gif");
        if (iconKind == BeanInfo.ICON_COLOR_32x32)
            icon = loadImage("/jive/widgets/JvMemoWidgetColor32.gif");
        if (iconKind == BeanInfo.ICON_MONO_32x32)
            icon = loadImage("/jive/widgets/JvMemoWidgetMono32.gif");
        return icon;
    }
    
    /**
     * Like getEventSetDescriptors, returning an empty rather than null array means no methods are
     * exposed to builders, instead of triggering automatic discovery.
     */
    public MethodDescriptor[] getMethodDescriptors() {
        try {
            MethodDescriptor[] md = { };
            return md;
        }
        catch (Throwable t) {
            handleException(t);
        }
        return null;
    }
    
    /**
     * Assembles the explicit property list in alphabetical order of property name. Each factory
     * swallows its own failures and may return null, so the array can contain null entries. The
     * outer catch is reached only by an exception the factories let through, and then the whole
     * result becomes null.
     */
    public PropertyDescriptor[] getPropertyDescriptors() {
        try {
            PropertyDescriptor[] pd = {
                alignmentPropertyDescriptor(),
                borderPropertyDescriptor(),
                colorPropertyDescriptor(),
                fillColorPropertyDescriptor(),
                fontPropertyDescriptor(),
                heightPropertyDescriptor(),
                hintPropertyDescriptor(),
                infoBusNamePropertyDescriptor(),
                inputCenterPropertyDescriptor(),
                inputTextPropertyDescriptor(),
                linkURLPropertyDescriptor(),
                namePropertyDescriptor(),
                outputMouseClickPropertyDescriptor(),
                textPropertyDescriptor(),
                visiblePropertyDescriptor(),
                widthPropertyDescriptor(),
                xPropertyDescriptor(),
                yPropertyDescriptor(),
            };
            return pd;
        }
        catch (Throwable t) {
            handleException(t);
        }
        return null;
    }
    
    /**
     * Every catch in the property factories and in the event and method descriptor methods routes
     * here. Because the body does nothing, control simply continues with the next fallback step,
     * and no failure is logged or rethrown.
     */
    private void handleException(Throwable t) {
        // Exceptions are deliberately ignored.
    }
    
    /**
     * Builds the bound "height" property with a primitive double setter and the double editor.
     * Unlike the text properties, it sets no short description, so builders show only the name.
     */
    public PropertyDescriptor heightPropertyDescriptor() {
        PropertyDescriptor pd = null;
        try {
            try {
                Method get = null;
                try {
                    java.lang.Class[] args = {};
                    get = getBeanClass().getMethod("getHeight", args);
                }
                catch (Throwable t) {
                    handleException(t);
                    get = findMethod(getBeanClass(), "getHeight", 0);
                }
                Method set = null;
                try {
                    // Double.TYPE is the primitive double class, so the exact lookup matches
                    // setHeight(double) but not setHeight(Double).
                    java.lang.Class[] args = {Double.TYPE};
                    set = getBeanClass().getMethod("setHeight", args);
                }
                catch (Throwable t) {
                    handleException(t);
                    set = findMethod(getBeanClass(), "setHeight", 1);
                }
                // Requires getHeight to return primitive double as well; a mismatch falls back to
                // the naming-convention constructor, which performs the same check.
                pd = new PropertyDescriptor("height", get, set);
            }
            catch (Throwable t) {
                handleException(t);
                pd = new PropertyDescriptor("height", getBeanClass());
            }
            pd.setBound(true);
            pd.setPropertyEditorClass(
                Class.forName("jive.beans.editors.JvDoubleEditor"));
        }
        catch (Throwable t) {
            handleException(t);
        }
        return pd;
    }
    
    /**
     * Builds the bound String "hint" property edited with the string editor. It sets no
     * description and no expert flag, so it appears in the basic property view.
     */
    public PropertyDescriptor hintPropertyDescriptor() {
        PropertyDescriptor pd = null;
        try {
            try {
                Method get = null;
                try {
                    java.lang.Class[] args = {};
                    get = getBeanClass().getMethod("getHint", args);
                }
                catch (Throwable t) {
                    handleException(t);
                    get = findMethod(getBeanClass(), "getHint", 0);
                }
                Method set = null;
                try {
                    // The first String-typed factory to run fills stringClass; the other seven
                    // String properties then reuse it.
                    java.lang.Class[] args = {
                        (stringClass != null) ? stringClass :
                            (stringClass =
                                 classForName("java.lang.String"))
                    };
                    set = getBeanClass().getMethod("setHint", args);
                }
                catch (Throwable t) {
                    handleException(t);
                    set = findMethod(getBeanClass(), "setHint", 1);
                }
                pd = new PropertyDescriptor("hint", get, set);
            }
            catch (Throwable t) {
                handleException(t);
                pd = new PropertyDescriptor("hint", getBeanClass());
            }
            pd.setBound(true);
            pd.setPropertyEditorClass(
                Class.forName("jive.beans.editors.JvStringEditor"));
        }
        catch (Throwable t) {
            handleException(t);
        }
        return pd;
    }
    
    /**
     * Builds the bound String "infoBusName" property. setExpert(true) asks builders to hide it
     * unless an expert view is selected.
     */
    public PropertyDescriptor infoBusNamePropertyDescriptor() {
        PropertyDescriptor pd = null;
        try {
            try {
                Method get = null;
                try {
                    java.lang.Class[] args = {};
                    get = getBeanClass().getMethod("getInfoBusName", args);
                }
                catch (Throwable t) {
                    handleException(t);
                    get = findMethod(getBeanClass(), "getInfoBusName", 0);
                }
                Method set = null;
                try {
                    java.lang.Class[] args = {
                        (stringClass != null) ? stringClass :
                            (stringClass =
                                 classForName("java.lang.String"))
                    };
                    set = getBeanClass().getMethod("setInfoBusName", args);
                }
                catch (Throwable t) {
                    handleException(t);
                    set = findMethod(getBeanClass(), "setInfoBusName", 1);
                }
                // Note that the capitalised name for the fallback lookup is "InfoBusName",
                // matching getInfoBusName and setInfoBusName.
                pd = new PropertyDescriptor("infoBusName", get, set);
            }
            catch (Throwable t) {
                handleException(t);
                pd = new PropertyDescriptor("infoBusName", getBeanClass());
            }
            pd.setBound(true);
            pd.setPropertyEditorClass(
                Class.forName("jive.beans.editors.JvStringEditor"));
            // Runs only after the editor class has loaded; otherwise the property stays visible in
            // the basic view because this flag is never set.
            pd.setExpert(true);
        }
        catch (Throwable t) {
            handleException(t);
        }
        return pd;
    }
    
    /**
     * Builds the bound, expert "inputCenter" property. It is stored as a String, and its
     * description states that the value has POINT type.
     */
    public PropertyDescriptor inputCenterPropertyDescriptor() {
        PropertyDescriptor pd = null;
        try {
            try {
                Method get = null;
                try {
                    java.lang.Class[] args = {};
                    get = getBeanClass().getMethod("getInputCenter", args);
                }
                catch (Throwable t) {
                    handleException(t);
                    get = findMethod(getBeanClass(), "getInputCenter", 0);
                }
                Method set = null;
                try {
                    java.lang.Class[] args = {
                        (stringClass != null) ? stringClass :
                            (stringClass =
                                 classForName("java.lang.String"))
                    };
                    set = getBeanClass().getMethod("setInputCenter", args);
                }
                catch (Throwable t) {
                    handleException(t);
                    set = findMethod(getBeanClass(), "setInputCenter", 1);
                }
                // Accessor pair getInputCenter/setInputCenter(String); a getter returning any type
                // other than String makes this throw and triggers the fallback.
                pd = new PropertyDescriptor("inputCenter", get, set);
            }
            catch (Throwable t) {
                handleException(t);
                pd = new PropertyDescriptor("inputCenter", getBeanClass());
            }
            pd.setBound(true);
            pd.setPropertyEditorClass(
                Class.forName("jive.beans.editors.JvStringEditor"));
            // Description is applied before the expert flag, so both depend on the editor class
            // having loaded at the line above.
            pd.setShortDescription("input value of center point (type : POINT)");
            pd.setExpert(true);
        }
        catch (Throwable t) {
            handleException(t);
        }
        return pd;
    }
    
    /**
     * Builds the bound, expert "inputText" property, a String described as carrying STRING type
     * input. Its structure matches inputCenterPropertyDescriptor.
     */
    public PropertyDescriptor inputTextPropertyDescriptor() {
        PropertyDescriptor pd = null;
        try {
            try {
                Method get = null;
                try {
                    java.lang.Class[] args = {};
                    get = getBeanClass().getMethod("getInputText", args);
                }
                catch (Throwable t) {
                    handleException(t);
                    get = findMethod(getBeanClass(), "getInputText", 0);
                }
                Method set = null;
                try {
                    java.lang.Class[] args = {
                        (stringClass != null) ? stringClass :
                            (stringClass =
                                 classForName("java.lang.String"))
                    };
                    set = getBeanClass().getMethod("setInputText", args);
                }
                catch (Throwable t) {
                    handleException(t);
                    set = findMethod(getBeanClass(), "setInputText", 1);
                }
                // If neither lookup found a method, both arguments are null, and the constructor
                // throws, handing off to the naming-convention fallback.
                pd = new PropertyDescriptor("inputText", get, set);
            }
            catch (Throwable t) {
                handleException(t);
                pd = new PropertyDescriptor("inputText", getBeanClass());
            }
            pd.setBound(true);
            pd.setPropertyEditorClass(
                Class.forName("jive.beans.editors.JvStringEditor"));
            pd.setShortDescription("input value for Text (type : STRING)");
            pd.setExpert(true);
        }
        catch (Throwable t) {
            handleException(t);
        }
        return pd;
    }
    
    /**
     * Builds the bound String "linkURL" property, the only one edited with the file-path editor
     * instead of the plain string editor.
     */
    public PropertyDescriptor linkURLPropertyDescriptor() {
        PropertyDescriptor pd = null;
        try {
            try {
                Method get = null;
                try {
                    java.lang.Class[] args = {};
                    get = getBeanClass().getMethod("getLinkURL", args);
                }
                catch (Throwable t) {
                    handleException(t);
                    get = findMethod(getBeanClass(), "getLinkURL", 0);
                }
                Method set = null;
                try {
                    java.lang.Class[] args = {
                        (stringClass != null) ? stringClass :
                            (stringClass =
                                 classForName("java.lang.String"))
                    };
                    // The lookup name is setLinkURL with "URL" in capitals, and the fallback
                    // constructor derives the same "LinkURL" spelling from the property name.
                    set = getBeanClass().getMethod("setLinkURL", args);
                }
                catch (Throwable t) {
                    handleException(t);
                    set = findMethod(getBeanClass(), "setLinkURL", 1);
                }
                pd = new PropertyDescriptor("linkURL", get, set);
            }
            catch (Throwable t) {
                handleException(t);
                pd = new PropertyDescriptor("linkURL", getBeanClass());
            }
            pd.setBound(true);
            pd.setPropertyEditorClass(
                Class.forName("jive.beans.editors.JvFilePathEditor"));
            pd.setShortDescription("URL of linked page");
        }
        catch (Throwable t) {
            handleException(t);
        }
        return pd;
    }
    
    /**
     * Builds the bound String "name" property. The widget's getName/setName(String) pair is looked
     * up like any other accessor.
     */
    public PropertyDescriptor namePropertyDescriptor() {
        PropertyDescriptor pd = null;
        try {
            try {
                Method get = null;
                try {
                    java.lang.Class[] args = {};
                    get = getBeanClass().getMethod("getName", args);
                }
                catch (Throwable t) {
                    handleException(t);
                    get = findMethod(getBeanClass(), "getName", 0);
                }
                Method set = null;
                try {
                    java.lang.Class[] args = {
                        (stringClass != null) ? stringClass :
                            (stringClass =
                                 classForName("java.lang.String"))
                    };
                    // A setName inherited from a superclass is also found, because getMethod
                    // searches public inherited methods.
                    set = getBeanClass().getMethod("setName", args);
                }
                catch (Throwable t) {
                    handleException(t);
                    set = findMethod(getBeanClass(), "setName", 1);
                }
                pd = new PropertyDescriptor("name", get, set);
            }
            catch (Throwable t) {
                handleException(t);
                pd = new PropertyDescriptor("name", getBeanClass());
            }
            pd.setBound(true);
            pd.setPropertyEditorClass(
                Class.forName("jive.beans.editors.JvStringEditor"));
            pd.setShortDescription("name of object");
        }
        catch (Throwable t) {
            handleException(t);
        }
        return pd;
    }
    
    /**
     * Builds the bound, expert "outputMouseClick" property. The exact lookup takes a String setter
     * parameter, while the short description names BOOLEAN as the value type.
     */
    public PropertyDescriptor outputMouseClickPropertyDescriptor() {
        PropertyDescriptor pd = null;
        try {
            try {
                Method get = null;
                try {
                    java.lang.Class[] args = {};
                    get = getBeanClass().getMethod("getOutputMouseClick", args);
                }
                catch (Throwable t) {
                    handleException(t);
                    get = findMethod(getBeanClass(), "getOutputMouseClick", 0);
                }
                Method set = null;
                try {
                    java.lang.Class[] args = {
                        (stringClass != null) ? stringClass :
                            (stringClass =
                                 classForName("java.lang.String"))
                    };
                    // A setOutputMouseClick(boolean) would miss this exact lookup but could still
                    // be found by findMethod, which matches on name and arity only.
                    set = getBeanClass().getMethod("setOutputMouseClick", args);
                }
                catch (Throwable t) {
                    handleException(t);
                    set = findMethod(getBeanClass(), "setOutputMouseClick", 1);
                }
                // The getter's return type must match whichever setter was chosen, or the
                // convention-based fallback applies.
                pd = new PropertyDescriptor("outputMouseClick", get, set);
            }
            catch (Throwable t) {
                handleException(t);
                pd = new PropertyDescriptor("outputMouseClick", getBeanClass());
            }
            pd.setBound(true);
            pd.setPropertyEditorClass(
                Class.forName("jive.beans.editors.JvStringEditor"));
            pd.setShortDescription("output value for MouseClick event (type : BOOLEAN)");
            pd.setExpert(true);
        }
        catch (Throwable t) {
            handleException(t);
        }
        return pd;
    }
    
    /**
     * Builds the bound String "text" property, edited with the multi-purpose text editor instead
     * of the single-line string editor.
     */
    public PropertyDescriptor textPropertyDescriptor() {
        PropertyDescriptor pd = null;
        try {
            try {
                Method get = null;
                try {
                    java.lang.Class[] args = {};
                    get = getBeanClass().getMethod("getText", args);
                }
                catch (Throwable t) {
                    handleException(t);
                    get = findMethod(getBeanClass(), "getText", 0);
                }
                Method set = null;
                try {
                    java.lang.Class[] args = {
                        (stringClass != null) ? stringClass :
                            (stringClass =
                                 classForName("java.lang.String"))
                    };
                    set = getBeanClass().getMethod("setText", args);
                }
                catch (Throwable t) {
                    handleException(t);
                    set = findMethod(getBeanClass(), "setText", 1);
                }
                // When getText and setText(String) both exist with matching types, this succeeds,
                // and the later catch does not run.
                pd = new PropertyDescriptor("text", get, set);
            }
            catch (Throwable t) {
                handleException(t);
                pd = new PropertyDescriptor("text", getBeanClass());
            }
            pd.setBound(true);
            pd.setPropertyEditorClass(
                Class.forName("jive.beans.editors.JvTextEditor"));
            // The description string ends with a space, and the builder displays it exactly as
            // given.
            pd.setShortDescription("text ");
        }
        catch (Throwable t) {
            handleException(t);
        }
        return pd;
    }
    
    /**
     * Builds the bound boolean "visible" property with the boolean editor. Its getter name is
     * getVisible; the convention-based fallback tries isVisible before getVisible.
     */
    public PropertyDescriptor visiblePropertyDescriptor() {
        PropertyDescriptor pd = null;
        try {
            try {
                Method get = null;
                try {
                    java.lang.Class[] args = {};
                    get = getBeanClass().getMethod("getVisible", args);
                }
                catch (Throwable t) {
                    handleException(t);
                    get = findMethod(getBeanClass(), "getVisible", 0);
                }
                Method set = null;
                try {
                    // Only the primitive setVisible(boolean) matches this exact lookup.
                    java.lang.Class[] args = {Boolean.TYPE};
                    set = getBeanClass().getMethod("setVisible", args);
                }
                catch (Throwable t) {
                    handleException(t);
                    set = findMethod(getBeanClass(), "setVisible", 1);
                }
                pd = new PropertyDescriptor("visible", get, set);
            }
            catch (Throwable t) {
                handleException(t);
                // Reached when, for example, getVisible returns a type other than boolean; the
                // fallback then may pick up isVisible if the widget has one.
                pd = new PropertyDescriptor("visible", getBeanClass());
            }
            pd.setBound(true);
            pd.setPropertyEditorClass(
                Class.forName("jive.beans.editors.JvBoolEditor"));
        }
        catch (Throwable t) {
            handleException(t);
        }
        return pd;
    }
    
    /**
     * Builds the bound double "width" property. Like height, x and y, it uses the double editor
     * and sets no description.
     */
    public PropertyDescriptor widthPropertyDescriptor() {
        PropertyDescriptor pd = null;
        try {
            try {
                Method get = null;
                try {
                    java.lang.Class[] args = {};
                    get = getBeanClass().getMethod("getWidth", args);
                }
                catch (Throwable t) {
                    handleException(t);
                    get = findMethod(getBeanClass(), "getWidth", 0);
                }
                Method set = null;
                try {
                    // Primitive double parameter, so setWidth(double) is the only exact match.
                    java.lang.Class[] args = {Double.TYPE};
                    set = getBeanClass().getMethod("setWidth", args);
                }
                catch (Throwable t) {
                    handleException(t);
                    set = findMethod(getBeanClass(), "setWidth", 1);
                }
                pd = new PropertyDescriptor("width", get, set);
            }
            catch (Throwable t) {
                handleException(t);
                pd = new PropertyDescriptor("width", getBeanClass());
            }
            pd.setBound(true);
            pd.setPropertyEditorClass(
                Class.forName("jive.beans.editors.JvDoubleEditor"));
        }
        catch (Throwable t) {
            handleException(t);
        }
        return pd;
    }
    
    /**
     * Builds the bound double "x" property. The lookup names getX/setX come from capitalising the
     * single-letter property name.
     */
    public PropertyDescriptor xPropertyDescriptor() {
        PropertyDescriptor pd = null;
        try {
            try {
                Method get = null;
                try {
                    java.lang.Class[] args = {};
                    get = getBeanClass().getMethod("getX", args);
                }
                catch (Throwable t) {
                    handleException(t);
                    get = findMethod(getBeanClass(), "getX", 0);
                }
                Method set = null;
                try {
                    java.lang.Class[] args = {Double.TYPE};
                    set = getBeanClass().getMethod("setX", args);
                }
                catch (Throwable t) {
                    handleException(t);
                    set = findMethod(getBeanClass(), "setX", 1);
                }
                pd = new PropertyDescriptor("x", get, set);
            }
            catch (Throwable t) {
                handleException(t);
                // The fallback constructor capitalises "x" to "X", so it looks for getX or isX and
                // setX.
                pd = new PropertyDescriptor("x", getBeanClass());
            }
            pd.setBound(true);
            pd.setPropertyEditorClass(
                Class.forName("jive.beans.editors.JvDoubleEditor"));
        }
        catch (Throwable t) {
            handleException(t);
        }
        return pd;
    }
    
    /**
     * Builds the bound double "y" property, the last entry in getPropertyDescriptors and the same
     * in structure as xPropertyDescriptor.
     */
    public PropertyDescriptor yPropertyDescriptor() {
        PropertyDescriptor pd = null;
        try {
            try {
                Method get = null;
                try {
                    java.lang.Class[] args = {};
                    get = getBeanClass().getMethod("getY", args);
                }
                catch (Throwable t) {
                    handleException(t);
                    get = findMethod(getBeanClass(), "getY", 0);
                }
                Method set = null;
                try {
                    java.lang.Class[] args = {Double.TYPE};
                    set = getBeanClass().getMethod("setY", args);
                }
                catch (Throwable t) {
                    handleException(t);
                    set = findMethod(getBeanClass(), "setY", 1);
                }
                pd = new PropertyDescriptor("y", get, set);
            }
            catch (Throwable t) {
                handleException(t);
                pd = new PropertyDescriptor("y", getBeanClass());
            }
            pd.setBound(true);
            // If the double editor cannot be loaded, pd is still returned with the bound flag
            // already set, because setBound ran before this lookup.
            pd.setPropertyEditorClass(
                Class.forName("jive.beans.editors.JvDoubleEditor"));
        }
        catch (Throwable t) {
            handleException(t);
        }
        // Null is returned only when all three lookup strategies failed to produce a descriptor.
        return pd;
    }
    
}
