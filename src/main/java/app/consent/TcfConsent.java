package app.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Pair;

import api.ApiRequests;
import api.FrameworkHelper;

import app.prefs.PrefsRepository;

import com.norrilor.serendipity.internal.servicelayer.retrofit.response.ResponseTcf;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * Stores TCF defaults and resolves the user's IAB TCF consent.
 */
public final class TcfConsent {

    public final Context context;
    public final PrefsRepository sdkSettings;
    public final SharedPreferences prefs;

    /**
     * prefs is the default shared preferences, where the IABTCF_ keys are read.
     * sdkSettings.preferences holds the cached defaults and the stored personalisation setting.
     */
    public TcfConsent(Context context, PrefsRepository sdkSettings) {
        this.context = context;
        this.sdkSettings = sdkSettings;
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Fetch and cache TCF defaults from the API.
     *
     * @return True if TCF defaults were cached successfully, false otherwise
     */
    public final boolean storeTcf() {
        // Only store TCF defaults once the lock down expired
        if (!FrameworkHelper.isLockDownExpired(context, sdkSettings)) {
            // Returns before any network request, so the cached defaults stay as they are.
            return false;
        }
        // Fetch TCF defaults
        final Pair<Boolean, ResponseTcf> tcfDefaults = ApiRequests.fetchTcfDefaults(context, sdkSettings);
        // A failed request and a successful one with no body both return false, and the defaults
        // cached earlier stay in place. The cache is only overwritten on success.
        if (!tcfDefaults.first) {
            return false;
        }
        final ResponseTcf tcf = tcfDefaults.second;
        if (null == tcf) {
            return false;
        }
        // Cache TCF defaults
        sdkSettings.setTcfDefaults(tcf);
        return true;
    }

    /**
     * Determine if the user has consented personalisation, depending on the compliance mode
     * of the cached TCF defaults.
     */
    public final boolean isPersonalisationGranted() {

        // Get the cached TCF defaults
        final ResponseTcf tcf = new Gson().fromJson(sdkSettings.preferences.getString("TCF_DEFAULTS", null), ResponseTcf.class);
        // The defaults are parsed again on every call, so changes made below to the parsed
        // restrictions never reach the cached JSON. Gson returns null when nothing was cached.
        if (null == tcf) {
            // No TCF defaults cached
            return false;
        }

        // Determine consent based on the compliance mode
        switch (tcf.requiresTcf()) {

            // If no setting was ever stored, personalisation counts as granted.
            case 1:
                // Use the stored ad personalisation setting
                return sdkSettings.preferences.getBoolean("IS_AD_PERSONALISATION_GRANTED", true);

            case 2:
                return false;

            // A missing IABTCF_gdprApplies reads as -1 and is treated as GDPR not applying, so the
            // stored setting decides, with true as its default. A missing policy version means
            // there is no consent string, so consent is denied.
            case 3:
                // Personalisation is only allowed based on end-user IAB consent
                if (prefs.getInt("IABTCF_gdprApplies", -1) != 1) {
                    // GDPR does not apply, use the stored ad personalisation setting
                    return sdkSettings.preferences.getBoolean("IS_AD_PERSONALISATION_GRANTED", true);
                } else if (prefs.getInt("IABTCF_PolicyVersion", -1) == -1) {
                    // Consent string not available
                    return false;
                }

                // Vendor legitimate interest and consent flags at index 1103
                final String legitimateInterests = prefs.getString("IABTCF_VendorLegitimateInterests", "");
                // Only the character '1' at index 1103 counts as set. A string of 1103 characters
                // or fewer, including the empty default, counts as not set.
                final boolean legitimateInterest = (legitimateInterests.length() > 1103 && Character.getNumericValue(legitimateInterests.charAt(1103)) == 1) ? true : false;
                final String vendorConsents = prefs.getString("IABTCF_VendorConsents", "");
                final boolean consent = ((vendorConsents.length() > 1103 && Character.getNumericValue(vendorConsents.charAt(1103)) == 1)) ? true : false;

                // Parse publisher's restrictions from preferences
                final Map<String, Integer> vendorRestrictions = tcf.getVendorRestrictions();
                final Map<String, Integer> publisherRestrictions = new HashMap<>();
                // Each key from IABTCF_PublisherRestrictions1 to 10 gets an entry, and -1 marks
                // one whose string is too short. Character.getNumericValue also returns -1 for a
                // non-digit, so that case is read as unset too.
                for (int i = 1; i < 11; i++) { // Purposes 1 to 10
                    final String publisherRestriction = prefs.getString("IABTCF_PublisherRestrictions" + i, "");
                    if (publisherRestriction.length() > 1103) {
                        final int purposeId = Character.getNumericValue(publisherRestriction.charAt(1103));
                        publisherRestrictions.put(String.valueOf(i), purposeId);
                    } else {
                        publisherRestrictions.put(String.valueOf(i), -1);
                    }
                }
                publisherRestrictions.toString();

                // Publisher restrictions, where set, override vendor restrictions of type 1 and 2
                for (Map.Entry<String, Integer> entry : vendorRestrictions.entrySet()) {
                    // This loop must run before the evaluation loop, because an overridden
                    // restriction is judged by its new value. That value may be 0, which denies,
                    // or a type the evaluation skips. The lookups expect vendor restriction keys
                    // "1" to "10", the keys filled above.
                    switch (entry.getValue()) {
                        case 1:
                            if (publisherRestrictions.get(entry.getKey()) != -1) {
                                entry.setValue(publisherRestrictions.get(entry.getKey()));
                            }
                            break;
                        case 2:
                            if (publisherRestrictions.get(entry.getKey()) != -1) {
                                entry.setValue(publisherRestrictions.get(entry.getKey()));
                            }
                            break;
                    }
                }

                // Iterate between the list of restrictions and determine if consent was granted
                // for each purpose
                for (Map.Entry<String, Integer> entry : vendorRestrictions.entrySet()) {
                    // The first purpose that fails denies consent, and an empty restriction map
                    // grants it. Keys are parsed as purpose numbers, and purpose strings are read
                    // at purposeId - 1, e.g. purpose 3 at index 2.
                    switch (entry.getValue()) {
                        case 0:
                            // Purpose is not allowed
                            return false;
                        case 1:
                            // Allow if vendor and purpose consent are given
                            if (consent) {
                                final int purposeId = Integer.parseInt(entry.getKey());
                                final String purposeConsent = prefs.getString("IABTCF_PurposeConsents", "");
                                if (purposeConsent.length() >= purposeId && Character.getNumericValue(purposeConsent.charAt(purposeId - 1)) == 1) {
                                    break;
                                }
                            }
                            return false;
                        // Purpose legitimate interest is checked before purpose consent. Either
                        // one is enough, once the vendor has consent or legitimate interest.
                        case 2:
                            // Allow if vendor consent or legitimate interest is given, and purpose
                            // legitimate interest or consent is given
                            if (legitimateInterest || consent) {
                                final int purposeId = Integer.parseInt(entry.getKey());
                                final String purposeLegitimateInterest = prefs.getString("IABTCF_PurposeLegitimateInterests", "");
                                if (purposeLegitimateInterest.length() >= purposeId && Character.getNumericValue(purposeLegitimateInterest.charAt(purposeId - 1)) == 1) {
                                    break;
                                }
                                final int consentPurposeId = Integer.parseInt(entry.getKey());
                                final String purposeConsent = prefs.getString("IABTCF_PurposeConsents", "");
                                if (purposeConsent.length() >= consentPurposeId && Character.getNumericValue(purposeConsent.charAt(consentPurposeId - 1)) == 1) {
                                    break;
                                }
                            }
                            return false;
                        default:
                            // Other restriction types are skipped
                            break;
                    }
                }

                // Consent was given for all the restricted purposes
                return true;

            // An unknown compliance mode denies personalisation.
            default:
                return false;
        }
    }
}
