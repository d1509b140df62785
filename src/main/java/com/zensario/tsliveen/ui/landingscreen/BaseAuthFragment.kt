/*
 * Reacts to the authentication states emitted by AuthenticationViewModel, turning each one into
 * navigation or into a WDWebActivity page for profile update, product switch, email verification
 * or contact preferences. Subclasses start sign-in or sign-up through signIn and signUp, whose
 * onSuccess callback is held until an Authenticated state arrives. Results from each web page feed
 * back into the view model, and most paths end by calling startNorrilorSdk. Data for the message
 * overlay travels as extras written onto the hosting activity's intent just before navigating to
 * it.
 */
package com.zensario.tsliveen.ui.landingscreen

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.zensario.login.presentation.AuthenticationCallbacks
import com.zensario.login.presentation.AuthenticationViewModel
import com.zensario.login.presentation.AuthState
import com.zensario.tsliveen.MainGraphDirections
import com.zensario.tsliveen.R
import com.zensario.tsliveen.ui.baseactivity.WDTheaterFragment
import com.zensario.tsliveen.ui.usecase.AppStartupUseCase
import com.zensario.tsliveen.ui.usecase.SuccessfulRegistrationAnalyticsUseCase
import com.zensario.tsliveen.ui.utils.getViewModel
import com.zensario.tsliveen.ui.web.WDWebActivity
import com.wd.mobile.core.domain.sharepreference.repository.UserPreferencesRepository
import com.wd.mobile.core.ext.ENABLED
import com.wd.mobile.core.ext.log
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Subclasses supply the layout, which defaults to R.layout.fragment_theater, and must handle error
 * screen ids and a cancelled email verification.
 */
