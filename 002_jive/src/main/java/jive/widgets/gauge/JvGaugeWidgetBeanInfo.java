/*
 * Describes the gauge widget class to JavaBeans tools such as the Introspector and visual
 * builders: its display name, its icons, and twenty-four editable properties, each with an editor
 * class and optional description. getPropertyDescriptors calls one builder method per property.
 * Each builder resolves the widget's getter and setter by exact signature, falls back to a
 * name-and-arity search through findMethod, and finally falls back to the naming-convention
 * PropertyDescriptor constructor. Every lookup goes through getBeanClass, which loads the widget
 * class once and caches it in a static field, and the other static fields cache setter parameter
 * types the same way. The builders pass failures to handleException and do not rethrow, so a
 * broken property comes back as a null or partly configured descriptor rather than an exception.
 */
package jive.widgets.gauge;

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
 * BeanInfo description for jive.widgets.gauge.JvGaugeWidget
 */
public class JvGaugeWidgetBeanInfo extends SimpleBeanInfo
{
	/**
	 * Cached java.awt.Color class used as the setter parameter type by the color, fillColor and
	 * gradeTextColor builders. It is null until the first of them runs Class.forName, and static,
	 * so the loaded class is shared by every instance afterwards.
	 */
	static Class colorClass = null;	// java.awt.Color
	/**
	 * Cached font class used as the setter parameter type by the font and gradeFont builders,
	 * loaded on first use like colorClass.
	 */
	static Class fontClass = null;	// jive.awt2D.JvFont2D
	/**
	 * Widget class, filled lazily by getBeanClass. It stays null if loading fails, so each later
	 * call tries Class.forName again.
	 */
	static Class beanClass = null;	// jive.widgets.gauge.JvGaugeWidget
	/**
	 * Cached String class used as the setter parameter type by the hint, infoBusName, inputCenter,
	 * inputValue, itemName, name and outputMouseClick builders.
	 */
	static Class stringClass = null;	// java.lang.String
	/**
	 * Cached look type, used only as the parameter type when resolving setLook.
	 */
	static Class lookClass = null;	// jive.widgets.gauge.iJvGaugeWidgetLook

	/**
	 * Same body as getAdditionalBeanInfo. The leading underscore means it does not override the
	 * SimpleBeanInfo method, so the Introspector never calls it; it only runs when invoked by
	 * name.
	 */
	public BeanInfo [] _getAdditionalBeanInfo()
	{
		BeanInfo info = null;
		Class superClass = null;

		try
		{
			// getBeanDescriptor returns null when the widget class cannot be loaded. The resulting
			// NullPointerException lands in this catch, and the method reports no additional
			// BeanInfo.
			superClass = getBeanDescriptor().getBeanClass().getSuperclass();
		}
		catch(Throwable th)
		{
			return null;
		};
		try
		{
			// An IntrospectionException leaves info null, so the result is null rather than an
			// empty array.
			info = Introspector.getBeanInfo(superClass);
		}
		catch(IntrospectionException ex)
		{
			info = null;
		};
		
		return (info != null ? new BeanInfo [] { info } : null);
	}

	/**
	 * Builds the bound double property alarmHigh, edited with JvDoubleEditor. It returns null only
	 * when all three ways of creating the descriptor throw. If creation succeeds but the editor
	 * class cannot be loaded, the descriptor is returned bound but without editor or description.
	 */
	public PropertyDescriptor alarmHighPropertyDescriptor()
	{
		// Stays null, and is returned as null, when every construction path fails.
		PropertyDescriptor p = null;
		try
		{
			try
			{
				Method	get = null;
				Method	set = null;
				try
				{
					Class [] args = { };
					// An empty argument array asks for the public no-argument getAlarmHigh,
					// inherited ones included.
					get = getBeanClass().getMethod("getAlarmHigh",args);
				}
				catch(Throwable th)
				{
					handleException(th);
					// Fallback to any public zero-argument method with this name. findMethod
					// returns null when there is none, so get may be null when the descriptor is
					// built.
					get = findMethod(getBeanClass(), "getAlarmHigh", 0);
				}
				try
				{
					Class [] args = { Double.TYPE	 };
					// Double.TYPE is the primitive double class, so only setAlarmHigh(double)
					// matches here. A setAlarmHigh(Double) would be found only by the fallback
					// below.
					set = getBeanClass().getMethod("setAlarmHigh",args);
				}
				catch(Throwable th)
				{
					handleException(th);
					// Takes the first public one-argument setAlarmHigh, whatever its parameter
					// type.
					set = findMethod(getBeanClass(), "setAlarmHigh", 1);
				}
				// This constructor checks the accessors, for example that the getter and setter
				// types agree. A mismatch throws IntrospectionException, which sends control to
				// the convention-based fallback.
				p = new PropertyDescriptor("alarmHigh", get, set);
			}
			catch(Throwable th)
			{
				handleException(th);
				// Last resort: the convention constructor looks up the standard getter and setter
				// names itself. If it also throws, control jumps to the outer catch with p still
				// null.
				p = new PropertyDescriptor("alarmHigh", getBeanClass());
			}
			// Tells tools that the widget fires property change events for this property. It runs
			// before the editor lookup, so it survives a failed editor load.
			p.setBound(true);
			// A ClassNotFoundException here skips the description below and is absorbed by the
			// outer catch, which returns p without an editor.
			p.setPropertyEditorClass(Class.forName("jive.beans.editors.JvDoubleEditor"));
			p.setShortDescription("Hight level for alarm signal");
		}
		catch(Throwable th)
		{
			handleException(th);
		}
		return p;
	}

