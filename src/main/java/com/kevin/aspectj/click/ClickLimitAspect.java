/*
 * Throttles calls to methods annotated with AspectjClickLimit. The around advice looks up the last
 * accepted time for the method and proceeds only when at least the annotation's value, in
 * milliseconds, has passed. One aspect instance, created in the static initializer, holds that
 * map, so the timestamps are shared by every object whose method matches.
 */
package com.kevin.aspectj.click;

import com.kevin.aspectj.track.base.BaseAspect;

import java.util.HashMap;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.AfterThrowing;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;

/**
 * Click throttle: a method marked @AspectjClickLimit runs only when its interval has passed since
 * its last accepted call.
 */
@Aspect
public class ClickLimitAspect extends BaseAspect {
    public static ClickLimitAspect ajc$perSingletonInstance = null;
    private static java.lang.Throwable ajc$initFailureCause;

    private static void ajc$postClinit() {
        ajc$perSingletonInstance = new ClickLimitAspect();
    }

    public static ClickLimitAspect aspectOf() {
        if (ajc$perSingletonInstance == null) {
            // Thrown when creating the instance failed; it carries the cause saved in the static
            // block.
            throw new NoAspectBoundException("com.kevin.aspectj.click.ClickLimitAspect", ajc$initFailureCause);
        }
        return ajc$perSingletonInstance;
    }

    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }

    static {
        try {
            ajc$postClinit();
        } catch (Throwable throwable) {
            ajc$initFailureCause = throwable;
        }
    }

    private static final String POINTCUT_CLICK_LIMIT = "execution(@com.kevin.aspectj.click.AspectjClickLimit * *(..))";

    /** last accepted call per annotated method **/
    private final HashMap<String, Long> lastClickTimes = new HashMap<>();

    @Before(POINTCUT_CLICK_LIMIT)
    public void onBefore(JoinPoint joinPoint) {
    }

    @Around(POINTCUT_CLICK_LIMIT)
    public void onProcessAround(ProceedingJoinPoint joinPoint) throws Throwable {
        if (!isHasTrackAnnotation(joinPoint, AspectjClickLimit.class)) {
            // When BaseAspect's check finds no annotation, the method runs without throttling.
            joinPoint.proceed();
            return;
        }
        AspectjClickLimit limit = getAnnotation(joinPoint, AspectjClickLimit.class);
        // The full signature is the key, so the interval applies per method, not per object or
        // view.
        String key = joinPoint.getSignature().toLongString();
        long now = System.currentTimeMillis();
        Long last = lastClickTimes.get(key);
        // Example: value 500 and last 1000. A call at 1300 is dropped (300 < 500) and leaves last
        // unchanged; a call at 1600 runs and stores 1600.
        if (last == null || now - last >= limit.value()) {
            // Stored before proceed, so the time counts even if the method then throws.
            lastClickTimes.put(key, now);
            joinPoint.proceed();
        }
    }

    @AfterReturning(POINTCUT_CLICK_LIMIT)
    public void onAfterReturning(JoinPoint joinPoint) {
    }

    @AfterThrowing(POINTCUT_CLICK_LIMIT)
    public void onAfterThrowing(JoinPoint joinPoint) {
    }

    @After(POINTCUT_CLICK_LIMIT)
    public void onAfter(JoinPoint joinPoint) {
    }
}
