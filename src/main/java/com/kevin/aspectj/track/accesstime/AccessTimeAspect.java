/*
 * Records entry and exit points keyed by an event id, using the map kept by MapAspect. After a
 * method marked AspectjAccesstimeBeginTrack runs, an ItemBeginConfig holding the current time and
 * the eventId is added under that eventId. After a method marked AspectjAccesstimeEndTrack runs,
 * the entry for the same eventId is removed if one exists. Begin must therefore run before End
 * with a matching eventId string for the pair to meet. The before and around advice only log and
 * pass the call through.
 */
package com.kevin.aspectj.track.accesstime;

import com.kevin.aspectj.constant.AspectConstant;
import com.kevin.aspectj.track.base.MapAspect;
import com.kevin.aspectj.track.cycle.ItemBeginConfig;
import com.kevin.aspectj.util.EPSLog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class AccessTimeAspect  extends MapAspect<ItemBeginConfig> {
    public static AccessTimeAspect ajc$perSingletonInstance =  null;
    private static void ajc$postClinit() {
        ajc$perSingletonInstance = new AccessTimeAspect();
    }

    /**
     * Returns the singleton built in the static initializer, or throws NoAspectBoundException with
     * the stored cause if that construction failed.
     */
    public static AccessTimeAspect aspectOf() {
        if (ajc$perSingletonInstance== null) {
            throw new NoAspectBoundException("com.kevin.aspectj.track.accesstime.AccessTimeAspect", ajc$initFailureCause);
        }
        else {
            return ajc$perSingletonInstance;
        }
    }

    static {
        // Catching here keeps class loading from failing; the cause is kept for aspectOf.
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
     * Has no initializer, so the value set in the earlier static block survives.
     */
    private static java.lang.Throwable ajc$initFailureCause;

    private static final String TAG = AspectConstant.TAG + AccessTimeAspect.class.getSimpleName();

    public AccessTimeAspect() {
    }

    /**
     * Accepted as an annotation value because a final String set from a literal is a compile-time
     * constant, even as an instance field.
     */
    private final String POINTCUT_BEGIN_TRACK_ANNOTATION = "execution(@com.kevin.aspectj.track.accesstime.AspectjAccesstimeBeginTrack * *(..))";
    @Before(POINTCUT_BEGIN_TRACK_ANNOTATION)
    public void onBeginBefore(JoinPoint joinPoint){
        EPSLog.d(TAG, "-----method is onBefore --- " + joinPoint.toString());
    }

    @Pointcut(POINTCUT_BEGIN_TRACK_ANNOTATION)
    public void onAnnotationBeginTrack() {
        EPSLog.d(TAG, "-----method is onAnnotationBeginTrack --- ");
    }

    @Around("onAnnotationBeginTrack()")
    public Object onAroundBeginProcess(ProceedingJoinPoint joinPoint) throws Throwable {
        EPSLog.d(TAG, "-----method is onAroundBeginProcess --- ");
        // Passes the method's result and any exception through unchanged.
        return joinPoint.proceed();
    }



    /**
     * Runs even when the annotated method throws, so a begin entry is recorded either way.
     */
    @After(POINTCUT_BEGIN_TRACK_ANNOTATION)
    public void onBeginAfter(JoinPoint joinPoint) {
        EPSLog.d(TAG, "-----method is onBeginAfter --- " + joinPoint.toString());

        if (isHasTrackAnnotation(joinPoint, AspectjAccesstimeBeginTrack.class)) {
            AspectjAccesstimeBeginTrack track = getAnnotation(joinPoint, AspectjAccesstimeBeginTrack.class);
            EPSLog.d(TAG,
                    "view JoinPoint onBeginAfter : " + getMethodName(joinPoint) + "  " + track.eventId());
            // The timestamp is taken after the annotated method has finished, not when it was
            // entered.
            ItemBeginConfig itemBeginConfig = new ItemBeginConfig(System.currentTimeMillis(), track.eventId(), null);
            // Keyed by eventId, so an End-annotated method must use the same eventId string to
            // find this entry.
            addItem(track.eventId(), itemBeginConfig);
        } else {
            EPSLog.d(TAG, "POINTCUT_BEGIN_TRACK_ANNOTATION method is MethodSignature, so proceed it");
        }
    }

    private final String POINTCUT_END_TRACK_ANNOTATION = "execution(@com.kevin.aspectj.track.accesstime.AspectjAccesstimeEndTrack * *(..))";
    @Before(POINTCUT_END_TRACK_ANNOTATION)
    public void onEndBefore(JoinPoint joinPoint){
        EPSLog.d(TAG, "-----method is onEnd --- " + joinPoint.toString());
    }

    @Pointcut(POINTCUT_END_TRACK_ANNOTATION)
    public void onAnnotationEndTrack() {
        EPSLog.d(TAG, "-----method is onAnnotationEndTrack --- ");
    }

    @Around("onAnnotationEndTrack()")
    public Object onAroundEndProcess(ProceedingJoinPoint joinPoint) throws Throwable {
        EPSLog.d(TAG, "-----method is onAroundEndProcess --- ");
        return joinPoint.proceed();
    }

    /**
     * Runs even when the annotated method throws.
     */
    @After(POINTCUT_END_TRACK_ANNOTATION)
    public void onEndAfter(JoinPoint joinPoint) {
        EPSLog.d(TAG, "-----method is onEndAfter --- " + joinPoint.toString());

        if (isHasTrackAnnotation(joinPoint, AspectjAccesstimeEndTrack.class)) {
            AspectjAccesstimeEndTrack track = getAnnotation(joinPoint, AspectjAccesstimeEndTrack.class);
            EPSLog.d(TAG,
                    "view JoinPoint onBeginAfter : " + getMethodName(joinPoint) + "  " + track.eventId());
            // An End without an earlier matching Begin finds no key and does nothing, with no
            // error.
            if (containKey(track.eventId())) {
                EPSLog.d(TAG, "view JoinPoint containKey  :   ");
                removeItem(track.eventId());
            }
        }
    }
}
