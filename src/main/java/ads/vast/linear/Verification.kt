/*
 * Holds one verification entry's script and executable resources, tracking events, parameters,
 * vendor and optional XML text, implementing VerificationData.
 */
package ads.vast.linear

/**
 * Resource and event lists default to null rather than empty, while vendor defaults to an empty
 * string and is never null.
 */
data class Verification @JvmOverloads constructor(
    var javaScriptResources: MutableList<JavaScriptResource>? = null,
    var executableResources: MutableList<ExecutableResource>? = null,
    var trackingEvents: MutableList<TrackingEvent>? = null,
    var verificationParameters: String? = null,
    var vendor: String = "",
    override var xmlString: String? = null
) : VerificationData {
    companion object {
        const val VENDOR_VENDOR: String = "vendor"
    }
}
