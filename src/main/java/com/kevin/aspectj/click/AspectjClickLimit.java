package com.kevin.aspectj.click;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 点击防抖注解 default为800ms  需要设置其他间隔可单独设置 @AspectjClickLimit(value = 1000)
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface AspectjClickLimit{
    //触发方法点击防抖
    int value() default 800;
    //描述，开发阅读
    String description() default "";
}
