/*
 * Loads a theater from TheaterRepository, keeps it with its etag, and emits each of its collection
 * screens. toContainer maps a screen through a ContainerMapper into ContainerParams, injects extra
 * frames and builds a Container with optional paging and auto-refresh. updateContainer merges a
 * later screen into the current one and rewrites the stored params in place, so it depends on
 * toContainer having run first. The theater is saved as a Serializable under a single bundle key
 * and read back on restore. Dependencies are injected in init, from the screen subcomponent when
 * there is one, otherwise from the application's NewsKit component.
 */
package com.sylavel.newskit.ui.collection

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import com.news.screens.analytics.models.ContainerInfo
import com.news.screens.models.base.App
import com.news.screens.models.base.ContainerParams
import com.news.screens.models.base.update
import com.news.screens.repository.repositories.TheaterRepository
import com.news.screens.ui.ApplicationHandler
import com.news.screens.ui.BaseContainerView
import com.news.screens.ui.container.Container
import com.news.screens.ui.transform.ContainerMapper
import com.sylavel.newskit.NKAppConfig
import com.sylavel.newskit.data.mappers.CollectionScreenContainerMapper
import com.sylavel.newskit.data.repository.repositories.SearchRepository
import com.sylavel.newskit.data.screens.newskit.metadata.CollectionScreenMetadata
import com.sylavel.newskit.data.screens.newskit.metadata.CollectionTheaterMetadata
import com.sylavel.newskit.data.screens.newskit.screens.CollectionScreen
import com.sylavel.newskit.data.screens.newskit.theater.BaseCollectionTheater
import com.sylavel.newskit.di.HasNewsKitComponent
import com.sylavel.newskit.di.screen.NewsKitScreenSubcomponent
import com.sylavel.newskit.frame.CollectionPaginator
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Consumer
import javax.inject.Inject
import timber.log.Timber

/**
 * Container view for collection screens loaded from a theater.
 */
