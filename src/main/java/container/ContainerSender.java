package container;

import android.content.Context;

import app.prefs.PrefsRepository;

import com.google.gson.Gson;
import com.norrilor.serendipity.internal.modules.location.model.LatLng;

import tracking.LocationHandler;

/** At start-up, handles the location that was kept pending while the device was offline. */
public final class ContainerSender {
    private ContainerSender() {
    }

    public static void send(Context context, PrefsRepository prefs) {
        String pending = prefs.preferences.getString("PENDING_LOCATION", null);
        if (pending == null) {
            return;
        }
        prefs.preferences.edit().remove("PENDING_LOCATION").apply();
        LocationHandler.handle(context, new Gson().fromJson(pending, LatLng.class), prefs);
    }
}
