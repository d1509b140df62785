/*
 * Pages through the articles of one theater, reporting loads back to itself as the adapter's load
 * listener and caching each loaded article's metadata by pager position. Launch parameters come
 * from the intent: a deep link URI, widget extras or the regular theater extras. Loads and page
 * selections drive the share icon, the bookmark button, recently-viewed recording and interstitial
 * ads, and they share the metadata cache and a pending recently-viewed position. The menu's save
 * and text-scale items stay hidden until the first load. An ad is prepared on every start, and
 * while it is loading, swipes are not counted toward an interstitial.
 */
package com.sylavel.newskit.ui.article.theater

import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.util.SparseArray
import android.view.ActionMode
import android.view.ActionProvider
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.CallSuper
import androidx.annotation.IdRes
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.NavUtils
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isVisible

import com.google.android.material.appbar.AppBarLayout
import com.news.screens.analytics.models.ContainerInfo
import com.news.screens.events.BookmarkEvent
import com.news.screens.models.Image
import com.news.screens.models.base.App
import com.news.screens.models.base.Navigation
import com.news.screens.models.base.Screen
import com.news.screens.models.base.Theater
import com.news.screens.models.base.VendorExtensions
import com.news.screens.models.styles.BarStyle
import com.news.screens.ui.misc.intent.IntentHelper
import com.news.screens.ui.theater.TheaterActivity
import com.news.screens.ui.theater.TheaterAdapter
import com.news.screens.ui.theater.TheaterPagerListener
import com.sylavel.newskit.NKAppConfig
import com.sylavel.newskit.R
import com.sylavel.newskit.ads.AdLoadListener
import com.sylavel.newskit.data.RecentlyViewedManager
import com.sylavel.newskit.data.screens.newskit.metadata.ArticleMetadata
import com.sylavel.newskit.data.screens.newskit.screens.ArticleScreen
import com.sylavel.newskit.di.HasNewsKitTheaterComponent
import com.sylavel.newskit.di.theater.NewsKitTheaterSubcomponent
import com.sylavel.newskit.ui.ArticleShareContent
import com.sylavel.newskit.ui.ArticleShareIcon
import com.sylavel.newskit.ui.article.ArticleScreenView
import com.sylavel.newskit.ui.article.InterstitialTrigger
import com.sylavel.newskit.ui.article.StoredArticleMetadata
import com.sylavel.newskit.ui.collection.BookmarkManager

import javax.inject.Inject

import timber.log.Timber

/**
 * Implements the adapter's load listener so that the article adapter built in createAdapter calls
 * back into onScreenLoaded and onScreenFailed.
 */
