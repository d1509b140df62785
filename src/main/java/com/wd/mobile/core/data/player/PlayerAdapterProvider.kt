package com.wd.mobile.core.data.player

import com.sylavel.newskit.frame.audio.PlayerAdapter

/**
 * The interface to manage the playerAdapter instance
 */
interface PlayerAdapterProvider {
    /**
     * Callers treat null as meaning no audio service is connected.
     */
    fun getPlayerAdapter(): PlayerAdapter?
    fun savePlayerAdapter(playerAdapter: PlayerAdapter)
}
