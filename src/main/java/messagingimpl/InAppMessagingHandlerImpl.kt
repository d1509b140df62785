package messagingimpl

import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.wd.mobile.core.domain.crashlytics.usecase.CrashlyticsTrackingUseCase
import inappmessaging.InAppMessagingHandler

class InAppMessagingHandlerImpl(
    private val firebaseInAppMessaging: FirebaseInAppMessaging,
    private val crashlyticsTrackingUseCase: CrashlyticsTrackingUseCase
) : InAppMessagingHandler {

    override fun enableMessages(enabled: Boolean) {
        firebaseInAppMessaging.setMessagesSuppressed(!enabled)
    }

    override fun triggerEvent(eventName: String) {
        try {
            firebaseInAppMessaging.triggerEvent(eventName)
        } catch (e: Exception) {
            crashlyticsTrackingUseCase.recordException(e)
        }
    }
}
