/*
 * Loads the video sections once when the ViewModel is created and flattens them into one list of
 * separators and videos, exposed as a read-only StateFlow. It sends page-view analytics only after
 * a successful load. trackAction sends click analytics for a single video. Both use page analytics
 * settings that the brand mapper resolves once for the video section screen.
 */
package com.zensario.tsliveen.ui.videosection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zensario.login.domain.AuthenticationUseCase
import com.zensario.tsliveen.ui.videosection.data.VideoSectionAdapterModel
import com.wd.mobile.core.data.model.PageAnalyticsData
import com.wd.mobile.core.domain.analytics.AnalyticsTrackingUseCase
import com.wd.mobile.core.domain.analytics.GetPageTrackingMapUseCase
import com.wd.mobile.core.domain.analytics.entities.TrackingData
import com.wd.mobile.core.domain.common.AnalyticsAction
import com.wd.mobile.core.domain.common.AppScreen
import com.wd.mobile.core.domain.common.BrandMapper
import com.wd.mobile.core.domain.welredor.usecase.WelredorPageTrackUseCase
import com.wd.mobile.core.domain.repository.VideoSectionRepository
import com.wd.mobile.core.domain.video_section.BrightCoveVideo
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class VideoSectionViewModel @Inject constructor(
    private val videoSectionRepository: VideoSectionRepository,
    private val analyticsUseCase: AnalyticsTrackingUseCase,
    private val getPageTrackingMap: GetPageTrackingMapUseCase,
    brandMapper: BrandMapper,
    private val welredorPageTrackUseCase: WelredorPageTrackUseCase,
    private val authenticationUseCase: AuthenticationUseCase
) : ViewModel() {

    /**
     * Starts empty, so collectors see an empty list until loading finishes.
     */
    private val _list = MutableStateFlow<List<VideoSectionAdapterModel>>(listOf())
    val list = _list.asStateFlow()
    private val analytics: PageAnalyticsData =
        brandMapper.get(AppScreen.VIDEO_SECTION)

    init {
        viewModelScope.launch {
            // Runs only once per ViewModel instance; nothing here reloads the videos.
            val listResult = videoSectionRepository.getVideos()
            listResult.onSuccess {
                // Each section becomes a separator followed by its videos
                val list = mutableListOf<VideoSectionAdapterModel>()
                // For example, sections [("Latest", [a, b]), ("Goals", [c])] flatten to [Separator
                // Latest, a, b, Separator Goals, c].
                it.forEach { (title, videos) ->
                    list.add(VideoSectionAdapterModel.SeparatorItem(title))
                    list.addAll(videos.map { VideoSectionAdapterModel.Video(it) })
                }
                _list.value = list
                // Called after _list is set because trackPage reads the section name from
                // list.value.
                trackPage()
            }
            if (listResult.isFailure) {
                // On failure the list is set to empty and no page view is tracked.
                _list.value = listOf()
            }
        }
    }

    private fun trackPage() {
        viewModelScope.launch {
            val video =
                list.value.filterIsInstance<VideoSectionAdapterModel.Video>().firstOrNull()
                    ?.data
            // The section comes from the first video in the flattened list; with no videos it
            // becomes an empty string.
            val sectionName = video?.videoPageSection ?: ""
            val pageName = analytics.pageName
            // pageSection is a format pattern, and the video's section name is filled into it.
            val sectionTag = analytics.pageSection.format(sectionName)

            val map = getPageTrackingMap(
                pageName = pageName,
                pageSection = sectionTag,
                pageType = analytics.pageType,
                pageSiteName = analytics.pageSiteName,
                restricted = analytics.pageRestrictions
            )
            analyticsUseCase.track(TrackingData.Page(map))
            welredorPageTrackUseCase.obtain(authenticationUseCase.isUserSignedIn(), pageName)
        }
    }

    /**
     * This is a suspend function, so the caller must supply the coroutine. A missing actions map
     * or BUTTON entry yields an empty navigation name.
     */
    suspend fun trackAction(
        video: BrightCoveVideo,
    ) {
        video.run {
            val pageActionTag = analytics.actions?.get(AnalyticsAction.BUTTON) ?: ""
            val map = hashMapOf(
                "event_navigation_action" to "navigation",
                "event_navigation_name" to pageActionTag,
                "event_navigation_browsing_method" to "click",
                "article_parent_name" to this.title,
                "widget_type" to this.rowNumber
            )
            analyticsUseCase.track(TrackingData.Action(map))
        }
    }
}
