package storage;

import android.content.Context;

import com.google.gson.Gson;
import com.norrilor.serendipity.internal.dbscan.apache.Cluster;

import java.util.ArrayList;

/** Reads the clusters LocationProcessor stored; the biggest one with enough samples is taken as home. */
public final class ClusterFinder {
    public static final String KIND = "cluster";
    /** A place needs this many samples to count as a haunt. */
    public static final int MIN_SAMPLES = 10;
    public final Context context;

    public ClusterFinder(Context context) {
        this.context = context;
    }

    /** Stored clusters, biggest first. */
    public ArrayList<Cluster> loadAll() {
        ArrayList<Cluster> clusters = new ArrayList<>();
        for (DatabaseSetup.Row row : DatabaseSetup.list(context, KIND, -1)) {
            clusters.add(new Gson().fromJson(row.body, Cluster.class));
        }
        clusters.sort((a, b) -> Integer.compare(b.getSize(), a.getSize()));
        return clusters;
    }

    public Cluster findBiggestCluster() {
        ArrayList<Cluster> clusters = loadAll();
        return !clusters.isEmpty() && clusters.get(0).getSize() >= MIN_SAMPLES ? clusters.get(0) : null;
    }
}
