package app.prefs;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.google.gson.JsonObject;

import storage.DatabaseSetup;
import storage.SyncLocks;

import util.TimeUtils;

/** After each daily pass, records the SDK's state (consent, registration, location permission) for the sessions upload. */
public final class RunStateUpdater {
    private RunStateUpdater() {
    }

    public static void update(Context context, PrefsRepository prefs, long now) {
        JsonObject state = new JsonObject();
        state.addProperty("timestamp", TimeUtils.formatTimestamp(now, TimeUtils.now()));
        state.addProperty("enabled", prefs.isUserConsentGranted());
        state.addProperty("registered", prefs.isFrameworkRegistered());
        state.addProperty("location_permission", ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED);
        synchronized (SyncLocks.stateLock) {
            DatabaseSetup.put(context, "state", String.valueOf(now), state.toString(), now, 0);
        }
    }
}
