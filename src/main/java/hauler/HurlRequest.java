/*
 * Performs one HTTP call through HttpURLConnection and can fall back to the disk cache. execute
 * resets the error state, calls fetch, and records a HurlRequestInfo with the status and error
 * body. When the result is not a success and no body is set, it adds a CacheRequest result for the
 * same URL. fetch configures the connection, writes any body and reads the status. It then parses
 * the success stream through the CacheEntry from wrapResponse, committing it to the disk cache
 * only when parsing yields data. Builder collects the settings, and the constructor copies them
 * into final fields.
 */
package hauler;

import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import util.ByteArrayBody;
import util.StreamUtils;
import util.StringBody;

/**
 * Http Request
 */
public class HurlRequest extends Request {
    public final String url;
    /**
     * This is the builder's own map, not a copy, so later addHeader calls on the same builder also
     * change this request's headers. Keys and values must be Strings, or the casts in fetch throw
     * a ClassCastException.
     */
    public final Map headers;
    public final int timeoutMillis;
    public final boolean cacheOnSuccess;
    public final boolean cacheFallback;
    public final boolean useOnlyCache;
    public final boolean dumpErrorStream;
    public final String requestMethod;
    public final BodyWriter bodyWriter;

    /**
     * Written by each fetch and reset before each network attempt. It stays 0 until a status code
     * has been read.
     */
    public int responseCode;
    /**
     * Filled only when dumpErrorStream is set and the status is 400 or above.
     */
    public String errorBody;

    public HurlRequest(Builder builder) {
        url = Builder.getUrl(builder);
        headers = Builder.getHeaders(builder);
        timeoutMillis = Builder.getTimeoutMillis(builder);
        cacheOnSuccess = Builder.isCacheOnSuccess(builder);
        cacheFallback = Builder.isCacheFallback(builder);
        useOnlyCache = Builder.isUseOnlyCache(builder);
        dumpErrorStream = Builder.isDumpErrorStream(builder);
        requestMethod = Builder.getRequestMethod(builder);
        bodyWriter = Builder.getBodyWriter(builder);
    }

    @Override
    public <T> Response execute(Parser parser) {
        Object data = null;
        Exception error = null;
        Response response = new Response();

        // if network has not been disabled, attempt a fetch first
        if (!useOnlyCache) {
            responseCode = 0;
            errorBody = null;
            try {
                long start = SystemClock.elapsedRealtime();
                data = fetch(parser);
                long stop = SystemClock.elapsedRealtime();
                Logger.logBasic("[%s] hurl request duration - %dms", getMarkerString(), (stop - start));
            } catch (Exception e) {
                error = e;
                Logger.logException(e, "[%s] network failed", getMarkerString());
            }

            // add the request info
            response.addRequestInfo(new HurlRequestInfo(error, responseCode, errorBody));

            // check for data
            response.setData(data);

        } else {
            Logger.logFull("[%s] network - skipping (useOnlyCache is true)", getMarkerString());
        }

        // fallback to cache if network read failed OR useOnlyCache is true, and there is no request body
        if (!response.isSuccess() && ((cacheFallback || useOnlyCache) && (bodyWriter == null))) {
            if (!useOnlyCache) {
                Logger.logFull("[%s] network - failed, falling back to cache", getMarkerString());
            }
            // The cache lookup is keyed by the same URL that wrapResponse used when storing.
            Response cached = CacheRequest.create(url).execute(parser);
            response.inject(cached);
        }
        return response;
    }

    public final Object fetch(Parser parser) throws Exception {
        // Blocking network I/O is refused on the main thread; Hauler.request runs execute on an
        // AsyncTask pool thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("cannot run on the main thread");
        }
        if (TextUtils.isEmpty(url)) {
            throw new IllegalArgumentException("url empty or null");
        }
        if (parser == null) {
            throw new IllegalArgumentException("parser == null");
        }

        HttpURLConnection urlConnection = null;
        Object data = null;

