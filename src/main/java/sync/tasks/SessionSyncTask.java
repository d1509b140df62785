/*
 * Uploads sessions and states together in one request. States are read from the session store
 * under the state lock, while sessions are paired by SessionPairer outside that lock. A request is
 * built if either list has items, and both lists are attached to it, so one of them may be empty;
 * for example, 0 sessions and 3 states still send a request with an empty session list. False is
 * returned only when both lists are empty.
 */
package sync.tasks;

import api.SessionsCallback;
import api.SessionsResultHolder;
import api.ProcessJob;

import com.norrilor.serendipity.internal.servicelayer.retrofit.request.RequestSessions;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import storage.SessionStore;
import storage.SyncLocks;

import retrofit2.Call;

import util.ListUtils;
import util.DatabaseFiles;

import app.sessions.SessionPairer;

import api.ServiceClientProvider;

public final class SessionSyncTask implements Callable<Boolean> {
    public final ProcessJob mState;

    public SessionSyncTask(ProcessJob state) {
        mState = state;
    }

    @Override
    public Boolean call() {
        ArrayList stateList;
        synchronized (SyncLocks.stateLock) {
            stateList = new SessionStore(mState.context).loadStates();
        }
        stateList.size();
        ArrayList sessions = new SessionPairer(mState.context, mState.prefs).getPairedSessions();
        sessions.size();
        if (ListUtils.isNotEmpty(sessions) || ListUtils.isNotEmpty(stateList)) {
            RequestSessions sessionRequest = new RequestSessions(mState.frameworkData.getClientId(),
                    mState.frameworkData.getFrameworkId(),
                    DatabaseFiles.getDeviceId(mState.context),
                    DatabaseFiles.getAppVersion(mState.context),
                    mState.prefs.getConfigVersion(),
                    mState.prefs.getConfigRevision(),
                    mState.context.getPackageName());
            sessionRequest.setSessionList(sessions);
            sessionRequest.setStateList(stateList);
            // The holder keeps both sent lists for SessionsCallback. True means only that the call
            // was queued, and its result arrives later.
            SessionsResultHolder sessionsHolder = new SessionsResultHolder(mState, sessions, stateList);
            Call call = ServiceClientProvider.get(mState.prefs).service.sendSessions(mState.frameworkData.getAuthenticationToken(), sessionRequest);
            String url = call.request().url().toString();
            new Gson().toJson(sessionRequest);
            call.enqueue(new SessionsCallback(mState, sessionsHolder, url));
            return true;
        }
        return false;
    }
}
