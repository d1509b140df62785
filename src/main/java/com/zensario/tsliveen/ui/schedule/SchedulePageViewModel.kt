/*
 * Keeps the schedule screen's selection (station, date index, date filter and analytics) in one
 * mutable SchedulePageViewState. The selection methods change that state in place and then post it
 * through one LiveData. App metadata is fetched only when first needed, then cached, and it
 * decides which stations are valid and in what order. Date selections track a page or action event
 * before posting, and a complete page event also makes a Welredor page call with the user's
 * sign-in status. The chosen station is saved in user preferences so updateStation can restore it.
 */
package com.zensario.tsliveen.ui.schedule

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zensario.login.domain.AuthenticationUseCase
import com.zensario.tsliveen.ui.schedule.model.SchedulePageViewState
import com.wd.mobile.core.data.theatermetadata.model.CarouselItem
import com.wd.mobile.core.domain.analytics.AnalyticsTrackingUseCase
import com.wd.mobile.core.domain.analytics.entities.AnalyticsEntity
import com.wd.mobile.core.domain.analytics.entities.TrackingData
import com.wd.mobile.core.domain.appmetadata.entity.AppMetaDataEntity
import com.wd.mobile.core.domain.appmetadata.usecase.GetAppMetaDataUseCase
import com.wd.mobile.core.domain.welredor.usecase.WelredorPageTrackUseCase
import com.wd.mobile.core.domain.sharepreference.repository.UserPreferencesRepository
import com.wd.mobile.core.ext.logDebug
import com.wd.mobile.core.ext.logError
import javax.inject.Inject
import kotlinx.coroutines.launch

