/*
 * Enumerates ad macros, each tied to a bracketed token in rawValue, and computes a value for each
 * one from an optional MacroContext. contextGeneratedValue prefers the value in the context.
 * Otherwise it falls back to a fixed default, the user agent helpers on Companion, the application
 * package name from sdk.ApplicationContextHolder, or OmidSettings. Macros it has no case for yield
 * null.
 */
package com.obleno.core.macro;

import android.content.Context;

import com.ad.core.adFetcher.model.Ad;
import com.ad.core.macro.MacroContext;
import com.ad.core.macro.ServerSide;
import com.ad.core.macro.VASTVersion;
import com.obleno.common.Utils;

import macrotype.MacroTypeCompanion;

import java.util.Date;

public enum MacroType {
    TIMESTAMP("[TIMESTAMP]"),
    CACHE_BUSTING("[CACHEBUSTING]"),
    CONTENT_PLAYHEAD("[CONTENTPLAYHEAD]"),
    MEDIA_PLAYHEAD("[MEDIAPLAYHEAD]"),
    BREAK_POSITION("[BREAKPOSITION]"),
    BLOCKED_AD_CATEGORIES("[BLOCKEDADCATEGORIES]"),
    AD_CATEGORIES("[ADCATEGORIES]"),
    AD_COUNT("[ADCOUNT]"),
    TRANSACTION_ID("[TRANSACTIONID]"),
    PLACEMENT_TYPE("[PLACEMENTTYPE]"),
    AD_TYPE("[ADTYPE]"),
    UNIVERSAL_AD_ID("[UNIVERSALADID]"),
    BREAKMAXDURATION("[BREAKMAXDURATION]"),
    BREAKMINDURATION("[BREAKMINDURATION]"),
    BREAKMAXADS("[BREAKMAXADS]"),
    BREAKMINADLENGTH("[BREAKMINADLENGTH]"),
    BREAKMAXADLENGTH("[BREAKMAXADLENGTH]"),
    IFA("[IFA]"),
    IFA_TYPE("[IFATYPE]"),
    CLIENT_UA("[CLIENTUA]"),
    SERVER_UA("[SERVERUA]"),
    DEVICE_UA("[DEVICEUA]"),
    SERVER_SIDE("[SERVERSIDE]"),
    DEVICE_IP("[DEVICEIP]"),
    LAT_LONG("[LATLONG]"),
    DOMAIN("[DOMAIN]"),
    PAGE_URL("[PAGEURL]"),
    APP_BUNDLE("[APPBUNDLE]"),
    STORE_ID("[STOREID]"),
    VAST_VERSIONS("[VASTVERSIONS]"),
    API_FRAMEWORKS("[APIFRAMEWORKS]"),
    EXTENSIONS("[EXTENSIONS]"),
    VERIFICATION_VENDORS("[VERIFICATIONVENDORS]"),
    OMID_PARTNER("[OMIDPARTNER]"),
    MEDIA_MIME("[MEDIAMIME]"),
    PLAYER_CAPABILITIES("[PLAYERCAPABILITIES]"),
    CLICK_TYPE("[CLICKTYPE]"),
    PLAYER_STATE("[PLAYERSTATE]"),
    INVENTORY_STATE("[INVENTORYSTATE]"),
    PLAYER_SIZE("[PLAYERSIZE]"),
    AD_PLAYHEAD("[ADPLAYHEAD]"),
    ASSET_URI("[ASSETURI]"),
    CONTENT_ID("[CONTENTID]"),
    CONTENT_URI("[CONTENTURI]"),
    POD_SEQUENCE("[PODSEQUENCE]"),
    AD_SERVING_ID("[ADSERVINGID]"),
    CLICK_POS("[CLICKPOS]"),
    ERROR_CODE("[ERRORCODE]"),
    REASON("[REASON]"),
    LIMIT_AD_TRACKING("[LIMITADTRACKING]"),
    REGULATIONS("[REGULATIONS]"),
    GDPR_CONSENT("[GDPRCONSENT]");
    
    /**
     * Supplies the client and device user agent fallbacks used when the context has none.
     */
    public static final MacroTypeCompanion Companion = new MacroTypeCompanion();
    /**
     * Bracketed token for the macro, for example "[TIMESTAMP]" for TIMESTAMP, set once in the
     * constructor.
     */
    public final String rawValue;

