package messagingimpl;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.wd.mobile.core.domain.crashlytics.usecase.CrashlyticsTrackingUseCase;

import inappmessaging.InAppMessagingHandler;

/** Suppresses Firebase in-app messages while the flag is off; a failure is reported to Crashlytics. */
public final class InAppMessagingHandlerImpl implements InAppMessagingHandler {
    private final FirebaseInAppMessaging inAppMessaging;
    private final CrashlyticsTrackingUseCase crashlyticsTrackingUseCase;

    public InAppMessagingHandlerImpl(FirebaseInAppMessaging inAppMessaging, CrashlyticsTrackingUseCase crashlyticsTrackingUseCase) {
        this.inAppMessaging = inAppMessaging;
        this.crashlyticsTrackingUseCase = crashlyticsTrackingUseCase;
    }

    @Override
    public void enableMessages(boolean enabled) {
        try {
            inAppMessaging.setMessagesSuppressed(!enabled);
        } catch (RuntimeException e) {
            crashlyticsTrackingUseCase.recordException(e);
        }
    }
}
