/*
 * Processes a push notification map whose JSON body holds a "serendipity" entry: the entry is
 * parsed with Gson into a profile action, then checked in a fixed order against framework
 * registration, user consent, profile state, expiry, CVCQL version, action version, minimum
 * profile version and journey availability. Each failed check hands the action to the repository's
 * removeAction with its own status code and stops. An action that passes becomes either a calendar
 * action, archived and then shown by the internal dispatcher or broadcast within the app, or a
 * journey action recorded under a shared lock.
 */
package app.serendipity;

import android.content.Context;
import android.content.Intent;
import android.util.Pair;

import com.norrilor.serendipity.api.SerendipityReceiver;
import com.norrilor.serendipity.internal.cvcql.action.ContainerAction;
import com.norrilor.serendipity.internal.cvcql.parser.CvcqlAction;
import com.norrilor.serendipity.internal.cvcql.parser.CvcqlActionParent;
import com.norrilor.serendipity.internal.cvcql.parser.CvcqlCalendarAction;
import com.norrilor.serendipity.internal.cvcql.parser.CvcqlNotification;
import com.norrilor.serendipity.internal.cvcql.parser.CvcqlPayload;
import com.norrilor.serendipity.internal.cvcql.parser.CvcqlProfileAction;
import com.norrilor.serendipity.internal.cvcql.profile.ContainerProfile;
import com.norrilor.serendipity.internal.cvcql.profile.ProfileTrilean;
import com.google.gson.Gson;

import sync.DataSyncTask;

import app.prefs.PrefsRepository;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;

import app.notification.NotificationDispatcher;

import storage.ActionRecorder;
import storage.SyncLocks;

import org.json.JSONException;
import org.json.JSONObject;

import util.JourneyChecks;
import util.TimeUtils;
import util.StringUtils;

import journey.JourneyNotifier;

/**
 * Handler for CVCQL actions received from a push notification.
 */
public final class SerendipityHandler {
    /**
     * Repository used for every state check, for removing rejected actions, archiving accepted
     * calendar actions and reading the notification type preference.
     */
    public final PrefsRepository manager;
    public final Context context;
    
    /**
     * Trigger time given to journey container actions, which carry no parsed date unlike calendar
     * actions.
     */
    public static final int DEFAULT_VALUE = 0;

    public SerendipityHandler(Context context, PrefsRepository manager) {
        this.context = context;
        this.manager = manager;

    }


