/*
 * Runs an account deletion screen. deleteUserProfile checks the network and fetches the signed-in
 * user's details. It then calls the delete use case with that user's customer id and cookie. After
 * that it clears local playback data, user data and the email verification flag, and signs out.
 * Each outcome is posted to state, which moves from Init to InProgress and then to NoNetwork,
 * Error or AccountDeleted. trackPage and trackAction send page and button events built from the
 * screen's PageAnalyticsData, and a failed delete response sends an error event.
 */
package com.zensario.tsliveen.ui.accountdeletion

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zensario.login.domain.AuthenticationUseCase
import com.wd.mobile.core.data.model.PageAnalyticsData
import com.wd.mobile.core.di.IoDispatcher
import com.wd.mobile.core.domain.accountdeletion.DeleteUserProfileUseCase
import com.wd.mobile.core.domain.analytics.AnalyticsTrackingUseCase
import com.wd.mobile.core.domain.analytics.GetPageTrackingMapUseCase
import com.wd.mobile.core.domain.analytics.entities.TrackingData
import com.wd.mobile.core.domain.common.AnalyticsAction
import com.wd.mobile.core.domain.common.AppScreen
import com.wd.mobile.core.domain.common.BrandMapper
import com.wd.mobile.core.domain.network.GetNetworkStatusUseCase
import com.wd.mobile.core.domain.network.entity.NetworkStatus
import com.wd.mobile.core.domain.welredor.usecase.WelredorPageTrackUseCase
import com.wd.mobile.core.domain.sharepreference.usecase.RemoveEmailVerificationStatusUseCase
import com.wd.mobile.core.domain.user.usecase.UserUseCase
import com.wd.mobile.core.ext.logDebug
import com.wd.mobile.core.ext.logError
import com.wd.mobile.core.model.RepositoryResponseModel
import com.wd.mobile.player.common.MediaServiceConnection
import com.wd.mobile.player.media.data.MediaDatabase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import timber.log.Timber