        try {
            Logger.logFull("[%s] network - initiating call for url - %s", getMarkerString(), url);
            // The connection is wrapped for Firebase Performance monitoring before any setting is
            // applied.
            urlConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(url).openConnection());
            urlConnection.setConnectTimeout(timeoutMillis);
            // Turning off HttpURLConnection's own cache leaves caching to DiskCache.
            urlConnection.setUseCaches(false);
            urlConnection.setReadTimeout(timeoutMillis);
            boolean didSetRequestMethod = false;

            if (headers != null) {
                for (Object o : headers.entrySet()) {
                    Map.Entry pairs = (Map.Entry) o;
                    String key = (String) pairs.getKey();
                    String value = (String) pairs.getValue();
                    Logger.logFull("[%s] network - adding header - %s:%s", getMarkerString(), key, value);
                    urlConnection.addRequestProperty(key, value);
                }
            }

            // With a body, the method has to be set before getOutputStream connects, because a
            // connected HttpURLConnection rejects method changes. didSetRequestMethod stops the
            // second set below.
            if (bodyWriter != null) {
                urlConnection.setDoOutput(true);
                // A value of 0 selects the default chunk length, so the body is streamed without
                // knowing its size in advance.
                urlConnection.setChunkedStreamingMode(0);
                if (!TextUtils.isEmpty(requestMethod)) {
                    Logger.logFull("[%s] network - setting request method - %s", getMarkerString(), requestMethod);
                    urlConnection.setRequestMethod(requestMethod);
                    didSetRequestMethod = true;
                }
                long start = SystemClock.elapsedRealtime();
                BufferedOutputStream bos = new BufferedOutputStream(urlConnection.getOutputStream());
                bodyWriter.writeBody(bos);
                long stop = SystemClock.elapsedRealtime();
                Logger.logFull("[%s] network - body write took - %dms", getMarkerString(), (stop - start));
            }

            // Without a body, the method is set here, before getResponseCode connects. A null or
            // empty method leaves the connection's default in place.
            if (!didSetRequestMethod && !TextUtils.isEmpty(requestMethod)) {
                Logger.logFull("[%s] network - setting request method - %s", getMarkerString(), requestMethod);
                urlConnection.setRequestMethod(requestMethod);
            }
            responseCode = urlConnection.getResponseCode();

