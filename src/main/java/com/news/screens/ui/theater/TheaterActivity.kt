/*
 * Loads an app model and then one of its theaters, and shows the theater's screens as swipeable
 * pages of a ViewPager inside this abstract activity. onCreate reads intent extras and saved
 * state, fills the dependency holder, inflates the layout and builds the pager, then either
 * fetches the app or reuses a restored one. The chain runs loadApp, setApp, onAppLoaded,
 * loadTheater, executeLoadTheater and onTheaterLoaded, which installs a new adapter and pager
 * listener and sets up the persisted screen. Page changes come back through the pager listener to
 * onPageSelected. onPageSelected tells the old and new container views that they will disappear or
 * appear, and updates the drawer selection. Subclasses supply the adapter and react to screen
 * changes. Network and repository work is tied to the view model's disposables.
 */
package com.news.screens.ui.theater

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.annotation.CallSuper
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.material.navigation.NavigationView
import com.news.screens.R
import com.news.screens.SKAppConfig
import com.news.screens.ScreenKitApplication
import com.news.screens.analytics.models.ContainerInfo
import com.news.screens.di.HasScreenKitComponent
import com.news.screens.di.HasScreenKitTheaterComponent
import com.news.screens.di.theater.ScreenKitTheaterSubcomponent
import com.news.screens.di.viewmodel.TheaterActivityViewModelFactory
import com.news.screens.events.ActivityResultEvent
import com.news.screens.events.EventBus
import com.news.screens.events.ScreenLoaded
import com.news.screens.frames.Frame
import com.news.screens.models.base.App
import com.news.screens.models.base.AppReviewPrompt
import com.news.screens.models.base.Navigation
import com.news.screens.models.base.Screen
import com.news.screens.models.base.Theater
import com.news.screens.models.styles.BarStyle
import com.news.screens.models.styles.ColorStyle
import com.news.screens.repository.config.SchedulersProvider
import com.news.screens.repository.network.RequestParamsBuilder
import com.news.screens.repository.repositories.AppRepository
import com.news.screens.repository.repositories.TheaterRepository
import com.news.screens.ui.BaseContainerView
import com.news.screens.ui.Router
import com.news.screens.ui.misc.BarStyleManager
import com.news.screens.ui.misc.BetterViewAnimator
import com.news.screens.ui.misc.PermanentSnackbarLayout
import com.news.screens.ui.misc.PersistedScreenFragment
import com.news.screens.ui.misc.TextScaleCycler
import com.news.screens.ui.misc.frameOwner.ActivityCallback
import com.news.screens.ui.misc.frameOwner.FrameOwner
import com.news.screens.ui.screen.fragment.BarStyleApplier
import com.news.screens.ui.theater.persistedscreen.PersistedScreenConfig
import com.news.screens.ui.theater.persistedscreen.PersistedScreenPresenter
import com.news.screens.ui.theater.persistedscreen.position.PersistedScreenPositioner
import com.news.screens.ui.theater.persistedscreen.position.PersistedScreenView
import com.news.screens.ui.tools.ImageLoader
import com.news.screens.util.Util
import com.news.screens.util.appreviewprompt.AppReviewPromptManager
import com.news.screens.util.extensions.lazyNotThreadSafe
import com.news.screens.util.styles.ColorStyleHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber
import javax.inject.Inject

/**
 * Main activity to display a swipeable list of Screens.
 *
 * Uses a [ViewPager] whose pages are [BaseContainerView]s.
 */
