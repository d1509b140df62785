/*
 * Loads an App model, then one of its theaters, and shows that theater's screens as pages of a
 * ViewPager, with an optional navigation drawer, a toolbar, a persisted-screen area under the
 * pager and a snackbar for load errors. onCreate reads the intent and saved state, then injects
 * the dependencies and builds the views. It then either reuses a saved App or fetches one, and the
 * flow continues setApp → onAppLoaded → loadTheater → executeLoadTheater → onTheaterLoaded, which
 * attaches the adapter and pager listener. Page changes come back through the pager listener into
 * onPageSelected. Rx subscriptions are handed to theaterActivityViewModel, and subclasses supply
 * createAdapter and onCurrentScreenChanged.
 */
package com.news.screens.ui.theater

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.MenuItem
import android.view.SubMenu
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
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
import com.news.screens.models.base.Navigation.NavigationItem
import com.news.screens.models.base.Navigation.NavigationType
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
import com.news.screens.ui.misc.withArguments
import com.news.screens.ui.screen.fragment.BarStyleApplier
import com.news.screens.ui.theater.persistedscreen.PersistedScreenConfig
import com.news.screens.ui.theater.persistedscreen.PersistedScreenPresenter
import com.news.screens.ui.theater.persistedscreen.position.PersistedScreenPositioner
import com.news.screens.ui.theater.persistedscreen.position.PersistedScreenView
import com.news.screens.ui.tools.ImageLoader
import com.news.screens.util.Util
import com.news.screens.util.extensions.lazyNotThreadSafe
import com.news.screens.util.styles.ColorStyleHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber
import javax.inject.Inject

/*
This Activity handles everything related to the theater presentation:
    * Screens pagination in between
    * Opening Screen Kit supported urls in between Screens
    * Persisted screen
    * Injects frames in screens
    * Keeps track of sources for analytics
 */
