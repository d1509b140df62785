/*
 * Holds six drawable resource ids as public, non-final static ints, so each can be reassigned at
 * runtime and reads are not inlined as constants.
 */
package app.resources;

/** Drawable resource ids for media notifications. */
public abstract class MediaNotificationResources {
    public static int media3_notification_pause = 2131231403;
    public static int media3_notification_play = 2131231404;
    public static int media3_notification_seek_back = 2131231405;
    public static int media3_notification_seek_forward = 2131231406;
    public static int media3_notification_seek_to_next = 2131231407;
    public static int media3_notification_seek_to_previous = 2131231408;

}
