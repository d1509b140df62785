/*
 * Sets up a screen container's frames and keeps them in step with its styles, layouts and actions.
 * On construction it gives the container params default portrait and landscape layouts, indexes
 * the styles and frame layouts by identifier, and wires every initial frame through processFrames.
 * Paging and updateFrames turn frame params into frames, wire them the same way and publish the
 * mutated frames list through framesObservable. Paging work runs on the high-priority scheduler,
 * and the list is changed only on the main thread. clear() cancels pending page fetches.
 */
package com.news.screens.ui.container

import com.news.screens.analytics.models.ContainerInfo
import com.news.screens.frames.DataSource
import com.news.screens.frames.Frame
import com.news.screens.frames.Paginator
import com.news.screens.frames.ScreenOwner
import com.news.screens.models.base.Action
import com.news.screens.models.base.ContainerParams
import com.news.screens.models.base.Filter
import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.BarStyle
import com.news.screens.models.styles.ColorStyle
import com.news.screens.models.styles.ContainerLayout
import com.news.screens.models.styles.FrameLayout
import com.news.screens.models.styles.FrameStyle
import com.news.screens.models.styles.FrameTextStyle
import com.news.screens.models.styles.GradientStyle
import com.news.screens.models.styles.Margin
import com.news.screens.repository.config.SchedulersProvider
import com.news.screens.ui.common.ObservableValue
import com.news.screens.ui.transform.DataTransforms
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

/**
 * The frames list passed in is mutated in place by paging and updateFrames, and that same instance
 * is what framesObservable emits.
 */
