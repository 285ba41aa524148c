/*
 * Describes the JvTickerStuff bean to java.beans introspection: a bean descriptor with display
 * name and description, four icons, eight property descriptors with custom editors, explicitly
 * empty event and method sets, and the superclass's BeanInfo as additional info. The bean class is
 * loaded by name once and cached in a static field that the lookups share. Each property builder
 * tries an exact reflective lookup first, then a looser search by name and parameter count, then
 * plain introspection by property name. handleException has an empty body, so each failure along
 * that chain is dropped and the next fallback runs.
 */
package jive.stuffs;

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

public class JvTickerStuffBeanInfo extends SimpleBeanInfo {

	//BEGIN_ON_INIT_VARIABLE_BLOCK
	static Class stringClass;
	/**
	 * Cached bean class, filled by getBeanClass or getBeanDescriptor, whichever runs first.
	 */
	static Class tickerStuffClass;
	//END_ON_INIT_VARIABLE_BLOCK

	public PropertyDescriptor activePropertyDescriptor() {
		// Builds the bound boolean 'active' property; returns null only when every construction
		// path fails, because desc then stays null and desc.setBound throws into the outer catch.
		PropertyDescriptor desc= null;
		try {
			//BEGIN_PRP_BLK_FOR_PROPERTY "active"
			try {
				Method getActiveMethod;
				try {
					Class[] noparams={};
					// Exact lookup: a public getActive taking no parameters; getMethod also sees
					// inherited public methods.
					getActiveMethod= getBeanClass().getMethod("getActive", noparams);
				} catch (Throwable t) {
					handleException(t);
					// Fallback: the first public method named getActive with zero parameters, or
					// null if there is none.
					getActiveMethod= findMethod(getBeanClass(),"getActive",0);
				}
				Method setActiveMethod;
				try {
					Class[] params={boolean.class};
					setActiveMethod= getBeanClass().getMethod("setActive", params);
				} catch (Throwable t) {
					handleException(t);
					setActiveMethod= findMethod(getBeanClass(),"setActive",1);
				}
				// If the constructor rejects this getter/setter pair it throws, and control moves
				// to the introspection fallback below.
				desc= new PropertyDescriptor("active", getActiveMethod, setActiveMethod);
			} catch (Throwable t) {
				handleException(t);
				// Fallback: the descriptor finds isActive or getActive and setActive on the bean
				// class by the standard naming convention.
				desc= new PropertyDescriptor("active", getBeanClass());
			}
			//END_PRP_BLK_FOR_PROPERTY "active"
			desc.setBound(true);
			// Setters run in order, so if this editor class cannot be loaded the descriptor is
			// still returned, bound but with no editor and no short description.
			desc.setPropertyEditorClass(Class.forName("jive.beans.editors.JvBoolEditor"));
			desc.setShortDescription("Active / Pused state");
		} catch (Throwable t) {
			handleException(t);
		}
		return desc;
	}

	/**
	 * Scans public methods, inherited ones included, for the first whose name and parameter count
	 * both match; with two overloads of the same count the pick follows getMethods order, which is
	 * not specified. Returns null on no match or on any error, such as a null class.
	 */
	public static Method findMethod(Class cls, String methodName, int par_count) {
		try {
			Method methods[] = cls.getMethods();
			for (int i =0; i< methods.length; i++) {
				Method item = methods[i];
				if (item.getParameterTypes().length == par_count) {
					if (item.getName().equals(methodName))
						return item;
				}
			}
			return null;
		}
		catch(Throwable t) {
			return null;
		}
	}

