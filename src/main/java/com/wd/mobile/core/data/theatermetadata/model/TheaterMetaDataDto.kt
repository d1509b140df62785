/*
 * Extends CollectionTheaterMetadata with theater settings: default screen and date ids, tab and
 * date styles, dates, frame ids, catch-up popup, minibar, carousel items, settings button,
 * analytics and accessibility.
 */
package com.wd.mobile.core.data.theatermetadata.model

import com.news.screens.models.Image
import com.news.screens.models.base.AccessibilityItem
import com.sylavel.newskit.data.screens.newskit.metadata.CollectionTheaterMetadata
import com.wd.mobile.core.data.analytics.model.AnalyticsDto

/**
 * collectionTheaterMetadata is a plain constructor parameter handed to the superclass constructor,
 * not a property of this class.
 */
class TheaterMetaDataDto(
    val defaultScreenId: String?,
    val defaultDateId: Int?,
    val tabsStyle: TabsStyleDto?,
    val datesStyle: DateStyleDto?,
    val dates: List<DateDto>?,
    val frameIds: List<String>?,
    val catchUpPopup: CatchUpPopupDto?,
    val minibarSettings: MinibarSettings?,
    val carouselViewItems: List<CarouselItemSK>,
    val settingsButton: Image,
    val analytics: List<AnalyticsDto>?,
    val accessibilityConfig: List<AccessibilityItem>,
    collectionTheaterMetadata: CollectionTheaterMetadata,
) : CollectionTheaterMetadata(collectionTheaterMetadata)