	/**
	 * Builds the bound double property alarmLow with JvDoubleEditor, using the same three-step
	 * construction and the same partial-failure behaviour as alarmHighPropertyDescriptor.
	 */
	public PropertyDescriptor alarmLowPropertyDescriptor()
	{
		PropertyDescriptor p = null;
		try
		{
			try
			{
				Method	get = null;
				Method	set = null;
				try
				{
					Class [] args = { };
					get = getBeanClass().getMethod("getAlarmLow",args);
				}
				catch(Throwable th)
				{
					handleException(th);
					get = findMethod(getBeanClass(), "getAlarmLow", 0);
				}
				try
				{
					Class [] args = { Double.TYPE	 };
					set = getBeanClass().getMethod("setAlarmLow",args);
				}
				catch(Throwable th)
				{
					handleException(th);
					set = findMethod(getBeanClass(), "setAlarmLow", 1);
				}
				p = new PropertyDescriptor("alarmLow", get, set);
			}
			catch(Throwable th)
			{
				handleException(th);
				p = new PropertyDescriptor("alarmLow", getBeanClass());
			}
			p.setBound(true);
			p.setPropertyEditorClass(Class.forName("jive.beans.editors.JvDoubleEditor"));
			p.setShortDescription("Low level for alarm signal");
		}
		catch(Throwable th)
		{
			handleException(th);
		}
		return p;
	}

	/**
	 * Builds the bound color property, whose setter parameter is java.awt.Color, edited with
	 * JvColorEditor2D. The display name and description are applied only after the editor class
	 * loads.
	 */
	public PropertyDescriptor colorPropertyDescriptor()
	{
		PropertyDescriptor p = null;
		try
		{
			try
			{
				Method	get = null;
				Method	set = null;
				try
				{
					Class [] args = { };
					get = getBeanClass().getMethod("getColor",args);
				}
				catch(Throwable th)
				{
					handleException(th);
					get = findMethod(getBeanClass(), "getColor", 0);
				}
				try
				{
					// The first call loads Color and stores it in colorClass. Later calls, here
					// and in the other color builders, reuse the cached class.
					Class [] args = { (colorClass == null ? (colorClass = Class.forName("java.awt.Color")) : colorClass)	 };
					set = getBeanClass().getMethod("setColor",args);
				}
				catch(Throwable th)
				{
					handleException(th);
					set = findMethod(getBeanClass(), "setColor", 1);
				}
				p = new PropertyDescriptor("color", get, set);
			}
			catch(Throwable th)
			{
				handleException(th);
				p = new PropertyDescriptor("color", getBeanClass());
			}
			p.setBound(true);
			p.setPropertyEditorClass(Class.forName("jive.beans2D.editors.JvColorEditor2D"));
			p.setDisplayName("Color");
			p.setShortDescription("Color");
		}
		catch(Throwable th)
		{
			handleException(th);
		}
		return p;
	}

	/**
	 * Builds the bound double property endValue with JvDoubleEditor, described as the gauge's end
	 * value.
	 */
	public PropertyDescriptor endValuePropertyDescriptor()
	{
		PropertyDescriptor p = null;
		try
		{
			try
			{
				Method	get = null;
				Method	set = null;
				try
				{
					Class [] args = { };
					get = getBeanClass().getMethod("getEndValue",args);
				}
				catch(Throwable th)
				{
					handleException(th);
					get = findMethod(getBeanClass(), "getEndValue", 0);
				}
				try
				{
					Class [] args = { Double.TYPE	 };
					set = getBeanClass().getMethod("setEndValue",args);
				}
				catch(Throwable th)
				{
					handleException(th);
					set = findMethod(getBeanClass(), "setEndValue", 1);
				}
				p = new PropertyDescriptor("endValue", get, set);
			}
			catch(Throwable th)
			{
				handleException(th);
				p = new PropertyDescriptor("endValue", getBeanClass());
			}
			p.setBound(true);
			p.setPropertyEditorClass(Class.forName("jive.beans.editors.JvDoubleEditor"));
			p.setShortDescription("End value of gauge");
		}
		catch(Throwable th)
		{
			handleException(th);
		}
		return p;
	}

	/**
	 * Builds the bound fillColor property with a Color setter and JvColorEditor2D. It shares the
	 * colorClass cache with the color and gradeTextColor builders.
	 */
	public PropertyDescriptor fillColorPropertyDescriptor()
	{
		PropertyDescriptor p = null;
		try
		{
			try
			{
				Method	get = null;
				Method	set = null;
				try
				{
					Class [] args = { };
					get = getBeanClass().getMethod("getFillColor",args);
				}
				catch(Throwable th)
				{
					handleException(th);
					get = findMethod(getBeanClass(), "getFillColor", 0);
				}
				try
				{
					Class [] args = { (colorClass == null ? (colorClass = Class.forName("java.awt.Color")) : colorClass)	 };
					set = getBeanClass().getMethod("setFillColor",args);
				}
				catch(Throwable th)
				{
					handleException(th);
					set = findMethod(getBeanClass(), "setFillColor", 1);
				}
				p = new PropertyDescriptor("fillColor", get, set);
			}
			catch(Throwable th)
			{
				handleException(th);
				p = new PropertyDescriptor("fillColor", getBeanClass());
			}
			p.setBound(true);
			p.setPropertyEditorClass(Class.forName("jive.beans2D.editors.JvColorEditor2D"));
			p.setDisplayName("Fill color");
			p.setShortDescription("Fill color");
		}
		catch(Throwable th)
		{
			handleException(th);
		}
		return p;
	}

