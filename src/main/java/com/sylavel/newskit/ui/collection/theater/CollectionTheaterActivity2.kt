/*
 * Shows a collection's screens in a view pager with optional top tabs, taking tab titles and
 * screen ids from the app's TOP navigation for the current theater. inject() fills Injected with
 * NKAppConfig, and nkAppConfig must not be read before that. loadTheater sets theaterId and
 * screenIds before delegating, and createAdapter needs both of them. createPagerListener connects
 * the toolbar, tabs and tab backgrounds to a TheaterWithTabsListener. A pull-to-refresh view is
 * held from refreshApplication until the app either loads or fails.
 */
package com.sylavel.newskit.ui.collection.theater

import android.util.SparseArray
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.CallSuper
import androidx.annotation.IdRes
import androidx.appcompat.widget.ActionMenuView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.news.screens.models.base.App
import com.news.screens.models.base.Navigation
import com.news.screens.models.base.Screen
import com.news.screens.models.base.VendorExtensions
import com.news.screens.ui.ApplicationHandler
import com.news.screens.ui.misc.tabs.TabLayoutStyleableText
import com.news.screens.ui.theater.TheaterActivity2
import com.news.screens.ui.theater.TheaterAdapter
import com.news.screens.ui.theater.TheaterPagerListener
import com.news.screens.util.Util
import com.sylavel.newskit.NKAppConfig
import com.sylavel.newskit.R
import com.sylavel.newskit.data.screens.newskit.app.BaseNewskitApp
import com.sylavel.newskit.data.screens.newskit.screens.CollectionScreen
import com.sylavel.newskit.di.HasNewsKitTheaterComponent
import com.sylavel.newskit.di.theater.NewsKitTheaterSubcomponent
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject
import timber.log.Timber

