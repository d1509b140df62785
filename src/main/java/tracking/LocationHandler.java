package tracking;

import android.content.Context;

import app.prefs.PrefsRepository;

import com.norrilor.serendipity.internal.modules.location.model.LatLng;
import com.norrilor.serendipity.internal.storage.model.JourneyEvent;

import java.util.ArrayList;
import java.util.List;

import journey.JourneyNotifier;

import storage.DwellStore;
import storage.SyncLocks;

import util.Geohash;
import util.TimeUtils;

/**
 * The user left the place they were in: records the exit of that place and the entry of the new
 * one as journey events, moves the place markers on, and re-registers the journey geofences.
 */
public final class LocationHandler {
    private LocationHandler() {
    }

    public static void handle(Context context, LatLng latLng, PrefsRepository prefs) {
        long now = System.currentTimeMillis();
        long offset = TimeUtils.now();
        List<JourneyEvent> events = new ArrayList<>();
        LatLng enter = prefs.getLocationEnter();
        if (enter != null) {
            events.add(new JourneyEvent("geospatial", "dwell", "exit", "", Geohash.encode(enter, 7).asString(), now, offset));
            prefs.setLocationPrevious(enter, prefs.preferences.getLong("LOCATION_ENTER_TIME", now));
        }
        events.add(new JourneyEvent("geospatial", "dwell", "entry", "", Geohash.encode(latLng, 7).asString(), now, offset));
        prefs.setLocationEnter(latLng, now);
        synchronized (SyncLocks.journeyLock) {
            new DwellStore(context).save(events);
        }
        JourneyNotifier.send(context, latLng, prefs);
    }
}
