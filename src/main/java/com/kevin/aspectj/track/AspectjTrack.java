/*
 * Method annotation kept at runtime, so TrackAspect can read its id by reflection and report it as
 * an analytics event.
 */
package com.kevin.aspectj.track;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface AspectjTrack {
    String id();//事件id

    String key() default "";//（optional）

    String value() default "";//（optional）
}
