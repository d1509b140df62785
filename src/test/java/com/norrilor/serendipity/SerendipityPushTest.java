package com.norrilor.serendipity;

import static com.norrilor.serendipity.SerendipityTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.os.Looper;

import com.norrilor.serendipity.api.Serendipity;
import com.norrilor.serendipity.api.SerendipityReceiver;
import com.norrilor.serendipity.api.notification.SerendipityNotification;
import com.norrilor.serendipity.internal.cvcql.action.ContainerAction;
import com.norrilor.serendipity.internal.cvcql.parser.CvcqlAction;
import com.norrilor.serendipity.internal.receiver.SerendipityAlarmReceiver;
import com.squareup.picasso.PicassoProvider;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import app.prefs.PrefsRepository;
import util.TimeUtils;

public class SerendipityPushTest extends SerendipityTestSupport {
    private Serendipity serendipity;

    @Before
    public void setUp() throws Exception {
        serendipity = SerendipityTestSupport.start(app, server, "tsliveen-client", "tsliveen-secret");
    }

    /** A push as the messaging service delivers it: the CVCQL action as a string under "serendipity". */
    private static Map<String, String> push(String actionId, long fireAt, String expires) throws Exception {
        return push(actionId, expires, "calendar", new JSONObject().put("absolute", TimeUtils.toIsoString(fireAt)), null);
    }

    private static Map<String, String> push(String actionId, String expires, String trigger, JSONObject when, String image) throws Exception {
        JSONObject payload = new JSONObject().put("title", "Drive time").put("message", "Your show starts now")
                .put("deep_link", "https://example.org/live").putOpt("image", image)
                .put("buttons", new JSONArray()
                        .put(new JSONObject().put("text", "Listen").put("deep_link", "https://example.org/listen"))
                        .put(new JSONObject().put("text", "Later").put("deep_link", "https://example.org/later")));
        JSONObject action = new JSONObject().put("action_id", actionId).put("profile_name", "").put("expires", expires)
                .put("cvcql_version", "1.8").put("action_version", 1).put("min_profile_version", 0)
                .put("notification", new JSONObject().put("payload", payload)
                        .put(trigger, when));
        String serendipity = new JSONObject().put("profile_action", action).toString();
        Map<String, String> data = new HashMap<>();
        data.put("pinpoint.jsonBody", new JSONObject().put("serendipity", serendipity).toString());
        return data;
    }

    private static final String FUTURE = "2099-01-01T00:00:00.000Z";

    private List<ContainerAction> shown() {
        return PrefsRepository.loadActiveActions(app);
    }

    @Test
    public void aNewTokenAfterStartUpIsSentUnderAFreshAuthenticationOnceTheOldOneExpired() throws Exception {
        PrefsRepository prefs = new PrefsRepository(app);
        String startToken = prefs.getFrameworkData().getAuthenticationToken();
        prefs.preferences.edit().putLong("TOKEN_EXPIRY", 0L).apply();

        serendipity.onNewToken("fcm-token-2");
        await(() -> server.uploads("core/cloud_token").size() == 1);
        assertEquals("fcm-token-2", server.uploads("core/cloud_token").get(0).get("cloud_token").getAsString());
        assertNotEquals(startToken, prefs.getFrameworkData().getAuthenticationToken());
        assertTrue(prefs.isTokenValid());
    }

