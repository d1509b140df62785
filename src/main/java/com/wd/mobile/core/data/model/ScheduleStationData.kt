/*
 * Bundles schedule display resources: two drawable IDs, a color resource ID, a casting placeholder
 * URI and a minibar station string.
 */
package com.wd.mobile.core.data.model

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

data class ScheduleStationData(
    @DrawableRes val miniBarPlaceholder: Int,
    @DrawableRes val fspPlaceholder: Int,
    @ColorRes val backgroundColor: Int,
    val castingPlaceHolderUri: String,
    val minibarStation: String
)
