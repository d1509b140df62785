// Stand-in for the Sourcepoint CMP library (com.sourcepoint.cmplibrary, not served): the consent
// campaigns the app knows.
package com.sourcepoint.cmplibrary.exception

enum class CampaignType {
    GDPR,
    CCPA,
    USNAT,
}
