/*
 * Shows the splash layout, gets SplashActivityViewModel and turns each SplashScreenViewState it
 * emits into one action: opening MainActivity, showing an error or forced-update dialog, loading
 * the consent message, or showing a connectivity toast. The consent flow runs in steps.
 * LaunchConsentScreen stores the UI model and loads the message. The consent callbacks or the
 * dialog's positive button then call finishConsent on the view model. ConsentScreenFinished
 * navigates with the stored model. Coroutines run in a MainScope that onDestroy cancels.
 */
package com.zensario.tsliveen.ui.splashscreen

import android.content.Intent
import android.os.Bundle
import androidx.annotation.VisibleForTesting
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.analytics.FirebaseAnalytics
import com.onesignal.OneSignal
import com.sourcepoint.cmplibrary.SpConsentLib
import com.sourcepoint.cmplibrary.creation.delegate.spConsentLibLazy
import com.sourcepoint.cmplibrary.model.exposed.SpConfig
import com.zensario.login.data.CredentialsRepository
import com.zensario.login.domain.AuthenticationUseCase
import com.zensario.tsliveen.R
import com.zensario.tsliveen.di.Injectable
import com.zensario.tsliveen.di.sdk.WebViewDataDirectoryInitializer
import com.zensario.tsliveen.ui.MainActivity
import com.zensario.tsliveen.ui.splashscreen.model.SplashScreenNavigationJourney
import com.zensario.tsliveen.ui.splashscreen.model.SplashScreenUiModel
import com.zensario.tsliveen.ui.splashscreen.model.SplashScreenViewState
import com.zensario.tsliveen.ui.utils.AppErrorMessageHandler
import com.zensario.tsliveen.ui.utils.NetworkMonitorHelper
import com.zensario.tsliveen.utils.AppUpdateChecker
import com.zensario.tsliveen.utils.ConsentClient
import com.wd.mobile.core.data.accessibility.isAccessibilityEnabled
import com.wd.mobile.core.domain.sharepreference.repository.UserPreferencesRepository
import com.wd.mobile.core.ext.logDebug
import com.zensario.tsliveen.ui.player.DialogViewListener
import com.wd.mobile.core.domain.norrilor.usecase.EnableNorrilorUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Coroutines started with launch here run in the MainScope this class delegates to, so they end
 * when onDestroy calls cancel().
 */