abstract class TheaterActivity2 : AppCompatActivity(),
    HasScreenKitTheaterComponent,
    FrameOwner,
    NavigationView.OnNavigationItemSelectedListener,
    PersistedScreenView {
    /**
     * Holder for field injection: onCreate has the theater subcomponent inject into it before
     * anything else runs. Every protected getter below reads one of these lateinit fields, so
     * reading one before that point throws UninitializedPropertyAccessException.
     */
    class Injected {
        // region Injected
        @Inject lateinit var appConfig: SKAppConfig
        @Inject lateinit var appRepository: AppRepository
        @Inject lateinit var barStyleApplier: BarStyleApplier
        @Inject lateinit var colorStyleHelper: ColorStyleHelper
        @Inject lateinit var eventBus: EventBus
        @Inject lateinit var imageLoader: ImageLoader
        @Inject lateinit var requestParamsBuilder: RequestParamsBuilder
        @Inject lateinit var router: Router
        @Inject lateinit var schedulersProvider: SchedulersProvider
        @Inject lateinit var textScaleCycler: TextScaleCycler
        @Inject lateinit var theaterActivityViewModelFactory: TheaterActivityViewModelFactory
        @Inject lateinit var theaterRepository: TheaterRepository
        @Inject lateinit var theaterScreensLoadConfig: TheaterScreensLoadConfig
        // endregion
    }

    /**
     * Assigned in onCreate, before super.onCreate, so getTheaterSubcomponent only works from then
     * on.
     */
    private lateinit var theaterSubcomponent: ScreenKitTheaterSubcomponent

    private val injected = Injected()

    /**
     * Pager position of the screen treated as visible. It is restored from CURRENT_SCREEN, reset
     * to 0 without saved state and updated in onPageSelected. onResume and onPause use it to call
     * willAppear and willDisappear.
     */
    var currentScreenIndex: Int = 0
    /**
     * Set from the saved bundle in initParams, or by setApp or onAppLoaded. A non-null value when
     * onCreate reaches its end means the App was restored and no fetch is made.
     */
    protected var app: App<*>? = null
        private set
    protected val appConfig get() = injected.appConfig
    protected val appRepository get() = injected.appRepository
    protected val barStyleApplier get() = injected.barStyleApplier
    protected val colorStyleHelper get() = injected.colorStyleHelper
    protected val eventBus get() = injected.eventBus
    protected val imageLoader get() = injected.imageLoader
    protected val requestParamsBuilder get() = injected.requestParamsBuilder
    protected val router get() = injected.router
    protected val schedulersProvider get() = injected.schedulersProvider
    protected val textScaleCycler get() = injected.textScaleCycler
    protected val theaterActivityViewModelFactory get() = injected.theaterActivityViewModelFactory
    protected val theaterRepository get() = injected.theaterRepository
    protected val theaterScreensLoadConfig get() = injected.theaterScreensLoadConfig
    /**
     * Created in onCreate after super.onCreate from the injected factory. Every subscription made
     * here is passed to its addDisposable.
     */
    protected lateinit var theaterActivityViewModel: TheaterActivityViewModel

    protected var actionBarDrawerToggle: ActionBarDrawerToggle? = null
        private set
    protected var animator: BetterViewAnimator? = null
        private set
    protected var barStyleManager: BarStyleManager? = null
        private set
    protected var content: FrameLayout? = null
        private set
    protected var currentViewPager: ViewPager? = null
        private set
    protected var drawerLayout: DrawerLayout? = null
        private set
    /**
     * Maps each MenuItem built by setupNavigationView to the NavigationItem it came from. The map
     * is keyed by the MenuItem instance, so it is rebuilt whenever the menu is cleared and
     * refilled.
     */
    protected var drawerNavigationItems: HashMap<MenuItem, NavigationItem>? = null
        private set
    /**
     * Becomes true only when onCreate finds an App restored from saved state.
     */
    protected var isRestoredState = false
        private set
    protected var navigationView: NavigationView? = null
        private set
    protected var persistedScreenPresenter: PersistedScreenPresenter? = null
        private set
    /**
     * Ordered screen ids: index i is the id of pager page i. They come from the intent or the
     * saved state, or from the App's theater in loadTheater when absent or empty.
     */
    protected var screenIds: List<String>? = null
    protected var snackbarLayout: PermanentSnackbarLayout? = null
        private set
    /**
     * One-shot target read from the intent. onTheaterLoaded jumps to it once, then clears both
     * this field and the intent extra.
     */
    protected var targetScreenId: String? = null
    protected var theaterActivityTitle: String? = null
    protected var theaterAdapter: TheaterAdapter<*>? = null
        private set
    protected var theaterId: String? = null
    protected var theaterPagerListener: TheaterPagerListener? = null
        private set
    protected var toolbar: Toolbar? = null

    /**
     * Layout and view ids are open so that subclasses can inflate a different layout with other
     * ids.
     */
    @LayoutRes protected open val layoutId = R.layout.theater_content
    @IdRes protected open val rootLayoutId = R.id.theater_content_root_layout
    @IdRes protected open val animatorId = R.id.animator
    @IdRes protected open val contentId = R.id.content
    @IdRes protected open val errorId = R.id.error
    @IdRes protected open val retryId = R.id.retry
    @IdRes protected open val screenPagerId = R.id.screen_pager
    @IdRes protected open val snackbarId = R.id.stickybanner
    @IdRes protected open val persistedScreenContainerId = R.id.persisted_screen_container
    @IdRes protected open val drawerLayoutId = R.id.drawer_layout
    @IdRes protected open val navigationViewId = R.id.navigation_view
    @IdRes protected open val toolbarId = R.id.toolbar
    /**
     * Resolved on first access against the inflated layout, so it must not be read before
     * setContentView. R.id.loading wins over R.id.progress_bar when both exist. With neither it is
     * null, and showLoadingProgressBar leaves the animator as it is. Being lazy, the first result
     * is kept for the activity's lifetime.
     */
    @IdRes protected open val progressId: Int? by lazyNotThreadSafe {
        when {
            findViewById<View>(R.id.loading) != null -> R.id.loading
            findViewById<View>(R.id.progress_bar) != null -> R.id.progress_bar
            else -> null
        }
    }

    //We use this listener in order to detect scrolling from swipe
    private val triggerEventTypeListener = TriggerEventTypeListener()

    // Read access hands out a copy of the stored styles
    protected var colorStyles: Map<String, ColorStyle> = emptyMap()
        get() = field.toMap()
    /**
     * Defaults to USER. It is only stored here, for use by subclasses.
     */
    protected var sourceInitiation: ContainerInfo.SourceInitiation = ContainerInfo.SourceInitiation.USER

    override fun getTheaterSubcomponent(): ScreenKitTheaterSubcomponent {
        return theaterSubcomponent
    }

    /**
     * findViewById gives null when no view carries persistedScreenContainerId. initViews only
     * creates that container when persistedScreensEnabled is on.
     */
    override fun getPersistedScreenContainer(): ViewGroup? {
        return findViewById(persistedScreenContainerId)
    }

    override fun getRootLayout(): ViewGroup {
        return findViewById(rootLayoutId)
    }

    /**
     * The order matters. initParams fills theaterId, screenIds and app first. Injection happens
     * before super.onCreate, so anything created during it, such as restored fragments, finds the
     * subcomponent and the injected fields ready. The view model needs the injected factory. The
     * layout must be set before initViews and before progressId is first read.
     */
    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        initParams(intent, savedInstanceState)

        theaterSubcomponent = buildTheaterSubcomponent().also { it.inject(injected) }
        inject()
        super.onCreate(savedInstanceState)
        theaterActivityViewModel = theaterActivityViewModelFactory.create(TheaterActivityViewModel::class.java)
        setContentView(layoutId)
        Util.filterTouchesWhenObscured(this)

        initViews()

        // Restored path: the saved App is reused without a request, and isRestoredState marks the
        // case. Otherwise loadApp(false) may be served from the repository's cache.
        app?.let {
            isRestoredState = true
            setApp(it, false)
        } ?: loadApp(false)
    }

    @CallSuper
    override fun onDestroy() {
        super.onDestroy()

        // Lets the adapter release its pages after the platform teardown.
        theaterAdapter?.willDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Rebroadcasts every result on the event bus, so any subscriber can react to activity
        // results started from this screen.
        eventBus.send(ActivityResultEvent(requestCode, resultCode, data))
    }

    @CallSuper
    override fun onResume() {
        super.onResume()
        // findViewWithTag returns null until the page view exists, so on a first resume before the
        // theater loads nothing is notified.
        getContainerViewByPosition(currentScreenIndex)?.willAppear()
    }

    @CallSuper
    override fun onPause() {
        super.onPause()

        getContainerViewByPosition(currentScreenIndex)?.willDisappear()
    }

    /**
     * Saves the pager's own currentItem rather than currentScreenIndex. THEATER_ID, SCREEN_IDS,
     * APP_STATE and COLOR_STYLES are always written, possibly as null. colorStyles is copied into
     * a HashMap because a Bundle needs a Serializable value.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        if (currentViewPager != null) {
            outState.putInt(CURRENT_SCREEN, currentViewPager!!.currentItem)
        }

        outState.putString(THEATER_ID, theaterId)
        outState.putStringArrayList(SCREEN_IDS, if (screenIds != null) ArrayList(screenIds!!) else null)
        outState.putSerializable(APP_STATE, app)
        outState.putSerializable(COLOR_STYLES, HashMap(colorStyles))
        super.onSaveInstanceState(outState)
    }

    /*
    Contains logic when the Theater is loaded
     */
    protected open fun onTheaterLoaded(app: App<*>, theater: Theater<*, *>, adapterViewStartsWithNetwork: Boolean) {
        Timber.d("onTheaterLoaded() called with: app = [${app.id}], theater = [${theater.id}], adapterViewStartsWithNetwork = [$adapterViewStartsWithNetwork]")
        // Compared first so the animator is only switched when another child, such as the progress
        // bar or the error view, is showing.
        if (animator?.displayedChildId != contentId) {
            animator?.displayedChildId = contentId
        }

        if (currentViewPager != null) {
            val theaterAdapter = createAdapter(app, adapterViewStartsWithNetwork)
            currentViewPager!!.adapter = theaterAdapter
            this.theaterAdapter = theaterAdapter

            // The off-screen page limit is the same value passed as the page count in
            // executeLoadTheater's request.
            currentViewPager!!.offscreenPageLimit = theaterScreensLoadConfig.offScreenLoadLimit

            // A theater can load more than once, for example after a retry or a network refresh.
            // Removing the old listener keeps page callbacks from being delivered twice.
            theaterPagerListener?.let {
                currentViewPager!!.removeOnPageChangeListener(it)
            }

            theaterPagerListener =
                createPagerListener(app).apply {
                    currentViewPager!!.addOnPageChangeListener(this)

                    // Styles from the intent or saved state take precedence. The App's colour
                    // styles are only given to the listener when none were supplied.
                    if (this@TheaterActivity2.colorStyles.isEmpty()) {
                        setColorStylesList(app.styles?.colorStyles ?: emptyList())
                    }

                    setInitialPage(this@TheaterActivity2.currentScreenIndex)
                }

            // The restored index is applied first, then overridden by targetScreenId when it is
            // found. For example, with screenIds [a, b, c] and target "c", page 2 is selected; an
            // unknown target leaves the page at currentScreenIndex.
            currentViewPager!!.setCurrentItem(currentScreenIndex)

            targetScreenId?.let { tsi ->
                screenIds?.let { si ->
                    si.indexOfFirst { TextUtils.equals(it, tsi) }
                        .takeIf { it >= 0 }
                        ?.let { currentViewPager!!.setCurrentItem(it) }
                }
            }

            // The intent survives recreation and initParams reads TARGET_SCREEN_ID from it again.
            // Removing the extra stops a later reload from jumping back to the target.
            targetScreenId = null
            intent.removeExtra(TARGET_SCREEN_ID)
        }

        theaterId?.let {
            setupPersistedScreen(app, theater)
        }
    }

    /*
    Called when everything is ready to be rendered. Theater is called last (loadTheater)
     */
    @CallSuper
    protected open fun onAppLoaded(app: App<*>, fromExplicitNetworkRequest: Boolean) {
        Timber.d("onAppLoaded() called with: app = [${app.id}], fromExplicitNetworkRequest = [$fromExplicitNetworkRequest]")
        this.app = app

        loadTheater(app, fromExplicitNetworkRequest)
    }

    /**
     * Intent extras are read first, then saved state overrides them. THEATER_ID and SCREEN_IDS are
     * only replaced when their key is present. COLOR_STYLES from saved state falls back to an
     * empty map even if the intent had styles. Without saved state the page index is reset to 0.
     */
    protected open fun initParams(intent: Intent?, savedState: Bundle?) {
        intent?.let {
            theaterActivityTitle = it.getStringExtra(TITLE)
            theaterId = it.getStringExtra(THEATER_ID)
            screenIds = it.getStringArrayListExtra(SCREEN_IDS)
            targetScreenId = it.getStringExtra(TARGET_SCREEN_ID)
            // The cast only checks for HashMap; key and value types are not verified.
            colorStyles = it.getSerializableExtra(COLOR_STYLES) as? HashMap<String, ColorStyle> ?: emptyMap()
        }

        savedState?.let {
            app = it.getSerializable(APP_STATE) as? App<*>
            if (it.containsKey(THEATER_ID)) {
                theaterId = it.getString(THEATER_ID)
            }
            if (it.containsKey(SCREEN_IDS)) {
                screenIds = it.getStringArrayList(SCREEN_IDS)
            }
            currentScreenIndex = it.getInt(CURRENT_SCREEN, 0)
            colorStyles = it.getSerializable(COLOR_STYLES) as? HashMap<String, ColorStyle> ?: emptyMap()
        } ?: run {
            currentScreenIndex = 0
        }
    }

    /**
     * Casts the application context to HasScreenKitComponent, which throws ClassCastException if
     * the Application class does not implement it.
     */
    protected open fun buildTheaterSubcomponent(): ScreenKitTheaterSubcomponent {
        return (applicationContext as HasScreenKitComponent)
            .screenKitComponent
            .theaterSubcomponentBuilder()
            .activity(this)
            .build()
    }

    /**
     * Hook for subclasses to inject themselves. It runs after the Injected holder is filled and
     * before super.onCreate.
     */
    protected open fun inject() { }

    @CallSuper
    protected open fun setApp(app: App<*>, fromExplicitNetworkRequest: Boolean) {
        this.app = app

        barStyleManager = createBarStyleManager(app)

        navigationView?.let { setupNavigationView(it, app, currentScreenIndex) }

        onAppLoaded(app, fromExplicitNetworkRequest)
    }

    /**
     * Adds content and other views to be presented
     */
    @CallSuper
    protected open fun initViews() {
        animator = findViewById(animatorId)
        content = findViewById(contentId)

        showLoadingProgressBar()

        if (content?.findViewById<View>(screenPagerId) != null) {
            return
        }

        snackbarLayout = findViewById(snackbarId)

        val pager: ViewPager = createViewPager().apply {
            // Listeners are attached in list order, before any other listener, so they see each
            // page event first.
            getInitialPageChangeListeners().forEach(this::addOnPageChangeListener)
            id = screenPagerId
        }

        // When persisted screens are off, the pager fills the content FrameLayout on its own.
        if (!appConfig.persistedScreensEnabled) {
            // Add pager directly to the content without other layouts in between
            content?.addView(pager)
        } else {
            // A RelativeLayout pins the persisted-screen container to the bottom with its content
            // height and places the pager above the view with R.id.persisted_screen_container. The
            // pager therefore ends where that container begins.
            val rootLayout = RelativeLayout(this)
            content?.addView(rootLayout, MATCH_PARENT, MATCH_PARENT)

            val persistedScreenContainer = FrameLayout(this).apply {
                id = persistedScreenContainerId
            }

            rootLayout.addView(persistedScreenContainer, RelativeLayout.LayoutParams(
                MATCH_PARENT,
                WRAP_CONTENT).apply {
                addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            })

            rootLayout.addView(pager, RelativeLayout.LayoutParams(
                MATCH_PARENT,
                MATCH_PARENT).apply {
                addRule(RelativeLayout.ABOVE, R.id.persisted_screen_container)
            })
        }

        // The drawer must be found before the toolbar, because initToolbar only builds the drawer
        // toggle when drawerLayout is non-null.
        initDrawer()
        initToolbar()

        // Assigned last, so the pager is only reachable once drawer and toolbar setup is done.
        currentViewPager = pager
    }

    /**
     * adds logic to injected listeners. *Note* order of adding listeners matters.
     */
    protected open fun getInitialPageChangeListeners(): List<ViewPager.OnPageChangeListener> {
        return listOf(triggerEventTypeListener)
    }

    protected open fun createViewPager(): ViewPager {
        return ViewPager(this)
    }

    protected open fun initDrawer() {
        navigationView = findViewById(navigationViewId)
        // A disabled drawer is locked closed, so it cannot be swiped open. setDrawerEnabled can
        // change this later.
        drawerLayout = findViewById<DrawerLayout>(drawerLayoutId)
            ?.apply {
                setDrawerLockMode(
                    when (appConfig.navigationDrawerEnabled) {
                        true -> DrawerLayout.LOCK_MODE_UNLOCKED
                        false -> DrawerLayout.LOCK_MODE_LOCKED_CLOSED
                    }
                )
            }
    }

    protected open fun initToolbar() {
        findViewById<Toolbar?>(toolbarId)?.also { toolbar ->
            this.toolbar = toolbar
            // Clears the default navigation icon and action bar title. Titles are applied later
            // through the pager listener's bar styling.
            toolbar.navigationIcon = null
            setSupportActionBar(toolbar)
            supportActionBar?.title = null

            // Update action bar to display toggle in the left, to open the drawer
            drawerLayout?.let {
                // Links the drawer to the toolbar's hamburger icon. syncState makes the indicator
                // match the drawer's current open or closed state.
                actionBarDrawerToggle = ActionBarDrawerToggle(
                    this,
                    it,
                    toolbar,
                    R.string.drawer_open,
                    R.string.drawer_close)
                it.addDrawerListener(actionBarDrawerToggle!!)
                actionBarDrawerToggle!!.syncState()
            }
        }
    }

    /**
     * Clearing the menu first lets this run again on a new App without duplicate items. Item ids
     * count up across all groups: two items in the first group get 0 and 1, and the next group
     * starts at 2. If the App has no left navigation or no groups, the method returns without
     * touching drawerNavigationItems or calling navigateTo.
     */
    protected open fun setupNavigationView(navigationView: NavigationView, app: App<*>, currentlySelectedCollection: Int) {
        navigationView.setNavigationItemSelectedListener(this)
        navigationView.menu.clear()

        val currentScreenId = screenIds?.getOrNull(currentlySelectedCollection)

        app.getNavigation(NavigationType.LEFT, theaterId)?.groups?.let { groups ->
            var index = 0
            val screenIdMap = HashMap<MenuItem, NavigationItem>()
            groups.forEach { group ->
                val subMenu: SubMenu = navigationView
                    .menu
                    .addSubMenu(group.name?.text)

                group.items?.forEach { item ->
                    subMenu
                        .add(0, index++, 0, item.name.text)
                        .also {
                            it.isChecked = shouldCheckNavigationItem(item, currentScreenId)
                            screenIdMap[it] = item
                        }
                }
            }
            drawerNavigationItems = screenIdMap
        } ?: return

        // update navigation menu in order
        navigateTo(currentScreenId)
    }

    /**
     * Any existing persisted-screen fragment is removed first, even when the new theater has none.
     * A reload therefore never keeps the previous theater's persisted screen.
     */
    protected open fun setupPersistedScreen(app: App<*>, theater: Theater<*, *>) {
        if (!appConfig.persistedScreensEnabled) {
            return
        }

        supportFragmentManager
            .findFragmentByTag(PersistedScreenFragment.TAG)
            ?.let { fragment ->
                supportFragmentManager
                    .beginTransaction()
                    .remove(fragment)
                    .commit()
            }

        theater
            .persistedScreen
            ?.let { persistedScreen ->
                setPersistentScreenPosition(theater.persistedScreenMode, theater.persistedScreenPosition)

                // Replacing into the container with a fixed tag lets the next call find and remove
                // this fragment.
                supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.persisted_screen_container,
                        PersistedScreenFragment().apply { withArguments(app, theater, persistedScreen) },
                        PersistedScreenFragment.TAG)
                    .commit()
            }
    }

    @CallSuper
    protected open fun setPersistentScreenPosition(persistedScreenMode: Theater.PersistedScreenMode?, persistedScreenPosition: Theater.PersistedScreenPosition?) {
        val result: PersistedScreenPositioner.Result =
            if (persistedScreenMode != null && persistedScreenPosition != null) {
                persistedScreenPresenter = PersistedScreenPresenter(this, this)

                persistedScreenPresenter!!.movePersistedScreenByConfig(
                    PersistedScreenConfig(
                        persistedScreenMode,
                        persistedScreenPosition))
            } else {
                PersistedScreenPositioner.Result.Failure(
                    PersistedScreenPositioner.ConfigurationNotSupportedException(
                        "PersistedScreenMode position and mode must not be null"))
            }

        onPositionPersistedScreenResult(result)
    }

    override fun onPositionPersistedScreenResult(result: PersistedScreenPositioner.Result) {
        // Logs at DEBUG when the positioning result carries no throwable, and at ERROR with the
        // throwable otherwise.
        Timber.log(if (result.throwable == null) Log.DEBUG else Log.ERROR, result.throwable)
    }

    /**
     * Checks an item when its screenId equals the given id, or when the item has no screenId and
     * its theaterId equals the given id. For example, an item with screenId null and theaterId
     * "t1" is checked for "t1". A null given id always yields false, even for an item whose
     * screenId is also null.
     */
    protected open fun shouldCheckNavigationItem(navigationItem: NavigationItem, screenId: String?): Boolean {
        val isScreenTarget = screenId == navigationItem.screenId

        val isTheaterTarget = navigationItem
                .takeIf { it.screenId == null }
                ?.let { screenId == it.theaterId } ?: false

        return screenId
            ?.let { isScreenTarget || isTheaterTarget }
            ?: false
    }

    protected abstract fun createAdapter(app: App<*>, startWithNetwork: Boolean): TheaterAdapter<*>

    /**
     * Requires the toolbar, the bar style manager and screenIds, and throws IllegalStateException
     * when any of them is null. It can only be used after initToolbar found a toolbar and setApp
     * ran. The listener's page callback is converted with toInt and routed to onPageSelected.
     */
    protected open fun createPagerListener(app: App<*>): TheaterPagerListener {
        return TheaterPagerListener(
            this,
            toolbar ?: throw IllegalStateException("getPagerListener called with a null toolbar"),
            barStyleManager ?: throw IllegalStateException("getPagerListener called with a null barStyleManager"),
            screenIds ?: throw IllegalStateException("getPagerListener called with a null screenIds"),
            emptyList(),
            colorStyles,
            imageLoader,
            appConfig,
            colorStyleHelper,
            barStyleApplier,
            { onPageSelected(it.toInt()) })
    }

    /**
     * Sets the title and updates the UI according the barStyle param
     */
    protected open fun applyBarStyle(barStyle: BarStyle, title: String) {
        // Does nothing until onTheaterLoaded has created a pager listener.
        theaterPagerListener?.applyBarStyle(barStyle, title)
    }

    /**
     * This is a strategy method to get the current content view
     * used when injecting frames to ensure we are dealing with the expected container.
     */
    override fun getContentViewGroup(): ViewGroup {
        return findViewById(animatorId)
    }

    override fun getBottomTabsContainer(): ViewGroup? {
        return null
    }

    override fun getTopTabsContainer(): ViewGroup? {
        return null
    }

    /**
     * networkOnly bypasses the repository's cache through forceFetch. observeOn with delayError
     * true delivers any items queued before an error. dismissLoadMessage runs right after
     * subscribing, so the offline snackbar hides as soon as a retry starts, before any result.
     */
    protected open fun loadApp(networkOnly: Boolean) {
        val appId = appConfig.applicationId

        (if (networkOnly) {
            appRepository.forceFetch(appId, emptyMap())
        } else {
            appRepository.get(appId, emptyMap())
        })
            .subscribeOn(schedulersProvider.highPriorityScheduler())
            .observeOn(AndroidSchedulers.mainThread(), true)
            .subscribe(
                {
                    // use "it" explicitly to avoid variable shadow
                    setApp(it, networkOnly)
                },
                { errorLoadingApp(it) })
            .also { theaterActivityViewModel.addDisposable(it) }

        dismissLoadMessage()
    }

    @CallSuper
    protected open fun errorLoadingApp(throwable: Throwable) {
        Timber.e(throwable, "Error loading App")
        val retryFn = { loadApp(false) }

        when (animator?.displayedChildId) {
            contentId -> {
                showLoadMessage(
                    resources.getString(R.string.offline_banner_message),
                    resources.getString(R.string.retry),
                    Runnable { retryFn() })
            }
            else -> {
                animator?.displayedChildId = errorId
                animator
                    ?.findViewById<View>(retryId)
                    ?.setOnClickListener { retryFn() }
            }
        }
    }

    protected open fun dismissLoadMessage() {
        snackbarLayout?.apply {
            visibility = View.GONE
            // Text and action are reset along with visibility, so a later showLoadMessage starts
            // from an empty state.
            setText("")
            setAction("", null)
        }
    }

    protected open fun showLoadMessage(message: String, actionText: String, action: Runnable) {
        snackbarLayout?.apply {
            visibility = View.VISIBLE
            setText(message)
            setAction(actionText) { action.run() }
        }
    }

    /**
     * Uses the pager's currentItem, which can differ from currentScreenIndex until onPageSelected
     * has run for a page change.
     */
    protected open fun getCurrentBaseContainerView(): BaseContainerView<Screen<*>>? {
        return currentViewPager
            ?.let { getContainerViewByPosition(it.currentItem) }
    }

    /**
     * Frames are only re-injected on page changes when injectFramesOnSwipe is enabled.
     */
    protected open fun injectFrames() {
        if (!appConfig.injectFramesOnSwipe) {
            return
        }

        getCurrentBaseContainerView()?.injectFrames()
    }

    open protected fun getContainerViewByPosition(position: Int): BaseContainerView<Screen<*>>? {
        @Suppress("UNCHECKED_CAST")
        return currentViewPager?.findViewWithTag<View>(position) as BaseContainerView<Screen<*>>?
    }

    /**
     * Maps the last recorded trigger to 0 for TAP and 1 for SWIPE. Any other value, including no
     * event yet, gives -1.
     */
    protected fun getCurrentScreenTriggerEventType(): Int {
        return when (triggerEventTypeListener.lastTriggerEventType) {
            TriggerEventTypeListener.TriggerEventType.TAP -> 0
            TriggerEventTypeListener.TriggerEventType.SWIPE -> 1
            else -> -1
        }
    }

    /**
     * The request covers the theater id, the known screen ids, the target and the off-screen page
     * limit. A failure goes to errorLoadingApp, which shows the retry UI, and then to
     * errorLoadingTheater. A null theaterId skips the request and reports an IllegalStateException
     * through errorLoadingApp.
     */
    protected open fun executeLoadTheater(app: App<*>, startWithNetwork: Boolean) {
        theaterId?.let { theaterId ->
            val screenIds = this.screenIds
            val requestParams = requestParamsBuilder.buildParams(
                theaterId,
                screenIds,
                targetScreenId,
                theaterScreensLoadConfig.offScreenLoadLimit)

            (if (startWithNetwork) {
                theaterRepository.forceFetch(theaterId, requestParams)
            } else {
                theaterRepository.get(theaterId, requestParams)
            })
                .subscribeOn(schedulersProvider.highPriorityScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { onTheaterLoaded(app, it, startWithNetwork) },
                    { throwable ->
                        Timber.e(throwable, "error loading theater :: ${throwable.message}")
                        errorLoadingApp(throwable)
                        errorLoadingTheater(throwable, app, theaterId)
                    })
                .also(theaterActivityViewModel::addDisposable)
        } ?: run {
            errorLoadingApp(IllegalStateException("Invalid state of the Activity while trying to load the theater: theaterId = $theaterId, screenIds = ${screenIds?.joinToString()}"))
        }
    }

    /**
     * Falls back to the App's own theater screen list when no screen ids came from the intent or
     * saved state. Existing ids are never replaced.
     */
    protected open fun loadTheater(app: App<*>, startWithNetwork: Boolean) {
        app
            .getTheater(theaterId)
            ?.let {
                if (screenIds == null || screenIds!!.isEmpty()) {
                    screenIds = it.screensIds
                }
            }

        executeLoadTheater(app, startWithNetwork)
    }

    open protected fun errorLoadingTheater(throwable: Throwable?, app: App<*>, theaterId: String) {
        Timber.w("errorLoadingTheater() called with: app = [$app], theaterId = [$theaterId]")
    }

    @CallSuper
    protected open fun onPageSelected(pageSelected: Int) {
        getContainerViewByPosition(currentScreenIndex)?.willDisappear()
        getContainerViewByPosition(pageSelected)?.willAppear()

        currentScreenIndex = pageSelected

        injectFrames()

        screenIds
            ?.getOrNull(pageSelected)
            ?.let { updateNavigationViewSelection(it) }

        getCurrentScreen()?.let { onCurrentScreenChanged(it) }
    }

    abstract protected fun onCurrentScreenChanged(newScreen: Screen<*>)

    protected open fun getCurrentScreen(): Screen<*>? {
        return getCurrentBaseContainerView()?.screen
    }

    /**
     * Returns true as soon as a known item is selected, while the theater fetch runs in the
     * background. On success goToScreen opens it; on failure the error is only logged. Items
     * missing from drawerNavigationItems return false.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        drawerNavigationItems?.get(item)?.let { navigationItem ->
            val screenId = navigationItem.screenId
            val theaterId = navigationItem.theaterId

            (app?.id ?: "")
                .let { appId -> requestParamsBuilder.buildParams(appId, theaterId, null, null) }
                .let { theaterRepository.get(theaterId, it) }
                .subscribeOn(schedulersProvider.highPriorityScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { goToScreen(it, screenId, navigationItem.name.text) },
                    { Timber.e(it) })
                .also { theaterActivityViewModel.addDisposable(it) }

            return true
        }

        return false
    }

    /**
     * Routes inside this activity only when the destination is in the same theater and screenIds
     * contains the screen. For example, theaterId "t" with screenIds [a, b] and route ("b", "t")
     * selects page 1 and returns true; another theater, or no pager, returns false.
     */
    fun handleScreenRoute(screenId: String, theaterId: String) : Boolean {
        return currentViewPager
            ?.takeIf {
                //validating that new destination is in the current theater
                theaterId == this.theaterId && screenIds?.contains(screenId) == true
            }?.apply {
                setCurrentItem(screenIds!!.indexOf(screenId))
            } != null//return value indicating if we could use the pager to route directly
    }

    /**
     * @return whether this class successfully attempted to load the requested screen id. It returns true if the
     * screen id is a child of this object's screens. If you are stacking multiple theaters over each other using the
     * titled fragment, this can give you a way to fall back to another overlaid child.
     */
    protected open fun navigateTo(screenId: String?): Boolean {
        screenId?.let {
            screenIds
                ?.let {
                    if (it.contains(screenId)) {
                        currentViewPager?.let {
                            it.setCurrentItem(screenIds!!.indexOf(screenId))
                        }

                        return true
                    }
                }
        }
        return false
    }

    protected open fun updateNavigationViewSelection(selectedScreenId: String) {
        // Recomputes every item's checked state, so the previous selection is cleared as well.
        drawerNavigationItems?.let { itemsMap ->
            itemsMap.entries.forEach {
                it.key.isChecked = shouldCheckNavigationItem(it.value, selectedScreenId)
            }
        }
    }

    /**
     * Falls back to the theater's first screen id when no screen is given. With neither, it logs
     * and returns without routing or closing the drawer.
     */
    protected open fun goToScreen(theater: Theater<*, *>, screenId: String?, title: String) {
        val screenIdToOpen = screenId
            ?: theater.screenIds?.firstOrNull()
            ?: run {
                Timber.e("Navigation error: tried to load theater without screens")
                return
            }

        router.goToScreen(this, theater.screensIds, colorStyles, screenIdToOpen, theater.id, theater.type, title, null)
        closeDrawer()
    }

    /**
     * Only events with a containerInfo are posted; the event type comes from the containerInfo
     * itself.
     */
    protected fun sendScreenEvent(containerInfo: ContainerInfo?, triggerEventType: Int) {
        if (containerInfo == null) {
            Timber.w("sendScreenEvent called with a null containerInfo, skipping.")
            return
        }
        eventBus.send(ScreenLoaded(containerInfo.type, containerInfo, triggerEventType))
    }

    protected open fun closeDrawer() {
        drawerLayout?.closeDrawer(Gravity.START)
    }

    /**
     * An App without a theme or bar styles yields a manager built from an empty list.
     */
    protected open fun createBarStyleManager(app: App<*>) =
        BarStyleManager(app.theme?.barStyles ?: emptyList())

    /**
     * Disposes the previous frames subscription before subscribing to the new page, so at most one
     * is active. When no view exists at the position, it returns early and the old subscription
     * stays active. Errors from the frames stream are ignored.
     */
    protected open fun subscribeToFramesVisibleChanged(position: Int) {
        val containerView = getContainerViewByPosition(position) ?: return
        theaterActivityViewModel.framesDisposable.dispose()
        theaterActivityViewModel.framesDisposable = containerView.framesObservable.subscribe(
            { onFramesOfVisibleScreenUpdate(it) },
            { }
        )
    }

    protected open fun onFramesOfVisibleScreenUpdate(frames: List<Frame<*>>) {
        // Template method. Subclasses should override if they want to handle this.
        Timber.i("Visible Frames updated %d", frames.size)
    }

    protected open fun showLoadingProgressBar() {
        // Needs both the animator and a resolved progress id; without either, nothing changes.
        val animator = this.animator ?: return
        progressId?.let { animator.displayedChildId = it }
    }

    /**
     * Forwards to the platform startActivityForResult. Results come back through onActivityResult,
     * which posts them on the event bus.
     */
    override fun startActivityForResult(intent: Intent, requestCode: Int, options: Bundle?, callback: ActivityCallback) {
        super.startActivityForResult(intent, requestCode, options)
    }

    /**
     * Locks the drawer closed when disabled and hides the toolbar's drawer indicator to match.
     */
    protected open fun setDrawerEnabled(enabled: Boolean) {
        drawerLayout?.setDrawerLockMode(
            when (enabled) {
                true -> DrawerLayout.LOCK_MODE_UNLOCKED
                false -> DrawerLayout.LOCK_MODE_LOCKED_CLOSED
            }
        )

        actionBarDrawerToggle?.isDrawerIndicatorEnabled = enabled
    }

    // region Constants
    companion object {
        // for bundle
        const val COLOR_STYLES = "TheaterActivity.colorStyles"
        /**
         * Bundle keys. THEATER_ID, SCREEN_IDS and COLOR_STYLES are read from both the intent and
         * saved state; CURRENT_SCREEN and APP_STATE only from saved state; TITLE and
         * TARGET_SCREEN_ID only from the intent.
         */
        const val CURRENT_SCREEN = "TheaterActivity.currentScreen"
        const val SCREEN_IDS = "TheaterActivity.screenIds"
        const val THEATER_ID = "TheaterActivity.theaterId"
        /**
         * Removed from the intent once onTheaterLoaded has used it.
         */
        const val TARGET_SCREEN_ID = "TheaterActivity.targetScreenId"
        const val APP_STATE = "TheaterActivity.app"
        const val TITLE = "TheaterActivity.title"
    }
    // endregion
}
