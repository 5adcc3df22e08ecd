// Stand-in for the ad network SDK's TTAdManager; ad services are not rebuilt.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    TTAdManager() {
    }

    // The real SDK asks for phone-state and location permissions here; the stand-in's ads need none.
    public void requestPermissionIfNecessary(Context context) {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
