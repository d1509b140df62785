package app.notification;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.prefs.PrefsRepository;

import util.StringUtils;

/**
 * Started by a notification's delete intent (NotificationDispatcher.buildServiceIntent, action
 * com.norrilor.serendipity.INTENT_CLICK_NOTIFICATION_ACTION): a dismissed notification's stored
 * action is removed, as a tapped one's is when its activity opens.
 */
public final class NotificationClickService extends Service {
    @Override
    public int onStartCommand(final Intent intent, int flags, final int startId) {
        new Thread(() -> {
            if (intent != null && intent.getIntExtra(NotificationDispatcher.EXTRA_CLICK_ACTION, 0) == NotificationDispatcher.CLICK_ACTION_CLEAR) {
                String actionId = intent.getStringExtra(NotificationDispatcher.EXTRA_SERENDIPITY_ACTION_ID);
                if (StringUtils.isNotBlank(actionId)) {
                    PrefsRepository.deleteByKey(getApplicationContext(), actionId);
                }
            }
            stopSelf(startId);
        }).start();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
