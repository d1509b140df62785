/*
 * Loads one article screen from a theater repository, turns it into a container of frames for
 * display, and marks the article read once it has been on screen long enough. network and
 * networkNoCache fetch a theater, keep it and its etag, drop fetches whose etag matches the last
 * one seen, and emit each of its screens. toContainer maps a screen into ContainerParams, adds
 * injected frames and builds the Container; updateContainer later merges newer screens into that
 * same ContainerParams and Container. The theater is saved to and restored from the instance-state
 * Bundle. willAppear starts a read timer that willDisappear and willDestroy check and then clear.
 */
package com.sylavel.newskit.ui.article

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import com.news.screens.analytics.models.ContainerInfo
import com.news.screens.events.EventBus
import com.news.screens.events.ReadArticleEvent
import com.news.screens.models.base.App
import com.news.screens.models.base.AppReviewPrompt
import com.news.screens.models.base.ContainerParams
import com.news.screens.models.base.update
import com.news.screens.repository.repositories.TheaterRepository
import com.news.screens.ui.BaseContainerView
import com.news.screens.ui.container.Container
import com.news.screens.ui.transform.ContainerMapper
import com.news.screens.util.appreviewprompt.AppReviewPromptManager
import com.news.screens.util.readstate.ReadStateStore
import com.sylavel.newskit.data.mappers.ArticleScreenContainerMapper
import com.sylavel.newskit.data.screens.newskit.metadata.ArticleMetadata
import com.sylavel.newskit.data.screens.newskit.screens.ArticleScreen
import com.sylavel.newskit.data.screens.newskit.theater.BaseArticleTheater
import com.sylavel.newskit.di.HasNewsKitComponent
import com.sylavel.newskit.di.screen.NewsKitScreenSubcomponent
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Consumer
import javax.inject.Inject
import timber.log.Timber

/**
 * The callbacks arrive with wildcard types and are cast unchecked so they can be passed to
 * BaseContainerView.
 */
