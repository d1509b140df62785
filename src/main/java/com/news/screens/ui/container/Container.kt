/*
 * Shows a list of frames in a RecyclerView and keeps it in step with the observables of a
 * ContainerHelper. Construction injects dependencies, builds the helper and subscribes to
 * container params. Each params emission sets the background, picks a layout for the current
 * orientation, configures the layout manager and dividers, and then subscribes to frames. Those
 * frames, filtered when a filter is set, reach onFrames, which creates or updates the adapter.
 * willDestroy tears down the subscriptions, coroutines and pending keyed updates. Paging wires a
 * DataSource into a PagingFrameAdapter, driven by a scroll listener.
 */
package com.news.screens.ui.container

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.CallSuper
import androidx.collection.ArraySet
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.news.screens.R
import com.news.screens.SKAppConfig
import com.news.screens.analytics.models.ContainerInfo
import com.news.screens.di.HasScreenKitComponent
import com.news.screens.events.EventBus
import com.news.screens.frames.DataSource
import com.news.screens.frames.Frame
import com.news.screens.frames.Paginator
import com.news.screens.frames.ScreenOwner
import com.news.screens.models.base.ContainerParams
import com.news.screens.models.base.Filter
import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.BarStyle
import com.news.screens.models.styles.ColorStyle
import com.news.screens.models.styles.ContainerLayout
import com.news.screens.models.styles.FramesDivider
import com.news.screens.models.styles.GradientStyle
import com.news.screens.repository.config.SchedulersProvider
import com.news.screens.repository.network.query.ScreenQuery
import com.news.screens.ui.container.paging.PagingFrameAdapter
import com.news.screens.ui.layoutmanager.HorizontalDividersDecorator
import com.news.screens.ui.layoutmanager.RecyclerViewStrategy
import com.news.screens.ui.layoutmanager.VerticalDividersDecorator
import com.news.screens.ui.tools.EventsManager
import com.news.screens.ui.tools.FrameLifeCycleManager
import com.news.screens.ui.tools.ParallaxManager
import com.news.screens.ui.tools.VisibilityObserver
import com.news.screens.ui.transform.DataTransforms
import com.news.screens.util.extensions.dpToPx
import com.news.screens.util.extensions.getSharedViewPool
import com.news.screens.util.styles.ColorStyleHelper
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Views of this class are built in code with params and frames, so it has no XML inflation
 * constructor; the lint check for one is suppressed.
 */
