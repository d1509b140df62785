package app.location;

import android.content.Context;

import app.prefs.PrefsRepository;
import app.util2.LocationProcessor;

import java.util.ArrayList;
import java.util.Random;

import storage.ContainerLocationDao;
import storage.SyncLocks;

import util.ListUtils;
import util.TimeUtils;

public final class LocationSender {

    /**
     * When REAL_TIME is off, one value is picked at random as the count threshold.
     */
    public static final int[] retryDelays = {11, 13, 17};

    public static void sendLocations(Context context, PrefsRepository prefsRepository,
                                     ArrayList locations) {
        if (!ListUtils.hasItems(locations)) {
            return;
        }
        // In real-time mode any stored location triggers processing
        int realRetryDelays = prefsRepository.preferences.getBoolean("REAL_TIME", true) ? 0 : retryDelays[new Random().nextInt(3)];
        long currentTimeMillis = System.currentTimeMillis();
        long now = TimeUtils.now();
        long recentLocationsCount;
        // The count runs under the shared storage lock.
        synchronized (SyncLocks.LOCK) {
            recentLocationsCount = new ContainerLocationDao(context).countRecentLocations(locations, currentTimeMillis, now);
        }
        // Strictly greater: with a threshold of 13, at least 14 recent locations are needed.
        if (recentLocationsCount > realRetryDelays) {
            new LocationProcessor(context, prefsRepository).processLocations();
        }
    }
}
