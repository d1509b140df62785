package ads

import addata.AdData
import ads.vast.linear.AdInfo
import com.obleno.core.ad.AdServerExtensionFinder

/** One ad with what its ad server told about it (the "AdServer" extension: companion zone, position). */
class AdContext(val ad: AdData) {
    val adInfo: Lazy<AdInfo?> = lazy(AdServerExtensionFinder(this))
}
