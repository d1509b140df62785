package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norrilor.serendipity.internal.application.model.ContainerSession;
import com.norrilor.serendipity.internal.dbscan.apache.Cluster;
import com.norrilor.serendipity.internal.modules.location.model.ContainerLocation;
import com.norrilor.serendipity.internal.modules.location.model.LatLng;
import com.norrilor.serendipity.internal.modules.poi.model.ContainerPOI;
import com.norrilor.serendipity.internal.storage.model.JourneyEvent;
import com.norrilor.serendipity.internal.servicelayer.retrofit.response.ResponseTcf;
import com.norrilor.serendipity.internal.servicelayer.serialisable.framework.FrameworkData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import com.norrilor.serendipity.internal.cvcql.action.ContainerAction;
import com.norrilor.serendipity.internal.cvcql.parser.CvcqlAction;
import com.norrilor.serendipity.internal.cvcql.profile.ProfileTrilean;

import storage.ActionRecorder;
import storage.AnalyticsStore;
import storage.ClusterFinder;
import storage.ContainerLocationDao;
import storage.DatabaseSetup;
import storage.DwellStore;
import storage.SessionRecorder;
import storage.SyncLocks;

import sync.DataSyncTask;

/**
 * The Serendipity SDK's settings and state, in the shared preferences
 * "norrilor_quick_shared_preferences". Times are epoch milliseconds unless a name says otherwise.
 */
public class PrefsRepository {
    public static final String PREFS_NAME = "norrilor_quick_shared_preferences";
    /** How long the SDK stays quiet after the service layer answered with an error (6 hours). */
    public static final long LOCK_DOWN_MILLIS = TimeUnit.SECONDS.toMillis(21600L);

    public final Context context;
    public final SharedPreferences preferences;
    private final Gson gson = new Gson();

