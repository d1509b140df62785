package com.sylavel.newskit.ui.video

import com.google.android.exoplayer2.Player

/**
 * A [Player.Listener] whose callbacks all do nothing, for subclasses to override the ones they need.
 */
open class ExoPlayerEventListener : Player.Listener
