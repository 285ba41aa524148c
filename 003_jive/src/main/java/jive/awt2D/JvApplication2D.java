/*
 * Adds no members: it joins JvPluglet2D with the iJvApplication2D interface.
 */
package jive.awt2D;

public class JvApplication2D extends JvPluglet2D implements iJvApplication2D {
}
