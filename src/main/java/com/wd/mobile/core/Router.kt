package com.wd.mobile.core

/**
 * Lets core code ask for the fullscreen player through an implementation it is given.
 */
interface Router {
    fun expandFullscreenPlayer()
}
