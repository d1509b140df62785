/*
 * Drives the sign-in and registration flow and reports each outcome to the UI as a ViewState
 * posted to stateLiveData. initiateAuth runs the login and stores the credentials and the id
 * token, then showAuthNextPage, checkIfProfileExistsOnServer, checkEmailVerificationState and
 * handleEmailStatus follow one another as separate coroutines on viewModelScope, and each path
 * ends by posting a page, error or cancel state. fetchUserDetails is the shared source of user
 * details for these steps: it decodes the stored registration token first and only falls back to
 * the use case when no token is stored. Web page URLs carry brand, ILC, vis_id (tealiumUuid) and
 * targs query parameters. The remaining methods send landing-screen analytics, page tracking and
 * registration events.
 */
package com.zensario.login.presentation

import android.app.Activity
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.authentication.storage.CredentialsManagerException
import com.zensario.login.data.UserDetailsDecoder
import com.zensario.login.data.models.AuthConfig
import com.zensario.login.data.models.UserDetailsEntity
import com.zensario.login.data.welredor.WelredorUseCase
import com.zensario.login.domain.AuthenticationUseCase
import com.zensario.login.domain.SuccessfulRegistrationAnalyticsUseCase
import com.tealium.library.Tealium
import com.wd.mobile.core.data.crashlytics.CrashlyticsProvider
import com.wd.mobile.core.domain.aaid.usecase.GoogleAdvertisementIdUseCase
import com.wd.mobile.core.domain.analytics.AnalyticsTrackingUseCase
import com.wd.mobile.core.domain.analytics.GetEmailVerificationUseCase
import com.wd.mobile.core.domain.analytics.GetPageTrackingMapUseCase
import com.wd.mobile.core.domain.analytics.GetRegistrationTrackingInfoUseCase
import com.wd.mobile.core.domain.analytics.GetSignInTrackingInfoUseCase
import com.wd.mobile.core.domain.analytics.entities.AnalyticsConstants
import com.wd.mobile.core.domain.analytics.entities.RegistrationTrackingInfoEntity
import com.wd.mobile.core.domain.analytics.entities.SignInTrackingInfoEntity
import com.wd.mobile.core.domain.analytics.entities.TrackingData
import com.wd.mobile.core.domain.appmetadata.entity.FeatureConfig
import com.wd.mobile.core.domain.appmetadata.entity.FeatureFlag
import com.wd.mobile.core.domain.authUrls.AuthenticationUrls
import com.wd.mobile.core.domain.common.AnalyticsAction
import com.wd.mobile.core.domain.common.AppScreen
import com.wd.mobile.core.domain.common.BrandMapper
import com.wd.mobile.core.domain.common.IsOver24HoursUseCase
import com.wd.mobile.core.domain.welredor.usecase.WelredorPageTrackUseCase
import com.wd.mobile.core.domain.sharepreference.repository.UserPreferencesRepository
import com.wd.mobile.core.domain.sharepreference.usecase.SetEmailCreatedTime
import com.wd.mobile.core.domain.sharepreference.usecase.SetEmailVerificationStatusUseCase
import com.wd.mobile.core.domain.user.model.EmailVerification
import com.wd.mobile.core.domain.user.model.User
import com.wd.mobile.core.domain.user.model.UserProfile
import com.wd.mobile.core.domain.user.usecase.UserUseCase
import com.wd.mobile.core.model.RepositoryResponseModel
import com.wd.mobile.core.domain.norrilor.usecase.EnableNorrilorUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.HttpException
import timber.log.Timber
import javax.inject.Inject

/**
 * The ViewModel exposing user authentication state management operations
 */
