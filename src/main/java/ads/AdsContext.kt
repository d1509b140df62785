package ads

import addata.AdData
import analytics.AnalyticsLifecycle
import com.ad.core.macro.MacroContext
import com.obleno.common.AdPlayer

/** What an ad manager tells analytics and macro expansion about its ads. */
interface AdsContext {
    val analyticsLifecycle: AnalyticsLifecycle?
    val ads: List<AdData>
    val adPlayer: AdPlayer?
    val macroContext: MacroContext?
}
