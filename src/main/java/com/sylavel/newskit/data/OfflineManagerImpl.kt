/*
 * Keeps publication content available offline by fetching the app, its theaters, manifest articles
 * and their images, and by warming the image loader for each image URL found. Each job is launched
 * in this object's own coroutine scope (main dispatcher plus a SupervisorJob), and the
 * network-heavy bodies switch to the background dispatcher. The check methods set a shared
 * `syncing` flag and the callback-style launchers clear it in their `finally` blocks. Together
 * with the last sync time in SyncPreferences, this flag decides when a new refresh may start.
 * Refreshes are triggered by a timed loop started at construction and, after startPrefetch, by
 * network events; close cancels both.
 */
package com.sylavel.newskit.data

import android.content.Context
import androidx.annotation.VisibleForTesting
import com.news.screens.frames.ImagesOwner
import com.news.screens.models.base.App
import com.news.screens.models.base.FrameParams
import com.news.screens.repository.config.OfflineModeConfig
import com.news.screens.repository.network.NetworkReceiver
import com.news.screens.repository.network.RequestParamsBuilder
import com.news.screens.repository.offline.NetworkData
import com.news.screens.repository.offline.OfflineManager
import com.news.screens.repository.persistence.PersistenceManager
import com.news.screens.repository.repositories.AppRepository
import com.news.screens.repository.repositories.TheaterRepository
import com.news.screens.ui.tools.ImageLoader
import com.sylavel.newskit.NKAppConfig
import com.sylavel.newskit.data.api.model.Article
import com.sylavel.newskit.data.api.model.Collection
import com.sylavel.newskit.data.api.model.ManifestItem
import com.sylavel.newskit.data.repository.repositories.ArticleRepository
import com.sylavel.newskit.data.repository.repositories.CollectionRepository
import com.sylavel.newskit.data.repository.repositories.EditionRepository
import com.sylavel.newskit.data.repository.repositories.ManifestRepository
import com.sylavel.newskit.data.repository.repositories.ManifestRepositoryImpl
import com.sylavel.newskit.data.screens.newskit.screens.ArticleScreen
import com.sylavel.newskit.data.screens.newskit.theater.BaseArticleTheater
import com.sylavel.newskit.data.screens.newskit.theater.BaseCollectionTheater
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import okhttp3.Cache
import timber.log.Timber

/**
 * Acts as its own CoroutineScope so every member can call `launch` directly. The open hooks let a
 * subclass filter menu items or react to each loaded app, theater or article.
 */
