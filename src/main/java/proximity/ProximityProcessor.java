package proximity;

import android.content.Context;

import app.poi.PoiFetcher;
import app.prefs.PrefsRepository;

import com.norrilor.serendipity.internal.modules.location.model.LatLng;

/** Fetches the POIs around a new location. */
public final class ProximityProcessor {
    private ProximityProcessor() {
    }

    public static void process(Context context, LatLng latLng, PrefsRepository prefs) {
        PoiFetcher.fetchPois(context, latLng, prefs);
    }
}
