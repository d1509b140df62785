package metadata;

import android.content.Context;

import app.prefs.PrefsRepository;

import com.norrilor.serendipity.internal.modules.location.model.LatLng;

import poi.PoiTask;

/** After new POIs were stored: remembers where, and registers their geofences. */
public final class PoiUpdate {
    /** The location of the last POI update, or null before the first. */
    public static volatile LatLng state;

    private PoiUpdate() {
    }

    public static void update(Context context, LatLng latLng, PrefsRepository prefs) {
        state = latLng;
        PoiTask.updatePoiActionIDsAndRegister(context, prefs);
    }
}
