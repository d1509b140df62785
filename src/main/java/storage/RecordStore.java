package storage;

import android.content.Context;
import android.util.Pair;

import java.util.HashMap;
import java.util.Map;

/** The stored POIs: id to geohash, and id to when each was last seen. */
public final class RecordStore {
    static final String KIND = "poi";
    public final Context context;

    public RecordStore(Context context) {
        this.context = context;
    }

    public Pair<Map<String, String>, Map<String, Long>> readAll() {
        Map<String, String> geohashes = new HashMap<>();
        Map<String, Long> times = new HashMap<>();
        for (DatabaseSetup.Row row : DatabaseSetup.list(context, KIND, -1)) {
            geohashes.put(row.key, row.body);
            times.put(row.key, row.time);
        }
        return new Pair<>(geohashes, times);
    }

    /** Nothing to release: the store's database stays open for the process. */
    public void close() {
    }
}
