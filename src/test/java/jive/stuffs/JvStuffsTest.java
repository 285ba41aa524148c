/*
 * Each test builds a small circuit of stuffs on its own MapBus, wires an output property of one
 * proxy to an input property of another, then changes a source or an operation and checks the
 * output read through value. Readings right after new wiring go through await with the expected
 * value; later ones are asserted at once, so a change must reach the output before its setter
 * returns. The design-time flag is static, so the test that sets it restores it in a finally
 * block.
 */
package jive.stuffs;

import static jive.infobus.MapBus.await;
import static jive.infobus.MapBus.pause;
import static jive.infobus.MapBus.value;
import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;

import java.time.Duration;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import jive.awt2D.JvBeans2D;
import jive.awt2D.JvStuff;
import jive.awt2D.JvPoint2D;
import jive.infobus.JvBeanProxy;
import jive.infobus.JvProxyConnexion;
import jive.infobus.MapBus;

/** Each stuff computes its outputs from inputs wired to other stuffs over the map's bus. */
class JvStuffsTest {
    /**
     * JUnit Jupiter makes a new test instance for each test method by default, so every test gets
     * its own MapBus.
     */
    MapBus bus = new MapBus();

    @AfterEach
    void clear() {
        // Runs after every test, passed or failed, and resets the map's content.
        bus.map.newContent();
    }

    /** Wires the outputs of one and two to two inputs of target; returns the three proxies. */
    JvBeanProxy[] wireTwo(JvStuff one, JvStuff two, JvStuff target, String input1, String input2) {
        // The target is inserted first, so the returned order is target, one, two, and callers
        // reach the second source through proxies[2].
        JvBeanProxy[] proxies = {bus.insert(target), bus.insert(one), bus.insert(two)};
        bus.wire(proxies[1], "outputValue", proxies[0], input1);
        bus.wire(proxies[2], "outputValue", proxies[0], input2);
        return proxies;
    }

    @Test
    void constantsFeedArithmetic() {
        JvConstantStuff left = new JvConstantStuff(), right = new JvConstantStuff();
        JvArithmeticStuff sum = new JvArithmeticStuff();
        left.setValue(6);
        right.setValue(4);
        wireTwo(left, right, sum, "inputLeft", "inputRight");
        // No operation has been set yet, so the default operation must turn 6 and 4 into 10.
        await(10.0, () -> value(sum, sum.getOutputValue()));
        // Each new operation is checked at once: 6 - 4 = 2, 6 * 4 = 24, 6 / 4 = 1.5.
        sum.setOperation(new JvArithmeticOperation(JvArithmeticOperation.MINUS));
        assertEquals(2.0, value(sum, sum.getOutputValue()));
        sum.setOperation(new JvArithmeticOperation(JvArithmeticOperation.MULT));
        assertEquals(24.0, value(sum, sum.getOutputValue()));
        sum.setOperation(new JvArithmeticOperation(JvArithmeticOperation.DIV));
        assertEquals(1.5, value(sum, sum.getOutputValue()));
        // With the left constant inactive the output drops to 0.0 rather than keeping 1.5.
        left.setActive(false);
        assertEquals(0.0, value(sum, sum.getOutputValue()));
    }

    @Test
    void booleanOperationsAndNot() {
        // The tickers are not activated here; each is switched by hand with setPhaseOn.
        JvTickerStuff one = new JvTickerStuff(), two = new JvTickerStuff();
        JvBooleanStuff logic = new JvBooleanStuff();
        JvNotStuff not = new JvNotStuff();
        logic.setOperation(new JvBooleanOperation(JvBooleanOperation.OR));
        JvBeanProxy[] proxies = wireTwo(one, two, logic, "inputValueOne", "inputValueTwo");
        // NOT reads the second ticker through proxies[2], not the OR result.
        bus.wire(proxies[2], "outputValue", bus.insert(not), "inputValue");
        // One on and two off: OR gives true, and NOT of two's false gives true.
        one.setPhaseOn(true);
        await(true, () -> value(logic, logic.getOutputValue()));
        await(true, () -> value(not, not.getOutputValue()));
        // XOR with both on gives false, and NOT now sees two on and gives false.
        logic.setOperation(new JvBooleanOperation(JvBooleanOperation.XOR));
        two.setPhaseOn(true);
        assertEquals(false, value(logic, logic.getOutputValue()));
        assertEquals(false, value(not, not.getOutputValue()));
        // AND with one off gives false, then with both on gives true.
        logic.setOperation(new JvBooleanOperation(JvBooleanOperation.AND));
        one.setPhaseOn(false);
        assertEquals(false, value(logic, logic.getOutputValue()));
        one.setPhaseOn(true);
        assertEquals(true, value(logic, logic.getOutputValue()));
    }

