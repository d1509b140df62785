/*
 * Fills, once during class initialization, an int table that turns a VASTErrorCode ordinal into a
 * fixed case number from 1 to 38. Callers read CASE_INDEX_BY_ORDINAL[code.ordinal()] and branch on
 * that number, so they do not depend on the enum's declaration order. Each assignment sits in its
 * own try block, so a constant the loaded enum lacks is skipped rather than aborting
 * initialization.
 */
package vast;

import com.obleno.common.macro.VASTErrorCode;

// Maps VASTErrorCode ordinals to the case indices of a switch over the enum.
public abstract class VastErrorCodeMappings {
    /**
     * Holds one slot per enum constant. A slot left at 0 matches no case number, so a switch on it
     * takes its default branch. This covers any constant not assigned below.
     */
    public static final int[] CASE_INDEX_BY_ORDINAL;

    static {
        // The length comes from the enum loaded at run time, so every ordinal of that enum is a
        // valid index, even if the enum has more constants than are listed here.
        int[] mapping = new int[VASTErrorCode.values().length];
        try {
            // If the loaded enum does not declare this constant, resolving it throws
            // NoSuchFieldError. The empty catch leaves the slot at 0 and moves on to the next
            // entry.
            mapping[VASTErrorCode.XML_PARSING_ERROR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            // Case numbers follow this listing, not the ordinals. For example, if
            // SCHEME_VALIDATION_ERROR had ordinal 7, slot 7 would hold 2.
            mapping[VASTErrorCode.SCHEME_VALIDATION_ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VASTErrorCode.RESPONSE_NOT_SUPPORTED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VASTErrorCode.TRAFFICKING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VASTErrorCode.DIFFERENT_LINEARITY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VASTErrorCode.DIFFERENT_DURATION.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VASTErrorCode.DIFFERENT_SIZE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VASTErrorCode.AD_CATEGORY_NOT_PROVIDED.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VASTErrorCode.INLINE_CATEGORY_VIOLATION.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VASTErrorCode.AD_BREAK_SHORTENED.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VASTErrorCode.GENERAL_WRAPPER.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VASTErrorCode.TIMEOUT_IN_WRAPPER.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VASTErrorCode.LIMIT_IN_WRAPPER.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VASTErrorCode.NO_VAST_RESPONSE_AFTER_WRAPPER.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VASTErrorCode.INLINE_WITH_NO_AD.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VASTErrorCode.GENERAL_LINEAR_ERROR.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VASTErrorCode.FILE_NOT_FOUND.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VASTErrorCode.TIMEOUT_OF_MEDIA_FILE.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VASTErrorCode.MEDIA_FILE_NOT_SUPPORTED.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VASTErrorCode.MEDIA_FILE_DISPLAY.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VASTErrorCode.NO_MEZZANINE.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VASTErrorCode.MEZZANINE_NOT_DOWNLOADED.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VASTErrorCode.CONDITIONAL_AD_REJECTED.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VASTErrorCode.INTERACTIVE_UNIT_NOT_EXECUTED.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VASTErrorCode.VERIFICATION_NOT_EXECUTED.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VASTErrorCode.MEZZANINE_NOT_MATCHING.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VASTErrorCode.GENERAL_NON_LINEAR_ERROR.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VASTErrorCode.NON_LINEAR_CREATIVE_DIMENSIONS_TOO_LARGE.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VASTErrorCode.UNABLE_TO_FETCH_NON_LINEAR_RESOURCE.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VASTErrorCode.UNABLE_TO_FIND_SUPPORTED_NON_LINEAR_RESOURCE.ordinal()] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VASTErrorCode.GENERAL_COMPANION_ADS_ERROR.ordinal()] = 31;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VASTErrorCode.COMPANION_BAD_DIMENSIONS.ordinal()] = 32;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VASTErrorCode.COMPANION_DISPLAY.ordinal()] = 33;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VASTErrorCode.UNABLE_TO_FETCH_COMPANION.ordinal()] = 34;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VASTErrorCode.COMPANION_NOT_FOUND.ordinal()] = 35;
        } catch (NoSuchFieldError e) {}
        try {
            // Numbering stays consecutive across the whole list, so each listed constant gets its
            // own case number and no two share one.
            mapping[VASTErrorCode.UNDEFINED.ordinal()] = 36;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VASTErrorCode.GENERAL_VPAID.ordinal()] = 37;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VASTErrorCode.GENERAL_INTERACTIVE_CREATIVE_FILE.ordinal()] = 38;
        } catch (NoSuchFieldError e) {}
        // The field is assigned only after every slot is filled, and class initialization makes
        // the finished table visible to other threads.
        CASE_INDEX_BY_ORDINAL = mapping;
    }
}
