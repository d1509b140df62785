/*
 * Screen action that opens the privacy manager from the settings screen.
 */
package com.zensario.tsliveen.application

import android.content.Context

import com.news.screens.frames.Frame
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.models.base.Action
import com.zensario.tsliveen.ui.settings.SettingsActivity

import java.io.Serializable

class OpenPrivacyManagerAction: Action(), Serializable {

    companion object {
        const val ACTION_TYPE = "openPrivacyManager"
    }

    /**
     * The frame must be shown inside SettingsActivity: the hard cast throws ClassCastException for
     * any other context, before launchPrivacyManager is reached.
     */
    override fun execute(frameViewHolder: FrameViewHolderRegistry.FrameViewHolder<out Frame<*>>) {
        val context: Context = frameViewHolder.itemView.context
        (context as SettingsActivity).launchPrivacyManager()
    }
}
