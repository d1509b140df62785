package tasks;

import android.content.Context;

import api.FrameworkHelper;

import app.prefs.PrefsRepository;

/** Sends the app's new cloud messaging token to the service layer. */
public final class CloudTokenRunnable implements Runnable {
    public final Context context;
    public final PrefsRepository prefs;

    public CloudTokenRunnable(Context context, PrefsRepository prefs) {
        this.context = context;
        this.prefs = prefs;
    }

    @Override
    public void run() {
        FrameworkHelper.sendCloudToken(context, prefs);
    }
}
