/*
 * Pairs begin and end markers on methods into timed events. When a method annotated with
 * AspectjCycleBeginTrack finishes, its after advice stores an ItemBeginConfig holding the current
 * time under the annotation's eventId in the inherited map. When a method annotated with
 * AspectjCycleEndTrack finishes with the same eventId, that entry is removed. The before and
 * around advice only log, and the around advice returns the method's result unchanged. One
 * instance, created in the static initializer and returned by aspectOf, holds the map for the
 * whole process.
 */
package com.kevin.aspectj.track.cycle;

import com.kevin.aspectj.track.base.MapAspect;
import com.kevin.aspectj.util.EPSLog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

/**
 * 基于 @annotation 注解的切面
 * <p>
 * Begin 注解的方法执行后记录事件开始时间，End 注解的方法执行后移除对应事件
 */
@Aspect
public class CycleAspect extends MapAspect<ItemBeginConfig> {

    private static final String TAG = "EPS_ASPECT_" + CycleAspect.class.getSimpleName();

    public CycleAspect() {
    }


    static {
        // Any failure while creating the instance is kept, so aspectOf can report it as the cause
        // instead of class loading failing.
        try {
            postClinit();
        } catch (Throwable t) {
            initFailureCause = t;
        }
    }

    /**
     * Returns the shared instance, or throws NoAspectBoundException carrying the stored cause when
     * creation failed.
     */
    public static CycleAspect aspectOf() {
        if (ajc$perSingletonInstance == null) {
            throw new NoAspectBoundException("com.kevin.aspectj.track.cycle.CycleAspect", initFailureCause);
        } else {
            return ajc$perSingletonInstance;
        }
    }

    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }

    private static void postClinit() {
        ajc$perSingletonInstance = new CycleAspect();
    }

    // 不能带初始值，否则会在静态块之后把实例重置为 null
    public static CycleAspect ajc$perSingletonInstance;

    private static Throwable initFailureCause;

    /////////////////////////////// param ///////////////////////////////

    private final String POINTCUT_BEGIN_TRACK_ANNOTATION = "execution(@com.kevin.aspectj.track.cycle.AspectjCycleBeginTrack * *(..))";

    /**
     * Both strings match the execution of any method carrying the annotation, whatever its name,
     * return type or parameters; as final fields set from literals they are constants usable
     * inside the advice annotations.
     */
    private final String POINTCUT_END_TRACK_ANNOTATION = "execution(@com.kevin.aspectj.track.cycle.AspectjCycleEndTrack * *(..))";

    /////////////////////////////// 切片定义  method  ///////////////////////////////

    @Before(POINTCUT_BEGIN_TRACK_ANNOTATION)
    public void onBeginBefore(JoinPoint joinPoint) {
        EPSLog.d(TAG, "-----method is onBefore --- " + joinPoint.toString());
    }

    // 表示 所有带 AspectjCycleBeginTrack 注解
    @Pointcut(POINTCUT_BEGIN_TRACK_ANNOTATION)
    public void onAnnotationBeginTrack() {
        EPSLog.d(TAG, "-----method is onAnnotationBeginTrack --- ");
    }

    /**
     * ProceedingJoinPoint 只能在 Around 中使用
     */
    // 使用了 切片定义
    @Around("onAnnotationBeginTrack()")
    public Object onAroundBeginProcess(ProceedingJoinPoint joinPoint) throws Throwable {
        EPSLog.d(TAG, "-----method is onAroundBeginProcess --- ");
        // proceed() runs the annotated method, rethrows its exceptions and returns its value
        // unchanged.
        return joinPoint.proceed();
    }

    @After(POINTCUT_BEGIN_TRACK_ANNOTATION)
    public void onBeginAfter(JoinPoint joinPoint) {
        EPSLog.d(TAG, "-----method is onBeginAfter --- " + joinPoint.toString());
        boolean beginTrack = isHasTrackAnnotation(joinPoint, AspectjCycleBeginTrack.class);
        if (beginTrack) {

            // The lookup and dereference depend on the check above, which ensures a method signature
            // and a present annotation.
            AspectjCycleBeginTrack aspectjBeginTrack = getAnnotation(joinPoint, AspectjCycleBeginTrack.class);

            EPSLog.d(TAG, "view JoinPoint : " +
                    getMethodName(joinPoint) + "  "
                    + aspectjBeginTrack.eventId() + "  "
                    + aspectjBeginTrack.eventName());

            // Example: eventId "a" finishing at 1000 ms stores ("a" -> start 1000); a later begin
            // for "a" at 1500 replaces it with start 1500.
            addItem(  aspectjBeginTrack.eventId() , new ItemBeginConfig( System.currentTimeMillis() , aspectjBeginTrack.eventId() , aspectjBeginTrack.eventName() ) );

        }
    }


    @Before(POINTCUT_END_TRACK_ANNOTATION)
    public void onEndBefore(JoinPoint joinPoint) {
        EPSLog.d(TAG, "-----method is onEnd --- " + joinPoint.toString());
    }

    // 表示 所有带 AspectjCycleEndTrack 注解
    @Pointcut(POINTCUT_END_TRACK_ANNOTATION)
    public void onAnnotationEndTrack() {
        EPSLog.d(TAG, "-----method is onAnnotationEndTrack --- ");
    }

    /**
     * ProceedingJoinPoint 只能在 Around 中使用
     */
    // 使用了 切片定义
    @Around("onAnnotationEndTrack()")
    public Object onAroundEndProcess(ProceedingJoinPoint joinPoint) throws Throwable {
        EPSLog.d(TAG, "-----method is onAroundEndProcess --- ");
        return joinPoint.proceed();
    }

    @After(POINTCUT_END_TRACK_ANNOTATION)
    public void onEndAfter(JoinPoint joinPoint) {
        EPSLog.d(TAG, "-----method is onEndAfter --- " + joinPoint.toString());
        boolean endTrackResult = isHasTrackAnnotation(joinPoint, AspectjCycleEndTrack.class);
        if (endTrackResult) {

            AspectjCycleEndTrack aspectjEndTrack = getAnnotation(joinPoint, AspectjCycleEndTrack.class);

            EPSLog.d(TAG, "view JoinPoint : " +
                    getMethodName(joinPoint) + "  "
                    + aspectjEndTrack.eventId() + "  "
                    + aspectjEndTrack.eventName());

            // An end whose id was never begun, or was already ended, changes nothing.
            if (containKey( aspectjEndTrack.eventId())){
                EPSLog.d(TAG, "view JoinPoint containKey  :   " );
                removeItem(aspectjEndTrack.eventId());
            }
        }
    }
}
