/*
 * Sends a navigation click event through the view model's analytics use case, with the clicked
 * text as the navigation name and click as the browsing method.
 */
package com.zensario.login.presentation

import com.wd.mobile.core.domain.analytics.entities.TrackingData

internal suspend fun AuthenticationViewModel.trackNavigationClick(text: String) {
    val navigationAction: TrackingData = TrackingData.Action(
        hashMapOf(
            "event_navigation_action" to "navigation",
            "event_navigation_name" to text,
            "event_navigation_browsing_method" to "click",
        ),
    )
    analyticsUseCase.track(navigationAction)
}