class AuthenticationViewModel @Inject constructor(
    private val authenticationUseCase: AuthenticationUseCase,
    private val userUseCase: UserUseCase,
    private val googleAdvertisementIdUseCase: GoogleAdvertisementIdUseCase,
    private val setEmailVerificationStatusUseCase: SetEmailVerificationStatusUseCase,
    private val setEmailCreatedTime: SetEmailCreatedTime,
    private val tealium: Tealium,
    private val getRegistrationTrackingInfoUseCase: GetRegistrationTrackingInfoUseCase,
    private val getSignInTrackingInfoUseCase: GetSignInTrackingInfoUseCase,
    private val authConfig: AuthConfig,
    private val userPreferencesRepository: UserPreferencesRepository,
    private val isOver24HoursUseCase: IsOver24HoursUseCase,
    private val crashlyticsProvider: CrashlyticsProvider,
    private val getEmailVerificationUseCase: GetEmailVerificationUseCase,
    private val welredorUseCase: WelredorUseCase,
    private val authDecoder: UserDetailsDecoder,
    private val enableNorrilorUseCase: EnableNorrilorUseCase,
    private val successfulRegistrationAnalyticsUseCase: SuccessfulRegistrationAnalyticsUseCase,
    private val brandMapper: BrandMapper,
    private val getPageTrackingMap: GetPageTrackingMapUseCase,
    internal val analyticsUseCase: AnalyticsTrackingUseCase,
    private val welredorPageTrackUseCase: WelredorPageTrackUseCase,
    //Use case for Urls
    private val authenticationUrls: AuthenticationUrls,
    private val featureConfig: FeatureConfig,
) : ViewModel() {

    /**
     * Keeps the last Welredor job so startWelredorTracking can tell whether one is still running;
     * it stays null until the first call.
     */
    private var welredorJob: Job? = null
    /**
     * Every flow outcome goes through this one LiveData by postValue, so it can be written from
     * any thread, but if several posts land before the main thread runs, observers see only the
     * last one.
     */
    private val stateLiveData = MutableLiveData<ViewState>()
    /**
     * Returns the backing instance itself, so tests can both observe and set states directly.
     */
    @VisibleForTesting
    val state: MutableLiveData<ViewState> get() = stateLiveData

    /**
     * Read once, on first access, from the persistent data sources; a missing or null value
     * becomes an empty string, and later changes to the stored uuid are not picked up. It is sent
     * as vis_id and passed to the login builder.
     */
    val tealiumUuid: String by lazy {
        tealium.dataSources.persistentDataSources.getString(
            TEALIUM_UUID, ""
        ) ?: ""
    }

    /**
     * Only the Pending branch of checkEmailVerificationState sets this, to true, directly on the
     * main thread.
     */
    private val emailPending = MutableLiveData(false)
    /**
     * Starts as false and stays false until the flag read launched in init posts its result.
     */
    private val skipEnabled = MutableLiveData(false)
    val isSkipEnabled: LiveData<Boolean> get() = skipEnabled
    /**
     * Landing-screen analytics config, resolved once at construction; trackAnalytics and trackPage
     * read its actions and page fields.
     */
    private val pageAnalyticsData = brandMapper.get(AppScreen.LANDING)

    init {
        viewModelScope.launch {
            // postValue is used, so the flag reaches observers after this coroutine finishes, not
            // during construction.
            skipEnabled.postValue(featureConfig.getFlag(FeatureFlag.SKIP_REGISTRATION))
        }
    }

    companion object {
        const val TEALIUM_UUID = "uuid"
        /**
         * Each key already ends with "=", so the URL builders add the value straight after it.
         */
        const val KEY_BRAND = "brand="
        const val KEY_ILC = "ILC="
        const val KEY_VIS_ID = "vis_id="
        const val KEY_TARGS = "targs="

        /**
         * Compared against AuthenticationException codes in initiateAuth; an access_denied code is
         * shown with the INVALID_USERNAME screen id rather than the generic auth error.
         */
        const val INVALID_USERNAME_ERROR = "access_denied"
        const val INVALID_USERNAME = "invalid-username-pass"
        const val AUTH_CANCELED_ERROR = "a0.authentication_canceled"
        const val AUTH_ERROR_SCREEN_ID = "auth-error"

        const val EMAIL_VERIFICATION_ERROR_SCREEN_ID = "email-verification-error"

        /**
         * Selects which landing action name trackAnalytics reads from pageAnalyticsData.
         */
        enum class LandingButton {
            SIGN_IN,
            SIGN_UP,
            SKIP
        }
    }

    fun buildUrlWithParams(base: String, visId: String): String {
        // Always appends "?", so base must not carry its own query; e.g. base "B", appId "a",
        // auth0Ilc "i", visId "v" gives "B?brand=a&ILC=i&vis_id=v".
        return "$base?$KEY_BRAND${authConfig.appId}&$KEY_ILC${authConfig.auth0Ilc}&$KEY_VIS_ID$visId"
    }

    fun buildTargetedUrl(base: String, visId: String, targs: String?): String {
        // A null targs still adds the key with an empty value, e.g.
        // "B?brand=a&ILC=i&vis_id=v&targs=".
        return "${buildUrlWithParams(base, visId)}&$KEY_TARGS${targs.orEmpty()}"
    }

    /**
     * Registration success is tagged as an automated navigation and login success as a click; the
     * tracking call runs in its own coroutine and nothing waits for it.
     */
    fun sendAuthenticationAnalytics(isRegistration: Boolean){
        val properties = if (isRegistration) {
            hashMapOf(
                Pair("event_navigation_action","navigation"),
                Pair("event_navigation_name", "registration : success"),
                Pair("event_navigation_browsing_method","automated"),
            )
        } else {
            hashMapOf(
                Pair("event_navigation_action","navigation"),
                Pair("event_navigation_name", "login success"),
                Pair("event_navigation_browsing_method","click"),
            )
        }
        viewModelScope.launch {
            analyticsUseCase.track(TrackingData.Action(data = properties))
        }
    }

    //Handler for showing the Email verification page
    fun checkEmailVerificationState(justRegistered: Boolean, userProfile: UserProfile) =
        viewModelScope.launch {
            // Every failure here ends as an Error state; nothing is thrown to the caller, which
            // gets only the launched Job.
            try {
                when (val userModel = fetchUserDetails()) {
                    is RepositoryResponseModel.SuccessResult -> {
                        // With email verification switched off, the user goes straight to contact
                        // preferences and no verification request is made.
                        if (featureConfig.getFlag(FeatureFlag.EMAIL_VERIFICATION)) {

                            val userDetails = userModel.value
                            // Failures of the verify call are caught separately so they lead to
                            // the email-verification error screen instead of the generic auth
                            // error.
                            runCatching {
                                // The email on the profile is preferred; the decoded details'
                                // email is used only when the profile has none.
                                authenticationUseCase.verifyEmail(
                                    authenticationUrls.getUserVerifyProfileUrl(userProfile.cpn),
                                    userDetails.cookie,
                                    userProfile.email ?: userDetails.email
                                )
                            }.onFailure {
                                Timber.e(it)
                                stateLiveData.postValue(ViewState.Error(EMAIL_VERIFICATION_ERROR_SCREEN_ID))

                            }.onSuccess {
                                when (it) {
                                    is EmailVerification.NotVerified -> {
                                        // Status and creation time are stored before deciding
                                        // which page to show, so they are saved on both branches.
                                        setEmailVerificationStatusUseCase.buildUseCase(it.status)
                                        setEmailCreatedTime.buildUseCase(it.createdTime)
                                        val has24HourPassed =
                                            isOver24HoursUseCase.buildUseCase(it.createdTime)
                                        // A returning user whose email was created less than 24
                                        // hours ago goes on to contact preferences; e.g.
                                        // justRegistered false and created two hours ago gives
                                        // has24HourPassed false and ContactPreferences, while a
                                        // just-registered user always gets the verification page.
                                        if (!justRegistered && !has24HourPassed) {
                                            handleContactPreferencesPageShow()
                                        } else {
                                            handleEmailStatus(it, userProfile, userDetails)
                                        }
                                    }

                                    is EmailVerification.Pending -> {
                                        // Set with value, not postValue, which works here because
                                        // viewModelScope runs on the main dispatcher.
                                        emailPending.value = true
                                        handleEmailStatus(it, userProfile, userDetails)
                                    }

                                    is EmailVerification.Verified -> {
                                        setEmailVerificationStatusUseCase.buildUseCase(it.status)
                                        handleContactPreferencesPageShow()
                                    }

                                    is EmailVerification.Unknown -> {
                                        // An unrecognised verification result is shown as the
                                        // email-verification error, like a failed request.
                                        stateLiveData.postValue(ViewState.Error(EMAIL_VERIFICATION_ERROR_SCREEN_ID))
                                    }
                                }
                            }

                        } else {
                            stateLiveData.postValue(ViewState.ContactPreferences)
                        }
                    }
                    is RepositoryResponseModel.ErrorResult -> {
                        // Failing to obtain user details is an auth error, not an
                        // email-verification error.
                        Timber.e(userModel.exception)
                        stateLiveData.postValue(ViewState.Error(AUTH_ERROR_SCREEN_ID))
                    }
                }
            } catch (throwable: Exception) {
                // Reached for exceptions thrown outside the runCatching blocks, such as from
                // fetchUserDetails or the flag read.
                Timber.e(throwable)
                stateLiveData.postValue(ViewState.Error(AUTH_ERROR_SCREEN_ID))
            }
        }

    //Fetchs profile of user from servie
    fun checkIfProfileExistsOnServer(justRegistered: Boolean = false) =
        viewModelScope.launch {
            // As with the verification check, every outcome is a posted state, and success hands
            // over to checkEmailVerificationState.
            try {
                when (val userModel = fetchUserDetails()) {
                    is RepositoryResponseModel.SuccessResult -> {
                        val userDetails = userModel.value
                        // The profile URL is built from the CPN in the user details, and the
                        // request is authorised with their cookie.
                        runCatching {
                            authenticationUseCase.getProfileFromServer(
                                authenticationUrls.getUserProfileUrl(userDetails.cpn),
                                userDetails.cookie
                            )
                        }.onSuccess { userProfile ->
                            userPreferencesRepository.userCpn = userDetails.cpn
                            // The cookie from the user details is copied onto the profile before
                            // it is saved, so the stored profile carries it.
                            userProfile.cookie = userDetails.cookie
                            // Only for one brand id, and only when the server reports the account
                            // age: true sends the registration-success event, false the
                            // login-success event; a null value sends nothing.
                            if (brandMapper.brandId == "timesradio") {
                                userProfile.accountAgeLessThan30Seconds?.let{
                                    sendAuthenticationAnalytics(it)
                                }
                            }
                            runCatching {
                                // The verification check starts only after the profile is saved; a
                                // save failure is also recorded to Crashlytics and shown as an
                                // auth error.
                                userUseCase.saveUserProfile(userProfile)
                            }.onSuccess {
                                checkEmailVerificationState(justRegistered, userProfile)
                            }.onFailure {
                                Timber.e(it)
                                crashlyticsProvider.recordException(it)
                                stateLiveData.postValue(ViewState.Error(AUTH_ERROR_SCREEN_ID))
                            }

                        }.onFailure { throwable ->
                            Timber.d("Profile from api request unsuccessful")
                            // A 404 means the server has no profile yet; only when the second-step
                            // flag is on does this lead to the incomplete-profile page, and every
                            // other failure becomes the auth error.
                            if (throwable is HttpException && throwable.code() == 404 && featureConfig.getFlag(
                                    FeatureFlag.IS_SECOND_STEP_REQUIRED
                                )
                            ) {
                                showIncompleteProfilePage(userDetails, justRegistered)
                            } else {
                                stateLiveData.postValue(ViewState.Error(AUTH_ERROR_SCREEN_ID))
                            }
                        }
                    }
                    is RepositoryResponseModel.ErrorResult -> {
                        Timber.e(userModel.exception)
                        // Credential storage failures get their own CredentialsError state,
                        // separate from the generic error screen.
                        if (userModel.exception is CredentialsManagerException) {
                            stateLiveData.postValue(ViewState.CredentialsError)
                        } else {
                            stateLiveData.postValue(ViewState.Error(AUTH_ERROR_SCREEN_ID))
                        }
                    }

                }
            } catch (throwable: Exception) {
                Timber.e(throwable)
                stateLiveData.postValue(ViewState.Error(AUTH_ERROR_SCREEN_ID))
            }
        }

    /**
     * Returns null when no registration token is stored (an empty string); otherwise decodes the
     * token that initiateAuth saved from the id token.
     */
    fun getStoredUserDetails(): UserDetailsEntity? {
        return if (userPreferencesRepository.registrationToken.isNotEmpty()) {
            authDecoder.decode(userPreferencesRepository.registrationToken)
        } else {
            null
        }
    }

    fun handleContactPreferencesPageShow() {
        stateLiveData.postValue(ViewState.ContactPreferences)
    }

    /**
     * Once a registration token is stored, the use case is never asked for user details and the
     * decoded token is the only source.
     */
    suspend fun fetchUserDetails(): RepositoryResponseModel<UserDetailsEntity> {
        val storedUserDetails = getStoredUserDetails()
        storedUserDetails?.let {
            return RepositoryResponseModel.SuccessResult(it)
        } ?: run {
            return authenticationUseCase.getUserDetailsEntity()
        }
    }

    suspend fun handleEmailStatus(
        emailStatus: EmailVerification,
        userProfile: UserProfile,
        userDetails: UserDetailsEntity
    ) {
        // Only a Pending result keeps its own status; any other input is stored as the literal
        // NOT_VERIFIED, replacing what checkEmailVerificationState saved for NotVerified.
        val status = (emailStatus as? EmailVerification.Pending)?.status ?: "NOT_VERIFIED"
        setEmailVerificationStatusUseCase.buildUseCase(status)
        // A null advertising id is passed on as an empty string.
        val adId: String? = googleAdvertisementIdUseCase.getAdId()
        // The tracking params are built from "CPN:" plus the profile CPN, the ad id and the
        // status; a null result becomes an empty targs value in the URL.
        val targs = getEmailVerificationUseCase.invoke("CPN:${userProfile.cpn}", adId.orEmpty(), status)
        val url = buildTargetedUrl(authenticationUrls.emailVerificationUrl, tealiumUuid, targs)
        // The verification page is given the user's cookie along with the URL.
        stateLiveData.postValue(ViewState.EmailVerification(userDetails.cookie, url))
    }

    //Consume analytics data and push to webView then go checkuser profile
    fun showAuthNextPage(justRegistered: Boolean) =
        viewModelScope.launch {
            // Any failure, from user details or from tracking, ends as the auth error state.
            try {
                when (val userDetailsRepositoryResponse = fetchUserDetails()) {

                    is RepositoryResponseModel.SuccessResult -> {
                        val adId: String? = googleAdvertisementIdUseCase.getAdId()
                        // Tracking info for the product-switch page, with an empty ad id when none
                        // is available.
                        val r = RegistrationTrackingInfoEntity(adId.orEmpty(), AnalyticsConstants.ANALYTICS_PRODUCT_SWITCH_PAGE_NAME_VALUE)
                        val targs = getRegistrationTrackingInfoUseCase.buildUseCase(r)

                        // With the second step required, a just-registered user goes straight to
                        // profile setup; all other cases fall through to the server profile check.
                        if (featureConfig.getFlag(FeatureFlag.IS_SECOND_STEP_REQUIRED)) {
                            val targetUrl = if (justRegistered) {
                                authenticationUrls.profilePageUrl
                            } else {
                                authenticationUrls.repermissioningPageUrl
                            }
                            val url = buildTargetedUrl(
                                targetUrl, tealiumUuid, targs
                            )

                            // Only this branch posts ProfileSetup, always with true; otherwise
                            // checkIfProfileExistsOnServer runs with its default of false.
                            if (justRegistered) {
                                val userDetailsEntity = userDetailsRepositoryResponse.value
                                stateLiveData.postValue(
                                    ViewState.ProfileSetup(
                                        userDetailsEntity.cookie,
                                        url,
                                        true
                                    )
                                )
                            } else {
                                checkIfProfileExistsOnServer()
                            }

                        } else {
                            checkIfProfileExistsOnServer()
                        }
                    }

                    is RepositoryResponseModel.ErrorResult -> {
                        // The exception is logged only at debug level here, unlike the other
                        // flows, which use Timber.e.
                        Timber.d("Error obtaining user details data: ${userDetailsRepositoryResponse.exception.message}")
                        stateLiveData.postValue(ViewState.Error(AUTH_ERROR_SCREEN_ID))
                    }
                }
            } catch (throwable: Exception) {
                Timber.d("Error obtaining user details and app meta data: ${throwable.message}")
                stateLiveData.postValue(ViewState.Error(AUTH_ERROR_SCREEN_ID))
            }
        }

    fun showIncompleteProfilePage(
        userDetails: UserDetailsEntity,
        justRegistered: Boolean
    ) = viewModelScope.launch {
        // The ad id is fetched outside the try, so a failure there is not caught by the catch
        // below.
        val adId: String? = googleAdvertisementIdUseCase.getAdId()
        val r = RegistrationTrackingInfoEntity(adId.orEmpty(), AnalyticsConstants.ANALYTICS_REGISTRATION_PAGE_STEP2_VALUE)
        // If the tracking params fail, only a debug log is written and no state is posted, so the
        // UI keeps whatever state it had.
        try {
            val targs = getRegistrationTrackingInfoUseCase.buildUseCase(r)
            val url = buildTargetedUrl(
                authenticationUrls.profilePageUrl, tealiumUuid, targs
            )
            // justRegistered is passed through as given, unlike showAuthNextPage, which always
            // passes true.
            stateLiveData.postValue(
                ViewState.ProfileSetup(
                    userDetails.cookie,
                    url,
                    justRegistered
                )
            )
            Timber.d("We got the second page analytics")
        } catch (throwable: Throwable) {
            Timber.d("Analytics request unsuccessful")
        }
    }

    //Initiates authentication either login/sigup
    fun initiateAuth(signUp: Boolean, activity: Activity) {
        // Loading is posted before the coroutine starts, so the UI can react before the
        // advertising id and tracking lookups finish.
        stateLiveData.postValue(ViewState.Loading)
        viewModelScope.launch {
            val adId: String? = googleAdvertisementIdUseCase.getAdId()
            val registrationPageEntity =
                RegistrationTrackingInfoEntity(adId.orEmpty(), AnalyticsConstants.ANALYTICS_REGISTRATION_PAGE_STEP1_VALUE)
            val signInPageEntity = SignInTrackingInfoEntity(adId.orEmpty())

            // Sign-in uses the sign-in tracking entity and sign-up uses the step-one registration
            // entity; both carry the same ad id.
            val targs = if (!signUp) {
                getSignInTrackingInfoUseCase.buildUseCase(signInPageEntity)
            } else {
                getRegistrationTrackingInfoUseCase.buildUseCase(registrationPageEntity)
            }

            // The activity is needed to start the login; a null targs is passed as an empty string
            // along with tealiumUuid.
            when (val authUserResponse = authenticationUseCase
                .createAuth0Builder(activity, signUp, targs.orEmpty(), tealiumUuid)
            ) {

                is RepositoryResponseModel.SuccessResult -> {
                    // The credentials and the id token are stored before the next page is chosen,
                    // because fetchUserDetails decodes that token in the steps that follow.
                    authenticationUseCase.save(authUserResponse.value)
                    userPreferencesRepository.registrationToken =
                        authUserResponse.value.idToken
                    // signUp becomes justRegistered for the next steps.
                    showAuthNextPage(signUp)
                }

                is RepositoryResponseModel.ErrorResult -> {
                    val error = authUserResponse.exception
                    Timber.e(error)
                    if (error is AuthenticationException) {
                        // The error code is matched as a string; e.g. "a0.authentication_canceled"
                        // gives Canceled, "access_denied" gives the invalid-username error, and
                        // any other code gives the auth error.
                        val errorCode = error.getCode().toString()
                        val viewState = when (errorCode) {
                            INVALID_USERNAME_ERROR -> ViewState.Error(INVALID_USERNAME)
                            AUTH_CANCELED_ERROR -> ViewState.Canceled
                            else -> ViewState.Error(AUTH_ERROR_SCREEN_ID)
                        }
                        stateLiveData.postValue(viewState)
                    } else {
                        stateLiveData.postValue(ViewState.Error(AUTH_ERROR_SCREEN_ID))
                    }
                }
            }
        }
    }

    /**
     * A stored Registered user goes straight to the email check with the saved profile; a Guest,
     * or a failure to read the user, goes through the server profile check.
     */
    fun invalidateUserState(justRegistered: Boolean = false) =
        viewModelScope.launch {
            runCatching {
                userUseCase.getUser()
            }.onSuccess {
                when (it) {
                    is User.Registered -> {
                        checkEmailVerificationState(justRegistered, it.userProfile)
                    }

                    is User.Guest -> {
                        checkIfProfileExistsOnServer(justRegistered)
                    }
                }
            }.onFailure {
                checkIfProfileExistsOnServer(justRegistered)
            }

        }

    fun skipRegistration() {
        stateLiveData.postValue(ViewState.SkipRegistration)
    }

    /**
     * Runs in its own coroutine; nothing waits for it or reads a result.
     */
    fun startNorrilor() {
        viewModelScope.launch {
            enableNorrilorUseCase.obtain()
        }
    }

    fun startWelredorTracking() {
        // At most one Welredor job runs at a time. A new one starts only when none exists or the
        // previous one has completed, and a cancelled job also counts as completed.
        if (welredorJob == null || welredorJob?.isCompleted == true) {
            // Identity is set before the user, one after the other in the same coroutine.
            welredorJob = viewModelScope.launch {
                welredorUseCase.setWelredorIdentity()
                // setting user
                welredorUseCase.setWelredorUser()
            }
        }
    }

    fun trackAnalytics(buttonType: LandingButton) {
        // An action missing from the landing config, or a null actions map, is sent as an empty
        // event name.
        val action = when (buttonType) {
            LandingButton.SIGN_UP -> pageAnalyticsData.actions?.get(AnalyticsAction.SIGN_UP) ?: ""
            LandingButton.SIGN_IN -> pageAnalyticsData.actions?.get(AnalyticsAction.SIGN_IN) ?: ""
            LandingButton.SKIP -> pageAnalyticsData.actions?.get(AnalyticsAction.SKIP) ?: ""
        }
        viewModelScope.launch {
            analyticsUseCase.track(
                TrackingData.Action(
                    data = hashMapOf(
                        Pair("event_navigation_action", "navigation"),
                        Pair("event_navigation_name", action),
                        Pair("event_navigation_browsing_method", "click"),
                    )
                )
            )
        }
    }

    fun trackPage() {
        viewModelScope.launch {
            // The page map is built from the landing-screen config resolved at construction.
            val currentTrackingMap = getPageTrackingMap(
                pageName = pageAnalyticsData.pageName,
                pageSection = pageAnalyticsData.pageSection,
                pageType = pageAnalyticsData.pageType,
                pageSiteName = pageAnalyticsData.pageSiteName,
                restricted = pageAnalyticsData.pageRestrictions
            )
            analyticsUseCase.track(
                trackingData = TrackingData.Page(
                    data = currentTrackingMap
                )
            )

            // The signed-in state is read after the page event, at the moment Welredor is told
            // about the page.
            val isUserSignedIn = authenticationUseCase.isUserSignedIn()

            // The landing page name is used as the Welredor page view id.
            welredorPageTrackUseCase.obtain(
                isSignedIn = isUserSignedIn,
                pageviewId = pageAnalyticsData.pageName
            )
        }
    }

    /**
     * The server profile is fetched only to confirm it exists; the registration event is sent only
     * when that fetch succeeds.
     */
    fun trackSuccessfulRegistration() {
        viewModelScope.launch {
            when (val userDetailsResponse = fetchUserDetails()) {
                is RepositoryResponseModel.SuccessResult -> {
                    val userDetails = userDetailsResponse.value
                    runCatching {
                        authenticationUseCase.getProfileFromServer(
                            authenticationUrls.getUserProfileUrl(userDetails.cpn),
                            userDetails.cookie
                        )
                    }.onSuccess {
                        successfulRegistrationAnalyticsUseCase.sendSuccessfulRegistrationEvent(
                            cpn = userDetails.cpn
                        )

                        // True makes the next checks treat the user as just registered, so the
                        // email verification page is shown even within 24 hours.
                        invalidateUserState(true)
                    }
                }

                is RepositoryResponseModel.ErrorResult -> {
                    Timber.e("Error getting user details")
                    // Failing to obtain user details ends here with a log only; no state is posted
                    // and no event is sent.
                    return@launch
                }
            }
        }
    }
}
