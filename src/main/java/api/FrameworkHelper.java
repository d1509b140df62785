/*
 * Static helpers for the service-layer calls made after start-up: a gate that checks connectivity,
 * the stored lock-down expiry and authentication; a socioeconomic refresh run through ProcessJob;
 * the cloud-token post; and two blocking lookups of socioeconomic codes, one by IP and one by
 * postcode, whose results go into PrefsRepository. Every failure is recorded as a Gson-serialised
 * APIError through PrefsRepository.saveAdSegment, keyed by epoch seconds. Failures with no HTTP
 * response use code 499; error statuses use the real code and also set the lock-down expiry.
 */
package api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import api.ServiceClientProvider;

import com.norrilor.serendipity.internal.servicelayer.ResponsePostcode;
import com.norrilor.serendipity.internal.servicelayer.retrofit.request.RequestServiceLayer;
import com.norrilor.serendipity.internal.servicelayer.retrofit.response.ResponseDefaultSocioeconomic;
import com.norrilor.serendipity.internal.servicelayer.serialisable.analytics.APIError;
import com.norrilor.serendipity.internal.servicelayer.serialisable.framework.FrameworkData;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.Map;

import app.prefs.PrefsRepository;

import retrofit2.Call;
import retrofit2.Response;

import util.DatabaseFiles;
import util.NetworkUtils;
import util.ResponseLogger;
import util.StringUtils;
import util.TimeUtils;

public final class FrameworkHelper {
    public final FrameworkInitialiser initialiser = new FrameworkInitialiser();

