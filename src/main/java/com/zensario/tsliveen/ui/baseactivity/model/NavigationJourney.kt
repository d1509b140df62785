/*
 * Models how a screen was reached: either the default route or a deep link that carries its
 * destination and link data.
 */
package com.zensario.tsliveen.ui.baseactivity.model

import com.wd.mobile.core.domain.appmetadata.entity.DeepLinkData
import com.wd.mobile.core.domain.appmetadata.entity.DeepLinkDestinationData

sealed class NavigationJourney {
    object Default : NavigationJourney()
    data class DeepLink(
        val destination: DeepLinkDestinationData,
        val deepLinkData: DeepLinkData
    ) : NavigationJourney()
}
