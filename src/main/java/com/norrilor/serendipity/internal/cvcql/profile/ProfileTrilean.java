package com.norrilor.serendipity.internal.cvcql.profile;

/**
 * Whether the user is in a profile: yes, no, or not known from the data at hand.
 */
public enum ProfileTrilean {
    TRUE,
    FALSE,
    INDETERMINATE
}
