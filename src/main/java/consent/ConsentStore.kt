package consent

import ccpa.CcpaConfig
import com.obleno.core.privacy.GDPRConsent

/**
 * The SDK's privacy and request settings, read by the ad request builder.
 */
object ConsentStore {
    @Volatile var gdprConsent: GDPRConsent = GDPRConsent.UNKNOWN
    @Volatile var ccpaConfig: CcpaConfig = CcpaConfig()
    @Volatile var gpcConsent: Boolean = false
    @Volatile var gppConsent: String? = null
    @Volatile var playerId: String? = null
    @Volatile var apiFrameworks: String? = null
    @Volatile var omidPartner: String? = null
}
