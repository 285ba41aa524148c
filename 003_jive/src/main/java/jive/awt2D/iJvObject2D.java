/*
 * Base object that combines the bean, child and data contracts and adds nothing.
 */
package jive.awt2D;

import jive.lang.iJvBean;
import jive.lang.iJvData;

public interface iJvObject2D extends iJvBean, iJvChild2D, iJvData {
}
