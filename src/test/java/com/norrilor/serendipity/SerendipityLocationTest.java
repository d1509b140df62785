package com.norrilor.serendipity;

import static com.norrilor.serendipity.SerendipityTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.app.Notification;
import android.app.NotificationManager;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.Looper;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.LocationResult;
import com.norrilor.serendipity.internal.cvcql.action.ContainerAction;
import com.norrilor.serendipity.internal.cvcql.parser.CvcqlAction;
import com.norrilor.serendipity.internal.cvcql.parser.CvcqlProfileAction;
import com.norrilor.serendipity.internal.receiver.BootCompletedReceiver;
import com.norrilor.serendipity.internal.receiver.LocationReceiver;
import com.norrilor.serendipity.internal.modules.poi.model.ContainerPOI;
import com.norrilor.serendipity.internal.storage.model.JourneyEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;

import app.prefs.PrefsRepository;
import storage.DwellStore;
import storage.RecordStore;

public class SerendipityLocationTest extends SerendipityTestSupport {
    @Before
    public void setUp() throws Exception {
        SerendipityTestSupport.start(app, server, "tsliveen-client", "tsliveen-secret");
    }

    static Location location(double lat, double lng, long time) {
        Location location = new Location("fused");
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(time);
        return location;
    }

    @Test
    public void fusedUpdateEntersThePlaceFetchesNearbyPoisAndKeepsSamples() throws Exception {
        long now = System.currentTimeMillis();
        Intent update = new Intent(LocationReceiver.ACTION_PROCESS_LOCATION).setClass(app, LocationReceiver.class)
                .putExtra("com.google.android.gms.location.EXTRA_LOCATION_RESULT", LocationResult.create(Arrays.asList(
                        location(51.5070, -0.1290, now - 60_000L), location(51.5080, -0.1281, now))));
        app.sendBroadcast(update);
        shadowOf(Looper.getMainLooper()).idle();

        PrefsRepository prefs = new PrefsRepository(app);
        await(() -> prefs.getLocationEnter() != null && !new RecordStore(app).readAll().first.isEmpty()
                && !new DwellStore(app).loadJourneys().isEmpty() && !PrefsRepository.loadRecentSamples(app, 0, 1).isEmpty());
        assertEquals(51.5080, prefs.getLocationEnter().getLatitude(), 1e-9);
        // Only the POI in the requested area comes back.
        assertEquals("[poi-trafalgar-square]", new RecordStore(app).readAll().first.keySet().toString());
        assertEquals("entry", new DwellStore(app).loadJourneys().get(0).getDirection());
        assertEquals(1, PrefsRepository.loadRecentSamples(app, 0, 1).size());
        assertEquals(now, PrefsRepository.loadRecentSamples(app, 0, 1).get(0).getTime());
    }

    private static byte[] marshalled(Geofence fence) {
        Parcel parcel = Parcel.obtain();
        ((Parcelable) fence).writeToParcel(parcel, 0);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        return bytes;
    }

    private static Geofence fence(String id) {
        return new Geofence.Builder().setRequestId(id).setCircularRegion(51.508, -0.128, 150f)
                .setExpirationDuration(Geofence.NEVER_EXPIRE).setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER).build();
    }

    @Test
    public void geofenceEntryRecordsThePoiVisitAndFiresTheJourneyAction() throws Exception {
        PrefsRepository.saveRecords(app, Collections.singletonList(new ContainerPOI("poi-trafalgar-square", "gcpvj0dy6v", 0L)));
        CvcqlProfileAction journey = new com.google.gson.Gson().fromJson("{\"action_id\":\"action-j\",\"profile_name\":\"\","
                + "\"notification\":{\"payload\":{\"title\":\"Welcome\",\"message\":\"You are here\"},"
                + "\"journey\":{\"set_id\":\"home\",\"direction\":\"inbound\"}}}", CvcqlProfileAction.class);
        new PrefsRepository(app).archiveAction(app, new ContainerAction(journey, CvcqlAction.Type.JOURNEY, 0L, true, 0L));

        Intent transition = new Intent(LocationReceiver.ACTION_PROCESS_GEOFENCE).setClass(app, LocationReceiver.class)
                .putExtra("com.google.android.location.intent.extra.transition", Geofence.GEOFENCE_TRANSITION_ENTER)
                .putExtra("com.google.android.location.intent.extra.geofence_list",
                        new ArrayList<>(Arrays.asList(marshalled(fence("poi-trafalgar-square")), marshalled(fence("ACTION:action-j")))))
                .putExtra("com.google.android.location.intent.extra.triggering_location",
                        location(51.508, -0.128, System.currentTimeMillis()));
        app.sendBroadcast(transition);
        shadowOf(Looper.getMainLooper()).idle();

        await(() -> !PrefsRepository.loadActiveActions(app).isEmpty() && !new DwellStore(app).loadJourneys().isEmpty());
        assertEquals("action-j", PrefsRepository.loadActiveActions(app).get(0).getActionId());
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("Welcome", shadowOf(manager).getAllNotifications().get(0).extras.getString(Notification.EXTRA_TITLE));
        JourneyEvent visit = new DwellStore(app).loadJourneys().get(0);
        assertEquals("entry", visit.getDirection());
        assertEquals("gcpvj0dy6v", visit.getGeohash());
    }

    @Test
    public void bootSchedulesTheWaitingNotificationsAgain() throws Exception {
        CvcqlProfileAction profileAction = new com.google.gson.Gson().fromJson(
                "{\"action_id\":\"action-9\",\"profile_name\":\"\",\"notification\":{\"payload\":{\"title\":\"t\",\"message\":\"m\"}}}",
                CvcqlProfileAction.class);
        long fireAt = System.currentTimeMillis() + 3_600_000L;
        new PrefsRepository(app).archiveAction(app, new ContainerAction(profileAction, CvcqlAction.Type.CALENDAR, fireAt, true, 0L));
        // A journey action waits for its place, not for a time: it gets no alarm.
        CvcqlProfileAction journey = new com.google.gson.Gson().fromJson("{\"action_id\":\"action-j\",\"profile_name\":\"\","
                + "\"notification\":{\"payload\":{\"title\":\"t\",\"message\":\"m\"},\"journey\":{\"set_id\":\"home\"}}}",
                CvcqlProfileAction.class);
        new PrefsRepository(app).archiveAction(app, new ContainerAction(journey, CvcqlAction.Type.JOURNEY, 0L, true, 0L));

        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setClass(app, BootCompletedReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // The journey action (time 0) is read before the calendar one, so it was passed over once the alarm is there.
        await(() -> !alarms.getScheduledAlarms().isEmpty());
        assertEquals(1, alarms.getScheduledAlarms().size());
        assertEquals(fireAt, alarms.getScheduledAlarms().get(0).triggerAtTime);
        assertTrue(shadowOf(alarms.getScheduledAlarms().get(0).operation).getSavedIntent()
                .getStringExtra("EXTRA_SERENDIPITY_ACTION_ID").equals("action-9"));
    }
}
