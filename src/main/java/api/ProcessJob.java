package api;

import android.content.Context;
import android.util.Pair;

import app.prefs.PrefsRepository;

import com.google.gson.Gson;
import com.norrilor.serendipity.internal.servicelayer.retrofit.response.ResponseSocioeconomic;
import com.norrilor.serendipity.internal.servicelayer.serialisable.framework.FrameworkData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import sync.tasks.AnalyticsSyncTask;
import sync.tasks.AudienceSyncTask;
import sync.tasks.JourneySyncTask;
import sync.tasks.ProfileSyncTask;
import sync.tasks.SessionSyncTask;
import sync.tasks.StateCallTask;

/**
 * One upload pass shared by its tasks: the context, the settings and the framework data (ids and
 * token) the requests are made with.
 */
public final class ProcessJob {
    /** Lets one pass run at a time. */
    public static final Object LOCK = new Object();

    public final Context context;
    public final PrefsRepository prefs;
    public FrameworkData frameworkData;

    public ProcessJob(Context context, PrefsRepository prefs) {
        this.context = context;
        this.prefs = prefs;
        this.frameworkData = prefs.getFrameworkData();
    }

    /** Runs the uploads (analytics, audiences, journeys, profiles, sessions) and the code refresh together. */
    public void run() {
        if (frameworkData == null) {
            return;
        }
        List<Callable<Boolean>> tasks = new ArrayList<>();
        tasks.add(new AnalyticsSyncTask(this));
        tasks.add(new AudienceSyncTask(this));
        tasks.add(new JourneySyncTask(this));
        tasks.add(new ProfileSyncTask(this));
        tasks.add(new SessionSyncTask(this));
        tasks.add(new StateCallTask(this));
        ExecutorService executor = Executors.newFixedThreadPool(tasks.size());
        try {
            executor.invokeAll(tasks, 90, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            executor.shutdown();
        }
    }

    /** Refreshes the descriptions of the user's acorn codes; true when the service answered. */
    public Boolean sync() {
        ArrayList<String> codes = new ArrayList<>();
        for (String key : new String[]{"IP_USER_ACORN_CODE", "USER_META_ACORN_CODE"}) {
            if (prefs.preferences.contains(key)) {
                codes.add(String.valueOf(prefs.preferences.getInt(key, -1)));
            }
        }
        Pair<Boolean, ResponseSocioeconomic> result = ApiRequests.fetchSocioeconomicCodes(context, prefs, codes);
        if (result.first && result.second != null) {
            prefs.preferences.edit().putString("SOCIOECONOMIC_CODES", new Gson().toJson(result.second.getCodes())).apply();
        }
        return result.first;
    }
}
