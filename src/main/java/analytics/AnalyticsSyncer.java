package analytics;

import android.content.Context;

import api.FrameworkHelper;
import api.ProcessJob;

import app.prefs.PrefsRepository;

import sync.tasks.AnalyticsSyncTask;

/** Uploads the stored API error records when the service can be called. */
public final class AnalyticsSyncer {
    public final Context context;
    public final PrefsRepository prefs;

    public AnalyticsSyncer(Context context, PrefsRepository prefs) {
        this.context = context;
        this.prefs = prefs;
    }

    public boolean sync() {
        if (prefs.getFrameworkData() == null || !FrameworkHelper.isLockDownExpired(context, prefs)) {
            return false;
        }
        return new AnalyticsSyncTask(new ProcessJob(context, prefs)).call();
    }
}
