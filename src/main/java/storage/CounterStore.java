package storage;

import android.content.Context;

import java.util.UUID;

/** Counts of service-layer requests by kind (count_auth, count_poi, ...), for rate limiting. */
public final class CounterStore {
    public final Context context;

    public CounterStore(Context context) {
        this.context = context;
    }

    public void add(String key, int epochSeconds) {
        DatabaseSetup.put(context, key, UUID.randomUUID().toString(), null, epochSeconds, 0);
    }
}