            // Any code below 400 takes this branch, so e.g. 204 or 304 are handed to the parser
            // just like 200.
            if (responseCode < 400) {

                CacheEntry cacheEntry = wrapResponse(urlConnection.getInputStream());
                try {
                    data = parser.parse(cacheEntry.openStream());
                } finally {
                    if (data != null) {
                        cacheEntry.commit();
                    } else {
                        cacheEntry.discard();
                    }
                }

                if (data != null) {
                    return data;
                } else {
                    // A null parse result is turned into a failure, so execute records an error
                    // and may fall back to the cache.
                    throw new IOException("data not successfully retrieved/parsed");
                }
            } else {
                // Any failure while reading the error body is ignored, so the status-code
                // IOException below is what the caller sees.
                if (dumpErrorStream) {
                    try {
                        errorBody = StreamUtils.streamToString(new BufferedInputStream(urlConnection.getErrorStream()));
                    } catch (Exception ignored) {
                    }
                }
                throw new IOException("invalid response code: " + responseCode);
            }
        } finally {
            // Disconnect runs on every path, after parsing has consumed the stream.
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }

    /**
     * Buffers the raw stream and returns a DiskEntry keyed by url when cacheOnSuccess is set, the
     * request is cacheable and CacheManager has been set up. Otherwise it returns a StreamEntry,
     * whose commit and discard do nothing.
     */
    public final CacheEntry wrapResponse(InputStream rawIn) {
        InputStream bis = new BufferedInputStream(rawIn);
        if (cacheOnSuccess && isCacheable()) {
            DiskCache cache = CacheManager.getInstance();
            return (cache != null) ? cache.newEntry(bis, url) : new CacheEntry.StreamEntry(bis);
        } else {
            return new CacheEntry.StreamEntry(bis);
        }
    }

    /**
     * Only body-less requests whose method is null or exactly "GET" qualify. The comparison is
     * case-sensitive, so "get" is not cached.
     */
    public final boolean isCacheable() {
        return bodyWriter == null && (requestMethod == null || "GET".equals(requestMethod));
    }

    public Builder newBuilder() {
        return new Builder(this);
    }

    public static class Builder {
        public String url;
        public Map headers;
        /**
         * Defaults are 8-second connect and read timeouts, caching on success, and falling back to
         * the cache on failure.
         */
        public int timeoutMillis = 8000;
        public boolean cacheOnSuccess = true;
        public boolean cacheFallback = true;
        public boolean useOnlyCache = false;
        public boolean dumpErrorStream = false;
        public String requestMethod;
        public BodyWriter bodyWriter;

        public Builder() {

        }

        /**
         * Headers are copied into a new map so the new builder can change them without touching
         * the source request; the BodyWriter is shared.
         */
        public Builder(HurlRequest source) {
            url = source.url;

            if (source.headers != null) {
                headers = new HashMap(source.headers);
            }

            timeoutMillis = source.timeoutMillis;
            cacheOnSuccess = source.cacheOnSuccess;
            cacheFallback = source.cacheFallback;
            useOnlyCache = source.useOnlyCache;
            dumpErrorStream = source.dumpErrorStream;
            requestMethod = source.requestMethod;
            bodyWriter = source.bodyWriter;
        }

        public Builder setUrl(String s) {
            url = s;
            return this;
        }

        /**
         * Null or empty keys are dropped silently, and a repeated key replaces the earlier value.
         */
        public Builder addHeader(String key, String value) {
            if (!TextUtils.isEmpty(key)) {
                ensureHeaders();
                headers.put(key, value);
            }
            return this;
        }

        public Builder addHeaders(Map<String, String> map) {
            if (map != null) {
                for (Object o : map.entrySet()) {
                    Map.Entry pairs = (Map.Entry) o;
                    addHeader((String) pairs.getKey(), (String) pairs.getValue());
                }
            }
            return this;
        }

        /**
         * A null argument keeps any writer already set. setBodyWriter, unlike setBody, accepts
         * null and so clears the body.
         */
        public Builder setBody(String content) {
            if (content != null) {
                bodyWriter = new StringBody(content);
            }
            return this;
        }

        public Builder setBody(byte[] content) {
            if (content != null) {
                bodyWriter = new ByteArrayBody(content);
            }
            return this;
        }

        public Builder setTimeoutMillis(int millis) {
            timeoutMillis = millis;
            return this;
        }

        public Builder setRequestMethod(String method) {
            requestMethod = method;
            return this;
        }

        public Builder setBodyWriter(BodyWriter source) {
            bodyWriter = source;
            return this;
        }

        public Builder setCacheOnSuccess(boolean cache) {
            cacheOnSuccess = cache;
            return this;
        }

        public Builder setCacheFallback(boolean fallback) {
            cacheFallback = fallback;
            return this;
        }

        public Builder setUseOnlyCache(boolean useOnlyCache) {
            this.useOnlyCache = useOnlyCache;
            return this;
        }

        public Builder setDumpErrorStream(boolean dump) {
            dumpErrorStream = dump;
            return this;
        }

        public HurlRequest build() {
            return new HurlRequest(this);
        }

        public final void ensureHeaders() {
            if (headers == null) {
                headers = new HashMap(4);
            }
        }

        /**
         * Static accessors the HurlRequest constructor uses to read each setting.
         */
        public static String getUrl(Builder builder) {
            return builder.url;
        }

        public static Map getHeaders(Builder builder) {
            return builder.headers;
        }

        public static int getTimeoutMillis(Builder builder) {
            return builder.timeoutMillis;
        }

        public static boolean isCacheOnSuccess(Builder builder) {
            return builder.cacheOnSuccess;
        }

        public static boolean isCacheFallback(Builder builder) {
            return builder.cacheFallback;
        }

        public static boolean isUseOnlyCache(Builder builder) {
            return builder.useOnlyCache;
        }

        public static boolean isDumpErrorStream(Builder builder) {
            return builder.dumpErrorStream;
        }

        public static String getRequestMethod(Builder builder) {
            return builder.requestMethod;
        }

        public static BodyWriter getBodyWriter(Builder builder) {
            return builder.bodyWriter;
        }
    }
}
