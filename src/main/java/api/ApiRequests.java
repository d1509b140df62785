/*
 * Wraps each backend endpoint in a blocking request made on the calling thread with Call.execute,
 * which Android does not allow on the main thread. Each method reads credentials from the
 * session's FrameworkData and gets the service from ServiceClientProvider. A 2xx status returns
 * Pair(true, body), and authenticate instead saves the token and returns true. A network exception
 * or an error status saves an APIError as JSON through PrefsRepository.saveAdSegment and returns
 * Pair(false, null) or false. Only error statuses, not network exceptions, also log the response
 * and call setLockDownExpiry on the session.
 */
package api;

import android.content.Context;
import android.util.Pair;

import app.prefs.PrefsRepository;

import com.norrilor.serendipity.internal.servicelayer.retrofit.request.RequestAuthentication;
import com.norrilor.serendipity.internal.servicelayer.retrofit.response.ResponseAuthentication;
import com.norrilor.serendipity.internal.servicelayer.retrofit.response.ResponseClientPoi;
import com.norrilor.serendipity.internal.servicelayer.retrofit.response.ResponseLinkedAudiences;
import com.norrilor.serendipity.internal.servicelayer.retrofit.response.ResponsePOI;
import com.norrilor.serendipity.internal.servicelayer.retrofit.response.ResponseProfiles;
import com.norrilor.serendipity.internal.servicelayer.retrofit.response.ResponseSocioeconomic;
import com.norrilor.serendipity.internal.servicelayer.retrofit.response.ResponseTcf;
import com.norrilor.serendipity.internal.servicelayer.serialisable.analytics.APIError;
import com.norrilor.serendipity.internal.servicelayer.serialisable.framework.FrameworkData;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import api.ServiceClientProvider;

import retrofit2.Call;

import storage.CounterStore;
import storage.SyncLocks;

import util.ListUtils;
import util.ResponseLogger;
import util.TimeUtils;

public abstract class ApiRequests {
    public static final int UNSET = 0;
    
    /**
     * Returns Pair(false, null) at once for an empty tag list, before any counting or network
     * work. Otherwise it records a "count_poi" event and sends the key and tags with the token,
     * client id and framework id. The Pair is raw, so callers must cast the first item to Boolean
     * and the second to ResponseClientPoi.
     */
    public static Pair fetchClientPoi(Context context, PrefsRepository session, String key, List<String> detectedTags) {
        if (! ListUtils.isNotEmpty(detectedTags)) {
            return new Pair(false, null);
        }

        // The counter entry is written before the request, so a request that later fails still
        // counts. The write is made under SyncLocks.LOCK, the same lock every CounterStore write
        // shown here uses.
        int now = TimeUtils.toEpochSeconds(System.currentTimeMillis());
        synchronized (SyncLocks.LOCK) {
            new CounterStore(context).add("count_poi", now);
        }

        FrameworkData frameworkData = session.getFrameworkData();
        Call<ResponseClientPoi> call = ServiceClientProvider.get(session).service.getClientGeoPoints(frameworkData.getAuthenticationToken(), frameworkData.getClientId(), frameworkData.getFrameworkId(), key, detectedTags);
        retrofit2.Response<ResponseClientPoi> response;

        try {
            // execute blocks until a response arrives or throws IOException; that branch records
            // an error but leaves the lockdown expiry untouched.
            response = call.execute();
        } catch (IOException e) {
            // 499 marks a request that got no response
            PrefsRepository.saveAdSegment(TimeUtils.toEpochSeconds(System.currentTimeMillis()), context, new Gson().toJson(new APIError("client_poi", 499, TimeUtils.toIsoString(System.currentTimeMillis()), 1), APIError.class));
            return new Pair(false, null);
        }

        // isSuccessful is true for any 2xx code, and the body is passed on unchecked, so a
        // response without a body reaches the caller as Pair(true, null).
        if (response.isSuccessful()) {
            ResponseClientPoi body = response.body();
            return new Pair(true, body);
        }

        // Reached for any non-2xx status, for example a 401 or 503: the response is logged,
        // setLockDownExpiry is called, and an APIError with the real status code is saved.
        ResponseLogger.log(response);
        session.setLockDownExpiry();
        PrefsRepository.saveAdSegment(TimeUtils.toEpochSeconds(System.currentTimeMillis()), context, new Gson().toJson(new APIError("client_poi", response.code(), TimeUtils.toIsoString(System.currentTimeMillis()), 1), APIError.class));
        return new Pair(false, null);
    }

