package app.location;

import android.content.Context;
import android.location.Location;

import app.prefs.PrefsRepository;

import com.norrilor.serendipity.internal.modules.location.model.LatLng;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.ArrayList;

/**
 * Handles the one-shot last-known location fetched during registration, on a single-thread
 * executor.
 */
public final class LastLocationListener implements OnSuccessListener {

    public final LocationRegistrar registrar;
    public final Context context;
    public final PrefsRepository prefs;

    public LastLocationListener(LocationRegistrar registrar, Context context, PrefsRepository prefs) {
        this.registrar = registrar;
        this.context = context;
        this.prefs = prefs;
    }

    @Override
    public final void onSuccess(Object result) {
        Location location = (Location) result;
        LocationRegistrar registrar = this.registrar;
        Context context = this.context;
        PrefsRepository prefs = this.prefs;
        registrar.getClass();
        if ("obfuscationBuild".matches("simulationBuild")
                || "obfuscationBuild".matches("obfuscationSimulationBuild")
                || "obfuscationBuild".matches("importBuild")) {
            return;
        }

        if (location != null) {
            location.toString();
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            long time = location.getTime();
            LatLng locationEnter = prefs.getLocationEnter();
            // With no stored enter position, this fix seeds both enter and previous positions with
            // its time, and is not sent.
            if (locationEnter == null) {
                prefs.setLocationEnter(latLng, time);
                prefs.setLocationPrevious(latLng, time);
            } else {
                // Later fixes take the same sending path as batched updates, wrapped as a one-item
                // list.
                ArrayList arrayList = new ArrayList(1);
                arrayList.add(location);
                LocationSender.sendLocations(context, prefs, arrayList);
            }
        }
    }
}
