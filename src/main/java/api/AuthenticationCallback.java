/*
 * Handles the asynchronous authentication response in the initialisation chain that
 * RegistrationCallback starts. Failure of either kind marks initialisation as AUTHENTICATION_FAIL,
 * adds a "count_auth" event under SyncLocks.LOCK and saves an APIError, with code 499 for a
 * network failure and the real code for an error status. Success stores the token and expiry in
 * the shared FrameworkData and the session. It then enqueues the TCF defaults request, handing the
 * same initialiser, context, session and listener to TcfCallback.
 */
package api;

import android.content.Context;

import app.prefs.PrefsRepository;

import com.norrilor.serendipity.internal.servicelayer.enums.FrameworkInitialisationError;
import com.norrilor.serendipity.internal.servicelayer.retrofit.response.ResponseAuthentication;
import com.norrilor.serendipity.internal.servicelayer.retrofit.response.ResponseTcf;
import com.norrilor.serendipity.internal.servicelayer.serialisable.analytics.APIError;
import com.norrilor.serendipity.internal.servicelayer.serialisable.framework.FrameworkData;
import com.google.gson.Gson;

import initialisation.InitState;

import api.ServiceClientProvider;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import storage.CounterStore;
import storage.SyncLocks;

import util.ResponseLogger;
import util.TimeUtils;

public final class AuthenticationCallback implements Callback {
    /**
     * The listener is not called here; it is only passed on to TcfCallback, while failures go
     * through the static InitState.setFailure.
     */
    public final InitState listener;
    public final PrefsRepository session;
    public final FrameworkData frameworkData;
    public final Context context;
    public final FrameworkInitialiser initializer;

    public AuthenticationCallback(FrameworkInitialiser initializer, long start, Context context, PrefsRepository session,
                                  FrameworkData frameworkData, InitState listener) {
        this.initializer = initializer;
        this.context = context;
        this.session = session;
        this.frameworkData = frameworkData;
        this.listener = listener;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        String message = t.getMessage();

        InitState.setFailure(FrameworkInitialisationError.AUTHENTICATION_FAIL);

        // Count this error for rate limiting purposes
        int now = TimeUtils.toEpochSeconds(System.currentTimeMillis());
        synchronized (SyncLocks.LOCK) {
            new CounterStore(context).add("count_auth", now);
        }

        // store this failure as an ad segment
        PrefsRepository.saveAdSegment(TimeUtils.toEpochSeconds(System.currentTimeMillis()), context, new Gson().toJson(new APIError("authorisation", 499, TimeUtils.toIsoString(System.currentTimeMillis()), 1), APIError.class));
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (!response.isSuccessful()) {

            ResponseLogger.log(response);

            InitState.setFailure(FrameworkInitialisationError.AUTHENTICATION_FAIL);

            // Count this error for rate limiting purposes
            int now = TimeUtils.toEpochSeconds(System.currentTimeMillis());
            synchronized (SyncLocks.LOCK) {
                new CounterStore(context).add("count_auth", now);
            }

            // store this failure as an ad segment
            PrefsRepository.saveAdSegment(TimeUtils.toEpochSeconds(System.currentTimeMillis()), context, new Gson().toJson(new APIError("authorisation", response.code(), TimeUtils.toIsoString(System.currentTimeMillis()), 1), APIError.class));

            return;
        }

        /**
         *
         * Authentication call returned successfully. Attempt to retrieve TCF defaults
         *
         */

        ResponseAuthentication body = (ResponseAuthentication)response.body();

        // frameworkData is the instance RegistrationCallback filled with the framework id and
        // password, so the token joins them before the whole object is persisted below.
        frameworkData.setAuthenticationToken(body.getAuthenticationToken());
        frameworkData.setExpiresIn(body.getExpiresIn());

        session.setTokenExpiry(body.getExpiresIn());
        session.setFrameworkData(frameworkData);

        Call<ResponseTcf> caller = ServiceClientProvider.get(session).service.getTcfDefaults(frameworkData.getClientId());

        // A fresh start time is taken for the TCF request; enqueue returns at once and TcfCallback
        // runs when the response arrives.
        long start = System.nanoTime();
        caller.enqueue(new TcfCallback(initializer, start, context, session, listener));
    }
}