abstract class TheaterActivity : AppCompatActivity(),
    HasScreenKitTheaterComponent,
    FrameOwner,
    NavigationView.OnNavigationItemSelectedListener,
    PersistedScreenView {

    /**
     * Assigned in onCreate only after injection, because its factory comes from the injected
     * holder. It collects the Rx disposables and receives the loaded app, theater and persisted
     * screen. Reading it before onCreate throws.
     */
    lateinit var theaterActivityViewModel: TheaterActivityViewModel

    /**
     * Built in onCreate before anything is injected. getTheaterSubcomponent throws if it is called
     * earlier.
     */
    private lateinit var subcomponent: ScreenKitTheaterSubcomponent
    override fun getTheaterSubcomponent(): ScreenKitTheaterSubcomponent = subcomponent

    /** The injected holder; TheaterActivity_MembersInjector fills it when a host graph injects a subclass. */
    @JvmField
    internal val membersInjected = Injected()
    /**
     * Every dependency getter below reads through this holder, so none of them is usable until
     * subcomponent.inject has run in onCreate.
     */
    private val injected get() = membersInjected

    /**
     * Layout resource to inflate as content view.
     *
     * __Default__: `R.layout.theater_content`.
     */
    open val layoutId: Int
        /**
         * Inflated by setContentView in onCreate before initViews looks up any of the ids below.
         */
        @LayoutRes get() = R.layout.theater_content

    /**
     * This view ID is used for animating between error and progress views, among others.
     *
     * Its [View] type needs to be, or implement, [com.news.screens.ui.misc.BetterViewAnimator].
     *
     * __Default__: `R.id.animator`.
     */
    open val animatorId: Int
        @IdRes get() = R.id.animator

    /**
     * This view ID is displayed when the theater is successfully loading.
     *
     * __Default__: `R.id.content`.
     */
    open val contentId: Int
        /**
         * The animator's displayed child is compared against this id to tell whether content is
         * already visible. That comparison chooses between the snackbar banner and the full error
         * view.
         */
        @IdRes get() = R.id.content

    /**
     * This view ID is displayed when the theater can not load (when using default error view).
     *
     * In order to make a retry button work by default, it needs to contain a [retryId] view.
     *
     * __Default__: `R.id.error`.
     */
    open val errorId: Int
        @IdRes get() = R.id.error

    /**
     * If the theater can not load, (when using default error view),
     * the user will be able to retry pressing this view ID.
     *
     * __Default__: `R.id.retry`.
     */
    open val retryId: Int
        @IdRes get() = R.id.retry

    /**
     * ID given to the [ViewPager] that holds a [BaseContainerView] for each screen.
     *
     * __Default__: `R.id.screen_pager`.
     */
    open val screenPagerId: Int
        /**
         * initViews checks for a view with this id inside the content view, and only creates and
         * adds a new pager when none is found.
         */
        @IdRes get() = R.id.screen_pager

    /**
     * This view ID displays a banner message when an error occurs loading the app
     * while the content is already displayed.
     *
     * Its [View] type needs to be, or extend, [com.news.screens.ui.misc.PermanentSnackbarLayout].
     *
     * __Default__: `R.id.stickybanner`.
     */
    open val snackbarId: Int
        @IdRes get() = R.id.stickybanner

    /**
     * The root [ViewGroup] of the content layout, found by [rootLayoutId].
     */
    override val rootLayout: ViewGroup
        get() = findViewById(rootLayoutId)

    /**
     * This view ID _must match_ the container defined in the `theater_content` layout.
     */
    open val rootLayoutId: Int
        @IdRes get() = R.id.theater_content_root_layout

    /**
     * No tab containers are provided at this level.
     */
    override val topTabsContainer: ViewGroup?
        get() = null

    override val bottomTabsContainer: ViewGroup?
        get() = null

    /**
     * This view ID _must match_ the container defined in the `theater_content` layout.
     */
    open val persistedScreenContainerId: Int
        @IdRes get() = R.id.persisted_screen_container

    /**
     * Looked up on each read. It finds a view only if the layout contains it, or if initViews
     * created it because persisted screens are enabled.
     */
    override val persistedScreenContainer: ViewGroup?
        get() = findViewById(this.persistedScreenContainerId)

    /**
     * This view ID _must match_ the container defined in the `theater_content` layout.
     */
    open val drawerLayoutId: Int
        @IdRes get() = R.id.drawer_layout

    /**
     * This view ID _must match_ the container defined in the `theater_content` layout.
     */
    open val navigationViewId: Int
        @IdRes get() = R.id.navigation_view

    /**
     * This view ID _must match_ the container defined in the `theater_content` layout.
     */
    open val toolbarId: Int
        @IdRes get() = R.id.toolbar

    /**
     * View ID displayed by the animator while loading.
     *
     * If this is null, there will be no loading state visibility update at all.
     *
     * __Default__: auto-detects between `R.id.loading` and `R.id.progress_bar`.
     */
    @get:IdRes
    open val progressId: Int? by lazyNotThreadSafe {
        // Prefers R.id.loading over R.id.progress_bar and yields null when the layout has neither.
        // It is first read by showLoadingProgressBar inside initViews, after setContentView, so
        // the lookups see the inflated layout.
        when {
            findViewById<View?>(R.id.loading) != null -> {
                R.id.loading
            }
            findViewById<View?>(R.id.progress_bar) != null -> {
                R.id.progress_bar
            }
            else -> {
                null
            }
        }
    }

    /**
     * These delegate to the injected holder and throw if read before subcomponent.inject in
     * onCreate.
     */
    val appConfig get() = injected.appConfig
    val router get() = injected.router
    val textScaleCycler get() = injected.textScaleCycler
    val imageLoader get() = injected.imageLoader
    val requestParamsBuilder get() = injected.requestParamsBuilder
    val colorStyleHelper get() = injected.colorStyleHelper
    val barStyleApplier get() = injected.barStyleApplier
    val appRepository get() = injected.appRepository
    val theaterRepository get() = injected.theaterRepository
    val eventBus get() = injected.eventBus
    val schedulersProvider get() = injected.schedulersProvider
    val theaterActivityViewModelFactory get() = injected.theaterActivityViewModelFactory
    val appReviewPromptManager get() = injected.appReviewPromptManager
    val theaterScreensLoadConfig get() = injected.theaterScreensLoadConfig

    /**
     * Set from the intent or saved state in initParams. It must be non-null by the time
     * executeLoadTheater runs, or loading reports an error instead.
     */
    var theaterId: String? = null
    /**
     * When null or empty, loadTheater fills it from the app's theater. createPagerListener
     * requires it to be non-null.
     */
    var screenIds: List<String>? = null
    /**
     * Honoured once by the first onTheaterLoaded, then cleared both here and in the intent.
     */
    var targetScreenId: String? = null
    /**
     * Reads return a fresh copy made with toMap, so mutating the returned map never changes the
     * backing value. Writes store the given map as is.
     */
    var colorStyles: Map<String, ColorStyle>
        get() = colorStylesValue.toMap()
        set(value) { colorStylesValue = value }
    /**
     * Assigned only at the end of initViews, after the drawer and toolbar are set up.
     */
    var currentViewPager: ViewPager? = null
        private set
    var barStyleManager: BarStyleManager? = null
        private set
    var toolbar: Toolbar? = null
    var theaterActivityTitle: String? = null
    var content: FrameLayout? = null
        private set
    var animator: BetterViewAnimator? = null
        private set
    var snackbarLayout: PermanentSnackbarLayout? = null
        private set
    var navigationView: NavigationView? = null
        private set
    var drawerLayout: DrawerLayout? = null
        private set
    var actionBarDrawerToggle: ActionBarDrawerToggle? = null
        private set
    /**
     * Maps the drawer menu items built in setupNavigationView to their navigation items. Clicks
     * and selection updates are resolved through it.
     */
    var drawerNavigationItems: HashMap<MenuItem, Navigation.NavigationItem>? = null
        private set
    /**
     * Saved under APP_STATE and restored by initParams. Its presence at onCreate decides between
     * reusing the model and fetching it again.
     */
    var app: App<*>? = null
        private set
    var theaterAdapter: TheaterAdapter<*>? = null
        private set
    /**
     * True when onCreate found an app restored from saved state instead of fetching one.
     */
    var isRestoredState = false
        private set
    /**
     * Replaced on every theater load; the previous instance is removed from the pager first, so
     * only one of these listens at a time.
     */
    var theaterPagerListener: TheaterPagerListener? = null
        private set
    var persistedScreenPresenter: PersistedScreenPresenter? = null
        private set
    var sourceInitiation: ContainerInfo.SourceInitiation = ContainerInfo.SourceInitiation.USER

    private var colorStylesValue: Map<String, ColorStyle> = emptyMap()

    /**
     * Used both as the request parameter for how many screens to load and as the pager's
     * offscreenPageLimit.
     */
    open val offScreenLoadLimit: Int
        get() = theaterScreensLoadConfig.offScreenLoadLimit

    /**
     * Registered on the pager through initialPageChangeListeners. It backs
     * currentScreenTriggerEventType.
     */
    private val triggerEventTypeListener = TriggerEventTypeListener()

    /**
     * 0 for a tap, 1 for a swipe, -1 otherwise.
     */
    val currentScreenTriggerEventType: Int
        get() = when (triggerEventTypeListener.lastTriggerEventType) {
            TriggerEventTypeListener.TriggerEventType.TAP -> 0
            TriggerEventTypeListener.TriggerEventType.SWIPE -> 1
            else -> -1
        }

    /**
     * Index of the page this activity treats as current. onPageSelected uses the old value to find
     * the page that is disappearing before it overwrites it. onResume and onPause use it to find
     * the visible container. It is restored from CURRENT_SCREEN, defaulting to 0.
     */
    var currentScreenIndex: Int = 0

    /**
     * Hook run in onCreate after the holder is filled and before super.onCreate, so subclass
     * dependencies can be injected at the same point.
     */
    open fun inject() {}

    /**
     * Intent extras are read first, and saved state then overrides them. theaterId and screenIds
     * are replaced only when their keys exist. onSaveInstanceState always writes those keys, so a
     * saved null does replace the intent value. Title and targetScreenId come only from the
     * intent. For example, an intent theater "a" with a bundle holding "b" ends as "b".
     */
    open fun initParams(intent: Intent?, savedInstanceState: Bundle?) {
        intent?.run {
            theaterActivityTitle = intent.getStringExtra(TITLE)
            theaterId = intent.getStringExtra(THEATER_ID)
            screenIds = intent.getStringArrayListExtra(SCREEN_IDS)
            targetScreenId = intent.getStringExtra(TARGET_SCREEN_ID)
            // The cast is unchecked. A missing extra, or one that is not a HashMap, leaves an
            // empty map.
            colorStyles = intent.getSerializableExtra(COLOR_STYLES)
                    as? HashMap<String, ColorStyle> ?: emptyMap()
        }
        savedInstanceState?.run {
            app = getSerializable(APP_STATE) as? App<*>
            if (containsKey(THEATER_ID)) {
                theaterId = getString(THEATER_ID)
            }
            if (containsKey(SCREEN_IDS)) {
                screenIds = getStringArrayList(SCREEN_IDS)
            }
            // Falls back to 0 when the bundle has no saved page.
            currentScreenIndex = getInt(CURRENT_SCREEN, 0)
            colorStyles = getSerializable(COLOR_STYLES) as? HashMap<String, ColorStyle>
                ?: emptyMap()
        } ?: run {
            currentScreenIndex = 0
        }
    }

    @CallSuper
    public override fun onCreate(savedInstanceState: Bundle?) {
        // Parameters are read before injection so that onCreate's later steps, and the restored
        // app check, see the final ids and state.
        initParams(intent, savedInstanceState)
        this.subcomponent = buildTheaterSubcomponent()
        subcomponent.inject(injected)
        inject()
        super.onCreate(savedInstanceState)
        // Created after injection because the factory is an injected dependency.
        theaterActivityViewModel = theaterActivityViewModelFactory.create(TheaterActivityViewModel::class.java)

        // The layout must be in place before initViews, since every view is found by id.
        setContentView(layoutId)

        Util.filterTouchesWhenObscured(this)

        initViews()

        // Copied to a local so the null check smart-casts. A restored app skips the network fetch.
        val app = app
        isRestoredState = app != null
        if (app == null) {
            loadApp(false)
        } else {
            setApp(app, false)
        }
    }

    @CallSuper
    public override fun onDestroy() {
        super.onDestroy()
        // The adapter is told after the platform's own teardown.
        theaterAdapter?.willDestroy()
    }

    /**
     * Casts the application context with as, so an application that does not implement
     * HasScreenKitComponent fails here with ClassCastException.
     */
    open fun buildTheaterSubcomponent(): ScreenKitTheaterSubcomponent {
        val screenKitApplication = applicationContext as HasScreenKitComponent
        return screenKitApplication.screenKitComponent
            .theaterSubcomponentBuilder()
            .activity(this)
            .build()
    }

    /**
     * Creates a new [TheaterAdapter] based on the app and whether there is a network response.
     *
     * Implementors of [TheaterActivity] __must__ provide a proper adapter, based on the app.
     */
    abstract fun createAdapter(app: App<*>, startWithNetwork: Boolean): TheaterAdapter<*>

    /**
     * Implemented by the activity to handle changes in the user's visible screen.
     */
    abstract fun onCurrentScreenChanged(screen: Screen<*>)

    /**
     * Stores the pager's live current item rather than currentScreenIndex. The list is copied to
     * an ArrayList because putStringArrayList requires one, and the styles are copied to a HashMap
     * so they are Serializable.
     */
    public override fun onSaveInstanceState(outState: Bundle) {
        currentViewPager?.let { outState.putInt(CURRENT_SCREEN, it.currentItem) }
        outState.putString(THEATER_ID, theaterId)
        outState.putStringArrayList(SCREEN_IDS, screenIds?.let { ArrayList(it) })
        outState.putSerializable(APP_STATE, app)
        outState.putSerializable(COLOR_STYLES, HashMap(colorStyles))
        super.onSaveInstanceState(outState)
    }

    /**
     * Shows the progress view, and then only builds the screen pager if none exists yet in the
     * content view. With persisted screens enabled, the pager is wrapped in a RelativeLayout: the
     * persisted container is pinned to the bottom and the pager sits above it. Without them, the
     * pager goes straight into the content view.
     */
    @CallSuper
    open fun initViews() {
        animator = findViewById(animatorId)
        content = findViewById(contentId)

        showLoadingProgressBar()

        // On this early return the snackbar, drawer, toolbar and currentViewPager are not assigned
        // by this call.
        if (content?.findViewById<View>(screenPagerId) != null) {
            return
        }
        snackbarLayout = findViewById(snackbarId)

        val viewPager = createViewPager().apply {
            // Initial listeners go on before any adapter exists. The TheaterPagerListener is added
            // later in onTheaterLoaded.
            initialPageChangeListeners.forEach { addOnPageChangeListener(it) }
            id = screenPagerId
        }

        if (!appConfig.persistedScreensEnabled) {
            content?.addView(viewPager)
        } else {
            val relativeLayout = RelativeLayout(this)
            content?.addView(relativeLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

            // Created with persistedScreenContainerId, while the pager rule below refers to
            // R.id.persisted_screen_container directly.
            val persistedScreenContainer = FrameLayout(this).apply { id = persistedScreenContainerId }
            relativeLayout.addView(
                persistedScreenContainer,
                RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                }
            )

            relativeLayout.addView(
                viewPager,
                RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                    addRule(RelativeLayout.ABOVE, R.id.persisted_screen_container)
                }
            )
        }

        // The drawer must be found before the toolbar, because initToolbar attaches its drawer
        // toggle to drawerLayout.
        initDrawer()
        initToolbar()
        this.currentViewPager = viewPager
    }

    open fun createViewPager(): ViewPager {
        return ViewPager(this)
    }

    /**
     * By default only the tap or swipe tracker, which currentScreenTriggerEventType relies on.
     */
    open val initialPageChangeListeners: List<ViewPager.OnPageChangeListener> get() = listOf(triggerEventTypeListener)

    open fun initDrawer() {
        navigationView = findViewById(navigationViewId)
        drawerLayout = findViewById<DrawerLayout>(drawerLayoutId)?.apply {
            // Locked closed unless the app config enables the navigation drawer.
            setDrawerLockMode(if (!appConfig.navigationDrawerEnabled) DrawerLayout.LOCK_MODE_LOCKED_CLOSED else DrawerLayout.LOCK_MODE_UNLOCKED)
        }
    }

    /**
     * Installs the toolbar as the action bar with no icon or title. The drawer toggle is created
     * only when a drawer layout exists. The return inside the inline let leaves the whole method.
     */
    open fun initToolbar() {
        val toolbar = findViewById<Toolbar>(toolbarId)
        toolbar?.let {
            toolbar.navigationIcon = null
            this.toolbar = toolbar
            setSupportActionBar(toolbar)
            supportActionBar?.title = null

            val drawerLayout = drawerLayout ?: return

            val toggle = ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close).apply {
                actionBarDrawerToggle = this
            }
            drawerLayout.addDrawerListener(toggle)
            // Syncs the hamburger indicator with the drawer's current open or closed state.
            toggle.syncState()
        }
    }

    /**
     * Injects frames into the currently visible screen when
     * [com.news.screens.SKAppConfig.injectFramesOnSwipe] is set to true.
     */
    open fun injectFrames() {
        if (!appConfig.injectFramesOnSwipe) {
            return
        }

        getCurrentBaseContainerView()?.injectFrames()
    }

    /**
     * Retrieves the [BaseContainerView] tagged with the provided [position] in this theater's [ViewPager].
     */
    open fun getContainerViewByPosition(position: Int): BaseContainerView<Screen<*>>? =
        currentViewPager?.findViewWithTag<BaseContainerView<Screen<*>>>(position)

    /**
     * Retrieves the [BaseContainerView] that is currently being shown in the [ViewPager].
     */
    open fun getCurrentBaseContainerView(): BaseContainerView<Screen<*>>? =
        currentViewPager?.let { getContainerViewByPosition(it.currentItem) }

    /**
     * The framework-facing content group is the animator view, not the content frame.
     */
    override val contentViewGroup: ViewGroup get() = findViewById(animatorId)

    open fun getCurrentScreen(): Screen<*>? = getCurrentBaseContainerView()?.screen

    open fun onFramesOfVisibleScreenUpdate(frames: List<Frame<*>>) {
        Timber.i("Visible Frames updated %d", frames.size)
    }

    /**
     * Unknown menu items return false. Known ones fetch the target theater asynchronously and
     * return true at once, before the fetch finishes. Fetch errors are only logged, and the drawer
     * stays open in that case.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val drawerItem = drawerNavigationItems?.get(item) ?: return false

        val screenId = drawerItem.screenId
        val theaterId = drawerItem.theaterId

        theaterActivityViewModel.addDisposable(
            theaterRepository.get(theaterId, requestParamsBuilder.buildParams(app?.id ?: "", theaterId, null, null))
                .subscribeOn(schedulersProvider.highPriorityScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ theater ->
                    goToScreen(theater, screenId, drawerItem.name.text)
                }, { Timber.e(it) })
        )
        return true
    }

    /**
     * A null screenId falls back to the theater's first screen id. If that is also absent, it logs
     * and neither routes nor closes the drawer.
     */
    open fun goToScreen(theater: Theater<*, *>, screenId: String?, title: String) {
        val screenToGoId = screenId ?: theater.screenIds?.firstOrNull()
        if (screenToGoId != null) {
            router.goToScreen(
                this,
                theater.screensIds,
                colorStyles,
                screenToGoId,
                theater.id,
                theater.type,
                title
            )
            closeDrawer()
        } else {
            Timber.e("Navigation error: tried to load theater without screens")
        }

    }

    /**
     * Called when a page is selected; notifies the old and new container views and updates the navigation.
     */
    @CallSuper
    open fun onPageSelected(position: Int) {
        getContainerViewByPosition(currentScreenIndex)?.apply {
            willDisappear()
        }
        getContainerViewByPosition(position)?.apply {
            willAppear()
        }
        currentScreenIndex = position
        injectFrames()
        screenIds
            ?.getOrNull(position)
            ?.let { updateNavigationViewSelection(it) }
        getCurrentScreen()?.let { onCurrentScreenChanged(it) }
    }

    /**
     * Sends a [ScreenLoaded] event to the [EventBus] instance to broadcast.
     */
    open fun sendScreenEvent(containerInfo: ContainerInfo?, viewTypeInt: Int) {
        if (containerInfo == null) {
            Timber.w("sendScreenEvent called with a null containerInfo, skipping.")
            return
        }
        eventBus.send(ScreenLoaded(containerInfo.type, containerInfo, viewTypeInt))
    }

    @CallSuper
    public override fun onResume() {
        super.onResume()

        getContainerViewByPosition(currentScreenIndex)?.apply { willAppear() }
    }

    @CallSuper
    public override fun onPause() {
        super.onPause()

        getContainerViewByPosition(currentScreenIndex)?.apply { willDisappear() }
    }

    /**
     * Rebroadcasts every activity result on the event bus, so subscribers can receive it.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        eventBus.send(ActivityResultEvent(requestCode, resultCode, data))
    }

    /**
     * Shows an error message when the app fails to load.
     *
     * If the content is already displayed, a snackbar with a retry action is shown;
     * otherwise the error view is displayed.
     */
    @CallSuper
    open fun errorLoadingApp(throwable: Throwable) {
        Timber.e(throwable, "Error loading App")
        val reloadCommand = Runnable { loadApp(fromExplicitNetworkRequest = false) }
        if (animator?.displayedChildId == contentId) {
            showLoadMessage(
                resources.getString(R.string.offline_banner_message), resources.getString(R.string.retry),
                reloadCommand
            )
        } else {
            animator?.displayedChildId = errorId
            animator?.findViewById<View>(retryId)?.setOnClickListener { reloadCommand.run() }
        }
    }

    /**
     * Shows an error message when the theater fails to load.
     */
    open fun errorLoadingTheater(e: Throwable?, app: App<*>, theaterId: String) {
        Timber.w("errorLoadingTheater() called with: app = [$app], theaterId = [$theaterId]")
    }

    /**
     * Forced loads bypass the repository's get path via forceFetch. With delayError set to true,
     * observeOn delivers pending values before an error. The banner is dismissed right after
     * subscribing, while the request is still running.
     */
    open fun loadApp(fromExplicitNetworkRequest: Boolean) {
        val options = emptyMap<String, String>()
        val observable = if (fromExplicitNetworkRequest) {
            appRepository.forceFetch(appConfig.applicationId, options)
        } else {
            appRepository.get(appConfig.applicationId, options)
        }
        theaterActivityViewModel.addDisposable(
            observable
                .subscribeOn(schedulersProvider.highPriorityScheduler())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribe(
                    { setApp(it, fromExplicitNetworkRequest) },
                    { errorLoadingApp(it) }
                ))
        dismissLoadMessage()
    }

    /**
     * Copies the ids from the app's matching theater only when none came from the intent or saved
     * state.
     */
    open fun loadTheater(app: App<*>, fromExplicitNetworkRequest: Boolean) {
        val theater = app.getTheater(theaterId)
        if (theater != null && screenIds.isNullOrEmpty()) {
            screenIds = theater.screensIds
        }

        executeLoadTheater(app, fromExplicitNetworkRequest)
    }

    /**
     * A missing theaterId is reported through errorLoadingApp, so the user sees the app error UI.
     * Load failures call both errorLoadingApp and the errorLoadingTheater hook, in that order.
     */
    open fun executeLoadTheater(app: App<*>, fromExplicitNetworkRequest: Boolean) {
        val theaterId = this.theaterId
        val screenIds = this.screenIds
        if (theaterId == null) {
            errorLoadingApp(IllegalStateException("Invalid state of the Activity while trying to load the theater: theaterId = $theaterId, screenIds = ${screenIds?.joinToString()}"))
            return
        }

        val options = requestParamsBuilder.buildParams(theaterId, screenIds, this.targetScreenId, offScreenLoadLimit)
        val observable = if (fromExplicitNetworkRequest) {
            theaterRepository.forceFetch(theaterId, options)
        } else {
            theaterRepository.get(theaterId, options)
        }

        theaterActivityViewModel.addDisposable(
            observable.subscribeOn(schedulersProvider.highPriorityScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { onTheaterLoaded(app, it, fromExplicitNetworkRequest) },
                    {
                        Timber.e(it, "error loading theater :: ${it.message}")
                        errorLoadingApp(it)
                        errorLoadingTheater(it, app, theaterId)
                    })
        )
    }

    /**
     * Disabling also hides the toggle's drawer indicator, not just the swipe gesture.
     */
    open fun setDrawerEnabled(isEnabled: Boolean) {
        drawerLayout?.setDrawerLockMode(if (!isEnabled) DrawerLayout.LOCK_MODE_LOCKED_CLOSED else DrawerLayout.LOCK_MODE_UNLOCKED)
        actionBarDrawerToggle?.isDrawerIndicatorEnabled = isEnabled
    }

    open fun closeDrawer() {
        drawerLayout?.closeDrawer(Gravity.START)
    }

    /**
     * Delegates to the [TheaterPagerListener] to update bar styles and theme.
     */
    open fun applyBarStyle(barStyle: BarStyle, title: String) {
        theaterPagerListener?.applyBarStyle(barStyle, title)
    }

    /**
     * Handles a theater loaded event, updating UI elements and setting up any adapters.
     */
    open fun onTheaterLoaded(app: App<*>, theater: Theater<*, *>, adapterStartsWithNetwork: Boolean) {
        Timber.d("onTheaterLoaded() called with: app = [${app.id}], theater = [${theater.id}], adapterViewStartsWithNetwork = [$adapterStartsWithNetwork]")
        if (animator?.displayedChildId != contentId) {
            animator?.displayedChildId = contentId
        }
        currentViewPager?.let { theaterViewPager ->
            val newTheaterAdapter = createAdapter(app, adapterStartsWithNetwork)
            theaterViewPager.adapter = newTheaterAdapter
            this.theaterAdapter = newTheaterAdapter

            theaterViewPager.offscreenPageLimit = offScreenLoadLimit

            theaterPagerListener?.let { theaterViewPager.removeOnPageChangeListener(it) }
            val newTheaterPagerListener = createPagerListener(app)
            theaterViewPager.addOnPageChangeListener(newTheaterPagerListener)

            if (colorStyles.isEmpty()) {
                newTheaterPagerListener.setColorStylesList(app.styles?.colorStyles ?: emptyList())
            }
            newTheaterPagerListener.setInitialPage(currentScreenIndex)

            this.theaterPagerListener = newTheaterPagerListener

            theaterViewPager.currentItem = currentScreenIndex

            targetScreenId?.let { targetScreenId ->
                screenIds?.let { screenIds ->
                    screenIds.indexOfFirst { TextUtils.equals(it, targetScreenId) }.takeIf { it >= 0 }?.let { index ->
                        theaterViewPager.currentItem = index
                    }
                }
            }
            // Clearing the field and the intent extra stops a later load, or a recreation from the
            // same intent, from jumping to the target again.
            targetScreenId = null
            intent.removeExtra(TARGET_SCREEN_ID)
        }

        // The view model receives the theater even when no pager exists.
        theaterActivityViewModel.setTheater(theater)
        theaterId?.let {
            setupPersistedScreen(app, theater)
        }
    }

    /**
     * Any previous persisted fragment is removed synchronously first, so theaters without a
     * persisted screen end up with none. commitNowAllowingStateLoss applies each change at once
     * and does not throw after state has been saved.
     */
    open fun setupPersistedScreen(app: App<*>, theater: Theater<*, *>) {
        if (!appConfig.persistedScreensEnabled) {
            return
        }
        val fm = supportFragmentManager
        val tag = PersistedScreenFragment.TAG
        val prevFragment = fm.findFragmentByTag(tag)
        prevFragment?.let {
            fm.beginTransaction()
                .remove(it)
                .commitNowAllowingStateLoss()
        }

        theater.persistedScreen?.let {
            theaterActivityViewModel.setPersistedScreen(it)
            setPersistentScreenPosition(theater.persistedScreenMode, theater.persistedScreenPosition)
            val fragment = PersistedScreenFragment()
            supportFragmentManager.beginTransaction()
                .replace(R.id.persisted_screen_container, fragment, tag)
                .commitNowAllowingStateLoss()
        }
    }

    /**
     * Positions the persisted screen by the given mode and position, reporting the result
     * to [onPositionPersistedScreenResult]. Both must be non-null.
     */
    @CallSuper
    open fun setPersistentScreenPosition(mode: Theater.PersistedScreenMode?, position: Theater.PersistedScreenPosition?) {
        // A new presenter is created and kept on each call, and only when both values are present.
        val result: PersistedScreenPositioner.Result = if (mode != null && position != null) {
            PersistedScreenPresenter(this, this).also { persistedScreenPresenter = it }
                .movePersistedScreenByConfig(PersistedScreenConfig(mode, position))
        } else {
            PersistedScreenPositioner.Result.Failure(
                PersistedScreenPositioner.ConfigurationNotSupportedException("PersistedScreenMode position and mode must not be null")
            )
        }
        // Success and failure both end up in this callback, which logs them.
        onPositionPersistedScreenResult(result)
    }

    /**
     * Builds a [BarStyleManager] instance based on the app's theme.
     */
    open fun createBarStyleManager(app: App<*>): BarStyleManager {
        // Missing theme or bar styles yield a manager with an empty list.
        return BarStyleManager(app.theme?.barStyles ?: emptyList())
    }

    /**
     * Builds a new [TheaterPagerListener] which contains references to the relevant
     * views which will update to reflect the screen's style.
     * @return a new [TheaterPagerListener] on every call.
     */
    open fun createPagerListener(app: App<*>): TheaterPagerListener {
        // The pager callback feeds page selections into onPageSelected. The color style list
        // starts empty and onTheaterLoaded may set it afterwards.
        return TheaterPagerListener(
            activity = this,
            toolbar = toolbar ?: error("getPagerListener called with a null toolbar"),
            barStyleManager = barStyleManager ?: error("getPagerListener called with a null barStyleManager"),
            screenIds = screenIds ?: error("getPagerListener called with a null screenIds"),
            colorStylesList = emptyList(),
            colorStyleCacheMap = colorStyles,
            appConfig = appConfig,
            imageLoader = imageLoader,
            colorStyleHelper = colorStyleHelper,
            barStyleApplier = barStyleApplier) {
                onPageSelected(it)
            }
    }

    override fun onPositionPersistedScreenResult(result: PersistedScreenPositioner.Result) {
        // Success is logged at DEBUG, and any failure at ERROR with its throwable.
        val logLevel = if (result.throwable == null) {
            Log.DEBUG
        } else {
            Log.ERROR
        }
        Timber.log(logLevel, result.throwable)
    }

    /**
     * Rebuilds the drawer menu: each navigation group becomes a submenu. Item ids count up from 0
     * across all groups, so groups of 2 and 3 items get ids 0 to 4. If the app has no LEFT
     * navigation for this theater, the menu stays empty, the item map keeps its old contents and
     * no navigation happens.
     */
    open fun setupNavigationView(navigationView: NavigationView, app: App<*>, index: Int) {
        navigationView.setNavigationItemSelectedListener(this)
        navigationView.menu.clear()

        var idValue = 0
        val screenId = screenIds?.getOrNull(index)
        val groups = app.getNavigation(Navigation.NavigationType.LEFT, theaterId)?.groups ?: return
        val navItemHashMap = HashMap<MenuItem, Navigation.NavigationItem>()

        groups.forEach { group ->
            val subMenu = navigationView.menu.addSubMenu(group.name?.text)
            group.items?.forEach {
                val navItem = subMenu.add(Menu.NONE, idValue, Menu.NONE, it.name.text)
                navItem.isChecked = shouldCheckNavigationItem(it, screenId)
                navItemHashMap[navItem] = it
                idValue += 1
            }
        }

        drawerNavigationItems = navItemHashMap

        // Moves the pager to the screen at the given index when it belongs to this theater.
        navigateTo(screenId)
    }

    open fun shouldCheckNavigationItem(navigationItem: Navigation.NavigationItem, screenId: String?): Boolean {
        // An item matches by screen id. An item without a screen id matches when the given id
        // equals its theater id, so an item with theaterId "t1" and no screenId is checked for
        // "t1". A null screenId never matches.
        return screenId != null &&
            (screenId == navigationItem.screenId || (navigationItem.screenId == null && screenId == navigationItem.theaterId))
    }

    open fun updateNavigationViewSelection(screenId: String) {
        // Every item is re-evaluated, so the previous selection is unchecked.
        drawerNavigationItems?.forEach {
            val item = it.key
            val navItem = it.value
            item.isChecked = shouldCheckNavigationItem(navItem, screenId)
        }
    }

    open fun showLoadingProgressBar() {
        // No-op when there is no animator or the layout has no progress view.
        animator?.let {
            progressId?.let { progressId ->
                it.displayedChildId = progressId
            }
        }
    }

    open fun showLoadMessage(message: String, actionText: String, action: Runnable) {
        // Each call overwrites the banner text and action, so only the latest message is shown.
        snackbarLayout?.apply {
            this.visibility = View.VISIBLE
            this.text = message
            this.setAction(actionText, { action.run() })
        }
    }

    open fun dismissLoadMessage() {
        // Also clears the action, dropping the old retry callback.
        snackbarLayout?.apply {
            this.visibility = View.GONE
            this.text = ""
            this.setAction("", null)
        }
    }

    /**
     * Switches pages only when the route targets this theater and a listed screen, using the first
     * matching index. Otherwise it returns false and leaves the pager unchanged.
     */
    fun handleScreenRoute(screenId: String, theaterId: String): Boolean {
        val localViewPager = currentViewPager
        val localScreenIds = screenIds

        if (localViewPager != null && this.theaterId == theaterId && localScreenIds != null && localScreenIds.contains(screenId)) {
            localViewPager.setCurrentItem(localScreenIds.indexOf(screenId))
            return true
        }
        return false
    }

    open fun navigateTo(screenId: String?): Boolean {
        // Returns true whenever the id is listed, even if no pager exists to move.
        if (screenId != null && screenIds?.contains(screenId) == true) {
            currentViewPager?.let {
                screenIds?.let { screenIds ->
                    screenIds.indexOf(screenId).takeIf { it >= 0 }?.let { index ->
                        it.currentItem = index
                    }
                }
            }
            return true
        } else {
            return false
        }
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int, options: Bundle?, callback: ActivityCallback) {
        // Forwards to the platform call without the callback. The result comes back through
        // onActivityResult, which posts it on the event bus.
        super.startActivityForResult(intent, requestCode, options)
    }

    fun showReviewPrompt(app: App<*>) {
        // The application-wide flag is read and then reset to false, so the launch check happens
        // once per process launch, even when the app has no review campaign.
        val reviewPromptOnLaunch = (applicationContext as? ScreenKitApplication)?.reviewPromptOnLaunch
        if (reviewPromptOnLaunch == true) {
            app.reviewPromptCampaign?.let { appReviewPrompt ->
                appReviewPromptManager.promptCheck(appReviewPrompt, AppReviewPrompt.WhenToShowPrompt.APP_LAUNCH, this)
            }
            (applicationContext as? ScreenKitApplication)?.reviewPromptOnLaunch = false
        }
    }

    /**
     * Disposes the previous subscription first, so frames from only one container are observed at
     * a time. Errors are swallowed, and nothing changes if no container is attached at that
     * position.
     */
    open fun subscribeToFramesVisibleChanged(position: Int) {
        val containerView = getContainerViewByPosition(position)
        containerView?.let {
            theaterActivityViewModel.framesDisposable.dispose()
            theaterActivityViewModel.framesDisposable = it.framesObservable
                .subscribe({ onFramesOfVisibleScreenUpdate(it) }, {})
        }
    }

    /**
     * Stores the app before the theater load starts, then runs the launch review check.
     */
    @CallSuper
    open fun onAppLoaded(app: App<*>, fromExplicitNetworkRequest: Boolean) {
        Timber.d("onAppLoaded() called with: app = [${app.id}], fromExplicitNetworkRequest = [$fromExplicitNetworkRequest]")
        this.app = app
        loadTheater(app, fromExplicitNetworkRequest)
        showReviewPrompt(app)
    }

    /**
     * The bar style manager must exist before onAppLoaded, because the pager listener built on
     * theater load requires it. Navigation is built for currentScreenIndex, and the view model
     * gets the app only after the theater load has been started.
     */
    @CallSuper
    open fun setApp(app: App<*>, fromExplicitNetworkRequest: Boolean) {
        this.app = app
        barStyleManager = createBarStyleManager(app)
        navigationView?.let { setupNavigationView(it, app, currentScreenIndex) }
        onAppLoaded(app, fromExplicitNetworkRequest)
        theaterActivityViewModel.setApp(app)
    }

    /**
     * Filled by subcomponent.inject in onCreate. Every field is lateinit and throws if read
     * earlier.
     */
    class Injected {
        @Inject lateinit var appConfig: SKAppConfig
        @Inject lateinit var router: Router
        @Inject lateinit var textScaleCycler: TextScaleCycler
        @Inject lateinit var imageLoader: ImageLoader
        @Inject lateinit var requestParamsBuilder: RequestParamsBuilder
        @Inject lateinit var colorStyleHelper: ColorStyleHelper
        @Inject lateinit var barStyleApplier: BarStyleApplier
        @Inject lateinit var appRepository: AppRepository
        @Inject lateinit var theaterRepository: TheaterRepository
        @Inject lateinit var eventBus: EventBus
        @Inject lateinit var schedulersProvider: SchedulersProvider
        @Inject lateinit var theaterActivityViewModelFactory: TheaterActivityViewModelFactory
        @Inject lateinit var appReviewPromptManager: AppReviewPromptManager
        @Inject lateinit var theaterScreensLoadConfig: TheaterScreensLoadConfig
    }

    /**
     * Keys shared by intent extras and saved state. THEATER_ID, SCREEN_IDS and COLOR_STYLES are
     * read from both, with saved state taking precedence.
     */
    companion object {
        const val THEATER_ID = "TheaterActivity.theaterId"
        const val SCREEN_IDS = "TheaterActivity.screenIds"
        const val TARGET_SCREEN_ID = "TheaterActivity.targetScreenId"
        const val CURRENT_SCREEN = "TheaterActivity.currentScreen"
        const val APP_STATE = "TheaterActivity.app"
        const val COLOR_STYLES = "TheaterActivity.colorStyles"
        const val TITLE = "TheaterActivity.title"
    }
}
