/*
 * Reflective helpers shared by the tracking aspects: they check that a join point's signature
 * describes a method, read a runtime annotation from the reflected Method, and fetch the method's
 * name. Subclasses call isHasTrackAnnotation first and only then getAnnotation and getMethodName,
 * since those two cast the signature to MethodSignature without checking.
 */
package com.kevin.aspectj.track.base;

import com.kevin.aspectj.util.EPSLog;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;

/**
 * function : AOP 相关的基类
 */

public class BaseAspect {

    protected static final String TAG = "EPS_ASPECT_" + BaseAspect.class.getSimpleName();


    /**
     * True only for method signatures; a constructor or field join point yields a different
     * Signature type.
     */
    protected boolean isSignature(JoinPoint joinPoint){
        Signature signature = joinPoint.getSignature();
        if (signature instanceof MethodSignature ){
            return true;
        }else{
            return false;
        }
    }

    protected boolean isHasTrackAnnotation(JoinPoint joinPoint, Class<? extends Annotation> annotationClazz) {
        Signature signature = joinPoint.getSignature();
        if (!isSignature(joinPoint)) {
            EPSLog.d(TAG, "method is no MethodSignature, so proceed it");
            return false;
        } else {
            EPSLog.d(TAG, "method is MethodSignature, so proceed it");
            Method targetMethod = ((MethodSignature) signature).getMethod();
            EPSLog.d(TAG, "method is MethodSignature name　：　" + targetMethod.getName());
            // Finds the annotation only if it has runtime retention, as both track annotations
            // declare.
            boolean hasAnnotation = targetMethod.isAnnotationPresent(annotationClazz);
            if (hasAnnotation) {
                EPSLog.d(TAG, "method is MethodSignature name　：　" + targetMethod.getName() + "   "+  true);
            } else {
                EPSLog.d(TAG, "method is MethodSignature name　：　" + targetMethod.getName() + "   "+  false);
            }
            return hasAnnotation;
        }
    }

    /**
     * Returns null when the method lacks the annotation, and throws ClassCastException for a
     * non-method join point.
     */
    protected <A extends Annotation> A getAnnotation(JoinPoint joinPoint,Class<A> annotationClazz ) {
        MethodSignature signature = (MethodSignature) joinPoint.getSignature();
        Method method = signature.getMethod();
        return method.getAnnotation(annotationClazz);
    }

    protected String getMethodName(JoinPoint joinPoint) {
        if (joinPoint == null) {
            return null;
        } else {
            MethodSignature signature = (MethodSignature) joinPoint.getSignature();
            return signature.getMethod().getName();
        }
    }

}
