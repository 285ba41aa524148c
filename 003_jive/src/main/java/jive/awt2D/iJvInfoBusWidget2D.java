/*
 * Widget that is also a bean, combining both contracts with no additions.
 */
package jive.awt2D;

public interface iJvInfoBusWidget2D extends iJvWidget2D, iJvBean2D  {
}
