/*
 * A widget that is also a container of widgets, so a group can hold other groups.
 */
package jive.awt2D;

public interface iJvGroup2D extends iJvWidget2D, iJvContainer2D {
}
