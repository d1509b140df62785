package com.news.screens.frames.network;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import io.reactivex.Observable;
import okhttp3.CacheControl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Makes the two requests of a URL that a frame starts with: one answered from the HTTP cache only,
 * one from the network only (see CallStartWithCached).
 */
public final class GenerateCachedAndNetworkRequest {

    private GenerateCachedAndNetworkRequest() {
    }

    /** The cached and the network answer of one URL; nothing is sent before subscription. */
    public static final class Requests {
        @NonNull private final Observable<Response> network;
        @NonNull private final Observable<Response> cached;

        Requests(@NonNull Observable<Response> network, @NonNull Observable<Response> cached) {
            this.network = network;
            this.cached = cached;
        }

        @NonNull
        public Observable<Response> getNetwork() {
            return network;
        }

        @NonNull
        public Observable<Response> getCached() {
            return cached;
        }
    }

    @CheckResult
    @NonNull
    public static Requests call(@NonNull OkHttpClient client, @NonNull String url) {
        Request network = new Request.Builder().url(url).cacheControl(CacheControl.FORCE_NETWORK).build();
        Request cached = new Request.Builder().url(url).cacheControl(CacheControl.FORCE_CACHE).build();
        return new Requests(
                ObservableFromOkHttpRequest.INSTANCE.call(client, network),
                ObservableFromOkHttpRequest.INSTANCE.call(client, cached));
    }
}
