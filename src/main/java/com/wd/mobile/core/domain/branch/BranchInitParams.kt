/*
 * Groups consent, flag and test-mode switches as three independent booleans.
 */
package com.wd.mobile.core.domain.branch

class BranchInitParams(
    val isConsentAccepted: Boolean,
    val isBranchFlagEnabled: Boolean,
    val testModeEnabled: Boolean
)
