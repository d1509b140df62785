/*
 * Level-gated logging helpers keyed on a static logLevel. Basic calls pass when the level is at
 * least 2 and full calls when it is at least 4; the default of 0 suppresses both. Each helper
 * funnels into a throwable variant that checks the level itself.
 */
package hauler;

import java.net.UnknownHostException;

/**
 * Simple logger. Messages are only formatted when the log level allows it.
 */
public class Logger {
    public static final String TAG = "Hauler";
    public static final int LOG_LEVEL_SUPPRESS = 0;
    public static final int LOG_LEVEL_BASIC = 2;
    public static final int LOG_LEVEL_FULL = 4;
    /**
     * Levels are thresholds, so e.g. 3 enables basic output but not full. setLogLevel changes the
     * level for every caller at once.
     */
    public static int logLevel = LOG_LEVEL_SUPPRESS;


    /**
     * At full level the throwable itself is passed on, except for UnknownHostException. In every
     * other case only the message and the exception's message are logged, each gated at basic
     * level.
     */
    public static void logException(Throwable t, String msg, Object... args) {
        if (isFullEnabled() && !(t instanceof UnknownHostException)) {
            logThrowable(t, msg, args);
        } else {
            logMessage(msg, args);
            logMessage("    exception message: %s", t.getMessage());
        }
    }

    public static void logBasic(String msg, Object... args) {
        logBasicThrowable(null, msg, args);

    }

    public static void logBasicThrowable(Throwable t, String msg, Object... args) {
        if (isBasicEnabled()) {
            if (t != null) {
                String.format(msg, args);
            } else {
                String.format(msg, args);
            }
        }
    }

    public static boolean isBasicEnabled() {
        return (logLevel >= LOG_LEVEL_BASIC);
    }

    /**
     * @param msg log message
     */
    public static void logFull(String msg, Object... args) {
        logFullThrowable(null, msg, args);
    }

    /**
     * @param t   throwable
     * @param msg log message
     */
    public static void logFullThrowable(Throwable t, String msg, Object... args) {
        if (isFullEnabled()) {
            if (t != null) {
                String.format(msg, args);
            } else {
                String.format(msg, args);
            }
        }
    }

    /**
     * @param msg log message
     */
    public static void logMessage(String msg, Object... args) {
        logThrowable(null, msg, args);
    }

    /**
     * @param t   throwable
     * @param msg log message
     */
    public static void logThrowable(Throwable t, String msg, Object... args) {
        if (isBasicEnabled()) {
            if (t != null) {
                String.format(msg, args);
            } else {
                String.format(msg, args);
            }
        }
    }

    public static boolean isFullEnabled() {
        return (logLevel >= LOG_LEVEL_FULL);
    }

    public static void setLogLevel(int logLevel) {
        Logger.logLevel = logLevel;
    }
}