    /**
     * Same flow as fetchClientPoi, but records no counter event and sends the codes with the fixed
     * arguments 1 and "acorn" instead of a framework id; errors are saved under "socioeconomic".
     */
    public static Pair fetchSocioeconomicCodes(Context context, PrefsRepository session, ArrayList<String> detectedAcorns) {
        if (!ListUtils.isNotEmpty(detectedAcorns)) {
            return new Pair(false, null);
        }

        FrameworkData frameworkData = session.getFrameworkData();
        Call<ResponseSocioeconomic> call = ServiceClientProvider.get(session).service.getSocioeconomicCodes(frameworkData.getAuthenticationToken(), frameworkData.getClientId(), 1, "acorn", detectedAcorns);
        retrofit2.Response<ResponseSocioeconomic> response;

        try {
            response = call.execute();
        } catch (IOException e) {
            PrefsRepository.saveAdSegment(TimeUtils.toEpochSeconds(System.currentTimeMillis()), context, new Gson().toJson(new APIError("socioeconomic", 499, TimeUtils.toIsoString(System.currentTimeMillis()), 1), APIError.class));
            return new Pair(false, null);
        }

        if (response.isSuccessful()) {
            ResponseSocioeconomic body = response.body();
            return new Pair(true, body);
        }

        ResponseLogger.log(response);
        session.setLockDownExpiry();
        PrefsRepository.saveAdSegment(TimeUtils.toEpochSeconds(System.currentTimeMillis()), context, new Gson().toJson(new APIError("socioeconomic", response.code(), TimeUtils.toIsoString(System.currentTimeMillis()), 1), APIError.class));
        return new Pair(false, null);
    }

    /**
     * Blocking counterpart of the asynchronous authentication step, building the request from the
     * stored client id, framework id and password plus config version, revision and package name.
     * On success the token and expiry are written into the same FrameworkData instance and then
     * persisted, and it returns true. Failures follow the shared error path and return false;
     * unlike AuthenticationCallback, this method adds no "count_auth" event.
     */
    public static boolean authenticate(Context context, PrefsRepository session) {
        FrameworkData fd = session.getFrameworkData();
        RequestAuthentication request = new RequestAuthentication(fd.getClientId(), fd.getFrameworkId(), fd.getPassword(), session.getConfigVersion(), session.getConfigRevision(), context.getPackageName());
        Call<ResponseAuthentication> call = ServiceClientProvider.get(session).service.auth(request);
        retrofit2.Response<ResponseAuthentication> response;

        try {
            response = call.execute();
        } catch (IOException e) {
            PrefsRepository.saveAdSegment(TimeUtils.toEpochSeconds(System.currentTimeMillis()), context, new Gson().toJson(new APIError("authorisation", 499, TimeUtils.toIsoString(System.currentTimeMillis()), 1), APIError.class));
            return false;
        }

        if (response.isSuccessful()) {
            ResponseAuthentication body = response.body();
            fd.setAuthenticationToken(body.getAuthenticationToken());
            fd.setExpiresIn(body.getExpiresIn());
            session.setTokenExpiry(body.getExpiresIn());
            // Persisting after both setters means the stored data already includes the new token
            // and expiry.
            session.setFrameworkData(fd);
            return true;
        }

        ResponseLogger.log(response);
        session.setLockDownExpiry();
        PrefsRepository.saveAdSegment(TimeUtils.toEpochSeconds(System.currentTimeMillis()), context, new Gson().toJson(new APIError("authorisation", response.code(), TimeUtils.toIsoString(System.currentTimeMillis()), 1), APIError.class));
        return false;
    }

    /**
     * Sends only the client id, with no authentication token; failures are saved under "tcf".
     */
    public static Pair fetchTcfDefaults(Context context, PrefsRepository session) {
        FrameworkData frameworkData = session.getFrameworkData();
        Call<ResponseTcf> call = ServiceClientProvider.get(session).service.getTcfDefaults(frameworkData.getClientId());
        retrofit2.Response<ResponseTcf> response;

        try {
            response = call.execute();
        } catch (IOException e) {
            PrefsRepository.saveAdSegment(TimeUtils.toEpochSeconds(System.currentTimeMillis()), context, new Gson().toJson(new APIError("tcf", 499, TimeUtils.toIsoString(System.currentTimeMillis()), 1), APIError.class));
            return new Pair(false, null);
        }

        if (response.isSuccessful()) {
            ResponseTcf body = response.body();
            return new Pair(true, body);
        }

        ResponseLogger.log(response);
        session.setLockDownExpiry();
        PrefsRepository.saveAdSegment(TimeUtils.toEpochSeconds(System.currentTimeMillis()), context, new Gson().toJson(new APIError("tcf", response.code(), TimeUtils.toIsoString(System.currentTimeMillis()), 1), APIError.class));
        return new Pair(false, null);
    }

