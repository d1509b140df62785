/*
 * A general Retrofit callback whose endpoint label is supplied by the caller, so one class can
 * serve any upload. A successful status calls the listener's onSuccess. An error status logs the
 * response, sets the owner's lock-down expiry, calls onFailed and records an APIError carrying the
 * endpoint label and the HTTP code. A transport failure calls onFailed and records code 499 under
 * the same label.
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
public final class NamedCallback implements Callback {
    public final String endpoint;
    public final Gson gson;
    public final Listener listener;
    public final ProcessJob owner;

    public NamedCallback(ProcessJob owner, final String url, Gson gson, Listener listener, String pageId) {
        this.owner = owner;
        // The url argument is kept as the label written into every APIError from this callback.
        this.endpoint = url;
        this.gson = gson;
        this.listener = listener;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        if (response.isSuccessful()) {
            this.gson.toJson(response.body());

            this.listener.onSuccess();
        } else {
            ResponseLogger.log(response);
            this.owner.prefs.setLockDownExpiry();

            this.listener.onFailed();
            // The label comes from the constructor rather than a fixed string, so stored errors
            // show which endpoint failed.
            PrefsRepository.saveAdSegment(TimeUtils.toEpochSeconds(System.currentTimeMillis()), this.owner.context, new Gson().toJson(new APIError(this.endpoint, response.code(), TimeUtils.toIsoString(System.currentTimeMillis()), 1), APIError.class));
        }
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        throwable.getMessage();

        this.listener.onFailed();
        // Code 499 is used here because onFailure gets no HTTP response to read a status from.
        PrefsRepository.saveAdSegment(TimeUtils.toEpochSeconds(System.currentTimeMillis()), this.owner.context, new Gson().toJson(new APIError(this.endpoint, 499, TimeUtils.toIsoString(System.currentTimeMillis()), 1), APIError.class));
    }
}
