/*
 * Groups display fallbacks into one immutable value; liveGames may be null, but liveStation may
 * not.
 */
package com.wd.mobile.core.data.model

import android.net.Uri
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

/**
 * Int fields marked DrawableRes hold drawable resource ids, while minibarBackgroundColor holds a
 * packed colour value.
 */
data class Placeholders(
    val showDurationSubtitle: String,
    val castingPlaceHolderUri: Uri,
    val minibarPlaceholderUri: Uri,
    @DrawableRes val presenterPlaceholder: Int,
    @ColorInt val minibarBackgroundColor: Int,
    @DrawableRes val fullScreenRootBackground: Int,
    @DrawableRes val fullScreenDrawableBackground: Int,
    val liveGames: LiveGameStationData?,
    val liveStation: LiveStationData,
)
