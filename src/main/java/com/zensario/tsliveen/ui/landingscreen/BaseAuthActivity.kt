/*
 * Drives sign-in and sign-up through an AuthenticationViewModel and reacts to each ViewState it
 * emits by launching web or overlay screens for a result. onCreate must run before signIn or
 * signUp, because it creates the view model and starts observing its state. Each state routes
 * control to the profile, registration-hint, email-verification or contact-preference launcher, or
 * reports an error screen id. Each launcher's result callback either moves the flow on, asks the
 * view model to skip registration or invalidate the user state, or shows an error. A successful
 * end calls onAuth(true), which runs the callback stored by signIn or signUp once and then drops
 * it.
 */
package com.zensario.tsliveen.ui.landingscreen

import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.CallSuper
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModelProvider

import com.zensario.login.presentation.AuthenticationActions
import com.zensario.login.presentation.AuthenticationViewModel
import com.zensario.login.presentation.ViewState

import com.news.screens.ui.theater.TheaterActivity
import com.zensario.tsliveen.R
import com.zensario.tsliveen.di.Injectable
import com.zensario.tsliveen.ui.baseactivity.WDBaseTheaterActivity
import com.zensario.tsliveen.ui.errorscreen.WDMessageOverlayActivity
import com.zensario.tsliveen.ui.usecase.AppStartupUseCase
import com.zensario.tsliveen.ui.usecase.SuccessfulRegistrationAnalyticsUseCase
import com.zensario.tsliveen.ui.web.WDWebActivity
import com.wd.mobile.core.data.crashlytics.CrashlyticsProvider
import com.wd.mobile.core.domain.sharepreference.repository.UserPreferencesRepository
import com.wd.mobile.core.ext.ENABLED
import com.wd.mobile.core.ext.log

import javax.inject.Inject

import kotlinx.coroutines.launch

abstract class BaseAuthActivity : WDBaseTheaterActivity(), AuthenticationActions, Injectable {
    @Inject
    lateinit var crashlyticsProvider: CrashlyticsProvider

    @Inject
    @VisibleForTesting
    lateinit var appStartupUseCase: AppStartupUseCase

    @Inject
    lateinit var successfulRegistrationAnalyticsUseCase: SuccessfulRegistrationAnalyticsUseCase

    @Inject
    lateinit var userPreferencesRepository: UserPreferencesRepository

    @VisibleForTesting
    lateinit var authenticationViewModel: AuthenticationViewModel

    /**
     * Pending completion callback set by signIn or signUp; only one is held, so a second call
     * before completion replaces the first.
     */
    private var onSuccess: (() -> Unit)? = null

    /**
     * Cookie remembered from the email verification step so the later contact preference page can
     * reuse it; it keeps its initial value until showEmailVerificationPage receives a non-null
     * cookie.
     */
    private var cookie: String = ""

