/*
 * Intercepts each execution of a method annotated with AspectjTrack and reports it as an analytics
 * event through MobclickAgent. Before advice stores the start time. Around advice runs the method
 * unchanged. After advice reads the annotation, logs it with the elapsed time, then sends the
 * event id, with the call's arguments as a key0..keyN map when they are present. One singleton
 * instance holds the start time for every annotated method, so each interval runs from the most
 * recent onBefore.
 */
package com.kevin.aspectj.track;

import com.kevin.aspectj.constant.AspectConstant;
import com.kevin.aspectj.util.Aspectj;
import com.kevin.aspectj.util.EPSLog;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;

@Aspect
public class TrackAspect {
    public static TrackAspect ajc$perSingletonInstance =  null;
    private static void ajc$postClinit() {
        ajc$perSingletonInstance = new TrackAspect();
    }

    /**
     * Returns the instance built in the static initializer; if that construction threw, throws
     * NoAspectBoundException carrying the stored cause instead.
     */
    public static TrackAspect aspectOf() {
        if (ajc$perSingletonInstance== null) {
            throw new NoAspectBoundException("com.kevin.aspectj.track.TrackAspect", ajc$initFailureCause);
        }
        else {
            return ajc$perSingletonInstance;
        }
    }

    static {
        // The failure is caught rather than rethrown, so loading the class still succeeds and
        // aspectOf reports the cause later.
        try {
            ajc$postClinit();
        }
        catch (Throwable throwable) {
            ajc$initFailureCause = throwable;
        }
    }

    public static boolean hasAspect() {
        return (ajc$perSingletonInstance!= null);
    }

    /**
     * Declared after the static block but has no initializer, so the cause assigned there during
     * class initialization is not reset.
     */
    private static java.lang.Throwable ajc$initFailureCause;

    private static final String TAG = AspectConstant.TAG + TrackAspect.class.getSimpleName();

    private static final String POINTCUT_TRACK_ANNOTATION = "execution(@com.kevin.aspectj.track.AspectjTrack * *(..))";

    @Before(POINTCUT_TRACK_ANNOTATION)
    public void onBefore(JoinPoint joinPoint){
        EPSLog.d(TAG, "-----method is onBefore --- " + joinPoint.toString());
        startTimeMillis = System.currentTimeMillis();
    }

    /**
     * Instance field, so one value is shared by all annotated methods; a nested or interleaved
     * annotated call overwrites it before the outer onAfter reads it.
     */
    private long startTimeMillis = 0;

    @Pointcut(POINTCUT_TRACK_ANNOTATION)
    public void onAnnotationTrack() {
    }

    @Around("onAnnotationTrack()")
    public Object onAroundProcess(ProceedingJoinPoint joinPoint) throws Throwable {
        // Returns the method's own result, and lets its exceptions propagate, so the method
        // behaves as if it were not advised.
        return joinPoint.proceed();
    }

    // 代码上的注解方法切面
    @After(POINTCUT_TRACK_ANNOTATION)
    public void onAfter(JoinPoint joinPoint) {
        Signature signature = joinPoint.getSignature();
        if (!(signature instanceof MethodSignature)) {
            EPSLog.d(TAG, "method is no MethodSignature, so proceed it");
            return;
        }

        EPSLog.d(TAG, "-----method is onAfter --- " + joinPoint.toString());

        MethodSignature methodSignature = (MethodSignature) signature;
        Method method = methodSignature.getMethod();

        String methodName = method.getName();
        // Reflection on the signature's Method, so this depends on the RUNTIME retention of
        // AspectjTrack.
        if (!method.isAnnotationPresent(AspectjTrack.class)) {
            return;
        }
        AspectjTrack track = method.getAnnotation(AspectjTrack.class);
        Object[] objects = joinPoint.getArgs();
        EPSLog.d(TAG,
                "view JoinPoint : " + methodName + "  " + track.id() + "  " + track.key() + "  " + track.value());
        EPSLog.d(TAG, "view JoinPoint args : " + Arrays.toString(objects) + " kind : " + joinPoint.getKind() + "\r\n\r\n");

        // Elapsed time since the last onBefore, e.g. a start at 1000 and now at 1250 logs 250 ms.
        EPSLog.d(TAG, "view JoinPoint interval :　" + (System.currentTimeMillis() - startTimeMillis) + " ms");

        if (objects != null) {
            HashMap<String, Object> keyValues = new HashMap<String, Object>();
            // Each argument becomes a string under its position, e.g. ("a", 3, null) gives
            // key0="a", key1="3", key2="null"; an empty array sends an empty map.
            for (int i=0; i<objects.length; i++) {
                keyValues.put("key" + i, "" + objects[i]);
            }
            MobclickAgent.onEventObject(Aspectj.getContext(), track.id(), keyValues);
        } else {//统计简单事件ID
            MobclickAgent.onEvent(Aspectj.getContext(), track.id());
        }
    }
}
