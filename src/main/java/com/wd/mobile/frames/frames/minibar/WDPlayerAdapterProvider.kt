/*
 * Keeps the most recently saved PlayerAdapter in memory for later callers; get returns null until
 * the first save, and each save replaces the previous adapter.
 */
package com.wd.mobile.frames.frames.minibar

import com.sylavel.newskit.frame.audio.PlayerAdapter
import com.wd.mobile.core.data.player.PlayerAdapterProvider

class WDPlayerAdapterProvider : PlayerAdapterProvider {

    private var playerAdapter: PlayerAdapter? = null

    override fun getPlayerAdapter(): PlayerAdapter? {
        return playerAdapter
    }

    override fun savePlayerAdapter(playerAdapter: PlayerAdapter) {
        this.playerAdapter = playerAdapter
    }
}
