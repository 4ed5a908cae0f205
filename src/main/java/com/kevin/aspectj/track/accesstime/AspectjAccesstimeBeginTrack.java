/*
 * Marks a method after which AccessTimeAspect stores a timestamped entry under this eventId.
 */
package com.kevin.aspectj.track.accesstime;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface AspectjAccesstimeBeginTrack {

    String eventId();// 触发事件的id
}