open class ArticleScreenView(
    context: Context,
    val screenId: String,
    val theaterId: String,
    val app: App<*>?,
    callback: Consumer<*>,
    errorCallback: Consumer<*>,
    val domain: String?,
    screenState: Bundle?
) : BaseContainerView<ArticleScreen<*>>(
    context,
    null,
    TAG,
    false,
    @Suppress("UNCHECKED_CAST") (callback as Consumer<Any?>),
    @Suppress("UNCHECKED_CAST") (errorCallback as Consumer<Any>),
    screenState
) {

    companion object {
        private const val TAG = "ArticleView"
        /**
         * Bundle key under which saveInstanceState stores the theater and restoreContainer reads
         * it back.
         */
        private const val THEATER = "THEATER"
    }

    /**
     * The four services below come from the Injected holder; its fields are lateinit, so reading
     * one before the init block has injected it throws UninitializedPropertyAccessException.
     */
    val eventBus: EventBus
        get() = injected.eventBus

    val appReviewPromptManager: AppReviewPromptManager
        get() = injected.appReviewPromptManager

    val readStateStore: ReadStateStore
        get() = injected.readStateStore

    val theaterRepository: TheaterRepository
        get() = injected.theaterRepository

    override var container: Container? = null
    /**
     * Set by toContainer, then changed in place by updateContainer and injectFrames, which return
     * early or throw while it is still null.
     */
    private var containerData: ContainerParams? = null
    /**
     * Etag of the last theater let through; a fetch carrying the same non-null etag is filtered
     * out.
     */
    private var etag: String? = null
    private val injected = Injected()
    /**
     * Zero means the read timer is not running: either willAppear has not run or an exit has
     * already cleared it.
     */
    private var markAsReadTimeStart = 0L
    private var theater: BaseArticleTheater<*, *>? = null

    init {
        // The screen subcomponent is tried first and the application's NewsKit component second;
        // if neither exists, the injected services stay uninitialized.
        val screenSubcomponent = screenSubcomponent

        if (null != screenSubcomponent) {
            screenSubcomponent.inject(injected)
        } else {
            val componentProvider = context.applicationContext as? HasNewsKitComponent
            val component = componentProvider?.newsKitComponent
            component?.inject(injected)
        }
    }

    override val containerInfo: ContainerInfo
        get() = ContainerInfo("article", screen?.id ?: screenId, "default-article").apply {
            domain = this@ArticleScreenView.domain
            template = this@ArticleScreenView.getTemplate()
            sourceInitiation = this@ArticleScreenView.sourceInitiation

            (this@ArticleScreenView.screen?.metadata as? ArticleMetadata)?.let {
                publishDate = it.createdAt
                shareUrl = it.shareUrl
                title = it.title
                authors = listOf(it.author)
            }
        }

    override val screenSubcomponent: NewsKitScreenSubcomponent?
        get() = super.screenSubcomponent as? NewsKitScreenSubcomponent

    /**
     * Returns with only a log when the screen, theater, containerData, a non-empty frame list or
     * any article metadata is missing, so nothing changes in those cases.
     */
    override fun injectFrames() {
        val screen = screen
        if (null == screen) {
            Timber.w("injectFrames called with a null screen. Skipping.")
            return
        }

        val theater = theater
        if (null == theater) {
            Timber.w("injectFrames called with a null theater. Skipping.")
            return
        }

        val containerData = containerData
        if (null == containerData) {
            Timber.w("injectFrames called with a null containerData. Skipping.")
            return
        }

        val frames = containerData.frames?.takeIf { it.isNotEmpty() }
        if (null == frames) {
            Timber.w("injectFrames called without frames. Skipping.")
            return
        }

        val metadata = screen.metadata as? ArticleMetadata
        val theaterMetadata = theater.metadata as? ArticleMetadata

        // Screen metadata takes precedence; theater metadata is only used when the screen has none
        val vendorExtensions = when {
            metadata != null -> metadata.vendorExtensions
            theaterMetadata != null -> theaterMetadata.vendorExtensions
            else -> {
                Timber.w("injectFrames called with both metadata as null. Skipping.")
                return
            }
        }

        val injectedFrames = frameInjector.inject(
            type = 0,
            id = screen.id,
            frames = frames,
            vendorExtensions = vendorExtensions
        )

        // The data always takes the injected list, but the view is only refreshed when the count
        // changed: 5 frames in and 6 out calls updateFrames, while 5 out leaves the view as it is.
        containerData.frames = injectedFrames

        if (frames.size != injectedFrames.size) {
            container?.updateFrames(injectedFrames.toMutableList())
        } else {
            Timber.v("injectFrames called without change the number of frames. currently ${frames.size} frames, skipping.")
        }
    }

    open fun markArticleAsRead() {
        val screen = screen ?: run {
            Timber.w("Unable to mark article as read due to Screen object not set.")
            return
        }
        // The ReadArticleEvent is only sent when the store reports that markAsRead succeeded.
        if (readStateStore.markAsRead(screen)) {
            eventBus.send(ReadArticleEvent(screen.id))
        }
    }

    open fun markArticleAsReadOnExit() {
        // For example, with readStateIntervalMillis at 10000, a view that appeared at T and exits
        // at T+12000 is marked read, while an exit at T+8000 or with the timer at 0 is not.
        if (appConfig.readStateEnabled && markAsReadTimeStart > 0 && (System.currentTimeMillis() - markAsReadTimeStart) > appConfig.readStateIntervalMillis) {
            markArticleAsRead()
        }
    }

    override fun network(): Observable<ArticleScreen<*>> {
        // The theater is stored before the etag filter runs, so even a repeat fetch that is
        // dropped replaces it. A null etag always passes the filter, and a theater that is not a
        // BaseArticleTheater fails the cast.
        return theaterRepository.get(theaterId, getParams(theaterId, screenId))
            .map { it as BaseArticleTheater<*, *> }
            .doOnNext { theater = it }
            .filter { it.etag == null || it.etag != etag }
            .doOnNext { etag = it?.etag }
            .flatMap {
                // A theater with null or empty screens ends the stream with an error instead of
                // emitting nothing.
                if (it.screens?.isNotEmpty() !== true) {
                    throw Exception("Empty theater received")
                }
                @Suppress("UNCHECKED_CAST")
                Observable.fromIterable(it.screens as List<ArticleScreen<*>>)
            }
    }

    override fun networkNoCache(): Observable<ArticleScreen<*>> {
        // Same pipeline as network, except that it uses forceFetch on the repository.
        return theaterRepository.forceFetch(theaterId, getParams(theaterId, screenId))
            .map { it as BaseArticleTheater<*, *> }
            .doOnNext { theater = it }
            .filter { it.etag == null || it.etag != etag }
            .doOnNext { etag = it?.etag }
            .flatMap {
                if (it.screens?.isNotEmpty() !== true) {
                    throw Exception("Empty theater received")
                }
                @Suppress("UNCHECKED_CAST")
                Observable.fromIterable(it.screens as List<ArticleScreen<*>>)
            }
    }

    override fun restoreContainer(bundle: Bundle) {
        // Only the theater is restored here; etag and containerData stay unset until the next
        // fetch and toContainer.
        @Suppress("UNCHECKED_CAST")
        theater = bundle.getSerializable(THEATER) as? BaseArticleTheater<*, *>
    }

    override fun saveInstanceState(parcelable: Parcelable?): Parcelable? {
        return super.saveInstanceState(parcelable).also { bundle ->
            (bundle as? Bundle)?.putSerializable(THEATER, theater)
        }
    }

    override fun shouldDisplayPaywall(): Single<Boolean> {
        // Gives true only when the article lists subscription levels and the user's access level
        // is not among them; no metadata or an empty list gives false.
        return userManager.userAccessLevel.map {
            val articleMetadata = screen?.metadata as? ArticleMetadata
            val subscriptionLevels = articleMetadata?.subscriptionLevels

            (subscriptionLevels?.isNotEmpty() == true && !subscriptionLevels.contains(it))
        }
    }

    override fun toContainer(screen: ArticleScreen<*>): Container {
        // The screen is set before mapping so that containerInfo, read further down, reports this
        // screen's id and metadata.
        this.screen = screen

        val containerData = getContainerMapper().map(screen, theater, app)

        this.containerData = containerData

        containerData.apply {
            val articleMetadata = screen.metadata as? ArticleMetadata
            // Unlike injectFrames, this injection uses the constructor's screenId as the id, and
            // it treats null frames as an empty list.
            frames = frameInjector.inject(
                type = 0,
                id = screenId,
                frames = frames ?: emptyList(),
                vendorExtensions = articleMetadata?.vendorExtensions
            )
        }

        val container = dataTransforms.dataContainerToViewContainer(
            containerParams = containerData,
            barStyles = (app?.theme?.barStyles ?: emptyList())
        )
            .apply {
                setContainerInfo(this@ArticleScreenView.containerInfo)
            }

        // The auto-refresh time is only set when the screen carries a refresh date.
        screen.refreshDateTime?.let { setAutoRefreshTime(it) }

        this.container = container

        return container
    }

    override fun updateContainer(newScreen: ArticleScreen<*>) {
        // Throws if toContainer has not produced a container and data, but returns silently if no
        // screen is set.
        val container = container
            ?: throw IllegalStateException("updateContainer() shouldn't be called when Container is null")
        val containerData = containerData
            ?: throw IllegalStateException("updateContainer() shouldn't be called when ContainerParams is null")
        val currentScreen = screen ?: return

        // The new screen is merged into the current one, and the merged screen is then mapped
        // again with the stored theater.
        currentScreen.update(newScreen)

        val newContainerParams = getContainerMapper().map(currentScreen, theater, app)
        containerData.apply {
            frames = newContainerParams.frames
            screenIds = newContainerParams.screenIds
            currentScreen.actions?.let { addActions(it) }
            containerData.style = newContainerParams.style
        }

        container.tag = currentScreen.id

        // The count is taken before injectFrames, which updates the view itself when injection
        // changes the count. For example, 4 frames becoming 5 are pushed there and skipped here,
        // so only unchanged counts are pushed below.
        val frameCount = containerData.frames?.size ?: 0

        injectFrames()

        val frames = containerData.frames

        if (frames?.size == frameCount) {
            container.updateFrames(frames.orEmpty().toMutableList())
        }

        // A refresh date restarts auto-refresh; without one it is stopped.
        currentScreen.refreshDateTime?.let { startAutoRefresh(it) } ?: stopAutoRefresh()
    }

    override fun updatePaywall() {
        reset()
    }

    override fun willAppear() {
        super.willAppear()
        // Starts the read timer that markArticleAsReadOnExit checks on exit.
        markAsReadTimeStart = System.currentTimeMillis()
    }

    override fun willDestroy() {
        super.willDestroy()
        markArticleAsReadOnExit()
        // Clearing the timer means a later exit without a new willAppear cannot mark the article
        // again.
        markAsReadTimeStart = 0L
    }

    override fun willDisappear() {
        super.willDisappear()
        // The review prompt check needs the context to be an Activity; the cast throws if it is
        // not.
        app?.reviewPromptCampaign?.let { reviewPromptCampaign ->
            appReviewPromptManager.promptCheck(
                reviewPromptCampaign,
                AppReviewPrompt.WhenToShowPrompt.EXIT_ARTICLE, context as Activity
            )
        }
        markArticleAsReadOnExit()
        markAsReadTimeStart = 0L
    }

    /**
     * Open so that subclasses can supply another mapper; a new mapper is created on each call.
     */
    open fun getContainerMapper(): ContainerMapper<ArticleScreen<*>> = ArticleScreenContainerMapper()

    /**
     * Field-injection target, filled in by whichever Dagger component the init block finds.
     */
    class Injected {
        @Inject
        lateinit var appReviewPromptManager: AppReviewPromptManager

        @Inject
        lateinit var eventBus: EventBus

        @Inject
        lateinit var readStateStore: ReadStateStore

        @Inject
        lateinit var theaterRepository: TheaterRepository
    }
}
