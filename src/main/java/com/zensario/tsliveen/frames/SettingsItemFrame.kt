package com.zensario.tsliveen.frames

import android.content.Context
import com.news.screens.frames.Frame

/**
 * A settings row of the theater settings screen, drawn by SettingsItemViewHolder.
 */
class SettingsItemFrame(context: Context, params: SettingsItemFrameParams) : Frame<SettingsItemFrameParams>(context, params) {

    /** What a row does, chosen by its style. */
    interface TSSettingsItemActionListener {
        fun bindPreferencesItem()
        fun bindPushNotifications()
        fun bindPrivacyOptions()
        fun bindSignOutItem()
        fun showItem()
        fun hideItem()
    }

    override val viewType: String
        get() = VIEW_TYPE_SETTINGS_ITEM

    override fun setFrameTextStyle() {
        applyTextStylesToText(params.text, textStyles)
    }

    companion object {
        const val VIEW_TYPE_SETTINGS_ITEM = "Frame.VIEW_TYPE_SETTINGS_ITEM"
    }
}
