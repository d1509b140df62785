/*
 * Converts a schedule request into a ScheduleItem using station, stream URL and placeholder
 * values.
 */
@file:JvmName("ScheduleItemKt")

package com.wd.mobile.core.domain.schedules

import android.net.Uri
import com.wd.mobile.core.data.model.Placeholders
import com.wd.mobile.core.data.schedule.ScheduleItemRequest
import com.wd.mobile.core.util.toLocalDateTime

/**
 * An empty imageUrl falls back to the placeholder minibar URI, and url becomes streamUrl; a
 * whitespace-only imageUrl is still parsed.
 */
fun ScheduleItemRequest.toScheduleItem(
    stationId: String,
    url: String,
    placeholder: Placeholders,
    position: Long?
) = ScheduleItem(
    title,
    description,
    if (imageUrl.isNotEmpty()) Uri.parse(imageUrl)
    else placeholder.minibarPlaceholderUri,
    presenterImageUrl,
    url,
    startTime.toLocalDateTime(),
    endTime.toLocalDateTime(),
    stationId,
    placeholder.presenterPlaceholder,
    placeholder.minibarBackgroundColor,
    position
)
