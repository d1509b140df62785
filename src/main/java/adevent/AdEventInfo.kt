package adevent

import addata.AdData
import com.ad.core.adBaseManager.AdEvent.AdEventType

/** An event of an ad break as the ad manager hands it to its listeners; no ad once the break is over. */
data class AdEventInfo(val type: AdEventType, val ad: AdData?)
