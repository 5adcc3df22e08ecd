/*
 * AspectJ around-advice for every method annotated with CheckNet. Before the method body runs, it
 * asks the system ConnectivityManager for the active network. With no network, or one not
 * connected, it shows a toast and skips the call. Otherwise the method proceeds.
 */
package com.teldezo.wscxz.aop;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.core.content.ContextCompat;

import com.teldezo.wscxz.R;
import com.teldezo.wscxz.helper.ActivityStackManager;
import com.hjq.toast.ToastUtils;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class CheckNetAspect {
    /**
     * 设置对应的注解切入点
     */
    @Pointcut("execution(@com.teldezo.wscxz.aop.CheckNet * *(..))")
    public void method() {
    }

    /**
     * 在连接点进行方法替换
     */
    @Around("method() && @annotation(checkNet)")
    public void aroundJoinPoint(ProceedingJoinPoint joinPoint, CheckNet checkNet) throws Throwable {
        Application application = ActivityStackManager.getInstance().getApplication();
        // If the application or the connectivity service cannot be obtained, no check is made and
        // the method still runs.
        if (application != null) {
            ConnectivityManager manager = ContextCompat.getSystemService(application, ConnectivityManager.class);
            if (manager != null) {
                NetworkInfo info = manager.getActiveNetworkInfo();
                if ((info == null || !info.isConnected())) {
                    // 提示没有联网
                    ToastUtils.show(R.string.common_network);
                    // The method is skipped because proceed is never called.
                    return;
                }
            }
        }
        joinPoint.proceed();
    }
}
