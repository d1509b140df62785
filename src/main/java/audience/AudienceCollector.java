package audience;

import android.content.Context;
import android.util.Pair;

import api.ApiRequests;

import app.prefs.PrefsRepository;

import com.norrilor.serendipity.internal.dbscan.apache.Cluster;
import com.norrilor.serendipity.internal.modules.location.model.LatLng;
import com.norrilor.serendipity.internal.servicelayer.retrofit.response.ResponseLinkedAudiences;

import java.util.HashMap;
import java.util.Map;

import storage.ClusterFinder;
import storage.SyncLocks;

import util.Geohash;
import util.ListUtils;

/**
 * The user's audiences: the acorn code found for the user's postcode or IP address; and the
 * audiences the service layer links to the user's home area, kept as the linked audiences.
 */
public final class AudienceCollector {
    public final Context context;
    public final PrefsRepository prefs;

    public AudienceCollector(Context context, PrefsRepository prefs) {
        this.context = context;
        this.prefs = prefs;
    }

    /** Audience id to where it came from. */
    public Map<String, String> collect() {
        return collectAudiences();
    }

    /** The user's acorn code, from the postcode or else the IP address; 9999 when neither is known. */
    public Map<String, String> collectAudiences() {
        Map<String, String> audiences = new HashMap<>();
        int acorn = prefs.preferences.getInt("USER_META_ACORN_CODE", prefs.preferences.getInt("IP_USER_ACORN_CODE", -1));
        audiences.put(acorn >= 0 ? String.valueOf(acorn) : "9999", "acorn");
        return audiences;
    }

    /** Asks the service layer for the audiences of the area around a home location; source is the home fallback used. */
    public boolean collectFromLocation(LatLng home, int source) {
        String area = Geohash.encode(home, 6).asString();
        Pair<Boolean, ResponseLinkedAudiences> result = ApiRequests.fetchLinkedAudiences(context, prefs, "home", area);
        if (!result.first || result.second == null || !ListUtils.isNotEmpty(result.second.getAudiences())) {
            return false;
        }
        prefs.setLinkedAudiences(result.second.getAudiences());
        prefs.setHomeFallback(source);
        return true;
    }

    /** Home is the biggest place the user stays at. */
    public boolean collectFromClusters() {
        Cluster home;
        synchronized (SyncLocks.VANILLA_LOCK) {
            home = new ClusterFinder(context).findBiggestCluster();
        }
        return home != null && collectFromLocation(home.getCentroid(), 7);
    }
}