    /**
     * Handles a push notification that contains CVCQL and stores or rejects
     * the resulting action.
     *
     * @param cvcqlPayload A map of payload data from the push notification.
     */
    public void handlePayload(Map cvcqlPayload) throws JSONException {
        // A missing or empty body, or one without "serendipity", returns without calling
        // removeAction, since no action exists yet to report.
        if (!cvcqlPayload.containsKey("pinpoint.jsonBody")) {
            return;
        }
        String cvcqlString = (String) cvcqlPayload.get("pinpoint.jsonBody");
        if (!StringUtils.isNotEmpty(cvcqlString)) {
            return;
        }
        // Invalid JSON is not caught here; the JSONException leaves handlePayload to the caller.
        JSONObject cvcqlJson = new JSONObject(cvcqlString);
        if (!cvcqlJson.has("serendipity")) {
            return;
        }

        // The "serendipity" value is read as text and parsed a second time, by Gson, into the
        // action tree.
        cvcqlString = cvcqlJson.getString("serendipity");
        CvcqlActionParent cvcqlAction = null;


        Gson parser = new Gson();
            cvcqlAction = parser.fromJson(cvcqlString, CvcqlActionParent.class);

            cvcqlAction.toString();

            CvcqlProfileAction profileAction = cvcqlAction.getProfileAction();

            // Registration and consent failures both report status 621.
            if (!manager.isFrameworkRegistered()) {
                manager.removeAction(context, new ContainerAction(profileAction, CvcqlAction.Type.UNKNOWN, 621, System.currentTimeMillis()));
                return;
            }

            if (!manager.isUserConsentGranted()) {
                manager.removeAction(context, new ContainerAction(profileAction, CvcqlAction.Type.UNKNOWN, 621, System.currentTimeMillis()));
                return;
            }
            // checkProfile returns a trilean plus the stored profile; only a result other than
            // FALSE or INDETERMINATE goes on, and those two report 610.
            Pair<ProfileTrilean, ContainerProfile> profileResult = new DataSyncTask(context, manager).checkProfile(profileAction.getProfileName());
            profileAction.getProfileName();
            Objects.toString(profileResult.first);
            if (profileResult.first.equals(ProfileTrilean.FALSE) || profileResult.first.equals(ProfileTrilean.INDETERMINATE)) {
                profileAction.getProfileName();
                manager.removeAction(context, new ContainerAction(profileAction, CvcqlAction.Type.UNKNOWN, 610, System.currentTimeMillis()));
                return;
            }

            // The expiry is compared as epoch milliseconds, so any time earlier than now rejects
            // the action with 412.
            long expires = TimeUtils.parseTime(profileAction.getExpires());
            if (expires < System.currentTimeMillis()) {
                profileAction.getActionId();
                manager.removeAction(context, new ContainerAction(profileAction, CvcqlAction.Type.UNKNOWN, 412, System.currentTimeMillis()));
                return;
            }

            // Only CVCQL versions with major version 1 and minor version up to 8 are accepted
            String currentCvcqlVersion = profileAction.getCvcqlVersion();
            // Only the characters at index 0 and 2 are read: "1.8" passes, "2.0" fails, and "1"
            // throws IndexOutOfBoundsException; each failure, and a null or empty version, reports
            // 612.
            if (StringUtils.isNotEmpty(currentCvcqlVersion)) {
                try {
                    if (!(1 == Integer.parseInt(String.valueOf(currentCvcqlVersion.charAt(0)))
                            && 8 >= Integer.parseInt(String.valueOf(currentCvcqlVersion.charAt(2))))) {
                        profileAction.getCvcqlVersion();
                        manager.removeAction(context, new ContainerAction(profileAction, CvcqlAction.Type.UNKNOWN, 612, System.currentTimeMillis()));
                        return;
                    }
                } catch (IndexOutOfBoundsException e) {
                    profileAction.getCvcqlVersion();
                    manager.removeAction(context, new ContainerAction(profileAction, CvcqlAction.Type.UNKNOWN, 612, System.currentTimeMillis()));
                    return;
                } catch (NumberFormatException e) {
                    profileAction.getCvcqlVersion();
                    manager.removeAction(context, new ContainerAction(profileAction, CvcqlAction.Type.UNKNOWN, 612, System.currentTimeMillis()));
                    return;
                }
            } else {
                profileAction.getCvcqlVersion();
                manager.removeAction(context, new ContainerAction(profileAction, CvcqlAction.Type.UNKNOWN, 612, System.currentTimeMillis()));
                return;
            }

            // Action versions up to 1 pass; 2 or higher report 613.
            if(1 < profileAction.getActionVersion()) {
                profileAction.getActionVersion();
                manager.removeAction(context, new ContainerAction(profileAction, CvcqlAction.Type.UNKNOWN, 613, System.currentTimeMillis()));
                return;
            }

            // The minimum profile version is checked only when a stored profile came back; stored
            // version 2 against a minimum of 3 reports 611.
            if (profileResult.second != null) {
                if (profileResult.second.getProfileVersion() < profileAction.getMinProfileVersion()) {
                    profileResult.second.getProfileVersion();
                    profileAction.getMinProfileVersion();
                    manager.removeAction(context, new ContainerAction(profileAction, CvcqlAction.Type.UNKNOWN,
                            611, System.currentTimeMillis()));
                    return;
                }
            }

            // Journey availability is checked before branching, so an unavailable journey action
            // reports 620 and never reaches the set id check.
            if (profileAction.getCvcqlNotification().isJourneyAction()) {
                if (!JourneyChecks.isAvailable(context)) {
                    manager.removeAction(context, new ContainerAction(profileAction, CvcqlAction.Type.UNKNOWN, 620, System.currentTimeMillis()));
                    return;
                }
            }

            CvcqlNotification notification = profileAction.getCvcqlNotification();
            if (notification.isCalendarAction()) {
                CvcqlCalendarAction calendarAction = notification.getCalendarAction();
                calendarAction.getAbsolute();

                CvcqlPayload payload = notification.getPayload();
                payload.getTitle();
                payload.getMessage();
                payload.getUri();
                Objects.toString(payload.getNotificationType());

                // Parse the absolute time in UTC, falling back to now if it cannot be parsed
                DateFormat dateFormat = TimeUtils.dateFormat;
                // UTC is set on the shared format before each parse; a string that cannot be
                // parsed falls back to the current time instead of rejecting the action.
                dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                Date date;
                try {
                    date = dateFormat.parse(calendarAction.getAbsolute());
                } catch (ParseException e) {
                    date = new Date();
                }

                // The parsed time becomes the action's trigger time, and the action is archived
                // before either delivery path runs.
                ContainerAction calendarContainerAction =
                        new ContainerAction(profileAction, CvcqlAction.Type.CALENDAR, date.getTime(),
                                true, System.currentTimeMillis());


                manager.archiveAction(context, calendarContainerAction);
                calendarContainerAction.toString();

                // Stored values other than the external type, including a missing preference, fall
                // to the internal dispatcher through the default label.
                String notificationType = manager.preferences.getString("NOTIFICATION_TYPE", "NOTIFICATION_INTERNAL");
                switch (notificationType) {
                    case "NOTIFICATION_INTERNAL":
                    default:

                        new NotificationDispatcher(context, manager).prepareNotification(calendarContainerAction);
                        break;
                    case "NOTIFICATION_EXTERNAL":
                        Intent intent = new Intent(SerendipityReceiver.ACTION_SERENDIPITY_NOTIFICATION);
                        // Limiting the broadcast to this app's package keeps the notification
                        // extra inside the app.
                        intent.setPackage(context.getPackageName());
                        intent.putExtra(SerendipityReceiver.EXTRA_SERENDIPITY_NOTIFICATION, calendarContainerAction.getSerendipityNotification());
                        context.sendBroadcast(intent);
                        break;
                }
                // Returning here keeps a calendar action from also being handled by the journey
                // branch below.
                return;
            }
            // An action that is neither calendar nor journey falls out of the method with nothing
            // archived, recorded or removed.
            if (notification.isJourneyAction()) {
                String hash = notification.getJourneyAction().getSetId();
                if (StringUtils.isNotEmpty(hash)) {
                    // The set ids "home" and "work" are accepted without lookup; any other id must
                    // already be known to hasProcessedHash, otherwise it reports 640, as an empty
                    // id does.
                    if ("home".equals(hash) || "work".equals(hash) || manager.hasProcessedHash(context, hash)) {
                        CvcqlPayload payload = notification.getPayload();
                        payload.getTitle();
                        payload.getMessage();
                        payload.getUri();
                        Objects.toString(payload.getNotificationType());

                        ContainerAction containerAction =
                                new ContainerAction(profileAction, CvcqlAction.Type.JOURNEY, DEFAULT_VALUE, true, System.currentTimeMillis());

                        // Recording under SyncLocks.LOCK keeps it from interleaving with other
                        // code that takes the same lock.
                        synchronized (SyncLocks.LOCK) {
                            new ActionRecorder(context).record(containerAction);
                        }

                        // After recording, a stored location-enter value, when present, is sent
                        // straight to JourneyNotifier.
                        if (manager.getLocationEnter() != null) {
                            JourneyNotifier.send(context, manager.getLocationEnter(), manager);
                        }
                    } else {
                        manager.removeAction(context, new ContainerAction(profileAction, CvcqlAction.Type.UNKNOWN, 640, System.currentTimeMillis()));
                        return;
                    }
                } else {
                    manager.removeAction(context, new ContainerAction(profileAction, CvcqlAction.Type.UNKNOWN, 640, System.currentTimeMillis()));
                    return;
                }
            }

    }


}
