/*
 * Binds one push-notification switch row. It shows the title and tints the switch. On each toggle
 * it turns OneSignal push on or off, stores the choice through PushNotificationsViewModel and, if
 * the frame's analytics are enabled, tracks an action event. In init, injection must run before
 * the view model is fetched, because fetching reads the injected factory. The view model is scoped
 * to the hosting activity, so every switch row in that activity shares one instance.
 */
package com.wd.mobile.frames.frames.pushnotifications

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

import com.onesignal.OneSignal
import com.wd.mobile.core.data.accessibility.AccessibilityType
import com.wd.mobile.core.data.appmetadata.mappers.toAnalyticsEntity
import com.wd.mobile.core.domain.analytics.AnalyticsTrackingUseCase
import com.wd.mobile.core.domain.analytics.entities.TrackingData
import com.wd.mobile.core.domain.sharepreference.repository.UserPreferencesRepository
import com.wd.mobile.frames.R
import com.wd.mobile.frames.application.WDNewsKitApplication
import com.wd.mobile.frames.common.tools.WDFrameViewHolder

import javax.inject.Inject

import kotlinx.coroutines.launch

class WDPushNotificationsSwitchItemViewHolder(itemView: View) :
    WDFrameViewHolder<WDPushNotificationsSwitchItemFrameParams, WDPushNotificationsSwitchItemFrame>(itemView) {

    @Inject
    lateinit var analyticsTrackingUseCase: AnalyticsTrackingUseCase

    @Inject
    lateinit var userPreferencesRepository: UserPreferencesRepository

    private val textView: TextView by lazy { itemView.findViewById(R.id.tv_switch_item) }
    private val switchView: SwitchCompat by lazy { itemView.findViewById(R.id.sw_notifications) }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override val viewToAccessibilityMap = super.viewToAccessibilityMap +
            mapOf(
                AccessibilityType.PUSH_NOTIFICATION_TEXT.propertyName to assignAccessibility(
                    textView
                ),
                AccessibilityType.PUSH_NOTIFICATION_TOGGLE.propertyName to assignAccessibility(
                    switchView
                ),
            )

    private val pushNotificationsViewModel: PushNotificationsViewModel

    init {
        (itemView.context.applicationContext as WDNewsKitApplication).appComponent.inject(this)
        // The item view must be inflated with a FragmentActivity context, or this cast throws
        // ClassCastException.
        pushNotificationsViewModel = ViewModelProvider(
            itemView.context as FragmentActivity,
            viewModelFactory
        ).get(PushNotificationsViewModel::class.java)

        // The switch starts from the stored setting. It is set before any listener exists, so it
        // triggers no OneSignal call and no tracking.
        switchView.isChecked = userPreferencesRepository.pushNotificationEnabled
    }

    override fun bind(frame: WDPushNotificationsSwitchItemFrame) {
        super.bind(frame)

        setQaId(frame)

        frame.params.title?.let { bindTextView(textView, it) }
        frame.params.switchTintColor?.let { setSwitchColor(it) }
        // Setting the listener again on rebind replaces the old one, so only the latest frame's
        // analytics are used.
        switchView.setOnCheckedChangeListener { _, isChecked ->
            OneSignal.disablePush(!isChecked)
            pushNotificationsViewModel.togglePushNotificationsState(isChecked)
            frame.params.metadata?.analytics?.toAnalyticsEntity()?.let { analytics ->
                if (analytics.enabled) {
                    // Example: a navigation name of "menu:push" with the switch turned on becomes
                    // "push:on". A missing name becomes "null:on", because the string template
                    // prints null.
                    launch {
                        // Append the new switch state to the navigation name before tracking
                        analytics.trackingInfo["event_navigation_name"] = "${
                            (analytics.trackingInfo["event_navigation_name"] as String?).run {
                                this?.split(
                                    ":"
                                )?.last()
                            }
                        }:${if (isChecked) "on" else "off"}"
                        analyticsTrackingUseCase.track(
                            TrackingData.Action(analytics.trackingInfo)
                        )
                    }
                }
            }
        }
    }

    private fun setQaId(frame: WDPushNotificationsSwitchItemFrame) {
        // Overwrites any earlier tag on the row view with the frame's qaId, even when that qaId is
        // null.
        itemView.tag = frame.params.qaId
    }


    /**
     * switchColor must be a string that Color.parseColor accepts, such as "#RRGGBB"; any other
     * string throws IllegalArgumentException.
     */
    private fun setSwitchColor(switchColor: String) {
        val disabledColor = itemView.resources.getColor(R.color.gray_light, null)
        val thumbColor = Color.WHITE

        // States are checked in order and the first match wins. The empty set matches every
        // remaining case, which means enabled and unchecked.
        val trackStates = arrayOf(
            intArrayOf(-android.R.attr.state_enabled), // Disabled
            intArrayOf(android.R.attr.state_checked), // Checked
            intArrayOf() // Default state
        )

        // The thumb stays white in every state; only the track colour changes.
        val colorStates = intArrayOf(thumbColor, thumbColor, thumbColor)
        val thumbColorList = ColorStateList(trackStates, colorStates)

        // Only an enabled, checked switch shows switchColor. A disabled switch is gray_light even
        // when checked, because the disabled row matches first.
        val trackColors = intArrayOf(disabledColor, Color.parseColor(switchColor), disabledColor)
        val trackColorList = ColorStateList(trackStates, trackColors)

        switchView.thumbTintList = thumbColorList
        switchView.trackTintList = trackColorList
    }
}
