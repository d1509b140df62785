/*
 * Holds one tab's navigation and id strings, its analytics entity and a nullable icon.
 */
package com.zensario.tsliveen.ui.baseactivity.model

import android.graphics.drawable.Drawable

import com.wd.mobile.core.domain.analytics.entities.AnalyticsEntity

data class TabBarUiModel(
    val navigationId: String,
    val id: String,
    val analyticsEntity: AnalyticsEntity,
    val drawable: Drawable?,
)
