// Stand-in for the Sourcepoint CMP library (com.sourcepoint.cmplibrary, not served): the user's
// consents per campaign, only the fields the app reads.
package com.sourcepoint.cmplibrary.model.exposed

data class SPConsents(
    val gdpr: SPGDPRConsent? = null,
    val usNat: SpUsNatConsent? = null,
)

data class SPGDPRConsent(val consent: GDPRConsent)

data class GDPRConsent(
    val euconsent: String,
    val grants: Map<String, GDPRPurposeGrants>,
)

data class GDPRPurposeGrants(val granted: Boolean)

data class SpUsNatConsent(val consent: UsNatConsent)

data class UsNatConsent(
    val statuses: UsNatStatuses,
    val consentStrings: List<ConsentString>,
)

data class UsNatStatuses(val consentedToAll: Boolean?)

data class ConsentString(val consentString: String)
