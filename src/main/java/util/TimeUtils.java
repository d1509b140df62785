package util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import app.prefs.PrefsRepository;

/** Time conversions of the Serendipity SDK: epoch seconds, ISO-8601 UTC strings, local offsets. */
public final class TimeUtils {
    /** ISO-8601 in UTC, as the service layer sends and expects it. */
    public static final DateFormat dateFormat = isoFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");

    private TimeUtils() {
    }

    private static DateFormat isoFormat(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    /** The default zone's offset from UTC now, in milliseconds: the offset stored beside event times. */
    public static long now() {
        return TimeZone.getDefault().getOffset(System.currentTimeMillis());
    }

    public static int toEpochSeconds(long millis) {
        return (int) TimeUnit.MILLISECONDS.toSeconds(millis);
    }

    public static String toIsoString(long millis) {
        synchronized (dateFormat) {
            return dateFormat.format(new Date(millis));
        }
    }

    public static String formatTimestamp(long millis) {
        return toIsoString(millis);
    }

    /** An epoch time shown as the local time of a zone offset, e.g. 2026-06-01T10:00:00.000+01:00. */
    public static String formatTimestamp(long utcMillis, long offsetMillis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.US);
        format.setTimeZone(new java.util.SimpleTimeZone((int) offsetMillis, "local"));
        return format.format(new Date(utcMillis));
    }

    /** A local time (UTC time plus the zone offset) back to UTC. */
    public static long utcFromLocalWithOffset(long localMillis, long offsetMillis) {
        return localMillis - offsetMillis;
    }

    /** Parses an ISO-8601 UTC time; an unreadable one counts as already past (0). */
    public static long parseTime(String text) {
        if (!StringUtils.hasText(text)) {
            return 0L;
        }
        try {
            synchronized (dateFormat) {
                return dateFormat.parse(text).getTime();
            }
        } catch (ParseException e) {
            try {
                return isoFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").parse(text).getTime();
            } catch (ParseException ignored) {
                return 0L;
            }
        }
    }

    /** The UTC day a count record belongs to. */
    public static String toRecordDate(long millis) {
        return isoFormat("yyyy-MM-dd").format(new Date(millis));
    }

    /** True once at least half a day has passed since the last daily pass. */
    public static boolean isElapsed(long now, long last) {
        return now - last >= TimeUnit.HOURS.toMillis(12);
    }

    /** True once the given number of days has passed since the last run of a periodic step. */
    public static boolean isDue(PrefsRepository prefs, long now, long last, long days) {
        return now - last >= TimeUnit.DAYS.toMillis(days);
    }
}