    public PrefsRepository(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.preferences = this.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** Records an API error (APIError JSON) as an analytics record, uploaded by the analytics sync. */
    public static void saveAdSegment(int epochSeconds, Context context, String record) {
        synchronized (SyncLocks.analyticsLock) {
            new AnalyticsStore(context).save(epochSeconds, record);
        }
    }

    // Stored records

    /** Replaces the stored POIs with the merged set. */
    public static void saveRecords(Context context, List<ContainerPOI> pois) {
        synchronized (SyncLocks.POI_LOCK) {
            DatabaseSetup.deleteKind(context, "poi");
            for (ContainerPOI poi : pois) {
                DatabaseSetup.put(context, "poi", poi.getPoiId(), poi.getGeohash(), poi.getTime(), 0);
            }
        }
    }

    /** Keeps journey events for the journeys upload. */
    public static void storeClusterList(Context context, List<JourneyEvent> events) {
        synchronized (SyncLocks.journeyLock) {
            new DwellStore(context).save(events);
        }
    }

    /** Adds to the day's count of a kind of message (e.g. count_geofence). */
    public static void saveMessageRecord(Context context, String day, int count, String key) {
        synchronized (SyncLocks.LOCK) {
            DatabaseSetup.Row row = DatabaseSetup.get(context, key, day);
            int total = count + (row == null ? 0 : Integer.parseInt(row.body));
            DatabaseSetup.put(context, key, day, String.valueOf(total), System.currentTimeMillis(), 0);
        }
    }

    public static ArrayList<Cluster> loadClusters(Context context, Cluster.ClusterType type) {
        ArrayList<Cluster> clusters = new ArrayList<>();
        synchronized (SyncLocks.VANILLA_LOCK) {
            for (Cluster cluster : new ClusterFinder(context).loadAll()) {
                if (cluster.getType() == type) {
                    clusters.add(cluster);
                }
            }
        }
        return clusters;
    }

    /** The newest location samples taken since a time, newest first. */
    public static ArrayList<ContainerLocation> loadRecentSamples(Context context, long since, int limit) {
        ArrayList<ContainerLocation> samples;
        synchronized (SyncLocks.LOCK) {
            samples = new ContainerLocationDao(context).loadSince(since);
        }
        samples.sort((a, b) -> Long.compare(b.getTime(), a.getTime()));
        return new ArrayList<>(samples.subList(0, Math.min(limit, samples.size())));
    }

    /** Keeps the activity starts and stops that were not paired, dropping the paired ones. */
    public static void storeUnsent(Context context, List<ContainerSession> unpaired) {
        synchronized (SyncLocks.sessionLock) {
            DatabaseSetup.deleteKind(context, "session");
            SessionRecorder recorder = new SessionRecorder(context);
            for (ContainerSession session : unpaired) {
                recorder.record(session);
            }
        }
    }

    // CVCQL actions

    /** Marks an action failed with an event code, e.g. 422 when its notification could not be shown. */
    public static void recordEvent(int code, Context context, String actionId) {
        synchronized (SyncLocks.ACTION_LOCK) {
            new ActionRecorder(context).recordFailed(actionId, code);
        }
    }

    public static void deleteByKey(Context context, String actionId) {
        synchronized (SyncLocks.ACTION_LOCK) {
            new ActionRecorder(context).delete(actionId);
        }
    }

    /** Actions that were shown, for the profile upload. */
    public static ArrayList<ContainerAction> loadActiveActions(Context context) {
        synchronized (SyncLocks.ACTION_LOCK) {
            return new ActionRecorder(context).getActions(ActionRecorder.SHOWN);
        }
    }

    /** Rejected or failed actions, reported as profile errors. */
    public static ArrayList<ContainerAction> loadPendingActions(Context context) {
        synchronized (SyncLocks.ACTION_LOCK) {
            return new ActionRecorder(context).getActions(ActionRecorder.FAILED);
        }
    }

    /** Waiting actions of a kind. */
    public static ArrayList<ContainerAction> getActionsByType(Context context, CvcqlAction.Type type, long now) {
        ArrayList<ContainerAction> actions = new ArrayList<>();
        synchronized (SyncLocks.ACTION_LOCK) {
            for (ContainerAction action : new ActionRecorder(context).getActions()) {
                if (action.getType() == type) {
                    actions.add(action);
                }
            }
        }
        return actions;
    }

    public static ProfileTrilean checkProfile(Context context, String profileName) {
        return new DataSyncTask(context, new PrefsRepository(context)).checkProfile(profileName).first;
    }

    /** Keeps a rejected action with the code of the check it failed, for the profile upload. */
    public void removeAction(Context context, ContainerAction action) {
        synchronized (SyncLocks.ACTION_LOCK) {
            new ActionRecorder(context).save(action, ActionRecorder.FAILED);
        }
    }

    /** Keeps an accepted action until it fires. */
    public void archiveAction(Context context, ContainerAction action) {
        synchronized (SyncLocks.ACTION_LOCK) {
            new ActionRecorder(context).save(action, ActionRecorder.WAITING);
        }
    }

    /** Whether a place set of this hash was processed (its POIs stored). */
    public boolean hasProcessedHash(Context context, String hash) {
        return DatabaseSetup.get(context, "hash", hash) != null;
    }

    // Registration and start-up

    public boolean isUserConsentGranted() {
        return preferences.getBoolean("IS_USER_CONSENT_GRANTED", false);
    }

    public void setUserConsentGranted(boolean granted) {
        preferences.edit().putBoolean("IS_USER_CONSENT_GRANTED", granted).apply();
    }

    public boolean isFrameworkRegistered() {
        return preferences.getBoolean("IS_FRAMEWORK_REGISTERED", false);
    }

    public void markFrameworkRegistered() {
        preferences.edit().putBoolean("IS_FRAMEWORK_REGISTERED", true).apply();
    }

    public String getClientApi() {
        return preferences.getString("CLIENT_API", "");
    }

    public void setClientApi(String clientApi) {
        preferences.edit().putString("CLIENT_API", clientApi).apply();
    }

    public FrameworkData getFrameworkData() {
        return gson.fromJson(preferences.getString("FRAMEWORK_DATA", null), FrameworkData.class);
    }

    public void setFrameworkData(FrameworkData frameworkData) {
        preferences.edit().putString("FRAMEWORK_DATA", gson.toJson(frameworkData)).apply();
    }

    public String getConfigVersion() {
        return preferences.getString("CONFIG_VERSION", "1");
    }

    public String getConfigRevision() {
        return preferences.getString("CONFIG_REVISION", "0");
    }

    /** The token's lifetime in seconds, counted from now. */
    public void setTokenExpiry(long expiresInSeconds) {
        preferences.edit().putLong("TOKEN_EXPIRY", System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(expiresInSeconds)).apply();
    }

    public boolean isTokenValid() {
        FrameworkData data = getFrameworkData();
        return data != null && data.getAuthenticationToken() != null
                && System.currentTimeMillis() < preferences.getLong("TOKEN_EXPIRY", 0L);
    }

    public void setLockDownExpiry() {
        preferences.edit().putLong("LOCK_DOWN_EXPIRY", System.currentTimeMillis() + LOCK_DOWN_MILLIS).apply();
    }

    /** A back-off in seconds from now after HTTP 418; 0 clears it. */
    public void setTeapotExpiry(long seconds) {
        preferences.edit().putLong("TEAPOT_EXPIRY", seconds == 0 ? 0L : System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(seconds)).apply();
    }

    public boolean isTeapotExpired() {
        return System.currentTimeMillis() >= preferences.getLong("TEAPOT_EXPIRY", 0L);
    }

    public void setTcfDefaults(ResponseTcf tcf) {
        preferences.edit().putString("TCF_DEFAULTS", gson.toJson(tcf)).apply();
    }

    public void setTcfProcessingTimestamp(long time) {
        preferences.edit().putLong("TCF_PROCESSING_TIMESTAMP", time).apply();
    }

    public void saveInstallTimestamp() {
        if (!preferences.contains("INSTALL_TIMESTAMP")) {
            preferences.edit().putLong("INSTALL_TIMESTAMP", System.currentTimeMillis()).apply();
        }
    }

    public long getInstallTimestamp() {
        return preferences.getLong("INSTALL_TIMESTAMP", System.currentTimeMillis());
    }

    public void setCloudMessagingToken(String token) {
        if (!token.equals(preferences.getString("CLOUD_MESSAGING_TOKEN", ""))) {
            preferences.edit().putString("CLOUD_MESSAGING_TOKEN", token).putBoolean("CLOUD_TOKEN_SENT", false).apply();
        }
    }

    public void markCloudTokenSent() {
        preferences.edit().putBoolean("CLOUD_TOKEN_SENT", true).apply();
    }

    // Periodic work

    public long getLifeCycleTimestamp() {
        return preferences.getLong("LIFE_CYCLE_TIMESTAMP", 0L);
    }

    public void setLifeCycleTimestamp(long time) {
        preferences.edit().putLong("LIFE_CYCLE_TIMESTAMP", time).apply();
    }

    public long getDefaultProcessingTimestamp() {
        return getInstallTimestamp();
    }

    public void setProcessingTimestamp(long time) {
        preferences.edit().putLong("PROCESSING_TIMESTAMP", time).apply();
    }

    public void setWooProcessingTimestamp(long time) {
        preferences.edit().putLong("WOO_PROCESSING_TIMESTAMP", time).apply();
    }

    public void setHauntTimestamp() {
        preferences.edit().putLong("HAUNT_TIMESTAMP", System.currentTimeMillis()).putBoolean("RESET_HAUNT_TIMESTAMP2", false).apply();
    }

    public Map<String, Integer> getDbMigrationStatus() {
        Map<String, Integer> status = gson.fromJson(preferences.getString("DB_MIGRATION_STATUS", null),
                new TypeToken<HashMap<String, Integer>>() { }.getType());
        return status == null ? new HashMap<>() : status;
    }

    public void setDbMigrationStatus(Map<String, Integer> status) {
        preferences.edit().putString("DB_MIGRATION_STATUS", gson.toJson(status)).apply();
    }

    // Audience data

    public void setHomeFallback(int fallback) {
        preferences.edit().putInt("HOME_FALLBACK", fallback).apply();
    }

    public void setIpNetworkType(int type) {
        preferences.edit().putInt("IP_NETWORK_TYPE", type).apply();
    }

    public void setIpUserAcornCode(int code) {
        preferences.edit().putInt("IP_USER_ACORN_CODE", code).apply();
    }

    public void setIpUserDistrict(String district) {
        preferences.edit().putString("IP_USER_DISTRICT", district).apply();
    }

    public void setUserMetaAcornCode(int code) {
        preferences.edit().putInt("USER_META_ACORN_CODE", code).apply();
    }

    public void setUserMetaDistrict(String district) {
        preferences.edit().putString("USER_META_DISTRICT", district).apply();
    }

    public void setGenderLgbm(String gender) {
        preferences.edit().putString("GENDER_LGBM", gender).apply();
    }

    public void setAgeLgbm(String age) {
        preferences.edit().putString("AGE_LGBM", age).apply();
    }

    public JSONObject getUserMetadata() {
        try {
            return new JSONObject(preferences.getString("USER_METADATA", "{}"));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public void setUserMetadata(JSONObject metadata) {
        preferences.edit().putString("USER_METADATA", metadata.toString()).apply();
    }

    public void setClientHash(String hash) {
        preferences.edit().putString("CLIENT_HASH", hash).apply();
    }

    public void setAdPersonalisationGranted(boolean granted) {
        preferences.edit().putBoolean("IS_AD_PERSONALISATION_GRANTED", granted).apply();
    }

    public List<String> getLinkedAudiences() {
        List<String> audiences = gson.fromJson(preferences.getString("LINKED_AUDIENCES", null),
                new TypeToken<ArrayList<String>>() { }.getType());
        return audiences == null ? new ArrayList<>() : audiences;
    }

    public void setLinkedAudiences(List<String> audiences) {
        preferences.edit().putString("LINKED_AUDIENCES", gson.toJson(audiences)).apply();
    }

    // Location

    public boolean isLocationCollectionEnabled() {
        return preferences.getBoolean("LOCATION_COLLECTION_ENABLED", true);
    }

    public boolean isLocationCollectionAllowed() {
        return isUserConsentGranted();
    }

    public boolean isLocationHandlingEnabled() {
        return preferences.getBoolean("LOCATION_HANDLING_ENABLED", true);
    }

    public void setLatestLocation(LatLng latLng) {
        preferences.edit().putString("LATEST_LOCATION", gson.toJson(latLng)).apply();
    }

    public void setPendingLocation(LatLng latLng) {
        preferences.edit().putString("PENDING_LOCATION", gson.toJson(latLng)).apply();
    }

    public void setPoiLastUpdate(LatLng latLng) {
        preferences.edit().putString("POI_LAST_UPDATE", gson.toJson(latLng))
                .putLong("POI_LAST_UPDATE_TIME", System.currentTimeMillis()).apply();
    }

    public LatLng getLocationEnter() {
        return gson.fromJson(preferences.getString("LOCATION_ENTER", null), LatLng.class);
    }

    public void setLocationEnter(LatLng latLng, long time) {
        preferences.edit().putString("LOCATION_ENTER", gson.toJson(latLng)).putLong("LOCATION_ENTER_TIME", time).apply();
    }

    public void setLocationPrevious(LatLng latLng, long time) {
        preferences.edit().putString("LOCATION_PREVIOUS", gson.toJson(latLng)).putLong("LOCATION_PREVIOUS_TIME", time).apply();
    }
}