    @Test
    void mixerFollowsTheLastChangeAndPointFollowsItsRename() {
        JvConstantStuff x = new JvConstantStuff(), y = new JvConstantStuff();
        JvMixerStuff mixer = new JvMixerStuff();
        JvPoint2DStuff point = new JvPoint2DStuff();
        x.setValue(1.5);
        y.setValue(2.5);
        JvBeanProxy m = bus.insert(mixer), px = bus.insert(x), py = bus.insert(y), p = bus.insert(point);
        // The connexion is kept so it can be removed later, freeing inputValueOne for the point.
        JvProxyConnexion first = bus.wire(px, "outputValue", m, "inputValueOne");
        await(1.5, () -> value(mixer, mixer.getOutputValue()));
        bus.wire(py, "outputValue", m, "inputValueTwo");
        // With both inputs wired the mixer shows the later change, 2.5, and after x becomes 3 it
        // shows 3.0.
        await(2.5, () -> value(mixer, mixer.getOutputValue()));
        x.setValue(3);
        assertEquals(3.0, value(mixer, mixer.getOutputValue()));
        bus.map.removeProxyConnexion(first);
        bus.wire(px, "outputValue", p, "inputValueX");
        bus.wire(py, "outputValue", p, "inputValueY");
        // The point now holds x = 3 and y = 2.5, and the mixer's first input carries the point
        // itself.
        bus.wire(p, "outputPoint", m, "inputValueOne");
        await(new JvPoint2D(3, 2.5), () -> value(mixer, mixer.getOutputValue()));
        // Renaming the source rewrites the mixer's input to spot.point, and the wiring still
        // delivers (1, 2.5) after x changes.
        point.setName("spot");
        assertEquals("spot.point", mixer.getInputValueOne());
        x.setValue(1);
        assertEquals(new JvPoint2D(1, 2.5), value(mixer, mixer.getOutputValue()));
    }

    @Test
    void commandsDriveVariableAndTrigger() {
        JvTickerStuff inc = new JvTickerStuff(), dec = new JvTickerStuff(), clear = new JvTickerStuff();
        JvVariableStuff counter = new JvVariableStuff();
        JvTriggerStuff toggle = new JvTriggerStuff();
        // With a maximum of 2, a third increment leaves the counter at 2 and raises the max
        // signal.
        counter.setMaxValue(2);
        JvBeanProxy c = bus.insert(counter), i = bus.insert(inc);
        bus.wire(i, "outputValue", c, "inputIncrementCmd");
        bus.wire(bus.insert(dec), "outputValue", c, "inputDecrementCmd");
        bus.wire(bus.insert(clear), "outputValue", c, "inputClearCmd");
        // The toggle listens to the same increment ticker, so its outputs change between the first
        // and the second on-phase.
        bus.wire(i, "outputValue", bus.insert(toggle), "inputValue");
        inc.setPhaseOn(true);
        await(1.0, () -> value(counter, counter.getOutputValue()));
        await(false, () -> value(toggle, toggle.getOutputValueA()));
        // The phase goes off and on again so the second increment is a fresh on-phase.
        inc.setPhaseOn(false);
        inc.setPhaseOn(true);
        assertEquals(2.0, value(counter, counter.getOutputValue()));
        assertEquals(true, value(counter, counter.getOutputMaxSignal()));
        assertEquals(true, value(toggle, toggle.getOutputValueA()));
        assertEquals(false, value(toggle, toggle.getOutputValueB()));
        inc.setPhaseOn(false);
        inc.setPhaseOn(true);
        assertEquals(2.0, value(counter, counter.getOutputValue()));
        // Decrement brings 2 down to 1 and drops the max signal; clear then takes it to 0 and
        // raises the min signal.
        dec.setPhaseOn(true);
        await(1.0, () -> value(counter, counter.getOutputValue()));
        assertEquals(false, value(counter, counter.getOutputMaxSignal()));
        clear.setPhaseOn(true);
        await(0.0, () -> value(counter, counter.getOutputValue()));
        assertEquals(true, value(counter, counter.getOutputMinSignal()));
    }

    @Test
    void tickerAndTimerTickAtRunTimeOnly() {
        JvTickerStuff ticker = new JvTickerStuff();
        JvVariableStuff counter = new JvVariableStuff();
        JvTimerStuff timer = new JvTimerStuff();
        ticker.setPhase0(20);
        ticker.setPhase1(20);
        bus.wire(bus.insert(ticker), "outputValue", bus.insert(counter), "inputIncrementCmd");
        bus.insert(timer);
        // A manual on-phase gives the first increment, 1.0, before any ticking.
        ticker.setPhaseOn(true);
        await(1.0, () -> value(counter, counter.getOutputValue()));
        // The finally restores run time even if the pause fails, so later tests are not left at
        // design time.
        JvBeans2D.setDesignTime(true);
        try {
            ticker.setActive(true);
            timer.setActive(true);
            // Activation at design time must not tick: after the pause the counter is still 1.0
            // and the timer still reads NONE.
            pause(300);
        } finally {
            JvBeans2D.setDesignTime(false);
        }
        assertEquals(1.0, value(counter, counter.getOutputValue()));
        assertEquals("NONE", value(timer, timer.getOutputTime()));
        // The same calls at run time start ticking: the counter passes 3 and the timer text
        // becomes three colon-separated numbers.
        ticker.setActive(true);
        timer.setActive(true);
        await(true, () -> (Double) value(counter, counter.getOutputValue()) >= 3);
        await(true, () -> ((String) value(timer, timer.getOutputTime())).matches("\\d+:\\d+:\\d+"));
    }

    @Test
    void tickerSettersDoNotWaitForTheRunningTicker() {
        JvTickerStuff ticker = new JvTickerStuff();
        // The ticker really runs here; the finally deactivates it so it does not outlive the test.
        ticker.setActive(true);
        try {
            await(true, ticker::getPhaseOn);
            // assertTimeoutPreemptively runs the setter on another thread and aborts it after two
            // seconds, so a setter that waits on the running ticker fails the test instead of
            // hanging it.
            assertTimeoutPreemptively(Duration.ofSeconds(2), () -> ticker.setPhase0(50));
        } finally {
            ticker.setActive(false);
        }
    }

    @Test
    void tickerPausedBeforeItStartsDoesNotThrow() {
        // pause on a ticker that was never activated must complete without an exception.
        assertDoesNotThrow(() -> new JvTickerStuff().pause());
    }
}
