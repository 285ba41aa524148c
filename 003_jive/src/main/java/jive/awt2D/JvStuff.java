/*
 * Declares a bean type that adds nothing to JvBean2D; JvStuffBeanInfo describes its bean metadata.
 */
package jive.awt2D;

public class JvStuff extends JvBean2D {
}
