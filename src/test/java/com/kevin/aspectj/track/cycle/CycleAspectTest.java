package com.kevin.aspectj.track.cycle;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CycleAspectTest {

    @Test
    public void anEndRemovesTheEventItsBeginStored() {
        assertSame(CycleAspect.aspectOf(), CycleAspect.aspectOf());
        Probe aspect = new Probe();
        aspect.onEndAfter(joinPoint("end"));
        aspect.onBeginAfter(joinPoint("plain"));
        assertFalse(aspect.has("read"));
        aspect.onBeginAfter(joinPoint("begin"));
        assertTrue(aspect.has("read"));
        aspect.onEndAfter(joinPoint("end"));
        assertFalse(aspect.has("read"));
    }

    @AspectjCycleBeginTrack(eventId = "read", eventName = "阅读")
    public void begin() {
    }

    @AspectjCycleEndTrack(eventId = "read", eventName = "阅读")
    public void end() {
    }

    public void plain() {
    }

    private JoinPoint joinPoint(String method) {
        Factory factory = new Factory("CycleAspectTest.java", CycleAspectTest.class);
        return Factory.makeJP(factory.makeSJP(JoinPoint.METHOD_EXECUTION,
                factory.makeMethodSig("1", method, CycleAspectTest.class.getName(), "", "", "", "void"), 1), this, this);
    }

    private static class Probe extends CycleAspect {
        boolean has(String eventId) {
            return containKey(eventId);
        }
    }
}
