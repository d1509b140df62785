/*
 * Holds, as an immutable value, the settings for showing a live-station carousel, with defaults
 * that describe a blank state.
 */
package com.wd.mobile.frames.frames.stations.model

import com.news.screens.models.Image
import com.news.screens.models.base.AccessibilityItem
import com.wd.mobile.core.data.theatermetadata.model.CarouselItem

/**
 * Every property has a default, so a call with no arguments yields a state whose isEmpty is true,
 * and copy can change single fields.
 */
data class ListenLiveViewState(
    val defaultFrameIndex: Int = 0,
    val isStationCarouselVisible: Boolean = false,
    val isInfiniteScrollEnabled: Boolean = false,
    val isSettingsIconVisible: Boolean = false,
    val stations: List<CarouselItem> = emptyList(),
    val settingsIcon: Image? = null,
    val accessibilityConfig: List<AccessibilityItem> = emptyList()
) {
    /**
     * True only when every property still equals its default; a state that differs only by
     * defaultFrameIndex = 2 is not empty. It is recomputed on each read.
     */
    val isEmpty: Boolean
        get() = defaultFrameIndex == 0 &&
                !isStationCarouselVisible &&
                !isInfiniteScrollEnabled &&
                !isSettingsIconVisible &&
                stations.isEmpty() &&
                settingsIcon == null &&
                accessibilityConfig.isEmpty()
}
