/*
 * Kinds of message overlay, each mapped to an AppScreen for analytics tracking.
 */
package com.zensario.tsliveen.ui.errorscreen

enum class OverlayType {
    IDFA,
    EMAIL_VERIFICATION_ERROR,
    REGISTRATION_ERROR,
    REGISTRATION_COMPLETE_ERROR,
    ALEXA_ERROR,
    ACCOUNT_DELETION,
    NOT_REGISTERED_WITH_SOCIAL_PROVIDER
}
