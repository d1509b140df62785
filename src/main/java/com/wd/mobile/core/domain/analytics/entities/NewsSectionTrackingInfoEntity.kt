/*
 * Carries an aaId, a page name and a page section for analytics.
 */
package com.wd.mobile.core.domain.analytics.entities

data class NewsSectionTrackingInfoEntity(
    val aaId: String,
    val pageName: String,
    val pageSection: String,
)
