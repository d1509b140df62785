/*
 * Reads app metadata and hands its in-app messaging feature flag to the messaging handler.
 */
package com.wd.mobile.marketing.domain.inappmessaging.usecase

import com.wd.mobile.core.domain.appmetadata.usecase.GetAppMetaDataUseCase
import inappmessaging.InAppMessagingHandler

import javax.inject.Inject

class EnableInAppMessagingUseCase @Inject constructor (
    val inAppMessagingHandler: InAppMessagingHandler,
    val appMetaDataUseCase: GetAppMetaDataUseCase
) {
    suspend fun obtain () {
        // Suspends until metadata arrives; if this throws, enableMessages is never called.
        val appMetaData = appMetaDataUseCase.obtain()
        val inAppMessaging = appMetaData.featureFlags.inAppMessaging
        inAppMessagingHandler.enableMessages(inAppMessaging)
    }
}
