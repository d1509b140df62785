package com.norrilor.serendipity.internal.lifecycle.cluster;

import android.content.Context;

import app.prefs.PrefsRepository;

import java.util.List;

import poi.PoiTask;

/** After client POIs arrived for some geohashes, registers the geofences of the places they form. */
public final class ClusterProcessor {
    public final Context context;
    public final PrefsRepository prefs;

    public ClusterProcessor(Context context, PrefsRepository prefs) {
        this.context = context;
        this.prefs = prefs;
    }

    public void process(List<String> geohashes) {
        PoiTask.updatePoiActionIDsAndRegister(context, prefs);
    }
}