    /**
     * Returns true only when the device is online, the stored expiry has passed, and either the
     * current token is valid or a fresh ApiRequests.authenticate call succeeds. Authentication is
     * attempted only when the token is invalid, so a valid token avoids a network round trip.
     */
    public static boolean isLockDownExpired(Context context, PrefsRepository store) {
        if (NetworkUtils.isOnline(context)) {
            // The expiry is compared with System.currentTimeMillis(). The default of 21600 is far
            // below any current millisecond time, so a device that has never stored an expiry
            // always passes this check.
            long expiry = store.preferences.getLong("LOCK_DOWN_EXPIRY", 21600L);
            if (System.currentTimeMillis() >= expiry) {
                if (store.isTokenValid()) {
                    return true;
                } else if (ApiRequests.authenticate(context, store)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Repeats the gate from isLockDownExpired inline so the whole check and the job run happen
     * inside ProcessJob.LOCK, which serialises concurrent refreshes. The job is built before the
     * lock is taken.
     */
    public static void refreshSocioeconomic(Context context, PrefsRepository store) {

        ProcessJob job = new ProcessJob(context, store);

        synchronized (ProcessJob.LOCK) {

            if (NetworkUtils.isOnline(context)) {
                long expiry = store.preferences.getLong("LOCK_DOWN_EXPIRY", 21600L);
                if (System.currentTimeMillis() >= expiry) {
                    if (store.isTokenValid()) {
                        job.run();
                    } else if (ApiRequests.authenticate(context, store)) {
                        // After a successful authentication, the job's frameworkData is replaced
                        // with the store's current copy before running.
                        job.frameworkData = store.getFrameworkData();
                        job.run();
                    }
                }
            }
        }
    }

    /**
     * Runs only when isLockDownExpired passes, so an offline device or a failed authentication
     * sends nothing. An empty string is sent if no token is stored.
     */
    public static void sendCloudToken(Context context, PrefsRepository store) {

        if (isLockDownExpired(context, store)) {

            ProcessJob job = new ProcessJob(context, store);

            RequestServiceLayer requestBody = new RequestServiceLayer(
                    job.frameworkData.getClientId(),
                    job.frameworkData.getFrameworkId(),
                    DatabaseFiles.getDeviceId(context),
                    DatabaseFiles.getInstallId(context),
                    store.getConfigVersion(),
                    store.getConfigRevision(),
                    context.getPackageName()
            );
            requestBody.setTimestamp(TimeUtils.toIsoString(System.currentTimeMillis()));
            requestBody.setCloud_token(store.preferences.getString("CLOUD_MESSAGING_TOKEN", ""));
            requestBody.setCvcql_version("1.8.0");
            requestBody.setChannelType("GCM");

            // The call is enqueued asynchronously, and CloudTokenCallback handles both outcomes.
            // The "core" and "cloud_token" arguments are passed to the post2ServiceLayer service
            // method.
            Call call = ServiceClientProvider.get(store).service.post2ServiceLayer(job.frameworkData.getAuthenticationToken(), requestBody, "core", "cloud_token");
            Gson gson = new Gson();
            gson.toJson(requestBody);
            final String url = call.request().url().toString();

            call.enqueue(new CloudTokenCallback(job, gson, url));
        }
    }

    /**
     * Uses call.execute(), so it blocks the calling thread until the response or an IOException
     * arrives. An IOException records code 499 and returns without touching any stored values.
     */
    public static void fetchDefaultAcorn(Context context, PrefsRepository store) {
        Call<ResponseDefaultSocioeconomic> call = ServiceClientProvider.get(store).service.getDefaultAcorn();

        Response<ResponseDefaultSocioeconomic> response;

        try {
            response = call.execute();
        } catch (IOException exception) {
            PrefsRepository.saveAdSegment(TimeUtils.toEpochSeconds(System.currentTimeMillis()), context, new Gson().toJson(new APIError("default_acorn", 499, TimeUtils.toIsoString(System.currentTimeMillis()), 1), APIError.class));
            return;
        }
        if (response.isSuccessful()) {
            ResponseDefaultSocioeconomic defaultAcorn = response.body();
            new Gson().toJson(defaultAcorn);

            // A null body or an acorn code of -1 counts as no result. In that case the home
            // fallback is set to -2 and the network type, code and district are left unchanged.
            if (null != defaultAcorn && defaultAcorn.getAcornCode() != -1) {
                int ipNetworkType = 0;

                NetworkInfo networkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
                if (null != networkInfo) {
                    // Wi-Fi, Bluetooth and Ethernet map to 2, while mobile and WiMAX map to 10.
                    // Any other type, or no active network, leaves the value at 0.
                    switch (networkInfo.getType()) {
                        case ConnectivityManager.TYPE_WIFI:
                            ipNetworkType = 2;
                            break;
                        case ConnectivityManager.TYPE_WIMAX:
                            ipNetworkType = 10;
                            break;
                        case ConnectivityManager.TYPE_MOBILE:
                            ipNetworkType = 10;
                            break;
                        case ConnectivityManager.TYPE_BLUETOOTH:
                        case ConnectivityManager.TYPE_ETHERNET:
                            ipNetworkType = 2;
                    }
                }

                store.setIpNetworkType(ipNetworkType);
                store.setIpUserAcornCode(defaultAcorn.getAcornCode());

                Map<String, String> geographies = defaultAcorn.getGeographies();
                // The district is stored only when the NUTS3 key exists with a non-null value.
                // Otherwise the previously stored district stays.
                if (geographies.containsKey("NUTS3")) {
                    if (null != geographies.get("NUTS3")) {
                        store.setIpUserDistrict(geographies.get("NUTS3"));
                    }
                }
            } else {
                store.setHomeFallback(-2);
            }
        } else {
            ResponseLogger.log(response);
            store.setLockDownExpiry();
            PrefsRepository.saveAdSegment(TimeUtils.toEpochSeconds(System.currentTimeMillis()), context, new Gson().toJson(new APIError("default_acorn", response.code(), TimeUtils.toIsoString(System.currentTimeMillis()), 1), APIError.class));
        }
    }

    /**
     * The postcode must be non-null. Codes shorter than 4 characters return false with no request.
     * The result is true for any successful HTTP response, even if the postcode is missing from
     * it, and false on an IOException or an error status.
     */
    public static boolean fetchPostcodeAcorn(Context context, PrefsRepository store, String postcode) {
        if (postcode.length() >= 4) {
            FrameworkData frameworkData = store.getFrameworkData();
            // The request sends the postcode minus its last two characters. A 7-character code
            // therefore sends its first 5 characters, and a 4-character code sends 2.
            Call<ResponsePostcode> call = ServiceClientProvider.get(store).service.getAcornFromPostcode(frameworkData.getAuthenticationToken(), frameworkData.getClientId(), postcode.substring(0, (postcode.length() - 2)));

            Response<ResponsePostcode> response;

            try {
                response = call.execute();
            } catch (IOException exception) {
                PrefsRepository.saveAdSegment(TimeUtils.toEpochSeconds(System.currentTimeMillis()), context, new Gson().toJson(new APIError("socioeconomic_postcode", 499, TimeUtils.toIsoString(System.currentTimeMillis()), 1), APIError.class));
                return false;
            }
            if (response.isSuccessful()) {
                ResponsePostcode postcodeResponse = response.body();
                new Gson().toJson(postcodeResponse);

                if (null != postcodeResponse) {
                    Map<String, ResponseDefaultSocioeconomic> postcodes = postcodeResponse.getPostcodes();
                    // The reply map is looked up with the full, untrimmed postcode. If the key is
                    // absent, nothing is stored.
                    if (postcodes.containsKey(postcode)) {
                        ResponseDefaultSocioeconomic socioeconomic = postcodes.get(postcode);
                        if (null != socioeconomic) {
                            store.setUserMetaAcornCode(socioeconomic.getAcornCode());

                            Map<String, String> geographies = socioeconomic.getGeographies();
                            // The district is written only when the value is non-null and
                            // StringUtils.hasText accepts it.
                            if (geographies.containsKey("NUTS3") && null != geographies.get("NUTS3")) {
                                String nuts3 = geographies.get("NUTS3");
                                if (StringUtils.hasText(nuts3)) {
                                    store.setUserMetaDistrict(nuts3);
                                }
                            }
                        } else {
                            store.setHomeFallback(-2);
                        }
                    }
                }

                // A successful status returns true whether or not any code was stored.
                return true;
            } else {
                ResponseLogger.log(response);
                store.setLockDownExpiry();
                PrefsRepository.saveAdSegment(TimeUtils.toEpochSeconds(System.currentTimeMillis()), context, new Gson().toJson(new APIError("socioeconomic_postcode", response.code(), TimeUtils.toIsoString(System.currentTimeMillis()), 1), APIError.class));
            }
        }
        return false;
    }
}
