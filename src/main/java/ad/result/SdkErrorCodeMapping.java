/*
 * Precomputes a table from SDKErrorCode ordinals to the switch case numbers 1 to 3, so code can
 * switch on an error code through an array lookup.
 */
package ad.result;

import com.obleno.common.SDKError;

public abstract class SdkErrorCodeMapping {
    // Switch case index for each SDKErrorCode ordinal
    public static final int[] CASE_INDEX_BY_ORDINAL;

    static {
        // The array is sized to the whole enum, so unlisted codes stay 0; each assignment has its
        // own NoSuchFieldError catch, so a missing constant only skips that entry.
        int[] mapping = new int[SDKError.SDKErrorCode.values().length];
        try {
            mapping[SDKError.SDKErrorCode.NO_ADS_OR_ERRORS_IN_VAST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SDKError.SDKErrorCode.NO_ADS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SDKError.SDKErrorCode.REQUEST_CANCELED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        CASE_INDEX_BY_ORDINAL = mapping;
    }
}
