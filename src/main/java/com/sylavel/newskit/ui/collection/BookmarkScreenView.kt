/*
 * Shows the saved-articles collection by giving the collection view the bookmark manager's local
 * screen instead of loading over the network. The bookmark manager arrives through a small
 * Injected holder that is filled in during init, from the screen subcomponent when there is one
 * and otherwise from the application component. The network, no-cache and cached-and-network loads
 * all return the same one-item observable, so a reload only rereads local data. applyChanges
 * triggers such a reload through reset. While attached, the view listens to bookmark update
 * events, which it only logs, and it drops that subscription on detach.
 */
package com.sylavel.newskit.ui.collection

import android.content.Context
import android.os.Bundle
import com.news.screens.analytics.models.ContainerInfo
import com.news.screens.ui.ApplicationHandler
import com.sylavel.newskit.R
import com.sylavel.newskit.data.screens.newskit.screens.CollectionScreen
import com.sylavel.newskit.di.HasNewsKitComponent
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import timber.log.Timber

/**
 * Both collection identifiers are the saved-articles id, no domain is given, loading does not
 * start with the network, load results are ignored, and load errors are only logged.
 */
open class BookmarkScreenView(
        context: Context,
        applicationHandler: ApplicationHandler?,
        screenState: Bundle?
) : CollectionScreenView(
        context,
        SAVED_ARTICLES,
        SAVED_ARTICLES,
        null,
        applicationHandler = applicationHandler,
        startWithNetwork = false,
        loadCallback = {},
        errorCalback = { Timber.e(it) },
        domain = null,
        screenState = screenState
) {

    companion object {
        const val COLLECTION = "collection"
        const val SAVED_ARTICLES = "saved-articles"
    }

    private val injected = Injected()

    private var bookmarkUpdateEventsSubscription: Disposable? = null

    init {
        id = R.id.saved_articles_container
        // Prefer the screen subcomponent, fall back to the application component
        screenSubcomponent?.let {
            it.inject(injected)
        } ?: run {
            (context.applicationContext as? HasNewsKitComponent)?.newsKitComponent?.inject(injected)
        }
    }

    // Throws if neither component injected the holder, because its lateinit field is then still
    // unset.
    val bookmarkManager: BookmarkManager
        get() = injected.bookmarkManager


    override val containerInfo: ContainerInfo
        get() = ContainerInfo(COLLECTION, SAVED_ARTICLES, SAVED_ARTICLES, super.containerInfo).apply {
            title = "SavedArticles"
        }


    override fun network(): Observable<CollectionScreen<*>> {
        return obs()
    }

    override fun networkNoCache(): Observable<CollectionScreen<*>> {
        return obs()
    }

    override fun cachedAndNetwork(): Observable<CollectionScreen<*>> {
        return obs()
    }

    // Observable.just takes the value when obs is called, not on subscription, so each load call
    // captures the bookmarks as they are at that moment.
    open fun obs(): Observable<CollectionScreen<*>> = Observable.just(bookmarkManager.localDataCollectionScreen)


    fun applyChanges() {
        reset()
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The handlers only log. The Disposable is kept so onDetachedFromWindow can end the
        // subscription.
        bookmarkUpdateEventsSubscription = bookmarkManager.updateEvents().subscribe(
                { Timber.d("bookmarks updated") },
                { Timber.e("bookmarks updating failed") }
        )
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        bookmarkUpdateEventsSubscription?.dispose()
        // Cleared so a second detach does nothing and the next attach starts a fresh subscription.
        bookmarkUpdateEventsSubscription = null
    }

    // Paging is off; the saved list arrives as a single local emission.
    override fun shouldEnablePaging(): Boolean {
        return false
    }

    class Injected {
        @Inject
        lateinit var bookmarkManager: BookmarkManager
    }

}