    /**
     * Launcher for the profile editing web page; it is registered as a field initializer so
     * registration happens before the activity is started.
     */
    private val showEditProfilePage =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode.equals(RESULT_OK)) {
                // Successfully updated the profile, just invalidate the account
                launch {
                    runCatching {
                        // A failure to send the analytics event is only logged, so the user state
                        // is still invalidated below.
                        successfulRegistrationAnalyticsUseCase.sendSuccessfulRegistrationEvent()
                    }.onFailure { throwable ->
                        log(Log.ERROR, throwable)
                    }
                    authenticationViewModel.invalidateUserState(true)
                }
            } else {
                // Profile is not valid!
                onErrorScreenId("auth-error")
                // Welredor tracking is started on the failure path as well.
                setWelredor()
            }
        }
    /**
     * Result of the missing-profile overlay; on OK it carries the cookie and profile URL back as
     * extras and opens the profile page with them.
     */
    private val showCompleteRegistrationHint =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode.equals(RESULT_OK)) {
                showUpdateProfilePage(
                    it.data?.getStringExtra("KEY_COOKIE"),
                    it.data?.getStringExtra("KEY_PROFILE_URL")
                )
            } else {
                // User cancelled the modal - forget about the authentication
                authenticationViewModel.skipRegistration()
            }
        }
    /**
     * No code in this file launches this registered launcher.
     */
    private val showProductSwitchPage =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode.equals(RESULT_OK)) {
                authenticationViewModel.skipRegistration()
            } else {
                onErrorScreenId("auth-error")
                setWelredor()
            }
        }
    private val verifyEmail =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode.equals(RESULT_OK)) {
                // The contact preference page is shown only when the resource flag is on and
                // isCPAccepted() is true; otherwise the SDK is started and onAuth follows.
                if (applicationContext.resources.getBoolean(R.bool.show_repermissioning_modal) &&
                    userPreferencesRepository.isCPAccepted()
                ) {
                    showContactPreferencePage(cookie)
                } else {
                    injectDataToNielsen()
                }
            } else {
                // On failure, onAuth is not called, so the pending success callback stays stored.
                onErrorScreenId("email-verification-error")
            }
            // Runs for both outcomes, after the branch above has queued its work.
            setWelredor()
        }
    /**
     * Whatever result comes back from the contact preference page, the SDK is started and tracking
     * begins.
     */
    private val contactPReference =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            injectDataToNielsen()
            setWelredor()
        }

    private fun setWelredor() {
        launch {
            // Errors from starting tracking are swallowed and only logged when ENABLED is true.
            runCatching {
                authenticationViewModel.startWelredorTracking()
            }.onFailure {
                if (ENABLED) {
                    log(Log.DEBUG, it.toString())
                }
            }
        }
    }

    /**
     * Reports the SDK start outcome through onAuth: success runs the pending callback, failure
     * leaves it in place.
     */
    private fun injectDataToNielsen() {
        launch {
            runCatching {
                appStartupUseCase.startNorrilorSdk()
            }.onSuccess {
                onAuth(true)
            }.onFailure {
                onAuth(false)
            }
        }
    }

    override fun signIn(onSuccess: (() -> Unit)?) {
        this.onSuccess = onSuccess
        // The first argument selects sign-up (true) or sign-in (false); the view model then emits
        // states handled in onCreate.
        authenticationViewModel.initiateAuth(false, this)
    }

    override fun signUp(onSuccess: (() -> Unit)?) {
        this.onSuccess = onSuccess
        authenticationViewModel.initiateAuth(true, this)
    }

    /**
     * Opens the message overlay on the "missing-profile-error" screen and forwards the cookie and
     * URL so the overlay can hand them back on OK.
     */
    protected open fun showCompleteRegistrationHint(cookie: String?, profilePageURL: String?) {
        showCompleteRegistrationHint.launch(
            Intent(
                this, WDMessageOverlayActivity::class.java
            )
                .putExtra("KEY_COOKIE", cookie)
                .putExtra("KEY_PROFILE_URL", profilePageURL)
                .putExtra(TheaterActivity.TARGET_SCREEN_ID, "missing-profile-error")
                .putStringArrayListExtra(TheaterActivity.SCREEN_IDS, arrayListOf("missing-profile-error"))
        )
    }

    /**
     * Hook for subclasses to show or hide progress; it receives true on Loading and false on
     * Canceled.
     */
    protected open fun onAuthProgress(isInProgress: Boolean) { }

    /**
     * Shows the error screen with the given id.
     * @param errorScreenId id of the error screen to show
     */
    abstract fun onErrorScreenId(errorScreenId: String)

    /**
     * Runs the pending success callback after a successful authentication.
     * Be sure to call this super implementation.
     */
    @CallSuper
    protected open fun onAuth(successful: Boolean) {
        if (successful) {
            onSuccess?.invoke()
            // Clearing after the call makes the callback run at most once per signIn or signUp.
            onSuccess = null
        }
    }

    /**
     * Skipping emits SkipRegistration, which in turn calls onAuth(true).
     */
    override fun skip() = authenticationViewModel.skipRegistration()

    override fun invalidateUserState(justRegistered: Boolean) {
        authenticationViewModel.invalidateUserState(justRegistered)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view model is created from the base activity's viewModelFactory, so it is reused
        // across configuration changes of this activity.
        authenticationViewModel = ViewModelProvider(this, viewModelFactory).get(AuthenticationViewModel::class.java)
        authenticationViewModel.state.observe(this) { state ->
            when (state) {
                is ViewState.Error -> {
                    setWelredor()
                    onErrorScreenId(state.errorScreenId)
                }
                ViewState.SkipRegistration -> {
                    // The SDK start is fire-and-forget here: onAuth(true) below runs without
                    // waiting for it, and a failure is only logged.
                    launch {
                        runCatching {
                            appStartupUseCase.startNorrilorSdk()
                        }.onFailure { log(Log.ERROR, it) }
                    }
                    setWelredor()
                    onAuth(true)
                }
                ViewState.Canceled -> {
                    onAuthProgress(false)
                }
                ViewState.Loading -> {
                    onAuthProgress(true)
                }
                is ViewState.ProfileSetup -> {
                    // Freshly registered users go straight to the profile page; others first see
                    // the registration hint overlay.
                    if (state.justRegistered) {
                        showUpdateProfilePage(state.cookie, state.url)
                    } else {
                        showCompleteRegistrationHint(state.cookie, state.url)
                    }
                }
                // Credentials errors are ignored here.
                ViewState.CredentialsError -> Unit
                is ViewState.EmailVerification -> {
                    showEmailVerificationPage(state.cookie, state.url)
                }
                ViewState.ContactPreferences -> {
                    if (applicationContext.resources.getBoolean(R.bool.show_repermissioning_modal)) {
                        // Uses the stored cookie field, not a cookie from the state, since this
                        // state carries none.
                        showContactPreferencePage(cookie)
                    } else {
                        onAuth(true)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Drops the callback so it is not called after the activity is gone.
        onSuccess = null
    }

    private fun showContactPreferencePage(cookie: String?) {
        contactPReference.launch(
            Intent(this, WDWebActivity::class.java)
                .putExtra("web_url", getString(R.string.contact_prefs_url))
                .putExtra("web_cookie", cookie)
        )
    }

    private fun showEmailVerificationPage(cookie: String?, emailVerificationPageURL: String?) {
        // A null cookie keeps the previously stored value instead of overwriting it.
        if (cookie != null) {
            this.cookie = cookie
        }
        // The page is still launched with the raw argument, so a null cookie is passed as the
        // extra.
        verifyEmail.launch(
            Intent(this, WDWebActivity::class.java)
                .putExtra("web_url", emailVerificationPageURL)
                .putExtra("web_cookie", cookie)
        )
    }

    /**
     * The result is handled by showEditProfilePage: OK invalidates the user state as just
     * registered.
     */
    private fun showUpdateProfilePage(cookie: String?, profilePageURL: String?) {
        showEditProfilePage.launch(
            Intent(this, WDWebActivity::class.java)
                .putExtra("web_url", profilePageURL)
                .putExtra("web_cookie", cookie)
        )
    }
}
