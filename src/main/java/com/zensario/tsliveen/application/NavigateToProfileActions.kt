/*
 * Screen action that forwards a tap to the hosting overlay activity's complete-registration
 * handler.
 */
package com.zensario.tsliveen.application

import android.content.Context

import com.news.screens.frames.Frame
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.models.base.Action
import com.zensario.tsliveen.ui.errorscreen.WDMessageOverlayActivity

import java.io.Serializable

class NavigateToProfileActions : Action(), Serializable {

    companion object {
        const val ACTION_TYPE = "navigateToProfileDetails"
    }

    /**
     * Finds the activity through the frame's item view context. The safe cast makes the action do
     * nothing when the frame is hosted by any other activity.
     */
    override fun execute(frameViewHolder: FrameViewHolderRegistry.FrameViewHolder<out Frame<*>>) {
        val context: Context = frameViewHolder.itemView.context

        (context as? WDMessageOverlayActivity)?.onCompleteRegistrationClick()
    }

}
