/*
 * Shows the push notification settings screen and keeps the push state in step with the switch.
 * onCreate injects the fields first, because every later step reads them. onResume checks whether
 * the system allows notifications for the app. It shows either the switch or a prompt with a
 * button that opens system settings. Both onViewCreated and onResume pass the saved preference to
 * pushRepository. Switch changes go to OneSignal, pushRepository and analytics through the view
 * model.
 */
package com.zensario.tsliveen.ui.pushnotifications

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.onesignal.OneSignal
import com.zensario.tsliveen.R
import com.zensario.tsliveen.databinding.FragmentPushNotificationsBinding
import com.zensario.tsliveen.pushnotifications.PushRepository
import com.zensario.tsliveen.ui.utils.getAppComponent
import com.zensario.tsliveen.ui.utils.getViewModel
import com.zensario.tsliveen.ui.utils.viewBinding
import com.wd.mobile.core.data.accessibility.disableAutoContentDescription
import com.wd.mobile.core.data.accessibility.setSwitchViewContentDescription
import com.wd.mobile.core.domain.common.AnalyticsAction
import com.wd.mobile.core.domain.sharepreference.repository.UserPreferencesRepository
import javax.inject.Inject

class PushNotificationsFragment : Fragment(R.layout.fragment_push_notifications) {
    private val binding by viewBinding(FragmentPushNotificationsBinding::bind)

    @Inject
    lateinit var pushRepository: PushRepository

    @Inject
    lateinit var userPreferencesRepository: UserPreferencesRepository

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val pushNotificationsViewModel by getViewModel(PushNotificationsViewModel::class.java) { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must finish before onViewCreated and onResume read pushRepository,
        // userPreferencesRepository or the factory-backed view model.
        getAppComponent()?.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // The result is null when the fragment has no context, for example when it is detached.
        // Then neither "== false" nor "== true" matches, so the settings prompt and the switch are
        // both hidden.
        val notificationsEnabled = context?.let { NotificationManagerCompat.from(it).areNotificationsEnabled() }
        binding.apply {
            btnSettingsOff.isVisible = notificationsEnabled == false
            tvSettingsOff.isVisible = notificationsEnabled == false
            swNotificationToggle.isVisible = notificationsEnabled == true
        }
        // This runs on every resume, including the return from the system settings screen, so
        // pushRepository gets the saved preference again each time.
        pushRepository.userNotificationEnabled(userPreferencesRepository.pushNotificationEnabled)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pushNotificationsViewModel.trackPage()
        pushRepository.userNotificationEnabled(userPreferencesRepository.pushNotificationEnabled)

        binding.apply {
            toolbar.setNavigationOnClickListener {
                // The back stack is popped only when the clicked view is an AppCompatImageButton.
                // A click on any other view in the toolbar does nothing.
                if (it is AppCompatImageButton) {
                    findNavController().popBackStack()
                }
            }
            swNotificationToggle.apply {
                // The initial state is set before the listener is attached, so restoring the saved
                // value does not call OneSignal or send an analytics action.
                isChecked = userPreferencesRepository.pushNotificationEnabled
                setSwitchViewContentDescription(
                    getString(R.string.push_notifications_toggle_on_content_description),
                    getString(R.string.push_notifications_toggle_off_content_description),
                )
                setOnCheckedChangeListener { _, isChecked ->
                    OneSignal.disablePush(!isChecked)
                    pushRepository.userNotificationEnabled(isChecked)
                    // Analytics get ON or OFF to match the new checked state.
                    if (isChecked) {
                        pushNotificationsViewModel.trackAction(AnalyticsAction.ON)
                    } else {
                        pushNotificationsViewModel.trackAction(AnalyticsAction.OFF)
                    }
                }
            }
            btnSettingsOff.setOnClickListener {
                goToSystemSettings()
            }
            // The button gets a fixed spoken label from this string instead of one generated from
            // its visible content.
            btnSettingsOff.disableAutoContentDescription(getString(R.string.push_notifications_go_to_phone_settings_content_description))
        }
    }

    private fun goToSystemSettings() {
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The package is sent under both the literal "app_package"/"app_uid" keys and
        // Settings.EXTRA_APP_PACKAGE. The settings screen can use whichever pair it reads. If
        // there is no context, these extras are null.
        intent.putExtra("app_package", context?.packageName)
        intent.putExtra("app_uid", context?.applicationInfo?.uid)
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context?.packageName)
        // The BUTTON action is tracked before the activity starts, so it is recorded even if the
        // launch throws.
        pushNotificationsViewModel.trackAction(AnalyticsAction.BUTTON)
        startActivity(intent)
    }
}
