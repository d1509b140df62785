/*
 * Converts nullable theater-metadata DTOs into domain entities and fills missing objects and many
 * nullable fields with fixed defaults, so each mapper returns a non-null result. Lists are mapped
 * element by element and become empty when the source list is null. A null date style becomes a
 * default built from empty strings, a text size of -1, and the zero-valued indicator and margins
 * helpers. Nested indicator and margin DTOs are declared non-null, so their private converters
 * have no fallbacks.
 */
package com.wd.mobile.core.data.theatermetadata.mapper

import android.graphics.drawable.GradientDrawable
import com.wd.mobile.core.data.theatermetadata.model.DateDto
import com.wd.mobile.core.data.theatermetadata.model.DateIndicatorDto
import com.wd.mobile.core.data.theatermetadata.model.DateMarginsDto
import com.wd.mobile.core.data.theatermetadata.model.DateStyleDto
import com.wd.mobile.core.data.theatermetadata.model.ImageDto
import com.wd.mobile.core.data.theatermetadata.model.TabContentDto
import com.wd.mobile.core.domain.theatermetadata.entity.DateContent
import com.wd.mobile.core.domain.theatermetadata.entity.DateIndicator
import com.wd.mobile.core.domain.theatermetadata.entity.DateStyle
import com.wd.mobile.core.domain.theatermetadata.entity.Gradient
import com.wd.mobile.core.domain.theatermetadata.entity.ImageEntity
import com.wd.mobile.core.domain.theatermetadata.entity.Margins
import com.wd.mobile.core.domain.theatermetadata.entity.TabContent
import com.wd.mobile.core.domain.theatermetadata.entity.toGradient

/**
 * A null receiver gives an empty list. Text, screenId and accessibilityConfig pass through
 * unchanged, while both images go through mapToImageEntity, so a null image becomes the
 * placeholder ImageEntity.
 */
fun Iterable<TabContentDto>?.mapToTabContent(): List<TabContent> {
    return this?.map { tabContentDto ->
        with(tabContentDto) {
            TabContent(
                text = text,
                nonHighlightImage = nonHighlightImage.mapToImageEntity(),
                image = image.mapToImageEntity(),
                screenId = screenId,
                accessibilityConfig = accessibilityConfig,
            )
        }
    }.orEmpty()
}

/**
 * Each nullable string becomes an empty string and null analytics becomes a new empty HashMap, so
 * a DateDto whose fields are all null still yields one DateContent.
 */
fun Iterable<DateDto>?.mapToDateContent(): List<DateContent> =
    this?.map { dateDto ->
        with(dateDto) {
            DateContent(
                title = title.orEmpty(),
                description = description.orEmpty(),
                date = date.orEmpty(),
                dateId = dateId.orEmpty(),
                analytics = analytics ?: hashMapOf(),
            )
        }
    } ?: emptyList()

/**
 * -1 marks a missing textSize in both branches. For example, a DTO with a null textSize gets -1
 * but keeps its own indicator and margins, while a null DTO also gets the zeroed indicator and
 * margins.
 */
fun DateStyleDto?.mapToDatesStyle(): DateStyle =
    this?.let {
        DateStyle(
            it.titleColorSelected.orEmpty(),
            it.titleColorDefault.orEmpty(),
            it.backgroundColor.orEmpty(),
            it.fontSelected.orEmpty(),
            it.fontDefault.orEmpty(),
            it.textSize ?: -1,
            it.indicator.toDateIndicator(),
            it.margins.toMargins(),
        )
    } ?: DateStyle(
        "",
        "",
        "",
        "",
        "",
        -1,
        emptyDateIndicator(),
        emptyMargins(),
    )

/**
 * Used only when the whole DateStyleDto is null; a present DTO always supplies its own indicator.
 */
private fun emptyDateIndicator() =
    DateIndicator(
        Gradient(listOf(0, 0), GradientDrawable.Orientation.RIGHT_LEFT),
        0,
        emptyMargins(),
    )

/**
 * Url, width, height and fillMode are copied as they are; only a null ImageDto produces the
 * placeholder with empty strings and zero sizes.
 */
fun ImageDto?.mapToImageEntity(): ImageEntity =
    this?.let {
        ImageEntity(
            it.url,
            it.width,
            it.height,
            it.fillMode,
        )
    } ?: ImageEntity("", 0, 0, "")

private fun emptyMargins() =
    Margins(
        0,
        0,
        0,
        0,
    )

/**
 * The gradient is converted by toGradient, the height is copied, and the nested margins go through
 * toMargins.
 */
private fun DateIndicatorDto.toDateIndicator() =
    DateIndicator(
        this.backgroundGradient.toGradient(),
        this.height,
        this.margins.toMargins(),
    )

/**
 * Arguments are positional in top, right, bottom, left order and must follow the Margins
 * constructor's parameter order, because a swap between values of the same type would still
 * compile.
 */
private fun DateMarginsDto.toMargins() =
    Margins(
        this.top,
        this.right,
        this.bottom,
        this.left,
    )