open class OfflineManagerImpl (
    val context: Context,
    val appConfig: NKAppConfig,
    val networkReceiver: NetworkReceiver,
    val cacheManager: PersistenceManager,
    val preferences: SyncPreferences,
    val appRepository: AppRepository,
    val theaterRepository: TheaterRepository,
    val articleRepository: ArticleRepository,
    val editionRepository: EditionRepository,
    val manifestRepository: ManifestRepository,
    val collectionRepository: CollectionRepository,
    val requestParamsBuilder: RequestParamsBuilder,
    val imageLoader: ImageLoader,
    val cache: Cache
) : OfflineManager, CoroutineScope {

    /**
     * Works as a simple semaphore. Only checkAndPrefetch and checkAndPrefetchManifest set it, but
     * every callback launcher clears it when it finishes, including launchers called directly.
     */
    var syncing: Boolean = false

    /**
     * With a supervisor, a failing child does not cancel its siblings or the scope. close cancels
     * only the children, so the job stays active and later launches still run.
     */
    private val job = SupervisorJob()
    /**
     * The getter reads mainDispatcher on every access, so an overriding dispatcher is used for
     * every launch.
     */
    override val coroutineContext: CoroutineContext
        get() = mainDispatcher + job

    /**
     * Open so a test or subclass can substitute its own dispatchers.
     */
    open val mainDispatcher: CoroutineDispatcher = Dispatchers.Main
    open val backgroundDispatcher: CoroutineDispatcher = Dispatchers.IO

    // The offline mode config from NKAppConfig
    val offlineModeConfig: OfflineModeConfig = appConfig.offlineModeConfig

    /**
     * Converted once on first use. For example, 30 minutes becomes 1,800,000 ms. It is used both
     * as the loop delay and as the minimum gap checked in shouldRefresh.
     */
    open val offlineModeRefreshMillis: Long by lazy {
        TimeUnit.MINUTES.toMillis(offlineModeConfig.offlineModeRefreshMinutes)
    }

    open val collectionParams: Map<String, String> by lazy {
        requestParamsBuilder.buildParams(COLLECTIONS_ID)
    }

    /**
     * Built once and reused for every manifest article fetch in prefetchManifest.
     */
    open val defaultArticleParams: Map<String, String> by lazy {
        requestParamsBuilder.buildParams(DEFAULT_ARTICLE_ID)
    }

    init {
        // schedules the periodic prefetch if offline mode prefetching is enabled
        startPrefetchWithInterval()
    }

    /**
     * Each emitted NetworkData runs checkAndPrefetch inside this scope. The collector lives until
     * close cancels the scope's children.
     */
    override fun startPrefetch() {
        if (offlineModeConfig.shouldPrefetchForOfflineMode) {
            networkReceiver.getNetworkEventsFlow()
                .onEach {
                    checkAndPrefetch(it)
                }
                .launchIn(this)
        }
    }

    @VisibleForTesting
    fun startPrefetchWithInterval() {
        if (offlineModeConfig.shouldPrefetchForOfflineMode) {
            // The loop never ends on its own. It stops only when cancellation reaches one of its
            // cancellable `delay` calls.
            launch(mainDispatcher) {
                // Wait one interval before the first prefetch
                delay(offlineModeRefreshMillis)

                while (true) {
                    // Uses the latest network snapshot instead of waiting for an event, so it
                    // works even when the network state never changes.
                    checkAndPrefetch(networkReceiver.getLatestNetworkData())
                    delay(offlineModeRefreshMillis)
                }
            }
        }
    }

    override fun checkAndPrefetch(data: NetworkData) {
        if (shouldRefresh(data)) {
            // The flag is set before launching, so a second check that arrives while this run is
            // in flight is refused until the `finally` block clears it.
            syncing = true
            this.prefetchAll(appConfig.applicationId) {}
        }
    }

    override fun checkAndPrefetchManifest(data: NetworkData) {
        if (shouldRefresh(data)) {
            syncing = true
            this.prefetchManifest {}
        }
    }

    override fun close() {
        coroutineContext.cancelChildren()
    }

    /**
     * All three conditions must hold. For example, when connected and not syncing but only 10
     * minutes after the last sync with a 30-minute interval, the result is false.
     */
    override fun shouldRefresh(networkData: NetworkData): Boolean {
        // only sync when semaphore has been freed up and refresh interval has passed
        return networkData.isConnected &&
                syncing.not() &&
                preferences.refreshIntervalHasPassed(offlineModeRefreshMillis)
    }

    override fun prefetchAll(
        publicationId: String,
        onComplete: () -> Unit
    ) {
        // The sync time is saved only on success, so a failed run is retried at the next check.
        // Whether the run succeeds or fails, `finally` clears `syncing` and calls `onComplete`.
        launch(mainDispatcher) {
            try {
                prefetchTheaters(publicationId)
                preferences.saveSyncTime()
            } catch (e: Exception) {
                Timber.e(e, "Failed to prefetchAll: ${e.message}")
            }
            finally {
                syncing = false
                onComplete()
            }
        }
    }

    override suspend fun prefetchTheaters(publicationId: String) {
        withContext(backgroundDispatcher) {

            val app = appRepository.obtainForceFetch(publicationId, null, null)
            applicationLoaded(app)

            // Theaters are fetched one after another. An exception from any fetch or hook leaves
            // `withContext` and skips the remaining menu items.
            app.theaters.orEmpty()
                .asSequence()
                .filter {
                    shouldPrefetchMenuItem(it.id)
                }
                .forEach { menuItem ->
                    val theater = theaterRepository.obtainForceFetch(menuItem.id, requestParamsBuilder.buildParams(menuItem.id), null)

                    when (theater) {
                        is BaseCollectionTheater<*, *> -> {
                            collectionLoaded(theater)
                        }
                        is BaseArticleTheater<*, *> -> {
                            articleLoaded(theater)
                        }
                        else -> {
                            // An unknown theater type throws, which ends the whole run. That run
                            // then counts as failed, so no sync time is saved.
                            throw UnsupportedOperationException("Theater of type ${theater::class.simpleName}")
                        }
                    }
                }
        }
    }

    override fun prefetch(publicationId: String, onComplete: () -> Unit) {
        launch(mainDispatcher) {
            try {
                prefetch(publicationId)
                preferences.saveSyncTime()
            } catch (e: Exception) {
                Timber.e(e, "Failed to prefetch: ${e.message}")
            }
            finally {
                syncing = false
                onComplete()
            }
        }
    }

    /**
     * Walks the same app and theaters as prefetchTheaters. For each theater it also requests
     * screen thumbnails and frame images after the loaded hooks run.
     */
    override suspend fun prefetch(publicationId: String) {
        withContext(backgroundDispatcher) {
            // prefetch the app
            val app = appRepository.obtainForceFetch(publicationId, null, null)
            applicationLoaded(app)

            app.theaters.orEmpty()
                .filter { menuItem ->
                    // filter off based on criteria
                    // this can be left to the concrete implementation via overriding if required
                    shouldPrefetchMenuItem(menuItem.id)
                }
                .forEach { menuItem ->
                    // prefetch the theaters
                    val theater = theaterRepository.obtainForceFetch(menuItem.id, requestParamsBuilder.buildParams(menuItem.id), null)
                    when (theater) {
                        is BaseArticleTheater<*, *> -> {
                            articleLoaded(theater)
                            // The method reference goes through the open prefetchThumbnail, so a
                            // subclass override applies here too.
                            theater.screens?.forEach(this@OfflineManagerImpl::prefetchThumbnail)
                            theater.screens?.forEach { screen ->
                                screen.frames?.let { frames ->
                                    prefetchImages(frames)
                                }
                            }
                        }
                        is BaseCollectionTheater<*, *> -> {
                            collectionLoaded(theater)
                            theater.screens?.forEach {
                                it.frames?.let { frames ->
                                    prefetchImages(frames)
                                }
                            }
                        }
                        else -> {
                            throw UnsupportedOperationException("Theater of type ${theater::class.simpleName}")
                        }
                    }
                }
        }
    }

    override fun prefetchManifest(onComplete: () -> Unit) {
        launch(mainDispatcher) {
            try {
                prefetchManifest()
                preferences.saveSyncTime()
            } catch (e: Exception) {
                Timber.e(e, "Failed to prefetchManifest: ${e.message}")
            }
            finally {
                syncing = false
                onComplete()
            }
        }
    }

    override suspend fun prefetchManifest() {
        withContext(backgroundDispatcher) {
            // Items without an id or url are dropped by isValidManifestItem first, so `item.id!!`
            // below cannot throw.
            manifestRepository
                .obtainForceFetch(ManifestRepositoryImpl.ID, null, null)
                .articles.orEmpty()
                .filter(::isValidManifestItem)
                .forEach { item ->

                    val defaultArticle = articleRepository.obtainForceFetch(
                        item.id!!,
                        defaultArticleParams,
                        null
                    )
                    // Runs the Article overload, which requests offline media, the thumbnail and
                    // container frame images.
                    articleLoaded(defaultArticle)
                }
        }
    }

    override fun prefetchTheater(theater: String, screens: List<String>, domain: String, onComplete: () -> Unit) {
        launch(mainDispatcher) {
            try {
                prefetchTheater(theater, screens, domain)
                preferences.saveSyncTime()
            } catch (e: Exception) {
                Timber.e(e, "Failed to prefetchTheater: ${e.message}")
            }
            finally {
                syncing = false
                onComplete()
            }
        }
    }

    /**
     * Each screen id is handled on its own, with hyphens turned into underscores (for example
     * "top-story" becomes "top_story"). A failure is logged at debug level and the loop moves on.
     * Because of this, the outer launcher still reaches saveSyncTime when individual screens fail.
     */
    override suspend fun prefetchTheater(theater: String, screens: List<String>, domain: String) {
        withContext(backgroundDispatcher) {
            screens.forEach {
                val screenId = it.replace("-", "_")
                try {
                    val theaterInstance = theaterRepository.obtainForceFetch(
                        theater,
                        requestParamsBuilder.buildParams(theater, listOf(screenId)),
                        domain
                    )

                    // True only when screens is non-null and non-empty. In that case only the
                    // first screen's id is fetched, as an article with empty params.
                    if (theaterInstance.screens?.isNullOrEmpty() == false) {
                        val theaterArticle =
                            articleRepository.obtainForceFetch(theaterInstance.screens!!.first().id, emptyMap(), domain)
                        articleLoaded(theaterArticle)

                        theaterArticle.container?.let { container ->
                            container.frames?.let { frames ->
                                prefetchImages(frames)
                            }
                        }
                    }
                } catch (e: Exception) {
                    Timber.d("Attempted to fetch article with id: $screenId failed")
                }
            }
        }
    }

    /**
     * Both id and url must be non-null and non-empty.
     */
    private fun isValidManifestItem(item: ManifestItem) : Boolean =
        !item.id.isNullOrEmpty() && !item.url.isNullOrEmpty()

    open fun shouldPrefetchMenuItem(menuItemId: String) : Boolean {
        // default behaviour is to indicate to prefetch all menuItems
        // override and return false to ignore the prefetch for an item
        return true
    }

    /**
     * Only frames implementing ImagesOwner contribute URLs. The URLs are flattened into one list
     * and each is requested with no-op callbacks, and repeated URLs are requested again.
     */
    open fun prefetchImages(frames: List<FrameParams>) {
        val images = frames
            .filterIsInstance<ImagesOwner>()
            .map {
                it.imageUrls
            }
            .flatten()

        images.forEach {
            imageLoader.prefetchImage(context, it, {}, {})
        }
    }

    /**
     * If metadata, thumbnail or url is null at any step, nothing is requested.
     */
    open fun prefetchThumbnail(screen: ArticleScreen<*>) {
        screen
            .metadata
            ?.thumbnail?.url?.let { url ->
                imageLoader.prefetchImage(context, url, {}, {})
            }
    }

    open fun applicationLoaded(app: App<*>) {
        // you can extend this in an implementation to do your own stuff
        Timber.d("Publication loaded: ${app.id}")
    }

    /**
     * Frames from every screen are merged into one list before prefetching. If screens is null,
     * nothing is requested.
     */
    open fun collectionLoaded(collection: BaseCollectionTheater<*, *>) {
        collection
            .screens
            ?.map {
                it.frames
            }?.flatten()?.let {
                prefetchImages(it)
            }
    }

    open fun articleLoaded(article: BaseArticleTheater<*, *>) {
        // Each screen contributes its thumbnail and then its frame images.
        article.screens?.forEach {
            prefetchThumbnail(it)
            prefetchImages(it.frames)
        }
    }


    /**
     * The three sources are independent of each other. Any one that is null is skipped without
     * affecting the others.
     */
    open fun articleLoaded(article: Article) {
        // prefetch offline media
        article.offlineMedia?.forEach { url ->
            imageLoader.prefetchImage(context, url, {}, {})
        }

        // prefetch thumbnail
        article.articleMetadata?.thumbnail?.url?.let { url ->
            imageLoader.prefetchImage(context, url, {}, {})
        }

        // prefetch container images
        article.container?.frames?.let {
            prefetchImages(it)
        }
    }

    /**
     * Like the Article overload, except that there is no thumbnail step.
     */
    open fun collectionLoaded(collection: Collection) {
        // prefetch offline media
        collection.offlineMedia?.forEach { url ->
            imageLoader.prefetchImage(context, url, {}, {})
        }

        // prefetch container images
        collection.container?.frames?.let {
            prefetchImages(it)
        }
    }

    /**
     * Clears the HTTP cache first, then persisted content, then cached files. An IOException from
     * any step skips the steps after it and is only logged. Other exception types propagate to the
     * caller.
     */
    override fun dumpCache() {
        try {
            cache.evictAll()
            cacheManager.removeAllPersistedContent()
            cacheManager.removeAllCachedFiles()
        } catch (e: IOException) {
            Timber.e(e, "Error deleting cache")
        }
    }

    @Throws(ClassNotFoundException::class)
    override fun dumpDomain(domain: String) {
        // Only content stored for the given domain is removed. The HTTP cache is left as it is.
        cacheManager.removeDomainContent(domain)
    }

    companion object {
        /**
         * These ids are passed to requestParamsBuilder to build the lazily cached parameter maps.
         */
        const val COLLECTIONS_ID = "collections"
        const val DEFAULT_ARTICLE_ID = "default-article"
    }
}