	/**
	 * Scans the public methods of the class, inherited ones included, and returns the first whose
	 * name and parameter count both match. Parameter types are ignored: for "setColor" with 1, any
	 * public single-argument setColor qualifies, and among overloads the winner depends on
	 * getMethods order, which is unspecified. A null class makes getMethods throw inside the try,
	 * which also ends in null.
	 */
	public static Method findMethod(Class classToFindMethod,
									String methodName,
									int numberOfArguments)
	{
		try
		{
			Method l_methods[] = classToFindMethod.getMethods();
			for(int item=0;item<l_methods.length;item++)
			{
				Method method = l_methods[item];
				if(method.getParameterTypes().length == numberOfArguments &&
					method.getName().equals(methodName))
					return method;
			};
		}
		catch(Throwable th)
		{
		};
		// Reached when no method matched or the scan threw.
		return null;
	}

	/**
	 * Builds the bound font property. The setter parameter is the font class cached in fontClass,
	 * and the editor is JvFontEditor2D. No description is set.
	 */
	public PropertyDescriptor fontPropertyDescriptor()
	{
		PropertyDescriptor p = null;
		try
		{
			try
			{
				Method	get = null;
				Method	set = null;
				try
				{
					Class [] args = { };
					get = getBeanClass().getMethod("getFont",args);
				}
				catch(Throwable th)
				{
					handleException(th);
					get = findMethod(getBeanClass(), "getFont", 0);
				}
				try
				{
					// Loads the font class on the first font or gradeFont lookup. If it cannot be
					// loaded, the exact lookup fails and findMethod chooses the setter by name
					// instead.
					Class [] args = { (fontClass == null ? (fontClass = Class.forName("jive.awt2D.JvFont2D")) : fontClass)	 };
					set = getBeanClass().getMethod("setFont",args);
				}
				catch(Throwable th)
				{
					handleException(th);
					set = findMethod(getBeanClass(), "setFont", 1);
				}
				p = new PropertyDescriptor("font", get, set);
			}
			catch(Throwable th)
			{
				handleException(th);
				p = new PropertyDescriptor("font", getBeanClass());
			}
			p.setBound(true);
			p.setPropertyEditorClass(Class.forName("jive.beans2D.editors.JvFontEditor2D"));
		}
		catch(Throwable th)
		{
			handleException(th);
		}
		return p;
	}

	/**
	 * Returns the BeanInfo of the widget's superclass as the only additional entry; the
	 * Introspector merges it beneath this class's own descriptors. Returns null when the bean
	 * descriptor or the superclass BeanInfo cannot be obtained.
	 */
	public BeanInfo [] getAdditionalBeanInfo()
	{
		BeanInfo info = null;
		Class superClass = null;

		try
		{
			// Fails with a NullPointerException, caught here, when getBeanDescriptor returned
			// null.
			superClass = getBeanDescriptor().getBeanClass().getSuperclass();
		}
		catch(Throwable th)
		{
			return null;
		};
		try
		{
			info = Introspector.getBeanInfo(superClass);
		}
		catch(IntrospectionException ex)
		{
			info = null;
		};
		
		return (info != null ? new BeanInfo [] { info } : null);
	}

	/**
	 * Loads the widget class by name once and caches it. A missing class turns
	 * ClassNotFoundException into NoClassDefFoundError, which the builders' Throwable catches
	 * absorb. Traced through a builder: the exact getter lookup throws, the fallback
	 * findMethod(getBeanClass(), ...) throws again out of the inner catch, the convention
	 * constructor throws a third time, and the outer catch leaves p null.
	 */
	public static Class getBeanClass()
	{
		if (beanClass == null)
		{
			try
			{
				beanClass = Class.forName("jive.widgets.gauge.JvGaugeWidget");
			}
			catch(ClassNotFoundException ex)
			{
				throw new NoClassDefFoundError(ex.getMessage());
			}
		}
		return beanClass;
	}

	/**
	 * Gives the widget's class name without loading the class.
	 */
	public static String getBeanClassName()
	{
		return "jive.widgets.gauge.JvGaugeWidget";
	}

	/**
	 * Creates a fresh descriptor on every call, named "Gauge". If getBeanClass throws, d stays
	 * null and null is returned; getAdditionalBeanInfo relies on catching the failure that
	 * follows.
	 */
	public BeanDescriptor getBeanDescriptor()
	{
		BeanDescriptor d = null;

		try
		{
			d = new BeanDescriptor(	getBeanClass());
			d.setDisplayName("Gauge");
			d.setShortDescription("Gauge widget");
		}
		catch(Throwable th)
		{
		};
		
		return d;
	}

