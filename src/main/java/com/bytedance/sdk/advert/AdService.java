/*
 * Keeps track of the activity in front for interstitial ads. Once the service is created, it
 * registers Application-wide lifecycle callbacks that write each resumed activity into
 * SdkContext.context, which InteractionAdListener reads when showing an ad.
 */
package com.bytedance.sdk.advert;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import com.bytedance.sdk.SdkContext;

/** Keeps SdkContext.context on the activity in front, so interstitials come over whichever screen shows. */
public class AdService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        // Application callbacks see every activity of this process, so the field follows
        // navigation without each screen reporting itself.
        getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                // Only resume writes the field; pause, stop and destroy leave it on the last
                // resumed activity.
                SdkContext.context = activity;
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service only runs as a started service.
        return null;
    }
}
