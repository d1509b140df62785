package com.norrilor.serendipity.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.norrilor.serendipity.api.notification.SerendipityNotification;

public abstract class SerendipityReceiver extends BroadcastReceiver {
    public static final String EXTRA_SERENDIPITY_NOTIFICATION = "EXTRA_SERENDIPITY_NOTIFICATION";
    public static final String ACTION_SERENDIPITY_NOTIFICATION = "com.norrilor.serendipity.NOTIFICATION";

    @Override
    public void onReceive(@NonNull Context context, @NonNull Intent intent) {

        boolean verified = false;

        // Only handle intents that carry the Serendipity action and a non-null
        // notification extra.
        String action = intent.getAction();
        if (action == null || action.trim().isEmpty()) {
            return;
        }
        else if (action.equals(ACTION_SERENDIPITY_NOTIFICATION)) {
            verified = true;
        }

        if (!verified) return;

        SerendipityNotification serendipityNotification;
        if (!intent.hasExtra(EXTRA_SERENDIPITY_NOTIFICATION)) {
            return;
        }
        else {
            serendipityNotification = (SerendipityNotification) intent.getSerializableExtra(EXTRA_SERENDIPITY_NOTIFICATION);
            if (serendipityNotification == null) {
                return;
            }
        }

        // Provide client with expectation of application context.
        onRaiseNotification(context.getApplicationContext(), serendipityNotification);
    }

    /**
     * Implementers should overwrite this method to trigger whatever events are relevant
     * for the received notification.
     * @param context the application context
     * @param notification the received notification
     */
    @SuppressWarnings("unused")
    @MainThread
    public abstract void onRaiseNotification(@NonNull Context context, @NonNull SerendipityNotification notification);
}
