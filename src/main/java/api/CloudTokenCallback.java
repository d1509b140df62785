/*
 * Retrofit callback for the cloud messaging token post sent by FrameworkHelper.sendCloudToken.
 * There is no listener here: a successful status ends the call, and an error status is logged and
 * recorded as an APIError labelled "cloud_token". The lock-down expiry is not set on either kind
 * of failure.
 */
package api;

import com.norrilor.serendipity.internal.servicelayer.serialisable.analytics.APIError;
import com.google.gson.Gson;

import app.prefs.PrefsRepository;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import util.ResponseLogger;
import util.TimeUtils;

@SuppressWarnings("unchecked")
public final class CloudTokenCallback implements Callback {
    public final Gson gson;
    public final ProcessJob owner;

    public CloudTokenCallback(ProcessJob owner, Gson gson, String url) {
        this.owner = owner;
        this.gson = gson;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        if (response.isSuccessful()) {
            this.gson.toJson(response.body());
        } else {
            ResponseLogger.log(response);
            // The recorded code is the real HTTP status, for example 401 or 500. The key is the
            // current epoch-seconds time.
            PrefsRepository.saveAdSegment(TimeUtils.toEpochSeconds(System.currentTimeMillis()), this.owner.context, new Gson().toJson(new APIError("cloud_token", response.code(), TimeUtils.toIsoString(System.currentTimeMillis()), 1), APIError.class));
        }
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        throwable.getMessage();

        // With no response available, the fixed code 499 is stored instead of a status.
        PrefsRepository.saveAdSegment(TimeUtils.toEpochSeconds(System.currentTimeMillis()), this.owner.context, new Gson().toJson(new APIError("cloud_token", 499, TimeUtils.toIsoString(System.currentTimeMillis()), 1), APIError.class));
    }
}
