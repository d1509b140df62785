/*
 * Immutable value pairing drawable resource IDs with text strings for a live game station.
 */
package com.wd.mobile.core.data.model

import androidx.annotation.DrawableRes

data class LiveGameStationData(
    @DrawableRes val stationDrawable: Int,
    val titleTemplate: String,
    val subtitleTemplate: String,
    @DrawableRes val teamFallbackDrawable: Int,
    val fullScreenPresenterUri: String
)