@Suppress("LateinitUsage", "TooManyFunctions")
open class ArticleTheaterActivity : TheaterActivity(),
    HasNewsKitTheaterComponent,
    TheaterAdapter.ScreenLoadListener<ArticleScreen<*>> {

    /**
     * Keys for intent extras and saved state, plus a sentinel for the pending recently-viewed
     * slot.
     */
    companion object {
        const val LINKED_ARTICLE = "ArticleTheaterActivity.linkedArticle"
        const val EXTRA_VENDOR_EXTENSION = "ArticleTheaterActivity.vendorExtensions"
        const val EXTRA_DOMAIN = "ArticleTheaterActivity.domain"
        const val DEFAULT_BACK_PRESS = "ArticleTheaterActivity.defaultBackPress"

        // To persist the current article being viewed
        const val CURRENT_ARTICLE_ID = "current_article_id"
        const val ARTICLE_IDS = "article_ids"

        const val SWIPED_SCREENS = "ArticleTheaterActivity.swipedScreens"
        const val THEATER = "theater"
        /**
         * Pager indices are never negative, so Int.MIN_VALUE can never match a real position and
         * means that nothing is pending.
         */
        protected const val NO_ARTICLE_POSITION = Int.MIN_VALUE
    }

    /**
     * Narrows the base subcomponent with a hard cast, so a subcomponent of any other type throws
     * ClassCastException here.
     */
    override fun getTheaterSubcomponent(): NewsKitTheaterSubcomponent =
        super.getTheaterSubcomponent() as NewsKitTheaterSubcomponent

    /**
     * Holder for the injected dependencies, filled in by inject(); reading any accessor below
     * before that call throws UninitializedPropertyAccessException.
     */
    class Injected {
        @Inject
        lateinit var intentHelper: IntentHelper
        @Inject
        lateinit var recentlyViewedManager: RecentlyViewedManager
        @Inject
        lateinit var bookmarkManager: BookmarkManager
        @Inject
        lateinit var interstitialTrigger: InterstitialTrigger
        @Inject
        lateinit var nkAppConfig: NKAppConfig
    }

    var menu: Menu? = null
    private val injected = Injected()

    val intentHelper: IntentHelper
        get() = injected.intentHelper

    val recentlyViewedManager: RecentlyViewedManager
        get() = injected.recentlyViewedManager

    val bookmarkManager: BookmarkManager
        get() = injected.bookmarkManager

    val interstitialTrigger: InterstitialTrigger
        get() = injected.interstitialTrigger

    val nkAppConfig: NKAppConfig
        get() = injected.nkAppConfig

    @IdRes
    open val appBarId: Int = R.id.app_bar
    var appBar: AppBarLayout? = null
        private set

    @IdRes
    open val logoHeaderId: Int = R.id.logo_header

    /**
     * Gates the visibility of the save and text-scale menu items; this class only ever sets it to
     * true, in onScreenLoaded.
     */
    var isArticleActionBarButtonsEnabled: Boolean = false

    var domain: String? = null
    var vendorExtensions: VendorExtensions? = null
    /**
     * Set by a VIEW deep link or by the LINKED_ARTICLE extra; it makes a load failure open a
     * WebView and makes Up simply finish.
     */
    var isLinkedArticle = false
    var articleShareIcon: ArticleShareIcon? = null

    /**
     * Map (by position in theater) of ArticleMetadata for a given position index.
     */
    val loadedArticleMetadatas = SparseArray<StoredArticleMetadata>()

    /**
     * Gets the metadata of the currently visible article.
     * May be null if the article for the current position is not yet loaded.
     */
    val currentArticleMetadata: StoredArticleMetadata? get() = currentViewPager?.currentItem?.let {
        // SparseArray lookup, so this yields null when the page at the current index has not
        // loaded yet.
        loadedArticleMetadatas[it]
    }

    /**
     * Gets the container info of the currently visible article.
     * May be null if the article for the current position is not yet loaded.
     */
    val currentContainerInfo: ContainerInfo? get() = currentViewPager?.run {
        // Finds the page view whose tag equals the current index, so this is null until that page
        // view exists in the pager with that tag.
        findViewWithTag<ArticleScreenView>(currentItem)?.containerInfo
    }


    /**
     * Holds only one pending position: if page 3 and then page 4 are selected before either loads,
     * only page 4 is recorded when it loads.
     */
    var pendingRecentlyViewedArticlePosition: Int = NO_ARTICLE_POSITION

    /**
     * Counts the article changes fed to the interstitial trigger; it is saved in
     * onSaveInstanceState and restored in initParams, so rotation does not reset the count.
     */
    var swipedScreens = 0
    var lastShownArticle: String? = null

    var useDefaultBackPress: Boolean = false

    override val layoutId = R.layout.article_theater_content

    override fun inject() {
        super.inject()

        // The base injection runs first, so the theater subcomponent is available before it fills
        // the holder.
        getTheaterSubcomponent().inject(injected)
    }

    override fun initParams(intent: Intent?, savedInstanceState: Bundle?) {
        super.initParams(intent, savedInstanceState)

        intent?.run {
            // For a VIEW intent with a URI, that URI string becomes the only screen id.
            if (this.action == Intent.ACTION_VIEW && data != null) {
                isLinkedArticle = true
                screenIds = arrayListOf(data.toString())
            }

            extras?.run {
                domain = getString(EXTRA_DOMAIN)
                vendorExtensions = getSerializable(EXTRA_VENDOR_EXTENSION) as? VendorExtensions
                useDefaultBackPress = getBoolean(DEFAULT_BACK_PRESS, false)
                // This can only set the flag, so a deep link detected above stays linked even when
                // the extra is false.
                if (getBoolean(LINKED_ARTICLE, false)) isLinkedArticle = true
                // The home-screen widget opens an article with these keys.
                if (theaterId == null) theaterId = getString(THEATER)
                // Each value is filled only when still null, so a screen id set by a deep link
                // above takes precedence over ARTICLE_IDS.
                if (screenIds == null) screenIds = getStringArrayList(ARTICLE_IDS)
                if (targetScreenId == null) targetScreenId = getString(CURRENT_ARTICLE_ID)
            }
        }

        // For savedInstanceState param
        swipedScreens = savedInstanceState?.run {
            // A fresh launch, or a bundle without the key, starts the swipe count at 0.
            getInt(SWIPED_SCREENS, 0)
        } ?: 0
    }

    override fun initToolbar() {
        // Toolbar setup is skipped entirely when the layout has no view with this id.
        findViewById<Toolbar>(toolbarId)?.let { toolbar ->
            this.toolbar = toolbar
            setSupportActionBar(toolbar)

            supportActionBar?.run {
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowTitleEnabled(false)
                setTitle(null)
            }
        }
    }

    override fun initViews() {
        super.initViews()

        appBar = findViewById(appBarId)

        (animator?.layoutParams as? CoordinatorLayout.LayoutParams)?.run {
            // Makes the pager container scroll together with the app bar inside the
            // CoordinatorLayout.
            behavior = AppBarLayout.ScrollingViewBehavior()
        }
    }

    /**
     * checkNotNull throws IllegalStateException with the given message when initParams left the
     * theater or screen ids null.
     */
    override fun createAdapter(
        app: App<*>,
        startWithNetwork: Boolean
    ): TheaterAdapter<*> =
        ArticleTheaterAdapter(
            context = this,
            theaterId = checkNotNull(theaterId) {
                "createAdapter called with a null theaterId"
            },
            screenIds = checkNotNull(screenIds) {
                "createAdapter called with a null screenIds"
            },
            app = app,
            startWithNetwork = startWithNetwork,
            sourceInitiation = sourceInitiation,
            loadListener = this,
            domain = domain
        )

    /**
     * Page changes are routed to this activity's onPageSelected; every required view and manager
     * must already exist or checkNotNull throws.
     */
    override fun createPagerListener(app: App<*>): TheaterPagerListener =
        ArticlePagerListener(
            context = this,
            toolbar = checkNotNull(toolbar) {
                "createPagerListener called with a null toolbar"
            },
            barStyleManager = checkNotNull(barStyleManager) {
                "createPagerListener called with a null barStyleManager"
            },
            theaterId = checkNotNull(theaterId) {
                "createPagerListener called with a null theaterId"
            },
            screenIds = checkNotNull(screenIds) {
                "createPagerListener called with a null screenIds"
            },
            sourceInitiation = emptyList(),
            colorStyles = colorStyles,
            imageLoader = imageLoader,
            nkAppConfig = nkAppConfig,
            colorStyleHelper = colorStyleHelper,
            barStyleApplier = barStyleApplier,
            pageSelected = ::onPageSelected
        )

    @CallSuper
    override fun onScreenFailed(position: Int, error: Throwable) {
        // This runs for a failure at any position, not only the displayed one; without a deep link
        // the failure is only logged.
        screenIds?.let { ids ->
            // If Theater was launched from deep link, then we should open the original deep link in a WebView.
            if (isLinkedArticle && ids.isNotEmpty()) {
                val intent = intentHelper.createWebViewIntent(ids[0], null, null, false, false, false, null)
                startActivity(intent)
                // Finishes the activity, so that it doesn't remain open in the app-backstack.
                finish()
            }
        }
        Timber.e(error, "Error loading screen")
    }

    /**
     * Callback when an article is loaded; its metadata is cached as [StoredArticleMetadata].
     */
    @CallSuper
    override fun onScreenLoaded(position: Int, screen: ArticleScreen<*>) {
        // The theater id is stamped on each cached entry so that recently-viewed and bookmark
        // records carry it.
        val metadata = createArticleMetadataByScreen(screen)
        metadata.theater = theaterId

        // Cache the metadata
        loadedArticleMetadatas.put(position, metadata)

        currentViewPager?.let { vp ->
            if (position == vp.currentItem) { // Is the loaded position the actual displayed article?
                // Frames, the screen event, the share icon and willAppear are handled only when
                // the loaded page is the visible one; pages loaded off-screen are only cached.
                injectFrames()

                currentContainerInfo?.let {
                    sendScreenEvent(it, currentScreenTriggerEventType)
                    updateShareIcon(metadata = metadata, it)
                }

                subscribeToFramesVisibleChanged(position)
                onCurrentScreenChanged(screen)

                getContainerViewByPosition(position)?.willAppear()
            }
        }

        // We were waiting on article id before storing recently viewed
        if (pendingRecentlyViewedArticlePosition == position) {
            // Add recently viewed article
            recentlyViewedManager.add(metadata)
            pendingRecentlyViewedArticlePosition = NO_ARTICLE_POSITION
        }

        // Flag to enable toolbar buttons once the page has loaded
        isArticleActionBarButtonsEnabled = true
        // Makes onPrepareOptionsMenu run again so the save and text-scale items become visible.
        invalidateOptionsMenu()
    }

    open fun createArticleMetadataByScreen(article: ArticleScreen<*>): StoredArticleMetadata =
        StoredArticleMetadata(articleScreen = article)

    /**
     * No-op hook that subclasses can override to react to the visible screen.
     */
    override fun onCurrentScreenChanged(newScreen: Screen<*>) = Unit

    /**
     * Records the article right away if it is cached; otherwise it parks the position, and
     * onScreenLoaded records it when that position arrives.
     */
    open fun trackRecentlyViewedArticle(position: Int) {
        // Check if the article has already been loaded
        loadedArticleMetadatas[position]?.let { metadata ->
            // Add recently viewed article
            recentlyViewedManager.add(metadata)
        } ?: run {
            // Store position for later use when loaded
            pendingRecentlyViewedArticlePosition = position
        }
    }

    override fun onAppLoaded(app: App<*>, fromNetwork: Boolean) {
        super.onAppLoaded(app, fromNetwork)

        // Bails out when there is no toolbar or the current index is outside screenIds.
        val toolbar = toolbar ?: return
        val screenId = screenIds?.getOrNull(currentScreenIndex) ?: return
        // Shows the logo header only when the bar style has an image URL, hides it otherwise, and
        // then applies the whole style to the toolbar and window.
        getBarStyleForScreen(screenId)?.run {
            toolbar.findViewById<ImageView>(logoHeaderId)?.let { logoHeader ->
                imageUrl?.let { logoUrl ->
                    imageLoader.loadInto(
                        Image().apply { url = logoUrl },
                        logoHeader
                    )
                    logoHeader.isVisible = true
                } ?: run {
                    logoHeader.isVisible = false
                }
            }

            barStyleApplier.applyBarStyle(
                toolbar = toolbar,
                window = window,
                style = this,
                colorStyles = colorStyles
            )
        }
    }

    /**
     * Resolves the style from the theater id through barStyleManager; it is null when either of
     * them is null.
     */
    open fun getBarStyleForScreen(screenId: String): BarStyle? =
        theaterId?.let { theaterId ->
            barStyleManager?.getBarStyle(theaterId)
        }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)

        // The container info is read once, so the share icon and the screen event both use the
        // same value.
        val assignedContainerInfo = currentContainerInfo

        loadedArticleMetadatas[position]?.let { metadata ->
            updateShareIcon(metadata, assignedContainerInfo)
        }

        /**
         * NOTE: Record & Add the article as recently viewed.
         * If the article is NOT in the cache, store the position.
         * Upon article loaded callback, record the article as recently viewed.
         */
        trackRecentlyViewedArticle(position)

        appBar?.setExpanded(true, true)

        if (assignedContainerInfo != null) {
            sendScreenEvent(assignedContainerInfo, currentScreenTriggerEventType)
        } else {
            Timber.v("Not sending the screen event because containerInfo is null.")
        }

        val articleId = screenIds?.getOrNull(currentScreenIndex)
        // The guard counts each change of article once; for example, selecting A, then B, then A
        // again gives counts 1, 2 and 3, while a repeated selection of the same article leaves the
        // count unchanged.
        if (!adLoading && articleId != null && articleId != lastShownArticle) {
            val currentArticleId: String? = currentViewPager?.run {
                screenIds?.getOrNull(currentItem)
            }

            lastShownArticle = currentArticleId
            // The incremented count is passed to shouldShowInterstitialAd, which decides from it
            // and the vendor extensions whether to show an ad.
            swipedScreens++
            if (interstitialTrigger.shouldShowInterstitialAd(
                    context = this,
                    count = swipedScreens,
                    vendorExtensions = vendorExtensions
                )
            ) {
                interstitialTrigger.showInterstitialAd(this)
            }
        }

        // Frame visibility is resubscribed on every selection; onScreenLoaded also does this for a
        // visible page that finishes loading later.
        subscribeToFramesVisibleChanged(position)
    }

    /**
     * Stays true from prepareInterstitialAd until either ad callback fires, and while true,
     * onPageSelected skips swipe counting.
     */
    var adLoading = false

    private fun prepareInterstitialAd() {
        adLoading = true
        interstitialTrigger.prepareInterstitialAd(
            context = this,
            vendorExtensions = vendorExtensions,
            listener = object : AdLoadListener {
                override fun onSuccess() {
                    Timber.e("interstitial ad loaded")
                    adLoading = false
                }

                override fun onError() {
                    Timber.e("interstitial ad failed to load: ")
                    adLoading = false
                }
            }
        )
    }

    override fun onStart() {
        super.onStart()
        // An interstitial is prepared on every start and cleaned up in onStop, so each visible
        // session has its own ad.
        prepareInterstitialAd()
    }

    override fun onStop() {
        super.onStop()
        interstitialTrigger.cleanupInterstitialAd()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupShareIcon()
    }

    /**
     * The count is written before the super call.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // For savedInstanceState param
        outState.putInt(SWIPED_SCREENS, swipedScreens)

        super.onSaveInstanceState(outState)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The menu is kept for toggleBookmarkedButton, which does nothing while it is null.
        this.menu = menu
        menuInflater.inflate(R.menu.article_menu, menu)
        // The bookmark icon is set once the menu exists, catching up on a theater that loaded
        // before the menu was created.
        setupBookmark()

        articleShareIcon?.onCreateOptionsMenu(menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)

        // make the background of the toolbar's action menus transparent
        toolbar?.let {
            // Only the toolbar's direct ActionMenuView children are made transparent.
            for (i in 0 until it.childCount) {
                (it.getChildAt(i) as? ActionMenuView)?.run {
                    setBackgroundResource(android.R.color.transparent)
                }
            }
        }

        // tint the navigation and menu icons with the accent color
        screenIds
            ?.getOrNull(currentScreenIndex)
            ?.let { screenId ->
                getBarStyleForScreen(screenId)?.let { barStyle ->
                    colorStyleHelper
                        .obtainColor(
                            color = barStyle.accentColor,
                            colorStyleID =  barStyle.accentColorID,
                            colorStyles = colorStyles
                        )?.let { color ->
                            @Suppress("UNNECESSARY_SAFE_CALL")
                            val filter = PorterDuffColorFilter(color.toInt(), PorterDuff.Mode.SRC_ATOP)
                            (toolbar?.navigationIcon)?.colorFilter = filter
                            // The same accent filter is applied to every menu item that has an
                            // icon.
                            for (index in 0 until menu.size()) {
                                menu.getItem(index).icon?.colorFilter = filter
                            }
                        }
                }
            }

        // Both items stay hidden and disabled until the first article load sets the flag.
        menu.findItem(R.id.save_action)?.run {
            isVisible = isArticleActionBarButtonsEnabled
            isEnabled = isArticleActionBarButtonsEnabled
        }

        menu.findItem(R.id.text_scale)?.run {
            isVisible = isArticleActionBarButtonsEnabled
            isEnabled = isArticleActionBarButtonsEnabled
        }

        return true
    }

    @Suppress("ComplexMethod")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every branch except the fallback counts as handled.
        var handled = true
        when (item.itemId) {
            android.R.id.home -> {
                // Deep-linked or explicitly flagged launches finish and return to the caller;
                // otherwise NavUtils navigates to the parent activity declared for this one.
                if (isLinkedArticle || useDefaultBackPress) {
                    finish()
                } else {
                    NavUtils.navigateUpFromSameTask(this)
                }
            }

            R.id.save_action -> {
                handleSaveAction()
            }

            R.id.text_scale -> {
                textScaleCycler.call()
            }

            R.id.menu_item_share -> {
                articleShareIcon?.startShareActivity()
            }

            else -> {
                handled = super.onOptionsItemSelected(item)
            }
        }

        return handled
    }

    /**
     * A share target needs both a share URL and container info, and the share text is "title:
     * url"; in every other case the icon is hidden.
     */
    open fun updateShareIcon(metadata: StoredArticleMetadata, containerInfo: ContainerInfo?) {
        if (metadata.shareUrl != null && containerInfo != null) {
            articleShareIcon?.setTarget(
                articleShareContent = ArticleShareContent.Builder(
                    context = this,
                    article = containerInfo
                )
                    .setTitle(title = metadata.title)
                    .setText(message = "${metadata.title}: ${metadata.shareUrl}")
                    .setThumbnailUrl(url = metadata.thumbnailUrl)
                    .create()
            )
        } else {
            articleShareIcon?.hide()
        }
    }

    override fun onTheaterLoaded(
        app: App<*>,
        theater: Theater<*, *>,
        fromNetwork: Boolean
    ) {
        super.onTheaterLoaded(app, theater, fromNetwork)
        // Bookmark state and recently-viewed tracking are set for the page visible when the
        // theater loads.
        setupBookmark()
        currentViewPager?.let {
            trackRecentlyViewedArticle(it.currentItem)
        }
    }

    /**
     * Prefers the id from the cached metadata and falls back to the screen id at the same index;
     * it does nothing when both are null.
     */
    open fun setupBookmark() {
        // Change bookmark status to the current article
        currentViewPager?.let { vp ->
            val pos = vp.currentItem

            val articleId = loadedArticleMetadatas[pos]?.id ?: screenIds?.getOrNull(pos)

            if (articleId != null) {
                toggleBookmarkedButton(bookmarkManager.isStored(articleId))
            }
        }
    }

    open fun toggleBookmarkedButton(toggled: Boolean) {
        // Returns before the options menu is created; onCreateOptionsMenu calls setupBookmark to
        // apply the state afterwards.
        val saveActionItem = menu?.findItem(R.id.save_action) ?: return

        saveActionItem.setIcon(
            if (toggled) R.drawable.ic_bookmark else R.drawable.ic_bookmark_border
        )

        // The icon is tinted with the same accent color that onPrepareOptionsMenu uses.
        val screenId = screenIds?.getOrNull(currentScreenIndex)
        if (screenId != null) {
            getBarStyleForScreen(screenId)?.let { barStyle ->
                colorStyleHelper.obtainColor(
                    color = barStyle.accentColor,
                    colorStyleID = barStyle.accentColorID,
                    colorStyles = colorStyles
                )?.let { color ->
                    saveActionItem.icon?.let { icon ->
                        DrawableCompat.setTint(
                            /* drawable = */ icon,
                            /* tint = */ color.toInt()
                        )
                    }
                }
            }
        }

        // The title describes the action a tap performs: remove when bookmarked, add otherwise.
        saveActionItem.title = getString(
            if (toggled) R.string.remove_bookmark else R.string.bookmark
        )
    }

    /**
     * Works only when the current page is cached with an id, so a tap before load does nothing; it
     * flips the stored state and updates the button and toast to match.
     */
    open fun handleSaveAction() {
        currentArticleMetadata?.let { metadata ->
            val articleId = metadata.id ?: return

            val newState = if (bookmarkManager.isStored(articleId)) {
                bookmarkManager.delete(articleId)

                // Button clicked state toggled
                toggleBookmarkedButton(false)

                Toast.makeText(
                    this,
                    getString(R.string.bookmark_removed),
                    Toast.LENGTH_SHORT
                ).show()

                false
            } else {
                bookmarkManager.add(metadata)

                // Button clicked state toggled
                toggleBookmarkedButton(true)
                Toast.makeText(
                    this,
                    getString(R.string.article_saved),
                    Toast.LENGTH_SHORT
                ).show()

                true
            }

            // The bookmark event, carrying the new state, is sent only when the current page's
            // container info is available.
            currentContainerInfo?.let {
                eventBus.send(BookmarkEvent(it, newState))
            }
        }
    }

    /**
     * Any navigation item that points at this theater is marked checked, whatever screen is shown.
     */
    override fun shouldCheckNavigationItem(
        navigationItem: Navigation.NavigationItem,
        screenId: String?
    ): Boolean =
        if (navigationItem.theaterId == theaterId) {
            true
        } else super.shouldCheckNavigationItem(navigationItem, screenId)

    open fun setupShareIcon() {
        articleShareIcon = ArticleShareIcon(activity = this)
    }

    /**
     * When the visible article has a share-quote template, the text-selection action mode gets a
     * share-quote item.
     */
    @Suppress("TooGenericExceptionCaught")
    override fun onActionModeStarted(mode: ActionMode?) {

        val articleScreen = getCurrentScreen() as? ArticleScreen<*>
        val screenShareQuoteTemplate = articleScreen
            ?.metadata
            ?.let { (it as? ArticleMetadata)?.templateShareQuoteFrame }

        if (articleScreen != null && screenShareQuoteTemplate != null) {
            val shareItem = mode?.menu?.add(R.string.share_quote)

            shareItem?.setActionProvider(
                object : ActionProvider(this) {
                    override fun onCreateActionView(): View {
                        return super.onCreateActionView(shareItem)
                    }

                    override fun onPerformDefaultAction(): Boolean {
                        // min and max handle selections made backwards, where selectionStart is
                        // greater than selectionEnd.
                        var selectedText: CharSequence? = null
                        (currentFocus as? TextView)?.let {
                            val selectionStart = it.selectionStart
                            val selectionEnd = it.selectionEnd

                            selectedText = it.text.subSequence(
                                Math.min(selectionStart, selectionEnd),
                                Math.max(selectionStart, selectionEnd)
                            )
                        }
                        // The action returns false when no TextView has focus.
                        val intent = intentHelper.createShareQuoteIntent(
                            selectedText?.toString() ?: return false,
                            theaterId,
                            articleScreen.id,
                            colorStyles
                        )
                        startActivity(intent)

                        return true
                    }
                }
            )
        }

        // The base handling runs after the item has been added.
        super.onActionModeStarted(mode)
    }
}
