package app.resources;

/** Resource id of the allowed media browser callers list. */
public abstract class MediaBrowserResources {
    /**
     * Not final, so the value is read at runtime and can be reassigned.
     */
    public static int allowed_media_browser_callers = 2132213760;
}
