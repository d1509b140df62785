/*
 * Drives the landing screen, where the user can sign up, sign in or skip, and turns the
 * authentication view model's state into navigation, web pages and message overlays. Dependencies
 * are injected at the start of onCreate, and the view model is built lazily from the injected
 * factory. The view model's state is mapped to LoginScreenState and observed for the view's
 * lifetime. Each state leads to the listen-live screen, a web activity for email verification or
 * profile editing, or an overlay. Web activity results return through two result launchers, and
 * one-shot intent extras are removed once acted on so they do not fire again.
 */
package com.zensario.tsliveen.ui.landingscreen

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.zensario.login.presentation.AuthenticationActions
import com.zensario.login.presentation.AuthenticationViewModel
import com.zensario.login.presentation.LoginScreenState
import com.zensario.login.presentation.toLoginScreenState
import androidx.lifecycle.map
import com.zensario.tsliveen.MainGraphDirections
import com.zensario.tsliveen.R
import com.zensario.tsliveen.databinding.FragmentLandingBinding
import com.zensario.tsliveen.ui.MainActivity
import com.zensario.tsliveen.ui.accountdeletion.BulletSpanFactory
import com.zensario.tsliveen.ui.errorscreen.OverlayType
import com.zensario.tsliveen.ui.utils.BulletSpanCompat
import com.zensario.tsliveen.ui.utils.ParagraphSpacingSpan
import com.zensario.tsliveen.ui.utils.getAppComponent
import com.zensario.tsliveen.ui.utils.viewBinding
import com.zensario.tsliveen.ui.web.WDWebActivity
import com.wd.mobile.core.domain.norrilor.repository.NorrilorRepository
import com.wd.mobile.core.ext.setClickListenerWithDebounce
import com.wd.mobile.player.media.MediaService
import inappmessages.ShowInAppMessagesUseCase
import javax.inject.Inject

class LandingFragment : Fragment(R.layout.fragment_landing), AuthenticationActions {

    companion object {
        /**
         * Passed to showInAppMessagesUseCase.obtain in onCreate to identify this screen.
         */
        const val THEATER_ID: String = "landing"
    }

