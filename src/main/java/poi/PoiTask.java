package poi;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import app.prefs.PrefsRepository;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.google.gson.Gson;
import com.norrilor.serendipity.internal.cvcql.action.ContainerAction;
import com.norrilor.serendipity.internal.cvcql.parser.CvcqlAction;
import com.norrilor.serendipity.internal.cvcql.parser.CvcqlProfileAction;
import com.norrilor.serendipity.internal.dbscan.apache.Cluster;
import com.norrilor.serendipity.internal.modules.location.model.LatLng;
import com.norrilor.serendipity.internal.receiver.LocationReceiver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import storage.ClusterFinder;
import storage.HashStore;
import storage.RecordStore;
import storage.SyncLocks;

import util.Geohash;
import util.JourneyChecks;

/**
 * Registers the geofences: one per stored POI (id = POI id) and one per place of each waiting
 * journey action (id = "ACTION:" + action id), delivered to LocationReceiver.
 */
public final class PoiTask {
    /** Play services allow 100 geofences per app. */
    public static final int MAX_GEOFENCES = 100;
    public static final float RADIUS_METRES = 150f;

    private PoiTask() {
    }

    public static void updatePoiActionIDsAndRegister(Context context, PrefsRepository prefs) {
        if (!JourneyChecks.isAvailable(context)) {
            return;
        }
        List<Geofence> fences = new ArrayList<>();
        for (ContainerAction action : PrefsRepository.getActionsByType(context, CvcqlAction.Type.JOURNEY, System.currentTimeMillis())) {
            CvcqlProfileAction profileAction = new Gson().fromJson(action.getSerialised(), CvcqlProfileAction.class);
            String setId = profileAction.getCvcqlNotification().getJourneyAction().getSetId();
            for (LatLng place : places(context, setId)) {
                fences.add(fence("ACTION:" + action.getActionId(), place));
            }
        }
        Map<String, String> pois;
        synchronized (SyncLocks.POI_LOCK) {
            pois = new RecordStore(context).readAll().first;
        }
        for (Map.Entry<String, String> poi : pois.entrySet()) {
            fences.add(fence(poi.getKey(), Geohash.decode(poi.getValue())));
        }
        if (fences.isEmpty()) {
            return;
        }
        Intent intent = new Intent(context, LocationReceiver.class);
        intent.setAction(LocationReceiver.ACTION_PROCESS_GEOFENCE);
        intent.setPackage(context.getPackageName());
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 75, intent,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                        ? PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT);
        GeofencingRequest request = new GeofencingRequest.Builder()
                .setInitialTrigger(0)
                .addGeofences(fences.subList(0, Math.min(fences.size(), MAX_GEOFENCES)))
                .build();
        try {
            LocationServices.getGeofencingClient(context).addGeofences(request, pendingIntent);
        } catch (SecurityException e) {
            android.util.Log.w("Serendipity", "Location permission withdrawn", e);
        }
    }

    /** "home" is the biggest place the user stays at; other sets are client POI tiles. */
    private static List<LatLng> places(Context context, String setId) {
        List<LatLng> places = new ArrayList<>();
        if ("home".equals(setId)) {
            Cluster home = new ClusterFinder(context).findBiggestCluster();
            if (home != null) {
                places.add(home.getCentroid());
            }
        } else if (setId != null) {
            places.addAll(new HashStore(context).loadTile(setId));
        }
        return places;
    }

    private static Geofence fence(String id, LatLng place) {
        return new Geofence.Builder()
                .setRequestId(id)
                .setCircularRegion(place.getLatitude(), place.getLongitude(), RADIUS_METRES)
                .setExpirationDuration(Geofence.NEVER_EXPIRE)
                .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT)
                .build();
    }
}
