/*
 * Inspects the intent that launched an activity and acts on two kinds of extras, on a
 * background-priority thread. With click_action, a URI and a non-blank
 * EXTRA_SERENDIPITY_ACTION_ID, it may cancel a notification and then deletes the stored preference
 * keyed by that action id. With both serendipity and action_id keys, it records a ContainerAction
 * for that id under a shared lock. Any other intent, including a null intent or one without
 * extras, leads to no action.
 */
package app.tracking;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Process;

import com.norrilor.serendipity.internal.cvcql.action.ContainerAction;

import app.prefs.PrefsRepository;

import storage.ActionRecorder;
import storage.SyncLocks;

import util.StringUtils;

public final class NotificationActionTask implements Runnable {
    public final Intent intent;
    public final Context context;

    public NotificationActionTask(Intent intent, Context context) {
        this.intent = intent;
        this.context = context;
    }

    @Override
    public final void run() {
        // Lowers this thread's priority so the work does not compete with the UI thread.
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

        if (intent != null) {
            BaseBundle extras = intent.getExtras();
            if (extras != null) {
                // click_action is checked first, so an intent carrying both click_action and
                // serendipity keys only ever takes this branch.
                if (extras.containsKey("click_action")) {
                    int value = extras.getInt("click_action", 0);
                    // Without a data URI or with a blank action id, this branch falls through to
                    // the end of the method and nothing is changed.
                    if (intent.getData() != null) {
                        String actionId = extras.getString("EXTRA_SERENDIPITY_ACTION_ID", "");
                        if (StringUtils.isNotBlank(actionId)) {
                            int activityCount = ActivityTracker.activityCount;
                            // Only click_action values 235 and 236 cancel a notification; any
                            // other value skips straight to deleting the preference.
                            if (value == 235 || value == 236) {
                                NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                                // Without EXTRA_NOTIFICATION_ID the lookup yields 0, so
                                // notification id 0 is cancelled.
                                int notificationId = extras.getInt("EXTRA_NOTIFICATION_ID");
                                nm.cancel(notificationId);
                            }
                            new PrefsRepository(context);
                            // Removes the stored entry for this action id, so the same action is
                            // not found there again.
                            PrefsRepository.deleteByKey(context, actionId);
                            return;
                        }
                    }
                } else if (extras.containsKey("serendipity") && extras.containsKey("action_id")) {
                    int activityCount = ActivityTracker.activityCount;
                    String actionId = extras.getString("action_id", "");
                    // A missing action_id defaults to an empty string, and a blank id records
                    // nothing.
                    if (StringUtils.isNotBlank(actionId)) {
                        new PrefsRepository(context);
                        ContainerAction containerAction = new ContainerAction(actionId);
                        // Holding ACTION_LOCK keeps this write from running at the same time as
                        // other code that holds the same lock.
                        synchronized (SyncLocks.ACTION_LOCK) {
                            ActionRecorder actionRecorder = new ActionRecorder(context);
                            actionRecorder.record(containerAction);
                            return;
                        }
                    }
                    return;
                }
            }
        }
        int activityCount = ActivityTracker.activityCount;
    }
}
