package inappmessages

import com.wd.mobile.core.domain.appmetadata.entity.FeatureConfig
import com.wd.mobile.core.domain.sharepreference.repository.UserPreferencesRepository
import inappmessaging.InAppMessagingHandler
import javax.inject.Inject

/**
 * Triggers the in-app messages campaigned for a screen, named by its theater or screen id.
 */
class ShowInAppMessagesUseCase @Inject constructor(
    private val inAppMessagingHandler: InAppMessagingHandler,
    private val userPreferencesRepository: UserPreferencesRepository,
    private val featureConfig: FeatureConfig
) {
    fun obtain(screenId: String) {
        inAppMessagingHandler.triggerEvent(screenId)
    }
}
