package analytics

/** The analytics lifecycle of an ad manager: its id and the integrator's custom data. */
class AnalyticsLifecycle(val id: String, val customData: CustomData? = null) {
    class CustomData(val params: Map<String, Any>?)
}
