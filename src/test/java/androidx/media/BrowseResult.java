package androidx.media;

/** Test helper: keeps what a MediaBrowserServiceCompat sends for a browse request (the Result constructor is package-private). */
public class BrowseResult<T> extends MediaBrowserServiceCompat.Result<T> {
    public volatile boolean sent;
    public volatile T items;

    public BrowseResult(Object debug) {
        super(debug);
    }

    @Override
    void onResultSent(T result) {
        items = result;
        sent = true;
    }
}
