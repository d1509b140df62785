package com.wd.mobile.player.adwizz

/** Plays and pauses the ad-decorated live stream that is on air. */
interface AdStreamController {
    fun play(url: String)
    fun pause()
}
