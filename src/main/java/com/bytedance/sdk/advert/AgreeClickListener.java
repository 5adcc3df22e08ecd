package com.bytedance.sdk.advert;

import android.content.Intent;
import android.view.View;

import com.bytedance.sdk.SdkConfig;

/** 同意: records the agreement and starts AdvertActivity again, which now goes past the prompt. */
class AgreeClickListener implements View.OnClickListener {
    final PopActivity owner;

    AgreeClickListener(PopActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Stored first, so the restarted AdvertActivity reads the agreement as given.
        SdkConfig.getInstance(owner).setPrivacyAgreed(true);
        owner.startActivity(new Intent(owner, AdvertActivity.class));
        // Finishing the prompt keeps it off the back stack under the new screen.
        owner.finish();
    }
}
