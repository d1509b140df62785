/*
 * Builds a news collection screen whose containers can load further pages of frames on demand. The
 * init block injects dependencies from the application component, and a custom DataTransforms
 * records the helper of each container it builds in customContainerHelper. When toContainer sees a
 * pagination loader as the screen's last frame params, it attaches a Paginator that carries a
 * cursor from page to page. Each fetch requests the theater for that cursor on the IO dispatcher,
 * then on the main thread updates the cursor, the more-pages flag and the helper's actions, and
 * emits the new page's frames.
 */
package com.wd.mobile.frames.frames.pagination

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.DiffUtil
import com.news.screens.frames.Frame
import com.news.screens.frames.Paginator
import com.news.screens.models.base.Action
import com.news.screens.models.base.App
import com.news.screens.models.base.ContainerParams
import com.news.screens.models.base.FrameParams
import com.news.screens.models.base.Theater
import com.news.screens.models.styles.BarStyle
import com.news.screens.repository.config.SchedulersProvider
import com.news.screens.repository.repositories.TheaterRepository
import com.news.screens.ui.ApplicationHandler
import com.news.screens.ui.container.Container
import com.news.screens.ui.container.ContainerHelper
import com.news.screens.ui.transform.DataTransforms
import com.sylavel.newskit.data.screens.newskit.screens.CollectionScreen
import com.sylavel.newskit.ui.collection.CollectionScreenView
import com.wd.mobile.core.ext.logError
import com.wd.mobile.frames.application.WDNewsKitApplication
import com.wd.mobile.frames.common.accessibility.WDRecyclerViewAccessibilityDelegate
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.rx2.rxObservable
import kotlinx.coroutines.withContext

/**
 * The view is built only through this multi-argument constructor, so the lint rule that asks for
 * the standard view constructors is suppressed.
 */
