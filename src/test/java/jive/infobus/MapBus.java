package jive.infobus;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.function.Supplier;

import javax.infobus.ImmediateAccess;

import jive.awt2D.JvMapContent2D;

/** Puts beans in a map content and wires them the way the stuff editor does. */
public class MapBus {
    public final JvMapContent2D map = new JvMapContent2D();

    public JvBeanProxy insert(iJvInfoBusBean bean) {
        JvBeanProxy proxy = new JvBeanProxy();
        proxy.setBean(bean);
        map.addProxy(proxy);
        return proxy;
    }

    /** Draws a connexion from an output port to an input port. */
    public JvProxyConnexion wire(JvBeanProxy from, String output, JvBeanProxy to, String input) {
        JvProxyConnexion connexion = new JvProxyConnexion();
        connexion.setFrom(port(from.getOutputPorts(), output));
        connexion.setTo(port(to.getInputPorts(), input));
        map.addProxyConnexion(connexion);
        return connexion;
    }

    static JvProxyPort port(JvProxyPort[] ports, String property) {
        for (JvProxyPort port : ports)
            if (port.getPropertyName().equals(property))
                return port;
        throw new AssertionError("no port " + property);
    }

    /** The value a consumer of the bus gets for this item now. */
    public static Object value(JvInfoBusObject member, String item) {
        Object found = member.getInfoBus().findDataItem(item, null, member);
        return found == null ? null : ((ImmediateAccess) found).getValueAsObject();
    }

    public static void await(Object expected, Supplier<Object> actual) {
        long end = System.currentTimeMillis() + 3000;
        while (!expected.equals(actual.get()) && System.currentTimeMillis() < end)
            pause(20);
        assertEquals(expected, actual.get());
    }

    public static void pause(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
