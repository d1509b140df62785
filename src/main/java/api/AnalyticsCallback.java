/*
 * Retrofit callback for the analytics upload that turns each outcome into a success or failure
 * signal on the listener. A successful status calls onSuccess only. An error status logs the
 * response, sets the owner's lock-down expiry, calls onFailed and records an APIError with the
 * status code under the label "analytics". Error records are serialised with Gson and passed to
 * PrefsRepository.saveAdSegment, keyed by the current time in epoch seconds.
 */
package api;

import com.norrilor.serendipity.internal.servicelayer.serialisable.analytics.APIError;
import com.google.gson.Gson;

import listener.Listener;

import app.prefs.PrefsRepository;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import util.ResponseLogger;
import util.TimeUtils;

@SuppressWarnings("unchecked")
public final class AnalyticsCallback implements Callback {
    public final Listener listener;
    public final ProcessJob owner;

    public AnalyticsCallback(ProcessJob owner, AnalyticsResultHolder listener, String pageSize) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        if (response.isSuccessful()) {
            new Gson().toJson(response.body());

            this.listener.onSuccess();
        } else {
            ResponseLogger.log(response);
            this.owner.prefs.setLockDownExpiry();

            this.listener.onFailed();
            PrefsRepository.saveAdSegment(TimeUtils.toEpochSeconds(System.currentTimeMillis()), this.owner.context, new Gson().toJson(new APIError("analytics", response.code(), TimeUtils.toIsoString(System.currentTimeMillis()), 1), APIError.class));
        }
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        throwable.getMessage();

        this.listener.onFailed();
        // Transport failures, where no HTTP response exists, record code 499 and leave the
        // lock-down expiry untouched, unlike the error-status branch.
        PrefsRepository.saveAdSegment(TimeUtils.toEpochSeconds(System.currentTimeMillis()), this.owner.context, new Gson().toJson(new APIError("analytics", 499, TimeUtils.toIsoString(System.currentTimeMillis()), 1), APIError.class));
    }
}