@SuppressLint("ViewConstructor")
open class Container @JvmOverloads constructor(
    context: Context,
    params: ContainerParams,
    frames: List<Frame<*>>,
    barStyles: List<BarStyle>,
    private val overrideRecyclerViewStrategy: RecyclerViewStrategy<*>? = null,
    diffUtilItemCallback: DiffUtil.ItemCallback<Frame<*>>? = null
) : RecyclerView(context), CoroutineScope {

    companion object {
        /**
         * Bundle key under which onSaveInstanceState stores the layout manager state and
         * onRestoreInstanceState reads it back.
         */
        protected const val STATE_LAYOUT = "STATE_LAYOUT"
        /**
         * Defaults used by onContainer when params carry no framesDivider: dividers off, colour
         * "#ddd", stroke 1. This stroke is assigned as is, without the dpToPx conversion applied
         * to a configured stroke.
         */
        protected const val FRAMES_DIVIDER_ENABLE = false
        protected const val FRAMES_DIVIDER_STROKE_SIZE = 1
        protected const val FRAMES_DIVIDER_COLOR = "#ddd"
    }

    /**
     * Target of the component injection in init; appConfig, eventBus, schedulersProvider and
     * colorStyleHelper all read through it, so they are usable only after init has run inject.
     */
    private val injected = ContainerInjected()
    open val defaultBackgroundColor = Color.WHITE
    /**
     * Stays null until the first frames arrive in onFrames; paging, rebinding, text scaling and
     * keyed updates all quietly do nothing while it is null.
     */
    var frameAdapter: FrameAdapter? = null

    val appConfig: SKAppConfig get() = injected.appConfig
    /**
     * A strategy passed to the constructor takes precedence over the injected one. Either is cast
     * to the LayoutManager-typed strategy without a runtime check.
     */
    @Suppress("UNCHECKED_CAST")
    val recyclerViewStrategy: RecyclerViewStrategy<RecyclerView.LayoutManager>
        get() = (overrideRecyclerViewStrategy ?: injected.recyclerViewStrategy) as RecyclerViewStrategy<RecyclerView.LayoutManager>
    val eventBus: EventBus get() = injected.eventBus
    val schedulersProvider: SchedulersProvider get() = injected.schedulersProvider
    val colorStyleHelper: ColorStyleHelper get() = injected.colorStyleHelper
    val screenQueryContainer by lazy { ScreenQuery() }
    val eventsManager: EventsManager
    val containerHelper: ContainerHelper

    /**
     * Mutable backing list exposed read-only through screenIds. It is seeded from params, appended
     * by addScreenIds and rebuilt by updateFrames.
     */
    val _screenIds = mutableListOf<String>()
    val screenIds: List<String> get() = _screenIds

    open val colorStyles: Map<String, ColorStyle> get() = containerHelper.colorStyles
    open val gradientStyles: Map<String, GradientStyle> get() = containerHelper.gradientStyles
    val barStyles = barStyles
    val frameLifeCycleManager = FrameLifeCycleManager()

    /**
     * Set by applyFilter; while set, every later frames emission is replaced by the helper's
     * filtered frames.
     */
    private var filter: Filter? = null

    open val orientation: Int get() = resources.configuration.orientation

    /**
     * Always returns a PagingFrameAdapter; enablePaging throws unless the adapter is of that type,
     * so an override returning another adapter makes paging unavailable.
     */
    open fun createFrameAdapter(frames: List<Frame<*>>): FrameAdapter =
        PagingFrameAdapter(
            context,
            containerHelper.colorStyles,
            containerHelper.gradientStyles,
            parallaxManager,
            frameLifeCycleManager,
            visibilityObserver,
            eventsManager,
            diffUtilItemCallback
        )

    /**
     * Called from init, before subclass property initialisers have run, so an override must not
     * depend on its own subclass fields.
     */
    open fun createContainerHelper(
        context: Context,
        params: ContainerParams,
        frames: MutableList<Frame<*>>,
        barStyles: List<BarStyle>
    ): ContainerHelper =
        ContainerHelper(params, frames, barStyles, this, DataTransforms(context), schedulersProvider)

    val disposable = CompositeDisposable()
    val parallaxManager = ParallaxManager()
    private val job = SupervisorJob()
    /**
     * Coroutines launched from this view run on the main dispatcher under a SupervisorJob. A
     * failing child therefore does not cancel its siblings. willDestroy cancels only the children,
     * so the job stays usable for later launches.
     */
    override val coroutineContext: CoroutineContext get() = mainDispatcher + job
    val mainDispatcher: MainCoroutineDispatcher = Dispatchers.Main
    val backgroundDispatcher: CoroutineDispatcher = Dispatchers.IO
    /**
     * Tracks the single paging listener so that adding a new one, or calling disablePaging, can
     * detach the previous one.
     */
    private var currentPagingScrollListener: PagingScrollListener? = null
    /**
     * Keys of submitFramesUpdate calls still in flight; used to reject a second update with the
     * same key until the first finishes.
     */
    private val pendingUpdates = ArraySet<String>()
    /**
     * The divider-frames subscription from the latest onFrames, kept so that the next call can
     * remove it before subscribing again.
     */
    private var dividerFramesDisposable: Disposable? = null

    val diffUtilItemCallback: DiffUtil.ItemCallback<Frame<*>>
    var isApplyScreenQueryForRefresh = false
    var visibilityObserver: VisibilityObserver? = null

    /**
     * Order matters here: inject must run before appConfig is read for the diff callback and
     * shared pool. eventsManager and containerHelper must exist before the containerObservable
     * subscription delivers params to onContainer.
     */
    init {
        (context.applicationContext as HasScreenKitComponent).screenKitComponent.inject(injected)
        this.diffUtilItemCallback = diffUtilItemCallback ?: appConfig.diffUtilFramesCallback
        eventsManager = EventsManager(eventBus)
        containerHelper = createContainerHelper(context, params, frames.toMutableList(), barStyles)
        val screensIds = params.screenIds

        // Params without screen ids leave the list empty rather than failing.
        if (screensIds != null) _screenIds.addAll(screensIds)
        disposable.add(containerHelper.containerObservable.subscribe { containerParams: ContainerParams ->
            onContainer(containerParams)
        })
        // A shared recycled view pool is attached only when the config enables it and
        // getSharedViewPool yields one.
        if (appConfig.sharedViewPool) getSharedViewPool()?.let(::setRecycledViewPool)
    }

    /**
     * Picks the layout for the current orientation, falling back to the other orientation's layout
     * when that one is missing. Any other orientation value gives null. Margins and gutter are
     * then converted with dpToPx in place on the new ContainerLayout, which is handed back in
     * pixels.
     */
    private fun getOrientationLayout(params: ContainerParams): ContainerLayout? {
        val portraitLayout = params.portraitLayout
        val landScapeLayout = params.landscapeLayout

        val layout = when (orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                when {
                    portraitLayout != null -> ContainerLayout(portraitLayout)
                    landScapeLayout != null -> ContainerLayout(landScapeLayout)
                    else -> null
                }
            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                when {
                    landScapeLayout != null -> ContainerLayout(landScapeLayout)
                    portraitLayout != null -> ContainerLayout(portraitLayout)
                    else -> null
                }
            }
            else -> null
        } ?: return null

        val margins = layout.margins
        margins.top = context.dpToPx(margins.top)
        margins.right = context.dpToPx(margins.right)
        margins.bottom = context.dpToPx(margins.bottom)
        margins.left = context.dpToPx(margins.left)
        layout.margins = margins

        layout.gutter = context.dpToPx(layout.gutter)

        return layout
    }

    /**
     * Runs on every containerObservable emission and sets up background, layout manager, dividers
     * and the frames subscription. The background falls back to defaultBackgroundColor when no
     * colour can be resolved.
     */
    private fun onContainer(params: ContainerParams) {
        colorStyleHelper.obtainColor(params.backgroundColor, params.backgroundColorID, containerHelper.colorStyles)
            ?.let { setBackgroundColor(it) } ?: setBackgroundColor(defaultBackgroundColor)

        val layout: ContainerLayout? = getOrientationLayout(params)

        // Without a layout for this orientation nothing else is configured: no layout manager, no
        // adapter and no frames subscription.
        if (layout == null) {
            Timber.w("onContainer called with a null layout, Skipping.")
            return
        }

        // A new VisibilityObserver is created for each new layout manager, so it always watches
        // the manager set on this view.
        val layoutManager = recyclerViewStrategy.getLayoutManager(context)
            .also { visibilityObserver = VisibilityObserver(it, recyclerViewStrategy) }
        recyclerViewStrategy.setContainerLayout(layoutManager, layout)

        // A configured stroke of 0 becomes 1 before dpToPx, so an enabled divider is never
        // zero-width. For example, strokeSize 0 is converted as dpToPx(1).
        val framesDivider = params.framesDivider?.let { divider ->
            val dividerSize = divider.strokeSize.takeIf { it != 0 } ?: 1

            FramesDivider(divider).apply { strokeSize = context.dpToPx(dividerSize) }
        } ?: FramesDivider().also { framesDivider ->
            framesDivider.enable = FRAMES_DIVIDER_ENABLE
            framesDivider.color = FRAMES_DIVIDER_COLOR
            framesDivider.strokeSize = FRAMES_DIVIDER_STROKE_SIZE
        }

        // Divider colour resolves from colour or colour ID and falls back to "#000000".
        val color = colorStyleHelper.obtainColor(framesDivider.color, framesDivider.colorID, containerHelper.colorStyles, "#000000")

        // The horizontal decorator is added first and the vertical second; onFrames depends on
        // this order when it reads decorations at indexes 0 and 1.
        if (framesDivider.enable) {
            addItemDecoration(recyclerViewStrategy.getHorizontalDivider(layout, framesDivider, null, color))
            addItemDecoration(recyclerViewStrategy.getVerticalDivider(layout, framesDivider, null, color))
        }

        recyclerViewStrategy.setDividerConfiguration(layoutManager, framesDivider)

        // setHasFixedSize(true) tells RecyclerView that adapter content changes do not alter this
        // view's own size.
        setLayoutManager(layoutManager)
        setItemViewCacheSize(resources.getInteger(R.integer.default_item_view_cache_size))
        setHasFixedSize(true)

        // An error on the frames stream is rethrown wrapped in RuntimeException inside the
        // subscriber.
        disposable.add(
            containerHelper.framesObservable.subscribe(
                { frames: List<Frame<*>> ->
                    val framesToSet = filter?.let { currentFilter: Filter ->
                        containerHelper.getFilteredFrames(currentFilter)
                    } ?: frames
                    onFrames(framesToSet)
                },
                { throwable: Throwable? -> throw RuntimeException(throwable) }
            )
        )
    }

    /**
     * Hands frames to the adapter only once a layout manager is set by onContainer; otherwise it
     * only logs a warning.
     */
    private fun onFrames(frames: List<Frame<*>>) {
        val layoutManager: LayoutManager? = this.layoutManager

        layoutManager?.let {
            // Removing the previous subscription keeps one divider subscription alive, always
            // bound to the latest frames list.
            dividerFramesDisposable?.let { disposable.remove(it) }
            disposable.add(
                containerHelper.containerObservable.subscribe(
                    { containerParams: ContainerParams ->
                        containerParams.framesDivider?.let { framesDivider ->
                            if (framesDivider.enable) {
                                (getItemDecorationAt(0) as HorizontalDividersDecorator).setFrames(frames)
                                (getItemDecorationAt(1) as VerticalDividersDecorator).setFrames(frames)
                            }
                        }
                    },
                    { err: Throwable? -> Timber.w(err, "Could not add RecyclerView Item Decorators") })
                    .also { dividerFramesDisposable = it }
            )

            val frameAdapter = this.frameAdapter
            when (frameAdapter) {
                // The first frames list creates the adapter. It is stored in frameAdapter only
                // after setAdapter and submitList are called.
                null -> {
                    val adapter = createFrameAdapter(frames)
                    setAdapter(adapter)
                    adapter.submitList(frames) {
                        recyclerViewStrategy.setFrames(it, frames)
                    }
                    this.frameAdapter = adapter
                }
                else -> {
                    // Later lists are submitted only when their frame params differ from the
                    // adapter's current list, compared in order. Identical params skip the diff
                    // and the strategy's setFrames callback.
                    if (frames.map { it.params } != frameAdapter.currentList.map { it.params }) {
                        frameAdapter.submitList(frames) {
                            recyclerViewStrategy.setFrames(it, frames)
                        }
                    }
                }
            }
        }

        layoutManager ?: Timber.w("onFrames called with a null layoutManager, skipping.")
    }

    fun willAppear() {
        frameLifeCycleManager.willAppear()
    }

    /**
     * Teardown: lifecycle, parallax, visibility, text scale and events are released first. Then Rx
     * subscriptions are cleared, running coroutines are cancelled, pending update keys are
     * forgotten and the helper is cleared.
     */
    fun willDestroy() {
        frameLifeCycleManager.willDestroy()
        parallaxManager.clear()
        frameLifeCycleManager.clear()
        visibilityObserver?.clear()
        frameAdapter?.textScale?.onDestroyView()
        eventsManager.destroy()
        // clear, unlike dispose, leaves the CompositeDisposable able to accept new subscriptions.
        disposable.clear()
        coroutineContext.cancelChildren()
        pendingUpdates.clear()
        containerHelper.clear()
    }

    fun willDisappear() {
        frameLifeCycleManager.willDisappear()
    }

    val framesObservable: Observable<List<Frame<*>>> get() = containerHelper.framesObservable

    fun setContainerInfo(containerInfo: ContainerInfo) {
        containerHelper.containerInfo = containerInfo
    }

    /*
     * Overrides
     * */
    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Text-scale changes are hooked up only when both an adapter and a layout manager already
        // exist at attach time. Each change is then forwarded to the strategy for that layout
        // manager.
        frameAdapter?.let { adapter ->
            layoutManager?.let { layoutManager ->
                adapter.textScale.initView(containerHelper.colorStyles)
                adapter.textScale.subscribe { scale ->
                    recyclerViewStrategy.setTextSizeChanged(layoutManager, scale)
                }
            }
        }
        // Paired with eventsManager.destroy in willDestroy.
        eventsManager.create()
    }

    override fun addOnScrollListener(listener: OnScrollListener) {
        // Only one PagingScrollListener stays registered: adding one removes the previous one,
        // while other listener types are added alongside.
        if (listener is PagingScrollListener) {
            currentPagingScrollListener?.let(::removeOnScrollListener)
            currentPagingScrollListener = listener
        }
        super.addOnScrollListener(listener)
    }

    @CallSuper
    public override fun onSaveInstanceState(): Parcelable {
        super.onSaveInstanceState()

        // The saved state is a Bundle holding only the layout manager state under STATE_LAYOUT;
        // when there is no layout manager the Bundle is empty.
        val bundle = Bundle()
        layoutManager?.let {
            bundle.putParcelable(STATE_LAYOUT, it.onSaveInstanceState())
        }
        return bundle
    }

    @CallSuper
    public override fun onRestoreInstanceState(state: Parcelable?) {
        // The layout manager state is restored from the bundle below
        super.onRestoreInstanceState(null)
        // Any non-null state is expected to be the Bundle built by onSaveInstanceState; the cast
        // fails otherwise.
        if (state == null) return
        val bundle = state as Bundle
        layoutManager?.let {
            // The class loader is set so that the layout manager's Parcelable can be unmarshalled
            // from the Bundle.
            bundle.classLoader = javaClass.classLoader
            it.onRestoreInstanceState(bundle.getParcelable(STATE_LAYOUT))
        }
    }

    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)
        // Vertical scroll deltas drive parallax, and each scroll rechecks frame visibility.
        parallaxManager.onScrollChanged(dy)
        visibilityObserver?.onScroll()
    }

    /*
     * Paging
     * */

    @Throws(IllegalStateException::class)
    fun enablePaging(paginator: Paginator) {
        // Paging needs the adapter to be a PagingFrameAdapter, so this must be called after the
        // first frames have created it.
        val adapter = adapter as? PagingFrameAdapter ?: throw IllegalStateException("PagingFrameAdapter is needed to enable paging.")

        val dataSource = object : DataSource(paginator) {
            // Set by error() and cleared by each fetchMore. While set, the scroll listener does
            // not start new fetches.
            private var errorFetching: Boolean = false

            override fun isErrorFetching(): Boolean = errorFetching

            override fun error() {
                errorFetching = true
                super.error()
            }

            override fun fetchMore() {
                errorFetching = false
                // The helper fetches the next page from the paginator, passing this source and the
                // configured paging method.
                containerHelper.fetchPage(paginator, this, appConfig.pagingMethod)
            }
        }.also { addOnScrollListener(PagingScrollListener(it)) }

        adapter.setupPaging(dataSource)
    }

    /**
     * Detaches paging from the adapter and removes the tracked paging scroll listener.
     */
    fun disablePaging() {
        (adapter as? PagingFrameAdapter)?.setupPaging(null)

        currentPagingScrollListener?.let(::removeOnScrollListener)
    }

    inner class PagingScrollListener(private val dataSource: DataSource) : OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            layoutManager?.let { layoutManager ->
                val isInvalidForLoading = dataSource.isFetching() || dataSource.isErrorFetching() || !dataSource.hasMore()

                if (isInvalidForLoading || !recyclerViewStrategy.isLastItemVisible(layoutManager)) return

                dataSource.fetchMore()
            }
        }
    }

    fun updateFramesStyle(frames: MutableList<Frame<*>>) {
        containerHelper.processFrames(frames)
    }

    /**
     * Position is an adapter position; nothing happens before the adapter exists.
     */
    fun rebindFrameAtPosition(position: Int) {
        frameAdapter?.notifyItemChanged(position)
    }

    fun addScreenIds(screensIds: List<String>) {
        _screenIds.addAll(screensIds)
    }

    /**
     * Screen ids are rebuilt from scratch using only params that are ScreenOwner with non-null
     * ids. This drops ids added by the constructor or addScreenIds.
     */
    fun updateFrames(frameParams: MutableList<FrameParams>) {
        _screenIds.clear()

        frameParams.mapNotNull { it as? ScreenOwner }
            .mapNotNull { it.screenIds }
            .forEach { _screenIds += it }

        containerHelper.updateFrames(frameParams)
    }

    /**
     * Frames are filtered right away, and the stored filter also applies to later frames emissions
     * in onContainer.
     */
    fun applyFilter(filter: Filter) {
        this.filter = filter
        onFrames(containerHelper.getFilteredFrames(filter))
    }

    /**
     * retrieve runs on the background dispatcher; onRetrieved then runs back on the main
     * dispatcher before frames are transformed.
     */
    interface UpdateSource<T> {
        suspend fun retrieve(): T
        fun onRetrieved(value: T) {}
    }

    /**
     * Returns false without doing anything when an update with the same key is already running.
     * Otherwise it launches the update and returns true at once.
     */
    fun <T> submitFramesUpdate(
        key: String,
        updateSource: UpdateSource<T>,
        updateTransform: (List<FrameParams>, T) -> List<FrameParams>,
        onError: (Exception) -> Unit
    ): Boolean {
        if (pendingUpdates.add(key).not()) return false

        launch {
            try {
                val updateValue = withContext(backgroundDispatcher) { updateSource.retrieve() }
                // The transform receives the adapter's current frame params and the retrieved
                // value, and its result goes through updateFrames. With no adapter the value is
                // retrieved but no frames change.
                updateSource.onRetrieved(updateValue)
                frameAdapter?.let { adapter ->
                    val oldFramesParams = adapter.currentList.map { it.params }.toList()
                    updateFrames(updateTransform(oldFramesParams, updateValue).toMutableList())
                }
            } catch (exception: Exception) {
                // Cancellation, for example from willDestroy, is rethrown rather than reported
                // through onError.
                if (exception is CancellationException) throw exception
                onError(exception)
            } finally {
                // The key is released on success, failure or cancellation, so the same key can be
                // submitted again.
                pendingUpdates.remove(key)
            }
        }

        return true
    }
}
