package com.news.screens.frames.network;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.Response;

import timber.log.Timber;

public class CallStartWithCached {

    /**
     * Shared by every instance, so each missing etag gets a value never handed out before in this
     * process.
     */
    private static final AtomicLong uniqueEtagGenerator = new AtomicLong(0);

    private static String urlOf(@NonNull final ResponseWrapper response) {
        return response.okHttpResponse().request().url().toString();
    }

    @NonNull
    private static Comparator<ResponseWrapper> compareResponseByUrl = (r1, r2) -> {
        return urlOf(r1).compareTo(urlOf(r2));
    };

    @NonNull
    private String etagOrUniqueNumber(@Nullable final String etag) {
        // A missing etag yields a fresh key, so a list containing one never matches the list
        // before it.
        if (etag == null) {
            return "NcEtag" + Long.toString(uniqueEtagGenerator.incrementAndGet());
        } else {
            return etag;
        }
    }

    /**
     * assumptions: if response has the same url and "etag" than response maintain the same
     *
     * @param startWithCached responses
     * @param network responses, errors are logged and skipped
     * @return url-sorted lists of responses, skipping a list whose etags repeat the previous one
     */
    @CheckResult
    @NonNull
    public <R> Observable<List<ResponseWrapper>> callN(@NonNull final Observable<ResponseWrapper> startWithCached, @NonNull final Observable<ResponseWrapper> network) {
        // The network list is emitted first; the cached stream is subscribed only after network
        // completes or fails.
        return network
                .toSortedList(compareResponseByUrl)
                .toObservable()
                .onErrorResumeNext(throwable -> {
                    Timber.e(throwable);
                    return Observable.empty();
                })
                .concatWith(startWithCached
                        .toSortedList(compareResponseByUrl)
                        .toObservable())
                .distinctUntilChanged(responses -> {
                    String sum = "";
                    for (ResponseWrapper response : responses) {
                        String etag = response.okHttpResponse().headers().get("etag");
                        sum += etagOrUniqueNumber(etag);
                    }
                    return sum;
                });
    }

    @CheckResult
    @NonNull
    public Observable<List<Response>> callNOkHttp(@NonNull final Observable<Response> startWithCached, @NonNull final Observable<Response> network) {
        Function<Response, ResponseWrapper> wrap = new Function<Response, ResponseWrapper>() {
            @Override
            public ResponseWrapper apply(Response response) {
                return new ResponseWrapperOkHttp(response);
            }
        };

        Function<List<ResponseWrapper>, List<Response>> unwrap = new Function<List<ResponseWrapper>, List<Response>>() {
            @Override
            public List<Response> apply(List<ResponseWrapper> list) {
                List<Response> result = new ArrayList<>();
                // Every element came from wrap, so the cast expects an OkHttp Response; URL order
                // is kept.
                for (ResponseWrapper unHashedResponse : list) {
                    result.add((Response) unHashedResponse.getResponse());
                }
                return result;
            }
        };

        return this.callN(startWithCached
                .map(wrap),
                network
                .map(wrap))
                .map(unwrap);
    }

    /**
     * assumptions: if response has the same url and "etag" than response maintain the same
     *
     * @param startWithCached responses
     * @param network responses
     * @return the first response of each emitted list
     */
    @CheckResult
    @NonNull
    public Observable<Response> callOkHttp(@NonNull final Observable<Response> startWithCached, @NonNull final Observable<Response> network) {
        return this.callNOkHttp(startWithCached, network).map(new Function<List<Response>, Response>() {
            @Override
            public Response apply(List<Response> list) {
                // An empty list makes get(0) throw, which map delivers as onError; otherwise this
                // is the response with the smallest URL.
                return list.get(0);
            }
        });
    }
}
