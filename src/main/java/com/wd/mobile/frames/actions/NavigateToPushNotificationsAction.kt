/*
 * Defines a frame action that, when run, asks the tapped frame's router to open the push
 * notification settings theater.
 */
package com.wd.mobile.frames.actions

import com.news.screens.frames.Frame
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.models.base.Action
import java.io.Serializable

class NavigateToPushNotificationsAction : Action(), Serializable {

    companion object {
        const val ACTION_TYPE = "navigation"
        const val PUSH_NOTIFICATION = "push-notifications-settings"
    }

    override fun execute(frameViewHolder: FrameViewHolderRegistry.FrameViewHolder<out Frame<*>>) {
        val context = frameViewHolder.itemView.context
        // If the frame or its router is null, nothing happens; the context comes from the frame's
        // item view.
        frameViewHolder.frame?.router?.goToTheater(context, PUSH_NOTIFICATION, emptyMap(), "navigate-push-notifications", null, null)
    }
}
