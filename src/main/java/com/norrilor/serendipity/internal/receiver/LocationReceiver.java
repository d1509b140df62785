package com.norrilor.serendipity.internal.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;

import app.prefs.PrefsRepository;
import app.tasks.ActionSubmitTask;
import app.tasks.GeofenceTask;
import app.tasks.LocationUpdateTask;

import com.google.android.gms.location.GeofencingEvent;
import com.google.android.gms.location.LocationResult;
import com.norrilor.serendipity.internal.modules.location.model.LatLng;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Receives the fused location updates LocationRegistrar requested, and the geofence transitions
 * PoiTask registered, and hands them to their tasks.
 */
public class LocationReceiver extends BroadcastReceiver {
    public static final String ACTION_PROCESS_LOCATION = "com.norrilor.serendipity.action.PROCESS_LOCATION";
    public static final String ACTION_PROCESS_GEOFENCE = "com.norrilor.serendipity.action.PROCESS_GEOFENCE";
    /** Moving this far from where the user entered counts as leaving the place. */
    public static final float PLACE_RADIUS_METRES = 150f;
    /** POIs are fetched again after this distance from the last fetch. */
    public static final float POI_REFRESH_METRES = 1000f;

    @Override
    public void onReceive(Context context, Intent intent) {
        final Context appContext = context.getApplicationContext();
        final PrefsRepository prefs = new PrefsRepository(appContext);
        if (!prefs.isUserConsentGranted()) {
            return;
        }
        Runnable task = null;
        if (ACTION_PROCESS_GEOFENCE.equals(intent.getAction())) {
            task = new GeofenceTask(appContext, prefs, intent);
        } else if (ACTION_PROCESS_LOCATION.equals(intent.getAction()) && LocationResult.hasResult(intent)) {
            final List<Location> locations = LocationResult.extractResult(intent).getLocations();
            if (!locations.isEmpty()) {
                final Runnable update = new LocationUpdateTask(appContext, this, prefs, locations);
                final Runnable samples = new ActionSubmitTask(appContext, prefs, locations);
                task = () -> {
                    update.run();
                    samples.run();
                };
            }
        }
        if (task == null) {
            return;
        }
        final PendingResult result = goAsync();
        final Runnable work = task;
        new Thread(() -> {
            try {
                work.run();
            } finally {
                result.finish();
            }
        }).start();
    }

    /** POIs are fetched when none were fetched yet, or the user moved far from where they last were. */
    public static boolean shouldProcessProximity(LocationReceiver receiver, Context context, PrefsRepository prefs, LatLng latLng) {
        String last = prefs.preferences.getString("POI_LAST_UPDATE", null);
        if (last == null) {
            return true;
        }
        LatLng previous = new com.google.gson.Gson().fromJson(last, LatLng.class);
        long age = System.currentTimeMillis() - prefs.preferences.getLong("POI_LAST_UPDATE_TIME", 0L);
        return distance(previous, latLng) > POI_REFRESH_METRES || age > TimeUnit.DAYS.toMillis(1);
    }

    /** A location is handled when the user left the place they entered, or none is known yet. */
    public static boolean shouldHandleLocation(LocationReceiver receiver, PrefsRepository prefs, LatLng latLng) {
        LatLng enter = prefs.getLocationEnter();
        return enter == null || distance(enter, latLng) > PLACE_RADIUS_METRES;
    }

    public static float distance(LatLng a, LatLng b) {
        float[] result = new float[1];
        Location.distanceBetween(a.getLatitude(), a.getLongitude(), b.getLatitude(), b.getLongitude(), result);
        return result[0];
    }
}
