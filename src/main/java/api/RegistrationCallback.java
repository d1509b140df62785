/*
 * Handles the asynchronous registration response, the first step of the initialisation chain. A
 * network failure reports REGISTER_FAIL and saves an APIError with code 499, and an error status
 * saves the real code and reports TEAPOT for 418, REGISTER_FAIL otherwise. On success the
 * framework id and password from the body are persisted in the FrameworkData and the teapot expiry
 * is reset to 0. An authentication request built from those credentials is then enqueued with an
 * AuthenticationCallback sharing the same FrameworkData. No registration outcome adds a
 * CounterStore event.
 */
package api;

import android.content.Context;

import app.prefs.PrefsRepository;

import com.norrilor.serendipity.internal.servicelayer.enums.FrameworkInitialisationError;
import com.norrilor.serendipity.internal.servicelayer.retrofit.request.RequestAuthentication;
import com.norrilor.serendipity.internal.servicelayer.retrofit.response.ResponseAuthentication;
import com.norrilor.serendipity.internal.servicelayer.retrofit.response.ResponseRegistration;
import com.norrilor.serendipity.internal.servicelayer.serialisable.analytics.APIError;
import com.norrilor.serendipity.internal.servicelayer.serialisable.framework.FrameworkData;
import com.google.gson.Gson;

import java.util.Random;

import initialisation.InitState;

import api.ServiceClientProvider;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import util.ResponseLogger;
import util.TimeUtils;

public final class RegistrationCallback implements Callback {
    public final InitState listener;
    public final PrefsRepository session;
    public final FrameworkData frameworkData;
    public final Context context;
    public final FrameworkInitialiser initializer;

    public RegistrationCallback(FrameworkInitialiser initializer, long start, Context context, PrefsRepository session,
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

        InitState.setFailure(FrameworkInitialisationError.REGISTER_FAIL);

        // store this failure as an ad segment
        PrefsRepository.saveAdSegment(TimeUtils.toEpochSeconds(System.currentTimeMillis()), context, new Gson().toJson(new APIError("registration", 499, TimeUtils.toIsoString(System.currentTimeMillis()), 1), APIError.class));
    }

    @Override
    public void onResponse(Call call, Response response) {

        if (!response.isSuccessful()) {

            ResponseLogger.log(response);

            // store this failure as an ad segment
            PrefsRepository.saveAdSegment(TimeUtils.toEpochSeconds(System.currentTimeMillis()), context, new Gson().toJson(new APIError("registration", response.code(), TimeUtils.toIsoString(System.currentTimeMillis()), 1), APIError.class));

            FrameworkInitialisationError error;
            // Only 418 sets a teapot expiry, so other error codes leave any earlier back-off as it
            // was; for example nextInt returning 500 gives an expiry of 11300.
            if (response.code() == 418) {
                // random back-off between 10800 and 21599
                session.setTeapotExpiry((long) (new Random().nextInt(10800) + 10800));
                error = FrameworkInitialisationError.TEAPOT;
            } else {
                error = FrameworkInitialisationError.REGISTER_FAIL;
            }
            InitState.setFailure(error);
            return;
        }

        /**
         *
         * Registration call returned successfully. Attempt to authenticate to retrieve an authentication token
         *
         */

        ResponseRegistration body = (ResponseRegistration)response.body();

        frameworkData.setFrameworkId(body.getFrameworkID());
        frameworkData.setPassword(body.getFrameworkPassword());

        // The new credentials are saved to the session before the teapot reset and the
        // authentication call, so they are stored even if authentication later fails.
        session.setFrameworkData(frameworkData);
        session.setTeapotExpiry(0);

        // The request uses the id and password just stored, and the same frameworkData object is
        // passed on so AuthenticationCallback can add the token to it.
        RequestAuthentication request = new RequestAuthentication(frameworkData.getClientId(), frameworkData.getFrameworkId(),  frameworkData.getPassword(), session.getConfigVersion(), session.getConfigRevision(), context.getPackageName());
        Call<ResponseAuthentication> caller = ServiceClientProvider.get(session).service.auth(request);

        long start = System.nanoTime();
        caller.enqueue(new AuthenticationCallback(initializer, start, context, session, frameworkData, listener));
    }
}
