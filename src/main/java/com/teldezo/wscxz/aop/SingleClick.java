/*
 * Runtime method annotation holding a minimum click interval, 1000 milliseconds when left unset.
 */
package com.teldezo.wscxz.aop;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD) // 注解使用在方法上
@Retention(RetentionPolicy.RUNTIME) // 注解生命周期在运行时
public @interface SingleClick {
    // 两次点击时间间隔，单位毫秒
    long value() default 1000;
}
