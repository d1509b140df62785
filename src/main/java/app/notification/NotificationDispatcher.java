/*
 * Turns a ContainerAction into an Android notification, either posting it now or setting a
 * one-minute-window alarm to post it at the action's timestamp. prepareNotification is the entry
 * point: image actions lacking a bitmap go through downloadImageAndNotify, everything else through
 * dispatchNotification, and these then post via showNotification or schedule via
 * scheduleNotification according to isWithinTwoMinutes. showNotification builds the notification,
 * attaches tap PendingIntents from buildActivityIntent and a dismissal intent from
 * buildServiceIntent, posts it and records the display. Problems found by these checks are
 * recorded as event codes through PrefsRepository.recordEvent rather than thrown, except that
 * downloadImageAndNotify lets the image load's exceptions escape. Both ActionRecorder writes
 * happen while holding SyncLocks.LOCK.
 */
package app.notification;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.norrilor.serendipity.api.notification.SerendipityNotificationButton;
import com.norrilor.serendipity.internal.cvcql.action.ContainerAction;
import com.norrilor.serendipity.internal.receiver.SerendipityAlarmReceiver;
import com.squareup.picasso.Picasso;

import app.prefs.PrefsRepository;
import app.tracking.ActivityTracker;

import java.io.IOException;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import storage.ActionRecorder;
import storage.SyncLocks;

import util.StringUtils;

public final class NotificationDispatcher {
    /**
     * Click-action codes placed in the EXTRA_CLICK_ACTION extra so the receiving side can tell a
     * body tap (234), first button (235), second button (236) and dismissal (237) apart.
     */
    private static final int CLICK_ACTION_DEFAULT = 234;
    private static final int CLICK_ACTION_BUTTON_1 = 235;
    private static final int CLICK_ACTION_BUTTON_2 = 236;
    static final int CLICK_ACTION_CLEAR = 237;
    /**
     * In minutes, as read by TimeUnit.MINUTES in isWithinTwoMinutes: actions due at most this far
     * ahead are posted immediately.
     */
    private static final long MAX_ACTION_ACTIVE_TIME = 2L;

    /**
     * Event codes passed to PrefsRepository.recordEvent: 422 for any failure to build or post a
     * notification, 499 when the image for an image notification could not be obtained once the
     * action was due.
     */
    private static final int EVENT_NOTIFICATION_FAILED = 422;
    private static final int EVENT_BITMAP_DOWNLOAD_FAILED = 499;

    /**
     * The package-private keys are readable by other classes in this package; every PendingIntent
     * built here carries the action ID under EXTRA_SERENDIPITY_ACTION_ID.
     */
    static final String EXTRA_SERENDIPITY_ACTION_ID = "EXTRA_SERENDIPITY_ACTION_ID";
    private static final String EXTRA_URI = "EXTRA_URI";
    static final String EXTRA_CLICK_ACTION = "click_action";
    private static final String EXTRA_NOTIFICATION_ID = "EXTRA_NOTIFICATION_ID";
    private static final String INTENT_ACTION_NOTIFICATION = "com.norrilor.serendipity.internal.NOTIFICATION";
    private static final String INTENT_ACTION_CLEAR = "com.norrilor.serendipity.INTENT_CLICK_NOTIFICATION_ACTION";
    /**
     * Manifest meta-data keys holding resource IDs for the small icon and the accent color; the
     * icon is required, the color optional.
     */
    private static final String META_DATA_NOTIFICATION_ICON = "com.norrilor.serendipity.default_notification_icon";
    private static final String META_DATA_NOTIFICATION_COLOR = "com.norrilor.serendipity.default_notification_color";

    public final Context context;
    public final PrefsRepository eventLogger;

    public NotificationDispatcher(Context context, PrefsRepository eventLogger) {
        this.context = context;
        this.eventLogger = eventLogger;
    }

