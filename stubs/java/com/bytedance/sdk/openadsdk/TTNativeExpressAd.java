// Stand-in for the ad network SDK's TTNativeExpressAd (a loaded express ad); ad services are not rebuilt.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/** A plain express ad: render() hands its view to the interaction listener; an interstitial shows in a Dialog. */
public class TTNativeExpressAd {
    public interface ExpressAdInteractionListener {
        // width and height in dp
        void onRenderSuccess(View view, float width, float height);

        void onRenderFail(View view, String message, int code);
    }

    private final Context context;
    private final float width;
    private final float height;
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislike;

    TTNativeExpressAd(Context context, float width, float height) {
        this.context = context;
        this.width = width;
        this.height = height;
    }

    // The stand-in's ad has one page, so there is nothing to slide.
    public void setSlideIntervalTime(int millis) {
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    // The real SDK lists its reasons in this activity; the stand-in's 关闭 picks the first one.
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        this.dislike = callback;
    }

    public void render() {
        if (width <= 0) {
            listener.onRenderFail(null, "广告宽度为0", 1);
            return;
        }
        View view = TTAdNative.adView(context, "关闭", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dislike != null) {
                    dislike.onSelected(0, "不感兴趣");
                }
            }
        });
        float density = context.getResources().getDisplayMetrics().density;
        view.setLayoutParams(new FrameLayout.LayoutParams(Math.round(width * density),
                height > 0 ? Math.round(height * density) : -2));
        listener.onRenderSuccess(view, width, height);
    }

    // 插屏: shows the ad over the activity; its 关闭 closes it.
    public void showInteractionExpressAd(Activity activity) {
        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(TTAdNative.adView(activity, "关闭", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        }));
        dialog.show();
    }
}
