/*
 * Uploads stored analytics events. They are loaded from the local store while the analytics lock
 * is held. When any exist, a request is built carrying the client and framework ids, config
 * version and revision, device id, app version and package name, and is then enqueued
 * asynchronously. A true result means only that the call was queued; its outcome reaches
 * AnalyticsCallback later, together with a holder that keeps the state and the exact list that was
 * sent.
 */
package sync.tasks;

import api.AnalyticsCallback;
import api.AnalyticsResultHolder;
import api.ProcessJob;

import com.norrilor.serendipity.internal.servicelayer.retrofit.request.RequestAnalytics;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import storage.AnalyticsStore;
import storage.SyncLocks;

import retrofit2.Call;

import util.ListUtils;
import util.DatabaseFiles;

import api.ServiceClientProvider;

public final class AnalyticsSyncTask implements Callable<Boolean> {
    public final ProcessJob mState;

    public AnalyticsSyncTask(ProcessJob state) {
        mState = state;
    }

    @Override
    public Boolean call() {
        ArrayList analytics;
        // The lock covers only the read, so events stored after this point are not part of this
        // upload.
        synchronized (SyncLocks.analyticsLock) {
            analytics = new AnalyticsStore(mState.context).loadAnalytics();
        }
        if (ListUtils.isNotEmpty(analytics)){
            analytics.size();
            RequestAnalytics requestAnalytics = new RequestAnalytics(mState.frameworkData.getClientId(),
                    mState.frameworkData.getFrameworkId(),
                    analytics,
                    mState.prefs.getConfigVersion(),
                    mState.prefs.getConfigRevision(),
                    DatabaseFiles.getDeviceId(mState.context),
                    DatabaseFiles.getAppVersion(mState.context),
                    mState.context.getPackageName());
            AnalyticsResultHolder analyticsHolder = new AnalyticsResultHolder(mState, analytics);
            Call call = ServiceClientProvider.get(mState.prefs).service.sendFrameworkAnalytics(mState.frameworkData.getAuthenticationToken(), requestAnalytics);
            String url = call.request().url().toString();
            new Gson().toJson(requestAnalytics);
            call.enqueue(new AnalyticsCallback(mState, analyticsHolder, url));
            return true;
        }
        return false;
    }
}
