package inappmessaging

/**
 * Firebase In-App Messaging as the app drives it: messages on or off (from the app metadata's
 * feature flag) and a trigger per screen.
 */
interface InAppMessagingHandler {
    fun enableMessages(enabled: Boolean)
    fun triggerEvent(eventName: String)
}
