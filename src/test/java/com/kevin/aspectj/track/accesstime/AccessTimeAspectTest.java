package com.kevin.aspectj.track.accesstime;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccessTimeAspectTest {

    @Test
    public void anEndRemovesTheEventItsBeginStored() {
        assertSame(AccessTimeAspect.aspectOf(), AccessTimeAspect.aspectOf());
        Probe aspect = new Probe();
        aspect.onEndAfter(joinPoint("end"));
        aspect.onBeginAfter(joinPoint("plain"));
        assertFalse(aspect.has("read"));
        aspect.onBeginAfter(joinPoint("begin"));
        assertTrue(aspect.has("read"));
        aspect.onEndAfter(joinPoint("end"));
        assertFalse(aspect.has("read"));
    }

    @AspectjAccesstimeBeginTrack(eventId = "read")
    public void begin() {
    }

    @AspectjAccesstimeEndTrack(eventId = "read")
    public void end() {
    }

    public void plain() {
    }

    private JoinPoint joinPoint(String method) {
        Factory factory = new Factory("AccessTimeAspectTest.java", AccessTimeAspectTest.class);
        return Factory.makeJP(factory.makeSJP(JoinPoint.METHOD_EXECUTION,
                factory.makeMethodSig("1", method, AccessTimeAspectTest.class.getName(), "", "", "", "void"), 1), this, this);
    }

    private static class Probe extends AccessTimeAspect {
        boolean has(String eventId) {
            return containKey(eventId);
        }
    }
}
