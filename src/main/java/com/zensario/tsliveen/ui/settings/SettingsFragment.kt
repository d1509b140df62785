/*
 * Builds the settings screen: it shows or hides account, Alexa, push and privacy rows from
 * view-model state and consent data, and routes each row's click to navigation, a web page, the
 * privacy manager, sign-out or a feedback email. In onCreate, injection runs first, then a
 * two-segment deep link in the host activity's intent may jump straight to a sub-screen. In
 * onViewCreated, two flows from SettingPageViewModel are collected, one for the version label and
 * one for row visibility. Click handlers and accessibility delegates are then attached. The single
 * dialog field holds whichever popup is open, so onDestroy can dismiss it.
 */
package com.zensario.tsliveen.ui.settings

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.sourcepoint.cmplibrary.exception.CampaignType
import com.sourcepoint.cmplibrary.model.PMTab
import com.zensario.tsliveen.R
import com.zensario.tsliveen.databinding.DialogCustomLayoutBinding
import com.zensario.tsliveen.databinding.FragmentSettingsBinding
import com.zensario.tsliveen.databinding.VersionItemBinding
import com.zensario.tsliveen.ui.MainActivity
import com.zensario.tsliveen.ui.settings.model.SettingViewState
import com.zensario.tsliveen.ui.settings.model.VersionItemViewState
import com.zensario.tsliveen.ui.utils.getAppComponent
import com.zensario.tsliveen.ui.utils.viewBinding
import com.zensario.tsliveen.ui.web.WDWebActivity
import com.zensario.tsliveen.utils.getPackageInfo
import com.zensario.tsliveen.utils.setIdForTest
import com.wd.mobile.core.domain.authUrls.AuthenticationUrls
import com.wd.mobile.core.domain.common.AnalyticsAction
import com.wd.mobile.core.domain.sharepreference.usecase.ConsentInfoProvider
import com.wd.mobile.core.ext.setDebouncedClickListener
import inappmessages.ShowInAppMessagesUseCase
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Fragment that inflates fragment_settings and also acts as its own CoroutineScope on the main
 * dispatcher through MainScope delegation.
 */
class SettingsFragment : Fragment(R.layout.fragment_settings), CoroutineScope by MainScope() {

    /**
     * Constants for deep-link parsing and the in-app message placement.
     */
    companion object {
        const val ALEXA_SEGMENT = "alexa"
        const val PUSH_SEGMENT = "push"
        /**
         * A deep link is handled only when its URI path has exactly this many segments, for
         * example "/settings/push".
         */
        const val DEEPLINK_SEGMENTS = 2

        /**
         * Placement key passed to showInAppMessagesUseCase.obtain in onCreate.
         */
        const val THEATER_ID = "settings"
    }

    /**
     * View binding for fragment_settings. Read it only while the fragment's view exists, which
     * means from onViewCreated onward.
     */
    private val binding: FragmentSettingsBinding by viewBinding(FragmentSettingsBinding::bind)
    /**
     * Resolved lazily on first use, since findNavController needs the fragment attached to a
     * navigation host.
     */
    private val navController: NavController by lazy { findNavController() }

    /**
     * Holds the sign-out or feedback-error popup currently shown, so onDestroy can close it. Each
     * new popup replaces the previous reference.
     */
    private var dialog: Dialog? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var consentInfoProvider: ConsentInfoProvider

    @Inject
    lateinit var showInAppMessagesUseCase: ShowInAppMessagesUseCase

    @Inject
    lateinit var authenticationUrls: AuthenticationUrls

