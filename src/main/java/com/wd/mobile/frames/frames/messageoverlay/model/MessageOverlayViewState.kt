package com.wd.mobile.frames.frames.messageoverlay.model

import com.wd.mobile.core.domain.appmetadata.entity.DeepLinkData
import com.wd.mobile.core.domain.appmetadata.entity.DeepLinkDestinationData

/**
 * Default runs the overlay's own action; DeepLink hands the app metadata's deep link on.
 */
sealed class MessageOverlayViewState {
    object Default : MessageOverlayViewState()

    data class DeepLink(
        val deepLinkDestination: DeepLinkDestinationData,
        val deepLinkData: DeepLinkData
    ) : MessageOverlayViewState()
}
