/*
 * Holds a linear ad's fields as nullable, mutable properties, with xmlString implementing
 * VerificationData.
 */
package ads.vast.linear

import com.ad.core.adFetcher.model.Tracking

/**
 * Equality and hashCode cover every constructor property, xmlString included, so identical fields
 * with different XML compare unequal.
 */
data class Linear(
    var skipoffset: String? = null,
    var duration: Double? = null,
    var mediaFiles: MediaFiles? = null,
    var adParameters: AdParameters? = null,
    var trackingEvents: MutableList<Tracking>? = null,
    var videoClicks: VideoClicks? = null,
    var icons: MutableList<Icon>? = null,
    override var xmlString: String? = null
): VerificationData
