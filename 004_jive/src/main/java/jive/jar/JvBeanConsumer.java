package jive.jar;

import java.beans.BeanInfo;

/**
 * Receiver of the beans a jar reader finds, one call per bean class, and of its errors.
 */
public interface JvBeanConsumer {

    /**
     * A bean class was found.
     * @param info The JvJarInfo that found it.
     * @param beaninfo The BeanInfo of the bean.
     * @param classname The class name of the bean.
     */
    public void onNewBean(JvJarInfo info, BeanInfo beaninfo, String classname);

    /**
     * Reading went wrong.
     * @param message The error message.
     */
    public void onError(String message);
}
