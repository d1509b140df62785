/*
 * Builds a flat map of human-readable status strings from stored preferences for debugging.
 * Booleans are rendered with String.valueOf, and the TCF defaults are parsed from stored JSON with
 * Gson. The subscription level comes from the user metadata.
 */
package com.norrilor.serendipity.api.status;

import androidx.annotation.NonNull;

import app.prefs.PrefsRepository;

import com.norrilor.serendipity.internal.servicelayer.retrofit.response.ResponseTcf;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import util.ErrorCodes;
import util.StringUtils;

public class DebugStatus {

    @NonNull
    public Map<String, String> getDebugStatus(@NonNull final PrefsRepository prefsRepository) {


        final Map<String, String> debugMessage = new HashMap<>();

        debugMessage.put("SDK Version", "5.5.1");
        debugMessage.put("SDK Initialised", String.valueOf(prefsRepository.isFrameworkRegistered()));
        debugMessage.put("SDK Enabled", String.valueOf(prefsRepository.isUserConsentGranted()));
        // Reports only whether a token is stored, never the token itself.
        debugMessage.put("Cloud Token Present", String.valueOf(StringUtils.hasText(prefsRepository.preferences.getString("CLOUD_MESSAGING_TOKEN", ""))));
        // An unset flag reports true.
        debugMessage.put("SDK Ad Personalisation", String.valueOf(prefsRepository.preferences.getBoolean("IS_AD_PERSONALISATION_GRANTED", true)));
        debugMessage.put("Subscription Level", getSubscriptionType(prefsRepository));
        // TCF status

        final Gson gson = new Gson();
        // If TCF_DEFAULTS is unset, the null string makes Gson return null, and both TCF entries
        // below report false.
        final ResponseTcf cmpDefaultSettings = gson.fromJson(prefsRepository.preferences.getString("TCF_DEFAULTS", null), ResponseTcf.class);
        if (cmpDefaultSettings != null) {
            debugMessage.put("TCF Resolved", "true");
            // Reports true only when requiresTcf() returns 3; any other value reports false.
            debugMessage.put("TCF Enabled", String.valueOf(cmpDefaultSettings.requiresTcf() == 3));
        } else {
            debugMessage.put("TCF Resolved", "false");
            debugMessage.put("TCF Enabled", "false");
        }

        return debugMessage;
    }

    /**
     * Returns the "subscription" field of the stored user metadata. Both a missing key and a
     * JSONException give "undefined"; for example, {"subscription": "premium"} gives "premium" and
     * {} gives "undefined".
     */
    public String getSubscriptionType(@NonNull final PrefsRepository prefsRepository) {

        final JSONObject metadata = prefsRepository.getUserMetadata();
        if (metadata.has("subscription")) {
            try {
                return metadata.getString("subscription");
            } catch (JSONException ignored) {
                int code = ErrorCodes.code;
                return "undefined";
            }
        }

        return "undefined";
    }
}
