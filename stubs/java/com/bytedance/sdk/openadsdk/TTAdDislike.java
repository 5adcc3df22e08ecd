// Stand-in for the ad network SDK's TTAdDislike (the "not interested" choice on an ad); ad services are not rebuilt.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        // position and text of the reason the user chose
        void onSelected(int position, String value);
    }
}