	public BeanInfo[] getAdditionalBeanInfo() {
		BeanInfo superBeanInfo= null;
		Class superclass= null;
		try {
			// Goes through getBeanDescriptor, which returns null if the bean class cannot be
			// loaded; the resulting NullPointerException lands in this catch and the method
			// returns null.
			superclass= getBeanDescriptor().getBeanClass().getSuperclass();
		}
		catch (Throwable e){
			return null;
		}
		try {
			// The superclass BeanInfo is handed back as additional info for the Introspector to
			// combine with this one; an IntrospectionException leaves superBeanInfo null, so the
			// method returns null.
			superBeanInfo= Introspector.getBeanInfo(superclass);
		}
		catch (IntrospectionException e) {
		}
		if (superBeanInfo!= null) {
			BeanInfo[] beanInfos= new BeanInfo[1];
			beanInfos[0]= superBeanInfo;
			return beanInfos;
		} else {
			return null;
		}
	}

	public static Class getBeanClass() {
		// Loads and caches the bean class; a ClassNotFoundException is rethrown as
		// NoClassDefFoundError, which the callers' Throwable catches absorb.
		if (tickerStuffClass== null) {
			try {
				tickerStuffClass=
					Class.forName("jive.stuffs.JvTickerStuff");
			} catch (java.lang.ClassNotFoundException exception) {
				throw new java.lang.NoClassDefFoundError(exception.getMessage());
			}
		}
		return tickerStuffClass;
	}

	public static String getBeanClassName() {
		// Must name the same class that getBeanClass and getBeanDescriptor load.
		return "jive.stuffs.JvTickerStuff";
	}

	public BeanDescriptor getBeanDescriptor() {
		BeanDescriptor desc= null;
		try {
			// Shares the tickerStuffClass cache with getBeanClass, loading and storing the class
			// itself if it is still null.
			Class beanClass= tickerStuffClass;
			if (beanClass== null) {
				try {
					beanClass=
						Class.forName("jive.stuffs.JvTickerStuff");
				} catch (java.lang.ClassNotFoundException exception) {
					throw new java.lang.NoClassDefFoundError(exception.getMessage());
				}
				tickerStuffClass= beanClass;
			}
			desc= new BeanDescriptor(beanClass);
			desc.setDisplayName("Ticker");
			desc.setShortDescription("Ticker stuff (squared impulse generator)");
		}
		catch (Throwable t) {
		}
		// Any failure, including the NoClassDefFoundError above, is swallowed by the empty catch
		// and null is returned.
		return desc;
	}


	public EventSetDescriptor[] getEventSetDescriptors() {
		try {
			EventSetDescriptor[] evts;
			// An empty array, unlike null, tells the Introspector there are no event sets instead
			// of asking it to find them by reflection.
			evts= new EventSetDescriptor[0];
			return evts;
		} catch (Throwable t) {
			handleException(t);
			return null;
		}
	}

	public java.awt.Image getIcon(int type) {
		java.awt.Image image;
		image= null; 
		// Each type constant selects one GIF resource; the leading slash makes the path absolute
		// on the classpath. Any other type leaves image null, and loadImage also yields null if
		// the resource is missing.
		if (type== BeanInfo.ICON_COLOR_16x16)
		image= loadImage("/jive/stuffs/JvTickerStuffColor16.gif");
		if (type== BeanInfo.ICON_MONO_16x16)
		image= loadImage("/jive/stuffs/JvTickerStuffMono16.gif");
		if (type== BeanInfo.ICON_COLOR_32x32)
		image= loadImage("/jive/stuffs/JvTickerStuffColor32.gif");
		if (type== BeanInfo.ICON_MONO_32x32)
		image= loadImage("/jive/stuffs/JvTickerStuffMono32.gif");
		return image;
	}

	public MethodDescriptor[] getMethodDescriptors() {
		try {
			MethodDescriptor[] meths;
			// Empty array: no methods are described, whereas null would ask the Introspector for
			// automatic analysis.
			meths= new MethodDescriptor[0];
			return meths;
		} catch (Throwable t) {
			handleException(t);
			return null;
		}
	}

