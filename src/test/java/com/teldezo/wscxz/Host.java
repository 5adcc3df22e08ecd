package com.teldezo.wscxz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Does Android's part for tests and the start class: runs the services and activities the app starts. */
public final class Host {

    /**
     * The same Application the activities run in, so intents they start can be read back from its
     * shadow.
     */
    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Runs every task already due on the main looper without moving its clock forward.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Moves the main looper's clock forward, which also runs delayed tasks and timeouts that fall
     * due in that time.
     */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Waits (up to 5 s) for a result from a background thread, letting the main looper's clock run meanwhile. */
    public static boolean await(BooleanSupplier condition) {
        // 100 rounds of 50 ms is about 5 s. The real sleep lets the background thread run, and
        // idleFor lets the callbacks it posts run on the main looper.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // Turns the interrupt into an unchecked exception, so callers and their lambdas
                // need not declare it.
                throw new IllegalStateException(e);
            }
            idleFor(50);
        }
        // Checks once more after the last round, so a timeout returns false instead of throwing.
        return condition.getAsBoolean();
    }

    /** Launches an activity as Android would, then follows what it starts. */
    public <T extends Activity> T launch(Class<T> cls, Intent intent) {
        // setup() takes the activity through to resumed and visible. idle() then runs whatever it
        // posted during those steps.
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        idle();
        return controller.get();
    }

    /** Creates each started service and activity once; returns the activities, in start order. */
    @SuppressWarnings("unchecked")
    public List<Activity> follow() {
        List<Activity> opened = new ArrayList<>();
        ShadowApplication shadowApp = shadowOf(app());
        // Repeats until a pass finds neither a service nor an activity, because anything created
        // here may start more.
        for (boolean more = true; more; ) {
            more = false;
            // Taking the intent removes it from the queue, so each service is created only once.
            Intent service = shadowApp.getNextStartedService();
            if (service != null) {
                Robolectric.buildService((Class<? extends Service>) load(service), service).create();
                more = true;
            }
            // Robolectric hands back the latest start first: launch them in start order.
            List<Intent> intents = new ArrayList<>();
            for (Intent intent; (intent = shadowApp.getNextStartedActivity()) != null; ) {
                // Inserting at the front reverses the order, turning latest-first into start
                // order.
                intents.add(0, intent);
            }
            for (Intent intent : intents) {
                // Activities this one starts are left in the queue and picked up on the next pass.
                opened.add(launch((Class<? extends Activity>) load(intent), intent));
                more = true;
            }
        }
        return opened;
    }

    private static Class<?> load(Intent intent) {
        try {
            // Needs an explicit component. An intent without one has a null component and fails
            // here.
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The texts a screen shows, in view order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Skips INVISIBLE and GONE views together with all of their children.
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        // Empty text views are left out, so the list holds only text that is actually shown.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
