/*
 * Loads a Screen model, turns it into a Container view and shows it inside a pull-to-refresh
 * wrapper, switching among loading, error and content children. Fetch requests are Observables
 * pushed into one PublishSubject. The subscription made in init shows the loading state, runs each
 * request on the high-priority scheduler, maps results to containers on the main thread, and sends
 * them to onFetchSuccess or onFetchError. On attach, the view either rebuilds a saved screen from
 * its state Bundle or starts a fetch; auto-refresh, pull-to-refresh and retry feed the same path.
 * Subclasses supply the fetch Observables and the Screen-to-Container conversion.
 */
package com.news.screens.ui

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.CheckResult
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.news.screens.R
import com.news.screens.frames.Frame
import com.news.screens.SKAppConfig
import com.news.screens.analytics.models.ContainerInfo
import com.news.screens.di.HasScreenKitTheaterComponent
import com.news.screens.di.screen.ScreenKitScreenSubcomponent
import com.news.screens.frames.FrameInjector
import com.news.screens.models.base.Background
import com.news.screens.models.base.Filter
import com.news.screens.models.base.Screen
import com.news.screens.paywall.PaywallDisplayer
import com.news.screens.paywall.PaywallManager
import com.news.screens.repository.config.SchedulersProvider
import com.news.screens.repository.network.NetworkReceiver
import com.news.screens.repository.network.RequestParamsBuilder
import com.news.screens.repository.network.query.ScreenQuery
import com.news.screens.ui.container.Container
import com.news.screens.ui.misc.BetterViewAnimator
import com.news.screens.ui.misc.PermanentSnackbarLayout
import com.news.screens.ui.transform.DataTransforms
import com.news.screens.user.UserManager
import com.news.screens.util.BridgeHelper
import com.news.screens.util.Util
import com.news.screens.util.background.ScreenBackgroundHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.subjects.PublishSubject
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

/**
 * Abstract class for holding both the core View components as well as the logic for
 * how and when to serve Screens content from the Cache and from the Network.
 */
