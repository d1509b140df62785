/*
 * Loads the news section's articles and reports its analytics. On creation it fetches the articles
 * once into a state flow that the UI reads through list; a failed fetch leaves the list empty.
 * getAnalyticsUrl suspends while it gets an advertising id and tracking info, then adds them to an
 * article's URL. trackAction and trackPage launch tracking in the view model's scope without
 * waiting, and both use the news screen config that is read once at construction.
 */
package com.zensario.tsliveen.ui.newssection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zensario.login.data.models.AuthConfig
import com.zensario.login.domain.AuthenticationUseCase
import com.zensario.tsliveen.ui.utils.appendArgsToUrl
import com.tealium.library.Tealium
import com.wd.mobile.core.domain.aaid.usecase.GoogleAdvertisementIdUseCase
import com.wd.mobile.core.domain.analytics.AnalyticsTrackingUseCase
import com.wd.mobile.core.domain.analytics.GetPageTrackingMapUseCase
import com.wd.mobile.core.domain.analytics.entities.NewsSectionTrackingInfoEntity
import com.wd.mobile.core.domain.analytics.entities.TrackingData
import com.wd.mobile.core.domain.analytics.repository.AnalyticsRepository
import com.wd.mobile.core.domain.common.AnalyticsAction
import com.wd.mobile.core.domain.common.AppScreen
import com.wd.mobile.core.domain.common.BrandMapper
import com.wd.mobile.core.domain.news.NewsArticle
import com.wd.mobile.core.domain.welredor.usecase.WelredorPageTrackUseCase
import com.wd.mobile.core.domain.repository.NewsRepository
import com.wd.mobile.core.ext.toUri
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class NewsSectionViewModel @Inject constructor(
    private val newsRepository: NewsRepository,
    private val analyticsUseCase: AnalyticsTrackingUseCase,
    private val getPageTrackingMap: GetPageTrackingMapUseCase,
    private val brandMapper: BrandMapper,
    private val welredorPageTrackUseCase: WelredorPageTrackUseCase,
    private val authenticationUseCase: AuthenticationUseCase,
    private val googleAdvertisementIdUseCase: GoogleAdvertisementIdUseCase,
    private val analyticsRepository: AnalyticsRepository,
    private val authConfig: AuthConfig,
    private val tealium: Tealium
) : ViewModel() {
    /**
     * Read on first use by getAnalyticsUrl and then cached; a missing or null value becomes "".
     */
    private val tealiumUuid: String by lazy {
        (tealium.dataSources.persistentDataSources.getString(
            "uuid",
            ""
        ) ?: "")
    }
    private val _list: MutableStateFlow<List<NewsArticle>> =
        MutableStateFlow<List<NewsArticle>>(emptyList())
    private val analytics = brandMapper.get(AppScreen.NEWS_SECTION)

    init {
        viewModelScope.launch {
            // Runs only once per view model, and nothing reloads it, so a failure keeps the empty
            // list until the view model is recreated.
            newsRepository.getNewsArticles().apply {
                onSuccess { _list.value = it }
                if (isFailure) _list.value = emptyList()
            }
        }
    }

    /**
     * Read-only view of _list, so only this class can change the articles.
     */
    val list get() = _list.asStateFlow()

    /**
     * The ad id is fetched before the tracking info because the entity needs it. The section is
     * the first path segment, so a path of "/sport/story" gives "sport", and a URL with no path
     * gives "".
     */
    suspend fun getAnalyticsUrl(article: NewsArticle): String {
        val adId = googleAdvertisementIdUseCase.getAdId()
        return analyticsRepository.getNewsSectionTrackingInfo(
            NewsSectionTrackingInfoEntity(
                adId,
                article.title,
                article.articleUrl.toUri().pathSegments.firstOrNull() ?: ""
            )
        ).let { trakingInfo ->
            article.articleUrl.appendArgsToUrl(
                tealiumUuid,
                trakingInfo,
                authConfig
            )
        }
    }

    /**
     * A missing actions map or action entry sends an empty navigation name. With the default empty
     * title, article_parent_name is left out of the map.
     */
    fun trackAction(action: AnalyticsAction, title: String = "") {
        viewModelScope.launch {
            analyticsUseCase.track(
                TrackingData.Action(
                    hashMapOf(
                        "event_navigation_action" to "navigation",
                        "event_navigation_name" to (analytics.actions?.get(action) ?: ""),
                        "event_navigation_browsing_method" to "click"
                    ).apply {
                        if (title.isNotEmpty()) this["article_parent_name"] = title
                    }
                ))
        }
    }

    fun trackPage() {
        viewModelScope.launch {
            analyticsUseCase.track(
                TrackingData.Page(
                    getPageTrackingMap(
                        analytics.pageName,
                        analytics.pageSection,
                        analytics.pageType,
                        analytics.pageSiteName,
                        analytics.pageRestrictions
                    )
                )
            )
            // Runs in the same coroutine after the page event, so the sign-in check starts only
            // once track has returned.
            val isSignedIn = authenticationUseCase.isUserSignedIn()
            welredorPageTrackUseCase.obtain(isSignedIn, analytics.pageName)
        }
    }
}
