/*
 * Hosts a pager of collection screens whose ids and tab titles come from the app's TOP navigation
 * for the current theater, falling back to the theater's own screen list. On load, loadTheater
 * resolves theaterId from the app metadata's homeTheater and fills screenIds before the base class
 * builds the CollectionTheaterAdapter and the TheaterWithTabsListener. initViews finds the tab
 * layout and its backgrounds, which are later handed to that listener. swipeRefresh is held from
 * refreshApplication until the next app load or load error. vendorExtensions is keyed by pager
 * position as screens finish loading. inject must run before nkAppConfig is read.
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
import com.news.screens.ui.theater.TheaterActivity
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
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import javax.inject.Inject

import timber.log.Timber

open class CollectionTheaterActivity : TheaterActivity(), HasNewsKitTheaterComponent,
        ApplicationHandler, TheaterAdapter.ScreenLoadListener<CollectionScreen<*>> {
    /**
     * nkAppConfig is lateinit, so reading it before inject() fills this holder throws
     * UninitializedPropertyAccessException.
     */
    class Injected {
        @Inject lateinit var nkAppConfig: NKAppConfig
    }

    /** The injected holder; CollectionTheaterActivity_MembersInjector fills it when a host graph injects a subclass. */
    @JvmField
    internal val collectionMembersInjected = Injected()
    private val injected get() = collectionMembersInjected

    override val layoutId: Int get() = R.layout.activity_theater_collection

    /**
     * Holds the layout that started a manual refresh, so errorLoadingApp can stop its animation.
     */
    private var swipeRefresh: SwipeRefreshLayout? = null

    override val rootLayoutId: Int
        get() = R.id.theater_content_root_layout

    @IdRes
    open val tabsId: Int = R.id.collection_tab_layout

    @IdRes
    open val tabsContainerId: Int = R.id.collection_tab_bg

    /**
     * By default this is the same view as the tabs container, so hiding the colour background in
     * onAppLoaded hides the whole tab bar.
     */
    @IdRes
    open val tabBarColorBackgroundId: Int = tabsContainerId

    @IdRes
    open val tabBarImageBackgroundId: Int = R.id.collection_tab_img_bg

    /**
     * A PublishSubject replays nothing, so subscribers only see values emitted after they
     * subscribe.
     */
    private val messageBannerSubject: Subject<Boolean> = PublishSubject.create()
    override fun canDisplayMessageBanner(): Observable<Boolean> = messageBannerSubject

    override fun initViews() {
        super.initViews()

        // The property is set even when the view is missing, so createPagerListener gets the same,
        // possibly null, reference.
        val tabs = findViewById<TabLayoutStyleableText>(tabsId).also {
            this.tabs = it
        }

        tabBarColorBackground = findViewById<View>(tabBarColorBackgroundId)
        tabBarImageBackground = findViewById<ImageView>(tabBarImageBackgroundId)

        // Without a tab layout, the pager is never wired to tabs.
        tabs ?: return

        currentViewPager?.let { viewPager ->
            tabs.setupWithViewPager(viewPager)

            // When the pager's adapter is replaced, the titles are rebuilt from the current app;
            // if app is null, the old titles stay.
            currentViewPager?.addOnAdapterChangeListener { _, _, _ ->
                app?.let {
                    tabs.setupWithTitles(getTitles(it))
                }
            }
        }
    }

    /**
     * Returns null when tabs are not shown, so no top tab container is offered.
     */
    override val topTabsContainer: ViewGroup?
        get() {
            if (shouldDisplayTabs()) {
                return findViewById(tabsContainerId)
            }
            return null
        }

    var tabs: TabLayoutStyleableText? = null
        private set

    var tabBarColorBackground: View? = null
        private set

    var tabBarImageBackground: ImageView? = null
        private set

    override fun inject() {
        super.inject()
        // Fills the holder after the base injection; shouldDisplayTabs and createPagerListener
        // depend on nkAppConfig being set.
        getTheaterSubcomponent().inject(injected)
    }

    /**
     * The cast throws ClassCastException if the host provides a different subcomponent type.
     */
    override fun getTheaterSubcomponent(): NewsKitTheaterSubcomponent =
        super.getTheaterSubcomponent() as NewsKitTheaterSubcomponent

    override fun createAdapter(app: App<*>, startWithNetwork: Boolean): TheaterAdapter<*> {
        // theaterId and screenIds must already be set, normally by loadTheater; otherwise this
        // throws IllegalStateException.
        return CollectionTheaterAdapter(
                context = this,
                theaterId = theaterId ?: throw IllegalStateException("createAdapter called with a null theaterId."),
                screenIds = screenIds ?: throw IllegalStateException("createAdapter called with a null screenIds."),
                app = app,
                startWithNetwork = startWithNetwork,
                sourceInitiation = sourceInitiation,
                screenLoadListener = this,
                applicationHandler = this
        )
    }

    /**
     * Unlike createAdapter, null screenIds become an empty list, and titles are recomputed from
     * the given app.
     */
    override fun createPagerListener(app: App<*>): TheaterPagerListener =
            TheaterWithTabsListener(this,
                    toolbar
                            ?: throw IllegalStateException("createPagerListener called with a null toolbar."),
                    barStyleManager
                            ?: throw IllegalStateException("createPagerListener called with a null barStyleManager."),
                    this.screenIds ?: emptyList(),
                    getTitles(app), this.colorStyles, imageLoader, nkAppConfig, colorStyleHelper,
                    barStyleApplier, { onPageSelected(it) }, tabs, tabBarColorBackground,
                    tabBarImageBackground)

    override fun onAppLoaded(app: App<*>, startWithNetwork: Boolean) {
        // Drops the refresh layout reference on a successful load; only errorLoadingApp clears its
        // animation in this class.
        this.swipeRefresh = null
        super.onAppLoaded(app, startWithNetwork)

        if (!shouldDisplayTabs()) {
            tabBarColorBackground?.visibility = View.GONE
        }
    }

    /**
     * With no app or no navigations, this falls back to the config, so tabs show only when the
     * drawer is disabled; with navigations, it is true only if a TOP navigation exists for
     * theaterId, even when the drawer is enabled.
     */
    open fun shouldDisplayTabs(): Boolean {
        // first from the app nav, then from the app cfg
        return app?.run { navigations?.let { getNavigation(Navigation.NavigationType.TOP, theaterId) != null } }
                ?: nkAppConfig.navigationDrawerEnabled.not()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning true marks the selection as handled, so the superclass never sees text_scale.
        return if (item.itemId == R.id.text_scale) {
            textScaleCycler.call()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Returning true makes the inflated menu visible.
        menuInflater.inflate(R.menu.collection_menu, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        super.onPrepareOptionsMenu(menu)

        // Clears the background of every ActionMenuView child, so the toolbar's own background
        // shows behind the menu icons.
        toolbar?.run {
            (0 until childCount).forEach {
                (getChildAt(it) as? ActionMenuView)?.setBackgroundResource(android.R.color.transparent)
            }
        }


        return true
    }

    override fun refreshApplication(swipeRefresh: SwipeRefreshLayout) {
        // This forces a network load, and the stored layout lets a failure stop the spinner.
        this.swipeRefresh = swipeRefresh
        loadApp(fromExplicitNetworkRequest = true)
    }

    override fun errorLoadingApp(throwable: Throwable) {
        Util.clearRefreshAnimation(swipeRefresh)
        this.swipeRefresh = null
        super.errorLoadingApp(throwable)
    }

    /**
     * Flattens every group's items in order and uses screenId, or theaterId when screenId is null;
     * groups [[a,b],[c]] give [a,b,c]. A null items list contributes nothing, and a navigation
     * without groups falls through to the theater list.
     */
    open fun getScreenIds(app: App<*>): List<String> {
        val nav = app.getNavigation(Navigation.NavigationType.TOP, theaterId)

        nav?.run {
            groups?.run {
                return flatMap { it.items ?: emptyList() }.map {
                    it.screenId ?: it.theaterId
                }
            }
        }

        // without a top navigation, use the theater's own screen list
        return app.getTheater(this.theaterId)?.screensIds ?: emptyList()
    }

    /**
     * Uses the same flattening as getScreenIds, so titles line up with ids by position when a TOP
     * navigation has groups; otherwise the list is empty.
     */
    open fun getTitles(app: App<*>): List<String> {
        val nav = app.getNavigation(Navigation.NavigationType.TOP, theaterId)

        nav?.run {
            groups?.run {
                return flatMap { it.items ?: emptyList() }.map {
                    it.name.text
                }
            }
        }

        return emptyList()
    }

    val nkAppConfig: NKAppConfig
        get() = injected.nkAppConfig


    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // Sends the screen event only if the page's container view already exists; a page still
        // loading sends it from onScreenLoaded.
        getContainerViewByPosition(position)?.run {
            sendScreenEvent(containerInfo, currentScreenTriggerEventType)
        }

        subscribeToFramesVisibleChanged(position)
    }

    /**
     * Entries are overwritten when a position reloads and are never removed in this class.
     */
    var vendorExtensions: SparseArray<VendorExtensions> = SparseArray()

    /**
     * Empty hook; onScreenLoaded calls it when the loaded screen is the current page.
     */
    override fun onCurrentScreenChanged(newScreen: Screen<*>) {

    }

    @CallSuper
    override fun onScreenLoaded(position: Int, screen: CollectionScreen<*>) {
        Timber.d("Collection loaded: ${screen.id}")
        screen.metadata?.vendorExtensions?.let {
            vendorExtensions.put(position, it)
        }

        // Pages loaded off screen skip this and send their event later through onPageSelected when
        // they are selected.
        if (currentViewPager?.currentItem == position) {
            injectFrames()

            getContainerViewByPosition(position)?.let {
                sendScreenEvent(it.containerInfo, currentScreenTriggerEventType)
                it.willAppear()
            }
            subscribeToFramesVisibleChanged(position)
            onCurrentScreenChanged(screen)
        }
    }

    @CallSuper
    override fun onScreenFailed(position: Int, error: Throwable) {}

    override fun loadTheater(app: App<*>, startWithNetwork: Boolean) {
        // theaterId must be resolved first because getScreenIds reads it.
        updateTheaterId(app)
        // Screen ids that are already set are kept; only null or empty ids are recomputed from the
        // app.
        if (screenIds.isNullOrEmpty()) {
            screenIds = getScreenIds(app)
        }
        super.loadTheater(app, startWithNetwork)
    }

    open fun updateTheaterId(app: App<*>) {
        // An existing theaterId always wins over the app's home theater.
        if (this.theaterId != null) return

        (app as BaseNewskitApp<*>).metadata?.let {
            this.theaterId = it.homeTheater
        } ?: Timber.w("Null metadata found on app $app, keeping the theaterId ${this.theaterId}")
    }
}
