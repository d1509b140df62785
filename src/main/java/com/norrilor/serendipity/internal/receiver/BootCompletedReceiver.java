package com.norrilor.serendipity.internal.receiver;

import android.app.AlarmManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.notification.NotificationDispatcher;
import app.prefs.PrefsRepository;
import app.tasks.BootRestoreTask;

import com.norrilor.serendipity.internal.cvcql.action.ContainerAction;
import com.norrilor.serendipity.internal.cvcql.parser.CvcqlAction;

/** Alarms do not survive a reboot: schedules the waiting notifications again. */
public class BootCompletedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            return;
        }
        final PendingResult result = goAsync();
        final BootRestoreTask task = new BootRestoreTask(this, context.getApplicationContext());
        new Thread(() -> {
            try {
                task.run();
            } finally {
                result.finish();
            }
        }).start();
    }

    public static void scheduleAction(BootCompletedReceiver receiver, Context context, AlarmManager alarmManager, ContainerAction action) {
        // Only calendar actions had an alarm; a journey action waits for its geofence, not a time.
        if (action.getType() == CvcqlAction.Type.CALENDAR) {
            new NotificationDispatcher(context, new PrefsRepository(context)).scheduleNotification(action);
        }
    }
}
