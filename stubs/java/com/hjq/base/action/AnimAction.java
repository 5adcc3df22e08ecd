// Stand-in for the template's com.hjq.base library (not served by any registry): dialog animation styles.
package com.hjq.base.action;

public interface AnimAction {
    /** Slides in from the bottom (the framework's input-method animation). */
    int BOTTOM = android.R.style.Animation_InputMethod;
}