abstract class BaseAuthFragment(
    @LayoutRes layout: Int = R.layout.fragment_theater,
) : WDTheaterFragment(layout), AuthenticationCallbacks {
    @Inject
    @VisibleForTesting
    lateinit var appStartupUseCase: AppStartupUseCase

    @Inject
    lateinit var successfulRegistrationAnalyticsUseCase: SuccessfulRegistrationAnalyticsUseCase

    @Inject
    lateinit var userPreferencesRepository: UserPreferencesRepository

    private var isSettings: Boolean = false

    private val authenticationViewModel by getViewModel<AuthenticationViewModel> {
        viewModelFactory
    }
    /**
     * Set by signIn or signUp, run at most once by onAuth(true), then cleared; onDestroy also
     * clears it.
     */
    private var onSuccess: (() -> Unit)? = null
    /**
     * Holds the last non-null cookie given to showEmailVerificationPage, so
     * completeEmailVerification gets it after the page returns; it stays empty until then.
     */
    private var cookie = ""

    /**
     * Gates the email verification page in the state observer; the default returns the private
     * flag, which starts as false.
     */
    open fun isSettings(): Boolean = isSettings

    private fun setWelredor() = authenticationViewModel.updateWelredor()

    abstract fun onErrorScreenId(screenId: String)

    abstract fun onEmailVerificationCancelled()

    /**
     * The launchers are created as property initializers because the Activity Result API requires
     * registration before the fragment is created.
     */
    private val showEditProfilePage = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            lifecycleScope.launch {
                runCatching {
                    successfulRegistrationAnalyticsUseCase.sendSuccessfulRegistrationEvent()
                }.onFailure {
                    log(Log.ERROR, it)
                }
                // User state is invalidated whether or not the registration event was sent.
                authenticationViewModel.invalidateUserState(true)
            }
        } else {
            // When the web page does not return RESULT_OK, it may send back a cookie and URL under
            // the same keys it was launched with; either can be null and is still passed to the
            // hint.
            val cookie = it.data?.extras?.getString("web_cookie")
            val profileUrl = it.data?.extras?.getString("web_url")
            showCompleteRegistrationHint(cookie, profileUrl)
        }
        // Runs for both outcomes, after the branch above has been handled.
        startNorrilorSdk()
    }

    private val showProductSwitchPage = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            // Only the OK result refreshes the state; anything else routes to the same
            // registration hint as the profile page.
            authenticationViewModel.refreshState()
        } else {
            val cookie = it.data?.extras?.getString("web_cookie")
            val profileUrl = it.data?.extras?.getString("web_url")
            showCompleteRegistrationHint(cookie, profileUrl)
        }
    }

    private val verifyEmail = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            // Uses the cookie stored when the page was launched, not data from the result intent.
            authenticationViewModel.completeEmailVerification(cookie)
            findNavController().navigate(R.id.action_global_listenLiveId)
        } else {
            onEmailVerificationCancelled()
        }
        startNorrilorSdk()
    }

    private val contactPReference = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) {
        // Whatever the result, the only follow-up is starting the SDK.
        startNorrilorSdk()
    }

    private fun showContactPreferencePage(cookie: String?, url: String?) {
        contactPReference.launch(
            Intent(activity, WDWebActivity::class.java).apply {
                putExtra("web_url", url)
                putExtra("web_cookie", cookie)
            },
        )
    }

    @Suppress("SameParameterValue")
    internal fun showUpdateProfilePage(cookie: String?, profilePageURL: String?) {
        showEditProfilePage.launch(
            Intent(activity, WDWebActivity::class.java).apply {
                putExtra("web_url", profilePageURL)
                putExtra("web_cookie", cookie)
                putExtra("display_home_as_up_enabled", false)
            },
        )
    }

    open fun showCompleteRegistrationHint(cookie: String?, profileUrl: String?) {
        // The extras are written onto the activity's own intent, so they stay there after
        // navigation. If activity is null nothing is written, but navigation still happens.
        activity?.intent
            ?.putExtra("KEY_COOKIE", cookie)
            ?.putExtra("KEY_PROFILE_URL", profileUrl)
            ?.putExtra("screenId", "missing-profile-error")
        findNavController().navigate(R.id.action_global_message_overlay_id)
    }

    override fun invalidateUserState(invalidate: Boolean) {
        authenticationViewModel.invalidateUserState(invalidate)
    }

    /**
     * Overriders must call super so the stored onSuccess runs and is cleared; clearing it stops a
     * later Authenticated state from running the same callback again.
     */
    @CallSuper
    open fun onAuth(isAuthenticated: Boolean) {
        if (isAuthenticated) {
            setWelredor()
            onSuccess?.invoke()
            onSuccess = null
        }
    }

    /**
     * Only showing progress triggers setWelredor; hiding or stopping does nothing here.
     */
    open fun onAuthProgress(show: Boolean) {
        if (show) {
            setWelredor()
        }
    }

    override fun signIn(onSuccess: () -> Unit) {
        // The callback is stored before the activity check, so with no activity it stays pending
        // and no authentication starts; false selects sign-in and true selects sign-up.
        this.onSuccess = onSuccess
        activity?.let {
            authenticationViewModel.startAuthentication(false, it)
        }
    }

    override fun signUp(onSuccess: () -> Unit) {
        this.onSuccess = onSuccess
        activity?.let {
            authenticationViewModel.startAuthentication(true, it)
        }
    }

    open fun skip() {
        // The activity is only checked for presence, not passed on.
        activity?.let { authenticationViewModel.skipOnboarding() }
    }

    private fun showEmailVerificationPage(cookie: String?, url: String?) {
        // A null cookie keeps the previously stored one, but null is still put into the launch
        // intent.
        if (cookie != null) {
            this.cookie = cookie
        }
        verifyEmail.launch(
            Intent(activity, WDWebActivity::class.java).apply {
                putExtra("web_url", url)
                putExtra("web_cookie", cookie)
                putExtra("display_home_as_up_enabled", false)
            },
        )
    }

    private fun skipAuth() {
        startNorrilorSdk()
        val idfaShown = userPreferencesRepository.isIdfaPopUpShown
        // Before the IDFA pop-up has been shown, the overlay opens with "skip" set to true. The
        // SkipAuth branch in the observer reads that flag so it does not run this method again.
        if (!idfaShown) {
            setWelredor()
            activity?.intent?.putExtra("screenId", "idfa-onboarding")
            activity?.intent?.putExtra("skip", true)
            findNavController().navigate(R.id.action_global_message_overlay_id)
        } else {
            findNavController().navigate(MainGraphDirections.actionGlobalListenLiveId())
        }
        authenticationViewModel.onAuthSkipped()
    }

    private fun startNorrilorSdk() {
        // Failures are swallowed and logged only when ENABLED; the coroutine is tied to the
        // fragment's lifecycle and is cancelled with it.
        lifecycleScope.launch {
            runCatching {
                appStartupUseCase.startNorrilorSdk()
            }.onFailure {
                if (ENABLED) {
                    log(Log.DEBUG, it.toString())
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        onSuccess = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer uses the view lifecycle, so it is removed when the view is destroyed and
        // added again when the view is recreated.
        authenticationViewModel.state.observe(viewLifecycleOwner) {
            when (it) {
                is AuthState.Error -> {
                    setWelredor()
                    startNorrilorSdk()
                    onErrorScreenId(it.screenId)
                }

                is AuthState.Authenticated -> {
                    startNorrilorSdk()
                    onAuth(true)
                }

                AuthState.ProgressHidden -> onAuthProgress(false)
                AuthState.ProgressShown -> onAuthProgress(true)
                AuthState.ProgressStopped -> onAuthProgress(false)
                is AuthState.ProfileIncomplete -> {
                    if (it.isUpdateRequired) {
                        showUpdateProfilePage(it.cookie, it.profileUrl)
                    } else {
                        // The overlay's flag has three cases. When absent, the hint is shown. When
                        // true, the analytics event is sent, and only if it succeeds is the user
                        // state invalidated and navigation to listen-live done. When false,
                        // nothing happens.
                        val flagBundle =  findNavController().currentBackStackEntry
                        val isFromMessageOverlay = flagBundle?.savedStateHandle?.get<Boolean>("isFromMessageOverlay")
                        if(isFromMessageOverlay == null) {
                            showCompleteRegistrationHint(it.cookie, it.profileUrl)
                        } else {
                          if(isFromMessageOverlay) {
                              lifecycleScope.launch {
                                  runCatching {
                                      successfulRegistrationAnalyticsUseCase.sendSuccessfulRegistrationEvent()
                                  }.onSuccess {
                                      authenticationViewModel.invalidateUserState(true)
                                      findNavController().navigate(R.id.action_global_listenLiveId)
                                  }.onFailure {
                                      log(Log.ERROR, it)

                                  }
                              }
                          }

                        }

                    }
                }

                is AuthState.ProductSwitch -> {
                    if (it.isUpdateRequired) {
                        showUpdateProfilePage(it.cookie, it.profileUrl)
                    } else {
                        showProductSwitchPage.launch(
                            Intent(activity, WDWebActivity::class.java).apply {
                                putExtra("web_url", it.profileUrl)
                                putExtra("web_cookie", it.cookie)
                                putExtra("display_home_as_up_enabled", false)
                            },
                        )
                    }

                }

                is AuthState.EmailVerification -> {
                    // While in settings this state is ignored, so no verification page opens.
                    if (!isSettings()) {
                        showEmailVerificationPage(it.cookie, it.url)
                    }
                }

                is AuthState.ContactPreference ->
                    showContactPreferencePage(it.cookie, it.url)

                AuthState.SkipAuth -> {
                    // If the "skip" extra is absent or false, skipAuth runs. If it is true, it is
                    // removed, so the next SkipAuth state runs skipAuth. With a null activity the
                    // comparison is null == false, which is false, so only the no-op removal runs.
                    if (activity?.intent?.getBooleanExtra("skip", false) == false) {
                        skipAuth()
                    } else {
                        activity?.intent?.removeExtra("skip")
                    }
                }
            }
        }
    }

}

/**
 * Same value as the screenId literal written in showCompleteRegistrationHint.
 */
const val NEARLY_THERE = "missing-profile-error"
