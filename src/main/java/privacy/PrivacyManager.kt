package privacy

import consent.ConsentStore

/** The listener's privacy signals for request headers; GPC comes from the SDK's consent store. */
object PrivacyManager {
    val gpcConsent: Boolean get() = ConsentStore.gpcConsent
}
