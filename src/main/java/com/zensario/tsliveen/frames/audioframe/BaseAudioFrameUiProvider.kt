/*
 * Base for this app's audio frame UI providers. initProvider stores the frame's root view, and the
 * getters here derive a height from it or build fresh constraint params on each read.
 */
package com.zensario.tsliveen.frames.audioframe

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.wd.mobile.frames.R
import com.wd.mobile.frames.frames.minibar.AudioFrameUiProvider

abstract class BaseAudioFrameUiProvider : AudioFrameUiProvider {
    /**
     * Set only by initProvider; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var itemView: View

    override fun initProvider(itemView: View) {
        this.itemView = itemView
    }

    /**
     * getDimension returns pixels as a float and toInt truncates, so 72.6 becomes 72.
     */
    override val minibarHeight: Int get() = itemView.resources.getDimension(com.zensario.tsliveen.R.dimen.mini_bar_default).toInt()

    override val fullScreenLayoutParams get() = ConstraintLayout.LayoutParams(
        ConstraintLayout.LayoutParams.WRAP_CONTENT,
        ConstraintLayout.LayoutParams.WRAP_CONTENT
    ).apply {
        leftToLeft = R.id.minibar_exo_player
        rightToRight = R.id.minibar_exo_player
    }

    override val collapseScreenLayoutParams get() = ConstraintLayout.LayoutParams(
        ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT
    ).apply {
        topToTop = R.id.playback_controller
    }

    override fun unbind() {
        // Delegates to the interface's default unbind, and itemView is left as it was.
        super<AudioFrameUiProvider>.unbind()
    }
}