@SuppressLint("ViewConstructor")
class WDCollectionScreenView constructor(
    context: Context,
    screenId: String,
    theaterId: String,
    app: App<*>?,
    applicationHandler: ApplicationHandler?,
    startWithNetwork: Boolean,
    loadCallback: Consumer<CollectionScreen<*>?>,
    errorCallback: Consumer<Throwable>,
    domain: String?,
    screenState: Bundle?
) : CollectionScreenView(context, screenId,
                         theaterId, app,
                         applicationHandler, startWithNetwork,
                         loadCallback, errorCallback, domain,
                         screenState){
    @Inject
    lateinit var repository: TheaterRepository

    /**
     * Assigned only when a container built by dataTransforms creates its helper, so reading it
     * earlier throws; fetchMore checks isInitialized first.
     */
    lateinit var customContainerHelper: CustomContainerHelper

    internal val theaterId: String

    /**
     * The cast requires the application to be a WDNewsKitApplication, otherwise construction fails
     * with a ClassCastException.
     */
    init {
        this.theaterId = theaterId

        (context.applicationContext as WDNewsKitApplication).appComponent.inject(this)
    }

    override val dataTransforms: DataTransforms = object : DataTransforms(context) {
        // Holds the anonymous DataTransforms, because inside the nested Container object `this`
        // refers to the container, not to these transforms.
        var dataTransforms = this

        override fun dataContainerToViewContainer(
            containerParams: ContainerParams,
            barStyles: List<BarStyle>,
            diffUtilFrameCallback: DiffUtil.ItemCallback<Frame<*>>?
        ): Container {
            val frames = paramsToFrames(containerParams.frames)
            return object : Container(
                context,
                containerParams,
                frames,
                barStyles,
                null,
                diffUtilFrameCallback
            ) {
                override fun createContainerHelper(
                    context: Context,
                    params: ContainerParams,
                    frames: MutableList<Frame<*>>,
                    barStyles: List<BarStyle>
                ): ContainerHelper {
                    // Each new container overwrites this field, so paging updates the helper of
                    // the most recently built container.
                    customContainerHelper = CustomContainerHelper(
                        params,
                        frames,
                        barStyles,
                        this,
                        dataTransforms,
                        schedulersProvider
                    )
                    return customContainerHelper
                }
            }
        }
    }

    override fun toContainer(screen: CollectionScreen<*>): Container {
        val container = super.toContainer(screen)

        // the last frame params carry the cursor of the next page
        val existingFrame = screen.frames.lastOrNull()

        // Paging is attached only when the screen's last frame params is a loader that carries a
        // cursor; otherwise the container stays single-page.
        if(shouldEnablePaging() && existingFrame is PaginationLoaderFrameParams) {

            // Shared by every fetchMore call on this paginator and advanced after each successful
            // page.
            var afterCursor: String? = existingFrame.cursor

            container.enablePaging(object : Paginator {


                private var currentRequest: Observable<List<FrameParams>>? = null
                private var hasMore = true
                override fun isFetching(): Boolean = currentRequest != null

                override fun hasMore(): Boolean = hasMore

                // Yields an empty string when the fetched page has no trailing loader frame, so
                // the next fetchMore takes the blank-cursor branch and ends paging.
                fun getNextPageCursor(theater: Theater<*, *>): String {
                    val params = theater.screens?.firstOrNull()?.frames?.lastOrNull() as? PaginationLoaderFrameParams
                    return params?.cursor ?: ""
                }

                // A missing screen list or first screen counts as empty, so hasMore becomes false.
                fun isEmpty(theater: Theater<*, *>): Boolean {
                    return theater.screens?.firstOrNull()?.frames?.isEmpty() ?: true
                }

                override fun fetchMore(): Observable<List<FrameParams>> {

                    // A null or blank cursor ends paging: the observable emits one empty list and
                    // marks that no more pages exist.
                    if(afterCursor.isNullOrBlank()) {
                        return rxObservable {
                            hasMore = false
                            currentRequest = null
                            send(emptyList())
                        }
                    }

                    // A repeated call while a request is stored returns that same observable
                    // instead of starting a second request.
                    currentRequest?.let { return it }

                    return rxObservable(Dispatchers.Main) {

                        flow {
                            // A null theater from obtain throws at the non-null assertion, and the
                            // catch below handles it like any other failure.
                            emit(theaterRepository.obtain(theaterId, requestParamsBuilder.buildParams(theaterId, listOf(afterCursor!!)))!!)
                        }.catch {
                            // The error is logged, the stored request is cleared, and the error
                            // is rethrown, so it still reaches the paginator's subscriber.
                            logError(it)
                            // Clears the stored request on the main thread, the same thread that
                            // sets and reads it in the collect block.
                            withContext(Dispatchers.Main) { currentRequest = null }
                            throw it
                        }.flowOn(Dispatchers.IO).collect { theater ->
                            afterCursor = getNextPageCursor(theater)
                            currentRequest = null
                            // For example, a page whose first screen has three frames keeps
                            // hasMore true, while a page with zero frames sets it false.
                            hasMore = !isEmpty(theater)
                            val screen = theater.screens?.firstOrNull()

                            // If no helper exists yet or the page has no screen, nothing is sent
                            // and the observable completes without frames.
                            if (this@WDCollectionScreenView::customContainerHelper.isInitialized) {
                                screen?.let {
                                    customContainerHelper.updateActions(screen.actions)
                                    send(screen.frames.toList())
                                }
                            }
                        }

                    }.also {
                        // Stored before anything subscribes, so isFetching() reports true until
                        // the collect block or a failure clears it.
                        currentRequest = it
                    }

                }

            })

        }

        // The accessibility delegate is installed whether or not paging was enabled.
        container.setAccessibilityDelegateCompat(WDRecyclerViewAccessibilityDelegate(container))

        return container
    }

    class CustomContainerHelper(containerParams: ContainerParams, frames:MutableList<Frame<*>> , barStyles: List<BarStyle>, container: Container, dataTransforms: DataTransforms, schedulersProvider: SchedulersProvider):ContainerHelper(
        containerParams,
        frames,
        barStyles, container, dataTransforms, schedulersProvider
    ){

        /**
         * Null actions leave the map unchanged; among actions sharing an identifier, the last in
         * the collection wins, so [a:"x", a:"y"] stores "y" under a.
         */
        fun updateActions(actions: Collection<Action>?) {
            val newActions: MutableMap<String, Action> = mutableMapOf()
            actions?.forEach {
                newActions[it.identifier] = it
            }
            // putAll replaces existing values with new ones.
            this@CustomContainerHelper.actions.putAll(newActions)
        }
    }
}
