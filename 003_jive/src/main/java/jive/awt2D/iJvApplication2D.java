/*
 * Pluglet type for applications; it declares nothing beyond iJvPluglet2D.
 */
package jive.awt2D;

public interface iJvApplication2D extends iJvPluglet2D {
}
