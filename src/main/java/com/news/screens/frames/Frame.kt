/*
 * Base class for a screen element that takes its settings from its params plus app-wide styles and
 * layouts, gets its services from the app's injected component, and runs its own RxJava and
 * coroutine work. Construction derives a default layout and pixel margins from the params, then
 * injects dependencies. Later calls to setStyle and setLayouts replace the margins, background
 * values and per-orientation layouts. Network data comes through fetchUrl or fetchUrlAsString, and
 * logEvent stamps events with the current containerInfo. Subscriptions go in disposable and
 * coroutines launch in this scope, so close must be called to stop both.
 */
package com.news.screens.frames

import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import androidx.annotation.CheckResult
import com.news.screens.SKAppConfig
import com.news.screens.analytics.models.ContainerInfo
import com.news.screens.di.HasScreenKitComponent
import com.news.screens.events.EventBus
import com.news.screens.events.FrameEvent
import com.news.screens.frames.network.CallStartWithCached
import com.news.screens.frames.network.GenerateCachedAndNetworkRequest
import com.news.screens.frames.states.RuntimeFrameStateManager
import com.news.screens.models.Image
import com.news.screens.models.base.Action
import com.news.screens.models.base.App
import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.BarStyle
import com.news.screens.models.styles.ColorStyle
import com.news.screens.models.styles.FrameLayout
import com.news.screens.models.styles.FrameStyle
import com.news.screens.models.styles.FrameTextStyle
import com.news.screens.models.styles.GradientStyle
import com.news.screens.models.styles.Height
import com.news.screens.models.styles.Margin
import com.news.screens.models.styles.Text
import com.news.screens.repository.Repository
import com.news.screens.repository.config.SchedulersProvider
import com.news.screens.transformer.ImageUriTransformer
import com.news.screens.ui.Router
import com.news.screens.ui.container.Container
import com.news.screens.ui.misc.intent.IntentHelper
import com.news.screens.ui.tools.ImageLoader
import com.news.screens.util.DeviceManager
import com.news.screens.util.extensions.ContextExtension
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.io.IOException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import okhttp3.OkHttpClient
import okhttp3.Response

