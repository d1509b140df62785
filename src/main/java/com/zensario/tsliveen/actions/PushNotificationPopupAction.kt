/*
 * Requests permission through the PushNotificationsPopupFragment that is the current navigation
 * fragment. The hard cast throws ClassCastException when a different fragment is current.
 */
package com.zensario.tsliveen.actions

import com.news.screens.frames.FrameViewHolderRegistry.FrameViewHolder
import com.news.screens.models.base.Action
import com.zensario.tsliveen.ui.pushnotifications.PushNotificationsPopupFragment
import com.zensario.tsliveen.ui.utils.getCurrentNavFragment

class PushNotificationPopupAction : Action() {

    override fun execute(frameViewHolder: FrameViewHolder<*>) {
        (frameViewHolder.getCurrentNavFragment() as PushNotificationsPopupFragment).requestPermission()
    }

    companion object {
        const val ACTION_TYPE = "push-notifications-popup"
    }
}
