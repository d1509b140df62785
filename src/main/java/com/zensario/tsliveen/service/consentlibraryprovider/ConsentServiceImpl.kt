/*
 * Connects the consent library to the app's screens in two stages. consentViewScreen gets a
 * library from the ConsentLibraryProvider and wraps each library callback in a
 * ConsentState.Consent holding the matching ConsentStatus. It passes that state to a
 * ConsentServiceListener, then starts either the consent flow or the privacy manager. The nested
 * factory creates such services. Its handleConsentScreen turns a ConsentStatus into work on an
 * activity: it attaches or detaches the consent web view, enables the Branch SDK and records
 * finished consent, or shows an error view.
 */
package com.zensario.tsliveen.service.consentlibraryprovider

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.annotation.VisibleForTesting
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.sourcepoint.gdpr_cmplibrary.ConsentLibException
import com.sourcepoint.gdpr_cmplibrary.ConsentWebView
import com.sourcepoint.gdpr_cmplibrary.GDPRUserConsent
import com.zensario.tsliveen.service.sdkprovider.SdkProvider
import com.zensario.tsliveen.ui.splashscreen.SplashActivity
import com.zensario.tsliveen.ui.splashscreen.SplashActivityViewModel
import com.zensario.tsliveen.ui.utils.AppErrorMessageHandler
import com.wd.mobile.core.domain.sharepreference.repository.UserPreferencesRepository
import javax.inject.Inject

/**
 * implementation of the [ConsentService] interface used to trigger the specific actions in the consent library
 * [context] - module context
 * [consentProvider] - [ConsentLibraryProvider] instance
 */
class ConsentServiceImpl(
    private val context: Context,
    private val consentProvider: ConsentLibraryProvider,
) : ConsentService {

    /**
     * Nothing is cached between calls: each call asks the provider for a library bound to a fresh
     * adapter around the given listener.
     */
    override fun consentViewScreen(
        params: ConsentAction,
        listener: ConsentServiceListener
    ) {
        // Maps the consent library callbacks to [ConsentState] changes for the listener
        val gdprLibrary = consentProvider.provideConsentLib(context, object : ConsentLibraryListener {
            override fun onConsent(consent: GDPRUserConsent) {
                listener.onConsentStateChange(ConsentState.Consent(ConsentStatus.OnConsent(consent)))
            }

            override fun onConsentUIFinished(view: View) {
                // The cast throws ClassCastException if the library hands back a view that is not
                // a ConsentWebView.
                listener.onConsentStateChange(ConsentState.Consent(ConsentStatus.UIFinished(view as ConsentWebView)))
            }

            // The same cast rule as onConsentUIFinished applies, so a view that is not a
            // ConsentWebView throws here too.
            override fun onConsentUIReady(view: View) {
                listener.onConsentStateChange(ConsentState.Consent(ConsentStatus.UIReady(view as ConsentWebView)))
            }

            override fun onError(exception: ConsentLibException) {
                listener.onConsentStateChange(ConsentState.Consent(ConsentStatus.Error(exception)))
            }
        })
        // The provider must already have built and wired the library before either launch, so that
        // its callbacks reach the adapter above.
        when (params) {
            ConsentAction.LaunchConsentScreen -> gdprLibrary.run()
            ConsentAction.LaunchPrivacyManager -> gdprLibrary.showPm()
        }
    }

    /**
     * A factory to create a [ConsentService].
     */
    class ConsentServiceFactory @Inject constructor(
        @VisibleForTesting
        val consentProvider: ConsentLibraryProvider,
        private val userPreferencesRepository: UserPreferencesRepository,
        private val viewModelFactory: ViewModelProvider.Factory,
        private val sdkProvider: SdkProvider,
        private val context: Context,
    ) {

        /**
         * The parent check limits removal to attached views; it does not check that the parent is
         * mainViewGroup itself.
         */
        private fun removeConsentWebView(webView: WebView, mainViewGroup: ViewGroup) {
            if (webView.parent != null)
                mainViewGroup.removeView(webView)
        }

        /**
         * Removing first lets an already attached web view be added again, since addView throws
         * IllegalStateException for a child that still has a parent.
         */
        private fun showGDPRConsentWebView(webView: WebView, mainViewGroup: ViewGroup) {
            removeConsentWebView(webView, mainViewGroup)
            // Fresh LayoutParams give the view its own object for the two writes below, so the 0
            // by 0 size ends as MATCH_PARENT height and WRAP_CONTENT width.
            webView.layoutParams = ViewGroup.LayoutParams(0, 0)
            webView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            webView.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            webView.bringToFront()
            webView.requestLayout()
            mainViewGroup.addView(webView)
        }

        /**
         * Returns a new service built from the factory's context and provider; the other injected
         * dependencies are used only by handleConsentScreen.
         */
        fun createConsentService(): ConsentService {
            return ConsentServiceImpl(context, consentProvider)
        }

        fun handleConsentScreen(
            consentStatus: ConsentStatus,
            activity: AppCompatActivity,
            appErrorMessageHandler: AppErrorMessageHandler
        ) {
            // The content root of the activity is the group that receives the consent web view, so
            // the web view sits on top of that screen's content.
            val mainViewGroup = activity.findViewById<View>(android.R.id.content) as ViewGroup
            // The view model comes from the activity's ViewModelStore, so repeated calls on the
            // same activity return the same instance; only the OnConsent branch on a
            // SplashActivity uses it.
            val viewModel = ViewModelProvider(
                activity,
                viewModelFactory
            ).get(SplashActivityViewModel::class.java)

            when (consentStatus) {
                is ConsentStatus.UIReady -> {
                    showGDPRConsentWebView(consentStatus.webView, mainViewGroup)
                }
                is ConsentStatus.UIFinished -> {
                    removeConsentWebView(consentStatus.webView, mainViewGroup)
                }
                is ConsentStatus.OnConsent -> {
                    // The Branch SDK is enabled on consent whatever the activity is.
                    sdkProvider.enableBranchSdk(activity)
                    // The view model update and the stored consent-finished flag happen only on
                    // the splash screen, so consent given from any other activity only enables the
                    // SDK.
                    if (activity is SplashActivity) {
                        viewModel.finishConsent()
                        userPreferencesRepository.setConsentFinished(true)
                    }
                }
                is ConsentStatus.Error -> {
                    // The library's exception is handed to the generic error view shown on the
                    // same activity.
                    appErrorMessageHandler.showGenericErrorView(
                        activity,
                        consentStatus.exception
                    )
                }
            }
        }
    }
}