abstract class Frame<P : FrameParams>(val context: Context, val params: P) :
    CoroutineScope {
    companion object {
        const val DEFAULT_ID = "no-id"
        private const val DEFAULT_COLUMN_SPAN = 1
    }

    open var container: Container? = null
    open var containerInfo: ContainerInfo? = null

    /**
     * A SupervisorJob, so one failing child coroutine does not cancel the frame's other
     * coroutines.
     */
    private val job: Job = SupervisorJob()
    open val mainDispatcher: MainCoroutineDispatcher
        get() = Dispatchers.Main
    open val backgroundDispatcher: CoroutineDispatcher
        get() = Dispatchers.IO

    /**
     * Holds the frame's Rx subscriptions. close clears it, which disposes them but, unlike
     * dispose, still lets new ones be added later.
     */
    val disposable = CompositeDisposable()

    private val frameId = params.id
    val defaultLayout: FrameLayout
    val margin: Margin
    var topMargin: Int
    var bottomMargin: Int
    var leftMargin: Int
    var rightMargin: Int
    var portraitLayout: FrameLayout
    var landscapeLayout: FrameLayout
    open var actions: Map<String, Action> = mapOf()

    open var textStyles: Map<String, FrameTextStyle> = mapOf()
    open var barStyles: List<BarStyle> = listOf()
    open var colorStyles: Map<String, ColorStyle> = mapOf()
    open var gradientStyles: Map<String, GradientStyle> = mapOf()

    private val injected = FrameInjected()

    val httpClient: OkHttpClient

    /**
     * The last measured height and the width it was measured at. Both start at 0, so before any
     * setCachedHeight call a query for width 0 returns 0.
     */
    var cachedHeight = 0
    var widthOfCachedHeight = 0

    /**
     * Reuses the cached height only for the exact width it was measured at: after
     * setCachedHeight(300, 1080), width 1080 gives 300 and width 720 gives -2.
     */
    fun getHeightForWidth(width: Int) = if (widthOfCachedHeight == width) {
        cachedHeight
    } else {
        // wrap content
        -2
    }

    fun setCachedHeight(cachedHeight: Int, widthOfCachedHeight: Int) {
        this.cachedHeight = cachedHeight
        this.widthOfCachedHeight = widthOfCachedHeight
    }

    /**
     * This getter and the ones below read from injected, whose fields are filled by the inject
     * call in init, so they work only once that call has run; subclass initializers run after it.
     */
    val appConfig: SKAppConfig
        get() = injected.appConfig

    val appRepository: Repository<App<*>>
        get() = injected.appRepository

    /**
     * Recomputed on every access, but it always pairs the current mainDispatcher with the same
     * job, so launched coroutines default to the main thread and share one parent.
     */
    override val coroutineContext: CoroutineContext
        get() = mainDispatcher + job

    val deviceManager: DeviceManager
        get() = injected.deviceManager

    val eventBus: EventBus
        get() = injected.eventBus

    val id: String?
        get() = frameId

    val imageLoader: ImageLoader
        get() = injected.imageLoader

    val imageUriTransformer: ImageUriTransformer
        get() = injected.imageUriTransformer

    val intentHelper: IntentHelper
        get() = injected.intentHelper

    val router: Router
        get() = injected.router

    val runtimeStateManager: RuntimeFrameStateManager
        get() = injected.stateManager

    val schedulersProvider: SchedulersProvider
        get() = injected.schedulersProvider

    val isInPortraitMode: Boolean
        get() = ContextExtension.isInPortraitOrientation(context)

    val isOnTabletDevice: Boolean
        get() = DeviceManager.DeviceType.DEVICE_TYPE_TABLET == deviceManager.deviceType

    abstract val viewType: String

    /**
     * Order matters: the layout and margins come only from params and context, and httpClient can
     * be copied only after inject has filled the injected fields.
     */
    init {
        defaultLayout = FrameLayout().apply {
            this.id = frameId ?: DEFAULT_ID
            height = params.height ?: Height.intrinsic()
            columnStart = params.columnStart
            // Frames missing the column span fall back to DEFAULT_COLUMN_SPAN
            columnSpan = if (params.columnSpan == 0) DEFAULT_COLUMN_SPAN else params.columnSpan
            isIgnoresContainerMargin = params.ignoreContainerMargin
            isIgnoreContainerGutter = params.ignoreContainerGutter
            isTuckingEnabled = true
        }
        margin = params.margin ?: Margin()
        topMargin = ContextExtension.dpToPx(context, margin.top)
        bottomMargin = ContextExtension.dpToPx(context, margin.bottom)
        leftMargin = ContextExtension.dpToPx(context, margin.left)
        rightMargin = ContextExtension.dpToPx(context, margin.right)
        // Both orientations start as the same defaultLayout instance until setLayouts finds
        // entries for their IDs.
        portraitLayout = defaultLayout
        landscapeLayout = defaultLayout

        // We inject the dependencies
        (context.applicationContext as HasScreenKitComponent).screenKitComponent.inject(injected)
        // The inject call above requires the application context to implement
        // HasScreenKitComponent, otherwise the cast throws ClassCastException.
        httpClient = injected.httpClient
    }

    /**
     * Looks up this frame's style by params.styleID. A missing ID passes null, which clears the
     * background values on params and resets the margins to those of a default Margin().
     */
    open fun setStyle(frameStyles: Map<String, FrameStyle>) {
        setStyle(frameStyles[params.styleID])
    }

    /**
     * Replaces each orientation's layout only when its ID is found, so a missing entry keeps the
     * previous layout, which starts as defaultLayout.
     */
    open fun setLayouts(frameLayouts: Map<String, FrameLayout>) {
        frameLayouts[params.portraitLayoutID]?.let { portraitLayout = it }
        frameLayouts[params.landscapeLayoutID]?.let { landscapeLayout = it }
    }

    private fun setLayouts(portraitLayout: FrameLayout, landscapeLayout: FrameLayout) {
        this.portraitLayout = portraitLayout
        this.landscapeLayout = landscapeLayout
    }

    /**
     * Sets the default typography for the frame
     */
    abstract fun setFrameTextStyle()

    /**
     * Apply a Frames TextStyles to a Text
     */
    open fun applyTextStylesToText(text: Text?, styles: Map<String, FrameTextStyle>) {
        text?.setFrameTextStyleFromMap(styles)
    }

    /**
     * Any value other than ORIENTATION_PORTRAIT, including ORIENTATION_UNDEFINED, returns the
     * landscape layout.
     */
    fun getLayoutByOrientation(orientation: Int) =
        when (orientation) {
            Configuration.ORIENTATION_PORTRAIT -> portraitLayout
            else -> landscapeLayout
        }

    /**
     * Copies the event's fields into a new FrameEvent that carries this frame's containerInfo,
     * which may be null, and sends that on the event bus.
     */
    open fun logEvent(frameEvent: FrameEvent) {
        eventBus.send(
            FrameEvent(
                frameEvent.event,
                frameEvent.category,
                frameEvent.action,
                frameEvent.label,
                frameEvent.value,
                containerInfo
            )
        )
    }

    /**
     * Each value is chosen for the orientation at call time, so a later rotation is not reflected
     * until setStyle runs again. The margins overwrite those computed from params in init.
     */
    private fun setStyle(style: FrameStyle?) {
        params.backgroundColor =
            style?.getBackgroundColor(ContextExtension.getOrientation(context))
        params.backgroundColorID =
            style?.getBackgroundColorID(ContextExtension.getOrientation(context))
        params.backgroundGradientID =
            style?.getBackgroundGradientID(ContextExtension.getOrientation(context))
        val margins = style?.getMargins(ContextExtension.getOrientation(context)) ?: Margin()
        topMargin = ContextExtension.dpToPx(context, margins.top)
        rightMargin = ContextExtension.dpToPx(context, margins.right)
        bottomMargin = ContextExtension.dpToPx(context, margins.bottom)
        leftMargin = ContextExtension.dpToPx(context, margins.left)
    }

    fun resolveImageUri(uri: String, width: Int, height: Int): Uri {
        return imageUriTransformer.transform(uri, width, height)
    }

    fun resolveImageUri(image: Image, width: Int, height: Int): Uri {
        return resolveImageUri(image.url, width, height)
    }

    /**
     * Does nothing while no container is attached.
     */
    fun requestLayout() {
        container?.requestLayout()
    }

    /**
     * Stops the Rx subscriptions and child coroutines without cancelling the job itself, so the
     * frame can start new work after closing.
     */
    fun close() {
        disposable.clear()
        coroutineContext.cancelChildren()
    }

    /**
     * Keeps the text already read from the body next to the response, since an OkHttp body can be
     * read only once.
     */
    open class StringResponse(val response: Response, val body: String)

    /**
     * Initiate network call to get data
     * @param url to fetch from
     */
    @CheckResult
    open fun fetchUrl(url: String): Observable<Response> {
        /**
         * Builds a network request and a cached request for the same URL. The combined observable
         * is subscribed on the high-priority scheduler.
         */
        val result = GenerateCachedAndNetworkRequest.call(httpClient, url)
        return CallStartWithCached()
            .callOkHttp(result.network, result.cached)
            .subscribeOn(injected.schedulersProvider.highPriorityScheduler())
    }

    /**
     * Initiate network call to get data as a string
     * @param url to fetch from
     */
    @CheckResult
    open fun fetchUrlAsString(url: String): Observable<StringResponse> {
        // Maps each emitted response to its text. With delayError set to true on the main-thread
        // switch, an error is delivered only after the items emitted before it.
        return fetchUrl(url)
            .map { response ->
                try {
                    // A null body fails the stream with IllegalStateException rather than
                    // producing an empty string.
                    if (response.body == null) {
                        throw(IllegalStateException("Null body received"))
                    }
                    // string() reads the whole body on the subscribing worker thread, before
                    // results move to the main thread.
                    StringResponse(response, response.body!!.string())
                } catch (e: IOException) {
                    // Read failures are wrapped as RuntimeException and reach subscribers through
                    // onError.
                    throw(RuntimeException(e))
                }
            }
            .observeOn(AndroidSchedulers.mainThread(), true)
    }
}
