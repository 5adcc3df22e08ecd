package com.bytedance.sdk.advert;

import android.view.View;

/** 拒绝: closes the prompt, and with it the app (AdvertActivity has already finished). */
class RejectClickListener implements View.OnClickListener {
    final PopActivity owner;

    RejectClickListener(PopActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Only finishes; the agreement stays unset.
        owner.finish();
    }
}
