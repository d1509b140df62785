/*
 * Hosts the settings theater screen and connects the sign-in, sign-out, preferences and privacy
 * actions of its frames to a view model, the credentials repository and a consent service.
 * onCreate creates the view model and observes its view-state flow. goToMyPreferences sends its
 * own result through the same handler, which opens a web activity for a loaded preference URL or
 * logs an error. After each screen load the first frame is filtered by registration status.
 * Sign-out and auth completion reload the theater so that filter is worked out again.
 * settingPageViewModel must be set in onCreate before any action method runs.
 */
package com.zensario.tsliveen.ui.settings

import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData

import com.zensario.login.data.CredentialsRepository

import com.news.screens.models.base.Filter
import com.sylavel.newskit.data.screens.newskit.metadata.CollectionScreenMetadata
import com.sylavel.newskit.data.screens.newskit.screens.CollectionScreen
import com.zensario.tsliveen.service.consentlibraryprovider.ConsentAction
import com.zensario.tsliveen.service.consentlibraryprovider.ConsentServiceImpl
import com.zensario.tsliveen.service.consentlibraryprovider.ConsentServiceListener
import com.zensario.tsliveen.service.consentlibraryprovider.ConsentState
import com.zensario.tsliveen.service.sdkprovider.SdkProvider
import com.zensario.tsliveen.ui.landingscreen.BaseAuthActivity
import com.zensario.tsliveen.ui.settings.model.SettingViewState
import com.zensario.tsliveen.ui.utils.AppErrorMessageHandler
import com.zensario.tsliveen.ui.web.WDWebActivity
import com.wd.mobile.frames.common.providers.SignInSignOutProvider
import com.wd.mobile.frames.frames.setting.ISettingItemActivity

import javax.inject.Inject

import kotlinx.coroutines.launch

import timber.log.Timber

class SettingsActivity : BaseAuthActivity(),
    SignInSignOutProvider,
    ISettingItemActivity {
    @Inject
    lateinit var sdkProvider: SdkProvider

    @Inject
    lateinit var credentialsRepository: CredentialsRepository

    @Inject
    lateinit var appErrorMessageHandler: AppErrorMessageHandler

    @Inject
    lateinit var consentServiceFactory: ConsentServiceImpl.ConsentServiceFactory

    private lateinit var settingPageViewModel: SettingPageViewModel

    override fun doSignUp() {
        signUp()
    }

    override fun theaterId() = THEATER_ID

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view model is scoped to this activity and built by the inherited viewModelFactory,
        // so it survives configuration changes.
        settingPageViewModel = ViewModelProvider(this, viewModelFactory)[SettingPageViewModel::class.java]

        // observe is bound to this activity's lifecycle, so view states are only delivered while
        // the activity is at least started.
        settingPageViewModel.getSettingsViewState().asLiveData().observe(this) {
            handleSettingPageViewState(it)
        }
    }

    override fun onScreenLoaded(position: Int, screen: CollectionScreen<out CollectionScreenMetadata>) {
        super.onScreenLoaded(position, screen)
        // The filter is applied again after every screen load because the loaded screen supplies a
        // new set of frame views.
        applyFrameFilter()
    }

    /**
     * The content of the first frame changes based on user registration
     */
    private fun applyFrameFilter() = getContainerViewByPosition(0).let { frameView ->
        if (ifUserLoggedIn()) {
            // getContainerViewByPosition may return null when there is no container at position 0,
            // and the safe call then skips filtering.
            frameView?.applyFilter((registeredFilter))
        } else {
            frameView?.applyFilter((unregisteredFilter))
        }
    }

    override fun goToMyPreferences() {
        launch {
            // The view model returns a pair. A null url becomes an Error state. For example,
            // (null, cookie) produces an Error wrapping IllegalStateException, which is only
            // logged.
            val (url, cookie) = settingPageViewModel.requestPreferenceUrl()
            handleSettingPageViewState(url?.let { SettingViewState.PreferenceInfoLoaded(it, cookie) }
                ?: SettingViewState.Error(IllegalStateException("No contact preferences page")))
        }
    }

    override fun doSignOut(useCase: String) = signOut()

    fun signOut() {
        launch {
            // signOut is awaited before the reload so the reloaded theater sees the signed-out
            // state.
            settingPageViewModel.signOut()
            reloadTheater()
        }
    }

    override fun onAuth(successful: Boolean) {
        super.onAuth(successful)
        // The theater reloads whether or not the auth attempt succeeded.
        reloadTheater()
    }

    private fun handleSettingPageViewState(viewState: SettingViewState) {
        if (viewState is SettingViewState.PreferenceInfoLoaded) {
            showPreferencePage(viewState)
        } else if (viewState is SettingViewState.Error) {
            // Errors are only logged at debug level and nothing is shown to the user.
            Timber.d(viewState.throwable)
        }
    }

    private fun showPreferencePage(preferenceInfoLoaded: SettingViewState.PreferenceInfoLoaded) {
        Intent(this@SettingsActivity, WDWebActivity::class.java).apply {
            putExtra("web_url", preferenceInfoLoaded.preferenceUrl)
            putExtra("web_cookie", preferenceInfoLoaded.formattedCookie)
            // NEW_TASK starts the web activity in a new task instead of on top of this activity's
            // back stack.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(this)
        }
    }

    private fun ifUserLoggedIn() = credentialsRepository.isSignedIn()

    /**
     * Error screen ids are ignored here.
     */
    override fun onErrorScreenId(errorScreenId: String) {
    }

    private fun reloadTheater() {
        // The theater must reload to be aware whether or not the user is logged in
        loadApp(true)
    }

    override fun launchPrivacyManager() {
        consentServiceFactory.createConsentService().apply {
            // Every call creates a new consent service, and its listener receives every state
            // change.
            consentViewScreen(ConsentAction.LaunchPrivacyManager, object : ConsentServiceListener {
                override fun onConsentStateChange(state: ConsentState) {
                    handleConsentState(state)
                }
            })
        }
    }

    private fun handleConsentState(state: ConsentState) {
        // Only Consent states are acted on, and all other consent states are dropped.
        if (state is ConsentState.Consent) {
            consentServiceFactory.handleConsentScreen(state.consentStatus, this, appErrorMessageHandler)
        }
    }

    companion object {
        const val THEATER_ID = "settings"
        private const val UNREGISTERED_FILTER_VALUE = "unregistered"
        private const val REGISTERED_FILTER_VALUE = "registered"
        /**
         * Both filters share this key and differ only in their value, so a frame can choose
         * content for either registration state.
         */
        private const val REGISTERED_FILTER_KEY = "registration"

        // Create filter for logged in and logged out users
        private val unregisteredFilter = Filter().apply {
            key = REGISTERED_FILTER_KEY
            value = UNREGISTERED_FILTER_VALUE
        }

        private val registeredFilter = Filter().apply {
            key = REGISTERED_FILTER_KEY
            value = REGISTERED_FILTER_VALUE
        }
    }
}
