/*
 * Navigates from the settings screen to the push notification settings screen, using the nav
 * controller found from the frame holder's item view.
 */
package com.zensario.tsliveen.actions

import androidx.navigation.Navigation
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.models.base.Action
import com.zensario.tsliveen.R

class OpenPushNotificationsScreenAction : Action() {

    override fun execute(frameViewHolder: FrameViewHolderRegistry.FrameViewHolder<*>) {
        Navigation.findNavController(frameViewHolder.itemView).navigate(R.id.action_settingsId_to_pushNotificationsId)
    }

    companion object {
        const val ACTION_TYPE = "openPushNotificationsSettings"
    }
}
