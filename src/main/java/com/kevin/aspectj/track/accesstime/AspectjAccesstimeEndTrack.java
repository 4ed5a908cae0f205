/*
 * Marks a method after which AccessTimeAspect removes any entry stored under this same eventId.
 */
package com.kevin.aspectj.track.accesstime;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface AspectjAccesstimeEndTrack {

    String eventId();// 触发事件的id
}