    /**
     * Posts immediately without looking at the timestamp; callers decide timing through
     * isWithinTwoMinutes. Every early exit records 422 and nothing here retries.
     */
    public final void showNotification(ContainerAction action) {
        if (!NotificationHelper.areNotificationsEnabled(context)) {
            PrefsRepository.recordEvent(EVENT_NOTIFICATION_FAILED, context, action.getActionId());
            return;
        }

        String channelId = NotificationHelper.getChannelId(context);
        if (!StringUtils.hasText(channelId)) {
            PrefsRepository.recordEvent(EVENT_NOTIFICATION_FAILED, context, action.getActionId());
            return;
        }

        // Small icon resource declared in the app's manifest meta-data
        int iconResId = -1;
        try {
            // A missing package and an absent meta-data bundle both leave -1, which is also the
            // getInt default, so -1 is the single "no icon" signal checked below.
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (applicationInfo.metaData != null) {
                iconResId = applicationInfo.metaData.getInt(META_DATA_NOTIFICATION_ICON, -1);
            }
        } catch (PackageManager.NameNotFoundException e) {
            iconResId = -1;
        }
        // Android rejects a notification that has no small icon, so the method stops here instead
        // of building one.
        if (iconResId == -1) {
            PrefsRepository.recordEvent(EVENT_NOTIFICATION_FAILED, context, action.getActionId());
            return;
        }

        // Accent color declared in the app's manifest meta-data
        int colorResId = -1;
        try {
            // Unlike the icon, a missing color does not abort; -1 only skips setColor further
            // down.
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (applicationInfo.metaData != null) {
                colorResId = applicationInfo.metaData.getInt(META_DATA_NOTIFICATION_COLOR, -1);
            }
        } catch (PackageManager.NameNotFoundException e) {
            colorResId = -1;
        }

        String actionId = action.getActionId();
        String uri = action.getUri();

        try {
            // One random ID is shared by the posted notification and all of its PendingIntents, so
            // a tap, button press or dismissal can be matched back to this notification.
            int notificationId = UUID.randomUUID().hashCode();

            final NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);

            // Tapping the body opens the action's URI, or the launch activity when the URI is
            // empty; auto-cancel removes the notification after the tap.
            builder.setContentIntent(buildActivityIntent(uri, CLICK_ACTION_DEFAULT, actionId, notificationId))
                    .setSmallIcon(iconResId)
                    .setWhen(System.currentTimeMillis())
                    .setContentTitle(action.getTitle())
                    .setContentText(action.getText())
                    .setAutoCancel(true);

            // From Android 8.0 importance comes from the channel, so priority is only set on older
            // versions; setColorized(false) keeps the color on the small icon instead of filling
            // the background.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (colorResId != -1) {
                    builder.setColorized(false);
                    // Set color shown on small icon
                    builder.setColor(androidx.core.content.ContextCompat.getColor(context, colorResId));
                }
            } else {
                builder.setPriority(NotificationCompat.PRIORITY_HIGH);
            }

            List<SerendipityNotificationButton> buttons = action.getButtons();

            // TEXT and TEXT_BUTTON expand to the full text; IMAGE and IMAGE_BUTTON show the bitmap
            // as large icon when collapsed and as big picture when expanded, where
            // bigLargeIcon(null) hides the repeated thumbnail.
            switch (action.getNotificationType()) {
                case TEXT:
                    NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
                    builder.setStyle(bigTextStyle.bigText(action.getText())
                        .setBigContentTitle(action.getTitle()));
                    break;
                case IMAGE:
                    builder.setLargeIcon(action.getBitmap());
                    NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
                    builder.setStyle(bigPictureStyle.bigPicture(action.getBitmap())
                        .bigLargeIcon((Bitmap) null));
                    break;
                case IMAGE_BUTTON:
                    // Only indices 0 and 1 get actions, with codes 235 and 236; a third or later
                    // button matches no inner case and is skipped, so three buttons still yield
                    // two action buttons.
                    for (int i = 0, size = buttons.size(); i < size; i++) {
                        SerendipityNotificationButton button = buttons.get(i);
                        final String url = action.getButtons().get(i).getUri();
                        switch (i) {
                            case 0:
                                builder.addAction(0, button.getButtonText(), buildActivityIntent(url, CLICK_ACTION_BUTTON_1, actionId, notificationId));
                                break;
                            case 1:
                                builder.addAction(0, button.getButtonText(), buildActivityIntent(url, CLICK_ACTION_BUTTON_2, actionId, notificationId));
                                break;
                        }
                    }
                    builder.setLargeIcon(action.getBitmap());
                    NotificationCompat.BigPictureStyle ibt = new NotificationCompat.BigPictureStyle();
                    builder.setStyle(ibt.bigPicture(action.getBitmap())
                        .bigLargeIcon((Bitmap) null));

                    break;
                case TEXT_BUTTON:
                    // Same button mapping as the IMAGE_BUTTON case: at most two buttons, each with
                    // its own URI and click code.
                    for (int i = 0, size = buttons.size(); i < size; i++) {
                        SerendipityNotificationButton button = buttons.get(i);
                        final String url = action.getButtons().get(i).getUri();
                        switch (i) {
                            case 0:
                                builder.addAction(0, button.getButtonText(), buildActivityIntent(url, CLICK_ACTION_BUTTON_1, actionId, notificationId));
                                break;
                            case 1:
                                builder.addAction(0, button.getButtonText(), buildActivityIntent(url, CLICK_ACTION_BUTTON_2, actionId, notificationId));
                                break;
                        }
                    }
                    NotificationCompat.BigTextStyle btb = new NotificationCompat.BigTextStyle();
                    builder.setStyle(btb.bigText(action.getText())
                            .setBigContentTitle(action.getTitle()));
                    break;
            }

            // Fires when the user dismisses the notification, sending CLICK_ACTION_CLEAR with the
            // same notification ID.
            builder.setDeleteIntent(buildServiceIntent(actionId, notificationId));

            final Notification notification = builder.build();
            final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            notificationManager.notify(notificationId, notification);
            // The display is recorded as foreground when ActivityTracker holds a positive activity
            // count.
            boolean foreground = ActivityTracker.activityCount > 0;
            // Storage access goes through the shared lock, which serialises it with every other
            // use of SyncLocks.LOCK.
            synchronized (SyncLocks.LOCK) {
                new ActionRecorder(context).recordDisplayed(action.getActionId(), foreground);
            }
        } catch (Exception e) {
            PrefsRepository.recordEvent(EVENT_NOTIFICATION_FAILED, context, action.getActionId());
        }
    }

    /**
     * Loads the image synchronously; Picasso's blocking get() throws IllegalStateException on the
     * main thread, so this must run on a background thread. IOException from the load goes to the
     * caller.
     */
    public final void downloadImageAndNotify(ContainerAction action) throws IOException {
        Bitmap bitmap = Picasso.get().load(action.getImageUri()).get();

        // With no bitmap, an action that is already due is given up as 499, while a later one gets
        // an alarm at its timestamp instead.
        if (bitmap == null) {
            if (isWithinTwoMinutes(action.getAbsoluteTimestamp())) {
                PrefsRepository.recordEvent(EVENT_BITMAP_DOWNLOAD_FAILED, context, action.getActionId());
            } else {
                scheduleNotification(action);
            }
            return;
        }

        // The bitmap is attached for showNotification to use and saved under the action ID before
        // the post-or-schedule decision.
        action.setBitmap(bitmap);
        synchronized (SyncLocks.LOCK) {
            new ActionRecorder(context).saveBitmap(action.getActionId(), bitmap);
        }

        if (isWithinTwoMinutes(action.getAbsoluteTimestamp())) {
            showNotification(action);
        } else {
            scheduleNotification(action);
        }
    }

    /**
     * Image actions with no bitmap must download first; text actions, and image actions whose
     * bitmap is already set, leave the switch and reach dispatchNotification.
     */
    public final void prepareNotification(ContainerAction action) {
        switch (action.getNotificationType()) {
            case IMAGE_BUTTON:
            case IMAGE:
                if (action.getBitmap() == null) {
                    try {
                        downloadImageAndNotify(action);
                        return;
                    } catch (IOException io) {
                        if (!NotificationDispatcher.isWithinTwoMinutes(action.getAbsoluteTimestamp())) {
                            scheduleNotification(action);
                            return;
                        }
                    } catch (IllegalStateException ise) {
                        if (!NotificationDispatcher.isWithinTwoMinutes(action.getAbsoluteTimestamp())) {
                            scheduleNotification(action);
                            return;
                        }
                    } catch (Exception e) {
                        if (!NotificationDispatcher.isWithinTwoMinutes(action.getAbsoluteTimestamp())) {
                            scheduleNotification(action);
                            return;
                        }
                    }
                    // Reached only when the download threw and the action is already due.
                    PrefsRepository.recordEvent(EVENT_BITMAP_DOWNLOAD_FAILED, context, action.getActionId());
                    return;
                }
        }
        dispatchNotification(action);
    }


    /**
     * Sets a wake-up alarm that broadcasts the action ID to SerendipityAlarmReceiver, limited to
     * this package; no other action data travels with it.
     */
    public final void scheduleNotification(ContainerAction action) {
        Intent intent = new Intent(context, SerendipityAlarmReceiver.class);
        intent.putExtra(EXTRA_SERENDIPITY_ACTION_ID, action.getActionId());
        intent.setAction(INTENT_ACTION_NOTIFICATION);
        intent.setPackage(context.getPackageName());

        // Because the request code is random, two calls normally produce separate PendingIntents
        // and so two alarms, even for the same action, rather than one replacing the other.
        int requestCode = UUID.randomUUID().hashCode();

        PendingIntent pi = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // setWindow lets the system deliver anywhere in the minute after the timestamp, allowing
        // batching; RTC_WAKEUP uses wall-clock time and wakes the device.
        am.setWindow(AlarmManager.RTC_WAKEUP, action.getAbsoluteTimestamp(), TimeUnit.MINUTES.toMillis(1), pi);
    }

    /**
     * Runs the same enabled, channel and icon checks as showNotification before choosing, so an
     * action that could not be shown records 422 instead of setting an alarm.
     */
    public final void dispatchNotification(ContainerAction action) {
        if (!NotificationHelper.areNotificationsEnabled(context)) {
            PrefsRepository.recordEvent(EVENT_NOTIFICATION_FAILED, context, action.getActionId());
            return;
        }

        String channelId = NotificationHelper.getChannelId(context);
        if (!StringUtils.hasText(channelId)) {
            PrefsRepository.recordEvent(EVENT_NOTIFICATION_FAILED, context, action.getActionId());
            return;
        }

        // Small icon resource declared in the app's manifest meta-data
        int iconResId = -1;
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (applicationInfo.metaData != null) {
                iconResId = applicationInfo.metaData.getInt(META_DATA_NOTIFICATION_ICON, -1);
            }
        } catch (PackageManager.NameNotFoundException e) {
            iconResId = -1;
        }
        if (iconResId == -1) {
            PrefsRepository.recordEvent(EVENT_NOTIFICATION_FAILED, context, action.getActionId());
            return;
        }

        if (isWithinTwoMinutes(action.getAbsoluteTimestamp())) {
            showNotification(action);
        } else {
            scheduleNotification(action);
        }
    }

    /**
     * A non-empty URL becomes an ACTION_VIEW intent restricted to this package; otherwise the
     * app's launch intent is used. Returns null when the app has no launch activity, leaving that
     * tap without an intent.
     */
    public final PendingIntent buildActivityIntent(String url, int clickAction, String actionId, int notificationId) {
        Intent intent;
        if (StringUtils.hasText(url)) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.setPackage(context.getPackageName());
            intent.putExtra(EXTRA_URI, url);
        }

        else {
            // Uri is empty/null, taking the launch intent
            intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (intent == null) {
                return null;
            }
        }

        // NEW_TASK is needed because the activity starts from outside an activity context; the
        // extras tell it which control was used and which notification and action it came from.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_CLICK_ACTION, clickAction);
        intent.putExtra(EXTRA_NOTIFICATION_ID, notificationId);
        intent.putExtra(EXTRA_SERENDIPITY_ACTION_ID, actionId);

        // Intent equality ignores extras, so with a shared request code a body intent and a button
        // intent with the same URL would merge into one PendingIntent under FLAG_UPDATE_CURRENT;
        // the random code keeps them apart.
        return PendingIntent.getActivity(context, UUID.randomUUID().hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Builds the delete intent as an implicit service intent for INTENT_ACTION_CLEAR, restricted
     * to this package, carrying the clear code, notification ID and action ID.
     */
    public final PendingIntent buildServiceIntent(String id, int notificationId) {
        Intent intent = new Intent(INTENT_ACTION_CLEAR);
        intent.setPackage(context.getPackageName());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra(EXTRA_CLICK_ACTION, CLICK_ACTION_CLEAR);
        intent.putExtra(EXTRA_NOTIFICATION_ID, notificationId);
        intent.putExtra(EXTRA_SERENDIPITY_ACTION_ID, id);

        return PendingIntent.getService(context, UUID.randomUUID().hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * True when the timestamp is at most two minutes ahead of now, including every past timestamp.
     * With now at 1,000,000 ms, 1,100,000 gives true and is posted at once, while 1,200,000
     * exceeds 1,120,000 and is scheduled.
     */
    public static boolean isWithinTwoMinutes(long timestamp) {
        long currentTime = System.currentTimeMillis();

        return timestamp <= currentTime + TimeUnit.MINUTES.toMillis(MAX_ACTION_ACTIVE_TIME);
    }
}