    /**
     * Sends the tags string and poiArea as given, with no emptiness check and no counting, and
     * uses the shared Pair convention; errors are saved under "linked_audiences".
     */
    public static Pair fetchLinkedAudiences(Context context, PrefsRepository session, String tags, String poiArea) {
        FrameworkData frameworkData = session.getFrameworkData();
        Call<ResponseLinkedAudiences> call = ServiceClientProvider.get(session).service.getLinkedAudiences(frameworkData.getAuthenticationToken(), frameworkData.getClientId(), frameworkData.getFrameworkId(), tags, poiArea);
        retrofit2.Response<ResponseLinkedAudiences> response;

        try {
            response = call.execute();
        } catch (IOException e) {
            PrefsRepository.saveAdSegment(TimeUtils.toEpochSeconds(System.currentTimeMillis()), context, new Gson().toJson(new APIError("linked_audiences", 499, TimeUtils.toIsoString(System.currentTimeMillis()), 1), APIError.class));
            return new Pair(false, null);
        }

        if (response.isSuccessful()) {
            ResponseLinkedAudiences body = response.body();
            return new Pair(true, body);
        }

        ResponseLogger.log(response);
        session.setLockDownExpiry();
        PrefsRepository.saveAdSegment(TimeUtils.toEpochSeconds(System.currentTimeMillis()), context, new Gson().toJson(new APIError("linked_audiences", response.code(), TimeUtils.toIsoString(System.currentTimeMillis()), 1), APIError.class));
        return new Pair(false, null);
    }

    /**
     * Like fetchClientPoi without the key: empty tags short-circuit to Pair(false, null), and
     * otherwise a "count_poi" event is recorded first, so both POI variants add to the same
     * counter; errors are saved under "poi".
     */
    public static Pair fetchGeoPoints(Context context, PrefsRepository session, ArrayList<String> detectedTags) {
        if (!ListUtils.isNotEmpty(detectedTags)) {
            return new Pair(false, null);
        }

        int now = TimeUtils.toEpochSeconds(System.currentTimeMillis());
        synchronized (SyncLocks.LOCK) {
            new CounterStore(context).add("count_poi", now);
        }

        FrameworkData frameworkData = session.getFrameworkData();
        Call<ResponsePOI> call = ServiceClientProvider.get(session).service.getGeoPoints(frameworkData.getAuthenticationToken(), frameworkData.getClientId(), frameworkData.getFrameworkId(), detectedTags);
        retrofit2.Response<ResponsePOI> response;

        try {
            response = call.execute();
        } catch (IOException e) {
            PrefsRepository.saveAdSegment(TimeUtils.toEpochSeconds(System.currentTimeMillis()), context, new Gson().toJson(new APIError("poi", 499, TimeUtils.toIsoString(System.currentTimeMillis()), 1), APIError.class));
            return new Pair(false, null);
        }

        if (response.isSuccessful()) {
            ResponsePOI body = response.body();
            return new Pair(true, body);
        }

        ResponseLogger.log(response);
        session.setLockDownExpiry();
        PrefsRepository.saveAdSegment(TimeUtils.toEpochSeconds(System.currentTimeMillis()), context, new Gson().toJson(new APIError("poi", response.code(), TimeUtils.toIsoString(System.currentTimeMillis()), 1), APIError.class));
        return new Pair(false, null);
    }

    /**
     * Always records a "count_profiles" event, as there is no input to check, then requests
     * profiles with the literal "1.8.0" as the last argument; errors are saved under "profile".
     */
    public static Pair fetchProfiles(Context context, PrefsRepository session) {
        int now = TimeUtils.toEpochSeconds(System.currentTimeMillis());
        synchronized (SyncLocks.LOCK) {
            new CounterStore(context).add("count_profiles", now);
        }

        FrameworkData frameworkData = session.getFrameworkData();
        Call<ResponseProfiles> call = ServiceClientProvider.get(session).service.getProfiles(frameworkData.getAuthenticationToken(), frameworkData.getClientId(), frameworkData.getFrameworkId(),"1.8.0");
        retrofit2.Response<ResponseProfiles> response;

        try {
            response = call.execute();
        } catch (IOException e) {
            PrefsRepository.saveAdSegment(TimeUtils.toEpochSeconds(System.currentTimeMillis()), context, new Gson().toJson(new APIError("profile", 499, TimeUtils.toIsoString(System.currentTimeMillis()), 1), APIError.class));
            return new Pair(false, null);
        }

        if (response.isSuccessful()) {
            ResponseProfiles body = response.body();
            return new Pair(true, body);
        }

        ResponseLogger.log(response);
        session.setLockDownExpiry();
        PrefsRepository.saveAdSegment(TimeUtils.toEpochSeconds(System.currentTimeMillis()), context, new Gson().toJson(new APIError("profile",  response.code(), TimeUtils.toIsoString(System.currentTimeMillis()), 1), APIError.class));
        return new Pair(false, null);
    }
}
