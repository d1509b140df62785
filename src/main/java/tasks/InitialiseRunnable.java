package tasks;

import android.content.Context;

import api.FrameworkInitialiser;
import api.ProcessJob;

import app.prefs.PrefsRepository;

import com.norrilor.serendipity.api.initialise.ClientConfiguration;

import initialisation.InitState;

/**
 * First start: registers the device with the service layer, unless the service asked this device
 * to back off (HTTP 418) and that time has not passed yet.
 */
public final class InitialiseRunnable implements Runnable {
    public final PrefsRepository prefs;
    public final Context context;
    public final ClientConfiguration configuration;

    public InitialiseRunnable(PrefsRepository prefs, Context context, ClientConfiguration configuration) {
        this.prefs = prefs;
        this.context = context;
        this.configuration = configuration;
    }

    @Override
    public void run() {
        if (!prefs.isTeapotExpired()) {
            return;
        }
        new FrameworkInitialiser().initialise(context, configuration, new InitState(new ProcessJob(context, prefs)));
    }
}
