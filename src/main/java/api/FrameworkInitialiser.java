/*
 * Starts the framework in one of three ways, depending on what PrefsRepository already holds. With
 * no stored FrameworkData it builds one from the ClientConfiguration and enqueues a registration.
 * With stored data and an authentication token, it asks for TCF defaults, but only if
 * FrameworkHelper.isLockDownExpired passes, and otherwise marks initialisation failed with
 * TCF_FAIL. With stored data but no token, it enqueues an authentication using the stored
 * credentials. Each asynchronous call gets a callback holding this initialiser, the start time
 * from System.nanoTime(), the context, the store and the InitState, and that callback continues
 * the start-up.
 */
package api;

import android.content.Context;
import android.os.Build;

import api.ServiceClientProvider;

import com.norrilor.serendipity.api.initialise.ClientConfiguration;
import com.norrilor.serendipity.internal.servicelayer.enums.FrameworkInitialisationError;
import com.norrilor.serendipity.internal.servicelayer.retrofit.request.RequestAuthentication;
import com.norrilor.serendipity.internal.servicelayer.retrofit.request.RequestRegistration;
import com.norrilor.serendipity.internal.servicelayer.serialisable.framework.FrameworkData;
import com.google.gson.Gson;

import initialisation.InitState;

import java.io.File;

import app.prefs.PrefsRepository;

import retrofit2.Call;

import storage.DatabaseSetup;
import storage.SyncLocks;

import util.DatabaseFiles;
import util.StringUtils;

public final class FrameworkInitialiser {
    public void initialise(final Context context, ClientConfiguration configuration, InitState initState) {
        synchronized (SyncLocks.DB_COUNTS) {
            File db = context.getDatabasePath(DatabaseSetup.NAME);
            if (db != null) {
                db.exists();
            }
        }

        context.getSharedPreferences(PrefsRepository.PREFS_NAME, Context.MODE_PRIVATE).getBoolean("IS_NEW_INSTALLATION", false);

        final PrefsRepository store = new PrefsRepository(context);
        store.setClientApi(configuration.getClientApi());

        FrameworkData frameworkData = store.getFrameworkData();
        // A null result means nothing is stored yet, so the device is registered first.
        if (null == frameworkData) {
            final FrameworkData d = new FrameworkData(configuration);
            final RequestRegistration requestBody;
            // A null signature is sent as an empty string.
            String signature = d.getClientConfiguration().getSignature();
            requestBody = new RequestRegistration(
                    d.getClientId(),
                    d.getSecret(),
                    DatabaseFiles.getDeviceId(context),
                    DatabaseFiles.getInstallId(context),
                    (null == signature ? "" : signature),
                    "Android",
                    Build.VERSION.RELEASE,
                    Build.MANUFACTURER,
                    Build.MODEL,
                    context.getPackageName()
            );
            new Gson().toJson(requestBody);
            Call call = ServiceClientProvider.get(store).service.register(requestBody);
            // The start time is captured just before enqueueing and passed to the callback.
            final long callRunTime = System.nanoTime();
            call.enqueue(new RegistrationCallback(this, callRunTime, context, store, d, initState));
        } else if (StringUtils.hasText(frameworkData.getAuthenticationToken())) {
            // This check may itself authenticate, through ApiRequests.authenticate, if the stored
            // token is no longer valid.
            final boolean lockDown = FrameworkHelper.isLockDownExpired(context, store);
            if (lockDown) {
                Call tcfcall = ServiceClientProvider.get(store).service.getTcfDefaults(frameworkData.getClientId());
                final long callRunTime = System.nanoTime();
                tcfcall.enqueue(new TcfCallback(this, callRunTime, context, store, initState));
            } else {
                // No request is made here. InitState is set to failed straight away when the
                // device is offline, the expiry has not passed, or authentication fails.
                InitState.setFailure(FrameworkInitialisationError.TCF_FAIL);
            }
        } else {
            RequestAuthentication requestBody = new RequestAuthentication(
                    frameworkData.getClientId(),
                    frameworkData.getFrameworkId(),
                    frameworkData.getPassword(),
                    store.getConfigVersion(),
                    store.getConfigRevision(),
                    context.getPackageName()
            );
            new Gson().toJson(requestBody);
            Call call = ServiceClientProvider.get(store).service.auth(requestBody);
            final long callRunTime = System.nanoTime();
            call.enqueue(new AuthenticationCallback(this, callRunTime, context, store, frameworkData, initState));
        }
    }
}