    /**
     * The context may be null, and the type of the result varies by macro: Date, Integer, String,
     * enum constants, or whatever the context returns.
     */
    public final Object contextGeneratedValue(MacroContext macroContext) {
        Object clientUA;
        // Tracking counts as limited unless the context says otherwise
        boolean limitAdTracking = true;
        // Only an explicit false from the context clears the flag; a null context or a null value
        // keeps tracking limited, and both IFA and LIMIT_AD_TRACKING read the flag.
        if (macroContext != null) {
            Boolean isTrackingLimited = macroContext.getLimitAdTracking();
            if (isTrackingLimited != null) {
                limitAdTracking = isTrackingLimited.booleanValue();
            }
        }
        switch (this) {
            case TIMESTAMP:
                Object timestamp = macroContext == null ? null : macroContext.getTimestamp();
                // With no context timestamp a new Date for the current moment is returned, so
                // repeated calls give different values.
                return timestamp != null ? timestamp : new Date();
            case CACHE_BUSTING:
                Integer num = macroContext == null ? null : macroContext.getCacheBusting();
                // The fallback is computed again on every call that lacks a context value, so it
                // is not remembered between calls.
                return num != null ? num : Integer.valueOf(Utils.INSTANCE.random8Digits());
            case CONTENT_PLAYHEAD:
                if (macroContext == null) {
                    return null;
                }
                return macroContext.getContentPlayHead();
            case MEDIA_PLAYHEAD:
                if (macroContext == null) {
                    return null;
                }
                return macroContext.getMediaPlayHead();
            case BREAK_POSITION:
                if (macroContext != null && macroContext.getBreakPosition() != null) {
                    return macroContext.getBreakPosition();
                }
                sdk.ApplicationContextHolder.INSTANCE.getIntegratorContext();
                return null;
            case BLOCKED_AD_CATEGORIES:
                // Missing categories give an empty string rather than null, unlike the playhead
                // and count cases, which return null.
                return (macroContext == null || macroContext.getBlockedAdCategories() == null) ? "" : macroContext.getBlockedAdCategories();
            case AD_COUNT:
                if (macroContext == null) {
                    return null;
                }
                return macroContext.getAdCount();
            case TRANSACTION_ID:
                if (macroContext == null) {
                    return null;
                }
                return macroContext.getTransactionId();
            case AD_TYPE:
                if (macroContext != null && macroContext.getAdType() != null) {
                    return macroContext.getAdType();
                }
                sdk.ApplicationContextHolder.INSTANCE.getIntegratorContext();
                // Without an ad type from the context the result defaults to Ad.AdType.AUDIO.
                return Ad.AdType.AUDIO;
            case IFA:
                // A limited flag wins over any id in the context. Example: a null context gives
                // "-2"; limitAdTracking false with no ifa gives "-1"; false with an ifa returns
                // that ifa.
                if (limitAdTracking) {
                    return "-2";
                }
                return (macroContext == null || macroContext.getIfa() == null) ? "-1" : macroContext.getIfa();
            case IFA_TYPE:
                // Defaults to the string "aaid" when the context gives no type.
                return (macroContext == null || macroContext.getIfaType() == null) ? "aaid" : macroContext.getIfaType();
            case CLIENT_UA:
                if (macroContext == null || macroContext.getClientUA() == null) {
                    MacroTypeCompanion companion = Companion;
                    sdk.ApplicationContextHolder.INSTANCE.getIntegratorContext();
                    // Companion.getClientUA is called with null when the context has no client
                    // user agent.
                    clientUA = companion.getClientUA(null);
                } else {
                    clientUA = macroContext.getClientUA();
                }
                return clientUA;
            case DEVICE_UA:
                // Falls back to Companion.getDeviceUA() when the context has none.
                return (macroContext == null || macroContext.getDeviceUA() == null) ? Companion.getDeviceUA() : macroContext.getDeviceUA();
            case SERVER_SIDE:
                // Defaults to ServerSide.CLIENT_WITHOUT_SERVER_INTERMEDIARY when the context has
                // none.
                return (macroContext == null || macroContext.getServerSide() == null) ? ServerSide.CLIENT_WITHOUT_SERVER_INTERMEDIARY : macroContext.getServerSide();
            case APP_BUNDLE:
                if (macroContext != null && macroContext.getAppBundle() != null) {
                    return macroContext.getAppBundle();
                }
                // Falls back to the application package name, or to null when
                // ApplicationContextHolder returns no application context.
                Context appBundleContext = sdk.ApplicationContextHolder.INSTANCE.getApplicationContext();
                if (appBundleContext == null) {
                    return null;
                }
                return appBundleContext.getPackageName();
            case STORE_ID:
                if (macroContext != null && macroContext.getStoreId() != null) {
                    return macroContext.getStoreId();
                }
                // Uses the same package-name fallback as APP_BUNDLE, so both macros give the same
                // value when the context sets neither.
                Context storeIdContext = sdk.ApplicationContextHolder.INSTANCE.getApplicationContext();
                if (storeIdContext == null) {
                    return null;
                }
                return storeIdContext.getPackageName();
            case VAST_VERSIONS:
                // Falls back to VASTVersion.Companion.supported().
                return (macroContext == null || macroContext.getVastVersions() == null) ? VASTVersion.Companion.supported() : macroContext.getVastVersions();
            // API_FRAMEWORKS and OMID_PARTNER ignore the context and always read
            // OmidSettings.INSTANCE.
            case API_FRAMEWORKS:
                return omid.OmidSettings.INSTANCE.getApiFrameworks();
            case OMID_PARTNER:
                return omid.OmidSettings.INSTANCE.getOmidPartner();
            // PLAYER_CAPABILITIES and PLAYER_STATE turn a missing value into an empty string.
            case PLAYER_CAPABILITIES:
                return (macroContext == null || macroContext.getPlayerCapabilities() == null) ? "" : macroContext.getPlayerCapabilities();
            case PLAYER_STATE:
                return (macroContext == null || macroContext.getPlayerState() == null) ? "" : macroContext.getPlayerState();
            case AD_PLAYHEAD:
                if (macroContext == null) {
                    return null;
                }
                return macroContext.getAdPlayHead();
            case ASSET_URI:
                if (macroContext == null) {
                    return null;
                }
                return macroContext.getAssetUri();
            case AD_SERVING_ID:
                if (macroContext == null) {
                    return null;
                }
                return macroContext.getAdServingId();
            case ERROR_CODE:
                if (macroContext == null) {
                    return null;
                }
                return macroContext.getErrorCode();
            case LIMIT_AD_TRACKING:
                // Returns the string "1" or "0", not a Boolean, following the flag computed above.
                return limitAdTracking ? "1" : "0";
            // Macros without a case, such as AD_CATEGORIES, DEVICE_IP or GDPR_CONSENT, always give
            // null, whatever the context holds.
            default:
                return null;
        }
    }

    public final String getRawValue() {
        return this.rawValue;
    }

    MacroType(String str) {
        this.rawValue = str;
    }
}