open class ContainerHelper(
    containerParams: ContainerParams,
    val frames: MutableList<Frame<*>>,
    val barStyles: List<BarStyle>,
    val container: Container,
    val dataTransforms: DataTransforms,
    val schedulersProvider: SchedulersProvider
) {
    internal var containerInfo: ContainerInfo? = null
        set(value) {
            // Setting this also pushes the value into every frame already in the list; frames
            // added later get it from processFrames.
            field = value
            frames.forEach { it.containerInfo = value }
        }

    val disposable = CompositeDisposable()
    /**
     * Each style map is keyed by identifier. initStyles replaces it as a whole, and screen paging
     * adds to it in place.
     */
    var frameStyles = mutableMapOf<String, FrameStyle>()
    var frameTextStyles = mutableMapOf<String, FrameTextStyle>()
    internal var colorStyles =  mutableMapOf<String, ColorStyle>()
    internal var gradientStyles = mutableMapOf<String, GradientStyle>()
    var frameLayouts = mutableMapOf<String, FrameLayout>()
    private val containerObservableValue: ObservableValue<ContainerParams>
    val actions: MutableMap<String, Action>
    private val framesObservableValue: ObservableValue<List<Frame<*>>>

    /**
     * The order matters: processFrames snapshots the style maps and hands out the actions map, so
     * both must be filled first. containerInfo is still null here, so the initial frames receive
     * null until it is set.
     */
    init {
        val updatedContainerParams = establishBaseLayouts(containerParams)
        containerObservableValue = ObservableValue(updatedContainerParams)
        initStyles(updatedContainerParams)
        // Kept mutable so that screen paging can merge new actions into it.
        actions = updatedContainerParams.actions?.toMutableMap() ?: mutableMapOf()
        processFrames(frames)
        framesObservableValue = ObservableValue(frames)
    }

    /**
     * A frame without a filter passes every filter; one with a filter passes only an equal filter.
     */
    private fun canFilter(frame: Frame<*>, filter: Filter): Boolean {
        return frame.params.filter?.let { it == filter } ?: true
    }

    /**
     * Builds a new ContainerParams from the given one, or a blank one when null, then fills any
     * missing orientation layout with the default.
     */
    private fun establishBaseLayouts(params: ContainerParams?): ContainerParams {
        val newContainerParams = params?.let { ContainerParams(it) } ?: ContainerParams()

        if (newContainerParams.portraitLayout == null) {
            newContainerParams.portraitLayout = getDefaultContainerLayout()
        }

        if (newContainerParams.landscapeLayout == null) {
            newContainerParams.landscapeLayout = getDefaultContainerLayout()
        }

        return newContainerParams
    }

    /**
     * Duplicate identifiers keep the last entry. A missing style leaves the style maps empty, and
     * missing frameLayouts leave that map empty too.
     */
    private fun initStyles(containerParams: ContainerParams) {
        containerParams.style?.let { style ->
            frameStyles = style.frameStyles?.associateBy({ it.identifier }, {it})?.toMutableMap() ?: mutableMapOf()
            frameTextStyles = style.textStyles?.associateBy({ it.identifier }, {it})?.toMutableMap() ?: mutableMapOf()
            colorStyles = style.colorStyles?.associateBy({ it.identifier }, {it})?.toMutableMap() ?: mutableMapOf()
            gradientStyles = style.gradientStyles?.associateBy({ it.identifier }, {it})?.toMutableMap() ?: mutableMapOf()
        }

        containerParams.frameLayouts?.let { layouts ->
            frameLayouts = layouts.associateBy({ it.id }, {it}).toMutableMap()
        }
    }

    open fun clear() {
        // Cancels running page fetches, while the composite can still accept new ones afterwards.
        disposable.clear()
    }

    // MARK: Paging

    internal open fun fetchPage(paginator: Paginator, dataSource: DataSource,
                           pagingMethod: Paginator.Method = Paginator.Method.FRAMES) {
        val frameParamsObservable = when (pagingMethod) {
            Paginator.Method.FRAMES -> paginator.fetchMore()
            // Screen paging merges the screen's layouts and styles into the helper's maps before
            // its frames are processed, so the new frames see them; actions are merged on the main
            // thread, where frames read them. Entries with an existing identifier replace the old one.
            Paginator.Method.SCREEN -> paginator.fetchScreen().map { screen ->
                screen.actions?.let { screenActions ->
                    AndroidSchedulers.mainThread().scheduleDirect {
                        screenActions.forEach { actions[it.identifier] = it }
                    }
                }
                screen.layouts?.getFrameLayouts()?.forEach { frameLayouts[it.id] = it }
                screen.styles?.let { screenStyles ->
                    screenStyles.frameStyles?.forEach { frameStyles[it.identifier] = it }
                    screenStyles.colorStyles?.forEach { colorStyles[it.identifier] = it }
                    screenStyles.textStyles?.forEach { frameTextStyles[it.identifier] = it }
                    screenStyles.gradientStyles?.forEach {  gradientStyles[it.identifier] = it }
                }
                screen.frames
            }
        }

        // This map runs on the high-priority scheduler, so frame processing happens off the main
        // thread. Screen ids from params that are ScreenOwner are flattened, e.g. [a,b] and [c]
        // become [a,b,c].
        val disposable = frameParamsObservable.map {
            Timber.d("Paginator fetchMore")
            val framesList = dataTransforms.paramsToFrames(it)
            processFrames(framesList)
            val screenIds = it.mapNotNull { params -> (params as? ScreenOwner)?.screenIds }.flatten()
            container.addScreenIds(screenIds)
            framesList
        }
            .subscribeOn(schedulersProvider.highPriorityScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Appending on the main thread keeps every change to the list on one thread.
                frames.addAll(it)
                framesObservableValue.newValue = frames
                // Reports the total frame count, the page size and whether the page had frames,
                // e.g. 10 existing plus an empty page gives (10, 0, false).
                dataSource.done(DataSource.FetchInfo(frames.size, it.size, it.isNotEmpty()))
            }, {
                Timber.e(it, "Error fetching page: %s", it.message)
                dataSource.error()
            })
        // The page subscription is kept so clear() can cancel it.
        this.disposable.add(disposable)
    }

    // MARK: Frames

    open fun getFilteredFrames(filter: Filter): List<Frame<*>> {
        return frames.filter { canFilter(it, filter) }
    }

    fun processFrames(frames: List<Frame<*>>) {
        // toMap and toList give each batch of frames its own snapshot, so later screen merges
        // don't change it; actions, by contrast, is shared by reference, so merged actions reach
        // earlier frames too.
        val mutableFrameLayouts = frameLayouts.toMap()
        val mutableFrameStyles = frameStyles.toMap()
        val mutableFrameTextStyles = frameTextStyles.toMap()
        val mutableBarStyles = barStyles.toList()
        val mutableColorStyles = colorStyles.toMap()
        val mutableGradientStyles = gradientStyles.toMap()

        frames.forEach { frame ->
            frame.apply {
                setLayouts(mutableFrameLayouts)
                setStyle(mutableFrameStyles)
                textStyles = mutableFrameTextStyles
                barStyles = mutableBarStyles
                colorStyles = mutableColorStyles
                gradientStyles = mutableGradientStyles
                actions = this@ContainerHelper.actions
                // Called after textStyles is assigned, so it uses the maps just set.
                setFrameTextStyle()
                container = this@ContainerHelper.container
                containerInfo = this@ContainerHelper.containerInfo
            }
        }
    }

    /**
     * Replaces the whole frame list rather than appending to it.
     */
    open fun updateFrames(frameParamsList: List<FrameParams>) {
        val parsedFrames = dataTransforms.paramsToFrames(frameParamsList)
        processFrames(parsedFrames)
        // Parsing and processing happen before the clear, so an exception from paramsToFrames
        // leaves the current frames untouched.
        frames.clear()

        frames.addAll(parsedFrames)
        framesObservableValue.newValue = frames
    }

    // MARK: Utilities

    open fun getDefaultContainerLayout(): ContainerLayout {
        // One column with a default Margin, used for any orientation the params leave unset.
        val defaultLayout = ContainerLayout()
        defaultLayout.margins = Margin()
        defaultLayout.columns = 1
        return defaultLayout
    }

    /**
     * Emits the params built in init; nothing in this class pushes a new value.
     */
    val containerObservable: Observable<ContainerParams>
        get() = containerObservableValue.observable

    val framesObservable: Observable<List<Frame<*>>>
        get() = framesObservableValue.observable
}
