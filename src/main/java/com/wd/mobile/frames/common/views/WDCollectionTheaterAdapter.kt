/*
 * Extends the collection theater adapter so that each page view other than a BookmarkScreenView is
 * replaced by a WDCollectionScreenView built from the same page arguments. The constructor
 * forwards everything unchanged to CollectionTheaterAdapter; only getPageView differs.
 */
package com.wd.mobile.frames.common.views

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
import com.sylavel.newskit.ui.collection.theater.CollectionTheaterAdapter
import com.wd.mobile.frames.frames.pagination.WDCollectionScreenView
import io.reactivex.functions.Consumer

class WDCollectionTheaterAdapter(
    context: Context,
    theaterId: String,
    screenIds: List<String>,
    app: App<*>,
    startWithNetwork: Boolean,
    sourceInitiation: ContainerInfo.SourceInitiation,
    screenScreenLoadListener: TheaterAdapter.ScreenLoadListener<CollectionScreen<*>>?,
    applicationHandler: ApplicationHandler?
) : CollectionTheaterAdapter(
    context,
    theaterId,
    screenIds,
    app,
    startWithNetwork,
    sourceInitiation,
    screenScreenLoadListener,
    applicationHandler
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
        screenState: Bundle?,
    ): View {
        // The parent builds its view first; that view is returned only when it is a bookmark
        // screen and is otherwise discarded.
        val view = super.getPageView(
            context,
            theaterId,
            id,
            position,
            app,
            sourceInitiation,
            startWithNetwork,
            loadCallback,
            errorCallback,
            applicationHandler,
            screenState,
        )

        return if (view !is BookmarkScreenView) {
            // Callers must pass a non-null errorCallback for non-bookmark pages, since it is
            // forced with !! here. loadCallback is forced only when a non-null screen arrives, and
            // null screens are dropped instead of reaching it. The domain is passed as null.
            WDCollectionScreenView(
                context,
                id,
                theaterId,
                app,
                applicationHandler,
                startWithNetwork,
                Consumer { screen -> screen?.let { loadCallback!!.accept(it) } },
                errorCallback!!,
                domain = null,
                screenState = screenState,
            )
        } else view
    }
}
