package settings

import com.ad.core.companion.AdCompanionResourceType

/** The integrator's ad settings; companions prefer a static image unless set otherwise. */
object AdSdkSettings {
    class CompanionOptions(var preferredResourceType: AdCompanionResourceType = AdCompanionResourceType.IMAGE)
    class Configuration(val companionOptions: CompanionOptions = CompanionOptions())

    var configuration = Configuration()
}
