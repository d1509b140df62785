/*
 * Loads a configuration object of a caller-supplied class through the hauler library, parsing it
 * with ObjectParser from a network URL, a cache entry for that URL or a bundled asset file. setup
 * must run first: it stores the application context, the class and the URL, and sets up
 * CacheManager. get builds a cache request and an asset request, falls back to a default instance
 * when they give no data, and memoizes the result in mConfig. request runs asynchronously with a
 * network request added in front, and ResultForwarder stores successful data into the same
 * mConfig. Both paths pass mConfig through every registered interceptor before handing it out.
 */
package app.config;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import hauler.AssetRequest;
import hauler.CacheManager;
import hauler.CacheRequest;
import hauler.Hauler;
import hauler.HurlRequest;
import hauler.Request;
import hauler.RequestInfo2;
import hauler.Response;
import hauler.ResultCallback;

public class AppConfigFacade {

    private Context mContext;
    private Class<Object> mClazz;
    private String mUrl;

    private Object mConfig;
    private List<Interceptor> mInterceptors;

    public void setup(@Nullable Context context, @NonNull Class<Object> clazz, @Nullable String url) {
        // Only the application context is kept, so this object never holds a shorter-lived context
        // such as an Activity. A null context leaves mContext null, which later makes
        // getAssetsRequest return null.
        mContext = (context == null) ? null : context.getApplicationContext();
        mClazz = clazz;
        mUrl = url;
        CacheManager.setup(mContext);
    }

    public void addInterceptor(Interceptor interceptor) {
        if (interceptor == null) {
            throw new IllegalArgumentException("interceptor == null");
        }
        if (mInterceptors == null) {
            // The list is created lazily, and removeInterceptor and both interceptor loops do
            // nothing while it is null. Duplicates are allowed, so an interceptor added twice runs
            // twice on each delivery.
            mInterceptors = new ArrayList<>(2);
        }
        mInterceptors.add(interceptor);
    }

    public void removeInterceptor(Interceptor interceptor) {
        if (mInterceptors != null) {
            // List.remove takes out only the first matching entry, so an interceptor added twice
            // needs two calls to be fully removed.
            mInterceptors.remove(interceptor);
        }
    }

    public final String getUrl() {
        return mUrl;
    }

    public String getAssetsFilePath() {
        return "plist/application-settings.plist";
    }

    @Nullable
    public HurlRequest getHurlRequest() {
        if (!TextUtils.isEmpty(mUrl)) {
            // 4 * 1000 gives a 4000 ms timeout. Cache fallback is turned off on this request, but
            // request() also adds a separate CacheRequest for the same URL after it.
            return new HurlRequest.Builder()
                    .setUrl(mUrl)
                    .setCacheOnSuccess(true)
                    .setCacheFallback(false)
                    .setTimeoutMillis(4 * 1000)
                    .build();
        }
        return null;
    }

    @Nullable
    public CacheRequest getCacheRequest() {
        if (!TextUtils.isEmpty(mUrl)) {
            // Keyed by the same URL string that the HurlRequest is built with.
            return CacheRequest.create(mUrl);
        }
        return null;
    }

    @Nullable
    public AssetRequest getAssetsRequest() {
        final String path = getAssetsFilePath();
        // Fails when setup received a null context. Because the default asset path is a fixed
        // non-empty string, the emptiness check only matters if getAssetsFilePath is overridden.
        if (mContext != null && !TextUtils.isEmpty(path)) {
            return AssetRequest.create(mContext, path);
        }
        return null;
    }

    @Nullable
    public Object getDefaultInstance() {
        if (mClazz != null) {
            try {
                // Requires an accessible no-argument constructor. Any Exception, such as an
                // abstract class, a missing constructor or a throwing constructor, ends in a null
                // result instead of propagating.
                return mClazz.newInstance();
            } catch (Exception e) {
                // ignore
            }
        }
        return null;
    }

    public void cancelRequest(int requestId) {
        Hauler.cancel(requestId);
    }

    /**
     * Wraps the caller's callback for request(). As an inner class it writes the facade's mConfig,
     * so after a successful asynchronous load, get() returns that data without loading again. The
     * response itself is forwarded unchanged.
     */
    public class ResultForwarder implements ResultCallback {

        public final ResultCallback callback;
        public ResultForwarder(ResultCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onResult(Response response) {
            if (response.isSuccess()) {
                // On failure mConfig keeps its earlier value, so interceptors may see an older
                // config or null.
                mConfig = response.getData();
            }
            if (mInterceptors != null) {
                Iterator<Interceptor> iterator = mInterceptors.iterator();
                // Each interceptor, in the order added, sees the config before it is handed out.
                while (iterator.hasNext()) {
                    Interceptor interceptor = iterator.next();
                    NullCheck.check(interceptor);
                    interceptor.intercept(mConfig);
                }
            }
            if (callback != null) {
                callback.onResult(response);
            }
        }
    }

    public Object get() {
        // Loading only happens while mConfig is null. Once a non-null config is stored, later
        // calls skip loading but still run the interceptors.
        if (mConfig == null) {
            if (mClazz == null) {
                return null;
            }
            // No network request is built here, because Hauler.get returns its Response directly.
            // Only the cache and asset sources are tried, in that order.
            List<Request> requests = new ArrayList<>(2);
            putIfNonNull(requests, getCacheRequest());
            putIfNonNull(requests, getAssetsRequest());
            Response response = Hauler.get(ObjectParser.create(mClazz), requests.toArray(new Request[requests.size()]));
            if (response.isSuccess()) {
                mConfig = response.getData();
            }
            // Covers both a failed response and a successful one that carried null data.
            if (mConfig == null) {
                mConfig = getDefaultInstance();
            }
        }
        // Runs on every call, including when mConfig came from memory and when it is still null
        // because getDefaultInstance failed.
        if (mInterceptors != null) {
            Iterator<Interceptor> iterator = mInterceptors.iterator();
            // Each interceptor, in the order added, sees the config before it is handed out.
            while (iterator.hasNext()) {
                Interceptor interceptor = iterator.next();
                NullCheck.check(interceptor);
                interceptor.intercept(mConfig);
            }
        }
        return mConfig;
    }

    public int request(@Nullable ResultCallback callback) {
        // A non-null mClazz is the only thing treated as proof that setup ran. A missing URL or
        // context just drops those sources from the list.
        if (mClazz != null) {
            List<Request> requests = new ArrayList<>(3);
            putIfNonNull(requests, getHurlRequest());
            putIfNonNull(requests, getCacheRequest());
            putIfNonNull(requests, getAssetsRequest());
            ObjectParser parser = ObjectParser.create(mClazz);
            // The returned id is the value that cancelRequest passes on to Hauler.cancel.
            return Hauler.request(new ResultForwarder(callback), parser, requests.toArray(new Request[requests.size()]));
        }

        // Without setup, the callback is invoked immediately on the calling thread with a response
        // carrying an IllegalStateException, and -1 is returned instead of a request id.
        Response response = new Response();
        response.addRequestInfo(new RequestInfo2("AppConfigFacade",
                new IllegalStateException("setup() must be called before get()")));
        if (callback != null) {
            callback.onResult(response);
        }
        return -1;
    }

    public final void putIfNonNull(List<Request> requests, Request request) {
        if (request != null) {
            requests.add(request);
        }
    }
}
