// Stand-in for the Sourcepoint consent SDK (com.sourcepoint.cmplibrary:cmplibrary 7.x, not served):
// only the members the app calls. The user'\''s stored consent per campaign.
package com.sourcepoint.cmplibrary.model.exposed

class SPConsents(val gdpr: GdprCampaign? = null, val usNat: UsNatCampaign? = null)

class GdprCampaign(val consent: GdprConsent)

class GdprConsent(val grants: Map<String, GDPRPurposeGrants>)

class GDPRPurposeGrants(val granted: Boolean)

class UsNatCampaign(val consent: UsNatConsent)

class UsNatConsent(val statuses: UsNatStatuses)

class UsNatStatuses(val consentedToAll: Boolean?)