	/**
	 * An empty array declares that the bean has no event sets. Returning null would instead ask
	 * the Introspector to find events by reflection.
	 */
	public EventSetDescriptor[] getEventSetDescriptors()
	{
		try
		{
			return new EventSetDescriptor[]{ };
		}
		catch(Throwable th)
		{
			handleException(th);
		};
		
		return null;
	}

	/**
	 * Each icon kind is tested separately; an unsupported kind leaves icon null. loadImage reads
	 * the GIF as a resource of this class, where the leading slash makes the path absolute on the
	 * classpath, and gives null if the image cannot be loaded.
	 */
	public Image getIcon(int iconKind)
	{
		Image icon = null;

		if (iconKind == BeanInfo.ICON_COLOR_16x16)
			icon = loadImage("/jive/widgets/gauge/JvGaugeWidgetColor16.gif"); 
		if (iconKind == BeanInfo.ICON_MONO_16x16)
			icon = loadImage("/jive/widgets/gauge/JvGaugeWidgetMono16.gif");
		if (iconKind == BeanInfo.ICON_COLOR_32x32)
			icon = loadImage("/jive/widgets/gauge/JvGaugeWidgetColor32.gif");
		if (iconKind == BeanInfo.ICON_MONO_32x32)
			icon = loadImage("/jive/widgets/gauge/JvGaugeWidgetMono32.gif");  

		return icon;
	}

	/**
	 * An empty array declares no exposed methods, rather than null, which would request reflective
	 * discovery.
	 */
	public MethodDescriptor[] getMethodDescriptors()
	{
		try
		{
			return new MethodDescriptor[]{ };
		}
		catch(Throwable th)
		{
			handleException(th);
		};
		
		return null;
	}

	/**
	 * Builds all twenty-four descriptors in alphabetical order of property name. A builder that
	 * failed completely contributes a null entry, so the array length stays twenty-four.
	 */
	public PropertyDescriptor[] getPropertyDescriptors()
	{
		try
		{
			PropertyDescriptor rv[] =
			{
				alarmHighPropertyDescriptor(),
				alarmLowPropertyDescriptor(),
				colorPropertyDescriptor(),
				endValuePropertyDescriptor(),
				fillColorPropertyDescriptor(),
				fontPropertyDescriptor(),
				gradeFontPropertyDescriptor(),
				gradeTextColorPropertyDescriptor(),
				heightPropertyDescriptor(),
				hintPropertyDescriptor(),
				infoBusNamePropertyDescriptor(),
				inputCenterPropertyDescriptor(),
				inputValuePropertyDescriptor(),
				itemNamePropertyDescriptor(),
				lookPropertyDescriptor(),
				markPeriodPropertyDescriptor(),
				namePropertyDescriptor(),
				outputMouseClickPropertyDescriptor(),
				startValuePropertyDescriptor(),
				valuePropertyDescriptor(),
				visiblePropertyDescriptor(),
				widthPropertyDescriptor(),
				xPropertyDescriptor(),
				yPropertyDescriptor()
			};
			
			return rv;
		}
		catch(Throwable th)
		{
			handleException(th);
		};
		
		return null;
	}

	/**
	 * Builds the bound gradeFont property with the cached font class as setter parameter and
	 * JvFontEditor2D as editor. Its description is set only after the editor loads.
	 */
	public PropertyDescriptor gradeFontPropertyDescriptor()
	{
		PropertyDescriptor p = null;
		try
		{
			try
			{
				Method	get = null;
				Method	set = null;
				try
				{
					Class [] args = { };
					get = getBeanClass().getMethod("getGradeFont",args);
				}
				catch(Throwable th)
				{
					handleException(th);
					get = findMethod(getBeanClass(), "getGradeFont", 0);
				}
				try
				{
					Class [] args = { (fontClass == null ? (fontClass = Class.forName("jive.awt2D.JvFont2D")) : fontClass)	 };
					set = getBeanClass().getMethod("setGradeFont",args);
				}
				catch(Throwable th)
				{
					handleException(th);
					set = findMethod(getBeanClass(), "setGradeFont", 1);
				}
				p = new PropertyDescriptor("gradeFont", get, set);
			}
			catch(Throwable th)
			{
				handleException(th);
				p = new PropertyDescriptor("gradeFont", getBeanClass());
			}
			p.setBound(true);
			p.setPropertyEditorClass(Class.forName("jive.beans2D.editors.JvFontEditor2D"));
			p.setShortDescription("Font for text");
		}
		catch(Throwable th)
		{
			handleException(th);
		}
		return p;
	}

	/**
	 * Builds the bound gradeTextColor property with a Color setter and JvColorEditor2D, sharing
	 * the colorClass cache.
	 */
	public PropertyDescriptor gradeTextColorPropertyDescriptor()
	{
		PropertyDescriptor p = null;
		try
		{
			try
			{
				Method	get = null;
				Method	set = null;
				try
				{
					Class [] args = { };
					get = getBeanClass().getMethod("getGradeTextColor",args);
				}
				catch(Throwable th)
				{
					handleException(th);
					get = findMethod(getBeanClass(), "getGradeTextColor", 0);
				}
				try
				{
					Class [] args = { (colorClass == null ? (colorClass = Class.forName("java.awt.Color")) : colorClass)	 };
					set = getBeanClass().getMethod("setGradeTextColor",args);
				}
				catch(Throwable th)
				{
					handleException(th);
					set = findMethod(getBeanClass(), "setGradeTextColor", 1);
				}
				p = new PropertyDescriptor("gradeTextColor", get, set);
			}
			catch(Throwable th)
			{
				handleException(th);
				p = new PropertyDescriptor("gradeTextColor", getBeanClass());
			}
			p.setBound(true);
			p.setPropertyEditorClass(Class.forName("jive.beans2D.editors.JvColorEditor2D"));
			p.setShortDescription("Text color");
		}
		catch(Throwable th)
		{
			handleException(th);
		}
		return p;
	}

