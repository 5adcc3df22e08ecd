/*
 * Drops repeated clicks on methods annotated with SingleClick. It builds a key from the method
 * signature and the identity of each View argument. A call with the same key inside the
 * annotation's value in milliseconds is skipped; otherwise the call proceeds and sets the new key
 * and time.
 */
package com.teldezo.wscxz.aop;

import android.os.SystemClock;
import android.view.View;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class SingleClickAspect {
    /**
     * 最近一次点击的时间
     */
    private long mLastTime;

    /**
     * 最近一次点击的方法和控件
     */
    private String mLastTag;

    /**
     * 设置对应的注解切入点
     */
    @Pointcut("execution(@com.teldezo.wscxz.aop.SingleClick * *(..))")
    public void method() {
    }

    /**
     * 在连接点进行方法替换
     */
    @Around("method() && @annotation(singleClick)")
    public void aroundJoinPoint(ProceedingJoinPoint joinPoint, SingleClick singleClick) throws Throwable {
        // The same method on the same clicked view counts as the same click.
        StringBuilder tag = new StringBuilder(joinPoint.getSignature().toLongString());
        // Identity hashes tell apart View instances, so different buttons that use one handler are
        // not treated as the same click.
        for (Object arg : joinPoint.getArgs()) {
            if (arg instanceof View) {
                tag.append('#').append(System.identityHashCode(arg));
            }
        }
        long now = SystemClock.uptimeMillis();
        // With a value of 1000, clicks at 0 and 500 ms run only the first, and a click at 1200 ms
        // runs again.
        if (tag.toString().equals(mLastTag) && now - mLastTime < singleClick.value()) {
            // 过滤掉快速点击
            return;
        }
        // Only calls that proceed move the window, so a stream of rapid clicks stays blocked until
        // the interval after the last accepted one has passed.
        mLastTime = now;
        mLastTag = tag.toString();
        joinPoint.proceed();
    }
}