abstract class BaseContainerView<T : Screen<*>>(
    context: Context,
    val applicationHandler: ApplicationHandler?,
    val logSource: String,
    var startWithNetwork: Boolean,
    val callback: Consumer<Any?>,
    val errorCallback: Consumer<Any>,
    screenState: Bundle?
) : BetterViewAnimator(context),
    PaywallDisplayer {
    private val injected: Injected = Injected()
    var sourceInitiation: ContainerInfo.SourceInitiation = ContainerInfo.SourceInitiation.USER
    var messageBanner: PermanentSnackbarLayout? = null
    open var screen: T? = null
    private var template: String? = null
    /**
     * Each emission is one fetch. The inner Observables are subscribed one after another without
     * cancelling earlier ones, so an older request can still deliver after a newer one.
     */
    private val requestToFetch = PublishSubject.create<Observable<T>>()
    /**
     * Handle of the pending auto-refresh timer; null when none is scheduled.
     */
    private var autoRefresh: Disposable? = null
    private var isVisible: Boolean = false
    /**
     * Set when the timer fires while the view is hidden, so that willAppear runs the update later.
     */
    private var deferAutoRefreshToVisible: Boolean = false
    private var canDisplayMessageBannerSubscription: Disposable = Disposables.empty()
    /**
     * Gate for showMessageBanner, driven by the application handler's stream in
     * hideBannerIfShouldNotDisplay.
     */
    private var canDisplayMessageBanner = true
    /**
     * Null when the context does not implement HasScreenKitTheaterComponent; in that case nothing
     * is injected.
     */
    open val screenSubcomponent: ScreenKitScreenSubcomponent? = buildScreenSubcomponent()?.apply { inject(injected) }
    /**
     * Holds per-fetch, paywall and update subscriptions. onDetachedFromWindow and willDestroy
     * clear it, which cancels work in flight.
     */
    private val disposable = CompositeDisposable()
    /**
     * Holds only the subject subscription and is cleared only in willDestroy, so a detached and
     * reattached view still reacts to fetch requests.
     */
    private val fetchRequestDisposable = CompositeDisposable()
    open val dataTransforms = DataTransforms(context)
    val appConfig: SKAppConfig
        get() = injected.appConfig
    val backgroundHelper: ScreenBackgroundHelper
        get() = injected.backgroundHelper
    val frameInjector: FrameInjector
        get() = injected.frameInjector
    /**
     * Empty when there is no container yet, so callers need no null check.
     */
    val framesObservable: Observable<List<Frame<*>>>
        get() = container?.framesObservable ?: Observable.empty()
    val networkReceiver: NetworkReceiver
        get() = injected.networkReceiver
    val paywallManager: PaywallManager
        get() = injected.paywallManager
    val requestParamsBuilder: RequestParamsBuilder
        get() = injected.requestParamsBuilder
    val schedulersProvider: SchedulersProvider
        get() = injected.schedulersProvider
    val userManager: UserManager
        get() = injected.userManager
    abstract var container: Container?
    abstract val containerInfo: ContainerInfo
    /**
     * Kept until onAttachedToWindow consumes it, then set to null so that later attaches fetch
     * instead of restoring.
     */
    private var screenState: Bundle? = null

    init {
        inject()
        // Mirrors onSaveInstanceState, which passes Bundles through BridgeHelper.persist under the
        // same config flag.
        this.screenState = if (screenState != null && appConfig.saveStateThroughBridgeEnabled) {
            BridgeHelper.restore(screenState)
        } else {
            screenState
        }
        setInAnimation(context, R.anim.fade_in)
        inflateChildren(context)
        // observeOn uses delayError true, so an error that follows items, like the
        // concatWith(error) built in onAttachedToWindow, arrives only after those items have been
        // handled.
        fetchRequestDisposable.add(
            requestToFetch
                .doOnNext {
                    dismissMessageBanner()
                    // A refresh while content is already showing keeps the content visible instead
                    // of switching to the spinner.
                    if (displayedChildId != R.id.screen_content) {
                        showLoadingIndicator()
                    }
                }
                .subscribe { fetchObservable ->
                    disposable.add(
                        fetchObservable
                            .subscribeOn(schedulersProvider.highPriorityScheduler())
                            .observeOn(AndroidSchedulers.mainThread(), true)
                            .map { screenItem ->
                                screen = screenItem
                                // screen is assigned before this call, so loadContainer later
                                // reads the new model's background.
                                val container = toContainer(screenItem)
                                screen?.initialFilter?.let { applyFilter(it) }
                                container
                            }
                            .doOnNext { callback.accept(screen) }
                            .subscribe(
                                { container ->
                                    onFetchSuccess(container)
                                },
                                { e ->
                                    onFetchError(e)
                                }
                            )
                    )
                }
        )
        // Called only here, so the banner permission stream is subscribed once per view instance.
        hideBannerIfShouldNotDisplay()
    }

    fun getTemplate(): String? = template

    open fun setTemplate(template: String) {
        this.template = template
    }

    /**
     * Called from setupPaywallView when the paywall check returns true.
     */
    private fun addPaywallView(wrapper: ViewGroup) {
        val paywallView = getPaywallView(wrapper)
        // to be able to simplify the remove logic
        paywallView.tag = PAYWALL_VIEW_TAG
        wrapper.addView(paywallView)
    }

    /**
     * If the container applies its screen query, the refresh re-fetches without cache. Otherwise a
     * host ApplicationHandler, when present, takes over the refresh and receives the layout.
     */
    private fun attachRefreshListener(layout: SwipeRefreshLayout) {
        layout.setOnRefreshListener {
            val container = container
            if (container != null && container.isApplyScreenQueryForRefresh) {
                // Re-fetch using the container's current screen query.
                requestToFetch.onNext(networkNoCache())
            } else if (applicationHandler != null) {
                // Let the host app refresh the whole application.
                applicationHandler.refreshApplication(layout)
            } else {
                // No handler provided. Fetch as usual.
                requestToFetch.onNext(networkNoCache())
            }
        }
    }

    private fun hideBannerIfShouldNotDisplay() {
        applicationHandler?.let {
            // Errors are ignored and leave the last value. Completion only dismisses the banner
            // once and does not change the gate.
            canDisplayMessageBannerSubscription = it.canDisplayMessageBanner()
                .subscribe({ canDisplay ->
                    canDisplayMessageBanner = canDisplay
                    if (!canDisplay) {
                        dismissMessageBanner()
                    }
                }, {}, {
                    dismissMessageBanner()
                })
        }
    }

    open fun inject() {}

    private fun removePaywallView(wrapper: ViewGroup) {
        wrapper.findViewWithTag<View>(PAYWALL_VIEW_TAG)?.let {
            wrapper.removeView(it)
        }
    }

    /**
     * Runs on every successful fetch, so the paywall is added or removed to match the current
     * decision. A failed check is only logged and leaves the wrapper unchanged.
     */
    private fun setupPaywallView(wrapper: ViewGroup) {
        disposable.add(
            shouldDisplayPaywall()
                .subscribeOn(schedulersProvider.lowPriorityScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { result ->
                        if (result) {
                            addPaywallView(wrapper)
                        } else {
                            removePaywallView(wrapper)
                        }
                    },
                    { e -> Timber.e(e, "Error evaluating the pay wall") }
                )
        )
    }

    /**
     * The previous container gets willDestroy before removal. The new one takes the fixed id
     * R.id.container, which the lifecycle methods and the next replacement look up.
     */
    private fun loadContainer(container: Container, wrapper: ViewGroup) {
        (wrapper.findViewById<View>(R.id.container) as? Container)?.let {
            it.willDestroy()
            wrapper.removeView(it)
        }
        container.id = R.id.container
        wrapper.addView(container, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))

        // Releases the old screen's background before setting up the new one; a screen without a
        // background leaves none.
        backgroundHelper.release()
        screen?.background
            ?.let { background -> backgroundHelper.setupScreenBackground(background, wrapper, container) }

        displayedChildId = R.id.screen_content
    }

    /**
     * Stops any refresh spinner and picks the message from a fresh NetworkReceiver's connectivity.
     * Retry always fetches without cache.
     */
    private fun onFetchError(e: Throwable) {
        val layout = findViewById<SwipeRefreshLayout>(R.id.screen_content)
        Util.clearRefreshAnimation(layout)
        val errorText =
            if (NetworkReceiver(context).getLatestNetworkData().isConnected) resources.getString(R.string.error_loading_content) else resources.getString(R.string.offline_message)
        val retryAction =
            Runnable {
                requestToFetch.onNext(networkNoCache())
            }

        // When content is already shown, the error appears as a banner over it; otherwise the
        // error child replaces the loading view.
        if (displayedChildId == R.id.screen_content) {
            showMessageBanner(errorText, resources.getString(R.string.retry), retryAction)
        } else {
            displayedChildId = R.id.error
            findViewById<TextView>(R.id.error_text).setText(errorText)
            findViewById<View>(R.id.retry).setOnClickListener { retryAction.run() }
        }
        Timber.e("Exception loading content: %s", e.message)
        // Exceptions from errorCallback are logged here instead of propagating into the Rx error
        // path.
        try {
            errorCallback.accept(e)
        } catch (e1: Exception) {
            Timber.e(e1, "Error forwarding exception")
        }

    }

    override fun getPaywallView(parent: ViewGroup): View {
        return paywallManager.getPaywall(context, parent)
    }

    /**
     * Does nothing when gated or when messageBanner is null, which holds until onFetchSuccess
     * inflates the banner wrapper.
     */
    open fun showMessageBanner(message: String, actionText: String, action: Runnable) {
        if (!canDisplayMessageBanner) {
            return
        }
        messageBanner?.let { messageBanner ->
            messageBanner.visibility = View.VISIBLE
            messageBanner.setText(message)
            messageBanner.setAction(actionText) { action.run() }
        }
    }

    /**
     * hide the sticky banner view.
     */
    open fun dismissMessageBanner() {
        // Also clears the text and action so a stale retry cannot run.
        messageBanner?.let { messageBanner ->
            messageBanner.visibility = View.GONE
            messageBanner.setText("")
            messageBanner.setAction("") {  }
        }
    }

    open fun showLoadingIndicator() {
        displayedChildId = R.id.loading
    }

    @CheckResult
    abstract fun network(): Observable<T>

    @CheckResult
    abstract fun networkNoCache(): Observable<T>

    /**
     * Defaults to the plain network fetch; subclasses can put a cached emission in front.
     */
    @CheckResult
    open fun cachedAndNetwork(): Observable<T> {
        return network()
    }

    /**
     * Converts a Screen model into the Container view to display.
     */
    abstract fun toContainer(screen: T): Container
    /**
     * Used by submitUpdateRequest to refresh the existing container in place instead of building a
     * new one.
     */
    abstract fun updateContainer(screen: T)

    /**
     * Called from init and again by reset after removeAllViews. The content layout is then
     * re-created by the next onFetchSuccess.
     */
    open fun inflateChildren(context: Context) {
        View.inflate(context, R.layout.container_view, this)
    }

    abstract fun injectFrames()

    open fun applyFilter(filter: Filter) {
        container?.applyFilter(filter)
    }

    open fun restoreContainer(bundle: Bundle) {
        // noop
    }

    /**
     * Restores from saved state when the bundle is non-empty; otherwise it queues the first fetch.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        screenState.let { screenState ->
            if (screenState != null && !screenState.isEmpty) {
                restoreContainer(screenState)
                restoreScreen(screenState)
                this@BaseContainerView.screenState = null
            } else {
                requestToFetch.onNext(
                    when (startWithNetwork) {
                        // Example: network fails with error E, and the cache emits screen S. The
                        // subscriber gets S, so content shows, then E, which onFetchError turns
                        // into a banner. If the cache also fails, its error is dropped and only E
                        // arrives.
                        true -> networkNoCache()
                            .onErrorResumeNext(Function { initialError: Throwable ->
                                cachedAndNetwork()
                                    .onErrorResumeNext(Observable.empty())
                                    .concatWith(Observable.error(initialError))
                            })
                        else -> cachedAndNetwork()
                    }
                )
                // Only the first fetch is network-first; later attaches go through
                // cachedAndNetwork.
                startWithNetwork = false
            }
        }
    }

    private fun restoreScreen(screenState: Bundle) {
        // Without a serialized screen nothing happens, and screenState is still cleared by the
        // caller.
        screenState.getSerializable(SCREEN)?.let { recreatedScreen ->
            @Suppress("UNCHECKED_CAST")
            val screen = recreatedScreen as T
            this@BaseContainerView.screen = screen
            val container = toContainer(screen)
            screen.initialFilter?.let { applyFilter(it) }
            try {
                callback.accept(screen)
            } catch (e: Exception) {
                onFetchError(e)
            }
            // Reads the field, not the parameter, so it must run before onAttachedToWindow sets
            // the field to null.
            this@BaseContainerView.onRestoreInstanceState(this@BaseContainerView.screenState)
            onFetchSuccess(container)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The banner subscription is not re-created on a later attach, because it is only set up
        // in init.
        canDisplayMessageBannerSubscription.dispose()
        disposable.clear()
    }

    public override fun onSaveInstanceState(): Parcelable? {
        val savedState = saveInstanceState(super.onSaveInstanceState())
        return when {
            // The saved Bundle goes through BridgeHelper.persist, and init reverses this with
            // BridgeHelper.restore.
            savedState is Bundle && appConfig.saveStateThroughBridgeEnabled -> BridgeHelper.persist(savedState)
            else -> savedState
        }
    }

    open fun saveInstanceState(superState: Parcelable?): Parcelable? {
        // Without orientation support, only the superclass state is returned, and
        // onRestoreInstanceState passes it straight to super.
        return if (!appConfig.orientationChangeSupported) {
            superState
        } else {
            val state = Bundle()
            state.putParcelable(VIEW_STATE, superState)
            // Screen and container state are saved only when a container exists, so a view that
            // never loaded saves just its view state.
            container?.let {
                state.putSerializable(SCREEN, screen)
                state.putParcelable(CONTAINER_STATE, it.onSaveInstanceState())
            }
            state
        }
    }

    /**
     * Unwraps the Bundle built by saveInstanceState; a container that does not exist yet gets no
     * state.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is Bundle) {
            super.onRestoreInstanceState(state)
        } else {
            super.onRestoreInstanceState(state.getParcelable(VIEW_STATE))
            container?.onRestoreInstanceState(state.getParcelable(CONTAINER_STATE))
        }
    }

    /**
     * Rebuilds the children from scratch, so the next onFetchSuccess sees no content layout and
     * treats the load as a first load, not a refresh.
     */
    fun reset() {
        removeAllViews()
        inflateChildren(context)
        requestToFetch.onNext(cachedAndNetwork())
    }

    fun updateOffset(offset: Int) {
    }

    /**
     * request to fetch the current screen from cache and network.
     */
    fun checkForUpdates() {
        requestToFetch.onNext(cachedAndNetwork())
    }

    /**
     * only used for auto refresh.
     */
    fun setAutoRefreshTime(autoRefreshTime: Date) {
        // startAutoRefresh also stops any existing timer first, so this only makes the cancel
        // explicit.
        autoRefresh?.let { stopAutoRefresh()}
        startAutoRefresh(autoRefreshTime)
    }

    /**
     * fetch the current screen from the network, either updating the container or reloading it.
     */
    open fun executeUpdate() {
        // Depending on updateContainerOnAutoRefresh, the result either updates the current
        // container in place or goes through the full fetch path that replaces it.
        val networkNoCache = networkNoCache()
        if (appConfig.updateContainerOnAutoRefresh) {
            submitUpdateRequest(networkNoCache)
        } else {
            requestToFetch.onNext(networkNoCache)
        }
    }

    /**
     * schedule an update at [refreshTime]. If the view is not visible then, the update is deferred
     * until it appears.
     */
    fun startAutoRefresh(refreshTime: Date) {
        stopAutoRefresh()
        // Example: a refreshTime 30 seconds ahead gives a 30000 ms timer. A time at or before now
        // schedules nothing, though the old timer is already cancelled.
        val timeInterval = refreshTime.time - System.currentTimeMillis()
        if (timeInterval > 0) {
            autoRefresh = Observable.timer(timeInterval, TimeUnit.MILLISECONDS)
                .subscribeOn(schedulersProvider.highPriorityScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // A hidden view only records the refresh, and willAppear runs it.
                        if (isVisible) {
                            executeUpdate()
                        } else {
                            deferAutoRefreshToVisible = true
                        }
                    },
                    {}
                )
        }
    }

    /**
     * cancel the auto refresh.
     */
    fun stopAutoRefresh() {
        autoRefresh?.dispose()
        autoRefresh = null
    }

    /**
     * Unlike onFetchError, this shows no message; it only stops the spinner and logs.
     */
    open fun onUpdateError(throwable: Throwable) {
        Util.clearRefreshAnimation(findViewById<View>(R.id.screen_content) as? SwipeRefreshLayout)
        Timber.e(throwable, "Exception updating content")
    }

    /**
     * Subscribes to [observable] and updates the current container with the resulting screen
     * instead of replacing the container.
     */
    open fun submitUpdateRequest(observable: Observable<T>) {
        // Delivered on the main thread with delayed errors. A screen that arrives while there is
        // no container is dropped.
        disposable.add(observable.subscribeOn(schedulersProvider.highPriorityScheduler())
            .observeOn(AndroidSchedulers.mainThread(), true)
            .subscribe(
                { screen ->
                    if (container == null) {
                        Timber.e("Skipping update since Container is null.")
                        return@subscribe
                    }
                    updateContainer(screen)
                    screen.initialFilter?.let { applyFilter(it) }
                    onUpdateSuccess()
                },
                { throwable -> onUpdateError(throwable) })
        )
    }

    open fun onUpdateSuccess() {
        // Only stops the pull-to-refresh spinner; the content child stays displayed.
        val layout = findViewById<View>(R.id.screen_content) as SwipeRefreshLayout
        Util.clearRefreshAnimation(layout)
    }

    private fun onFetchSuccess(container: Container) {
        var layout = findViewById<SwipeRefreshLayout>(R.id.screen_content)
        // The content layout exists only after an earlier success, so its presence marks a
        // refresh.
        val isRefresh = layout !== null
        if (layout == null) {
            layout = SwipeRefreshLayout(context)
            layout.id = R.id.screen_content
            addView(layout)
            attachRefreshListener(layout)
        }

        // The banner wrapper is inflated once per content layout, and messageBanner is bound to it
        // here.
        val wrapper = layout.findViewById<ViewGroup>(R.id.view_group) ?: run {
            val bannerWrapper = (LayoutInflater.from(context).inflate(R.layout.stickybanner_wrapper, layout, false) as ViewGroup)
            bannerWrapper.id = R.id.view_group
            layout.addView(bannerWrapper)
            messageBanner = bannerWrapper.findViewById<PermanentSnackbarLayout>(R.id.stickybanner)
            bannerWrapper
        }

        // add or remove the paywall
        setupPaywallView(wrapper)
        // stop animation if it was a refresh.
        val animationStopped = Util.clearRefreshAnimation(layout)
        // A refresh with no running spinner, meaning it was not started by pulling, waits for the
        // user to tap Show when promptForRefresh is on. Any other case loads the new container at
        // once.
        if (isRefresh && !animationStopped && appConfig.promptForRefresh) {
            val text = resources.getString(R.string.refresh_new_content)
            showMessageBanner(text, "Show", Runnable {
                loadContainer(container, wrapper)
            })
        } else {
            loadContainer(container, wrapper)
        }
    }

    open fun willDisappear() {
        // The isVisible guard keeps repeated calls from forwarding willDisappear twice.
        if (!isVisible) {
            return
        }
        isVisible = false
        (findViewById<View>(R.id.container) as? Container)?.willDisappear()
        backgroundHelper.willDisappear()
    }

    /**
     * Clears both composites, so after this the view no longer reacts to fetch requests.
     */
    open fun willDestroy() {
        (findViewById<View>(R.id.container) as? Container)?.willDestroy()
        stopAutoRefresh()
        backgroundHelper.release()
        disposable.clear()
        fetchRequestDisposable.clear()
    }

    open fun willAppear() {
        if (isVisible) {
            return
        }
        isVisible = true
        (findViewById<View>(R.id.container) as? Container)?.willAppear()
        // Runs an auto-refresh that fired while the view was hidden, then clears the flag.
        if (deferAutoRefreshToVisible) {
            executeUpdate()
        }
        deferAutoRefreshToVisible = false
        backgroundHelper.willAppear()
    }

    fun getParams(theaterId: String, screenId: String): Map<String, String> {
        // The container's screen query is added only when the container applies it for refresh;
        // otherwise null is passed.
        val apply = container?.isApplyScreenQueryForRefresh == true
        val screenQueryContainer: ScreenQuery? = if (apply) container?.screenQueryContainer else null
        return requestParamsBuilder.buildParams(theaterId, listOf(screenId), screenQueryContainer)
    }

    fun updateBackground(background: Background) {
        // Uses the container's parent, which loadContainer set to the banner wrapper, as the
        // background host.
        container?.let { container ->
            (container.parent as ViewGroup).let { viewGroup ->
                backgroundHelper.setupScreenBackground(background, viewGroup, container)
            }
        }
    }

    fun buildScreenSubcomponent(): ScreenKitScreenSubcomponent? =
        (context as? HasScreenKitTheaterComponent)?.theaterSubcomponent?.screenSubcomponentBuilder()?.build()

    companion object {
        // Bundle keys shared by saveInstanceState, onRestoreInstanceState and restoreScreen.
        private const val VIEW_STATE = "VIEW_STATE"
        private const val SCREEN = "SCREEN"
        private const val CONTAINER_STATE = "CONTAINER_STATE"
        // Tag used both to add and to find the paywall view inside the wrapper.
        private const val PAYWALL_VIEW_TAG = "PAYWALL_VIEW"
    }

    // should not contains any logic, just it should contain dependencies that are injected.
    class Injected {
        @Inject lateinit var appConfig: SKAppConfig
        @Inject lateinit var backgroundHelper: ScreenBackgroundHelper
        @Inject lateinit var frameInjector: FrameInjector
        @Inject lateinit var networkReceiver: NetworkReceiver
        @Inject lateinit var paywallManager: PaywallManager
        @Inject lateinit var requestParamsBuilder: RequestParamsBuilder
        @Inject lateinit var schedulersProvider: SchedulersProvider
        @Inject lateinit var userManager: UserManager
    }
}
