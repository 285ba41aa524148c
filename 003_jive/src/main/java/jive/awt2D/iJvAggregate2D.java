/*
 * Marker for a group handled as one aggregate; it adds nothing to iJvGroup2D.
 */
package jive.awt2D;

public interface iJvAggregate2D extends iJvGroup2D { }
