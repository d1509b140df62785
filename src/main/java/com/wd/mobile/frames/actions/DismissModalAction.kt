/*
 * An action that routes a frame to a theater and then finishes the hosting activity.
 */
package com.wd.mobile.frames.actions

import android.app.Activity

import com.news.screens.frames.Frame
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.models.base.Action
import com.wd.mobile.frames.common.NavigationType

import java.io.Serializable

// TODO: add try-catch
class DismissModalAction: Action(), Serializable {

    companion object {
        const val ACTION_TYPE = "dismiss"
    }

    /**
     * Opens the listen-live theater, then closes the activity.
     */
    override fun execute(frameViewHolder: FrameViewHolderRegistry.FrameViewHolder<out Frame<*>>) {
        val context = frameViewHolder.itemView.context
        // With no frame or no router, the chain stops and no theater opens. The next line still
        // finishes the activity if the context is one.
        frameViewHolder.frame?.router?.goToTheater(context, "listen-live", emptyMap(), NavigationType.NAVIGATION_TYPE_LISTEN_LIVE, null, null)
        (context as? Activity)?.finish()
    }
}
