package com.bytedance.sdk.advert;

import com.bytedance.sdk.openadsdk.TTAdDislike;

/** The user disliked the banner: remove it and close the banner screen. */
class DislikeCallback implements TTAdDislike.DislikeInteractionCallback {
    final BannerActivity owner;

    DislikeCallback(BannerActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onSelected(int position, String value) {
        // The view is removed before finish() so the banner isn't drawn while the screen closes.
        owner.bannerContainer.removeAllViews();
        owner.bannerClosed = true;
        owner.finish();
    }
}
