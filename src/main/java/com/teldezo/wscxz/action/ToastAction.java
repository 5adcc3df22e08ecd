/*
 * Gives implementers default toast helpers that pass an object, a text or a string resource id
 * straight to ToastUtils.show.
 */
package com.teldezo.wscxz.action;

import com.hjq.toast.ToastUtils;

public interface ToastAction {

    /**
     * 吐司提示
     */
    default void toast(Object object) {
        ToastUtils.show(object);
    }

    /**
     * 吐司提示
     */
    default void toast(CharSequence text) {
        ToastUtils.show(text);
    }

    /**
     * 吐司提示
     */
    default void toast(int id) {
        ToastUtils.show(id);
    }
}
