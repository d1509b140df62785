/*
 * Models the listen-live screen's load result as loading, error or loaded, where loaded carries
 * the stations, the carousel items and a position.
 */
package com.zensario.tsliveen.ui.listenlive

import com.wd.mobile.core.data.model.CarouselItem

sealed class ListenLiveState {
    object Loading : ListenLiveState()

    data class Loaded(
        val stations: List<LivePagerUiState>,
        val carouselItems: List<CarouselItem>,
        val position: Int
    ) : ListenLiveState()

    data class Error(val error: Exception) : ListenLiveState()
}
