package events;

import android.content.Context;

import app.prefs.PrefsRepository;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import storage.DatabaseSetup;
import storage.SyncLocks;

/** Every few days: drops location samples older than 30 days, so clustering looks at recent places only. */
public final class EventCollector implements Callable<Boolean> {
    public static final long KEEP_DAYS = 30;

    public final Context context;
    public final PrefsRepository prefs;
    public final long now;

    public EventCollector(Context context, PrefsRepository prefs, long now) {
        this.context = context;
        this.prefs = prefs;
        this.now = now;
    }

    @Override
    public Boolean call() {
        long oldest = now - TimeUnit.DAYS.toMillis(KEEP_DAYS);
        synchronized (SyncLocks.LOCK) {
            for (DatabaseSetup.Row row : DatabaseSetup.list(context, "location", -1)) {
                if (row.time < oldest) {
                    DatabaseSetup.delete(context, "location", row.key);
                }
            }
        }
        return true;
    }
}
