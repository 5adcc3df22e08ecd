package com.bytedance.sdk;

import android.content.Context;

/** The activity in front (set by AdService as each activity resumes); interstitials show over it. */
public final class SdkContext {
    /**
     * Null until an activity resumes after AdService has started.
     */
    public static Context context;

    private SdkContext() {
    }
}
