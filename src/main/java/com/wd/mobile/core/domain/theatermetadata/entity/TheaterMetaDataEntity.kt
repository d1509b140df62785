package com.wd.mobile.core.domain.theatermetadata.entity

import com.news.screens.models.Image
import com.news.screens.models.base.AccessibilityItem
import com.wd.mobile.core.data.theatermetadata.model.CarouselItem

/**
 * A theater's metadata as the screens read it, built by toTheaterMetaDataEntity.
 */
data class TheaterMetaDataEntity(
    val defaultScreenId: String,
    val defaultDateId: Int,
    val tabBarStyle: ScheduleTabsStyle,
    val datesStyle: DateStyle,
    val dates: List<DateContent>,
    val isMinibarVisible: Boolean,
    val isMinibarOverlaying: Boolean,
    val settingsButton: Image,
    val accessibilityConfig: List<AccessibilityItem>,
    val carouselItems: List<CarouselItem> = emptyList(),
    val tabs: List<TabContent> = emptyList(),
    val datePickerType: String? = null,
)
