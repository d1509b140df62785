package app.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import app.prefs.PrefsRepository;

import com.norrilor.serendipity.internal.receiver.LocationReceiver;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Holds the two fused-provider requests and their shared broadcast intent in static fields, so
 * repeated registration reuses them.
 */
public final class LocationRegistrar {

    public static PendingIntent pendingIntent;
    public static ArrayList locationRequests;

    /**
     * The last-location fetch is asynchronous, so its callback may run before or after the update
     * requests below are made.
     */
    public final void registerLocationUpdates(Context context, PrefsRepository prefsRepository) {
        FusedLocationProviderClient fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context);
        fusedLocationProviderClient.getLastLocation()
                .addOnSuccessListener(Executors.newSingleThreadExecutor(), new LastLocationListener(this, context, prefsRepository));
        ArrayList arrayList = locationRequests;
        if (arrayList == null) {
            arrayList = new ArrayList(2);
            // Periodic request: 300,000 ms interval, at most every 150,000 ms (2 min + 30 s),
            // batched up to 600,000 ms.
            arrayList.add(LocationRequest.create()
                    .setInterval(5L * TimeUnit.MINUTES.toMillis(1L))
                    .setFastestInterval(2L * TimeUnit.MINUTES.toMillis(1L) + 30000L)
                    .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                    .setMaxWaitTime(10L * TimeUnit.MINUTES.toMillis(1L)));
            // Movement request: delivers only after at least 150 m, at most every 60,000 ms.
            arrayList.add(LocationRequest.create()
                    .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                    .setFastestInterval(TimeUnit.MINUTES.toMillis(1L))
                    .setSmallestDisplacement(150.0f));
            locationRequests = arrayList;
        }
        Iterator iterator = arrayList.iterator();
        while (iterator.hasNext()) {
            Object locationRequest = iterator.next();
            PendingIntent pendingIntent = LocationRegistrar.pendingIntent;
            // Built once; both requests deliver to the same receiver through this single
            // PendingIntent.
            if (pendingIntent == null) {
                Intent intent = new Intent(context, LocationReceiver.class);
                intent.setAction(LocationReceiver.ACTION_PROCESS_LOCATION);
                intent.setPackage(context.getPackageName());
                // From Android 12 a mutability flag is required; mutable lets location results be
                // added to the intent.
                LocationRegistrar.pendingIntent = PendingIntent.getBroadcast(context,
                        74,
                        intent,
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                                ? PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
                                : PendingIntent.FLAG_UPDATE_CURRENT);
                pendingIntent = LocationRegistrar.pendingIntent;
            }
            fusedLocationProviderClient.requestLocationUpdates((LocationRequest) locationRequest, pendingIntent)
                    .addOnSuccessListener(Executors.newFixedThreadPool(2), new RequestSuccessListener())
                    .addOnFailureListener(Executors.newFixedThreadPool(2), new RequestFailureListener());
        }
    }
}
