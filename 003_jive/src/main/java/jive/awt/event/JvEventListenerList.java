package jive.awt.event;

/**
 * Class/listener pairs, as kept by the JDK's EventListenerList.
 */
public class JvEventListenerList extends javax.swing.event.EventListenerList {
}