internal class SplashActivity : AppCompatActivity(), Injectable,
    DialogViewListener, CoroutineScope by MainScope() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var authenticationUseCase: AuthenticationUseCase

    @Inject
    lateinit var appVersionChecker: AppUpdateChecker

    @Inject
    lateinit var appErrorMessageHandler: AppErrorMessageHandler

    @Inject
    lateinit var consentClient: ConsentClient

    @Inject
    lateinit var spConfig: SpConfig

    @Inject
    lateinit var enableNorrilorUseCase: EnableNorrilorUseCase

    @Inject
    lateinit var webViewDataDirectoryInitializer: WebViewDataDirectoryInitializer

    /**
     * Assigned in onCreate, and the consent callbacks and state handlers all use it, so none of
     * them may run before onCreate.
     */
    @VisibleForTesting
    lateinit var splashActivityViewModel: SplashActivityViewModel

    /**
     * True once the no-network toast has been shown. It stops repeat toasts for further
     * NoConnection states, and the next other state shows the connection-return toast.
     */
    private var isNoConnectionToastShowed = false

    @Inject
    lateinit var credentialsRepository: CredentialsRepository
    /**
     * Kept from LaunchConsentScreen so that ConsentScreenFinished can navigate with it. If it is
     * still null then, navigateNextPage opens listen live without starting Norrilor.
     */
    private var splashScreenUiModel: SplashScreenUiModel? = null

    @Inject
    lateinit var networkMonitorHelper : NetworkMonitorHelper

    @Inject
    lateinit var userPreferencesRepository: UserPreferencesRepository


    /**
     * Built on first access. It sets consentClient's callbacks, then passes that client and the
     * injected spConfig to the library.
     */
    val spConsentLib: SpConsentLib by spConsentLibLazy {
        activity = this@SplashActivity
            consentClient.apply {
                // Consent ready moves the view model on to its finishConsent step.
                onConsentReadyCallback = {
                    splashActivityViewModel.finishConsent()
                }
                // A consent error shows the generic error dialog, whose positive button later
                // finishes consent. If showing the dialog throws, consent is finished at once so
                // the flow still goes on.
                onErrorCallback = {
                    try {
                        appErrorMessageHandler.showGenericErrorView(this@SplashActivity, it)
                    }catch (e:Throwable){
                        logDebug(e.stackTrace)
                        splashActivityViewModel.finishConsent()
                    }
                }
                // The library hands back its consent view, which is removed from or shown on the
                // screen through spConsentLib.
                onUIFinishedCallback = {
                   this@SplashActivity.spConsentLib.apply {
                       removeView(it)

                   }
                }
                onUIReadyCallback = {
                    this@SplashActivity.spConsentLib.apply {
                        showView(it)
                    }
                }
                // Inside apply, this is consentClient itself, which becomes the library's client.
                spClient = this
                spConfig =  this@SplashActivity.spConfig
            }
    }


    /**
     * The dialog listener and the view model are set before anything is observed, because state
     * handlers and dialog clicks use both.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        appErrorMessageHandler.setDialogViewListener(this)
        splashActivityViewModel =
            ViewModelProvider(this, viewModelFactory)[SplashActivityViewModel::class.java]

        // Only the task root subscribes to the splash view state, so a non-root instance gets only
        // what else posts to splashViewLiveData.
        if (isTaskRoot) {
            splashActivityViewModel.subscribeSplashViewState()
        }

        splashActivityViewModel.splashViewLiveData.observe(this, ::onSplashScreenViewStateChange)

        // Wraps the existing default handler: crashes are logged and then passed on. If there was
        // no previous handler, they are only logged.
        val previousHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, ex ->
            logDebug("UncaughtException - SPLASH - ${ex.message}")
            previousHandler?.uncaughtException(thread, ex)
        }

        checkIsAccessibilityEnabled()

        // Sets the starting push state from the view model. navigateNextPage may change it later
        // from the UI model.
        OneSignal.disablePush(splashActivityViewModel.shouldDisablePush)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the scope, stopping a Norrilor start that has not finished.
        cancel()
        spConsentLib.dispose()
    }

    override fun onNegativeButtonClick(type: Any) {
        // no-op
    }

    /**
     * Whatever the dialog type, the positive button dismisses the dialog and finishes consent.
     * This applies to consent errors, Error states and forced updates alike.
     */
    override fun onPositiveButtonClick(type: Any) {
        appErrorMessageHandler.dismissDialogView()
        splashActivityViewModel.finishConsent()
    }

    override fun onDismiss() {
        // no-op
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just the first.
        splashActivityViewModel.enableFirebaseInAppMessaging()
    }

    private fun onSplashScreenViewStateChange(splashScreenViewState: SplashScreenViewState) {
        when (splashScreenViewState) {
            is SplashScreenViewState.NavigateNext -> {
                navigateNextPage(splashScreenViewState.uiModel)
            }

            is SplashScreenViewState.Error -> {
                appErrorMessageHandler.showGenericErrorView(
                    this,
                    splashScreenViewState.error
                )
            }

            is SplashScreenViewState.VersionUpdate -> {
                appErrorMessageHandler.showForceUpdateView(this,splashScreenViewState.versionInfo)
            }

            is SplashScreenViewState.LaunchConsentScreen -> {
                splashScreenUiModel = splashScreenViewState.uiModel
                val cpn = splashActivityViewModel.getUserCpn()
                // A non-empty CPN is passed to loadMessage; an empty one loads the message without
                // it.
                if( cpn.isNotEmpty()) spConsentLib.loadMessage(cpn)
                else
                    spConsentLib.loadMessage()
                initWebViewDirectory()
            }

            SplashScreenViewState.ConsentScreenFinished -> {
               // Uses the model stored by LaunchConsentScreen, not one from this state.
               navigateNextPage(splashScreenUiModel)
            }

            is SplashScreenViewState.NoConnection -> {
                handleNoConnection()
            }
            else -> {}

        }
        // Runs after every state, including NoConnection, so the toast flag is updated for each
        // emission.
        checkForConnectivityReturn(splashScreenViewState)
    }

    /**
     * Example: NoConnection shows the no-network toast and sets the flag to true. A following
     * NavigateNext shows the connection-return toast and resets the flag to false.
     */
    private fun checkForConnectivityReturn(
        splashScreenViewState: SplashScreenViewState
    ) {
        if(splashScreenViewState !is SplashScreenViewState.NoConnection && isNoConnectionToastShowed) {
            networkMonitorHelper.showConnectionReturnToast(this)
            isNoConnectionToastShowed = false
        } else if (
            splashScreenViewState is SplashScreenViewState.LaunchConsentScreen || splashScreenViewState is SplashScreenViewState.NavigateNext
        ) {
            isNoConnectionToastShowed = false
        }

    }

    private fun handleNoConnection() {
        if(!isNoConnectionToastShowed) {
            networkMonitorHelper.showNoNetworkToast(this)
            isNoConnectionToastShowed = true
        }
    }

    private fun navigateNextPage(splashScreenUiModel: SplashScreenUiModel?) {
        if (splashScreenUiModel != null) {
            // Registration opens MainActivity as single top. It targets listen live only for
            // signed-in users and does not start Norrilor.
            if (splashScreenUiModel.splashScreenNavigationJourney == SplashScreenNavigationJourney.Registration) {
                val mainActivityIntent = Intent(this, MainActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                if (credentialsRepository.isSignedIn()) {
                    mainActivityIntent.putExtra(
                        "mainActivityScreenTarget",
                        "mainActivityListenLive"
                    )
                }
                startActivity(mainActivityIntent)
            } else {
                // Any other journey starts Norrilor and opens listen live with CLEAR_TOP.
                startNorrilorSdk()
                startListenLive()
            }
            // The model's push flag is applied inverted. For example, isPushNotificationsOn =
            // false calls disablePush(true).
            setPushNotificationsState(splashScreenUiModel.isPushNotificationsOn)
            logDebug("PUSH: ${splashScreenUiModel.isPushNotificationsOn}")
        } else {
            // With no model, listen live opens without starting Norrilor or changing the push
            // state.
            startListenLive()
        }
    }

    private fun setPushNotificationsState(isOn: Boolean) {
        OneSignal.disablePush(!isOn)
    }

    private fun checkIsAccessibilityEnabled() {
            // The property is only ever set to true. Nothing here writes false when accessibility
            // is off.
            if (this.isAccessibilityEnabled()) {
                FirebaseAnalytics.getInstance(this)
                    .setUserProperty("isAccessibilityEnabled", true.toString())
            }
    }


    private fun startNorrilorSdk() {
        // Runs in the activity's MainScope, so destroying the activity can cut the call short.
        launch {
            enableNorrilorUseCase.obtain()
        }
    }
    private fun startListenLive() {
        // CLEAR_TOP plus the listen-live target extra. navigateNextPage uses this for journeys
        // other than Registration and when it has no model.
        startActivity(
            Intent(this, MainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtra("mainActivityScreenTarget", "mainActivityListenLive")
        )
    }

    private fun initWebViewDirectory(){
            webViewDataDirectoryInitializer.initialize()
    }

}
