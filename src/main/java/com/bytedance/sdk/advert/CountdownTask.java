package com.bytedance.sdk.advert;

import android.os.Handler;
import android.os.Looper;

import java.util.TimerTask;

/** Runs on scheduleNext's Timer thread; loads the next interstitial on the UI thread while any are left. */
class CountdownTask extends TimerTask {
    final AdvertActivity owner;
    final int percent;
    final int totleNum;
    final int tolerance;
    final int loopTime;

    CountdownTask(AdvertActivity owner, int percent, int totleNum, int tolerance, int loopTime) {
        this.owner = owner;
        this.percent = percent;
        this.totleNum = totleNum;
        this.tolerance = tolerance;
        this.loopTime = loopTime;
    }

    @Override
    public void run() {
        // A count of zero or less ends the chain, and nothing more is loaded.
        if (totleNum <= 0) {
            return;
        }
        // The owner has finished by now, so post to the main looper rather than runOnUiThread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The third argument drops by tolerance each round: percent 50 with tolerance 10
                // gives 40. After enough rounds it goes to 0 or below.
                owner.loadInteractionAd(loopTime, percent, percent - tolerance, totleNum, tolerance, loopTime);
            }
        });
    }
}
