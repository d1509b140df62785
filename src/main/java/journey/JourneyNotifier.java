package journey;

import android.content.Context;

import app.prefs.PrefsRepository;

import com.norrilor.serendipity.internal.modules.location.model.LatLng;

import poi.PoiTask;

/** After a move or a new journey action, registers the geofences of the POIs and journey actions again. */
public final class JourneyNotifier {
    private JourneyNotifier() {
    }

    public static void send(Context context, LatLng latLng, PrefsRepository prefs) {
        PoiTask.updatePoiActionIDsAndRegister(context, prefs);
    }
}
