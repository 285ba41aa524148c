/*
 * Wraps JavaBeans introspection for one class. The name constructor loads the class, introspects
 * it up to java.lang.Object, and hands the BeanInfo to setBeanInfo. setBeanInfo reads the
 * descriptor, class name and property list, then keeps only properties that are neither hidden nor
 * expert. Failures are printed to standard error and leave the fields wholly or partly at their
 * defaults, so callers check descriptor for null.
 */
package jive.help;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.Vector;

/**
 * JvBeanTag - represent java bean information
 */

public class JvBeanTag {
protected BeanInfo beanInfo; //(store bean properties)
protected BeanDescriptor descriptor = null;
protected String className = "";
protected PropertyDescriptor[] properties = new PropertyDescriptor[0];
private boolean loaded = false;
/**
 * Cached Object class shared by all instances, filled on the first lookup by name.
 */
static Class objectClass;

private JvBeanTag () { //(discard default cte)
	}
public JvBeanTag(BeanInfo info) {
	super();
	setBeanInfo(info);
	}
public JvBeanTag(String name) {
	super();
	setBeanClassName(name);
	}
private void setBeanClassName(String fullClassName) {
	try {
		Class beanClass = Class.forName(fullClassName);
		// Using Object as the stop class leaves Object's own members, such as the class property,
		// out of the introspection.
		Class stopClass = objectClass;
		if(stopClass == null) {
			try {
				stopClass = Class.forName("java.lang.Object");
				}
			catch(ClassNotFoundException cnfe) {
				throw new NoClassDefFoundError(cnfe.getMessage());
				}
			objectClass = stopClass;
			}
		//_if
		BeanInfo beanInfo = Introspector.getBeanInfo(beanClass,stopClass);
		setBeanInfo(beanInfo);
		}
	catch(Exception e) {
		System.err.println("JiveHelp : Couldn't get bean info - " + e.toString());
		}
	}
private void setBeanInfo(BeanInfo info) {
	// Set before introspecting, so it is true even when the lookups below fail.
	loaded = true;
	boolean showExpert = false;
	int i=0;
	beanInfo = info;
	try {
		descriptor = beanInfo.getBeanDescriptor();
		className = descriptor.getBeanClass().getName();
		properties = beanInfo.getPropertyDescriptors();
		}
	catch(Exception e) {
		System.err.println("JiveHelp : Couldn't introspect - " + e.toString());
		return;
		}
	// Expert properties are skipped because showExpert stays false.
	Vector shown = new Vector();
	for(i=0;i<properties.length;i++) {
		if(properties[i].isExpert() && !showExpert) continue;
		if(properties[i].isHidden()) continue;
		String propertyName = properties[i].getDisplayName();
		shown.addElement(properties[i]);
		}
	//_for 
	properties = new PropertyDescriptor[shown.size()];
	// The filtered array replaces the full list, so properties[i] indexes only displayable
	// entries.
	shown.copyInto(properties);
	}
}
