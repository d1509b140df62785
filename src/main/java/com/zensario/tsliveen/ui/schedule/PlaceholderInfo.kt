/*
 * Groups the drawable and color resource ids for placeholder images and background, plus an
 * integer placeholderUri value.
 */
package com.zensario.tsliveen.ui.schedule

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

data class PlaceholderInfo(@DrawableRes val miniBarPlaceholder: Int,
                           @DrawableRes val fspPlaceholder: Int,
                           @ColorRes val backgroundColor: Int,
                           val placeholderUri: Int)
