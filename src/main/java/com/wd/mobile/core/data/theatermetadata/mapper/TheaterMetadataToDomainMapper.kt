/*
 * Builds a TheaterMetaDataEntity from a possibly null DTO, reading every field through safe calls
 * so that a null DTO yields a fully defaulted entity. The date style and date list go through the
 * mappers in DtoToEntityMapper, and the tab bar colour goes through parseColorOrDefault with white
 * as the fallback.
 */
package com.wd.mobile.core.data.theatermetadata.mapper

import android.graphics.Color
import com.news.screens.models.Image
import com.wd.mobile.core.data.theatermetadata.model.TheaterMetaDataDto
import com.wd.mobile.core.domain.theatermetadata.entity.ScheduleTabsStyle
import com.wd.mobile.core.domain.theatermetadata.entity.TheaterMetaDataEntity
import com.wd.mobile.core.ext.parseColorOrDefault

fun TheaterMetaDataDto?.toTheaterMetaDataEntity(): TheaterMetaDataEntity {
    val defaultScreenId = this?.defaultScreenId.orEmpty()
    // A missing defaultDateId falls back to 0.
    val selectedDateId = this?.defaultDateId ?: 0
    val tabsStyle = ScheduleTabsStyle(
        this?.tabsStyle?.tabBarHeight ?: 0,
        this?.tabsStyle?.tabBarBackgroundColor.parseColorOrDefault(Color.WHITE),
    )
    val datesStyle = this?.datesStyle.mapToDatesStyle()
    val dates = this?.dates.mapToDateContent()
    // The minibar defaults differ: a null minibarSettings gives visible false but overlaying true.
    val isMinibarVisible = this?.minibarSettings?.isMinibarVisible ?: false
    val isMinibarOverlaying = this?.minibarSettings?.isMinibarOverlaying ?: true
    // A missing settings button becomes a default-constructed Image.
    val settingsButton = this?.settingsButton ?: Image()
    val accessibilityConfig = this?.accessibilityConfig ?: emptyList()
    return TheaterMetaDataEntity(
        defaultScreenId = defaultScreenId,
        defaultDateId = selectedDateId,
        tabBarStyle = tabsStyle,
        datesStyle = datesStyle,
        dates = dates,
        isMinibarVisible = isMinibarVisible,
        isMinibarOverlaying = isMinibarOverlaying,
        settingsButton = settingsButton,
        accessibilityConfig = accessibilityConfig,
        carouselItems = this?.carouselViewItems.orEmpty(),
    )
}
