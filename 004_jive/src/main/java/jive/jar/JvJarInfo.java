package jive.jar;

/**
 * The jar reader a JvBeanConsumer hears from; it is passed along with each bean it reports.
 */
public class JvJarInfo {
}
