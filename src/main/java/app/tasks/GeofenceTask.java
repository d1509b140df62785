/*
 * Turns a geofencing intent from Google Play services into stored geofence and journey events, and
 * prepares notifications for matching journey actions. It first maps the triggering geofence
 * request ids to POIs, reading them under the POI lock. For enter and exit transitions it then
 * builds one event pair per triggering geofence, using the POI geohash as the vendor when a POI is
 * known. Request ids prefixed "ACTION:" are matched against the stored journey actions by
 * direction and profile. Events are persisted only when some were built, and the geofence count is
 * then recorded in the prefs.
 */
package app.tasks;

import android.content.Context;
import android.content.Intent;

import com.norrilor.serendipity.internal.cvcql.action.ContainerAction;
import com.norrilor.serendipity.internal.cvcql.parser.CvcqlAction;
import com.norrilor.serendipity.internal.cvcql.parser.CvcqlProfileAction;
import com.norrilor.serendipity.internal.cvcql.profile.ProfileTrilean;
import com.norrilor.serendipity.internal.modules.poi.model.ContainerPOI;
import com.norrilor.serendipity.internal.storage.model.GeofenceEvent;
import com.norrilor.serendipity.internal.storage.model.JourneyEvent;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.google.gson.Gson;

import app.prefs.PrefsRepository;
import app.notification.NotificationDispatcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import storage.PoiRecorder;
import storage.SyncLocks;

import sync.DataSyncTask;

import util.ListUtils;
import util.StringUtils;
import util.TimeUtils;

/**
 * Processes a geofencing event from Google Play services
 * and stores the resulting Geofence and Journey events.
 */
public final class GeofenceTask implements Runnable {

  private final Context context;
  private final PrefsRepository store;
  private final Intent intent;

  public GeofenceTask(Context context, PrefsRepository store, Intent intent) {
    this.context = context;
    this.store = store;
    this.intent = intent;
  }

  @Override
  public void run() {
    android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
    final Context appCtx = context.getApplicationContext();
    final PrefsRepository store = this.store;

    final GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);

    // Nothing to do if the event carries an error
    if (geofencingEvent.hasError()) {
      return;
    }

    // Get the Geofences that triggered the event
    List<Geofence> triggeredGeofences = geofencingEvent.getTriggeringGeofences();
    // Returns early when no geofences are reported, so nothing is stored or notified.
    if (!ListUtils.isNotEmpty(triggeredGeofences)) {
      return;
    }
    // Get the POIs associated with the Geofences
    // First, extract a list of the POI HashCodes.
    HashSet<String> hashcodes = new HashSet<>();
    // The set collapses duplicate request ids, so each POI is queried once.
    for (Geofence g : triggeredGeofences) {
      hashcodes.add(g.getRequestId());
    }

    // Then query.
    Map<String, ContainerPOI> pois = new HashMap<>();
    if (!hashcodes.isEmpty()) {
      String[] array = hashcodes.toArray(new String[0]);
      // POI lookups through PoiRecorder are serialised on the shared POI lock.
      synchronized (SyncLocks.POI_LOCK) {
        pois = new PoiRecorder(appCtx).getPoisByRequestIds(array);
      }
    }

    final long locUpdate = geofencingEvent.getTriggeringLocation().getTime();
    final long locCreation = TimeUtils.now();