open class CollectionScreenView(
    context: Context,
    private val screenId: String,
    private val theaterId: String,
    private val app: App<*>?,
    applicationHandler: ApplicationHandler?,
    startWithNetwork: Boolean,
    loadCallback: Consumer<CollectionScreen<*>?>,
    errorCalback: Consumer<Throwable>,
    private val domain: String?,
    screenState: Bundle?
) : BaseContainerView<CollectionScreen<*>>(
    context,
    applicationHandler,
    "CollectionView",
    startWithNetwork,
    @Suppress("UNCHECKED_CAST") (loadCallback as Consumer<Any?>),
    @Suppress("UNCHECKED_CAST") (errorCalback as Consumer<Any>),
    screenState
) {
    override var container: Container? = null
    private var containerParams: ContainerParams? = null

    /**
     * Etag of the last theater that got past the filter in network() or networkNoCache(); a later
     * theater with the same non-null etag emits no screens.
     */
    private var theaterETag: String? = null
    /**
     * Set for every fetched theater, including ones then dropped by the etag filter, and read by
     * the mapper calls, containerInfo and saveInstanceState.
     */
    private var theater: BaseCollectionTheater<*, *>? = null

    /**
     * Filled in init; the getters below read lateinit fields, so reading them before injection has
     * filled them throws.
     */
    private val injected = Injected()

    val theaterRepository: TheaterRepository
        get() = injected.theaterRepository

    val searchRepository: SearchRepository
        get() = injected.searchRepository

    val nkAppConfig: NKAppConfig
        get() = injected.nkAppConfig

    class Injected {
        @Inject
        lateinit var searchRepository: SearchRepository

        @Inject
        lateinit var theaterRepository: TheaterRepository

        @Inject
        lateinit var nkAppConfig: NKAppConfig
    }

    /**
     * The screen subcomponent takes priority; if it is null and the application context does not
     * implement HasNewsKitComponent, nothing is injected.
     */
    init {
        screenSubcomponent.let {
            if (it != null) {
                it.inject(injected)
            } else {
                (context.applicationContext as? HasNewsKitComponent)?.newsKitComponent?.inject(injected)
            }
        }
    }

    open fun getContainerMapper(): ContainerMapper<CollectionScreen<*>> = CollectionScreenContainerMapper()


    override val screenSubcomponent: NewsKitScreenSubcomponent?
        get() = super.screenSubcomponent as? NewsKitScreenSubcomponent

    /**
     * Before a screen or theater is loaded, the constructor ids are used instead; each read builds
     * a new ContainerInfo and fills it through info().
     */
    override val containerInfo: ContainerInfo
        get() = ContainerInfo(
                "collection",
                screen?.id ?: screenId,
                theater?.id ?: theaterId
        ).also { info(it) }

    private fun info(containerInfo: ContainerInfo) {
        val screen = screen
        containerInfo.domain = domain

        // Because toString() is called on a nullable value, the title becomes the text "null" when
        // the metadata or its name is null.
        val metadata = screen?.metadata as CollectionScreenMetadata?
        containerInfo.title = metadata?.name.toString()
        containerInfo.sourceInitiation = sourceInitiation
    }

    /**
     * This view never asks for a paywall.
     */
    override fun shouldDisplayPaywall(): Single<Boolean> = Single.just(false)

    /**
     * Overridable check to know if the paging should be enabled for this view
     */
    open fun shouldEnablePaging() = nkAppConfig.pagingEnabled

    /**
     * The screen is stored first, so that containerInfo and injectFrames, called later, see it.
     */
    override fun toContainer(screen: CollectionScreen<*>): Container {
        this.screen = screen

        // Vendor extensions from the theater metadata are copied only when the screen has none of
        // its own, so the frame injection below can use them.
        val screenMetadata = screen.metadata as CollectionScreenMetadata?
        if (screenMetadata != null && screenMetadata.vendorExtensions == null) {
            (theater?.metadata as CollectionTheaterMetadata?)?.let { theaterMetadata -> screenMetadata.vendorExtensions = theaterMetadata.vendorExtensions }
        }

        // The mapped params are kept so that updateContainer and injectFrames can change them
        // later; their frames are replaced by the injector's output, starting from an empty list
        // when the mapper returned none.
        val containerParams = getContainerMapper().map(screen, theater, app).also {
            this.containerParams = it
            it.frames = frameInjector.inject(1, screenId, it.frames ?: emptyList(), (screen.metadata as CollectionScreenMetadata?)?.vendorExtensions)
        }

        // With no app or theme, the container is built with no bar styles.
        val barStyles = app?.theme?.barStyles ?: emptyList()
        val container = dataTransforms.dataContainerToViewContainer(
            containerParams,
            barStyles
        )
        this.container = container
        container.tag = screen.id

        if (shouldEnablePaging()) {
            // The paginator starts from the screen's nextPage.
            container.enablePaging(CollectionPaginator(searchRepository, screenId, screen.nextPage, schedulersProvider))
        }

        container.setContainerInfo(containerInfo)

        // Auto-refresh is scheduled only when the screen gives a refresh time.
        screen.refreshDateTime?.let {
            setAutoRefreshTime(it)
        }
        return container
    }

    /**
     * Throws IllegalStateException if toContainer has not yet produced a container and params, and
     * returns without change if no screen is stored.
     */
    override fun updateContainer(newScreen: CollectionScreen<*>) {
        val container = container
            ?: throw IllegalStateException("updateContainer() shouldn't be called when Container is null")
        val containerParams = containerParams
            ?: throw IllegalStateException("updateContainer() shouldn't be called when ContainerParams is null")
        val thisScreen = screen ?: return

        // The new screen is merged into the stored one and the merged result is mapped again; only
        // frames, screenIds, actions and style are copied into the existing params object, which
        // the container was built from.
        thisScreen.update(newScreen)

        val newParams = getContainerMapper().map(thisScreen, theater, app)

        containerParams.frames = newParams.frames
        containerParams.screenIds = newParams.screenIds
        thisScreen.actions?.let {
            containerParams.addActions(it)
        }
        containerParams.style = newParams.style

        container.tag = thisScreen.id

        // Paging is checked again on every update and is switched off when shouldEnablePaging()
        // now returns false.
        if (shouldEnablePaging()) {
            container.enablePaging(
                CollectionPaginator(
                    searchRepository,
                    screenId,
                    thisScreen.nextPage,
                    schedulersProvider
                )
            )
        } else {
            container.disablePaging()
        }
        // The count before injection shows whether injectFrames has already pushed the frames to
        // the container.
        val originalFramesSize = containerParams.frames?.size ?: 0

        injectFrames()

        // When injection left the frame count unchanged, the container still needs the new frames
        val newFrames = containerParams.frames
        // For example, with 10 frames before and 2 injected, injectFrames has already sent the 12
        // frames and this step is skipped; if the count stays at 10, the new frames are sent here.
        if (newFrames != null && newFrames.size == originalFramesSize) {
            container.updateFrames(newFrames.toMutableList())
        }

        // A missing refresh time stops any auto-refresh that is running.
        thisScreen.refreshDateTime?.let {
            startAutoRefresh(it)
        } ?: stopAutoRefresh()
    }

    /**
     * Returns with a warning when the screen, params, frames or metadata are missing; an empty
     * frame list counts as missing.
     */
    override fun injectFrames() {
        val screen = screen
        if (screen == null) {
            Timber.w("injectFrames called with a null screen. Skipping.")
            return
        }

        val containerParams = containerParams
        if (containerParams == null) {
            Timber.w("injectFrames called with a null containerData. Skipping.")
            return
        }

        val currentFrames = containerParams.frames?.takeIf{ it.isNotEmpty()}
        if (currentFrames == null) {
            Timber.w("injectFrames called without frames. Skipping.")
            return
        }


        val metadata = screen.metadata as CollectionScreenMetadata?
        if (metadata == null) {
            Timber.w("injectFrames called with a null metadata. Skipping.")
            return
        }


        // The params always get the injected list, but the container is only told when the frame
        // count changed or, otherwise, by updateContainer.
        frameInjector.inject(1, screen.id, currentFrames, metadata.vendorExtensions).let {
            containerParams.frames = it

            val container = container
            if (currentFrames.size != it.size && container != null) {
                container.updateFrames(it.toMutableList())
            } else {
                Timber.v("injectFrames called without change the number of frames. currently ${currentFrames.size} frames, skipping.")
            }

        }

    }

    override fun updatePaywall() {

    }

    override fun network(): Observable<CollectionScreen<*>> {
        val params = getParams(theaterId, screenId)
        // The result is cast to BaseCollectionTheater, and the theater is stored before the etag
        // check.
        return theaterRepository.get(theaterId, params)
            .map {
                it as? BaseCollectionTheater<*, *>
            }
            .doOnNext {
                theater = it
            }
            .filter {
                // A null etag always passes. For example, if the stored etag is null and a theater
                // arrives with etag A, it passes and A is stored; another A is dropped; a later B
                // passes.
                it?.etag == null || it.etag != theaterETag
            }
            .doOnNext {
                theaterETag = it?.etag
            }
            .flatMap { theater ->
                val screens = theater?.screens
                // A theater that passes the filter but has a null or empty screen list ends the
                // stream with an error.
                if (screens == null) {
                    throw Exception("Theater received with null list of Screens")
                } else if (screens.isEmpty()) {
                    throw Exception("Theater received with an empty list of Screens")
                }
                // Each screen is emitted as a separate item.
                Observable.fromIterable(screens)
            }
    }

    /**
     * Same pipeline as network(), but the theater comes from forceFetch.
     */
    override fun networkNoCache(): Observable<CollectionScreen<*>> {
        val params = getParams(theaterId, screenId)
        return theaterRepository.forceFetch(theaterId, params)
            .map {
                it as? BaseCollectionTheater<*, *>
            }
            .doOnNext {
                theater = it
            }
            .filter {
                it?.etag == null || it.etag != theaterETag
            }
            .doOnNext {
                theaterETag = it?.etag
            }
            .flatMap { theater ->
                val screens = theater?.screens
                if (screens == null) {
                    throw Exception("Theater received with null list of Screens")
                } else if (screens.isEmpty()) {
                    throw Exception("Theater received with an empty list of Screens")
                }
                Observable.fromIterable(screens)
            }
    }

    override fun restoreContainer(bundle: Bundle) {
        // Becomes null when the key is missing or holds another type.
        theater = bundle.getSerializable(THEATER) as? BaseCollectionTheater<*, *>
    }

    override fun saveInstanceState(parcelable: Parcelable?): Parcelable? {
        return super.saveInstanceState(parcelable)?.also {
            // The theater is only written when the parent state is a Bundle.
            if (it is Bundle) {
                it.putSerializable(THEATER, theater)
            }
        }
    }

    companion object {
        private const val THEATER = "THEATER"
    }
}
