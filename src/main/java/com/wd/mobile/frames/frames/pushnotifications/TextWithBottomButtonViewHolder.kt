/*
 * Binds a description text and a button for the text-with-bottom-button frame. A click asks
 * PushNotificationsViewModel to open the notification settings screen. The factory is injected
 * before the view model is fetched, and that view model is scoped to the hosting activity and
 * shared with other holders there.
 */
package com.wd.mobile.frames.frames.pushnotifications

import android.graphics.Color
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.news.screens.frames.FrameViewHolderRegistry
import com.wd.mobile.frames.R
import com.wd.mobile.frames.application.WDNewsKitApplication
import com.wd.mobile.frames.common.tools.applyJsonLayoutParams
import com.wd.mobile.frames.common.tools.setStyles
import javax.inject.Inject

class TextWithBottomButtonViewHolder(itemView: View) :
    FrameViewHolderRegistry.FrameViewHolder<TextWithBottomButtonFrame>(itemView) {

    private val textView: TextView = itemView.findViewById(R.id.tv_description)
    private val button: Button = itemView.findViewById(R.id.btn_go_to_phone_settings)
    private val pushNotificationsViewModel: PushNotificationsViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    init {

        (itemView.context.applicationContext as WDNewsKitApplication).appComponent.inject(this)

        // Needs the context to be a FragmentActivity, and needs injection to have already set
        // viewModelFactory.
        pushNotificationsViewModel =
            ViewModelProvider(
                itemView.context as FragmentActivity,
                viewModelFactory
            ).get(PushNotificationsViewModel::class.java)
    }

    /**
     * The order matters: text is set first, then styles and insets, and an explicit textColor is
     * applied last so it overrides the styled color.
     */
    private fun applyButtonStyling(frame: TextWithBottomButtonFrame) {
        button.text = frame.params.actionButtonText.text
        button.setStyles(frame.params.actionButtonText.textStyle)
        applyJsonLayoutParams(button, frame.params.actionButtonText.textInset, textView.context)
        // Color.parseColor throws IllegalArgumentException if the color string cannot be parsed.
        frame.params.actionButtonText.textStyle?.textColor?.let { button.setTextColor(Color.parseColor(it)) }
    }

    private fun setQaId(frame: TextWithBottomButtonFrame) {
        itemView.tag = frame.params.qaId
    }

    override fun bind(frame: TextWithBottomButtonFrame) {
        super.bind(frame)
        setQaId(frame)
        bindTextView(textView, frame.params.title)
        applyButtonStyling(frame)

        // Each bind replaces the previous click listener on a recycled holder.
        button.setOnClickListener {

            pushNotificationsViewModel.startNotificationsSettingsScreen()
        }
    }
}
