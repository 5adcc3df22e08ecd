// Stand-in for the ad network SDK's TTAdSdk (com.bytedance.sdk.openadsdk); ad services are not rebuilt.
package com.bytedance.sdk.openadsdk;

/** Entry point of the ad SDK stand-in. */
public final class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
