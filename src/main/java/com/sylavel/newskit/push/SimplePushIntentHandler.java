/*
 * Turns a pushed Intent into an offline prefetch. handleIntent reads the INTENT_TYPE string extra,
 * and for the two prefetch types it takes a snapshot of the active network through getNetworkData
 * and passes it to the injected OfflineManager. Any other or missing type does nothing.
 */
package com.sylavel.newskit.push;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;

import com.news.screens.repository.offline.NetworkData;
import com.news.screens.repository.offline.OfflineManager;

import javax.inject.Inject;

import timber.log.Timber;

public class SimplePushIntentHandler implements PushIntentHandler {

    @NonNull
    private final OfflineManager offlineManager;

    @Inject
    public SimplePushIntentHandler(@NonNull final OfflineManager offlineManager) {
        this.offlineManager = offlineManager;
    }

    @NonNull
    public NetworkData getNetworkData(final Context context, final String intentType) {
        Timber.d("SimplePushIntentHandler: %s", intentType);
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // When the connectivity service is unavailable, or no network is active, NetworkData is
        // built from null.
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        return new NetworkData(info);
    }

    @Override
    public void handleIntent(@NonNull final Context context,
            @NonNull final Intent intent) {
        final String intentType = intent.getStringExtra("INTENT_TYPE");
        NetworkData data;
        // A missing extra becomes the empty string because switching on a null String throws
        // NullPointerException; the empty string then falls to default.
        switch (intentType != null ? intentType : "") {
            case "INTENT_TYPE_PREFETCH":
                data = getNetworkData(context, intentType);
                offlineManager.checkAndPrefetch(data);
                break;

            case "INTENT_TYPE_PREFETCH_MANIFEST":
                data = getNetworkData(context, intentType);
                offlineManager.checkAndPrefetchManifest(data);
                break;

            default:
                break;
        }
    }
}
