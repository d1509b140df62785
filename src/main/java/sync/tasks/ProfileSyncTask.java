/*
 * Builds and enqueues one profile upload that bundles three lists: profiles received, actions
 * currently active, and pending actions turned into error entries. Unlike the other sync tasks, it
 * never checks for emptiness before sending, so it posts even when all three lists are empty and
 * always returns true. The request goes through post2ServiceLayer with the segments profile and
 * profile_data. ProfileResultHolder receives the three original lists, so the callback acts on
 * exactly what was reported.
 */
package sync.tasks;

import api.NamedCallback;
import api.ProcessJob;

import com.norrilor.serendipity.internal.cvcql.action.ContainerAction;
import com.norrilor.serendipity.internal.servicelayer.retrofit.request.RequestServiceLayer;
import com.norrilor.serendipity.internal.servicelayer.serialisable.profiles.ProfileData;
import com.norrilor.serendipity.internal.servicelayer.serialisable.profiles.ProfileError;
import com.google.gson.Gson;

import app.prefs.PrefsRepository;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import storage.ProfileStore;
import storage.SyncLocks;

import retrofit2.Call;

import util.ListUtils;
import util.DatabaseFiles;
import util.TimeUtils;

import api.ProfileResultHolder;

import api.ServiceClientProvider;

public final class ProfileSyncTask implements Callable<Boolean> {
    public final ProcessJob mState;

    public ProfileSyncTask(ProcessJob state) {
        mState = state;
    }

    @Override
    public Boolean call() {
        ArrayList receivedProfiles;
        // Only the profile read happens under the profile lock; the two action lists come from
        // PrefsRepository without it.
        synchronized (SyncLocks.profileLock) {
            receivedProfiles = new ProfileStore(mState.context).loadReceivedProfiles();
        }
        ListUtils.isNotEmpty(receivedProfiles);
        receivedProfiles.size();
        ProfileData profileData = new ProfileData();
        profileData.setProfileReceivedList(receivedProfiles);

        ArrayList triggeredActions = PrefsRepository.loadActiveActions(mState.context);
        triggeredActions.size();
        profileData.setProfileActionsList(triggeredActions);

        ArrayList<ContainerAction> errorActions = PrefsRepository.loadPendingActions(mState.context);
        errorActions.size();
        ArrayList<ProfileError> profileErrors = new ArrayList<>();
        // Each pending action becomes a ProfileError made of its id, its error and its error time
        // formatted by TimeUtils. When there are no pending actions, an empty error list is still
        // set.
        if (ListUtils.isNotEmpty(errorActions)) {
            for (ContainerAction errorAction : errorActions) {
                profileErrors.add(new ProfileError(errorAction.getActionId(),
                        errorAction.getActionError(),
                        TimeUtils.formatTimestamp(errorAction.getErrorTimestamp())));
            }
        }
        profileData.setProfileErrorList(profileErrors);

        RequestServiceLayer requestProfiles = new RequestServiceLayer(mState.frameworkData.getClientId(),
                mState.frameworkData.getFrameworkId(),
                DatabaseFiles.getDeviceId(mState.context),
                DatabaseFiles.getAppVersion(mState.context),
                mState.prefs.getConfigVersion(),
                mState.prefs.getConfigRevision(),
                mState.context.getPackageName());
        requestProfiles.setProfileData(profileData);
        // The timestamp is taken when the request is built, not when the queued call runs.
        requestProfiles.setTimestamp(TimeUtils.formatTimestamp(System.currentTimeMillis()));
        // A missing messaging token falls back to an empty string.
        requestProfiles.setCloud_token(mState.prefs.preferences.getString("CLOUD_MESSAGING_TOKEN", ""));
        requestProfiles.setCvcql_version("1.8.0");
        requestProfiles.setChannelType("GCM");

        // The holder gets the raw pending actions, not their ProfileError form, along with the
        // received profiles and active actions.
        ProfileResultHolder profilesHolder = new ProfileResultHolder(mState, receivedProfiles, triggeredActions, errorActions);

        Call call = ServiceClientProvider.get(mState.prefs).service.post2ServiceLayer(mState.frameworkData.getAuthenticationToken(), requestProfiles, "profile", "profile_data");
        Gson gson = new Gson();
        String url = call.request().url().toString();
        gson.toJson(requestProfiles);
        call.enqueue(new NamedCallback(mState, "profile_data", gson, profilesHolder, url));
        return true;
    }
}
