/*
 * Watches the app's activity lifecycle and hands the work for each event to a background thread.
 * Creating an activity passes its launch intent to NotificationActionTask. Each start and stop
 * records a session through SessionStartTask or SessionStopTask. A static counter tracks how many
 * activities are started but not yet stopped, and other classes read it.
 */
package app.tracking;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Incremented on each start and decremented on each stop, so it counts started activities that
     * have not yet been stopped.
     */
    public static int activityCount;

    /** The application whose callbacks a tracker is registered on. */
    public static Context tracked;

    /**
     * The context must be the Application itself; an Activity context fails the cast with
     * ClassCastException. Constructing a tracker resets the counter to 0.
     */
    public ActivityTracker(Context context) {
        ((Application) context).registerActivityLifecycleCallbacks(this);
        tracked = context;
        ActivityTracker.activityCount = 0;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Context context = activity.getApplicationContext();
        Intent intent = activity.getIntent();
        // Each created activity gets its own thread, so the intent is examined away from the
        // lifecycle callback.
        new Thread(new NotificationActionTask(intent, context)).start();
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        activityCount++;
        activity.hashCode();
        // A new thread per start means session records are written in whatever order the threads
        // finish.
        new Thread(new SessionStartTask(activity)).start();
    }

    @Override
    public final void onActivityResumed(Activity activity) {

    }

    @Override
    public final void onActivityPaused(Activity activity) {

    }

    @Override
    public final void onActivityStopped(Activity activity) {
        activityCount--;
        activity.hashCode();
        // Decrements before the stop record is queued; the count can fall below zero if stops
        // outnumber the starts this tracker saw.
        new Thread(new SessionStopTask(activity)).start();
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public final void onActivityDestroyed(Activity activity) {

    }


}
