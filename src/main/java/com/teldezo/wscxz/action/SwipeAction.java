/*
 * Swipe-back defaults to enabled; implementers override isSwipeEnable to turn it off.
 */
package com.teldezo.wscxz.action;

public interface SwipeAction {

    /**
     *  是否支持滑动返回
     */
    default boolean isSwipeEnable() {
        return true;
    }
}
