package app.util2;

import android.content.Context;
import android.location.Location;

import app.prefs.PrefsRepository;

import com.google.gson.Gson;
import com.norrilor.serendipity.internal.dbscan.apache.Cluster;
import com.norrilor.serendipity.internal.modules.location.model.ContainerLocation;
import com.norrilor.serendipity.internal.modules.location.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import storage.ClusterFinder;
import storage.ContainerLocationDao;
import storage.DatabaseSetup;
import storage.SyncLocks;

/**
 * Groups the location samples into places: each sample joins the first cluster whose centre is
 * within 100 m, else starts a new one. The clusters replace the ones stored before.
 */
public final class LocationProcessor {
    public static final float CLUSTER_RADIUS_METRES = 100f;

    public final Context context;
    public final PrefsRepository prefs;

    public LocationProcessor(Context context, PrefsRepository prefs) {
        this.context = context;
        this.prefs = prefs;
    }

    public void processLocations() {
        ArrayList<ContainerLocation> samples;
        synchronized (SyncLocks.LOCK) {
            samples = new ContainerLocationDao(context).loadSince(prefs.getInstallTimestamp());
        }
        List<double[]> sums = new ArrayList<>();
        float[] distance = new float[1];
        for (ContainerLocation sample : samples) {
            double[] home = null;
            for (double[] sum : sums) {
                Location.distanceBetween(sum[0] / sum[2], sum[1] / sum[2], sample.getLatitude(), sample.getLongitude(), distance);
                if (distance[0] <= CLUSTER_RADIUS_METRES) {
                    home = sum;
                    break;
                }
            }
            if (home == null) {
                home = new double[3];
                sums.add(home);
            }
            home[0] += sample.getLatitude();
            home[1] += sample.getLongitude();
            home[2] += 1;
        }
        synchronized (SyncLocks.VANILLA_LOCK) {
            DatabaseSetup.deleteKind(context, ClusterFinder.KIND);
            for (int i = 0; i < sums.size(); i++) {
                double[] sum = sums.get(i);
                Cluster cluster = new Cluster(Cluster.ClusterType.VANILLA, new LatLng(sum[0] / sum[2], sum[1] / sum[2]), (int) sum[2]);
                DatabaseSetup.put(context, ClusterFinder.KIND, String.valueOf(i), new Gson().toJson(cluster), System.currentTimeMillis(), 0);
            }
        }
    }
}
