/*
 * Shows a full-screen dialog that cannot be cancelled, with one of several messages chosen by the
 * overlay type in the navigation arguments. onViewCreated fills in the title, message, button
 * labels, accessibility click labels and click handlers for that type, then logs a page view
 * through the view model. Each click handler runs in lifecycleScope, logs the tap and then
 * dismisses, navigates, or does both. For the IDFA type, the button may start a location
 * permission request; its result is turned into a label, logged, and recorded in the host
 * activity's intent and in user preferences before the dialog closes. Injection in onCreate must
 * finish before the view model or the repository is first used.
 */
package com.zensario.tsliveen.ui.errorscreen

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zensario.tsliveen.MainGraphDirections
import com.zensario.tsliveen.R
import com.zensario.tsliveen.databinding.FragmentMessageOverlayBinding
import com.zensario.tsliveen.ui.utils.getAppComponent
import com.zensario.tsliveen.ui.utils.viewBinding
import com.wd.mobile.core.domain.sharepreference.repository.UserPreferencesRepository
import com.wd.mobile.core.ext.setClickListenerWithDebounce
import com.wd.mobile.core.ext.setDebouncedClickListener
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The layout is passed to the constructor, so the fragment inflates it itself and the binding
 * delegate only binds to that view.
 */
class MessageOverlayFragment : DialogFragment(R.layout.fragment_message_overlay) {
    @Inject
    lateinit var userPreferencesRepository: UserPreferencesRepository

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val binding by viewBinding(FragmentMessageOverlayBinding::bind)
    private val args: MessageOverlayFragmentArgs by navArgs()
    /**
     * This is lazy, so the factory is read on first access, which comes after onCreate has
     * injected it.
     */
    internal val messageOverlayViewModel: MessageOverlayViewModel by viewModels { viewModelFactory }

    /**
     * This is registered as a field initializer, so the launcher exists before the fragment is
     * created, as the Activity Result API requires. The launch happens in requestPermissions.
     */
    private val multiplePermissionRequest =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            val newLocationPermission = when {
                // A fine-location grant wins over a coarse one. For example, if the user picks
                // approximate, the map holds fine=false and coarse=true, which gives
                // "approximate". Missing keys default to false, so an empty result map gives
                // "denied".
                permissions.getOrDefault(Manifest.permission.ACCESS_FINE_LOCATION, false) -> {
                    "precise"
                }

                permissions.getOrDefault(Manifest.permission.ACCESS_COARSE_LOCATION, false) -> {
                    "approximate"
                }

                else -> {
                    "denied"
                }
            }

            messageOverlayViewModel.trackPermissionValue(
                permissionValue = newLocationPermission,
            )