open class CollectionTheaterActivity2 : TheaterActivity2(),
    HasNewsKitTheaterComponent,
    ApplicationHandler,
    TheaterAdapter.ScreenLoadListener<CollectionScreen<*>> {

    /**
     * Set only by refreshApplication and cleared on load or failure, so the error path can stop
     * its animation.
     */
    private var swipeRefresh: SwipeRefreshLayout? = null
    /**
     * Reads the lateinit field in injected, so using this before inject() throws.
     */
    protected val nkAppConfig: NKAppConfig
        get() = injected.nkAppConfig

    protected var tabs: TabLayoutStyleableText? = null
        private set
    protected var tabBarColorBackground: View? = null
        private set
    protected var tabBarImageBackground: ImageView? = null
        private set

    @IdRes
    protected open val tabsId: Int = R.id.collection_tab_layout

    @IdRes
    protected open val tabsContainerId: Int = R.id.collection_tab_bg

    /**
     * Defaults to the tabs container, so one view serves as both the tab area and the coloured
     * background unless a subclass overrides it.
     */
    @IdRes
    protected open val tabBarColorBackgroundId: Int = tabsContainerId

    @IdRes
    protected open val tabBarImageBackgroundId: Int = R.id.collection_tab_img_bg

    private val injected = Injected()

    /**
     * A BehaviorSubject replays its latest value to new subscribers, but only showLoadMessage
     * emits here (false), so earlier subscribers receive nothing.
     */
    private val canDisplayMessageBanner: Subject<Boolean> = BehaviorSubject.create()

    class Injected {
        @Inject
        lateinit var nkAppConfig: NKAppConfig
    }

    override fun canDisplayMessageBanner(): Observable<Boolean> = canDisplayMessageBanner

    override val layoutId = R.layout.activity_theater_collection

    override val rootLayoutId = R.id.theater_content_root_layout

    /**
     * Returns null whenever shouldDisplayTabs is false, even if the container view exists in the
     * layout.
     */
    override fun getTopTabsContainer(): ViewGroup? {
        return if (shouldDisplayTabs()) {
            findViewById<ViewGroup>(tabsContainerId)
        } else {
            null
        }
    }

    override fun getTheaterSubcomponent(): NewsKitTheaterSubcomponent =
        super.getTheaterSubcomponent() as NewsKitTheaterSubcomponent

    /**
     * The parent injection runs first, and then the theater subcomponent fills Injected, which
     * gives nkAppConfig its value.
     */
    override fun inject() {
        super.inject()
        getTheaterSubcomponent().inject(injected)
    }

    override fun initViews() {
        super.initViews()
        tabs = findViewById(tabsId)
        tabBarColorBackground = findViewById(tabBarColorBackgroundId)
        tabBarImageBackground = findViewById(tabBarImageBackgroundId)

        // Tabs are bound to the pager once, and whenever the pager's adapter changes the titles
        // are rebuilt from the current app.
        tabs?.apply {
            getCurrentViewPager()?.let {
                setupWithViewPager(it)

                getCurrentViewPager()?.addOnAdapterChangeListener { _, _, _ ->
                    getApp()?.let {
                        setupWithTitles(getTitles(it))
                    }
                }
            }
        }
    }

    override fun createPagerListener(app: App<*>): TheaterPagerListener {
        // Both the toolbar and the bar style manager must already exist, otherwise an
        // IllegalStateException is thrown.
        val toolbar = getToolbar() ?: throw IllegalStateException("createPagerListener called with a null toolbar.")
        val barStyleManager =
            getBarStyleManager() ?: throw IllegalStateException("createPagerListener called with a null barStyleManager.")
        return TheaterWithTabsListener(
            this,
            toolbar,
            barStyleManager,
            getScreenIds(app),
            getTitles(app),
            getColorStyles(),
            getImageLoader(),
            nkAppConfig,
            getColorStyleHelper(),
            getBarStyleApplier(),
            ::onPageSelected,
            tabs,
            tabBarColorBackground,
            tabBarImageBackground
        )
    }

    /**
     * Maps pager position to the vendor extensions of the screen loaded there; a screen without
     * metadata leaves any earlier entry in place.
     */
    protected var vendorExtensions = SparseArray<VendorExtensions>()

    @CallSuper
    override fun onScreenLoaded(position: Int, screen: CollectionScreen<*>) {
        Timber.d("Collection loaded: ${screen.id}")

        screen.metadata?.vendorExtensions?.let {
            vendorExtensions.put(position, it)
        }

        // Only the visible page injects frames, sends a screen event and subscribes to frame
        // visibility; screens loaded off-screen only cache their extensions.
        if (getCurrentViewPager()?.currentItem == position) {
            injectFrames()

            getContainerViewByPosition(position)?.let {
                sendScreenEvent(it.getContainerInfo(), getCurrentScreenTriggerEventType())
            }

            subscribeToFramesVisibleChanged(position)
            onCurrentScreenChanged(screen)
        }
    }

    @CallSuper
    override fun onScreenFailed(position: Int, error: Throwable) {
    }

    override fun refreshApplication(swipeRefresh: SwipeRefreshLayout) {
        this.swipeRefresh = swipeRefresh
        loadApp(true)
    }

    override fun onAppLoaded(app: App<*>, fromExplicitNetworkRequest: Boolean) {
        // Even if this was a refresh, we're done now.
        swipeRefresh = null

        super.onAppLoaded(app, fromExplicitNetworkRequest)

        // Runs after super has processed the app, so the coloured tab background is hidden once
        // the tabs are known to be absent.
        if (!shouldDisplayTabs()) {
            tabBarColorBackground?.visibility = View.GONE
        }
    }

    /**
     * On failure the refresh spinner is stopped explicitly, whereas a successful load only drops
     * the reference.
     */
    override fun errorLoadingApp(throwable: Throwable) {
        Util.clearRefreshAnimation(swipeRefresh)
        swipeRefresh = null

        super.errorLoadingApp(throwable)
    }

    /**
     * When the app has navigations, tabs show only if a TOP navigation exists for theaterId. With
     * no app or null navigations, tabs show only when the navigation drawer is disabled, e.g.
     * drawer enabled gives false.
     */
    protected open fun shouldDisplayTabs(): Boolean {
        val app = getApp()
        return app?.navigations?.let {
            app.getNavigation(Navigation.NavigationType.TOP, theaterId) != null
        } ?: nkAppConfig.navigationDrawerEnabled.not()
    }

    /**
     * Flattens every group's items into their name texts in order, e.g. groups [[A,B],[C]] give
     * [A,B,C]. Returns an empty list when there is no TOP navigation or its groups are null.
     */
    protected open fun getTitles(app: App<*>): List<String> {
        return app.getNavigation(Navigation.NavigationType.TOP, theaterId)?.let { navigation ->
            navigation.groups?.flatMap { group ->
                group.items.orEmpty()
                    .map { it.name.text }
            }
        } ?: listOf()
    }

    override fun createAdapter(app: App<*>, startWithNetwork: Boolean): TheaterAdapter<*> {
        return CollectionTheaterAdapter(
            this,
            theaterId ?: throw IllegalStateException("createAdapter called with a null theaterId."),
            screenIds
                ?: throw IllegalStateException("createAdapter called with a null screenIds."),
            app,
            startWithNetwork,
            sourceInitiation,
            this,
            this
        )
    }

    /**
     * Each navigation item yields its screenId or else its theaterId, so ids line up position by
     * position with getTitles. Without navigation groups it falls back to the theater's own
     * screenIds, then to an empty list.
     */
    protected open fun getScreenIds(app: App<*>): List<String> {
        val navigation: Navigation? =
            app.getNavigation(Navigation.NavigationType.TOP, theaterId)
        val navigationScreenIds: List<String>? = navigation?.groups
            ?.flatMap { group -> group.items.orEmpty() }
            ?.map { navigationItem -> navigationItem.screenId ?: navigationItem.theaterId }
        return navigationScreenIds ?: app.getTheater(theaterId)?.screenIds ?: emptyList()
    }

    /**
     * theaterId must be settled first because getScreenIds looks up navigation and theater by it.
     */
    override fun loadTheater(app: App<*>, startWithNetwork: Boolean) {
        updateTheaterId(app)
        screenIds = getScreenIds(app)
        super.loadTheater(app, startWithNetwork)
    }

    /**
     * Only fills an unset theaterId, using the app's home theater. The cast throws
     * ClassCastException for an app that is not a BaseNewskitApp, and null metadata leaves
     * theaterId null with a warning.
     */
    protected open fun updateTheaterId(app: App<*>) {
        if (theaterId == null) {
            (app as BaseNewskitApp).metadata?.let { metadata ->
                theaterId = metadata.homeTheater
            } ?: Timber.w("Null metadata found on app $app, keeping the theaterId $theaterId")
        }
    }

    /**
     * Makes every ActionMenuView inside the toolbar transparent, and returns true so the menu is
     * shown whatever super returns.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        super.onPrepareOptionsMenu(menu)
        getToolbar()?.apply {
            (0 until childCount)
                .map { index -> getChildAt(index) as? ActionMenuView }
                .filterNotNull()
                .forEach { it.setBackgroundResource(android.R.color.transparent) }
        }
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.collection_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when {
            // The text scale item cycles the text scale; every other item goes to the parent
            // handler.
            item.itemId == R.id.text_scale -> {
                textScaleCycler.call()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Mirrors the current-page branch of onScreenLoaded, sending the screen event and subscribing
     * to frame visibility, but without injecting frames.
     */
    override fun onPageSelected(pageSelected: Int) {
        super.onPageSelected(pageSelected)

        getContainerViewByPosition(pageSelected)?.let {
            sendScreenEvent(
                it.getContainerInfo(),
                currentScreenTriggerEventType
            )
        }

        subscribeToFramesVisibleChanged(pageSelected)
    }

    override fun onCurrentScreenChanged(newScreen: Screen<*>) {
    }

    /**
     * Tells subscribers that a message banner cannot be shown while this load message is on
     * screen.
     */
    override fun showLoadMessage(message: String, actionText: String, action: Runnable) {
        super.showLoadMessage(message, actionText, action)
        canDisplayMessageBanner.onNext(false)
    }
}
