/*
 * Defines the two kinds of row a live games list can hold: a game with its live flag, formatted
 * date and transport state, or a titled separator.
 */
package com.zensario.tsliveen.ui.livegames.data

import androidx.annotation.StringRes
import com.wd.mobile.core.domain.live_games.LiveGame
import com.wd.mobile.core.model.TransportControls

sealed class LiveGamesAdapterModel {
    data class LiveGameItem(
        val data: LiveGame,
        val isLive: Boolean,
        val formattedDate: String,
        val state: TransportControls,
    ) : LiveGamesAdapterModel()

    data class SeparatorItem(@StringRes val title: Int) : LiveGamesAdapterModel()
}
