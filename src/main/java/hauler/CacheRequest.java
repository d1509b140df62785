/*
 * Reads a previously cached response for a URL through the shared DiskCache and wraps it in a
 * Response. execute times loadFromCache and catches any exception. It returns the data, possibly
 * null, together with a request info record tagged "CacheRequest" that holds the error.
 */
package hauler;

import android.os.SystemClock;
import android.text.TextUtils;

/**
 * Request for disk cache
 */
public class CacheRequest extends Request {

    public final String url;

    public CacheRequest(String url) {
        this.url = url;
    }

    public static CacheRequest create(String url) {
        return new CacheRequest(url);
    }

    /**
     * Needs CacheManager.setup() to have run first. If the cache directory is missing, read
     * returns null, so the result is null data with no error.
     */
    public final Object loadFromCache(Parser parser) throws Exception {
        // Both null and empty URLs are rejected before the cache is consulted.
        if (TextUtils.isEmpty(url)) {
            throw new IllegalArgumentException("url empty or null");
        }
        if (parser == null) {
            throw new IllegalArgumentException("parser == null");
        }

        // The cache comes from the static CacheManager. Without setup there is no instance, so the
        // request fails with an IllegalStateException, which execute records as the error.
        DiskCache cache = CacheManager.getInstance();
        if (cache != null) {
            return cache.read(url, parser);
        } else {
            throw new IllegalStateException("cache not set-up... call HurlCache.setup() before requesting data from the cache");
        }
    }

    @Override
    public <T> Response execute(Parser parser) {
        Object data = null;
        Exception error = null;
        try {
            long start = SystemClock.elapsedRealtime();
            data = loadFromCache(parser);
            long stop = SystemClock.elapsedRealtime();
            Logger.logBasic("[%s] cache request duration - %dms", getMarkerString(), (stop - start));
        } catch (Exception e) {
            error = e;
            Logger.logException(e, "[%s] cache failed", getMarkerString());
        }

        Response response = new Response();
        response.setData(data);
        response.addRequestInfo(new RequestInfo2("CacheRequest", error));
        return response;
    }

}