class AccountDeletionViewModel @Inject constructor(
    private val deleteUserProfileUseCase: DeleteUserProfileUseCase,
    private val removeEmailVerificationStatusUseCase: RemoveEmailVerificationStatusUseCase,
    private val authenticationUseCase: AuthenticationUseCase,
    private val userUseCase: UserUseCase,
    private val getNetworkStatusUseCase: GetNetworkStatusUseCase,
    private val analyticsUseCase: AnalyticsTrackingUseCase,
    private val getPageTrackingMap: GetPageTrackingMapUseCase,
    private val brandMapper: BrandMapper,
    private val welredorPageTrackUseCase: WelredorPageTrackUseCase,
    @IoDispatcher private val coroutineDispatcher: CoroutineDispatcher,
    private val mediaServiceConnection: MediaServiceConnection,
    private val mediaDatabase: MediaDatabase
) : ViewModel() {

    /**
     * Starts at Init and is only ever updated through postValue, so posts made in quick succession
     * can be merged and an observer may see only the last one.
     */
    val state: MutableLiveData<AccountDeletionState> = MutableLiveData(AccountDeletionState.Init)
    /**
     * Resolved once at construction; trackAction and trackPage both read this same instance.
     */
    private val analytics: PageAnalyticsData = brandMapper.get(AppScreen.ACCOUNT_DELETION)

    private fun getNetworkStatus(): Flow<NetworkStatus> {
        // distinctUntilChanged means a repeated status does not re-run the deletion body:
        // Connected, Connected, Disconnected gives two runs, not three. The catch comes after
        // flowOn, so an upstream failure posts Error and ends the flow.
        return getNetworkStatusUseCase.buildUseCase()
            .distinctUntilChanged()
            .flowOn(coroutineDispatcher)
            .catch { state.postValue(AccountDeletionState.Error) }
    }

    /**
     * Tracks a failed account deletion response with the customer id and the HTTP error code.
     */
    private fun trackingAccountDeletionErrorResponse(cpn: String, errorCode: Int) {
        // Launched as its own coroutine so that tracking neither delays nor changes the deletion
        // outcome; any failure here is only logged.
        viewModelScope.launch {
            try {
                val extraMap: HashMap<String, String> = hashMapOf()
                extraMap["event_navigation_action"] = "navigation"
                extraMap["event_navigation_name"] = "error"
                extraMap["error_name"] = "error"
                extraMap["error_type"] = "accountDeletionError"
                extraMap["customer_id"] = cpn
                // The HTTP status goes under the article_parent_name key as text, so a 500
                // response is sent as "500".
                extraMap["article_parent_name"] = errorCode.toString()
                analyticsUseCase.track(TrackingData.Action(extraMap))
                logDebug("Account deletion error response data was successfully tracked")
            } catch (e: Throwable) {
                logError(e)
            }
        }
    }

    fun deleteUserProfile(appId: String) {
        viewModelScope.launch {
            // Posted before the network check, so the UI shows progress even when the result turns
            // out to be NoNetwork.
            state.postValue(AccountDeletionState.InProgress)

            // Each distinct status runs this whole block again; return@collect ends only the
            // current emission, not the collection.
            getNetworkStatus().collect { status ->
                // Check for network connection
                if (status !is NetworkStatus.Connected) {
                    Timber.e("No network connection")
                    state.postValue(AccountDeletionState.NoNetwork); return@collect
                }
                // Get user details
                val userDetailsEntity = try {
                    // User lookup can fail by throwing or by returning ErrorResult; both paths end
                    // in Error.
                    authenticationUseCase.getUserDetailsEntity()
                } catch (e: Throwable) {
                    Timber.e(e); state.postValue(AccountDeletionState.Error); return@collect
                }
                // Check if result is success or error
                when (userDetailsEntity) {
                    // Delete profile and sign out
                    is RepositoryResponseModel.SuccessResult -> {
                        val customerIdApi = userDetailsEntity.value.cpn
                        val cookieApi = userDetailsEntity.value.cookie

                        // Delete user profile
                        val deletedProfile = try {
                            // Uses the cpn and cookie from the user details together with the
                            // caller's appId.
                            deleteUserProfileUseCase.buildUseCase(customerIdApi, appId, cookieApi)
                        } catch (e: Throwable) {
                            Timber.e(e); state.postValue(AccountDeletionState.Error); return@collect
                        }
                        // On an unsuccessful response the status code is tracked and Error is
                        // posted, and no local data is cleared.
                        if (!deletedProfile.isSuccessful) {
                            trackingAccountDeletionErrorResponse(customerIdApi, deletedProfile.code())
                            state.postValue(AccountDeletionState.Error); return@collect
                        }
                        // Clear all local data
                        val error = try {
                            // Cleanup runs only after the server accepts the deletion. The steps
                            // run in this order, and the first one that throws skips the rest. For
                            // example, a failure in userUseCase.delete leaves the email flag in
                            // place and the user signed in.
                            mediaServiceConnection.stop(false)
                            mediaDatabase.mediaPlaybackDao().deleteAll()
                            mediaDatabase.lastPlayedMediaDao().deleteAll()
                            userUseCase.delete()
                            removeEmailVerificationStatusUseCase.buildUseCase()
                            authenticationUseCase.signOut()
                            null
                        } catch (e: Throwable) {
                            e
                        }
                        // If no error, set state to AccountDeleted, otherwise set state to Error
                        if (error == null) state.postValue(AccountDeletionState.AccountDeleted)
                        else {
                            Timber.e(error)
                            state.postValue(AccountDeletionState.Error)
                        }
                    }
                    is RepositoryResponseModel.ErrorResult -> {
                        Timber.e(userDetailsEntity.exception)
                        state.postValue(AccountDeletionState.Error)
                    }
                }
            }
        }
    }

    fun trackAction() {
        viewModelScope.launch {
            // A missing actions map or BUTTON entry yields an empty button name instead of null.
            val buttonName = analytics.actions?.get(AnalyticsAction.BUTTON).orEmpty()
            hashMapOf(
                "event_navigation_action" to "navigation",
                "event_navigation_name" to buttonName,
                "event_navigation_browsing_method" to "click"
            ).also { analyticsUseCase.track(TrackingData.Action(it)) }
        }
    }

    fun trackPage() {
        viewModelScope.launch {
            // Builds the page map from the five page fields, then sends it to both trackers.
            getPageTrackingMap.invoke(
                analytics.pageName,
                analytics.pageSection,
                analytics.pageType,
                analytics.pageSiteName,
                analytics.pageRestrictions
            ).let {
                analyticsUseCase.track(TrackingData.Page(it))
                // Sign-in status is read at tracking time.
                welredorPageTrackUseCase.obtain(authenticationUseCase.isUserSignedIn(), analytics.pageName)
            }
        }
    }
}
