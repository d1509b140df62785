/*
 * Reports the audience ids this device belongs to, but only once a client hash has been stored;
 * without one, the task returns false before collecting anything. The collected audiences form a
 * map whose keys are sent as the ids, and its values are dropped. The request is enqueued
 * asynchronously and true means only that it was queued. LinkedAudiencesCallback receives an empty
 * result holder and the request URL.
 */
package sync.tasks;

import api.LinkedAudiencesCallback;
import api.AudiencesResultHolder;
import api.ProcessJob;

import com.norrilor.serendipity.internal.servicelayer.retrofit.request.RequestAudiences;
import com.norrilor.serendipity.internal.servicelayer.serialisable.audience.RetrofitAudience;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.Callable;

import retrofit2.Call;

import util.ListUtils;
import util.StringUtils;

import audience.AudienceCollector;

import api.ServiceClientProvider;

public final class AudienceSyncTask implements Callable<Boolean> {
    public final ProcessJob mState;

    public AudienceSyncTask(ProcessJob state) {
        mState = state;
    }

    @Override
    public Boolean call() {
        String clientHash = mState.prefs.preferences.getString("CLIENT_HASH", "");
        if (!StringUtils.isNotEmpty(clientHash)){
            return false;
        }
        AudienceCollector audienceGrabber = new AudienceCollector(mState.context, mState.prefs);
        Map audiences = audienceGrabber.collectAudiences();
        // Keys 2050 and 9999 are removed before the ids are taken, so a map holding only those two
        // keys yields an empty list and a false result.
        audiences.remove("2050");
        audiences.remove("9999");
        ArrayList audienceIds = new ArrayList<>(audiences.keySet());
        audienceIds.size();
        if (ListUtils.isNotEmpty(audienceIds)){
            // The platform tag is the package name with a suffix added; for example,
            // com.example.app becomes com.example.app-android.
            RequestAudiences requestAudiences = new RequestAudiences(mState.frameworkData.getClientId(),
                    mState.frameworkData.getFrameworkId(),
                    clientHash,
                    mState.context.getPackageName() + "-android",
                    new RetrofitAudience(audienceIds));
            AudiencesResultHolder audiencesHolder = new AudiencesResultHolder();
            Call call = ServiceClientProvider.get(mState.prefs).service.sendAudiences(mState.frameworkData.getAuthenticationToken(), requestAudiences);
            String url = call.request().url().toString();
            new Gson().toJson(requestAudiences);
            call.enqueue(new LinkedAudiencesCallback(mState, audiencesHolder, url));
            return true;
        }
        return false;
    }
}
