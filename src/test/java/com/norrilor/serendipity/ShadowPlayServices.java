package com.norrilor.serendipity;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Google Play services is not installed on the JVM that runs the tests; this shadow answers that it
 * is, as on a phone that has it, so the SDK's location and geofence set-up runs.
 */
@Implements(className = "com.google.android.gms.common.GoogleApiAvailability", isInAndroidSdk = false)
public class ShadowPlayServices {
    @Implementation
    protected int isGooglePlayServicesAvailable(Context context) {
        return 0;
    }
}
