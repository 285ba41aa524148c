/*
 * Provides JavaBeans introspection data for the oval widget class, which is loaded by name and
 * cached in a static field that every descriptor builder reads through getBeanClass.
 * getPropertyDescriptors gathers ten bound properties, each built by its own method. Each builder
 * resolves the getter and setter reflectively, falls back step by step when lookups fail, and then
 * attaches a property editor class looked up by name. Methods and events are declared empty, and
 * icons and the bean descriptor come from fixed resource paths and strings. Every caught Throwable
 * goes to a handler with an empty body, so a failure shows up only as a null or partly filled
 * return value.
 */
package jive.widgets.lite;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;

public class JvLiteOvalWidgetBeanInfo extends SimpleBeanInfo {
    /**
     * Receives every Throwable caught by the descriptor builders and array methods; its body is
     * empty, so callers continue with whatever fallback value they already hold.
     */
    private void handleException(Throwable ex) {}
    /**
     * Returns the ten properties in alphabetical order. Each builder catches its own Throwables
     * and returns null rather than throwing, so an element can be null if both ways of
     * constructing a descriptor failed.
     */
    public PropertyDescriptor[] getPropertyDescriptors() {
        try {
            PropertyDescriptor result[] = {
                borderWidthPropertyDescriptor(), colorPropertyDescriptor(),
                fillColorPropertyDescriptor(), heightPropertyDescriptor(),
                hintPropertyDescriptor(), namePropertyDescriptor(),
                visiblePropertyDescriptor(), widthPropertyDescriptor(),
                xPropertyDescriptor(), yPropertyDescriptor(),
            };
            return result;
        }
        catch (Throwable ex) {
            handleException(ex);
            return null;
        }
    }
    /**
     * An empty array, unlike null, tells the Introspector that there are no methods to expose, so
     * it does not fall back to reflective discovery of the bean's public methods.
     */
    public MethodDescriptor[] getMethodDescriptors() {
        try {
            MethodDescriptor result[] = {
            };
            return result;
        }
        catch (Throwable ex) {
            handleException(ex);
            return null;
        }
    }
    /**
     * The empty array declares that the bean has no event sets; returning null instead would let
     * the Introspector look for listener methods by reflection.
     */
    public EventSetDescriptor[] getEventSetDescriptors() {
        try {
            EventSetDescriptor result[] = {
            };
            return result;
        }
        catch (Throwable ex) {
            handleException(ex);
            return null;
        }
    }
    /**
     * Each of the four standard icon kinds maps to its own GIF. Any other kind leaves img null,
     * which means no icon. loadImage resolves the path as a resource, and the leading slash makes
     * it an absolute classpath path rather than one relative to this package.
     */
    public Image getIcon(int iconKind) {
        Image img = null;
        if (iconKind == BeanInfo.ICON_COLOR_16x16) {
            img = loadImage("/jive/widgets/JvOvalWidgetColor16.gif");
        }
        if (iconKind == BeanInfo.ICON_MONO_16x16) {
            img = loadImage("/jive/widgets/JvOvalWidgetMono16.gif");
        }
        if (iconKind == BeanInfo.ICON_COLOR_32x32) {
            img = loadImage("/jive/widgets/JvOvalWidgetColor32.gif");
        }
        if (iconKind == BeanInfo.ICON_MONO_32x32) {
            img = loadImage("/jive/widgets/JvOvalWidgetMono32.gif");
        }
        return img;
    }
    /**
     * If getBeanClass throws NoClassDefFoundError, the catch returns result while it is still
     * null, so a missing bean class yields a null descriptor instead of an error.
     */
    public BeanDescriptor getBeanDescriptor() {
        BeanDescriptor result = null;
        try {
            result = new BeanDescriptor(getBeanClass());
            result.setDisplayName(
                "LiteOval");
            result.setShortDescription(
                "Lite oval widget");
            return result;
        }
        catch (Throwable ex) {
            return result;
        }
    }
    /**
     * Returns the same class name that getBeanClass loads, so callers can know the bean type
     * without triggering class loading.
     */
    public static String getBeanClassName() {
        return "jive.widgets.lite.JvLiteOvalWidget";
    }
    /**
     * Holds null until getBeanClass first loads the class successfully, and is reused after that.
     * Every descriptor builder calls getBeanClass several times, so this avoids repeated
     * Class.forName calls.
     */
    static Class beanClassCache;
    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, so callers need no
     * throws clause. The descriptor builders still see the error through their catch-all Throwable
     * handlers.
     */
    public static Class getBeanClass() {
        if (beanClassCache == null)
            try {
                beanClassCache = Class.forName("jive.widgets.lite.JvLiteOvalWidget");
            }
            catch (ClassNotFoundException ex) {
                throw new NoClassDefFoundError(ex.getMessage());
            }
        return beanClassCache;
    }
    /**
     * Scans all public methods, including inherited ones, and returns the first whose name and
     * parameter count both match; parameter types are ignored. If a setter is overloaded, for
     * example setX(double) and setX(int), the result depends on the order of getMethods, which is
     * unspecified. The method returns null when nothing matches or when the scan throws, such as
     * for a null cls.
     */
    public static Method findMethod(Class cls, String name, int arg) {
        try {
            Method methods[] = cls.getMethods();
            int l = methods.length;
            for(int i = 0; i < l; i++) {
                Method m = methods[i];
                Class args[] = m.getParameterTypes();
                if (args.length == arg && m.getName().equals(name))
                    return m;
            }
        }
        catch (Throwable ex) {}
        return null;
    }
    /**
     * Sets the pattern every builder below follows. It tries an exact getter and setter lookup
     * first, then a lookup by name and arity, and then the class-based PropertyDescriptor
     * constructor; after that it marks the property bound and attaches its editor.
     */
    public PropertyDescriptor borderWidthPropertyDescriptor() {
        PropertyDescriptor result = null;
        try {
            try {
                Method getter = null;
                try {
                    Class args[] = { };
                    // getMethod needs the exact parameter list; an empty array selects the
                    // no-argument getter.
                    getter = getBeanClass().getMethod("getBorderWidth", args);
                }
                catch (Throwable gt) {
                    handleException(gt);
                    // Reached when getMethod throws NoSuchMethodException. For example, if only
                    // getBorderWidth() exists with a different return type, it is still found here
                    // because only the name and a zero argument count are checked.
                    getter = findMethod(getBeanClass(), "getBorderWidth", 0);
                }
                Method setter = null;
                try {
                    Class args[] = {double.class };
                    // The exact setter must take a primitive double. If the widget declared
                    // setBorderWidth(float) instead, this lookup fails and findMethod picks the
                    // float version by name and arity.
                    setter = getBeanClass().getMethod("setBorderWidth", args);
                }
                catch (Throwable st) {
                    handleException(st);
                    setter = findMethod(getBeanClass(), "setBorderWidth", 1);
                }
                // The constructor checks that the getter's return type and the setter's parameter
                // type agree. If they do not, or if both lookups returned null in a way it
                // rejects, it throws IntrospectionException and the catch below takes over.
                result = new PropertyDescriptor("borderWidth", getter, setter);
            }
            catch (Throwable t) {
                handleException(t);
                // Last resort: the class-based constructor finds the accessors by standard naming
                // conventions. If it also throws, result stays null and the outer catch returns
                // null.
                result = new PropertyDescriptor("borderWidth", getBeanClass());
            }
            // Marks the property as firing PropertyChange events, so builder tools can listen for
            // changes to it.
            result.setBound(true);
            result.setPropertyEditorClass(
                Class.forName("jive.beans.editors.JvDoubleEditor"));
            result.setShortDescription(
                "border Width");
            return result;
        }
        catch (Throwable ex) {
            handleException(ex);
            // Returns the descriptor in whatever state it reached, or null if it was never
            // constructed.
            return result;
        }
    }
    /**
     * Builds the colour property with the same three-step fallback as above. The setter must take
     * java.awt.Color, and the editor comes from the 2D editors package. No short description is
     * set here.
     */
    public PropertyDescriptor colorPropertyDescriptor() {
        PropertyDescriptor result = null;
        try {
            try {
                Method getter = null;
                try {
                    Class args[] = { };
                    getter = getBeanClass().getMethod("getColor", args);
                }
                catch (Throwable gt) {
                    handleException(gt);
                    getter = findMethod(getBeanClass(), "getColor", 0);
                }
                Method setter = null;
                try {
                    Class args[] = {java.awt.Color.class };
                    setter = getBeanClass().getMethod("setColor", args);
                }
                catch (Throwable st) {
                    handleException(st);
                    setter = findMethod(getBeanClass(), "setColor", 1);
                }
                result = new PropertyDescriptor("color", getter, setter);
            }
            catch (Throwable t) {
                handleException(t);
                result = new PropertyDescriptor("color", getBeanClass());
            }
            result.setBound(true);
            // If this editor class is missing, the bound descriptor is returned without an editor.
            result.setPropertyEditorClass(
                Class.forName("jive.beans2D.editors.JvColorEditor2D"));
            return result;
        }
        catch (Throwable ex) {
            handleException(ex);
            return result;
        }
    }
    /**
     * The same pattern for the fill colour, which also sets a human-readable display name so
     * builder tools show "fill color" instead of the raw property name.
     */
    public PropertyDescriptor fillColorPropertyDescriptor() {
        PropertyDescriptor result = null;
        try {
            try {
                Method getter = null;
                try {
                    Class args[] = { };
                    getter = getBeanClass().getMethod("getFillColor", args);
                }
                catch (Throwable gt) {
                    handleException(gt);
                    getter = findMethod(getBeanClass(), "getFillColor", 0);
                }
                Method setter = null;
                try {
                    Class args[] = {java.awt.Color.class };
                    setter = getBeanClass().getMethod("setFillColor", args);
                }
                catch (Throwable st) {
                    handleException(st);
                    setter = findMethod(getBeanClass(), "setFillColor", 1);
                }
                result = new PropertyDescriptor("fillColor", getter, setter);
            }
            catch (Throwable t) {
                handleException(t);
                result = new PropertyDescriptor("fillColor", getBeanClass());
            }
            result.setBound(true);
            // The display name and description are set only after the editor is found. A missing
            // editor class therefore leaves the raw name "fillColor" visible.
            result.setPropertyEditorClass(
                Class.forName("jive.beans2D.editors.JvColorEditor2D"));
            result.setDisplayName(
                "fill color");
            result.setShortDescription(
                "fill color");
            return result;
        }
        catch (Throwable ex) {
            handleException(ex);
            return result;
        }
    }
    /**
     * Builds the height property with a primitive double setter and the double editor, following
     * the same lookup fallbacks.
     */
    public PropertyDescriptor heightPropertyDescriptor() {
        PropertyDescriptor result = null;
        try {
            try {
                Method getter = null;
                try {
                    Class args[] = { };
                    getter = getBeanClass().getMethod("getHeight", args);
                }
                catch (Throwable gt) {
                    handleException(gt);
                    getter = findMethod(getBeanClass(), "getHeight", 0);
                }
                Method setter = null;
                try {
                    Class args[] = {double.class };
                    setter = getBeanClass().getMethod("setHeight", args);
                }
                catch (Throwable st) {
                    handleException(st);
                    setter = findMethod(getBeanClass(), "setHeight", 1);
                }
                result = new PropertyDescriptor("height", getter, setter);
            }
            catch (Throwable t) {
                handleException(t);
                result = new PropertyDescriptor("height", getBeanClass());
            }
            result.setBound(true);
            result.setPropertyEditorClass(
                Class.forName("jive.beans.editors.JvDoubleEditor"));
            return result;
        }
        catch (Throwable ex) {
            handleException(ex);
            return result;
        }
    }
    /**
     * Builds the hint property: a String setter paired with the string editor.
     */
    public PropertyDescriptor hintPropertyDescriptor() {
        PropertyDescriptor result = null;
        try {
            try {
                Method getter = null;
                try {
                    Class args[] = { };
                    getter = getBeanClass().getMethod("getHint", args);
                }
                catch (Throwable gt) {
                    handleException(gt);
                    getter = findMethod(getBeanClass(), "getHint", 0);
                }
                Method setter = null;
                try {
                    Class args[] = {String.class };
                    setter = getBeanClass().getMethod("setHint", args);
                }
                catch (Throwable st) {
                    handleException(st);
                    setter = findMethod(getBeanClass(), "setHint", 1);
                }
                result = new PropertyDescriptor("hint", getter, setter);
            }
            catch (Throwable t) {
                handleException(t);
                result = new PropertyDescriptor("hint", getBeanClass());
            }
            result.setBound(true);
            result.setPropertyEditorClass(
                Class.forName("jive.beans.editors.JvStringEditor"));
            return result;
        }
        catch (Throwable ex) {
            handleException(ex);
            return result;
        }
    }
    /**
     * Builds the name property from getName and setName(String), using the string editor.
     */
    public PropertyDescriptor namePropertyDescriptor() {
        PropertyDescriptor result = null;
        try {
            try {
                Method getter = null;
                try {
                    Class args[] = { };
                    getter = getBeanClass().getMethod("getName", args);
                }
                catch (Throwable gt) {
                    handleException(gt);
                    getter = findMethod(getBeanClass(), "getName", 0);
                }
                Method setter = null;
                try {
                    Class args[] = {String.class };
                    setter = getBeanClass().getMethod("setName", args);
                }
                catch (Throwable st) {
                    handleException(st);
                    setter = findMethod(getBeanClass(), "setName", 1);
                }
                result = new PropertyDescriptor("name", getter, setter);
            }
            catch (Throwable t) {
                handleException(t);
                result = new PropertyDescriptor("name", getBeanClass());
            }
            result.setBound(true);
            result.setPropertyEditorClass(
                Class.forName("jive.beans.editors.JvStringEditor"));
            return result;
        }
        catch (Throwable ex) {
            handleException(ex);
            return result;
        }
    }
    /**
     * The getter is looked up as getVisible rather than isVisible, and the explicit-method
     * constructor accepts either name. Only the class-based fallback relies on naming conventions.
     */
    public PropertyDescriptor visiblePropertyDescriptor() {
        PropertyDescriptor result = null;
        try {
            try {
                Method getter = null;
                try {
                    Class args[] = { };
                    getter = getBeanClass().getMethod("getVisible", args);
                }
                catch (Throwable gt) {
                    handleException(gt);
                    getter = findMethod(getBeanClass(), "getVisible", 0);
                }
                Method setter = null;
                try {
                    // The exact setter takes a primitive boolean, so a setVisible(Boolean) would
                    // only be found through findMethod.
                    Class args[] = {boolean.class };
                    setter = getBeanClass().getMethod("setVisible", args);
                }
                catch (Throwable st) {
                    handleException(st);
                    setter = findMethod(getBeanClass(), "setVisible", 1);
                }
                result = new PropertyDescriptor("visible", getter, setter);
            }
            catch (Throwable t) {
                handleException(t);
                result = new PropertyDescriptor("visible", getBeanClass());
            }
            result.setBound(true);
            result.setPropertyEditorClass(
                Class.forName("jive.beans.editors.JvBoolEditor"));
            return result;
        }
        catch (Throwable ex) {
            handleException(ex);
            return result;
        }
    }
    /**
     * Builds the width property with a primitive double setter and the double editor.
     */
    public PropertyDescriptor widthPropertyDescriptor() {
        PropertyDescriptor result = null;
        try {
            try {
                Method getter = null;
                try {
                    Class args[] = { };
                    getter = getBeanClass().getMethod("getWidth", args);
                }
                catch (Throwable gt) {
                    handleException(gt);
                    getter = findMethod(getBeanClass(), "getWidth", 0);
                }
                Method setter = null;
                try {
                    Class args[] = {double.class };
                    setter = getBeanClass().getMethod("setWidth", args);
                }
                catch (Throwable st) {
                    handleException(st);
                    setter = findMethod(getBeanClass(), "setWidth", 1);
                }
                result = new PropertyDescriptor("width", getter, setter);
            }
            catch (Throwable t) {
                handleException(t);
                result = new PropertyDescriptor("width", getBeanClass());
            }
            result.setBound(true);
            result.setPropertyEditorClass(
                Class.forName("jive.beans.editors.JvDoubleEditor"));
            return result;
        }
        catch (Throwable ex) {
            handleException(ex);
            return result;
        }
    }
    /**
     * Builds the x coordinate property, resolved as getX and setX(double).
     */
    public PropertyDescriptor xPropertyDescriptor() {
        PropertyDescriptor result = null;
        try {
            try {
                Method getter = null;
                try {
                    Class args[] = { };
                    getter = getBeanClass().getMethod("getX", args);
                }
                catch (Throwable gt) {
                    handleException(gt);
                    getter = findMethod(getBeanClass(), "getX", 0);
                }
                Method setter = null;
                try {
                    Class args[] = {double.class };
                    setter = getBeanClass().getMethod("setX", args);
                }
                catch (Throwable st) {
                    handleException(st);
                    setter = findMethod(getBeanClass(), "setX", 1);
                }
                result = new PropertyDescriptor("x", getter, setter);
            }
            catch (Throwable t) {
                handleException(t);
                result = new PropertyDescriptor("x", getBeanClass());
            }
            result.setBound(true);
            result.setPropertyEditorClass(
                Class.forName("jive.beans.editors.JvDoubleEditor"));
            return result;
        }
        catch (Throwable ex) {
            handleException(ex);
            return result;
        }
    }
    /**
     * Builds the y coordinate property, resolved as getY and setY(double), the last of the ten
     * builders.
     */
    public PropertyDescriptor yPropertyDescriptor() {
        PropertyDescriptor result = null;
        try {
            try {
                Method getter = null;
                try {
                    Class args[] = { };
                    getter = getBeanClass().getMethod("getY", args);
                }
                catch (Throwable gt) {
                    handleException(gt);
                    getter = findMethod(getBeanClass(), "getY", 0);
                }
                Method setter = null;
                try {
                    Class args[] = {double.class };
                    setter = getBeanClass().getMethod("setY", args);
                }
                catch (Throwable st) {
                    handleException(st);
                    setter = findMethod(getBeanClass(), "setY", 1);
                }
                result = new PropertyDescriptor("y", getter, setter);
            }
            catch (Throwable t) {
                handleException(t);
                result = new PropertyDescriptor("y", getBeanClass());
            }
            result.setBound(true);
            result.setPropertyEditorClass(
                Class.forName("jive.beans.editors.JvDoubleEditor"));
            return result;
        }
        catch (Throwable ex) {
            handleException(ex);
            return result;
        }
    }
}