    /**
     * Built by the injected factory, so it must not be touched before inject(this) has run in
     * onCreate.
     */
    private val settingsViewModel: SettingPageViewModel by viewModels {
        viewModelFactory
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before obtain below, which uses an injected field.
        getAppComponent()?.inject(this)

        showInAppMessagesUseCase.obtain(THEATER_ID)

        // The deep link is acted on only when the activity intent carries data whose path has
        // exactly DEEPLINK_SEGMENTS segments.
        if (activity?.intent?.data != null && (activity?.intent?.data?.pathSegments?.size!! == DEEPLINK_SEGMENTS)) {
            handleDeeplink(activity?.intent?.data)
        } else {
            // Any other URI is cleared from the activity intent, so it is not read again on a
            // later pass through this code.
            activity?.intent?.data = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collects version info while the lifecycle is at least STARTED and writes it into the
        // version row via bindVersionInfo.
        viewLifecycleOwner.lifecycleScope.launch {
            settingsViewModel.getVersionInfo().flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collect(::bindVersionInfo)
        }

        // Only Success states change the screen; every other state leaves row visibility as it is.
        viewLifecycleOwner.lifecycleScope.launch {
            settingsViewModel.getSettingsViewState().flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collect { state ->
                    when (state) {
                        is SettingViewState.Success -> {
                            updateItemsVisibility(state)
                        }
                        else -> {
                        }
                    }
                }
        }

        // Click listeners and accessibility delegates are attached once per view creation, after
        // the binding is available.
        setClickListeners()
        setAccessibilityActions()
        settingsViewModel.trackPage()
        binding.toolbar.setIdForTest(R.id.back_button_notifications)
        with(binding.toolbar) {
            ViewCompat.setAccessibilityHeading(this, true)
            navigationIcon = context?.let { ContextCompat.getDrawable(it, R.drawable.ic_back_arrow) }
            // Pops back only when the clicked view is an AppCompatImageButton; a click from any
            // other view type does nothing.
            setNavigationOnClickListener { view ->
                if (view is AppCompatImageButton) {
                    findNavController().popBackStack()
                }
            }
        }
    }

    /**
     * Dismissing here keeps an open sign-out or error popup from outliving the fragment.
     */
    override fun onDestroy() {
        dialog?.dismiss()
        dialog = null
        super.onDestroy()
    }

    /**
     * Sets each row's visibility from a feature flag plus the sign-in state. A view's tag is
     * compared with the localized filter string for the current state, so a row appears only when
     * its tag equals that string. Example: when isSignedIn is true and isAuthEnabled is true,
     * buttonSignOut shows only if its tag equals registered_filter.
     */
    private fun updateItemsVisibility(state: SettingViewState.Success) {

        val hasUserLoggedIn = if (state.isSignedIn) {
            requireContext().getString(R.string.registered_filter)
        } else {
            requireContext().getString(R.string.unregistered_filter)
        }

        with(binding.settingsItems.buttonAlexaLinking) {
            isVisible = state.isAlexaEnabled && tag == hasUserLoggedIn
        }

        with(binding.settingsItems.buttonContactPreferences) {
            isVisible = state.isAuthEnabled && tag == hasUserLoggedIn
        }

        with(binding.buttonRegisterOrSign) {
            isVisible = state.isAuthEnabled && tag == hasUserLoggedIn
        }

        with(binding.buttonSignOut) {
            isVisible = state.isAuthEnabled && tag == hasUserLoggedIn
        }

        with(binding.buttonAccountDelete) {
            isVisible = state.isAuthEnabled && tag == hasUserLoggedIn
        }

        // Push notifications depend only on the flag, not on sign-in state.
        with(binding.settingsItems.buttonPushNotifications) {
            isVisible = state.isPushEnabled
        }

        // Privacy rows come from the consent provider rather than the view state. Each row shows
        // when its consent type reports true, so both may show at once.
        val gdprConsent = consentInfoProvider.isGDPRConsent()
        val usnatConsent = consentInfoProvider.isUSNATConsent()

        with(binding.settingsItems.buttonPrivacyManager) {
            isVisible = gdprConsent
        }

        with(binding.settingsItems.buttonPrivacyManagerUsNat) {
            isVisible = (usnatConsent)
        }
    }

    /**
     * Only a Version state updates the label; any other state leaves the existing text.
     */
    private fun bindVersionInfo(state: VersionItemViewState) {
        with(binding.versionItem) {
            when (state) {
                is VersionItemViewState.Version -> {
                    versionNumberTextView.text = state.appVersion
                }
                else -> {
                }
            }
        }
    }

    // Toggles the extra version rows and fills them from the version state
    private fun bindVersionInfoDetails(versionItem: VersionItemBinding, state: VersionItemViewState) {
        // Each call flips every extra row between GONE and VISIBLE, so a second call hides what
        // the first showed.
        with(versionItem) {
            if (norrilorMetadata.isVisible) {
                norrilorMetadata.visibility = View.GONE
            } else {
                norrilorMetadata.visibility = View.VISIBLE
            }

            if (registrationToken.isVisible) {
                registrationToken.visibility = View.GONE
            } else {
                registrationToken.visibility = View.VISIBLE
            }

            if (firebaseInstallionId.isVisible) {
                firebaseInstallionId.visibility = View.GONE
            } else {
                firebaseInstallionId.visibility = View.VISIBLE
            }

            // The cast throws ClassCastException if the state is not Version.
            state as VersionItemViewState.Version
            // Formats each line from its resource string. When firebaseVersion is null, "not
            // available" is used instead.
            norrilorMetadata.text = context?.resources?.getString(R.string.norrilor_metadata, state.norrilorMetaData)
            registrationToken.text =
                context?.resources?.getString(R.string.registration_token_info, state.registrationToken)
            firebaseInstallionId.text = context?.resources?.getString(
                R.string.firebase_info,
                state.firebaseVersion ?: "not available"
            )
        }
    }

    // region onClickListeners
    private fun setClickListeners() = with(binding.settingsItems) {
        // Every handler logs its analytics action before acting. setDebouncedClickListener is used
        // throughout, so rapid repeated taps do not fire the same handler twice in a row.
        buttonAlexaLinking.setDebouncedClickListener {
            settingsViewModel.trackAction(AnalyticsAction.ALEXA_SETTINGS)
            openScreen(SettingsFragmentDirections.actionSettingsIdToAlexaLinkingFragment())
        }

        buttonPushNotifications.setDebouncedClickListener {
            settingsViewModel.trackAction(AnalyticsAction.NOTIFICATION_SETTINGS)
            openScreen(SettingsFragmentDirections.actionSettingsIdToPushNotificationsId())
        }

        // Both privacy rows share one handler. The campaign type from the consent provider decides
        // which privacy manager opens.
        buttonPrivacyManager.setDebouncedClickListener {
            settingsViewModel.trackAction(AnalyticsAction.PRIVACY_SETTINGS)
            launchPrivacyManager()
        }

        buttonPrivacyManagerUsNat.setDebouncedClickListener {
            settingsViewModel.trackAction(AnalyticsAction.PRIVACY_SETTINGS)
            launchPrivacyManager()
        }

        buttonAudioQuality.setDebouncedClickListener {
            settingsViewModel.trackAction(AnalyticsAction.AUDIO_QUALITY_SETTINGS)
            openScreen(SettingsFragmentDirections.actionSettingsIdToStreamQualityFragment())
        }

        buttonContact.setDebouncedClickListener {
            settingsViewModel.trackAction(AnalyticsAction.FEEDBACK_SETTINGS)
            openAppFeedback()
        }

        buttonTerms.setDebouncedClickListener {
            settingsViewModel.trackAction(AnalyticsAction.TOS_SETTINGS)
            // Terms and privacy pages open in WDWebActivity, with the URL passed as the "web_url"
            // extra.
            val intent = Intent(activity, WDWebActivity::class.java)
            intent.putExtra("web_url", requireContext().getString(R.string.terms_of_use_url))
            startActivity(intent)
        }

        buttonPrivacy.setDebouncedClickListener {
            settingsViewModel.trackAction(AnalyticsAction.PRIVACY_POLICY_SETTINGS)
            val intent = Intent(activity, WDWebActivity::class.java)
            intent.putExtra("web_url", requireContext().getString(R.string.privacy_url))
            startActivity(intent)
        }

        buttonContactPreferences.setDebouncedClickListener {
            settingsViewModel.trackAction(AnalyticsAction.CONTACT_PREFERENCES_SETTINGS)
            goToMyPreferences()
        }

        // Account buttons belong to the root binding rather than settingsItems, so they are wired
        // in a separate method.
        setClickListenerOut()
    }

    /**
     * Asks the view model for a preference URL and a cookie header, then opens them in
     * WDWebActivity under the "web_url" and "web_cookie" extras. If either value is null, nothing
     * opens and no message is shown.
     */
    fun goToMyPreferences() {
        lifecycleScope.launch {
            val (url, header) = settingsViewModel.requestPreferenceUrl()
            if (url != null && header != null) {
                val intent = Intent(activity, WDWebActivity::class.java)
                intent.putExtra("web_url", url)
                intent.putExtra("web_cookie", header)
                startActivity(intent)
            }
        }
    }

    /**
     * Wires sign-out, which asks for confirmation first, sign-in, and account deletion.
     */
    private fun setClickListenerOut() = with(binding) {
        buttonSignOut.setDebouncedClickListener {
            settingsViewModel.trackAction(AnalyticsAction.SIGN_OUT)
            showSignOutDialog()
        }

        buttonRegisterOrSign.setDebouncedClickListener {
            settingsViewModel.trackAction(AnalyticsAction.SIGN_IN)
            doSignUp()
        }

        buttonAccountDelete.setDebouncedClickListener {
            settingsViewModel.trackAction(AnalyticsAction.ACCOUNT_DELETE_SETTINGS)
            openScreen(SettingsFragmentDirections.actionSettingsIdToAccountDeletionId())
        }
    }

    // endregion

    // region accessibility actions
    private fun setAccessibilityAction(actionView: View, actionLabel: String, viewDescription: String) =
        ViewCompat.setAccessibilityDelegate(actionView, object : AccessibilityDelegateCompat() {
            // Replaces the default accessibility info for one row. It clears collection item info
            // so the row is not announced as an item in a list. It labels the click action with
            // actionLabel and sets viewDescription as the spoken description.
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                accessibilityNodeInfoCompat: AccessibilityNodeInfoCompat
            ) {
                super.onInitializeAccessibilityNodeInfo(host, accessibilityNodeInfoCompat)
                accessibilityNodeInfoCompat.setCollectionItemInfo(null)
                accessibilityNodeInfoCompat.addAction(
                    AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                        AccessibilityNodeInfoCompat.ACTION_CLICK,
                        actionLabel
                    )
                )
                accessibilityNodeInfoCompat.contentDescription = viewDescription
            }
        }
        )

    /**
     * Attaches a delegate to every row, reading labels and descriptions from the current context's
     * resources so they follow the app's locale.
     */
    private fun setAccessibilityActions() {
        val localizationCtx: Context = requireContext()
        binding.settingsItems.apply {
            setAccessibilityAction(
                buttonAlexaLinking,
                actionLabel = localizationCtx.resources.getString(R.string.alexa_link_label),
                viewDescription = localizationCtx.resources.getString(R.string.alexa_header)
            )
            setAccessibilityAction(
                buttonContactPreferences,
                actionLabel = localizationCtx.resources.getString(R.string.contact_pref_label),
                viewDescription = localizationCtx.resources.getString(R.string.contact_preferences)
            )
            setAccessibilityAction(
                buttonPushNotifications,
                actionLabel = localizationCtx.resources.getString(R.string.push_settings_label),
                viewDescription = localizationCtx.resources.getString(R.string.push_notifications)
            )
            setAccessibilityAction(
                buttonPrivacyManager,
                actionLabel = localizationCtx.resources.getString(R.string.privacy_manager_label),
                viewDescription = localizationCtx.resources.getString(R.string.privacy_preferences)
            )
            setAccessibilityAction(
                buttonPrivacyManagerUsNat,
                actionLabel = localizationCtx.resources.getString(R.string.privacy_manager_label),
                viewDescription = localizationCtx.resources.getString(R.string.privacy_preferences)
            )
            setAccessibilityAction(
                buttonAudioQuality,
                actionLabel = localizationCtx.resources.getString(R.string.audio_quality_button_accessibility_label),
                viewDescription = localizationCtx.resources.getString(R.string.audio_quality_settings)
            )
            setAccessibilityAction(
                buttonContact,
                actionLabel = localizationCtx.resources.getString(R.string.app_feedback_label),
                viewDescription = localizationCtx.resources.getString(R.string.app_feedback)
            )
            setAccessibilityAction(
                buttonPrivacy,
                actionLabel = localizationCtx.resources.getString(R.string.privacy_policy_label),
                viewDescription = localizationCtx.resources.getString(R.string.privacy_policy)
            )
            setAccessibilityAction(
                buttonTerms,
                actionLabel = localizationCtx.resources.getString(R.string.terms_label),
                viewDescription = localizationCtx.resources.getString(R.string.terms_of_use)
            )
        }
        // Account buttons live on the root binding, so they get their delegates in a second block.
        binding.apply {
            setAccessibilityAction(
                buttonRegisterOrSign,
                actionLabel = localizationCtx.resources.getString(R.string.sign_in_reg_label),
                viewDescription = localizationCtx.resources.getString(R.string.register_sign_in)
            )
            setAccessibilityAction(
                buttonSignOut,
                actionLabel = localizationCtx.resources.getString(R.string.sign_out_label),
                viewDescription = localizationCtx.resources.getString(R.string.sign_out)
            )
            setAccessibilityAction(
                buttonAccountDelete,
                actionLabel = localizationCtx.resources.getString(R.string.delete_acc_label),
                viewDescription = localizationCtx.resources.getString(R.string.delete_account)
            )
            setAccessibilityAction(
                binding.settingsItems.buttonAudioQuality,
                actionLabel = localizationCtx.resources.getString(R.string.audio_quality_button_accessibility_label),
                viewDescription = localizationCtx.resources.getString(R.string.audio_quality_settings)
            )
        }
    }

    // endregion

    // region NavigationWithDeepLinks
    private fun openScreen(navDirections: NavDirections) {
        // All in-screen navigation goes through the fragment's NavController, using Safe Args
        // directions.
        navController.navigate(navDirections)
    }

    /**
     * Flags the host activity's intent with "settingsSignUp" before opening the landing screen.
     */
    fun doSignUp() {
        activity?.intent?.putExtra("settingsSignUp", true)
        openScreen(SettingsFragmentDirections.actionSettingsIdToLandingId())
    }

    /**
     * Maps the last path segment to a destination. The push check runs before the Alexa check, so
     * a segment containing both words goes to push notifications. Example: "/settings/alexa" has
     * last segment "alexa" and opens Alexa linking.
     */
    private fun handleDeeplink(data: Uri?) {
        if (data == null) {
            return
        }
        val lastSegment = data.lastPathSegment
        val actionId = when {
            lastSegment?.contains(PUSH_SEGMENT) == true -> SettingsFragmentDirections.actionGlobalPushNotificationsId()

            lastSegment?.contains(ALEXA_SEGMENT) == true -> SettingsFragmentDirections.actionSettingsIdToAlexaLinkingFragment()

            else -> null
        }
        // Intent data is cleared before navigating, so the same link is not handled a second time
        // from the activity intent.
        activity?.intent?.data = null
        actionId?.let { id ->
            findNavController().navigate(id)
        }
    }

    /**
     * Sets "settingsSignOut" on the activity intent, then waits for the view model's signOut to
     * return before opening the landing screen.
     */
    internal fun doSignOut() {
        lifecycleScope.launch {
            activity?.intent?.putExtra("settingsSignOut", true)
            settingsViewModel.signOut()
            openScreen(SettingsFragmentDirections.actionSettingsIdToLandingId())
        }
    }

    // endregion

    // region privacyManager
    fun launchPrivacyManager() {
        when (consentInfoProvider.getCampaignType()) {
            CampaignType.GDPR -> {
                showPM(R.string.sourcepoint_gdpr_pm_id)
            }

            CampaignType.USNAT -> {
                showPM(R.string.sourcepoint_usnat_pm_id)
            }

            CampaignType.CCPA, null -> {}
        }
    }

    /**
     * Reads the campaign type again and does nothing if it is now null. The host must be
     * MainActivity, because its spConsentLib loads the manager on the PURPOSES tab.
     */
    private fun showPM(pmId: Int) {
        consentInfoProvider.getCampaignType()?.let { campaignType ->
            val spConsentLib = (activity as MainActivity).spConsentLib
            val pmText = resources.getString(pmId)

            spConsentLib.loadPrivacyManager(
                pmText,
                PMTab.PURPOSES,
                campaignType
            )
        }
    }

    // endregion

    // ////////////////////////// Utils //////////////////////////////////////////
    // region private utils
    private fun capitalize(s: String?): String {
        if (s == null || s.isEmpty()) {
            return ""
        }
        val first = s[0]
        if (Character.isUpperCase(first)) {
            return s
        } else {
            return Character.toUpperCase(first) + s.substring(1)
        }
    }

    /**
     * Shown when no app can handle the feedback email. The title uses the major version: for
     * versionName "4.12.3", both substringBefore calls leave "4".
     */
    private fun showError(activity: Activity) {
        val version = activity.getPackageInfo(activity.packageName).versionName
        val appName = settingsViewModel.getAppName()
        val dialogTitle = getString(R.string.feedback_error_title, appName, version.substringBefore(".").substringBefore("."))
        val dialogDescription = activity.resources.getString(R.string.feedback_error)

        // A single OK button closes the popup; the second button is hidden.
        dialog = Dialog(requireActivity(), androidx.appcompat.R.style.Theme_AppCompat_Light_Dialog_Alert).apply {
            val dialogCustomLayoutBinding = DialogCustomLayoutBinding.inflate(layoutInflater)
            setContentView(dialogCustomLayoutBinding.root)
            dialogCustomLayoutBinding.labelPopupTitle.text = dialogTitle
            dialogCustomLayoutBinding.labelPopupText.text = dialogDescription

            dialogCustomLayoutBinding.buttonPopup02.apply {
                text = context.getString(R.string.ok_button)
                setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryDark))
                setOnClickListener { dismiss() }
            }

            dialogCustomLayoutBinding.buttonPopup01.isVisible = false
            show()
        }
    }

    /**
     * The popup is not cancelable, so only its two buttons close it. Sign Out runs doSignOut and
     * then dismisses; Cancel only dismisses.
     */
    private fun showSignOutDialog() {
        dialog = Dialog(requireActivity(), androidx.appcompat.R.style.Theme_AppCompat_Light_Dialog_Alert).apply {
            val dialogCustomLayoutBinding = DialogCustomLayoutBinding.inflate(layoutInflater)
            setContentView(dialogCustomLayoutBinding.root)
            setCancelable(false)
            dialogCustomLayoutBinding.labelPopupTitle.text = getString(R.string.sign_out_confirmation_title)
            dialogCustomLayoutBinding.labelPopupText.text = getString(
                R.string.sign_out_confirmation_message,
                settingsViewModel.getAppName()
            )

            dialogCustomLayoutBinding.buttonPopup02.apply {
                text = context.getString(R.string.sign_out)
                setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryDark))
                setOnClickListener {
                    doSignOut()
                    dismiss()
                }
            }

            dialogCustomLayoutBinding.buttonPopup01.apply {
                text = context.getString(R.string.cancel_button)
                setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryDark))
                isVisible = true
                setOnClickListener { dismiss() }
            }
            show()
        }
    }

    /**
     * Builds a feedback email. The body starts with the feedback_body text, then adds lines for
     * app name, major version, OS release and device model. A CPN line is added only when the CPN
     * is non-empty. Example: version "4.12.3" adds "Application Version: 4".
     */
    private fun openAppFeedback() {
        // Feedback
        val feedbackContext = requireContext()
        // Get app name
        val appName = settingsViewModel.getAppName()
        // Get version number
        val version = feedbackContext.getPackageInfo(feedbackContext.packageName).versionName
            .substringBefore(".")
        // Get CPN
        val cpn = settingsViewModel.getUserCpn()
        // Get device name
        val deviceName = getDeviceName()
        // Get OS version
        val osVersion = Build.VERSION.RELEASE

        // Feedback Email
        val recipient = feedbackContext.resources.getString(R.string.feedback_email)
        val subject = "$appName App Feedback"

        // Construct body text
        var body = feedbackContext.resources.getString(R.string.feedback_body)

        body += "\n\nApplication: $appName" + "\nApplication Version: $version" + "\nOS Version: Android $osVersion" + "\nModel: $deviceName\n"

        // Add CPN
        if (!cpn.isNullOrEmpty()) {
            body += "CPN: $cpn\n"
        }

        body += "\n"

        // ActivityNotFoundException from composeEmail is caught here and turned into the error
        // popup.
        try {
            composeEmail(feedbackContext, recipient, subject, body)
        } catch (ex: ActivityNotFoundException) {
            showError(requireActivity())
        }
    }

    private fun composeEmail(
        applicationContext: Context,
        receiver: String,
        subject: String = "",
        body: String = ""
    ) {
        // Subject and body are URI-encoded so spaces and newlines stay in the mailto query.
        // Example: "a b" is encoded as "a%20b".
        val uriText = "mailto:" + receiver +
                "?subject=" + Uri.encode(subject) +
                "&body=" + Uri.encode(body)

        // ACTION_SENDTO with a mailto URI limits the chooser to email apps. The same values also
        // go into extras.
        val email = Intent(Intent.ACTION_SENDTO)
        // NEW_TASK is set because the caller passes a Context that need not be an Activity.
        email.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        email.data = Uri.parse(uriText)
        email.putExtra(Intent.EXTRA_EMAIL, arrayOf(receiver))
        email.putExtra(Intent.EXTRA_SUBJECT, subject)
        email.putExtra(Intent.EXTRA_TEXT, body)
        applicationContext.startActivity(email)
    }

    /**
     * Avoids repeating the manufacturer when the model already begins with it, comparing in
     * lowercase. Examples: manufacturer "abc" with model "abc 10" gives "Abc 10", and with model
     * "x5" gives "Abc x5".
     */
    private fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        val deviceName: String = if (model.lowercase(Locale.getDefault()).startsWith(manufacturer.lowercase(Locale.getDefault()))) {
            capitalize(model)
        } else {
            "${capitalize(manufacturer)} $model"
        }
        return deviceName
    }
    // endregion
}