	/**
	 * The body is empty, so every failure passed here is discarded. The caller then continues with
	 * its next fallback or returns the value it already holds.
	 */
	private void handleException(Throwable th)
	{
	}

	/**
	 * Builds the bound double property height with JvDoubleEditor and no description.
	 */
	public PropertyDescriptor heightPropertyDescriptor()
	{
		PropertyDescriptor p = null;
		try
		{
			try
			{
				Method	get = null;
				Method	set = null;
				try
				{
					Class [] args = { };
					get = getBeanClass().getMethod("getHeight",args);
				}
				catch(Throwable th)
				{
					handleException(th);
					get = findMethod(getBeanClass(), "getHeight", 0);
				}
				try
				{
					Class [] args = { Double.TYPE	 };
					set = getBeanClass().getMethod("setHeight",args);
				}
				catch(Throwable th)
				{
					handleException(th);
					set = findMethod(getBeanClass(), "setHeight", 1);
				}
				p = new PropertyDescriptor("height", get, set);
			}
			catch(Throwable th)
			{
				handleException(th);
				p = new PropertyDescriptor("height", getBeanClass());
			}
			p.setBound(true);
			p.setPropertyEditorClass(Class.forName("jive.beans.editors.JvDoubleEditor"));
		}
		catch(Throwable th)
		{
			handleException(th);
		}
		return p;
	}

