/*
 * Defines the frame type for a push-notification switch row and the two factories that connect it
 * to the frame system. Factory builds the frame from its parsed params. ViewHolderFactory inflates
 * the switch row layout into a WDPushNotificationsSwitchItemViewHolder. The frame's viewType,
 * Factory's typeKey and ViewHolderFactory's view types all return SWITCH_ITEM_TYPE, and that
 * shared key links the params, the frame and the view holder.
 */
package com.wd.mobile.frames.frames.pushnotifications

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.wd.mobile.frames.R

class WDPushNotificationsSwitchItemFrame(context: Context, params: WDPushNotificationsSwitchItemFrameParams) :
    Frame<WDPushNotificationsSwitchItemFrameParams>(context, params) {
    companion object {
        /**
         * This key must stay the same in all three places that return it, so a frame built by
         * Factory is drawn by a holder from ViewHolderFactory.
         */
        const val SWITCH_ITEM_TYPE = "WDPushNotificationSwitchFrame"
    }

    override val viewType: String get() = SWITCH_ITEM_TYPE

    override fun setFrameTextStyle() {
        // The title is styled here with the frame's text styles; the holder then shows it.
        applyTextStylesToText(params.title, textStyles)
    }

    class Factory : FrameFactory<WDPushNotificationsSwitchItemFrameParams> {
        override fun paramClass(): Class<WDPushNotificationsSwitchItemFrameParams> = WDPushNotificationsSwitchItemFrameParams::class.java

        override fun typeKey(): String = WDPushNotificationsSwitchItemFrame.SWITCH_ITEM_TYPE

        override fun make(context: Context, params: WDPushNotificationsSwitchItemFrameParams): Frame<*> {
            return WDPushNotificationsSwitchItemFrame(context, params)
        }
    }

    class ViewHolderFactory : FrameViewHolderFactory<WDPushNotificationsSwitchItemViewHolder> {
        override fun getViewTypes(): Array<String> = arrayOf(WDPushNotificationsSwitchItemFrame.SWITCH_ITEM_TYPE)

        override fun makeViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup,
            viewTypeId: String
        ): WDPushNotificationsSwitchItemViewHolder {
            // attachToRoot is false because the returned view becomes the holder's item view and
            // is not added to parent here.
            val view = inflater.inflate(R.layout.switch_item_frame, parent, false)
            return WDPushNotificationsSwitchItemViewHolder(view)
        }
    }
}
