package storage;

import android.content.Context;

import com.google.gson.Gson;
import com.norrilor.serendipity.internal.storage.model.GeofenceEvent;

import java.util.List;
import java.util.UUID;

/**
 * The Serendipity SDK's shared monitors, one per store, so a read and a write of the same data take
 * turns across threads and receivers.
 */
public final class SyncLocks {
    /** Request counters (CounterStore). */
    public static final Object LOCK = new Object();
    public static final Object ACTION_LOCK = new Object();
    public static final Object POI_LOCK = new Object();
    public static final Object DWELL = new Object();
    public static final Object CONSUMPTION = new Object();
    public static final Object DB_COUNTS = new Object();
    public static final Object VANILLA_LOCK = new Object();
    public static final Object analyticsLock = new Object();
    public static final Object clientPoiLock = new Object();
    public static final Object journeyLock = new Object();
    public static final Object profileLock = new Object();
    public static final Object sessionLock = new Object();
    public static final Object stateLock = new Object();

    /** The SQLCipher hook of cvc_peripheral.db, made once. */
    public static CipherMigrationHook hook;

    private SyncLocks() {
    }

    /** Keeps the geofence transitions of a run. */
    public static void storeGeofenceEvents(Context context, List<GeofenceEvent> events) {
        synchronized (LOCK) {
            for (GeofenceEvent event : events) {
                DatabaseSetup.put(context, "geofence_event", UUID.randomUUID().toString(), new Gson().toJson(event), event.getTimestamp(), 0);
            }
        }
    }

    public static synchronized void ensureHook(Context context) {
        if (hook == null) {
            hook = new CipherMigrationHook();
            hook.context = context.getApplicationContext();
        }
    }
}
