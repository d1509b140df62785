package com.wd.mobile.core.domain.welredor.model

/**
 * ConsentWelredorAcceptedUseCase returns true only when both flags are true.
 */
class WelredorParams(
    val isConsentAccepted: Boolean,
    val isWelredorEnabled: Boolean
)
