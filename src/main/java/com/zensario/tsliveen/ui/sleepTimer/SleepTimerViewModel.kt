/*
 * Backs the sleep-timer screen. It forwards start and stop requests to the sleep-timer repository,
 * exposes the repository's remaining-time flow for the UI to collect, and sends analytics for the
 * screen. The screen's page analytics data is looked up once from the brand mapper when the model
 * is created, and both action tracking and page tracking then use it.
 */
package com.zensario.tsliveen.ui.sleepTimer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zensario.login.domain.AuthenticationUseCase
import com.wd.mobile.core.data.model.PageAnalyticsData
import com.wd.mobile.core.domain.analytics.AnalyticsTrackingUseCase
import com.wd.mobile.core.domain.analytics.GetPageTrackingMapUseCase
import com.wd.mobile.core.domain.analytics.entities.TrackingData
import com.wd.mobile.core.domain.common.AnalyticsAction
import com.wd.mobile.core.domain.common.AppScreen
import com.wd.mobile.core.domain.common.BrandMapper
import com.wd.mobile.core.domain.welredor.usecase.WelredorPageTrackUseCase
import com.wd.mobile.core.domain.sleeptimer.SleepTimerRepository
import com.wd.mobile.core.domain.sleeptimer.model.SleepTimerState
import java.time.Duration
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class SleepTimerViewModel @Inject constructor(
    private val analyticsTrackingUseCase: AnalyticsTrackingUseCase,
    private val sleepTimerRepository: SleepTimerRepository,
    private val getPageTrackingMap: GetPageTrackingMapUseCase,
    private val welredorPageTrackUseCase: WelredorPageTrackUseCase,
    private val authenticationUseCase: AuthenticationUseCase,
    private val brandMapper: BrandMapper
): ViewModel() {
    private val analytics: PageAnalyticsData

    init {
        analytics = brandMapper.get(AppScreen.SLEEP_TIMER)
    }

    /**
     * Read once at construction, so every call to getRemainingTime returns the same flow object.
     */
    private val remainingTime = sleepTimerRepository.remainingTime
    fun getRemainingTime(): Flow<SleepTimerState> {
        return remainingTime
    }

    fun start(duration: Duration) {
        sleepTimerRepository.startCountdown(duration)
    }

    fun stop() {
        sleepTimerRepository.stopCountdown()
    }

    suspend fun trackAction(action: AnalyticsAction, parentName: String = "") {
        // Looks up the action's label in the screen's actions map; a missing map or a missing
        // entry gives an empty name.
        val name = analytics.actions?.get(action).orEmpty()
        val map = hashMapOf(
            "event_navigation_action" to "navigation",
            "event_navigation_name" to name,
            "event_navigation_browsing_method" to "click",
            "article_parent_name" to parentName.ifEmpty { name }
        )
        analyticsTrackingUseCase.track(TrackingData.Action(map))
    }

    fun trackPage() {
        // Runs in viewModelScope, so the work is cancelled when the model is cleared. The page
        // event is sent before the page-track call that also receives whether the user is signed
        // in.
        viewModelScope.launch {
            val map = getPageTrackingMap.invoke(
                analytics.pageName,
                analytics.pageSection,
                analytics.pageType,
                analytics.pageSiteName,
                analytics.pageRestrictions,
            )
            analyticsTrackingUseCase.track(TrackingData.Page(map))
            welredorPageTrackUseCase.obtain(authenticationUseCase.isUserSignedIn(), analytics.pageName)
        }
    }
}
