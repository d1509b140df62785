/*
 * Runs the sponsor screen's countdown and decides where to navigate next. Two coroutines start in
 * init: one resolves the destination from the authentication flag and sign-in state, and one steps
 * through three drawables. Each writes to its own state flow, which is read through timerDrawables
 * and nextDestination. trackPage is separate: it sends the sponsor page's analytics and a welredor
 * page track.
 */
package com.zensario.tsliveen.ui.sponsor

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zensario.login.domain.AuthenticationUseCase
import com.zensario.tsliveen.R
import com.wd.mobile.core.domain.analytics.AnalyticsTrackingUseCase
import com.wd.mobile.core.domain.analytics.GetPageTrackingMapUseCase
import com.wd.mobile.core.domain.analytics.entities.TrackingData
import com.wd.mobile.core.domain.appmetadata.entity.FeatureConfig
import com.wd.mobile.core.domain.appmetadata.entity.FeatureFlag
import com.wd.mobile.core.domain.common.AppScreen
import com.wd.mobile.core.domain.common.BrandMapper
import com.wd.mobile.core.domain.welredor.usecase.WelredorPageTrackUseCase
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class SponsorViewModel @Inject constructor(
    private val authenticationUseCase: AuthenticationUseCase,
    private val brandMapper: BrandMapper,
    private val analyticsUseCase: AnalyticsTrackingUseCase,
    private val getPageTrackingMap: GetPageTrackingMapUseCase,
    private val welredorPageTrackUseCase: WelredorPageTrackUseCase,
    private val featureConfig: FeatureConfig,
) : ViewModel() {
    companion object {
        const val ONE_SECOND = 1000L
        val imagesList = listOf(
            R.drawable.circle_3,
            R.drawable.circle_2,
            R.drawable.circle_1,
        )
    }

    /**
     * Starts on the first drawable, so collectors see circle_3 before the countdown coroutine
     * runs.
     */
    private val _timerDrawables = MutableStateFlow(imagesList[0])
    private val _nextDestination = MutableStateFlow<Int?>(null)

    val timerDrawables: Flow<Int> = _timerDrawables

    // Emits the destination three seconds after it is known, falling back to the landing screen.
    val nextDestination: Flow<Int> =
        _nextDestination.flatMapLatest { destinationId ->
            flow {
                // Each new value cancels the pending delay and starts it again, so emission comes
                // three seconds after the latest value; the initial null yields landing if no
                // destination replaces it within three seconds.
                delay(3000L)
                emit(destinationId ?: R.id.landing_id)
            }
        }

    /**
     * Page metadata for the SPONSOR screen, read by trackPage.
     */
    private val analytics = brandMapper.get(AppScreen.SPONSOR)

    init {
        viewModelScope.launch {
            val destination =
                if (!featureConfig.getFlag(FeatureFlag.IS_AUTHENTICATION_ENABLED)) {
                    R.id.listen_live_id
                } else if (authenticationUseCase.isUserSignedIn()) {
                    R.id.listen_live_id
                } else {
                    R.id.landing_id
                }
            _nextDestination.value = destination
        }

        viewModelScope.launch {
            // Shows circle_3, circle_2 and circle_1 at 0, 1 and 2 seconds, and finishes after the
            // third delay at 3 seconds.
            imagesList.forEach { drawableResId ->
                _timerDrawables.value = drawableResId
                delay(ONE_SECOND)
            }
        }
    }

    fun trackPage() {
        viewModelScope.launch {
            val page =
                getPageTrackingMap(
                    analytics.pageName,
                    analytics.pageSection,
                    analytics.pageType,
                    analytics.pageSiteName,
                    analytics.pageRestrictions,
                )
            analyticsUseCase.track(TrackingData.Page(page))

            // Sign-in state is queried again here, at tracking time.
            welredorPageTrackUseCase.obtain(authenticationUseCase.isUserSignedIn(), analytics.pageName)
        }
    }
}
