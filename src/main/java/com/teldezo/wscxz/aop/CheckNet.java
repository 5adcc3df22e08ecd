/*
 * Runtime marker on methods, read by CheckNetAspect to run them only while connected.
 */
package com.teldezo.wscxz.aop;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD) // 注解使用在方法上
@Retention(RetentionPolicy.RUNTIME) // 注解生命周期在运行时
public @interface CheckNet {
}
