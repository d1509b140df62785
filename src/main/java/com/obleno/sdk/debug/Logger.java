/*
 * Routes SDK log events to two sinks: Android logcat, for behaviors switched on in a shared set,
 * and a remote log, when both the remote log and the SDK's remote logging are enabled. Every
 * helper funnels into logEvent. logEvent builds a tag and message for logcat, then copies the
 * parameters and adds installation, SDK version, listener, event id, category and info entries. It
 * sends them only if the remote level and the category filter allow. The enabled set is static
 * state guarded by its own lock, and the level map is created on the first remote event.
 */
package com.obleno.sdk.debug;

import android.util.Log;

import internal.core.base.remotelog.RemoteLog;

import com.obleno.sdk.OblenoSDK;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Logger {

    /**
     * Holds the behaviors whose events reach logcat, starting with only DEVELOPER_ERRORS. Every
     * access locks on the set itself, so enable and reads can run from different threads.
     */
    public static final HashSet<LoggingBehavior> enabledBehaviors;

    static {
        enabledBehaviors = new HashSet<LoggingBehavior>(Arrays.asList(LoggingBehavior.DEVELOPER_ERRORS));
    }

    public static void enable(LoggingBehavior behavior) {
        synchronized (enabledBehaviors) {
            enabledBehaviors.add(behavior);
        }
    }

    /**
     * Returns a copy taken under the lock and wrapped read-only, so later enable calls do not
     * change what the caller holds.
     */
    public static Set<LoggingBehavior> getEnabledBehaviors() {
        synchronized (enabledBehaviors) {
            return Collections.unmodifiableSet(new HashSet<LoggingBehavior>(enabledBehaviors));
        }
    }

    public static boolean isEnabled(LoggingBehavior behavior) {
        synchronized (enabledBehaviors) {
            return enabledBehaviors.contains(behavior);
        }
    }

    public static void logDebug(LoggingBehavior behavior, String tag, String debug) {
        logMessage(behavior, Log.DEBUG, tag, debug);
    }

    /**
     * Passes the tag as both tag and event id, with no parameters. The debug text becomes the
     * message, so remote events carry it under info.
     */
    public static void logMessage(LoggingBehavior behavior, int level, String tag, String debug) {
        logEvent(behavior, level, tag, tag, Category.UNCATEGORIZED, debug, null);
    }

    public enum Category {
        APP_LIFE_CYCLE("app-life-cycle"),
        AUDIO_STREAM_ACCESS("audio-stream-access"),
        ZC_ACCESS("zc-access"),
        FETCHING_ADS("fetching-ads"),
        CB_ADS("CB_ads"),
        REPORTING_ADS("reporting-ads"),
        AD_BREAK_DETECTION("ad-break-detection"),
        UNCATEGORIZED("uncategorized");

        public String value;

        Category(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return value;
        }
    };

    /**
     * Logs to logcat when the behavior is enabled and forwards the event to the
     * remote log when that is enabled.
     */
    public static void logEvent(LoggingBehavior behavior, int level, String tag, String eventId, Category category, String message, Map<String, Object> parameters) {

        if (Logger.isEnabled(behavior)) {

            // Prefixes tags once: "Net" becomes "OblenoSDK.Net", an already prefixed tag is kept,
            // and a null tag stays null.
            if (tag == null || tag.startsWith("OblenoSDK.")) {
                // no change
            } else {
                tag = "OblenoSDK." + tag;
            }
            // Falls back to the event id when the message is null or empty; parameters are then
            // appended after a colon and newline.
            String uberMessage = (message != null && !message.isEmpty()) ? message : eventId;

            if (parameters != null) {
                uberMessage = uberMessage + " :\n " + parameters.toString();
            }
            // Developer errors always go out at the error level, ignoring the level argument;
            // other behaviors use the level given.
            if (behavior == LoggingBehavior.DEVELOPER_ERRORS) {
                Log.e(tag, uberMessage, new Exception()); // include the stacktrace if logging this as an error on the phone
            } else {
                Log.println(level, tag, uberMessage);
            }

        }

        // The remote path runs even when the behavior is disabled for logcat, but it needs both
        // the remote log and the SDK setting switched on.
        if (RemoteLog.isEnabled() == false || OblenoSDK.isRemoteLoggingEnabled() == false) {
            return;
        }

        // Maps four behaviors to remote levels on first use; any behavior not in this map yields a
        // null level below.
        if (behaviorLevels == null) {
            behaviorLevels = new HashMap<LoggingBehavior, RemoteLog.Level>() {
                {
                    put(LoggingBehavior.DEVELOPER_ERRORS, RemoteLog.Level.Error);
                    put(LoggingBehavior.ERRORS, RemoteLog.Level.Error);
                    put(LoggingBehavior.NETWORK_REQUESTS, RemoteLog.Level.Debug);
                    put(LoggingBehavior.INFORMATIONAL, RemoteLog.Level.Verbose);
                }
            };
        }

        String aid = OblenoSDK.getInstallationId();

        // Works on a copy so the caller's map is left as passed; the keys added below replace any
        // caller entries with the same name.
        Map<String, Object> paramsCopy = parameters == null ? new HashMap<String, Object>() : new HashMap<String, Object>(parameters);
        if (aid != null) {
            paramsCopy.put("InstallationID", aid);
        }
        paramsCopy.put("behavior", behavior.toString());
        paramsCopy.put("sdk.version", OblenoSDK.getSdkVersion());
        paramsCopy.put("listenerId", OblenoSDK.getListenerId());
        // A null or empty event id is sent as log_event.
        if (eventId == null || eventId.isEmpty()) {
            eventId = "log_event";
        }
        paramsCopy.put("id", eventId);
        if (category != null) {
            paramsCopy.put("category", category.toString());
        }
        if (message != null && !message.isEmpty()) {
            paramsCopy.put("info", message);
        }
        // Sends only when the configured remote level is at least this behavior's level value and,
        // if a category list is set, the category string appears in it. A null level or any send
        // failure throws into the catch, and the event is dropped.
        RemoteLog.Level levelObj = behaviorLevels.get(behavior);
        try {
            if (RemoteLog.isEnabled() && RemoteLog.logLevel >= levelObj.value) {
                List<String> filteredCategories = RemoteLog.categories;
                if (filteredCategories == null || filteredCategories.contains(paramsCopy.get("category"))) {
                    RemoteLog.send(paramsCopy);
                }
            }
        } catch (Exception exception) {
            // Don't crash over it
        }

    }

    /**
     * Uses the debug text as the event id with no message, so logcat shows that text and the
     * remote event has no info entry.
     */
    public static void logDebugCategory(LoggingBehavior behavior, String tag, String debug, Category category) {
        logEvent(behavior, Log.DEBUG, tag, debug, category, null, null);
    }

    /**
     * Sends the debug text as the event id and info as the message, so logcat shows info.
     */
    public static void logDebugCategoryInfo(LoggingBehavior behavior, String tag, String debug, Category category, String info) {
        logEvent(behavior, Log.DEBUG, tag, debug, category, info, null);
    }

    public static void logDebugCategoryMap(LoggingBehavior behavior, String tag, String debug, Category category, Map<String, Object> parameters) {
        logEvent(behavior, Log.DEBUG, tag, debug, category, null, parameters);
    }

    public static void logDebugCategoryInfoMap(LoggingBehavior behavior, String tag, String debug, Category category, String info, Map<String, Object> parameters) {
        logEvent(behavior, Log.DEBUG, tag, debug, category, info, parameters);
    }

    /**
     * Maps each behavior to its remote level; logEvent fills it lazily.
     */
    public static Map<LoggingBehavior, RemoteLog.Level> behaviorLevels;
}
