package com.zensario.tsliveen.ui.player

import android.net.Uri
import androidx.annotation.DrawableRes
import com.wd.mobile.core.data.model.NowPlayingItem

/**
 * Represents the different visual states of the Full Screen Player.
 */
sealed class FullScreenPlayerUiState {
    /**
     * State representing live radio playback.
     */
    data class Live(
        val presenterImageUrl: Uri?,
        @DrawableRes val presenterPlaceholder: Int,
        val nowPlayingList: List<NowPlayingItem>?,
        @DrawableRes val backgroundGradient: Int,
        @DrawableRes val backgroundImage: Int,
        val showInterval: String,
        val title: String
    ) : FullScreenPlayerUiState()

    /**
     * State representing podcast playback.
     */
    data class Podcast(
        val imageUrl: String,
        @DrawableRes val backgroundGradient: Int,
        val date: String,
        val title: String
    ) : FullScreenPlayerUiState()

    /**
     * State representing catch-up playback.
     */
    data class Catchup(
        val presenterImageUrl: Uri?,
        @DrawableRes val presenterPlaceholder: Int,
        @DrawableRes val backgroundGradient: Int,
        @DrawableRes val backgroundImage: Int,
        val podcastTitle: String,
        val episodeTitle: String
    ) : FullScreenPlayerUiState()

    /** Loading state */
    object Loading : FullScreenPlayerUiState()
}
