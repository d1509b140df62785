/*
 * Turns one OkHttp request into an RxJava Observable that runs the request synchronously on the
 * subscribing thread. It goes through the Firebase Performance wrapper, so the call is also timed.
 * A successful response is emitted followed by completion, and a non-2xx response becomes an
 * OkHttpException error. Because the Observable is cold, each subscription sends the request
 * again.
 */
package com.news.screens.frames.network;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ObservableFromOkHttpRequest {
    /**
     * Shared stateless instance, so callers need not construct one.
     */
    @NonNull
    public final static ObservableFromOkHttpRequest INSTANCE = new ObservableFromOkHttpRequest();

    /**
     * Executes the request on subscription; an unsuccessful response is emitted as an error.
     * @param client client that executes the request
     * @param request request to execute
     */
    @CheckResult
    @NonNull
    @SuppressWarnings("WeakerAccess")
    public Observable<Response> call(@NonNull OkHttpClient client, @NonNull Request request) {
        // Nothing runs until subscription, and each subscriber triggers its own network call.
        return Observable.create(new ObservableOnSubscribe<Response>() {
            @Override
            public void subscribe(final ObservableEmitter<Response> emitter) {
                try {
                    // Blocks until the response headers arrive, and an IOException from the
                    // transport goes to the catch below.
                    Response response = FirebasePerfOkHttpClient.execute(client.newCall(request));
                    // A subscriber that disposed while the call was in flight gets nothing, and
                    // the response is closed so its connection is released.
                    if (!emitter.isDisposed()) {
                        if (response.isSuccessful()) {
                            emitter.onNext(response);
                        } else {
                            emitter.onError(new OkHttpException(response));
                        }
                        // After onError the emitter is already terminated, so this completion only
                        // takes effect on the success path.
                        emitter.onComplete();
                    } else {
                        response.close();
                    }
                } catch (IOException e) {
                    // An IOException after disposal is dropped instead of being delivered.
                    if (!emitter.isDisposed()) {
                        emitter.onError(e);
                    }
                }
            }
        });
    }

}
