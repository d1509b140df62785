/*
 * Two read-only flags; as a plain class, instances compare by identity.
 */
package com.wd.mobile.core.domain.norrilor.model

class NorrilorParams(
    val isConsentAccepted: Boolean,
    val isNorrilorEnabled: Boolean,
)
