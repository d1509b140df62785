package com.sylavel.newskit.ui.article.theater

import android.content.Context
import android.os.Bundle
import android.view.View
import com.news.screens.analytics.models.ContainerInfo
import com.news.screens.models.base.App
import com.news.screens.models.base.Screen
import com.news.screens.ui.ApplicationHandler
import com.news.screens.ui.theater.TheaterAdapter
import com.sylavel.newskit.data.screens.newskit.screens.ArticleScreen
import com.sylavel.newskit.ui.article.ArticleScreenView
import io.reactivex.functions.Consumer

/**
 * Pages of an article theater, one article screen each, fetched from [domain].
 */
open class ArticleTheaterAdapter(
    context: Context,
    theaterId: String,
    screenIds: List<String>,
    app: App<*>,
    startWithNetwork: Boolean,
    sourceInitiation: ContainerInfo.SourceInitiation,
    loadListener: ScreenLoadListener<ArticleScreen<*>>?,
    val domain: String?
) : TheaterAdapter<ArticleScreen<*>>(
    context, theaterId, screenIds, app, startWithNetwork, sourceInitiation, loadListener, null
) {

    override fun getPageView(
        context: Context,
        theaterId: String,
        id: String,
        position: Int,
        app: App<*>,
        sourceInitiation: ContainerInfo.SourceInitiation,
        startWithNetwork: Boolean,
        onScreenLoadSuccess: Consumer<Screen<*>>?,
        onScreenLoadFailure: Consumer<Throwable>?,
        listener: ApplicationHandler?,
        screenState: Bundle?
    ): View = ArticleScreenView(
        context, id, theaterId, app,
        onScreenLoadSuccess ?: Consumer<Screen<*>> { },
        onScreenLoadFailure ?: Consumer<Throwable> { },
        domain,
        screenState
    )
}
