/*
 * Holds two streams of response lists side by side, one labelled network and one cached, and hands
 * them back unchanged. Combining or ordering them is left to the caller.
 */
package com.news.screens.frames.network;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.Response;

public class Result {
    @NonNull
    private final Observable<List<Response>> network;
    @NonNull
    private final Observable<List<Response>> cached;

    /**
     * Both streams are stored as given, and nothing is subscribed here.
     */
    public Result(@NonNull Observable<List<Response>> network, @NonNull Observable<List<Response>> cached) {
        this.network = network;
        this.cached = cached;
    }

    @CheckResult
    @NonNull
    public Observable<List<Response>> getCached() {
        return cached;
    }

    @CheckResult
    @NonNull
    public Observable<List<Response>> getNetwork() {
        return network;
    }
}
