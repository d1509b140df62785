package tasks;

import android.content.Context;

import api.FrameworkInitialiser;
import api.ProcessJob;

import app.prefs.PrefsRepository;

import com.norrilor.serendipity.api.initialise.ClientConfiguration;
import com.norrilor.serendipity.internal.servicelayer.serialisable.framework.FrameworkData;

import initialisation.InitState;

/**
 * Later starts: runs start-up again with the stored registration, so the token is refreshed and
 * the TCF defaults, location, session tracking and cloud token are set up for this run.
 */
public final class RegisterRunnable implements Runnable {
    public final Context context;
    public final PrefsRepository prefs;

    public RegisterRunnable(Context context, PrefsRepository prefs) {
        this.context = context;
        this.prefs = prefs;
    }

    @Override
    public void run() {
        FrameworkData frameworkData = prefs.getFrameworkData();
        if (frameworkData == null || !prefs.isTeapotExpired()) {
            return;
        }
        ClientConfiguration stored = frameworkData.getClientConfiguration();
        ClientConfiguration configuration = new ClientConfiguration(stored.getClientId(), stored.getClientSecret(), prefs.getClientApi());
        if (stored.getSignature() != null) {
            configuration.setSignature(stored.getSignature());
        }
        new FrameworkInitialiser().initialise(context, configuration, new InitState(new ProcessJob(context, prefs)));
    }
}
