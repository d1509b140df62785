/*
 * Shows the items held by RecentlyViewedManager as a collection screen without using
 * TheaterRepository. A single Observable reads the stored items, has the subclass turn each one
 * into FrameParams, and wraps the frames into a CollectionScreen through the subclass. All three
 * load methods return this Observable. The parent is given fixed ids, no app or domain,
 * startWithNetwork set to false, and an error callback that only logs.
 */
package com.sylavel.newskit.ui.collection

import android.content.Context
import android.os.Bundle
import com.news.screens.analytics.models.ContainerInfo
import com.news.screens.models.base.FrameParams
import com.news.screens.ui.ApplicationHandler
import com.sylavel.newskit.data.RecentlyViewedManager
import com.sylavel.newskit.data.screens.newskit.screens.CollectionScreen
import com.sylavel.newskit.ui.article.StoredArticleMetadata
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import timber.log.Timber

/**
 * General screen view to show data stored in [RecentlyViewedManager]
 */
abstract class RecentlyViewedScreenView(
    context: Context,
    applicationHandler: ApplicationHandler?,
    private val recentlyViewedManager: RecentlyViewedManager,
    screenState: Bundle?
) : CollectionScreenView(
    context,
    SCREEN_ID,
    THEATER_ID,
    null,
    applicationHandler,
    false,
    Consumer { },
    Consumer { t: Throwable? -> Timber.e(t) },
    null,
    screenState
) {

    // Observable.create runs this block on each subscription, so every load reads the current
    // items; it emits one screen and does not signal completion.
    private val screenObservable: Observable<CollectionScreen<*>> = Observable.create { subscriber ->
        val frames = recentlyViewedManager.getItems().map {
            buildFrameParams(it)
        }

        val screen = buildCollectionScreen(frames)
        subscriber.onNext(screen)
    }

    /**
     * Creates a CollectionScreen from the frames built for the recently viewed items
     */
    abstract fun buildCollectionScreen(frames: List<FrameParams>): CollectionScreen<*>

    /**
     * Creates a FrameParams using the recently viewed metadata
     */
    abstract fun buildFrameParams(metadata: StoredArticleMetadata): FrameParams

    // All three load paths return the same Observable, so cached and uncached loads behave the
    // same.
    override fun network(): Observable<CollectionScreen<*>> {
        return screenObservable
    }

    override fun cachedAndNetwork(): Observable<CollectionScreen<*>> {
        return screenObservable
    }

    override fun networkNoCache(): Observable<CollectionScreen<*>> {
        return screenObservable
    }

    // The fixed ids are combined with the parent's info, which takes its title from the current
    // screen metadata.
    override val containerInfo: ContainerInfo
        get() = ContainerInfo("collection", SCREEN_ID, THEATER_ID, super.containerInfo)

    // No paginator is ever attached, and updateContainer takes its disablePaging branch.
    override fun shouldEnablePaging(): Boolean {
        return false
    }

    companion object {
        private const val SCREEN_ID = "recently-viewed-articles"
        private const val THEATER_ID = "recently-viewed-articles"
    }
}
