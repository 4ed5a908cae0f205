package com.kevin.aspectj.track.cycle;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * function : 定义一个注解事件
 * 使用 @Retention 标识自定义注解的生命周期
 * RetentionPolicy.RUNTIME 表示运行时存在
 * 使用 @Target 标识自定义注解的作用目标
 * ElementType.METHOD 表示作用在方法上边
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface AspectjCycleEndTrack {
    // Must equal the eventId of the matching begin annotation, or nothing is removed.
    String eventId();
    String eventName();
}