	/**
	 * Builds the bound String property hint, edited with JvStringEditor.
	 */
	public PropertyDescriptor hintPropertyDescriptor()
	{
		PropertyDescriptor p = null;
		try
		{
			try
			{
				Method	get = null;
				Method	set = null;
				try
				{
					Class [] args = { };
					get = getBeanClass().getMethod("getHint",args);
				}
				catch(Throwable th)
				{
					handleException(th);
					get = findMethod(getBeanClass(), "getHint", 0);
				}
				try
				{
					// The first String-typed builder to run loads and caches the class; the others
					// reuse it.
					Class [] args = { (stringClass == null ? (stringClass = Class.forName("java.lang.String")) : stringClass)	 };
					set = getBeanClass().getMethod("setHint",args);
				}
				catch(Throwable th)
				{
					handleException(th);
					set = findMethod(getBeanClass(), "setHint", 1);
				}
				p = new PropertyDescriptor("hint", get, set);
			}
			catch(Throwable th)
			{
				handleException(th);
				p = new PropertyDescriptor("hint", getBeanClass());
			}
			p.setBound(true);
			p.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));
		}
		catch(Throwable th)
		{
			handleException(th);
		}
		return p;
	}

	/**
	 * Builds the bound String property infoBusName and marks it expert. setExpert runs after the
	 * editor load, so if JvStringEditor cannot be loaded the property stays non-expert.
	 */
	public PropertyDescriptor infoBusNamePropertyDescriptor()
	{
		PropertyDescriptor p = null;
		try
		{
			try
			{
				Method	get = null;
				Method	set = null;
				try
				{
					Class [] args = { };
					get = getBeanClass().getMethod("getInfoBusName",args);
				}
				catch(Throwable th)
				{
					handleException(th);
					get = findMethod(getBeanClass(), "getInfoBusName", 0);
				}
				try
				{
					Class [] args = { (stringClass == null ? (stringClass = Class.forName("java.lang.String")) : stringClass)	 };
					set = getBeanClass().getMethod("setInfoBusName",args);
				}
				catch(Throwable th)
				{
					handleException(th);
					set = findMethod(getBeanClass(), "setInfoBusName", 1);
				}
				p = new PropertyDescriptor("infoBusName", get, set);
			}
			catch(Throwable th)
			{
				handleException(th);
				p = new PropertyDescriptor("infoBusName", getBeanClass());
			}
			p.setBound(true);
			p.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));
			p.setExpert(true);
		}
		catch(Throwable th)
		{
			handleException(th);
		}
		return p;
	}

	/**
	 * Builds the bound, expert String property inputCenter. Per its description the text holds a
	 * point, but the setter is resolved with a String parameter.
	 */
	public PropertyDescriptor inputCenterPropertyDescriptor()
	{
		PropertyDescriptor p = null;
		try
		{
			try
			{
				Method	get = null;
				Method	set = null;
				try
				{
					Class [] args = { };
					get = getBeanClass().getMethod("getInputCenter",args);
				}
				catch(Throwable th)
				{
					handleException(th);
					get = findMethod(getBeanClass(), "getInputCenter", 0);
				}
				try
				{
					Class [] args = { (stringClass == null ? (stringClass = Class.forName("java.lang.String")) : stringClass)	 };
					set = getBeanClass().getMethod("setInputCenter",args);
				}
				catch(Throwable th)
				{
					handleException(th);
					set = findMethod(getBeanClass(), "setInputCenter", 1);
				}
				p = new PropertyDescriptor("inputCenter", get, set);
			}
			catch(Throwable th)
			{
				handleException(th);
				p = new PropertyDescriptor("inputCenter", getBeanClass());
			}
			p.setBound(true);
			p.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));
			p.setShortDescription("Input value of center point (type : POINT)");
			p.setExpert(true);
		}
		catch(Throwable th)
		{
			handleException(th);
		}
		return p;
	}

	/**
	 * Builds the expert String property inputValue. It is the only descriptor here not marked
	 * bound, so tools are not told to expect change events for it.
	 */
	public PropertyDescriptor inputValuePropertyDescriptor()
	{
		PropertyDescriptor p = null;
		try
		{
			try
			{
				Method	get = null;
				Method	set = null;
				try
				{
					Class [] args = { };
					get = getBeanClass().getMethod("getInputValue",args);
				}
				catch(Throwable th)
				{
					handleException(th);
					get = findMethod(getBeanClass(), "getInputValue", 0);
				}
				try
				{
					Class [] args = { (stringClass == null ? (stringClass = Class.forName("java.lang.String")) : stringClass)	 };
					set = getBeanClass().getMethod("setInputValue",args);
				}
				catch(Throwable th)
				{
					handleException(th);
					set = findMethod(getBeanClass(), "setInputValue", 1);
				}
				p = new PropertyDescriptor("inputValue", get, set);
			}
			catch(Throwable th)
			{
				handleException(th);
				p = new PropertyDescriptor("inputValue", getBeanClass());
			}
			p.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));
			p.setShortDescription("Value to show on the gauge (type : NUMBER)");
			p.setExpert(true);
		}
		catch(Throwable th)
		{
			handleException(th);
		}
		return p;
	}

	/**
	 * Builds the bound String property itemName with JvStringEditor. Unlike the other input and
	 * output names, it is not marked expert.
	 */
	public PropertyDescriptor itemNamePropertyDescriptor()
	{
		PropertyDescriptor p = null;
		try
		{
			try
			{
				Method	get = null;
				Method	set = null;
				try
				{
					Class [] args = { };
					get = getBeanClass().getMethod("getItemName",args);
				}
				catch(Throwable th)
				{
					handleException(th);
					get = findMethod(getBeanClass(), "getItemName", 0);
				}
				try
				{
					Class [] args = { (stringClass == null ? (stringClass = Class.forName("java.lang.String")) : stringClass)	 };
					set = getBeanClass().getMethod("setItemName",args);
				}
				catch(Throwable th)
				{
					handleException(th);
					set = findMethod(getBeanClass(), "setItemName", 1);
				}
				p = new PropertyDescriptor("itemName", get, set);
			}
			catch(Throwable th)
			{
				handleException(th);
				p = new PropertyDescriptor("itemName", getBeanClass());
			}
			p.setBound(true);
			p.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));
			p.setShortDescription("Name of item");
		}
		catch(Throwable th)
		{
			handleException(th);
		}
		return p;
	}

	/**
	 * Builds the bound look property. Its setter parameter is the look type cached in lookClass,
	 * and its editor is JvGaugeLookEditor from this package. No description is set.
	 */
	public PropertyDescriptor lookPropertyDescriptor()
	{
		PropertyDescriptor p = null;
		try
		{
			try
			{
				Method	get = null;
				Method	set = null;
				try
				{
					Class [] args = { };
					get = getBeanClass().getMethod("getLook",args);
				}
				catch(Throwable th)
				{
					handleException(th);
					get = findMethod(getBeanClass(), "getLook", 0);
				}
				try
				{
					// Loads and caches the look type on first use. If it is missing, the setter is
					// taken from findMethod by name and arity.
					Class [] args = { (lookClass == null ? (lookClass = Class.forName("jive.widgets.gauge.iJvGaugeWidgetLook")) : lookClass)	 };
					set = getBeanClass().getMethod("setLook",args);
				}
				catch(Throwable th)
				{
					handleException(th);
					set = findMethod(getBeanClass(), "setLook", 1);
				}
				p = new PropertyDescriptor("look", get, set);
			}
			catch(Throwable th)
			{
				handleException(th);
				p = new PropertyDescriptor("look", getBeanClass());
			}
			p.setBound(true);
			p.setPropertyEditorClass(Class.forName("jive.widgets.gauge.JvGaugeLookEditor"));
		}
		catch(Throwable th)
		{
			handleException(th);
		}
		return p;
	}

	/**
	 * Builds the bound double property markPeriod with JvDoubleEditor, described as the mark step.
	 */
	public PropertyDescriptor markPeriodPropertyDescriptor()
	{
		PropertyDescriptor p = null;
		try
		{
			try
			{
				Method	get = null;
				Method	set = null;
				try
				{
					Class [] args = { };
					get = getBeanClass().getMethod("getMarkPeriod",args);
				}
				catch(Throwable th)
				{
					handleException(th);
					get = findMethod(getBeanClass(), "getMarkPeriod", 0);
				}
				try
				{
					Class [] args = { Double.TYPE	 };
					set = getBeanClass().getMethod("setMarkPeriod",args);
				}
				catch(Throwable th)
				{
					handleException(th);
					set = findMethod(getBeanClass(), "setMarkPeriod", 1);
				}
				p = new PropertyDescriptor("markPeriod", get, set);
			}
			catch(Throwable th)
			{
				handleException(th);
				p = new PropertyDescriptor("markPeriod", getBeanClass());
			}
			p.setBound(true);
			p.setPropertyEditorClass(Class.forName("jive.beans.editors.JvDoubleEditor"));
			p.setShortDescription("Mark step");
		}
		catch(Throwable th)
		{
			handleException(th);
		}
		return p;
	}

	/**
	 * Builds the bound String property name with JvStringEditor, resolving getName and
	 * setName(String) on the widget.
	 */
	public PropertyDescriptor namePropertyDescriptor()
	{
		PropertyDescriptor p = null;
		try
		{
			try
			{
				Method	get = null;
				Method	set = null;
				try
				{
					Class [] args = { };
					get = getBeanClass().getMethod("getName",args);
				}
				catch(Throwable th)
				{
					handleException(th);
					get = findMethod(getBeanClass(), "getName", 0);
				}
				try
				{
					Class [] args = { (stringClass == null ? (stringClass = Class.forName("java.lang.String")) : stringClass)	 };
					set = getBeanClass().getMethod("setName",args);
				}
				catch(Throwable th)
				{
					handleException(th);
					set = findMethod(getBeanClass(), "setName", 1);
				}
				p = new PropertyDescriptor("name", get, set);
			}
			catch(Throwable th)
			{
				handleException(th);
				p = new PropertyDescriptor("name", getBeanClass());
			}
			p.setBound(true);
			p.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));
		}
		catch(Throwable th)
		{
			handleException(th);
		}
		return p;
	}

	/**
	 * Builds the bound, expert String property outputMouseClick. Per its description the value is
	 * boolean, but the setter is resolved with a String parameter.
	 */
	public PropertyDescriptor outputMouseClickPropertyDescriptor()
	{
		PropertyDescriptor p = null;
		try
		{
			try
			{
				Method	get = null;
				Method	set = null;
				try
				{
					Class [] args = { };
					get = getBeanClass().getMethod("getOutputMouseClick",args);
				}
				catch(Throwable th)
				{
					handleException(th);
					get = findMethod(getBeanClass(), "getOutputMouseClick", 0);
				}
				try
				{
					Class [] args = { (stringClass == null ? (stringClass = Class.forName("java.lang.String")) : stringClass)	 };
					set = getBeanClass().getMethod("setOutputMouseClick",args);
				}
				catch(Throwable th)
				{
					handleException(th);
					set = findMethod(getBeanClass(), "setOutputMouseClick", 1);
				}
				p = new PropertyDescriptor("outputMouseClick", get, set);
			}
			catch(Throwable th)
			{
				handleException(th);
				p = new PropertyDescriptor("outputMouseClick", getBeanClass());
			}
			p.setBound(true);
			p.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));
			p.setShortDescription("output value for MouseClick event (type : BOOLEAN)");
			p.setExpert(true);
		}
		catch(Throwable th)
		{
			handleException(th);
		}
		return p;
	}

	/**
	 * Builds the bound double property startValue with JvDoubleEditor. Together with endValue it
	 * describes the gauge's range.
	 */
	public PropertyDescriptor startValuePropertyDescriptor()
	{
		PropertyDescriptor p = null;
		try
		{
			try
			{
				Method	get = null;
				Method	set = null;
				try
				{
					Class [] args = { };
					get = getBeanClass().getMethod("getStartValue",args);
				}
				catch(Throwable th)
				{
					handleException(th);
					get = findMethod(getBeanClass(), "getStartValue", 0);
				}
				try
				{
					Class [] args = { Double.TYPE	 };
					set = getBeanClass().getMethod("setStartValue",args);
				}
				catch(Throwable th)
				{
					handleException(th);
					set = findMethod(getBeanClass(), "setStartValue", 1);
				}
				p = new PropertyDescriptor("startValue", get, set);
			}
			catch(Throwable th)
			{
				handleException(th);
				p = new PropertyDescriptor("startValue", getBeanClass());
			}
			p.setBound(true);
			p.setPropertyEditorClass(Class.forName("jive.beans.editors.JvDoubleEditor"));
			p.setShortDescription("Value for start of the gauge");
		}
		catch(Throwable th)
		{
			handleException(th);
		}
		return p;
	}

	/**
	 * Builds the bound double property value with JvDoubleEditor. It resolves setValue(double),
	 * separate from inputValue, whose setter takes a String.
	 */
	public PropertyDescriptor valuePropertyDescriptor()
	{
		PropertyDescriptor p = null;
		try
		{
			try
			{
				Method	get = null;
				Method	set = null;
				try
				{
					Class [] args = { };
					get = getBeanClass().getMethod("getValue",args);
				}
				catch(Throwable th)
				{
					handleException(th);
					get = findMethod(getBeanClass(), "getValue", 0);
				}
				try
				{
					Class [] args = { Double.TYPE	 };
					set = getBeanClass().getMethod("setValue",args);
				}
				catch(Throwable th)
				{
					handleException(th);
					set = findMethod(getBeanClass(), "setValue", 1);
				}
				p = new PropertyDescriptor("value", get, set);
			}
			catch(Throwable th)
			{
				handleException(th);
				p = new PropertyDescriptor("value", getBeanClass());
			}
			p.setBound(true);
			p.setPropertyEditorClass(Class.forName("jive.beans.editors.JvDoubleEditor"));
			p.setShortDescription("Value to show");
		}
		catch(Throwable th)
		{
			handleException(th);
		}
		return p;
	}

	/**
	 * Builds the bound boolean property visible with JvBoolEditor. The exact getter lookup asks
	 * for getVisible, and the setter is matched as setVisible(boolean) through Boolean.TYPE.
	 */
	public PropertyDescriptor visiblePropertyDescriptor()
	{
		PropertyDescriptor p = null;
		try
		{
			try
			{
				Method	get = null;
				Method	set = null;
				try
				{
					Class [] args = { };
					get = getBeanClass().getMethod("getVisible",args);
				}
				catch(Throwable th)
				{
					handleException(th);
					get = findMethod(getBeanClass(), "getVisible", 0);
				}
				try
				{
					Class [] args = { Boolean.TYPE	 };
					set = getBeanClass().getMethod("setVisible",args);
				}
				catch(Throwable th)
				{
					handleException(th);
					set = findMethod(getBeanClass(), "setVisible", 1);
				}
				p = new PropertyDescriptor("visible", get, set);
			}
			catch(Throwable th)
			{
				handleException(th);
				p = new PropertyDescriptor("visible", getBeanClass());
			}
			p.setBound(true);
			p.setPropertyEditorClass(Class.forName("jive.beans.editors.JvBoolEditor"));
		}
		catch(Throwable th)
		{
			handleException(th);
		}
		return p;
	}

	/**
	 * Builds the bound double property width with JvDoubleEditor and no description.
	 */
	public PropertyDescriptor widthPropertyDescriptor()
	{
		PropertyDescriptor p = null;
		try
		{
			try
			{
				Method	get = null;
				Method	set = null;
				try
				{
					Class [] args = { };
					get = getBeanClass().getMethod("getWidth",args);
				}
				catch(Throwable th)
				{
					handleException(th);
					get = findMethod(getBeanClass(), "getWidth", 0);
				}
				try
				{
					Class [] args = { Double.TYPE	 };
					set = getBeanClass().getMethod("setWidth",args);
				}
				catch(Throwable th)
				{
					handleException(th);
					set = findMethod(getBeanClass(), "setWidth", 1);
				}
				p = new PropertyDescriptor("width", get, set);
			}
			catch(Throwable th)
			{
				handleException(th);
				p = new PropertyDescriptor("width", getBeanClass());
			}
			p.setBound(true);
			p.setPropertyEditorClass(Class.forName("jive.beans.editors.JvDoubleEditor"));
		}
		catch(Throwable th)
		{
			handleException(th);
		}
		return p;
	}

	/**
	 * Builds the bound double property x, resolving setX(double), with JvDoubleEditor.
	 */
	public PropertyDescriptor xPropertyDescriptor()
	{
		PropertyDescriptor p = null;
		try
		{
			try
			{
				Method	get = null;
				Method	set = null;
				try
				{
					Class [] args = { };
					get = getBeanClass().getMethod("getX",args);
				}
				catch(Throwable th)
				{
					handleException(th);
					get = findMethod(getBeanClass(), "getX", 0);
				}
				try
				{
					Class [] args = { Double.TYPE	 };
					set = getBeanClass().getMethod("setX",args);
				}
				catch(Throwable th)
				{
					handleException(th);
					set = findMethod(getBeanClass(), "setX", 1);
				}
				p = new PropertyDescriptor("x", get, set);
			}
			catch(Throwable th)
			{
				handleException(th);
				p = new PropertyDescriptor("x", getBeanClass());
			}
			p.setBound(true);
			p.setPropertyEditorClass(Class.forName("jive.beans.editors.JvDoubleEditor"));
		}
		catch(Throwable th)
		{
			handleException(th);
		}
		return p;
	}

	/**
	 * Builds the bound double property y, resolving setY(double), with JvDoubleEditor. It is the
	 * last of the twenty-four builders listed in getPropertyDescriptors.
	 */
	public PropertyDescriptor yPropertyDescriptor()
	{
		PropertyDescriptor p = null;
		try
		{
			try
			{
				Method	get = null;
				Method	set = null;
				try
				{
					Class [] args = { };
					get = getBeanClass().getMethod("getY",args);
				}
				catch(Throwable th)
				{
					handleException(th);
					get = findMethod(getBeanClass(), "getY", 0);
				}
				try
				{
					Class [] args = { Double.TYPE	 };
					set = getBeanClass().getMethod("setY",args);
				}
				catch(Throwable th)
				{
					handleException(th);
					set = findMethod(getBeanClass(), "setY", 1);
				}
				p = new PropertyDescriptor("y", get, set);
			}
			catch(Throwable th)
			{
				handleException(th);
				p = new PropertyDescriptor("y", getBeanClass());
			}
			p.setBound(true);
			p.setPropertyEditorClass(Class.forName("jive.beans.editors.JvDoubleEditor"));
		}
		catch(Throwable th)
		{
			handleException(th);
		}
		return p;
	}
}
