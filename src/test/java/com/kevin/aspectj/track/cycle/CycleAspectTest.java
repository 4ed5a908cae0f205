/*
 * Exercises the cycle-tracking aspect the same way as the access-time one. It checks that aspectOf
 * is a singleton, that begin advice stores an annotated method's event id, that unannotated
 * methods store nothing, and that end advice removes the id. It also checks that both around
 * advices return what the advised method gives. Join points come from the AspectJ runtime factory,
 * aimed at this class's annotated methods.
 */
package com.kevin.aspectj.track.cycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CycleAspectTest {

    @Test
    public void anEndRemovesTheEventItsBeginStored() throws Throwable {
        // Later steps use a new Probe instance, keeping the shared aspect's map untouched.
        assertSame(CycleAspect.aspectOf(), CycleAspect.aspectOf());
        Probe aspect = new Probe();
        // An end before any begin is a no-op and must not fail.
        aspect.onEndAfter(joinPoint("end"));
        aspect.onBeginAfter(joinPoint("plain"));
        assertFalse(aspect.has("read"));
        aspect.onBeginAfter(joinPoint("begin"));
        assertTrue(aspect.has("read"));
        aspect.onEndAfter(joinPoint("end"));
        assertFalse(aspect.has("read"));

        // around advice hands back what the advised method returns
        assertEquals(3, aspect.onAroundBeginProcess(proceeding("begin", 3)));
        assertEquals("done", aspect.onAroundEndProcess(proceeding("end", "done")));
    }

    @AspectjCycleBeginTrack(eventId = "read", eventName = "阅读")
    public void begin() {
    }

    @AspectjCycleEndTrack(eventId = "read", eventName = "阅读")
    public void end() {
    }

    public void plain() {
    }

    /**
     * Creates a method-execution join point for the named parameterless method of this class; this
     * test is passed as this and target.
     */
    private JoinPoint joinPoint(String method) {
        Factory factory = new Factory("CycleAspectTest.java", CycleAspectTest.class);
        return Factory.makeJP(factory.makeSJP(JoinPoint.METHOD_EXECUTION,
                factory.makeMethodSig("1", method, CycleAspectTest.class.getName(), "", "", "", "void"), 1), this, this);
    }

    private ProceedingJoinPoint proceeding(String method, Object result) {
        // run hands back the fixed result, which is what proceed returns inside the around advice.
        return new AroundClosure(new Object[]{joinPoint(method)}) {
            @Override
            public Object run(Object[] state) {
                return result;
            }
        }.linkClosureAndJoinPoint(69648);
    }

    /**
     * Exposes the aspect's protected containKey to the test.
     */
    private static class Probe extends CycleAspect {
        boolean has(String eventId) {
            return containKey(eventId);
        }
    }
}