class SchedulePageViewModel @Inject constructor(
    private val analyticsTrackingUseCase: AnalyticsTrackingUseCase,
    private val authenticationUseCase: AuthenticationUseCase,
    private val welredorPageTrackUseCase: WelredorPageTrackUseCase,
    private val getAppMetaDataUseCase: GetAppMetaDataUseCase,
    private val userPreferencesRepository: UserPreferencesRepository,
) : ViewModel() {
    /**
     * Stays null until getAppMetadata or isInfiniteScroll fills it; once set, it is never
     * reloaded.
     */
    private var metadata: AppMetaDataEntity? = null
    private val schedulePageLiveData = MutableLiveData<SchedulePageViewState>()
    /**
     * The same instance is posted every time, so observers hold a reference whose fields later
     * calls keep changing.
     */
    private val schedulePageViewState = SchedulePageViewState()
    /**
     * Starts false and is set true by selectStation; this class never sets it back.
     */
    private val isStationClicked: MutableLiveData<Boolean> = MutableLiveData(false)

    private suspend fun getAppMetadata() {
        metadata = getAppMetaDataUseCase.obtain()
    }

    /**
     * Reads the combined date and station analytics from the view state and tracks nothing when
     * they are disabled. isAction true builds an Action event; any other value builds a Page
     * event. Both carry the same trackingInfo.
     */
    private suspend fun trackAnalytics() {
        if (!schedulePageViewState.getDateAndStationAnalytics().enabled) return
        val trackingData =
            when (schedulePageViewState.getDateAndStationAnalytics().isAction) {
                true -> TrackingData.Action(schedulePageViewState.getDateAndStationAnalytics().trackingInfo)
                else -> TrackingData.Page(schedulePageViewState.getDateAndStationAnalytics().trackingInfo)
            }
        // An exception from tracking, the sign-in check or the Welredor call is logged and not
        // rethrown, so callers still post their state afterwards.
        runCatching {
            analyticsTrackingUseCase.track(trackingData)
            if (trackingData is TrackingData.Page) {
                // A missing key falls back to an empty string, which then fails the check below.
                val pageType: String = trackingData.data["page_type"] ?: ""
                val selectedStationName = trackingData.data["page_name"] ?: ""
                val dateSelected = trackingData.data["page_section"] ?: ""

                // The Welredor page call is made only when all three keys are present and
                // non-empty.
                if (pageType.isNotEmpty() && selectedStationName.isNotEmpty() && dateSelected.isNotEmpty()) {
                    logDebug("Welredor", "PAGE_TYPE $pageType")
                    logDebug("Welredor", "STATION_NAME $selectedStationName")
                    logDebug("Welredor", "DATE_SELECTED $dateSelected")

                    val isUserLoggedIn = authenticationUseCase.isUserSignedIn()

                    // Example: page_name "North" and page_section "Mon" give the pageviewId "North
                    // : Mon".
                    welredorPageTrackUseCase.obtain(
                        isSignedIn = isUserLoggedIn,
                        pageviewId = "$selectedStationName : $dateSelected",
                    )
                }
            }
        }.onFailure { logError(it) }
    }

    fun getLastStationId() = userPreferencesRepository.liveStationId

    /**
     * Runs in viewModelScope and loads the metadata first if it is not cached yet.
     */
    fun updateStation(deeplinkSegment: String = "") {
        viewModelScope.launch {
            if (metadata == null) {
                getAppMetadata()
            }

            // Prefer the deeplinked station, then the last viewed one, then the first available
            val lastStationId =
                if (metadata?.availableScheduleStations?.contains(deeplinkSegment) == true) {
                    deeplinkSegment
                } else {
                    // Example: available stations [A, B, C] with a deeplink X that is not in the
                    // list and a saved id B give B; with a saved id D they give A.
                    metadata?.availableScheduleStations?.firstOrNull {
                        it == userPreferencesRepository.liveStationId
                    } ?: metadata?.availableScheduleStations?.firstOrNull()
                }

            // When metadata or its station list is null or empty, nothing is saved or posted.
            lastStationId?.let {
                userPreferencesRepository.liveStationId = lastStationId
                schedulePageViewState.screenId = lastStationId
                schedulePageLiveData.postValue(schedulePageViewState)
            }
        }
    }

    fun getSchedulePageLiveData(): LiveData<SchedulePageViewState> {
        return schedulePageLiveData
    }

    /**
     * Loads the metadata if it is missing; the !! throws if the use case still returned null.
     */
    suspend fun isInfiniteScroll(): Boolean {
        if (metadata == null) metadata = getAppMetaDataUseCase.obtain()

        return metadata!!.featureFlags.infiniteScrollEnabled
    }

    internal fun isStationClicked(): MutableLiveData<Boolean> {
        return isStationClicked
    }

    /**
     * Returns the items in metadata order, keeping for each available id the first item whose
     * stationFilter matches it and dropping the rest. Example: ids [A, B] and items [B, C, A] give
     * [A, B]. The result is empty when the metadata or its list is null.
     */
    suspend fun filterStations(stations: List<CarouselItem>): List<CarouselItem> {
        val orderedStationIds: MutableList<CarouselItem> = mutableListOf()

        if (metadata == null) getAppMetadata()

        metadata?.availableScheduleStations?.forEach { stationId ->
            val schedule = stations.firstOrNull { it.stationFilter == stationId }
            schedule?.let {
                orderedStationIds.add(it)
            }
        }

        return orderedStationIds
    }

    fun saveLastViewedStationFilter(stationId: String) {
        userPreferencesRepository.liveStationId = stationId
    }

    /**
     * Unlike updateStation, this does not save the id to preferences; saveLastViewedStationFilter
     * does that. Setting value directly means it must be called on the main thread.
     */
    fun selectStation(screenId: String) {
        schedulePageViewState.screenId = screenId
        isStationClicked.value = true
        schedulePageLiveData.postValue(schedulePageViewState)
    }

    /**
     * Tracking finishes before the post, because trackAnalytics suspends inside the same
     * coroutine.
     */
    fun selectDate(
        selectedDateIndex: Int,
        dateId: String,
        dateAnalytics: HashMap<String, String>,
    ) = viewModelScope.launch {
        schedulePageViewState.selectedDateIndex = selectedDateIndex
        schedulePageViewState.filter.value = dateId
        schedulePageViewState.setDateAnalytics(dateAnalytics)
        trackAnalytics()
        schedulePageLiveData.postValue(schedulePageViewState)
    }

    /**
     * The date tab bar's selection: as selectDate, on the given screen, then a DateSelected state
     * so the bar selects the tab. The default tab picked at start is not tracked.
     */
    fun selectedDateTab(
        selectedTabIndex: Int,
        dateId: String,
        dateAnalytics: HashMap<String, String>,
        theaterId: String,
        screenId: String,
        isLaunchedFirstTime: Boolean = false,
    ) = viewModelScope.launch {
        schedulePageViewState.screenId = screenId
        schedulePageViewState.selectedDateIndex = selectedTabIndex
        schedulePageViewState.filter.value = dateId
        schedulePageViewState.setDateAnalytics(dateAnalytics)
        if (!isLaunchedFirstTime) trackAnalytics()
        // Posts the shared state wrapped in DateSelected with the tab index, not the state by
        // itself.
        schedulePageLiveData.postValue(SchedulePageViewState.DateSelected(selectedTabIndex, schedulePageViewState))
    }

    /**
     * Only stores the station analytics. No event is sent here; trackAnalytics picks them up on a
     * later date selection.
     */
    fun trackStationSelected(analyticsEntity: AnalyticsEntity) =
        viewModelScope.launch {
            schedulePageViewState.setStationAnalytics(analyticsEntity)
        }
}