	public PropertyDescriptor[] getPropertyDescriptors() {
		try {
			PropertyDescriptor[] props;
			// Slot order is fixed; a builder that fails completely puts null in its slot rather
			// than shortening the array.
			props= new PropertyDescriptor[8];
			props[0]= activePropertyDescriptor();

			props[1]= infoBusNamePropertyDescriptor();

			props[2]= inputActiveTriggerPropertyDescriptor();

			props[3]= namePropertyDescriptor();

			props[4]= outputValuePropertyDescriptor();

			props[5]= phase0PropertyDescriptor();

			props[6]= phase1PropertyDescriptor();

			props[7]= phaseOnPropertyDescriptor();

			return props;
		} catch (Throwable t) {
			handleException(t);
			return null;
		}
	}

	//BEGIN_ON_INIT_BEANINFO_BLOCK
	private void handleException(Throwable t) {
	}
	//END_ON_INIT_BEANINFO_BLOCK

	public PropertyDescriptor infoBusNamePropertyDescriptor() {
		// Same three-stage lookup as for 'active', but the setter takes a String, and the property
		// is flagged expert.
		PropertyDescriptor desc= null;
		try {
			//BEGIN_PRP_BLK_FOR_PROPERTY "infoBusName"
			try {
				Method getInfoBusNameMethod;
				try {
					Class[] noparams={};
					getInfoBusNameMethod= getBeanClass().getMethod("getInfoBusName", noparams);
				} catch (Throwable t) {
					handleException(t);
					getInfoBusNameMethod= findMethod(getBeanClass(),"getInfoBusName",0);
				}
				Method setInfoBusNameMethod;
				try {
					Class[] params= new Class[1];
					Class p0;
					// Reuses the cached String class; whichever builder gets here first stores it
					// for the rest.
					p0= stringClass;
					if (p0== null) {
						try {
							p0= Class.forName("java.lang.String");
						} catch (java.lang.ClassNotFoundException exception) {
							throw new java.lang.NoClassDefFoundError(exception.getMessage());
						}
						stringClass= p0;
					}
					params[0]=p0;
					setInfoBusNameMethod= getBeanClass().getMethod("setInfoBusName", params);
				} catch (Throwable t) {
					handleException(t);
					setInfoBusNameMethod= findMethod(getBeanClass(),"setInfoBusName",1);
				}
				desc= new PropertyDescriptor("infoBusName", getInfoBusNameMethod, setInfoBusNameMethod);
			} catch (Throwable t) {
				handleException(t);
				desc= new PropertyDescriptor("infoBusName", getBeanClass());
			}
			//END_PRP_BLK_FOR_PROPERTY "infoBusName"
			desc.setBound(true);
			desc.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));
			desc.setExpert(true);
		} catch (Throwable t) {
			handleException(t);
		}
		return desc;
	}

	public PropertyDescriptor inputActiveTriggerPropertyDescriptor() {
		// Unlike the other properties this one is never marked bound.
		PropertyDescriptor desc= null;
		try {
			//BEGIN_PRP_BLK_FOR_PROPERTY "inputActiveTrigger"
			try {
				Method getInputActiveTriggerMethod;
				try {
					Class[] noparams={};
					getInputActiveTriggerMethod= getBeanClass().getMethod("getInputActiveTrigger", noparams);
				} catch (Throwable t) {
					handleException(t);
					getInputActiveTriggerMethod= findMethod(getBeanClass(),"getInputActiveTrigger",0);
				}
				Method setInputActiveTriggerMethod;
				try {
					Class[] params= new Class[1];
					Class p0;
					p0= stringClass;
					if (p0== null) {
						try {
							p0= Class.forName("java.lang.String");
						} catch (java.lang.ClassNotFoundException exception) {
							throw new java.lang.NoClassDefFoundError(exception.getMessage());
						}
						stringClass= p0;
					}
					params[0]=p0;
					setInputActiveTriggerMethod= getBeanClass().getMethod("setInputActiveTrigger", params);
				} catch (Throwable t) {
					handleException(t);
					setInputActiveTriggerMethod= findMethod(getBeanClass(),"setInputActiveTrigger",1);
				}
				desc= new PropertyDescriptor("inputActiveTrigger", getInputActiveTriggerMethod, setInputActiveTriggerMethod);
			} catch (Throwable t) {
				handleException(t);
				desc= new PropertyDescriptor("inputActiveTrigger", getBeanClass());
			}
			//END_PRP_BLK_FOR_PROPERTY "inputActiveTrigger"
			desc.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));
			desc.setShortDescription("Input value for active state (type : BOOLEAN)");
			desc.setExpert(true);
		} catch (Throwable t) {
			handleException(t);
		}
		return desc;
	}

	
	public PropertyDescriptor namePropertyDescriptor() {
		PropertyDescriptor desc= null;
		try {
			//BEGIN_PRP_BLK_FOR_PROPERTY "name"
			try {
				Method getNameMethod;
				try {
					Class[] noparams={};
					getNameMethod= getBeanClass().getMethod("getName", noparams);
				} catch (Throwable t) {
					handleException(t);
					getNameMethod= findMethod(getBeanClass(),"getName",0);
				}
				Method setNameMethod;
				try {
					Class[] params= new Class[1];
					Class p0;
					p0= stringClass;
					if (p0== null) {
						try {
							p0= Class.forName("java.lang.String");
						} catch (java.lang.ClassNotFoundException exception) {
							throw new java.lang.NoClassDefFoundError(exception.getMessage());
						}
						stringClass= p0;
					}
					params[0]=p0;
					setNameMethod= getBeanClass().getMethod("setName", params);
				} catch (Throwable t) {
					handleException(t);
					setNameMethod= findMethod(getBeanClass(),"setName",1);
				}
				desc= new PropertyDescriptor("name", getNameMethod, setNameMethod);
			} catch (Throwable t) {
				handleException(t);
				desc= new PropertyDescriptor("name", getBeanClass());
			}
			//END_PRP_BLK_FOR_PROPERTY "name"
			desc.setBound(true);
			desc.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));
		} catch (Throwable t) {
			handleException(t);
		}
		return desc;
	}

	public PropertyDescriptor outputValuePropertyDescriptor() {
		// Bound, expert String property with the same lookup chain as infoBusName.
		PropertyDescriptor desc= null;
		try {
			//BEGIN_PRP_BLK_FOR_PROPERTY "outputValue"
			try {
				Method getOutputValueMethod;
				try {
					Class[] noparams={};
					getOutputValueMethod= getBeanClass().getMethod("getOutputValue", noparams);
				} catch (Throwable t) {
					handleException(t);
					getOutputValueMethod= findMethod(getBeanClass(),"getOutputValue",0);
				}
				Method setOutputValueMethod;
				try {
					Class[] params= new Class[1];
					Class p0;
					p0= stringClass;
					if (p0== null) {
						try {
							p0= Class.forName("java.lang.String");
						} catch (java.lang.ClassNotFoundException exception) {
							throw new java.lang.NoClassDefFoundError(exception.getMessage());
						}
						stringClass= p0;
					}
					params[0]=p0;
					setOutputValueMethod= getBeanClass().getMethod("setOutputValue", params);
				} catch (Throwable t) {
					handleException(t);
					setOutputValueMethod= findMethod(getBeanClass(),"setOutputValue",1);
				}
				desc= new PropertyDescriptor("outputValue", getOutputValueMethod, setOutputValueMethod);
			} catch (Throwable t) {
				handleException(t);
				desc= new PropertyDescriptor("outputValue", getBeanClass());
			}
			//END_PRP_BLK_FOR_PROPERTY "outputValue"
			desc.setBound(true);
			desc.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));
			desc.setShortDescription("Output value, will be fired with defined frequency");
			desc.setExpert(true);
		} catch (Throwable t) {
			handleException(t);
		}
		return desc;
	}

	public PropertyDescriptor phase0PropertyDescriptor() {
		// phase0 and phase1 use int setters and the int editor; their short descriptions give the
		// unit as milliseconds.
		PropertyDescriptor desc= null;
		try {
			//BEGIN_PRP_BLK_FOR_PROPERTY "phase0"
			try {
				Method getPhase0Method;
				try {
					Class[] noparams={};
					getPhase0Method= getBeanClass().getMethod("getPhase0", noparams);
				} catch (Throwable t) {
					handleException(t);
					getPhase0Method= findMethod(getBeanClass(),"getPhase0",0);
				}
				Method setPhase0Method;
				try {
					// Must be the primitive int.class: getMethod matches parameter types exactly,
					// so Integer.class would not find setPhase0(int).
					Class[] params={int.class};
					setPhase0Method= getBeanClass().getMethod("setPhase0", params);
				} catch (Throwable t) {
					handleException(t);
					setPhase0Method= findMethod(getBeanClass(),"setPhase0",1);
				}
				desc= new PropertyDescriptor("phase0", getPhase0Method, setPhase0Method);
			} catch (Throwable t) {
				handleException(t);
				desc= new PropertyDescriptor("phase0", getBeanClass());
			}
			//END_PRP_BLK_FOR_PROPERTY "phase0"
			desc.setBound(true);
			desc.setPropertyEditorClass(Class.forName("jive.beans.editors.JvIntEditor"));
			desc.setShortDescription("phase0 (ms)");
		} catch (Throwable t) {
			handleException(t);
		}
		return desc;
	}

	public PropertyDescriptor phase1PropertyDescriptor() {
		PropertyDescriptor desc= null;
		try {
			//BEGIN_PRP_BLK_FOR_PROPERTY "phase1"
			try {
				Method getPhase1Method;
				try {
					Class[] noparams={};
					getPhase1Method= getBeanClass().getMethod("getPhase1", noparams);
				} catch (Throwable t) {
					handleException(t);
					getPhase1Method= findMethod(getBeanClass(),"getPhase1",0);
				}
				Method setPhase1Method;
				try {
					Class[] params={int.class};
					setPhase1Method= getBeanClass().getMethod("setPhase1", params);
				} catch (Throwable t) {
					handleException(t);
					setPhase1Method= findMethod(getBeanClass(),"setPhase1",1);
				}
				desc= new PropertyDescriptor("phase1", getPhase1Method, setPhase1Method);
			} catch (Throwable t) {
				handleException(t);
				desc= new PropertyDescriptor("phase1", getBeanClass());
			}
			//END_PRP_BLK_FOR_PROPERTY "phase1"
			desc.setBound(true);
			desc.setPropertyEditorClass(Class.forName("jive.beans.editors.JvIntEditor"));
			desc.setShortDescription("phase1 (ms)");
		} catch (Throwable t) {
			handleException(t);
		}
		return desc;
	}

	public PropertyDescriptor phaseOnPropertyDescriptor() {
		// Bound boolean property built like 'active', but without a short description.
		PropertyDescriptor desc= null;
		try {
			//BEGIN_PRP_BLK_FOR_PROPERTY "phaseOn"
			try {
				Method getPhaseOnMethod;
				try {
					Class[] noparams={};
					getPhaseOnMethod= getBeanClass().getMethod("getPhaseOn", noparams);
				} catch (Throwable t) {
					handleException(t);
					getPhaseOnMethod= findMethod(getBeanClass(),"getPhaseOn",0);
				}
				Method setPhaseOnMethod;
				try {
					Class[] params={boolean.class};
					setPhaseOnMethod= getBeanClass().getMethod("setPhaseOn", params);
				} catch (Throwable t) {
					handleException(t);
					setPhaseOnMethod= findMethod(getBeanClass(),"setPhaseOn",1);
				}
				desc= new PropertyDescriptor("phaseOn", getPhaseOnMethod, setPhaseOnMethod);
			} catch (Throwable t) {
				handleException(t);
				desc= new PropertyDescriptor("phaseOn", getBeanClass());
			}
			//END_PRP_BLK_FOR_PROPERTY "phaseOn"
			desc.setBound(true);
			desc.setPropertyEditorClass(Class.forName("jive.beans.editors.JvBoolEditor"));
		} catch (Throwable t) {
			handleException(t);
		}
		return desc;
	}

}
