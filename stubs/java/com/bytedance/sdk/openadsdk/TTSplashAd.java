// Stand-in for the ad network SDK's TTSplashAd (a loaded splash ad); ad services are not rebuilt.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/** A splash ad that plays for SHOW_MILLIS from when its view is taken, unless its 跳过 is tapped first. */
public class TTSplashAd {
    public interface AdInteractionListener {
        void onAdSkip();

        void onAdTimeOver();
    }

    static final long SHOW_MILLIS = 3000;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable timeOver = new Runnable() {
        @Override
        public void run() {
            end(false);
        }
    };
    private View view;
    private AdInteractionListener listener;
    private boolean ended;

    TTSplashAd(Context context) {
        this.context = context;
    }

    public View getSplashView() {
        if (view == null) {
            view = TTAdNative.adView(context, "跳过", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    end(true);
                }
            });
            main.postDelayed(timeOver, SHOW_MILLIS);
        }
        return view;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    private void end(boolean skipped) {
        if (ended) {
            return;
        }
        ended = true;
        main.removeCallbacks(timeOver);
        if (listener == null) {
            return;
        }
        if (skipped) {
            listener.onAdSkip();
        } else {
            listener.onAdTimeOver();
        }
    }
}
