/*
 * Checks how a mixer bean's input follows data items on the bus of a map content. The input is
 * followed through a drawn connexion, through an output announced under a name the input already
 * waits for, after rewiring, and after the producer is cloned. The mixer's output is read back
 * with MapBus.value, and await polls it for up to three seconds where delivery may lag.
 */
package jive.infobus;

import static jive.infobus.MapBus.await;
import static jive.infobus.MapBus.value;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import jive.stuffs.JvConstantStuff;
import jive.stuffs.JvMixerStuff;

class JvDataItemAdapterTest {
    /**
     * JUnit makes a new instance for each test, so every test starts with its own bus, constant
     * and mixer, and clear empties the map content afterwards.
     */
    MapBus bus = new MapBus();
    JvConstantStuff constant = new JvConstantStuff();
    JvMixerStuff mixer = new JvMixerStuff();

    @AfterEach
    void clear() {
        bus.map.newContent();
    }

    Object mixed() {
        return value(mixer, mixer.getOutputValue());
    }

    @Test
    void wiredInputFindsTheValueByRequestAndGetsLaterChanges() {
        constant.setValue(2);
        bus.wire(bus.insert(constant), "outputValue", bus.insert(mixer), "inputValueOne");
        await(2.0, this::mixed);
        constant.setValue(3);
        // Once the wire is set up, a later change arrives without any polling.
        assertEquals(3.0, mixed());
    }

    @Test
    void announcedOutputReachesAWaitingInputAndKeepsPublishingAfterTheRename() {
        mixer.setInputValueOne("level");
        bus.insert(mixer);
        bus.insert(constant);
        constant.setValue(4);
        constant.setOutputValue("level");
        assertEquals(4.0, mixed());
        constant.setValue(5);
        assertEquals(5.0, mixed());
    }

    @Test
    void rewiredInputFollowsTheNewProducerWithoutWaitingForASearch() {
        JvBeanProxy mixerProxy = bus.insert(mixer);
        JvConstantStuff other = new JvConstantStuff();
        other.setValue(7);
        mixer.setInputValueOne("not.there");
        MapBus.pause(200);
        long start = System.currentTimeMillis();
        mixer.setInputValueOne("nor.there");
        // Renaming the input to another missing item must return within a second.
        assertTrue(System.currentTimeMillis() - start < 1000);
        JvProxyConnexion first = bus.wire(bus.insert(constant), "outputValue", mixerProxy, "inputValueOne");
        // This constant has no value set, so the first wiring yields 0.0; removing that connexion
        // and wiring the other constant switches the output to 7.0.
        await(0.0, this::mixed);
        bus.map.removeProxyConnexion(first);
        bus.wire(bus.insert(other), "outputValue", mixerProxy, "inputValueOne");
        await(7.0, this::mixed);
    }

    @Test
    void copiedBeanLeavesTheOriginalWorking() {
        bus.wire(bus.insert(constant), "outputValue", bus.insert(mixer), "inputValueOne");
        await(0.0, this::mixed);
        // The clone is thrown away; only the original has to keep publishing.
        constant.clone();
        constant.setValue(8);
        assertEquals(8.0, mixed());
    }
}