    // Get the transition details as a String.
    List<GeofenceEvent> geofenceEvents = new ArrayList<>();
    List<JourneyEvent> journeyEvents = new ArrayList<>();
    int transition = geofencingEvent.getGeofenceTransition();
    // Only enter and exit are handled; any other transition, such as dwell, leaves both lists
    // empty, so nothing is stored below.
    switch (transition) {
      case Geofence.GEOFENCE_TRANSITION_ENTER:
      case Geofence.GEOFENCE_TRANSITION_EXIT:
        final String trigger;
        switch (transition) {
          case Geofence.GEOFENCE_TRANSITION_ENTER:
            trigger = "entry";
            break;
          case Geofence.GEOFENCE_TRANSITION_EXIT:
            trigger = "exit";
            break;
          default:
            trigger = "the Geofence service is not available now";
        }
        final CvcqlAction.Type type = CvcqlAction.Type.JOURNEY;
        final long timeNow = System.currentTimeMillis();
        // Journey actions are loaded once, before the loop, with the current time, and are reused
        // for every triggering geofence.
        final ArrayList<ContainerAction> journeyActions =
            PrefsRepository.getActionsByType(appCtx, type, timeNow);
        final Gson gson = new Gson();

        // Create the notification dispatcher to send action notifications, if required.
        final NotificationDispatcher dispatcher = new NotificationDispatcher(appCtx, store);

        // Used to check the action profiles for this user
        final DataSyncTask checker = new DataSyncTask(appCtx, store);

        for (Geofence trig : geofencingEvent.getTriggeringGeofences()) {
          String hash = trig.getRequestId();
          String vendor;
          // A request id that is a known POI takes that POI's geohash as the vendor.
          if (pois.containsKey(hash)) {
            vendor = pois.get(hash).getGeohash();
          } else if (hash.startsWith("ACTION:")) {
            vendor = "";
            // The prefix is stripped to get the stored action id, which is compared with each
            // journey action's id.
            String actionId = hash.replace("ACTION:", "");
            for (ContainerAction containerAction : journeyActions) {
              if (actionId.equals(containerAction.getActionId())) {
                String serialised = containerAction.getSerialised();
                CvcqlProfileAction action = gson.fromJson(serialised, CvcqlProfileAction.class);
                String d = action.getCvcqlNotification().getJourneyAction().getDirection();
                // "outbound" maps to 2, the GEOFENCE_TRANSITION_EXIT value; any other direction
                // maps to 1, GEOFENCE_TRANSITION_ENTER. So an outbound action can fire only on
                // exit, and any other action only on entry.
                int direction = d.equals("outbound") ? 2 : 1;
                if (transition == direction) {
                  // Check for valid action profile
                  String profileName = containerAction.getProfileName();
                  ProfileTrilean check = ProfileTrilean.TRUE;
                  if (StringUtils.isNotEmpty(profileName)) {
                    // Without a profile name the check stays TRUE, so the action applies to every
                    // user.
                    check = PrefsRepository.checkProfile(checker.context, profileName);
                  }

                  // Only a definite pass notifies: FALSE and INDETERMINATE both suppress the
                  // notification.
                  if (!check.equals(ProfileTrilean.FALSE) && !check
                      .equals(ProfileTrilean.INDETERMINATE)) {
                    dispatcher.prepareNotification(containerAction);
                    // Leaves the action loop after the first notification, so each triggering
                    // geofence yields at most one notification.
                    break; // Only fire a notification if we're sure that the user is valid
                  }
                }
              }
            }
          } else {
            // There is no POI data... but we still have the hashcode
            vendor = "";
          }
          // An event pair is recorded for every triggering geofence, whether or not an action
          // matched; the three coordinates are fixed at 0.0.
          final GeofenceEvent event =
              new GeofenceEvent("geospatial", "public", trigger, hash, vendor, 0.0, 0.0, 0.0,
                  locUpdate, locCreation);
          geofenceEvents.add(event);
          journeyEvents.add(new JourneyEvent(
              "geospatial", "public", trigger, hash, vendor, locUpdate, locCreation));
        }
        break;
    }

    if (ListUtils.isNotEmpty(journeyEvents)) {
      PrefsRepository.storeClusterList(appCtx, journeyEvents);
    }

    if (ListUtils.isNotEmpty(geofenceEvents)) {
      // The count saved is the number of geofence events in this batch.
      SyncLocks.storeGeofenceEvents(appCtx, geofenceEvents);
      // Record the last new message (Geofence) in the prefs
      PrefsRepository.saveMessageRecord(appCtx, TimeUtils.toRecordDate(System.currentTimeMillis()),
          geofenceEvents.size(), "count_geofence");
    }
    journeyEvents.clear();
    geofenceEvents.clear();
  }
}
