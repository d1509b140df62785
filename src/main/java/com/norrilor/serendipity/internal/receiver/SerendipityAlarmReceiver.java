package com.norrilor.serendipity.internal.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.prefs.PrefsRepository;
import app.tasks.NotificationActionTask;

/**
 * Fires a scheduled notification: the alarm set by NotificationDispatcher.scheduleNotification
 * (action com.norrilor.serendipity.internal.NOTIFICATION with the action id).
 */
public class SerendipityAlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        final PendingResult result = goAsync();
        final Context appContext = context.getApplicationContext();
        final NotificationActionTask task = new NotificationActionTask(intent, new PrefsRepository(appContext), appContext);
        new Thread(() -> {
            try {
                task.run();
            } finally {
                result.finish();
            }
        }).start();
    }
}
