/*
 * Shows a prompt asking the user to turn on push notifications, and closes it by popping the
 * navigation back stack. The accept button records an analytics event. On Android 13 and later it
 * then asks for the notification permission and records the answer before closing. On older
 * versions it closes straight away. The dismiss button records a skip event and closes. Injection
 * in onCreate must run before the view model is first read, because the view model is built by the
 * injected factory.
 */
package com.zensario.tsliveen.ui.pushnotifications

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.zensario.tsliveen.R
import com.zensario.tsliveen.databinding.FragmentPushNotificationsPopupBinding
import com.zensario.tsliveen.ui.utils.appComponent
import com.zensario.tsliveen.ui.utils.viewBinding
import com.wd.mobile.core.domain.common.AnalyticsAction
import com.wd.mobile.core.ext.setDebouncedClickListener
import javax.inject.Inject
import kotlinx.coroutines.launch

class PushNotificationsPopupFragment : Fragment(R.layout.fragment_push_notifications_popup) {

    private val binding by viewBinding(FragmentPushNotificationsPopupBinding::bind)

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * The factory lambda runs lazily on first access, so reading the view model before
     * appComponent injection would hit an uninitialized lateinit.
     */
    internal val pushNotificationsPopupViewModel by viewModels<PushNotificationsPopupViewModel> { factory }

    /**
     * Registered during construction, since result launchers must be registered before the
     * fragment is created; the callback runs once the system dialog closes, then tracks "allow" or
     * "dontAllow" and leaves.
     */
    private val requestPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            lifecycleScope.launch {
                pushNotificationsPopupViewModel.trackPermissionValue(if (isGranted) "allow" else "dontAllow")
                findNavController().popBackStack()
            }
        }

    override fun onCreate(
        savedInstanceState: Bundle?,
    ) {
        super.onCreate(savedInstanceState)
        appComponent?.inject(this)
        disableSystemBack()
    }

    // The popup can only be left through its own buttons.
    private fun disableSystemBack() {
        // The empty callback is bound to this fragment's lifecycle, so back presses are swallowed
        // only while the popup is started and stop being swallowed once it is destroyed.
        requireActivity().onBackPressedDispatcher
            .addCallback(this) { }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Runs each time the view is created, so a recreated view records the page again.
        pushNotificationsPopupViewModel.trackPage()
        binding.acceptPushActionButton.setAccessibilityAction(getString(R.string.turn_on_notifications))
        binding.acceptPushActionButton.setDebouncedClickListener {
            lifecycleScope.launch {
                pushNotificationsPopupViewModel.trackAnalytics(AnalyticsAction.BUTTON)
                // Called only after trackAnalytics returns in the same coroutine, so the BUTTON
                // event is recorded before any permission result is tracked.
                requestPermission()
            }
        }

        val text = getString(R.string.not_right_now)
        val spannableString = SpannableString(text)

        // Applying underline to the text
        spannableString.setSpan(
            UnderlineSpan(),
            0,
            spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )

        binding.dismissPushActionButton.apply {
            this.text =
                spannableString

            setDebouncedClickListener {
                lifecycleScope.launch {
                    pushNotificationsPopupViewModel.trackAnalytics(AnalyticsAction.SKIP)
                    findNavController().popBackStack()
                }
            }
            setAccessibilityAction(getString(R.string.not_right_now_accessibility))
        }
    }

    internal fun requestPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices close the
        // popup without tracking any permission value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            findNavController().popBackStack()
        }
    }

    /**
     * Replaces the view's accessibility delegate so the click action is announced with the given
     * label, and clears collection item info so screen readers report no list position for it.
     */
    private fun View.setAccessibilityAction(label: String) {
        ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfoCompat,
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.setCollectionItemInfo(null)
                val location =
                    AccessibilityNodeInfoCompat.AccessibilityActionCompat(AccessibilityNodeInfoCompat.ACTION_CLICK, label)
                info.addAction(location)
            }
        })
    }
}