    /**
     * Must be injected before authenticationViewModel is first read, because the viewModels
     * delegate reads this lateinit field and throws if it is still unset.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var norrilorRepository: NorrilorRepository

    private val authenticationViewModel: AuthenticationViewModel by viewModels {
        factory
    }

    private val binding by viewBinding(FragmentLandingBinding::bind)

    @Inject
    lateinit var showInAppMessagesUseCase: ShowInAppMessagesUseCase

    /**
     * Lazy, so the instance added in onViewCreated is the same one removed in onDestroyView. It is
     * created enabled, so back presses are consumed while it is registered.
     */
    private val onBackPressedCallback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back presses are consumed without action on this screen
            }
        }
    }

    /**
     * Registered as a field initializer, so registration happens before the fragment is created,
     * which the Activity Result API requires. A result counts as success only if it is RESULT_OK
     * and carries a web_cookie extra. A cancelled result, or an OK result without the cookie,
     * shows the email verification error overlay.
     */
    private val verifyEmail = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            if (result.data?.getStringExtra("web_cookie") != null) {
                authenticationViewModel.handleContactPreferencesPageShow()
            } else {
                onErrorScreenId(OverlayType.EMAIL_VERIFICATION_ERROR)
            }
        } else {
            onErrorScreenId(OverlayType.EMAIL_VERIFICATION_ERROR)
        }
    }

    /**
     * On RESULT_OK, the registration is tracked. Any other code reads the cookie and URL from the
     * result extras, which are null when there is no data, and shows the complete-registration
     * overlay.
     */
    private val showEditProfilePage = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            authenticationViewModel.trackSuccessfulRegistration()
        } else {
            val cookie = result.data?.extras?.getString("web_cookie")
            val profilePageURL = result.data?.extras?.getString("web_url")
            showCompleteRegistrationHint(cookie, profilePageURL)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs first, because every injected lateinit field below is read later in this same
        // method.
        getAppComponent()?.inject(this)

        // Resolves to false when the activity, the intent or the extra is absent, so the user
        // state is invalidated on every create either way.
        if (activity?.intent?.getBooleanExtra("isFromMessageOverlay", false) == true)
            invalidateUserState(true)
        else
            invalidateUserState(false)

        // The extra is removed before the overlay is shown, so the account-deletion overlay
        // appears only once per intent.
        if (activity?.intent?.getBooleanExtra("accountDeletionComplete", false) == true) {
            activity?.intent?.removeExtra("accountDeletionComplete")
            showMessageOverlay()
        }

        showInAppMessagesUseCase.obtain(THEATER_ID)
    }

    override fun onDestroyView() {
        // Removed explicitly before super, even though the callback was also registered against
        // viewLifecycleOwner.
        onBackPressedCallback.remove()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to the view lifecycle and removed explicitly in onDestroyView.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, onBackPressedCallback)

        bindDescription()
        bindButtons()

        // Each emission reruns bindSkipButton, which sets visibility, text and the click listener
        // again.
        authenticationViewModel.isSkipEnabled
            .observe(viewLifecycleOwner) { enable ->
                bindSkipButton(enable)
            }

        (activity as MainActivity).spConsentLib.loadMessage()

        // These extras make the screen start the matching auth flow the first time its view is
        // created.
        if (activity?.intent?.getBooleanExtra("settingsSignIn", false) == true) {
            // Removed before acting, so a later view re-creation on the same activity intent does
            // not start sign-in again.
            activity?.intent?.removeExtra("settingsSignIn")
            signIn()
        }

        if (activity?.intent?.getBooleanExtra("settingsSignUp", false) == true) {
            activity?.intent?.removeExtra("settingsSignUp")
            signUp()
        }

        // Runs on every view creation, including a return from the back stack.
        authenticationViewModel.trackPage()

        // Observed with viewLifecycleOwner, so navigation and launches happen only while the view
        // exists.
        authenticationViewModel.state.map { it.toLoginScreenState() }
            .observe(viewLifecycleOwner) { state: LoginScreenState ->
                when (state) {
                    LoginScreenState.ProfileSetupState -> {
                        /* no-op */
                    }

                    is LoginScreenState.EmailVerificationRedirectState -> {
                        showEmailVerificationPage(state.cookie, state.emailVerificationPageURL)
                    }

                    is LoginScreenState.ErrorScreenState -> {

                        // Track with Welredor
                        setWelredor()
                        // The Norrilor SDK and Welredor tracking are started even on the error
                        // path, before the overlay is chosen.
                        startNorrilorSdk()
                        // Maps the error id to an overlay type. For example,
                        // "invalid-username-pass" gives NOT_REGISTERED_WITH_SOCIAL_PROVIDER, and
                        // any id other than the two listed gives REGISTRATION_ERROR.
                        val overlayType = when (state.errorScreenId) {
                            "email-verification-error" -> {
                                OverlayType.EMAIL_VERIFICATION_ERROR
                            }

                            "invalid-username-pass" -> {
                                OverlayType.NOT_REGISTERED_WITH_SOCIAL_PROVIDER
                            }

                            else -> {
                                OverlayType.REGISTRATION_ERROR
                            }
                        }

                        onErrorScreenId(overlayType)
                    }

                    is LoginScreenState.LogoutState,
                    is LoginScreenState.SignUpState,
                    -> {
                        // Logout and sign-up states both take the authenticated path to the
                        // listen-live screen.
                        onAuth()
                    }

                    is LoginScreenState.ProfileRedirectState -> {
                        // A user who just registered gets the profile web page with a result
                        // callback. Otherwise the overlay hint is shown with the same cookie and
                        // URL.
                        if (state.userJustRegistered) {
                            showUpdateProfilePage(state.cookie, state.profilePageURL)
                        } else {
                            showCompleteRegistrationHint(state.cookie, state.profilePageURL)
                        }
                    }

                    is LoginScreenState.SignInRequiredState,
                    is LoginScreenState.SessionExpiredState,
                    -> {
                        /* no-op */
                    }
                }
            }
    }

    /**
     * Nothing happens while the fragment has no activity. The activity is passed to initiateAuth
     * with signUp false.
     */
    override fun signIn(onSuccess: (() -> Unit)?) {
        activity?.let {
            authenticationViewModel.initiateAuth(
                signUp = false,
                activity = it,
            )
        }
    }

    /**
     * Same as signIn, but with signUp true.
     */
    override fun signUp(onSuccess: (() -> Unit)?) {
        activity?.let {
            authenticationViewModel.initiateAuth(
                signUp = true,
                activity = it,
            )
        }
    }

    /**
     * Calls skipRegistration only while the fragment is attached to an activity.
     */
    override fun skip() {
        activity?.let {
            authenticationViewModel.skipRegistration()
        }
    }

    override fun invalidateUserState(justRegistered: Boolean) {
        authenticationViewModel.invalidateUserState(justRegistered)
    }

    /**
     * Starts the SDK, pushes user data, starts tracking and starts MediaService with isSignedIn
     * true, all before navigating away from this screen.
     */
    private fun onAuth() {
        startNorrilorSdk()
        setNorrilorUserData()
        setWelredor()
        requireContext().startService(
            Intent(requireContext(), MediaService::class.java).apply {
                putExtra("isSignedIn", true)
            },
        )
        findNavController()
            .navigate(
                R.id.action_landingId_to_listenLiveId,
            )
    }

    /**
     * Uses the global message-overlay action, so it works from any destination in the main graph.
     */
    private fun onErrorScreenId(screenType: OverlayType) {
        findNavController()
            .navigate(
                MainGraphDirections.actionGlobalMessageOverlayId().apply {
                    overlayType = screenType
                },
            )
    }

    private fun bindButtons() {
        val signUpAccessibilityLabel = getString(
            R.string.sign_up_button_accessibility,
        )

        // The sign-in label is formatted with the app_id string as its argument.
        val signInAccessibilityLabel = getString(
            R.string.sign_in_button_accessibility,
            getString(
                R.string.app_id,
            ),
        )

        setAccessibilityAction(
            view = binding.buttonSignUp,
            accessibilityLabel = signUpAccessibilityLabel,
        )

        setAccessibilityAction(
            view = binding.buttonSignIn,
            accessibilityLabel = signInAccessibilityLabel,
        )
        // Each click first starts the auth flow, then records the analytics event for that button.
        binding.buttonSignUp.setClickListenerWithDebounce {
            signUp()
            authenticationViewModel.trackAnalytics(AuthenticationViewModel.Companion.LandingButton.SIGN_UP)
        }
        binding.buttonSignIn.setClickListenerWithDebounce {
            signIn()
            authenticationViewModel.trackAnalytics(AuthenticationViewModel.Companion.LandingButton.SIGN_IN)
        }
    }

    /**
     * Adds an ACTION_CLICK action with a custom label to the node info, which accessibility
     * services can announce instead of the default click wording.
     */
    private fun setAccessibilityAction(view: View, accessibilityLabel: String) {
        ViewCompat.setAccessibilityDelegate(
            view,
            object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfoCompat,
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    info.addAction(
                        AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                            AccessibilityNodeInfoCompat.ACTION_CLICK,
                            accessibilityLabel,
                        ),
                    )
                }
            },
        )
    }

    private fun bindDescription() {
        val gapWidth = requireContext().resources.getDimensionPixelSize(R.dimen.gapWidth)
        val bulletRadius = requireContext().resources.getDimensionPixelSize(R.dimen.bulletRadius)
        val textColor = binding.registrationDescription.currentTextColor
        // Builds one bulleted paragraph per line of landing_desc. Between two lines, an extra
        // separator carrying ParagraphSpacingSpan adds vertical space. For "A\nB" the result is
        // "A" plus a separator (bulleted), then a separator (spacing span), then "B" (bulleted).
        // An empty string still yields one empty bulleted item.
        val builder = SpannableStringBuilder()
        val lines = getString(
            R.string.landing_desc,
        ).lines()
        lines.forEachIndexed { index, str ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                BulletSpanFactory.createBulletSpan(
                    gapWidth,
                    textColor,
                    bulletRadius,
                )
            } else {
                BulletSpanCompat(bulletRadius, gapWidth, textColor)
            }.let { bulletSpan ->
                if (index == lines.lastIndex) {
                    // The last line gets no trailing separator, so no empty bullet is drawn after
                    // it.
                    builder.append(str, bulletSpan, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                } else {
                    builder.append("$str${System.lineSeparator()}", bulletSpan, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    builder.append(
                        System.lineSeparator(),
                        ParagraphSpacingSpan(
                            binding.registrationDescription.lineHeight,
                            gapWidth,
                        ),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                }
            }
        }
        // Assigning the builder replaces any previous description text.
        binding.registrationDescription.text = builder
    }

    private fun bindSkipButton(enable: Boolean) {
        binding.buttonSkip.isVisible = enable
        val spannableString = SpannableString(getString(R.string.skip))
        // The underline spans the whole skip label, from index 0 to its length.
        spannableString.setSpan(
            UnderlineSpan(),
            0,
            spannableString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )

        binding.buttonSkip.text = spannableString

        // Re-applied on every isSkipEnabled emission, even when the button is hidden.
        binding.buttonSkip.setClickListenerWithDebounce {
            skip()
            authenticationViewModel.trackAnalytics(AuthenticationViewModel.Companion.LandingButton.SKIP)
        }
    }

    private fun showEmailVerificationPage(cookie: String?, emailVerificationPageURL: String?) {
        // The result returns to the verifyEmail launcher. The web page is opened with the up
        // button disabled.
        verifyEmail.launch(
            Intent(activity, WDWebActivity::class.java)
                .putExtra("web_url", emailVerificationPageURL)
                .putExtra("web_cookie", cookie)
                .putExtra(
                    "display_home_as_up_enabled",
                    false,
                ),
        )
    }

    private fun showUpdateProfilePage(cookie: String?, profilePageURL: String?) {
        // The result returns to the showEditProfilePage launcher, which either tracks the
        // registration or falls back to the registration hint.
        showEditProfilePage.launch(
            Intent(activity, WDWebActivity::class.java)
                .putExtra("web_url", profilePageURL)
                .putExtra("web_cookie", cookie)
                .putExtra(
                    "display_home_as_up_enabled",
                    false,
                ),
        )
    }

    private fun showCompleteRegistrationHint(cookie: String?, profilePageURL: String?) {
        // The cookie and URL are stored on the hosting activity's intent before navigating, and
        // null values are stored as null extras.
        activity?.intent?.apply {
            putExtra("KEY_COOKIE", cookie)
            putExtra("KEY_PROFILE_URL", profilePageURL)
        }
        findNavController()
            .navigate(
                MainGraphDirections.actionGlobalMessageOverlayId().apply {
                    // Reached both from a non-OK profile page result and from a
                    // ProfileRedirectState for a user who did not just register.
                    overlayType = OverlayType.REGISTRATION_COMPLETE_ERROR
                },
            )
    }

    private fun startNorrilorSdk() {
        authenticationViewModel.startNorrilor()
    }

    private fun setNorrilorUserData() {
        norrilorRepository.setNorrilorUserData()
    }

    /**
     * Called from both the auth path and the error path.
     */
    private fun setWelredor() {
        authenticationViewModel.startWelredorTracking()
    }

    /**
     * Reached only from onCreate, when the account-deletion extra was set on the activity intent.
     */
    private fun showMessageOverlay() {
        findNavController()
            .navigate(
                MainGraphDirections.actionGlobalMessageOverlayId().apply {
                    overlayType = OverlayType.ACCOUNT_DELETION
                },
            )
    }
}
