/*
 * Handles a batch of location updates by acting on the newest one only. It stores that point as
 * the latest location, then asks LocationReceiver whether to run proximity processing and whether
 * to handle the location. Handling happens only while a network connection exists. It is deferred
 * as a pending location when handling is disabled and LocationRules also declines.
 */
package app.tasks;

import android.content.Context;
import android.location.Location;

import com.norrilor.serendipity.internal.modules.location.model.LatLng;
import com.norrilor.serendipity.internal.receiver.LocationReceiver;

import app.prefs.PrefsRepository;

import java.util.List;

import proximity.ProximityProcessor;

import rules.LocationRules;

import tracking.LocationHandler;

import util.NetworkUtils;

/**
 * Dispatches location updates to the correct
 * Location calculators
 */
public final class LocationUpdateTask implements Runnable {

  private final Context context;
  private final LocationReceiver receiver;
  private final List<Location> locations;
  private final PrefsRepository store;

  public LocationUpdateTask(
      Context context,
      LocationReceiver receiver,
      PrefsRepository store,
      List<Location> locations
  ) {
    this.receiver = receiver;
    this.locations = locations;
    this.store = store;
    this.context = context;
  }

  /**
   * The list must be non-empty, because its last element is taken as the newest update.
   */
  @Override public void run() {
    android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);

    // Process the most recent Location update in the list
    Location trigger = locations.get(locations.size() - 1);
    LatLng trig = new LatLng(trigger.getLatitude(), trigger.getLongitude());
    store.setLatestLocation(trig);

    if (LocationReceiver.shouldProcessProximity(this.receiver, this.context.getApplicationContext(),
        this.store, trig)) {
      ProximityProcessor.process(this.context.getApplicationContext(), trig, this.store);
    }
    if (LocationReceiver.shouldHandleLocation(this.receiver, this.store, trig)) {
      Context appCtx = this.context.getApplicationContext();
      PrefsRepository prefs = new PrefsRepository(appCtx);
      // Only with a network connection: handle the location now, or keep it for later
      if (NetworkUtils.isConnected(appCtx)) {
        // Both conditions must fail for the point to be deferred. If either handling is enabled or
        // the rules allow it, the point is handled now.
        if (!prefs.isLocationHandlingEnabled() && !LocationRules.shouldHandle(appCtx, prefs)) {
          prefs.setPendingLocation(trig);
        } else {
          LocationHandler.handle(appCtx, trig, prefs);
        }
      }
    }
  }
}