    @Test
    public void dueActionIsShownWithItsButtonsAndRecordedAsShown() throws Exception {
        assertFalse(serendipity.onMessageReceived(new HashMap<>(Map.of("from", "other")), "fcm-token"));
        assertTrue(serendipity.onMessageReceived(push("action-1", System.currentTimeMillis() - 1000, FUTURE), "fcm-token"));

        await(() -> !shown().isEmpty());
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> notifications = shadowOf(manager).getAllNotifications();
        assertEquals(1, notifications.size());
        Notification notification = notifications.get(0);
        assertEquals("Drive time", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(2, notification.actions.length);
        assertEquals("Listen", notification.actions[0].title.toString());
        assertEquals("action-1", shown().get(0).getActionId());

        // A tap on a button opens the app with the click extras: the notification goes and its record is cleared.
        Robolectric.buildActivity(Activity.class, shadowOf(notification.actions[0].actionIntent).getSavedIntent()).create();
        await(() -> shown().isEmpty());
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }

    @Test
    public void dismissedNotificationHasItsRecordClearedByTheServiceItsDeleteIntentStarts() throws Exception {
        serendipity.onMessageReceived(push("action-2", System.currentTimeMillis() - 1000, FUTURE), "fcm-token");
        await(() -> !shown().isEmpty());
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(manager).getAllNotifications().get(0).deleteIntent.send();

        // The system starts the service the manifest declares for the delete intent's action.
        Intent started = shadowOf(app).getNextStartedService();
        String service = app.getPackageManager().resolveService(started, 0).serviceInfo.name;
        Robolectric.buildService(Class.forName(service).asSubclass(Service.class), started).create().startCommand(0, 1);
        await(() -> shown().isEmpty());
        assertTrue(shown().isEmpty());
    }

    @Test
    public void dueActionWithAnImageIsShownWithThePictureDownloadedThroughPicasso() throws Exception {
        // Picasso.get() needs its PicassoProvider, which the system creates from the app's manifest.
        for (ProviderInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            if (info.name.equals(PicassoProvider.class.getName())) {
                Robolectric.buildContentProvider(PicassoProvider.class).create(info);
            }
        }
        JSONObject now = new JSONObject().put("absolute", TimeUtils.toIsoString(System.currentTimeMillis() - 1000));
        serendipity.onMessageReceived(push("action-8", FUTURE, "calendar", now, server.baseUrl() + "images/banner.png"), "fcm-token");

        await(() -> !shown().isEmpty());
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Bitmap picture = shadowOf(manager).getAllNotifications().get(0).extras.getParcelable(Notification.EXTRA_PICTURE);
        assertEquals(4, picture.getWidth());
        assertEquals(2, picture.getHeight());
    }

    @Test
    public void laterActionIsScheduledAndExpiredOneRejected() throws Exception {
        long inAnHour = System.currentTimeMillis() + 3_600_000L;
        serendipity.onMessageReceived(push("action-2", inAnHour, FUTURE), "fcm-token");
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        await(() -> !alarms.getScheduledAlarms().isEmpty());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getScheduledAlarms().get(0);
        assertEquals(inAnHour, alarm.triggerAtTime);
        assertEquals(SerendipityAlarmReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        serendipity.onMessageReceived(push("action-3", System.currentTimeMillis(), "2000-01-01T00:00:00.000Z"), "fcm-token");
        await(() -> !PrefsRepository.loadPendingActions(app).isEmpty());
        assertEquals("412", PrefsRepository.loadPendingActions(app).get(0).getActionError());
    }

    @Test
    public void alarmShowsTheStoredActionWhenItIsDue() throws Exception {
        serendipity.onMessageReceived(push("action-5", System.currentTimeMillis() + 3_600_000L, FUTURE), "fcm-token");
        await(() -> !PrefsRepository.getActionsByType(app, CvcqlAction.Type.CALENDAR, 0).isEmpty());
        // The hour has passed: the action is due when its alarm fires.
        ContainerAction waiting = PrefsRepository.getActionsByType(app, CvcqlAction.Type.CALENDAR, 0).get(0);
        ContainerAction due = new com.google.gson.Gson().fromJson(
                new com.google.gson.Gson().toJson(waiting).replaceAll("\"absolute_timestamp\":\\d+", "\"absolute_timestamp\":0"),
                ContainerAction.class);
        new PrefsRepository(app).archiveAction(app, due);

        app.sendBroadcast(new Intent("com.norrilor.serendipity.internal.NOTIFICATION").setClass(app, SerendipityAlarmReceiver.class)
                .putExtra("EXTRA_SERENDIPITY_ACTION_ID", "action-5"));
        shadowOf(Looper.getMainLooper()).idle();
        await(() -> !shown().isEmpty());
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        assertEquals("action-5", shown().get(0).getActionId());
    }

    @Test
    @Config(shadows = ShadowPlayServices.class, instrumentedPackages = "com.google.android.gms.common.GoogleApiAvailability")
    public void journeyActionWaitsForItsPlaceOnlyWhereGeofencesCanRun() throws Exception {
        JSONObject home = new JSONObject().put("set_id", "home").put("direction", "inbound");
        serendipity.onMessageReceived(push("action-6", FUTURE, "journey", home, null), "fcm-token");
        await(() -> !PrefsRepository.loadPendingActions(app).isEmpty());
        assertEquals("620", PrefsRepository.loadPendingActions(app).get(0).getActionError());

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        serendipity.onMessageReceived(push("action-7", FUTURE, "journey", home, null), "fcm-token");
        await(() -> !PrefsRepository.getActionsByType(app, CvcqlAction.Type.JOURNEY, 0).isEmpty());
        assertEquals("action-7", PrefsRepository.getActionsByType(app, CvcqlAction.Type.JOURNEY, 0).get(0).getActionId());
    }

    @Test
    public void externalModeHandsTheNotificationToTheAppsReceiver() throws Exception {
        new PrefsRepository(app).preferences.edit().putString("NOTIFICATION_TYPE", "NOTIFICATION_EXTERNAL").apply();
        List<SerendipityNotification> received = new CopyOnWriteArrayList<>();
        app.registerReceiver(new SerendipityReceiver() {
            @Override
            public void onRaiseNotification(Context context, SerendipityNotification notification) {
                received.add(notification);
            }
        }, new IntentFilter(SerendipityReceiver.ACTION_SERENDIPITY_NOTIFICATION), Context.RECEIVER_NOT_EXPORTED);

        serendipity.onMessageReceived(push("action-4", System.currentTimeMillis(), FUTURE), "fcm-token");
        await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return !received.isEmpty();
        });
        assertEquals("action-4", received.get(0).getActionId());
        assertEquals(SerendipityNotification.Type.TEXT_BUTTON, received.get(0).getType());
        assertEquals(2, received.get(0).getButtons().size());
    }
}
