package journey;

import android.content.Context;

import app.prefs.PrefsRepository;

import com.norrilor.serendipity.internal.modules.location.model.ContainerLocation;
import com.norrilor.serendipity.internal.modules.location.model.LatLng;
import com.norrilor.serendipity.internal.storage.model.JourneyEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import storage.ContainerLocationDao;
import storage.DwellStore;
import storage.SyncLocks;

import util.Geohash;
import util.TimeUtils;

/** Turns the location samples taken since the last daily pass into journey events, one per area passed (geohash of 7). */
public final class JourneyCollector implements Callable<Boolean> {
    public final Context context;
    public final PrefsRepository prefs;
    public final long since;
    public final long until;

    public JourneyCollector(Context context, PrefsRepository prefs, long since, long until) {
        this.context = context;
        this.prefs = prefs;
        this.since = since;
        this.until = until;
    }

    @Override
    public Boolean call() {
        ArrayList<ContainerLocation> samples;
        synchronized (SyncLocks.LOCK) {
            samples = new ContainerLocationDao(context).loadSince(since);
        }
        List<JourneyEvent> events = new ArrayList<>();
        String last = null;
        long offset = TimeUtils.now();
        for (ContainerLocation sample : samples) {
            if (sample.getTime() > until) {
                continue;
            }
            String area = Geohash.encode(new LatLng(sample.getLatitude(), sample.getLongitude()), 7).asString();
            if (!area.equals(last)) {
                events.add(new JourneyEvent("geospatial", "journey", "pass", "", area, sample.getTime(), offset));
                last = area;
            }
        }
        if (events.isEmpty()) {
            return false;
        }
        synchronized (SyncLocks.journeyLock) {
            new DwellStore(context).save(events);
        }
        return true;
    }
}