            // The flag is stored on the host activity's intent so other screens can see that the
            // prompt was shown. If there is no activity, the safe call skips this.
            activity?.intent?.putExtra(PERMISSION_ASKED, true)
            // Once this is set, later IDFA button taps take the dismiss branch instead of asking
            // again.
            userPreferencesRepository.isIdfaPopUpShown = true
            dismiss()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If getAppComponent returns null, nothing is injected, and the lateinit fields stay unset
        // until something else assigns them.
        getAppComponent()?.inject(this)
        setStyle(STYLE_NORMAL, R.style.FullscreenDialogStyle)
        // Back presses and outside touches do not close the dialog, so only the button handlers
        // below dismiss it or navigate away.
        isCancelable = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // bindViews is an extension on the binding, so with(binding) supplies its receiver.
        with(binding) {
            val currentType = args.overlayType
            bindViews(currentType)
            messageOverlayViewModel.trackPage(type = args.overlayType)
        }
    }

    /**
     * Every branch sets the texts, an accessibility click label and a debounced handler on
     * buttonContinue. Only the social-provider branch also sets up buttonSignUp.
     */
    private fun FragmentMessageOverlayBinding.bindViews(currentType: OverlayType) {
        val currentOverlayType = currentType
        when (currentType) {
            OverlayType.IDFA -> {
                title.text = getString(R.string.message_overlay_location_title)
                message.text = getString(R.string.message_overlay_location_description)
                buttonContinue.text = getString(R.string.continue_button)

                val contentDescriptionRequest =
                    getString(R.string.message_overlay_location_accessibility)

                // This replaces buttonContinue's accessibility delegate, so each branch's call
                // overrides any earlier one.
                buttonContinue.setAccessibility(contentDescriptionRequest)
                buttonContinue.setDebouncedClickListener {
                    lifecycleScope.launch {
                        messageOverlayViewModel.trackButton(currentType)
                        // The first tap requests permissions and the result callback dismisses the
                        // dialog. Once the preference flag is set, later taps just dismiss.
                        if (!userPreferencesRepository.isIdfaPopUpShown) {
                            requestPermissions()
                        } else {
                            dismiss()
                        }
                    }
                }
            }

            OverlayType.EMAIL_VERIFICATION_ERROR -> {
                title.text = getString(R.string.message_overlay_generic_error_title)
                message.text =
                    getString(R.string.message_overlay_email_verification_description)
                buttonContinue.text = getString(R.string.ok_button)
                buttonContinue.setAccessibility(
                    getString(R.string.message_overlay_error_accessibility_action),
                )

                buttonContinue.setDebouncedClickListener {
                    lifecycleScope.launch {
                        messageOverlayViewModel.trackButton(currentOverlayType)
                        // This navigates through the global graph action to the listen-live
                        // destination.
                        findNavController().navigate(MainGraphDirections.actionGlobalListenLiveId())
                    }
                }
            }

            OverlayType.REGISTRATION_COMPLETE_ERROR -> {
                title.text = getString(R.string.message_overlay_registration_title)
                message.text = getString(R.string.message_overlay_registration_description)
                buttonContinue.text = getString(R.string.message_overlay_registration_button)
                buttonContinue.setAccessibility(
                    getString(R.string.message_overlay_error_accessibility_action),
                )
                // The handler reads the overlay type again from args instead of using currentType.
                // For this branch both hold the same value.
                buttonContinue.setDebouncedClickListener { onCompleteRegistrationClick() }
            }

            OverlayType.ALEXA_ERROR -> {
                title.text = getString(R.string.message_overlay_generic_error_title)
                message.text = getString(R.string.message_overlay_alexa_error_description)
                buttonContinue.text = getString(R.string.ok_button)
                buttonContinue.setAccessibility(
                    getString(R.string.message_overlay_error_accessibility_action),
                )

                buttonContinue.setDebouncedClickListener {
                    lifecycleScope.launch {
                        messageOverlayViewModel.trackButton(type = currentOverlayType)
                        dismiss()
                    }
                }
            }

            OverlayType.ACCOUNT_DELETION -> {
                title.text = getString(R.string.message_overlay_account_deletion_title)
                message.text = getString(R.string.message_overlay_account_deletion_description)
                buttonContinue.text = getString(R.string.ok_button)
                buttonContinue.setAccessibility(
                    getString(R.string.message_overlay_error_accessibility_action),
                )
                buttonContinue.setDebouncedClickListener {
                    lifecycleScope.launch {
                        messageOverlayViewModel.trackButton(currentOverlayType)
                        dismiss()
                    }
                }
            }

            OverlayType.REGISTRATION_ERROR -> {
                title.text = getString(R.string.message_overlay_generic_error_title)
                message.text = getString(R.string.message_overlay_registration_error_description)
                buttonContinue.text = getString(R.string.ok_button)
                buttonContinue.setAccessibility(
                    getString(R.string.message_overlay_error_accessibility_action),
                )

                buttonContinue.setDebouncedClickListener {
                    lifecycleScope.launch {
                        messageOverlayViewModel.trackButton(type = currentOverlayType)
                        // Navigation runs before dismiss, so the listen-live destination is
                        // requested while this dialog is still on the back stack.
                        findNavController().navigate(MainGraphDirections.actionGlobalListenLiveId())
                        dismiss()
                    }
                }
            }

            OverlayType.NOT_REGISTERED_WITH_SOCIAL_PROVIDER -> {
                title.text = getString(R.string.message_overlay_login_failed_title)
                message.text = getString(R.string.message_overlay_login_failed_description)
                buttonSignUp.text = getString(R.string.register)
                // In the code shown, only this branch makes buttonSignUp visible.
                buttonSignUp.visibility = View.VISIBLE
                buttonContinue.text = getString(R.string.ok_button)
                val signUpContentDescription = getString(R.string.sign_up_button_accessibility)
                buttonContinue.setAccessibility(
                    getString(R.string.message_overlay_login_failed_accessibility_action),
                )
                buttonSignUp.setAccessibility(signUpContentDescription)

                buttonContinue.setClickListenerWithDebounce {
                    lifecycleScope.launch {
                        messageOverlayViewModel.trackButton(currentOverlayType)
                        dismiss()
                    }
                }

                buttonSignUp.setClickListenerWithDebounce {
                    lifecycleScope.launch {
                        messageOverlayViewModel.trackRegisterButton()
                        // doSignUp sets the intent extra and navigates. dismiss then runs on the
                        // same coroutine.
                        doSignUp()
                        dismiss()
                    }
                }
            }
        }
    }

    /**
     * The back stack is popped up to and including landing_id, then landing_id is navigated to,
     * which leaves one new landing entry on top. The NEARLY_THERE_RETURN extra is put on the
     * activity intent before navigation so the landing screen can read it.
     */
    fun onCompleteRegistrationClick() {
        lifecycleScope.launch {
            messageOverlayViewModel.trackButton(args.overlayType)
            val navOptions = NavOptions.Builder()
                .setPopUpTo(R.id.landing_id, true)
                .build()
            activity?.intent?.putExtra(NEARLY_THERE_RETURN, true)
            findNavController().navigate(
                R.id.landing_id,
                null,
                navOptions,
            )
        }
    }

    /**
     * The "settingsSignUp" extra is put on the host activity's intent before navigating through
     * the overlay-to-landing action. If there is no activity, the extra is skipped but navigation
     * still runs.
     */
    internal fun doSignUp() {
        activity?.intent?.putExtra("settingsSignUp", true)
        findNavController().navigate(R.id.action_messageOverlayId_to_landingId)
    }

    companion object {
        /**
         * NEARLY_THERE_RETURN and PERMISSION_ASKED are the keys this fragment uses for extras on
         * the host activity's intent.
         */
        internal const val NEARLY_THERE_RETURN = "isFromMessageOverlay"
        internal const val THEATER_ID = "message-overlay"
        internal const val PERMISSION_ASKED = "location_permission"
    }

    /**
     * Both location permissions are requested together so the user can pick precise or
     * approximate. The result goes to the multiplePermissionRequest callback.
     */
    internal fun requestPermissions() {
        multiplePermissionRequest.launch(
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
            ),
        )
    }

    /**
     * This adds an action with the standard click ID and a custom label, so screen readers
     * announce that label for a tap.
     */
    private fun View.setAccessibility(
        contentDescription: String,
    ) {
        ViewCompat.setAccessibilityDelegate(
            this,
            object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfoCompat,
                ) {
                    // Calling super first fills in the default node info, and the labelled click
                    // action is added on top of it.
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    val customAccessibilityAction = AccessibilityActionCompat(
                        AccessibilityNodeInfoCompat.ACTION_CLICK,
                        contentDescription,
                    )
                    info.addAction(customAccessibilityAction)
                }
            },
        )
    }
}
