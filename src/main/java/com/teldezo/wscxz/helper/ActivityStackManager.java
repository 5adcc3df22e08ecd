/*
 * Tracks live activities by listening to the application's lifecycle callbacks. An activity is
 * added on create and removed on destroy, so the list only covers activities created after init.
 * finishAllActivities walks that list to close everything except the given classes. One eager
 * instance holds the list and the Application for the whole process.
 */
package com.teldezo.wscxz.helper;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Keeps the list of open activities through the application's lifecycle callbacks.
 */
public final class ActivityStackManager implements Application.ActivityLifecycleCallbacks {

    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static final ActivityStackManager INSTANCE = new ActivityStackManager();

    /**
     * Activities in creation order, held until their onDestroy callback removes them.
     */
    private final List<Activity> mActivities = new ArrayList<>();
    private Application mApplication;

    public static ActivityStackManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        mApplication = application;
        mActivities.clear();
        // Activities created before this call are never recorded.
        application.registerActivityLifecycleCallbacks(this);
    }

    public Application getApplication() {
        return mApplication;
    }

    /**
     * Finishes every open activity except those of the kept classes.
     */
    public void finishAllActivities(Class<?>... kept) {
        // Matches exact classes only; a subclass of a kept class is still finished.
        List<Class<?>> keep = Arrays.asList(kept);
        // Loops over a copy, so removals by onActivityDestroyed cannot change the list mid-loop.
        for (Activity activity : new ArrayList<>(mActivities)) {
            // Skips activities already finishing, so finish() is not asked twice.
            if (!keep.contains(activity.getClass()) && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mActivities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        mActivities.remove(activity);
    }

    /**
     * The remaining callbacks are not needed to keep the list.
     */
    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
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
}
