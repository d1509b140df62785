package com.sylavel.newskit.ui.collection.theater

import android.content.Context
import android.os.Bundle
import android.view.View
import com.news.screens.analytics.models.ContainerInfo
import com.news.screens.models.base.App
import com.news.screens.models.base.Screen
import com.news.screens.ui.ApplicationHandler
import com.news.screens.ui.theater.TheaterAdapter
import com.sylavel.newskit.data.screens.newskit.screens.CollectionScreen
import com.sylavel.newskit.ui.collection.BookmarkScreenView
import com.sylavel.newskit.ui.collection.CollectionScreenView
import io.reactivex.functions.Consumer

/**
 * Pages of a collection theater: the saved-articles screen for its id, a collection screen for
 * every other one.
 */
open class CollectionTheaterAdapter(
    context: Context,
    theaterId: String,
    screenIds: List<String>,
    app: App<*>,
    startWithNetwork: Boolean,
    sourceInitiation: ContainerInfo.SourceInitiation,
    screenLoadListener: ScreenLoadListener<CollectionScreen<*>>?,
    applicationHandler: ApplicationHandler?
) : TheaterAdapter<CollectionScreen<*>>(
    context, theaterId, screenIds, app, startWithNetwork, sourceInitiation, screenLoadListener, applicationHandler
) {

    override fun getPageView(
        context: Context,
        theaterId: String,
        id: String,
        position: Int,
        app: App<*>,
        sourceInitiation: ContainerInfo.SourceInitiation,
        startWithNetwork: Boolean,
        loadCallback: Consumer<Screen<*>>?,
        errorCallback: Consumer<Throwable>?,
        applicationHandler: ApplicationHandler?,
        screenState: Bundle?
    ): View =
        if (id == BookmarkScreenView.SAVED_ARTICLES) {
            BookmarkScreenView(context, applicationHandler, screenState)
        } else {
            CollectionScreenView(
                context, id, theaterId, app, applicationHandler, startWithNetwork,
                Consumer { screen -> screen?.let { loadCallback?.accept(it) } },
                Consumer { error -> errorCallback?.accept(error) },
                null,
                screenState
            )
        }
}
