/*
 * Sends a server-side "AppNexusAdImpression" event built from raw ad fields. Creative and tag IDs
 * arrive as strings and are parsed to Int; a parse failure is reported and that field becomes
 * null, so the event is still sent. Ad and slot values are nested into EventProperties, and the
 * page context supplies client info and view id.
 */
package ads.appnexus

import com.welredor.android.ContextualEventTracker
import com.welredor.android.EventProperties
import com.welredor.android.EventType
import app.page.PageContext
import errors.ErrorReporter

class AppNexusImpressionTracker(
    private val contextualEventTracker: ContextualEventTracker,
    private val clientContextProvider: PageContext,
    private val errorReporter: ErrorReporter
) {

    @Suppress("LongParameterList")
    internal fun trackAppNexusAdImpression(
        auctionId: String?,
        buyerMemberId: Int?,
        creativeIdString: String?,
        source: String?,
        type: String?,
        height: Int?,
        tagIdString: String?,
        targeting: List<Pair<String, String>>
    ) {
        // A null string stays null with no report; only a non-numeric string such as "12a" is
        // reported.
        val creativeId = creativeIdString?.let {
            try {
                it.toInt()
            } catch (e: NumberFormatException) {
                errorReporter.report("AppNexusAdImpression creative ID string to Int conversion failed", e)
                null
            }
        }
        // Parsed independently of creativeId, so one failure never nulls the other.
        val tagId = tagIdString?.let {
            try {
                it.toInt()
            } catch (e: NumberFormatException) {
                errorReporter.report("AppNexusAdImpression tag ID string to Int conversion failed", e)
                null
            }
        }

        val eventProperties = EventProperties.from(
            "ad" to EventProperties.from(
                "auction_id" to auctionId,
                "buyer_member_id" to buyerMemberId,
                "creative_id" to creativeId,
                "source" to source,
                "type" to type
            ),
            "slot" to EventProperties.from(
                "height" to height,
                "tag_id" to tagId,
                "targeting" to targeting.map {
                    // Each pair becomes a key/value object in the list's order, so ("pos", "top")
                    // maps to key "pos", value "top".
                    EventProperties.from(
                        "key" to it.first,
                        "value" to it.second
                    )
                }
            )
        )

        // Called on every invocation, even when both IDs failed to parse.
        contextualEventTracker.track(
            "AppNexusAdImpression",
            eventProperties,
            clientContextProvider.clientInfo(),
            clientContextProvider.viewId(),
            EventType.SERVER_SIDE
        )
    }
}
