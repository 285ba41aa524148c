/*
 * Holds one static registry reference shared across the package, initially null.
 */
package jive.studio2D;

class Config {
   static JvRegistry config = null;

    public Config() {
    }
}
